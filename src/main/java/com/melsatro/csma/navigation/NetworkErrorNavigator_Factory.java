/*
 * Produces NetworkErrorNavigator instances, one of whose dependencies is a NavigationMediator
 * obtained through its own provider. Each get() pulls the four providers in order and passes the
 * results to newInstance, so every call builds a new navigator.
 */
package com.melsatro.csma.navigation;

import com.melsatro.csma.CarShareApplication;
import com.melsatro.csma.aaa_needs_organized.model.manager.ProgramManager;
import com.melsatro.csma.utils.countrystoreutil.CountryContentStoreUtil;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class NetworkErrorNavigator_Factory implements Factory<NetworkErrorNavigator> {
  public final Provider<CarShareApplication> applicationProvider;

  public final Provider<ProgramManager> programManagerProvider;

  /**
   * Resolved on each get() call like the other providers; whether the same NavigationMediator
   * comes back each time depends on this provider, not on this class.
   */
  public final Provider<NavigationMediator> navigationMediatorProvider;

  public final Provider<CountryContentStoreUtil> countryContentStoreUtilProvider;

  public NetworkErrorNavigator_Factory(Provider<CarShareApplication> applicationProvider,
      Provider<ProgramManager> programManagerProvider,
      Provider<NavigationMediator> navigationMediatorProvider,
      Provider<CountryContentStoreUtil> countryContentStoreUtilProvider) {
    this.applicationProvider = applicationProvider;
    this.programManagerProvider = programManagerProvider;
    this.navigationMediatorProvider = navigationMediatorProvider;
    this.countryContentStoreUtilProvider = countryContentStoreUtilProvider;
  }

  /**
   * Calls the four providers left to right, once each per call, and constructs nothing if one of
   * them throws.
   */
  @Override
  public NetworkErrorNavigator get() {
    return newInstance(applicationProvider.get(), programManagerProvider.get(), navigationMediatorProvider.get(), countryContentStoreUtilProvider.get());
  }

  public static NetworkErrorNavigator_Factory create(
      Provider<CarShareApplication> applicationProvider,
      Provider<ProgramManager> programManagerProvider,
      Provider<NavigationMediator> navigationMediatorProvider,
      Provider<CountryContentStoreUtil> countryContentStoreUtilProvider) {
    return new NetworkErrorNavigator_Factory(applicationProvider, programManagerProvider, navigationMediatorProvider, countryContentStoreUtilProvider);
  }

  /**
   * Constructs a new NetworkErrorNavigator from values the caller already holds; the parameter
   * order matches the constructor that get() also reaches.
   */
  public static NetworkErrorNavigator newInstance(CarShareApplication application,
      ProgramManager programManager, NavigationMediator navigationMediator,
      CountryContentStoreUtil countryContentStoreUtil) {
    return new NetworkErrorNavigator(application, programManager, navigationMediator, countryContentStoreUtil);
  }
}
