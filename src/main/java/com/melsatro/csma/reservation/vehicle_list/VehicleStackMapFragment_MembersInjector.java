/*
 * Fills six fields of a VehicleStackMapFragment, one per static method, each copying its argument
 * straight into the field of the same name. The methods are independent and may run in any order,
 * but all must have run before the fragment uses the fields.
 */
package com.melsatro.csma.reservation.vehicle_list;

import com.melsatro.csma.aaa_needs_organized.model.manager.ProgramManager;
import com.melsatro.csma.aaa_needs_organized.persistence.ApplicationDataStore;
import com.melsatro.csma.analytics.CarShareApm;
import com.melsatro.csma.utils.CurrencyFormatter;
import com.melsatro.csma.utils.FormatUtils;
import com.melsatro.csma.utils.countrystoreutil.CountryContentStoreUtil;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.QualifierMetadata;

/**
 * Its six fields match six that VehicleListFragment_MembersInjector also writes: the APM,
 * formatter, program, data store and country content objects. It has no account, reservation or
 * API fields.
 */
@QualifierMetadata
@DaggerGenerated
public abstract class VehicleStackMapFragment_MembersInjector implements MembersInjector<VehicleStackMapFragment> {
  public static void injectCarShareApm(VehicleStackMapFragment instance, CarShareApm carShareApm) {
    instance.carShareApm = carShareApm;
  }

  public static void injectFormatUtils(VehicleStackMapFragment instance, FormatUtils formatUtils) {
    instance.formatUtils = formatUtils;
  }

  public static void injectCurrencyFormatter(VehicleStackMapFragment instance,
      CurrencyFormatter currencyFormatter) {
    instance.currencyFormatter = currencyFormatter;
  }

  public static void injectProgramManager(VehicleStackMapFragment instance,
      ProgramManager programManager) {
    instance.programManager = programManager;
  }

  public static void injectApplicationDataStore(VehicleStackMapFragment instance,
      ApplicationDataStore applicationDataStore) {
    instance.applicationDataStore = applicationDataStore;
  }

  public static void injectCountryContentStoreUtil(VehicleStackMapFragment instance,
      CountryContentStoreUtil countryContentStoreUtil) {
    instance.countryContentStoreUtil = countryContentStoreUtil;
  }
}
