package com.melsatro.csma.injection;

import com.melsatro.csma.ActivityTripDelayTimer;
import com.melsatro.csma.AppActivityData;
import com.melsatro.csma.BaseActivity_MembersInjector;
import com.melsatro.csma.aaa_needs_organized.model.AppSession;
import com.melsatro.csma.aaa_needs_organized.model.manager.AccountManager;
import com.melsatro.csma.aaa_needs_organized.model.manager.NetworkErrorHandlerImpl;
import com.melsatro.csma.aaa_needs_organized.model.manager.NotificationManager;
import com.melsatro.csma.aaa_needs_organized.model.manager.PlaceMarkManager;
import com.melsatro.csma.aaa_needs_organized.model.manager.PreferenceManager;
import com.melsatro.csma.aaa_needs_organized.model.manager.ProgramManager;
import com.melsatro.csma.aaa_needs_organized.model.manager.ReservationCache;
import com.melsatro.csma.aaa_needs_organized.model.schema.SchemaMigratorRunner;
import com.melsatro.csma.aaa_needs_organized.model.schema.migrator.ChlorineMigrator;
import com.melsatro.csma.aaa_needs_organized.persistence.AccountDataStore;
import com.melsatro.csma.aaa_needs_organized.persistence.ApplicationDataStore;
import com.melsatro.csma.aaa_needs_organized.persistence.ReservationDataStore;
import com.melsatro.csma.aaa_needs_organized.persistence.SchemaDataStore;
import com.melsatro.csma.analytics.CarShareApm;
import com.melsatro.csma.analytics.EHAnalytics;
import com.melsatro.csma.analytics.breadcrumb.BreadcrumbCache;
import com.melsatro.csma.analytics.quantummetrics.LanvoTroWrapper;
import com.melsatro.csma.forgot_info.ForgotMemberIdFragment;
import com.melsatro.csma.forgot_info.ForgotMemberIdFragment_MembersInjector;
import com.melsatro.csma.forgot_info.ForgotPasswordFragment;
import com.melsatro.csma.forgot_info.ForgotPasswordFragment_MembersInjector;
import com.melsatro.csma.fuelreceipt.FuelReceiptsFragment;
import com.melsatro.csma.fuelreceipt.FuelReceiptsFragment_MembersInjector;
import com.melsatro.csma.fuelreceipt.FuelReceiptsPhotoCaptureActivity;
import com.melsatro.csma.fuelreceipt.FuelReceiptsPhotoCaptureActivity_MembersInjector;
import com.melsatro.csma.login.LoginActivity;
import com.melsatro.csma.login.biometric.BiometricHelper;
import com.melsatro.csma.login.fingerprint.CsmaBiometricMonitor;
import com.melsatro.csma.navigation.NavigationMediator;
import com.melsatro.csma.profile.allavailbelocation.AllAvailableLocationActivity;
import com.melsatro.csma.profile.driverslicenserenewal.DLPhotoVerifyFragment;
import com.melsatro.csma.profile.driverslicenserenewal.DLRenewalVerifyInBranchConfirmationFragment;
import com.melsatro.csma.profile.driverslicenserenewal.DLStaticStatusApprovedFragment;
import com.melsatro.csma.profile.driverslicenserenewal.renewal.RenewalManager;
import com.melsatro.csma.reservation.ReservationManager;
import com.melsatro.csma.reservation.location_search.GeocodeSearchDetailsTaskFragment;
import com.melsatro.csma.reservation.location_search.GeocodeSearchDetailsTaskFragment_MembersInjector;
import com.melsatro.csma.reservation.location_search.GeocoderAutocompleteTaskFragment;
import com.melsatro.csma.reservation.location_search.GeocoderAutocompleteTaskFragment_MembersInjector;
import com.melsatro.csma.reservation.location_search.search_provider.GeocodeSearchProvider;
import com.melsatro.csma.reservation.maintenance.MaintenanceConnectingToVehicleActivity;
import com.melsatro.csma.reservation.my_reservation.deferred_api.DeferredRetryApiCall;
import com.melsatro.csma.reservation.my_reservation.deferred_api.SoftStatusTimer;
import com.melsatro.csma.reservation.new_reservation.NewReservationImpl;
import com.melsatro.csma.reservation.unlock.CloudboxxDriverContainer;
import com.melsatro.csma.reservation.unlock.UnlockAndDriveVehicleUnlockedActivity;
import com.melsatro.csma.reservation.unlock.UnlockAndDriveVehicleUnlockedActivity_MembersInjector;
import com.melsatro.csma.reservation.vehicle_list.VehicleListFragment;
import com.melsatro.csma.reservation.vehicle_list.VehicleListFragment_MembersInjector;
import com.melsatro.csma.reservation.vehicle_list.VehicleStackMapFragment;
import com.melsatro.csma.reservation.vehicle_list.VehicleStackMapFragment_MembersInjector;
import com.melsatro.csma.reservation.vehicle_search_filter.VehicleFilterFragment;
import com.melsatro.csma.reservation.vehicle_search_filter.VehicleFilterFragment_MembersInjector;
import com.melsatro.csma.reservation.vehicle_stack_availability.VehicleStackAvailabilityDetailsActivity;
import com.melsatro.csma.reservation.vehicle_stack_availability.VehicleStackAvailabilityDetailsActivity_MembersInjector;
import com.melsatro.csma.services.EnvironmentUtils;
import com.melsatro.csma.services.carshare.CarShareApi;
import com.melsatro.csma.settings.PreferencePresenterImpl;
import com.melsatro.csma.settings.SettingsFragment;
import com.melsatro.csma.utils.CurrencyFormatter;
import com.melsatro.csma.utils.FormatUtils;
import com.melsatro.csma.utils.LanguageManager;
import com.melsatro.csma.utils.aem_content.AemContentManager;
import com.melsatro.csma.utils.autolinking.AutoLinker;
import com.melsatro.csma.utils.countrystoreutil.CountryContentStoreUtil;
import com.melsatro.csma.utils.fuelreceiptreasonsstoreutil.FuelReceiptReasonsStoreUtil;
import com.melsatro.csma.utils.localizers.DateTimeLocalizer;
import com.melsatro.csma.utils.location_provider.LocationProviderFactory;
import com.melsatro.csma.utils.vehiclestackfilterstoreutil.VehicleStackFiltersStoreUtil;

import dagger.internal.DaggerGenerated;
import dagger.internal.Provider;

@DaggerGenerated
public abstract class DaggerAppComponent {

    public static final class AppComponentImpl implements AppComponent {
        /**
         * Every Provider field is typed raw, so each get() result is cast at its use site; a field
         * that is still null when an inject method runs fails with a NullPointerException on that
         * call.
         */
        public Provider accountDataStoreProvider;
        public Provider renewalManagerProvider;
        public Provider biometricHelperProvider;
        public Provider csmaBiometricMonitorProvider;
        public Provider dateTimeLocalizerProvider;
        public Provider networkErrorHandlerImplProvider;
        public Provider fuelReceiptReasonsStoreUtilProvider;
        public Provider currencyFormatterProvider;
        public Provider eHAnalyticsProvider;
        public Provider deferredRetryApiCallProvider;
        public Provider formatUtilsProvider;
        public Provider vehicleStackFiltersStoreUtilProvider;
        public Provider carShareApiProvider;
        public Provider bindingProvider;
        public Provider componentProvider;
        public Provider autoLinkerProvider;
        public Provider contextProvider;
        public Provider dependencyProvider;
        public Provider reservationManagerProvider;
        public Provider factoryProvider;
        public Provider instanceProvider;
        public Provider moduleProvider;
        public Provider placeMarkManagerProvider;
        public Provider singletonProvider;
        public Provider sourceProvider;
        public Provider softStatusTimerProvider;
        public Provider cloudboxxDriverContainerProvider;
        public Provider appSessionProvider;
        public Provider programManagerProvider;
        public Provider activityTripDelayTimerProvider;
        public Provider schemaDataStoreProvider;
        public Provider countryContentStoreUtilProvider;
        public Provider aemContentManagerProvider;
        public Provider reservationDataStoreProvider;
        public Provider reservationCacheProvider;
        public Provider notificationManagerProvider;
        public Provider preferenceManagerProvider;
        public Provider lanvoTroWrapperProvider;
        public Provider applicationDataStoreProvider;
        public Provider breadcrumbCacheProvider;
        public Provider accountManagerProvider;
        public Provider environmentUtilsProvider;
        public Provider navigationMediatorProvider;
        public Provider languageManagerProvider;
        public Provider geocodeSearchProviderProvider;
        public Provider appActivityDataProvider;
        /**
         * The module instance behind every proxyProvide call in this class; it is final, so the
         * application, main handler and scheduler it yields come from this one module for the
         * component's lifetime.
         */
        public final CarShareApplicationModule carShareApplicationModule;

        /**
         * Builds a fresh PreferencePresenterImpl on each call. The argument order must match the
         * constructor exactly, since several parameters are managers of different types pulled
         * from the provider fields in a fixed sequence.
         */
        public final PreferencePresenterImpl createPreferencePresenterImpl() {
            return new PreferencePresenterImpl((PreferenceManager) preferenceManagerProvider.get(),
                    (AccountManager) accountManagerProvider.get(),
                    (NotificationManager) notificationManagerProvider.get(),
                    (EHAnalytics) eHAnalyticsProvider.get(),
                    createForgetMeInteractor(),
                    (ApplicationDataStore) applicationDataStoreProvider.get(),
                    CarShareApplicationModule_ProvideRxJavaMainThreadSchedulerFactory.proxyProvideRxJavaMainThreadScheduler(carShareApplicationModule),
                    (LanvoTroWrapper) lanvoTroWrapperProvider.get(), CarShareApplicationModule_ProvideCarShareApplicationFactory.proxyProvideCarShareApplication(carShareApplicationModule), (BiometricHelper) biometricHelperProvider.get());
        }

        /**
         * Not cached: each call wraps a new CarShareApm around whatever breadcrumbCacheProvider
         * returns, so every injected class gets its own CarShareApm instance even where the cache
         * may be shared.
         */
        public final CarShareApm createCarShareApm() {
            return new CarShareApm((BreadcrumbCache) breadcrumbCacheProvider.get());
        }

        @Override
        public SettingsFragment inject(SettingsFragment settingsFragment) {
            return injectSettingsFragment(settingsFragment);
        }

        @Override
        public MaintenanceConnectingToVehicleActivity inject(MaintenanceConnectingToVehicleActivity maintenanceConnectingToVehicleActivity) {
            return injectMaintenanceConnectingToVehicleActivity2(maintenanceConnectingToVehicleActivity);
        }

        @Override
        public NewReservationImpl inject(NewReservationImpl newReservationImpl) {
            return injectNewReservationImpl2(newReservationImpl);
        }

        /**
         * Returns a new runner each time. The migrators are passed in a fixed order (the V6
         * migrator, then the Chlorine migrator, then Helium1), and the runner receives them in
         * that order, so reordering these arguments changes what the runner is handed in each
         * position.
         */
        @Override
        public SchemaMigratorRunner getSchemaMigratorRunner() {
            // The schema data store is read through its provider and then cast; the migrators are
            // built here and not taken from provider fields.
            return new SchemaMigratorRunner((SchemaDataStore) schemaDataStoreProvider.get(),
                    createSchemaMigratorToV6(),
                    createChlorineMigrator(),
                    createHelium1Migrator());
        }

        // Used by getSchemaMigratorRunner
        public final ChlorineMigrator createChlorineMigrator() {
            // Needs both the application object and the account data store, so
            // accountDataStoreProvider must already be set when the schema runner is built.
            return new ChlorineMigrator(CarShareApplicationModule_ProvideCarShareApplicationFactory.proxyProvideCarShareApplication(carShareApplicationModule),
                    (AccountDataStore) accountDataStoreProvider.get());
        }

        @Override
        public VehicleListFragment inject(VehicleListFragment vehicleListFragment) {
            return injectVehicleListFragmentMembers(vehicleListFragment);
        }

        // Used by inject(VehicleListFragment)
        public final VehicleListFragment injectVehicleListFragmentMembers(VehicleListFragment instance) {
            VehicleListFragment_MembersInjector.injectCarShareApi(instance, (CarShareApi) carShareApiProvider.get());
            VehicleListFragment_MembersInjector.injectPlaceMarkManager(instance, (PlaceMarkManager) placeMarkManagerProvider.get());
            VehicleListFragment_MembersInjector.injectProgramManager(instance, (ProgramManager) programManagerProvider.get());
            VehicleListFragment_MembersInjector.injectAccountManager(instance, (AccountManager) accountManagerProvider.get());
            VehicleListFragment_MembersInjector.injectReservationManager(instance, (ReservationManager) reservationManagerProvider.get());
            VehicleListFragment_MembersInjector.injectApplicationDataStore(instance, (ApplicationDataStore) applicationDataStoreProvider.get());
            VehicleListFragment_MembersInjector.injectGeocodeSearchProvider(instance, (GeocodeSearchProvider) geocodeSearchProviderProvider.get());
            VehicleListFragment_MembersInjector.injectEhAnalytics(instance, (EHAnalytics) eHAnalyticsProvider.get());
            // LocationProviderFactory and CarShareApm are built new for this fragment, not shared
            // through a provider field.
            VehicleListFragment_MembersInjector.injectLocationProviderFactory(instance, createLocationProviderFactory());
            VehicleListFragment_MembersInjector.injectCarShareApm(instance, createCarShareApm());
            VehicleListFragment_MembersInjector.injectFormatUtils(instance, (FormatUtils) formatUtilsProvider.get());
            VehicleListFragment_MembersInjector.injectCountryContentStoreUtil(instance, (CountryContentStoreUtil) countryContentStoreUtilProvider.get());
            VehicleListFragment_MembersInjector.injectCurrencyFormatter(instance, (CurrencyFormatter) currencyFormatterProvider.get());
            VehicleListFragment_MembersInjector.injectAemContentManager(instance, (AemContentManager) aemContentManagerProvider.get());
            VehicleListFragment_MembersInjector.injectAutoLinker(instance, (AutoLinker) autoLinkerProvider.get());
            return instance;
        }

        // used by injectVehicleListFragmentMembers
        public final LocationProviderFactory createLocationProviderFactory() {
            return new LocationProviderFactory((EnvironmentUtils) environmentUtilsProvider.get());
        }

        @Override
        public FuelReceiptsFragment inject(FuelReceiptsFragment fuelReceiptsFragment) {
            return injectFuelReceiptsFragmentMembers(fuelReceiptsFragment);
        }

        // used by inject(FuelReceiptsFragment)
        public final FuelReceiptsFragment injectFuelReceiptsFragmentMembers(FuelReceiptsFragment instance) {
            FuelReceiptsFragment_MembersInjector.injectCarShareApi(instance, (CarShareApi) carShareApiProvider.get());
            FuelReceiptsFragment_MembersInjector.injectEhAnalytics(instance, (EHAnalytics) eHAnalyticsProvider.get());
            FuelReceiptsFragment_MembersInjector.injectAccountManager(instance, (AccountManager) accountManagerProvider.get());
            FuelReceiptsFragment_MembersInjector.injectProgramManager(instance, (ProgramManager) programManagerProvider.get());
            FuelReceiptsFragment_MembersInjector.injectCarShareApm(instance, createCarShareApm());
            FuelReceiptsFragment_MembersInjector.injectFormatUtils(instance, (FormatUtils) formatUtilsProvider.get());
            FuelReceiptsFragment_MembersInjector.injectDateTimeLocalizer(instance, (DateTimeLocalizer) dateTimeLocalizerProvider.get());
            FuelReceiptsFragment_MembersInjector.injectCarShareApplication(instance, CarShareApplicationModule_ProvideCarShareApplicationFactory.proxyProvideCarShareApplication(carShareApplicationModule));
            FuelReceiptsFragment_MembersInjector.injectAemContentManager(instance, (AemContentManager) aemContentManagerProvider.get());
            FuelReceiptsFragment_MembersInjector.injectFuelReceiptReasonsStoreUtil(instance, (FuelReceiptReasonsStoreUtil) fuelReceiptReasonsStoreUtilProvider.get());
            return instance;
        }

        /**
         * The thirteen BaseActivity injections below are repeated word for word in every activity
         * injector here, and then the activity's own members are added. A new field on the base
         * activity has to be set in each of these methods, or those activities will run with it
         * left unset.
         */
        public final FuelReceiptsPhotoCaptureActivity injectFuelReceiptsPhotoCaptureActivity2(FuelReceiptsPhotoCaptureActivity instance) {
            BaseActivity_MembersInjector.injectEhAnalytics(instance, (EHAnalytics) eHAnalyticsProvider.get());
            BaseActivity_MembersInjector.injectRenewalManager(instance, (RenewalManager) renewalManagerProvider.get());
            BaseActivity_MembersInjector.injectNavigationMediator(instance, (NavigationMediator) navigationMediatorProvider.get());
            BaseActivity_MembersInjector.injectAppSession(instance, (AppSession) appSessionProvider.get());
            BaseActivity_MembersInjector.injectAccountManager(instance, (AccountManager) accountManagerProvider.get());
            BaseActivity_MembersInjector.injectNetworkErrorHandler(instance, (NetworkErrorHandlerImpl) networkErrorHandlerImplProvider.get());
            BaseActivity_MembersInjector.injectCsmaBiometricMonitor(instance, (CsmaBiometricMonitor) csmaBiometricMonitorProvider.get());
            BaseActivity_MembersInjector.injectBiometricHelper(instance, (BiometricHelper) biometricHelperProvider.get());
            BaseActivity_MembersInjector.injectCountryContentStoreUtil(instance, (CountryContentStoreUtil) countryContentStoreUtilProvider.get());
            BaseActivity_MembersInjector.injectLanguageManager(instance, (LanguageManager) languageManagerProvider.get());
            BaseActivity_MembersInjector.injectCarShareApplication(instance, CarShareApplicationModule_ProvideCarShareApplicationFactory.proxyProvideCarShareApplication(carShareApplicationModule));
            BaseActivity_MembersInjector.injectLanvoTroWrapper(instance, (LanvoTroWrapper) lanvoTroWrapperProvider.get());
            BaseActivity_MembersInjector.injectAppActivityData(instance, (AppActivityData) appActivityDataProvider.get());
            // Only the CarShareApm member is specific to this activity; it is a fresh instance and
            // not shared with other screens.
            FuelReceiptsPhotoCaptureActivity_MembersInjector.injectCarShareApm(instance, createCarShareApm());
            return instance;
        }

        @Override
        public LoginActivity inject(LoginActivity loginActivity) {
            return fillLoginActivity(loginActivity);
        }

        @Override
        public DLPhotoVerifyFragment inject(DLPhotoVerifyFragment dlPhotoVerifyFragment) {
            return injectDLPhotoVerifyFragmentMembers(dlPhotoVerifyFragment);
        }

        @Override
        public DLRenewalVerifyInBranchConfirmationFragment inject(DLRenewalVerifyInBranchConfirmationFragment confirmationFragment) {
            return injectDLRenewalVerifyInBranchConfirmationFragmentMembers(confirmationFragment);
        }

        @Override
        public AllAvailableLocationActivity inject(AllAvailableLocationActivity allAvailableLocationActivity) {
            return fillAllAvailableLocationActivity(allAvailableLocationActivity);
        }

        /**
         * Both forgot-info fragments need only the API and analytics, set in the same order.
         */
        public final ForgotPasswordFragment injectForgotPasswordFragment(ForgotPasswordFragment instance) {
            ForgotPasswordFragment_MembersInjector.injectCarShareApi(instance, (CarShareApi) carShareApiProvider.get());
            ForgotPasswordFragment_MembersInjector.injectEhAnalytics(instance, (EHAnalytics) eHAnalyticsProvider.get());
            return instance;
        }

        public final ForgotMemberIdFragment injectForgotMemberIdFragment(ForgotMemberIdFragment instance) {
            ForgotMemberIdFragment_MembersInjector.injectCarShareApi(instance, (CarShareApi) carShareApiProvider.get());
            ForgotMemberIdFragment_MembersInjector.injectEhAnalytics(instance, (EHAnalytics) eHAnalyticsProvider.get());
            return instance;
        }

        /**
         * The base-activity block runs first, then the screen's own members. eHAnalyticsProvider
         * and accountManagerProvider are each read twice, once for the base class setter and once
         * for the subclass setter; whether both calls give the same object depends on how those
         * providers are scoped.
         */
        public final VehicleStackAvailabilityDetailsActivity injectVehicleStackAvailabilityDetailsActivity(VehicleStackAvailabilityDetailsActivity instance) {
            BaseActivity_MembersInjector.injectEhAnalytics(instance, (EHAnalytics) eHAnalyticsProvider.get());
            BaseActivity_MembersInjector.injectRenewalManager(instance, (RenewalManager) renewalManagerProvider.get());
            BaseActivity_MembersInjector.injectNavigationMediator(instance, (NavigationMediator) navigationMediatorProvider.get());
            BaseActivity_MembersInjector.injectAppSession(instance, (AppSession) appSessionProvider.get());
            BaseActivity_MembersInjector.injectAccountManager(instance, (AccountManager) accountManagerProvider.get());
            BaseActivity_MembersInjector.injectNetworkErrorHandler(instance, (NetworkErrorHandlerImpl) networkErrorHandlerImplProvider.get());
            BaseActivity_MembersInjector.injectCsmaBiometricMonitor(instance, (CsmaBiometricMonitor) csmaBiometricMonitorProvider.get());
            BaseActivity_MembersInjector.injectBiometricHelper(instance, (BiometricHelper) biometricHelperProvider.get());
            BaseActivity_MembersInjector.injectCountryContentStoreUtil(instance, (CountryContentStoreUtil) countryContentStoreUtilProvider.get());
            BaseActivity_MembersInjector.injectLanguageManager(instance, (LanguageManager) languageManagerProvider.get());
            BaseActivity_MembersInjector.injectCarShareApplication(instance, CarShareApplicationModule_ProvideCarShareApplicationFactory.proxyProvideCarShareApplication(carShareApplicationModule));
            BaseActivity_MembersInjector.injectLanvoTroWrapper(instance, (LanvoTroWrapper) lanvoTroWrapperProvider.get());
            BaseActivity_MembersInjector.injectAppActivityData(instance, (AppActivityData) appActivityDataProvider.get());
            // Second analytics injection, this time into the subclass member; see the note above
            // the method.
            VehicleStackAvailabilityDetailsActivity_MembersInjector.injectEhAnalytics(instance, (EHAnalytics) eHAnalyticsProvider.get());
            VehicleStackAvailabilityDetailsActivity_MembersInjector.injectCarShareApm(instance, createCarShareApm());
            VehicleStackAvailabilityDetailsActivity_MembersInjector.injectCarShareApi(instance, (CarShareApi) carShareApiProvider.get());
            VehicleStackAvailabilityDetailsActivity_MembersInjector.injectReservationManager(instance, (ReservationManager) reservationManagerProvider.get());
            VehicleStackAvailabilityDetailsActivity_MembersInjector.injectAccountManager(instance, (AccountManager) accountManagerProvider.get());
            VehicleStackAvailabilityDetailsActivity_MembersInjector.injectFormatUtils(instance, (FormatUtils) formatUtilsProvider.get());
            VehicleStackAvailabilityDetailsActivity_MembersInjector.injectDateTimeLocalizer(instance, (DateTimeLocalizer) dateTimeLocalizerProvider.get());
            return instance;
        }

        /**
         * This activity has the longest list: the base block, then twenty of its own members. The
         * application is injected twice, once through the base class and once through the subclass
         * injector, and each comes from a separate proxyProvide call on the same module.
         */
        public final UnlockAndDriveVehicleUnlockedActivity injectUnlockAndDriveVehicleUnlockedActivity(UnlockAndDriveVehicleUnlockedActivity instance) {
            BaseActivity_MembersInjector.injectEhAnalytics(instance, (EHAnalytics) eHAnalyticsProvider.get());
            BaseActivity_MembersInjector.injectRenewalManager(instance, (RenewalManager) renewalManagerProvider.get());
            BaseActivity_MembersInjector.injectNavigationMediator(instance, (NavigationMediator) navigationMediatorProvider.get());
            BaseActivity_MembersInjector.injectAppSession(instance, (AppSession) appSessionProvider.get());
            BaseActivity_MembersInjector.injectAccountManager(instance, (AccountManager) accountManagerProvider.get());
            BaseActivity_MembersInjector.injectNetworkErrorHandler(instance, (NetworkErrorHandlerImpl) networkErrorHandlerImplProvider.get());
            BaseActivity_MembersInjector.injectCsmaBiometricMonitor(instance, (CsmaBiometricMonitor) csmaBiometricMonitorProvider.get());
            BaseActivity_MembersInjector.injectBiometricHelper(instance, (BiometricHelper) biometricHelperProvider.get());
            BaseActivity_MembersInjector.injectCountryContentStoreUtil(instance, (CountryContentStoreUtil) countryContentStoreUtilProvider.get());
            BaseActivity_MembersInjector.injectLanguageManager(instance, (LanguageManager) languageManagerProvider.get());
            BaseActivity_MembersInjector.injectCarShareApplication(instance, CarShareApplicationModule_ProvideCarShareApplicationFactory.proxyProvideCarShareApplication(carShareApplicationModule));
            BaseActivity_MembersInjector.injectLanvoTroWrapper(instance, (LanvoTroWrapper) lanvoTroWrapperProvider.get());
            BaseActivity_MembersInjector.injectAppActivityData(instance, (AppActivityData) appActivityDataProvider.get());
            UnlockAndDriveVehicleUnlockedActivity_MembersInjector.injectCarShareApplication(instance, CarShareApplicationModule_ProvideCarShareApplicationFactory.proxyProvideCarShareApplication(carShareApplicationModule));
            UnlockAndDriveVehicleUnlockedActivity_MembersInjector.injectAemContentManager(instance, (AemContentManager) aemContentManagerProvider.get());
            UnlockAndDriveVehicleUnlockedActivity_MembersInjector.injectCarShareApi(instance, (CarShareApi) carShareApiProvider.get());
            UnlockAndDriveVehicleUnlockedActivity_MembersInjector.injectCloudboxxDriverContainer(instance, (CloudboxxDriverContainer) cloudboxxDriverContainerProvider.get());
            UnlockAndDriveVehicleUnlockedActivity_MembersInjector.injectAccountDataStore(instance, (AccountDataStore) accountDataStoreProvider.get());
            UnlockAndDriveVehicleUnlockedActivity_MembersInjector.injectReservationCache(instance, (ReservationCache) reservationCacheProvider.get());
            // The main handler is taken straight from the module on each injection and is not held
            // in a provider field.
            UnlockAndDriveVehicleUnlockedActivity_MembersInjector.injectMainHandler(instance, CarShareApplicationModule_ProvideMainHandlerFactory.proxyProvideMainHandler(carShareApplicationModule));
            UnlockAndDriveVehicleUnlockedActivity_MembersInjector.injectFormatUtils(instance, (FormatUtils) formatUtilsProvider.get());
            UnlockAndDriveVehicleUnlockedActivity_MembersInjector.injectProgramManager(instance, (ProgramManager) programManagerProvider.get());
            // A fresh CarShareApm is made for this activity, as with the other screens.
            UnlockAndDriveVehicleUnlockedActivity_MembersInjector.injectCarShareApm(instance, createCarShareApm());
            UnlockAndDriveVehicleUnlockedActivity_MembersInjector.injectEhAnalytics(instance, (EHAnalytics) eHAnalyticsProvider.get());
            UnlockAndDriveVehicleUnlockedActivity_MembersInjector.injectApplicationDataStore(instance, (ApplicationDataStore) applicationDataStoreProvider.get());
            UnlockAndDriveVehicleUnlockedActivity_MembersInjector.injectActivityTripDelayTimer(instance, (ActivityTripDelayTimer) activityTripDelayTimerProvider.get());
            UnlockAndDriveVehicleUnlockedActivity_MembersInjector.injectAutoLinker(instance, (AutoLinker) autoLinkerProvider.get());
            UnlockAndDriveVehicleUnlockedActivity_MembersInjector.injectReservationManager(instance, (ReservationManager) reservationManagerProvider.get());
            UnlockAndDriveVehicleUnlockedActivity_MembersInjector.injectSoftStatusTimer(instance, (SoftStatusTimer) softStatusTimerProvider.get());
            UnlockAndDriveVehicleUnlockedActivity_MembersInjector.injectAccountManager(instance, (AccountManager) accountManagerProvider.get());
            UnlockAndDriveVehicleUnlockedActivity_MembersInjector.injectDeferredRetryApiCall(instance, (DeferredRetryApiCall) deferredRetryApiCallProvider.get());
            UnlockAndDriveVehicleUnlockedActivity_MembersInjector.injectDateTimeLocalizer(instance, (DateTimeLocalizer) dateTimeLocalizerProvider.get());
            UnlockAndDriveVehicleUnlockedActivity_MembersInjector.injectReservationDataStore(instance, (ReservationDataStore) reservationDataStoreProvider.get());

            return instance;
        }

        /**
         * Six members; this map fragment shares its formatter and store helpers with the list
         * fragment through the same provider fields, but its CarShareApm is its own.
         */
        public final VehicleStackMapFragment injectVehicleStackMapFragment(VehicleStackMapFragment instance) {
            VehicleStackMapFragment_MembersInjector.injectApplicationDataStore(instance, (ApplicationDataStore) applicationDataStoreProvider.get());
            VehicleStackMapFragment_MembersInjector.injectProgramManager(instance, (ProgramManager) programManagerProvider.get());
            VehicleStackMapFragment_MembersInjector.injectFormatUtils(instance, (FormatUtils) formatUtilsProvider.get());
            VehicleStackMapFragment_MembersInjector.injectCountryContentStoreUtil(instance, (CountryContentStoreUtil) countryContentStoreUtilProvider.get());
            VehicleStackMapFragment_MembersInjector.injectCurrencyFormatter(instance, (CurrencyFormatter) currencyFormatterProvider.get());
            VehicleStackMapFragment_MembersInjector.injectCarShareApm(instance, createCarShareApm());
            return instance;
        }

        /**
         * The filter fragment needs the filter store helper as well as the API and analytics.
         */
        public final VehicleFilterFragment injectVehicleFilterFragment2(VehicleFilterFragment instance) {
            VehicleFilterFragment_MembersInjector.injectCarShareApi(instance, (CarShareApi) carShareApiProvider.get());
            VehicleFilterFragment_MembersInjector.injectEhAnalytics(instance, (EHAnalytics) eHAnalyticsProvider.get());
            VehicleFilterFragment_MembersInjector.injectVehicleStackFiltersStoreUtil(instance, (VehicleStackFiltersStoreUtil) vehicleStackFiltersStoreUtilProvider.get());
            return instance;
        }

        /**
         * The geocoder autocomplete fragment also reads programManagerProvider, but the details
         * fragment below does not.
         */
        public final GeocoderAutocompleteTaskFragment injectGeocoderAutocompleteTaskFragment(GeocoderAutocompleteTaskFragment instance) {
            GeocoderAutocompleteTaskFragment_MembersInjector.injectGeocodeSearchProvider(instance, (GeocodeSearchProvider) geocodeSearchProviderProvider.get());
            GeocoderAutocompleteTaskFragment_MembersInjector.injectProgramManager(instance, (ProgramManager) programManagerProvider.get());
            return instance;
        }

        public final GeocodeSearchDetailsTaskFragment injectGeocodeSearchDetailsTaskFragment(GeocodeSearchDetailsTaskFragment instance) {
            GeocodeSearchDetailsTaskFragment_MembersInjector.injectGeocodeSearchProvider(instance, (GeocodeSearchProvider) geocodeSearchProviderProvider.get());
            return instance;
        }

        @Override
        public DLStaticStatusApprovedFragment inject(DLStaticStatusApprovedFragment dlStaticStatusApprovedFragment) {
            return injectDLStaticStatusApprovedFragment(dlStaticStatusApprovedFragment);
        }


    }

}
