package com.melsatro.csma.injection;
import com.melsatro.csma.AppActivityData;
import com.melsatro.csma.BaseActivity_MembersInjector;
import com.melsatro.csma.aaa_needs_organized.model.AppSession;
import com.melsatro.csma.aaa_needs_organized.model.manager.AccountManager;
import com.melsatro.csma.aaa_needs_organized.model.manager.FeatureManager;
import com.melsatro.csma.aaa_needs_organized.model.manager.NetworkErrorHandlerImpl;
import com.melsatro.csma.aaa_needs_organized.model.manager.ProgramManager;
import com.melsatro.csma.aaa_needs_organized.persistence.AccountDataStore;
import com.melsatro.csma.aaa_needs_organized.persistence.ApplicationDataStore;
import com.melsatro.csma.analytics.EHAnalytics;
import com.melsatro.csma.analytics.quantummetrics.LanvoTroWrapper;
import com.melsatro.csma.app_widget.CsmaAppWidgetProvider;
import com.melsatro.csma.app_widget.CsmaAppWidgetProvider_MembersInjector;
import com.melsatro.csma.app_widget.WidgetManager;
import com.melsatro.csma.legal.onetimenotifications.DataCollectionActivity;
import com.melsatro.csma.login.biometric.BiometricHelper;
import com.melsatro.csma.login.fingerprint.CsmaBiometricMonitor;
import com.melsatro.csma.navigation.NavigationMediator;
import com.melsatro.csma.profile.BranchAddressView;
import com.melsatro.csma.profile.driverslicenserenewal.renewal.RenewalManager;
import com.melsatro.csma.profile.jailed_user.JailedDialog;
import com.melsatro.csma.reservation.CloudboxxTokenAlarmBroadcastReceiver;
import com.melsatro.csma.reservation.CloudboxxTokenAlarmBroadcastReceiver_MembersInjector;
import com.melsatro.csma.reservation.CloudboxxTokenTimer;
import com.melsatro.csma.reservation.ReservationManager;
import com.melsatro.csma.reservation.contract_terms.ContractTermsActivity;
import com.melsatro.csma.reservation.contract_terms.ContractTermsActivity_MembersInjector;
import com.melsatro.csma.reservation.date_time.date_time_card.DateTimeCard;
import com.melsatro.csma.reservation.lock.CellularEndTripChecksLoadingScreenActivity;
import com.melsatro.csma.reservation.lock.CellularEndTripChecksLoadingScreenActivity_MembersInjector;
import com.melsatro.csma.reservation.maintenance.MaintenanceLicensePlateSearchActivity;
import com.melsatro.csma.reservation.maintenance.MaintenancePostTripRemindersActivity;
import com.melsatro.csma.reservation.maintenance.MaintenancePostTripRemindersActivity_MembersInjector;
import com.melsatro.csma.reservation.maintenance.MaintenanceTripDelayActivity;
import com.melsatro.csma.reservation.maintenance.MaintenanceTripDelayActivity_MembersInjector;
import com.melsatro.csma.reservation.maintenance.MaintenanceTripDelayConfirmationActivity;
import com.melsatro.csma.reservation.maintenance.MaintenanceTripDelayConfirmationActivity_MembersInjector;
import com.melsatro.csma.reservation.maintenance.MaintenanceUnableToConnectActivity;
import com.melsatro.csma.reservation.maintenance.MaintenanceUnableToConnectActivity_MembersInjector;
import com.melsatro.csma.reservation.maintenance.persistence.MaintenanceReservationDataStore;
import com.melsatro.csma.reservation.my_reservation.ConnectingToVehicleActivity;
import com.melsatro.csma.reservation.my_reservation.ConnectingToVehicleActivity_MembersInjector;
import com.melsatro.csma.reservation.my_reservation.deferred_api.DeferredRetryApiCall;
import com.melsatro.csma.reservation.unlock.CloudboxxDriverContainer;
import com.melsatro.csma.reservation.vehicle_list.VehicleStackMapFragment;
import com.melsatro.csma.services.GenericRequestRecordFunction;
import com.melsatro.csma.services.carshare.CarShareApi;
import com.melsatro.csma.utils.FormatUtils;
import com.melsatro.csma.utils.LanguageManager;
import com.melsatro.csma.utils.aem_content.AemContentManager;
import com.melsatro.csma.utils.countrystoreutil.CountryContentStoreUtil;
import com.melsatro.csma.utils.localizers.DateTimeLocalizer;

import dagger.internal.DaggerGenerated;
import dagger.internal.Provider;

/**
 * Dagger component for the application graph. Every Provider field is declared raw, so each get()
 * result is cast to its concrete type at the call site; a Provider wired to the wrong binding
 * fails with ClassCastException only when the first injection runs, not when the graph is built.
 */
@DaggerGenerated
public abstract class DaggerAppComponent {

  /**
   * Concrete graph behind AppComponent. The public inject(...) overrides only forward to the
   * matching injectX helper, so callers depend on AppComponent alone. Every Provider field must be
   * assigned before any inject call; a field left null throws NullPointerException during
   * injection.
   */
  public static final class AppComponentImpl implements AppComponent {
    /**
     * Each field supplies one binding. Whether get() hands back a shared instance or a new one
     * depends on how the binding was set up, so injection sites must not assume that two get()
     * calls return the same object.
     */
    public Provider accountDataStore;

    public Provider renewalManager;

    public Provider biometricHelper;

    public Provider genericRequestRecordFunction;

    public Provider biometricMonitor;

    public Provider dateTimeLocalizer;

    public Provider networkErrorHandler;

    public Provider analytics;

    public Provider deferredRetryApiCall;

    public Provider formatUtils;

    public Provider carShareApi;

    public Provider cloudboxxTokenTimer;

    public Provider reservationManager;

    public Provider featureManager;

    public Provider carShareApmProvider;

    public Provider widgetManager;

    public Provider cloudboxxDriverContainer;

    public Provider appSession;

    public Provider programManager;

    public Provider countryContentStoreUtil;

    public Provider aemContentManager;

    public Provider maintenanceReservationDataStore;

    public Provider lanvoTroWrapper;

    public Provider gsonConverterFactory;

    public Provider qualtricsManagerFactory;

    public Provider applicationDataStore;

    public Provider qualtricsManager;

    public Provider programProvider;

    public Provider accountManager;

    public Provider breadcrumbCache;

    public Provider carShareApm;

    public Provider navigationMediator;

    public Provider languageManager;

    public Provider appActivityData;

    /**
     * Final module instance. The application object and the main Handler are pulled straight from
     * it through the factory proxies on every injection, not through a Provider field.
     */
    public final CarShareApplicationModule carShareApplicationModule;

    /**
     * Fills every field a CellularEndTripChecksLoadingScreenActivity needs, then returns the same
     * instance. BaseActivity members go in first and the activity's own members after, so a
     * subclass setter can rely on the base fields already being set. Call this before the activity
     * reads any injected field.
     */
    public final CellularEndTripChecksLoadingScreenActivity injectCellularEndTripChecksLoadingScreenActivity(
        CellularEndTripChecksLoadingScreenActivity instance) {
      BaseActivity_MembersInjector.injectAnalytics(instance, (EHAnalytics) analytics.get());
      BaseActivity_MembersInjector.injectRenewalManager(instance, (RenewalManager) renewalManager.get());
      BaseActivity_MembersInjector.injectNavigationMediator(instance, (NavigationMediator) navigationMediator.get());
      BaseActivity_MembersInjector.injectAppSession(instance, (AppSession) appSession.get());
      BaseActivity_MembersInjector.injectAccountManager(instance, (AccountManager) accountManager.get());
      BaseActivity_MembersInjector.injectNetworkErrorHandler(instance, (NetworkErrorHandlerImpl) networkErrorHandler.get());
      BaseActivity_MembersInjector.injectBiometricMonitor(instance, (CsmaBiometricMonitor) biometricMonitor.get());
      BaseActivity_MembersInjector.injectBiometricHelper(instance, (BiometricHelper) biometricHelper.get());
      BaseActivity_MembersInjector.injectCountryContentStoreUtil(instance, (CountryContentStoreUtil) countryContentStoreUtil.get());
      BaseActivity_MembersInjector.injectLanguageManager(instance, (LanguageManager) languageManager.get());
      // The application is fetched from the module on each call, not from a Provider, so the base
      // field and the subclass field at 148 get separate calls to the module.
      BaseActivity_MembersInjector.injectCarShareApplication(instance, CarShareApplicationModule_ProvideCarShareApplicationFactory.proxyProvideCarShareApplication(carShareApplicationModule));
      BaseActivity_MembersInjector.injectLanvoTroWrapper(instance, (LanvoTroWrapper) lanvoTroWrapper.get());
      BaseActivity_MembersInjector.injectAppActivityData(instance, (AppActivityData) appActivityData.get());
      // The subclass keeps its own CarShareApplication field next to the base one. Both are filled
      // from the same module call, so they agree as long as that call returns the same
      // application.
      CellularEndTripChecksLoadingScreenActivity_MembersInjector.injectCarShareApplication(instance, CarShareApplicationModule_ProvideCarShareApplicationFactory.proxyProvideCarShareApplication(carShareApplicationModule));
      CellularEndTripChecksLoadingScreenActivity_MembersInjector.injectAemContentManager(instance, (AemContentManager) aemContentManager.get());
      CellularEndTripChecksLoadingScreenActivity_MembersInjector.injectCarShareApi(instance, (CarShareApi) carShareApi.get());
      CellularEndTripChecksLoadingScreenActivity_MembersInjector.injectDriverContainer(instance, (CloudboxxDriverContainer) cloudboxxDriverContainer.get());
      CellularEndTripChecksLoadingScreenActivity_MembersInjector.injectAccountDataStore(instance, (AccountDataStore) accountDataStore.get());
      // The main Handler comes from the module, like the application object. It has no Provider
      // field, so changing its source means editing every site that injects it.
      CellularEndTripChecksLoadingScreenActivity_MembersInjector.injectHandler(instance, CarShareApplicationModule_ProvideMainHandlerFactory.proxyProvideMainHandler(carShareApplicationModule));
      // Analytics is injected twice: once into the base field at 135 and once into the subclass
      // field. Both values come from analytics.get(), so they match only if that binding returns
      // one shared instance.
      CellularEndTripChecksLoadingScreenActivity_MembersInjector.injectAnalytics(instance, (EHAnalytics) analytics.get());
      CellularEndTripChecksLoadingScreenActivity_MembersInjector.injectApplicationDataStore(instance, (ApplicationDataStore) applicationDataStore.get());
      // The APM object comes from createCarShareApm() instead of a Provider field. Each injection
      // site calls it again, so this activity gets whatever that method returns on this call.
      CellularEndTripChecksLoadingScreenActivity_MembersInjector.injectApm(instance, createCarShareApm());
      return instance;
    }

    /**
     * Injects a MaintenancePostTripRemindersActivity. It has the largest set of subclass members
     * here. Base fields go first, then the reservation, maintenance and retry collaborators.
     */
    public final MaintenancePostTripRemindersActivity injectMaintenancePostTripRemindersActivity(
        MaintenancePostTripRemindersActivity instance) {
      BaseActivity_MembersInjector.injectAnalytics(instance, (EHAnalytics) analytics.get());
      BaseActivity_MembersInjector.injectRenewalManager(instance, (RenewalManager) renewalManager.get());
      BaseActivity_MembersInjector.injectNavigationMediator(instance, (NavigationMediator) navigationMediator.get());
      BaseActivity_MembersInjector.injectAppSession(instance, (AppSession) appSession.get());
      BaseActivity_MembersInjector.injectAccountManager(instance, (AccountManager) accountManager.get());
      BaseActivity_MembersInjector.injectNetworkErrorHandler(instance, (NetworkErrorHandlerImpl) networkErrorHandler.get());
      BaseActivity_MembersInjector.injectBiometricMonitor(instance, (CsmaBiometricMonitor) biometricMonitor.get());
      BaseActivity_MembersInjector.injectBiometricHelper(instance, (BiometricHelper) biometricHelper.get());
      BaseActivity_MembersInjector.injectCountryContentStoreUtil(instance, (CountryContentStoreUtil) countryContentStoreUtil.get());
      BaseActivity_MembersInjector.injectLanguageManager(instance, (LanguageManager) languageManager.get());
      BaseActivity_MembersInjector.injectCarShareApplication(instance, CarShareApplicationModule_ProvideCarShareApplicationFactory.proxyProvideCarShareApplication(carShareApplicationModule));
      BaseActivity_MembersInjector.injectLanvoTroWrapper(instance, (LanvoTroWrapper) lanvoTroWrapper.get());
      BaseActivity_MembersInjector.injectAppActivityData(instance, (AppActivityData) appActivityData.get());
      MaintenancePostTripRemindersActivity_MembersInjector.injectAemContentManager(instance, (AemContentManager) aemContentManager.get());
      // The subclass analytics field is named EHAnalytics but reads the same analytics provider as
      // the base field at 162.
      MaintenancePostTripRemindersActivity_MembersInjector.injectEHAnalytics(instance, (EHAnalytics) analytics.get());
      MaintenancePostTripRemindersActivity_MembersInjector.injectFormatUtils(instance, (FormatUtils) formatUtils.get());
      MaintenancePostTripRemindersActivity_MembersInjector.injectProgramManager(instance, (ProgramManager) programManager.get());
      MaintenancePostTripRemindersActivity_MembersInjector.injectCloudboxxDriverContainer(instance, (CloudboxxDriverContainer) cloudboxxDriverContainer.get());
      MaintenancePostTripRemindersActivity_MembersInjector.injectCarShareApi(instance, (CarShareApi) carShareApi.get());
      // As with the other activities, the APM value comes from createCarShareApm() on every
      // injection.
      MaintenancePostTripRemindersActivity_MembersInjector.injectCarShareApm(instance, createCarShareApm());
      MaintenancePostTripRemindersActivity_MembersInjector.injectApplicationDataStore(instance, (ApplicationDataStore) applicationDataStore.get());
      // AccountManager is set on both the base field at 166 and the subclass field, each from its
      // own get() call.
      MaintenancePostTripRemindersActivity_MembersInjector.injectAccountManager(instance, (AccountManager) accountManager.get());
      MaintenancePostTripRemindersActivity_MembersInjector.injectFeatureManager(instance, (FeatureManager) featureManager.get());
      MaintenancePostTripRemindersActivity_MembersInjector.injectReservationManager(instance, (ReservationManager) reservationManager.get());
      MaintenancePostTripRemindersActivity_MembersInjector.injectDeferredRetryApiCall(instance, (DeferredRetryApiCall) deferredRetryApiCall.get());
      MaintenancePostTripRemindersActivity_MembersInjector.injectMaintenanceReservationDataStore(instance, (MaintenanceReservationDataStore) maintenanceReservationDataStore.get());
      return instance;
    }

    /**
     * Broadcast receivers cannot take constructor injection, so the receiver calls this from its
     * own code and gets the same object back.
     */
    @Override
    public CloudboxxTokenAlarmBroadcastReceiver inject(CloudboxxTokenAlarmBroadcastReceiver target) {
      return injectCloudboxxTokenAlarmBroadcastReceiver(target);
    }

    @Override
    public BranchAddressView inject(BranchAddressView target) {
      return injectBranchAddressView(target);
    }

    /**
     * The receiver has no BaseActivity members. Only its four fields are set, in this order, from
     * their providers. Nothing else is injected, so any other field it reads stays unset.
     */
    public final CloudboxxTokenAlarmBroadcastReceiver injectCloudboxxTokenAlarmBroadcastReceiver(
        CloudboxxTokenAlarmBroadcastReceiver instance) {
      CloudboxxTokenAlarmBroadcastReceiver_MembersInjector.injectApplicationDataStore(instance, (ApplicationDataStore) applicationDataStore.get());
      CloudboxxTokenAlarmBroadcastReceiver_MembersInjector.injectCloudboxxTokenTimer(instance, (CloudboxxTokenTimer) cloudboxxTokenTimer.get());
      CloudboxxTokenAlarmBroadcastReceiver_MembersInjector.injectCarShareApi(instance, (CarShareApi) carShareApi.get());
      CloudboxxTokenAlarmBroadcastReceiver_MembersInjector.injectAccountDataStore(instance, (AccountDataStore) accountDataStore.get());
      return instance;
    }

    /**
     * Injects a MaintenanceTripDelayActivity: the full base set, then the application, content,
     * analytics and reservation members. Its shape matches the confirmation activity at 272, which
     * adds the navigation mediator.
     */
    public final MaintenanceTripDelayActivity injectMaintenanceTripDelayActivity(
        MaintenanceTripDelayActivity instance) {
      BaseActivity_MembersInjector.injectAnalytics(instance, (EHAnalytics) analytics.get());
      BaseActivity_MembersInjector.injectRenewalManager(instance, (RenewalManager) renewalManager.get());
      BaseActivity_MembersInjector.injectNavigationMediator(instance, (NavigationMediator) navigationMediator.get());
      BaseActivity_MembersInjector.injectAppSession(instance, (AppSession) appSession.get());
      BaseActivity_MembersInjector.injectAccountManager(instance, (AccountManager) accountManager.get());
      BaseActivity_MembersInjector.injectNetworkErrorHandler(instance, (NetworkErrorHandlerImpl) networkErrorHandler.get());
      BaseActivity_MembersInjector.injectBiometricMonitor(instance, (CsmaBiometricMonitor) biometricMonitor.get());
      BaseActivity_MembersInjector.injectBiometricHelper(instance, (BiometricHelper) biometricHelper.get());
      BaseActivity_MembersInjector.injectCountryContentStoreUtil(instance, (CountryContentStoreUtil) countryContentStoreUtil.get());
      BaseActivity_MembersInjector.injectLanguageManager(instance, (LanguageManager) languageManager.get());
      BaseActivity_MembersInjector.injectCarShareApplication(instance, CarShareApplicationModule_ProvideCarShareApplicationFactory.proxyProvideCarShareApplication(carShareApplicationModule));
      BaseActivity_MembersInjector.injectLanvoTroWrapper(instance, (LanvoTroWrapper) lanvoTroWrapper.get());
      BaseActivity_MembersInjector.injectAppActivityData(instance, (AppActivityData) appActivityData.get());
      MaintenanceTripDelayActivity_MembersInjector.injectCarShareApplication(instance, CarShareApplicationModule_ProvideCarShareApplicationFactory.proxyProvideCarShareApplication(carShareApplicationModule));
      MaintenanceTripDelayActivity_MembersInjector.injectAemContentManager(instance, (AemContentManager) aemContentManager.get());
      MaintenanceTripDelayActivity_MembersInjector.injectEHAnalytics(instance, (EHAnalytics) analytics.get());
      MaintenanceTripDelayActivity_MembersInjector.injectReservationManager(instance, (ReservationManager) reservationManager.get());
      return instance;
    }

    /**
     * Forwards to a helper of the same pattern. These overrides exist so each target type has its
     * own entry point on AppComponent.
     */
    @Override
    public MaintenanceLicensePlateSearchActivity inject(MaintenanceLicensePlateSearchActivity target) {
      return injectMaintenanceLicensePlateSearchActivity(target);
    }

    @Override
    public DateTimeCard inject(DateTimeCard target) {
      return injectDateTimeCard(target);
    }

    /**
     * Injects a ConnectingToVehicleActivity. Its subclass members overlap the base set:
     * application, analytics and AccountManager are each injected twice, once per field, from
     * separate calls.
     */
    public final ConnectingToVehicleActivity injectConnectingToVehicleActivity(
        ConnectingToVehicleActivity instance) {
      BaseActivity_MembersInjector.injectAnalytics(instance, (EHAnalytics) analytics.get());
      BaseActivity_MembersInjector.injectRenewalManager(instance, (RenewalManager) renewalManager.get());
      BaseActivity_MembersInjector.injectNavigationMediator(instance, (NavigationMediator) navigationMediator.get());
      BaseActivity_MembersInjector.injectAppSession(instance, (AppSession) appSession.get());
      BaseActivity_MembersInjector.injectAccountManager(instance, (AccountManager) accountManager.get());
      BaseActivity_MembersInjector.injectNetworkErrorHandler(instance, (NetworkErrorHandlerImpl) networkErrorHandler.get());
      BaseActivity_MembersInjector.injectBiometricMonitor(instance, (CsmaBiometricMonitor) biometricMonitor.get());
      BaseActivity_MembersInjector.injectBiometricHelper(instance, (BiometricHelper) biometricHelper.get());
      BaseActivity_MembersInjector.injectCountryContentStoreUtil(instance, (CountryContentStoreUtil) countryContentStoreUtil.get());
      BaseActivity_MembersInjector.injectLanguageManager(instance, (LanguageManager) languageManager.get());
      BaseActivity_MembersInjector.injectCarShareApplication(instance, CarShareApplicationModule_ProvideCarShareApplicationFactory.proxyProvideCarShareApplication(carShareApplicationModule));
      BaseActivity_MembersInjector.injectLanvoTroWrapper(instance, (LanvoTroWrapper) lanvoTroWrapper.get());
      BaseActivity_MembersInjector.injectAppActivityData(instance, (AppActivityData) appActivityData.get());
      ConnectingToVehicleActivity_MembersInjector.injectCarShareApplication(instance, CarShareApplicationModule_ProvideCarShareApplicationFactory.proxyProvideCarShareApplication(carShareApplicationModule));
      ConnectingToVehicleActivity_MembersInjector.injectAemContentManager(instance, (AemContentManager) aemContentManager.get());
      ConnectingToVehicleActivity_MembersInjector.injectCarShareApi(instance, (CarShareApi) carShareApi.get());
      ConnectingToVehicleActivity_MembersInjector.injectCloudboxxDriverContainer(instance, (CloudboxxDriverContainer) cloudboxxDriverContainer.get());
      ConnectingToVehicleActivity_MembersInjector.injectAccountDataStore(instance, (AccountDataStore) accountDataStore.get());
      // Takes the main Handler from the module, like the end-trip checks activity at 153.
      ConnectingToVehicleActivity_MembersInjector.injectHandler(instance, CarShareApplicationModule_ProvideMainHandlerFactory.proxyProvideMainHandler(carShareApplicationModule));
      ConnectingToVehicleActivity_MembersInjector.injectEHAnalytics(instance, (EHAnalytics) analytics.get());
      ConnectingToVehicleActivity_MembersInjector.injectApplicationDataStore(instance, (ApplicationDataStore) applicationDataStore.get());
      ConnectingToVehicleActivity_MembersInjector.injectAccountManager(instance, (AccountManager) accountManager.get());
      ConnectingToVehicleActivity_MembersInjector.injectProgramManager(instance, (ProgramManager) programManager.get());
      // This is the only injection site here that takes GenericRequestRecordFunction.
      ConnectingToVehicleActivity_MembersInjector.injectGenericRequestRecordFunction(instance, (GenericRequestRecordFunction) genericRequestRecordFunction.get());
      // APM is built through createCarShareApm() and not through the carShareApm Provider field.
      ConnectingToVehicleActivity_MembersInjector.injectApm(instance, createCarShareApm());
      return instance;
    }

    /**
     * Injects a MaintenanceTripDelayConfirmationActivity. The navigation mediator is set twice: on
     * the base field at 276 and on the subclass field at 291, each from its own get() call.
     */
    public final MaintenanceTripDelayConfirmationActivity injectMaintenanceTripDelayConfirmationActivity(
        MaintenanceTripDelayConfirmationActivity instance) {
      BaseActivity_MembersInjector.injectAnalytics(instance, (EHAnalytics) analytics.get());
      BaseActivity_MembersInjector.injectRenewalManager(instance, (RenewalManager) renewalManager.get());
      BaseActivity_MembersInjector.injectNavigationMediator(instance, (NavigationMediator) navigationMediator.get());
      BaseActivity_MembersInjector.injectAppSession(instance, (AppSession) appSession.get());
      BaseActivity_MembersInjector.injectAccountManager(instance, (AccountManager) accountManager.get());
      BaseActivity_MembersInjector.injectNetworkErrorHandler(instance, (NetworkErrorHandlerImpl) networkErrorHandler.get());
      BaseActivity_MembersInjector.injectBiometricMonitor(instance, (CsmaBiometricMonitor) biometricMonitor.get());
      BaseActivity_MembersInjector.injectBiometricHelper(instance, (BiometricHelper) biometricHelper.get());
      BaseActivity_MembersInjector.injectCountryContentStoreUtil(instance, (CountryContentStoreUtil) countryContentStoreUtil.get());
      BaseActivity_MembersInjector.injectLanguageManager(instance, (LanguageManager) languageManager.get());
      BaseActivity_MembersInjector.injectCarShareApplication(instance, CarShareApplicationModule_ProvideCarShareApplicationFactory.proxyProvideCarShareApplication(carShareApplicationModule));
      BaseActivity_MembersInjector.injectLanvoTroWrapper(instance, (LanvoTroWrapper) lanvoTroWrapper.get());
      BaseActivity_MembersInjector.injectAppActivityData(instance, (AppActivityData) appActivityData.get());
      MaintenanceTripDelayConfirmationActivity_MembersInjector.injectCarShareApplication(instance, CarShareApplicationModule_ProvideCarShareApplicationFactory.proxyProvideCarShareApplication(carShareApplicationModule));
      MaintenanceTripDelayConfirmationActivity_MembersInjector.injectAemContentManager(instance, (AemContentManager) aemContentManager.get());
      MaintenanceTripDelayConfirmationActivity_MembersInjector.injectEHAnalytics(instance, (EHAnalytics) analytics.get());
      MaintenanceTripDelayConfirmationActivity_MembersInjector.injectReservationManager(instance, (ReservationManager) reservationManager.get());
      MaintenanceTripDelayConfirmationActivity_MembersInjector.injectNavigationMediator(instance, (NavigationMediator) navigationMediator.get());
      return instance;
    }

    /**
     * App widget providers are created by the platform, so injection has to be called on them from
     * outside. This forwards to the helper at 359.
     */
    @Override
    public CsmaAppWidgetProvider inject(CsmaAppWidgetProvider target) {
      return injectCsmaAppWidgetProvider(target);
    }

    @Override
    public JailedDialog inject(JailedDialog target) {
      return injectJailedDialog(target);
    }

    /**
     * ContractTermsActivity adds only two members on top of the base set: an APM from
     * createCarShareApm() and a second analytics reference.
     */
    public final ContractTermsActivity injectContractTermsActivity(ContractTermsActivity instance) {
      BaseActivity_MembersInjector.injectAnalytics(instance, (EHAnalytics) analytics.get());
      BaseActivity_MembersInjector.injectRenewalManager(instance, (RenewalManager) renewalManager.get());
      BaseActivity_MembersInjector.injectNavigationMediator(instance, (NavigationMediator) navigationMediator.get());
      BaseActivity_MembersInjector.injectAppSession(instance, (AppSession) appSession.get());
      BaseActivity_MembersInjector.injectAccountManager(instance, (AccountManager) accountManager.get());
      BaseActivity_MembersInjector.injectNetworkErrorHandler(instance, (NetworkErrorHandlerImpl) networkErrorHandler.get());
      BaseActivity_MembersInjector.injectBiometricMonitor(instance, (CsmaBiometricMonitor) biometricMonitor.get());
      BaseActivity_MembersInjector.injectBiometricHelper(instance, (BiometricHelper) biometricHelper.get());
      BaseActivity_MembersInjector.injectCountryContentStoreUtil(instance, (CountryContentStoreUtil) countryContentStoreUtil.get());
      BaseActivity_MembersInjector.injectLanguageManager(instance, (LanguageManager) languageManager.get());
      BaseActivity_MembersInjector.injectCarShareApplication(instance, CarShareApplicationModule_ProvideCarShareApplicationFactory.proxyProvideCarShareApplication(carShareApplicationModule));
      BaseActivity_MembersInjector.injectLanvoTroWrapper(instance, (LanvoTroWrapper) lanvoTroWrapper.get());
      BaseActivity_MembersInjector.injectAppActivityData(instance, (AppActivityData) appActivityData.get());
      ContractTermsActivity_MembersInjector.injectApm(instance, createCarShareApm());
      ContractTermsActivity_MembersInjector.injectAnalytics(instance, (EHAnalytics) analytics.get());
      return instance;
    }

    /**
     * Injects a MaintenanceUnableToConnectActivity: the base set, then the content, program,
     * driver-container, account and maintenance-reservation members.
     */
    public final MaintenanceUnableToConnectActivity injectMaintenanceUnableToConnectActivity(
        MaintenanceUnableToConnectActivity instance) {
      BaseActivity_MembersInjector.injectAnalytics(instance, (EHAnalytics) analytics.get());
      BaseActivity_MembersInjector.injectRenewalManager(instance, (RenewalManager) renewalManager.get());
      BaseActivity_MembersInjector.injectNavigationMediator(instance, (NavigationMediator) navigationMediator.get());
      BaseActivity_MembersInjector.injectAppSession(instance, (AppSession) appSession.get());
      BaseActivity_MembersInjector.injectAccountManager(instance, (AccountManager) accountManager.get());
      BaseActivity_MembersInjector.injectNetworkErrorHandler(instance, (NetworkErrorHandlerImpl) networkErrorHandler.get());
      BaseActivity_MembersInjector.injectBiometricMonitor(instance, (CsmaBiometricMonitor) biometricMonitor.get());
      BaseActivity_MembersInjector.injectBiometricHelper(instance, (BiometricHelper) biometricHelper.get());
      BaseActivity_MembersInjector.injectCountryContentStoreUtil(instance, (CountryContentStoreUtil) countryContentStoreUtil.get());
      BaseActivity_MembersInjector.injectLanguageManager(instance, (LanguageManager) languageManager.get());
      BaseActivity_MembersInjector.injectCarShareApplication(instance, CarShareApplicationModule_ProvideCarShareApplicationFactory.proxyProvideCarShareApplication(carShareApplicationModule));
      BaseActivity_MembersInjector.injectLanvoTroWrapper(instance, (LanvoTroWrapper) lanvoTroWrapper.get());
      BaseActivity_MembersInjector.injectAppActivityData(instance, (AppActivityData) appActivityData.get());
      MaintenanceUnableToConnectActivity_MembersInjector.injectCarShareApplication(instance, CarShareApplicationModule_ProvideCarShareApplicationFactory.proxyProvideCarShareApplication(carShareApplicationModule));
      MaintenanceUnableToConnectActivity_MembersInjector.injectAemContentManager(instance, (AemContentManager) aemContentManager.get());
      MaintenanceUnableToConnectActivity_MembersInjector.injectProgramManager(instance, (ProgramManager) programManager.get());
      MaintenanceUnableToConnectActivity_MembersInjector.injectEHAnalytics(instance, (EHAnalytics) analytics.get());
      MaintenanceUnableToConnectActivity_MembersInjector.injectCloudboxxDriverContainer(instance, (CloudboxxDriverContainer) cloudboxxDriverContainer.get());
      // AccountManager is injected again here, after the base injection at 330, from a second
      // get() call.
      MaintenanceUnableToConnectActivity_MembersInjector.injectAccountManager(instance, (AccountManager) accountManager.get());
      MaintenanceUnableToConnectActivity_MembersInjector.injectMaintenanceReservationDataStore(instance, (MaintenanceReservationDataStore) maintenanceReservationDataStore.get());
      return instance;
    }

    @Override
    public VehicleStackMapFragment inject(VehicleStackMapFragment target) {
      return injectVehicleStackMapFragment(target);
    }

    @Override
    public DataCollectionActivity inject(DataCollectionActivity target) {
      return injectDataCollectionActivity(target);
    }

    /**
     * The widget provider is not an activity, so no BaseActivity members are set. Only these seven
     * fields are filled, and every field it reads must be among them.
     */
    public final CsmaAppWidgetProvider injectCsmaAppWidgetProvider(CsmaAppWidgetProvider instance) {
      CsmaAppWidgetProvider_MembersInjector.injectCarShareApplication(instance, CarShareApplicationModule_ProvideCarShareApplicationFactory.proxyProvideCarShareApplication(carShareApplicationModule));
      CsmaAppWidgetProvider_MembersInjector.injectReservationManager(instance, (ReservationManager) reservationManager.get());
      CsmaAppWidgetProvider_MembersInjector.injectWidgetManager(instance, (WidgetManager) widgetManager.get());
      CsmaAppWidgetProvider_MembersInjector.injectAccountManager(instance, (AccountManager) accountManager.get());
      CsmaAppWidgetProvider_MembersInjector.injectFormatUtils(instance, (FormatUtils) formatUtils.get());
      // The DateTimeLocalizer binding is used only by this injection site.
      CsmaAppWidgetProvider_MembersInjector.injectDateTimeLocalizer(instance, (DateTimeLocalizer) dateTimeLocalizer.get());
      CsmaAppWidgetProvider_MembersInjector.injectAnalytics(instance, (EHAnalytics) analytics.get());
      return instance;
    }
  }
}
