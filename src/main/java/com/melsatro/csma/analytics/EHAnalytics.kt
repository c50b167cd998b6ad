package com.melsatro.csma.analytics

import android.app.Activity
import android.content.Context
import android.content.Intent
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

/**
 * Analytics sink used by the app; implementations decide where each event goes.
 */
interface EHAnalytics {
    fun logVehicleEvent(event: String)

    fun setNotificationsEnabled(value: Boolean)

    fun logAppOpen()

    fun logPageView()

    fun logReservationState(reservationState: ReservationManager.ReservationState)

    fun logVehicleAvailability(
        data: VehicleStackAvailabilityModel,
        message: String,
        category: Int,
    )

    fun logEnabled(checked: Boolean)

    fun logVehicleStack(data: VehicleStackModel)

    fun logVehicleSelection(
        category: String,
        make: String,
        model: String,
        debugIdentifier: String,
        partial: Boolean,
        duplicate: Boolean,
        stackId: String,
        debug: String,
    )

    fun logError(data: String)

    fun logAppLaunch()

    fun logAppClose()

    fun logAppBackground()

    /**
     * The response is non-null here, unlike DevAnalytics.describeResponse, which also accepts
     * null.
     */
    fun logBleResult(
        success: Boolean,
        response: ResponseType,
    )

    /**
     * Receives the raw username and passcode strings.
     */
    fun logLoginAttempt(
        username: String?,
        passcode: String?,
        type: String,
        stayLoggedIn: Boolean,
    )

    fun logBreadcrumb(message: String)

    fun logSwitchState(
        first: Boolean,
        second: Boolean,
    )

    fun logTrackEvent(payload: String)

    fun logNavigation(text: String)

    fun logLocale(locale: Locale)

    fun logMenuItem(text: String)

    fun logVehicleCommand(
        command: String,
        success: String,
        failure: String,
    )

    fun logDuration(
        duration: Long,
        from: Int,
        to: Int,
        label: String,
    )

    fun logFormSubmit(item: String, text: String, success: Boolean)

    fun logReservationTerminationState(reservationState: ReservationManager.ReservationState)

    fun logUserAction(
        screen: String,
        target: String,
        amount: UnformattedCurrency,
        otherAmount: UnformattedCurrency,
        label: String,
    )

    fun logButtonTap(text: String)

    fun logVehicleOpen()

    fun logPromptShown()

    fun logSearchResults(
        searchParams: VehicleStackSearchParams,
        results: VehicleStackAvailabilityModelWrapper,
        message: String,
    )

    fun logQuit()

    fun logDeepLink(link: String)

    fun logScreen(item: String)

    fun logReservationEnd(
        reservation: ReservationModel?,
        reservationState: ReservationManager.ReservationState,
    )

    fun logRegionEvent(
        inventoryKey: String,
        state: String,
        value: String,
    )

    fun logMaintenanceFailure(
        service: EHAnalyticsConstants.MaintenanceConnectionFailureInteraction,
        eventType: String,
        serviceComplete: Boolean,
    )

    fun logNotification(title: String)

    fun logMessage(message: String)

    fun logWarning(
        type: String,
        message: String,
    )

    fun logGeofence(message: String)

    fun logPromotionApplied(
        reservation: ReservationModel?,
        promotion: Promotion?,
    )

    fun logReservationMove(reservationState: ReservationManager.ReservationState)

    fun logReservationStart(
        reservation: ReservationModel?,
        reservationState: ReservationManager.ReservationState,
    )

    fun logFilter(message: String)

    fun logPaymentDetails(
        cardExpMonth: String,
        cardExpYear: String,
        billingPostalCode: String,
        billingCountry: String,
        paymentMethod: String,
    )

    fun logSearch(query: String)

    fun logTagClick(item: Taggable)

    fun logBack()

    fun logPause()

    fun logPlay()

    fun logTag(item: String)

    fun logBooleanEvent(
        optionName: String,
        success: Boolean,
        label: String,
    )

    fun logListShown(list: List<String>)

    fun logKey(key: String)

    fun logReservationItems(
        reservation: ReservationModel?,
        items: List<*>,
    )

    fun setAccountContext(programManager: ProgramManager, accountManager: AccountManager)

    fun logStart()

    fun logQuery(query: String)

    fun logTap()

    fun logPromotionShown(promotion: Promotion)

    fun logReservationChange(
        reservation: ReservationModel?,
        reservationState: ReservationManager.ReservationState,
    )

    fun logPrompt()

    fun logChargeSummary(
        instance: ProgramManager,
        endName: ReservationModel?,
        reservation: UnformattedCurrency,
    )

    fun logAddress(address: String)

    fun logUnlock()

    fun logShare(
        item: String,
        program: String,
        query: String,
    )

    fun logFieldChange(
        item: String,
        text: String,
    )

    fun logSettingChange(
        analytics: Boolean,
        enabled: Boolean,
        label: String,
        active: Boolean,
    )

    fun logActivityIntent(activity: Activity, intent: Intent?)

    fun logSettingToggle(
        analytics: Boolean,
        enabled: Boolean,
        label: String,
        active: Boolean,
    )

    fun logVisit()

    fun logListAction(
        items: List<String>,
        label: String,
    )

    fun logKeep()

    fun logLink(url: String)

    fun logSubmitError(error: String)

    fun logSettingsUpdate(
        setting: String,
        subscribed: String,
    )

    fun logAccountUpdate(
        firstName: Boolean,
        lastName: Boolean,
        phone: Boolean,
        email: Boolean?,
        source: String,
        optIn: Boolean,
    )

    fun logNote(note: String)

    fun logSelect(item: String)

    fun logKeyboardHide()

    fun logToggleEvent(
        enabled: Boolean,
        label: String,
        value: String,
        confirmed: Boolean,
    )

    fun logSignIn()

    fun logRemoval(direction: String)

    fun logReservationUpdate(
        reservation: ReservationModel?,
        reservationState: ReservationManager.ReservationState,
    )

    fun logSync()

    fun logOptionSelected(
        optionName: String,
        selected: Boolean,
        label: String,
    )

    fun logEndTripReminderTap(button: EHAnalyticsConstants.EndTripChargeReminderButton)

    fun logOffer(title: String)

    fun logCancel()

    fun logReject()

    fun logYield()

    fun logReservationDetail(data: ReservationModel?)

    fun logSettingsCancel(item: String)

    fun logRetry()

    fun logConfirm()

    fun logStop()

    /**
     * Formats a duration for the given time zone; returns text instead of logging it.
     */
    fun formatTime(
        duration: Int,
        timeZone: TimeZone,
    ): String

    fun logQuestionAnswer(
        answered: Boolean,
        screen: EHAnalyticsConstants.QuestionScreenEnum,
    )

    fun logVersion(
        label: String,
        versionName: String,
    )

    fun logDetailedEvent(
        label: String,
        optionGroup: String,
        selectedOption: String,
        optionValue: Boolean,
        optionExists: Boolean,
        eventValue: Int,
    )

    fun logDone()

    fun logAttribute(
        eventName: String,
        paramValue: String,
    )

    fun logUndo()

    fun logTagged(item: Taggable)

    fun logFlag(
        enabled: Boolean,
        value: Boolean?,
        time: Long,
        label: String,
    )

    fun logTokenResult(
        success: Boolean,
        failureType: ResponseType,
        hasLength: Boolean,
        tokenVerified: Boolean,
    )

    fun logStatusCode(code: Int)

    fun logCheckIn()

    fun logHelp()

    fun logExpand(section: String)

    fun logToggled(checked: Boolean)

    fun logExit()

    fun logReservationAction(
        action: String,
        reservation: ReservationModel?,
    )

    fun setPushEnabled(value: Boolean)

    fun logDismiss()

    fun logRefresh()

    fun logChoice(
        popUp: Boolean,
        cancelable: Boolean,
        popupChoice: String,
    )

    fun setLocationEnabled(value: Boolean)

    fun logReload()

    fun logSection(section: String)

    fun logDismissAll()

    fun logLocation(
        longitude: Double,
        latitude: Double,
        accuracy: Float,
    )

    fun logLock()

    /**
     * Takes both password fields in plain text; byHand marks whether the password appeared to be
     * typed instead of pasted.
     */
    fun logPasswordCreation(
        passwordValid: Boolean,
        password: String,
        confirmPassword: String,
        passwordsMatch: Boolean,
        newPasswordError: String,
        passwordValidMessage: String,
        passwordComplex: Boolean,
        passwordComplexityError: String,
        passwordComplexityMessage: String,
        confirmPasswordError: String,
        passwordStrength: String,
        passwordVisible: Boolean,
        byHand: AnalyticUserTypedPassword,
    )

    /**
     * Returns a formatted date instead of logging it.
     */
    fun formatDate(now: Calendar): String

    fun logFocus()

    fun logForward()

    fun logUserInteraction(
        screen: String,
        target: UserInteractionEnum,
        text: String,
        value: Boolean,
    )

    fun logNoticeShown(locationsResponseKey: String)

    fun logReservationSwap(
        program: ProgramManager,
        reservationList: ReservationModel?,
        model: ReservationModel?,
    )

    fun logCategory(category: String)

    /**
     * Receives an access token and its expiry as plain strings.
     */
    fun logCheckout(
        accessToken: String,
        tokenExpiry: String,
        partnerId: String,
        maintenanceEventType: String,
    )

    fun logAmountEvent(
        action: String,
        from: Int,
        amount: Double,
        currency: String,
    )

    fun logSelectionSummary(
        label: String,
        first: Boolean,
        second: Boolean,
        third: Boolean,
        fourth: Boolean,
        fifth: Boolean,
        count: Int,
    )

    fun logTransition(
        message: String,
        data: String,
        reservation: ReservationManager.ReservationState,
    )

    fun logSkip()

    fun logAbort()

    /**
     * Takes a Context for setup before events are logged.
     */
    fun initialize(context: Context)

    fun logJoin()

    fun logSend()

    /**
     * Reports whether analytics history was cleared; ForgetMeInteractor turns this into success or
     * error.
     */
    fun isHistoryCleared(): Boolean

    fun logInvite(
        text: String,
        value: String,
    )

    fun logPreferenceChange(
        first: Boolean,
        second: Boolean,
        third: Boolean,
        fourth: Boolean?,
        label: String,
        fifth: Boolean,
    )

    fun logEdit()

    fun logTimeout(errorString: String)

    fun logZone(networkState: String)

    fun logResponseTime(
        responseType: ResponseType,
        duration: Float,
    )

    fun logUrl(item: String)

    fun logShowHide(toShow: Boolean)

    /**
     * Combines two counts into text instead of logging them.
     */
    fun formatCount(
        first: Int,
        second: Int,
    ): String

    fun logOptionChange(
        earliestDate: String,
        importantColor: String,
    )

    fun logDrop()

    fun logKeyValue(
        model: String,
        desc: String,
    )

    fun logMore()

    fun logPlus()

    fun logReservationStatus(reservationState: ReservationManager.ReservationState)

    fun setProgramAccount(
        program: ProgramManager,
        account: AccountManager,
    )

    fun logHint(message: String)

    fun logTabSelected(label: String)

    fun logPair(
        label: String,
        data: String,
    )

    fun logOptionToggle(
        option: String,
        enabled: Boolean,
    )

    fun logMaintenanceEvent(
        category: String,
        data: String,
        message: String,
    )

    fun logMinus()

    fun logProfileField(
        label: String,
        message: String,
    )

    fun logChargeInstructionsTap(button: EHAnalyticsConstants.ChargeInstructionsButton)

    fun logReservationEvent(
        reservation: ReservationModel?,
        reservationState: ReservationManager.ReservationState,
    )

    fun logVehicleSearch(params: VehicleStackSearchParams)
}
