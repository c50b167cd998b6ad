/*
 * Gives a VehicleFilterFragment its filter store, API client and analytics object by assigning
 * each argument directly to a fragment field; the three setters are independent and do no checks.
 */
package com.melsatro.csma.reservation.vehicle_search_filter;

import com.melsatro.csma.analytics.EHAnalytics;
import com.melsatro.csma.services.carshare.CarShareApi;
import com.melsatro.csma.utils.vehiclestackfilterstoreutil.VehicleStackFiltersStoreUtil;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.QualifierMetadata;

@QualifierMetadata
@DaggerGenerated
public abstract class VehicleFilterFragment_MembersInjector implements MembersInjector<VehicleFilterFragment> {
  /**
   * The parameter arrives as filtersStoreUtil and is kept under that shorter field name rather
   * than the full type name.
   */
  public static void injectVehicleStackFiltersStoreUtil(VehicleFilterFragment instance,
      VehicleStackFiltersStoreUtil filtersStoreUtil) {
    instance.filtersStoreUtil = filtersStoreUtil;
  }

  public static void injectCarShareApi(VehicleFilterFragment instance, CarShareApi carShareApi) {
    instance.carShareApi = carShareApi;
  }

  public static void injectEHAnalytics(VehicleFilterFragment instance, EHAnalytics analytics) {
    instance.analytics = analytics;
  }
}
