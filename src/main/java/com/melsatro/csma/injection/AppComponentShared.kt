/*
 * Declares the injection entry points that AppComponent inherits: one members-injection method for
 * each listed class, plus a single provision method that returns a SchemaMigratorRunner. A caller
 * passes an object that already exists to the matching inject overload. Dagger's generated
 * component then fills that object's @Inject members from the bindings of
 * CarShareApplicationModule, GsonModule and ServiceModule. Overloads differ only by parameter
 * type, so each class can appear only once. This interface holds no state; scoped instances live
 * in the generated component object that implements it.
 */
package com.melsatro.csma.injection

import com.melsatro.csma.BaseActivity
import com.melsatro.csma.CarShareApplication
import com.melsatro.csma.SplashActivity
import com.melsatro.csma.aaa_needs_organized.model.schema.SchemaMigratorRunner
import com.melsatro.csma.app_permissions.AppSettingsDialog
import com.melsatro.csma.app_permissions.InitialLocationRationaleFragment
import com.melsatro.csma.app_widget.CsmaAppWidgetProvider
import com.melsatro.csma.customersupport.CustomerSupportFragment
import com.melsatro.csma.faq.FaqFragment
import com.melsatro.csma.forgot_info.ForgotMemberIdFragment
import com.melsatro.csma.forgot_info.ForgotPasswordFragment
import com.melsatro.csma.fuelreceipt.FuelReceiptsFragment
import com.melsatro.csma.fuelreceipt.FuelReceiptsPhotoCaptureActivity
import com.melsatro.csma.fuelreceipt.ReceiptDisplayActivity
import com.melsatro.csma.home.AboutThisAppFragment
import com.melsatro.csma.home.CarShareNavigationFragment
import com.melsatro.csma.home.CustomFeedbackFragment
import com.melsatro.csma.home.MainActivity
import com.melsatro.csma.home.report_accident.ReportAccidentFragment
import com.melsatro.csma.internal_browser.InternalBrowserFragment
import com.melsatro.csma.legal.PrivacyPolicyFragment
import com.melsatro.csma.legal.TermsOfUseFragment
import com.melsatro.csma.legal.onetimenotifications.DataCollectionActivity
import com.melsatro.csma.login.LoginActivity
import com.melsatro.csma.login.LoginFragment
import com.melsatro.csma.login.OnboardingPromptJustificationActivity
import com.melsatro.csma.maintenance_dialog.MaintenanceDialog
import com.melsatro.csma.messages.MessageDetailActivity
import com.melsatro.csma.messages.MessageDetailFragment
import com.melsatro.csma.messages.MessagesFragment
import com.melsatro.csma.photo_capture.CameraXCameraFragment
import com.melsatro.csma.profile.BranchAddressView
import com.melsatro.csma.profile.PasswordChangeActivity
import com.melsatro.csma.profile.allavailbelocation.AllAvailableLocationActivity
import com.melsatro.csma.profile.driverslicenserenewal.DLPhotoCaptureActivity
import com.melsatro.csma.profile.driverslicenserenewal.DLPhotoVerifyFragment
import com.melsatro.csma.profile.driverslicenserenewal.DLRenewalActivity
import com.melsatro.csma.profile.driverslicenserenewal.DLRenewalConfirmationActivity
import com.melsatro.csma.profile.driverslicenserenewal.DLRenewalConfirmationFragment
import com.melsatro.csma.profile.driverslicenserenewal.DLRenewalFragment
import com.melsatro.csma.profile.driverslicenserenewal.DLRenewalVerifyInBranchConfirmationFragment
import com.melsatro.csma.profile.driverslicenserenewal.DLRenewalVerifyInBranchFragment
import com.melsatro.csma.profile.driverslicenserenewal.DLStaticStatusActivity
import com.melsatro.csma.profile.driverslicenserenewal.DLStaticStatusApprovedFragment
import com.melsatro.csma.profile.driverslicenserenewal.DLStaticStatusPendingForceInBranchFragment
import com.melsatro.csma.profile.driverslicenserenewal.DLStaticStatusPendingInBranchFragment
import com.melsatro.csma.profile.driverslicenserenewal.DLStaticStatusPendingResubmitFragment
import com.melsatro.csma.profile.driverslicenserenewal.DLStaticStatusPendingReviewFragment
import com.melsatro.csma.profile.jailed_user.JailedDialog
import com.melsatro.csma.profile.jailed_user.JailedLoadingFragment
import com.melsatro.csma.profile.jailed_user.JailedUserActivity
import com.melsatro.csma.profile.jailed_user.JailedUserFragment
import com.melsatro.csma.reservation.CloudboxxTokenAlarmBroadcastReceiver
import com.melsatro.csma.reservation.contract_terms.ContractTermsActivity
import com.melsatro.csma.reservation.date_time.custom_time_picker_dialog.CustomTimePicker
import com.melsatro.csma.reservation.date_time.custom_time_picker_dialog.CustomTimePickerDialog
import com.melsatro.csma.reservation.date_time.custom_time_picker_dialog.TimePickerDialogViewModel
import com.melsatro.csma.reservation.date_time.date_time_card.DateTimeCard
import com.melsatro.csma.rip.ContentClosableVerticalSlidingDrawer
import com.melsatro.csma.reservation.date_time.date_time_card.DialogViewModelExtend
import com.melsatro.csma.reservation.date_time.date_time_dialog.DateTimeDialog
import com.melsatro.csma.reservation.details.ReservationDetailsActivity
import com.melsatro.csma.reservation.details.ReservationDetailsFragment
import com.melsatro.csma.reservation.endreservation.EndReservationFragment
import com.melsatro.csma.reservation.estimate.EstimateSummaryFragment
import com.melsatro.csma.reservation.location_search.GeocodeSearchDetailsTaskFragment
import com.melsatro.csma.reservation.location_search.GeocoderAutocompleteTaskFragment
import com.melsatro.csma.reservation.location_search.LocationSearchActivity
import com.melsatro.csma.reservation.location_search.LocationSearchAdapter
import com.melsatro.csma.reservation.lock.CellularEndTripChecksLoadingScreenActivity
import com.melsatro.csma.reservation.lock.PostTripRemindersActivity
import com.melsatro.csma.reservation.lock.UnableToConnectActivity
import com.melsatro.csma.reservation.maintenance.MaintenanceConnectingToVehicleActivity
import com.melsatro.csma.reservation.maintenance.MaintenanceLicensePlateSearchActivity
import com.melsatro.csma.reservation.maintenance.MaintenancePermissionJustificationActivity
import com.melsatro.csma.reservation.maintenance.MaintenancePostTripRemindersActivity
import com.melsatro.csma.reservation.maintenance.MaintenanceTripDelayActivity
import com.melsatro.csma.reservation.maintenance.MaintenanceTripDelayConfirmationActivity
import com.melsatro.csma.reservation.maintenance.MaintenanceUnableToConnectActivity
import com.melsatro.csma.reservation.maintenance.MaintenanceUnlockAndDriveVehicleUnlockedActivity
import com.melsatro.csma.reservation.my_reservation.ConnectingToVehicleActivity
import com.melsatro.csma.reservation.my_reservation.MyReservationsFragment
import com.melsatro.csma.reservation.my_reservation.PermissionJustificationActivity
import com.melsatro.csma.reservation.my_reservation.TripDelayActivity
import com.melsatro.csma.reservation.my_reservation.TripDelayConfirmationActivity
import com.melsatro.csma.reservation.my_reservation.deferred_api.SoftStatusAlarmBroadcastReceiver
import com.melsatro.csma.reservation.new_reservation.NewReservationImpl
import com.melsatro.csma.reservation.rating.AppRatingDialog
import com.melsatro.csma.reservation.review.RentalDetailsDialog
import com.melsatro.csma.reservation.review.ReservationReviewActivity
import com.melsatro.csma.reservation.review_map_fragment.ReservationReviewMapFragment
import com.melsatro.csma.reservation.unlock.UnlockAndDriveVehicleUnlockedActivity
import com.melsatro.csma.reservation.unlock.UnlockFragment
import com.melsatro.csma.reservation.vehicle_list.VehicleListFragment
import com.melsatro.csma.reservation.vehicle_list.VehicleStackMapFragment
import com.melsatro.csma.reservation.vehicle_search_filter.VehicleFilterFragment
import com.melsatro.csma.reservation.vehicle_stack_availability.VehicleStackAvailabilityDetailFragment
import com.melsatro.csma.reservation.vehicle_stack_availability.VehicleStackAvailabilityDetailsActivity
import com.melsatro.csma.settings.EcsPreferenceFragment
import com.melsatro.csma.settings.SettingsFragment
import com.melsatro.csma.utils.CustomDatePickerDialog
import com.melsatro.csma.utils.linked_text_view.TargetSpanHandler
import com.melsatro.csma.utils.location_provider.LocationTaskFragment

@SuppressWarnings("kotlin:S117")
interface AppComponentShared {

    /*
    Return types do not have to be declared for Injectable dependencies.
     */

    /*===================================================================================
    LoginActivity Injection
     ===================================================================================*/

    fun inject(loginActivity: LoginActivity): LoginActivity

    /*===================================================================================
    MainActivity Injection
     ===================================================================================*/

    fun inject(mainActivity: MainActivity): MainActivity

    /*===================================================================================
    CarShareNavigationFragment Injection
     ===================================================================================*/
    fun inject(carShareNavigationFragment: CarShareNavigationFragment): CarShareNavigationFragment

    /*===================================================================================
    VehicleListFragment Injection
     ===================================================================================*/
    fun inject(vehicleListFragment: VehicleListFragment): VehicleListFragment

    /*===================================================================================
    CarShareApplication Injection
     ===================================================================================*/
    fun inject(carShareApplication: CarShareApplication): CarShareApplication

    /*===================================================================================
    LoginFragment Injection
     ===================================================================================*/

    fun inject(loginFragment: LoginFragment): LoginFragment

    /*===================================================================================
    ForgotPasswordFragment Injection
     ===================================================================================*/

    fun inject(forgotPasswordFragment: ForgotPasswordFragment): ForgotPasswordFragment

    /*===================================================================================
    ForgotMemberIdFragment Injection
     ===================================================================================*/

    fun inject(forgotMemberIdFragment: ForgotMemberIdFragment): ForgotMemberIdFragment

    /*===================================================================================
    TermsOfUseFragment Injection
     ===================================================================================*/

    fun inject(termsOfUseFragment: TermsOfUseFragment): TermsOfUseFragment

    /*===================================================================================
    PrivacyPolicyFragment Injection
     ===================================================================================*/

    fun inject(privacyPolicyFragment: PrivacyPolicyFragment): PrivacyPolicyFragment

    /*===================================================================================
    DataCollectionActivity Injection
     ===================================================================================*/


    fun inject(dataCollectionActivity: DataCollectionActivity): DataCollectionActivity

    /*===================================================================================
    NewReservationImpl Injection
     ===================================================================================*/
    fun inject(newReservationImpl: NewReservationImpl): NewReservationImpl

    /*===================================================================================
    DialogViewModelExtend Injection
     ===================================================================================*/
    fun inject(dialogViewModelExtend: DialogViewModelExtend): DialogViewModelExtend

    /*===================================================================================
    Date Time Dialog Items
     ===================================================================================*/
    fun inject(timePickerDialogViewModel: TimePickerDialogViewModel)
    /**
     * A return type equal to the parameter tells Dagger to hand back the very instance it
     * received, so the call can be used as an expression. Dagger accepts only no return type or
     * the parameter's own type here.
     */
    fun inject(dateTimeDialog: DateTimeDialog): DateTimeDialog
    fun inject(customTimePickerDialog: CustomTimePickerDialog): CustomTimePickerDialog

    fun inject(customTimePicker: CustomTimePicker): CustomTimePicker

    fun inject(dateTimeCard: DateTimeCard): DateTimeCard

    fun inject(contentClosableVerticalSlidingDrawer: ContentClosableVerticalSlidingDrawer): ContentClosableVerticalSlidingDrawer


    /*===================================================================================
    Location Search Items
     ===================================================================================*/
    fun inject(locationSearchActivity: LocationSearchActivity): LocationSearchActivity


    /*===================================================================================
   Location Search Items
    ===================================================================================*/
    fun inject(locationSearchAdapter: LocationSearchAdapter): LocationSearchAdapter


    /*===================================================================================
    Location Task Items
     ===================================================================================*/
    fun inject(locationTaskFragment: LocationTaskFragment): LocationTaskFragment

    /*===================================================================================
    ContractTerms
     ===================================================================================*/
    fun inject(contractTermsActivity: ContractTermsActivity): ContractTermsActivity

    /*===================================================================================
    VehicleStackAvailability
     ===================================================================================*/
    fun inject(erv: VehicleStackAvailabilityDetailsActivity): VehicleStackAvailabilityDetailsActivity

    fun inject(vehicleStackAvailabilityDetailFragment: VehicleStackAvailabilityDetailFragment): VehicleStackAvailabilityDetailFragment

    /*===================================================================================
    ReservationReview
     ===================================================================================*/
    fun inject(reservationReviewActivity: ReservationReviewActivity): ReservationReviewActivity
    /**
     * A CarShareApplication requested here resolves to the exact instance handed to
     * CarShareApplicationModule's constructor, never a new application object.
     */
    fun inject(reservationReviewMapFragment: ReservationReviewMapFragment): ReservationReviewMapFragment
    /**
     * The first object injected with UrlFileData or CountryContentFileData triggers the asset read
     * and JSON parse inside that inject call, on whichever thread makes it. Later calls reuse the
     * cached result.
     */
    fun inject(estimateSummaryFragment: EstimateSummaryFragment): EstimateSummaryFragment
    fun inject(rentalDetailsDialog: RentalDetailsDialog): RentalDetailsDialog
    /**
     * Declaring a second inject that takes VehicleFilterFragment would produce two identical
     * Kotlin signatures and fail to compile, whatever its return type.
     */
    fun inject(vehicleFilterFragment: VehicleFilterFragment): VehicleFilterFragment

    /*===================================================================================
    OnBoardingPromptJustification
   ===================================================================================*/
    fun inject(onBoardingPromptJustificationActivity: OnboardingPromptJustificationActivity): OnboardingPromptJustificationActivity

    /*===================================================================================
    MessageDetail
    ===================================================================================*/
    fun inject(messageDetailActivity: MessageDetailActivity): MessageDetailActivity

    /*===================================================================================
    ReservationDetailsActivity
    ===================================================================================*/
    fun inject(reservationDetailsActivity: ReservationDetailsActivity): ReservationDetailsActivity

    fun inject(reservationDetailsFragment: ReservationDetailsFragment): ReservationDetailsFragment
    /**
     * Any CsmaFingerprintMonitor requested by ConnectingToVehicleActivity is the no-op variant.
     * That binding has no scope, so each injection creates a new one.
     */
    fun inject(connectingToVehicleActivity: ConnectingToVehicleActivity): ConnectingToVehicleActivity
    /**
     * A Scheduler field here receives AndroidSchedulers.mainThread(), so work observed on it runs
     * on the Android main thread.
     */
    fun inject(unlockAndDriveVehicleUnlockedActivity: UnlockAndDriveVehicleUnlockedActivity): UnlockAndDriveVehicleUnlockedActivity

    /**
     * A Handler requested by UnlockFragment is the one tied to the main looper. Messages posted to
     * it run on the UI thread, whichever thread posts them.
     */
    fun inject(unlockFragment: UnlockFragment): UnlockFragment
    /**
     * Dagger builds a separate injector for each distinct class. UnableToConnectActivity and
     * MaintenanceUnableToConnectActivity therefore each need their own overload, even if their
     * fields match.
     */
    fun inject(unableToConnectActivity: UnableToConnectActivity): UnableToConnectActivity
    /**
     * A Gson injected into PermissionJustificationActivity maps camelCase property names to
     * lowercase underscore JSON keys, because provideGson sets that naming policy.
     */
    fun inject(permissionJustificationActivity: PermissionJustificationActivity): PermissionJustificationActivity
    /**
     * A Converter.Factory injected here wraps a freshly built Gson. The factory binding is
     * unscoped, so two injections give two separate factories.
     */
    fun inject(cellularEndTripChecksLoadingScreenActivity: CellularEndTripChecksLoadingScreenActivity): CellularEndTripChecksLoadingScreenActivity
    /**
     * A CookieManager field receives the process-wide instance from CookieManager.getInstance().
     * Cookies changed through it are the same store the app's WebViews use.
     */
    fun inject(postTripRemindersActivity: PostTripRemindersActivity): PostTripRemindersActivity
    /**
     * A LanguageManager requested here is the single LanguageManagerImpl that
     * createLanguageManager builds for the component's lifetime.
     */
    fun inject(tripDelayActivity: TripDelayActivity): TripDelayActivity
    fun inject(tripDelayConfirmationActivity: TripDelayConfirmationActivity): TripDelayConfirmationActivity
    /**
     * Scoping follows the component, not the class. MaintenanceTripDelayActivity and
     * TripDelayActivity get the same singleton objects when injected by the same component
     * instance.
     */
    fun inject(maintenanceTripDelayActivity: MaintenanceTripDelayActivity): MaintenanceTripDelayActivity
    /**
     * Dagger writes the body of this method into the generated component during compilation. To
     * change what is injected, change the module bindings, not this declaration.
     */
    fun inject(maintenancePostTripRemindersActivity: MaintenancePostTripRemindersActivity): MaintenancePostTripRemindersActivity
    /**
     * If this line were removed, a call with MaintenanceTripDelayConfirmationActivity could still
     * compile by resolving to a supertype overload, such as inject(BaseActivity) if the class
     * extends it. Only that supertype's fields would then be filled.
     */
    fun inject(maintenanceTripDelayConfirmationActivity: MaintenanceTripDelayConfirmationActivity): MaintenanceTripDelayConfirmationActivity
    /**
     * Unscoped bindings are created once per injection point. Two fields of the same unscoped type
     * in MaintenanceUnableToConnectActivity receive two different objects.
     */
    fun inject(maintenanceUnableToConnectActivity: MaintenanceUnableToConnectActivity): MaintenanceUnableToConnectActivity
    fun inject(maintenanceConnectingToVehicleActivity: MaintenanceConnectingToVehicleActivity): MaintenanceConnectingToVehicleActivity
    fun inject(maintenancePermissionJustificationActivity: MaintenancePermissionJustificationActivity): MaintenancePermissionJustificationActivity
    /**
     * A UrlFileData given to MaintenanceLicensePlateSearchActivity may be the empty-map fallback
     * if the asset could not be opened. Because the binding is a singleton, it stays that way for
     * the component's lifetime.
     */
    fun inject(maintenanceLicensePlateSearchActivity: MaintenanceLicensePlateSearchActivity): MaintenanceLicensePlateSearchActivity
    /**
     * The returned value is the argument itself, not a copy, so a caller that ignores the return
     * value loses nothing.
     */
    fun inject(maintenanceUnlockAndDriveVehicleUnlockedActivity: MaintenanceUnlockAndDriveVehicleUnlockedActivity): MaintenanceUnlockAndDriveVehicleUnlockedActivity

    /*===================================================================================
    Fragments
    ===================================================================================*/
    fun inject(reportAccidentFragment: ReportAccidentFragment): ReportAccidentFragment

    /*===================================================================================
    My Reservations
     ===================================================================================*/
    fun inject(myReservationsFragment: MyReservationsFragment): MyReservationsFragment

    /**
     * Android creates EndReservationFragment through a no-argument constructor when it restores
     * fragments, so its dependencies have to arrive through members set by this call.
     */
    fun inject(endReservationFragment: EndReservationFragment): EndReservationFragment

    fun inject(appRatingDialog: AppRatingDialog): AppRatingDialog

    /*===================================================================================
    FAQ Comprehension
    ===================================================================================*/
    fun inject(faqFragment: FaqFragment): FaqFragment
    /*===================================================================================
    Settings Fragment
   ===================================================================================*/
    fun inject(settingsFragment: SettingsFragment): SettingsFragment

    /*===================================================================================
    Customer Support Fragment
   ===================================================================================*/
    fun inject(customerSupportFragment: CustomerSupportFragment): CustomerSupportFragment

    /*===================================================================================
    allAvailableLocationActivity
   ===================================================================================*/
    fun inject(allAvailableLocationActivity: AllAvailableLocationActivity): AllAvailableLocationActivity

    /*===================================================================================
   Maintenance Dialog Menu
   ===================================================================================*/
    fun inject(maintenanceDialog: MaintenanceDialog): MaintenanceDialog

    /*===================================================================================
    Branch Address View
    ===================================================================================*/
    fun inject(branchAddressView: BranchAddressView): BranchAddressView

    /*===================================================================================
    Customize Feedback Fragment
     ===================================================================================*/
    fun inject(customFeedbackFragment: CustomFeedbackFragment): CustomFeedbackFragment
    /*===================================================================================
  Vehicle Stack Map Fragment
  ===================================================================================*/
    fun inject(vehicleStackMapFragment: VehicleStackMapFragment): VehicleStackMapFragment

    /*===================================================================================
    Camera Activity Fragment
    ===================================================================================*/
    fun inject(cameraActivity:CameraXCameraFragment): CameraXCameraFragment

    /*===================================================================================
    Drivers License Renewal Static Items
   ===================================================================================*/
    fun inject(dlStaticStatusActivity: DLStaticStatusActivity): DLStaticStatusActivity
    /**
     * Injecting one object never injects other objects it holds or creates. DLRenewalFragment and
     * every other DL type listed here must each go through its own overload.
     */
    fun inject(dlRenewalFragment: DLRenewalFragment): DLRenewalFragment
    /**
     * DLRenewalActivity has to pass through this call before any code that reads its injected
     * fields runs. Injected fields remain unset until then.
     */
    fun inject(dlRenewalActivity: DLRenewalActivity): DLRenewalActivity
    /**
     * Asset-backed singletons requested by DLPhotoCaptureActivity are parsed with their own
     * GsonBuilder inside CarShareApplicationModule, not with the underscore-naming Gson bound in
     * GsonModule.
     */
    fun inject(dLPhotoCaptureActivity: DLPhotoCaptureActivity): DLPhotoCaptureActivity
    fun inject(dlStaticStatusPendingReviewFragment: DLStaticStatusPendingReviewFragment): DLStaticStatusPendingReviewFragment
    /**
     * An injected Gson reads and writes android.net.Uri and java.util.TimeZone values through the
     * registered UriTypeAdapter and TimeZoneTypeAdapter rather than by reflection.
     */
    fun inject(dlStaticStatusPendingInBranchFragment: DLStaticStatusPendingInBranchFragment): DLStaticStatusPendingInBranchFragment
    /**
     * Overload choice happens at the call site. A reference typed as a supertype of
     * DLStaticStatusPendingForceInBranchFragment selects a supertype overload if one exists, or
     * fails to compile if none does.
     */
    fun inject(dlStaticStatusPendingForceInBranchFragment: DLStaticStatusPendingForceInBranchFragment): DLStaticStatusPendingForceInBranchFragment
    /**
     * A LanguageManager received here was constructed with the supported language list, the en-XA
     * and en-XB pseudo-locales, and en-US.
     */
    fun inject(dlStaticStatusPendingResubmitFragment: DLStaticStatusPendingResubmitFragment): DLStaticStatusPendingResubmitFragment
    /**
     * A field typed Scheduler without a qualifier receives the main-thread scheduler. A second
     * unqualified Scheduler binding in any module of this component would be a duplicate and fail
     * the build.
     */
    fun inject(dlStaticStatusApprovedFragment: DLStaticStatusApprovedFragment): DLStaticStatusApprovedFragment
    /**
     * No subcomponent or narrower scope is declared in this interface. Every scoped object
     * DLRenewalVerifyInBranchFragment receives therefore lives as long as the component.
     */
    fun inject(dLRenewalVerifyInBranchFragment: DLRenewalVerifyInBranchFragment): DLRenewalVerifyInBranchFragment
    /**
     * When Android recreates DLRenewalVerifyInBranchConfirmationFragment, the new instance starts
     * with unset fields and must call this overload again.
     */
    fun inject(dLRenewalVerifyInBranchConfirmationFragment: DLRenewalVerifyInBranchConfirmationFragment): DLRenewalVerifyInBranchConfirmationFragment
    /**
     * Because this method returns its argument, component.inject(DLRenewalConfirmationFragment())
     * yields a constructed and injected fragment in one expression.
     */
    fun inject(dLRenewalConfirmationFragment: DLRenewalConfirmationFragment): DLRenewalConfirmationFragment
    fun inject(dLRenewalConfirmationActivity: DLRenewalConfirmationActivity): DLRenewalConfirmationActivity
    fun inject(dlPhotoVerifyFragment: DLPhotoVerifyFragment): DLPhotoVerifyFragment

    /*===================================================================================
    Soft status alarm notificaion
  ===================================================================================*/
    fun inject(softStatusAlarmBroadcastReceiver: SoftStatusAlarmBroadcastReceiver): SoftStatusAlarmBroadcastReceiver

    /*===================================================================================
     Jailed User
  ===================================================================================*/
fun inject(jailedDialog:JailedDialog): JailedDialog
/**
 * Members injection covers instance fields and methods only. Static fields of JailedUserActivity
 * are never set by this call.
 */
fun inject(jailedUserActivity: JailedUserActivity): JailedUserActivity

    /*===================================================================================
    Internal Browser
  ===================================================================================*/
fun inject(internalBrowserFragment: InternalBrowserFragment): InternalBrowserFragment
    /*===================================================================================
    Fuel Receipts
 ===================================================================================*/
    fun inject(fuelReceiptsPhotoCaptureActivity: FuelReceiptsPhotoCaptureActivity): FuelReceiptsPhotoCaptureActivity
    /**
     * A Lazy<T> or Provider<T> field on FuelReceiptsFragment defers creation. An asset-backed
     * singleton requested that way is not read until get() is first called.
     */
    fun inject(fuelReceiptsFragment: FuelReceiptsFragment): FuelReceiptsFragment
    fun inject(receiptDisplayActivity: ReceiptDisplayActivity): ReceiptDisplayActivity


    /*===================================================================================
    Other
  ===================================================================================*/
fun inject(aboutThisAppFragment: AboutThisAppFragment): AboutThisAppFragment
    /**
     * When Android creates a new CloudboxxTokenAlarmBroadcastReceiver object for a broadcast,
     * fields injected on an earlier receiver object do not carry over. Each new object needs its
     * own call.
     */
    fun inject(cloudboxxTokenAlarmBroadcastReceiver: CloudboxxTokenAlarmBroadcastReceiver): CloudboxxTokenAlarmBroadcastReceiver
    /**
     * A second AppComponent instance would hold its own separate singletons. JailedUserFragment
     * sees only the instances of whichever component performs the call.
     */
    fun inject(jailedUserFragment: JailedUserFragment): JailedUserFragment
    /**
     * A CsmaFingerprintMonitor requested by AppSettingsDialog is built without using the
     * application, AccountManager or PreferenceManager passed to its provider. Dagger still
     * resolves all three each time.
     */
    fun inject(appSettingsDialog: AppSettingsDialog): AppSettingsDialog
    /**
     * If the first inject that needs UrlFileData or CountryContentFileData runs on the main
     * thread, the asset read and parse block that thread until they finish.
     */
    fun inject(jailedLoadingFragment: JailedLoadingFragment): JailedLoadingFragment

    /*===================================================================================
    Initial Location
 ===================================================================================*/
    fun inject(initialLocationRationaleFragment: InitialLocationRationaleFragment): InitialLocationRationaleFragment

    /*===================================================================================
   Geocode Fragments
===================================================================================*/
    fun inject(geocodeSearchDetailsTaskFragment: GeocodeSearchDetailsTaskFragment): GeocodeSearchDetailsTaskFragment
    /**
     * Dagger identifies a members-injection method by its single parameter and its return type,
     * not by the name inject.
     */
    fun inject(geocoderAutocompleteTaskFragment: GeocoderAutocompleteTaskFragment): GeocoderAutocompleteTaskFragment

    /*===================================================================================
    Base Activity
 ===================================================================================*/
    fun inject(baseActivity: BaseActivity): BaseActivity

    /*===================================================================================
    Messages Fragment
  ===================================================================================*/
    fun inject(messagesFragment: MessagesFragment): MessagesFragment

    fun inject(messageDetailFragment: MessageDetailFragment): MessageDetailFragment

    /*===================================================================================
    App Widget
===================================================================================*/
    fun inject(csmaAppWidgetProvider: CsmaAppWidgetProvider): CsmaAppWidgetProvider

    /*===================================================================================
    Schema Migrator Runner
===================================================================================*/

    fun migrationManager(): SchemaMigratorRunner


    /*===================================================================================
    PasswordChangeActivity Injection
  ===================================================================================*/
    fun inject(passwordChangeActivity: PasswordChangeActivity): PasswordChangeActivity

    /*===================================================================================
    Ecs Preference Fragment
  ===================================================================================*/
    fun inject(ecsPreferenceFragment: EcsPreferenceFragment): EcsPreferenceFragment

    /*===================================================================================
    App Start Up
 ===================================================================================*/
    fun inject(splashActivity: SplashActivity): SplashActivity
    /*===================================================================================
    Dialog Handling
===================================================================================*/
    fun inject(customDatePickerDialog: CustomDatePickerDialog): CustomDatePickerDialog

    /*===================================================================================
    Linked Text View
===================================================================================*/
    fun inject(targetSpanHandler: TargetSpanHandler): TargetSpanHandler
}
