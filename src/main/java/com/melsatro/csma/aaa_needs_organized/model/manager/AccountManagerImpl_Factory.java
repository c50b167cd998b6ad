/*
 * Builds AccountManagerImpl objects from twenty dependencies, each supplied through its own
 * provider. The constructor or create() only stores the providers, and nothing is resolved until
 * get() runs. get() asks every provider for a value and hands all twenty to newInstance(), which
 * calls the AccountManagerImpl constructor. The second create() overload accepts javax.inject
 * providers and adapts each one first, so both entry points end with the providers in the same
 * stored form. newInstance() can also be called directly with ready values, skipping providers
 * entirely.
 */
package com.melsatro.csma.aaa_needs_organized.model.manager;

import android.os.Handler;
import android.webkit.CookieManager;

import com.melsatro.csma.CarShareApplication;
import com.melsatro.csma.aaa_needs_organized.model.AppSession;
import com.melsatro.csma.aaa_needs_organized.model.mediator.AccountTypeChangeEventBus;
import com.melsatro.csma.aaa_needs_organized.model.mediator.NetworkErrorBus;
import com.melsatro.csma.aaa_needs_organized.model.mediator.ProgramSelectionBus;
import com.melsatro.csma.aaa_needs_organized.model.mediator.UserAuthenticationEventBus;
import com.melsatro.csma.aaa_needs_organized.model.mediator.UserProfileEventBus;
import com.melsatro.csma.aaa_needs_organized.persistence.AccountDataStore;
import com.melsatro.csma.analytics.EHAnalytics;
import com.melsatro.csma.reservation.ReservationManager;
import com.melsatro.csma.reservation.maintenance.persistence.MaintenanceReservationDataStore;
import com.melsatro.csma.reservation.my_reservation.deferred_api.DeferredRetryApiCallDataStore;
import com.melsatro.csma.services.carshare.CarShareApi;
import com.melsatro.csma.services.survey.QualtricsManager;
import com.melsatro.csma.utils.LanguageManager;
import com.melsatro.csma.utils.aem_content.AemContentManager;
import com.melsatro.csma.utils.countrystoreutil.CountryContentStoreUtil;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.Providers;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;



@DaggerGenerated
@ScopeMetadata
@QualifierMetadata
public final class AccountManagerImpl_Factory implements Factory<AccountManagerImpl> {
  /**
   * Each provider field matches one AccountManagerImpl constructor argument, in the same order.
   * All of them are final and set once by the constructor, so a factory's sources never change
   * after it is built.
   */
  private final Provider<AccountDataStore> accountDataStoreProvider;

  /**
   * The five bus providers (user authentication, account type change, user profile, program
   * selection, network error) are declared with different type arguments, and generic types are
   * invariant. Passing two of them in swapped order to the constructor or create() therefore fails
   * to compile instead of crossing them silently.
   */
  private final Provider<UserAuthenticationEventBus> userAuthenticationEventBusProvider;

  private final Provider<AccountTypeChangeEventBus> accountTypeChangeEventBusProvider;

  private final Provider<UserProfileEventBus> userProfileEventBusProvider;

  private final Provider<ProgramSelectionBus> programSelectionBusProvider;

  private final Provider<NetworkErrorBus> networkErrorBusProvider;

  private final Provider<CarShareApplication> carShareApplicationProvider;

  private final Provider<EHAnalytics> ehAnalyticsProvider;

  private final Provider<CarShareApi> carShareApiProvider;

  /**
   * This field is typed as the AppSession interface, so the concrete session class handed to
   * AccountManagerImpl depends on what this provider is bound to, not on this factory.
   */
  private final Provider<AppSession> sessionProvider;

  private final Provider<ProgramManager> programManagerProvider;

  /**
   * Holding a provider rather than a CookieManager defers obtaining the cookie manager until get()
   * runs.
   */
  private final Provider<CookieManager> cookieManagerProvider;

  /**
   * As with every provider here, the value is fetched when get() runs. If this provider starts
   * returning a different LanguageManager, only managers built after that receive it.
   */
  private final Provider<LanguageManager> languageManagerProvider;

  private final Provider<CountryContentStoreUtil> countryContentStoreUtilProvider;

  /**
   * This factory does not choose the thread the Handler runs on. The provider supplies it, and the
   * factory passes it on unchanged.
   */
  private final Provider<Handler> mainHandlerProvider;

  private final Provider<ReservationManager> reservationManagerProvider;

  private final Provider<AemContentManager> aemContentManagerProvider;

  private final Provider<DeferredRetryApiCallDataStore> deferredRetryApiCallDataStoreProvider;

  private final Provider<MaintenanceReservationDataStore> maintenanceReservationDataStoreProvider;

  private final Provider<QualtricsManager> qualtricsManagerProvider;

  /**
   * The constructor only stores references and calls no provider, so constructing the factory
   * cannot fail on a dependency. A null provider is kept as is and only surfaces as a
   * NullPointerException when get() calls it.
   */
  public AccountManagerImpl_Factory(Provider<AccountDataStore> accountDataStoreProvider,
      Provider<UserAuthenticationEventBus> userAuthenticationEventBusProvider,
      Provider<AccountTypeChangeEventBus> accountTypeChangeEventBusProvider,
      Provider<UserProfileEventBus> userProfileEventBusProvider,
      Provider<ProgramSelectionBus> programSelectionBusProvider,
      Provider<NetworkErrorBus> networkErrorBusProvider,
      Provider<CarShareApplication> carShareApplicationProvider,
      Provider<EHAnalytics> ehAnalyticsProvider, Provider<CarShareApi> carShareApiProvider,
      Provider<AppSession> sessionProvider, Provider<ProgramManager> programManagerProvider,
      Provider<CookieManager> cookieManagerProvider,
      Provider<LanguageManager> languageManagerProvider,
      Provider<CountryContentStoreUtil> countryContentStoreUtilProvider,
      Provider<Handler> mainHandlerProvider,
      Provider<ReservationManager> reservationManagerProvider,
      Provider<AemContentManager> aemContentManagerProvider,
      Provider<DeferredRetryApiCallDataStore> deferredRetryApiCallDataStoreProvider,
      Provider<MaintenanceReservationDataStore> maintenanceReservationDataStoreProvider,
      Provider<QualtricsManager> qualtricsManagerProvider) {
    // The assignments mirror the parameter list one to one. Each field is final, so leaving any of
    // them unassigned would fail to compile.
    this.accountDataStoreProvider = accountDataStoreProvider;
    this.userAuthenticationEventBusProvider = userAuthenticationEventBusProvider;
    this.accountTypeChangeEventBusProvider = accountTypeChangeEventBusProvider;
    this.userProfileEventBusProvider = userProfileEventBusProvider;
    this.programSelectionBusProvider = programSelectionBusProvider;
    this.networkErrorBusProvider = networkErrorBusProvider;
    this.carShareApplicationProvider = carShareApplicationProvider;
    this.ehAnalyticsProvider = ehAnalyticsProvider;
    this.carShareApiProvider = carShareApiProvider;
    this.sessionProvider = sessionProvider;
    this.programManagerProvider = programManagerProvider;
    this.cookieManagerProvider = cookieManagerProvider;
    this.languageManagerProvider = languageManagerProvider;
    this.countryContentStoreUtilProvider = countryContentStoreUtilProvider;
    this.mainHandlerProvider = mainHandlerProvider;
    this.reservationManagerProvider = reservationManagerProvider;
    this.aemContentManagerProvider = aemContentManagerProvider;
    this.deferredRetryApiCallDataStoreProvider = deferredRetryApiCallDataStoreProvider;
    this.maintenanceReservationDataStoreProvider = maintenanceReservationDataStoreProvider;
    this.qualtricsManagerProvider = qualtricsManagerProvider;
  }

  /**
   * Dependencies are resolved anew on every call, so each call yields a new AccountManagerImpl,
   * and whether the arguments inside are shared or fresh depends on each provider. For example,
   * suppose sessionProvider returns the same AppSession each time while accountDataStoreProvider
   * returns a new store. Two get() calls then give two managers that share one session but hold
   * different data stores.
   */
  @Override
  public AccountManagerImpl get() {
    // Java evaluates these provider calls left to right, from accountDataStoreProvider to
    // qualtricsManagerProvider. If one of them throws, the earlier ones have already run, the
    // later ones are never called, and no AccountManagerImpl is created. Any side effects that
    // providers have on creation happen in this same order.
    return newInstance(accountDataStoreProvider.get(), userAuthenticationEventBusProvider.get(), accountTypeChangeEventBusProvider.get(), userProfileEventBusProvider.get(), programSelectionBusProvider.get(), networkErrorBusProvider.get(), carShareApplicationProvider.get(), ehAnalyticsProvider.get(), carShareApiProvider.get(), sessionProvider.get(), programManagerProvider.get(), cookieManagerProvider.get(), languageManagerProvider.get(), countryContentStoreUtilProvider.get(), mainHandlerProvider.get(), reservationManagerProvider.get(), aemContentManagerProvider.get(), deferredRetryApiCallDataStoreProvider.get(), maintenanceReservationDataStoreProvider.get(), qualtricsManagerProvider.get());
  }

  /**
   * Equivalent to the constructor, with the same twenty arguments in the same order, so it also
   * resolves nothing.
   */
  public static AccountManagerImpl_Factory create(
      Provider<AccountDataStore> accountDataStoreProvider,
      Provider<UserAuthenticationEventBus> userAuthenticationEventBusProvider,
      Provider<AccountTypeChangeEventBus> accountTypeChangeEventBusProvider,
      Provider<UserProfileEventBus> userProfileEventBusProvider,
      Provider<ProgramSelectionBus> programSelectionBusProvider,
      Provider<NetworkErrorBus> networkErrorBusProvider,
      Provider<CarShareApplication> carShareApplicationProvider,
      Provider<EHAnalytics> ehAnalyticsProvider, Provider<CarShareApi> carShareApiProvider,
      Provider<AppSession> sessionProvider, Provider<ProgramManager> programManagerProvider,
      Provider<CookieManager> cookieManagerProvider,
      Provider<LanguageManager> languageManagerProvider,
      Provider<CountryContentStoreUtil> countryContentStoreUtilProvider,
      Provider<Handler> mainHandlerProvider,
      Provider<ReservationManager> reservationManagerProvider,
      Provider<AemContentManager> aemContentManagerProvider,
      Provider<DeferredRetryApiCallDataStore> deferredRetryApiCallDataStoreProvider,
      Provider<MaintenanceReservationDataStore> maintenanceReservationDataStoreProvider,
      Provider<QualtricsManager> qualtricsManagerProvider) {
    // Passes the providers through untouched, in parameter order.
    return new AccountManagerImpl_Factory(accountDataStoreProvider, userAuthenticationEventBusProvider, accountTypeChangeEventBusProvider, userProfileEventBusProvider, programSelectionBusProvider, networkErrorBusProvider, carShareApplicationProvider, ehAnalyticsProvider, carShareApiProvider, sessionProvider, programManagerProvider, cookieManagerProvider, languageManagerProvider, countryContentStoreUtilProvider, mainHandlerProvider, reservationManagerProvider, aemContentManagerProvider, deferredRetryApiCallDataStoreProvider, maintenanceReservationDataStoreProvider, qualtricsManagerProvider);
  }

  /**
   * Overload for Provider arguments. Each one is wrapped through Providers.a before use, in
   * the same parameter order as the typed overload.
   */
  public static AccountManagerImpl_Factory create(
      javax.inject.Provider<AccountDataStore> accountDataStoreProvider,
      javax.inject.Provider<UserAuthenticationEventBus> userAuthenticationEventBusProvider,
      javax.inject.Provider<AccountTypeChangeEventBus> accountTypeChangeEventBusProvider,
      javax.inject.Provider<UserProfileEventBus> userProfileEventBusProvider,
      javax.inject.Provider<ProgramSelectionBus> programSelectionBusProvider,
      javax.inject.Provider<NetworkErrorBus> networkErrorBusProvider,
      javax.inject.Provider<CarShareApplication> carShareApplicationProvider,
      javax.inject.Provider<EHAnalytics> ehAnalyticsProvider,
      javax.inject.Provider<CarShareApi> carShareApiProvider,
      javax.inject.Provider<AppSession> sessionProvider,
      javax.inject.Provider<ProgramManager> programManagerProvider,
      javax.inject.Provider<CookieManager> cookieManagerProvider,
      javax.inject.Provider<LanguageManager> languageManagerProvider,
      javax.inject.Provider<CountryContentStoreUtil> countryContentStoreUtilProvider,
      javax.inject.Provider<Handler> mainHandlerProvider,
      javax.inject.Provider<ReservationManager> reservationManagerProvider,
      javax.inject.Provider<AemContentManager> aemContentManagerProvider,
      javax.inject.Provider<DeferredRetryApiCallDataStore> deferredRetryApiCallDataStoreProvider,
      javax.inject.Provider<MaintenanceReservationDataStore> maintenanceReservationDataStoreProvider,
      javax.inject.Provider<QualtricsManager> qualtricsManagerProvider) {
    // Providers.asDaggerProvider adapts each javax.inject.Provider into the
    // dagger.internal.Provider type that the constructor requires. The adapted providers are then
    // stored and called just like those passed to the other overload.
    return new AccountManagerImpl_Factory(Providers.asDaggerProvider(accountDataStoreProvider),
        Providers.asDaggerProvider(userAuthenticationEventBusProvider),
        Providers.asDaggerProvider(accountTypeChangeEventBusProvider),
        Providers.asDaggerProvider(userProfileEventBusProvider),
        Providers.asDaggerProvider(programSelectionBusProvider),
        Providers.asDaggerProvider(networkErrorBusProvider),
        Providers.asDaggerProvider(carShareApplicationProvider),
        Providers.asDaggerProvider(ehAnalyticsProvider),
        Providers.asDaggerProvider(carShareApiProvider),
        Providers.asDaggerProvider(sessionProvider),
        Providers.asDaggerProvider(programManagerProvider),
        Providers.asDaggerProvider(cookieManagerProvider),
        Providers.asDaggerProvider(languageManagerProvider),
        Providers.asDaggerProvider(countryContentStoreUtilProvider),
        Providers.asDaggerProvider(mainHandlerProvider),
        Providers.asDaggerProvider(reservationManagerProvider),
        Providers.asDaggerProvider(aemContentManagerProvider),
        Providers.asDaggerProvider(deferredRetryApiCallDataStoreProvider),
        Providers.asDaggerProvider(maintenanceReservationDataStoreProvider),
        Providers.asDaggerProvider(qualtricsManagerProvider));
  }

  /**
   * Builds an AccountManagerImpl straight from resolved values, with no providers involved,
   * passing the twenty arguments on in the order received. get() uses this path, and callers that
   * already hold the dependencies can call it directly.
   */
  public static AccountManagerImpl newInstance(AccountDataStore accountDataStore,
      UserAuthenticationEventBus userAuthenticationEventBus,
      AccountTypeChangeEventBus accountTypeChangeEventBus,
      UserProfileEventBus userProfileEventBus, ProgramSelectionBus programSelectionBus,
      NetworkErrorBus networkErrorBus, CarShareApplication carShareApplication,
      EHAnalytics ehAnalytics, CarShareApi carShareApi, AppSession session,
      ProgramManager programManager, CookieManager cookieManager,
      LanguageManager languageManager, CountryContentStoreUtil countryContentStoreUtil,
      Handler mainHandler, ReservationManager reservationManager,
      AemContentManager aemContentManager,
      DeferredRetryApiCallDataStore deferredRetryApiCallDataStore,
      MaintenanceReservationDataStore maintenanceReservationDataStore,
      QualtricsManager qualtricsManager) {
    // No argument is checked for null here, so any checking is left to the AccountManagerImpl
    // constructor.
    return new AccountManagerImpl(accountDataStore, userAuthenticationEventBus, accountTypeChangeEventBus, userProfileEventBus, programSelectionBus, networkErrorBus, carShareApplication, ehAnalytics, carShareApi, session, programManager, cookieManager, languageManager, countryContentStoreUtil, mainHandler, reservationManager, aemContentManager, deferredRetryApiCallDataStore, maintenanceReservationDataStore, qualtricsManager);
  }
}
