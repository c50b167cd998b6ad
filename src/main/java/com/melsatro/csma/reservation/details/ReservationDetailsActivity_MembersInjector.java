/*
 * Provides static Dagger setters, one per dependency, that fill the fields of a
 * ReservationDetailsActivity. These include data stores, managers, formatters, analytics,
 * navigation, the CarShareApi and the CarShareApplication. Each of the thirteen methods writes a
 * different field, so they share no state and may run in any order. None of them checks for null
 * or for an earlier value. Each simply assigns what it is given, so the activity sees whatever
 * object was supplied at the time of the call.
 */
package com.melsatro.csma.reservation.details;

import com.melsatro.csma.CarShareApplication;
import com.melsatro.csma.aaa_needs_organized.model.manager.AccountManager;
import com.melsatro.csma.aaa_needs_organized.model.manager.ProgramManager;
import com.melsatro.csma.aaa_needs_organized.persistence.AccountDataStore;
import com.melsatro.csma.aaa_needs_organized.persistence.ApplicationDataStore;
import com.melsatro.csma.analytics.EHAnalytics;
import com.melsatro.csma.navigation.NavigationMediator;
import com.melsatro.csma.reservation.ReservationManager;
import com.melsatro.csma.services.carshare.CarShareApi;
import com.melsatro.csma.utils.CurrencyFormatter;
import com.melsatro.csma.utils.FormatUtils;
import com.melsatro.csma.utils.aem_content.AemContentManager;
import com.melsatro.csma.utils.localizers.DateTimeLocalizer;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.QualifierMetadata;

/**
 * Being abstract, the class cannot be instantiated and need not supply injectMembers; only its
 * static setters are usable.
 */
@QualifierMetadata
@DaggerGenerated
public abstract class ReservationDetailsActivity_MembersInjector implements MembersInjector<ReservationDetailsActivity> {

  public static void injectAccountDataStore(ReservationDetailsActivity instance,
      AccountDataStore accountDataStore) {
    // Every setter here assigns across classes, so each target field on the activity must stay
    // non-private, or this file stops compiling.
    instance.accountDataStore = accountDataStore;
  }

  public static void injectAccountManager(ReservationDetailsActivity instance,
      AccountManager accountManager) {
    instance.accountManager = accountManager;
  }

  public static void injectAemContentManager(ReservationDetailsActivity instance,
      AemContentManager aemContentManager) {
    instance.aemContentManager = aemContentManager;
  }

  public static void injectApplicationDataStore(ReservationDetailsActivity instance,
      ApplicationDataStore applicationDataStore) {
    instance.applicationDataStore = applicationDataStore;
  }

  public static void injectCarShareApi(ReservationDetailsActivity instance, CarShareApi carShareApi) {
    // Stores the API client reference as passed; this method does not create, copy or wrap it.
    instance.carShareApi = carShareApi;
  }

  public static void injectCarShareApplication(ReservationDetailsActivity instance,
      CarShareApplication carShareApplication) {
    // Stores the application object in the activity's own field, apart from whatever the activity
    // could reach through its context.
    instance.carShareApplication = carShareApplication;
  }

  public static void injectCurrencyFormatter(ReservationDetailsActivity instance,
      CurrencyFormatter currencyFormatter) {
    instance.currencyFormatter = currencyFormatter;
  }

  public static void injectDateTimeLocalizer(ReservationDetailsActivity instance,
      DateTimeLocalizer dateTimeLocalizer) {
    instance.dateTimeLocalizer = dateTimeLocalizer;
  }

  public static void injectEhAnalytics(ReservationDetailsActivity instance,
      EHAnalytics ehAnalytics) {
    instance.ehAnalytics = ehAnalytics;
  }

  public static void injectFormatUtils(ReservationDetailsActivity instance,
      FormatUtils formatUtils) {
    instance.formatUtils = formatUtils;
  }

  public static void injectNavigationMediator(ReservationDetailsActivity instance,
      NavigationMediator navigationMediator) {
    instance.navigationMediator = navigationMediator;
  }

  public static void injectProgramManager(ReservationDetailsActivity instance,
      ProgramManager programManager) {
    instance.programManager = programManager;
  }

  public static void injectReservationManager(ReservationDetailsActivity instance,
      ReservationManager reservationManager) {
    // Like its siblings, this is a single assignment; calling it twice keeps only the second
    // reservationManager.
    instance.reservationManager = reservationManager;
  }
}
