/*
 * Implements Dagger's MembersInjector for NewReservationFragment by holding one Provider for each
 * injected field. injectMembers takes a value from each provider and writes it straight into the
 * matching fragment field. The providers are passed to the constructor and kept in final fields.
 * Because get() is called on every injection, whether instances are shared depends on the binding
 * behind each Provider. Each static inject method sets exactly one field, so it can also be called
 * on its own with a value supplied by hand.
 */
package com.melsatro.csma.reservation.new_reservation;

import com.melsatro.csma.aaa_needs_organized.model.manager.AccountManager;
import com.melsatro.csma.analytics.EHAnalytics;
import com.melsatro.csma.reservation.ReservationManager;
import com.melsatro.csma.utils.FormatUtils;
import com.melsatro.csma.utils.localizers.DateTimeLocalizer;
import com.melsatro.csma.utils.location_provider.LocationProviderFactory;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;

import javax.inject.Provider;

@DaggerGenerated
public final class NewReservationFragment_MembersInjector implements MembersInjector<NewReservationFragment> {
  /**
   * One Provider per field, read again on every injectMembers call rather than cached here.
   */
  private final Provider<AccountManager> accountManagerProvider;
  private final Provider<DateTimeLocalizer> dateTimeLocalizerProvider;
  private final Provider<EHAnalytics> ehAnalyticsProvider;
  private final Provider<FormatUtils> formatUtilsProvider;
  private final Provider<LocationProviderFactory> locationProviderFactoryProvider;
  private final Provider<ReservationManager> reservationManagerProvider;

  public NewReservationFragment_MembersInjector(Provider<AccountManager> accountManagerProvider,
      Provider<DateTimeLocalizer> dateTimeLocalizerProvider,
      Provider<EHAnalytics> ehAnalyticsProvider,
      Provider<FormatUtils> formatUtilsProvider,
      Provider<LocationProviderFactory> locationProviderFactoryProvider,
      Provider<ReservationManager> reservationManagerProvider) {
    this.accountManagerProvider = accountManagerProvider;
    this.dateTimeLocalizerProvider = dateTimeLocalizerProvider;
    this.ehAnalyticsProvider = ehAnalyticsProvider;
    this.formatUtilsProvider = formatUtilsProvider;
    this.locationProviderFactoryProvider = locationProviderFactoryProvider;
    this.reservationManagerProvider = reservationManagerProvider;
  }

  @Override
  public void injectMembers(NewReservationFragment instance) {
    injectAccountManager(instance, accountManagerProvider.get());
    injectDateTimeLocalizer(instance, dateTimeLocalizerProvider.get());
    injectAnalytics(instance, ehAnalyticsProvider.get());
    injectFormatUtils(instance, formatUtilsProvider.get());
    injectLocationProviderFactory(instance, locationProviderFactoryProvider.get());
    injectReservationManager(instance, reservationManagerProvider.get());
  }

  /**
   * The annotation records the full path of the target field; it is the link to the field, since
   * method names can differ from it, as with injectAnalytics setting ehAnalytics.
   */
  @InjectedFieldSignature("com.melsatro.csma.reservation.new_reservation.NewReservationFragment.accountManager")
  public static void injectAccountManager(NewReservationFragment instance, AccountManager accountManager) {
    // A direct field write, so the fragment field must not be private, and whatever value is
    // passed, including null, is stored as is.
    instance.accountManager = accountManager;
  }

  @InjectedFieldSignature("com.melsatro.csma.reservation.new_reservation.NewReservationFragment.dateTimeLocalizer")
  public static void injectDateTimeLocalizer(NewReservationFragment instance,
      DateTimeLocalizer dateTimeLocalizer) {
    instance.dateTimeLocalizer = dateTimeLocalizer;
  }

  /**
   * Named injectAnalytics, yet it writes the ehAnalytics field named in the annotation above.
   */
  @InjectedFieldSignature("com.melsatro.csma.reservation.new_reservation.NewReservationFragment.ehAnalytics")
  public static void injectAnalytics(NewReservationFragment instance, EHAnalytics ehAnalytics) {
    instance.ehAnalytics = ehAnalytics;
  }

  @InjectedFieldSignature("com.melsatro.csma.reservation.new_reservation.NewReservationFragment.formatUtils")
  public static void injectFormatUtils(NewReservationFragment instance, FormatUtils formatUtils) {
    instance.formatUtils = formatUtils;
  }

  @InjectedFieldSignature("com.melsatro.csma.reservation.new_reservation.NewReservationFragment.locationProviderFactory")
  public static void injectLocationProviderFactory(NewReservationFragment instance,
      LocationProviderFactory locationProviderFactory) {
    instance.locationProviderFactory = locationProviderFactory;
  }

  @InjectedFieldSignature("com.melsatro.csma.reservation.new_reservation.NewReservationFragment.reservationManager")
  public static void injectReservationManager(NewReservationFragment instance,
      ReservationManager reservationManager) {
    instance.reservationManager = reservationManager;
  }
}
