/*
 * Fills eleven dependency fields of an already constructed NewReservationImpl, with one static
 * setter per field. Each setter writes a non-private field directly and performs no check, so a
 * null argument leaves that field null. The class is abstract and declares no instance members, so
 * it is used only through its static methods. None of the setters reads another field, so the
 * order in which they are called does not change the result.
 */
package com.melsatro.csma.reservation.new_reservation;

import com.melsatro.csma.aaa_needs_organized.model.manager.AccountManager;
import com.melsatro.csma.aaa_needs_organized.model.manager.DeepLinkData;
import com.melsatro.csma.aaa_needs_organized.persistence.AccountDataStore;
import com.melsatro.csma.analytics.CarShareApm;
import com.melsatro.csma.analytics.EHAnalytics;
import com.melsatro.csma.reservation.ReservationManager;
import com.melsatro.csma.utils.FormatUtils;
import com.melsatro.csma.utils.aem_content.AemContentManager;
import com.melsatro.csma.utils.localizers.DateTimeLocalizer;
import com.melsatro.csma.utils.location_provider.LocationProviderFactory;
import com.melsatro.csma.utils.urlstoreutil.UrlStoreUtil;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.QualifierMetadata;

@QualifierMetadata
@DaggerGenerated
public abstract class NewReservationImpl_MembersInjector implements MembersInjector<NewReservationImpl> {
  /**
   * Each setter replaces the field's prior value, so calling the same setter twice keeps only the
   * object from the last call.
   */
  public static void injectAccountManager(NewReservationImpl instance,
      AccountManager accountManager) {
    instance.accountManager = accountManager;
  }

  /**
   * DeepLinkData is stored as a reference, so later changes made to that object elsewhere are
   * visible through this field.
   */
  public static void injectDeepLinkData(NewReservationImpl instance, DeepLinkData deepLinkData) {
    instance.deepLinkData = deepLinkData;
  }

  public static void injectLocationProviderFactory(NewReservationImpl instance,
      LocationProviderFactory locationProviderFactory) {
    instance.locationProviderFactory = locationProviderFactory;
  }

  public static void injectReservationManager(NewReservationImpl instance,
      ReservationManager reservationManager) {
    instance.reservationManager = reservationManager;
  }

  public static void injectUrlStoreUtil(NewReservationImpl instance, UrlStoreUtil urlStoreUtil) {
    instance.urlStoreUtil = urlStoreUtil;
  }

  /**
   * CarShareApm and EHAnalytics go into separate fields, and setting one does not set the other.
   */
  public static void injectCarShareApm(NewReservationImpl instance, CarShareApm carShareApm) {
    instance.carShareApm = carShareApm;
  }

  public static void injectEhAnalytics(NewReservationImpl instance, EHAnalytics ehAnalytics) {
    instance.ehAnalytics = ehAnalytics;
  }

  public static void injectDateTimeLocalizer(NewReservationImpl instance,
      DateTimeLocalizer dateTimeLocalizer) {
    instance.dateTimeLocalizer = dateTimeLocalizer;
  }

  public static void injectAemContentManager(NewReservationImpl instance,
      AemContentManager aemContentManager) {
    instance.aemContentManager = aemContentManager;
  }

  public static void injectFormatUtils(NewReservationImpl instance, FormatUtils formatUtils) {
    instance.formatUtils = formatUtils;
  }

  /**
   * AccountDataStore is injected alongside AccountManager, and each needs its own call because
   * neither setter touches the other field.
   */
  public static void injectAccountDataStore(NewReservationImpl instance,
      AccountDataStore accountDataStore) {
    instance.accountDataStore = accountDataStore;
  }
}
