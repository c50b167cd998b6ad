package com.melsatro.csma.injection;
import com.melsatro.csma.ActivityTripDelayTimerImpl_Factory;
import com.melsatro.csma.AppActivityData;
import com.melsatro.csma.BaseActivity;
import com.melsatro.csma.BaseActivity_MembersInjector;
import com.melsatro.csma.SplashActivity;
import com.melsatro.csma.aaa_needs_organized.model.AppSession;
import com.melsatro.csma.aaa_needs_organized.model.manager.AccountManager;
import com.melsatro.csma.aaa_needs_organized.model.manager.AppRatingTrackerImpl_Factory;
import com.melsatro.csma.aaa_needs_organized.model.manager.DeepLinkData_Factory;
import com.melsatro.csma.aaa_needs_organized.model.manager.FeatureManager_Factory;
import com.melsatro.csma.aaa_needs_organized.model.manager.NetworkErrorHandlerImpl;
import com.melsatro.csma.aaa_needs_organized.model.manager.PhotoManager_Factory;
import com.melsatro.csma.aaa_needs_organized.model.manager.PlaceMarkManager;
import com.melsatro.csma.aaa_needs_organized.model.manager.PreferenceManager;
import com.melsatro.csma.aaa_needs_organized.model.manager.ProgramManager;
import com.melsatro.csma.aaa_needs_organized.persistence.AccountDataStore;
import com.melsatro.csma.aaa_needs_organized.persistence.FeatureDataStoreImpl_Factory;
import com.melsatro.csma.aaa_needs_organized.persistence.SchemaDataStoreImpl_Factory;
import com.melsatro.csma.analytics.EHAnalytics;
import com.melsatro.csma.analytics.quantummetrics.LanvoTroWrapper;
import com.melsatro.csma.app_permissions.AppSettingsDialog;
import com.melsatro.csma.app_permissions.AppSettingsDialog_MembersInjector;
import com.melsatro.csma.app_widget.WidgetManager_Factory;
import com.melsatro.csma.home.AboutThisAppFragment;
import com.melsatro.csma.home.AboutThisAppFragment_MembersInjector;
import com.melsatro.csma.login.LoginActivity;
import com.melsatro.csma.login.LoginActivity_MembersInjector;
import com.melsatro.csma.login.LoginFragment;
import com.melsatro.csma.login.LoginFragment_MembersInjector;
import com.melsatro.csma.login.OnboardingPromptJustificationActivity;
import com.melsatro.csma.login.biometric.BiometricHelper;
import com.melsatro.csma.login.biometric.BiometricHelperImpl_Factory;
import com.melsatro.csma.login.fingerprint.BiometricValidator_Factory;
import com.melsatro.csma.login.fingerprint.CsmaBiometricMonitor;
import com.melsatro.csma.maintenance_dialog.MaintenanceDialog;
import com.melsatro.csma.navigation.NavigationMediator;
import com.melsatro.csma.profile.allavailbelocation.AllAvailableLocationActivity;
import com.melsatro.csma.profile.allavailbelocation.AllAvailableLocationActivity_MembersInjector;
import com.melsatro.csma.profile.driverslicenserenewal.DLStaticStatusPendingReviewFragment;
import com.melsatro.csma.profile.driverslicenserenewal.renewal.RenewalManager;
import com.melsatro.csma.profile.driverslicenserenewal.renewal.RenewalManager_Factory;
import com.melsatro.csma.profile.jailed_user.JailedUserFragment;
import com.melsatro.csma.profile.jailed_user.JailedUserFragment_MembersInjector;
import com.melsatro.csma.reservation.location_search.LocationSearchActivity;
import com.melsatro.csma.reservation.location_search.LocationSearchActivity_MembersInjector;
import com.melsatro.csma.reservation.location_search.LocationSearchAdapter;
import com.melsatro.csma.reservation.location_search.LocationSearchAdapter_MembersInjector;
import com.melsatro.csma.reservation.location_search.search_provider.GeocodeSearchProvider;
import com.melsatro.csma.reservation.lock.UnableToConnectActivity;
import com.melsatro.csma.reservation.maintenance.MaintenancePermissionJustificationActivity;
import com.melsatro.csma.reservation.my_reservation.deferred_api.DeferredRetryApiCall;
import com.melsatro.csma.reservation.my_reservation.deferred_api.DeferredRetryApiCallImpl_Factory;
import com.melsatro.csma.reservation.my_reservation.deferred_api.SoftStatusTimerImpl_Factory;
import com.melsatro.csma.reservation.review.ReservationReviewActivity;
import com.melsatro.csma.reservation.unlock.CloudboxxDriverContainer_Factory;
import com.melsatro.csma.services.carshare.CarShareApi;
import com.melsatro.csma.settings.EcsPreferenceFragment;
import com.melsatro.csma.utils.DeviceInfo;
import com.melsatro.csma.utils.FormatUtils;
import com.melsatro.csma.utils.LanguageManager;
import com.melsatro.csma.utils.aem_content.AemContentManager;
import com.melsatro.csma.utils.autolinking.AutoLinkerImpl_Factory;
import com.melsatro.csma.utils.autolinking.internal.CommonLinkFinderImpl_Factory;
import com.melsatro.csma.utils.countrystoreutil.CountryContentStoreUtil;
import com.melsatro.csma.utils.fuelreceiptreasonsstoreutil.FuelReceiptReasonsStoreUtilImpl_Factory;
import com.melsatro.csma.utils.localizers.BranchHoursLocalizer;
import com.melsatro.csma.utils.localizers.BranchHoursLocalizerImpl_Factory;
import com.melsatro.csma.utils.localizers.DateTimeLocalizer;
import com.melsatro.csma.utils.localizers.DateTimeLocalizerImpl_Factory;
import com.melsatro.csma.utils.location_provider.LocationTaskFragment;
import com.melsatro.csma.utils.location_provider.LocationTaskFragment_MembersInjector;
import com.melsatro.csma.utils.urlstoreutil.UrlStoreUtil;
import com.melsatro.csma.utils.vehiclestackfilterstoreutil.VehicleStackFiltersStoreUtilImpl_Factory;

import dagger.internal.DaggerGenerated;
import dagger.internal.DoubleCheck;
import dagger.internal.Provider;

@DaggerGenerated
public abstract class DaggerAppComponent {

  /**
   * Holds the application-wide object graph. Each provider field is assigned once during the
   * initialize steps and read by the inject methods afterwards, so no inject method may run before
   * initialization has finished.
   */
  public static final class AppComponentImpl implements AppComponent {
    public Provider accountDataStoreProvider;
    public Provider renewalManagerProvider;
    public Provider biometricHelperProvider;
    public Provider biometricValidatorProvider;
    public Provider dateTimeLocalizerImplProvider;
    public Provider dateTimeLocalizerProvider;
    public Provider branchHoursLocalizerImplProvider;
    public Provider branchHoursLocalizerProvider;
    public Provider fuelReceiptReasonsStoreUtilImplProvider;
    public Provider networkErrorHandlerProvider;
    public Provider fuelReceiptReasonsStoreUtilProvider;
    public Provider deferredRetryApiCallImplProvider;
    public Provider ehAnalyticsProvider;
    public Provider deferredRetryApiCallProvider;
    public Provider photoManagerProvider;
    public Provider vehicleStackFiltersStoreUtilImplProvider;
    public Provider formatUtilsProvider;
    public Provider vehicleStackFiltersStoreUtilProvider;
    public Provider carShareApiProvider;
    public Provider commonLinkFinderProvider;
    public Provider autoLinkerProvider;
    public Provider featureDataStoreProvider;
    public Provider deepLinkContextProvider;
    public Provider featureManagerProvider;
    public Provider appRatingTrackerProvider;
    public Provider placeMarkManagerProvider;
    public Provider widgetManagerProvider;
    public Provider softStatusTimerImplProvider;
    public Provider remoteConfigProvider;
    public Provider softStatusTimerProvider;
    public Provider cloudboxxDriverContainerProvider;
    public Provider appSessionProvider;
    public Provider activityTripDelayTimerImplProvider;
    public Provider programManagerProvider;
    public Provider activityTripDelayTimerProvider;
    public Provider schemaDataStoreImplProvider;
    public Provider countryContentStoreUtilImplProvider;
    public Provider schemaDataStoreProvider;
    public Provider countryContentStoreUtilProvider;
    public Provider contextProvider;
    public Provider aemContentManagerImplProvider;
    public Provider sharedPreferencesProvider;
    public Provider aemContentManagerProvider;
    public Provider applicationProvider;
    public Provider deferredRetryApiCallDataStoreImplProvider;
    public Provider resourcesProvider;
    public Provider deferredRetryApiCallDataStoreProvider;
    public Provider eventBusProvider;
    public Provider applicationDataStoreProvider;
    public Provider preferenceManagerProvider;
    public Provider handlerProvider;
    public Provider lanvoTroWrapperProvider;
    public Provider applicationClockProvider;
    public Provider accountManagerProvider;
    public Provider gsonProvider;
    public Provider renewalDataStoreProvider;
    public Provider urlStoreUtilProvider;
    public Provider navigationMediatorProvider;
    public Provider deviceInfoProvider;
    public Provider languageManagerProvider;
    public Provider geocodeSearchProvider;
    public Provider appActivityDataProvider;
    public Provider deepLinkDataProvider;
    /**
     * The component passes a reference to itself under this name, so code holding it always
     * reaches this same instance and its cached providers.
     */
    public final AppComponentImpl appComponentImpl = this;
    public final CarShareApplicationModule carShareApplicationModule;

    /**
     * Fills every injected member of the fragment and returns the same object. Each get() on a
     * DoubleCheck-wrapped provider returns the component's cached instance. The location provider
     * factory comes from a method call instead of a provider field.
     */
    public final JailedUserFragment injectJailedUserFragment(JailedUserFragment fragment) {
      JailedUserFragment_MembersInjector.injectRenewalManager(fragment, (RenewalManager) renewalManagerProvider.get());
      JailedUserFragment_MembersInjector.injectAppSession(fragment, (AppSession) appSessionProvider.get());
      JailedUserFragment_MembersInjector.injectCarShareApi(fragment, (CarShareApi) carShareApiProvider.get());
      JailedUserFragment_MembersInjector.injectNavigationMediator(fragment, (NavigationMediator) navigationMediatorProvider.get());
      JailedUserFragment_MembersInjector.injectProgramManager(fragment, (ProgramManager) programManagerProvider.get());
      JailedUserFragment_MembersInjector.injectAccountDataStore(fragment, (AccountDataStore) accountDataStoreProvider.get());
      JailedUserFragment_MembersInjector.injectAccountManager(fragment, (AccountManager) accountManagerProvider.get());
      JailedUserFragment_MembersInjector.injectEhAnalytics(fragment, (EHAnalytics) ehAnalyticsProvider.get());
      JailedUserFragment_MembersInjector.injectLocationProviderFactory(fragment, locationProviderFactory());
      JailedUserFragment_MembersInjector.injectFormatUtils(fragment, (FormatUtils) formatUtilsProvider.get());
      JailedUserFragment_MembersInjector.injectCountryContentStoreUtil(fragment, (CountryContentStoreUtil) countryContentStoreUtilProvider.get());
      return fragment;
    }

    /**
     * Delegates to the matching inject method, which fills the fields and returns the same
     * instance it was given.
     */
    @Override
    public DLStaticStatusPendingReviewFragment inject(DLStaticStatusPendingReviewFragment fragment) {
      return injectDLStaticStatusPendingReviewFragment(fragment);
    }

    @Override
    public MaintenancePermissionJustificationActivity inject(MaintenancePermissionJustificationActivity activity) {
      return injectMaintenancePermissionJustificationActivity(activity);
    }

    // Sets up the scoped providers for deep links, renewal, biometrics, localizers, stores and timers.
    public final void initializeFeatureProviders(CarShareApplicationModule module, GsonModule module1, ServiceModule module2) {
      // DoubleCheck.provider makes this a scoped binding: the first get() builds the instance and
      // every later get() on this component returns that same cached instance.
      deepLinkDataProvider = DoubleCheck.provider(DeepLinkData_Factory.create(deepLinkContextProvider, accountManagerProvider, eventBusProvider));
      renewalManagerProvider = DoubleCheck.provider(RenewalManager_Factory.create(carShareApiProvider, renewalDataStoreProvider, ehAnalyticsProvider, navigationMediatorProvider, applicationDataStoreProvider, accountManagerProvider, formatUtilsProvider));
      // The helper provider is assigned before the validator factory so that the validator is
      // built against the same cached helper that activities receive through
      // biometricHelperProvider.
      Provider provider = biometricHelperProvider = DoubleCheck.provider(BiometricHelperImpl_Factory.create(aemContentManagerProvider, contextProvider));
      // The validator is handed the helper through the local variable, which refers to the same
      // provider object as biometricHelperProvider, so both resolve to one instance.
      biometricValidatorProvider = DoubleCheck.provider(BiometricValidator_Factory.create(contextProvider, accountManagerProvider, preferenceManagerProvider, provider, navigationMediatorProvider, ehAnalyticsProvider, countryContentStoreUtilProvider, appActivityDataProvider));
      // Both fields are kept. The Impl field is the unscoped factory that creates a new localizer
      // on every get(), and the outer field is its cached wrapper. Consumers such as
      // AboutThisAppFragment read the cached one.
      Provider provider1 = dateTimeLocalizerProvider = DoubleCheck.provider(dateTimeLocalizerImplProvider = DateTimeLocalizerImpl_Factory.create(contextProvider));
      // The branch-hours localizer depends on the cached date-time localizer assigned on the line
      // above, so these two lines must stay in this order.
      branchHoursLocalizerProvider = DoubleCheck.provider(branchHoursLocalizerImplProvider = BranchHoursLocalizerImpl_Factory.create(contextProvider, provider1, formatUtilsProvider));
      fuelReceiptReasonsStoreUtilProvider = DoubleCheck.provider(fuelReceiptReasonsStoreUtilImplProvider = FuelReceiptReasonsStoreUtilImpl_Factory.create(languageManagerProvider, accountManagerProvider, gsonProvider, contextProvider, sharedPreferencesProvider));
      // This must be assigned before softStatusTimerProvider below, because the timer factory
      // captures it.
      deferredRetryApiCallProvider = DoubleCheck.provider(deferredRetryApiCallImplProvider = DeferredRetryApiCallImpl_Factory.create(carShareApiProvider, gsonProvider, deferredRetryApiCallDataStoreProvider));
      photoManagerProvider = DoubleCheck.provider(PhotoManager_Factory.create());
      vehicleStackFiltersStoreUtilProvider = DoubleCheck.provider(vehicleStackFiltersStoreUtilImplProvider = VehicleStackFiltersStoreUtilImpl_Factory.create(carShareApiProvider));
      // The link finder is created inline so that its cached provider exists before the
      // auto-linker factory captures it, and it is stored in commonLinkFinderProvider at the same
      // time.
      autoLinkerProvider = DoubleCheck.provider(AutoLinkerImpl_Factory.create(commonLinkFinderProvider = DoubleCheck.provider(CommonLinkFinderImpl_Factory.create()), contextProvider, languageManagerProvider, ehAnalyticsProvider));
      // The feature data store is wrapped and assigned inline before FeatureManager_Factory
      // captures it. The resulting manager provider is kept in a local variable because
      // appRatingTrackerProvider needs it next.
      Provider provider2 = featureManagerProvider = DoubleCheck.provider(FeatureManager_Factory.create(featureDataStoreProvider = DoubleCheck.provider(FeatureDataStoreImpl_Factory.create(contextProvider,
          sharedPreferencesProvider)), applicationDataStoreProvider, remoteConfigProvider, carShareApiProvider));
      // The rating tracker shares the single cached FeatureManager through the provider assigned
      // on the line above.
      appRatingTrackerProvider = DoubleCheck.provider(AppRatingTrackerImpl_Factory.create(applicationClockProvider, provider2, eventBusProvider));
      widgetManagerProvider = DoubleCheck.provider(WidgetManager_Factory.create(contextProvider, applicationDataStoreProvider));
      // The timer is built on the cached deferred retry call, so the timer and LoginFragment use
      // the same DeferredRetryApiCall instance.
      softStatusTimerProvider = DoubleCheck.provider(softStatusTimerImplProvider = SoftStatusTimerImpl_Factory.create(deferredRetryApiCallProvider, contextProvider));
      Provider provider3 = cloudboxxDriverContainerProvider = DoubleCheck.provider(CloudboxxDriverContainer_Factory.create());
      // Only the unscoped factory is stored here. initializeStoreProviders wraps it in DoubleCheck
      // afterwards, so that method must run after this one or it wraps a null field.
      activityTripDelayTimerImplProvider = ActivityTripDelayTimerImpl_Factory.create(contextProvider, provider3, applicationClockProvider, handlerProvider, ehAnalyticsProvider);
    }

    /**
     * BaseActivity members are injected first and the subclass members after them, so a subclass
     * setter that writes the same field as a base setter wins.
     */
    public final LocationSearchActivity injectLocationSearchActivity(LocationSearchActivity activity) {
      BaseActivity_MembersInjector.injectEhAnalytics(activity, (EHAnalytics) ehAnalyticsProvider.get());
      BaseActivity_MembersInjector.injectRenewalManager(activity, (RenewalManager) renewalManagerProvider.get());
      BaseActivity_MembersInjector.injectNavigationMediator(activity, (NavigationMediator) navigationMediatorProvider.get());
      BaseActivity_MembersInjector.injectAppSession(activity, (AppSession) appSessionProvider.get());
      BaseActivity_MembersInjector.injectAccountManager(activity, (AccountManager) accountManagerProvider.get());
      BaseActivity_MembersInjector.injectNetworkErrorHandler(activity, (NetworkErrorHandlerImpl) networkErrorHandlerProvider.get());
      BaseActivity_MembersInjector.injectCsmaBiometricMonitor(activity, (CsmaBiometricMonitor) biometricValidatorProvider.get());
      BaseActivity_MembersInjector.injectBiometricHelper(activity, (BiometricHelper) biometricHelperProvider.get());
      BaseActivity_MembersInjector.injectCountryContentStoreUtil(activity, (CountryContentStoreUtil) countryContentStoreUtilProvider.get());
      BaseActivity_MembersInjector.injectLanguageManager(activity, (LanguageManager) languageManagerProvider.get());
      // The application value comes straight from the module method on each call, not from a
      // provider field.
      BaseActivity_MembersInjector.injectCarShareApplication(activity, CarShareApplicationModule_ProvideCarShareApplicationFactory.provideCarShareApplication(carShareApplicationModule));
      BaseActivity_MembersInjector.injectLanvoTroWrapper(activity, (LanvoTroWrapper) lanvoTroWrapperProvider.get());
      BaseActivity_MembersInjector.injectAppActivityData(activity, (AppActivityData) appActivityDataProvider.get());
      LocationSearchActivity_MembersInjector.injectEhAnalytics(activity, (EHAnalytics) ehAnalyticsProvider.get());
      LocationSearchActivity_MembersInjector.injectGeocodeSearchProvider(activity, (GeocodeSearchProvider) geocodeSearchProvider.get());
      LocationSearchActivity_MembersInjector.injectPlaceMarkManager(activity, (PlaceMarkManager) placeMarkManagerProvider.get());
      // carShareApm() is called on each injection instead of being read from a provider field.
      LocationSearchActivity_MembersInjector.injectCarShareApm(activity, carShareApm());
      return activity;
    }

    @Override
    public BaseActivity inject(BaseActivity activity) {
      return injectBaseActivity(activity);
    }

    @Override
    public JailedUserFragment inject(JailedUserFragment fragment) {
      return injectJailedUserFragment(fragment);
    }

    // Sets up the remaining scoped providers for the trip delay timer and the schema store.
    public final void initializeStoreProviders(CarShareApplicationModule module, GsonModule module1, ServiceModule module2) {
      // Wrapping the stored factory makes the trip delay timer a single cached instance per
      // component.
      activityTripDelayTimerProvider = DoubleCheck.provider(activityTripDelayTimerImplProvider);
      schemaDataStoreProvider = DoubleCheck.provider(schemaDataStoreImplProvider = SchemaDataStoreImpl_Factory.create(contextProvider));
    }

    /**
     * The adapter gets only analytics and the geocode search provider, so both of those providers
     * must be initialized before any adapter is bound.
     */
    public final LocationSearchAdapter injectLocationSearchAdapter(LocationSearchAdapter adapter) {
      LocationSearchAdapter_MembersInjector.injectEhAnalytics(adapter, (EHAnalytics) ehAnalyticsProvider.get());
      LocationSearchAdapter_MembersInjector.injectGeocodeSearchProvider(adapter, (GeocodeSearchProvider) geocodeSearchProvider.get());
      return adapter;
    }

    @Override
    public MaintenanceDialog inject(MaintenanceDialog dialog) {
      return injectMaintenanceDialog(dialog);
    }

    @Override
    public AppSettingsDialog inject(AppSettingsDialog dialog) {
      return injectAppSettingsDialog(dialog);
    }

    /**
     * The date-time localizer injected here is the cached wrapper, so this fragment shares its
     * instance with AllAvailableLocationActivity.
     */
    public final AboutThisAppFragment injectAboutThisAppFragment(AboutThisAppFragment fragment) {
      AboutThisAppFragment_MembersInjector.injectEhAnalytics(fragment, (EHAnalytics) ehAnalyticsProvider.get());
      AboutThisAppFragment_MembersInjector.injectDateTimeLocalizer(fragment, (DateTimeLocalizer) dateTimeLocalizerProvider.get());
      AboutThisAppFragment_MembersInjector.injectCountryContentStoreUtil(fragment, (CountryContentStoreUtil) countryContentStoreUtilProvider.get());
      AboutThisAppFragment_MembersInjector.injectUrlStoreUtil(fragment, (UrlStoreUtil) urlStoreUtilProvider.get());
      AboutThisAppFragment_MembersInjector.injectProgramManager(fragment, (ProgramManager) programManagerProvider.get());
      AboutThisAppFragment_MembersInjector.injectNavigationMediator(fragment, (NavigationMediator) navigationMediatorProvider.get());
      AboutThisAppFragment_MembersInjector.injectAccountManager(fragment, (AccountManager) accountManagerProvider.get());
      AboutThisAppFragment_MembersInjector.injectAemContentManager(fragment, (AemContentManager) aemContentManagerProvider.get());
      AboutThisAppFragment_MembersInjector.injectCarShareApi(fragment, (CarShareApi) carShareApiProvider.get());
      AboutThisAppFragment_MembersInjector.injectLanguageManager(fragment, (LanguageManager) languageManagerProvider.get());
      AboutThisAppFragment_MembersInjector.injectAccountDataStore(fragment, (AccountDataStore) accountDataStoreProvider.get());
      return fragment;
    }

    public final LocationTaskFragment injectLocationTaskFragment(LocationTaskFragment fragment) {
      LocationTaskFragment_MembersInjector.injectEhAnalytics(fragment, (EHAnalytics) ehAnalyticsProvider.get());
      return fragment;
    }

    @Override
    public UnableToConnectActivity inject(UnableToConnectActivity activity) {
      return injectUnableToConnectActivity(activity);
    }

    @Override
    public OnboardingPromptJustificationActivity inject(OnboardingPromptJustificationActivity activity) {
      return injectOnboardingPromptJustificationActivity(activity);
    }

    /**
     * This follows the same base-then-subclass order as the other activities. Analytics and the
     * account manager are injected twice, once through each injector.
     */
    public final AllAvailableLocationActivity injectAllAvailableLocationActivity(AllAvailableLocationActivity activity) {
      BaseActivity_MembersInjector.injectEhAnalytics(activity, (EHAnalytics) ehAnalyticsProvider.get());
      BaseActivity_MembersInjector.injectRenewalManager(activity, (RenewalManager) renewalManagerProvider.get());
      BaseActivity_MembersInjector.injectNavigationMediator(activity, (NavigationMediator) navigationMediatorProvider.get());
      BaseActivity_MembersInjector.injectAppSession(activity, (AppSession) appSessionProvider.get());
      BaseActivity_MembersInjector.injectAccountManager(activity, (AccountManager) accountManagerProvider.get());
      BaseActivity_MembersInjector.injectNetworkErrorHandler(activity, (NetworkErrorHandlerImpl) networkErrorHandlerProvider.get());
      BaseActivity_MembersInjector.injectCsmaBiometricMonitor(activity, (CsmaBiometricMonitor) biometricValidatorProvider.get());
      BaseActivity_MembersInjector.injectBiometricHelper(activity, (BiometricHelper) biometricHelperProvider.get());
      BaseActivity_MembersInjector.injectCountryContentStoreUtil(activity, (CountryContentStoreUtil) countryContentStoreUtilProvider.get());
      BaseActivity_MembersInjector.injectLanguageManager(activity, (LanguageManager) languageManagerProvider.get());
      BaseActivity_MembersInjector.injectCarShareApplication(activity, CarShareApplicationModule_ProvideCarShareApplicationFactory.provideCarShareApplication(carShareApplicationModule));
      BaseActivity_MembersInjector.injectLanvoTroWrapper(activity, (LanvoTroWrapper) lanvoTroWrapperProvider.get());
      BaseActivity_MembersInjector.injectAppActivityData(activity, (AppActivityData) appActivityDataProvider.get());
      AllAvailableLocationActivity_MembersInjector.injectAccountManager(activity, (AccountManager) accountManagerProvider.get());
      AllAvailableLocationActivity_MembersInjector.injectCarShareApi(activity, (CarShareApi) carShareApiProvider.get());
      AllAvailableLocationActivity_MembersInjector.injectProgramManager(activity, (ProgramManager) programManagerProvider.get());
      AllAvailableLocationActivity_MembersInjector.injectLocationProviderFactory(activity, locationProviderFactory());
      AllAvailableLocationActivity_MembersInjector.injectFormatUtils(activity, (FormatUtils) formatUtilsProvider.get());
      AllAvailableLocationActivity_MembersInjector.injectDateTimeLocalizer(activity, (DateTimeLocalizer) dateTimeLocalizerProvider.get());
      // The branch-hours localizer is the cached instance that was built on the cached date-time
      // localizer injected on the line above, so both refer to one DateTimeLocalizer.
      AllAvailableLocationActivity_MembersInjector.injectBranchHoursLocalizer(activity, (BranchHoursLocalizer) branchHoursLocalizerProvider.get());
      AllAvailableLocationActivity_MembersInjector.injectEhAnalytics(activity, (EHAnalytics) ehAnalyticsProvider.get());
      return activity;
    }

    /**
     * The application, analytics, navigation mediator and account manager are injected again
     * through the LoginActivity injector after the base injector has already set them.
     */
    public final LoginActivity injectLoginActivity(LoginActivity activity) {
      BaseActivity_MembersInjector.injectEhAnalytics(activity, (EHAnalytics) ehAnalyticsProvider.get());
      BaseActivity_MembersInjector.injectRenewalManager(activity, (RenewalManager) renewalManagerProvider.get());
      BaseActivity_MembersInjector.injectNavigationMediator(activity, (NavigationMediator) navigationMediatorProvider.get());
      BaseActivity_MembersInjector.injectAppSession(activity, (AppSession) appSessionProvider.get());
      BaseActivity_MembersInjector.injectAccountManager(activity, (AccountManager) accountManagerProvider.get());
      BaseActivity_MembersInjector.injectNetworkErrorHandler(activity, (NetworkErrorHandlerImpl) networkErrorHandlerProvider.get());
      BaseActivity_MembersInjector.injectCsmaBiometricMonitor(activity, (CsmaBiometricMonitor) biometricValidatorProvider.get());
      BaseActivity_MembersInjector.injectBiometricHelper(activity, (BiometricHelper) biometricHelperProvider.get());
      BaseActivity_MembersInjector.injectCountryContentStoreUtil(activity, (CountryContentStoreUtil) countryContentStoreUtilProvider.get());
      BaseActivity_MembersInjector.injectLanguageManager(activity, (LanguageManager) languageManagerProvider.get());
      BaseActivity_MembersInjector.injectCarShareApplication(activity, CarShareApplicationModule_ProvideCarShareApplicationFactory.provideCarShareApplication(carShareApplicationModule));
      BaseActivity_MembersInjector.injectLanvoTroWrapper(activity, (LanvoTroWrapper) lanvoTroWrapperProvider.get());
      BaseActivity_MembersInjector.injectAppActivityData(activity, (AppActivityData) appActivityDataProvider.get());
      LoginActivity_MembersInjector.injectCarShareApplication(activity, CarShareApplicationModule_ProvideCarShareApplicationFactory.provideCarShareApplication(carShareApplicationModule));
      LoginActivity_MembersInjector.injectProgramManager(activity, (ProgramManager) programManagerProvider.get());
      LoginActivity_MembersInjector.injectEhAnalytics(activity, (EHAnalytics) ehAnalyticsProvider.get());
      LoginActivity_MembersInjector.injectNavigationMediator(activity, (NavigationMediator) navigationMediatorProvider.get());
      LoginActivity_MembersInjector.injectAccountManager(activity, (AccountManager) accountManagerProvider.get());
      LoginActivity_MembersInjector.injectCarShareApi(activity, (CarShareApi) carShareApiProvider.get());
      LoginActivity_MembersInjector.injectAccountDataStore(activity, (AccountDataStore) accountDataStoreProvider.get());
      return activity;
    }

    @Override
    public EcsPreferenceFragment inject(EcsPreferenceFragment fragment) {
      return injectEcsPreferenceFragment(fragment);
    }

    @Override
    public SplashActivity inject(SplashActivity activity) {
      return injectSplashActivity(activity);
    }

    public final AppSettingsDialog injectAppSettingsDialog(AppSettingsDialog dialog) {
      AppSettingsDialog_MembersInjector.injectEhAnalytics(dialog, (EHAnalytics) ehAnalyticsProvider.get());
      return dialog;
    }

    /**
     * This fragment receives both the biometric helper and the validator, whose provider was built
     * on that same cached helper.
     */
    public final LoginFragment injectLoginFragment(LoginFragment fragment) {
      LoginFragment_MembersInjector.injectCarShareApi(fragment, (CarShareApi) carShareApiProvider.get());
      LoginFragment_MembersInjector.injectNavigationMediator(fragment, (NavigationMediator) navigationMediatorProvider.get());
      LoginFragment_MembersInjector.injectAppSession(fragment, (AppSession) appSessionProvider.get());
      LoginFragment_MembersInjector.injectRenewalManager(fragment, (RenewalManager) renewalManagerProvider.get());
      LoginFragment_MembersInjector.injectAccountManager(fragment, (AccountManager) accountManagerProvider.get());
      LoginFragment_MembersInjector.injectProgramManager(fragment, (ProgramManager) programManagerProvider.get());
      LoginFragment_MembersInjector.injectEhAnalytics(fragment, (EHAnalytics) ehAnalyticsProvider.get());
      LoginFragment_MembersInjector.injectLanguageManager(fragment, (LanguageManager) languageManagerProvider.get());
      LoginFragment_MembersInjector.injectFormatUtils(fragment, (FormatUtils) formatUtilsProvider.get());
      LoginFragment_MembersInjector.injectCountryContentStoreUtil(fragment, (CountryContentStoreUtil) countryContentStoreUtilProvider.get());
      LoginFragment_MembersInjector.injectUrlStoreUtil(fragment, (UrlStoreUtil) urlStoreUtilProvider.get());
      LoginFragment_MembersInjector.injectLocationProviderFactory(fragment, locationProviderFactory());
      LoginFragment_MembersInjector.injectPreferenceManager(fragment, (PreferenceManager) preferenceManagerProvider.get());
      LoginFragment_MembersInjector.injectAccountDataStore(fragment, (AccountDataStore) accountDataStoreProvider.get());
      LoginFragment_MembersInjector.injectCarShareApplication(fragment, CarShareApplicationModule_ProvideCarShareApplicationFactory.provideCarShareApplication(carShareApplicationModule));
      LoginFragment_MembersInjector.injectAemContentManager(fragment, (AemContentManager) aemContentManagerProvider.get());
      LoginFragment_MembersInjector.injectBiometricHelper(fragment, (BiometricHelper) biometricHelperProvider.get());
      LoginFragment_MembersInjector.injectDeviceInfo(fragment, (DeviceInfo) deviceInfoProvider.get());
      // This is the same cached retry call that the soft status timer was built on.
      LoginFragment_MembersInjector.injectDeferredRetryApiCall(fragment, (DeferredRetryApiCall) deferredRetryApiCallProvider.get());
      LoginFragment_MembersInjector.injectCsmaBiometricMonitor(fragment, (CsmaBiometricMonitor) biometricValidatorProvider.get());
      LoginFragment_MembersInjector.injectCarShareApm(fragment, carShareApm());
      return fragment;
    }

    @Override
    public LocationSearchAdapter inject(LocationSearchAdapter adapter) {
      return injectLocationSearchAdapter(adapter);
    }

    @Override
    public ReservationReviewActivity inject(ReservationReviewActivity activity) {
      return injectReservationReviewActivity(activity);
    }
  }
}
