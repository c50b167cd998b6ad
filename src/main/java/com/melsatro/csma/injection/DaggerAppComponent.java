/*
 * Builds the app-wide object graph and uses it to fill the injectable members of activities,
 * fragments, dialogs, views, receivers and the application object. The Builder collects three
 * modules, and build() passes them to AppComponentImpl. Its constructor runs five initialize
 * stages that assign every Provider field. Each factory keeps the references given to its
 * create(), so a stage may only use fields that earlier lines or stages have set.
 * DoubleCheck-wrapped providers build one instance on the first get() and reuse it, while bare
 * factories and the create* helpers build a new object on each call.
 */
package com.melsatro.csma.injection;

import com.melsatro.csma.ActivityTripDelayTimer;
import com.melsatro.csma.ActivityTripDelayTimerImpl_Factory;
import com.melsatro.csma.AppActivityData;
import com.melsatro.csma.AppActivityDataImpl_Factory;
import com.melsatro.csma.BaseActivity;
import com.melsatro.csma.BaseActivity_MembersInjector;
import com.melsatro.csma.CarShareApplication;
import com.melsatro.csma.CarShareApplication_MembersInjector;
import com.melsatro.csma.CircularDependencyFix;
import com.melsatro.csma.SplashActivity;
import com.melsatro.csma.SplashActivity_MembersInjector;
import com.melsatro.csma.aaa_needs_organized.model.AppSession;
import com.melsatro.csma.aaa_needs_organized.model.AppSessionImp_Factory;
import com.melsatro.csma.aaa_needs_organized.model.manager.AccountManager;
import com.melsatro.csma.aaa_needs_organized.model.manager.AccountManagerImpl_Factory;
import com.melsatro.csma.aaa_needs_organized.model.manager.AppRatingTracker;
import com.melsatro.csma.aaa_needs_organized.model.manager.AppRatingTrackerImpl_Factory;
import com.melsatro.csma.aaa_needs_organized.model.manager.AuthenticationFailedHandler;
import com.melsatro.csma.aaa_needs_organized.model.manager.AuthenticationFailedHandler_Factory;
import com.melsatro.csma.aaa_needs_organized.model.manager.DeepLinkData;
import com.melsatro.csma.aaa_needs_organized.model.manager.DeepLinkData_Factory;
import com.melsatro.csma.aaa_needs_organized.model.manager.DriverMessageManager;
import com.melsatro.csma.aaa_needs_organized.model.manager.DriverMessageManager_Factory;
import com.melsatro.csma.aaa_needs_organized.model.manager.FeatureManager;
import com.melsatro.csma.aaa_needs_organized.model.manager.FeatureManager_Factory;
import com.melsatro.csma.aaa_needs_organized.model.manager.InvalidApiKeyHandler;
import com.melsatro.csma.aaa_needs_organized.model.manager.InvalidApiKeyHandler_Factory;
import com.melsatro.csma.aaa_needs_organized.model.manager.JailedHandler;
import com.melsatro.csma.aaa_needs_organized.model.manager.JailedHandler_Factory;
import com.melsatro.csma.aaa_needs_organized.model.manager.NetworkErrorHandlerImpl;
import com.melsatro.csma.aaa_needs_organized.model.manager.NetworkErrorHandlerImpl_Factory;
import com.melsatro.csma.aaa_needs_organized.model.manager.NotificationManager;
import com.melsatro.csma.aaa_needs_organized.model.manager.NotificationManagerImpl_Factory;
import com.melsatro.csma.aaa_needs_organized.model.manager.PhotoManager;
import com.melsatro.csma.aaa_needs_organized.model.manager.PhotoManager_Factory;
import com.melsatro.csma.aaa_needs_organized.model.manager.PlaceMarkManager;
import com.melsatro.csma.aaa_needs_organized.model.manager.PlaceMarkManager_Factory;
import com.melsatro.csma.aaa_needs_organized.model.manager.PreferenceManager;
import com.melsatro.csma.aaa_needs_organized.model.manager.PreferenceManagerImpl_Factory;
import com.melsatro.csma.aaa_needs_organized.model.manager.ProgramManager;
import com.melsatro.csma.aaa_needs_organized.model.manager.ProgramManagerImpl_Factory;
import com.melsatro.csma.aaa_needs_organized.model.manager.RemoteServiceInaccessibleHandler;
import com.melsatro.csma.aaa_needs_organized.model.manager.RemoteServiceInaccessibleHandler_Factory;
import com.melsatro.csma.aaa_needs_organized.model.manager.RemoteServiceMaintenanceHandler;
import com.melsatro.csma.aaa_needs_organized.model.manager.RemoteServiceMaintenanceHandler_Factory;
import com.melsatro.csma.aaa_needs_organized.model.manager.ReservationCache;
import com.melsatro.csma.aaa_needs_organized.model.manager.ReservationCache_Factory;
import com.melsatro.csma.aaa_needs_organized.model.manager.TelematicsManagerImpl_Factory;
import com.melsatro.csma.aaa_needs_organized.model.mediator.AccountTypeChangeEventBus_Factory;
import com.melsatro.csma.aaa_needs_organized.model.mediator.NetworkErrorBus_Factory;
import com.melsatro.csma.aaa_needs_organized.model.mediator.ProgramSelectionBus_Factory;
import com.melsatro.csma.aaa_needs_organized.model.mediator.ReservationEventBus_Factory;
import com.melsatro.csma.aaa_needs_organized.model.mediator.UserAuthenticationEventBus_Factory;
import com.melsatro.csma.aaa_needs_organized.model.mediator.UserProfileEventBus_Factory;
import com.melsatro.csma.aaa_needs_organized.model.schema.SchemaMigratorRunner;
import com.melsatro.csma.aaa_needs_organized.model.schema.migrator.ChlorineMigrator;
import com.melsatro.csma.aaa_needs_organized.model.schema.migrator.Helium1Migrator;
import com.melsatro.csma.aaa_needs_organized.model.schema.migrator.SchemaMigratorToV6;
import com.melsatro.csma.aaa_needs_organized.persistence.AccountDataStore;
import com.melsatro.csma.aaa_needs_organized.persistence.AccountDataStoreImpl_Factory;
import com.melsatro.csma.aaa_needs_organized.persistence.ApplicationDataStore;
import com.melsatro.csma.aaa_needs_organized.persistence.ApplicationDataStoreImpl_Factory;
import com.melsatro.csma.aaa_needs_organized.persistence.FeatureDataStoreImpl_Factory;
import com.melsatro.csma.aaa_needs_organized.persistence.PlaceMarkDataStoreImpl_Factory;
import com.melsatro.csma.aaa_needs_organized.persistence.PreferenceDataStoreImpl_Factory;
import com.melsatro.csma.aaa_needs_organized.persistence.ReservationDataStore;
import com.melsatro.csma.aaa_needs_organized.persistence.ReservationDataStoreImpl_Factory;
import com.melsatro.csma.aaa_needs_organized.persistence.SchemaDataStore;
import com.melsatro.csma.aaa_needs_organized.persistence.SchemaDataStoreImpl_Factory;
import com.melsatro.csma.analytics.CarShareApm;
import com.melsatro.csma.analytics.CarShareApm_Factory;
import com.melsatro.csma.rip.ContentClosableVerticalSlidingDrawer;
import com.melsatro.csma.rip.ContentClosableVerticalSlidingDrawer_MembersInjector;
import com.melsatro.csma.analytics.EHAnalytics;
import com.melsatro.csma.analytics.EHAnalyticsImpl_Factory;
import com.melsatro.csma.analytics.ForgetMeInteractor;
import com.melsatro.csma.analytics.breadcrumb.BreadcrumbCache;
import com.melsatro.csma.analytics.breadcrumb.BreadcrumbCacheImpl_Factory;
import com.melsatro.csma.analytics.quantummetrics.LanvoTroWrapper;
import com.melsatro.csma.analytics.quantummetrics.LanvoTroWrapperImpl_Factory;
import com.melsatro.csma.app_permissions.AppSettingsDialog;
import com.melsatro.csma.app_permissions.AppSettingsDialog_MembersInjector;
import com.melsatro.csma.app_permissions.InitialLocationRationaleFragment;
import com.melsatro.csma.app_permissions.InitialLocationRationaleFragment_MembersInjector;
import com.melsatro.csma.app_widget.CsmaAppWidgetProvider;
import com.melsatro.csma.app_widget.CsmaAppWidgetProvider_MembersInjector;
import com.melsatro.csma.app_widget.WidgetManager;
import com.melsatro.csma.app_widget.WidgetManager_Factory;
import com.melsatro.csma.customersupport.CustomerSupportFragment;
import com.melsatro.csma.customersupport.CustomerSupportFragment_MembersInjector;
import com.melsatro.csma.faq.FaqFragment;
import com.melsatro.csma.faq.FaqFragment_MembersInjector;
import com.melsatro.csma.forgot_info.ForgotMemberIdFragment;
import com.melsatro.csma.forgot_info.ForgotMemberIdFragment_MembersInjector;
import com.melsatro.csma.forgot_info.ForgotPasswordFragment;
import com.melsatro.csma.forgot_info.ForgotPasswordFragment_MembersInjector;
import com.melsatro.csma.fuelreceipt.FuelReceiptsFragment;
import com.melsatro.csma.fuelreceipt.FuelReceiptsFragment_MembersInjector;
import com.melsatro.csma.fuelreceipt.FuelReceiptsPhotoCaptureActivity;
import com.melsatro.csma.fuelreceipt.FuelReceiptsPhotoCaptureActivity_MembersInjector;
import com.melsatro.csma.fuelreceipt.ReceiptDisplayActivity;
import com.melsatro.csma.fuelreceipt.ReceiptDisplayActivity_MembersInjector;
import com.melsatro.csma.home.AboutThisAppFragment;
import com.melsatro.csma.home.AboutThisAppFragment_MembersInjector;
import com.melsatro.csma.home.CarShareNavigationFragment;
import com.melsatro.csma.home.CarShareNavigationFragment_MembersInjector;
import com.melsatro.csma.home.CustomFeedbackFragment;
import com.melsatro.csma.home.CustomFeedbackFragment_MembersInjector;
import com.melsatro.csma.home.MainActivity;
import com.melsatro.csma.home.MainActivity_MembersInjector;
import com.melsatro.csma.home.report_accident.ReportAccidentFragment;
import com.melsatro.csma.home.report_accident.ReportAccidentFragment_MembersInjector;
import com.melsatro.csma.internal_browser.InternalBrowserFragment;
import com.melsatro.csma.internal_browser.InternalBrowserFragment_MembersInjector;
import com.melsatro.csma.legal.PrivacyPolicyFragment;
import com.melsatro.csma.legal.PrivacyPolicyFragment_MembersInjector;
import com.melsatro.csma.legal.TermsOfUseFragment;
import com.melsatro.csma.legal.TermsOfUseFragment_MembersInjector;
import com.melsatro.csma.legal.TermsOfUseUtil;
import com.melsatro.csma.legal.TermsOfUseUtil_Factory;
import com.melsatro.csma.legal.onetimenotifications.DataCollectionActivity;
import com.melsatro.csma.legal.onetimenotifications.DataCollectionActivity_MembersInjector;
import com.melsatro.csma.login.LoginActivity;
import com.melsatro.csma.login.LoginActivity_MembersInjector;
import com.melsatro.csma.login.LoginFragment;
import com.melsatro.csma.login.LoginFragment_MembersInjector;
import com.melsatro.csma.login.OnboardingPromptJustificationActivity;
import com.melsatro.csma.login.OnboardingPromptJustificationActivity_MembersInjector;
import com.melsatro.csma.login.biometric.BiometricHelper;
import com.melsatro.csma.login.biometric.BiometricHelperImpl_Factory;
import com.melsatro.csma.login.fingerprint.BiometricValidator_Factory;
import com.melsatro.csma.login.fingerprint.CsmaBiometricMonitor;
import com.melsatro.csma.maintenance_dialog.MaintenanceDialog;
import com.melsatro.csma.maintenance_dialog.MaintenanceDialog_MembersInjector;
import com.melsatro.csma.messages.MessageDetailActivity;
import com.melsatro.csma.messages.MessageDetailActivity_MembersInjector;
import com.melsatro.csma.messages.MessageDetailFragment;
import com.melsatro.csma.messages.MessageDetailFragment_MembersInjector;
import com.melsatro.csma.messages.MessagesFragment;
import com.melsatro.csma.messages.MessagesFragment_MembersInjector;
import com.melsatro.csma.navigation.NavigationMediator;
import com.melsatro.csma.navigation.NavigationMediator_Factory;
import com.melsatro.csma.navigation.NetworkErrorNavigator;
import com.melsatro.csma.navigation.NetworkErrorNavigator_Factory;
import com.melsatro.csma.photo_capture.CameraXCameraFragment;
import com.melsatro.csma.photo_capture.CameraXCameraFragment_MembersInjector;
import com.melsatro.csma.profile.BranchAddressView;
import com.melsatro.csma.profile.BranchAddressView_MembersInjector;
import com.melsatro.csma.profile.PasswordChangeActivity;
import com.melsatro.csma.profile.PasswordChangeActivity_MembersInjector;
import com.melsatro.csma.profile.allavailbelocation.AllAvailableLocationActivity;
import com.melsatro.csma.profile.allavailbelocation.AllAvailableLocationActivity_MembersInjector;
import com.melsatro.csma.profile.driverslicenserenewal.DLPhotoCaptureActivity;
import com.melsatro.csma.profile.driverslicenserenewal.DLPhotoCaptureActivity_MembersInjector;
import com.melsatro.csma.profile.driverslicenserenewal.DLPhotoVerifyFragment;
import com.melsatro.csma.profile.driverslicenserenewal.DLPhotoVerifyFragment_MembersInjector;
import com.melsatro.csma.profile.driverslicenserenewal.DLRenewalActivity;
import com.melsatro.csma.profile.driverslicenserenewal.DLRenewalActivity_MembersInjector;
import com.melsatro.csma.profile.driverslicenserenewal.DLRenewalConfirmationActivity;
import com.melsatro.csma.profile.driverslicenserenewal.DLRenewalConfirmationActivity_MembersInjector;
import com.melsatro.csma.profile.driverslicenserenewal.DLRenewalConfirmationFragment;
import com.melsatro.csma.profile.driverslicenserenewal.DLRenewalConfirmationFragment_MembersInjector;
import com.melsatro.csma.profile.driverslicenserenewal.DLRenewalFragment;
import com.melsatro.csma.profile.driverslicenserenewal.DLRenewalFragment_MembersInjector;
import com.melsatro.csma.profile.driverslicenserenewal.DLRenewalVerifyInBranchConfirmationFragment;
import com.melsatro.csma.profile.driverslicenserenewal.DLRenewalVerifyInBranchConfirmationFragment_MembersInjector;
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
import com.melsatro.csma.profile.driverslicenserenewal.DLStaticStatusPendingReviewFragment;
import com.melsatro.csma.profile.driverslicenserenewal.DLStaticStatusPendingReviewFragment_MembersInjector;
import com.melsatro.csma.profile.driverslicenserenewal.renewal.RenewalDataStore_Factory;
import com.melsatro.csma.profile.driverslicenserenewal.renewal.RenewalManager;
import com.melsatro.csma.profile.driverslicenserenewal.renewal.RenewalManager_Factory;
import com.melsatro.csma.profile.jailed_user.JailedDialog;
import com.melsatro.csma.profile.jailed_user.JailedDialog_MembersInjector;
import com.melsatro.csma.profile.jailed_user.JailedLoadingFragment;
import com.melsatro.csma.profile.jailed_user.JailedLoadingFragment_MembersInjector;
import com.melsatro.csma.profile.jailed_user.JailedUserActivity;
import com.melsatro.csma.profile.jailed_user.JailedUserActivity_MembersInjector;
import com.melsatro.csma.profile.jailed_user.JailedUserFragment;
import com.melsatro.csma.profile.jailed_user.JailedUserFragment_MembersInjector;
import com.melsatro.csma.reservation.CloudboxxTokenAlarmBroadcastReceiver;
import com.melsatro.csma.reservation.CloudboxxTokenAlarmBroadcastReceiver_MembersInjector;
import com.melsatro.csma.reservation.CloudboxxTokenTimer;
import com.melsatro.csma.reservation.CloudboxxTokenTimerImpl_Factory;
import com.melsatro.csma.reservation.ReservationManager;
import com.melsatro.csma.reservation.ReservationManagerImpl_Factory;
import com.melsatro.csma.reservation.contract_terms.ContractTermsActivity;
import com.melsatro.csma.reservation.contract_terms.ContractTermsActivity_MembersInjector;
import com.melsatro.csma.reservation.date_time.custom_time_picker_dialog.CustomTimePicker;
import com.melsatro.csma.reservation.date_time.custom_time_picker_dialog.CustomTimePickerDialog;
import com.melsatro.csma.reservation.date_time.custom_time_picker_dialog.CustomTimePickerDialog_MembersInjector;
import com.melsatro.csma.reservation.date_time.custom_time_picker_dialog.TimePickerDialogViewModel;
import com.melsatro.csma.reservation.date_time.custom_time_picker_dialog.TimePickerDialogViewModel_MembersInjector;
import com.melsatro.csma.reservation.date_time.date_time_card.DateTimeCard;
import com.melsatro.csma.reservation.date_time.date_time_card.DateTimeCard_MembersInjector;
import com.melsatro.csma.reservation.date_time.date_time_card.DialogViewModelExtend;
import com.melsatro.csma.reservation.date_time.date_time_card.DialogViewModelExtend_MembersInjector;
import com.melsatro.csma.reservation.date_time.date_time_dialog.DateTimeDialog;
import com.melsatro.csma.reservation.date_time.date_time_dialog.DateTimeDialog_MembersInjector;
import com.melsatro.csma.reservation.details.ReservationDetailsActivity;
import com.melsatro.csma.reservation.details.ReservationDetailsActivity_MembersInjector;
import com.melsatro.csma.reservation.details.ReservationDetailsFragment;
import com.melsatro.csma.reservation.details.ReservationDetailsFragment_MembersInjector;
import com.melsatro.csma.reservation.endreservation.EndReservationFragment;
import com.melsatro.csma.reservation.endreservation.EndReservationFragment_MembersInjector;
import com.melsatro.csma.reservation.estimate.EstimateSummaryFragment;
import com.melsatro.csma.reservation.estimate.EstimateSummaryFragment_MembersInjector;
import com.melsatro.csma.reservation.location_search.GeocodeSearchDetailsTaskFragment;
import com.melsatro.csma.reservation.location_search.GeocodeSearchDetailsTaskFragment_MembersInjector;
import com.melsatro.csma.reservation.location_search.GeocoderAutocompleteTaskFragment;
import com.melsatro.csma.reservation.location_search.GeocoderAutocompleteTaskFragment_MembersInjector;
import com.melsatro.csma.reservation.location_search.LocationSearchActivity;
import com.melsatro.csma.reservation.location_search.LocationSearchActivity_MembersInjector;
import com.melsatro.csma.reservation.location_search.LocationSearchAdapter;
import com.melsatro.csma.reservation.location_search.LocationSearchAdapter_MembersInjector;
import com.melsatro.csma.reservation.location_search.search_provider.GeocodeSearchProvider;
import com.melsatro.csma.reservation.location_search.search_provider.GeocodeSearchProviderImpl_Factory;
import com.melsatro.csma.reservation.location_search.search_provider.GooglePlacesSdkSearchProviderRecording_Factory;
import com.melsatro.csma.reservation.lock.CellularEndTripChecksLoadingScreenActivity;
import com.melsatro.csma.reservation.lock.CellularEndTripChecksLoadingScreenActivity_MembersInjector;
import com.melsatro.csma.reservation.lock.PostTripRemindersActivity;
import com.melsatro.csma.reservation.lock.PostTripRemindersActivity_MembersInjector;
import com.melsatro.csma.reservation.lock.UnableToConnectActivity;
import com.melsatro.csma.reservation.lock.UnableToConnectActivity_MembersInjector;
import com.melsatro.csma.reservation.maintenance.MaintenanceConnectingToVehicleActivity;
import com.melsatro.csma.reservation.maintenance.MaintenanceConnectingToVehicleActivity_MembersInjector;
import com.melsatro.csma.reservation.maintenance.MaintenanceLicensePlateSearchActivity;
import com.melsatro.csma.reservation.maintenance.MaintenanceLicensePlateSearchActivity_MembersInjector;
import com.melsatro.csma.reservation.maintenance.MaintenancePermissionJustificationActivity;
import com.melsatro.csma.reservation.maintenance.MaintenancePermissionJustificationActivity_MembersInjector;
import com.melsatro.csma.reservation.maintenance.MaintenancePostTripRemindersActivity;
import com.melsatro.csma.reservation.maintenance.MaintenancePostTripRemindersActivity_MembersInjector;
import com.melsatro.csma.reservation.maintenance.MaintenanceTripDelayActivity;
import com.melsatro.csma.reservation.maintenance.MaintenanceTripDelayActivity_MembersInjector;
import com.melsatro.csma.reservation.maintenance.MaintenanceTripDelayConfirmationActivity;
import com.melsatro.csma.reservation.maintenance.MaintenanceTripDelayConfirmationActivity_MembersInjector;
import com.melsatro.csma.reservation.maintenance.MaintenanceUnableToConnectActivity;
import com.melsatro.csma.reservation.maintenance.MaintenanceUnableToConnectActivity_MembersInjector;
import com.melsatro.csma.reservation.maintenance.MaintenanceUnlockAndDriveVehicleUnlockedActivity;
import com.melsatro.csma.reservation.maintenance.MaintenanceUnlockAndDriveVehicleUnlockedActivity_MembersInjector;
import com.melsatro.csma.reservation.maintenance.persistence.MaintenanceReservationDataStore;
import com.melsatro.csma.reservation.maintenance.persistence.MaintenanceReservationDataStoreImpl_Factory;
import com.melsatro.csma.reservation.my_reservation.ConnectingToVehicleActivity;
import com.melsatro.csma.reservation.my_reservation.ConnectingToVehicleActivity_MembersInjector;
import com.melsatro.csma.reservation.my_reservation.MyReservationsFragment;
import com.melsatro.csma.reservation.my_reservation.MyReservationsFragment_MembersInjector;
import com.melsatro.csma.reservation.my_reservation.PermissionJustificationActivity;
import com.melsatro.csma.reservation.my_reservation.PermissionJustificationActivity_MembersInjector;
import com.melsatro.csma.reservation.my_reservation.TripDelayActivity;
import com.melsatro.csma.reservation.my_reservation.TripDelayActivity_MembersInjector;
import com.melsatro.csma.reservation.my_reservation.TripDelayConfirmationActivity;
import com.melsatro.csma.reservation.my_reservation.TripDelayConfirmationActivity_MembersInjector;
import com.melsatro.csma.reservation.my_reservation.deferred_api.DeferredRetryApiCall;
import com.melsatro.csma.reservation.my_reservation.deferred_api.DeferredRetryApiCallDataStoreImpl_Factory;
import com.melsatro.csma.reservation.my_reservation.deferred_api.DeferredRetryApiCallImpl_Factory;
import com.melsatro.csma.reservation.my_reservation.deferred_api.SoftStatusAlarmBroadcastReceiver;
import com.melsatro.csma.reservation.my_reservation.deferred_api.SoftStatusAlarmBroadcastReceiver_MembersInjector;
import com.melsatro.csma.reservation.my_reservation.deferred_api.SoftStatusTimer;
import com.melsatro.csma.reservation.my_reservation.deferred_api.SoftStatusTimerImpl_Factory;
import com.melsatro.csma.reservation.new_reservation.NewReservationImpl;
import com.melsatro.csma.reservation.new_reservation.NewReservationImpl_MembersInjector;
import com.melsatro.csma.reservation.rating.AppRatingDialog;
import com.melsatro.csma.reservation.rating.AppRatingDialog_MembersInjector;
import com.melsatro.csma.reservation.review.RentalDetailsDialog;
import com.melsatro.csma.reservation.review.RentalDetailsDialog_MembersInjector;
import com.melsatro.csma.reservation.review.ReservationReviewActivity;
import com.melsatro.csma.reservation.review.ReservationReviewActivity_MembersInjector;
import com.melsatro.csma.reservation.review_map_fragment.ReservationReviewMapFragment;
import com.melsatro.csma.reservation.review_map_fragment.ReservationReviewMapFragment_MembersInjector;
import com.melsatro.csma.reservation.unlock.CloudboxxDriverContainer;
import com.melsatro.csma.reservation.unlock.CloudboxxDriverContainer_Factory;
import com.melsatro.csma.reservation.unlock.UnlockAndDriveVehicleUnlockedActivity;
import com.melsatro.csma.reservation.unlock.UnlockAndDriveVehicleUnlockedActivity_MembersInjector;
import com.melsatro.csma.reservation.unlock.UnlockFragment;
import com.melsatro.csma.reservation.unlock.UnlockFragment_MembersInjector;
import com.melsatro.csma.reservation.vehicle_list.VehicleListFragment;
import com.melsatro.csma.reservation.vehicle_list.VehicleListFragment_MembersInjector;
import com.melsatro.csma.reservation.vehicle_list.VehicleStackMapFragment;
import com.melsatro.csma.reservation.vehicle_list.VehicleStackMapFragment_MembersInjector;
import com.melsatro.csma.reservation.vehicle_search_filter.VehicleFilterFragment;
import com.melsatro.csma.reservation.vehicle_search_filter.VehicleFilterFragment_MembersInjector;
import com.melsatro.csma.reservation.vehicle_stack_availability.VehicleStackAvailabilityDetailFragment;
import com.melsatro.csma.reservation.vehicle_stack_availability.VehicleStackAvailabilityDetailFragment_MembersInjector;
import com.melsatro.csma.reservation.vehicle_stack_availability.VehicleStackAvailabilityDetailsActivity;
import com.melsatro.csma.reservation.vehicle_stack_availability.VehicleStackAvailabilityDetailsActivity_MembersInjector;
import com.melsatro.csma.services.DataRecordingInterceptor_Factory;
import com.melsatro.csma.services.EnvironmentUtils;
import com.melsatro.csma.services.EnvironmentUtilsImpl_Factory;
import com.melsatro.csma.services.GenericRequestRecordFunction;
import com.melsatro.csma.services.GenericRequestRecordFunction_Factory;
import com.melsatro.csma.services.carshare.CarShareApi;
import com.melsatro.csma.services.carshare.CarShareApiImpl_Factory;
import com.melsatro.csma.services.network.CarShareRequestInterceptor_Factory;
import com.melsatro.csma.services.survey.QualtricsManager;
import com.melsatro.csma.services.survey.QualtricsManagerImpl_Factory;
import com.melsatro.csma.settings.EcsPreferenceFragment;
import com.melsatro.csma.settings.EcsPreferenceFragment_MembersInjector;
import com.melsatro.csma.settings.PreferencePresenterImpl;
import com.melsatro.csma.settings.SettingsFragment;
import com.melsatro.csma.settings.SettingsFragment_MembersInjector;
import com.melsatro.csma.settings.SettingsPresenterImpl;
import com.melsatro.csma.utils.CurrencyFormatter;
import com.melsatro.csma.utils.CurrencyFormatterImpl_Factory;
import com.melsatro.csma.utils.CustomDatePickerDialog;
import com.melsatro.csma.utils.CustomDatePickerDialog_MembersInjector;
import com.melsatro.csma.utils.DeviceInfo;
import com.melsatro.csma.utils.DeviceInfoImpl_Factory;
import com.melsatro.csma.utils.FormatUtils;
import com.melsatro.csma.utils.FormatUtilsImpl_Factory;
import com.melsatro.csma.utils.LanguageManager;
import com.melsatro.csma.utils.LanguageManagerPersistedDataImpl_Factory;
import com.melsatro.csma.utils.aem_content.AemContentManager;
import com.melsatro.csma.utils.aem_content.AemContentManagerImpl_Factory;
import com.melsatro.csma.utils.autolinking.AutoLinker;
import com.melsatro.csma.utils.autolinking.AutoLinkerImpl_Factory;
import com.melsatro.csma.utils.autolinking.internal.CommonLinkFinderImpl_Factory;
import com.melsatro.csma.utils.countrystoreutil.CountryContentStoreUtil;
import com.melsatro.csma.utils.countrystoreutil.CountryContentStoreUtilImpl_Factory;
import com.melsatro.csma.utils.fuelreceiptreasonsstoreutil.FuelReceiptReasonsStoreUtil;
import com.melsatro.csma.utils.fuelreceiptreasonsstoreutil.FuelReceiptReasonsStoreUtilImpl_Factory;
import com.melsatro.csma.utils.linked_text_view.TargetSpanHandler;
import com.melsatro.csma.utils.linked_text_view.TargetSpanHandler_MembersInjector;
import com.melsatro.csma.utils.localizers.BranchHoursLocalizer;
import com.melsatro.csma.utils.localizers.BranchHoursLocalizerImpl_Factory;
import com.melsatro.csma.utils.localizers.DateTimeLocalizer;
import com.melsatro.csma.utils.localizers.DateTimeLocalizerImpl_Factory;
import com.melsatro.csma.utils.location_provider.LocationProviderFactory;
import com.melsatro.csma.utils.location_provider.LocationTaskFragment;
import com.melsatro.csma.utils.location_provider.LocationTaskFragment_MembersInjector;
import com.melsatro.csma.utils.urlstoreutil.UrlStoreCommonCriteriaFactoryImpl_Factory;
import com.melsatro.csma.utils.urlstoreutil.UrlStoreUtil;
import com.melsatro.csma.utils.urlstoreutil.UrlStoreUtilImpl_Factory;
import com.melsatro.csma.utils.vehiclestackfilterstoreutil.VehicleStackFiltersStoreUtil;
import com.melsatro.csma.utils.vehiclestackfilterstoreutil.VehicleStackFiltersStoreUtilImpl_Factory;

import dagger.internal.DaggerGenerated;
import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

/**
 * Component generated by Dagger. Every field and member injector below is resolved at compile time
 * from the component's modules, so a change to a binding is made in the modules and by
 * regenerating this code, not by hand-editing the wiring here.
 *
 * Dagger component for the application graph. Every Provider field is declared raw, so each get()
 * result is cast to its concrete type at the call site; a Provider wired to the wrong binding
 * fails with ClassCastException only when the first injection runs, not when the graph is built.
 *
 * Component implementation for the application graph. Each inject method fills a screen's members
 * straight from the Provider fields below, so any change to those fields or their types shows up
 * in every member-injection method at once.
 */
@DaggerGenerated
public abstract class DaggerAppComponent {
  /**
   * Returns a new Builder on every call, so two builders share nothing. Each builder that reaches
   * build() yields its own component with its own set of scoped singletons.
   */
  public static Builder builder() {
    return new Builder();
  }

  /**
   * Holds the module instances until build(). Only the application module is required. The Gson
   * and service modules may be left null, and build() then creates them with their no-argument
   * constructors.
   */
  public static final class Builder {
    /**
     * Required module. The field is public, so a caller can assign it directly and skip the null
     * check in the setter below. build() still rejects a null value here before any provider is
     * created.
     */
    public CarShareApplicationModule carShareApplicationModule;

    /**
     * Optional module. If it is still null when build() runs, a new GsonModule is created and
     * written back into this field, so later reads of the Builder see that default object.
     */
    public GsonModule gsonModule;

    /**
     * Optional module, handled the same way as gsonModule. If it is still null at build(), a new
     * ServiceModule is created and stored here before the component is constructed.
     */
    public ServiceModule serviceModule;

    /**
     * Private, so a Builder can be obtained only through DaggerAppComponent.builder(), which
     * always returns a fresh one with all three fields null.
     */
    private Builder() {
    }

    /**
     * Fails before any provider is wired if carShareApplicationModule was never called, so a
     * missing application module shows up at build time rather than on a later injection. The gson
     * and service fields are public, so a caller may set them directly; only a null value triggers
     * the default.
     */
    public AppComponent build() {
      Preconditions.checkBuilderRequirement(carShareApplicationModule, CarShareApplicationModule.class);
      // The defaults are written back into the Builder's fields rather than into locals. A second
      // build() on the same Builder therefore passes the same GsonModule and ServiceModule objects
      // again instead of creating new ones.
      if (gsonModule == null) {
        this.gsonModule = new GsonModule();
      }
      if (serviceModule == null) {
        this.serviceModule = new ServiceModule();
      }
      // Each call constructs a new AppComponentImpl, and DoubleCheck scoping lives inside that
      // component object. For example, two build() calls on one Builder give two graphs that share
      // the three module objects but hold two separate analytics singletons, two separate account
      // managers, and so on.
      return new AppComponentImpl(carShareApplicationModule, gsonModule, serviceModule);
    }

    /**
     * Rejects null at once through checkNotNull, which throws NullPointerException before the
     * value is stored. It returns this so the call can be chained straight into build(). Calling
     * it again simply replaces the module stored earlier.
     */
    public Builder carShareApplicationModule(CarShareApplicationModule carShareApplicationModule) {
      this.carShareApplicationModule = Preconditions.checkNotNull(carShareApplicationModule);
      return this;
    }
  }

  /**
   * Holds one Provider field per binding, each read by the inject methods through get(). Every
   * field is assigned by the initialize* calls in the constructor. An inject method therefore
   * works only on a fully constructed instance.
   *
   * Holds every provider for the app-wide object graph. The three initialize methods fill the
   * provider fields, and each factory keeps the provider references it is given at create time. So
   * initializeCoreProviders must run before initializeNetworkProviders, and that must run before
   * initializeHandlerProviders. A field still null when passed in stays null inside that factory,
   * and the failure only shows on its first get().
   *
   * Holds the application-wide object graph. Each provider field is assigned once during the
   * initialize steps and read by the inject methods afterwards, so no inject method may run before
   * initialization has finished.
   *
   * Concrete implementation of AppComponent. Each public inject(...) override hands off to a
   * private-style helper that fills the instance's fields and returns that same instance, so
   * callers may chain on the result.
   *
   * Concrete graph behind AppComponent. The public inject(...) overrides only forward to the
   * matching injectX helper, so callers depend on AppComponent alone. Every Provider field must be
   * assigned before any inject call; a field left null throws NullPointerException during
   * injection.
   *
   * Component implementation that fills the injectable fields of activities, fragments, dialogs
   * and other framework-created objects after they exist. Every inject method writes into the
   * instance it is given and returns that same instance, so callers may keep their own reference
   * or use the return value. All Provider fields must be assigned before the first inject call;
   * a Provider still null at that point throws NullPointerException on get().
   *
   * Implements AppComponent, so every inject overload here must keep its parameter and return type
   * matching that interface. Each overload returns the same instance it was given, which lets
   * callers chain the call.
   */
  public static final class AppComponentImpl implements AppComponent {

    /**
     * Unscoped factory for the trip delay timer, assigned in initializeFeatureProviders. No inject
     * method reads it. It serves only as the delegate that initializeStoreProviders wraps into
     * activityTripDelayTimerProvider, so every get() on this field itself would build a new timer.
     */
    public Provider activityTripDelayTimerImplProvider;

    /**
     * Scoped wrapper around activityTripDelayTimerImplProvider and the only source of the timer
     * for the unlocked-vehicle activity. It is assigned in the last initialize stage, so it
     * remains null until the constructor has returned.
     */
    public Provider activityTripDelayTimerProvider;

    /**
     * Unscoped factory kept beside its scoped wrapper. Consumers read
     * fuelReceiptReasonsStoreUtilProvider, so this field's only job is to be the delegate of that
     * DoubleCheck.
     */
    public Provider fuelReceiptReasonsStoreUtilImplProvider;

    /**
     * Scoped store util read by the fuel receipts fragment. Its factory takes
     * accountManagerImplProvider from the handler stage, which is why it is built in the feature
     * stage and not alongside the other content utilities.
     */
    public Provider fuelReceiptReasonsStoreUtilProvider;

    /**
     * Unscoped date-time localizer factory. Every consumer, including the branch-hours localizer
     * factory, receives the DoubleCheck wrapper in dateTimeLocalizerProvider instead, so all of
     * them share one localizer rather than one each.
     */
    public Provider dateTimeLocalizerImplProvider;

    /**
     * Unscoped branch-hours factory whose only reader is the DoubleCheck stored in
     * branchHoursLocalizerProvider.
     */
    public Provider branchHoursLocalizerImplProvider;

    /**
     * Scoped schema store, assigned in initializeStoreProviders. Both migrationManager and
     * createHelium1Migrator read it, so the runner and that migrator receive the same store
     * object.
     */
    public Provider schemaDataStoreProvider;

    /**
     * Scoped auto linker read by the unlock fragment, the vehicle list fragment and the
     * unlocked-vehicle activity, so those three receive one shared instance.
     */
    public Provider autoLinkerProvider;

    /**
     * Unscoped factory for the deferred API retry helper; only the DoubleCheck in
     * deferredRetryApiCallProvider reads it.
     */
    public Provider deferredRetryApiCallImplProvider;

    /**
     * Every Provider field is typed raw, so each get() result is cast at its use site; a field
     * that is still null when an inject method runs fails with a NullPointerException on that
     * call.
     *
     * The fields are raw Provider types, so every get() in this class is cast to the interface or
     * class the consumer expects. If a binding's type changes, these casts fail at run time, not
     * at compile time.
     */
    public Provider accountDataStoreProvider;

    /**
     * Scoped renewal manager. Its factory needs navigationMediatorProvider and
     * accountManagerImplProvider from the handler stage, so it is assigned in
     * initializeFeatureProviders. It is still read by every base activity injection, which is why
     * no inject method may run before the constructor finishes.
     */
    public Provider renewalManagerProvider;

    /**
     * Scoped biometric helper. The same Provider object is also handed to the BiometricValidator
     * factory, so the validator and every injected screen work with one helper.
     */
    public Provider biometricHelperProvider;

    /**
     * Scoped wrapper over dateTimeLocalizerImplProvider. This is the field the inject methods
     * read, and it is also the one handed to the branch-hours localizer factory.
     */
    public Provider dateTimeLocalizerProvider;

    /**
     * Scoped error handler with no dependencies. The base activity block and createCirDepFix cast
     * its value to the concrete NetworkErrorHandlerImpl class rather than an interface, so binding
     * another class here would fail at those casts on the first injection.
     */
    public Provider networkErrorHandlerImplProvider;

    /**
     * Scoped retry helper. The soft status timer factory is created over this same Provider, and
     * several reservation and login screens inject it directly, so all of them receive one object.
     */
    public Provider deferredRetryApiCallProvider;

    /**
     * Scoped wrapper around formatUtilsImplProvider. The API, branch-hours, terms-of-use and
     * renewal factories take this wrapper, so they use the same formatter instance that the
     * screens receive.
     */
    public Provider formatUtilsProvider;

    /**
     * Scoped vehicle filter store util, read by the filter fragment and the reservations list
     * fragment.
     */
    public Provider vehicleStackFiltersStoreUtilProvider;

    /**
     * Scoped place mark manager, built in the network stage because its factory takes
     * carShareApiImplProvider. It is injected into the application object, the vehicle list
     * fragment and the location search activity.
     */
    public Provider placeMarkManagerProvider;

    /**
     * Scoped soft status timer. Its factory takes deferredRetryApiCallProvider, so it must be
     * assigned after that field inside initializeFeatureProviders.
     */
    public Provider softStatusTimerProvider;

    /**
     * Scoped container with no dependencies. The trip delay timer factory and every vehicle
     * connection, unlock and post-trip screen receive this same object.
     */
    public Provider cloudboxxDriverContainerProvider;

    /**
     * Scoped program manager built at the end of the network stage. The handler stage passes it to
     * many factories, which is one reason that stage must run after the network stage.
     */
    public Provider programManagerProvider;

    /**
     * Scoped wrapper over aemContentManagerImplProvider, read by the account manager and biometric
     * helper factories and by many screens.
     */
    public Provider aemContentManagerProvider;

    /**
     * Scoped cache over the reservation data store. The reservation manager factory, the token
     * timer factory and the unlocked-vehicle activity all receive this one cache.
     */
    public Provider reservationCacheProvider;

    /**
     * Scoped wrapper over environmentUtilsImplProvider. The Retrofit factory reads it, and
     * createLocationProviderFactory reads it on every call, so each new location factory wraps the
     * same environment object.
     */
    public Provider environmentUtilsProvider;

    /**
     * Scoped mediator assigned in the handler stage after accountManagerImplProvider, since its
     * factory needs that field. It is read by most screens and by the renewal, validator and
     * network error navigator factories.
     */
    public Provider navigationMediatorProvider;

    /**
     * Scoped request interceptor, one of the three interceptors handed to the OkHttp client
     * factory.
     */
    public Provider carShareRequestInterceptorProvider;

    /**
     * Scoped record function shared by the data recording interceptor, the places search recorder
     * and the maintenance vehicle-connection activity.
     */
    public Provider genericRequestRecordFunctionProvider;

    /**
     * Unscoped interceptor factory. In this class its only reader is the OkHttp client factory.
     */
    public Provider dataRecordingInterceptorProvider;

    /**
     * Scoped interceptor taken from ServiceModule; it is the third interceptor passed to the
     * OkHttp client factory.
     */
    public Provider provideLanvoTroInterceptorProvider;

    /**
     * Scoped HTTP client. The scoped Retrofit factory below is its only reader.
     */
    public Provider provideOkHttpClientMsiBffProvider;

    /**
     * Scoped Retrofit instance. Two factories read it: the API interface provider and the unscoped
     * error wrapper converter provider.
     */
    public Provider provideCarShareRetrofitProvider;

    /**
     * Scoped API interface created from Retrofit. Its only consumer is the CarShareApiImpl
     * factory.
     */
    public Provider provideCarShareRetrofitApiProvider;

    /**
     * Scoped currency formatter. The analytics factory takes it, so it is assigned on the line
     * before eHAnalyticsImplProvider.
     */
    public Provider currencyFormatterImplProvider;

    /**
     * Scoped analytics object and the most-read field here. When a screen receives analytics into
     * both a base member and a subclass member, both reads hit this DoubleCheck and return the
     * same instance.
     */
    public Provider eHAnalyticsImplProvider;

    /**
     * Unscoped converter wrapper provider built over the scoped Retrofit. The API factory receives
     * this provider itself.
     */
    public Provider providesErrorWrapperConverterWrapperProvider;

    /**
     * Unscoped formatter factory; only the DoubleCheck in formatUtilsProvider reads it.
     */
    public Provider formatUtilsImplProvider;

    /**
     * Scoped API object assigned in the network stage. The reservation, place mark, program,
     * driver message, renewal, feature and vehicle filter factories all take it, so each of them
     * is created after this line.
     */
    public Provider carShareApiImplProvider;

    /**
     * Unscoped token timer factory, read only by the DoubleCheck in cloudboxxTokenTimerProvider.
     */
    public Provider cloudboxxTokenTimerImplProvider;

    /**
     * Scoped token timer handed to the reservation manager factory and injected into the token
     * alarm receiver, so both use one timer.
     */
    public Provider cloudboxxTokenTimerProvider;

    /**
     * Scoped reservation manager with twelve dependencies, assigned in the network stage. The
     * account manager and deep link factories take it in later stages.
     */
    public Provider reservationManagerImplProvider;

    /**
     * Scoped place mark data store whose only consumer is the place mark manager factory.
     */
    public Provider placeMarkDataStoreImplProvider;

    /**
     * Scoped handler with no dependencies; its only reader is createCirDepFix.
     */
    public Provider invalidApiKeyHandlerProvider;

    /**
     * Scoped bus shared by the program manager, account manager and feature manager factories.
     */
    public Provider programSelectionBusProvider;

    /**
     * Scoped bus shared by the program manager, the account manager and the jailed and
     * authentication-failed handler factories.
     */
    public Provider networkErrorBusProvider;

    /**
     * Scoped session object with no dependencies. It is injected into base activities, login and
     * reservation screens, and is passed to the account manager and jailed handler factories.
     */
    public Provider appSessionImpProvider;

    /**
     * Scoped cookie manager from the application module; the account manager factory is its only
     * reader.
     */
    public Provider provideCookieManagerProvider;

    /**
     * Unscoped module binding that takes the application and CarShareApm providers. Only the
     * country content store util factory reads it.
     */
    public Provider countryFileProvider;

    /**
     * Scoped country content store util. Its factory needs programManagerProvider from the network
     * stage, so it is assigned at the start of the handler stage.
     */
    public Provider countryContentStoreUtilImplProvider;

    /**
     * Unscoped application provider passed to almost every factory. The inject methods do not read
     * it; they call the module through proxyProvideCarShareApplication instead.
     */
    public Provider provideCarShareApplicationProvider;

    /**
     * Unscoped content manager factory, wrapped by aemContentManagerProvider.
     */
    public Provider aemContentManagerImplProvider;

    /**
     * Scoped Gson shared by the converter factory and every JSON-backed data store factory.
     */
    public Provider provideGsonProvider;

    /**
     * Scoped reservation store, read through the reservation cache factory and directly by the
     * unlocked-vehicle activity.
     */
    public Provider reservationDataStoreImplProvider;

    /**
     * Unscoped factory wrapped by deferredRetryApiCallDataStoreProvider.
     */
    public Provider deferredRetryApiCallDataStoreImplProvider;

    /**
     * Scoped store shared by the account manager factory and the deferred retry helper factory.
     */
    public Provider deferredRetryApiCallDataStoreProvider;

    /**
     * Scoped bus shared by the reservation manager, deep link data and app rating tracker
     * factories.
     */
    public Provider reservationEventBusProvider;

    /**
     * Scoped maintenance reservation store read by the account manager factory and by four
     * maintenance screens.
     */
    public Provider maintenanceReservationDataStoreImplProvider;

    /**
     * Scoped bus shared by the reservation, account and driver message manager factories.
     */
    public Provider accountTypeChangeEventBusProvider;

    /**
     * Scoped preference store whose only reader is the preference manager factory.
     */
    public Provider preferenceDataStoreImplProvider;

    /**
     * Scoped bus with the most readers among the buses: the reservation, preference, account,
     * renewal, driver message, feature, place mark and widget factories all take it.
     */
    public Provider userAuthenticationEventBusProvider;

    /**
     * Scoped notification manager, read by the preference manager factory and by
     * createPreferencePresenterImpl.
     */
    public Provider notificationManagerImplProvider;

    /**
     * Scoped bus read by the reservation manager and account manager factories only.
     */
    public Provider userProfileEventBusProvider;

    /**
     * Scoped preference manager read by the wrapper and biometric validator factories and by the
     * login, feedback, splash and preference code.
     */
    public Provider preferenceManagerImplProvider;

    /**
     * Unscoped main-thread Handler binding passed to the reservation manager, account manager and
     * trip delay timer factories. Screens do not read it; they call proxyProvideMainHandler on the
     * module instead.
     */
    public Provider provideMainHandlerProvider;

    /**
     * Scoped wrapper whose factory takes preferenceManagerImplProvider and programManagerProvider,
     * so it is built in the handler stage after both.
     */
    public Provider lanvoTroWrapperImplProvider;

    /**
     * Scoped converter factory built from the module and the scoped Gson, read by the Retrofit
     * factory.
     */
    public Provider provideGsonConverterFactoryProvider;

    /**
     * Unscoped factory wrapped by qualtricsManagerProvider.
     */
    public Provider qualtricsManagerImplProvider;

    /**
     * Scoped application data store, shared by the environment utils, analytics, content, wrapper
     * and rating factories and by many screens.
     */
    public Provider applicationDataStoreImplProvider;

    /**
     * Scoped survey manager wrapper. The account manager factory takes it, so it is assigned
     * before that line in the handler stage.
     */
    public Provider qualtricsManagerProvider;

    /**
     * Scoped breadcrumb cache. Every CarShareApm built here, whether through carShareApmProvider
     * or createCarShareApm, holds this one cache.
     */
    public Provider breadcrumbCacheImplProvider;

    /**
     * Scoped account manager whose factory takes twenty providers, the widest dependency list in
     * the graph.
     */
    public Provider accountManagerImplProvider;

    /**
     * Unscoped CarShareApm factory. Each get() builds a new APM object over the shared breadcrumb
     * cache; it is passed to many factories and read directly by the sliding drawer injection.
     */
    public Provider carShareApmProvider;

    /**
     * Scoped renewal store shared by the jailed handler and renewal manager factories.
     */
    public Provider renewalDataStoreProvider;

    /**
     * Unscoped URL file binding, read only by the URL store util factory.
     */
    public Provider urlFileProvider;

    /**
     * Scoped jailed handler, read only by createCirDepFix.
     */
    public Provider jailedHandlerProvider;

    /**
     * Scoped criteria factory, read only by the URL store util factory.
     */
    public Provider urlStoreCommonCriteriaFactoryImplProvider;

    /**
     * Scoped authentication-failed handler, read only by createCirDepFix.
     */
    public Provider authenticationFailedHandlerProvider;

    /**
     * Scoped URL store util shared by the environment utils and terms-of-use factories and by
     * several screens.
     */
    public Provider urlStoreUtilImplProvider;

    /**
     * Scoped handler, read only by createCirDepFix.
     */
    public Provider remoteServiceInaccessibleHandlerProvider;

    /**
     * Unscoped environment utils factory; readers use environmentUtilsProvider instead.
     */
    public Provider environmentUtilsImplProvider;

    /**
     * Scoped handler with no dependencies, read only by createCirDepFix.
     */
    public Provider remoteServiceMaintenanceHandlerProvider;

    /**
     * Unscoped factory wrapped by languageManagerPersistedDataProvider.
     */
    public Provider languageManagerPersistedDataImplProvider;

    /**
     * Scoped navigator, read only by createCirDepFix.
     */
    public Provider networkErrorNavigatorProvider;

    /**
     * Scoped persisted language data, passed into the language manager binding.
     */
    public Provider languageManagerPersistedDataProvider;

    /**
     * Scoped terms-of-use util read by the location rationale, navigation drawer, onboarding and
     * data collection screens.
     */
    public Provider termsOfUseUtilProvider;

    /**
     * Unscoped device info factory wrapped by deviceInfoProvider.
     */
    public Provider deviceInfoImplProvider;

    /**
     * Scoped driver message manager read by the navigation, messages and reservations fragments.
     */
    public Provider driverMessageManagerProvider;

    /**
     * Scoped device info shared by the language manager binding, the survey manager factory, the
     * login fragment and the application object.
     */
    public Provider deviceInfoProvider;

    /**
     * Unscoped places search recorder, read only by the geocode search provider factory.
     */
    public Provider googlePlacesSdkSearchProviderRecordingProvider;

    /**
     * Scoped language manager from the module binding. Most network and formatting factories take
     * it, so it must be set in the core stage.
     */
    public Provider bindLanguageManagerProvider;

    /**
     * Scoped geocode search provider shared by the vehicle list, location search and geocoder task
     * screens.
     */
    public Provider geocodeSearchProviderImplProvider;

    /**
     * Scoped activity data object read by the request interceptor, the biometric validator factory
     * and every base activity.
     */
    public Provider appActivityDataImplProvider;

    /**
     * Scoped validator. Base activities and the login and reservations fragments receive its value
     * cast to CsmaBiometricMonitor.
     */
    public Provider biometricValidatorProvider;

    /**
     * Scoped branch-hours localizer, read by the verify-in-branch fragment, the location list
     * activity and the branch address view.
     */
    public Provider branchHoursLocalizerProvider;

    /**
     * Scoped photo manager with no dependencies, shared by the photo capture activity and the
     * photo verify fragment.
     */
    public Provider photoManagerProvider;

    /**
     * Unscoped factory wrapped by vehicleStackFiltersStoreUtilProvider.
     */
    public Provider vehicleStackFiltersStoreUtilImplProvider;

    /**
     * Scoped link finder assigned inside the auto linker expression; only the auto linker factory
     * reads it.
     */
    public Provider commonLinkFinderProvider;

    /**
     * Scoped feature store assigned inside the feature manager expression; only that factory reads
     * it.
     */
    public Provider featureDataStoreProvider;

    /**
     * Scoped feature manager shared by the app rating tracker factory and the post-trip and
     * reservations screens.
     */
    public Provider featureManagerProvider;

    /**
     * Scoped rating tracker read by the rating dialog and the reservations fragment.
     */
    public Provider appRatingTrackerProvider;

    /**
     * Scoped widget manager read by the widget provider and the reservations fragment.
     */
    public Provider widgetManagerProvider;

    /**
     * Unscoped factory wrapped by softStatusTimerProvider.
     */
    public Provider softStatusTimerImplProvider;

    /**
     * Unscoped schema store factory wrapped by schemaDataStoreProvider.
     */
    public Provider schemaDataStoreImplProvider;

    /**
     * Scoped deep link data. Its factory needs the reservation and account managers, so it is the
     * first assignment of the feature stage.
     */
    public Provider deepLinkDataProvider;


    /**
     * Refers to this component. Field initializers run before the constructor body, so it is
     * already set when the initialize methods run.
     */
    public final AppComponentImpl appComponent = this;

    /**
     * Kept so the inject methods can ask
     * CarShareApplicationModule_ProvideCarShareApplicationFactory for the application object on
     * each injection, instead of holding it in a Provider field.
     *
     * The module instance behind every proxyProvide call in this class; it is final, so the
     * application, main handler and scheduler it yields come from this one module for the
     * component's lifetime.
     *
     * Used by the create and inject methods that need the application instance. They call the
     * module directly instead of going through provideCarShareApplicationProvider.
     *
     * Module holding the Application instance and the main Handler. It is final, so every
     * CarShareApplication and Handler injected by this component comes from this one module
     * object.
     *
     * Final module instance. The application object and the main Handler are pulled straight from
     * it through the factory proxies on every injection, not through a Provider field.
     *
     * The module is final and read on each injection, not cached. The application object and
     * the main handler are fetched from it through the static factory methods each time, with
     * no Provider field in between.
     *
     * Held for the whole life of the component. The application value given to activities is read
     * from this module on every injection, not through a Provider field.
     */
    public final CarShareApplicationModule carShareApplicationModule;

    /**
     * A second reference to this same object, identical to appComponent.
     */
    public final AppComponentImpl appComponentImpl = this;

    /**
     * Private, so instances come only from Builder.build(), which has already checked the
     * application module and defaulted the other two.
     */
    private AppComponentImpl(CarShareApplicationModule carShareApplicationModuleParam,
        GsonModule gsonModuleParam, ServiceModule serviceModuleParam) {
      // Stored before the initialize calls. Those methods read their parameters, while the inject
      // methods and create* helpers read this field.
      this.carShareApplicationModule = carShareApplicationModuleParam;
      // First stage: the application, Gson, data stores, event buses, URL store, language and
      // account store providers, which every later stage captures by reference.
      initializeCoreProviders(carShareApplicationModuleParam, gsonModuleParam, serviceModuleParam);
      // Uses accountDataStoreProvider, bindLanguageManagerProvider and the Gson converter from the
      // core stage, and creates the API, analytics, reservation manager and program manager
      // providers.
      initializeNetworkProviders(carShareApplicationModuleParam, gsonModuleParam, serviceModuleParam);
      // Uses programManagerProvider, carShareApiImplProvider and reservationManagerImplProvider
      // from the network stage; if it ran first, those factories would capture null references and
      // fail only on their first get().
      initializeHandlerProviders(carShareApplicationModuleParam, gsonModuleParam, serviceModuleParam);
      // Uses accountManagerImplProvider, navigationMediatorProvider, renewalDataStoreProvider and
      // preferenceManagerImplProvider, all assigned by the handler stage.
      initializeFeatureProviders(carShareApplicationModuleParam, gsonModuleParam, serviceModuleParam);
      // Last stage. It wraps activityTripDelayTimerImplProvider, which the feature stage created,
      // so it cannot move earlier.
      initializeStoreProviders(carShareApplicationModuleParam, gsonModuleParam, serviceModuleParam);
    }

    /**
     * Forwards to injectDateTimeDialog2, which sets only the scoped date-time localizer and
     * returns the same dialog.
     */
    @Override
    public DateTimeDialog inject(DateTimeDialog dateTimeDialog) {
      return injectDateTimeDialog2(dateTimeDialog);
    }

    /**
     * Forwards to injectMyReservationsFragment2, the largest fragment injection here with
     * twenty-four members.
     */
    @Override
    public MyReservationsFragment inject(MyReservationsFragment myReservationsFragment) {
      return injectMyReservationsFragment2(myReservationsFragment);
    }

    /**
     * Forwards to injectDLRenewalConfirmationFragmentMembers, which sets analytics and the country
     * content store util.
     */
    @Override
    public DLRenewalConfirmationFragment inject(
        DLRenewalConfirmationFragment dLRenewalConfirmationFragment) {
      return injectDLRenewalConfirmationFragmentMembers(dLRenewalConfirmationFragment);
    }

    /**
     * Forwards to injectMaintenanceUnlockActivity, which fills the base-activity members before
     * the sixteen maintenance-specific ones.
     */
    @Override
    public MaintenanceUnlockAndDriveVehicleUnlockedActivity inject(
        MaintenanceUnlockAndDriveVehicleUnlockedActivity instance) {
      return injectMaintenanceUnlockActivity(instance);
    }

    /**
     * Forwards to injectAboutThisAppFragment, which sets eleven members, all from scoped
     * providers.
     */
    @Override
    public AboutThisAppFragment inject(AboutThisAppFragment instance) {
      return injectAboutThisAppFragment(instance);
    }

    /**
     * Forwards to injectInternalBrowserFragment, which sets only the wrapper.
     */
    @Override
    public InternalBrowserFragment inject(InternalBrowserFragment internalBrowserFragment) {
      return injectInternalBrowserFragment(internalBrowserFragment);
    }

    /**
     * Forwards to injectFuelReceiptsPhotoCaptureActivity2, which adds one new CarShareApm after
     * the base-activity members.
     */
    @Override
    public FuelReceiptsPhotoCaptureActivity inject(
        FuelReceiptsPhotoCaptureActivity fuelReceiptsPhotoCaptureActivity) {
      return injectFuelReceiptsPhotoCaptureActivity2(fuelReceiptsPhotoCaptureActivity);
    }

    /**
     * Unlike most overloads this returns void. The helper's return value is dropped, so the caller
     * keeps its own reference to the view model.
     */
    @Override
    public void inject(TimePickerDialogViewModel timePickerDialogViewModel) {
      injectTimePickerDialogViewModel2(timePickerDialogViewModel);
    }

    /**
     * Forwards to injectCameraXCameraFragment2, which sets only the application object obtained
     * from the module.
     */
    @Override
    public CameraXCameraFragment inject(CameraXCameraFragment cameraXCameraFragment) {
      return injectCameraXCameraFragment2(cameraXCameraFragment);
    }

    /**
     * Forwards to injectMessagesFragment2, which sets the driver message manager and analytics.
     */
    @Override
    public MessagesFragment inject(MessagesFragment messagesFragment) {
      return injectMessagesFragment2(messagesFragment);
    }

    /**
     * Forwards to injectJailedLoadingFragment, which sets six scoped members.
     */
    @Override
    public JailedLoadingFragment inject(JailedLoadingFragment jailedLoadingFragment) {
      return injectJailedLoadingFragment(jailedLoadingFragment);
    }

    /**
     * Forwards to injectPostTripRemindersActivityMembers, which adds twelve members after the
     * base-activity block.
     */
    @Override
    public PostTripRemindersActivity inject(PostTripRemindersActivity instance) {
      return injectPostTripRemindersActivityMembers(instance);
    }

    /**
     * Sets ten members. All come from scoped providers except the LocationProviderFactory, which
     * createLocationProviderFactory builds new for each fragment over the shared EnvironmentUtils.
     */
    public final DLRenewalVerifyInBranchFragment injectDLRenewalVerifyInBranchFragment(
        DLRenewalVerifyInBranchFragment instance) {
      DLRenewalVerifyInBranchFragment_MembersInjector.injectCarShareApi(instance, (CarShareApi) carShareApiImplProvider.get());
      DLRenewalVerifyInBranchFragment_MembersInjector.injectRenewalManager(instance, (RenewalManager) renewalManagerProvider.get());
      DLRenewalVerifyInBranchFragment_MembersInjector.injectAccountManager(instance, (AccountManager) accountManagerImplProvider.get());
      DLRenewalVerifyInBranchFragment_MembersInjector.injectEhAnalytics(instance, (EHAnalytics) eHAnalyticsImplProvider.get());
      DLRenewalVerifyInBranchFragment_MembersInjector.injectProgramManager(instance, (ProgramManager) programManagerProvider.get());
      DLRenewalVerifyInBranchFragment_MembersInjector.injectLocationProviderFactory(instance, createLocationProviderFactory());
      DLRenewalVerifyInBranchFragment_MembersInjector.injectFormatUtils(instance, (FormatUtils) formatUtilsProvider.get());
      DLRenewalVerifyInBranchFragment_MembersInjector.injectDateTimeLocalizer(instance, (DateTimeLocalizer) dateTimeLocalizerProvider.get());
      DLRenewalVerifyInBranchFragment_MembersInjector.injectBranchHoursLocalizer(instance, (BranchHoursLocalizer) branchHoursLocalizerProvider.get());
      DLRenewalVerifyInBranchFragment_MembersInjector.injectCountryContentStoreUtil(instance, (CountryContentStoreUtil) countryContentStoreUtilImplProvider.get());
      return instance;
    }

    /**
     * Runs the same thirteen base-activity steps as injectBaseActivity2, then sets analytics and
     * the renewal manager again through the subclass injector. Both reads hit scoped providers, so
     * the base and subclass members receive identical objects.
     */
    public final DLStaticStatusActivity injectDLStaticStatusActivity(DLStaticStatusActivity instance) {
      BaseActivity_MembersInjector.injectEhAnalytics(instance, (EHAnalytics) eHAnalyticsImplProvider.get());
      BaseActivity_MembersInjector.injectRenewalManager(instance, (RenewalManager) renewalManagerProvider.get());
      BaseActivity_MembersInjector.injectNavigationMediator(instance, (NavigationMediator) navigationMediatorProvider.get());
      BaseActivity_MembersInjector.injectAppSession(instance, (AppSession) appSessionImpProvider.get());
      BaseActivity_MembersInjector.injectAccountManager(instance, (AccountManager) accountManagerImplProvider.get());
      BaseActivity_MembersInjector.injectNetworkErrorHandler(instance, (NetworkErrorHandlerImpl) networkErrorHandlerImplProvider.get());
      BaseActivity_MembersInjector.injectCsmaBiometricMonitor(instance, (CsmaBiometricMonitor) biometricValidatorProvider.get());
      BaseActivity_MembersInjector.injectBiometricHelper(instance, (BiometricHelper) biometricHelperProvider.get());
      BaseActivity_MembersInjector.injectCountryContentStoreUtil(instance, (CountryContentStoreUtil) countryContentStoreUtilImplProvider.get());
      BaseActivity_MembersInjector.injectLanguageManager(instance, (LanguageManager) bindLanguageManagerProvider.get());
      // The module method is called again on every injection rather than going through
      // provideCarShareApplicationProvider; the activity keeps whatever that call returns.
      BaseActivity_MembersInjector.injectCarShareApplication(instance, CarShareApplicationModule_ProvideCarShareApplicationFactory.proxyProvideCarShareApplication(carShareApplicationModule));
      BaseActivity_MembersInjector.injectLanvoTroWrapper(instance, (LanvoTroWrapper) lanvoTroWrapperImplProvider.get());
      BaseActivity_MembersInjector.injectAppActivityData(instance, (AppActivityData) appActivityDataImplProvider.get());
      DLStaticStatusActivity_MembersInjector.injectEhAnalytics(instance, (EHAnalytics) eHAnalyticsImplProvider.get());
      DLStaticStatusActivity_MembersInjector.injectRenewalManager(instance, (RenewalManager) renewalManagerProvider.get());
      return instance;
    }

    /**
     * Sets eight members. The LocationProviderFactory is new per injection, and every other value
     * is a scoped singleton.
     */
    public final DLStaticStatusPendingInBranchFragment injectDLStaticStatusPendingInBranchFragment(
        DLStaticStatusPendingInBranchFragment instance) {
      DLStaticStatusPendingInBranchFragment_MembersInjector.injectRenewalManager(instance, (RenewalManager) renewalManagerProvider.get());
      DLStaticStatusPendingInBranchFragment_MembersInjector.injectCarShareApi(instance, (CarShareApi) carShareApiImplProvider.get());
      DLStaticStatusPendingInBranchFragment_MembersInjector.injectProgramManager(instance, (ProgramManager) programManagerProvider.get());
      DLStaticStatusPendingInBranchFragment_MembersInjector.injectAccountManager(instance, (AccountManager) accountManagerImplProvider.get());
      DLStaticStatusPendingInBranchFragment_MembersInjector.injectEhAnalytics(instance, (EHAnalytics) eHAnalyticsImplProvider.get());
      DLStaticStatusPendingInBranchFragment_MembersInjector.injectLocationProviderFactory(instance, createLocationProviderFactory());
      DLStaticStatusPendingInBranchFragment_MembersInjector.injectFormatUtils(instance, (FormatUtils) formatUtilsProvider.get());
      DLStaticStatusPendingInBranchFragment_MembersInjector.injectCountryContentStoreUtil(instance, (CountryContentStoreUtil) countryContentStoreUtilImplProvider.get());
      return instance;
    }

    /**
     * Sets six members, all from scoped providers. Unlike the in-branch variants, it takes no
     * location factory.
     */
    public final DLStaticStatusPendingResubmitFragment injectDLStaticStatusPendingResubmitFragment(
        DLStaticStatusPendingResubmitFragment instance) {
      DLStaticStatusPendingResubmitFragment_MembersInjector.injectRenewalManager(instance, (RenewalManager) renewalManagerProvider.get());
      DLStaticStatusPendingResubmitFragment_MembersInjector.injectProgramManager(instance, (ProgramManager) programManagerProvider.get());
      DLStaticStatusPendingResubmitFragment_MembersInjector.injectAccountManager(instance, (AccountManager) accountManagerImplProvider.get());
      DLStaticStatusPendingResubmitFragment_MembersInjector.injectEhAnalytics(instance, (EHAnalytics) eHAnalyticsImplProvider.get());
      DLStaticStatusPendingResubmitFragment_MembersInjector.injectFormatUtils(instance, (FormatUtils) formatUtilsProvider.get());
      DLStaticStatusPendingResubmitFragment_MembersInjector.injectCountryContentStoreUtil(instance, (CountryContentStoreUtil) countryContentStoreUtilImplProvider.get());
      return instance;
    }

    /**
     * Sets five scoped members: the renewal manager, program manager, analytics, formatter and
     * country content store util.
     */
    public final DLStaticStatusApprovedFragment injectDLStaticStatusApprovedFragment(
        DLStaticStatusApprovedFragment instance) {
      DLStaticStatusApprovedFragment_MembersInjector.injectRenewalManager(instance, (RenewalManager) renewalManagerProvider.get());
      DLStaticStatusApprovedFragment_MembersInjector.injectProgramManager(instance, (ProgramManager) programManagerProvider.get());
      DLStaticStatusApprovedFragment_MembersInjector.injectEhAnalytics(instance, (EHAnalytics) eHAnalyticsImplProvider.get());
      DLStaticStatusApprovedFragment_MembersInjector.injectFormatUtils(instance, (FormatUtils) formatUtilsProvider.get());
      DLStaticStatusApprovedFragment_MembersInjector.injectCountryContentStoreUtil(instance, (CountryContentStoreUtil) countryContentStoreUtilImplProvider.get());
      return instance;
    }

    /**
     * Forwards to injectDLStaticStatusPendingForceInBranchFragment.
     */
    @Override
    public DLStaticStatusPendingForceInBranchFragment inject(DLStaticStatusPendingForceInBranchFragment dLStaticStatusPendingForceInBranchFragment) {
      return injectDLStaticStatusPendingForceInBranchFragment(dLStaticStatusPendingForceInBranchFragment);
    }

    /**
     * Sets six scoped members. Analytics goes through injectAnalytics, the setter name this
     * fragment's injector uses for that member.
     */
    public final DLStaticStatusPendingForceInBranchFragment injectDLStaticStatusPendingForceInBranchFragment(
        DLStaticStatusPendingForceInBranchFragment instance) {
      DLStaticStatusPendingForceInBranchFragment_MembersInjector.injectRenewalManager(instance, (RenewalManager) renewalManagerProvider.get());
      DLStaticStatusPendingForceInBranchFragment_MembersInjector.injectAnalytics(instance, (EHAnalytics) eHAnalyticsImplProvider.get());
      DLStaticStatusPendingForceInBranchFragment_MembersInjector.injectProgramManager(instance, (ProgramManager) programManagerProvider.get());
      DLStaticStatusPendingForceInBranchFragment_MembersInjector.injectAccountManager(instance, (AccountManager) accountManagerImplProvider.get());
      DLStaticStatusPendingForceInBranchFragment_MembersInjector.injectFormatUtils(instance, (FormatUtils) formatUtilsProvider.get());
      DLStaticStatusPendingForceInBranchFragment_MembersInjector.injectCountryContentStoreUtil(instance, (CountryContentStoreUtil) countryContentStoreUtilImplProvider.get());
      return instance;
    }

    /**
     * Forwards to injectReservationDetailsActivity.
     */
    @Override
    public ReservationDetailsActivity inject(ReservationDetailsActivity reservationDetailsActivity) {
      return injectReservationDetailsActivity(reservationDetailsActivity);
    }

    /**
     * Runs the base-activity block, then sets thirteen subclass members. The application is
     * requested from the module twice, once for the base member and once for the subclass member,
     * so each holds the result of a separate module call.
     */
    public final ReservationDetailsActivity injectReservationDetailsActivity(
        ReservationDetailsActivity instance) {
      BaseActivity_MembersInjector.injectEhAnalytics(instance, (EHAnalytics) eHAnalyticsImplProvider.get());
      BaseActivity_MembersInjector.injectRenewalManager(instance, (RenewalManager) renewalManagerProvider.get());
      BaseActivity_MembersInjector.injectNavigationMediator(instance, (NavigationMediator) navigationMediatorProvider.get());
      BaseActivity_MembersInjector.injectAppSession(instance, (AppSession) appSessionImpProvider.get());
      BaseActivity_MembersInjector.injectAccountManager(instance, (AccountManager) accountManagerImplProvider.get());
      BaseActivity_MembersInjector.injectNetworkErrorHandler(instance, (NetworkErrorHandlerImpl) networkErrorHandlerImplProvider.get());
      BaseActivity_MembersInjector.injectCsmaBiometricMonitor(instance, (CsmaBiometricMonitor) biometricValidatorProvider.get());
      BaseActivity_MembersInjector.injectBiometricHelper(instance, (BiometricHelper) biometricHelperProvider.get());
      BaseActivity_MembersInjector.injectCountryContentStoreUtil(instance, (CountryContentStoreUtil) countryContentStoreUtilImplProvider.get());
      BaseActivity_MembersInjector.injectLanguageManager(instance, (LanguageManager) bindLanguageManagerProvider.get());
      BaseActivity_MembersInjector.injectCarShareApplication(instance, CarShareApplicationModule_ProvideCarShareApplicationFactory.proxyProvideCarShareApplication(carShareApplicationModule));
      BaseActivity_MembersInjector.injectLanvoTroWrapper(instance, (LanvoTroWrapper) lanvoTroWrapperImplProvider.get());
      BaseActivity_MembersInjector.injectAppActivityData(instance, (AppActivityData) appActivityDataImplProvider.get());
      ReservationDetailsActivity_MembersInjector.injectNavigationMediator(instance, (NavigationMediator) navigationMediatorProvider.get());
      ReservationDetailsActivity_MembersInjector.injectCarShareApi(instance, (CarShareApi) carShareApiImplProvider.get());
      ReservationDetailsActivity_MembersInjector.injectReservationManager(instance, (ReservationManager) reservationManagerImplProvider.get());
      ReservationDetailsActivity_MembersInjector.injectProgramManager(instance, (ProgramManager) programManagerProvider.get());
      ReservationDetailsActivity_MembersInjector.injectAccountManager(instance, (AccountManager) accountManagerImplProvider.get());
      ReservationDetailsActivity_MembersInjector.injectEhAnalytics(instance, (EHAnalytics) eHAnalyticsImplProvider.get());
      ReservationDetailsActivity_MembersInjector.injectCarShareApplication(instance, CarShareApplicationModule_ProvideCarShareApplicationFactory.proxyProvideCarShareApplication(carShareApplicationModule));
      ReservationDetailsActivity_MembersInjector.injectFormatUtils(instance, (FormatUtils) formatUtilsProvider.get());
      ReservationDetailsActivity_MembersInjector.injectDateTimeLocalizer(instance, (DateTimeLocalizer) dateTimeLocalizerProvider.get());
      ReservationDetailsActivity_MembersInjector.injectCurrencyFormatter(instance, (CurrencyFormatter) currencyFormatterImplProvider.get());
      ReservationDetailsActivity_MembersInjector.injectApplicationDataStore(instance, (ApplicationDataStore) applicationDataStoreImplProvider.get());
      ReservationDetailsActivity_MembersInjector.injectAccountDataStore(instance, (AccountDataStore) accountDataStoreProvider.get());
      ReservationDetailsActivity_MembersInjector.injectAemContentManager(instance, (AemContentManager) aemContentManagerProvider.get());
      return instance;
    }

    /**
     * Forwards to injectReservationDetailsFragment.
     */
    @Override
    public ReservationDetailsFragment inject(ReservationDetailsFragment reservationDetailsFragment) {
      return injectReservationDetailsFragment(reservationDetailsFragment);
    }

    /**
     * Sets fourteen members through set* methods rather than inject* ones. All values are scoped
     * except the application, which comes from the module call.
     */
    public final ReservationDetailsFragment injectReservationDetailsFragment(
        ReservationDetailsFragment instance) {
      ReservationDetailsFragment_MembersInjector.setAccountManager(instance, (AccountManager) accountManagerImplProvider.get());
      ReservationDetailsFragment_MembersInjector.setAccountDataStore(instance, (AccountDataStore) accountDataStoreProvider.get());
      ReservationDetailsFragment_MembersInjector.setCarShareApi(instance, (CarShareApi) carShareApiImplProvider.get());
      ReservationDetailsFragment_MembersInjector.setCurrencyFormatter(instance, (CurrencyFormatter) currencyFormatterImplProvider.get());
      ReservationDetailsFragment_MembersInjector.setDateTimeLocalizer(instance, (DateTimeLocalizer) dateTimeLocalizerProvider.get());
      ReservationDetailsFragment_MembersInjector.setAemContentManager(instance, (AemContentManager) aemContentManagerProvider.get());
      ReservationDetailsFragment_MembersInjector.setReservationManager(instance, (ReservationManager) reservationManagerImplProvider.get());
      ReservationDetailsFragment_MembersInjector.setEHAnalytics(instance, (EHAnalytics) eHAnalyticsImplProvider.get());
      ReservationDetailsFragment_MembersInjector.setCarShareApplication(instance, CarShareApplicationModule_ProvideCarShareApplicationFactory.proxyProvideCarShareApplication(carShareApplicationModule));
      ReservationDetailsFragment_MembersInjector.setApplicationDataStore(instance, (ApplicationDataStore) applicationDataStoreImplProvider.get());
      ReservationDetailsFragment_MembersInjector.setNavigationMediator(instance, (NavigationMediator) navigationMediatorProvider.get());
      ReservationDetailsFragment_MembersInjector.setFormatUtils(instance, (FormatUtils) formatUtilsProvider.get());
      ReservationDetailsFragment_MembersInjector.setCountryContentStoreUtil(instance, (CountryContentStoreUtil) countryContentStoreUtilImplProvider.get());
      ReservationDetailsFragment_MembersInjector.setProgramManager(instance, (ProgramManager) programManagerProvider.get());
      return instance;
    }

    /**
     * Forwards to injectUnlockFragment.
     */
    @Override
    public UnlockFragment inject(UnlockFragment unlockFragment) {
      return injectUnlockFragment(unlockFragment);
    }

    /**
     * Sets only the scoped auto linker, the same instance that the vehicle list fragment and the
     * unlocked-vehicle activity receive.
     */
    public final UnlockFragment injectUnlockFragment(UnlockFragment instance) {
      UnlockFragment_MembersInjector.injectAutoLinker(instance, (AutoLinker) autoLinkerProvider.get());
      return instance;
    }

    /**
     * Runs the base-activity block, then sets eleven subclass members. The CarShareApm is built
     * new for this activity, while DeepLinkData is the scoped object also given to the splash
     * activity and NewReservationImpl.
     */
    public final ReservationReviewActivity injectReservationReviewActivity(
        ReservationReviewActivity instance) {
      BaseActivity_MembersInjector.injectEhAnalytics(instance, (EHAnalytics) eHAnalyticsImplProvider.get());
      BaseActivity_MembersInjector.injectRenewalManager(instance, (RenewalManager) renewalManagerProvider.get());
      BaseActivity_MembersInjector.injectNavigationMediator(instance, (NavigationMediator) navigationMediatorProvider.get());
      BaseActivity_MembersInjector.injectAppSession(instance, (AppSession) appSessionImpProvider.get());
      BaseActivity_MembersInjector.injectAccountManager(instance, (AccountManager) accountManagerImplProvider.get());
      BaseActivity_MembersInjector.injectNetworkErrorHandler(instance, (NetworkErrorHandlerImpl) networkErrorHandlerImplProvider.get());
      BaseActivity_MembersInjector.injectCsmaBiometricMonitor(instance, (CsmaBiometricMonitor) biometricValidatorProvider.get());
      BaseActivity_MembersInjector.injectBiometricHelper(instance, (BiometricHelper) biometricHelperProvider.get());
      BaseActivity_MembersInjector.injectCountryContentStoreUtil(instance, (CountryContentStoreUtil) countryContentStoreUtilImplProvider.get());
      BaseActivity_MembersInjector.injectLanguageManager(instance, (LanguageManager) bindLanguageManagerProvider.get());
      BaseActivity_MembersInjector.injectCarShareApplication(instance, CarShareApplicationModule_ProvideCarShareApplicationFactory.proxyProvideCarShareApplication(carShareApplicationModule));
      BaseActivity_MembersInjector.injectLanvoTroWrapper(instance, (LanvoTroWrapper) lanvoTroWrapperImplProvider.get());
      BaseActivity_MembersInjector.injectAppActivityData(instance, (AppActivityData) appActivityDataImplProvider.get());
      ReservationReviewActivity_MembersInjector.injectNavigationMediator(instance, (NavigationMediator) navigationMediatorProvider.get());
      ReservationReviewActivity_MembersInjector.injectCarShareApm(instance, createCarShareApm());
      ReservationReviewActivity_MembersInjector.injectCarShareApi(instance, (CarShareApi) carShareApiImplProvider.get());
      ReservationReviewActivity_MembersInjector.injectReservationManager(instance, (ReservationManager) reservationManagerImplProvider.get());
      ReservationReviewActivity_MembersInjector.injectAccountManager(instance, (AccountManager) accountManagerImplProvider.get());
      ReservationReviewActivity_MembersInjector.injectEhAnalytics(instance, (EHAnalytics) eHAnalyticsImplProvider.get());
      ReservationReviewActivity_MembersInjector.injectProgramManager(instance, (ProgramManager) programManagerProvider.get());
      ReservationReviewActivity_MembersInjector.injectCurrencyFormatter(instance, (CurrencyFormatter) currencyFormatterImplProvider.get());
      ReservationReviewActivity_MembersInjector.injectFormatUtils(instance, (FormatUtils) formatUtilsProvider.get());
      ReservationReviewActivity_MembersInjector.injectDateTimeLocalizer(instance, (DateTimeLocalizer) dateTimeLocalizerProvider.get());
      ReservationReviewActivity_MembersInjector.injectDeepLinkData(instance, (DeepLinkData) deepLinkDataProvider.get());
      return instance;
    }

    /**
     * Sets three scoped members: the program manager, reservation manager and analytics.
     */
    public final ReservationReviewMapFragment injectReservationReviewMapFragment(
        ReservationReviewMapFragment instance) {
      ReservationReviewMapFragment_MembersInjector.injectProgramManager(instance, (ProgramManager) programManagerProvider.get());
      ReservationReviewMapFragment_MembersInjector.injectReservationManager(instance, (ReservationManager) reservationManagerImplProvider.get());
      ReservationReviewMapFragment_MembersInjector.injectEhAnalytics(instance, (EHAnalytics) eHAnalyticsImplProvider.get());
      return instance;
    }

    /**
     * Sets three scoped members: the program manager, analytics and formatter.
     */
    public final ReportAccidentFragment injectReportAccidentFragment(ReportAccidentFragment instance) {
      ReportAccidentFragment_MembersInjector.injectProgramManager(instance, (ProgramManager) programManagerProvider.get());
      ReportAccidentFragment_MembersInjector.injectEhAnalytics(instance, (EHAnalytics) eHAnalyticsImplProvider.get());
      ReportAccidentFragment_MembersInjector.injectFormatUtils(instance, (FormatUtils) formatUtilsProvider.get());
      return instance;
    }

    /**
     * Sets the soft status timer and the deferred retry helper. The timer's factory was created
     * over the same deferredRetryApiCallProvider, so the receiver and the timer draw on one scoped
     * retry helper.
     */
    public final SoftStatusAlarmBroadcastReceiver injectSoftStatusAlarmBroadcastReceiver(
        SoftStatusAlarmBroadcastReceiver instance) {
      SoftStatusAlarmBroadcastReceiver_MembersInjector.injectSoftStatusTimer(instance, (SoftStatusTimer) softStatusTimerProvider.get());
      SoftStatusAlarmBroadcastReceiver_MembersInjector.injectDeferredRetryApiCall(instance, (DeferredRetryApiCall) deferredRetryApiCallProvider.get());
      return instance;
    }

    /**
     * Builds a new SettingsPresenterImpl for each fragment through createSettingsPresenterImpl,
     * then sets the scoped survey manager.
     */
    public final SettingsFragment injectSettingsFragment(SettingsFragment instance) {
      SettingsFragment_MembersInjector.injectPresenter(instance, createSettingsPresenterImpl());
      SettingsFragment_MembersInjector.injectQualtricsManager(instance, (QualtricsManager) qualtricsManagerProvider.get());
      return instance;
    }

    /**
     * Builds a new presenter on each call. The ten arguments are positional: preference manager,
     * account manager, notification manager, analytics, a new ForgetMeInteractor, application data
     * store, main-thread scheduler, wrapper, application and biometric helper. The scheduler and
     * application are fetched from the module on every call.
     */
    public final PreferencePresenterImpl createPreferencePresenterImpl() {
      return new PreferencePresenterImpl((PreferenceManager) preferenceManagerImplProvider.get(),
          (AccountManager) accountManagerImplProvider.get(),
          (NotificationManager) notificationManagerImplProvider.get(),
          (EHAnalytics) eHAnalyticsImplProvider.get(),
          createForgetMeInteractor(),
          (ApplicationDataStore) applicationDataStoreImplProvider.get(),
          CarShareApplicationModule_ProvideRxJavaMainThreadSchedulerFactory.proxyProvideRxJavaMainThreadScheduler(carShareApplicationModule),
          (LanvoTroWrapper) lanvoTroWrapperImplProvider.get(), CarShareApplicationModule_ProvideCarShareApplicationFactory.proxyProvideCarShareApplication(carShareApplicationModule), (BiometricHelper) biometricHelperProvider.get());
    }

    /**
     * Each call creates a new CarShareApm over the one scoped BreadcrumbCache. For example, two
     * injections that call this give two distinct APM objects that hold the same cache.
     */
    public final CarShareApm createCarShareApm() {
      return new CarShareApm((BreadcrumbCache) breadcrumbCacheImplProvider.get());
    }

    /**
     * Forwards to injectSettingsFragment.
     */
    @Override
    public SettingsFragment inject(SettingsFragment settingsFragment) {
      return injectSettingsFragment(settingsFragment);
    }

    /**
     * Forwards to injectMaintenanceConnectingToVehicleActivity2.
     */
    @Override
    public MaintenanceConnectingToVehicleActivity inject(MaintenanceConnectingToVehicleActivity maintenanceConnectingToVehicleActivity) {
      return injectMaintenanceConnectingToVehicleActivity2(maintenanceConnectingToVehicleActivity);
    }

    /**
     * Forwards to injectNewReservationImpl2.
     */
    @Override
    public NewReservationImpl inject(NewReservationImpl newReservationImpl) {
      return injectNewReservationImpl2(newReservationImpl);
    }

    /**
     * Returns a new runner on every call, with three newly built migrators passed positionally in
     * the order V6, Chlorine, Helium1. Only the schema store is shared. Two calls therefore give
     * two runners holding six distinct migrator objects but one store.
     */
    @Override
    public SchemaMigratorRunner migrationManager() {
      return new SchemaMigratorRunner((SchemaDataStore) schemaDataStoreProvider.get(),
          createSchemaMigratorToV6(),
          createChlorineMigrator(),
          createHelium1Migrator());
    }

    // Used by migrationManager
    public final ChlorineMigrator createChlorineMigrator() {
      // Builds a new migrator from the module's application and the scoped account data store, the
      // same store that Helium1Migrator receives.
      return new ChlorineMigrator(CarShareApplicationModule_ProvideCarShareApplicationFactory.proxyProvideCarShareApplication(carShareApplicationModule),
          (AccountDataStore) accountDataStoreProvider.get());
    }

    /**
     * Forwards to injectVehicleListFragmentMembers.
     */
    @Override
    public VehicleListFragment inject(VehicleListFragment vehicleListFragment) {
      return injectVehicleListFragmentMembers(vehicleListFragment);
    }

    // Used by inject(VehicleListFragment)
    public final VehicleListFragment injectVehicleListFragmentMembers(VehicleListFragment instance) {
      // Sets fifteen members. The LocationProviderFactory and CarShareApm are new per injection.
      // The API, managers, stores, geocode provider, formatters, content manager and auto linker
      // are scoped singletons.
      VehicleListFragment_MembersInjector.injectCarShareApi(instance, (CarShareApi) carShareApiImplProvider.get());
      VehicleListFragment_MembersInjector.injectPlacemarkManager(instance, (PlaceMarkManager) placeMarkManagerProvider.get());
      VehicleListFragment_MembersInjector.injectProgramManager(instance, (ProgramManager) programManagerProvider.get());
      VehicleListFragment_MembersInjector.injectAccountManager(instance, (AccountManager) accountManagerImplProvider.get());
      VehicleListFragment_MembersInjector.injectReservationManager(instance, (ReservationManager) reservationManagerImplProvider.get());
      VehicleListFragment_MembersInjector.injectApplicationDataStore(instance, (ApplicationDataStore) applicationDataStoreImplProvider.get());
      VehicleListFragment_MembersInjector.injectGeocodeSearchProvider(instance, (GeocodeSearchProvider) geocodeSearchProviderImplProvider.get());
      VehicleListFragment_MembersInjector.injectEhAnalytics(instance, (EHAnalytics) eHAnalyticsImplProvider.get());
      VehicleListFragment_MembersInjector.injectLocationProviderFactory(instance, createLocationProviderFactory());
      VehicleListFragment_MembersInjector.injectCarShareApm(instance, createCarShareApm());
      VehicleListFragment_MembersInjector.injectFormatUtils(instance, (FormatUtils) formatUtilsProvider.get());
      VehicleListFragment_MembersInjector.injectCountryContentStoreUtil(instance, (CountryContentStoreUtil) countryContentStoreUtilImplProvider.get());
      VehicleListFragment_MembersInjector.injectCurrencyFormatter(instance, (CurrencyFormatter) currencyFormatterImplProvider.get());
      VehicleListFragment_MembersInjector.injectAemContentManager(instance, (AemContentManager) aemContentManagerProvider.get());
      VehicleListFragment_MembersInjector.injectAutoLinker(instance, (AutoLinker) autoLinkerProvider.get());
      return instance;
    }

    // used by injectVehicleListFragmentMembers
    public final LocationProviderFactory createLocationProviderFactory() {
      // Creates a new factory on each call, wrapping the scoped EnvironmentUtils. Every screen
      // gets its own factory, but all of them share one environment object.
      return new LocationProviderFactory((EnvironmentUtils) environmentUtilsProvider.get());
    }

    /**
     * Forwards to injectFuelReceiptsFragmentMembers.
     */
    @Override
    public FuelReceiptsFragment inject(FuelReceiptsFragment fuelReceiptsFragment) {
      return injectFuelReceiptsFragmentMembers(fuelReceiptsFragment);
    }

    // used by inject(FuelReceiptsFragment)
    public final FuelReceiptsFragment injectFuelReceiptsFragmentMembers(FuelReceiptsFragment instance) {
      // Sets ten members. The CarShareApm is new, the application comes from the module call, and
      // the receipt reasons util is read from its scoped wrapper, not from the unscoped factory.
      FuelReceiptsFragment_MembersInjector.injectCarShareApi(instance, (CarShareApi) carShareApiImplProvider.get());
      FuelReceiptsFragment_MembersInjector.injectEhAnalytics(instance, (EHAnalytics) eHAnalyticsImplProvider.get());
      FuelReceiptsFragment_MembersInjector.injectAccountManager(instance, (AccountManager) accountManagerImplProvider.get());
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
     * Runs the base-activity block, then sets one new CarShareApm for the capture activity.
     */
    public final FuelReceiptsPhotoCaptureActivity injectFuelReceiptsPhotoCaptureActivity2(FuelReceiptsPhotoCaptureActivity instance) {
      BaseActivity_MembersInjector.injectEhAnalytics(instance, (EHAnalytics) eHAnalyticsImplProvider.get());
      BaseActivity_MembersInjector.injectRenewalManager(instance, (RenewalManager) renewalManagerProvider.get());
      BaseActivity_MembersInjector.injectNavigationMediator(instance, (NavigationMediator) navigationMediatorProvider.get());
      BaseActivity_MembersInjector.injectAppSession(instance, (AppSession) appSessionImpProvider.get());
      BaseActivity_MembersInjector.injectAccountManager(instance, (AccountManager) accountManagerImplProvider.get());
      BaseActivity_MembersInjector.injectNetworkErrorHandler(instance, (NetworkErrorHandlerImpl) networkErrorHandlerImplProvider.get());
      BaseActivity_MembersInjector.injectCsmaBiometricMonitor(instance, (CsmaBiometricMonitor) biometricValidatorProvider.get());
      BaseActivity_MembersInjector.injectBiometricHelper(instance, (BiometricHelper) biometricHelperProvider.get());
      BaseActivity_MembersInjector.injectCountryContentStoreUtil(instance, (CountryContentStoreUtil) countryContentStoreUtilImplProvider.get());
      BaseActivity_MembersInjector.injectLanguageManager(instance, (LanguageManager) bindLanguageManagerProvider.get());
      BaseActivity_MembersInjector.injectCarShareApplication(instance, CarShareApplicationModule_ProvideCarShareApplicationFactory.proxyProvideCarShareApplication(carShareApplicationModule));
      BaseActivity_MembersInjector.injectLanvoTroWrapper(instance, (LanvoTroWrapper) lanvoTroWrapperImplProvider.get());
      BaseActivity_MembersInjector.injectAppActivityData(instance, (AppActivityData) appActivityDataImplProvider.get());
      FuelReceiptsPhotoCaptureActivity_MembersInjector.injectCarShareApm(instance, createCarShareApm());
      return instance;
    }

    /**
     * Forwards to injectLoginActivity.
     */
    @Override
    public LoginActivity inject(LoginActivity loginActivity) {
      return injectLoginActivity(loginActivity);
    }

    /**
     * Forwards to injectDLPhotoVerifyFragmentMembers.
     */
    @Override
    public DLPhotoVerifyFragment inject(DLPhotoVerifyFragment dlPhotoVerifyFragment) {
      return injectDLPhotoVerifyFragmentMembers(dlPhotoVerifyFragment);
    }

    /**
     * Forwards to injectDLRenewalVerifyInBranchConfirmationFragmentMembers.
     */
    @Override
    public DLRenewalVerifyInBranchConfirmationFragment inject(DLRenewalVerifyInBranchConfirmationFragment confirmationFragment) {
      return injectDLRenewalVerifyInBranchConfirmationFragmentMembers(confirmationFragment);
    }

    /**
     * Forwards to injectAllAvailableLocationActivity.
     */
    @Override
    public AllAvailableLocationActivity inject(AllAvailableLocationActivity allAvailableLocationActivity) {
      return injectAllAvailableLocationActivity(allAvailableLocationActivity);
    }

    /**
     * Sets the scoped API and analytics, the same two members that injectForgotMemberIdFragment
     * sets.
     */
    public final ForgotPasswordFragment injectForgotPasswordFragment(ForgotPasswordFragment instance) {
      ForgotPasswordFragment_MembersInjector.injectCarShareApi(instance, (CarShareApi) carShareApiImplProvider.get());
      ForgotPasswordFragment_MembersInjector.injectEhAnalytics(instance, (EHAnalytics) eHAnalyticsImplProvider.get());
      return instance;
    }

    /**
     * Sets the scoped API and analytics only.
     */
    public final ForgotMemberIdFragment injectForgotMemberIdFragment(ForgotMemberIdFragment instance) {
      ForgotMemberIdFragment_MembersInjector.injectCarShareApi(instance, (CarShareApi) carShareApiImplProvider.get());
      ForgotMemberIdFragment_MembersInjector.injectEhAnalytics(instance, (EHAnalytics) eHAnalyticsImplProvider.get());
      return instance;
    }

    /**
     * Runs the base-activity block, then sets seven subclass members. Analytics is set again
     * through injectEHAnalytics with the same scoped instance, and the CarShareApm is a new object
     * for this activity.
     */
    public final VehicleStackAvailabilityDetailsActivity injectVehicleStackAvailabilityDetailsActivity(VehicleStackAvailabilityDetailsActivity instance) {
      BaseActivity_MembersInjector.injectEhAnalytics(instance, (EHAnalytics) eHAnalyticsImplProvider.get());
      BaseActivity_MembersInjector.injectRenewalManager(instance, (RenewalManager) renewalManagerProvider.get());
      BaseActivity_MembersInjector.injectNavigationMediator(instance, (NavigationMediator) navigationMediatorProvider.get());
      BaseActivity_MembersInjector.injectAppSession(instance, (AppSession) appSessionImpProvider.get());
      BaseActivity_MembersInjector.injectAccountManager(instance, (AccountManager) accountManagerImplProvider.get());
      BaseActivity_MembersInjector.injectNetworkErrorHandler(instance, (NetworkErrorHandlerImpl) networkErrorHandlerImplProvider.get());
      BaseActivity_MembersInjector.injectCsmaBiometricMonitor(instance, (CsmaBiometricMonitor) biometricValidatorProvider.get());
      BaseActivity_MembersInjector.injectBiometricHelper(instance, (BiometricHelper) biometricHelperProvider.get());
      BaseActivity_MembersInjector.injectCountryContentStoreUtil(instance, (CountryContentStoreUtil) countryContentStoreUtilImplProvider.get());
      BaseActivity_MembersInjector.injectLanguageManager(instance, (LanguageManager) bindLanguageManagerProvider.get());
      BaseActivity_MembersInjector.injectCarShareApplication(instance, CarShareApplicationModule_ProvideCarShareApplicationFactory.proxyProvideCarShareApplication(carShareApplicationModule));
      BaseActivity_MembersInjector.injectLanvoTroWrapper(instance, (LanvoTroWrapper) lanvoTroWrapperImplProvider.get());
      BaseActivity_MembersInjector.injectAppActivityData(instance, (AppActivityData) appActivityDataImplProvider.get());
      VehicleStackAvailabilityDetailsActivity_MembersInjector.injectEHAnalytics(instance, (EHAnalytics) eHAnalyticsImplProvider.get());
      VehicleStackAvailabilityDetailsActivity_MembersInjector.injectCarShareApm(instance, createCarShareApm());
      VehicleStackAvailabilityDetailsActivity_MembersInjector.injectCarShareApi(instance, (CarShareApi) carShareApiImplProvider.get());
      VehicleStackAvailabilityDetailsActivity_MembersInjector.injectReservationManager(instance, (ReservationManager) reservationManagerImplProvider.get());
      VehicleStackAvailabilityDetailsActivity_MembersInjector.injectAccountManager(instance, (AccountManager) accountManagerImplProvider.get());
      VehicleStackAvailabilityDetailsActivity_MembersInjector.injectFormatUtils(instance, (FormatUtils) formatUtilsProvider.get());
      VehicleStackAvailabilityDetailsActivity_MembersInjector.injectDateTimeLocalizer(instance, (DateTimeLocalizer) dateTimeLocalizerProvider.get());
      return instance;
    }

    /**
     * Runs the base-activity block, then sets twenty subclass members. The trip delay timer comes
     * from the scoped wrapper assigned in the last initialize stage. The main Handler and
     * application come from module calls, and the CarShareApm is new; the rest are scoped
     * singletons.
     */
    public final UnlockAndDriveVehicleUnlockedActivity injectUnlockAndDriveVehicleUnlockedActivity(UnlockAndDriveVehicleUnlockedActivity instance) {
      BaseActivity_MembersInjector.injectEhAnalytics(instance, (EHAnalytics) eHAnalyticsImplProvider.get());
      BaseActivity_MembersInjector.injectRenewalManager(instance, (RenewalManager) renewalManagerProvider.get());
      BaseActivity_MembersInjector.injectNavigationMediator(instance, (NavigationMediator) navigationMediatorProvider.get());
      BaseActivity_MembersInjector.injectAppSession(instance, (AppSession) appSessionImpProvider.get());
      BaseActivity_MembersInjector.injectAccountManager(instance, (AccountManager) accountManagerImplProvider.get());
      BaseActivity_MembersInjector.injectNetworkErrorHandler(instance, (NetworkErrorHandlerImpl) networkErrorHandlerImplProvider.get());
      BaseActivity_MembersInjector.injectCsmaBiometricMonitor(instance, (CsmaBiometricMonitor) biometricValidatorProvider.get());
      BaseActivity_MembersInjector.injectBiometricHelper(instance, (BiometricHelper) biometricHelperProvider.get());
      BaseActivity_MembersInjector.injectCountryContentStoreUtil(instance, (CountryContentStoreUtil) countryContentStoreUtilImplProvider.get());
      BaseActivity_MembersInjector.injectLanguageManager(instance, (LanguageManager) bindLanguageManagerProvider.get());
      BaseActivity_MembersInjector.injectCarShareApplication(instance, CarShareApplicationModule_ProvideCarShareApplicationFactory.proxyProvideCarShareApplication(carShareApplicationModule));
      BaseActivity_MembersInjector.injectLanvoTroWrapper(instance, (LanvoTroWrapper) lanvoTroWrapperImplProvider.get());
      BaseActivity_MembersInjector.injectAppActivityData(instance, (AppActivityData) appActivityDataImplProvider.get());
      UnlockAndDriveVehicleUnlockedActivity_MembersInjector.injectCarShareApplication(instance, CarShareApplicationModule_ProvideCarShareApplicationFactory.proxyProvideCarShareApplication(carShareApplicationModule));
      UnlockAndDriveVehicleUnlockedActivity_MembersInjector.injectAemContentManager(instance, (AemContentManager) aemContentManagerProvider.get());
      UnlockAndDriveVehicleUnlockedActivity_MembersInjector.injectCarShareApi(instance, (CarShareApi) carShareApiImplProvider.get());
      UnlockAndDriveVehicleUnlockedActivity_MembersInjector.injectCloudboxxDriverContainer(instance, (CloudboxxDriverContainer) cloudboxxDriverContainerProvider.get());
      UnlockAndDriveVehicleUnlockedActivity_MembersInjector.injectAccountDataStore(instance, (AccountDataStore) accountDataStoreProvider.get());
      UnlockAndDriveVehicleUnlockedActivity_MembersInjector.injectReservationCache(instance, (ReservationCache) reservationCacheProvider.get());
      UnlockAndDriveVehicleUnlockedActivity_MembersInjector.injectMainHandler(instance, CarShareApplicationModule_ProvideMainHandlerFactory.proxyProvideMainHandler(carShareApplicationModule));
      UnlockAndDriveVehicleUnlockedActivity_MembersInjector.injectFormatUtils(instance, (FormatUtils) formatUtilsProvider.get());
      UnlockAndDriveVehicleUnlockedActivity_MembersInjector.injectProgramManager(instance, (ProgramManager) programManagerProvider.get());
      UnlockAndDriveVehicleUnlockedActivity_MembersInjector.injectCarShareApm(instance, createCarShareApm());
      UnlockAndDriveVehicleUnlockedActivity_MembersInjector.injectEhAnalytics(instance, (EHAnalytics) eHAnalyticsImplProvider.get());
      UnlockAndDriveVehicleUnlockedActivity_MembersInjector.injectApplicationDataStore(instance, (ApplicationDataStore) applicationDataStoreImplProvider.get());
      UnlockAndDriveVehicleUnlockedActivity_MembersInjector.injectActivityTripDelayTimer(instance, (ActivityTripDelayTimer) activityTripDelayTimerProvider.get());
      UnlockAndDriveVehicleUnlockedActivity_MembersInjector.injectAutoLinker(instance, (AutoLinker) autoLinkerProvider.get());
      UnlockAndDriveVehicleUnlockedActivity_MembersInjector.injectReservationManager(instance, (ReservationManager) reservationManagerImplProvider.get());
      UnlockAndDriveVehicleUnlockedActivity_MembersInjector.injectSoftStatusTimer(instance, (SoftStatusTimer) softStatusTimerProvider.get());
      UnlockAndDriveVehicleUnlockedActivity_MembersInjector.injectAccountManager(instance, (AccountManager) accountManagerImplProvider.get());
      UnlockAndDriveVehicleUnlockedActivity_MembersInjector.injectDeferredRetryApiCall(instance, (DeferredRetryApiCall) deferredRetryApiCallProvider.get());
      UnlockAndDriveVehicleUnlockedActivity_MembersInjector.injectDateTimeLocalizer(instance, (DateTimeLocalizer) dateTimeLocalizerProvider.get());
      UnlockAndDriveVehicleUnlockedActivity_MembersInjector.injectReservationDataStore(instance, (ReservationDataStore) reservationDataStoreImplProvider.get());

      return instance;
    }

    /**
     * Sets six members. All are scoped except the CarShareApm, which is new per injection.
     */
    public final VehicleStackMapFragment injectVehicleStackMapFragment(VehicleStackMapFragment instance) {
      VehicleStackMapFragment_MembersInjector.injectApplicationDataStore(instance, (ApplicationDataStore) applicationDataStoreImplProvider.get());
      VehicleStackMapFragment_MembersInjector.injectProgramManager(instance, (ProgramManager) programManagerProvider.get());
      VehicleStackMapFragment_MembersInjector.injectFormatUtils(instance, (FormatUtils) formatUtilsProvider.get());
      VehicleStackMapFragment_MembersInjector.injectCountryContentStoreUtil(instance, (CountryContentStoreUtil) countryContentStoreUtilImplProvider.get());
      VehicleStackMapFragment_MembersInjector.injectCurrencyFormatter(instance, (CurrencyFormatter) currencyFormatterImplProvider.get());
      VehicleStackMapFragment_MembersInjector.injectCarShareApm(instance, createCarShareApm());
      return instance;
    }

    /**
     * Forwards to injectVehicleFilterFragment2.
     */
    @Override
    public VehicleFilterFragment inject(VehicleFilterFragment vehicleFilterFragment) {
      return injectVehicleFilterFragment2(vehicleFilterFragment);
    }

    /**
     * Sets the scoped API, analytics and vehicle filter store util.
     */
    public final VehicleFilterFragment injectVehicleFilterFragment2(VehicleFilterFragment instance) {
      VehicleFilterFragment_MembersInjector.injectCarShareApi(instance, (CarShareApi) carShareApiImplProvider.get());
      VehicleFilterFragment_MembersInjector.injectEHAnalytics(instance, (EHAnalytics) eHAnalyticsImplProvider.get());
      VehicleFilterFragment_MembersInjector.injectVehicleStackFiltersStoreUtil(instance, (VehicleStackFiltersStoreUtil) vehicleStackFiltersStoreUtilProvider.get());
      return instance;
    }

    /**
     * Sets the scoped geocode search provider and program manager.
     */
    public final GeocoderAutocompleteTaskFragment injectGeocoderAutocompleteTaskFragment(GeocoderAutocompleteTaskFragment instance) {
      GeocoderAutocompleteTaskFragment_MembersInjector.injectGeocodeSearchProvider(instance, (GeocodeSearchProvider) geocodeSearchProviderImplProvider.get());
      GeocoderAutocompleteTaskFragment_MembersInjector.injectProgramManager(instance, (ProgramManager) programManagerProvider.get());
      return instance;
    }

    /**
     * Sets only the scoped geocode search provider, the same one the autocomplete fragment
     * receives.
     */
    public final GeocodeSearchDetailsTaskFragment injectGeocodeSearchDetailsTaskFragment(GeocodeSearchDetailsTaskFragment instance) {
      GeocodeSearchDetailsTaskFragment_MembersInjector.injectGeocodeSearchProvider(instance, (GeocodeSearchProvider) geocodeSearchProviderImplProvider.get());
      return instance;
    }

    /**
     * Forwards to injectDLStaticStatusApprovedFragment.
     */
    @Override
    public DLStaticStatusApprovedFragment inject(DLStaticStatusApprovedFragment dlStaticStatusApprovedFragment) {
      return injectDLStaticStatusApprovedFragment(dlStaticStatusApprovedFragment);
    }

    /**
     * Builds a new object on each call from ten positional arguments: the error handler, five
     * handlers, analytics, the program manager, the account manager and the network error
     * navigator. Every argument is a scoped singleton, and injectCarShareApplication is its only
     * caller here.
     */
    public final CircularDependencyFix createCirDepFix() {
      return new CircularDependencyFix((NetworkErrorHandlerImpl) networkErrorHandlerImplProvider.get(), (InvalidApiKeyHandler) invalidApiKeyHandlerProvider.get(),
          (JailedHandler) jailedHandlerProvider.get(), (AuthenticationFailedHandler) authenticationFailedHandlerProvider.get(),
          (RemoteServiceInaccessibleHandler) remoteServiceInaccessibleHandlerProvider.get(), (RemoteServiceMaintenanceHandler) remoteServiceMaintenanceHandlerProvider.get(),
          (EHAnalytics) eHAnalyticsImplProvider.get(), (ProgramManager) programManagerProvider.get(), (AccountManager) accountManagerImplProvider.get(),
          (NetworkErrorNavigator) networkErrorNavigatorProvider.get());
    }

    /**
     * Sets only the scoped terms-of-use util and returns the same fragment.
     */
    public final InitialLocationRationaleFragment injectInitialLocationRationaleFragment(InitialLocationRationaleFragment initialLocationRationaleFragment) {
      InitialLocationRationaleFragment_MembersInjector.injectTermsOfUseUtil(initialLocationRationaleFragment, (TermsOfUseUtil) termsOfUseUtilProvider.get());
      return initialLocationRationaleFragment;
    }

    /**
     * Builds a new migrator from the module's application object. migrationManager is its only
     * caller.
     */
    public final SchemaMigratorToV6 createSchemaMigratorToV6() {
      return new SchemaMigratorToV6(CarShareApplicationModule_ProvideCarShareApplicationFactory.proxyProvideCarShareApplication(carShareApplicationModule));
    }

    /**
     * Forwards to injectDLStaticStatusPendingResubmitFragment.
     */
    @Override
    public DLStaticStatusPendingResubmitFragment inject(DLStaticStatusPendingResubmitFragment dLStaticStatusPendingResubmitFragment) {
      return injectDLStaticStatusPendingResubmitFragment(dLStaticStatusPendingResubmitFragment);
    }

    /**
     * Builds a new interactor over the scoped analytics on each call. The preference presenter and
     * the splash activity each get their own interactor.
     */
    public final ForgetMeInteractor createForgetMeInteractor() {
      return new ForgetMeInteractor((EHAnalytics) eHAnalyticsImplProvider.get());
    }

    /**
     * LanvoTroWrapper comes from a DoubleCheck provider, so every browser fragment receives
     * the same wrapper.
     */
    public final InternalBrowserFragment injectInternalBrowserFragment(InternalBrowserFragment internalBrowserFragment) {
      // This single call is the fragment's whole injection. It returns the same fragment it was
      // given.
      InternalBrowserFragment_MembersInjector.injectLanvoTroWrapper(internalBrowserFragment, (LanvoTroWrapper) lanvoTroWrapperImplProvider.get());
      return internalBrowserFragment;
    }

    /**
     * Builds a new presenter on each call from the scoped account manager and analytics.
     */
    public final SettingsPresenterImpl createSettingsPresenterImpl() {
      return new SettingsPresenterImpl((AccountManager) accountManagerImplProvider.get(), (EHAnalytics) eHAnalyticsImplProvider.get());
    }

    /**
     * Forwards to injectDLRenewalVerifyInBranchFragment.
     */
    @Override
    public DLRenewalVerifyInBranchFragment inject(DLRenewalVerifyInBranchFragment dLRenewalVerifyInBranchFragment) {
      return injectDLRenewalVerifyInBranchFragment(dLRenewalVerifyInBranchFragment);
    }

    /**
     * Builds a new migrator from the scoped account and schema stores. Both are read when this
     * method runs, so schemaDataStoreProvider must already have been assigned by
     * initializeStoreProviders.
     */
    public final Helium1Migrator createHelium1Migrator() {
      return new Helium1Migrator((AccountDataStore) accountDataStoreProvider.get(), (SchemaDataStore) schemaDataStoreProvider.get());
    }

    /**
     * Sets the scoped analytics and program manager.
     */
    public final JailedDialog injectJailedDialog(JailedDialog jailedDialog) {
      JailedDialog_MembersInjector.injectEhAnalytics(jailedDialog, (EHAnalytics) eHAnalyticsImplProvider.get());
      JailedDialog_MembersInjector.injectProgramManager(jailedDialog, (ProgramManager) programManagerProvider.get());
      return jailedDialog;
    }

    /**
     * Forwards to injectCustomTimePickerDialog2.
     */
    @Override
    public CustomTimePickerDialog inject(CustomTimePickerDialog customTimePickerDialog) {
      return injectCustomTimePickerDialog2(customTimePickerDialog);
    }

    /**
     * Sets up the application, storage, event bus, URL store and language providers.
     */
    public final void initializeCoreProviders(CarShareApplicationModule carShareApplicationModuleParam, GsonModule gsonModuleParam, ServiceModule serviceModuleParam) {
      // Unscoped, so each get() calls the module's provide method again. It is assigned first
      // because almost every factory below takes it.
      provideCarShareApplicationProvider = CarShareApplicationModule_ProvideCarShareApplicationFactory.create(carShareApplicationModuleParam);
      // Scoped, so the first get() builds Gson and every later get() returns that cached object to
      // the converter factory and the JSON-backed stores.
      provideGsonProvider = DoubleCheck.provider(GsonModule_ProvideGsonFactory.create(gsonModuleParam));
      // Needs the application and Gson providers from the two lines above. Moving it above them
      // would hand null references to the factory.
      reservationDataStoreImplProvider = DoubleCheck.provider(ReservationDataStoreImpl_Factory.create(provideCarShareApplicationProvider,
          provideGsonProvider));
      // Wraps the reservation store from the previous line in a scoped cache.
      reservationCacheProvider = DoubleCheck.provider(ReservationCache_Factory.create(reservationDataStoreImplProvider));
      // The four event buses take no dependencies. Scoping means every factory that takes one of
      // them receives the same bus object.
      reservationEventBusProvider = DoubleCheck.provider(ReservationEventBus_Factory.create());
      accountTypeChangeEventBusProvider = DoubleCheck.provider(AccountTypeChangeEventBus_Factory.create());
      userAuthenticationEventBusProvider = DoubleCheck.provider(UserAuthenticationEventBus_Factory.create());
      userProfileEventBusProvider = DoubleCheck.provider(UserProfileEventBus_Factory.create());
      // Unscoped main Handler binding. Screens bypass this field and call the module proxy
      // directly.
      provideMainHandlerProvider = CarShareApplicationModule_ProvideMainHandlerFactory.create(carShareApplicationModuleParam);
      // Built from the module and the scoped Gson, so it converts with the same Gson that the
      // stores use.
      provideGsonConverterFactoryProvider = DoubleCheck.provider(GsonModule_ProvideGsonConverterFactoryFactory.create(gsonModuleParam, provideGsonProvider));
      // Scoped application data store, needed by the URL, environment and analytics factories that
      // follow.
      applicationDataStoreImplProvider = DoubleCheck.provider(ApplicationDataStoreImpl_Factory.create(provideCarShareApplicationProvider));
      // Scoped cache with no dependencies, shared by every CarShareApm in the graph.
      breadcrumbCacheImplProvider = DoubleCheck.provider(BreadcrumbCacheImpl_Factory.create());
      // Left unscoped, so each get() builds a new CarShareApm over the shared cache. This matches
      // what createCarShareApm does for the inject methods.
      carShareApmProvider = CarShareApm_Factory.create(breadcrumbCacheImplProvider);
      // The URL file binding needs the application and APM providers from the lines above.
      urlFileProvider = CarShareApplicationModule_UrlFileFactory.create(carShareApplicationModuleParam, provideCarShareApplicationProvider, carShareApmProvider);
      // Scoped criteria factory with no dependencies; the URL store util on the next line takes
      // it.
      urlStoreCommonCriteriaFactoryImplProvider = DoubleCheck.provider(UrlStoreCommonCriteriaFactoryImpl_Factory.create());
      // Combines the URL file and criteria factory. The environment utils on the next line need
      // this util.
      urlStoreUtilImplProvider = DoubleCheck.provider(UrlStoreUtilImpl_Factory.create(urlFileProvider, urlStoreCommonCriteriaFactoryImplProvider));
      // Unscoped factory over the application store and URL store util; it is wrapped on the next
      // line.
      environmentUtilsImplProvider = EnvironmentUtilsImpl_Factory.create(applicationDataStoreImplProvider, urlStoreUtilImplProvider);
      // Scoped wrapper that all consumers read.
      environmentUtilsProvider = DoubleCheck.provider(environmentUtilsImplProvider);
      // Unscoped persisted-language factory, wrapped on the next line.
      languageManagerPersistedDataImplProvider = LanguageManagerPersistedDataImpl_Factory.create(provideCarShareApplicationProvider);
      languageManagerPersistedDataProvider = DoubleCheck.provider(languageManagerPersistedDataImplProvider);
      // Unscoped device info factory, wrapped on the next line.
      deviceInfoImplProvider = DeviceInfoImpl_Factory.create(provideCarShareApplicationProvider);
      deviceInfoProvider = DoubleCheck.provider(deviceInfoImplProvider);
      // The module's language manager binding takes both scoped providers created just above, so
      // it must follow them.
      bindLanguageManagerProvider = DoubleCheck.provider(CarShareApplicationModule_BindLanguageManagerFactory.create(carShareApplicationModuleParam,
          languageManagerPersistedDataProvider, deviceInfoProvider));
      // Scoped activity data object with no dependencies.
      appActivityDataImplProvider = DoubleCheck.provider(AppActivityDataImpl_Factory.create());
      // Assigned last in this stage, but the request interceptor and analytics factories in the
      // network stage read it.
      accountDataStoreProvider = DoubleCheck.provider(AccountDataStoreImpl_Factory.create(provideCarShareApplicationProvider, provideGsonProvider));
    }

    /**
     * Sets six scoped members, including the renewal manager assigned in the feature stage.
     */
    public final JailedLoadingFragment injectJailedLoadingFragment(JailedLoadingFragment jailedLoadingFragment) {
      JailedLoadingFragment_MembersInjector.injectRenewalManager(jailedLoadingFragment, (RenewalManager) renewalManagerProvider.get());
      JailedLoadingFragment_MembersInjector.injectNavigationMediator(jailedLoadingFragment, (NavigationMediator) navigationMediatorProvider.get());
      JailedLoadingFragment_MembersInjector.injectAccountManager(jailedLoadingFragment, (AccountManager) accountManagerImplProvider.get());
      JailedLoadingFragment_MembersInjector.injectAccountDataStore(jailedLoadingFragment, (AccountDataStore) accountDataStoreProvider.get());
      JailedLoadingFragment_MembersInjector.injectEhAnalytics(jailedLoadingFragment, (EHAnalytics) eHAnalyticsImplProvider.get());
      JailedLoadingFragment_MembersInjector.injectCountryContentStoreUtil(jailedLoadingFragment, (CountryContentStoreUtil) countryContentStoreUtilImplProvider.get());
      return jailedLoadingFragment;
    }

    /**
     * Forwards to injectTermsOfUseFragment.
     */
    @Override
    public TermsOfUseFragment inject(TermsOfUseFragment termsOfUseFragment) {
      return injectTermsOfUseFragment(termsOfUseFragment);
    }

    /**
     * Sets up the HTTP client, Retrofit, API, analytics, reservation and program providers.
     */
    public final void initializeNetworkProviders(CarShareApplicationModule carShareApplicationModuleParam, GsonModule gsonModuleParam, ServiceModule serviceModuleParam) {
      // Takes the language manager, activity data and account store from the core stage.
      carShareRequestInterceptorProvider = DoubleCheck.provider(CarShareRequestInterceptor_Factory.create(bindLanguageManagerProvider, appActivityDataImplProvider, accountDataStoreProvider));
      // Scoped recording function built from the application and the application data store.
      genericRequestRecordFunctionProvider = DoubleCheck.provider(GenericRequestRecordFunction_Factory.create(provideCarShareApplicationProvider, applicationDataStoreImplProvider));
      // Unscoped; combines the application store, the APM factory and the record function from the
      // line above.
      dataRecordingInterceptorProvider = DataRecordingInterceptor_Factory.create(applicationDataStoreImplProvider, carShareApmProvider, genericRequestRecordFunctionProvider);
      // Scoped interceptor that takes only the service module.
      provideLanvoTroInterceptorProvider = DoubleCheck.provider(ServiceModule_ProvideLanvoTroInterceptorFactory.create(serviceModuleParam));
      // Takes the three interceptors built above, so it must come after all of them.
      provideOkHttpClientMsiBffProvider = DoubleCheck.provider(ServiceModule_ProvideOkHttpClientMsiBffFactory.create(serviceModuleParam, provideCarShareApplicationProvider,
          carShareRequestInterceptorProvider, dataRecordingInterceptorProvider, provideLanvoTroInterceptorProvider));
      // Needs the Gson converter and environment utils from the core stage and the HTTP client
      // from the line above.
      provideCarShareRetrofitProvider = DoubleCheck.provider(ServiceModule_ProvideCarShareRetrofitFactory.create(serviceModuleParam,
          provideGsonConverterFactoryProvider, environmentUtilsProvider, provideOkHttpClientMsiBffProvider));
      // Scoped API interface created from the scoped Retrofit.
      provideCarShareRetrofitApiProvider = DoubleCheck.provider(ServiceModule_ProvideCarShareRetrofitApiFactory.create(serviceModuleParam,
          provideCarShareRetrofitProvider));
      // Scoped handler with no dependencies, assigned before the API factory that takes it.
      networkErrorHandlerImplProvider = DoubleCheck.provider(NetworkErrorHandlerImpl_Factory.create());
      // Assigned before analytics because the analytics factory takes it.
      currencyFormatterImplProvider = DoubleCheck.provider(CurrencyFormatterImpl_Factory.create(provideCarShareApplicationProvider, bindLanguageManagerProvider, carShareApmProvider));
      // Takes six providers, all assigned earlier in this stage or in the core stage.
      eHAnalyticsImplProvider = DoubleCheck.provider(EHAnalyticsImpl_Factory.create(provideCarShareApplicationProvider, accountDataStoreProvider, carShareApmProvider,
          currencyFormatterImplProvider, bindLanguageManagerProvider, applicationDataStoreImplProvider));
      // Unscoped wrapper built from the scoped Retrofit.
      providesErrorWrapperConverterWrapperProvider = ServiceModule_ProvidesErrorWrapperConverterWrapperFactory.create(serviceModuleParam, provideCarShareRetrofitProvider);
      // Takes eHAnalyticsImplProvider, so it must follow the analytics line.
      formatUtilsImplProvider = FormatUtilsImpl_Factory.create(provideCarShareApplicationProvider, bindLanguageManagerProvider, eHAnalyticsImplProvider);
      formatUtilsProvider = DoubleCheck.provider(formatUtilsImplProvider);
      // Takes the API interface, error handler, analytics, converter wrapper, APM factory and
      // scoped formatter, all assigned above.
      carShareApiImplProvider = DoubleCheck.provider(CarShareApiImpl_Factory.create(provideCarShareRetrofitApiProvider, networkErrorHandlerImplProvider,
          eHAnalyticsImplProvider, providesErrorWrapperConverterWrapperProvider, carShareApmProvider, formatUtilsProvider));
      // Unscoped token timer factory over the reservation cache, the application and the account
      // store.
      cloudboxxTokenTimerImplProvider = CloudboxxTokenTimerImpl_Factory.create(reservationCacheProvider, provideCarShareApplicationProvider, accountDataStoreProvider);
      cloudboxxTokenTimerProvider = DoubleCheck.provider(cloudboxxTokenTimerImplProvider);
      // Twelve dependencies. The API, analytics, formatter and token timer lines above must run
      // first.
      reservationManagerImplProvider = DoubleCheck.provider(ReservationManagerImpl_Factory.create(reservationCacheProvider, reservationEventBusProvider,
          accountTypeChangeEventBusProvider, userAuthenticationEventBusProvider, userProfileEventBusProvider, provideMainHandlerProvider,
          carShareApiImplProvider, eHAnalyticsImplProvider, formatUtilsProvider, accountDataStoreProvider, cloudboxxTokenTimerProvider, carShareApmProvider));
      // Scoped place mark store built from the application, Gson and the APM factory.
      placeMarkDataStoreImplProvider = DoubleCheck.provider(PlaceMarkDataStoreImpl_Factory.create(provideCarShareApplicationProvider, provideGsonProvider,
          carShareApmProvider));
      // Takes the place mark store, the user authentication bus and the API from above.
      placeMarkManagerProvider = DoubleCheck.provider(PlaceMarkManager_Factory.create(placeMarkDataStoreImplProvider, userAuthenticationEventBusProvider,
          carShareApiImplProvider, carShareApmProvider));
      // The four lines starting here create dependency-free scoped singletons: the invalid key
      // handler, two buses and the session object.
      invalidApiKeyHandlerProvider = DoubleCheck.provider(InvalidApiKeyHandler_Factory.create());
      programSelectionBusProvider = DoubleCheck.provider(ProgramSelectionBus_Factory.create());
      networkErrorBusProvider = DoubleCheck.provider(NetworkErrorBus_Factory.create());
      appSessionImpProvider = DoubleCheck.provider(AppSessionImp_Factory.create());
      // Takes the program selection and network error buses from the lines above, together with
      // the API.
      programManagerProvider = DoubleCheck.provider(ProgramManagerImpl_Factory.create(accountDataStoreProvider, programSelectionBusProvider, networkErrorBusProvider,
          carShareApiImplProvider));
      // Scoped cookie manager from the module, read later by the account manager factory.
      provideCookieManagerProvider = DoubleCheck.provider(CarShareApplicationModule_ProvideCookieManagerFactory.create(carShareApplicationModuleParam));
    }

    /**
     * Runs the base-activity block, then sets the scoped program manager.
     */
    public final JailedUserActivity injectJailedUserActivity(JailedUserActivity jailedUserActivity) {
      BaseActivity_MembersInjector.injectEhAnalytics(jailedUserActivity, (EHAnalytics) eHAnalyticsImplProvider.get());
      BaseActivity_MembersInjector.injectRenewalManager(jailedUserActivity, (RenewalManager) renewalManagerProvider.get());
      BaseActivity_MembersInjector.injectNavigationMediator(jailedUserActivity, (NavigationMediator) navigationMediatorProvider.get());
      BaseActivity_MembersInjector.injectAppSession(jailedUserActivity, (AppSession) appSessionImpProvider.get());
      BaseActivity_MembersInjector.injectAccountManager(jailedUserActivity, (AccountManager) accountManagerImplProvider.get());
      BaseActivity_MembersInjector.injectNetworkErrorHandler(jailedUserActivity, (NetworkErrorHandlerImpl) networkErrorHandlerImplProvider.get());
      BaseActivity_MembersInjector.injectCsmaBiometricMonitor(jailedUserActivity, (CsmaBiometricMonitor) biometricValidatorProvider.get());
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
     * Forwards to injectTripDelayActivity.
     */
    @Override
    public TripDelayActivity inject(TripDelayActivity tripDelayActivity) {
      return injectTripDelayActivity(tripDelayActivity);
    }

    /**
     * Sets up the content, preference, account, error handler and navigation providers.
     */
    public final void initializeHandlerProviders(CarShareApplicationModule carShareApplicationModuleParam, GsonModule gsonModuleParam, ServiceModule serviceModuleParam) {
      // Unscoped country file binding built from the application and APM providers.
      countryFileProvider = CarShareApplicationModule_CountryFileFactory.create(carShareApplicationModuleParam,
          provideCarShareApplicationProvider, carShareApmProvider);
      // Needs programManagerProvider from the network stage, which is why this stage runs after
      // it.
      countryContentStoreUtilImplProvider = DoubleCheck.provider(CountryContentStoreUtilImpl_Factory.create(countryFileProvider, programManagerProvider,
          provideCarShareApplicationProvider));
      // Unscoped content manager factory over the account and application stores; it is wrapped on
      // the next line.
      aemContentManagerImplProvider = AemContentManagerImpl_Factory.create(accountDataStoreProvider, applicationDataStoreImplProvider);
      aemContentManagerProvider = DoubleCheck.provider(aemContentManagerImplProvider);
      // Unscoped store factory, wrapped on the next line.
      deferredRetryApiCallDataStoreImplProvider = DeferredRetryApiCallDataStoreImpl_Factory.create(provideCarShareApplicationProvider);
      deferredRetryApiCallDataStoreProvider = DoubleCheck.provider(deferredRetryApiCallDataStoreImplProvider);
      // Scoped maintenance reservation store built from the application and Gson.
      maintenanceReservationDataStoreImplProvider = DoubleCheck.provider(MaintenanceReservationDataStoreImpl_Factory.create(provideCarShareApplicationProvider, provideGsonProvider));
      // Scoped preference store, consumed by the preference manager two lines below.
      preferenceDataStoreImplProvider = DoubleCheck.provider(PreferenceDataStoreImpl_Factory.create(provideCarShareApplicationProvider));
      // Scoped notification manager, also consumed by the preference manager.
      notificationManagerImplProvider = DoubleCheck.provider(NotificationManagerImpl_Factory.create(provideCarShareApplicationProvider));
      // Needs the preference store and notification manager from the two lines above, plus the
      // user authentication bus.
      preferenceManagerImplProvider = DoubleCheck.provider(PreferenceManagerImpl_Factory.create(preferenceDataStoreImplProvider,
          notificationManagerImplProvider, userAuthenticationEventBusProvider));
      // Needs the preference manager from the line above and the program manager from the network
      // stage.
      lanvoTroWrapperImplProvider = DoubleCheck.provider(LanvoTroWrapperImpl_Factory.create(preferenceManagerImplProvider,
          applicationDataStoreImplProvider, provideCarShareApplicationProvider, programManagerProvider));
      // Unscoped survey manager factory over device info, the country store util and the wrapper;
      // it is wrapped on the next line.
      qualtricsManagerImplProvider = QualtricsManagerImpl_Factory.create(deviceInfoProvider, countryContentStoreUtilImplProvider, lanvoTroWrapperImplProvider);
      qualtricsManagerProvider = DoubleCheck.provider(qualtricsManagerImplProvider);
      // This has the widest dependency list in the graph. It draws on the core buses, the network
      // API, eHAnalyticsImplProvider, reservations and the content providers assigned above in this method, so
      // it must come after all of them.
      accountManagerImplProvider = DoubleCheck.provider(AccountManagerImpl_Factory.create(accountDataStoreProvider, userAuthenticationEventBusProvider,
          accountTypeChangeEventBusProvider, userProfileEventBusProvider, programSelectionBusProvider, networkErrorBusProvider,
          provideCarShareApplicationProvider, eHAnalyticsImplProvider, carShareApiImplProvider, appSessionImpProvider, programManagerProvider,
          provideCookieManagerProvider, bindLanguageManagerProvider, countryContentStoreUtilImplProvider, provideMainHandlerProvider,
          reservationManagerImplProvider, aemContentManagerProvider, deferredRetryApiCallDataStoreProvider,
          maintenanceReservationDataStoreImplProvider, qualtricsManagerProvider));
      // Scoped renewal store built from the application and Gson.
      renewalDataStoreProvider = DoubleCheck.provider(RenewalDataStore_Factory.create(provideCarShareApplicationProvider, provideGsonProvider));
      // Needs accountManagerImplProvider, so it follows the account manager assignment.
      jailedHandlerProvider = DoubleCheck.provider(JailedHandler_Factory.create(provideCarShareApplicationProvider, accountManagerImplProvider,
          networkErrorBusProvider, renewalDataStoreProvider, appSessionImpProvider, programManagerProvider, countryContentStoreUtilImplProvider));
      // Needs the account manager, the network error bus and the APM factory.
      authenticationFailedHandlerProvider = DoubleCheck.provider(AuthenticationFailedHandler_Factory.create(accountManagerImplProvider, networkErrorBusProvider,
          carShareApmProvider));
      // Scoped handler that takes only the application.
      remoteServiceInaccessibleHandlerProvider = DoubleCheck.provider(RemoteServiceInaccessibleHandler_Factory.create(provideCarShareApplicationProvider));
      // Scoped handler with no dependencies.
      remoteServiceMaintenanceHandlerProvider = DoubleCheck.provider(RemoteServiceMaintenanceHandler_Factory.create());
      // Needs the account manager. The renewal manager, which needs this mediator, is therefore
      // deferred to the feature stage.
      navigationMediatorProvider = DoubleCheck.provider(NavigationMediator_Factory.create(provideCarShareApplicationProvider, programManagerProvider,
          accountManagerImplProvider, bindLanguageManagerProvider, accountDataStoreProvider));
      // Needs the mediator from the line above.
      networkErrorNavigatorProvider = DoubleCheck.provider(NetworkErrorNavigator_Factory.create(provideCarShareApplicationProvider, programManagerProvider,
          navigationMediatorProvider, countryContentStoreUtilImplProvider));
      // Takes the URL store util, program manager, formatter and country store util.
      termsOfUseUtilProvider = DoubleCheck.provider(TermsOfUseUtil_Factory.create(urlStoreUtilImplProvider, programManagerProvider, formatUtilsProvider,
          countryContentStoreUtilImplProvider));
      // Takes the account store, two buses and the API.
      driverMessageManagerProvider = DoubleCheck.provider(DriverMessageManager_Factory.create(accountDataStoreProvider, accountTypeChangeEventBusProvider,
          userAuthenticationEventBusProvider, carShareApiImplProvider));
      // Unscoped places recorder over the scoped record function.
      googlePlacesSdkSearchProviderRecordingProvider = GooglePlacesSdkSearchProviderRecording_Factory.create(genericRequestRecordFunctionProvider);
      // Scoped geocode provider over the application and the recorder from the line above.
      geocodeSearchProviderImplProvider = DoubleCheck.provider(GeocodeSearchProviderImpl_Factory.create(provideCarShareApplicationProvider,
          googlePlacesSdkSearchProviderRecordingProvider));
    }

    /**
     * Sets eleven members. The LocationProviderFactory is new per injection, and the rest are
     * scoped singletons.
     */
    public final JailedUserFragment injectJailedUserFragment(JailedUserFragment fragment) {
      JailedUserFragment_MembersInjector.injectRenewalManager(fragment, (RenewalManager) renewalManagerProvider.get());
      JailedUserFragment_MembersInjector.injectAppSession(fragment, (AppSession) appSessionImpProvider.get());
      JailedUserFragment_MembersInjector.injectCarShareApi(fragment, (CarShareApi) carShareApiImplProvider.get());
      JailedUserFragment_MembersInjector.injectNavigationMediator(fragment, (NavigationMediator) navigationMediatorProvider.get());
      JailedUserFragment_MembersInjector.injectProgramManager(fragment, (ProgramManager) programManagerProvider.get());
      JailedUserFragment_MembersInjector.injectAccountDataStore(fragment, (AccountDataStore) accountDataStoreProvider.get());
      JailedUserFragment_MembersInjector.injectAccountManager(fragment, (AccountManager) accountManagerImplProvider.get());
      JailedUserFragment_MembersInjector.injectEhAnalytics(fragment, (EHAnalytics) eHAnalyticsImplProvider.get());
      JailedUserFragment_MembersInjector.injectLocationProviderFactory(fragment, createLocationProviderFactory());
      JailedUserFragment_MembersInjector.injectFormatUtils(fragment, (FormatUtils) formatUtilsProvider.get());
      JailedUserFragment_MembersInjector.injectCountryContentStoreUtil(fragment, (CountryContentStoreUtil) countryContentStoreUtilImplProvider.get());
      return fragment;
    }

    /**
     * Forwards to injectDLStaticStatusPendingReviewFragment.
     */
    @Override
    public DLStaticStatusPendingReviewFragment inject(DLStaticStatusPendingReviewFragment fragment) {
      return injectDLStaticStatusPendingReviewFragment(fragment);
    }

    /**
     * Forwards to injectMaintenancePermissionJustificationActivity2.
     */
    @Override
    public MaintenancePermissionJustificationActivity inject(MaintenancePermissionJustificationActivity activity) {
      return injectMaintenancePermissionJustificationActivity2(activity);
    }

    // Sets up the scoped providers for deep links, renewal, biometrics, localizers, stores and timers.
    public final void initializeFeatureProviders(CarShareApplicationModule module, GsonModule module1, ServiceModule module2) {
      // Needs the reservation manager, account manager and reservation event bus from earlier
      // stages.
      deepLinkDataProvider = DoubleCheck.provider(DeepLinkData_Factory.create(reservationManagerImplProvider, accountManagerImplProvider, reservationEventBusProvider));
      // Needs the renewal store and navigation mediator from the handler stage.
      renewalManagerProvider = DoubleCheck.provider(RenewalManager_Factory.create(carShareApiImplProvider, renewalDataStoreProvider, eHAnalyticsImplProvider, navigationMediatorProvider, userAuthenticationEventBusProvider, accountManagerImplProvider, formatUtilsProvider));
      // The chained assignment stores the same scoped Provider in the field and in the local. The
      // local is passed to the validator factory on the next line.
      Provider provider = biometricHelperProvider = DoubleCheck.provider(BiometricHelperImpl_Factory.create(aemContentManagerProvider, provideCarShareApplicationProvider));
      // Takes eight dependencies, including the biometric helper held in the local from the line
      // above.
      biometricValidatorProvider = DoubleCheck.provider(BiometricValidator_Factory.create(provideCarShareApplicationProvider, accountManagerImplProvider, preferenceManagerImplProvider, provider, navigationMediatorProvider, eHAnalyticsImplProvider, countryContentStoreUtilImplProvider, appActivityDataImplProvider));
      // Evaluated right to left: the unscoped factory is stored first, then wrapped. The wrapper
      // goes into both dateTimeLocalizerProvider and the local used on the next line.
      Provider provider1 = dateTimeLocalizerProvider = DoubleCheck.provider(dateTimeLocalizerImplProvider = DateTimeLocalizerImpl_Factory.create(provideCarShareApplicationProvider));
      // Receives the scoped date-time localizer through the local, so it shares the instance that
      // the screens get. The unscoped branch-hours factory is assigned inside the argument.
      branchHoursLocalizerProvider = DoubleCheck.provider(branchHoursLocalizerImplProvider = BranchHoursLocalizerImpl_Factory.create(provideCarShareApplicationProvider, provider1, formatUtilsProvider));
      // Same pattern: the unscoped factory is assigned inside the argument, and the scoped wrapper
      // goes into the field that the fuel receipts fragment reads.
      fuelReceiptReasonsStoreUtilProvider = DoubleCheck.provider(fuelReceiptReasonsStoreUtilImplProvider = FuelReceiptReasonsStoreUtilImpl_Factory.create(bindLanguageManagerProvider, accountManagerImplProvider, carShareApmProvider, provideCarShareApplicationProvider, provideGsonProvider));
      // Assigned here because the soft status timer further down takes this scoped provider.
      deferredRetryApiCallProvider = DoubleCheck.provider(deferredRetryApiCallImplProvider = DeferredRetryApiCallImpl_Factory.create(carShareApiImplProvider, carShareApmProvider, deferredRetryApiCallDataStoreProvider));
      // Scoped photo manager with no dependencies.
      photoManagerProvider = DoubleCheck.provider(PhotoManager_Factory.create());
      // Scoped filter util over the API; the unscoped factory is stored inside the argument.
      vehicleStackFiltersStoreUtilProvider = DoubleCheck.provider(vehicleStackFiltersStoreUtilImplProvider = VehicleStackFiltersStoreUtilImpl_Factory.create(carShareApiImplProvider));
      // commonLinkFinderProvider is assigned while the arguments are evaluated, so it is set
      // before the AutoLinker factory receives it.
      autoLinkerProvider = DoubleCheck.provider(AutoLinkerImpl_Factory.create(commonLinkFinderProvider = DoubleCheck.provider(CommonLinkFinderImpl_Factory.create()), provideCarShareApplicationProvider, bindLanguageManagerProvider, eHAnalyticsImplProvider));
      // The feature data store field is assigned while the arguments are evaluated. The scoped
      // feature manager is stored in both the field and the local used by the rating tracker.
      Provider provider2 = featureManagerProvider = DoubleCheck.provider(FeatureManager_Factory.create(featureDataStoreProvider = DoubleCheck.provider(FeatureDataStoreImpl_Factory.create(provideCarShareApplicationProvider,
          provideGsonProvider)), userAuthenticationEventBusProvider, programSelectionBusProvider, carShareApiImplProvider));
      // Receives the scoped feature manager through the local from the line above.
      appRatingTrackerProvider = DoubleCheck.provider(AppRatingTrackerImpl_Factory.create(applicationDataStoreImplProvider, provider2, reservationEventBusProvider));
      // Scoped widget manager over the application and the user authentication bus.
      widgetManagerProvider = DoubleCheck.provider(WidgetManager_Factory.create(provideCarShareApplicationProvider, userAuthenticationEventBusProvider));
      // Takes deferredRetryApiCallProvider, assigned earlier in this method.
      softStatusTimerProvider = DoubleCheck.provider(softStatusTimerImplProvider = SoftStatusTimerImpl_Factory.create(deferredRetryApiCallProvider, provideCarShareApplicationProvider));
      // Scoped container stored in both the field and the local handed to the trip delay timer
      // factory.
      Provider provider3 = cloudboxxDriverContainerProvider = DoubleCheck.provider(CloudboxxDriverContainer_Factory.create());
      // Left unscoped here. initializeStoreProviders wraps it, so that stage must run after this
      // one.
      activityTripDelayTimerImplProvider = ActivityTripDelayTimerImpl_Factory.create(provideCarShareApplicationProvider, provider3, applicationDataStoreImplProvider, provideMainHandlerProvider, eHAnalyticsImplProvider);
    }

    /**
     * Runs the base-activity block, then sets the location search members: analytics, the geocode
     * search provider, the place mark manager and a new CarShareApm.
     */
    public final LocationSearchActivity injectLocationSearchActivity(LocationSearchActivity activity) {
      BaseActivity_MembersInjector.injectEhAnalytics(activity, (EHAnalytics) eHAnalyticsImplProvider.get());
      BaseActivity_MembersInjector.injectRenewalManager(activity, (RenewalManager) renewalManagerProvider.get());
      BaseActivity_MembersInjector.injectNavigationMediator(activity, (NavigationMediator) navigationMediatorProvider.get());
      BaseActivity_MembersInjector.injectAppSession(activity, (AppSession) appSessionImpProvider.get());
      BaseActivity_MembersInjector.injectAccountManager(activity, (AccountManager) accountManagerImplProvider.get());
      BaseActivity_MembersInjector.injectNetworkErrorHandler(activity, (NetworkErrorHandlerImpl) networkErrorHandlerImplProvider.get());
      BaseActivity_MembersInjector.injectCsmaBiometricMonitor(activity, (CsmaBiometricMonitor) biometricValidatorProvider.get());
      BaseActivity_MembersInjector.injectBiometricHelper(activity, (BiometricHelper) biometricHelperProvider.get());
      BaseActivity_MembersInjector.injectCountryContentStoreUtil(activity, (CountryContentStoreUtil) countryContentStoreUtilImplProvider.get());
      BaseActivity_MembersInjector.injectLanguageManager(activity, (LanguageManager) bindLanguageManagerProvider.get());
      BaseActivity_MembersInjector.injectCarShareApplication(activity, CarShareApplicationModule_ProvideCarShareApplicationFactory.proxyProvideCarShareApplication(carShareApplicationModule));
      BaseActivity_MembersInjector.injectLanvoTroWrapper(activity, (LanvoTroWrapper) lanvoTroWrapperImplProvider.get());
      BaseActivity_MembersInjector.injectAppActivityData(activity, (AppActivityData) appActivityDataImplProvider.get());
      LocationSearchActivity_MembersInjector.injectEhAnalytics(activity, (EHAnalytics) eHAnalyticsImplProvider.get());
      LocationSearchActivity_MembersInjector.injectGeocodeSearchProvider(activity, (GeocodeSearchProvider) geocodeSearchProviderImplProvider.get());
      LocationSearchActivity_MembersInjector.injectPlaceMarkManager(activity, (PlaceMarkManager) placeMarkManagerProvider.get());
      // createCarShareApm() is called on each injection instead of being read from a provider field.
      LocationSearchActivity_MembersInjector.injectCarShareApm(activity, createCarShareApm());
      return activity;
    }

    /**
     * Forwards to injectBaseActivity2, which sets only the thirteen base-activity members.
     */
    @Override
    public BaseActivity inject(BaseActivity activity) {
      return injectBaseActivity2(activity);
    }

    /**
     * Forwards to injectJailedUserFragment.
     */
    @Override
    public JailedUserFragment inject(JailedUserFragment fragment) {
      return injectJailedUserFragment(fragment);
    }

    // Sets up the remaining scoped providers for the trip delay timer and the schema store.
    public final void initializeStoreProviders(CarShareApplicationModule module, GsonModule module1, ServiceModule module2) {
      // Wraps the trip delay timer factory created in the feature stage. Running this method
      // before that stage would pass a null delegate.
      activityTripDelayTimerProvider = DoubleCheck.provider(activityTripDelayTimerImplProvider);
      // The unscoped schema store factory is stored inside the argument and then wrapped.
      // migrationManager and createHelium1Migrator read the wrapper.
      schemaDataStoreProvider = DoubleCheck.provider(schemaDataStoreImplProvider = SchemaDataStoreImpl_Factory.create(provideCarShareApplicationProvider));
    }

    /**
     * Sets the scoped analytics and geocode search provider.
     */
    public final LocationSearchAdapter injectLocationSearchAdapter(LocationSearchAdapter adapter) {
      LocationSearchAdapter_MembersInjector.injectEhAnalytics(adapter, (EHAnalytics) eHAnalyticsImplProvider.get());
      LocationSearchAdapter_MembersInjector.injectGeocodeSearchProvider(adapter, (GeocodeSearchProvider) geocodeSearchProviderImplProvider.get());
      return adapter;
    }

    /**
     * Forwards to injectMaintenanceDialog2.
     */
    @Override
    public MaintenanceDialog inject(MaintenanceDialog dialog) {
      return injectMaintenanceDialog2(dialog);
    }

    /**
     * Forwards to injectEndReservationFragment.
     */
    @Override
    public EndReservationFragment inject(EndReservationFragment fragment) {
      return injectEndReservationFragment(fragment);
    }

    /**
     * Forwards to injectAppRatingDialog.
     */
    @Override
    public AppRatingDialog inject(AppRatingDialog dialog) {
      return injectAppRatingDialog(dialog);
    }

    /**
     * Forwards to injectAppSettingsDialog.
     */
    @Override
    public AppSettingsDialog inject(AppSettingsDialog dialog) {
      return injectAppSettingsDialog(dialog);
    }

    /**
     * Sets eleven members, all from scoped providers, including the URL store util and the
     * language manager.
     */
    public final AboutThisAppFragment injectAboutThisAppFragment(AboutThisAppFragment fragment) {
      AboutThisAppFragment_MembersInjector.injectEhAnalytics(fragment, (EHAnalytics) eHAnalyticsImplProvider.get());
      AboutThisAppFragment_MembersInjector.injectDateTimeLocalizer(fragment, (DateTimeLocalizer) dateTimeLocalizerProvider.get());
      AboutThisAppFragment_MembersInjector.injectCountryContentStoreUtil(fragment, (CountryContentStoreUtil) countryContentStoreUtilImplProvider.get());
      AboutThisAppFragment_MembersInjector.injectUrlStoreUtil(fragment, (UrlStoreUtil) urlStoreUtilImplProvider.get());
      AboutThisAppFragment_MembersInjector.injectProgramManager(fragment, (ProgramManager) programManagerProvider.get());
      AboutThisAppFragment_MembersInjector.injectNavigationMediator(fragment, (NavigationMediator) navigationMediatorProvider.get());
      AboutThisAppFragment_MembersInjector.injectAccountManager(fragment, (AccountManager) accountManagerImplProvider.get());
      AboutThisAppFragment_MembersInjector.injectAemContentManager(fragment, (AemContentManager) aemContentManagerProvider.get());
      AboutThisAppFragment_MembersInjector.injectCarShareApi(fragment, (CarShareApi) carShareApiImplProvider.get());
      AboutThisAppFragment_MembersInjector.injectLanguageManager(fragment, (LanguageManager) bindLanguageManagerProvider.get());
      AboutThisAppFragment_MembersInjector.injectAccountDataStore(fragment, (AccountDataStore) accountDataStoreProvider.get());
      return fragment;
    }

    /**
     * Sets only the scoped analytics.
     */
    public final LocationTaskFragment injectLocationTaskFragment(LocationTaskFragment fragment) {
      LocationTaskFragment_MembersInjector.injectEhAnalytics(fragment, (EHAnalytics) eHAnalyticsImplProvider.get());
      return fragment;
    }

    /**
     * Forwards to injectUnableToConnectActivity.
     */
    @Override
    public UnableToConnectActivity inject(UnableToConnectActivity activity) {
      return injectUnableToConnectActivity(activity);
    }

    /**
     * Forwards to injectOnboardingPromptJustificationActivity2.
     */
    @Override
    public OnboardingPromptJustificationActivity inject(OnboardingPromptJustificationActivity activity) {
      return injectOnboardingPromptJustificationActivity2(activity);
    }

    /**
     * Runs the base-activity block, then sets eight subclass members. The LocationProviderFactory
     * is new per injection, and analytics is set again with the same scoped instance.
     */
    public final AllAvailableLocationActivity injectAllAvailableLocationActivity(AllAvailableLocationActivity activity) {
      BaseActivity_MembersInjector.injectEhAnalytics(activity, (EHAnalytics) eHAnalyticsImplProvider.get());
      BaseActivity_MembersInjector.injectRenewalManager(activity, (RenewalManager) renewalManagerProvider.get());
      BaseActivity_MembersInjector.injectNavigationMediator(activity, (NavigationMediator) navigationMediatorProvider.get());
      BaseActivity_MembersInjector.injectAppSession(activity, (AppSession) appSessionImpProvider.get());
      BaseActivity_MembersInjector.injectAccountManager(activity, (AccountManager) accountManagerImplProvider.get());
      BaseActivity_MembersInjector.injectNetworkErrorHandler(activity, (NetworkErrorHandlerImpl) networkErrorHandlerImplProvider.get());
      BaseActivity_MembersInjector.injectCsmaBiometricMonitor(activity, (CsmaBiometricMonitor) biometricValidatorProvider.get());
      BaseActivity_MembersInjector.injectBiometricHelper(activity, (BiometricHelper) biometricHelperProvider.get());
      BaseActivity_MembersInjector.injectCountryContentStoreUtil(activity, (CountryContentStoreUtil) countryContentStoreUtilImplProvider.get());
      BaseActivity_MembersInjector.injectLanguageManager(activity, (LanguageManager) bindLanguageManagerProvider.get());
      BaseActivity_MembersInjector.injectCarShareApplication(activity, CarShareApplicationModule_ProvideCarShareApplicationFactory.proxyProvideCarShareApplication(carShareApplicationModule));
      BaseActivity_MembersInjector.injectLanvoTroWrapper(activity, (LanvoTroWrapper) lanvoTroWrapperImplProvider.get());
      BaseActivity_MembersInjector.injectAppActivityData(activity, (AppActivityData) appActivityDataImplProvider.get());
      AllAvailableLocationActivity_MembersInjector.injectAccountManager(activity, (AccountManager) accountManagerImplProvider.get());
      AllAvailableLocationActivity_MembersInjector.injectCarShareApi(activity, (CarShareApi) carShareApiImplProvider.get());
      AllAvailableLocationActivity_MembersInjector.injectProgramManager(activity, (ProgramManager) programManagerProvider.get());
      AllAvailableLocationActivity_MembersInjector.injectLocationProviderFactory(activity, createLocationProviderFactory());
      AllAvailableLocationActivity_MembersInjector.injectFormatUtils(activity, (FormatUtils) formatUtilsProvider.get());
      AllAvailableLocationActivity_MembersInjector.injectDateTimeLocalizer(activity, (DateTimeLocalizer) dateTimeLocalizerProvider.get());
      AllAvailableLocationActivity_MembersInjector.injectBranchHoursLocalizer(activity, (BranchHoursLocalizer) branchHoursLocalizerProvider.get());
      AllAvailableLocationActivity_MembersInjector.injectEhAnalytics(activity, (EHAnalytics) eHAnalyticsImplProvider.get());
      return activity;
    }

    /**
     * Runs the base-activity block, then sets seven subclass members. The application is requested
     * from the module a second time for the subclass member.
     */
    public final LoginActivity injectLoginActivity(LoginActivity activity) {
      BaseActivity_MembersInjector.injectEhAnalytics(activity, (EHAnalytics) eHAnalyticsImplProvider.get());
      BaseActivity_MembersInjector.injectRenewalManager(activity, (RenewalManager) renewalManagerProvider.get());
      BaseActivity_MembersInjector.injectNavigationMediator(activity, (NavigationMediator) navigationMediatorProvider.get());
      BaseActivity_MembersInjector.injectAppSession(activity, (AppSession) appSessionImpProvider.get());
      BaseActivity_MembersInjector.injectAccountManager(activity, (AccountManager) accountManagerImplProvider.get());
      BaseActivity_MembersInjector.injectNetworkErrorHandler(activity, (NetworkErrorHandlerImpl) networkErrorHandlerImplProvider.get());
      BaseActivity_MembersInjector.injectCsmaBiometricMonitor(activity, (CsmaBiometricMonitor) biometricValidatorProvider.get());
      BaseActivity_MembersInjector.injectBiometricHelper(activity, (BiometricHelper) biometricHelperProvider.get());
      BaseActivity_MembersInjector.injectCountryContentStoreUtil(activity, (CountryContentStoreUtil) countryContentStoreUtilImplProvider.get());
      BaseActivity_MembersInjector.injectLanguageManager(activity, (LanguageManager) bindLanguageManagerProvider.get());
      BaseActivity_MembersInjector.injectCarShareApplication(activity, CarShareApplicationModule_ProvideCarShareApplicationFactory.proxyProvideCarShareApplication(carShareApplicationModule));
      BaseActivity_MembersInjector.injectLanvoTroWrapper(activity, (LanvoTroWrapper) lanvoTroWrapperImplProvider.get());
      BaseActivity_MembersInjector.injectAppActivityData(activity, (AppActivityData) appActivityDataImplProvider.get());
      LoginActivity_MembersInjector.injectCarShareApplication(activity, CarShareApplicationModule_ProvideCarShareApplicationFactory.proxyProvideCarShareApplication(carShareApplicationModule));
      LoginActivity_MembersInjector.injectProgramManager(activity, (ProgramManager) programManagerProvider.get());
      LoginActivity_MembersInjector.injectEhAnalytics(activity, (EHAnalytics) eHAnalyticsImplProvider.get());
      LoginActivity_MembersInjector.injectNavigationMediator(activity, (NavigationMediator) navigationMediatorProvider.get());
      LoginActivity_MembersInjector.injectAccountManager(activity, (AccountManager) accountManagerImplProvider.get());
      LoginActivity_MembersInjector.injectCarShareApi(activity, (CarShareApi) carShareApiImplProvider.get());
      LoginActivity_MembersInjector.injectAccountDataStore(activity, (AccountDataStore) accountDataStoreProvider.get());
      return activity;
    }

    /**
     * Forwards to injectEcsPreferenceFragment.
     */
    @Override
    public EcsPreferenceFragment inject(EcsPreferenceFragment fragment) {
      return injectEcsPreferenceFragment(fragment);
    }

    /**
     * Forwards to injectSplashActivity.
     */
    @Override
    public SplashActivity inject(SplashActivity activity) {
      return injectSplashActivity(activity);
    }

    /**
     * Sets only the scoped analytics, through this dialog's injectAnalytics setter.
     */
    public final AppSettingsDialog injectAppSettingsDialog(AppSettingsDialog dialog) {
      AppSettingsDialog_MembersInjector.injectAnalytics(dialog, (EHAnalytics) eHAnalyticsImplProvider.get());
      return dialog;
    }

    /**
     * Sets twenty-one members. The LocationProviderFactory and CarShareApm are new, and the
     * application comes from the module call. The other eighteen values are scoped singletons,
     * including device info and the validator cast to CsmaBiometricMonitor.
     */
    public final LoginFragment injectLoginFragment(LoginFragment fragment) {
      LoginFragment_MembersInjector.injectCarShareApi(fragment, (CarShareApi) carShareApiImplProvider.get());
      LoginFragment_MembersInjector.injectNavigationMediator(fragment, (NavigationMediator) navigationMediatorProvider.get());
      LoginFragment_MembersInjector.injectAppSession(fragment, (AppSession) appSessionImpProvider.get());
      LoginFragment_MembersInjector.injectRenewalManager(fragment, (RenewalManager) renewalManagerProvider.get());
      LoginFragment_MembersInjector.injectAccountManager(fragment, (AccountManager) accountManagerImplProvider.get());
      LoginFragment_MembersInjector.injectProgramManager(fragment, (ProgramManager) programManagerProvider.get());
      LoginFragment_MembersInjector.injectEhAnalytics(fragment, (EHAnalytics) eHAnalyticsImplProvider.get());
      LoginFragment_MembersInjector.injectLanguageManager(fragment, (LanguageManager) bindLanguageManagerProvider.get());
      LoginFragment_MembersInjector.injectFormatUtils(fragment, (FormatUtils) formatUtilsProvider.get());
      LoginFragment_MembersInjector.injectCountryContentStoreUtil(fragment, (CountryContentStoreUtil) countryContentStoreUtilImplProvider.get());
      LoginFragment_MembersInjector.injectUrlStoreUtil(fragment, (UrlStoreUtil) urlStoreUtilImplProvider.get());
      LoginFragment_MembersInjector.injectLocationProviderFactory(fragment, createLocationProviderFactory());
      LoginFragment_MembersInjector.injectPreferenceManager(fragment, (PreferenceManager) preferenceManagerImplProvider.get());
      LoginFragment_MembersInjector.injectAccountDataStore(fragment, (AccountDataStore) accountDataStoreProvider.get());
      LoginFragment_MembersInjector.injectCarShareApplication(fragment, CarShareApplicationModule_ProvideCarShareApplicationFactory.proxyProvideCarShareApplication(carShareApplicationModule));
      LoginFragment_MembersInjector.injectAemContentManager(fragment, (AemContentManager) aemContentManagerProvider.get());
      LoginFragment_MembersInjector.injectBiometricHelper(fragment, (BiometricHelper) biometricHelperProvider.get());
      LoginFragment_MembersInjector.injectDeviceInfo(fragment, (DeviceInfo) deviceInfoProvider.get());
      LoginFragment_MembersInjector.injectDeferredRetryApiCall(fragment, (DeferredRetryApiCall) deferredRetryApiCallProvider.get());
      LoginFragment_MembersInjector.injectCsmaBiometricMonitor(fragment, (CsmaBiometricMonitor) biometricValidatorProvider.get());
      LoginFragment_MembersInjector.injectCarShareApm(fragment, createCarShareApm());
      return fragment;
    }

    /**
     * Forwards to injectLocationSearchAdapter.
     */
    @Override
    public LocationSearchAdapter inject(LocationSearchAdapter adapter) {
      return injectLocationSearchAdapter(adapter);
    }

    /**
     * Forwards to injectReservationReviewActivity.
     */
    @Override
    public ReservationReviewActivity inject(ReservationReviewActivity activity) {
      return injectReservationReviewActivity(activity);
    }

    /**
     * The thirteen base-activity steps that every activity helper here repeats in this order:
     * analytics, renewal manager, mediator, session, account manager, error handler, validator as
     * monitor, biometric helper, country store util, language manager, application, wrapper and
     * activity data. Twelve come from scoped providers; the application comes from a module call.
     */
    public final BaseActivity injectBaseActivity2(BaseActivity instance) {
      BaseActivity_MembersInjector.injectEhAnalytics(instance, (EHAnalytics) eHAnalyticsImplProvider.get());
      BaseActivity_MembersInjector.injectRenewalManager(instance, (RenewalManager) renewalManagerProvider.get());
      BaseActivity_MembersInjector.injectNavigationMediator(instance, (NavigationMediator) navigationMediatorProvider.get());
      BaseActivity_MembersInjector.injectAppSession(instance, (AppSession) appSessionImpProvider.get());
      BaseActivity_MembersInjector.injectAccountManager(instance, (AccountManager) accountManagerImplProvider.get());
      BaseActivity_MembersInjector.injectNetworkErrorHandler(instance, (NetworkErrorHandlerImpl) networkErrorHandlerImplProvider.get());
      BaseActivity_MembersInjector.injectCsmaBiometricMonitor(instance, (CsmaBiometricMonitor) biometricValidatorProvider.get());
      BaseActivity_MembersInjector.injectBiometricHelper(instance, (BiometricHelper) biometricHelperProvider.get());
      BaseActivity_MembersInjector.injectCountryContentStoreUtil(instance, (CountryContentStoreUtil) countryContentStoreUtilImplProvider.get());
      BaseActivity_MembersInjector.injectLanguageManager(instance, (LanguageManager) bindLanguageManagerProvider.get());
      BaseActivity_MembersInjector.injectCarShareApplication(instance, CarShareApplicationModule_ProvideCarShareApplicationFactory.proxyProvideCarShareApplication(carShareApplicationModule));
      BaseActivity_MembersInjector.injectLanvoTroWrapper(instance, (LanvoTroWrapper) lanvoTroWrapperImplProvider.get());
      BaseActivity_MembersInjector.injectAppActivityData(instance, (AppActivityData) appActivityDataImplProvider.get());
      return instance;
    }

    /**
     * Forwards to injectMainActivity2.
     */
    @Override
    public MainActivity inject(MainActivity mainActivity) {
      return injectMainActivity2(mainActivity);
    }

    /**
     * Runs the base-activity block, then sets six subclass members through set* methods. The
     * mediator, account manager and analytics are the same scoped objects that the base block
     * already set.
     */
    public final MainActivity injectMainActivity2(MainActivity instance) {
      BaseActivity_MembersInjector.injectEhAnalytics(instance, (EHAnalytics) eHAnalyticsImplProvider.get());
      BaseActivity_MembersInjector.injectRenewalManager(instance, (RenewalManager) renewalManagerProvider.get());
      BaseActivity_MembersInjector.injectNavigationMediator(instance, (NavigationMediator) navigationMediatorProvider.get());
      BaseActivity_MembersInjector.injectAppSession(instance, (AppSession) appSessionImpProvider.get());
      BaseActivity_MembersInjector.injectAccountManager(instance, (AccountManager) accountManagerImplProvider.get());
      BaseActivity_MembersInjector.injectNetworkErrorHandler(instance, (NetworkErrorHandlerImpl) networkErrorHandlerImplProvider.get());
      BaseActivity_MembersInjector.injectCsmaBiometricMonitor(instance, (CsmaBiometricMonitor) biometricValidatorProvider.get());
      BaseActivity_MembersInjector.injectBiometricHelper(instance, (BiometricHelper) biometricHelperProvider.get());
      BaseActivity_MembersInjector.injectCountryContentStoreUtil(instance, (CountryContentStoreUtil) countryContentStoreUtilImplProvider.get());
      BaseActivity_MembersInjector.injectLanguageManager(instance, (LanguageManager) bindLanguageManagerProvider.get());
      BaseActivity_MembersInjector.injectCarShareApplication(instance, CarShareApplicationModule_ProvideCarShareApplicationFactory.proxyProvideCarShareApplication(carShareApplicationModule));
      BaseActivity_MembersInjector.injectLanvoTroWrapper(instance, (LanvoTroWrapper) lanvoTroWrapperImplProvider.get());
      BaseActivity_MembersInjector.injectAppActivityData(instance, (AppActivityData) appActivityDataImplProvider.get());
      MainActivity_MembersInjector.setNavigationMediator(instance, (NavigationMediator) navigationMediatorProvider.get());
      MainActivity_MembersInjector.setUrlStoreUtil(instance, (UrlStoreUtil) urlStoreUtilImplProvider.get());
      MainActivity_MembersInjector.setAccountManager(instance, (AccountManager) accountManagerImplProvider.get());
      MainActivity_MembersInjector.setProgramManager(instance, (ProgramManager) programManagerProvider.get());
      MainActivity_MembersInjector.setAccountDataStore(instance, (AccountDataStore) accountDataStoreProvider.get());
      MainActivity_MembersInjector.setEHAnalytics(instance, (EHAnalytics) eHAnalyticsImplProvider.get());
      return instance;
    }

    /**
     * Forwards to injectContractTermsActivity.
     */
    @Override
    public ContractTermsActivity inject(final ContractTermsActivity contractTermsActivity) {
      return injectContractTermsActivity(contractTermsActivity);
    }

    /**
     * Forwards to injectCarShareApplication.
     */
    @Override
    public CarShareApplication inject(final CarShareApplication carShareApplication) {
      return injectCarShareApplication(carShareApplication);
    }

    /**
     * Sets four scoped members: the program manager, formatter and the two localizers.
     */
    public final BranchAddressView injectBranchAddressView(BranchAddressView instance) {
      BranchAddressView_MembersInjector.injectProgramManager(instance, (ProgramManager) programManagerProvider.get());
      BranchAddressView_MembersInjector.injectFormatUtils(instance, (FormatUtils) formatUtilsProvider.get());
      BranchAddressView_MembersInjector.injectDateTimeLocalizer(instance, (DateTimeLocalizer) dateTimeLocalizerProvider.get());
      BranchAddressView_MembersInjector.injectBranchHoursLocalizer(instance, (BranchHoursLocalizer) branchHoursLocalizerProvider.get());
      return instance;
    }

    /**
     * Runs the base-activity block, then sets thirteen subclass members. The Handler and
     * application come from module calls, the record function is the scoped one shared with the
     * recording interceptor, and the CarShareApm is new.
     */
    public final MaintenanceConnectingToVehicleActivity injectMaintenanceConnectingToVehicleActivity2(
        MaintenanceConnectingToVehicleActivity instance) {
      BaseActivity_MembersInjector.injectEhAnalytics(instance, (EHAnalytics) eHAnalyticsImplProvider.get());
      BaseActivity_MembersInjector.injectRenewalManager(instance, (RenewalManager) renewalManagerProvider.get());
      BaseActivity_MembersInjector.injectNavigationMediator(instance, (NavigationMediator) navigationMediatorProvider.get());
      BaseActivity_MembersInjector.injectAppSession(instance, (AppSession) appSessionImpProvider.get());
      BaseActivity_MembersInjector.injectAccountManager(instance, (AccountManager) accountManagerImplProvider.get());
      BaseActivity_MembersInjector.injectNetworkErrorHandler(instance, (NetworkErrorHandlerImpl) networkErrorHandlerImplProvider.get());
      BaseActivity_MembersInjector.injectCsmaBiometricMonitor(instance, (CsmaBiometricMonitor) biometricValidatorProvider.get());
      BaseActivity_MembersInjector.injectBiometricHelper(instance, (BiometricHelper) biometricHelperProvider.get());
      BaseActivity_MembersInjector.injectCountryContentStoreUtil(instance, (CountryContentStoreUtil) countryContentStoreUtilImplProvider.get());
      BaseActivity_MembersInjector.injectLanguageManager(instance, (LanguageManager) bindLanguageManagerProvider.get());
      BaseActivity_MembersInjector.injectCarShareApplication(instance, CarShareApplicationModule_ProvideCarShareApplicationFactory.proxyProvideCarShareApplication(carShareApplicationModule));
      BaseActivity_MembersInjector.injectLanvoTroWrapper(instance, (LanvoTroWrapper) lanvoTroWrapperImplProvider.get());
      BaseActivity_MembersInjector.injectAppActivityData(instance, (AppActivityData) appActivityDataImplProvider.get());
      MaintenanceConnectingToVehicleActivity_MembersInjector.injectCarShareApplication(instance, CarShareApplicationModule_ProvideCarShareApplicationFactory.proxyProvideCarShareApplication(carShareApplicationModule));
      MaintenanceConnectingToVehicleActivity_MembersInjector.injectAemContentManager(instance, (AemContentManager) aemContentManagerProvider.get());
      MaintenanceConnectingToVehicleActivity_MembersInjector.injectCarShareApi(instance, (CarShareApi) carShareApiImplProvider.get());
      MaintenanceConnectingToVehicleActivity_MembersInjector.injectCloudboxxDriverContainer(instance, (CloudboxxDriverContainer) cloudboxxDriverContainerProvider.get());
      MaintenanceConnectingToVehicleActivity_MembersInjector.injectAccountDataStore(instance, (AccountDataStore) accountDataStoreProvider.get());
      MaintenanceConnectingToVehicleActivity_MembersInjector.injectHandler(instance, CarShareApplicationModule_ProvideMainHandlerFactory.proxyProvideMainHandler(carShareApplicationModule));
      MaintenanceConnectingToVehicleActivity_MembersInjector.injectEHAnalytics(instance, (EHAnalytics) eHAnalyticsImplProvider.get());
      MaintenanceConnectingToVehicleActivity_MembersInjector.injectApplicationDataStore(instance, (ApplicationDataStore) applicationDataStoreImplProvider.get());
      MaintenanceConnectingToVehicleActivity_MembersInjector.injectProgramManager(instance, (ProgramManager) programManagerProvider.get());
      MaintenanceConnectingToVehicleActivity_MembersInjector.injectAccountManager(instance, (AccountManager) accountManagerImplProvider.get());
      MaintenanceConnectingToVehicleActivity_MembersInjector.injectMaintenanceReservationDataStore(instance, (MaintenanceReservationDataStore) maintenanceReservationDataStoreImplProvider.get());
      MaintenanceConnectingToVehicleActivity_MembersInjector.injectGenericRequestRecordFunction(instance, (GenericRequestRecordFunction) genericRequestRecordFunctionProvider.get());
      // createCarShareApm() is a method call, not a Provider field, so it is evaluated fresh for every
      // injection that uses it.
      MaintenanceConnectingToVehicleActivity_MembersInjector.injectCarShareApm(instance, createCarShareApm());
      return instance;
    }

    /**
     * Forwards to injectLocationSearchActivity.
     */
    @Override
    public LocationSearchActivity inject(final LocationSearchActivity locationSearchActivity) {
      return injectLocationSearchActivity(locationSearchActivity);
    }

    /**
     * Forwards to injectReportAccidentFragment.
     */
    @Override
    public ReportAccidentFragment inject(final ReportAccidentFragment reportAccidentFragment) {
      return injectReportAccidentFragment(reportAccidentFragment);
    }

    /**
     * Sets only the application, obtained by calling the module.
     */
    public final CameraXCameraFragment injectCameraXCameraFragment2(CameraXCameraFragment instance) {
      CameraXCameraFragment_MembersInjector.injectApplication(instance, CarShareApplicationModule_ProvideCarShareApplicationFactory.proxyProvideCarShareApplication(carShareApplicationModule));
      return instance;
    }

    /**
     * Sets three scoped members: the program manager, analytics and formatter.
     */
    public final MaintenanceDialog injectMaintenanceDialog2(MaintenanceDialog instance) {
      MaintenanceDialog_MembersInjector.injectProgramManager(instance, (ProgramManager) programManagerProvider.get());
      MaintenanceDialog_MembersInjector.injectAnalytics(instance, (EHAnalytics) eHAnalyticsImplProvider.get());
      MaintenanceDialog_MembersInjector.injectFormatUtils(instance, (FormatUtils) formatUtilsProvider.get());
      return instance;
    }

    /**
     * The telematics manager is unscoped: each fragment gets its own, and its presenter listens on
     * the same one it sends the lock request through.
     */
    public final EndReservationFragment injectEndReservationFragment(EndReservationFragment instance) {
      EndReservationFragment_MembersInjector.injectNavigationMediator(instance, (NavigationMediator) navigationMediatorProvider.get());
      // The manager is constructed here through newInstance with the API object read on this call.
      // No Provider field stands behind it, so this line is the only place its construction is
      // wired.
      EndReservationFragment_MembersInjector.injectTelematicsManager(instance, TelematicsManagerImpl_Factory.newInstance((CarShareApi) carShareApiImplProvider.get()));
      EndReservationFragment_MembersInjector.injectProgramManager(instance, (ProgramManager) programManagerProvider.get());
      EndReservationFragment_MembersInjector.injectEhAnalytics(instance, (EHAnalytics) eHAnalyticsImplProvider.get());
      EndReservationFragment_MembersInjector.injectFormatUtils(instance, (FormatUtils) formatUtilsProvider.get());
      EndReservationFragment_MembersInjector.injectReservationManager(instance, (ReservationManager) reservationManagerImplProvider.get());
      EndReservationFragment_MembersInjector.injectAccountDataStore(instance, (AccountDataStore) accountDataStoreProvider.get());
      return instance;
    }

    /**
     * Sets four scoped members: the rating tracker, analytics, mediator and country store util.
     */
    public final AppRatingDialog injectAppRatingDialog(AppRatingDialog instance) {
      AppRatingDialog_MembersInjector.injectAppRatingTracker(instance, (AppRatingTracker) appRatingTrackerProvider.get());
      AppRatingDialog_MembersInjector.injectEhAnalytics(instance, (EHAnalytics) eHAnalyticsImplProvider.get());
      AppRatingDialog_MembersInjector.injectNavigationMediator(instance, (NavigationMediator) navigationMediatorProvider.get());
      AppRatingDialog_MembersInjector.injectCountryContentStoreUtil(instance, (CountryContentStoreUtil) countryContentStoreUtilImplProvider.get());
      return instance;
    }

    /**
     * Forwards to injectUnlockAndDriveVehicleUnlockedActivity.
     */
    @Override
    public UnlockAndDriveVehicleUnlockedActivity inject(
        final UnlockAndDriveVehicleUnlockedActivity unlockAndDriveVehicleUnlockedActivity) {
      return injectUnlockAndDriveVehicleUnlockedActivity(unlockAndDriveVehicleUnlockedActivity);
    }

    /**
     * Forwards to injectMaintenancePostTripRemindersActivity.
     */
    @Override
    public MaintenancePostTripRemindersActivity inject(
        final MaintenancePostTripRemindersActivity maintenancePostTripRemindersActivity) {
      return injectMaintenancePostTripRemindersActivity(maintenancePostTripRemindersActivity);
    }

    /**
     * Sets eleven members on the application object. Its reservation, place mark, program and
     * account managers are the same scoped objects that the screens later receive. The
     * createCirDepFix result and the CarShareApm are new objects.
     */
    public final CarShareApplication injectCarShareApplication(CarShareApplication instance) {
      CarShareApplication_MembersInjector.injectReservationManager(instance, (ReservationManager) reservationManagerImplProvider.get());
      CarShareApplication_MembersInjector.injectPlaceMarkManager(instance, (PlaceMarkManager) placeMarkManagerProvider.get());
      // createCirDepFix() is called directly here, not read from a Provider field. Its value
      // is built in the same call that returns it.
      CarShareApplication_MembersInjector.injectCircularDependencyFix(instance, createCirDepFix());
      CarShareApplication_MembersInjector.injectCarShareApm(instance, createCarShareApm());
      CarShareApplication_MembersInjector.injectProgramManager(instance, (ProgramManager) programManagerProvider.get());
      CarShareApplication_MembersInjector.injectLanguageManager(instance, (LanguageManager) bindLanguageManagerProvider.get());
      CarShareApplication_MembersInjector.injectDeviceInfo(instance, (DeviceInfo) deviceInfoProvider.get());
      CarShareApplication_MembersInjector.injectAccountManager(instance, (AccountManager) accountManagerImplProvider.get());
      CarShareApplication_MembersInjector.injectNavigationMediator(instance, (NavigationMediator) navigationMediatorProvider.get());
      CarShareApplication_MembersInjector.injectLanvoTroWrapper(instance, (LanvoTroWrapper) lanvoTroWrapperImplProvider.get());
      CarShareApplication_MembersInjector.injectPreferenceManager(instance, (PreferenceManager) preferenceManagerImplProvider.get());
      return instance;
    }

    /**
     * Runs the base-activity block, then sets seventeen subclass members. The application is
     * requested from the module again and the CarShareApm is new. The soft status timer, retry
     * helper and maintenance store are the scoped objects shared with the other unlock screens.
     */
    public final MaintenanceLicensePlateSearchActivity injectMaintenanceLicensePlateSearchActivity(
        MaintenanceLicensePlateSearchActivity instance) {
      BaseActivity_MembersInjector.injectEhAnalytics(instance, (EHAnalytics) eHAnalyticsImplProvider.get());
      BaseActivity_MembersInjector.injectRenewalManager(instance, (RenewalManager) renewalManagerProvider.get());
      BaseActivity_MembersInjector.injectNavigationMediator(instance, (NavigationMediator) navigationMediatorProvider.get());
      BaseActivity_MembersInjector.injectAppSession(instance, (AppSession) appSessionImpProvider.get());
      BaseActivity_MembersInjector.injectAccountManager(instance, (AccountManager) accountManagerImplProvider.get());
      BaseActivity_MembersInjector.injectNetworkErrorHandler(instance, (NetworkErrorHandlerImpl) networkErrorHandlerImplProvider.get());
      BaseActivity_MembersInjector.injectCsmaBiometricMonitor(instance, (CsmaBiometricMonitor) biometricValidatorProvider.get());
      BaseActivity_MembersInjector.injectBiometricHelper(instance, (BiometricHelper) biometricHelperProvider.get());
      BaseActivity_MembersInjector.injectCountryContentStoreUtil(instance, (CountryContentStoreUtil) countryContentStoreUtilImplProvider.get());
      BaseActivity_MembersInjector.injectLanguageManager(instance, (LanguageManager) bindLanguageManagerProvider.get());
      BaseActivity_MembersInjector.injectCarShareApplication(instance, CarShareApplicationModule_ProvideCarShareApplicationFactory.proxyProvideCarShareApplication(carShareApplicationModule));
      BaseActivity_MembersInjector.injectLanvoTroWrapper(instance, (LanvoTroWrapper) lanvoTroWrapperImplProvider.get());
      BaseActivity_MembersInjector.injectAppActivityData(instance, (AppActivityData) appActivityDataImplProvider.get());
      MaintenanceLicensePlateSearchActivity_MembersInjector.injectCarShareApplication(instance, CarShareApplicationModule_ProvideCarShareApplicationFactory.proxyProvideCarShareApplication(carShareApplicationModule));
      MaintenanceLicensePlateSearchActivity_MembersInjector.injectAemContentManager(instance, (AemContentManager) aemContentManagerProvider.get());
      MaintenanceLicensePlateSearchActivity_MembersInjector.injectProgramManager(instance, (ProgramManager) programManagerProvider.get());
      MaintenanceLicensePlateSearchActivity_MembersInjector.injectEHAnalytics(instance, (EHAnalytics) eHAnalyticsImplProvider.get());
      MaintenanceLicensePlateSearchActivity_MembersInjector.injectNavigationMediator(instance, (NavigationMediator) navigationMediatorProvider.get());
      MaintenanceLicensePlateSearchActivity_MembersInjector.injectAccountManager(instance, (AccountManager) accountManagerImplProvider.get());
      MaintenanceLicensePlateSearchActivity_MembersInjector.injectCarShareApi(instance, (CarShareApi) carShareApiImplProvider.get());
      MaintenanceLicensePlateSearchActivity_MembersInjector.injectFormatUtils(instance, (FormatUtils) formatUtilsProvider.get());
      MaintenanceLicensePlateSearchActivity_MembersInjector.injectDateTimeLocalizer(instance, (DateTimeLocalizer) dateTimeLocalizerProvider.get());
      MaintenanceLicensePlateSearchActivity_MembersInjector.injectReservationManager(instance, (ReservationManager) reservationManagerImplProvider.get());
      MaintenanceLicensePlateSearchActivity_MembersInjector.injectAccountDataStore(instance, (AccountDataStore) accountDataStoreProvider.get());
      MaintenanceLicensePlateSearchActivity_MembersInjector.injectApplicationDataStore(instance, (ApplicationDataStore) applicationDataStoreImplProvider.get());
      MaintenanceLicensePlateSearchActivity_MembersInjector.injectCarShareApm(instance, createCarShareApm());
      MaintenanceLicensePlateSearchActivity_MembersInjector.injectLanguageManager(instance, (LanguageManager) bindLanguageManagerProvider.get());
      MaintenanceLicensePlateSearchActivity_MembersInjector.injectDeferredRetryApiCall(instance, (DeferredRetryApiCall) deferredRetryApiCallProvider.get());
      MaintenanceLicensePlateSearchActivity_MembersInjector.injectMaintenanceReservationDataStore(instance, (MaintenanceReservationDataStore) maintenanceReservationDataStoreImplProvider.get());
      MaintenanceLicensePlateSearchActivity_MembersInjector.injectSoftStatusTimer(instance, (SoftStatusTimer) softStatusTimerProvider.get());
      return instance;
    }

    /**
     * Forwards to injectTripDelayConfirmationActivity.
     */
    @Override
    public TripDelayConfirmationActivity inject(final TripDelayConfirmationActivity tripDelayConfirmationActivity) {
      return injectTripDelayConfirmationActivity(tripDelayConfirmationActivity);
    }

    /**
     * Forwards to injectDLRenewalActivityMembers.
     */
    @Override
    public DLRenewalActivity inject(final DLRenewalActivity dLRenewalActivity) {
      return injectDLRenewalActivityMembers(dLRenewalActivity);
    }

    /**
     * Forwards to injectCarShareNavigationFragment2.
     */
    @Override
    public CarShareNavigationFragment inject(CarShareNavigationFragment carShareNavigationFragment) {
      return injectCarShareNavigationFragment2(carShareNavigationFragment);
    }

    /**
     * Sets fifteen members through set* methods. The CarShareApm is new and the application comes
     * from the module. The rest are scoped, including the survey manager and the driver message
     * manager.
     */
    public final CarShareNavigationFragment injectCarShareNavigationFragment2(
        CarShareNavigationFragment instance) {
      CarShareNavigationFragment_MembersInjector.setEHAnalytics(instance, (EHAnalytics) eHAnalyticsImplProvider.get());
      CarShareNavigationFragment_MembersInjector.setNavigationMediator(instance, (NavigationMediator) navigationMediatorProvider.get());
      CarShareNavigationFragment_MembersInjector.setTermsOfUseUtil(instance, (TermsOfUseUtil) termsOfUseUtilProvider.get());
      CarShareNavigationFragment_MembersInjector.setUrlStoreUtil(instance, (UrlStoreUtil) urlStoreUtilImplProvider.get());
      CarShareNavigationFragment_MembersInjector.setApplicationDataStore(instance, (ApplicationDataStore) applicationDataStoreImplProvider.get());
      CarShareNavigationFragment_MembersInjector.setProgramManager(instance, (ProgramManager) programManagerProvider.get());
      CarShareNavigationFragment_MembersInjector.setAccountManager(instance, (AccountManager) accountManagerImplProvider.get());
      CarShareNavigationFragment_MembersInjector.setDriverMessageManager(instance, (DriverMessageManager) driverMessageManagerProvider.get());
      CarShareNavigationFragment_MembersInjector.setCarShareApm(instance, createCarShareApm());
      CarShareNavigationFragment_MembersInjector.setFormatUtils(instance, (FormatUtils) formatUtilsProvider.get());
      CarShareNavigationFragment_MembersInjector.setCountryContentStoreUtil(instance, (CountryContentStoreUtil) countryContentStoreUtilImplProvider.get());
      CarShareNavigationFragment_MembersInjector.setAccountDataStore(instance, (AccountDataStore) accountDataStoreProvider.get());
      CarShareNavigationFragment_MembersInjector.setCarShareApplication(instance, CarShareApplicationModule_ProvideCarShareApplicationFactory.proxyProvideCarShareApplication(carShareApplicationModule));
      CarShareNavigationFragment_MembersInjector.setAemContentManager(instance, (AemContentManager) aemContentManagerProvider.get());
      CarShareNavigationFragment_MembersInjector.setQualtricsManager(instance, (QualtricsManager) qualtricsManagerProvider.get());
      return instance;
    }

    /**
     * Runs the base-activity block, then sets four subclass members, all scoped.
     */
    public final MaintenancePermissionJustificationActivity injectMaintenancePermissionJustificationActivity2(
        MaintenancePermissionJustificationActivity instance) {
      BaseActivity_MembersInjector.injectEhAnalytics(instance, (EHAnalytics) eHAnalyticsImplProvider.get());
      BaseActivity_MembersInjector.injectRenewalManager(instance, (RenewalManager) renewalManagerProvider.get());
      BaseActivity_MembersInjector.injectNavigationMediator(instance, (NavigationMediator) navigationMediatorProvider.get());
      BaseActivity_MembersInjector.injectAppSession(instance, (AppSession) appSessionImpProvider.get());
      BaseActivity_MembersInjector.injectAccountManager(instance, (AccountManager) accountManagerImplProvider.get());
      BaseActivity_MembersInjector.injectNetworkErrorHandler(instance, (NetworkErrorHandlerImpl) networkErrorHandlerImplProvider.get());
      BaseActivity_MembersInjector.injectCsmaBiometricMonitor(instance, (CsmaBiometricMonitor) biometricValidatorProvider.get());
      BaseActivity_MembersInjector.injectBiometricHelper(instance, (BiometricHelper) biometricHelperProvider.get());
      BaseActivity_MembersInjector.injectCountryContentStoreUtil(instance, (CountryContentStoreUtil) countryContentStoreUtilImplProvider.get());
      BaseActivity_MembersInjector.injectLanguageManager(instance, (LanguageManager) bindLanguageManagerProvider.get());
      BaseActivity_MembersInjector.injectCarShareApplication(instance, CarShareApplicationModule_ProvideCarShareApplicationFactory.proxyProvideCarShareApplication(carShareApplicationModule));
      BaseActivity_MembersInjector.injectLanvoTroWrapper(instance, (LanvoTroWrapper) lanvoTroWrapperImplProvider.get());
      BaseActivity_MembersInjector.injectAppActivityData(instance, (AppActivityData) appActivityDataImplProvider.get());
      MaintenancePermissionJustificationActivity_MembersInjector.injectAemContentManager(instance, (AemContentManager) aemContentManagerProvider.get());
      MaintenancePermissionJustificationActivity_MembersInjector.injectProgramManager(instance, (ProgramManager) programManagerProvider.get());
      MaintenancePermissionJustificationActivity_MembersInjector.injectAccountManager(instance, (AccountManager) accountManagerImplProvider.get());
      MaintenancePermissionJustificationActivity_MembersInjector.injectEHAnalytics(instance, (EHAnalytics) eHAnalyticsImplProvider.get());
      return instance;
    }

    /**
     * Forwards to injectMaintenanceTripDelayActivity.
     */
    @Override
    public MaintenanceTripDelayActivity inject(final MaintenanceTripDelayActivity maintenanceTripDelayActivity) {
      return injectMaintenanceTripDelayActivity(maintenanceTripDelayActivity);
    }

    /**
     * Forwards to injectForgotMemberIdFragment.
     */
    @Override
    public ForgotMemberIdFragment inject(final ForgotMemberIdFragment forgotMemberIdFragment) {
      return injectForgotMemberIdFragment(forgotMemberIdFragment);
    }

    /**
     * Runs the base-activity block, then sets nine subclass members. The Handler and application
     * come from module calls, and the CarShareApm is new.
     */
    public final CellularEndTripChecksLoadingScreenActivity injectCellularEndTripChecksLoadingScreenActivity(
        CellularEndTripChecksLoadingScreenActivity instance) {
      BaseActivity_MembersInjector.injectEhAnalytics(instance, (EHAnalytics) eHAnalyticsImplProvider.get());
      BaseActivity_MembersInjector.injectRenewalManager(instance, (RenewalManager) renewalManagerProvider.get());
      BaseActivity_MembersInjector.injectNavigationMediator(instance, (NavigationMediator) navigationMediatorProvider.get());
      BaseActivity_MembersInjector.injectAppSession(instance, (AppSession) appSessionImpProvider.get());
      BaseActivity_MembersInjector.injectAccountManager(instance, (AccountManager) accountManagerImplProvider.get());
      BaseActivity_MembersInjector.injectNetworkErrorHandler(instance, (NetworkErrorHandlerImpl) networkErrorHandlerImplProvider.get());
      BaseActivity_MembersInjector.injectCsmaBiometricMonitor(instance, (CsmaBiometricMonitor) biometricValidatorProvider.get());
      BaseActivity_MembersInjector.injectBiometricHelper(instance, (BiometricHelper) biometricHelperProvider.get());
      BaseActivity_MembersInjector.injectCountryContentStoreUtil(instance, (CountryContentStoreUtil) countryContentStoreUtilImplProvider.get());
      BaseActivity_MembersInjector.injectLanguageManager(instance, (LanguageManager) bindLanguageManagerProvider.get());
      BaseActivity_MembersInjector.injectCarShareApplication(instance, CarShareApplicationModule_ProvideCarShareApplicationFactory.proxyProvideCarShareApplication(carShareApplicationModule));
      BaseActivity_MembersInjector.injectLanvoTroWrapper(instance, (LanvoTroWrapper) lanvoTroWrapperImplProvider.get());
      BaseActivity_MembersInjector.injectAppActivityData(instance, (AppActivityData) appActivityDataImplProvider.get());
      CellularEndTripChecksLoadingScreenActivity_MembersInjector.injectCarShareApplication(instance, CarShareApplicationModule_ProvideCarShareApplicationFactory.proxyProvideCarShareApplication(carShareApplicationModule));
      CellularEndTripChecksLoadingScreenActivity_MembersInjector.injectAemContentManager(instance, (AemContentManager) aemContentManagerProvider.get());
      CellularEndTripChecksLoadingScreenActivity_MembersInjector.injectCarShareApi(instance, (CarShareApi) carShareApiImplProvider.get());
      CellularEndTripChecksLoadingScreenActivity_MembersInjector.injectCloudboxxDriverContainer(instance, (CloudboxxDriverContainer) cloudboxxDriverContainerProvider.get());
      CellularEndTripChecksLoadingScreenActivity_MembersInjector.injectAccountDataStore(instance, (AccountDataStore) accountDataStoreProvider.get());
      CellularEndTripChecksLoadingScreenActivity_MembersInjector.injectHandler(instance, CarShareApplicationModule_ProvideMainHandlerFactory.proxyProvideMainHandler(carShareApplicationModule));
      // Analytics is injected twice: once into the base field at 135 and once into the subclass
      // field. Both values come from eHAnalyticsImplProvider.get(), so they match only if that binding returns
      // one shared instance.
      CellularEndTripChecksLoadingScreenActivity_MembersInjector.injectAnalytics(instance, (EHAnalytics) eHAnalyticsImplProvider.get());
      CellularEndTripChecksLoadingScreenActivity_MembersInjector.injectApplicationDataStore(instance, (ApplicationDataStore) applicationDataStoreImplProvider.get());
      CellularEndTripChecksLoadingScreenActivity_MembersInjector.injectCarShareApm(instance, createCarShareApm());
      return instance;
    }

    /**
     * Runs the base-activity block, then sets thirteen subclass members. The CarShareApm is new,
     * and the feature manager is the scoped instance also given to the rating tracker.
     */
    public final MaintenancePostTripRemindersActivity injectMaintenancePostTripRemindersActivity(
        MaintenancePostTripRemindersActivity instance) {
      BaseActivity_MembersInjector.injectEhAnalytics(instance, (EHAnalytics) eHAnalyticsImplProvider.get());
      BaseActivity_MembersInjector.injectRenewalManager(instance, (RenewalManager) renewalManagerProvider.get());
      BaseActivity_MembersInjector.injectNavigationMediator(instance, (NavigationMediator) navigationMediatorProvider.get());
      BaseActivity_MembersInjector.injectAppSession(instance, (AppSession) appSessionImpProvider.get());
      BaseActivity_MembersInjector.injectAccountManager(instance, (AccountManager) accountManagerImplProvider.get());
      BaseActivity_MembersInjector.injectNetworkErrorHandler(instance, (NetworkErrorHandlerImpl) networkErrorHandlerImplProvider.get());
      BaseActivity_MembersInjector.injectCsmaBiometricMonitor(instance, (CsmaBiometricMonitor) biometricValidatorProvider.get());
      BaseActivity_MembersInjector.injectBiometricHelper(instance, (BiometricHelper) biometricHelperProvider.get());
      BaseActivity_MembersInjector.injectCountryContentStoreUtil(instance, (CountryContentStoreUtil) countryContentStoreUtilImplProvider.get());
      BaseActivity_MembersInjector.injectLanguageManager(instance, (LanguageManager) bindLanguageManagerProvider.get());
      BaseActivity_MembersInjector.injectCarShareApplication(instance, CarShareApplicationModule_ProvideCarShareApplicationFactory.proxyProvideCarShareApplication(carShareApplicationModule));
      BaseActivity_MembersInjector.injectLanvoTroWrapper(instance, (LanvoTroWrapper) lanvoTroWrapperImplProvider.get());
      BaseActivity_MembersInjector.injectAppActivityData(instance, (AppActivityData) appActivityDataImplProvider.get());
      MaintenancePostTripRemindersActivity_MembersInjector.injectAemContentManager(instance, (AemContentManager) aemContentManagerProvider.get());
      MaintenancePostTripRemindersActivity_MembersInjector.injectEHAnalytics(instance, (EHAnalytics) eHAnalyticsImplProvider.get());
      MaintenancePostTripRemindersActivity_MembersInjector.injectFormatUtils(instance, (FormatUtils) formatUtilsProvider.get());
      MaintenancePostTripRemindersActivity_MembersInjector.injectProgramManager(instance, (ProgramManager) programManagerProvider.get());
      MaintenancePostTripRemindersActivity_MembersInjector.injectCloudboxxDriverContainer(instance, (CloudboxxDriverContainer) cloudboxxDriverContainerProvider.get());
      MaintenancePostTripRemindersActivity_MembersInjector.injectCarShareApi(instance, (CarShareApi) carShareApiImplProvider.get());
      MaintenancePostTripRemindersActivity_MembersInjector.injectCarShareApm(instance, createCarShareApm());
      MaintenancePostTripRemindersActivity_MembersInjector.injectApplicationDataStore(instance, (ApplicationDataStore) applicationDataStoreImplProvider.get());
      MaintenancePostTripRemindersActivity_MembersInjector.injectAccountManager(instance, (AccountManager) accountManagerImplProvider.get());
      MaintenancePostTripRemindersActivity_MembersInjector.injectFeatureManager(instance, (FeatureManager) featureManagerProvider.get());
      MaintenancePostTripRemindersActivity_MembersInjector.injectReservationManager(instance, (ReservationManager) reservationManagerImplProvider.get());
      MaintenancePostTripRemindersActivity_MembersInjector.injectDeferredRetryApiCall(instance, (DeferredRetryApiCall) deferredRetryApiCallProvider.get());
      MaintenancePostTripRemindersActivity_MembersInjector.injectMaintenanceReservationDataStore(instance, (MaintenanceReservationDataStore) maintenanceReservationDataStoreImplProvider.get());
      return instance;
    }

    /**
     * Forwards to injectCloudboxxTokenAlarmBroadcastReceiver.
     */
    @Override
    public CloudboxxTokenAlarmBroadcastReceiver inject(CloudboxxTokenAlarmBroadcastReceiver target) {
      return injectCloudboxxTokenAlarmBroadcastReceiver(target);
    }

    /**
     * Forwards to injectBranchAddressView.
     */
    @Override
    public BranchAddressView inject(BranchAddressView target) {
      return injectBranchAddressView(target);
    }

    /**
     * Sets four scoped members: the application store, token timer, API and account store. The
     * timer is the same one the reservation manager factory received.
     */
    public final CloudboxxTokenAlarmBroadcastReceiver injectCloudboxxTokenAlarmBroadcastReceiver(
        CloudboxxTokenAlarmBroadcastReceiver instance) {
      CloudboxxTokenAlarmBroadcastReceiver_MembersInjector.injectApplicationDataStore(instance, (ApplicationDataStore) applicationDataStoreImplProvider.get());
      CloudboxxTokenAlarmBroadcastReceiver_MembersInjector.injectCloudboxxTokenTimer(instance, (CloudboxxTokenTimer) cloudboxxTokenTimerProvider.get());
      CloudboxxTokenAlarmBroadcastReceiver_MembersInjector.injectCarShareApi(instance, (CarShareApi) carShareApiImplProvider.get());
      CloudboxxTokenAlarmBroadcastReceiver_MembersInjector.injectAccountDataStore(instance, (AccountDataStore) accountDataStoreProvider.get());
      return instance;
    }

    /**
     * Runs the base-activity block, then sets four subclass members. The application is requested
     * from the module a second time.
     */
    public final MaintenanceTripDelayActivity injectMaintenanceTripDelayActivity(
        MaintenanceTripDelayActivity instance) {
      BaseActivity_MembersInjector.injectEhAnalytics(instance, (EHAnalytics) eHAnalyticsImplProvider.get());
      BaseActivity_MembersInjector.injectRenewalManager(instance, (RenewalManager) renewalManagerProvider.get());
      BaseActivity_MembersInjector.injectNavigationMediator(instance, (NavigationMediator) navigationMediatorProvider.get());
      BaseActivity_MembersInjector.injectAppSession(instance, (AppSession) appSessionImpProvider.get());
      BaseActivity_MembersInjector.injectAccountManager(instance, (AccountManager) accountManagerImplProvider.get());
      BaseActivity_MembersInjector.injectNetworkErrorHandler(instance, (NetworkErrorHandlerImpl) networkErrorHandlerImplProvider.get());
      BaseActivity_MembersInjector.injectCsmaBiometricMonitor(instance, (CsmaBiometricMonitor) biometricValidatorProvider.get());
      BaseActivity_MembersInjector.injectBiometricHelper(instance, (BiometricHelper) biometricHelperProvider.get());
      BaseActivity_MembersInjector.injectCountryContentStoreUtil(instance, (CountryContentStoreUtil) countryContentStoreUtilImplProvider.get());
      BaseActivity_MembersInjector.injectLanguageManager(instance, (LanguageManager) bindLanguageManagerProvider.get());
      BaseActivity_MembersInjector.injectCarShareApplication(instance, CarShareApplicationModule_ProvideCarShareApplicationFactory.proxyProvideCarShareApplication(carShareApplicationModule));
      BaseActivity_MembersInjector.injectLanvoTroWrapper(instance, (LanvoTroWrapper) lanvoTroWrapperImplProvider.get());
      BaseActivity_MembersInjector.injectAppActivityData(instance, (AppActivityData) appActivityDataImplProvider.get());
      MaintenanceTripDelayActivity_MembersInjector.injectCarShareApplication(instance, CarShareApplicationModule_ProvideCarShareApplicationFactory.proxyProvideCarShareApplication(carShareApplicationModule));
      MaintenanceTripDelayActivity_MembersInjector.injectAemContentManager(instance, (AemContentManager) aemContentManagerProvider.get());
      MaintenanceTripDelayActivity_MembersInjector.injectAnalytics(instance, (EHAnalytics) eHAnalyticsImplProvider.get());
      MaintenanceTripDelayActivity_MembersInjector.injectReservationManager(instance, (ReservationManager) reservationManagerImplProvider.get());
      return instance;
    }

    /**
     * Forwards to injectMaintenanceLicensePlateSearchActivity.
     */
    @Override
    public MaintenanceLicensePlateSearchActivity inject(MaintenanceLicensePlateSearchActivity target) {
      return injectMaintenanceLicensePlateSearchActivity(target);
    }

    /**
     * Forwards to injectDateTimeCard.
     */
    @Override
    public DateTimeCard inject(DateTimeCard target) {
      return injectDateTimeCard(target);
    }

    /**
     * Forwards to injectContentClosableVerticalSlidingDrawer.
     */
    @Override
    public ContentClosableVerticalSlidingDrawer inject(ContentClosableVerticalSlidingDrawer target) {
      return injectContentClosableVerticalSlidingDrawer(target);
    }

    /**
     * Runs the base-activity block, then sets ten subclass members. The Handler and application
     * come from module calls, and the driver container is the scoped one shared with the trip
     * delay timer.
     */
    public final ConnectingToVehicleActivity injectConnectingToVehicleActivity(
        ConnectingToVehicleActivity instance) {
      BaseActivity_MembersInjector.injectEhAnalytics(instance, (EHAnalytics) eHAnalyticsImplProvider.get());
      BaseActivity_MembersInjector.injectRenewalManager(instance, (RenewalManager) renewalManagerProvider.get());
      BaseActivity_MembersInjector.injectNavigationMediator(instance, (NavigationMediator) navigationMediatorProvider.get());
      BaseActivity_MembersInjector.injectAppSession(instance, (AppSession) appSessionImpProvider.get());
      BaseActivity_MembersInjector.injectAccountManager(instance, (AccountManager) accountManagerImplProvider.get());
      BaseActivity_MembersInjector.injectNetworkErrorHandler(instance, (NetworkErrorHandlerImpl) networkErrorHandlerImplProvider.get());
      BaseActivity_MembersInjector.injectCsmaBiometricMonitor(instance, (CsmaBiometricMonitor) biometricValidatorProvider.get());
      BaseActivity_MembersInjector.injectBiometricHelper(instance, (BiometricHelper) biometricHelperProvider.get());
      BaseActivity_MembersInjector.injectCountryContentStoreUtil(instance, (CountryContentStoreUtil) countryContentStoreUtilImplProvider.get());
      BaseActivity_MembersInjector.injectLanguageManager(instance, (LanguageManager) bindLanguageManagerProvider.get());
      BaseActivity_MembersInjector.injectCarShareApplication(instance, CarShareApplicationModule_ProvideCarShareApplicationFactory.proxyProvideCarShareApplication(carShareApplicationModule));
      BaseActivity_MembersInjector.injectLanvoTroWrapper(instance, (LanvoTroWrapper) lanvoTroWrapperImplProvider.get());
      BaseActivity_MembersInjector.injectAppActivityData(instance, (AppActivityData) appActivityDataImplProvider.get());
      ConnectingToVehicleActivity_MembersInjector.injectCarShareApplication(instance, CarShareApplicationModule_ProvideCarShareApplicationFactory.proxyProvideCarShareApplication(carShareApplicationModule));
      ConnectingToVehicleActivity_MembersInjector.injectAemContentManager(instance, (AemContentManager) aemContentManagerProvider.get());
      ConnectingToVehicleActivity_MembersInjector.injectCarShareApi(instance, (CarShareApi) carShareApiImplProvider.get());
      ConnectingToVehicleActivity_MembersInjector.injectCloudboxxDriverContainer(instance, (CloudboxxDriverContainer) cloudboxxDriverContainerProvider.get());
      ConnectingToVehicleActivity_MembersInjector.injectAccountDataStore(instance, (AccountDataStore) accountDataStoreProvider.get());
      ConnectingToVehicleActivity_MembersInjector.injectHandler(instance, CarShareApplicationModule_ProvideMainHandlerFactory.proxyProvideMainHandler(carShareApplicationModule));
      ConnectingToVehicleActivity_MembersInjector.injectEHAnalytics(instance, (EHAnalytics) eHAnalyticsImplProvider.get());
      ConnectingToVehicleActivity_MembersInjector.injectApplicationDataStore(instance, (ApplicationDataStore) applicationDataStoreImplProvider.get());
      ConnectingToVehicleActivity_MembersInjector.injectAccountManager(instance, (AccountManager) accountManagerImplProvider.get());
      ConnectingToVehicleActivity_MembersInjector.injectProgramManager(instance, (ProgramManager) programManagerProvider.get());
      return instance;
    }

    /**
     * Forwards to injectMaintenanceTripDelayConfirmationActivity.
     */
    @Override
    public MaintenanceTripDelayConfirmationActivity inject(MaintenanceTripDelayConfirmationActivity maintenanceTripDelayConfirmationActivity) {
      return injectMaintenanceTripDelayConfirmationActivity(maintenanceTripDelayConfirmationActivity);
    }

    /**
     * Runs the base-activity block, then sets five subclass members, all scoped except the
     * application.
     */
    public final MaintenanceTripDelayConfirmationActivity injectMaintenanceTripDelayConfirmationActivity(
        MaintenanceTripDelayConfirmationActivity instance) {
      BaseActivity_MembersInjector.injectEhAnalytics(instance, (EHAnalytics) eHAnalyticsImplProvider.get());
      BaseActivity_MembersInjector.injectRenewalManager(instance, (RenewalManager) renewalManagerProvider.get());
      BaseActivity_MembersInjector.injectNavigationMediator(instance, (NavigationMediator) navigationMediatorProvider.get());
      BaseActivity_MembersInjector.injectAppSession(instance, (AppSession) appSessionImpProvider.get());
      BaseActivity_MembersInjector.injectAccountManager(instance, (AccountManager) accountManagerImplProvider.get());
      BaseActivity_MembersInjector.injectNetworkErrorHandler(instance, (NetworkErrorHandlerImpl) networkErrorHandlerImplProvider.get());
      BaseActivity_MembersInjector.injectCsmaBiometricMonitor(instance, (CsmaBiometricMonitor) biometricValidatorProvider.get());
      BaseActivity_MembersInjector.injectBiometricHelper(instance, (BiometricHelper) biometricHelperProvider.get());
      BaseActivity_MembersInjector.injectCountryContentStoreUtil(instance, (CountryContentStoreUtil) countryContentStoreUtilImplProvider.get());
      BaseActivity_MembersInjector.injectLanguageManager(instance, (LanguageManager) bindLanguageManagerProvider.get());
      BaseActivity_MembersInjector.injectCarShareApplication(instance, CarShareApplicationModule_ProvideCarShareApplicationFactory.proxyProvideCarShareApplication(carShareApplicationModule));
      BaseActivity_MembersInjector.injectLanvoTroWrapper(instance, (LanvoTroWrapper) lanvoTroWrapperImplProvider.get());
      BaseActivity_MembersInjector.injectAppActivityData(instance, (AppActivityData) appActivityDataImplProvider.get());
      MaintenanceTripDelayConfirmationActivity_MembersInjector.injectCarShareApplication(instance, CarShareApplicationModule_ProvideCarShareApplicationFactory.proxyProvideCarShareApplication(carShareApplicationModule));
      MaintenanceTripDelayConfirmationActivity_MembersInjector.injectAemContentManager(instance, (AemContentManager) aemContentManagerProvider.get());
      MaintenanceTripDelayConfirmationActivity_MembersInjector.injectAnalytics(instance, (EHAnalytics) eHAnalyticsImplProvider.get());
      MaintenanceTripDelayConfirmationActivity_MembersInjector.injectReservationManager(instance, (ReservationManager) reservationManagerImplProvider.get());
      MaintenanceTripDelayConfirmationActivity_MembersInjector.injectNavigationMediator(instance, (NavigationMediator) navigationMediatorProvider.get());
      return instance;
    }

    /**
     * Forwards to injectCsmaAppWidgetProvider.
     */
    @Override
    public CsmaAppWidgetProvider inject(CsmaAppWidgetProvider target) {
      return injectCsmaAppWidgetProvider(target);
    }

    /**
     * Forwards to injectJailedDialog.
     */
    @Override
    public JailedDialog inject(JailedDialog target) {
      return injectJailedDialog(target);
    }

    /**
     * Runs the base-activity block, then sets a new CarShareApm through injectApm and the scoped
     * analytics.
     */
    public final ContractTermsActivity injectContractTermsActivity(ContractTermsActivity instance) {
      BaseActivity_MembersInjector.injectEhAnalytics(instance, (EHAnalytics) eHAnalyticsImplProvider.get());
      BaseActivity_MembersInjector.injectRenewalManager(instance, (RenewalManager) renewalManagerProvider.get());
      BaseActivity_MembersInjector.injectNavigationMediator(instance, (NavigationMediator) navigationMediatorProvider.get());
      BaseActivity_MembersInjector.injectAppSession(instance, (AppSession) appSessionImpProvider.get());
      BaseActivity_MembersInjector.injectAccountManager(instance, (AccountManager) accountManagerImplProvider.get());
      BaseActivity_MembersInjector.injectNetworkErrorHandler(instance, (NetworkErrorHandlerImpl) networkErrorHandlerImplProvider.get());
      BaseActivity_MembersInjector.injectCsmaBiometricMonitor(instance, (CsmaBiometricMonitor) biometricValidatorProvider.get());
      BaseActivity_MembersInjector.injectBiometricHelper(instance, (BiometricHelper) biometricHelperProvider.get());
      BaseActivity_MembersInjector.injectCountryContentStoreUtil(instance, (CountryContentStoreUtil) countryContentStoreUtilImplProvider.get());
      BaseActivity_MembersInjector.injectLanguageManager(instance, (LanguageManager) bindLanguageManagerProvider.get());
      BaseActivity_MembersInjector.injectCarShareApplication(instance, CarShareApplicationModule_ProvideCarShareApplicationFactory.proxyProvideCarShareApplication(carShareApplicationModule));
      BaseActivity_MembersInjector.injectLanvoTroWrapper(instance, (LanvoTroWrapper) lanvoTroWrapperImplProvider.get());
      BaseActivity_MembersInjector.injectAppActivityData(instance, (AppActivityData) appActivityDataImplProvider.get());
      ContractTermsActivity_MembersInjector.injectApm(instance, createCarShareApm());
      ContractTermsActivity_MembersInjector.injectEhAnalytics(instance, (EHAnalytics) eHAnalyticsImplProvider.get());
      return instance;
    }

    /**
     * Forwards to injectMaintenanceUnableToConnectActivity.
     */
    @Override
    public MaintenanceUnableToConnectActivity inject(MaintenanceUnableToConnectActivity maintenanceUnableToConnectActivity) {
      return injectMaintenanceUnableToConnectActivity(maintenanceUnableToConnectActivity);
    }

    /**
     * Runs the base-activity block, then sets seven subclass members, all scoped except the
     * application.
     */
    public final MaintenanceUnableToConnectActivity injectMaintenanceUnableToConnectActivity(
        MaintenanceUnableToConnectActivity instance) {
      BaseActivity_MembersInjector.injectEhAnalytics(instance, (EHAnalytics) eHAnalyticsImplProvider.get());
      BaseActivity_MembersInjector.injectRenewalManager(instance, (RenewalManager) renewalManagerProvider.get());
      BaseActivity_MembersInjector.injectNavigationMediator(instance, (NavigationMediator) navigationMediatorProvider.get());
      BaseActivity_MembersInjector.injectAppSession(instance, (AppSession) appSessionImpProvider.get());
      BaseActivity_MembersInjector.injectAccountManager(instance, (AccountManager) accountManagerImplProvider.get());
      BaseActivity_MembersInjector.injectNetworkErrorHandler(instance, (NetworkErrorHandlerImpl) networkErrorHandlerImplProvider.get());
      BaseActivity_MembersInjector.injectCsmaBiometricMonitor(instance, (CsmaBiometricMonitor) biometricValidatorProvider.get());
      BaseActivity_MembersInjector.injectBiometricHelper(instance, (BiometricHelper) biometricHelperProvider.get());
      BaseActivity_MembersInjector.injectCountryContentStoreUtil(instance, (CountryContentStoreUtil) countryContentStoreUtilImplProvider.get());
      BaseActivity_MembersInjector.injectLanguageManager(instance, (LanguageManager) bindLanguageManagerProvider.get());
      BaseActivity_MembersInjector.injectCarShareApplication(instance, CarShareApplicationModule_ProvideCarShareApplicationFactory.proxyProvideCarShareApplication(carShareApplicationModule));
      BaseActivity_MembersInjector.injectLanvoTroWrapper(instance, (LanvoTroWrapper) lanvoTroWrapperImplProvider.get());
      BaseActivity_MembersInjector.injectAppActivityData(instance, (AppActivityData) appActivityDataImplProvider.get());
      MaintenanceUnableToConnectActivity_MembersInjector.injectCarShareApplication(instance, CarShareApplicationModule_ProvideCarShareApplicationFactory.proxyProvideCarShareApplication(carShareApplicationModule));
      MaintenanceUnableToConnectActivity_MembersInjector.injectAemContentManager(instance, (AemContentManager) aemContentManagerProvider.get());
      MaintenanceUnableToConnectActivity_MembersInjector.injectProgramManager(instance, (ProgramManager) programManagerProvider.get());
      MaintenanceUnableToConnectActivity_MembersInjector.injectEHAnalytics(instance, (EHAnalytics) eHAnalyticsImplProvider.get());
      MaintenanceUnableToConnectActivity_MembersInjector.injectCloudboxxDriverContainer(instance, (CloudboxxDriverContainer) cloudboxxDriverContainerProvider.get());
      MaintenanceUnableToConnectActivity_MembersInjector.injectAccountManager(instance, (AccountManager) accountManagerImplProvider.get());
      MaintenanceUnableToConnectActivity_MembersInjector.injectMaintenanceReservationDataStore(instance, (MaintenanceReservationDataStore) maintenanceReservationDataStoreImplProvider.get());
      return instance;
    }

    /**
     * Forwards to injectVehicleStackMapFragment.
     */
    @Override
    public VehicleStackMapFragment inject(VehicleStackMapFragment target) {
      return injectVehicleStackMapFragment(target);
    }

    /**
     * Forwards to injectDataCollectionActivity.
     */
    @Override
    public DataCollectionActivity inject(DataCollectionActivity target) {
      return injectDataCollectionActivity(target);
    }

    /**
     * Sets seven members on the widget provider. The application comes from the module; the
     * reservation manager, widget manager, account manager, formatter, localizer and analytics are
     * scoped.
     */
    public final CsmaAppWidgetProvider injectCsmaAppWidgetProvider(CsmaAppWidgetProvider instance) {
      CsmaAppWidgetProvider_MembersInjector.injectCarShareApplication(instance, CarShareApplicationModule_ProvideCarShareApplicationFactory.proxyProvideCarShareApplication(carShareApplicationModule));
      CsmaAppWidgetProvider_MembersInjector.injectReservationManager(instance, (ReservationManager) reservationManagerImplProvider.get());
      CsmaAppWidgetProvider_MembersInjector.injectWidgetManager(instance, (WidgetManager) widgetManagerProvider.get());
      CsmaAppWidgetProvider_MembersInjector.injectAccountManager(instance, (AccountManager) accountManagerImplProvider.get());
      CsmaAppWidgetProvider_MembersInjector.injectFormatUtils(instance, (FormatUtils) formatUtilsProvider.get());
      CsmaAppWidgetProvider_MembersInjector.injectDateTimeLocalizer(instance, (DateTimeLocalizer) dateTimeLocalizerProvider.get());
      CsmaAppWidgetProvider_MembersInjector.injectAnalytics(instance, (EHAnalytics) eHAnalyticsImplProvider.get());
      return instance;
    }

    /**
     * Runs the base-activity block, then sets sixteen subclass members. It reads the module
     * through this.carShareApplicationModule, the same field the other helpers read without the
     * prefix. The CarShareApm is new.
     */
    public final MaintenanceUnlockAndDriveVehicleUnlockedActivity injectMaintenanceUnlockActivity(final MaintenanceUnlockAndDriveVehicleUnlockedActivity maintenanceUnlockAndDriveVehicleUnlockedActivity) {
      BaseActivity_MembersInjector.injectEhAnalytics(maintenanceUnlockAndDriveVehicleUnlockedActivity, (EHAnalytics) eHAnalyticsImplProvider.get());
      BaseActivity_MembersInjector.injectRenewalManager(maintenanceUnlockAndDriveVehicleUnlockedActivity, (RenewalManager) renewalManagerProvider.get());
      BaseActivity_MembersInjector.injectNavigationMediator(maintenanceUnlockAndDriveVehicleUnlockedActivity, (NavigationMediator) navigationMediatorProvider.get());
      BaseActivity_MembersInjector.injectAppSession(maintenanceUnlockAndDriveVehicleUnlockedActivity, (AppSession) appSessionImpProvider.get());
      BaseActivity_MembersInjector.injectAccountManager(maintenanceUnlockAndDriveVehicleUnlockedActivity, (AccountManager) accountManagerImplProvider.get());
      BaseActivity_MembersInjector.injectNetworkErrorHandler(maintenanceUnlockAndDriveVehicleUnlockedActivity, (NetworkErrorHandlerImpl) networkErrorHandlerImplProvider.get());
      BaseActivity_MembersInjector.injectCsmaBiometricMonitor(maintenanceUnlockAndDriveVehicleUnlockedActivity, (CsmaBiometricMonitor) biometricValidatorProvider.get());
      BaseActivity_MembersInjector.injectBiometricHelper(maintenanceUnlockAndDriveVehicleUnlockedActivity, (BiometricHelper) biometricHelperProvider.get());
      BaseActivity_MembersInjector.injectCountryContentStoreUtil(maintenanceUnlockAndDriveVehicleUnlockedActivity, (CountryContentStoreUtil) countryContentStoreUtilImplProvider.get());
      BaseActivity_MembersInjector.injectLanguageManager(maintenanceUnlockAndDriveVehicleUnlockedActivity, (LanguageManager) bindLanguageManagerProvider.get());
      BaseActivity_MembersInjector.injectCarShareApplication(maintenanceUnlockAndDriveVehicleUnlockedActivity, CarShareApplicationModule_ProvideCarShareApplicationFactory.proxyProvideCarShareApplication(this.carShareApplicationModule));
      BaseActivity_MembersInjector.injectLanvoTroWrapper(maintenanceUnlockAndDriveVehicleUnlockedActivity, (LanvoTroWrapper) lanvoTroWrapperImplProvider.get());
      BaseActivity_MembersInjector.injectAppActivityData(maintenanceUnlockAndDriveVehicleUnlockedActivity, (AppActivityData) appActivityDataImplProvider.get());
      MaintenanceUnlockAndDriveVehicleUnlockedActivity_MembersInjector.injectCarShareApplication(maintenanceUnlockAndDriveVehicleUnlockedActivity, CarShareApplicationModule_ProvideCarShareApplicationFactory.proxyProvideCarShareApplication(this.carShareApplicationModule));
      MaintenanceUnlockAndDriveVehicleUnlockedActivity_MembersInjector.injectAemContentManager(maintenanceUnlockAndDriveVehicleUnlockedActivity, (AemContentManager) aemContentManagerProvider.get());
      MaintenanceUnlockAndDriveVehicleUnlockedActivity_MembersInjector.injectCarShareApi(maintenanceUnlockAndDriveVehicleUnlockedActivity, (CarShareApi) carShareApiImplProvider.get());
      MaintenanceUnlockAndDriveVehicleUnlockedActivity_MembersInjector.injectCloudboxxDriverContainer(maintenanceUnlockAndDriveVehicleUnlockedActivity, (CloudboxxDriverContainer) cloudboxxDriverContainerProvider.get());
      MaintenanceUnlockAndDriveVehicleUnlockedActivity_MembersInjector.injectAccountDataStore(maintenanceUnlockAndDriveVehicleUnlockedActivity, (AccountDataStore) accountDataStoreProvider.get());
      MaintenanceUnlockAndDriveVehicleUnlockedActivity_MembersInjector.injectMainHandler(maintenanceUnlockAndDriveVehicleUnlockedActivity, CarShareApplicationModule_ProvideMainHandlerFactory.proxyProvideMainHandler(this.carShareApplicationModule));
      MaintenanceUnlockAndDriveVehicleUnlockedActivity_MembersInjector.injectFormatUtils(maintenanceUnlockAndDriveVehicleUnlockedActivity, (FormatUtils) formatUtilsProvider.get());
      MaintenanceUnlockAndDriveVehicleUnlockedActivity_MembersInjector.injectProgramManager(maintenanceUnlockAndDriveVehicleUnlockedActivity, (ProgramManager) programManagerProvider.get());
      MaintenanceUnlockAndDriveVehicleUnlockedActivity_MembersInjector.injectCarShareApm(maintenanceUnlockAndDriveVehicleUnlockedActivity, this.createCarShareApm());
      MaintenanceUnlockAndDriveVehicleUnlockedActivity_MembersInjector.injectEhAnalytics(maintenanceUnlockAndDriveVehicleUnlockedActivity, (EHAnalytics) eHAnalyticsImplProvider.get());
      MaintenanceUnlockAndDriveVehicleUnlockedActivity_MembersInjector.injectApplicationDataStore(maintenanceUnlockAndDriveVehicleUnlockedActivity, (ApplicationDataStore) applicationDataStoreImplProvider.get());
      MaintenanceUnlockAndDriveVehicleUnlockedActivity_MembersInjector.injectReservationManager(maintenanceUnlockAndDriveVehicleUnlockedActivity, (ReservationManager) reservationManagerImplProvider.get());
      MaintenanceUnlockAndDriveVehicleUnlockedActivity_MembersInjector.injectMaintenanceReservationDataStore(maintenanceUnlockAndDriveVehicleUnlockedActivity, (MaintenanceReservationDataStore) maintenanceReservationDataStoreImplProvider.get());
      MaintenanceUnlockAndDriveVehicleUnlockedActivity_MembersInjector.injectAccountManager(maintenanceUnlockAndDriveVehicleUnlockedActivity, (AccountManager) accountManagerImplProvider.get());
      MaintenanceUnlockAndDriveVehicleUnlockedActivity_MembersInjector.injectDeferredRetryApiCall(maintenanceUnlockAndDriveVehicleUnlockedActivity, (DeferredRetryApiCall) deferredRetryApiCallProvider.get());
      MaintenanceUnlockAndDriveVehicleUnlockedActivity_MembersInjector.injectSoftStatusTimer(maintenanceUnlockAndDriveVehicleUnlockedActivity, (SoftStatusTimer) softStatusTimerProvider.get());
      return maintenanceUnlockAndDriveVehicleUnlockedActivity;
    }

    /**
     * Forwards to injectSoftStatusAlarmBroadcastReceiver.
     */
    @Override
    public SoftStatusAlarmBroadcastReceiver inject(final SoftStatusAlarmBroadcastReceiver softStatusAlarmBroadcastReceiver) {
      return this.injectSoftStatusAlarmBroadcastReceiver(softStatusAlarmBroadcastReceiver);
    }

    /**
     * Forwards to injectDialogViewModelExtend.
     */
    @Override
    public DialogViewModelExtend inject(final DialogViewModelExtend dialogViewModelExtend) {
      return this.injectDialogViewModelExtend(dialogViewModelExtend);
    }

    /**
     * Sets the scoped formatter and date-time localizer.
     */
    public final CustomDatePickerDialog injectCustomDatePickerDialog(final CustomDatePickerDialog customDatePickerDialog) {
      CustomDatePickerDialog_MembersInjector.injectFormatUtils(customDatePickerDialog, (FormatUtils) formatUtilsProvider.get());
      CustomDatePickerDialog_MembersInjector.injectDateTimeLocalizer(customDatePickerDialog, (DateTimeLocalizer) dateTimeLocalizerProvider.get());
      return customDatePickerDialog;
    }

    /**
     * Forwards to injectMessageDetailActivity2.
     */
    @Override
    public MessageDetailActivity inject(MessageDetailActivity messageDetailActivity) {
      return injectMessageDetailActivity2(messageDetailActivity);
    }

    /**
     * Runs the base-activity block, then sets analytics again and a new CarShareApm.
     */
    public final MessageDetailActivity injectMessageDetailActivity2(final MessageDetailActivity messageDetailActivity) {
      BaseActivity_MembersInjector.injectEhAnalytics(messageDetailActivity, (EHAnalytics) eHAnalyticsImplProvider.get());
      BaseActivity_MembersInjector.injectRenewalManager(messageDetailActivity, (RenewalManager) renewalManagerProvider.get());
      BaseActivity_MembersInjector.injectNavigationMediator(messageDetailActivity, (NavigationMediator) navigationMediatorProvider.get());
      BaseActivity_MembersInjector.injectAppSession(messageDetailActivity, (AppSession) appSessionImpProvider.get());
      BaseActivity_MembersInjector.injectAccountManager(messageDetailActivity, (AccountManager) accountManagerImplProvider.get());
      BaseActivity_MembersInjector.injectNetworkErrorHandler(messageDetailActivity, (NetworkErrorHandlerImpl) networkErrorHandlerImplProvider.get());
      BaseActivity_MembersInjector.injectCsmaBiometricMonitor(messageDetailActivity, (CsmaBiometricMonitor) biometricValidatorProvider.get());
      BaseActivity_MembersInjector.injectBiometricHelper(messageDetailActivity, (BiometricHelper) biometricHelperProvider.get());
      BaseActivity_MembersInjector.injectCountryContentStoreUtil(messageDetailActivity, (CountryContentStoreUtil) countryContentStoreUtilImplProvider.get());
      BaseActivity_MembersInjector.injectLanguageManager(messageDetailActivity, (LanguageManager) bindLanguageManagerProvider.get());
      BaseActivity_MembersInjector.injectCarShareApplication(messageDetailActivity, CarShareApplicationModule_ProvideCarShareApplicationFactory.proxyProvideCarShareApplication(this.carShareApplicationModule));
      BaseActivity_MembersInjector.injectLanvoTroWrapper(messageDetailActivity, (LanvoTroWrapper) lanvoTroWrapperImplProvider.get());
      BaseActivity_MembersInjector.injectAppActivityData(messageDetailActivity, (AppActivityData) appActivityDataImplProvider.get());
      MessageDetailActivity_MembersInjector.injectAnalytics(messageDetailActivity, (EHAnalytics) eHAnalyticsImplProvider.get());
      MessageDetailActivity_MembersInjector.injectCarShareApm(messageDetailActivity, this.createCarShareApm());
      return messageDetailActivity;
    }

    /**
     * Forwards to injectDLRenewalConfirmationActivityMembers.
     */
    @Override
    public DLRenewalConfirmationActivity inject(final DLRenewalConfirmationActivity dlRenewalConfirmationActivity) {
      return this.injectDLRenewalConfirmationActivityMembers(dlRenewalConfirmationActivity);
    }

    /**
     * Forwards to injectDLStaticStatusPendingInBranchFragment.
     */
    @Override
    public DLStaticStatusPendingInBranchFragment inject(final DLStaticStatusPendingInBranchFragment dlStaticStatusPendingInBranchFragment) {
      return this.injectDLStaticStatusPendingInBranchFragment(dlStaticStatusPendingInBranchFragment);
    }

    /**
     * Sets nine members. All are scoped except the CarShareApm, which is new per injection.
     */
    public final CustomFeedbackFragment injectCustomFeedbackFragment(final CustomFeedbackFragment customFeedbackFragment) {
      CustomFeedbackFragment_MembersInjector.injectCarShareApi(customFeedbackFragment, (CarShareApi) carShareApiImplProvider.get());
      CustomFeedbackFragment_MembersInjector.injectNavigationMediator(customFeedbackFragment, (NavigationMediator) navigationMediatorProvider.get());
      CustomFeedbackFragment_MembersInjector.injectProgramManager(customFeedbackFragment, (ProgramManager) programManagerProvider.get());
      CustomFeedbackFragment_MembersInjector.injectAccountManager(customFeedbackFragment, (AccountManager) accountManagerImplProvider.get());
      CustomFeedbackFragment_MembersInjector.injectPreferenceManager(customFeedbackFragment, (PreferenceManager) preferenceManagerImplProvider.get());
      CustomFeedbackFragment_MembersInjector.injectEhAnalytics(customFeedbackFragment, (EHAnalytics) eHAnalyticsImplProvider.get());
      CustomFeedbackFragment_MembersInjector.injectCarShareApm(customFeedbackFragment, this.createCarShareApm());
      CustomFeedbackFragment_MembersInjector.injectCountryContentStoreUtil(customFeedbackFragment, (CountryContentStoreUtil) countryContentStoreUtilImplProvider.get());
      CustomFeedbackFragment_MembersInjector.injectAccountDataStore(customFeedbackFragment, (AccountDataStore) accountDataStoreProvider.get());
      return customFeedbackFragment;
    }

    /**
     * Sets analytics and the scoped driver message manager, the same manager the navigation and
     * reservations fragments get.
     */
    public final MessagesFragment injectMessagesFragment2(final MessagesFragment messagesFragment) {
      MessagesFragment_MembersInjector.injectDriverMessageManager(messagesFragment, (DriverMessageManager) driverMessageManagerProvider.get());
      MessagesFragment_MembersInjector.injectAnalytics(messagesFragment, (EHAnalytics) eHAnalyticsImplProvider.get());
      return messagesFragment;
    }

    /**
     * Forwards to injectCustomFeedbackFragment.
     */
    @Override
    public CustomFeedbackFragment inject(final CustomFeedbackFragment customFeedbackFragment) {
      return this.injectCustomFeedbackFragment(customFeedbackFragment);
    }

    /**
     * Returns the picker unchanged. No member is set and no provider is read.
     */
    @Override
    public CustomTimePicker inject(final CustomTimePicker customTimePicker) {
      return customTimePicker;
    }

    /**
     * Sets only the application, obtained by calling the module.
     */
    public final CustomTimePickerDialog injectCustomTimePickerDialog2(final CustomTimePickerDialog customTimePickerDialog) {
      CustomTimePickerDialog_MembersInjector.injectCarShareApplication(customTimePickerDialog, CarShareApplicationModule_ProvideCarShareApplicationFactory.proxyProvideCarShareApplication(this.carShareApplicationModule));
      return customTimePickerDialog;
    }

    /**
     * Sets twenty-four members. Only the CarShareApm is built new. The others come from scoped
     * providers, so this fragment shares its timer, retry helper, widget, feature and rating
     * objects with the rest of the app.
     */
    public final MyReservationsFragment injectMyReservationsFragment2(final MyReservationsFragment myReservationsFragment) {
      MyReservationsFragment_MembersInjector.injectCarShareApi(myReservationsFragment, (CarShareApi) carShareApiImplProvider.get());
      MyReservationsFragment_MembersInjector.injectAppSession(myReservationsFragment, (AppSession) appSessionImpProvider.get());
      MyReservationsFragment_MembersInjector.injectNavigationMediator(myReservationsFragment, (NavigationMediator) navigationMediatorProvider.get());
      MyReservationsFragment_MembersInjector.injectRenewalManager(myReservationsFragment, (RenewalManager) renewalManagerProvider.get());
      MyReservationsFragment_MembersInjector.injectEhAnalytics(myReservationsFragment, (EHAnalytics) eHAnalyticsImplProvider.get());
      MyReservationsFragment_MembersInjector.injectReservationManager(myReservationsFragment, (ReservationManager) reservationManagerImplProvider.get());
      MyReservationsFragment_MembersInjector.injectApplicationDataStore(myReservationsFragment, (ApplicationDataStore) applicationDataStoreImplProvider.get());
      MyReservationsFragment_MembersInjector.injectAccountManager(myReservationsFragment, (AccountManager) accountManagerImplProvider.get());
      MyReservationsFragment_MembersInjector.injectProgramManager(myReservationsFragment, (ProgramManager) programManagerProvider.get());
      MyReservationsFragment_MembersInjector.injectCsmaBiometricMonitor(myReservationsFragment, (CsmaBiometricMonitor) biometricValidatorProvider.get());
      MyReservationsFragment_MembersInjector.injectAppRatingTracker(myReservationsFragment, (AppRatingTracker) appRatingTrackerProvider.get());
      MyReservationsFragment_MembersInjector.injectFeatureManager(myReservationsFragment, (FeatureManager) featureManagerProvider.get());
      MyReservationsFragment_MembersInjector.injectWidgetManager(myReservationsFragment, (WidgetManager) widgetManagerProvider.get());
      MyReservationsFragment_MembersInjector.injectDriverMessageManager(myReservationsFragment, (DriverMessageManager) driverMessageManagerProvider.get());
      MyReservationsFragment_MembersInjector.injectCarShareApm(myReservationsFragment, this.createCarShareApm());
      MyReservationsFragment_MembersInjector.injectFormatUtils(myReservationsFragment, (FormatUtils) formatUtilsProvider.get());
      MyReservationsFragment_MembersInjector.injectDateTimeLocalizer(myReservationsFragment, (DateTimeLocalizer) dateTimeLocalizerProvider.get());
      MyReservationsFragment_MembersInjector.injectCurrencyFormatter(myReservationsFragment, (CurrencyFormatter) currencyFormatterImplProvider.get());
      MyReservationsFragment_MembersInjector.injectAemContentManager(myReservationsFragment, (AemContentManager) aemContentManagerProvider.get());
      MyReservationsFragment_MembersInjector.injectAccountDataStore(myReservationsFragment, (AccountDataStore) accountDataStoreProvider.get());
      MyReservationsFragment_MembersInjector.injectDeferredRetryApiCall(myReservationsFragment, (DeferredRetryApiCall) deferredRetryApiCallProvider.get());
      MyReservationsFragment_MembersInjector.injectSoftStatusTimer(myReservationsFragment, (SoftStatusTimer) softStatusTimerProvider.get());
      MyReservationsFragment_MembersInjector.injectVehicleStackFiltersStoreUtil(myReservationsFragment, (VehicleStackFiltersStoreUtil) vehicleStackFiltersStoreUtilProvider.get());
      MyReservationsFragment_MembersInjector.injectQualtricsManager(myReservationsFragment, (QualtricsManager) qualtricsManagerProvider.get());
      return myReservationsFragment;
    }

    /**
     * Forwards to injectCellularEndTripChecksLoadingScreenActivity.
     */
    @Override
    public CellularEndTripChecksLoadingScreenActivity inject(final CellularEndTripChecksLoadingScreenActivity cellularEndTripChecksLoadingScreenActivity) {
      return this.injectCellularEndTripChecksLoadingScreenActivity(cellularEndTripChecksLoadingScreenActivity);
    }

    /**
     * Forwards to injectJailedUserActivity.
     */
    @Override
    public JailedUserActivity inject(final JailedUserActivity jailedUserActivity) {
      return this.injectJailedUserActivity(jailedUserActivity);
    }

    /**
     * Forwards to injectCustomerSupportFragment2.
     */
    @Override
    public CustomerSupportFragment inject(CustomerSupportFragment customerSupportFragment) {
      return injectCustomerSupportFragment2(customerSupportFragment);
    }

    /**
     * Sets nine scoped members, including the URL store util.
     */
    public final CustomerSupportFragment injectCustomerSupportFragment2(final CustomerSupportFragment customerSupportFragment) {
      CustomerSupportFragment_MembersInjector.injectCarShareApi(customerSupportFragment, (CarShareApi) carShareApiImplProvider.get());
      CustomerSupportFragment_MembersInjector.injectRenewalManager(customerSupportFragment, (RenewalManager) renewalManagerProvider.get());
      CustomerSupportFragment_MembersInjector.injectEhAnalytics(customerSupportFragment, (EHAnalytics) eHAnalyticsImplProvider.get());
      CustomerSupportFragment_MembersInjector.injectProgramManager(customerSupportFragment, (ProgramManager) programManagerProvider.get());
      CustomerSupportFragment_MembersInjector.injectAccountManager(customerSupportFragment, (AccountManager) accountManagerImplProvider.get());
      CustomerSupportFragment_MembersInjector.injectFormatUtils(customerSupportFragment, (FormatUtils) formatUtilsProvider.get());
      CustomerSupportFragment_MembersInjector.injectCountryContentStoreUtil(customerSupportFragment, (CountryContentStoreUtil) countryContentStoreUtilImplProvider.get());
      CustomerSupportFragment_MembersInjector.injectUrlStoreUtil(customerSupportFragment, (UrlStoreUtil) urlStoreUtilImplProvider.get());
      CustomerSupportFragment_MembersInjector.injectAccountDataStore(customerSupportFragment, (AccountDataStore) accountDataStoreProvider.get());
      return customerSupportFragment;
    }

    /**
     * Sets eleven members. The LocationProviderFactory and CarShareApm are new and the rest are
     * scoped; DeepLinkData is the same object the splash and review activities receive.
     */
    public final NewReservationImpl injectNewReservationImpl2(final NewReservationImpl newReservationImpl) {
      NewReservationImpl_MembersInjector.injectAccountManager(newReservationImpl, (AccountManager) accountManagerImplProvider.get());
      NewReservationImpl_MembersInjector.injectEhAnalytics(newReservationImpl, (EHAnalytics) eHAnalyticsImplProvider.get());
      NewReservationImpl_MembersInjector.injectReservationManager(newReservationImpl, (ReservationManager) reservationManagerImplProvider.get());
      NewReservationImpl_MembersInjector.injectLocationProviderFactory(newReservationImpl, this.createLocationProviderFactory());
      NewReservationImpl_MembersInjector.injectFormatUtils(newReservationImpl, (FormatUtils) formatUtilsProvider.get());
      NewReservationImpl_MembersInjector.injectDateTimeLocalizer(newReservationImpl, (DateTimeLocalizer) dateTimeLocalizerProvider.get());
      NewReservationImpl_MembersInjector.injectAemContentManager(newReservationImpl, (AemContentManager) aemContentManagerProvider.get());
      NewReservationImpl_MembersInjector.injectAccountDataStore(newReservationImpl, (AccountDataStore) accountDataStoreProvider.get());
      NewReservationImpl_MembersInjector.injectUrlStoreUtil(newReservationImpl, (UrlStoreUtil) urlStoreUtilImplProvider.get());
      NewReservationImpl_MembersInjector.injectCarShareApm(newReservationImpl, this.createCarShareApm());
      NewReservationImpl_MembersInjector.injectDeepLinkData(newReservationImpl, (DeepLinkData) deepLinkDataProvider.get());

      return newReservationImpl;
    }

    /**
     * Forwards to injectLocationTaskFragment.
     */
    @Override
    public LocationTaskFragment inject(final LocationTaskFragment locationTaskFragment) {
      return this.injectLocationTaskFragment(locationTaskFragment);
    }

    /**
     * Forwards to injectReservationReviewMapFragment.
     */
    @Override
    public ReservationReviewMapFragment inject(final ReservationReviewMapFragment reservationReviewMapFragment) {
      return this.injectReservationReviewMapFragment(reservationReviewMapFragment);
    }

    /**
     * Runs the base-activity block, then sets the scoped photo manager, which the photo verify
     * fragment also receives.
     */
    public final DLPhotoCaptureActivity injectDLPhotoCaptureActivity(final DLPhotoCaptureActivity dlPhotoCaptureActivity) {
      BaseActivity_MembersInjector.injectEhAnalytics(dlPhotoCaptureActivity, (EHAnalytics) eHAnalyticsImplProvider.get());
      BaseActivity_MembersInjector.injectRenewalManager(dlPhotoCaptureActivity, (RenewalManager) renewalManagerProvider.get());
      BaseActivity_MembersInjector.injectNavigationMediator(dlPhotoCaptureActivity, (NavigationMediator) navigationMediatorProvider.get());
      BaseActivity_MembersInjector.injectAppSession(dlPhotoCaptureActivity, (AppSession) appSessionImpProvider.get());
      BaseActivity_MembersInjector.injectAccountManager(dlPhotoCaptureActivity, (AccountManager) accountManagerImplProvider.get());
      BaseActivity_MembersInjector.injectNetworkErrorHandler(dlPhotoCaptureActivity, (NetworkErrorHandlerImpl) networkErrorHandlerImplProvider.get());
      BaseActivity_MembersInjector.injectCsmaBiometricMonitor(dlPhotoCaptureActivity, (CsmaBiometricMonitor) biometricValidatorProvider.get());
      BaseActivity_MembersInjector.injectBiometricHelper(dlPhotoCaptureActivity, (BiometricHelper) biometricHelperProvider.get());
      BaseActivity_MembersInjector.injectCountryContentStoreUtil(dlPhotoCaptureActivity, (CountryContentStoreUtil) countryContentStoreUtilImplProvider.get());
      BaseActivity_MembersInjector.injectLanguageManager(dlPhotoCaptureActivity, (LanguageManager) bindLanguageManagerProvider.get());
      BaseActivity_MembersInjector.injectCarShareApplication(dlPhotoCaptureActivity, CarShareApplicationModule_ProvideCarShareApplicationFactory.proxyProvideCarShareApplication(this.carShareApplicationModule));
      BaseActivity_MembersInjector.injectLanvoTroWrapper(dlPhotoCaptureActivity, (LanvoTroWrapper) lanvoTroWrapperImplProvider.get());
      BaseActivity_MembersInjector.injectAppActivityData(dlPhotoCaptureActivity, (AppActivityData) appActivityDataImplProvider.get());
      DLPhotoCaptureActivity_MembersInjector.injectPhotoManager(dlPhotoCaptureActivity, (PhotoManager) photoManagerProvider.get());
      return dlPhotoCaptureActivity;
    }

    /**
     * Runs the base-activity block, then sets seven scoped subclass members. The account manager,
     * analytics and mediator are the same objects the base block already set.
     */
    public final OnboardingPromptJustificationActivity injectOnboardingPromptJustificationActivity2(final OnboardingPromptJustificationActivity onboardingPromptJustificationActivity) {
      BaseActivity_MembersInjector.injectEhAnalytics(onboardingPromptJustificationActivity, (EHAnalytics) eHAnalyticsImplProvider.get());
      BaseActivity_MembersInjector.injectRenewalManager(onboardingPromptJustificationActivity, (RenewalManager) renewalManagerProvider.get());
      BaseActivity_MembersInjector.injectNavigationMediator(onboardingPromptJustificationActivity, (NavigationMediator) navigationMediatorProvider.get());
      BaseActivity_MembersInjector.injectAppSession(onboardingPromptJustificationActivity, (AppSession) appSessionImpProvider.get());
      BaseActivity_MembersInjector.injectAccountManager(onboardingPromptJustificationActivity, (AccountManager) accountManagerImplProvider.get());
      BaseActivity_MembersInjector.injectNetworkErrorHandler(onboardingPromptJustificationActivity, (NetworkErrorHandlerImpl) networkErrorHandlerImplProvider.get());
      BaseActivity_MembersInjector.injectCsmaBiometricMonitor(onboardingPromptJustificationActivity, (CsmaBiometricMonitor) biometricValidatorProvider.get());
      BaseActivity_MembersInjector.injectBiometricHelper(onboardingPromptJustificationActivity, (BiometricHelper) biometricHelperProvider.get());
      BaseActivity_MembersInjector.injectCountryContentStoreUtil(onboardingPromptJustificationActivity, (CountryContentStoreUtil) countryContentStoreUtilImplProvider.get());
      BaseActivity_MembersInjector.injectLanguageManager(onboardingPromptJustificationActivity, (LanguageManager) bindLanguageManagerProvider.get());
      BaseActivity_MembersInjector.injectCarShareApplication(onboardingPromptJustificationActivity, CarShareApplicationModule_ProvideCarShareApplicationFactory.proxyProvideCarShareApplication(this.carShareApplicationModule));
      BaseActivity_MembersInjector.injectLanvoTroWrapper(onboardingPromptJustificationActivity, (LanvoTroWrapper) lanvoTroWrapperImplProvider.get());
      BaseActivity_MembersInjector.injectAppActivityData(onboardingPromptJustificationActivity, (AppActivityData) appActivityDataImplProvider.get());
      OnboardingPromptJustificationActivity_MembersInjector.injectAemContentManager(onboardingPromptJustificationActivity, (AemContentManager) aemContentManagerProvider.get());
      OnboardingPromptJustificationActivity_MembersInjector.injectTermsOfUseUtil(onboardingPromptJustificationActivity, (TermsOfUseUtil) termsOfUseUtilProvider.get());
      OnboardingPromptJustificationActivity_MembersInjector.injectProgramManager(onboardingPromptJustificationActivity, (ProgramManager) programManagerProvider.get());
      OnboardingPromptJustificationActivity_MembersInjector.injectUrlStoreUtil(onboardingPromptJustificationActivity, (UrlStoreUtil) urlStoreUtilImplProvider.get());
      OnboardingPromptJustificationActivity_MembersInjector.injectAccountManager(onboardingPromptJustificationActivity, (AccountManager) accountManagerImplProvider.get());
      OnboardingPromptJustificationActivity_MembersInjector.injectEhAnalytics(onboardingPromptJustificationActivity, (EHAnalytics) eHAnalyticsImplProvider.get());
      OnboardingPromptJustificationActivity_MembersInjector.injectNavigationMediator(onboardingPromptJustificationActivity, (NavigationMediator) navigationMediatorProvider.get());
      return onboardingPromptJustificationActivity;
    }

    /**
     * Forwards to injectConnectingToVehicleActivity.
     */
    @Override
    public ConnectingToVehicleActivity inject(ConnectingToVehicleActivity activity) {
      return injectConnectingToVehicleActivity(activity);
    }

    /**
     * Forwards to injectInitialLocationRationaleFragment.
     */
    @Override
    public InitialLocationRationaleFragment inject(InitialLocationRationaleFragment fragment) {
      return injectInitialLocationRationaleFragment(fragment);
    }

    /**
     * Forwards to injectPasswordChangeActivityMembers.
     */
    @Override
    public PasswordChangeActivity inject(PasswordChangeActivity activity) {
      return injectPasswordChangeActivityMembers(activity);
    }

    /**
     * Forwards to injectFaqFragment.
     */
    @Override
    public FaqFragment inject(FaqFragment fragment) {
      return injectFaqFragment(fragment);
    }

    /**
     * Forwards to injectDLPhotoCaptureActivity.
     */
    @Override
    public DLPhotoCaptureActivity inject(DLPhotoCaptureActivity activity) {
      return injectDLPhotoCaptureActivity(activity);
    }

    /**
     * Forwards to injectCustomDatePickerDialog.
     */
    @Override
    public CustomDatePickerDialog inject(CustomDatePickerDialog dialog) {
      return injectCustomDatePickerDialog(dialog);
    }

    /**
     * Forwards to injectGeocodeSearchDetailsTaskFragment.
     */
    @Override
    public GeocodeSearchDetailsTaskFragment inject(GeocodeSearchDetailsTaskFragment fragment) {
      return injectGeocodeSearchDetailsTaskFragment(fragment);
    }

    /**
     * Forwards to injectForgotPasswordFragment.
     */
    @Override
    public ForgotPasswordFragment inject(ForgotPasswordFragment fragment) {
      return injectForgotPasswordFragment(fragment);
    }

    /**
     * Forwards to injectLoginFragment.
     */
    @Override
    public LoginFragment inject(LoginFragment fragment) {
      return injectLoginFragment(fragment);
    }

    /**
     * Forwards to injectGeocoderAutocompleteTaskFragment.
     */
    @Override
    public GeocoderAutocompleteTaskFragment inject(GeocoderAutocompleteTaskFragment fragment) {
      return injectGeocoderAutocompleteTaskFragment(fragment);
    }

    /**
     * Forwards to injectDLStaticStatusActivity.
     */
    @Override
    public DLStaticStatusActivity inject(DLStaticStatusActivity activity) {
      return injectDLStaticStatusActivity(activity);
    }

    /**
     * Forwards to injectVehicleStackAvailabilityDetailsActivity.
     */
    @Override
    public VehicleStackAvailabilityDetailsActivity inject(
        VehicleStackAvailabilityDetailsActivity activity) {
      return injectVehicleStackAvailabilityDetailsActivity(activity);
    }

    /**
     * Sets seven scoped members. The photo manager is the same instance the photo capture activity
     * receives.
     */
    public final DLPhotoVerifyFragment injectDLPhotoVerifyFragmentMembers(DLPhotoVerifyFragment instance) {
      DLPhotoVerifyFragment_MembersInjector.injectCarShareApi(instance, (CarShareApi) carShareApiImplProvider.get());
      DLPhotoVerifyFragment_MembersInjector.injectRenewalManager(instance, (RenewalManager) renewalManagerProvider.get());
      DLPhotoVerifyFragment_MembersInjector.injectEhAnalytics(instance, (EHAnalytics) eHAnalyticsImplProvider.get());
      DLPhotoVerifyFragment_MembersInjector.injectPhotoManager(instance, (PhotoManager) photoManagerProvider.get());
      DLPhotoVerifyFragment_MembersInjector.injectProgramManager(instance, (ProgramManager) programManagerProvider.get());
      DLPhotoVerifyFragment_MembersInjector.injectFormatUtils(instance, (FormatUtils) formatUtilsProvider.get());
      DLPhotoVerifyFragment_MembersInjector.injectCountryContentStoreUtil(instance, (CountryContentStoreUtil) countryContentStoreUtilImplProvider.get());
      return instance;
    }

    /**
     * Forwards to injectPrivacyPolicyFragmentMembers.
     */
    @Override
    public PrivacyPolicyFragment inject(PrivacyPolicyFragment privacyPolicyFragment) {
      return injectPrivacyPolicyFragmentMembers(privacyPolicyFragment);
    }

    /**
     * Sets four scoped members: the API, mediator, program manager and analytics.
     */
    public final PrivacyPolicyFragment injectPrivacyPolicyFragmentMembers(
        PrivacyPolicyFragment instance) {
      PrivacyPolicyFragment_MembersInjector.injectCarShareApi(instance, (CarShareApi) carShareApiImplProvider.get());
      PrivacyPolicyFragment_MembersInjector.injectNavigationMediator(instance, (NavigationMediator) navigationMediatorProvider.get());
      PrivacyPolicyFragment_MembersInjector.injectProgramManager(instance, (ProgramManager) programManagerProvider.get());
      PrivacyPolicyFragment_MembersInjector.injectEhAnalytics(instance, (EHAnalytics) eHAnalyticsImplProvider.get());
      return instance;
    }

    /**
     * Sets the scoped analytics and country store util.
     */
    public final DLRenewalConfirmationFragment injectDLRenewalConfirmationFragmentMembers(
        DLRenewalConfirmationFragment instance) {
      DLRenewalConfirmationFragment_MembersInjector.injectEhAnalytics(instance, (EHAnalytics) eHAnalyticsImplProvider.get());
      DLRenewalConfirmationFragment_MembersInjector.injectCountryContentStoreUtil(instance, (CountryContentStoreUtil) countryContentStoreUtilImplProvider.get());
      return instance;
    }

    /**
     * Sets the scoped account manager and analytics.
     */
    public final DLRenewalVerifyInBranchConfirmationFragment injectDLRenewalVerifyInBranchConfirmationFragmentMembers(
        DLRenewalVerifyInBranchConfirmationFragment instance) {
      DLRenewalVerifyInBranchConfirmationFragment_MembersInjector.injectAccountManager(instance, (AccountManager) accountManagerImplProvider.get());
      DLRenewalVerifyInBranchConfirmationFragment_MembersInjector.injectEhAnalytics(instance, (EHAnalytics) eHAnalyticsImplProvider.get());
      return instance;
    }

    /**
     * Runs the base-activity block, then sets five subclass members. The mediator, analytics and
     * session repeat values from the same scoped providers the base block read.
     */
    public final DLRenewalConfirmationActivity injectDLRenewalConfirmationActivityMembers(
        DLRenewalConfirmationActivity instance) {
      BaseActivity_MembersInjector.injectEhAnalytics(instance, (EHAnalytics) eHAnalyticsImplProvider.get());
      BaseActivity_MembersInjector.injectRenewalManager(instance, (RenewalManager) renewalManagerProvider.get());
      BaseActivity_MembersInjector.injectNavigationMediator(instance, (NavigationMediator) navigationMediatorProvider.get());
      BaseActivity_MembersInjector.injectAppSession(instance, (AppSession) appSessionImpProvider.get());
      BaseActivity_MembersInjector.injectAccountManager(instance, (AccountManager) accountManagerImplProvider.get());
      BaseActivity_MembersInjector.injectNetworkErrorHandler(instance, (NetworkErrorHandlerImpl) networkErrorHandlerImplProvider.get());
      BaseActivity_MembersInjector.injectCsmaBiometricMonitor(instance, (CsmaBiometricMonitor) biometricValidatorProvider.get());
      BaseActivity_MembersInjector.injectBiometricHelper(instance, (BiometricHelper) biometricHelperProvider.get());
      BaseActivity_MembersInjector.injectCountryContentStoreUtil(instance, (CountryContentStoreUtil) countryContentStoreUtilImplProvider.get());
      BaseActivity_MembersInjector.injectLanguageManager(instance, (LanguageManager) bindLanguageManagerProvider.get());
      BaseActivity_MembersInjector.injectCarShareApplication(instance, CarShareApplicationModule_ProvideCarShareApplicationFactory.proxyProvideCarShareApplication(carShareApplicationModule));
      BaseActivity_MembersInjector.injectLanvoTroWrapper(instance, (LanvoTroWrapper) lanvoTroWrapperImplProvider.get());
      BaseActivity_MembersInjector.injectAppActivityData(instance, (AppActivityData) appActivityDataImplProvider.get());
      DLRenewalConfirmationActivity_MembersInjector.injectNavigationMediator(instance, (NavigationMediator) navigationMediatorProvider.get());
      DLRenewalConfirmationActivity_MembersInjector.injectEhAnalytics(instance, (EHAnalytics) eHAnalyticsImplProvider.get());
      DLRenewalConfirmationActivity_MembersInjector.injectAppSession(instance, (AppSession) appSessionImpProvider.get());
      DLRenewalConfirmationActivity_MembersInjector.injectProgramManager(instance, (ProgramManager) programManagerProvider.get());
      DLRenewalConfirmationActivity_MembersInjector.injectAccountDataStore(instance, (AccountDataStore) accountDataStoreProvider.get());
      return instance;
    }

    /**
     * Runs the base-activity block, then sets seven scoped subclass members.
     */
    public final PasswordChangeActivity injectPasswordChangeActivityMembers(
        PasswordChangeActivity instance) {
      BaseActivity_MembersInjector.injectEhAnalytics(instance, (EHAnalytics) eHAnalyticsImplProvider.get());
      BaseActivity_MembersInjector.injectRenewalManager(instance, (RenewalManager) renewalManagerProvider.get());
      BaseActivity_MembersInjector.injectNavigationMediator(instance, (NavigationMediator) navigationMediatorProvider.get());
      BaseActivity_MembersInjector.injectAppSession(instance, (AppSession) appSessionImpProvider.get());
      BaseActivity_MembersInjector.injectAccountManager(instance, (AccountManager) accountManagerImplProvider.get());
      BaseActivity_MembersInjector.injectNetworkErrorHandler(instance, (NetworkErrorHandlerImpl) networkErrorHandlerImplProvider.get());
      BaseActivity_MembersInjector.injectCsmaBiometricMonitor(instance, (CsmaBiometricMonitor) biometricValidatorProvider.get());
      BaseActivity_MembersInjector.injectBiometricHelper(instance, (BiometricHelper) biometricHelperProvider.get());
      BaseActivity_MembersInjector.injectCountryContentStoreUtil(instance, (CountryContentStoreUtil) countryContentStoreUtilImplProvider.get());
      BaseActivity_MembersInjector.injectLanguageManager(instance, (LanguageManager) bindLanguageManagerProvider.get());
      BaseActivity_MembersInjector.injectCarShareApplication(instance, CarShareApplicationModule_ProvideCarShareApplicationFactory.proxyProvideCarShareApplication(carShareApplicationModule));
      BaseActivity_MembersInjector.injectLanvoTroWrapper(instance, (LanvoTroWrapper) lanvoTroWrapperImplProvider.get());
      BaseActivity_MembersInjector.injectAppActivityData(instance, (AppActivityData) appActivityDataImplProvider.get());
      PasswordChangeActivity_MembersInjector.injectAccountManager(instance, (AccountManager) accountManagerImplProvider.get());
      PasswordChangeActivity_MembersInjector.injectNavigationMediator(instance, (NavigationMediator) navigationMediatorProvider.get());
      PasswordChangeActivity_MembersInjector.injectCarShareApi(instance, (CarShareApi) carShareApiImplProvider.get());
      PasswordChangeActivity_MembersInjector.injectAppSession(instance, (AppSession) appSessionImpProvider.get());
      PasswordChangeActivity_MembersInjector.injectAccountDataStore(instance, (AccountDataStore) accountDataStoreProvider.get());
      PasswordChangeActivity_MembersInjector.injectAemContentManager(instance, (AemContentManager) aemContentManagerProvider.get());
      PasswordChangeActivity_MembersInjector.injectProgramManager(instance, (ProgramManager) programManagerProvider.get());
      return instance;
    }

    /**
     * Runs the base-activity block, then sets the scoped program manager; the same shape as
     * injectJailedUserActivity.
     */
    public final DLRenewalActivity injectDLRenewalActivityMembers(DLRenewalActivity instance) {
      BaseActivity_MembersInjector.injectEhAnalytics(instance, (EHAnalytics) eHAnalyticsImplProvider.get());
      BaseActivity_MembersInjector.injectRenewalManager(instance, (RenewalManager) renewalManagerProvider.get());
      BaseActivity_MembersInjector.injectNavigationMediator(instance, (NavigationMediator) navigationMediatorProvider.get());
      BaseActivity_MembersInjector.injectAppSession(instance, (AppSession) appSessionImpProvider.get());
      BaseActivity_MembersInjector.injectAccountManager(instance, (AccountManager) accountManagerImplProvider.get());
      BaseActivity_MembersInjector.injectNetworkErrorHandler(instance, (NetworkErrorHandlerImpl) networkErrorHandlerImplProvider.get());
      BaseActivity_MembersInjector.injectCsmaBiometricMonitor(instance, (CsmaBiometricMonitor) biometricValidatorProvider.get());
      BaseActivity_MembersInjector.injectBiometricHelper(instance, (BiometricHelper) biometricHelperProvider.get());
      BaseActivity_MembersInjector.injectCountryContentStoreUtil(instance, (CountryContentStoreUtil) countryContentStoreUtilImplProvider.get());
      BaseActivity_MembersInjector.injectLanguageManager(instance, (LanguageManager) bindLanguageManagerProvider.get());
      BaseActivity_MembersInjector.injectCarShareApplication(instance, CarShareApplicationModule_ProvideCarShareApplicationFactory.proxyProvideCarShareApplication(carShareApplicationModule));
      BaseActivity_MembersInjector.injectLanvoTroWrapper(instance, (LanvoTroWrapper) lanvoTroWrapperImplProvider.get());
      BaseActivity_MembersInjector.injectAppActivityData(instance, (AppActivityData) appActivityDataImplProvider.get());
      DLRenewalActivity_MembersInjector.injectProgramManager(instance, (ProgramManager) programManagerProvider.get());
      return instance;
    }

    /**
     * Forwards to injectReceiptDisplayActivityMembers.
     */
    @Override
    public ReceiptDisplayActivity inject(ReceiptDisplayActivity receiptDisplayActivity) {
      return injectReceiptDisplayActivityMembers(receiptDisplayActivity);
    }

    /**
     * Runs the base-activity block, then sets five scoped subclass members.
     */
    public final ReceiptDisplayActivity injectReceiptDisplayActivityMembers(
        ReceiptDisplayActivity instance) {
      BaseActivity_MembersInjector.injectEhAnalytics(instance, (EHAnalytics) eHAnalyticsImplProvider.get());
      BaseActivity_MembersInjector.injectRenewalManager(instance, (RenewalManager) renewalManagerProvider.get());
      BaseActivity_MembersInjector.injectNavigationMediator(instance, (NavigationMediator) navigationMediatorProvider.get());
      BaseActivity_MembersInjector.injectAppSession(instance, (AppSession) appSessionImpProvider.get());
      BaseActivity_MembersInjector.injectAccountManager(instance, (AccountManager) accountManagerImplProvider.get());
      BaseActivity_MembersInjector.injectNetworkErrorHandler(instance, (NetworkErrorHandlerImpl) networkErrorHandlerImplProvider.get());
      BaseActivity_MembersInjector.injectCsmaBiometricMonitor(instance, (CsmaBiometricMonitor) biometricValidatorProvider.get());
      BaseActivity_MembersInjector.injectBiometricHelper(instance, (BiometricHelper) biometricHelperProvider.get());
      BaseActivity_MembersInjector.injectCountryContentStoreUtil(instance, (CountryContentStoreUtil) countryContentStoreUtilImplProvider.get());
      BaseActivity_MembersInjector.injectLanguageManager(instance, (LanguageManager) bindLanguageManagerProvider.get());
      BaseActivity_MembersInjector.injectCarShareApplication(instance, CarShareApplicationModule_ProvideCarShareApplicationFactory.proxyProvideCarShareApplication(carShareApplicationModule));
      BaseActivity_MembersInjector.injectLanvoTroWrapper(instance, (LanvoTroWrapper) lanvoTroWrapperImplProvider.get());
      BaseActivity_MembersInjector.injectAppActivityData(instance, (AppActivityData) appActivityDataImplProvider.get());
      ReceiptDisplayActivity_MembersInjector.injectCarShareApi(instance, (CarShareApi) carShareApiImplProvider.get());
      ReceiptDisplayActivity_MembersInjector.injectEhAnalytics(instance, (EHAnalytics) eHAnalyticsImplProvider.get());
      ReceiptDisplayActivity_MembersInjector.injectDateTimeLocalizer(instance, (DateTimeLocalizer) dateTimeLocalizerProvider.get());
      ReceiptDisplayActivity_MembersInjector.injectFormatUtils(instance, (FormatUtils) formatUtilsProvider.get());
      ReceiptDisplayActivity_MembersInjector.injectAccountManager(instance, (AccountManager) accountManagerImplProvider.get());
      return instance;
    }

    /**
     * Runs the base-activity block, then sets twelve subclass members. The CarShareApm is new; the
     * driver container and feature manager are shared scoped objects.
     */
    public final PostTripRemindersActivity injectPostTripRemindersActivityMembers(
        PostTripRemindersActivity instance) {
      BaseActivity_MembersInjector.injectEhAnalytics(instance, (EHAnalytics) eHAnalyticsImplProvider.get());
      BaseActivity_MembersInjector.injectRenewalManager(instance, (RenewalManager) renewalManagerProvider.get());
      BaseActivity_MembersInjector.injectNavigationMediator(instance, (NavigationMediator) navigationMediatorProvider.get());
      BaseActivity_MembersInjector.injectAppSession(instance, (AppSession) appSessionImpProvider.get());
      BaseActivity_MembersInjector.injectAccountManager(instance, (AccountManager) accountManagerImplProvider.get());
      BaseActivity_MembersInjector.injectNetworkErrorHandler(instance, (NetworkErrorHandlerImpl) networkErrorHandlerImplProvider.get());
      BaseActivity_MembersInjector.injectCsmaBiometricMonitor(instance, (CsmaBiometricMonitor) biometricValidatorProvider.get());
      BaseActivity_MembersInjector.injectBiometricHelper(instance, (BiometricHelper) biometricHelperProvider.get());
      BaseActivity_MembersInjector.injectCountryContentStoreUtil(instance, (CountryContentStoreUtil) countryContentStoreUtilImplProvider.get());
      BaseActivity_MembersInjector.injectLanguageManager(instance, (LanguageManager) bindLanguageManagerProvider.get());
      BaseActivity_MembersInjector.injectCarShareApplication(instance, CarShareApplicationModule_ProvideCarShareApplicationFactory.proxyProvideCarShareApplication(carShareApplicationModule));
      BaseActivity_MembersInjector.injectLanvoTroWrapper(instance, (LanvoTroWrapper) lanvoTroWrapperImplProvider.get());
      BaseActivity_MembersInjector.injectAppActivityData(instance, (AppActivityData) appActivityDataImplProvider.get());
      PostTripRemindersActivity_MembersInjector.injectAemContentManager(instance, (AemContentManager) aemContentManagerProvider.get());
      PostTripRemindersActivity_MembersInjector.injectEhAnalytics(instance, (EHAnalytics) eHAnalyticsImplProvider.get());
      PostTripRemindersActivity_MembersInjector.injectFormatUtils(instance, (FormatUtils) formatUtilsProvider.get());
      PostTripRemindersActivity_MembersInjector.injectProgramManager(instance, (ProgramManager) programManagerProvider.get());
      PostTripRemindersActivity_MembersInjector.injectReservationManager(instance, (ReservationManager) reservationManagerImplProvider.get());
      PostTripRemindersActivity_MembersInjector.injectCloudboxxDriverContainer(instance, (CloudboxxDriverContainer) cloudboxxDriverContainerProvider.get());
      PostTripRemindersActivity_MembersInjector.injectCarShareApi(instance, (CarShareApi) carShareApiImplProvider.get());
      PostTripRemindersActivity_MembersInjector.injectCarShareApm(instance, createCarShareApm());
      PostTripRemindersActivity_MembersInjector.injectApplicationDataStore(instance, (ApplicationDataStore) applicationDataStoreImplProvider.get());
      PostTripRemindersActivity_MembersInjector.injectAccountManager(instance, (AccountManager) accountManagerImplProvider.get());
      PostTripRemindersActivity_MembersInjector.injectFeatureManager(instance, (FeatureManager) featureManagerProvider.get());
      PostTripRemindersActivity_MembersInjector.injectDeferredRetryApiCall(instance, (DeferredRetryApiCall) deferredRetryApiCallProvider.get());
      return instance;
    }

    /**
     * Forwards to injectPermissionJustificationActivityMembers.
     */
    @Override
    public PermissionJustificationActivity inject(PermissionJustificationActivity permissionJustificationActivity) {
      return injectPermissionJustificationActivityMembers(permissionJustificationActivity);
    }

    /**
     * Runs the base-activity block, then sets four scoped subclass members.
     */
    public final PermissionJustificationActivity injectPermissionJustificationActivityMembers(
        PermissionJustificationActivity instance) {
      BaseActivity_MembersInjector.injectEhAnalytics(instance, (EHAnalytics) eHAnalyticsImplProvider.get());
      BaseActivity_MembersInjector.injectRenewalManager(instance, (RenewalManager) renewalManagerProvider.get());
      BaseActivity_MembersInjector.injectNavigationMediator(instance, (NavigationMediator) navigationMediatorProvider.get());
      BaseActivity_MembersInjector.injectAppSession(instance, (AppSession) appSessionImpProvider.get());
      BaseActivity_MembersInjector.injectAccountManager(instance, (AccountManager) accountManagerImplProvider.get());
      BaseActivity_MembersInjector.injectNetworkErrorHandler(instance, (NetworkErrorHandlerImpl) networkErrorHandlerImplProvider.get());
      BaseActivity_MembersInjector.injectCsmaBiometricMonitor(instance, (CsmaBiometricMonitor) biometricValidatorProvider.get());
      BaseActivity_MembersInjector.injectBiometricHelper(instance, (BiometricHelper) biometricHelperProvider.get());
      BaseActivity_MembersInjector.injectCountryContentStoreUtil(instance, (CountryContentStoreUtil) countryContentStoreUtilImplProvider.get());
      BaseActivity_MembersInjector.injectLanguageManager(instance, (LanguageManager) bindLanguageManagerProvider.get());
      BaseActivity_MembersInjector.injectCarShareApplication(instance, CarShareApplicationModule_ProvideCarShareApplicationFactory.proxyProvideCarShareApplication(carShareApplicationModule));
      BaseActivity_MembersInjector.injectLanvoTroWrapper(instance, (LanvoTroWrapper) lanvoTroWrapperImplProvider.get());
      BaseActivity_MembersInjector.injectAppActivityData(instance, (AppActivityData) appActivityDataImplProvider.get());
      PermissionJustificationActivity_MembersInjector.injectAemContentManager(instance, (AemContentManager) aemContentManagerProvider.get());
      PermissionJustificationActivity_MembersInjector.injectEHAnalytics(instance, (EHAnalytics) eHAnalyticsImplProvider.get());
      PermissionJustificationActivity_MembersInjector.injectProgramManager(instance, (ProgramManager) programManagerProvider.get());
      PermissionJustificationActivity_MembersInjector.injectAccountManager(instance, (AccountManager) accountManagerImplProvider.get());
      return instance;
    }

    /**
     * Forwards to injectDLRenewalFragmentMembers.
     */
    @Override
    public DLRenewalFragment inject(DLRenewalFragment dLRenewalFragment) {
      return injectDLRenewalFragmentMembers(dLRenewalFragment);
    }

    /**
     * Sets six members. The CarShareApm is new and the other five are scoped.
     */
    public final DLRenewalFragment injectDLRenewalFragmentMembers(DLRenewalFragment instance) {
      DLRenewalFragment_MembersInjector.injectCarShareApi(instance, (CarShareApi) carShareApiImplProvider.get());
      DLRenewalFragment_MembersInjector.injectEhAnalytics(instance, (EHAnalytics) eHAnalyticsImplProvider.get());
      DLRenewalFragment_MembersInjector.injectAccountManager(instance, (AccountManager) accountManagerImplProvider.get());
      DLRenewalFragment_MembersInjector.injectFormatUtils(instance, (FormatUtils) formatUtilsProvider.get());
      DLRenewalFragment_MembersInjector.injectDateTimeLocalizer(instance, (DateTimeLocalizer) dateTimeLocalizerProvider.get());
      DLRenewalFragment_MembersInjector.injectCarShareApm(instance, createCarShareApm());
      return instance;
    }

    /**
     * Forwards to injectRentalDetailsDialogMembers.
     */
    @Override
    public RentalDetailsDialog inject(RentalDetailsDialog rentalDetailsDialog) {
      return injectRentalDetailsDialogMembers(rentalDetailsDialog);
    }

    /**
     * Sets only the scoped formatter.
     */
    public final RentalDetailsDialog injectRentalDetailsDialogMembers(RentalDetailsDialog instance) {
      RentalDetailsDialog_MembersInjector.injectFormatUtils(instance, (FormatUtils) formatUtilsProvider.get());
      return instance;
    }

    /**
     * Sets only the scoped formatter, as injectRentalDetailsDialogMembers and
     * injectTargetSpanHandler also do.
     */
    public final DialogViewModelExtend injectDialogViewModelExtend(DialogViewModelExtend instance) {
      DialogViewModelExtend_MembersInjector.injectFormatUtils(instance, (FormatUtils) formatUtilsProvider.get());
      return instance;
    }

    /**
     * Sets only the scoped date-time localizer. The void override above discards this return
     * value.
     */
    public final TimePickerDialogViewModel injectTimePickerDialogViewModel2(TimePickerDialogViewModel instance) {
      TimePickerDialogViewModel_MembersInjector.injectDateTimeLocalizer(instance, (DateTimeLocalizer) dateTimeLocalizerProvider.get());
      return instance;
    }

    /**
     * Sets only the scoped date-time localizer.
     */
    public final DateTimeDialog injectDateTimeDialog2(DateTimeDialog instance) {
      DateTimeDialog_MembersInjector.injectDateTimeLocalizer(instance, (DateTimeLocalizer) dateTimeLocalizerProvider.get());
      return instance;
    }

    /**
     * Sets the scoped date-time localizer through this card's injectLocalizer setter.
     */
    public final DateTimeCard injectDateTimeCard(DateTimeCard instance) {
      DateTimeCard_MembersInjector.injectLocalizer(instance, (DateTimeLocalizer) dateTimeLocalizerProvider.get());
      return instance;
    }

    /**
     * Reads carShareApmProvider instead of calling createCarShareApm. That provider is unscoped,
     * so the drawer still receives a new CarShareApm over the shared breadcrumb cache.
     */
    public final ContentClosableVerticalSlidingDrawer injectContentClosableVerticalSlidingDrawer(
        ContentClosableVerticalSlidingDrawer instance) {
      ContentClosableVerticalSlidingDrawer_MembersInjector.injectCarShareApm(instance, (CarShareApm) carShareApmProvider.get());
      return instance;
    }

    /**
     * Runs the base-activity block, then sets the scoped terms-of-use util.
     */
    public final DataCollectionActivity injectDataCollectionActivity(DataCollectionActivity instance) {
      BaseActivity_MembersInjector.injectEhAnalytics(instance, (EHAnalytics) eHAnalyticsImplProvider.get());
      BaseActivity_MembersInjector.injectRenewalManager(instance, (RenewalManager) renewalManagerProvider.get());
      BaseActivity_MembersInjector.injectNavigationMediator(instance, (NavigationMediator) navigationMediatorProvider.get());
      BaseActivity_MembersInjector.injectAppSession(instance, (AppSession) appSessionImpProvider.get());
      BaseActivity_MembersInjector.injectAccountManager(instance, (AccountManager) accountManagerImplProvider.get());
      BaseActivity_MembersInjector.injectNetworkErrorHandler(instance, (NetworkErrorHandlerImpl) networkErrorHandlerImplProvider.get());
      BaseActivity_MembersInjector.injectCsmaBiometricMonitor(instance, (CsmaBiometricMonitor) biometricValidatorProvider.get());
      BaseActivity_MembersInjector.injectBiometricHelper(instance, (BiometricHelper) biometricHelperProvider.get());
      BaseActivity_MembersInjector.injectCountryContentStoreUtil(instance, (CountryContentStoreUtil) countryContentStoreUtilImplProvider.get());
      BaseActivity_MembersInjector.injectLanguageManager(instance, (LanguageManager) bindLanguageManagerProvider.get());
      BaseActivity_MembersInjector.injectCarShareApplication(instance, CarShareApplicationModule_ProvideCarShareApplicationFactory.proxyProvideCarShareApplication(carShareApplicationModule));
      BaseActivity_MembersInjector.injectLanvoTroWrapper(instance, (LanvoTroWrapper) lanvoTroWrapperImplProvider.get());
      BaseActivity_MembersInjector.injectAppActivityData(instance, (AppActivityData) appActivityDataImplProvider.get());
      DataCollectionActivity_MembersInjector.injectTermsOfUseUtil(instance, (TermsOfUseUtil) termsOfUseUtilProvider.get());
      return instance;
    }

    /**
     * Sets four scoped members: the mediator, analytics, API and program manager.
     */
    public final TermsOfUseFragment injectTermsOfUseFragment(TermsOfUseFragment instance) {
      TermsOfUseFragment_MembersInjector.injectNavigationMediator(instance, (NavigationMediator) navigationMediatorProvider.get());
      TermsOfUseFragment_MembersInjector.injectEhAnalytics(instance, (EHAnalytics) eHAnalyticsImplProvider.get());
      TermsOfUseFragment_MembersInjector.injectCarShareApi(instance, (CarShareApi) carShareApiImplProvider.get());
      TermsOfUseFragment_MembersInjector.injectProgramManager(instance, (ProgramManager) programManagerProvider.get());
      return instance;
    }

    /**
     * Runs the base-activity block, then sets five subclass members. The application is requested
     * from the module a second time.
     */
    public final UnableToConnectActivity injectUnableToConnectActivity(UnableToConnectActivity instance) {
      BaseActivity_MembersInjector.injectEhAnalytics(instance, (EHAnalytics) eHAnalyticsImplProvider.get());
      BaseActivity_MembersInjector.injectRenewalManager(instance, (RenewalManager) renewalManagerProvider.get());
      BaseActivity_MembersInjector.injectNavigationMediator(instance, (NavigationMediator) navigationMediatorProvider.get());
      BaseActivity_MembersInjector.injectAppSession(instance, (AppSession) appSessionImpProvider.get());
      BaseActivity_MembersInjector.injectAccountManager(instance, (AccountManager) accountManagerImplProvider.get());
      BaseActivity_MembersInjector.injectNetworkErrorHandler(instance, (NetworkErrorHandlerImpl) networkErrorHandlerImplProvider.get());
      BaseActivity_MembersInjector.injectCsmaBiometricMonitor(instance, (CsmaBiometricMonitor) biometricValidatorProvider.get());
      BaseActivity_MembersInjector.injectBiometricHelper(instance, (BiometricHelper) biometricHelperProvider.get());
      BaseActivity_MembersInjector.injectCountryContentStoreUtil(instance, (CountryContentStoreUtil) countryContentStoreUtilImplProvider.get());
      BaseActivity_MembersInjector.injectLanguageManager(instance, (LanguageManager) bindLanguageManagerProvider.get());
      BaseActivity_MembersInjector.injectCarShareApplication(instance, CarShareApplicationModule_ProvideCarShareApplicationFactory.proxyProvideCarShareApplication(carShareApplicationModule));
      BaseActivity_MembersInjector.injectLanvoTroWrapper(instance, (LanvoTroWrapper) lanvoTroWrapperImplProvider.get());
      BaseActivity_MembersInjector.injectAppActivityData(instance, (AppActivityData) appActivityDataImplProvider.get());
      UnableToConnectActivity_MembersInjector.injectAemContentManager(instance, (AemContentManager) aemContentManagerProvider.get());
      UnableToConnectActivity_MembersInjector.injectCarShareApplication(instance, CarShareApplicationModule_ProvideCarShareApplicationFactory.proxyProvideCarShareApplication(carShareApplicationModule));
      UnableToConnectActivity_MembersInjector.injectCloudboxxDriverContainer(instance, (CloudboxxDriverContainer) cloudboxxDriverContainerProvider.get());
      UnableToConnectActivity_MembersInjector.injectEhAnalytics(instance, (EHAnalytics) eHAnalyticsImplProvider.get());
      UnableToConnectActivity_MembersInjector.injectProgramManager(instance, (ProgramManager) programManagerProvider.get());
      return instance;
    }

    /**
     * Runs the base-activity block, then sets four subclass members.
     */
    public final TripDelayActivity injectTripDelayActivity(TripDelayActivity instance) {
      BaseActivity_MembersInjector.injectEhAnalytics(instance, (EHAnalytics) eHAnalyticsImplProvider.get());
      BaseActivity_MembersInjector.injectRenewalManager(instance, (RenewalManager) renewalManagerProvider.get());
      BaseActivity_MembersInjector.injectNavigationMediator(instance, (NavigationMediator) navigationMediatorProvider.get());
      BaseActivity_MembersInjector.injectAppSession(instance, (AppSession) appSessionImpProvider.get());
      BaseActivity_MembersInjector.injectAccountManager(instance, (AccountManager) accountManagerImplProvider.get());
      BaseActivity_MembersInjector.injectNetworkErrorHandler(instance, (NetworkErrorHandlerImpl) networkErrorHandlerImplProvider.get());
      BaseActivity_MembersInjector.injectCsmaBiometricMonitor(instance, (CsmaBiometricMonitor) biometricValidatorProvider.get());
      BaseActivity_MembersInjector.injectBiometricHelper(instance, (BiometricHelper) biometricHelperProvider.get());
      BaseActivity_MembersInjector.injectCountryContentStoreUtil(instance, (CountryContentStoreUtil) countryContentStoreUtilImplProvider.get());
      BaseActivity_MembersInjector.injectLanguageManager(instance, (LanguageManager) bindLanguageManagerProvider.get());
      BaseActivity_MembersInjector.injectCarShareApplication(instance, CarShareApplicationModule_ProvideCarShareApplicationFactory.proxyProvideCarShareApplication(carShareApplicationModule));
      BaseActivity_MembersInjector.injectLanvoTroWrapper(instance, (LanvoTroWrapper) lanvoTroWrapperImplProvider.get());
      BaseActivity_MembersInjector.injectAppActivityData(instance, (AppActivityData) appActivityDataImplProvider.get());
      TripDelayActivity_MembersInjector.injectReservationManager(instance, (ReservationManager) reservationManagerImplProvider.get());
      TripDelayActivity_MembersInjector.injectAemContentManager(instance, (AemContentManager) aemContentManagerProvider.get());
      TripDelayActivity_MembersInjector.injectCarShareApplication(instance, CarShareApplicationModule_ProvideCarShareApplicationFactory.proxyProvideCarShareApplication(carShareApplicationModule));
      TripDelayActivity_MembersInjector.injectEHAnalytics(instance, (EHAnalytics) eHAnalyticsImplProvider.get());
      return instance;
    }

    /**
     * Runs the base-activity block, then sets six subclass members, all scoped except the
     * application.
     */
    public final TripDelayConfirmationActivity injectTripDelayConfirmationActivity(TripDelayConfirmationActivity instance) {
      BaseActivity_MembersInjector.injectEhAnalytics(instance, (EHAnalytics) eHAnalyticsImplProvider.get());
      BaseActivity_MembersInjector.injectRenewalManager(instance, (RenewalManager) renewalManagerProvider.get());
      BaseActivity_MembersInjector.injectNavigationMediator(instance, (NavigationMediator) navigationMediatorProvider.get());
      BaseActivity_MembersInjector.injectAppSession(instance, (AppSession) appSessionImpProvider.get());
      BaseActivity_MembersInjector.injectAccountManager(instance, (AccountManager) accountManagerImplProvider.get());
      BaseActivity_MembersInjector.injectNetworkErrorHandler(instance, (NetworkErrorHandlerImpl) networkErrorHandlerImplProvider.get());
      BaseActivity_MembersInjector.injectCsmaBiometricMonitor(instance, (CsmaBiometricMonitor) biometricValidatorProvider.get());
      BaseActivity_MembersInjector.injectBiometricHelper(instance, (BiometricHelper) biometricHelperProvider.get());
      BaseActivity_MembersInjector.injectCountryContentStoreUtil(instance, (CountryContentStoreUtil) countryContentStoreUtilImplProvider.get());
      BaseActivity_MembersInjector.injectLanguageManager(instance, (LanguageManager) bindLanguageManagerProvider.get());
      BaseActivity_MembersInjector.injectCarShareApplication(instance, CarShareApplicationModule_ProvideCarShareApplicationFactory.proxyProvideCarShareApplication(carShareApplicationModule));
      BaseActivity_MembersInjector.injectLanvoTroWrapper(instance, (LanvoTroWrapper) lanvoTroWrapperImplProvider.get());
      BaseActivity_MembersInjector.injectAppActivityData(instance, (AppActivityData) appActivityDataImplProvider.get());
      TripDelayConfirmationActivity_MembersInjector.injectAemContentManager(instance, (AemContentManager) aemContentManagerProvider.get());
      TripDelayConfirmationActivity_MembersInjector.injectCarShareApplication(instance, CarShareApplicationModule_ProvideCarShareApplicationFactory.proxyProvideCarShareApplication(carShareApplicationModule));
      TripDelayConfirmationActivity_MembersInjector.injectReservationManager(instance, (ReservationManager) reservationManagerImplProvider.get());
      TripDelayConfirmationActivity_MembersInjector.injectEHAnalytics(instance, (EHAnalytics) eHAnalyticsImplProvider.get());
      TripDelayConfirmationActivity_MembersInjector.injectAccountDataStore(instance, (AccountDataStore) accountDataStoreProvider.get());
      TripDelayConfirmationActivity_MembersInjector.injectNavigationMediator(instance, (NavigationMediator) navigationMediatorProvider.get());
      return instance;
    }

    /**
     * Sets the scoped analytics and program manager.
     */
    public final FaqFragment injectFaqFragment(FaqFragment instance) {
      FaqFragment_MembersInjector.injectAnalytics(instance, (EHAnalytics) eHAnalyticsImplProvider.get());
      FaqFragment_MembersInjector.injectProgramManager(instance, (ProgramManager) programManagerProvider.get());
      return instance;
    }

    /**
     * Sets four scoped members: the formatter, program manager, analytics and country store util.
     */
    public final DLStaticStatusPendingReviewFragment injectDLStaticStatusPendingReviewFragment(DLStaticStatusPendingReviewFragment instance) {
      DLStaticStatusPendingReviewFragment_MembersInjector.injectFormatUtils(instance, (FormatUtils) formatUtilsProvider.get());
      DLStaticStatusPendingReviewFragment_MembersInjector.injectProgramManager(instance, (ProgramManager) programManagerProvider.get());
      DLStaticStatusPendingReviewFragment_MembersInjector.injectEhAnalytics(instance, (EHAnalytics) eHAnalyticsImplProvider.get());
      DLStaticStatusPendingReviewFragment_MembersInjector.injectCountryContentStoreUtil(instance, (CountryContentStoreUtil) countryContentStoreUtilImplProvider.get());
      return instance;
    }

    /**
     * Builds a new PreferencePresenterImpl for the fragment, then sets the scoped biometric
     * helper, which is also one of that presenter's constructor arguments.
     */
    public final EcsPreferenceFragment injectEcsPreferenceFragment(EcsPreferenceFragment instance) {
      EcsPreferenceFragment_MembersInjector.injectPresenter(instance, createPreferencePresenterImpl());
      EcsPreferenceFragment_MembersInjector.injectBiometricHelper(instance, (BiometricHelper) biometricHelperProvider.get());
      return instance;
    }

    /**
     * Sets fourteen members. Analytics is read twice, for the primary and secondary members, and
     * both get the same scoped instance. The CarShareApm and ForgetMeInteractor are new, and
     * DeepLinkData is the scoped object shared with the review and new-reservation code.
     */
    public final SplashActivity injectSplashActivity(SplashActivity instance) {
      SplashActivity_MembersInjector.injectAccountDataStore(instance, (AccountDataStore) accountDataStoreProvider.get());
      SplashActivity_MembersInjector.injectAccountManager(instance, (AccountManager) accountManagerImplProvider.get());
      SplashActivity_MembersInjector.injectEHAnalytics(instance, (EHAnalytics) eHAnalyticsImplProvider.get());
      SplashActivity_MembersInjector.injectApplicationDataStore(instance, (ApplicationDataStore) applicationDataStoreImplProvider.get());
      SplashActivity_MembersInjector.injectCarShareApm(instance, createCarShareApm());
      SplashActivity_MembersInjector.injectCarShareApplication(instance, CarShareApplicationModule_ProvideCarShareApplicationFactory.proxyProvideCarShareApplication(carShareApplicationModule));
      SplashActivity_MembersInjector.injectDeepLinkData(instance, (DeepLinkData) deepLinkDataProvider.get());
      SplashActivity_MembersInjector.injectSecondaryEHAnalytics(instance, (EHAnalytics) eHAnalyticsImplProvider.get());
      SplashActivity_MembersInjector.injectForgetMeInteractor(instance, createForgetMeInteractor());
      SplashActivity_MembersInjector.injectNavigationMediator(instance, (NavigationMediator) navigationMediatorProvider.get());
      SplashActivity_MembersInjector.injectPreferenceManager(instance, (PreferenceManager) preferenceManagerImplProvider.get());
      SplashActivity_MembersInjector.injectProgramManager(instance, (ProgramManager) programManagerProvider.get());
      SplashActivity_MembersInjector.injectQualtricsManager(instance, (QualtricsManager) qualtricsManagerProvider.get());
      SplashActivity_MembersInjector.injectUrlStoreUtil(instance, (UrlStoreUtil) urlStoreUtilImplProvider.get());
      return instance;
    }

    /**
     * Sets the scoped currency formatter and analytics.
     */
    public final EstimateSummaryFragment injectEstimateSummaryFragment(EstimateSummaryFragment instance) {
      EstimateSummaryFragment_MembersInjector.injectCurrencyFormatter(instance, (CurrencyFormatter) currencyFormatterImplProvider.get());
      EstimateSummaryFragment_MembersInjector.injectEhAnalytics(instance, (EHAnalytics) eHAnalyticsImplProvider.get());
      return instance;
    }

    /**
     * Sets only the scoped formatter.
     */
    public final TargetSpanHandler injectTargetSpanHandler(TargetSpanHandler instance) {
      TargetSpanHandler_MembersInjector.injectFormatUtils(instance, (FormatUtils) formatUtilsProvider.get());
      return instance;
    }

    /**
     * Forwards to injectEstimateSummaryFragment.
     */
    @Override
    public EstimateSummaryFragment inject(EstimateSummaryFragment estimateSummaryFragment) {
      return injectEstimateSummaryFragment(estimateSummaryFragment);
    }

    /**
     * Forwards to injectTargetSpanHandler.
     */
    @Override
    public TargetSpanHandler inject(TargetSpanHandler targetSpanHandler) {
      return injectTargetSpanHandler(targetSpanHandler);
    }

    /**
     * Sets a new CarShareApm and the scoped analytics through set* methods.
     */
    public final MessageDetailFragment injectMessageDetailFragment(MessageDetailFragment instance) {
      MessageDetailFragment_MembersInjector.setCarShareApm(instance, createCarShareApm());
      MessageDetailFragment_MembersInjector.setEHAnalytics(instance, (EHAnalytics) eHAnalyticsImplProvider.get());
      return instance;
    }

    /**
     * Sets six scoped members: the formatter, localizer, account manager, reservation manager, API
     * and analytics.
     */
    public final VehicleStackAvailabilityDetailFragment injectVehicleStackAvailabilityDetailFragment(VehicleStackAvailabilityDetailFragment instance) {
      VehicleStackAvailabilityDetailFragment_MembersInjector.injectFormatUtils(instance, (FormatUtils) formatUtilsProvider.get());
      VehicleStackAvailabilityDetailFragment_MembersInjector.injectDateTimeLocalizer(instance, (DateTimeLocalizer) dateTimeLocalizerProvider.get());
      VehicleStackAvailabilityDetailFragment_MembersInjector.injectAccountManager(instance, (AccountManager) accountManagerImplProvider.get());
      VehicleStackAvailabilityDetailFragment_MembersInjector.injectReservationManager(instance, (ReservationManager) reservationManagerImplProvider.get());
      VehicleStackAvailabilityDetailFragment_MembersInjector.injectCarShareApi(instance, (CarShareApi) carShareApiImplProvider.get());
      VehicleStackAvailabilityDetailFragment_MembersInjector.injectEhAnalytics(instance, (EHAnalytics) eHAnalyticsImplProvider.get());
      return instance;
    }

    /**
     * Forwards to injectMessageDetailFragment.
     */
    @Override
    public MessageDetailFragment inject(MessageDetailFragment messageDetailFragment) {
      return injectMessageDetailFragment(messageDetailFragment);
    }

    /**
     * Forwards to injectVehicleStackAvailabilityDetailFragment.
     */
    @Override
    public VehicleStackAvailabilityDetailFragment inject(
        VehicleStackAvailabilityDetailFragment vehicleStackAvailabilityDetailFragment) {
      return injectVehicleStackAvailabilityDetailFragment(vehicleStackAvailabilityDetailFragment);
    }
  }
}
