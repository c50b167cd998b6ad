/*
 * Declares the analytics surface the app reports into: event methods for screens, taps,
 * reservations, BLE commands, login and settings, setters for user context such as locale, push
 * and location, and a few formatting helpers that return strings. The interface holds no state, so
 * each method's parameter list is the whole contract callers depend on. ForgetMeInteractor turns
 * the Boolean from isHistoryCleared into a Single. Many signatures mix nullable Strings, Booleans
 * and pre-formatted durations, so argument order and units are the main things to get right when
 * calling.
 */
package com.melsatro.csma.analytics

import android.app.Activity
import android.content.Context
import android.content.Intent
import com.melsatro.csma.aaa_needs_organized.model.FilterItem
import com.melsatro.csma.aaa_needs_organized.model.data.Promotion
import com.melsatro.csma.aaa_needs_organized.model.manager.AccountManager
import com.melsatro.csma.aaa_needs_organized.model.manager.ProgramManager
import com.melsatro.csma.ble_cloudboxx.data.ResponseType
import com.melsatro.csma.reservation.ReservationManager
import com.melsatro.csma.reservation.VehicleStackSearchParams
import com.melsatro.csma.services.data.msi.models.ReservationModel
import com.melsatro.csma.services.data.msi.models.UnformattedCurrency
import com.melsatro.csma.services.data.msi.models.VehicleStackAvailabilityModel
import com.melsatro.csma.services.data.msi.models.VehicleStackAvailabilityModelWrapper
import com.melsatro.csma.services.data.msi.models.VehicleStackModel
import java.util.Calendar
import java.util.Locale
import java.util.TimeZone

interface EHAnalytics {
    /**
     * Durations here and in most log methods arrive as String?, already formatted by the caller,
     * unlike logTripDuration and logDuration, which take numbers.
     */
    fun logScreen(duration: String?)

    fun setLocationEnabled(enabled: Boolean)

    fun logAppBackground()

    fun logAppLaunch()

    fun logReservationState(reservationState: ReservationManager.ReservationState)

    fun logVehicleAvailability(vehicleStack: VehicleStackAvailabilityModel, method: String?, mapRefreshCount: Int)

    fun setPushEnabled(enabled: Boolean)

    fun logVehicleStack(vehicleStack: VehicleStackModel)

    /**
     * Six nullable Strings and then two Booleans are positional, so named arguments keep license,
     * country, state and expiration from being swapped without a compile error.
     */
    fun logVehicleSelection(licenseNumber: String?, country: String?, state: String?, expirationDate: String?, hasPaperDl: Boolean, hasDeviceCamera: Boolean, callDuration: String?, errors: String?)

    fun logError(phoneNumber: String)

    fun logCancel()

    fun logDismiss()

    fun logSignIn()

    /**
     * type may be null; DevAnalytics.describeResponse returns a label for every ResponseType and
     * "null" for null.
     */
    fun logBleResult(scanTimeout: Boolean, type: ResponseType?)

    fun logLoginAttempt(flowType: String, technologyType: String, country: String?, loggedIn: Boolean)

    fun logFilter(screen: String)

    fun logLockToggle(locationAllowed: Boolean, bluetoothAllowed: Boolean)

    fun logSearch(duration: String?)

    fun logGeofence(time: String?)

    fun setLocale(userSelectedLocale: Locale)

    fun logLink(conflictStatus: String?)

    fun logShare(status: String?, location: String?, duration: String?)

    /**
     * durationMillis is in milliseconds, while logDuration takes seconds.
     */
    fun logTripDuration(durationMillis: Long, resultsCount: Int, uniqueResultCount: Int, result: String)

    fun logFormSubmit(apiName: String, errorCode: String, airplaneMode: Boolean)

    fun logReservationStatus(reservationState: ReservationManager.ReservationState)

    fun logPriceBreakdown(actionTaken: String?, newEndTime: String?, newEstimate: UnformattedCurrency?, oldEstimate: UnformattedCurrency?, addedTime: String?)

    fun logBanner(screen: String)

    fun logRetry()

    fun logRefresh()

    fun logSearchResults(stackSearchParams: VehicleStackSearchParams, availabilityModelWrapper: VehicleStackAvailabilityModelWrapper, duration: String?)

    fun logPromptShown()

    fun logTag(initialChargeStatus: String)

    fun logAddress(numberOfDays: String?)

    fun logReservationChange(reservation: ReservationModel, reservationState: ReservationManager.ReservationState)

    fun logMaintenanceEvent(errorCode: String?, message: String?, url: String?)

    fun logMaintenanceFailure(userInteraction: EHAnalyticsConstants.MaintenanceConnectionFailureInteraction, country: String?, knownUser: Boolean)

    fun logMenuItem(numberOfDays: String?)

    fun logNotification(method: String?)

    fun logProfileField(status: String?, duration: String?)

    fun logNavigation(duration: String?)

    fun logPromotionApplied(reservation: ReservationModel, promo: Promotion?)

    fun logReservationMove(reservationState: ReservationManager.ReservationState)

    fun logReservationUpdate(reservationModel: ReservationModel, reservationState: ReservationManager.ReservationState)

    fun logOffer(source: String?)

    fun logPaymentDetails(phoneNumber: String, flow: String, screen: String, devClassName: String, button: String)

    fun logPermission(customerId: String?)

    /**
     * The screen is identified by Taggable.tag(), the same source logTagClick receives.
     */
    fun logTagged(taggableScreen: Taggable)

    fun logPause()

    fun logQuit()

    fun logQueueCleared()

    fun logQuery(screen: String?)

    fun logDlJailCheckStatus(status: String?, toastDisplayed: Boolean, duration: String?)

    fun logListShown(allAmenityFilters: List<FilterItem>)

    fun logRemoval(numberOfDays: String?)

    fun logReservationItems(reservation: ReservationModel, items: List<String>?)

    fun setProgramAccount(programManager: ProgramManager, accountManager: AccountManager)

    fun logStart()

    fun logTimeout(eventName: String)

    fun logTap()

    fun logPromotionShown(promo: Promotion?)

    fun logReservationEnd(reservation: ReservationModel, reservationState: ReservationManager.ReservationState)

    fun logUndo()

    fun logChargeSummary(programManager: ProgramManager, reservation: ReservationModel, oldPrice: UnformattedCurrency?)

    fun logVehicleEvent(method: String?)

    fun logVehicleOpen()

    fun logVehicleCommand(status: String?, location: String?, duration: String?)

    fun logWarning(status: String?, duration: String?)

    fun logSettingChange(ignitionStatus: Boolean, keyholderStatus: Boolean, country: String?, loggedIn: Boolean)

    fun logActivityIntent(activity: Activity, intent: Intent?)

    /**
     * Has the same signature as logSettingChange, so calling the wrong one compiles without
     * complaint.
     */
    fun logSettingToggle(ignitionStatus: Boolean, keyholderStatus: Boolean, country: String?, loggedIn: Boolean)

    fun logDialog()

    fun logListAction(vehicleFilterList: List<String>, action: String?)

    fun logYield()

    fun logTabSelected(screen: String)

    fun logSubmitError(screen: String)

    fun logPair(status: String?, duration: String?)

    fun logAccountUpdate(lockAndEnd: Boolean, locationAllowed: Boolean, bluetoothAllowed: Boolean, bluetoothOn: Boolean?, country: String?, loggedIn: Boolean)

    fun logZone(duration: String?)

    fun logMessage(duration: String?)

    fun logAppOpen()

    fun logUserAction(successful: Boolean, tripStatus: String?, country: String?, knownUser: Boolean)

    fun logAppClose()

    fun logBreadcrumb(numberOfDays: String?)

    fun logReservationStart(reservation: ReservationModel, reservationState: ReservationManager.ReservationState)

    fun logBack()

    fun logBooleanEvent(location: String?, clickedViewHours: Boolean, duration: String?)

    fun logEndTripReminderTap(buttonPressed: EHAnalyticsConstants.EndTripChargeReminderButton)

    fun logCategory(screenName: String)

    fun logCheckIn()

    fun logConfirm()

    fun logDone()

    fun logReservationDetail(reservation: ReservationModel)

    fun logDeepLink(attributeName: String)

    fun logDismissAll()

    fun logEnter()

    fun logExit()

    /**
     * epochSeconds is an Int count of seconds, not milliseconds, and zone may be null.
     */
    fun formatTime(epochSeconds: Int, zone: TimeZone?) : String

    fun logQuestionAnswer(didExit: Boolean, questionScreen: EHAnalyticsConstants.QuestionScreenEnum)

    fun logKeyValue(status: String?, duration: String?)

    fun logDetailedEvent(country: String?, state: String?, program: String?, continueClicked: Boolean, joinClicked: Boolean, errorCount: Int)

    fun logFocus()

    fun logAttribute(status: String?, duration: String?)

    fun logGo()

    fun logTagClick(taggableScreen: Taggable)

    /**
     * unlockState is three-valued (true, false, null) and timeDifferenceSeconds is in seconds.
     */
    fun logDuration(success: Boolean, unlockState: Boolean?, timeDifferenceSeconds: Long, userInFlow: String)

    /**
     * type is nullable here, as in logBleResult, but not in logResponseTime.
     */
    fun logTokenResult(immobilizerCorrect: Boolean, type: ResponseType?, ignitionDesired: Boolean, keyDesired: Boolean)

    fun logStatusCode(code: Int)

    fun logHelp()

    fun logHome()

    fun logHint(country: String?)

    fun logFlag(keepLoggedIn: Boolean)

    fun logInit()

    fun logReservationEvent(response: String?, reservation: ReservationModel)

    fun logEnabled(optedOut: Boolean)

    fun logJoin()

    fun logJump()

    fun logChoice(ignitionStatus: Boolean, keyholderStatus: Boolean, errorCode: String)

    fun logToggled(ok: Boolean)

    fun logKeep()

    fun logKey(market: String?)

    fun logKeyboardHide()

    fun logLocation(latitude: Double, longitude: Double, accuracyMeters: Float)

    fun logLoad()

    /**
     * DevAnalytics has helpers whose outputs fit these parameters: isPaddedString and
     * hasNonPrintable return Booleans, describeCase returns "N/A", "upper", "lower" or "mixed",
     * classifyFormat returns "e-mail like", "normal", "name like" or "oddball", and the
     * describeLast* helpers return describeAge's buckets.
     */
    fun logPasswordCreation(
        usernameWhitespacePadding: Boolean, usernameEntryInfo: String?, usernameCaseInfo: String?, usernameSpecialCharacters: Boolean, country: String?, instance: String?, success: Boolean,
        result: String?, prevAttempt: String?, lastFail: String?, lastSuccess: String?, eligibleTokenPresent: Boolean, passwordEntryType: AnalyticUserTypedPassword
    )

    fun formatDate(time: Calendar) : String

    fun logMore()

    fun logMerge()

    fun logUserInteraction(eventName: String, interactionEnum: UserInteractionEnum, country: String?, loggedIn: Boolean)

    fun logNote(duration: String?)

    fun logReservationSwap(programManager: ProgramManager, oldData: ReservationModel, newData: ReservationModel)

    fun logNoticeShown(duration: String?)

    fun logCheckout(country: String, previousAttempt: String, mostRecentFailure: String, mostRecentSuccess: String)

    /**
     * amount is a Double paired with a separate currencyCode String.
     */
    fun logAmountEvent(reason: String, imageSize: Int, amount: Double, currencyCode: String)

    fun logVehicleState(country: String?, enteredId: Boolean, enteredPassword: Boolean, continueClicked: Boolean, idHintClicked: Boolean, passwordHintClicked: Boolean, errorCount: Int)

    fun logTransition(eventName: String, duration: String?, reservationState: ReservationManager.ReservationState?)

    fun logPlay()

    fun logPrompt()

    fun initialize(context: Context)

    fun logSync()

    fun logPageView()

    /**
     * ForgetMeInteractor maps true to onSuccess and both false and a thrown Exception to onError.
     */
    fun isHistoryCleared() : Boolean

    fun logSettingsUpdate(flowType: String, technologyType: String)

    /**
     * Same signature as logAccountUpdate; with four Booleans in a row, argument order is not
     * checked by the compiler.
     */
    fun logPreferenceChange(lockAndEnd: Boolean, locationAllowed: Boolean, bluetoothAllowed: Boolean, bluetoothOn: Boolean?, country: String?, loggedIn: Boolean)

    fun logSkip()

    fun logSection(country: String?)

    fun logSelect(screen: String)

    /**
     * authResult is non-null, unlike in logBleResult and logTokenResult, so a null ResponseType
     * has to be handled before calling.
     */
    fun logResponseTime(authResult: ResponseType, seconds: Float)

    fun logTrackEvent(numberOfDays: String?)

    fun setNotificationsEnabled(enabled: Boolean)

    fun formatCount(start: Int, end: Int) : String

    fun logRegionEvent(status: String?, location: String?, duration: String?)

    fun logFieldChange(flowType: String, technologyType: String)

    fun logUnlock()

    fun logVersion(attributeName: String, value: String?)

    fun logView()

    fun logVisit()

    fun logReservationStatusChange(reservationState: ReservationManager.ReservationState)

    /**
     * Takes the same pair of managers as setProgramAccount.
     */
    fun setAccountContext(programManager: ProgramManager, accountManager: AccountManager)

    fun logWebView(time: String?)

    fun logExpand(numberOfDays: String?)

    fun logCompare(screen: String, attr: String)

    fun logOptionChange(amount: String?, attached: Boolean)

    fun logConfirmTap()

    fun logInvite(status: String?, duration: String?)

    fun logChargeInstructionsTap(buttonPressed: EHAnalyticsConstants.ChargeInstructionsButton)

    fun logReservationFinish(reservationModel: ReservationModel, reservationState: ReservationManager.ReservationState)

    fun logVehicleSearch(vehicleStackSearchParams: VehicleStackSearchParams)
}
