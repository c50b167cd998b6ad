package com.melsatro.csma.reservation.my_reservation.current_reservation;

import com.melsatro.csma.aaa_needs_organized.model.manager.AccountManager;
import com.melsatro.csma.aaa_needs_organized.model.manager.ProgramManager;
import com.melsatro.csma.aaa_needs_organized.model.manager.ReservationManager;
import com.melsatro.csma.aaa_needs_organized.model.manager.TelematicsManager;
import com.melsatro.csma.analytics.CarShareApm;
import com.melsatro.csma.analytics.EHAnalytics;
import com.melsatro.csma.login.fingerprint.CsmaFingerprintMonitor;
import com.melsatro.csma.navigation.NavigationMediator;
import com.melsatro.csma.services.carshare.CarShareApi;
import com.melsatro.csma.utils.CurrencyFormatter;
import com.melsatro.csma.utils.FormatUtils;
import com.melsatro.csma.utils.localizers.DateTimeLocalizer;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;

/**
 * Dagger field injector for the current reservation screen. Every method writes one dependency
 * into a matching field of the fragment passed as the first parameter, which is named after the
 * field, not the fragment.
 */
@DaggerGenerated
public final class CurrentReservationFragment_MembersInjector implements MembersInjector<CurrentReservationFragment> {
    @InjectedFieldSignature
    public static void injectAccountManager(CurrentReservationFragment accountManager, AccountManager accountManagerVar) {
        accountManager.accountManager = accountManagerVar;
    }

    @InjectedFieldSignature
    public static void injectCarShareApi(CurrentReservationFragment carShareApi, CarShareApi carShareApiVar) {
        carShareApi.carShareApi = carShareApiVar;
    }

    @InjectedFieldSignature
    public static void injectCarShareApm(CurrentReservationFragment carShareApm, CarShareApm carShareApmVar) {
        carShareApm.carShareApm = carShareApmVar;
    }

    @InjectedFieldSignature
    public static void injectFingerprintMonitor(CurrentReservationFragment fingerprintMonitor, com.melsatro.csma.login.fingerprint.CsmaFingerprintMonitor csmaFingerprintMonitor) {
        fingerprintMonitor.csmaFingerprintMonitor = csmaFingerprintMonitor;
    }

    @InjectedFieldSignature
    public static void injectCurrencyFormatter(CurrentReservationFragment currencyFormatter, CurrencyFormatter currencyFormatterVar) {
        currencyFormatter.currencyFormatter = currencyFormatterVar;
    }

    @InjectedFieldSignature
    public static void injectDateTimeLocalizer(CurrentReservationFragment dateTimeLocalizer, DateTimeLocalizer dateTimeLocalizerVar) {
        dateTimeLocalizer.dateTimeLocalizer = dateTimeLocalizerVar;
    }

    @InjectedFieldSignature
    public static void injectAnalytics(CurrentReservationFragment ehAnalytics, EHAnalytics eHAnalytics) {
        ehAnalytics.ehAnalyticsForCurrentReservationFragment = eHAnalytics;
    }

    @InjectedFieldSignature
    public static void injectFormatUtils(CurrentReservationFragment formatUtils, FormatUtils formatUtils2) {
        formatUtils.formatUtils = formatUtils2;
    }

    @InjectedFieldSignature
    public static void injectNavigationMediator(CurrentReservationFragment navigationMediator, NavigationMediator navigationMediator2) {
        navigationMediator.navigationMediator = navigationMediator2;
    }

    @InjectedFieldSignature
    public static void injectProgramManager(CurrentReservationFragment programManager, ProgramManager programManagerVar) {
        programManager.programManager = programManagerVar;
    }

    @InjectedFieldSignature
    public static void injectReservationManager(CurrentReservationFragment reservationManager, ReservationManager reservationManagerVar) {
        reservationManager.reservationManager = reservationManagerVar;
    }

    @InjectedFieldSignature
    public static void injectTelematicsManager(CurrentReservationFragment telematicsManager, TelematicsManager telematicsManagerVar) {
        telematicsManager.telematicsManager = telematicsManagerVar;
    }
}
