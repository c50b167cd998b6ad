/*
 * Dagger factory that builds a VehicleStackFiltersStoreUtilImpl around a CarShareApi obtained from
 * a provider, resolved afresh on each get call.
 */
package com.melsatro.csma.utils.vehiclestackfilterstoreutil;

import com.melsatro.csma.services.carshare.CarShareApi;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class VehicleStackFiltersStoreUtilImpl_Factory implements Factory<VehicleStackFiltersStoreUtilImpl> {
  public final Provider<CarShareApi> apiProvider;

  /**
   * Stores the provider without resolving it, so no API object is requested while the graph is
   * being wired.
   */
  public VehicleStackFiltersStoreUtilImpl_Factory(Provider<CarShareApi> apiProvider) {
    this.apiProvider = apiProvider;
  }

  @Override
  public VehicleStackFiltersStoreUtilImpl get() {
    return newInstance(apiProvider.get());
  }

  public static VehicleStackFiltersStoreUtilImpl_Factory create(
      Provider<CarShareApi> apiProvider) {
    return new VehicleStackFiltersStoreUtilImpl_Factory(apiProvider);
  }

  /**
   * Used by get; also builds the object directly from an API instance.
   */
  public static VehicleStackFiltersStoreUtilImpl newInstance(CarShareApi api) {
    return new VehicleStackFiltersStoreUtilImpl(api);
  }
}
