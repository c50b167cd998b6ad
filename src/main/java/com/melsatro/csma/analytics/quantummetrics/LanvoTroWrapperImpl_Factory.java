/*
 * Builds LanvoTroWrapperImpl for Dagger from four providers: preferences, application data store,
 * application and program manager. Each get() call takes one value from every provider and passes
 * them through newInstance to the constructor, so every call yields a new object. The static
 * create method and the constructor only store the providers, so no dependency is resolved until
 * get() runs.
 */
package com.melsatro.csma.analytics.quantummetrics;

import com.melsatro.csma.CarShareApplication;
import com.melsatro.csma.aaa_needs_organized.model.manager.PreferenceManager;
import com.melsatro.csma.aaa_needs_organized.model.manager.ProgramManager;
import com.melsatro.csma.aaa_needs_organized.persistence.ApplicationDataStore;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class LanvoTroWrapperImpl_Factory implements Factory<LanvoTroWrapperImpl> {
  public final Provider<PreferenceManager> preferenceManagerProvider;

  public final Provider<ApplicationDataStore> applicationDataStoreProvider;

  public final Provider<CarShareApplication> applicationProvider;

  public final Provider<ProgramManager> programManagerProvider;

  public LanvoTroWrapperImpl_Factory(
      Provider<PreferenceManager> preferenceManagerProvider,
      Provider<ApplicationDataStore> applicationDataStoreProvider,
      Provider<CarShareApplication> applicationProvider,
      Provider<ProgramManager> programManagerProvider) {
    this.preferenceManagerProvider = preferenceManagerProvider;
    this.applicationDataStoreProvider = applicationDataStoreProvider;
    this.applicationProvider = applicationProvider;
    this.programManagerProvider = programManagerProvider;
  }

  @Override
  public LanvoTroWrapperImpl get() {
    // Providers are called left to right, preferences first, and one that throws stops the build
    // before the later providers are touched.
    return newInstance(preferenceManagerProvider.get(), applicationDataStoreProvider.get(), applicationProvider.get(), programManagerProvider.get());
  }

  public static LanvoTroWrapperImpl_Factory create(
      Provider<PreferenceManager> preferenceManagerProvider,
      Provider<ApplicationDataStore> applicationDataStoreProvider,
      Provider<CarShareApplication> applicationProvider,
      Provider<ProgramManager> programManagerProvider) {
    // The providers are not checked here; a null provider fails only later, when get()
    // dereferences it.
    return new LanvoTroWrapperImpl_Factory(preferenceManagerProvider, applicationDataStoreProvider, applicationProvider, programManagerProvider);
  }

  /**
   * This order has to match the LanvoTroWrapperImpl constructor exactly. All four types
   * differ, so a swapped argument fails to compile instead of miswiring quietly.
   */
  public static LanvoTroWrapperImpl newInstance(PreferenceManager preferenceManager,
      ApplicationDataStore applicationDataStore, CarShareApplication application,
      ProgramManager programManager) {
    return new LanvoTroWrapperImpl(preferenceManager, applicationDataStore, application, programManager);
  }
}
