package com.melsatro.csma.injection;
import com.melsatro.csma.AppActivityData;
import com.melsatro.csma.BaseActivity_MembersInjector;
import com.melsatro.csma.aaa_needs_organized.model.AppSession;
import com.melsatro.csma.aaa_needs_organized.model.manager.AccountManager;
import com.melsatro.csma.aaa_needs_organized.model.manager.AppRatingTracker;
import com.melsatro.csma.aaa_needs_organized.model.manager.DeepLinkData;
import com.melsatro.csma.aaa_needs_organized.model.manager.DriverMessageManager;
import com.melsatro.csma.aaa_needs_organized.model.manager.FeatureManager;
import com.melsatro.csma.aaa_needs_organized.model.manager.NetworkErrorHandlerImpl;
import com.melsatro.csma.aaa_needs_organized.model.manager.PhotoManager;
import com.melsatro.csma.aaa_needs_organized.model.manager.PreferenceManager;
import com.melsatro.csma.aaa_needs_organized.model.manager.ProgramManager;
import com.melsatro.csma.aaa_needs_organized.persistence.AccountDataStore;
import com.melsatro.csma.aaa_needs_organized.persistence.ApplicationDataStore;
import com.melsatro.csma.analytics.EHAnalytics;
import com.melsatro.csma.analytics.quantummetrics.LanvoTroWrapper;
import com.melsatro.csma.app_widget.WidgetManager;
import com.melsatro.csma.customersupport.CustomerSupportFragment;
import com.melsatro.csma.customersupport.CustomerSupportFragment_MembersInjector;
import com.melsatro.csma.home.CustomFeedbackFragment;
import com.melsatro.csma.home.CustomFeedbackFragment_MembersInjector;
import com.melsatro.csma.legal.TermsOfUseUtil;
import com.melsatro.csma.login.OnboardingPromptJustificationActivity;
import com.melsatro.csma.login.OnboardingPromptJustificationActivity_MembersInjector;
import com.melsatro.csma.login.biometric.BiometricHelper;
import com.melsatro.csma.login.fingerprint.CsmaBiometricMonitor;
import com.melsatro.csma.messages.MessageDetailActivity;
import com.melsatro.csma.messages.MessageDetailActivity_MembersInjector;
import com.melsatro.csma.messages.MessagesFragment;
import com.melsatro.csma.messages.MessagesFragment_MembersInjector;
import com.melsatro.csma.navigation.NavigationMediator;
import com.melsatro.csma.profile.driverslicenserenewal.DLPhotoCaptureActivity;
import com.melsatro.csma.profile.driverslicenserenewal.DLPhotoCaptureActivity_MembersInjector;
import com.melsatro.csma.profile.driverslicenserenewal.DLRenewalConfirmationActivity;
import com.melsatro.csma.profile.driverslicenserenewal.DLStaticStatusPendingInBranchFragment;
import com.melsatro.csma.profile.driverslicenserenewal.renewal.RenewalManager;
import com.melsatro.csma.profile.jailed_user.JailedUserActivity;
import com.melsatro.csma.reservation.ReservationManager;
import com.melsatro.csma.reservation.date_time.custom_time_picker_dialog.CustomTimePicker;
import com.melsatro.csma.reservation.date_time.custom_time_picker_dialog.CustomTimePickerDialog;
import com.melsatro.csma.reservation.date_time.custom_time_picker_dialog.CustomTimePickerDialog_MembersInjector;
import com.melsatro.csma.reservation.date_time.date_time_card.DialogViewModelExtend;
import com.melsatro.csma.reservation.lock.CellularEndTripChecksLoadingScreenActivity;
import com.melsatro.csma.reservation.maintenance.MaintenanceUnlockAndDriveVehicleUnlockedActivity;
import com.melsatro.csma.reservation.maintenance.MaintenanceUnlockAndDriveVehicleUnlockedActivity_MembersInjector;
import com.melsatro.csma.reservation.maintenance.persistence.MaintenanceReservationDataStore;
import com.melsatro.csma.reservation.my_reservation.MyReservationsFragment;
import com.melsatro.csma.reservation.my_reservation.MyReservationsFragment_MembersInjector;
import com.melsatro.csma.reservation.my_reservation.deferred_api.DeferredRetryApiCall;
import com.melsatro.csma.reservation.my_reservation.deferred_api.SoftStatusAlarmBroadcastReceiver;
import com.melsatro.csma.reservation.my_reservation.deferred_api.SoftStatusTimer;
import com.melsatro.csma.reservation.new_reservation.NewReservationImpl;
import com.melsatro.csma.reservation.new_reservation.NewReservationImpl_MembersInjector;
import com.melsatro.csma.reservation.review_map_fragment.ReservationReviewMapFragment;
import com.melsatro.csma.reservation.unlock.CloudboxxDriverContainer;
import com.melsatro.csma.services.carshare.CarShareApi;
import com.melsatro.csma.services.survey.QualtricsManager;
import com.melsatro.csma.utils.CurrencyFormatter;
import com.melsatro.csma.utils.CustomDatePickerDialog;
import com.melsatro.csma.utils.CustomDatePickerDialog_MembersInjector;
import com.melsatro.csma.utils.FormatUtils;
import com.melsatro.csma.utils.LanguageManager;
import com.melsatro.csma.utils.aem_content.AemContentManager;
import com.melsatro.csma.utils.countrystoreutil.CountryContentStoreUtil;
import com.melsatro.csma.utils.localizers.DateTimeLocalizer;
import com.melsatro.csma.utils.location_provider.LocationTaskFragment;
import com.melsatro.csma.utils.urlstoreutil.UrlStoreUtil;
import com.melsatro.csma.utils.vehiclestackfilterstoreutil.VehicleStackFiltersStoreUtil;

import dagger.internal.DaggerGenerated;
import dagger.internal.Provider;

@DaggerGenerated
public abstract class DaggerAppComponent {

    /**
     * Component implementation that fills the injectable fields of activities, fragments, dialogs
     * and other framework-created objects after they exist. Every inject method writes into the
     * instance it is given and returns that same instance, so callers may keep their own reference
     * or use the return value. All Provider fields must be assigned before the first inject call;
     * a Provider still null at that point throws NullPointerException on get().
     */
    public static final class AppComponentImpl implements AppComponent {
        /**
         * The module is final and read on each injection, not cached. The application object and
         * the main handler are fetched from it through the static factory methods each time, with
         * no Provider field in between.
         */
        public final CarShareApplicationModule carShareApplicationModule;
        /**
         * Providers are held as raw types, so every get() result is cast at the injection site. A
         * provider that yields an object of another type fails with ClassCastException during
         * injection, not when the provider is assigned. The fields are public and not final, so
         * reassigning one changes what every later injection receives, while objects already
         * injected keep what they were given.
         */
        public Provider analytics;
        public Provider photoManager;
        public Provider carShareApi;
        public Provider featureManager;
        public Provider appRatingTracker;
        public Provider widgetManager;
        public Provider cloudboxxDriverContainer;
        public Provider appSession;
        public Provider programManager;
        public Provider countryContentStoreUtil;
        public Provider aemContentManager;
        public Provider maintenanceReservationDataStore;
        public Provider lanvoTroWrapper;
        public Provider applicationDataStore;
        public Provider qualtricsManager;
        public Provider accountManager;
        public Provider urlFile;
        public Provider jailedHandler;
        public Provider networkErrorHandler;
        public Provider environmentUtils;
        public Provider remoteServiceMaintenanceHandler;
        public Provider languageManager;
        public Provider appActivityData;
        public Provider deepLinkData;
        public Provider renewalManager;
        public Provider navigationMediator;
        public Provider biometricMonitor;
        public Provider biometricHelper;
        public Provider formatUtils;
        public Provider deferredRetryApiCall;
        public Provider softStatusTimer;
        public Provider environmentUtilsFactory;
        public Provider urlStoreCommonCriteriaFactory;
        public Provider urlStoreUtil;
        public Provider termsOfUseUtil;
        public Provider remoteServiceInaccessibleHandler;
        public Provider authenticationFailedHandler;
        public Provider vehicleStackFiltersStoreUtilProvider;
        public Provider reservationManager;
        public Provider currencyFormatter;
        public Provider driverMessageManager;
        public Provider accountDataStore;
        public Provider preferenceManager;
        public Provider dateTimeLocalizer;

        /**
         * The base-activity members come first and the subclass members after, matching the class
         * hierarchy. Analytics, the application object and the account manager are each injected
         * twice, once through the base injector and once through the subclass injector. Both calls
         * are needed because each injector writes its own member. Dropping either call leaves that
         * level's member unset.
         */
        public final MaintenanceUnlockAndDriveVehicleUnlockedActivity injectMaintenanceUnlockActivity(final MaintenanceUnlockAndDriveVehicleUnlockedActivity maintenanceUnlockAndDriveVehicleUnlockedActivity) {
            BaseActivity_MembersInjector.injectEhAnalytics(maintenanceUnlockAndDriveVehicleUnlockedActivity, (EHAnalytics) this.analytics.get());
            BaseActivity_MembersInjector.injectRenewalManager(maintenanceUnlockAndDriveVehicleUnlockedActivity, (RenewalManager) this.renewalManager.get());
            BaseActivity_MembersInjector.injectNavigationMediator(maintenanceUnlockAndDriveVehicleUnlockedActivity, (NavigationMediator) this.navigationMediator.get());
            BaseActivity_MembersInjector.injectAppSession(maintenanceUnlockAndDriveVehicleUnlockedActivity, (AppSession) this.appSession.get());
            BaseActivity_MembersInjector.injectAccountManager(maintenanceUnlockAndDriveVehicleUnlockedActivity, (AccountManager) this.accountManager.get());
            BaseActivity_MembersInjector.injectNetworkErrorHandler(maintenanceUnlockAndDriveVehicleUnlockedActivity, (NetworkErrorHandlerImpl) this.networkErrorHandler.get());
            BaseActivity_MembersInjector.injectCsmaBiometricMonitor(maintenanceUnlockAndDriveVehicleUnlockedActivity, (CsmaBiometricMonitor) this.biometricMonitor.get());
            BaseActivity_MembersInjector.injectBiometricHelper(maintenanceUnlockAndDriveVehicleUnlockedActivity, (BiometricHelper) this.biometricHelper.get());
            BaseActivity_MembersInjector.injectCountryContentStoreUtil(maintenanceUnlockAndDriveVehicleUnlockedActivity, (CountryContentStoreUtil) this.countryContentStoreUtil.get());
            BaseActivity_MembersInjector.injectLanguageManager(maintenanceUnlockAndDriveVehicleUnlockedActivity, (LanguageManager) this.languageManager.get());
            // The application comes straight from the module's factory method instead of a
            // Provider. Every injection therefore calls into the module.
            BaseActivity_MembersInjector.injectCarShareApplication(maintenanceUnlockAndDriveVehicleUnlockedActivity, CarShareApplicationModule_ProvideCarShareApplicationFactory.provideCarShareApplication(this.carShareApplicationModule));
            BaseActivity_MembersInjector.injectLanvoTroWrapper(maintenanceUnlockAndDriveVehicleUnlockedActivity, (LanvoTroWrapper) this.lanvoTroWrapper.get());
            BaseActivity_MembersInjector.injectAppActivityData(maintenanceUnlockAndDriveVehicleUnlockedActivity, (AppActivityData) this.appActivityData.get());
            MaintenanceUnlockAndDriveVehicleUnlockedActivity_MembersInjector.injectCarShareApplication(maintenanceUnlockAndDriveVehicleUnlockedActivity, CarShareApplicationModule_ProvideCarShareApplicationFactory.provideCarShareApplication(this.carShareApplicationModule));
            MaintenanceUnlockAndDriveVehicleUnlockedActivity_MembersInjector.injectAemContentManager(maintenanceUnlockAndDriveVehicleUnlockedActivity, (AemContentManager) this.aemContentManager.get());
            MaintenanceUnlockAndDriveVehicleUnlockedActivity_MembersInjector.injectCarShareApi(maintenanceUnlockAndDriveVehicleUnlockedActivity, (CarShareApi) this.carShareApi.get());
            MaintenanceUnlockAndDriveVehicleUnlockedActivity_MembersInjector.injectCloudboxxDriverContainer(maintenanceUnlockAndDriveVehicleUnlockedActivity, (CloudboxxDriverContainer) this.cloudboxxDriverContainer.get());
            MaintenanceUnlockAndDriveVehicleUnlockedActivity_MembersInjector.injectAccountDataStore(maintenanceUnlockAndDriveVehicleUnlockedActivity, (AccountDataStore) this.accountDataStore.get());
            // The main handler also comes straight from the module, so each activity instance
            // triggers its own call to the module's factory method.
            MaintenanceUnlockAndDriveVehicleUnlockedActivity_MembersInjector.injectMainHandler(maintenanceUnlockAndDriveVehicleUnlockedActivity, CarShareApplicationModule_ProvideMainHandlerFactory.provideMainHandler(this.carShareApplicationModule));
            MaintenanceUnlockAndDriveVehicleUnlockedActivity_MembersInjector.injectFormatUtils(maintenanceUnlockAndDriveVehicleUnlockedActivity, (FormatUtils) this.formatUtils.get());
            MaintenanceUnlockAndDriveVehicleUnlockedActivity_MembersInjector.injectProgramManager(maintenanceUnlockAndDriveVehicleUnlockedActivity, (ProgramManager) this.programManager.get());
            // The APM object is built through createCarShareApm() on every injection instead of
            // being read from a Provider field. Each injected object triggers its own call.
            MaintenanceUnlockAndDriveVehicleUnlockedActivity_MembersInjector.injectCarShareApm(maintenanceUnlockAndDriveVehicleUnlockedActivity, this.createCarShareApm());
            // This second analytics write targets the subclass member. The base member was already
            // set above from the same provider.
            MaintenanceUnlockAndDriveVehicleUnlockedActivity_MembersInjector.injectEhAnalytics(maintenanceUnlockAndDriveVehicleUnlockedActivity, (EHAnalytics) this.analytics.get());
            MaintenanceUnlockAndDriveVehicleUnlockedActivity_MembersInjector.injectApplicationDataStore(maintenanceUnlockAndDriveVehicleUnlockedActivity, (ApplicationDataStore) this.applicationDataStore.get());
            MaintenanceUnlockAndDriveVehicleUnlockedActivity_MembersInjector.injectReservationManager(maintenanceUnlockAndDriveVehicleUnlockedActivity, (ReservationManager) this.reservationManager.get());
            MaintenanceUnlockAndDriveVehicleUnlockedActivity_MembersInjector.injectMaintenanceReservationDataStore(maintenanceUnlockAndDriveVehicleUnlockedActivity, (MaintenanceReservationDataStore) this.maintenanceReservationDataStore.get());
            // The subclass member is set again here even though the base injector already set its
            // own account manager member.
            MaintenanceUnlockAndDriveVehicleUnlockedActivity_MembersInjector.injectAccountManager(maintenanceUnlockAndDriveVehicleUnlockedActivity, (AccountManager) this.accountManager.get());
            // The deferred-retry call and the soft-status timer are injected as a pair. The
            // reservations fragment below receives the same pair, so both screens draw on the same
            // two providers.
            MaintenanceUnlockAndDriveVehicleUnlockedActivity_MembersInjector.injectDeferredRetryApiCall(maintenanceUnlockAndDriveVehicleUnlockedActivity, (DeferredRetryApiCall) this.deferredRetryApiCall.get());
            MaintenanceUnlockAndDriveVehicleUnlockedActivity_MembersInjector.injectSoftStatusTimer(maintenanceUnlockAndDriveVehicleUnlockedActivity, (SoftStatusTimer) this.softStatusTimer.get());
            return maintenanceUnlockAndDriveVehicleUnlockedActivity;
        }

        /**
         * Delegates to the private member-filling routine. The public override exists so the
         * receiver type resolves to this overload at the call site.
         */
        @Override
        public SoftStatusAlarmBroadcastReceiver inject(final SoftStatusAlarmBroadcastReceiver softStatusAlarmBroadcastReceiver) {
            return this.injectSoftStatusAlarmBroadcastReceiver(softStatusAlarmBroadcastReceiver);
        }

        @Override
        public DialogViewModelExtend inject(final DialogViewModelExtend dialogViewModelExtend) {
            return this.injectDialogViewModelExtend(dialogViewModelExtend);
        }

        /**
         * Only two members are filled here. A dialog created without this call has a null
         * formatter and localizer.
         */
        public final CustomDatePickerDialog injectCustomDatePickerDialog(final CustomDatePickerDialog customDatePickerDialog) {
            CustomDatePickerDialog_MembersInjector.injectFormatUtils(customDatePickerDialog, (FormatUtils) this.formatUtils.get());
            CustomDatePickerDialog_MembersInjector.injectDateTimeLocalizer(customDatePickerDialog, (DateTimeLocalizer) this.dateTimeLocalizer.get());
            return customDatePickerDialog;
        }

        /**
         * Follows the same base-activity sequence as the other activities, then adds only the
         * subclass analytics and APM members.
         */
        public final MessageDetailActivity injectMessageDetailActivity2(final MessageDetailActivity messageDetailActivity) {
            BaseActivity_MembersInjector.injectEhAnalytics(messageDetailActivity, (EHAnalytics) this.analytics.get());
            BaseActivity_MembersInjector.injectRenewalManager(messageDetailActivity, (RenewalManager) this.renewalManager.get());
            BaseActivity_MembersInjector.injectNavigationMediator(messageDetailActivity, (NavigationMediator) this.navigationMediator.get());
            BaseActivity_MembersInjector.injectAppSession(messageDetailActivity, (AppSession) this.appSession.get());
            BaseActivity_MembersInjector.injectAccountManager(messageDetailActivity, (AccountManager) this.accountManager.get());
            BaseActivity_MembersInjector.injectNetworkErrorHandler(messageDetailActivity, (NetworkErrorHandlerImpl) this.networkErrorHandler.get());
            BaseActivity_MembersInjector.injectCsmaBiometricMonitor(messageDetailActivity, (CsmaBiometricMonitor) this.biometricMonitor.get());
            BaseActivity_MembersInjector.injectBiometricHelper(messageDetailActivity, (BiometricHelper) this.biometricHelper.get());
            BaseActivity_MembersInjector.injectCountryContentStoreUtil(messageDetailActivity, (CountryContentStoreUtil) this.countryContentStoreUtil.get());
            BaseActivity_MembersInjector.injectLanguageManager(messageDetailActivity, (LanguageManager) this.languageManager.get());
            BaseActivity_MembersInjector.injectCarShareApplication(messageDetailActivity, CarShareApplicationModule_ProvideCarShareApplicationFactory.provideCarShareApplication(this.carShareApplicationModule));
            BaseActivity_MembersInjector.injectLanvoTroWrapper(messageDetailActivity, (LanvoTroWrapper) this.lanvoTroWrapper.get());
            BaseActivity_MembersInjector.injectAppActivityData(messageDetailActivity, (AppActivityData) this.appActivityData.get());
            // Writes the subclass's own analytics member. The base one was set from the same
            // provider a few lines up.
            MessageDetailActivity_MembersInjector.injectEhAnalytics(messageDetailActivity, (EHAnalytics) this.analytics.get());
            MessageDetailActivity_MembersInjector.injectCarShareApm(messageDetailActivity, this.createCarShareApm());
            return messageDetailActivity;
        }

        /**
         * Delegates to a separate method. The override only selects the overload for this activity
         * type.
         */
        @Override
        public DLRenewalConfirmationActivity inject(final DLRenewalConfirmationActivity dlRenewalConfirmationActivity) {
            return this.injectDLRenewalConfirmationActivityMembers(dlRenewalConfirmationActivity);
        }

        @Override
        public DLStaticStatusPendingInBranchFragment inject(final DLStaticStatusPendingInBranchFragment dlStaticStatusPendingInBranchFragment) {
            return this.injectDLStaticStatusPendingInBranchFragment(dlStaticStatusPendingInBranchFragment);
        }

        /**
         * Fragments receive no base injector sequence. Every member the fragment uses must be
         * listed in this method.
         */
        public final CustomFeedbackFragment injectCustomFeedbackFragment(final CustomFeedbackFragment customFeedbackFragment) {
            CustomFeedbackFragment_MembersInjector.injectCarShareApi(customFeedbackFragment, (CarShareApi) this.carShareApi.get());
            CustomFeedbackFragment_MembersInjector.injectNavigationMediator(customFeedbackFragment, (NavigationMediator) this.navigationMediator.get());
            CustomFeedbackFragment_MembersInjector.injectProgramManager(customFeedbackFragment, (ProgramManager) this.programManager.get());
            CustomFeedbackFragment_MembersInjector.injectAccountManager(customFeedbackFragment, (AccountManager) this.accountManager.get());
            CustomFeedbackFragment_MembersInjector.injectPreferenceManager(customFeedbackFragment, (PreferenceManager) this.preferenceManager.get());
            CustomFeedbackFragment_MembersInjector.injectEhAnalytics(customFeedbackFragment, (EHAnalytics) this.analytics.get());
            // createCarShareApm() is called here too, once per fragment injection.
            CustomFeedbackFragment_MembersInjector.injectCarShareApm(customFeedbackFragment, this.createCarShareApm());
            CustomFeedbackFragment_MembersInjector.injectCountryContentStoreUtil(customFeedbackFragment, (CountryContentStoreUtil) this.countryContentStoreUtil.get());
            CustomFeedbackFragment_MembersInjector.injectAccountDataStore(customFeedbackFragment, (AccountDataStore) this.accountDataStore.get());
            return customFeedbackFragment;
        }

        /**
         * Only the driver-message manager and analytics are supplied. Any other member the
         * fragment declares stays unset.
         */
        public final MessagesFragment injectMessagesFragment2(final MessagesFragment messagesFragment) {
            MessagesFragment_MembersInjector.injectDriverMessageManager(messagesFragment, (DriverMessageManager) this.driverMessageManager.get());
            MessagesFragment_MembersInjector.injectEhAnalytics(messagesFragment, (EHAnalytics) this.analytics.get());
            return messagesFragment;
        }

        @Override
        public CustomFeedbackFragment inject(final CustomFeedbackFragment customFeedbackFragment) {
            return this.injectCustomFeedbackFragment(customFeedbackFragment);
        }

        /**
         * No members are injected. The argument is returned untouched, so this method only
         * satisfies the component interface for this type.
         */
        @Override
        public CustomTimePicker inject(final CustomTimePicker customTimePicker) {
            return customTimePicker;
        }

        /**
         * The only dependency supplied is the application object, taken straight from the module.
         */
        public final CustomTimePickerDialog injectCustomTimePickerDialog2(final CustomTimePickerDialog customTimePickerDialog) {
            CustomTimePickerDialog_MembersInjector.injectCarShareApplication(customTimePickerDialog, CarShareApplicationModule_ProvideCarShareApplicationFactory.provideCarShareApplication(this.carShareApplicationModule));
            return customTimePickerDialog;
        }

        /**
         * This is the largest fragment injection. Its members come in the order of the injector's
         * calls. Each get() here is independent, so the fragment receives whatever each provider
         * hands out at this moment.
         */
        public final MyReservationsFragment injectMyReservationsFragment2(final MyReservationsFragment myReservationsFragment) {
            MyReservationsFragment_MembersInjector.injectCarShareApi(myReservationsFragment, (CarShareApi) this.carShareApi.get());
            MyReservationsFragment_MembersInjector.injectAppSession(myReservationsFragment, (AppSession) this.appSession.get());
            MyReservationsFragment_MembersInjector.injectNavigationMediator(myReservationsFragment, (NavigationMediator) this.navigationMediator.get());
            MyReservationsFragment_MembersInjector.injectRenewalManager(myReservationsFragment, (RenewalManager) this.renewalManager.get());
            MyReservationsFragment_MembersInjector.injectEhAnalytics(myReservationsFragment, (EHAnalytics) this.analytics.get());
            MyReservationsFragment_MembersInjector.injectReservationManager(myReservationsFragment, (ReservationManager) this.reservationManager.get());
            MyReservationsFragment_MembersInjector.injectApplicationDataStore(myReservationsFragment, (ApplicationDataStore) this.applicationDataStore.get());
            MyReservationsFragment_MembersInjector.injectAccountManager(myReservationsFragment, (AccountManager) this.accountManager.get());
            MyReservationsFragment_MembersInjector.injectProgramManager(myReservationsFragment, (ProgramManager) this.programManager.get());
            MyReservationsFragment_MembersInjector.injectCsmaBiometricMonitor(myReservationsFragment, (CsmaBiometricMonitor) this.biometricMonitor.get());
            MyReservationsFragment_MembersInjector.injectAppRatingTracker(myReservationsFragment, (AppRatingTracker) this.appRatingTracker.get());
            MyReservationsFragment_MembersInjector.injectFeatureManager(myReservationsFragment, (FeatureManager) this.featureManager.get());
            MyReservationsFragment_MembersInjector.injectWidgetManager(myReservationsFragment, (WidgetManager) this.widgetManager.get());
            MyReservationsFragment_MembersInjector.injectDriverMessageManager(myReservationsFragment, (DriverMessageManager) this.driverMessageManager.get());
            // The APM comes from a fresh createCarShareApm() call, unlike the Provider-backed
            // members around it.
            MyReservationsFragment_MembersInjector.injectCarShareApm(myReservationsFragment, this.createCarShareApm());
            MyReservationsFragment_MembersInjector.injectFormatUtils(myReservationsFragment, (FormatUtils) this.formatUtils.get());
            MyReservationsFragment_MembersInjector.injectDateTimeLocalizer(myReservationsFragment, (DateTimeLocalizer) this.dateTimeLocalizer.get());
            MyReservationsFragment_MembersInjector.injectCurrencyFormatter(myReservationsFragment, (CurrencyFormatter) this.currencyFormatter.get());
            MyReservationsFragment_MembersInjector.injectAemContentManager(myReservationsFragment, (AemContentManager) this.aemContentManager.get());
            MyReservationsFragment_MembersInjector.injectAccountDataStore(myReservationsFragment, (AccountDataStore) this.accountDataStore.get());
            MyReservationsFragment_MembersInjector.injectDeferredRetryApiCall(myReservationsFragment, (DeferredRetryApiCall) this.deferredRetryApiCall.get());
            MyReservationsFragment_MembersInjector.injectSoftStatusTimer(myReservationsFragment, (SoftStatusTimer) this.softStatusTimer.get());
            // The provider field here carries a "Provider" suffix, unlike its neighbours. It is
            // still read through get() like the rest.
            MyReservationsFragment_MembersInjector.injectVehicleStackFiltersStoreUtil(myReservationsFragment, (VehicleStackFiltersStoreUtil) this.vehicleStackFiltersStoreUtilProvider.get());
            MyReservationsFragment_MembersInjector.injectQualtricsManager(myReservationsFragment, (QualtricsManager) this.qualtricsManager.get());
            return myReservationsFragment;
        }

        /**
         * Delegates to a member-filling method for this activity type.
         */
        @Override
        public CellularEndTripChecksLoadingScreenActivity inject(final CellularEndTripChecksLoadingScreenActivity cellularEndTripChecksLoadingScreenActivity) {
            return this.injectCellularEndTripChecksLoadingScreenActivity(cellularEndTripChecksLoadingScreenActivity);
        }

        @Override
        public JailedUserActivity inject(final JailedUserActivity jailedUserActivity) {
            return this.injectJailedUserActivity(jailedUserActivity);
        }

        /**
         * Besides the shared managers, this fragment also receives the URL store utility and the
         * account data store.
         */
        public final CustomerSupportFragment injectCustomerSupportFragment2(final CustomerSupportFragment customerSupportFragment) {
            CustomerSupportFragment_MembersInjector.injectCarShareApi(customerSupportFragment, (CarShareApi) this.carShareApi.get());
            CustomerSupportFragment_MembersInjector.injectRenewalManager(customerSupportFragment, (RenewalManager) this.renewalManager.get());
            CustomerSupportFragment_MembersInjector.injectEhAnalytics(customerSupportFragment, (EHAnalytics) this.analytics.get());
            CustomerSupportFragment_MembersInjector.injectProgramManager(customerSupportFragment, (ProgramManager) this.programManager.get());
            CustomerSupportFragment_MembersInjector.injectAccountManager(customerSupportFragment, (AccountManager) this.accountManager.get());
            CustomerSupportFragment_MembersInjector.injectFormatUtils(customerSupportFragment, (FormatUtils) this.formatUtils.get());
            CustomerSupportFragment_MembersInjector.injectCountryContentStoreUtil(customerSupportFragment, (CountryContentStoreUtil) this.countryContentStoreUtil.get());
            CustomerSupportFragment_MembersInjector.injectUrlStoreUtil(customerSupportFragment, (UrlStoreUtil) this.urlStoreUtil.get());
            CustomerSupportFragment_MembersInjector.injectAccountDataStore(customerSupportFragment, (AccountDataStore) this.accountDataStore.get());
            return customerSupportFragment;
        }

        /**
         * The location provider factory is built through createLocationProviderFactory() on every
         * injection rather than read from a Provider field.
         */
        public final NewReservationImpl injectNewReservationImpl2(final NewReservationImpl newReservationImpl) {
            NewReservationImpl_MembersInjector.injectAccountManager(newReservationImpl, (AccountManager) this.accountManager.get());
            NewReservationImpl_MembersInjector.injectEhAnalytics(newReservationImpl, (EHAnalytics) this.analytics.get());
            NewReservationImpl_MembersInjector.injectReservationManager(newReservationImpl, (ReservationManager) this.reservationManager.get());
            NewReservationImpl_MembersInjector.injectLocationProviderFactory(newReservationImpl, this.createLocationProviderFactory());
            NewReservationImpl_MembersInjector.injectFormatUtils(newReservationImpl, (FormatUtils) this.formatUtils.get());
            NewReservationImpl_MembersInjector.injectDateTimeLocalizer(newReservationImpl, (DateTimeLocalizer) this.dateTimeLocalizer.get());
            NewReservationImpl_MembersInjector.injectAemContentManager(newReservationImpl, (AemContentManager) this.aemContentManager.get());
            NewReservationImpl_MembersInjector.injectAccountDataStore(newReservationImpl, (AccountDataStore) this.accountDataStore.get());
            NewReservationImpl_MembersInjector.injectUrlStoreUtil(newReservationImpl, (UrlStoreUtil) this.urlStoreUtil.get());
            NewReservationImpl_MembersInjector.injectCarShareApm(newReservationImpl, this.createCarShareApm());
            NewReservationImpl_MembersInjector.injectDeepLinkData(newReservationImpl, (DeepLinkData) this.deepLinkData.get());

            // The same object is returned after all eleven members are written.
            return newReservationImpl;
        }

        /**
         * Delegates to fillLocationTaskFragment, which is named differently from the other
         * member-filling methods but is used the same way.
         */
        @Override
        public LocationTaskFragment inject(final LocationTaskFragment locationTaskFragment) {
            return this.fillLocationTaskFragment(locationTaskFragment);
        }

        @Override
        public ReservationReviewMapFragment inject(final ReservationReviewMapFragment reservationReviewMapFragment) {
            return this.injectReservationReviewMapFragment(reservationReviewMapFragment);
        }

        /**
         * Follows the standard base-activity sequence, then adds only the photo manager.
         */
        public final DLPhotoCaptureActivity injectDLPhotoCaptureActivity(final DLPhotoCaptureActivity dlPhotoCaptureActivity) {
            BaseActivity_MembersInjector.injectEhAnalytics(dlPhotoCaptureActivity, (EHAnalytics) this.analytics.get());
            BaseActivity_MembersInjector.injectRenewalManager(dlPhotoCaptureActivity, (RenewalManager) this.renewalManager.get());
            BaseActivity_MembersInjector.injectNavigationMediator(dlPhotoCaptureActivity, (NavigationMediator) this.navigationMediator.get());
            BaseActivity_MembersInjector.injectAppSession(dlPhotoCaptureActivity, (AppSession) this.appSession.get());
            BaseActivity_MembersInjector.injectAccountManager(dlPhotoCaptureActivity, (AccountManager) this.accountManager.get());
            BaseActivity_MembersInjector.injectNetworkErrorHandler(dlPhotoCaptureActivity, (NetworkErrorHandlerImpl) this.networkErrorHandler.get());
            BaseActivity_MembersInjector.injectCsmaBiometricMonitor(dlPhotoCaptureActivity, (CsmaBiometricMonitor) this.biometricMonitor.get());
            BaseActivity_MembersInjector.injectBiometricHelper(dlPhotoCaptureActivity, (BiometricHelper) this.biometricHelper.get());
            BaseActivity_MembersInjector.injectCountryContentStoreUtil(dlPhotoCaptureActivity, (CountryContentStoreUtil) this.countryContentStoreUtil.get());
            BaseActivity_MembersInjector.injectLanguageManager(dlPhotoCaptureActivity, (LanguageManager) this.languageManager.get());
            BaseActivity_MembersInjector.injectCarShareApplication(dlPhotoCaptureActivity, CarShareApplicationModule_ProvideCarShareApplicationFactory.provideCarShareApplication(this.carShareApplicationModule));
            BaseActivity_MembersInjector.injectLanvoTroWrapper(dlPhotoCaptureActivity, (LanvoTroWrapper) this.lanvoTroWrapper.get());
            BaseActivity_MembersInjector.injectAppActivityData(dlPhotoCaptureActivity, (AppActivityData) this.appActivityData.get());
            // The photo manager is the only subclass-specific member. Without it the capture
            // screen has no PhotoManager instance.
            DLPhotoCaptureActivity_MembersInjector.injectPhotoManager(dlPhotoCaptureActivity, (PhotoManager) this.photoManager.get());
            return dlPhotoCaptureActivity;
        }

        /**
         * Follows the standard base-activity sequence, then sets seven subclass members. Three of
         * those, the account manager, analytics and the navigation mediator, repeat types already
         * set by the base injector, so each is written twice through different injectors.
         */
        public final OnboardingPromptJustificationActivity injectOnboardingPromptJustificationActivity2(final OnboardingPromptJustificationActivity onboardingPromptJustificationActivity) {
            BaseActivity_MembersInjector.injectEhAnalytics(onboardingPromptJustificationActivity, (EHAnalytics) this.analytics.get());
            BaseActivity_MembersInjector.injectRenewalManager(onboardingPromptJustificationActivity, (RenewalManager) this.renewalManager.get());
            BaseActivity_MembersInjector.injectNavigationMediator(onboardingPromptJustificationActivity, (NavigationMediator) this.navigationMediator.get());
            BaseActivity_MembersInjector.injectAppSession(onboardingPromptJustificationActivity, (AppSession) this.appSession.get());
            BaseActivity_MembersInjector.injectAccountManager(onboardingPromptJustificationActivity, (AccountManager) this.accountManager.get());
            BaseActivity_MembersInjector.injectNetworkErrorHandler(onboardingPromptJustificationActivity, (NetworkErrorHandlerImpl) this.networkErrorHandler.get());
            BaseActivity_MembersInjector.injectCsmaBiometricMonitor(onboardingPromptJustificationActivity, (CsmaBiometricMonitor) this.biometricMonitor.get());
            BaseActivity_MembersInjector.injectBiometricHelper(onboardingPromptJustificationActivity, (BiometricHelper) this.biometricHelper.get());
            BaseActivity_MembersInjector.injectCountryContentStoreUtil(onboardingPromptJustificationActivity, (CountryContentStoreUtil) this.countryContentStoreUtil.get());
            BaseActivity_MembersInjector.injectLanguageManager(onboardingPromptJustificationActivity, (LanguageManager) this.languageManager.get());
            BaseActivity_MembersInjector.injectCarShareApplication(onboardingPromptJustificationActivity, CarShareApplicationModule_ProvideCarShareApplicationFactory.provideCarShareApplication(this.carShareApplicationModule));
            BaseActivity_MembersInjector.injectLanvoTroWrapper(onboardingPromptJustificationActivity, (LanvoTroWrapper) this.lanvoTroWrapper.get());
            BaseActivity_MembersInjector.injectAppActivityData(onboardingPromptJustificationActivity, (AppActivityData) this.appActivityData.get());
            OnboardingPromptJustificationActivity_MembersInjector.injectAemContentManager(onboardingPromptJustificationActivity, (AemContentManager) this.aemContentManager.get());
            // The terms-of-use utility is injected only into this activity among the methods here.
            OnboardingPromptJustificationActivity_MembersInjector.injectTermsOfUseUtil(onboardingPromptJustificationActivity, (TermsOfUseUtil) this.termsOfUseUtil.get());
            OnboardingPromptJustificationActivity_MembersInjector.injectProgramManager(onboardingPromptJustificationActivity, (ProgramManager) this.programManager.get());
            OnboardingPromptJustificationActivity_MembersInjector.injectUrlStoreUtil(onboardingPromptJustificationActivity, (UrlStoreUtil) this.urlStoreUtil.get());
            OnboardingPromptJustificationActivity_MembersInjector.injectAccountManager(onboardingPromptJustificationActivity, (AccountManager) this.accountManager.get());
            OnboardingPromptJustificationActivity_MembersInjector.injectEhAnalytics(onboardingPromptJustificationActivity, (EHAnalytics) this.analytics.get());
            OnboardingPromptJustificationActivity_MembersInjector.injectNavigationMediator(onboardingPromptJustificationActivity, (NavigationMediator) this.navigationMediator.get());
            return onboardingPromptJustificationActivity;
        }
    }

}
