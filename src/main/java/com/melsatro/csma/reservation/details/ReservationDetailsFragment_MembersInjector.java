/*
 * Performs Dagger member injection for a ReservationDetailsFragment through fourteen static
 * setters. Each setter writes its argument into the fragment field of the same name and touches
 * nothing else. Because none of them reads another field, they can run in any order. A later call
 * on the same fragment replaces the earlier value. No setter checks for null, so a null argument
 * is stored as is. The class is abstract and holds no state of its own, so it only groups these
 * assignments for the injector.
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
import com.melsatro.csma.utils.countrystoreutil.CountryContentStoreUtil;
import com.melsatro.csma.utils.localizers.DateTimeLocalizer;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.QualifierMetadata;

@DaggerGenerated
@QualifierMetadata
public abstract class ReservationDetailsFragment_MembersInjector implements MembersInjector<ReservationDetailsFragment> {
  /**
   * Requires a non-private accountManager field on the fragment, since it is written from this
   * class.
   */
  public static void setAccountManager(ReservationDetailsFragment instance,
      AccountManager accountManager) {
    instance.accountManager = accountManager;
  }

  public static void setAccountDataStore(ReservationDetailsFragment instance,
      AccountDataStore accountDataStore) {
    instance.accountDataStore = accountDataStore;
  }

  public static void setCarShareApi(ReservationDetailsFragment instance, CarShareApi carShareApi) {
    instance.carShareApi = carShareApi;
  }

  public static void setCurrencyFormatter(ReservationDetailsFragment instance,
      CurrencyFormatter currencyFormatter) {
    instance.currencyFormatter = currencyFormatter;
  }

  public static void setDateTimeLocalizer(ReservationDetailsFragment instance,
      DateTimeLocalizer dateTimeLocalizer) {
    instance.dateTimeLocalizer = dateTimeLocalizer;
  }

  public static void setAemContentManager(ReservationDetailsFragment instance,
      AemContentManager aemContentManager) {
    instance.aemContentManager = aemContentManager;
  }

  public static void setReservationManager(ReservationDetailsFragment instance,
      ReservationManager reservationManager) {
    instance.reservationManager = reservationManager;
  }

  public static void setEHAnalytics(ReservationDetailsFragment instance,
      EHAnalytics ehAnalytics) {
    instance.ehAnalytics = ehAnalytics;
  }

  /**
   * Stores the application object itself, so the fragment keeps that reference for as long as the
   * field holds it.
   */
  public static void setCarShareApplication(ReservationDetailsFragment instance,
      CarShareApplication carShareApplication) {
    instance.carShareApplication = carShareApplication;
  }

  /**
   * Kept apart from setAccountDataStore, so the fragment holds two separate data store references.
   */
  public static void setApplicationDataStore(ReservationDetailsFragment instance,
      ApplicationDataStore applicationDataStore) {
    instance.applicationDataStore = applicationDataStore;
  }

  public static void setNavigationMediator(ReservationDetailsFragment instance,
      NavigationMediator navigationMediator) {
    instance.navigationMediator = navigationMediator;
  }

  public static void setFormatUtils(ReservationDetailsFragment instance,
      FormatUtils formatUtils) {
    instance.formatUtils = formatUtils;
  }

  public static void setCountryContentStoreUtil(ReservationDetailsFragment instance,
      CountryContentStoreUtil countryContentStoreUtil) {
    instance.countryContentStoreUtil = countryContentStoreUtil;
  }

  /**
   * Each setter, this one included, only stores the reference and does not call any method on the
   * object it receives.
   */
  public static void setProgramManager(ReservationDetailsFragment instance,
      ProgramManager programManager) {
    instance.programManager = programManager;
  }
}
