/*
 * Drives the login screen: it starts one login at a time through the account manager, listens for
 * the result, and after a success runs a fixed chain of checks. The chain settles the locale,
 * either by picking one or by showing a single or multiple locale prompt, then shows any password,
 * renewal or license jail. Only when all of these are clear does it wait for the program to be
 * set, fetch messaging content for the stored country, ensure a locale and end with the biometric
 * prompt. The account listener is registered for each login attempt and removed through the main
 * handler after both success and failure. Form analytics flags and a failure counter build up in
 * fields and are sent when the form is exited.
 */
package com.melsatro.csma.login;

import android.os.Handler;

import com.melsatro.csma.CarShareApplication;
import com.melsatro.csma.aaa_needs_organized.model.AppSession;
import com.melsatro.csma.aaa_needs_organized.model.ErrorModel;
import com.melsatro.csma.aaa_needs_organized.model.JailedStatus;
import com.melsatro.csma.aaa_needs_organized.model.data.Program;
import com.melsatro.csma.aaa_needs_organized.model.data.Region;
import com.melsatro.csma.aaa_needs_organized.model.manager.AccountManager;
import com.melsatro.csma.aaa_needs_organized.model.manager.ProgramManager;
import com.melsatro.csma.aaa_needs_organized.persistence.AccountDataStore;
import com.melsatro.csma.aaa_needs_organized.utils.JailedStatusHelperExtensionsKt;
import com.melsatro.csma.aaa_needs_organized.utils.JailedStatusHelperResult;
import com.melsatro.csma.analytics.DevAnalytics;
import com.melsatro.csma.analytics.EHAnalytics;
import com.melsatro.csma.login.biometric.BiometricHelper;
import com.melsatro.csma.login.biometric.BiometricResponseEnum;
import com.melsatro.csma.profile.driverslicenserenewal.renewal.RenewalManager;
import com.melsatro.csma.reservation.my_reservation.deferred_api.DeferredRetryApiCall;
import com.melsatro.csma.services.carshare.CarShareApi;
import com.melsatro.csma.services.data.msi.models.ClientConfigurationResponse;
import com.melsatro.csma.services.data.msi.models.CountryModel;
import com.melsatro.csma.services.data.msi.models.OverdueReturnMessagesWrapper;
import com.melsatro.csma.aaa_needs_organized.network.EcsNetworkCallback;
import com.melsatro.csma.aaa_needs_organized.network.dtos.ecs.EcsNetworkError;
import com.melsatro.csma.utils.AppUtils;
import com.melsatro.csma.utils.LanguageManager;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import java.util.Calendar;
import java.util.Locale;
import java.util.Optional;

import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import unnamed.AppLogger;
import unnamed.TextChecks;

/**
 * Presenter for the login screen.
 *
 * After a successful login it runs the login checks (locale prompts, jailed statuses, program),
 * then fetches the messaging content and finally handles the biometric prompt.
 */
public final class LoginViewPresenter implements LoginContract.LoginPresenter {

    /**
     * Receives every screen action; the presenter never touches views directly.
     */
    private final LoginContract.LoginView loginView;
    private final AccountManager accountManager;
    private final ProgramManager programManager;
    private final RenewalManager renewalManager;
    private final AppSession appSession;
    private final EHAnalytics analytics;
    private final LanguageManager languageManager;
    private final Handler handler;
    private final CarShareApi carShareApi;
    private final BiometricHelper biometricHelper;
    private final AccountDataStore accountDataStore;
    private final DeferredRetryApiCall deferredRetryApiCall;
    private final CarShareApplication carShareApplication;
    /**
     * Guard that allows one outstanding login request; it is set inside the synchronized block in
     * login() and cleared by either account listener callback or by an empty-credential attempt.
     */
    private boolean loginInProgress;
    /**
     * Latest raw value from the form, replaced by setUsername and read by login() and the
     * analytics methods; it may be null until the first set.
     */
    private String memberId;
    private String memberPassword;
    /**
     * Non-null only while a login listener is registered; it is reset to null on the main handler
     * so the next login() registers a fresh one.
     */
    private @Nullable
    AccountManager.AccountEventListener accountEventListener;
    /**
     * The most recent program listener added by doLoginChecks, kept so a later run can remove it
     * before adding another.
     */
    private @Nullable
    ProgramManager.ProgramEventListener activeProgramListener;

    //region Login Analytics Variables
    private String programName;
    /**
     * Becomes true on the first successful login and is never reset, so the form analytics report
     * success for the whole presenter lifetime.
     */
    private boolean loginSucceeded;
    private boolean forgotMemberIdClicked;
    private boolean forgotPasswordClicked;
    /**
     * Counts failed attempts across the presenter's lifetime; it is only incremented, never reset.
     */
    private int failedLoginCount;
    //endregion

    //region Auto login Flow
    private boolean autoLoginEnabled;
    //endregion

    public LoginViewPresenter(
            LoginContract.LoginView loginView,
            AccountManager accountManager,
            ProgramManager programManager,
            RenewalManager renewalManager,
            AppSession appSession,
            EHAnalytics ehAnalytics,
            LanguageManager languageManager,
            Handler mainHandler,

            CarShareApi carShareApi,
            BiometricHelper biometricHelper,
            AccountDataStore accountDataStore,
            DeferredRetryApiCall deferredRetryApiCall,
            CarShareApplication carShareApplication) {
        this.loginView = loginView;
        this.accountManager = accountManager;
        this.programManager = programManager;
        this.renewalManager = renewalManager;
        this.appSession = appSession;
        this.analytics = ehAnalytics;
        this.languageManager = languageManager;
        this.handler = mainHandler;

        this.carShareApi = carShareApi;
        this.biometricHelper = biometricHelper;
        this.accountDataStore = accountDataStore;
        this.deferredRetryApiCall = deferredRetryApiCall;
        this.carShareApplication = carShareApplication;

        // Auto login starts enabled; clearAccountData turns it off and enableAutoLogin turns it
        // back on.
        autoLoginEnabled = true;

        // Program name for the login form analytics, or empty if not available yet
        Program program = this.programManager.getProgram();
        // The program name is read only here, so form analytics keep the name known at
        // construction even if the program is set later.
        String name = (program != null) ? program.getName() : null;
        this.programName = (name != null) ? name : "";
    }

    /**
     * If no locale is selected yet, let the language manager begin its locale selection.
     * Then handle the biometric prompt.
     */
    private void ensureLocaleThenCheckBiometrics() {
        // Only a missing stored locale triggers the default; a locale already chosen by the user
        // or by doLoginChecks is left as it is.
        if (languageManager.getStoredLocale() == null) {
            languageManager.applyDefaultLocale();
        }
        handleBiometricPrompt();
    }

    // on login succeeded
    public void onLoginSucceeded() {
        // Pending deferred requests are flushed first, now that a session exists.
        deferredRetryApiCall.processPendingRequests();

        loginSucceeded = true;
        // Removal is posted rather than done here because this runs inside the listener's own
        // onUserLoggedIn callback.
        postRemoveLoginListener();

        // The checks run before analytics, so any prompt or jail screen is started before the
        // account context is logged.
        doLoginChecks();

        // Analytics
        analytics.setAccountContext(programManager, accountManager);
        analytics.logFlag(accountManager.canAutoLogin());
    }

    // on login checks
    public void doLoginChecks() {
        // Read once for the password and license jail branches; the renewal branch reads the
        // helper again.
        final JailedStatusHelperResult jailedStatusHelper = appSession.getJailedStatusHelper();
        // store the current single locale prompt flag
        boolean singleLocalePrompt = languageManager.isSingleLocale();
        // No locale selected yet: use the supported locale matching the device language,
        // else the first supported locale, else the default locale
        if (!singleLocalePrompt && !languageManager.isMultiLocale()
                && languageManager.getStoredLocale() == null) {
            // Example: with device language "fr" and available locales [en_US, es_US] no language
            // matches, so firstLocale en_US is used; with an empty list the default locale is used
            // instead.
            Locale matchLocale = null;
            for (Locale locale : languageManager.getAvailableLocales()) {
                if (Intrinsics.areEqual(languageManager.getDeviceLocale().getLanguage(), locale.getLanguage())) {
                    matchLocale = locale;
                    break;
                }
            }
            // Both fallbacks are computed even when a match was found; they are only used when
            // matchLocale is still null.
            Locale firstLocale = CollectionsKt.firstOrNull(languageManager.getAvailableLocales());
            Locale defaultLocale = languageManager.getDefaultLocale();
            if (matchLocale == null) {
                matchLocale = (firstLocale != null) ? firstLocale : defaultLocale;
            }
            // Setting the locale here makes later passes skip this block, because the stored
            // locale is then non-null.
            languageManager.setLocale(matchLocale);

        }

        // Check if we're showing the single locale prompt
        if (singleLocalePrompt) {
            AppLogger.d("doLoginChecks: Single Locale Prompt");
            // Each step in the chain may be null, and any null gives an empty country name.
            final String countryName = Optional.ofNullable(programManager.getProgram())
                    .map(Program::getRegion)
                    .map(Region::getCountry)
                    .map(CountryModel::getName)
                    .orElse("");
            loginView.showSingleLocalePrompt(countryName, languageManager.getSingleLocale());

            // Otherwise check for the multiple locale prompt
        } else if (languageManager.isMultiLocale()) {
            AppLogger.d("doLoginChecks: Multi Locale Prompt");
            // In this branch a missing program, region, country or name gives the literal text
            // "Null" rather than an empty string.
            final String countryName = Optional.ofNullable(programManager.getProgram())
                    .map(Program::getRegion)
                    .map(Region::getCountry)
                    .map(CountryModel::getName)
                    .orElse("Null");
            loginView.showMultiLocalePrompt(countryName, languageManager.getAvailableLocales());

            // check for any jailed status
        } else if(JailedStatusHelperExtensionsKt.isPasswordJail(jailedStatusHelper)) {
            AppLogger.d("doLoginChecks: Password Jail");
            loginView.showPasswordJail();
        } else if (renewalManager.isInRenewal() && JailedStatusHelperExtensionsKt.isJailed(appSession.getJailedStatusHelper())) {
            AppLogger.d("doLoginChecks: Renewal Jail");
            loginView.showRenewalJail();
        } else if (JailedStatusHelperExtensionsKt.isDlJail(jailedStatusHelper)) {
            AppLogger.d("doLoginChecks: DL Jail");
            loginView.showDriversLicenseJail();
        } else {
            // Finally if all else is clear, get the AEM messaging content once the program is set
            AppLogger.d("doLoginChecks: Program Manager (else)");
            // doLoginChecks can run several times, from onLocaleSelected, onResume and
            // onLoginSucceeded, so the previous listener is removed to keep only one program
            // listener pending.
            if (activeProgramListener != null) {
                programManager.removeListener(activeProgramListener);
            }
            activeProgramListener = new ProgramManager.ProgramEventListener() {
                @Override
                public void onProgramSet(@Nullable Program program) {
                    // The listener removes itself first so that a second program set does not
                    // fetch the content again.
                    programManager.removeListener(this);
                    fetchMessagingContent();
                }

                @Override
                public void onProgramCleared() {

                }

                @Override
                public void onProgramSetFailed(@NotNull EcsNetworkError error) {
                    Intrinsics.checkNotNullParameter(error, "error");
                    // If the program cannot be set the session is ended and the loading state
                    // cleared, which leaves the user on the login form.
                    accountManager.logout();
                    loginView.hideLoading();
                    programManager.removeListener(this);
                }
            };
            // Messaging and biometrics only start once the program manager reports onProgramSet;
            // nothing in this method sets the program itself.
            programManager.addListener(activeProgramListener);
            loginView.hideKeyboard();
            // The view is told the checks began right after the listener is registered, while the
            // program result is still outstanding.
            loginView.onLoginChecksStarted();
        }
    }

    @Override
    public boolean updateUserCredentials(@NotNull String memberId, @NotNull String memberPassword, @Nullable String state) {
        Intrinsics.checkNotNullParameter(memberId, "memberId");
        Intrinsics.checkNotNullParameter(memberPassword, "memberPassword");
        // The values are stored even when they are incomplete, so the form state always matches
        // the latest input.
        setUsername(memberId);
        setPassword(memberPassword);

        // Example: ("abc", "", "TX") gives false, and ("abc", "pw", null) gives false; only three
        // non-empty values give true.
        return memberId.length() > 0 && memberPassword.length() > 0 && state != null && state.length() > 0;
    }
    public void clearAccountData(){
        // Clear the locally stored account data
        accountDataStore.setEncryptedCredentials(null);

        // Disable the flag for auto login attempts
        autoLoginEnabled = false;
    }

    private void fetchMessagingContent() {
        // The country id comes from the stored account data, not from the program set during the
        // checks.
        String countryCode = Optional.ofNullable(
                accountDataStore.getCountry())
                .map(CountryModel::getId)
                .orElse(null);
        if (countryCode == null) {
            AppLogger.e("Country code is null, cannot call getMessagingContent");
            // Without a country the fetch is skipped, but the chain still continues to the locale
            // and biometric step.
            ensureLocaleThenCheckBiometrics();
            return;
        }

        carShareApi.getAemMessaging(countryCode, new EcsNetworkCallback<OverdueReturnMessagesWrapper>() {
            @Override
            public void success(@Nullable OverdueReturnMessagesWrapper result) {
                if (result != null) {
                    // Every path of this callback, including a null result and a failure, ends in
                    // ensureLocaleThenCheckBiometrics, so the messaging content never blocks the
                    // biometric step.
                    accountManager.saveAemMessages(result);
                    ensureLocaleThenCheckBiometrics();
                } else {
                    AppLogger.e("AEM content returned null");
                    ensureLocaleThenCheckBiometrics();
                }
            }

            @Override
            public void failure(@NotNull EcsNetworkError error) {
                Intrinsics.checkNotNullParameter(error, "error");
                AppLogger.e(error.getMessage());
                ensureLocaleThenCheckBiometrics();
            }
        });
    }

    public void handleBiometricPrompt() {
        // A null result would throw at the switch; a value not listed in the cases does nothing,
        // and onBiometricsHandled is not called for it.
        final BiometricResponseEnum bre = biometricHelper.checkBiometricAvailability();
        switch (bre) {
            case USER_CANCELED:
            case ERROR:
                AppLogger.d("checkIfBiometricsEnrollmentIsNeeded - Biometrics not available and Enrollment on device won't fix.");
                // Cancel and error are final: prompting is switched off, the prompt is marked
                // closed, stored credentials are cleared and the view continues at once.
                biometricHelper.setShouldPrompt(false);
                biometricHelper.setBiometricPromptClosed(true);
                clearAccountData();
                loginView.onBiometricsHandled();
                break;
            case SUCCESS:
                AppLogger.d("handleBiometricPrompt - Biometrics available");
                Function1<BiometricResponseEnum, Unit> lambdaOnBiometricPromptComplete =
                        new Function1<BiometricResponseEnum, Unit>() {
                            // Runs when the view reports the prompt outcome; only SUCCESS keeps
                            // auto login, and every other outcome clears the stored credentials.
                            public final void onPromptResult(@NotNull final BiometricResponseEnum biometricPromptResult) {
                                Intrinsics.checkNotNullParameter(biometricPromptResult, "biometricPromptResult");
                                if (biometricPromptResult != BiometricResponseEnum.SUCCESS) {
                                    clearAccountData();
                                } else {
                                    enableAutoLogin();
                                }

                                // The helper flags are reset whatever the outcome, so the prompt
                                // is not shown again and the view can move on.
                                biometricHelper.setShouldPrompt(false);
                                biometricHelper.setPromptStarted(false);
                                biometricHelper.setBiometricPromptClosed(true);
                                loginView.onBiometricsHandled();
                            }

                            @Override
                            public Unit invoke(BiometricResponseEnum result) {
                                // Kotlin callers invoke this as a function, so it delegates and
                                // returns Unit.INSTANCE as the Function1 type needs.
                                this.onPromptResult(result);
                                return Unit.INSTANCE;
                            }
                        };
                loginView.showBiometricPrompt(lambdaOnBiometricPromptComplete);
                break;
            case NONE_ENROLLED:
                // No completion call is made here; the flow continues only when the view later
                // calls skipBiometrics or recheckBiometrics, both of which call
                // onBiometricsHandled.
                loginView.showBiometricEnrollmentPrompt();
                break;
        }
    }
    /**
     * Calling this again while a listener is registered does nothing, so repeated login taps
     * cannot add duplicate listeners.
     */
    public void registerLoginListener() {
        // If we haven't registered our listener, let's do it
        if (accountEventListener == null) {
            // create new account listener
            accountEventListener = new AccountManager.SimpleAccountEventListener() {
                @Override
                public void onUserLoggedIn() {
                    // The guard is cleared before the success handling, so a new login() is
                    // accepted from this point on.
                    loginInProgress = false;
                    loginView.hideLoading();

                    analytics.logFormSubmit(
                            "api/autovera/login",
                            "Success",
                            AppUtils.INSTANCE.isAirplaneModeOn(carShareApplication));

                    // If we have a successful login
                    onLoginSucceeded();
                }

                @Override
                public void onUserLoginFailed(@NotNull EcsNetworkError error) {
                    Intrinsics.checkNotNullParameter(error, "error");
                    loginInProgress = false;
                    loginView.hideLoading();
                    // Failure also removes the listener, which means every attempt registers a
                    // fresh one in login().
                    postRemoveLoginListener();

                    String analyticsErrorCode;
                    // login failed
                    failedLoginCount++;

                    // analytics
                    final ErrorModel firstError = CollectionsKt.firstOrNull(error.getErrors());
                    // Example: a first error with code "INVALID_CREDENTIALS" logs that code; with
                    // no code but a throwable it logs something like
                    // "java.net.SocketTimeoutException: timeout"; with neither it logs the text
                    // "null".
                    if (firstError != null && Optional.ofNullable(firstError.getErrorCode()).isPresent()) {
                        analyticsErrorCode = firstError.getErrorCode();
                    } else {
                        analyticsErrorCode =
                                Optional.ofNullable(error.getThrowable())
                                        .map(throwable -> throwable.getClass().getName() + ": " + throwable.getMessage())
                                        .orElse("null");
                    }

                    analytics.logFormSubmit(
                            "api/autovera/login",
                            analyticsErrorCode,
                            AppUtils.INSTANCE.isAirplaneModeOn(carShareApplication));

                    analytics.logMerge();

                    final String countryName = Optional.ofNullable(programManager.getProgram())
                            .map(Program::getRegion)
                            .map(Region::getCountry)
                            .map(CountryModel::getName)
                            .orElse("");

                    // The login attempt details and the two DevAnalytics descriptions are sent
                    // from the stored account data on every failure, before any error screen is
                    // chosen.
                    analytics.logCheckout(
                            countryName,
                            accountDataStore.getPreviousLoginAttempt(),
                            DevAnalytics.INSTANCE.describeLastEntry(
                                    Calendar.getInstance().getTimeInMillis(),
                                    accountDataStore),
                            DevAnalytics.INSTANCE.describeLastFetch(null, accountDataStore));

                    // Handle error in this way if it's an HTTP 400 error
                    if ((error.getStatusCode() == 400)) {
                        // Only the first error is checked, and the code comparison ignores case.
                        final boolean isInvalidCredentials =
                                Optional.ofNullable(CollectionsKt.firstOrNull(error.getErrors()))
                                        .map(ErrorModel::getErrorCode)
                                        .filter("INVALID_CREDENTIALS"::equalsIgnoreCase)
                                        .isPresent();
                        // Within a 400 response the order is: invalid credentials, then license
                        // jail, then any other jail, then generic bad request errors.
                        if (isInvalidCredentials) {
                            loginView.showInvalidCredentialsError();
                        } else if (JailedStatusHelperExtensionsKt.isDlJail(appSession.getJailedStatusHelper())) {
                            loginView.showDriversLicenseJail();
                        } else if (JailedStatusHelperExtensionsKt.isJailed(appSession.getJailedStatusHelper())) {
                            // The helper is read three times; a missing jailed status gives a null
                            // message, an empty title and a null code.
                            final String errorMessageFromJailedStatus = Optional.ofNullable(appSession.getJailedStatusHelper()
                                    .getJailedStatus())
                                    .map(JailedStatus::getErrorMessage)
                                    .orElse(null);
                            final String errorTitle = Optional.ofNullable(appSession.getJailedStatusHelper()
                                    .getJailedStatus())
                                    .map(JailedStatus::getErrorTitle)
                                    .orElse("");
                            final String jailStatus = Optional.ofNullable(appSession.getJailedStatusHelper()
                                    .getJailedStatus())
                                    .map(JailedStatus::getErrorCode)
                                    .orElse(null);


                            if (jailStatus != null) {
                                switch (jailStatus) {
                                    // All three payment codes show the payment jail with the same
                                    // title and message; any other code, or no code, shows the
                                    // account jail.
                                    case "CREDITLIMITEXCEEDED":
                                    case "BOUNCED_RTB_PAYMENT":
                                        loginView.showPaymentJail(errorTitle, errorMessageFromJailedStatus);
                                        break;
                                    case "EXPIRED_CREDIT_CARD":
                                        loginView.showPaymentJail(errorTitle, errorMessageFromJailedStatus);
                                        break;
                                    default:
                                        loginView.showAccountJail(errorTitle, errorMessageFromJailedStatus);
                                        break;
                                }
                            } else {
                                loginView.showAccountJail(errorTitle, errorMessageFromJailedStatus);
                            }

                            // The jailed status is cleared after the dialog has been shown, and
                            // only in this jail branch.
                            appSession.clearJailedStatus();
                        } else {
                            // A duplicate error shows nothing at all; the loading state has
                            // already been hidden above.
                            if (AppUtils.INSTANCE.hasDuplicateError(error)) {
                                return;
                            }
                            loginView.showBadRequestErrors(error.getErrors());
                        }
                    } else if (AppUtils.INSTANCE.isEmptyError(error) || AppUtils.INSTANCE.containsInaccessibleError(error)) {
                        loginView.showConnectionError();
                    } else {
                        loginView.showLoginErrors(error.getErrors());
                    }
                }
            };

            // add the listener to the account manager
            accountManager.addListener(accountEventListener);
        }
    }

    private void postRemoveLoginListener() {

        // Posting to the handler delays the removal until after the current callback has returned,
        // instead of removing the listener from inside the account manager's own notification.
        handler.post(
                () -> {
                    if (accountEventListener != null) {
                        accountManager.removeListener(accountEventListener);
                    }
                    // Cleared even when it was already null, so registerLoginListener can always
                    // create a fresh listener.
                    accountEventListener = null;
                }
        );
    }

//region Presenter Contract Function Implementations

    /**
     * Use the chosen locale (or none) and run the login checks again
     */
    @Override
    public void onLocaleSelected(@Nullable Locale localeToUse) {
        if(localeToUse != null){
            // A null locale is still passed to the language manager, which clears the choice, but
            // analytics only records real locales.
            analytics.setLocale(localeToUse);
        }
        languageManager.setLocale(localeToUse);
        // Running the checks again moves on to the next step once the prompt condition no longer
        // holds.
        doLoginChecks();
    }

    @Override
    public void setUsername(@NotNull String username) {
        Intrinsics.checkNotNullParameter(username, "username");
        memberId = username;
    }

    @Override
    public void setPassword(@NotNull String password) {
        Intrinsics.checkNotNullParameter(password, "password");
        memberPassword = password;
    }

    @Override
    public void login() {
        // Only the check and set of the guard is synchronized; the rest of the method runs outside
        // the lock.
        synchronized (this) {
            if (loginInProgress) {
                return;
            } else {
                loginInProgress = true;
            }
        }
        // Reset the locale selection on a new login attempt
        languageManager.setLocale(null);

        // Null fields become empty strings, so an untouched form takes the else branch and
        // releases the guard.
        final String memberIdStr = (memberId != null) ? memberId : "";
        final String memberPasswordStr = (memberPassword != null) ? memberPassword : "";

        if (!TextChecks.isNullOrEmpty(memberIdStr) &&
                !TextChecks.isNullOrEmpty(memberPasswordStr)) {
            this.analytics.logTimeout("entered Member ID");
            this.analytics.logTimeout("entered Password");

            loginView.hideKeyboard();
            loginView.showLoading();
            loginView.onLoginStarted();

            analytics.logJoin();

            registerLoginListener();
            // The outcome arrives through the listener registered just above, which also hides the
            // loading state and clears loginInProgress.
            accountManager.loginPersistently(memberIdStr, memberPasswordStr, true);
        } else {
            // Nothing was sent, so the guard is released at once to allow the next attempt.
            loginInProgress = false;
        }
    }

    @Override
    public void retrieveClientConfiguration() {
        carShareApi.getClientConfiguration(new EcsNetworkCallback<ClientConfigurationResponse>() {
            @Override
            public void success(@Nullable ClientConfigurationResponse result) {
                if (result != null) {
                    // A null success only logs, and unlike a failure it does not call
                    // saveClientConfiguration.
                    accountManager.saveClientConfiguration(result);
                } else {
                    AppLogger.e("ClientConfiguration returned null");
                }
            }

            @Override
            public void failure(@NotNull EcsNetworkError error) {
                Intrinsics.checkNotNullParameter(error, "error");
                // On failure null is saved explicitly, so the account manager holds no
                // configuration from this call.
                accountManager.saveClientConfiguration(null);
                AppLogger.e(error.getMessage());
            }
        });
    }

    @Override
    public void resetProgram() {
        analytics.logGo();
        // Clearing the program affects later program listeners, such as the one doLoginChecks
        // adds.
        programManager.clearProgram();
    }

    @Override
    public void onMemberIdEntered() {
        // This logs only when a value has already been set through setUsername; it does not read
        // the view.
        if(!TextChecks.isNullOrEmpty(memberId)) {
            analytics.logTimeout("entered Member ID");
        }
    }

    @Override
    public void onPasswordEntered() {
        if(!TextChecks.isNullOrEmpty(memberPassword)) {
            analytics.logTimeout("entered Password");
        }
    }

    @Override
    public void onForgotMemberIdClicked() {
        forgotMemberIdClicked = true;
        loginView.showForgotMemberId();
    }

    @Override
    public void onForgotPasswordClicked() {
        forgotPasswordClicked = true;
        loginView.showForgotPassword();
    }

    @Override
    public void checkRenewalJail() {
        // Any jailed status here shows the license jail screen, not the renewal one.
        if (JailedStatusHelperExtensionsKt.isJailed(appSession.getJailedStatusHelper())) {
            loginView.showDriversLicenseJail();
        }
    }

    @Override
    public void skipBiometrics() {
        // Skipping has the same effect as a declined prompt: stored credentials are cleared and
        // the flow continues.
        clearAccountData();
        loginView.onBiometricsHandled();
    }

    @Override
    public void recheckBiometrics() {
        // If biometrics has been enabled on the device, enable the auto-login
        if (biometricHelper.checkBiometricAvailability() == BiometricResponseEnum.SUCCESS) {
            enableAutoLogin();
        } else {
            // otherwise we'll clear the account
            clearAccountData();
        }
        loginView.onBiometricsHandled();
    }

    @Override
    public void onResume() {
        loginView.refresh();
        // The checks run again on resume only for a logged-in user with several locales, so the
        // multiple locale prompt can be shown again.
        if( accountManager.isLoggedIn() && languageManager.isMultiLocale() ) {
            doLoginChecks();
        }
    }

    public void enableAutoLogin() {
        this.autoLoginEnabled = true;
    }


    @Override
    public void onLoginFormExit() {
        sendLoginFormAnalytics();
    }

    public void sendLoginFormAnalytics() {
        // The two middle flags report whether each field held a value, never the values
        // themselves; the count and flags cover every attempt made with this presenter.
        analytics.logVehicleState(
                programName,
                !TextChecks.isNullOrEmpty(memberId),
                !TextChecks.isNullOrEmpty(memberPassword),
                loginSucceeded,
                forgotMemberIdClicked,
                forgotPasswordClicked,
                failedLoginCount);
    }
//endregion
}
