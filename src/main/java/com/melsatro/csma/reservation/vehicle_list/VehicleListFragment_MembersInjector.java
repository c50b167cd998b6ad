/*
 * Sets the dependencies of a VehicleListFragment one field at a time: each static method takes the
 * fragment and one object and stores that object straight into a fragment field. The methods share
 * no state and need no order among themselves, but all of them must run before the fragment reads
 * those fields, or the fields keep whatever they held before. A second call for the same field
 * replaces the earlier value.
 */
package com.melsatro.csma.reservation.vehicle_list;

import com.melsatro.csma.aaa_needs_organized.model.manager.AccountManager;
import com.melsatro.csma.aaa_needs_organized.model.manager.PlaceMarkManager;
import com.melsatro.csma.aaa_needs_organized.model.manager.ProgramManager;
import com.melsatro.csma.aaa_needs_organized.persistence.ApplicationDataStore;
import com.melsatro.csma.analytics.CarShareApm;
import com.melsatro.csma.analytics.EHAnalytics;
import com.melsatro.csma.reservation.ReservationManager;
import com.melsatro.csma.reservation.location_search.search_provider.GeocodeSearchProvider;
import com.melsatro.csma.services.carshare.CarShareApi;
import com.melsatro.csma.utils.CurrencyFormatter;
import com.melsatro.csma.utils.FormatUtils;
import com.melsatro.csma.utils.aem_content.AemContentManager;
import com.melsatro.csma.utils.autolinking.AutoLinker;
import com.melsatro.csma.utils.countrystoreutil.CountryContentStoreUtil;
import com.melsatro.csma.utils.location_provider.LocationProviderFactory;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.QualifierMetadata;

/**
 * The class is abstract and holds only static methods, so callers use those methods rather than an
 * instance. Each method writes a field directly, which needs the fragment's fields to be visible
 * from this package.
 */
@QualifierMetadata
@DaggerGenerated
public abstract class VehicleListFragment_MembersInjector implements MembersInjector<VehicleListFragment> {
  /**
   * No null check is done: passing null stores null, and the fragment sees the problem only when
   * it later uses the field.
   */
  public static void injectAccountManager(VehicleListFragment instance,
      AccountManager accountManager) {
    instance.accountManager = accountManager;
  }

  public static void injectPlacemarkManager(VehicleListFragment instance,
      PlaceMarkManager placemarkManager) {
    instance.placemarkManager = placemarkManager;
  }

  public static void injectGeocodeSearchProvider(VehicleListFragment instance,
      GeocodeSearchProvider geocodeSearchProvider) {
    instance.geocodeSearchProvider = geocodeSearchProvider;
  }

  public static void injectAemContentManager(VehicleListFragment instance,
      AemContentManager aemContentManager) {
    instance.aemContentManager = aemContentManager;
  }

  public static void injectReservationManager(VehicleListFragment instance,
      ReservationManager reservationManager) {
    instance.reservationManager = reservationManager;
  }

  public static void injectEhAnalytics(VehicleListFragment instance, EHAnalytics ehAnalytics) {
    instance.ehAnalytics = ehAnalytics;
  }

  /**
   * The method name follows the CarShareApi type, but the value lands in the fragment's field
   * named service, so trace that field when looking for where the API is used.
   */
  public static void injectCarShareApi(VehicleListFragment instance, CarShareApi service) {
    instance.service = service;
  }

  public static void injectLocationProviderFactory(VehicleListFragment instance,
      LocationProviderFactory locationProviderFactory) {
    instance.locationProviderFactory = locationProviderFactory;
  }

  public static void injectCarShareApm(VehicleListFragment instance, CarShareApm carShareApm) {
    instance.carShareApm = carShareApm;
  }

  public static void injectFormatUtils(VehicleListFragment instance, FormatUtils formatUtils) {
    instance.formatUtils = formatUtils;
  }

  public static void injectCurrencyFormatter(VehicleListFragment instance,
      CurrencyFormatter currencyFormatter) {
    instance.currencyFormatter = currencyFormatter;
  }

  /**
   * The AutoLinker is stored in the field linkApplier, not in a field named after its type.
   */
  public static void injectAutoLinker(VehicleListFragment instance, AutoLinker autoLinker) {
    instance.linkApplier = autoLinker;
  }

  public static void injectApplicationDataStore(VehicleListFragment instance,
      ApplicationDataStore applicationDataStore) {
    instance.applicationDataStore = applicationDataStore;
  }

  public static void injectProgramManager(VehicleListFragment instance,
      ProgramManager programManager) {
    instance.programManager = programManager;
  }

  public static void injectCountryContentStoreUtil(VehicleListFragment instance,
      CountryContentStoreUtil countryContentStoreUtil) {
    instance.countryContentStoreUtil = countryContentStoreUtil;
  }
}
