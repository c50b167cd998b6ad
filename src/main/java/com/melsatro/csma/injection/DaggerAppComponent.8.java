package com.melsatro.csma.injection;
import com.melsatro.csma.AppActivityData;
import com.melsatro.csma.BaseActivity_MembersInjector;
import com.melsatro.csma.aaa_needs_organized.model.AppSession;
import com.melsatro.csma.aaa_needs_organized.model.manager.AccountManager;
import com.melsatro.csma.aaa_needs_organized.model.manager.FeatureManager;
import com.melsatro.csma.aaa_needs_organized.model.manager.NetworkErrorHandlerImpl;
import com.melsatro.csma.aaa_needs_organized.model.manager.PhotoManager;
import com.melsatro.csma.aaa_needs_organized.model.manager.ProgramManager;
import com.melsatro.csma.aaa_needs_organized.persistence.AccountDataStore;
import com.melsatro.csma.aaa_needs_organized.persistence.ApplicationDataStore;
import com.melsatro.csma.analytics.EHAnalytics;
import com.melsatro.csma.analytics.quantummetrics.LanvoTroWrapper;
import com.melsatro.csma.app_permissions.InitialLocationRationaleFragment;
import com.melsatro.csma.faq.FaqFragment;
import com.melsatro.csma.forgot_info.ForgotPasswordFragment;
import com.melsatro.csma.fuelreceipt.ReceiptDisplayActivity;
import com.melsatro.csma.fuelreceipt.ReceiptDisplayActivity_MembersInjector;
import com.melsatro.csma.legal.PrivacyPolicyFragment;
import com.melsatro.csma.legal.PrivacyPolicyFragment_MembersInjector;
import com.melsatro.csma.login.LoginFragment;
import com.melsatro.csma.login.biometric.BiometricHelper;
import com.melsatro.csma.login.fingerprint.CsmaBiometricMonitor;
import com.melsatro.csma.navigation.NavigationMediator;
import com.melsatro.csma.profile.PasswordChangeActivity;
import com.melsatro.csma.profile.PasswordChangeActivity_MembersInjector;
import com.melsatro.csma.profile.driverslicenserenewal.DLPhotoCaptureActivity;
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
import com.melsatro.csma.profile.driverslicenserenewal.DLStaticStatusActivity;
import com.melsatro.csma.profile.driverslicenserenewal.renewal.RenewalManager;
import com.melsatro.csma.reservation.ReservationManager;
import com.melsatro.csma.reservation.location_search.GeocodeSearchDetailsTaskFragment;
import com.melsatro.csma.reservation.location_search.GeocoderAutocompleteTaskFragment;
import com.melsatro.csma.reservation.lock.PostTripRemindersActivity;
import com.melsatro.csma.reservation.lock.PostTripRemindersActivity_MembersInjector;
import com.melsatro.csma.reservation.my_reservation.ConnectingToVehicleActivity;
import com.melsatro.csma.reservation.my_reservation.PermissionJustificationActivity;
import com.melsatro.csma.reservation.my_reservation.PermissionJustificationActivity_MembersInjector;
import com.melsatro.csma.reservation.my_reservation.deferred_api.DeferredRetryApiCall;
import com.melsatro.csma.reservation.review.RentalDetailsDialog;
import com.melsatro.csma.reservation.review.RentalDetailsDialog_MembersInjector;
import com.melsatro.csma.reservation.unlock.CloudboxxDriverContainer;
import com.melsatro.csma.reservation.vehicle_stack_availability.VehicleStackAvailabilityDetailsActivity;
import com.melsatro.csma.services.carshare.CarShareApi;
import com.melsatro.csma.utils.CustomDatePickerDialog;
import com.melsatro.csma.utils.FormatUtils;
import com.melsatro.csma.utils.LanguageManager;
import com.melsatro.csma.utils.aem_content.AemContentManager;
import com.melsatro.csma.utils.countrystoreutil.CountryContentStoreUtil;
import com.melsatro.csma.utils.localizers.DateTimeLocalizer;

import dagger.internal.DaggerGenerated;
import dagger.internal.Provider;

/**
 * Component implementation for the application graph. Each inject method fills a screen's members
 * straight from the Provider fields below, so any change to those fields or their types shows up
 * in every member-injection method at once.
 */
@DaggerGenerated
public abstract class DaggerAppComponent {

  /**
   * Implements AppComponent, so every inject overload here must keep its parameter and return type
   * matching that interface. Each overload returns the same instance it was given, which lets
   * callers chain the call.
   */
  public static final class AppComponentImpl implements AppComponent {
    /**
     * Held for the whole life of the component. The application value given to activities is read
     * from this module on every injection, not through a Provider field.
     */
    public final CarShareApplicationModule carShareApplicationModule;

    /**
     * The Provider fields are raw types, so every get() result is cast at the point of use. A
     * Provider wired to the wrong binding compiles cleanly here and fails with a
     * ClassCastException only when that injection runs.
     */
    public Provider accountDataStore;

    public Provider renewalManager;

    public Provider biometricHelper;

    public Provider biometricMonitor;

    public Provider dateTimeLocalizer;

    public Provider networkErrorHandler;

    public Provider analytics;

    public Provider deferredRetryApiCall;

    public Provider photoManager;

    public Provider formatUtils;

    public Provider carShareApi;

    public Provider reservationManager;

    public Provider featureManager;

    public Provider carShareApmProvider;

    public Provider cloudboxxDriverContainer;

    public Provider appSession;

    public Provider programManager;

    public Provider countryContentStoreUtil;

    public Provider aemContentManager;

    public Provider lanvoTroWrapper;

    public Provider applicationDataStore;

    public Provider accountManager;

    public Provider navigationMediator;

    /**
     * Both the factory and the produced value are kept as separate fields. Reordering their setup
     * must keep the factory ready before anything that reads the produced value.
     */
    public Provider languageManagerPersistedDataFactory;

    public Provider networkErrorNavigator;

    public Provider languageManagerPersistedData;

    public Provider termsOfUseUtil;

    /**
     * As with the language manager data, the factory field and the value field are distinct, and
     * the value depends on the factory being set first.
     */
    public Provider deviceInfoFactory;

    public Provider driverMessageManager;

    public Provider deviceInfo;

    public Provider googlePlacesSdkSearchProviderRecordingFactory;

    public Provider languageManager;

    public Provider geocodeSearchProviderProvider;

    public Provider appActivityData;

    public Provider deepLinkData;

    /**
     * Routes through the matching private-style helper. The returned reference is the argument
     * itself, not a new object.
     */
    @Override
    public ConnectingToVehicleActivity inject(ConnectingToVehicleActivity activity) {
      return injectConnectingToVehicleActivity(activity);
    }

    @Override
    public InitialLocationRationaleFragment inject(InitialLocationRationaleFragment fragment) {
      return injectInitialLocationRationaleFragment(fragment);
    }

    /**
     * Delegates to injectPasswordChangeActivityMembers, which also runs the shared BaseActivity
     * steps before the screen-specific ones.
     */
    @Override
    public PasswordChangeActivity inject(PasswordChangeActivity activity) {
      return injectPasswordChangeActivityMembers(activity);
    }

    @Override
    public FaqFragment inject(FaqFragment fragment) {
      return injectFaqFragment(fragment);
    }

    @Override
    public DLPhotoCaptureActivity inject(DLPhotoCaptureActivity activity) {
      return injectDLPhotoCaptureActivity(activity);
    }

    @Override
    public CustomDatePickerDialog inject(CustomDatePickerDialog dialog) {
      return injectCustomDatePickerDialog(dialog);
    }

    @Override
    public GeocodeSearchDetailsTaskFragment inject(GeocodeSearchDetailsTaskFragment fragment) {
      return injectGeocodeSearchDetailsTaskFragment(fragment);
    }

    @Override
    public ForgotPasswordFragment inject(ForgotPasswordFragment fragment) {
      return injectForgotPasswordFragment(fragment);
    }

    @Override
    public LoginFragment inject(LoginFragment fragment) {
      return injectLoginFragment(fragment);
    }

    @Override
    public GeocoderAutocompleteTaskFragment inject(GeocoderAutocompleteTaskFragment fragment) {
      return injectGeocoderAutocompleteTaskFragment(fragment);
    }

    @Override
    public DLStaticStatusActivity inject(DLStaticStatusActivity activity) {
      return injectDLStaticStatusActivity(activity);
    }

    @Override
    public VehicleStackAvailabilityDetailsActivity inject(
        VehicleStackAvailabilityDetailsActivity activity) {
      return injectVehicleStackAvailabilityDetailsActivity(activity);
    }

    /**
     * Fills a fragment, not an activity, so no BaseActivity_MembersInjector calls are made. Only
     * the seven values listed are set, and each comes from its own Provider at call time.
     */
    public final DLPhotoVerifyFragment injectDLPhotoVerifyFragmentMembers(DLPhotoVerifyFragment instance) {
      DLPhotoVerifyFragment_MembersInjector.a(instance, (CarShareApi) carShareApi.get());
      DLPhotoVerifyFragment_MembersInjector.g(instance, (RenewalManager) renewalManager.get());
      DLPhotoVerifyFragment_MembersInjector.c(instance, (EHAnalytics) analytics.get());
      DLPhotoVerifyFragment_MembersInjector.e(instance, (PhotoManager) photoManager.get());
      DLPhotoVerifyFragment_MembersInjector.f(instance, (ProgramManager) programManager.get());
      DLPhotoVerifyFragment_MembersInjector.d(instance, (FormatUtils) formatUtils.get());
      DLPhotoVerifyFragment_MembersInjector.b(instance, (CountryContentStoreUtil) countryContentStoreUtil.get());
      return instance;
    }

    /**
     * The fragment gets four values. The call order here does not follow the letter order of the
     * injector methods, and nothing in this method depends on that order.
     */
    public final PrivacyPolicyFragment injectPrivacyPolicyFragmentMembers(
        PrivacyPolicyFragment instance) {
      PrivacyPolicyFragment_MembersInjector.a(instance, (CarShareApi) carShareApi.get());
      PrivacyPolicyFragment_MembersInjector.c(instance, (NavigationMediator) navigationMediator.get());
      PrivacyPolicyFragment_MembersInjector.d(instance, (ProgramManager) programManager.get());
      PrivacyPolicyFragment_MembersInjector.b(instance, (EHAnalytics) analytics.get());
      return instance;
    }

    /**
     * Only two values are set; the fragment receives nothing from the BaseActivity set.
     */
    public final DLRenewalConfirmationFragment injectDLRenewalConfirmationFragmentMembers(
        DLRenewalConfirmationFragment instance) {
      DLRenewalConfirmationFragment_MembersInjector.b(instance, (EHAnalytics) analytics.get());
      DLRenewalConfirmationFragment_MembersInjector.a(instance, (CountryContentStoreUtil) countryContentStoreUtil.get());
      return instance;
    }

    /**
     * Two values, both read fresh from their Providers on each call.
     */
    public final DLRenewalVerifyInBranchConfirmationFragment injectDLRenewalVerifyInBranchConfirmationFragmentMembers(
        DLRenewalVerifyInBranchConfirmationFragment instance) {
      DLRenewalVerifyInBranchConfirmationFragment_MembersInjector.a(instance, (AccountManager) accountManager.get());
      DLRenewalVerifyInBranchConfirmationFragment_MembersInjector.b(instance, (EHAnalytics) analytics.get());
      return instance;
    }

    /**
     * Every activity injection runs the same thirteen BaseActivity_MembersInjector calls first and
     * the subclass injector calls after. Keep that order: superclass members are set before
     * subclass members. Adding a member to the base activity means adding the same line to each of
     * these activity methods.
     */
    public final DLRenewalConfirmationActivity injectDLRenewalConfirmationActivityMembers(
        DLRenewalConfirmationActivity instance) {
      BaseActivity_MembersInjector.h(instance, (EHAnalytics) analytics.get());
      BaseActivity_MembersInjector.m(instance, (RenewalManager) renewalManager.get());
      BaseActivity_MembersInjector.j(instance, (NavigationMediator) navigationMediator.get());
      BaseActivity_MembersInjector.c(instance, (AppSession) appSession.get());
      BaseActivity_MembersInjector.a(instance, (AccountManager) accountManager.get());
      BaseActivity_MembersInjector.k(instance, (NetworkErrorHandlerImpl) networkErrorHandler.get());
      BaseActivity_MembersInjector.g(instance, (CsmaBiometricMonitor) biometricMonitor.get());
      BaseActivity_MembersInjector.d(instance, (BiometricHelper) biometricHelper.get());
      BaseActivity_MembersInjector.f(instance, (CountryContentStoreUtil) countryContentStoreUtil.get());
      BaseActivity_MembersInjector.i(instance, (LanguageManager) languageManager.get());
      // This value is taken from the module directly rather than from a Provider field, unlike the
      // twelve calls around it.
      BaseActivity_MembersInjector.e(instance, CarShareApplicationModule_ProvideCarShareApplicationFactory.c(carShareApplicationModule));
      BaseActivity_MembersInjector.l(instance, (LanvoTroWrapper) lanvoTroWrapper.get());
      BaseActivity_MembersInjector.b(instance, (AppActivityData) appActivityData.get());
      // Analytics, navigation mediator and app session are read from their Providers a second time
      // here. Whether both reads give the same object depends on how those Providers are scoped,
      // not on this method.
      DLRenewalConfirmationActivity_MembersInjector.d(instance, (NavigationMediator) navigationMediator.get());
      DLRenewalConfirmationActivity_MembersInjector.c(instance, (EHAnalytics) analytics.get());
      DLRenewalConfirmationActivity_MembersInjector.b(instance, (AppSession) appSession.get());
      DLRenewalConfirmationActivity_MembersInjector.e(instance, (ProgramManager) programManager.get());
      DLRenewalConfirmationActivity_MembersInjector.a(instance, (AccountDataStore) accountDataStore.get());
      return instance;
    }

    /**
     * Same thirteen base-activity steps, then seven PasswordChangeActivity steps. accountManager,
     * navigationMediator and appSession are each requested twice in one injection.
     */
    public final PasswordChangeActivity injectPasswordChangeActivityMembers(
        PasswordChangeActivity instance) {
      BaseActivity_MembersInjector.h(instance, (EHAnalytics) analytics.get());
      BaseActivity_MembersInjector.m(instance, (RenewalManager) renewalManager.get());
      BaseActivity_MembersInjector.j(instance, (NavigationMediator) navigationMediator.get());
      BaseActivity_MembersInjector.c(instance, (AppSession) appSession.get());
      BaseActivity_MembersInjector.a(instance, (AccountManager) accountManager.get());
      BaseActivity_MembersInjector.k(instance, (NetworkErrorHandlerImpl) networkErrorHandler.get());
      BaseActivity_MembersInjector.g(instance, (CsmaBiometricMonitor) biometricMonitor.get());
      BaseActivity_MembersInjector.d(instance, (BiometricHelper) biometricHelper.get());
      BaseActivity_MembersInjector.f(instance, (CountryContentStoreUtil) countryContentStoreUtil.get());
      BaseActivity_MembersInjector.i(instance, (LanguageManager) languageManager.get());
      BaseActivity_MembersInjector.e(instance, CarShareApplicationModule_ProvideCarShareApplicationFactory.c(carShareApplicationModule));
      BaseActivity_MembersInjector.l(instance, (LanvoTroWrapper) lanvoTroWrapper.get());
      BaseActivity_MembersInjector.b(instance, (AppActivityData) appActivityData.get());
      // Subclass steps start here, after every base-activity step has run.
      PasswordChangeActivity_MembersInjector.b(instance, (AccountManager) accountManager.get());
      PasswordChangeActivity_MembersInjector.f(instance, (NavigationMediator) navigationMediator.get());
      PasswordChangeActivity_MembersInjector.e(instance, (CarShareApi) carShareApi.get());
      PasswordChangeActivity_MembersInjector.d(instance, (AppSession) appSession.get());
      PasswordChangeActivity_MembersInjector.a(instance, (AccountDataStore) accountDataStore.get());
      PasswordChangeActivity_MembersInjector.c(instance, (AemContentManager) aemContentManager.get());
      PasswordChangeActivity_MembersInjector.g(instance, (ProgramManager) programManager.get());
      return instance;
    }

    /**
     * Base-activity steps followed by a single subclass value, the program manager.
     */
    public final DLRenewalActivity injectDLRenewalActivityMembers(DLRenewalActivity instance) {
      BaseActivity_MembersInjector.h(instance, (EHAnalytics) analytics.get());
      BaseActivity_MembersInjector.m(instance, (RenewalManager) renewalManager.get());
      BaseActivity_MembersInjector.j(instance, (NavigationMediator) navigationMediator.get());
      BaseActivity_MembersInjector.c(instance, (AppSession) appSession.get());
      BaseActivity_MembersInjector.a(instance, (AccountManager) accountManager.get());
      BaseActivity_MembersInjector.k(instance, (NetworkErrorHandlerImpl) networkErrorHandler.get());
      BaseActivity_MembersInjector.g(instance, (CsmaBiometricMonitor) biometricMonitor.get());
      BaseActivity_MembersInjector.d(instance, (BiometricHelper) biometricHelper.get());
      BaseActivity_MembersInjector.f(instance, (CountryContentStoreUtil) countryContentStoreUtil.get());
      BaseActivity_MembersInjector.i(instance, (LanguageManager) languageManager.get());
      BaseActivity_MembersInjector.e(instance, CarShareApplicationModule_ProvideCarShareApplicationFactory.c(carShareApplicationModule));
      BaseActivity_MembersInjector.l(instance, (LanvoTroWrapper) lanvoTroWrapper.get());
      BaseActivity_MembersInjector.b(instance, (AppActivityData) appActivityData.get());
      DLRenewalActivity_MembersInjector.a(instance, (ProgramManager) programManager.get());
      return instance;
    }

    /**
     * Base-activity steps first, then five receipt-screen values. Analytics and the account
     * manager are requested again for the subclass.
     */
    public final ReceiptDisplayActivity injectReceiptDisplayActivityMembers(
        ReceiptDisplayActivity instance) {
      BaseActivity_MembersInjector.h(instance, (EHAnalytics) analytics.get());
      BaseActivity_MembersInjector.m(instance, (RenewalManager) renewalManager.get());
      BaseActivity_MembersInjector.j(instance, (NavigationMediator) navigationMediator.get());
      BaseActivity_MembersInjector.c(instance, (AppSession) appSession.get());
      BaseActivity_MembersInjector.a(instance, (AccountManager) accountManager.get());
      BaseActivity_MembersInjector.k(instance, (NetworkErrorHandlerImpl) networkErrorHandler.get());
      BaseActivity_MembersInjector.g(instance, (CsmaBiometricMonitor) biometricMonitor.get());
      BaseActivity_MembersInjector.d(instance, (BiometricHelper) biometricHelper.get());
      BaseActivity_MembersInjector.f(instance, (CountryContentStoreUtil) countryContentStoreUtil.get());
      BaseActivity_MembersInjector.i(instance, (LanguageManager) languageManager.get());
      BaseActivity_MembersInjector.e(instance, CarShareApplicationModule_ProvideCarShareApplicationFactory.c(carShareApplicationModule));
      BaseActivity_MembersInjector.l(instance, (LanvoTroWrapper) lanvoTroWrapper.get());
      BaseActivity_MembersInjector.b(instance, (AppActivityData) appActivityData.get());
      ReceiptDisplayActivity_MembersInjector.b(instance, (CarShareApi) carShareApi.get());
      ReceiptDisplayActivity_MembersInjector.d(instance, (EHAnalytics) analytics.get());
      ReceiptDisplayActivity_MembersInjector.c(instance, (DateTimeLocalizer) dateTimeLocalizer.get());
      ReceiptDisplayActivity_MembersInjector.e(instance, (FormatUtils) formatUtils.get());
      ReceiptDisplayActivity_MembersInjector.a(instance, (AccountManager) accountManager.get());
      return instance;
    }

    /**
     * The widest activity injection shown: thirteen base steps and twelve screen steps. A Provider
     * that throws on get() stops the method partway, leaving the activity with only the members
     * set before it.
     */
    public final PostTripRemindersActivity injectPostTripRemindersActivityMembers(
        PostTripRemindersActivity instance) {
      BaseActivity_MembersInjector.h(instance, (EHAnalytics) analytics.get());
      BaseActivity_MembersInjector.m(instance, (RenewalManager) renewalManager.get());
      BaseActivity_MembersInjector.j(instance, (NavigationMediator) navigationMediator.get());
      BaseActivity_MembersInjector.c(instance, (AppSession) appSession.get());
      BaseActivity_MembersInjector.a(instance, (AccountManager) accountManager.get());
      BaseActivity_MembersInjector.k(instance, (NetworkErrorHandlerImpl) networkErrorHandler.get());
      BaseActivity_MembersInjector.g(instance, (CsmaBiometricMonitor) biometricMonitor.get());
      BaseActivity_MembersInjector.d(instance, (BiometricHelper) biometricHelper.get());
      BaseActivity_MembersInjector.f(instance, (CountryContentStoreUtil) countryContentStoreUtil.get());
      BaseActivity_MembersInjector.i(instance, (LanguageManager) languageManager.get());
      BaseActivity_MembersInjector.e(instance, CarShareApplicationModule_ProvideCarShareApplicationFactory.c(carShareApplicationModule));
      BaseActivity_MembersInjector.l(instance, (LanvoTroWrapper) lanvoTroWrapper.get());
      BaseActivity_MembersInjector.b(instance, (AppActivityData) appActivityData.get());
      PostTripRemindersActivity_MembersInjector.b(instance, (AemContentManager) aemContentManager.get());
      PostTripRemindersActivity_MembersInjector.h(instance, (EHAnalytics) analytics.get());
      PostTripRemindersActivity_MembersInjector.j(instance, (FormatUtils) formatUtils.get());
      PostTripRemindersActivity_MembersInjector.k(instance, (ProgramManager) programManager.get());
      PostTripRemindersActivity_MembersInjector.l(instance, (ReservationManager) reservationManager.get());
      PostTripRemindersActivity_MembersInjector.f(instance, (CloudboxxDriverContainer) cloudboxxDriverContainer.get());
      PostTripRemindersActivity_MembersInjector.d(instance, (CarShareApi) carShareApi.get());
      // Unlike the Provider reads around it, this value comes from createCarShareApm() on every
      // injection, so each activity gets whatever that call returns at that moment.
      PostTripRemindersActivity_MembersInjector.e(instance, createCarShareApm());
      PostTripRemindersActivity_MembersInjector.c(instance, (ApplicationDataStore) applicationDataStore.get());
      PostTripRemindersActivity_MembersInjector.a(instance, (AccountManager) accountManager.get());
      PostTripRemindersActivity_MembersInjector.i(instance, (FeatureManager) featureManager.get());
      PostTripRemindersActivity_MembersInjector.g(instance, (DeferredRetryApiCall) deferredRetryApiCall.get());
      return instance;
    }

    /**
     * Base-activity steps, then four PermissionJustificationActivity values. Analytics and the
     * account manager are requested twice.
     */
    public final PermissionJustificationActivity injectPermissionJustificationActivityMembers(
        PermissionJustificationActivity instance) {
      BaseActivity_MembersInjector.h(instance, (EHAnalytics) analytics.get());
      BaseActivity_MembersInjector.m(instance, (RenewalManager) renewalManager.get());
      BaseActivity_MembersInjector.j(instance, (NavigationMediator) navigationMediator.get());
      BaseActivity_MembersInjector.c(instance, (AppSession) appSession.get());
      BaseActivity_MembersInjector.a(instance, (AccountManager) accountManager.get());
      BaseActivity_MembersInjector.k(instance, (NetworkErrorHandlerImpl) networkErrorHandler.get());
      BaseActivity_MembersInjector.g(instance, (CsmaBiometricMonitor) biometricMonitor.get());
      BaseActivity_MembersInjector.d(instance, (BiometricHelper) biometricHelper.get());
      BaseActivity_MembersInjector.f(instance, (CountryContentStoreUtil) countryContentStoreUtil.get());
      BaseActivity_MembersInjector.i(instance, (LanguageManager) languageManager.get());
      BaseActivity_MembersInjector.e(instance, CarShareApplicationModule_ProvideCarShareApplicationFactory.c(carShareApplicationModule));
      BaseActivity_MembersInjector.l(instance, (LanvoTroWrapper) lanvoTroWrapper.get());
      BaseActivity_MembersInjector.b(instance, (AppActivityData) appActivityData.get());
      PermissionJustificationActivity_MembersInjector.b(instance, (AemContentManager) aemContentManager.get());
      PermissionJustificationActivity_MembersInjector.c(instance, (EHAnalytics) analytics.get());
      PermissionJustificationActivity_MembersInjector.d(instance, (ProgramManager) programManager.get());
      PermissionJustificationActivity_MembersInjector.a(instance, (AccountManager) accountManager.get());
      return instance;
    }

    /**
     * Fragment injection with no BaseActivity steps. Like PostTripRemindersActivity, it takes its
     * APM value from createCarShareApm() rather than from a Provider field.
     */
    public final DLRenewalFragment injectDLRenewalFragmentMembers(DLRenewalFragment instance) {
      DLRenewalFragment_MembersInjector.b(instance, (CarShareApi) carShareApi.get());
      DLRenewalFragment_MembersInjector.e(instance, (EHAnalytics) analytics.get());
      DLRenewalFragment_MembersInjector.a(instance, (AccountManager) accountManager.get());
      DLRenewalFragment_MembersInjector.f(instance, (FormatUtils) formatUtils.get());
      DLRenewalFragment_MembersInjector.d(instance, (DateTimeLocalizer) dateTimeLocalizer.get());
      // The value is built at injection time through createCarShareApm(), not read from
      // carShareApmProvider.
      DLRenewalFragment_MembersInjector.c(instance, createCarShareApm());
      return instance;
    }

    /**
     * The dialog receives only the format utility. Any other dependency it uses must come from
     * somewhere else, or be added here.
     */
    public final RentalDetailsDialog injectRentalDetailsDialogMembers(RentalDetailsDialog instance) {
      RentalDetailsDialog_MembersInjector.a(instance, (FormatUtils) formatUtils.get());
      return instance;
    }
  }
}
