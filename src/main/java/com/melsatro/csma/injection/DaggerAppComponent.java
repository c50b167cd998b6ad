package com.melsatro.csma.injection;

import com.melsatro.csma.AppActivityData;
import com.melsatro.csma.BaseActivity_MembersInjector;
import com.melsatro.csma.aaa_needs_organized.model.AppSession;
import com.melsatro.csma.aaa_needs_organized.model.manager.AccountManager;
import com.melsatro.csma.aaa_needs_organized.model.manager.DeepLinkData;
import com.melsatro.csma.aaa_needs_organized.model.manager.NetworkErrorHandlerImpl;
import com.melsatro.csma.aaa_needs_organized.model.manager.ProgramManager;
import com.melsatro.csma.aaa_needs_organized.persistence.AccountDataStore;
import com.melsatro.csma.aaa_needs_organized.persistence.ApplicationDataStore;
import com.melsatro.csma.analytics.EHAnalytics;
import com.melsatro.csma.analytics.quantummetrics.LanvoTroWrapper;
import com.melsatro.csma.fuelreceipt.FuelReceiptsPhotoCaptureActivity;
import com.melsatro.csma.home.AboutThisAppFragment;
import com.melsatro.csma.home.report_accident.ReportAccidentFragment;
import com.melsatro.csma.home.report_accident.ReportAccidentFragment_MembersInjector;
import com.melsatro.csma.internal_browser.InternalBrowserFragment;
import com.melsatro.csma.login.biometric.BiometricHelper;
import com.melsatro.csma.login.fingerprint.CsmaBiometricMonitor;
import com.melsatro.csma.messages.MessagesFragment;
import com.melsatro.csma.navigation.NavigationMediator;
import com.melsatro.csma.photo_capture.CameraXCameraFragment;
import com.melsatro.csma.profile.driverslicenserenewal.DLRenewalConfirmationFragment;
import com.melsatro.csma.profile.driverslicenserenewal.DLRenewalVerifyInBranchFragment;
import com.melsatro.csma.profile.driverslicenserenewal.DLRenewalVerifyInBranchFragment_MembersInjector;
import com.melsatro.csma.profile.driverslicenserenewal.DLStaticStatusActivity;
import com.melsatro.csma.profile.driverslicenserenewal.DLStaticStatusActivity_MembersInjector;
import com.melsatro.csma.profile.driverslicenserenewal.DLStaticStatusApprovedFragment;
import com.melsatro.csma.profile.driverslicenserenewal.DLStaticStatusApprovedFragment_MembersInjector;
import com.melsatro.csma.profile.driverslicenserenewal.DLStaticStatusPendingForceInBranchFragment;
import com.melsatro.csma.profile.driverslicenserenewal.DLStaticStatusPendingForceInBranchFragment_MembersInjector;
import com.melsatro.csma.profile.driverslicenserenewal.DLStaticStatusPendingInBranchFragment;
import com.melsatro.csma.profile.driverslicenserenewal.DLStaticStatusPendingInBranchFragment_MembersInjector;
import com.melsatro.csma.profile.driverslicenserenewal.DLStaticStatusPendingResubmitFragment;
import com.melsatro.csma.profile.driverslicenserenewal.DLStaticStatusPendingResubmitFragment_MembersInjector;
import com.melsatro.csma.profile.driverslicenserenewal.renewal.RenewalManager;
import com.melsatro.csma.profile.jailed_user.JailedLoadingFragment;
import com.melsatro.csma.reservation.ReservationManager;
import com.melsatro.csma.reservation.date_time.custom_time_picker_dialog.TimePickerDialogViewModel;
import com.melsatro.csma.reservation.date_time.date_time_dialog.DateTimeDialog;
import com.melsatro.csma.reservation.details.ReservationDetailsActivity;
import com.melsatro.csma.reservation.details.ReservationDetailsActivity_MembersInjector;
import com.melsatro.csma.reservation.lock.PostTripRemindersActivity;
import com.melsatro.csma.reservation.maintenance.MaintenanceUnlockAndDriveVehicleUnlockedActivity;
import com.melsatro.csma.reservation.my_reservation.MyReservationsFragment;
import com.melsatro.csma.reservation.my_reservation.deferred_api.DeferredRetryApiCall;
import com.melsatro.csma.reservation.my_reservation.deferred_api.SoftStatusAlarmBroadcastReceiver;
import com.melsatro.csma.reservation.my_reservation.deferred_api.SoftStatusAlarmBroadcastReceiver_MembersInjector;
import com.melsatro.csma.reservation.my_reservation.deferred_api.SoftStatusTimer;
import com.melsatro.csma.reservation.review.ReservationReviewActivity;
import com.melsatro.csma.reservation.review.ReservationReviewActivity_MembersInjector;
import com.melsatro.csma.reservation.review_map_fragment.ReservationReviewMapFragment;
import com.melsatro.csma.reservation.review_map_fragment.ReservationReviewMapFragment_MembersInjector;
import com.melsatro.csma.services.carshare.CarShareApi;
import com.melsatro.csma.services.survey.QualtricsManager;
import com.melsatro.csma.settings.SettingsFragment;
import com.melsatro.csma.settings.SettingsFragment_MembersInjector;
import com.melsatro.csma.utils.CurrencyFormatter;
import com.melsatro.csma.utils.FormatUtils;
import com.melsatro.csma.utils.LanguageManager;
import com.melsatro.csma.utils.aem_content.AemContentManager;
import com.melsatro.csma.utils.countrystoreutil.CountryContentStoreUtil;
import com.melsatro.csma.utils.localizers.BranchHoursLocalizer;
import com.melsatro.csma.utils.localizers.DateTimeLocalizer;

import dagger.internal.DaggerGenerated;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

@DaggerGenerated
public abstract class DaggerAppComponent {
  /**
   * Entry point for assembling the graph; each call returns a new Builder, so separate builders
   * never share module instances.
   */
  public static Builder builder() {
    return new Builder();
  }

  /**
   * Collects the modules the component needs. Only CarShareApplicationModule must be supplied by
   * the caller; GsonModule and ServiceModule fall back to no-argument instances when left unset.
   */
  public static final class Builder {
    public CarShareApplicationModule carShareApplicationModule;

    public GsonModule gsonModule;

    public ServiceModule serviceModule;

    private Builder() {
    }

    /**
     * Fails before any provider is wired if setCarShareApplicationModule was never called, so a
     * missing application module shows up at build time rather than on a later injection. The gson
     * and service fields are public, so a caller may set them directly; only a null value triggers
     * the default.
     */
    public AppComponent build() {
      // Must stay ahead of the defaults below: the application module has no default, so nothing
      // can stand in for it.
      Preconditions.checkBuilderRequirement(carShareApplicationModule, CarShareApplicationModule.class);
      // Filled in on the builder itself, so a second build() on the same builder reuses this
      // GsonModule instead of creating another.
      if (gsonModule == null) {
        this.gsonModule = new GsonModule();
      }
      // Same reuse rule as the GsonModule default above.
      if (serviceModule == null) {
        this.serviceModule = new ServiceModule();
      }
      // The component takes the three modules as they stand after defaulting. None of them is null
      // at this point.
      return new AppComponentImpl(carShareApplicationModule, gsonModule, serviceModule);
    }

    /**
     * Rejects null right away through checkNotNull, so a null module fails here, not later inside
     * build().
     */
    public Builder setCarShareApplicationModule(CarShareApplicationModule carShareApplicationModule) {
      this.carShareApplicationModule = Preconditions.checkNotNull(carShareApplicationModule);
      return this;
    }
  }

  /**
   * Holds one Provider field per binding, each read by the inject methods through get(). Every
   * field is assigned by the initialize* calls in the constructor. An inject method therefore
   * works only on a fully constructed instance.
   */
  public static final class AppComponentImpl implements AppComponent {
    public Provider photoManager;

    public Provider breadcrumbCache;

    public Provider cookieManager;

    public Provider featureDataStoreImplProvider;

    public Provider urlFile;

    public Provider urlStoreCommonCriteriaFactory;

    public Provider urlStoreUtil;

    public Provider environmentUtilsFactory;

    public Provider environmentUtils;

    public Provider countryFile;

    public Provider applicationDataStore;

    public Provider deviceInfoFactory;

    public Provider deviceInfo;

    public Provider languageManagerPersistedDataFactory;

    public Provider languageManagerPersistedData;

    public Provider carShareRequestInterceptor;

    public Provider invalidApiKeyHandlerImplProvider;

    public Provider invalidApiKeyHandler;

    public Provider activityTripDelayTimerImplProvider;

    public Provider activityTripDelayTimerProvider;

    public Provider networkErrorBus;

    public Provider authenticationFailedHandlerImplProvider;

    public Provider languageManager;

    public Provider appActivityData;

    public Provider accountDataStore;

    public Provider authenticationFailedHandler;

    public Provider maintenanceHandlerImplProvider;

    public Provider remoteServiceInaccessibleHandler;

    public Provider remoteServiceMaintenanceHandler;

    public Provider jailedHandlerImplProvider;

    public Provider jailedHandler;

    public Provider navigationHelperImplProvider;

    public Provider networkErrorHandler;

    public Provider currencyFormatter;

    public Provider analytics;

    public Provider navigationHelperProvider;

    public Provider provideLoggingInterceptor;

    public Provider formatUtils;

    public Provider carShareApi;

    public Provider carShareShellInterceptor;

    public Provider cookieManagerFactory;

    public Provider reservationManager;

    public Provider okHttpClient;

    public Provider firebaseHolderProvider;

    public Provider commonSearchApiFactoryProvider;

    public Provider geocodeSearchProviderProvider;

    public Provider fuelReceiptReasonsStoreUtilImplProvider;

    public Provider appSession;

    public Provider programManager;

    public Provider fuelReceiptReasonsStoreUtilProvider;

    public Provider gsonConverterFactory;

    public Provider countryContentStoreUtil;

    public Provider formatUtilsFactory;

    public Provider aemContentManager;

    public Provider dateTimeLocalizerImplProvider;

    public Provider branchHoursLocalizerImplProvider;

    public Provider cloudboxxTokenTimerFactory;

    public Provider cloudboxxTokenTimer;

    public Provider cloudboxxDriverContainer;

    public Provider mainHandler;

    public Provider lanvoTroWrapper;

    public Provider genericRequestRecordFunction;

    public Provider qualtricsManager;

    public Provider accountManager;

    public Provider carShareRetrofit;

    public Provider carShareRetrofitApi;

    public Provider biometricMonitorImplProvider;

    public Provider programProvider;

    public Provider biometricHelperImplProvider;

    public Provider navigationMediator;

    public Provider googlePlacesSdkSearchProviderFactoryProvider;

    public Provider dataRecordingInterceptor;

    public Provider lanvoTroInterceptor;

    public Provider qualtricsManagerFactoryProvider;

    public Provider schemaDataStoreProvider;

    public Provider deepLinkData;

    public Provider renewalManager;

    public Provider biometricHelper;

    public Provider biometricMonitor;

    public Provider maintenanceReservationDataStore;

    public Provider dateTimeLocalizer;

    public Provider featureManagerImplProvider;

    public Provider branchHoursLocalizer;

    public Provider featureManager;

    public Provider preferenceDataStore;

    public Provider accountTypeChangeEventBus;

    public Provider deferredRetryApiCall;

    public Provider userProfileEventBus;

    public Provider preferenceManager;

    public Provider newReservationProvider;

    public Provider deferredRetryApiCallDataStoreFactory;

    public Provider deferredRetryApiCallDataStore;

    public Provider commonLinkFinderImplProvider;

    public Provider autoLinkerProvider;

    public Provider deferredRetryApiCallImplProvider;

    public Provider termsOfUseUtil;

    public Provider placeMarkManager;

    public Provider softStatusTimer;

    public Provider errorWrapperConverter;

    public Provider driverMessageManager;

    public Provider notificationManager;

    public Provider widgetManagerImplProvider;

    public Provider widgetManager;

    /**
     * A self-reference; it always points at this same instance.
     */
    public final AppComponentImpl appComponent = this;

    /**
     * Kept so the inject methods can ask
     * CarShareApplicationModule_ProvideCarShareApplicationFactory for the application object on
     * each injection, instead of holding it in a Provider field.
     */
    public final CarShareApplicationModule carShareApplicationModule;

    /**
     * Private, so instances come only from Builder.build(), which has already checked and
     * defaulted the modules.
     */
    private AppComponentImpl(CarShareApplicationModule carShareApplicationModuleParam,
        GsonModule gsonModuleParam, ServiceModule serviceModuleParam) {
      // Assigned before any initialize* call, so provider setup that reads this field already sees
      // the module.
      this.carShareApplicationModule = carShareApplicationModuleParam;
      // The five initialize* steps run in this fixed order. Moving a step ahead of one that
      // assigns a provider it reads would leave that field null when it is used.
      initializeCoreProviders(carShareApplicationModuleParam, gsonModuleParam, serviceModuleParam);
      initializeNetworkProviders(carShareApplicationModuleParam, gsonModuleParam, serviceModuleParam);
      initializeHandlerProviders(carShareApplicationModuleParam, gsonModuleParam, serviceModuleParam);
      initializeFirstProviders(carShareApplicationModuleParam, gsonModuleParam, serviceModuleParam);
      initializeSecondProviders(carShareApplicationModuleParam, gsonModuleParam, serviceModuleParam);
    }

    /**
     * The public inject overloads forward to helper methods and return the same instance they were
     * given, so callers can chain on the result.
     */
    @Override
    public DateTimeDialog inject(DateTimeDialog dateTimeDialog) {
      return injectDateTimeDialog2(dateTimeDialog);
    }

    @Override
    public MyReservationsFragment inject(MyReservationsFragment myReservationsFragment) {
      return injectMyReservationsFragment2(myReservationsFragment);
    }

    @Override
    public DLRenewalConfirmationFragment inject(
        DLRenewalConfirmationFragment dLRenewalConfirmationFragment) {
      return injectDLRenewalConfirmationFragmentMembers(dLRenewalConfirmationFragment);
    }

    @Override
    public MaintenanceUnlockAndDriveVehicleUnlockedActivity inject(
        MaintenanceUnlockAndDriveVehicleUnlockedActivity instance) {
      return injectMaintenanceUnlockActivity(instance);
    }

    @Override
    public AboutThisAppFragment inject(AboutThisAppFragment instance) {
      return fillAboutThisAppFragment(instance);
    }

    @Override
    public InternalBrowserFragment inject(InternalBrowserFragment internalBrowserFragment) {
      return injectInternalBrowserFragment2(internalBrowserFragment);
    }

    @Override
    public FuelReceiptsPhotoCaptureActivity inject(
        FuelReceiptsPhotoCaptureActivity fuelReceiptsPhotoCaptureActivity) {
      return injectFuelReceiptsPhotoCaptureActivity2(fuelReceiptsPhotoCaptureActivity);
    }

    /**
     * The only overload here that returns nothing. The view model is filled in place.
     */
    @Override
    public void inject(TimePickerDialogViewModel timePickerDialogViewModel) {
      injectTimePickerDialogViewModel2(timePickerDialogViewModel);
    }

    @Override
    public CameraXCameraFragment inject(CameraXCameraFragment cameraXCameraFragment) {
      return injectCameraXCameraFragment2(cameraXCameraFragment);
    }

    @Override
    public MessagesFragment inject(MessagesFragment messagesFragment) {
      return injectMessagesFragment2(messagesFragment);
    }

    @Override
    public JailedLoadingFragment inject(JailedLoadingFragment jailedLoadingFragment) {
      return injectJailedLoadingFragment2(jailedLoadingFragment);
    }

    @Override
    public PostTripRemindersActivity inject(PostTripRemindersActivity instance) {
      return injectPostTripRemindersActivityMembers(instance);
    }

    /**
     * Fills the fragment's fields from the shared providers. createLocationProviderFactory() is
     * called again on every injection rather than read from a Provider field, so each fragment
     * gets whatever that method returns on that call.
     */
    public final DLRenewalVerifyInBranchFragment injectDLRenewalVerifyInBranchFragment(
        DLRenewalVerifyInBranchFragment instance) {
      DLRenewalVerifyInBranchFragment_MembersInjector.injectCarShareApi(instance, (CarShareApi) carShareApi.get());
      DLRenewalVerifyInBranchFragment_MembersInjector.injectRenewalManager(instance, (RenewalManager) renewalManager.get());
      DLRenewalVerifyInBranchFragment_MembersInjector.injectAccountManager(instance, (AccountManager) accountManager.get());
      DLRenewalVerifyInBranchFragment_MembersInjector.injectEhAnalytics(instance, (EHAnalytics) analytics.get());
      DLRenewalVerifyInBranchFragment_MembersInjector.injectProgramManager(instance, (ProgramManager) programManager.get());
      // Built per call, unlike the provider-backed values around it.
      DLRenewalVerifyInBranchFragment_MembersInjector.injectLocationProviderFactory(instance, createLocationProviderFactory());
      DLRenewalVerifyInBranchFragment_MembersInjector.injectFormatUtils(instance, (FormatUtils) formatUtils.get());
      DLRenewalVerifyInBranchFragment_MembersInjector.injectDateTimeLocalizer(instance, (DateTimeLocalizer) dateTimeLocalizer.get());
      DLRenewalVerifyInBranchFragment_MembersInjector.injectBranchHoursLocalizer(instance, (BranchHoursLocalizer) branchHoursLocalizer.get());
      DLRenewalVerifyInBranchFragment_MembersInjector.injectCountryContentStoreUtil(instance, (CountryContentStoreUtil) countryContentStoreUtil.get());
      return instance;
    }

    /**
     * Fills the BaseActivity fields first, then the fields declared by DLStaticStatusActivity
     * itself. Analytics and renewal manager are set twice, once for each level. Each write takes a
     * separate get(), so the two levels hold the same object only if that provider returns the
     * same instance each time.
     */
    public final DLStaticStatusActivity injectDLStaticStatusActivity(DLStaticStatusActivity instance) {
      BaseActivity_MembersInjector.injectEhAnalytics(instance, (EHAnalytics) analytics.get());
      BaseActivity_MembersInjector.injectRenewalManager(instance, (RenewalManager) renewalManager.get());
      BaseActivity_MembersInjector.injectNavigationMediator(instance, (NavigationMediator) navigationMediator.get());
      BaseActivity_MembersInjector.injectAppSession(instance, (AppSession) appSession.get());
      BaseActivity_MembersInjector.injectAccountManager(instance, (AccountManager) accountManager.get());
      BaseActivity_MembersInjector.injectNetworkErrorHandler(instance, (NetworkErrorHandlerImpl) networkErrorHandler.get());
      BaseActivity_MembersInjector.injectCsmaBiometricMonitor(instance, (CsmaBiometricMonitor) biometricMonitor.get());
      BaseActivity_MembersInjector.injectBiometricHelper(instance, (BiometricHelper) biometricHelper.get());
      BaseActivity_MembersInjector.injectCountryContentStoreUtil(instance, (CountryContentStoreUtil) countryContentStoreUtil.get());
      BaseActivity_MembersInjector.injectLanguageManager(instance, (LanguageManager) languageManager.get());
      // The application comes from the module on each call, not from a Provider field.
      BaseActivity_MembersInjector.injectCarShareApplication(instance, CarShareApplicationModule_ProvideCarShareApplicationFactory.proxyProvideCarShareApplication(carShareApplicationModule));
      BaseActivity_MembersInjector.injectLanvoTroWrapper(instance, (LanvoTroWrapper) lanvoTroWrapper.get());
      BaseActivity_MembersInjector.injectAppActivityData(instance, (AppActivityData) appActivityData.get());
      // The subclass's own fields are written after the BaseActivity ones. If both levels store
      // into one field, this later value is the one that stays.
      DLStaticStatusActivity_MembersInjector.injectEhAnalytics(instance, (EHAnalytics) analytics.get());
      DLStaticStatusActivity_MembersInjector.injectRenewalManager(instance, (RenewalManager) renewalManager.get());
      return instance;
    }

    /**
     * Same pattern as the verify-in-branch fragment. A new location provider factory is requested
     * on each injection.
     */
    public final DLStaticStatusPendingInBranchFragment injectDLStaticStatusPendingInBranchFragment(
        DLStaticStatusPendingInBranchFragment instance) {
      DLStaticStatusPendingInBranchFragment_MembersInjector.injectRenewalManager(instance, (RenewalManager) renewalManager.get());
      DLStaticStatusPendingInBranchFragment_MembersInjector.injectCarShareApi(instance, (CarShareApi) carShareApi.get());
      DLStaticStatusPendingInBranchFragment_MembersInjector.injectProgramManager(instance, (ProgramManager) programManager.get());
      DLStaticStatusPendingInBranchFragment_MembersInjector.injectAccountManager(instance, (AccountManager) accountManager.get());
      DLStaticStatusPendingInBranchFragment_MembersInjector.injectEhAnalytics(instance, (EHAnalytics) analytics.get());
      DLStaticStatusPendingInBranchFragment_MembersInjector.injectLocationProviderFactory(instance, createLocationProviderFactory());
      DLStaticStatusPendingInBranchFragment_MembersInjector.injectFormatUtils(instance, (FormatUtils) formatUtils.get());
      DLStaticStatusPendingInBranchFragment_MembersInjector.injectCountryContentStoreUtil(instance, (CountryContentStoreUtil) countryContentStoreUtil.get());
      return instance;
    }

    /**
     * Uses only provider-backed values, so nothing here is built per call.
     */
    public final DLStaticStatusPendingResubmitFragment injectDLStaticStatusPendingResubmitFragment(
        DLStaticStatusPendingResubmitFragment instance) {
      DLStaticStatusPendingResubmitFragment_MembersInjector.injectRenewalManager(instance, (RenewalManager) renewalManager.get());
      DLStaticStatusPendingResubmitFragment_MembersInjector.injectProgramManager(instance, (ProgramManager) programManager.get());
      DLStaticStatusPendingResubmitFragment_MembersInjector.injectAccountManager(instance, (AccountManager) accountManager.get());
      DLStaticStatusPendingResubmitFragment_MembersInjector.injectEhAnalytics(instance, (EHAnalytics) analytics.get());
      DLStaticStatusPendingResubmitFragment_MembersInjector.injectFormatUtils(instance, (FormatUtils) formatUtils.get());
      DLStaticStatusPendingResubmitFragment_MembersInjector.injectCountryContentStoreUtil(instance, (CountryContentStoreUtil) countryContentStoreUtil.get());
      return instance;
    }

    /**
     * Unlike the pending variants, this one takes no AccountManager.
     */
    public final DLStaticStatusApprovedFragment injectDLStaticStatusApprovedFragment(
        DLStaticStatusApprovedFragment instance) {
      DLStaticStatusApprovedFragment_MembersInjector.injectRenewalManager(instance, (RenewalManager) renewalManager.get());
      DLStaticStatusApprovedFragment_MembersInjector.injectProgramManager(instance, (ProgramManager) programManager.get());
      DLStaticStatusApprovedFragment_MembersInjector.injectEhAnalytics(instance, (EHAnalytics) analytics.get());
      DLStaticStatusApprovedFragment_MembersInjector.injectFormatUtils(instance, (FormatUtils) formatUtils.get());
      DLStaticStatusApprovedFragment_MembersInjector.injectCountryContentStoreUtil(instance, (CountryContentStoreUtil) countryContentStoreUtil.get());
      return instance;
    }

    /**
     * This injector names its analytics setter injectAnalytics, not injectEhAnalytics like its
     * siblings. A rename on either side must match the injector class.
     */
    public final DLStaticStatusPendingForceInBranchFragment injectDLStaticStatusPendingForceInBranchFragment(
        DLStaticStatusPendingForceInBranchFragment instance) {
      DLStaticStatusPendingForceInBranchFragment_MembersInjector.injectRenewalManager(instance, (RenewalManager) renewalManager.get());
      DLStaticStatusPendingForceInBranchFragment_MembersInjector.injectAnalytics(instance, (EHAnalytics) analytics.get());
      DLStaticStatusPendingForceInBranchFragment_MembersInjector.injectProgramManager(instance, (ProgramManager) programManager.get());
      DLStaticStatusPendingForceInBranchFragment_MembersInjector.injectAccountManager(instance, (AccountManager) accountManager.get());
      DLStaticStatusPendingForceInBranchFragment_MembersInjector.injectFormatUtils(instance, (FormatUtils) formatUtils.get());
      DLStaticStatusPendingForceInBranchFragment_MembersInjector.injectCountryContentStoreUtil(instance, (CountryContentStoreUtil) countryContentStoreUtil.get());
      return instance;
    }

    /**
     * BaseActivity fields first, then ReservationDetailsActivity fields. Navigation mediator,
     * account manager, analytics and the application object are each written at both levels, each
     * from its own get() or factory call.
     */
    public final ReservationDetailsActivity injectReservationDetailsActivity(
        ReservationDetailsActivity instance) {
      BaseActivity_MembersInjector.injectEhAnalytics(instance, (EHAnalytics) analytics.get());
      BaseActivity_MembersInjector.injectRenewalManager(instance, (RenewalManager) renewalManager.get());
      BaseActivity_MembersInjector.injectNavigationMediator(instance, (NavigationMediator) navigationMediator.get());
      BaseActivity_MembersInjector.injectAppSession(instance, (AppSession) appSession.get());
      BaseActivity_MembersInjector.injectAccountManager(instance, (AccountManager) accountManager.get());
      BaseActivity_MembersInjector.injectNetworkErrorHandler(instance, (NetworkErrorHandlerImpl) networkErrorHandler.get());
      BaseActivity_MembersInjector.injectCsmaBiometricMonitor(instance, (CsmaBiometricMonitor) biometricMonitor.get());
      BaseActivity_MembersInjector.injectBiometricHelper(instance, (BiometricHelper) biometricHelper.get());
      BaseActivity_MembersInjector.injectCountryContentStoreUtil(instance, (CountryContentStoreUtil) countryContentStoreUtil.get());
      BaseActivity_MembersInjector.injectLanguageManager(instance, (LanguageManager) languageManager.get());
      BaseActivity_MembersInjector.injectCarShareApplication(instance, CarShareApplicationModule_ProvideCarShareApplicationFactory.proxyProvideCarShareApplication(carShareApplicationModule));
      BaseActivity_MembersInjector.injectLanvoTroWrapper(instance, (LanvoTroWrapper) lanvoTroWrapper.get());
      BaseActivity_MembersInjector.injectAppActivityData(instance, (AppActivityData) appActivityData.get());
      ReservationDetailsActivity_MembersInjector.injectNavigationMediator(instance, (NavigationMediator) navigationMediator.get());
      ReservationDetailsActivity_MembersInjector.injectCarShareApi(instance, (CarShareApi) carShareApi.get());
      ReservationDetailsActivity_MembersInjector.injectReservationManager(instance, (ReservationManager) reservationManager.get());
      ReservationDetailsActivity_MembersInjector.injectProgramManager(instance, (ProgramManager) programManager.get());
      ReservationDetailsActivity_MembersInjector.injectAccountManager(instance, (AccountManager) accountManager.get());
      ReservationDetailsActivity_MembersInjector.injectEhAnalytics(instance, (EHAnalytics) analytics.get());
      // A second call to the module factory. It is not the value passed to the BaseActivity
      // injector above.
      ReservationDetailsActivity_MembersInjector.injectCarShareApplication(instance, CarShareApplicationModule_ProvideCarShareApplicationFactory.proxyProvideCarShareApplication(carShareApplicationModule));
      ReservationDetailsActivity_MembersInjector.injectFormatUtils(instance, (FormatUtils) formatUtils.get());
      ReservationDetailsActivity_MembersInjector.injectDateTimeLocalizer(instance, (DateTimeLocalizer) dateTimeLocalizer.get());
      ReservationDetailsActivity_MembersInjector.injectCurrencyFormatter(instance, (CurrencyFormatter) currencyFormatter.get());
      ReservationDetailsActivity_MembersInjector.injectApplicationDataStore(instance, (ApplicationDataStore) applicationDataStore.get());
      ReservationDetailsActivity_MembersInjector.injectAccountDataStore(instance, (AccountDataStore) accountDataStore.get());
      ReservationDetailsActivity_MembersInjector.injectAemContentManager(instance, (AemContentManager) aemContentManager.get());
      return instance;
    }

    /**
     * Same two-level order as the details activity. The APM object comes from createCarShareApm()
     * on every injection.
     */
    public final ReservationReviewActivity injectReservationReviewActivity(
        ReservationReviewActivity instance) {
      BaseActivity_MembersInjector.injectEhAnalytics(instance, (EHAnalytics) analytics.get());
      BaseActivity_MembersInjector.injectRenewalManager(instance, (RenewalManager) renewalManager.get());
      BaseActivity_MembersInjector.injectNavigationMediator(instance, (NavigationMediator) navigationMediator.get());
      BaseActivity_MembersInjector.injectAppSession(instance, (AppSession) appSession.get());
      BaseActivity_MembersInjector.injectAccountManager(instance, (AccountManager) accountManager.get());
      BaseActivity_MembersInjector.injectNetworkErrorHandler(instance, (NetworkErrorHandlerImpl) networkErrorHandler.get());
      BaseActivity_MembersInjector.injectCsmaBiometricMonitor(instance, (CsmaBiometricMonitor) biometricMonitor.get());
      BaseActivity_MembersInjector.injectBiometricHelper(instance, (BiometricHelper) biometricHelper.get());
      BaseActivity_MembersInjector.injectCountryContentStoreUtil(instance, (CountryContentStoreUtil) countryContentStoreUtil.get());
      BaseActivity_MembersInjector.injectLanguageManager(instance, (LanguageManager) languageManager.get());
      BaseActivity_MembersInjector.injectCarShareApplication(instance, CarShareApplicationModule_ProvideCarShareApplicationFactory.proxyProvideCarShareApplication(carShareApplicationModule));
      BaseActivity_MembersInjector.injectLanvoTroWrapper(instance, (LanvoTroWrapper) lanvoTroWrapper.get());
      BaseActivity_MembersInjector.injectAppActivityData(instance, (AppActivityData) appActivityData.get());
      ReservationReviewActivity_MembersInjector.injectNavigationMediator(instance, (NavigationMediator) navigationMediator.get());
      // Created per call, so each review activity gets whatever createCarShareApm() returns for
      // that injection.
      ReservationReviewActivity_MembersInjector.injectCarShareApm(instance, createCarShareApm());
      ReservationReviewActivity_MembersInjector.injectCarShareApi(instance, (CarShareApi) carShareApi.get());
      ReservationReviewActivity_MembersInjector.injectReservationManager(instance, (ReservationManager) reservationManager.get());
      ReservationReviewActivity_MembersInjector.injectAccountManager(instance, (AccountManager) accountManager.get());
      ReservationReviewActivity_MembersInjector.injectEhAnalytics(instance, (EHAnalytics) analytics.get());
      ReservationReviewActivity_MembersInjector.injectProgramManager(instance, (ProgramManager) programManager.get());
      ReservationReviewActivity_MembersInjector.injectCurrencyFormatter(instance, (CurrencyFormatter) currencyFormatter.get());
      ReservationReviewActivity_MembersInjector.injectFormatUtils(instance, (FormatUtils) formatUtils.get());
      ReservationReviewActivity_MembersInjector.injectDateTimeLocalizer(instance, (DateTimeLocalizer) dateTimeLocalizer.get());
      // Deep link data is read through its provider at injection time, so the activity sees
      // whatever that provider returns at that moment.
      ReservationReviewActivity_MembersInjector.injectDeepLinkData(instance, (DeepLinkData) deepLinkData.get());
      return instance;
    }

    /**
     * Needs only three shared values and touches no module-level factories.
     */
    public final ReservationReviewMapFragment injectReservationReviewMapFragment(
        ReservationReviewMapFragment instance) {
      ReservationReviewMapFragment_MembersInjector.injectProgramManager(instance, (ProgramManager) programManager.get());
      ReservationReviewMapFragment_MembersInjector.injectReservationManager(instance, (ReservationManager) reservationManager.get());
      ReservationReviewMapFragment_MembersInjector.injectEhAnalytics(instance, (EHAnalytics) analytics.get());
      return instance;
    }

    public final ReportAccidentFragment injectReportAccidentFragment(ReportAccidentFragment instance) {
      ReportAccidentFragment_MembersInjector.injectProgramManager(instance, (ProgramManager) programManager.get());
      ReportAccidentFragment_MembersInjector.injectEhAnalytics(instance, (EHAnalytics) analytics.get());
      ReportAccidentFragment_MembersInjector.injectFormatUtils(instance, (FormatUtils) formatUtils.get());
      return instance;
    }

    /**
     * The receiver's timer and deferred retry call come from component providers. The receiver
     * therefore works only after this component has been built.
     */
    public final SoftStatusAlarmBroadcastReceiver injectSoftStatusAlarmBroadcastReceiver(
        SoftStatusAlarmBroadcastReceiver instance) {
      SoftStatusAlarmBroadcastReceiver_MembersInjector.injectSoftStatusTimer(instance, (SoftStatusTimer) softStatusTimer.get());
      SoftStatusAlarmBroadcastReceiver_MembersInjector.injectDeferredRetryApiCall(instance, (DeferredRetryApiCall) deferredRetryApiCall.get());
      return instance;
    }

    /**
     * The presenter is built by createSettingsPresenterImpl() on each injection, so every
     * SettingsFragment instance gets its own presenter from that call. The Qualtrics manager comes
     * from its provider.
     */
    public final SettingsFragment injectSettingsFragment(SettingsFragment instance) {
      SettingsFragment_MembersInjector.injectPresenter(instance, createSettingsPresenterImpl());
      SettingsFragment_MembersInjector.injectQualtricsManager(instance, (QualtricsManager) qualtricsManager.get());
      return instance;
    }
  }
}
