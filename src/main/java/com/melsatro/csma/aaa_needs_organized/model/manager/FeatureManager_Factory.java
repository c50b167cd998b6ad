/*
 * Supplies FeatureManager objects to Dagger from a FeatureDataStore, a UserAuthenticationEventBus,
 * a ProgramSelectionBus and a CarShareApi. The factory holds only these four provider references.
 * Each get() call fetches one value from each provider and builds a new FeatureManager through
 * newInstance. The create overload for javax.inject providers wraps each argument with
 * Providers.asDaggerProvider before calling the constructor, so the rest of the class sees only
 * Dagger Provider fields.
 */
package com.melsatro.csma.aaa_needs_organized.model.manager;

import com.melsatro.csma.aaa_needs_organized.model.mediator.ProgramSelectionBus;
import com.melsatro.csma.aaa_needs_organized.model.mediator.UserAuthenticationEventBus;
import com.melsatro.csma.aaa_needs_organized.persistence.FeatureDataStore;
import com.melsatro.csma.services.carshare.CarShareApi;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.Providers;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;



@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class FeatureManager_Factory implements Factory<FeatureManager> {
  private final Provider<FeatureDataStore> featureDataStoreProvider;

  private final Provider<UserAuthenticationEventBus> userAuthenticationEventBusProvider;

  private final Provider<ProgramSelectionBus> programSelectionBusProvider;

  private final Provider<CarShareApi> carShareApiProvider;

  public FeatureManager_Factory(Provider<FeatureDataStore> featureDataStoreProvider,
      Provider<UserAuthenticationEventBus> userAuthenticationEventBusProvider,
      Provider<ProgramSelectionBus> programSelectionBusProvider,
      Provider<CarShareApi> carShareApiProvider) {
    this.featureDataStoreProvider = featureDataStoreProvider;
    this.userAuthenticationEventBusProvider = userAuthenticationEventBusProvider;
    this.programSelectionBusProvider = programSelectionBusProvider;
    this.carShareApiProvider = carShareApiProvider;
  }

  @Override
  public FeatureManager get() {
    // Every call asks all four providers afresh, in the order the fields are declared, and hands
    // the values to newInstance. Nothing is cached here, so two get() calls produce two
    // FeatureManager objects.
    return newInstance(featureDataStoreProvider.get(), userAuthenticationEventBusProvider.get(), programSelectionBusProvider.get(), carShareApiProvider.get());
  }

  /**
   * Accepts Provider values and adapts each with Providers.a before storing, so callers of
   * either create overload get the same behaviour.
   */
  public static FeatureManager_Factory create(
      javax.inject.Provider<FeatureDataStore> featureDataStoreProvider,
      javax.inject.Provider<UserAuthenticationEventBus> userAuthenticationEventBusProvider,
      javax.inject.Provider<ProgramSelectionBus> programSelectionBusProvider,
      javax.inject.Provider<CarShareApi> carShareApiProvider) {
    return new FeatureManager_Factory(Providers.asDaggerProvider(featureDataStoreProvider), Providers.asDaggerProvider(userAuthenticationEventBusProvider), Providers.asDaggerProvider(programSelectionBusProvider), Providers.asDaggerProvider(carShareApiProvider));
  }

  public static FeatureManager_Factory create(
      Provider<FeatureDataStore> featureDataStoreProvider,
      Provider<UserAuthenticationEventBus> userAuthenticationEventBusProvider,
      Provider<ProgramSelectionBus> programSelectionBusProvider,
      Provider<CarShareApi> carShareApiProvider) {
    // Direct overload: the providers are stored as given, so get() uses exactly the objects the
    // caller supplied.
    return new FeatureManager_Factory(featureDataStoreProvider, userAuthenticationEventBusProvider, programSelectionBusProvider, carShareApiProvider);
  }

  public static FeatureManager newInstance(FeatureDataStore featureDataStore,
      UserAuthenticationEventBus userAuthenticationEventBus,
      ProgramSelectionBus programSelectionBus, CarShareApi carShareApi) {
    // The parameter order, data store then the two buses then the API, is the order
    // FeatureManager's constructor takes and the order get() supplies.
    return new FeatureManager(featureDataStore, userAuthenticationEventBus, programSelectionBus, carShareApi);
  }
}
