/*
 * Builds BiometricValidator objects for Dagger: the factory holds one Provider for each of the
 * eight constructor dependencies, and each get() call resolves all of them and hands the results
 * to newInstance, which calls the constructor. The public constructor and create are two equal
 * ways to build the factory, and newInstance serves callers that already hold the eight objects.
 * Nothing is cached here, so every get() yields a distinct BiometricValidator.
 */
package com.melsatro.csma.login.fingerprint;

import com.melsatro.csma.AppActivityData;
import com.melsatro.csma.CarShareApplication;
import com.melsatro.csma.aaa_needs_organized.model.manager.AccountManager;
import com.melsatro.csma.aaa_needs_organized.model.manager.PreferenceManager;
import com.melsatro.csma.analytics.EHAnalytics;
import com.melsatro.csma.login.biometric.BiometricHelper;
import com.melsatro.csma.navigation.NavigationMediator;
import com.melsatro.csma.utils.countrystoreutil.CountryContentStoreUtil;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

/**
 * Implements Dagger's Factory contract, so it can stand wherever a source of BiometricValidator is
 * needed; apart from the eight provider references set once in the constructor, it holds no state.
 */
@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class BiometricValidator_Factory implements Factory<BiometricValidator> {
  /**
   * The fields hold providers rather than resolved values, so each dependency is looked up only
   * when get() runs, not when the factory is built.
   */
  public final Provider<CarShareApplication> applicationProvider;

  public final Provider<AccountManager> accountManagerProvider;

  public final Provider<PreferenceManager> preferenceManagerProvider;

  public final Provider<BiometricHelper> biometricHelperProvider;

  public final Provider<NavigationMediator> navigationMediatorProvider;

  public final Provider<EHAnalytics> analyticsProvider;

  public final Provider<CountryContentStoreUtil> countryContentStoreUtilProvider;

  public final Provider<AppActivityData> appActivityDataProvider;

  /**
   * Stores the providers without calling any of them; a null provider is accepted here and only
   * fails with a NullPointerException once get() dereferences it.
   */
  public BiometricValidator_Factory(Provider<CarShareApplication> applicationProvider,
      Provider<AccountManager> accountManagerProvider,
      Provider<PreferenceManager> preferenceManagerProvider,
      Provider<BiometricHelper> biometricHelperProvider,
      Provider<NavigationMediator> navigationMediatorProvider,
      Provider<EHAnalytics> analyticsProvider,
      Provider<CountryContentStoreUtil> countryContentStoreUtilProvider,
      Provider<AppActivityData> appActivityDataProvider) {
    this.applicationProvider = applicationProvider;
    this.accountManagerProvider = accountManagerProvider;
    this.preferenceManagerProvider = preferenceManagerProvider;
    this.biometricHelperProvider = biometricHelperProvider;
    this.navigationMediatorProvider = navigationMediatorProvider;
    this.analyticsProvider = analyticsProvider;
    this.countryContentStoreUtilProvider = countryContentStoreUtilProvider;
    this.appActivityDataProvider = appActivityDataProvider;
  }

  /**
   * Java evaluates arguments left to right, so the providers are queried in the order shown, once
   * each per call; if any provider throws, the call ends before BiometricValidator is constructed.
   */
  @Override
  public BiometricValidator get() {
    return newInstance(applicationProvider.get(), accountManagerProvider.get(), preferenceManagerProvider.get(), biometricHelperProvider.get(), navigationMediatorProvider.get(), analyticsProvider.get(), countryContentStoreUtilProvider.get(), appActivityDataProvider.get());
  }

  /**
   * Static equivalent of the constructor, with identical argument order.
   */
  public static BiometricValidator_Factory create(Provider<CarShareApplication> applicationProvider,
      Provider<AccountManager> accountManagerProvider,
      Provider<PreferenceManager> preferenceManagerProvider,
      Provider<BiometricHelper> biometricHelperProvider,
      Provider<NavigationMediator> navigationMediatorProvider,
      Provider<EHAnalytics> analyticsProvider,
      Provider<CountryContentStoreUtil> countryContentStoreUtilProvider,
      Provider<AppActivityData> appActivityDataProvider) {
    return new BiometricValidator_Factory(applicationProvider, accountManagerProvider, preferenceManagerProvider, biometricHelperProvider, navigationMediatorProvider, analyticsProvider, countryContentStoreUtilProvider, appActivityDataProvider);
  }

  /**
   * Builds a new BiometricValidator from dependencies that are already resolved, with no provider
   * involved; get() delegates here, so both paths share one construction site whose parameter
   * order mirrors the BiometricValidator constructor.
   */
  public static BiometricValidator newInstance(CarShareApplication application,
      AccountManager accountManager, PreferenceManager preferenceManager,
      BiometricHelper biometricHelper, NavigationMediator navigationMediator, EHAnalytics analytics,
      CountryContentStoreUtil countryContentStoreUtil, AppActivityData appActivityData) {
    return new BiometricValidator(application, accountManager, preferenceManager, biometricHelper, navigationMediator, analytics, countryContentStoreUtil, appActivityData);
  }
}
