/*
 * Fills twelve public fields of a CurrentReservationFragment from providers given to the
 * constructor. injectMembers asks each provider for one value, in a fixed order, and passes it to
 * a matching static setter that assigns the field directly. Several setters write fields whose
 * names differ from the method names, so the field written has to be read from each setter's body.
 */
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
import javax.inject.Provider;

@DaggerGenerated
public final class CurrentReservationFragment_MembersInjector implements MembersInjector<CurrentReservationFragment> {
    private final Provider<AccountManager> accountManagerProvider;
    private final Provider<CarShareApi> carShareApiProvider;
    private final Provider<CarShareApm> carShareApmProvider;
    private final Provider<CsmaFingerprintMonitor> csmaFingerprintMonitorProvider;
    private final Provider<CurrencyFormatter> currencyFormatterProvider;
    private final Provider<DateTimeLocalizer> dateTimeLocalizerProvider;
    private final Provider<EHAnalytics> ehAnalyticsProvider;
    private final Provider<FormatUtils> formatUtilsProvider;
    private final Provider<NavigationMediator> navigationMediatorProvider;
    private final Provider<ProgramManager> programManagerProvider;
    private final Provider<ReservationManager> reservationManagerProvider;
    private final Provider<TelematicsManager> telematicsManagerProvider;

    /**
     * Only keeps the twelve providers; nothing is resolved until injectMembers, so a provider that
     * cannot supply a value fails at injection, not at construction.
     */
    public CurrentReservationFragment_MembersInjector(Provider<AccountManager> accountManagerProvider, Provider<CarShareApi> carShareApiProvider, Provider<CarShareApm> carShareApmProvider, Provider<CsmaFingerprintMonitor> csmaFingerprintMonitorProvider, Provider<CurrencyFormatter> currencyFormatterProvider, Provider<DateTimeLocalizer> dateTimeLocalizerProvider, Provider<EHAnalytics> ehAnalyticsProvider, Provider<FormatUtils> formatUtilsProvider, Provider<NavigationMediator> navigationMediatorProvider, Provider<ProgramManager> programManagerProvider, Provider<ReservationManager> reservationManagerProvider, Provider<TelematicsManager> telematicsManagerProvider) {
        this.accountManagerProvider = accountManagerProvider;
        this.carShareApiProvider = carShareApiProvider;
        this.carShareApmProvider = carShareApmProvider;
        this.csmaFingerprintMonitorProvider = csmaFingerprintMonitorProvider;
        this.currencyFormatterProvider = currencyFormatterProvider;
        this.dateTimeLocalizerProvider = dateTimeLocalizerProvider;
        this.ehAnalyticsProvider = ehAnalyticsProvider;
        this.formatUtilsProvider = formatUtilsProvider;
        this.navigationMediatorProvider = navigationMediatorProvider;
        this.programManagerProvider = programManagerProvider;
        this.reservationManagerProvider = reservationManagerProvider;
        this.telematicsManagerProvider = telematicsManagerProvider;
    }

    @Override
    public void injectMembers(CurrentReservationFragment instance) {
        // Runs in declaration order, with one get() per provider per call. If one provider throws,
        // the fields set before it keep their new values and those after it keep their old ones.
        injectAccountManager(instance, accountManagerProvider.get());
        injectCarShareApi(instance, carShareApiProvider.get());
        injectCarShareApm(instance, carShareApmProvider.get());
        injectFingerprintMonitor(instance, csmaFingerprintMonitorProvider.get());
        injectCurrencyFormatter(instance, currencyFormatterProvider.get());
        injectDateTimeLocalizer(instance, dateTimeLocalizerProvider.get());
        injectAnalytics(instance, ehAnalyticsProvider.get());
        injectFormatUtils(instance, formatUtilsProvider.get());
        injectNavigationMediator(instance, navigationMediatorProvider.get());
        injectProgramManager(instance, programManagerProvider.get());
        injectReservationManager(instance, reservationManagerProvider.get());
        injectTelematicsManager(instance, telematicsManagerProvider.get());
    }

    @InjectedFieldSignature
    public static void injectAccountManager(CurrentReservationFragment accountManager, AccountManager accountManagerVar) {
        // Like every setter here, the first parameter is the target fragment despite its name.
        accountManager.accountManager = accountManagerVar;
    }

    @InjectedFieldSignature
    public static void injectCarShareApi(CurrentReservationFragment carShareApi, CarShareApi carShareApiVar) {
        // Writes the carShareApi field directly, replacing any value already there.
        carShareApi.carShareApi = carShareApiVar;
    }

    @InjectedFieldSignature
    public static void injectCarShareApm(CurrentReservationFragment carShareApm, CarShareApm carShareApmVar) {
        // Stores the CarShareApm instance exactly as the provider returned it.
        carShareApm.carShareApm = carShareApmVar;
    }

    @InjectedFieldSignature
    public static void injectFingerprintMonitor(CurrentReservationFragment fingerprintMonitor, com.melsatro.csma.login.fingerprint.CsmaFingerprintMonitor csmaFingerprintMonitor) {
        // The method is named for a FingerprintMonitor but writes csmaFingerprintMonitor; the
        // fully qualified parameter type is the same class as the import.
        fingerprintMonitor.csmaFingerprintMonitor = csmaFingerprintMonitor;
    }

    @InjectedFieldSignature
    public static void injectCurrencyFormatter(CurrentReservationFragment currencyFormatter, CurrencyFormatter currencyFormatterVar) {
        // Direct assignment; a null from the provider is stored as null.
        currencyFormatter.currencyFormatter = currencyFormatterVar;
    }

    @InjectedFieldSignature
    public static void injectDateTimeLocalizer(CurrentReservationFragment dateTimeLocalizer, DateTimeLocalizer dateTimeLocalizerVar) {
        // Called sixth in injectMembers, after the currency formatter.
        dateTimeLocalizer.dateTimeLocalizer = dateTimeLocalizerVar;
    }

    @InjectedFieldSignature
    public static void injectAnalytics(CurrentReservationFragment ehAnalytics, EHAnalytics eHAnalytics) {
        // The method is named for analytics but writes ehAnalyticsForCurrentReservationFragment,
        // not a field called ehAnalytics.
        ehAnalytics.ehAnalyticsForCurrentReservationFragment = eHAnalytics;
    }

    @InjectedFieldSignature
    public static void injectFormatUtils(CurrentReservationFragment formatUtils, FormatUtils formatUtils2) {
        // Overwrites the formatUtils field on every injection.
        formatUtils.formatUtils = formatUtils2;
    }

    @InjectedFieldSignature
    public static void injectNavigationMediator(CurrentReservationFragment navigationMediator, NavigationMediator navigationMediator2) {
        // Can be called on its own to swap just the NavigationMediator, leaving the other fields
        // untouched.
        navigationMediator.navigationMediator = navigationMediator2;
    }

    @InjectedFieldSignature
    public static void injectProgramManager(CurrentReservationFragment programManager, ProgramManager programManagerVar) {
        // Writes the fragment's own programManager field, separate from the one in
        // LoginProcessFragment.
        programManager.programManager = programManagerVar;
    }

    @InjectedFieldSignature
    public static void injectReservationManager(CurrentReservationFragment reservationManager, ReservationManager reservationManagerVar) {
        // Direct field write with no check on the value.
        reservationManager.reservationManager = reservationManagerVar;
    }

    @InjectedFieldSignature
    public static void injectTelematicsManager(CurrentReservationFragment telematicsManager, TelematicsManager telematicsManagerVar) {
        // Last in injectMembers, so it is set only if all eleven earlier providers returned
        // without throwing.
        telematicsManager.telematicsManager = telematicsManagerVar;
    }
}
