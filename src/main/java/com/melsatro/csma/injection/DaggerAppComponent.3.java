package com.melsatro.csma.injection;
import com.melsatro.csma.AppActivityData;
import com.melsatro.csma.AppActivityDataImpl_Factory;
import com.melsatro.csma.BaseActivity_MembersInjector;
import com.melsatro.csma.CircularDependencyFix;
import com.melsatro.csma.aaa_needs_organized.model.AppSession;
import com.melsatro.csma.aaa_needs_organized.model.AppSessionImp_Factory;
import com.melsatro.csma.aaa_needs_organized.model.manager.AccountManager;
import com.melsatro.csma.aaa_needs_organized.model.manager.AccountManagerImpl_Factory;
import com.melsatro.csma.aaa_needs_organized.model.manager.AuthenticationFailedHandler;
import com.melsatro.csma.aaa_needs_organized.model.manager.AuthenticationFailedHandler_Factory;
import com.melsatro.csma.aaa_needs_organized.model.manager.DriverMessageManager_Factory;
import com.melsatro.csma.aaa_needs_organized.model.manager.InvalidApiKeyHandler;
import com.melsatro.csma.aaa_needs_organized.model.manager.InvalidApiKeyHandler_Factory;
import com.melsatro.csma.aaa_needs_organized.model.manager.JailedHandler;
import com.melsatro.csma.aaa_needs_organized.model.manager.JailedHandler_Factory;
import com.melsatro.csma.aaa_needs_organized.model.manager.NetworkErrorHandlerImpl;
import com.melsatro.csma.aaa_needs_organized.model.manager.NetworkErrorHandlerImpl_Factory;
import com.melsatro.csma.aaa_needs_organized.model.manager.NotificationManagerImpl_Factory;
import com.melsatro.csma.aaa_needs_organized.model.manager.PlaceMarkManager_Factory;
import com.melsatro.csma.aaa_needs_organized.model.manager.PreferenceManagerImpl_Factory;
import com.melsatro.csma.aaa_needs_organized.model.manager.ProgramManager;
import com.melsatro.csma.aaa_needs_organized.model.manager.ProgramManagerImpl_Factory;
import com.melsatro.csma.aaa_needs_organized.model.manager.RemoteServiceInaccessibleHandler;
import com.melsatro.csma.aaa_needs_organized.model.manager.RemoteServiceInaccessibleHandler_Factory;
import com.melsatro.csma.aaa_needs_organized.model.manager.RemoteServiceMaintenanceHandler;
import com.melsatro.csma.aaa_needs_organized.model.manager.RemoteServiceMaintenanceHandler_Factory;
import com.melsatro.csma.aaa_needs_organized.model.manager.ReservationCache_Factory;
import com.melsatro.csma.aaa_needs_organized.model.mediator.AccountTypeChangeEventBus_Factory;
import com.melsatro.csma.aaa_needs_organized.model.mediator.NetworkErrorBus_Factory;
import com.melsatro.csma.aaa_needs_organized.model.mediator.ProgramSelectionBus_Factory;
import com.melsatro.csma.aaa_needs_organized.model.mediator.ReservationEventBus_Factory;
import com.melsatro.csma.aaa_needs_organized.model.mediator.UserAuthenticationEventBus_Factory;
import com.melsatro.csma.aaa_needs_organized.model.mediator.UserProfileEventBus_Factory;
import com.melsatro.csma.aaa_needs_organized.model.schema.migrator.Helium1Migrator;
import com.melsatro.csma.aaa_needs_organized.model.schema.migrator.SchemaMigratorToV6;
import com.melsatro.csma.aaa_needs_organized.persistence.AccountDataStore;
import com.melsatro.csma.aaa_needs_organized.persistence.AccountDataStoreImpl_Factory;
import com.melsatro.csma.aaa_needs_organized.persistence.ApplicationDataStoreImpl_Factory;
import com.melsatro.csma.aaa_needs_organized.persistence.PlaceMarkDataStoreImpl_Factory;
import com.melsatro.csma.aaa_needs_organized.persistence.PreferenceDataStoreImpl_Factory;
import com.melsatro.csma.aaa_needs_organized.persistence.ReservationDataStoreImpl_Factory;
import com.melsatro.csma.aaa_needs_organized.persistence.SchemaDataStore;
import com.melsatro.csma.analytics.CarShareApm_Factory;
import com.melsatro.csma.analytics.EHAnalytics;
import com.melsatro.csma.analytics.EHAnalyticsImpl_Factory;
import com.melsatro.csma.analytics.ForgetMeInteractor;
import com.melsatro.csma.analytics.breadcrumb.BreadcrumbCacheImpl_Factory;
import com.melsatro.csma.analytics.quantummetrics.LanvoTroWrapper;
import com.melsatro.csma.analytics.quantummetrics.LanvoTroWrapperImpl_Factory;
import com.melsatro.csma.app_permissions.InitialLocationRationaleFragment;
import com.melsatro.csma.app_permissions.InitialLocationRationaleFragment_MembersInjector;
import com.melsatro.csma.internal_browser.InternalBrowserFragment;
import com.melsatro.csma.internal_browser.InternalBrowserFragment_MembersInjector;
import com.melsatro.csma.legal.TermsOfUseFragment;
import com.melsatro.csma.legal.TermsOfUseUtil;
import com.melsatro.csma.legal.TermsOfUseUtil_Factory;
import com.melsatro.csma.login.biometric.BiometricHelper;
import com.melsatro.csma.login.fingerprint.CsmaBiometricMonitor;
import com.melsatro.csma.navigation.NavigationMediator;
import com.melsatro.csma.navigation.NavigationMediator_Factory;
import com.melsatro.csma.navigation.NetworkErrorNavigator;
import com.melsatro.csma.navigation.NetworkErrorNavigator_Factory;
import com.melsatro.csma.profile.driverslicenserenewal.DLRenewalVerifyInBranchFragment;
import com.melsatro.csma.profile.driverslicenserenewal.DLStaticStatusPendingResubmitFragment;
import com.melsatro.csma.profile.driverslicenserenewal.renewal.RenewalDataStore_Factory;
import com.melsatro.csma.profile.driverslicenserenewal.renewal.RenewalManager;
import com.melsatro.csma.profile.jailed_user.JailedDialog;
import com.melsatro.csma.profile.jailed_user.JailedDialog_MembersInjector;
import com.melsatro.csma.profile.jailed_user.JailedLoadingFragment;
import com.melsatro.csma.profile.jailed_user.JailedLoadingFragment_MembersInjector;
import com.melsatro.csma.profile.jailed_user.JailedUserActivity;
import com.melsatro.csma.profile.jailed_user.JailedUserActivity_MembersInjector;
import com.melsatro.csma.reservation.CloudboxxTokenTimerImpl_Factory;
import com.melsatro.csma.reservation.ReservationManagerImpl_Factory;
import com.melsatro.csma.reservation.date_time.custom_time_picker_dialog.CustomTimePickerDialog;
import com.melsatro.csma.reservation.location_search.search_provider.GeocodeSearchProviderImpl_Factory;
import com.melsatro.csma.reservation.location_search.search_provider.GooglePlacesSdkSearchProviderRecording_Factory;
import com.melsatro.csma.reservation.maintenance.persistence.MaintenanceReservationDataStoreImpl_Factory;
import com.melsatro.csma.reservation.my_reservation.TripDelayActivity;
import com.melsatro.csma.reservation.my_reservation.deferred_api.DeferredRetryApiCallDataStoreImpl_Factory;
import com.melsatro.csma.services.DataRecordingInterceptor_Factory;
import com.melsatro.csma.services.EnvironmentUtilsImpl_Factory;
import com.melsatro.csma.services.GenericRequestRecordFunction_Factory;
import com.melsatro.csma.services.carshare.CarShareApiImpl_Factory;
import com.melsatro.csma.services.network.CarShareRequestInterceptor_Factory;
import com.melsatro.csma.services.survey.QualtricsManagerImpl_Factory;
import com.melsatro.csma.settings.SettingsPresenterImpl;
import com.melsatro.csma.utils.CurrencyFormatterImpl_Factory;
import com.melsatro.csma.utils.DeviceInfoImpl_Factory;
import com.melsatro.csma.utils.FormatUtilsImpl_Factory;
import com.melsatro.csma.utils.LanguageManager;
import com.melsatro.csma.utils.LanguageManagerPersistedDataImpl_Factory;
import com.melsatro.csma.utils.aem_content.AemContentManagerImpl_Factory;
import com.melsatro.csma.utils.countrystoreutil.CountryContentStoreUtil;
import com.melsatro.csma.utils.countrystoreutil.CountryContentStoreUtilImpl_Factory;
import com.melsatro.csma.utils.urlstoreutil.UrlStoreCommonCriteriaFactoryImpl_Factory;
import com.melsatro.csma.utils.urlstoreutil.UrlStoreUtilImpl_Factory;

import dagger.internal.DaggerGenerated;
import dagger.internal.DoubleCheck;
import dagger.internal.Provider;

@DaggerGenerated
public abstract class DaggerAppComponent {

  /**
   * Holds every provider for the app-wide object graph. The three initialize methods fill the
   * provider fields, and each factory keeps the provider references it is given at create time. So
   * initializeCoreProviders must run before initializeNetworkProviders, and that must run before
   * initializeHandlerProviders. A field still null when passed in stays null inside that factory,
   * and the failure only shows on its first get().
   */
  public static final class AppComponentImpl implements AppComponent {
    /**
     * The fields are raw Provider types, so every get() in this class is cast to the interface or
     * class the consumer expects. If a binding's type changes, these casts fail at run time, not
     * at compile time.
     */
    public Provider accountDataStoreProvider;
    public Provider renewalManagerProvider;
    public Provider carShareRequestInterceptorProvider;
    public Provider biometricHelperProvider;
    public Provider genericRequestRecordFunctionProvider;
    public Provider csmaBiometricMonitorProvider;
    public Provider dataRecordingInterceptorProvider;
    public Provider provideLanvoTroInterceptorProvider;
    public Provider provideOkHttpClientMsiBffProvider;
    public Provider provideCarShareRetrofitProvider;
    public Provider provideCarShareRetrofitApiProvider;
    public Provider networkErrorHandlerImplProvider;
    public Provider currencyFormatterImplProvider;
    public Provider eHAnalyticsImplProvider;
    public Provider providesErrorWrapperConverterWrapperProvider;
    public Provider formatUtilsImplProvider;
    public Provider formatUtilsProvider;
    public Provider carShareApiImplProvider;
    public Provider cloudboxxTokenTimerImplProvider;
    public Provider cloudboxxTokenTimerProvider;
    public Provider reservationManagerImplProvider;
    public Provider placeMarkDataStoreImplProvider;
    public Provider placeMarkManagerProvider;
    public Provider invalidApiKeyHandlerProvider;
    public Provider firstLateProvider;
    public Provider programSelectionBusProvider;
    public Provider secondLateProvider;
    public Provider networkErrorBusProvider;
    public Provider thirdLateProvider;
    public Provider appSessionImpProvider;
    public Provider fourthLateProvider;
    public Provider programManagerProvider;
    public Provider fifthLateProvider;
    public Provider provideCookieManagerProvider;
    public Provider sixthLateProvider;
    public Provider countryFileProvider;
    public Provider schemaDataStoreProvider;
    public Provider countryContentStoreUtilImplProvider;
    public Provider provideCarShareApplicationProvider;
    public Provider aemContentManagerImplProvider;
    public Provider provideGsonProvider;
    public Provider aemContentManagerProvider;
    public Provider reservationDataStoreImplProvider;
    public Provider deferredRetryApiCallDataStoreImplProvider;
    public Provider reservationCacheProvider;
    public Provider deferredRetryApiCallDataStoreProvider;
    public Provider reservationEventBusProvider;
    public Provider maintenanceReservationDataStoreImplProvider;
    public Provider accountTypeChangeEventBusProvider;
    public Provider preferenceDataStoreImplProvider;
    public Provider userAuthenticationEventBusProvider;
    public Provider notificationManagerImplProvider;
    public Provider userProfileEventBusProvider;
    public Provider preferenceManagerImplProvider;
    public Provider provideMainHandlerProvider;
    public Provider lanvoTroWrapperImplProvider;
    public Provider provideGsonConverterFactoryProvider;
    public Provider qualtricsManagerImplProvider;
    public Provider applicationDataStoreImplProvider;
    public Provider qualtricsManagerProvider;
    public Provider breadcrumbCacheImplProvider;
    public Provider accountManagerImplProvider;
    public Provider carShareApmProvider;
    public Provider renewalDataStoreProvider;
    public Provider urlFileProvider;
    public Provider jailedHandlerProvider;
    public Provider urlStoreCommonCriteriaFactoryImplProvider;
    public Provider authenticationFailedHandlerProvider;
    public Provider urlStoreUtilImplProvider;
    public Provider remoteServiceInaccessibleHandlerProvider;
    public Provider environmentUtilsImplProvider;
    public Provider remoteServiceMaintenanceHandlerProvider;
    public Provider environmentUtilsProvider;
    public Provider navigationMediatorProvider;
    public Provider languageManagerPersistedDataImplProvider;
    public Provider networkErrorNavigatorProvider;
    public Provider languageManagerPersistedDataProvider;
    public Provider termsOfUseUtilProvider;
    public Provider deviceInfoImplProvider;
    public Provider driverMessageManagerProvider;
    public Provider deviceInfoProvider;
    public Provider googlePlacesSdkSearchProviderRecordingProvider;
    public Provider bindLanguageManagerProvider;
    public Provider geocodeSearchProviderImplProvider;
    public Provider appActivityDataImplProvider;
    /**
     * Used by the create and inject methods that need the application instance. They call the
     * module directly instead of going through provideCarShareApplicationProvider.
     */
    public final CarShareApplicationModule carShareApplicationModule;

    /**
     * Resolves every error handler and its main collaborators in one place. It may only be called
     * after all three initialize methods have run, because each get() here reads a field they
     * assign. Every provider used here is wrapped in DoubleCheck, so repeated calls hand out the
     * same handler instances, not new ones.
     */
    public final CircularDependencyFix createCirDepFix() {
      return new CircularDependencyFix((NetworkErrorHandlerImpl) networkErrorHandlerImplProvider.get(), (InvalidApiKeyHandler) invalidApiKeyHandlerProvider.get(),
          (JailedHandler) jailedHandlerProvider.get(), (AuthenticationFailedHandler) authenticationFailedHandlerProvider.get(),
          (RemoteServiceInaccessibleHandler) remoteServiceInaccessibleHandlerProvider.get(), (RemoteServiceMaintenanceHandler) remoteServiceMaintenanceHandlerProvider.get(),
          (EHAnalytics) eHAnalyticsImplProvider.get(), (ProgramManager) programManagerProvider.get(), (AccountManager) accountManagerImplProvider.get(),
          (NetworkErrorNavigator) networkErrorNavigatorProvider.get());
    }

    /**
     * Field injection for a fragment the framework creates, so it cannot take constructor
     * arguments. The same instance is returned so the call can be chained.
     */
    public final InitialLocationRationaleFragment injectInitialLocationRationaleFragment(InitialLocationRationaleFragment initialLocationRationaleFragment) {
      InitialLocationRationaleFragment_MembersInjector.injectTermsOfUseUtil(initialLocationRationaleFragment, (TermsOfUseUtil) termsOfUseUtilProvider.get());
      return initialLocationRationaleFragment;
    }

    /**
     * Builds a new migrator on every call; nothing caches it. It takes the application straight
     * from the module rather than from a provider.
     */
    public final SchemaMigratorToV6 createSchemaMigratorToV6() {
      return new SchemaMigratorToV6(CarShareApplicationModule_ProvideCarShareApplicationFactory.proxyProvideCarShareApplication(carShareApplicationModule));
    }

    /**
     * Delegates to the matching inject helper so that every entry point for this type fills the
     * same fields.
     */
    @Override
    public DLStaticStatusPendingResubmitFragment inject(DLStaticStatusPendingResubmitFragment dLStaticStatusPendingResubmitFragment) {
      return injectDLStaticStatusPendingResubmitFragment(dLStaticStatusPendingResubmitFragment);
    }

    /**
     * Returns a new interactor on each call, but it always shares the single EHAnalytics instance
     * held by eHAnalyticsImplProvider.
     */
    public final ForgetMeInteractor createForgetMeInteractor() {
      return new ForgetMeInteractor((EHAnalytics) eHAnalyticsImplProvider.get());
    }

    /**
     * LanvoTroWrapper comes from a DoubleCheck provider, so every browser fragment receives
     * the same wrapper.
     */
    public final InternalBrowserFragment injectInternalBrowserFragment(InternalBrowserFragment internalBrowserFragment) {
      InternalBrowserFragment_MembersInjector.injectLanvoTroWrapper(internalBrowserFragment, (LanvoTroWrapper) lanvoTroWrapperImplProvider.get());
      return internalBrowserFragment;
    }

    /**
     * Not cached. Each presenter is new, but the AccountManager and EHAnalytics it receives are
     * shared.
     */
    public final SettingsPresenterImpl createSettingsPresenterImpl() {
      return new SettingsPresenterImpl((AccountManager) accountManagerImplProvider.get(), (EHAnalytics) eHAnalyticsImplProvider.get());
    }

    @Override
    public DLRenewalVerifyInBranchFragment inject(DLRenewalVerifyInBranchFragment dLRenewalVerifyInBranchFragment) {
      return injectDLRenewalVerifyInBranchFragment(dLRenewalVerifyInBranchFragment);
    }

    /**
     * Both data stores are DoubleCheck-scoped, so the migrator works on the same instances that
     * the rest of the app reads and writes.
     */
    public final Helium1Migrator createHelium1Migrator() {
      return new Helium1Migrator((AccountDataStore) accountDataStoreProvider.get(), (SchemaDataStore) schemaDataStoreProvider.get());
    }

    /**
     * Field injection order matches the member order. Both values are shared instances, so the
     * dialog and the other screens observe the same analytics and program state.
     */
    public final JailedDialog injectJailedDialog(JailedDialog jailedDialog) {
      JailedDialog_MembersInjector.injectAnalytics(jailedDialog, (EHAnalytics) eHAnalyticsImplProvider.get());
      JailedDialog_MembersInjector.injectProgramManager(jailedDialog, (ProgramManager) programManagerProvider.get());
      return jailedDialog;
    }

    /**
     * Delegates to the dedicated inject helper for this dialog type.
     */
    @Override
    public CustomTimePickerDialog inject(CustomTimePickerDialog customTimePickerDialog) {
      return injectCustomTimePickerDialog(customTimePickerDialog);
    }

    /**
     * Sets up the application, storage, event bus, URL store and language providers.
     */
    public final void initializeCoreProviders(CarShareApplicationModule carShareApplicationModuleParam, GsonModule gsonModuleParam, ServiceModule serviceModuleParam) {
      // Not wrapped in DoubleCheck. Each get() calls the module method again, so it stays one
      // application only if that method returns the same object.
      provideCarShareApplicationProvider = CarShareApplicationModule_ProvideCarShareApplicationFactory.create(carShareApplicationModuleParam);
      // DoubleCheck caches the first instance and returns it on every later get(), guarded against
      // concurrent first calls. Every Gson consumer below therefore shares one Gson.
      provideGsonProvider = DoubleCheck.provider(GsonModule_ProvideGsonFactory.create(gsonModuleParam));
      // Depends on provideGsonProvider and provideCarShareApplicationProvider, so those two must
      // be assigned on the lines above first.
      reservationDataStoreImplProvider = DoubleCheck.provider(ReservationDataStoreImpl_Factory.create(provideCarShareApplicationProvider,
          provideGsonProvider));
      reservationCacheProvider = DoubleCheck.provider(ReservationCache_Factory.create(reservationDataStoreImplProvider));
      // The event buses have no dependencies but are scoped. Publishers and subscribers only meet
      // if they receive the same bus, so dropping DoubleCheck here would silently split the
      // events.
      reservationEventBusProvider = DoubleCheck.provider(ReservationEventBus_Factory.create());
      accountTypeChangeEventBusProvider = DoubleCheck.provider(AccountTypeChangeEventBus_Factory.create());
      userAuthenticationEventBusProvider = DoubleCheck.provider(UserAuthenticationEventBus_Factory.create());
      userProfileEventBusProvider = DoubleCheck.provider(UserProfileEventBus_Factory.create());
      // Unscoped, so every get() asks the module for a handler again.
      provideMainHandlerProvider = CarShareApplicationModule_ProvideMainHandlerFactory.create(carShareApplicationModuleParam);
      provideGsonConverterFactoryProvider = DoubleCheck.provider(GsonModule_ProvideGsonConverterFactoryFactory.create(gsonModuleParam, provideGsonProvider));
      applicationDataStoreImplProvider = DoubleCheck.provider(ApplicationDataStoreImpl_Factory.create(provideCarShareApplicationProvider));
      breadcrumbCacheImplProvider = DoubleCheck.provider(BreadcrumbCacheImpl_Factory.create());
      // Unscoped. Each get() builds a new CarShareApm, but all of them share the one breadcrumb
      // cache from the line above.
      carShareApmProvider = CarShareApm_Factory.create(breadcrumbCacheImplProvider);
      // Unscoped and reads through carShareApmProvider, so it must follow it.
      urlFileProvider = CarShareApplicationModule_UrlFileFactory.create(carShareApplicationModuleParam, provideCarShareApplicationProvider, carShareApmProvider);
      urlStoreCommonCriteriaFactoryImplProvider = DoubleCheck.provider(UrlStoreCommonCriteriaFactoryImpl_Factory.create());
      urlStoreUtilImplProvider = DoubleCheck.provider(UrlStoreUtilImpl_Factory.create(urlFileProvider, urlStoreCommonCriteriaFactoryImplProvider));
      // The raw factory makes a new EnvironmentUtils on each get(). Consumers are given
      // environmentUtilsProvider on the next line, so they all see one shared instance. The same
      // raw/scoped pairing repeats below for language data, device info, format utils, the token
      // timer, AEM content, deferred calls and Qualtrics.
      environmentUtilsImplProvider = EnvironmentUtilsImpl_Factory.create(applicationDataStoreImplProvider, urlStoreUtilImplProvider);
      environmentUtilsProvider = DoubleCheck.provider(environmentUtilsImplProvider);
      languageManagerPersistedDataImplProvider = LanguageManagerPersistedDataImpl_Factory.create(provideCarShareApplicationProvider);
      languageManagerPersistedDataProvider = DoubleCheck.provider(languageManagerPersistedDataImplProvider);
      deviceInfoImplProvider = DeviceInfoImpl_Factory.create(provideCarShareApplicationProvider);
      deviceInfoProvider = DoubleCheck.provider(deviceInfoImplProvider);
      // Needs both scoped providers above, so it comes after them. Every consumer of
      // LanguageManager in this component is wired to this provider.
      bindLanguageManagerProvider = DoubleCheck.provider(CarShareApplicationModule_BindLanguageManagerFactory.create(carShareApplicationModuleParam,
          languageManagerPersistedDataProvider, deviceInfoProvider));
      appActivityDataImplProvider = DoubleCheck.provider(AppActivityDataImpl_Factory.create());
      // Several network and handler providers take this field, which is why it is assigned at the
      // end of the core step and not later.
      accountDataStoreProvider = DoubleCheck.provider(AccountDataStoreImpl_Factory.create(provideCarShareApplicationProvider, provideGsonProvider));
    }

    /**
     * Every value injected here reads a field from a later initialize step, so this only works
     * once the graph is fully built. The same fragment instance is returned.
     */
    public final JailedLoadingFragment injectJailedLoadingFragment(JailedLoadingFragment jailedLoadingFragment) {
      JailedLoadingFragment_MembersInjector.injectRenewalManager(jailedLoadingFragment, (RenewalManager) renewalManagerProvider.get());
      JailedLoadingFragment_MembersInjector.injectNavigationMediator(jailedLoadingFragment, (NavigationMediator) navigationMediatorProvider.get());
      JailedLoadingFragment_MembersInjector.injectAccountManager(jailedLoadingFragment, (AccountManager) accountManagerImplProvider.get());
      JailedLoadingFragment_MembersInjector.injectAccountDataStore(jailedLoadingFragment, (AccountDataStore) accountDataStoreProvider.get());
      JailedLoadingFragment_MembersInjector.injectAnalytics(jailedLoadingFragment, (EHAnalytics) eHAnalyticsImplProvider.get());
      JailedLoadingFragment_MembersInjector.injectCountryContentStoreUtil(jailedLoadingFragment, (CountryContentStoreUtil) countryContentStoreUtilImplProvider.get());
      return jailedLoadingFragment;
    }

    /**
     * Delegates to the dedicated inject helper for this fragment type.
     */
    @Override
    public TermsOfUseFragment inject(TermsOfUseFragment termsOfUseFragment) {
      return injectTermsOfUseFragment(termsOfUseFragment);
    }

    /**
     * Sets up the HTTP client, Retrofit, API, analytics, reservation and program providers.
     */
    public final void initializeNetworkProviders(CarShareApplicationModule carShareApplicationModuleParam, GsonModule gsonModuleParam, ServiceModule serviceModuleParam) {
      // Reads bindLanguageManagerProvider, appActivityDataImplProvider and
      // accountDataStoreProvider, which makes this method depend on initializeCoreProviders having
      // run.
      carShareRequestInterceptorProvider = DoubleCheck.provider(CarShareRequestInterceptor_Factory.create(bindLanguageManagerProvider, appActivityDataImplProvider, accountDataStoreProvider));
      genericRequestRecordFunctionProvider = DoubleCheck.provider(GenericRequestRecordFunction_Factory.create(provideCarShareApplicationProvider, applicationDataStoreImplProvider));
      // Unscoped, so each OkHttp client built from it gets its own recording interceptor. The
      // record function it uses is shared.
      dataRecordingInterceptorProvider = DataRecordingInterceptor_Factory.create(applicationDataStoreImplProvider, carShareApmProvider, genericRequestRecordFunctionProvider);
      provideLanvoTroInterceptorProvider = DoubleCheck.provider(ServiceModule_ProvideLanvoTroInterceptorFactory.create(serviceModuleParam));
      // The client is scoped, so the interceptors are resolved once when it is first built. Later
      // changes to the interceptor providers do not affect an existing client.
      provideOkHttpClientMsiBffProvider = DoubleCheck.provider(ServiceModule_ProvideOkHttpClientMsiBffFactory.create(serviceModuleParam, provideCarShareApplicationProvider,
          carShareRequestInterceptorProvider, dataRecordingInterceptorProvider, provideLanvoTroInterceptorProvider));
      // Needs the converter factory and environment utils from the core step and the client from
      // the line above. Because Retrofit is cached, the base settings it reads from
      // EnvironmentUtils are fixed at its first get().
      provideCarShareRetrofitProvider = DoubleCheck.provider(ServiceModule_ProvideCarShareRetrofitFactory.create(serviceModuleParam,
          provideGsonConverterFactoryProvider, environmentUtilsProvider, provideOkHttpClientMsiBffProvider));
      provideCarShareRetrofitApiProvider = DoubleCheck.provider(ServiceModule_ProvideCarShareRetrofitApiFactory.create(serviceModuleParam,
          provideCarShareRetrofitProvider));
      networkErrorHandlerImplProvider = DoubleCheck.provider(NetworkErrorHandlerImpl_Factory.create());
      currencyFormatterImplProvider = DoubleCheck.provider(CurrencyFormatterImpl_Factory.create(provideCarShareApplicationProvider, bindLanguageManagerProvider, carShareApmProvider));
      // Many later providers take eHAnalyticsImplProvider, so it has to be assigned before
      // formatUtils, the API and the managers below.
      eHAnalyticsImplProvider = DoubleCheck.provider(EHAnalyticsImpl_Factory.create(provideCarShareApplicationProvider, accountDataStoreProvider, carShareApmProvider,
          currencyFormatterImplProvider, bindLanguageManagerProvider, applicationDataStoreImplProvider));
      // Unscoped, so each get() builds a new error converter wrapper from the single shared
      // Retrofit.
      providesErrorWrapperConverterWrapperProvider = ServiceModule_ProvidesErrorWrapperConverterWrapperFactory.create(serviceModuleParam, provideCarShareRetrofitProvider);
      formatUtilsImplProvider = FormatUtilsImpl_Factory.create(provideCarShareApplicationProvider, bindLanguageManagerProvider, eHAnalyticsImplProvider);
      formatUtilsProvider = DoubleCheck.provider(formatUtilsImplProvider);
      // Consumes the scoped formatUtilsProvider rather than the raw factory, so it shares format
      // utils with the other managers.
      carShareApiImplProvider = DoubleCheck.provider(CarShareApiImpl_Factory.create(provideCarShareRetrofitApiProvider, networkErrorHandlerImplProvider,
          eHAnalyticsImplProvider, providesErrorWrapperConverterWrapperProvider, carShareApmProvider, formatUtilsProvider));
      // Uses reservationCacheProvider from the core step. The raw factory would make a separate
      // timer on each get(); consumers take the scoped one on the next line.
      cloudboxxTokenTimerImplProvider = CloudboxxTokenTimerImpl_Factory.create(reservationCacheProvider, provideCarShareApplicationProvider, accountDataStoreProvider);
      cloudboxxTokenTimerProvider = DoubleCheck.provider(cloudboxxTokenTimerImplProvider);
      // Takes twelve providers that span both the core step and this one, so it has to sit after
      // carShareApiImplProvider and cloudboxxTokenTimerProvider.
      reservationManagerImplProvider = DoubleCheck.provider(ReservationManagerImpl_Factory.create(reservationCacheProvider, reservationEventBusProvider,
          accountTypeChangeEventBusProvider, userAuthenticationEventBusProvider, userProfileEventBusProvider, provideMainHandlerProvider,
          carShareApiImplProvider, eHAnalyticsImplProvider, formatUtilsProvider, accountDataStoreProvider, cloudboxxTokenTimerProvider, carShareApmProvider));
      placeMarkDataStoreImplProvider = DoubleCheck.provider(PlaceMarkDataStoreImpl_Factory.create(provideCarShareApplicationProvider, provideGsonProvider,
          carShareApmProvider));
      placeMarkManagerProvider = DoubleCheck.provider(PlaceMarkManager_Factory.create(placeMarkDataStoreImplProvider, userAuthenticationEventBusProvider,
          carShareApiImplProvider, carShareApmProvider));
      invalidApiKeyHandlerProvider = DoubleCheck.provider(InvalidApiKeyHandler_Factory.create());
      programSelectionBusProvider = DoubleCheck.provider(ProgramSelectionBus_Factory.create());
      networkErrorBusProvider = DoubleCheck.provider(NetworkErrorBus_Factory.create());
      appSessionImpProvider = DoubleCheck.provider(AppSessionImp_Factory.create());
      // Assigned here because the handler step hands programManagerProvider to content, navigation
      // and account providers. Moving it into that method after any of its users would leave them
      // holding null.
      programManagerProvider = DoubleCheck.provider(ProgramManagerImpl_Factory.create(accountDataStoreProvider, programSelectionBusProvider, networkErrorBusProvider,
          carShareApiImplProvider));
      // Read by accountManagerImplProvider in the handler step.
      provideCookieManagerProvider = DoubleCheck.provider(CarShareApplicationModule_ProvideCookieManagerFactory.create(carShareApplicationModuleParam));
    }

    /**
     * BaseActivity members are injected first, then the subclass's own member. All values are
     * shared scoped instances except the application, which comes straight from the module.
     */
    public final JailedUserActivity injectJailedUserActivity(JailedUserActivity jailedUserActivity) {
      BaseActivity_MembersInjector.injectAnalytics(jailedUserActivity, (EHAnalytics) eHAnalyticsImplProvider.get());
      BaseActivity_MembersInjector.injectRenewalManager(jailedUserActivity, (RenewalManager) renewalManagerProvider.get());
      BaseActivity_MembersInjector.injectNavigationMediator(jailedUserActivity, (NavigationMediator) navigationMediatorProvider.get());
      BaseActivity_MembersInjector.injectAppSession(jailedUserActivity, (AppSession) appSessionImpProvider.get());
      BaseActivity_MembersInjector.injectAccountManager(jailedUserActivity, (AccountManager) accountManagerImplProvider.get());
      BaseActivity_MembersInjector.injectNetworkErrorHandler(jailedUserActivity, (NetworkErrorHandlerImpl) networkErrorHandlerImplProvider.get());
      // csmaBiometricMonitorProvider and biometricHelperProvider are not assigned by any
      // initialize method here, so they must be set elsewhere before this runs.
      BaseActivity_MembersInjector.injectBiometricMonitor(jailedUserActivity, (CsmaBiometricMonitor) csmaBiometricMonitorProvider.get());
      BaseActivity_MembersInjector.injectBiometricHelper(jailedUserActivity, (BiometricHelper) biometricHelperProvider.get());
      BaseActivity_MembersInjector.injectCountryContentStoreUtil(jailedUserActivity, (CountryContentStoreUtil) countryContentStoreUtilImplProvider.get());
      BaseActivity_MembersInjector.injectLanguageManager(jailedUserActivity, (LanguageManager) bindLanguageManagerProvider.get());
      BaseActivity_MembersInjector.injectCarShareApplication(jailedUserActivity, CarShareApplicationModule_ProvideCarShareApplicationFactory.proxyProvideCarShareApplication(carShareApplicationModule));
      BaseActivity_MembersInjector.injectLanvoTroWrapper(jailedUserActivity, (LanvoTroWrapper) lanvoTroWrapperImplProvider.get());
      BaseActivity_MembersInjector.injectAppActivityData(jailedUserActivity, (AppActivityData) appActivityDataImplProvider.get());
      JailedUserActivity_MembersInjector.injectProgramManager(jailedUserActivity, (ProgramManager) programManagerProvider.get());
      return jailedUserActivity;
    }

    /**
     * Delegates to the dedicated inject helper for this activity type.
     */
    @Override
    public TripDelayActivity inject(TripDelayActivity tripDelayActivity) {
      return injectTripDelayActivity(tripDelayActivity);
    }

    /**
     * Sets up the content, preference, account, error handler and navigation providers.
     */
    public final void initializeHandlerProviders(CarShareApplicationModule carShareApplicationModuleParam, GsonModule gsonModuleParam, ServiceModule serviceModuleParam) {
      // Unscoped, so each get() builds the country file through the module again.
      countryFileProvider = CarShareApplicationModule_CountryFileFactory.create(carShareApplicationModuleParam,
          provideCarShareApplicationProvider, carShareApmProvider);
      // Needs programManagerProvider from the network step. This is why the handler step must run
      // last.
      countryContentStoreUtilImplProvider = DoubleCheck.provider(CountryContentStoreUtilImpl_Factory.create(countryFileProvider, programManagerProvider,
          provideCarShareApplicationProvider));
      aemContentManagerImplProvider = AemContentManagerImpl_Factory.create(accountDataStoreProvider, applicationDataStoreImplProvider);
      aemContentManagerProvider = DoubleCheck.provider(aemContentManagerImplProvider);
      deferredRetryApiCallDataStoreImplProvider = DeferredRetryApiCallDataStoreImpl_Factory.create(provideCarShareApplicationProvider);
      deferredRetryApiCallDataStoreProvider = DoubleCheck.provider(deferredRetryApiCallDataStoreImplProvider);
      maintenanceReservationDataStoreImplProvider = DoubleCheck.provider(MaintenanceReservationDataStoreImpl_Factory.create(provideCarShareApplicationProvider, provideGsonProvider));
      preferenceDataStoreImplProvider = DoubleCheck.provider(PreferenceDataStoreImpl_Factory.create(provideCarShareApplicationProvider));
      notificationManagerImplProvider = DoubleCheck.provider(NotificationManagerImpl_Factory.create(provideCarShareApplicationProvider));
      preferenceManagerImplProvider = DoubleCheck.provider(PreferenceManagerImpl_Factory.create(preferenceDataStoreImplProvider,
          notificationManagerImplProvider, userAuthenticationEventBusProvider));
      // Wired to the scoped preference manager and program manager, so it follows both.
      lanvoTroWrapperImplProvider = DoubleCheck.provider(LanvoTroWrapperImpl_Factory.create(preferenceManagerImplProvider,
          applicationDataStoreImplProvider, provideCarShareApplicationProvider, programManagerProvider));
      // Takes the content store and wrapper from the lines above. Consumers receive the scoped
      // provider on the next line.
      qualtricsManagerImplProvider = QualtricsManagerImpl_Factory.create(deviceInfoProvider, countryContentStoreUtilImplProvider, lanvoTroWrapperImplProvider);
      qualtricsManagerProvider = DoubleCheck.provider(qualtricsManagerImplProvider);
      // This has the widest dependency list in the graph. It draws on the core buses, the network
      // API, analytics, reservations and the content providers assigned above in this method, so
      // it must come after all of them.
      accountManagerImplProvider = DoubleCheck.provider(AccountManagerImpl_Factory.create(accountDataStoreProvider, userAuthenticationEventBusProvider,
          accountTypeChangeEventBusProvider, userProfileEventBusProvider, programSelectionBusProvider, networkErrorBusProvider,
          provideCarShareApplicationProvider, eHAnalyticsImplProvider, carShareApiImplProvider, appSessionImpProvider, programManagerProvider,
          provideCookieManagerProvider, bindLanguageManagerProvider, countryContentStoreUtilImplProvider, provideMainHandlerProvider,
          reservationManagerImplProvider, aemContentManagerProvider, deferredRetryApiCallDataStoreProvider,
          maintenanceReservationDataStoreImplProvider, qualtricsManagerProvider));
      renewalDataStoreProvider = DoubleCheck.provider(RenewalDataStore_Factory.create(provideCarShareApplicationProvider, provideGsonProvider));
      // The handlers that use accountManagerImplProvider are assigned after it. Each is scoped, so
      // createCirDepFix always receives the same handler objects.
      jailedHandlerProvider = DoubleCheck.provider(JailedHandler_Factory.create(provideCarShareApplicationProvider, accountManagerImplProvider,
          networkErrorBusProvider, renewalDataStoreProvider, appSessionImpProvider, programManagerProvider, countryContentStoreUtilImplProvider));
      authenticationFailedHandlerProvider = DoubleCheck.provider(AuthenticationFailedHandler_Factory.create(accountManagerImplProvider, networkErrorBusProvider,
          carShareApmProvider));
      remoteServiceInaccessibleHandlerProvider = DoubleCheck.provider(RemoteServiceInaccessibleHandler_Factory.create(provideCarShareApplicationProvider));
      remoteServiceMaintenanceHandlerProvider = DoubleCheck.provider(RemoteServiceMaintenanceHandler_Factory.create());
      // Must follow accountManagerImplProvider, and it must also precede
      // networkErrorNavigatorProvider, which depends on it.
      navigationMediatorProvider = DoubleCheck.provider(NavigationMediator_Factory.create(provideCarShareApplicationProvider, programManagerProvider,
          accountManagerImplProvider, bindLanguageManagerProvider, accountDataStoreProvider));
      networkErrorNavigatorProvider = DoubleCheck.provider(NetworkErrorNavigator_Factory.create(provideCarShareApplicationProvider, programManagerProvider,
          navigationMediatorProvider, countryContentStoreUtilImplProvider));
      // Uses urlStoreUtilImplProvider from the core step and formatUtilsProvider from the network
      // step.
      termsOfUseUtilProvider = DoubleCheck.provider(TermsOfUseUtil_Factory.create(urlStoreUtilImplProvider, programManagerProvider, formatUtilsProvider,
          countryContentStoreUtilImplProvider));
      driverMessageManagerProvider = DoubleCheck.provider(DriverMessageManager_Factory.create(accountDataStoreProvider, accountTypeChangeEventBusProvider,
          userAuthenticationEventBusProvider, carShareApiImplProvider));
      // Unscoped, so each geocode search provider built from it gets its own recording instance.
      // Only the geocode provider itself is scoped.
      googlePlacesSdkSearchProviderRecordingProvider = GooglePlacesSdkSearchProviderRecording_Factory.create(genericRequestRecordFunctionProvider);
      geocodeSearchProviderImplProvider = DoubleCheck.provider(GeocodeSearchProviderImpl_Factory.create(provideCarShareApplicationProvider,
          googlePlacesSdkSearchProviderRecordingProvider));
    }
  }
}
