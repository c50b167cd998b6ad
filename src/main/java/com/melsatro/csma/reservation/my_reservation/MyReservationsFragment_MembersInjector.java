/*
 * Fills in the dependencies of a MyReservationsFragment, one static method per field. Each method
 * receives the fragment and a single value and assigns it directly to the matching field, with no
 * checks, conversion or side effects. None of the methods reads another field or depends on
 * another method having run, so their order does not matter. Repeating a call overwrites the
 * earlier value. The fragment ends up holding references to the very objects it was given, shared
 * with whoever supplied them.
 */
package com.melsatro.csma.reservation.my_reservation;

import com.melsatro.csma.aaa_needs_organized.model.AppSession;
import com.melsatro.csma.aaa_needs_organized.model.manager.AccountManager;
import com.melsatro.csma.aaa_needs_organized.model.manager.AppRatingTracker;
import com.melsatro.csma.aaa_needs_organized.model.manager.DriverMessageManager;
import com.melsatro.csma.aaa_needs_organized.model.manager.FeatureManager;
import com.melsatro.csma.aaa_needs_organized.model.manager.ProgramManager;
import com.melsatro.csma.aaa_needs_organized.persistence.AccountDataStore;
import com.melsatro.csma.aaa_needs_organized.persistence.ApplicationDataStore;
import com.melsatro.csma.analytics.CarShareApm;
import com.melsatro.csma.analytics.EHAnalytics;
import com.melsatro.csma.app_widget.WidgetManager;
import com.melsatro.csma.login.fingerprint.CsmaBiometricMonitor;
import com.melsatro.csma.navigation.NavigationMediator;
import com.melsatro.csma.profile.driverslicenserenewal.renewal.RenewalManager;
import com.melsatro.csma.reservation.ReservationManager;
import com.melsatro.csma.reservation.my_reservation.deferred_api.DeferredRetryApiCall;
import com.melsatro.csma.reservation.my_reservation.deferred_api.SoftStatusTimer;
import com.melsatro.csma.services.carshare.CarShareApi;
import com.melsatro.csma.services.survey.QualtricsManager;
import com.melsatro.csma.utils.CurrencyFormatter;
import com.melsatro.csma.utils.FormatUtils;
import com.melsatro.csma.utils.aem_content.AemContentManager;
import com.melsatro.csma.utils.localizers.DateTimeLocalizer;
import com.melsatro.csma.utils.vehiclestackfilterstoreutil.VehicleStackFiltersStoreUtil;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.QualifierMetadata;

@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public abstract class MyReservationsFragment_MembersInjector implements MembersInjector<MyReservationsFragment> {
  // This is a plain field write from another class, so it relies on the fragment staying in this
  // package and the field staying non-private. Breaking either stops every method here from
  // compiling. A null argument is stored as null.
  public static void injectAccountDataStore(MyReservationsFragment instance,
      AccountDataStore accountDataStore) {
    instance.accountDataStore = accountDataStore;
  }

  public static void injectApplicationDataStore(MyReservationsFragment instance,
      ApplicationDataStore applicationDataStore) {
    instance.applicationDataStore = applicationDataStore;
  }

  public static void injectAccountManager(MyReservationsFragment instance,
      AccountManager accountManager) {
    instance.accountManager = accountManager;
  }

  public static void injectFeatureManager(MyReservationsFragment instance,
      FeatureManager featureManager) {
    instance.featureManager = featureManager;
  }

  public static void injectProgramManager(MyReservationsFragment instance,
      ProgramManager programManager) {
    instance.programManager = programManager;
  }

  public static void injectCarShareApi(MyReservationsFragment instance, CarShareApi carShareApi) {
    instance.carShareApi = carShareApi;
  }

  // Analytics-type objects arrive through two separate methods, this one and injectEhAnalytics.
  // Each writes its own field, so setting one leaves the other untouched.
  public static void injectCarShareApm(MyReservationsFragment instance, CarShareApm carShareApm) {
    instance.carShareApm = carShareApm;
  }

  public static void injectCurrencyFormatter(MyReservationsFragment instance,
      CurrencyFormatter currencyFormatter) {
    instance.currencyFormatter = currencyFormatter;
  }

  public static void injectAemContentManager(MyReservationsFragment instance,
      AemContentManager aemContentManager) {
    instance.aemContentManager = aemContentManager;
  }

  // The method name uses Eh here, while the sibling injectors in this package spell it
  // EHAnalytics. The field written is ehAnalytics.
  public static void injectEhAnalytics(MyReservationsFragment instance, EHAnalytics eHAnalytics) {
    instance.ehAnalytics = eHAnalytics;
  }

  // Stores the object by reference. If the same DeferredRetryApiCall instance is handed to other
  // classes, all of them share its state with this fragment.
  public static void injectDeferredRetryApiCall(MyReservationsFragment instance,
      DeferredRetryApiCall deferredRetryApiCall) {
    instance.deferredRetryApiCall = deferredRetryApiCall;
  }

  public static void injectVehicleStackFiltersStoreUtil(MyReservationsFragment instance,
      VehicleStackFiltersStoreUtil vehicleStackFiltersStoreUtil) {
    instance.vehicleStackFiltersStoreUtil = vehicleStackFiltersStoreUtil;
  }

  public static void injectWidgetManager(MyReservationsFragment instance,
      WidgetManager widgetManager) {
    instance.widgetManager = widgetManager;
  }

  public static void injectRenewalManager(MyReservationsFragment instance,
      RenewalManager renewalManager) {
    instance.renewalManager = renewalManager;
  }

  public static void injectDriverMessageManager(MyReservationsFragment instance,
      DriverMessageManager driverMessageManager) {
    instance.driverMessageManager = driverMessageManager;
  }

  public static void injectQualtricsManager(MyReservationsFragment instance,
      QualtricsManager qualtricsManager) {
    instance.qualtricsManager = qualtricsManager;
  }

  public static void injectNavigationMediator(MyReservationsFragment instance,
      NavigationMediator navigationMediator) {
    instance.navigationMediator = navigationMediator;
  }

  public static void injectDateTimeLocalizer(MyReservationsFragment instance,
      DateTimeLocalizer dateTimeLocalizer) {
    instance.dateTimeLocalizer = dateTimeLocalizer;
  }

  // The parameter is named biometricMonitor, but the field written is csmaBiometricMonitor. Go by
  // the field name when looking for its uses in the fragment.
  public static void injectCsmaBiometricMonitor(MyReservationsFragment instance,
      CsmaBiometricMonitor biometricMonitor) {
    instance.csmaBiometricMonitor = biometricMonitor;
  }

  public static void injectAppSession(MyReservationsFragment instance, AppSession appSession) {
    instance.appSession = appSession;
  }

  public static void injectReservationManager(MyReservationsFragment instance,
      ReservationManager reservationManager) {
    instance.reservationManager = reservationManager;
  }

  // A second call simply overwrites the field. Nothing here stops, cancels or releases the
  // SoftStatusTimer being replaced.
  public static void injectSoftStatusTimer(MyReservationsFragment instance,
      SoftStatusTimer softStatusTimer) {
    instance.softStatusTimer = softStatusTimer;
  }

  public static void injectAppRatingTracker(MyReservationsFragment instance,
      AppRatingTracker appRatingTracker) {
    instance.appRatingTracker = appRatingTracker;
  }

  // Like every other method in this class, it keeps the value exactly as passed. The fragment and
  // the supplier therefore hold the same FormatUtils object.
  public static void injectFormatUtils(MyReservationsFragment instance, FormatUtils formatUtils) {
    instance.formatUtils = formatUtils;
  }
}
