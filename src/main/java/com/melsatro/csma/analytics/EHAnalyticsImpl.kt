/*
 * Turns app events into Localytics analytics calls: each public log or set method builds a
 * string-to-string attribute map, usually with hashMapOf().run, and hands it to one of three
 * private tag helpers that call Localytics.tagEvent. Many methods share the same formatting
 * helpers for reservation times, currency amounts, durations and labels for reservation state,
 * availability and user interactions. The class keeps one piece of mutable state, the current and
 * previous screen names, which logTagClick and logTagged update and several events copy into a
 * "screen" attribute. Session-wide custom dimensions are refreshed through setAccountContext,
 * which setProgramAccount wires to every session opening.
 */
package com.melsatro.csma.analytics

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.location.LocationManager
import android.os.Build
import android.text.TextUtils
import android.text.format.DateFormat
import android.view.autofill.AutofillManager
import androidx.biometric.BiometricManager
import androidx.biometric.BiometricManager.Authenticators.BIOMETRIC_STRONG
import androidx.biometric.BiometricManager.Authenticators.BIOMETRIC_WEAK
import androidx.biometric.BiometricManager.Authenticators.DEVICE_CREDENTIAL
import com.melsatro.csma.CarShareApplication
import com.melsatro.csma.R
import com.melsatro.csma.aaa_needs_organized.model.FilterItem
import com.melsatro.csma.aaa_needs_organized.model.data.Promotion
import com.melsatro.csma.aaa_needs_organized.model.manager.AccountManager
import com.melsatro.csma.aaa_needs_organized.model.manager.ProgramManager
import com.melsatro.csma.aaa_needs_organized.persistence.AccountDataStore
import com.melsatro.csma.aaa_needs_organized.persistence.ApplicationDataStore
import com.melsatro.csma.ble_cloudboxx.data.ResponseType
import com.melsatro.csma.reservation.ReservationManager
import com.melsatro.csma.reservation.VehicleStackSearchParams
import com.melsatro.csma.services.data.msi.models.ReservationModel
import com.melsatro.csma.services.data.msi.models.UnformattedCurrency
import com.melsatro.csma.services.data.msi.models.VehicleStackAvailabilityModel
import com.melsatro.csma.services.data.msi.models.VehicleStackAvailabilityModelWrapper
import com.melsatro.csma.services.data.msi.models.VehicleStackModel
import com.melsatro.csma.utils.CurrencyFormatter
import com.melsatro.csma.utils.DateTimeUtils
import com.melsatro.csma.utils.LanguageManager
import com.melsatro.csma.utils.encoding.epochSecondsToCalendar
import com.localytics.androidx.AnalyticsListenerAdapter
import com.localytics.androidx.Localytics
import com.localytics.androidx.LocalyticsActivityLifecycleCallbacks
import java.math.BigDecimal
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale
import java.util.TimeZone

/**
 * Localytics-backed EHAnalytics. Construction has side effects: the init block integrates the SDK
 * with the application and registers lifecycle callbacks, so this should be created once per
 * process. The application is also used as a Context for system services, the 24-hour setting and
 * string resources; accountDataStore feeds the login and profile dimensions, carShareApm is reset
 * on opt-out, and currencyFormatter and languageManager drive how amounts and times are rendered
 * in attributes.
 */
class EHAnalyticsImpl(
       private val carShareApplication: CarShareApplication, private val accountDataStore: AccountDataStore, private val carShareApm: CarShareApm, private val currencyFormatter: CurrencyFormatter,
       private val languageManager: LanguageManager,
       private val applicationDataStore: ApplicationDataStore
) : EHAnalytics {

    /**
     * Holds only a stateless helper, so it can be called while building the device-info map in
     * initialize without touching instance state.
     */
    companion object {
        /**
         * Asks the AndroidX BiometricManager whether the given authenticator set can be used and
         * maps the result code to a short label. Any code not listed, such as one added in a later
         * library release, becomes "Bad Status from API" rather than throwing. Example: a device
         * with a fingerprint sensor and no enrolled finger answers BIOMETRIC_ERROR_NONE_ENROLLED,
         * giving "Not Enrolled".
         */
        private fun biometricStatusText(manager: BiometricManager, authenticators: Int): String {
            return when (manager.canAuthenticate(authenticators)) {
                BiometricManager.BIOMETRIC_SUCCESS -> "Usable"
                BiometricManager.BIOMETRIC_ERROR_NO_HARDWARE -> "HW Missing"
                BiometricManager.BIOMETRIC_ERROR_HW_UNAVAILABLE -> "HW Unavailable"
                BiometricManager.BIOMETRIC_ERROR_NONE_ENROLLED -> "Not Enrolled"
                BiometricManager.BIOMETRIC_ERROR_SECURITY_UPDATE_REQUIRED -> "Security Update"
                BiometricManager.BIOMETRIC_ERROR_UNSUPPORTED -> "Unsupported"
                BiometricManager.BIOMETRIC_STATUS_UNKNOWN -> "Unknown"
                else -> "Bad Status from API"
            }
        }
    }

    /**
     * Step added by logDeepLink each time it increments a profile attribute; it is a Long because
     * incrementProfileAttribute takes a Long amount.
     */
    private val incrementAmount = 1L

    /**
     * Screen shown before currentScreen; logTagClick shifts currentScreen into it, and logTagged
     * swaps the two back.
     */
    private var previousScreen = "Splash"
    /**
     * Last screen name tagged through logTagClick, starting as "Splash" before any screen is
     * tagged. logDismiss, logPromptShown, logMaintenanceEvent and logReservationStart copy it into
     * their "screen" attribute, so those events report whatever was tagged last.
     */
    private var currentScreen = "Splash"

    /**
     * Configures the SDK before any tag call can run. Options are set right after integrate:
     * sessions expire after 1800 seconds (30 minutes) of inactivity, push-open tracking is on, the
     * advertising ID is not collected, and SDK logging is off. The lifecycle callbacks let
     * Localytics open and close sessions as activities start and stop.
     */
    init {
        Localytics.integrate(carShareApplication)
        Localytics.setOption("ll_app_key", "YOUR_LOCALYTICS_APP_KEY")
        Localytics.setOption("ll_gcm_sender_id", "YOUR_GCM_SENDER_ID")
        Localytics.setOption("ll_push_tracking_activity_enabled", true)
        Localytics.setOption("ll_session_timeout_seconds", 1800)
        Localytics.setOption("ll_collect_adid", false)
        carShareApplication.registerActivityLifecycleCallbacks(LocalyticsActivityLifecycleCallbacks(true))
        Localytics.setLoggingEnabled(false)
    }

    /**
     * Tags the "Driver's License Validation (Step 2)" event with the caller's duration string,
     * passed through as given (null stays null).
     */
    override fun logScreen(duration: String?) {
        hashMapOf<String, String?>().run {
            put("duration (s)", duration)
            tagEventWithAttributes("Driver's License Validation (Step 2)", this)
        }
    }

    /**
     * Records the flag as "Yes" or "No" on the "Biometrics enabled on Home Screen" event.
     */
    override fun setLocationEnabled(enabled: Boolean) {
        hashMapOf<String, String?>().run {
            put("Enabled", if (enabled) "Yes" else "No" )
            tagEventWithAttributes("Biometrics enabled on Home Screen", this)
        }
    }

    /**
     * Reports an "App Launch" event whose source is "Deeplink", through the shared trackAppLaunch
     * helper.
     */
    override fun logAppBackground() {
        trackAppLaunch("Deeplink")
    }

    /**
     * Sends the plain "Clicked Unlock - Disabled" event with no attributes.
     */
    override fun logAppLaunch() {
        tagEvent("Clicked Unlock - Disabled")
    }

    /**
     * Reports the trip state, translated by reservationStateLabel, on "Clicked Directions - On
     * Trip"; logReservationStatus sends the same attribute on the pre-trip event.
     */
    override fun logReservationState(reservationState: ReservationManager.ReservationState) {
        hashMapOf<String, String?>().run {
            put("Trip Status", reservationStateLabel(reservationState) )
            tagEventWithAttributes("Clicked Directions - On Trip", this)
        }
    }

    /**
     * Describes the selected vehicle location; a null vehicleStack leaves location name and stack
     * id as null values. The raw availability string is normalised by availabilityLabel, and the
     * map refresh count is stored as decimal text.
     */
    override fun logVehicleAvailability(vehicleStack: VehicleStackAvailabilityModel, method: String?, mapRefreshCount: Int) {
        hashMapOf<String, String?>().run {
            put("location name", vehicleStack.vehicleStack?.lotDescription)
            put("stack id", vehicleStack.vehicleStack?.id)
            put("method", method)
            put("availability", availabilityLabel(vehicleStack.availability))
            put("Map Refresh Count", mapRefreshCount.toString())
            tagEventWithAttributes("Selected Vehicle Location", this)
        }
    }

    /**
     * true is written as "Continue" and false as "Not Now" under "User Choice" on the "App Star
     * Rating Dialog" event.
     */
    override fun setPushEnabled(enabled: Boolean) {
        hashMapOf<String, String?>().run {
            put("User Choice", if(enabled) "Continue" else "Not Now" )
            tagEventWithAttributes("App Star Rating Dialog", this)
        }
    }

    /**
     * Tags "Confirmation Attempt" with the stack id and its lot description.
     */
    override fun logVehicleStack(vehicleStack: VehicleStackModel) {
        hashMapOf<String, String?>().run {
            put("stack id", vehicleStack.id)
            put("location name", vehicleStack.lotDescription)
            tagEventWithAttributes("Confirmation Attempt", this)
        }
    }

    /**
     * Booleans are sent as "true"/"false" text. licenseNumber is accepted but is never put into
     * the map, so it is not sent.
     */
    override fun logVehicleSelection(licenseNumber: String?, country: String?, state: String?, expirationDate: String?, hasPaperDl: Boolean, hasDeviceCamera: Boolean, callDuration: String?, errors: String?) {
        hashMapOf<String, String?>().run {
            put("country selected", country)
            put("state selected", state)
            put("expiration date", expirationDate)
            put("paper dl", hasPaperDl.toString())
            put("camera on device", hasDeviceCamera.toString())
            put("call duration (s)", callDuration)
            put("number of errors", errors)
            tagEventWithAttributes("Driver's License Validation (Step 1)", this)
        }
    }

    /**
     * Sends the phone number exactly as given; logPaymentDetails is the variant that passes it
     * through phoneToDigits first.
     */
    override fun logError(phoneNumber: String) {
        hashMapOf<String, String?>().run {
            put("Phone number used", phoneNumber)
            tagEventWithAttributes("Phone Number Dialed", this)
        }
    }

    /**
     * Plain event "Viewed Report an Accident" with no attributes.
     */
    override fun logCancel() {
        tagEvent("Viewed Report an Accident")
    }

    /**
     * The "screen" value is currentScreen at the moment of the call, so it depends on the last
     * logTagClick or logTagged.
     */
    override fun logDismiss() {
        hashMapOf<String, String?>().run {
            put("screen", currentScreen)
            tagEventWithAttributes("Please Allow Camera Access Dismiss", this)
        }
    }

    /**
     * Plain event "Clicked Map View Refresh".
     */
    override fun logSignIn() {
        tagEvent("Clicked Map View Refresh")
    }

    /**
     * A scan timeout takes precedence: when scanTimeout is true the response type is ignored and
     * "Scan Timeout" is sent, otherwise DevAnalytics describes the response type.
     */
    override fun logBleResult(scanTimeout: Boolean, type: ResponseType?) {
        tagEventWithAttributes("Dev: Bluetooth result", mapOf("Result" to if(scanTimeout) "Scan Timeout" else DevAnalytics.describeResponse(type)))
    }

    /**
     * Login flags are written as single letters, "T" or "F", matching the other events that carry
     * "logged in user".
     */
    override fun logLoginAttempt(flowType: String, technologyType: String, country: String?, loggedIn: Boolean) {
        hashMapOf<String, String?>().run {
            put("Flow Type", flowType)
            put("Technology Type", technologyType)
            put("country", country)
            put("logged in user", if (loggedIn) "T" else "F")
            tagEventWithAttributes("Clicked Return to Dashboard - End Trip", this)
        }
    }

    /**
     * Delegates to logCompare, so the screen name becomes the event name and "X Selected" becomes
     * its "Action Taken".
     */
    override fun logFilter(screen: String) {
        logCompare(screen, "X Selected")
    }

    /**
     * Each permission answer becomes "Allow" or "Decline"; both are always present in the map.
     */
    override fun logLockToggle(locationAllowed: Boolean, bluetoothAllowed: Boolean) {
        hashMapOf<String, String?>().run {
            put("Location System Response", if(locationAllowed) "Allow" else "Decline")
            put("Bluetooth System Response", if(bluetoothAllowed) "Allow" else "Decline")
            tagEventWithAttributes("Onboarding Post System Prompt Interaction", this)
        }
    }

    /**
     * Tags "Verify In-Person Confirmation" with the duration string unchanged.
     */
    override fun logSearch(duration: String?) {
        hashMapOf<String, String?>().run {
            put("duration (s)", duration)
            tagEventWithAttributes("Verify In-Person Confirmation", this)
        }
    }

    /**
     * The time string is stored as given, under "time", on "Entered Start Time".
     */
    override fun logGeofence(time: String?) {
        hashMapOf<String, String?>().run {
            put("time", time)
            tagEventWithAttributes("Entered Start Time", this)
        }
    }

    /**
     * Uses the language name as written in UK English, independent of the app's current locale, so
     * a French locale is always sent as "French".
     */
    override fun setLocale(userSelectedLocale: Locale) {
        hashMapOf<String, String?>().run {
            put("User Selected Language", userSelectedLocale.getDisplayLanguage(Locale.UK))
            tagEventWithAttributes("Language Selection", this)
        }
    }

    /**
     * Passes the conflict status through unchanged on the "Modification Update" event.
     */
    override fun logLink(conflictStatus: String?) {
        hashMapOf<String, String?>().run {
            put("availability conflict", conflictStatus)
            tagEventWithAttributes("Modification Update", this)
        }
    }

    /**
     * Same three attributes as logVehicleCommand and logRegionEvent, each sent under a different
     * event name.
     */
    override fun logShare(status: String?, location: String?, duration: String?) {
        hashMapOf<String, String?>().run {
            put("Status", status)
            put("branch location", location)
            put("duration (s)", duration)
            tagEventWithAttributes("Clicked DL Jail Prefer to Submit Photos", this)
        }
    }

    /**
     * Reports a Bluetooth scan benchmark; the millisecond duration is rounded up to whole seconds
     * before sending.
     */
    override fun logTripDuration(durationMillis: Long, resultsCount: Int, uniqueResultCount: Int, result: String) {
        // Ceiling division for non-negative values: 2500 ms gives 2 + 1 = 3 s, 3000 ms gives 3 + 0
        // = 3 s, and 0 ms gives 0 s.
        val durationInSeconds = durationMillis / 1000 + (if (durationMillis % 1000 == 0L) 0 else 1)
        hashMapOf<String, String?>().run{
            put("Seconds taken", durationInSeconds.toString())
            put("Results seen", resultsCount.toString())
            put("unique results seen", uniqueResultCount.toString())
            put("Result", result)
            tagEventWithAttributes("Dev: Bluetooth Scan benchmark", this)
        }
    }

    /**
     * The airplane-mode flag is sent as "true"/"false" text next to the API name and error code.
     */
    override fun logFormSubmit(apiName: String, errorCode: String, airplaneMode: Boolean) {
        hashMapOf<String, String?>().run {
            put("API Name", apiName)
            put("errorCode", errorCode)
            put("airplane mode", airplaneMode.toString())
            tagEventWithAttributes("Dev: Login Screen API Tracking", this)
        }
    }

    /**
     * Same "Trip Status" attribute as logReservationState, sent under the pre-trip directions
     * event.
     */
    override fun logReservationStatus(reservationState: ReservationManager.ReservationState) {
        hashMapOf<String, String?>().run {
            put("Trip Status", reservationStateLabel(reservationState) )
            tagEventWithAttributes("Clicked Directions - Pre Trip", this)
        }
    }

    /**
     * Builds the extension-selection event. "extension available" is always "Yes" here; the added
     * fee is the new estimate minus the old one as computed by calculateCurrencyDifference, so a
     * shorter or cheaper change yields a negative amount.
     */
    override fun logPriceBreakdown(actionTaken: String?, newEndTime: String?, newEstimate: UnformattedCurrency?, oldEstimate: UnformattedCurrency?, addedTime: String?) {
        hashMapOf<String, String?>().run {
            // Computed before any put so the difference is ready for the "added fee" attribute
            // further down.
            val addedFee = calculateCurrencyDifference(newEstimate, oldEstimate)
            put("extension available", "Yes")
            put("method", actionTaken)
            put("new end time", newEndTime)
            // Calls the formatter directly; the private formatCurrency wrapper below does the same
            // thing.
            put("new estimate ($)", currencyFormatter.formatCurrency(newEstimate))
            put("added time", addedTime)
            put("added fee ($)", formatCurrency(addedFee) )
            tagEventWithAttributes("Extension Availability Selection", this)
        }
    }

    /**
     * Routes through logCompare with "Continue Selected" as the action.
     */
    override fun logBanner(screen: String) {
        logCompare(screen, "Continue Selected")
    }

    /**
     * Plain event "Toggled Linked Account".
     */
    override fun logRetry() {
        tagEvent("Toggled Linked Account")
    }

    /**
     * Plain event "Clicked Send Feedback".
     */
    override fun logRefresh() {
        tagEvent("Clicked Send Feedback")
    }

    /**
     * Summarises a vehicle-list search: it counts the returned stacks by availability, adds the
     * search window and, when present, the entered place and market.
     */
    override fun logSearchResults(stackSearchParams: VehicleStackSearchParams, availabilityModelWrapper: VehicleStackAvailabilityModelWrapper, duration: String?) {
        hashMapOf<String, String?>().run {
            put("call duration (s)", duration)
            // Counters are local to this call, so every search reports only its own result list.
            var vehiclesAvailable = 0
            var vehiclesLimited = 0
            var vehiclesUnavailable = 0
            // Matching here is exact and case-sensitive, unlike availabilityLabel: only "good" and
            // "maybe" are counted separately, and every other value, including null, lands in the
            // unavailable count. Example: good, maybe, bad, null gives 1 / 1 / 2.
            availabilityModelWrapper.vehicleStackAvailabilities.forEach {
                when (it.availability) {
                    "good" -> vehiclesAvailable++
                    "maybe" -> vehiclesLimited++
                    else -> vehiclesUnavailable++
                }
            }
            put("Available (number of vehicles)", vehiclesAvailable.toString())
            put("Limited", vehiclesLimited.toString())
            put("Unavailable", vehiclesUnavailable.toString())
            // A null start or end time is stored as a null value, while the location and market
            // keys below are left out entirely when absent.
            put("start time", stackSearchParams.startTime?.let { formatDate(it) })
            put("end time", stackSearchParams.endTime?.let { formatDate(it) })
            stackSearchParams.placemark?.title?.let { put("Entered Location", it) }
            stackSearchParams.market?.let { put("Market", it.description) }
            tagEventWithAttributes("Service Call - Retrieve Vehicle List", this)
        }
    }

    /**
     * Reports currentScreen on "Please Allow Camera Access Settings", the settings-side
     * counterpart of logDismiss.
     */
    override fun logPromptShown() {
        hashMapOf<String, String?>().run {
            put("screen", currentScreen)
            tagEventWithAttributes("Please Allow Camera Access Settings", this)
        }
    }

    /**
     * The charge status string is sent unchanged.
     */
    override fun logTag(initialChargeStatus: String) {
        hashMapOf<String, String?>().run {
            put("Initial Charge Status", initialChargeStatus )
            tagEventWithAttributes("Retail Vehicle Charge Status On Bluetooth Connect", this)
        }
    }

    /**
     * The day count is already a string from the caller and is sent as is.
     */
    override fun logAddress(numberOfDays: String?) {
        hashMapOf<String, String?>().run {
            put("number of days until due", numberOfDays )
            tagEventWithAttributes("Renewal Alert Dismiss", this)
        }
    }

    /**
     * Tags "Viewed Reservation Details" with vehicle, start time, estimate and trip state. Start
     * time is only the local time of day in the reservation's own time zone, via formatTime.
     */
    override fun logReservationChange(reservation: ReservationModel, reservationState: ReservationManager.ReservationState) {
        hashMapOf<String, String?>().run {
            put("car type", reservation.vehicleStack?.makeModel)
            put("location name", reservation.vehicleStack?.lotDescription)
            put("stack id", reservation.vehicleStack?.id)
            put("start time", formatTime(reservation.startTimestamp, reservation.timezone))
            put("amount ($)", formatCurrency(reservation.estimateUnformatted?.currencyAmount))
            put("Trip Status", reservationStateLabel(reservationState) )
            tagEventWithAttributes("Viewed Reservation Details", this)
        }
    }

    /**
     * Error events carry currentScreen, so the screen reported is the last one tagged, not
     * necessarily the one raising the error.
     */
    override fun logMaintenanceEvent(errorCode: String?, message: String?, url: String?) {
        hashMapOf<String, String?>().run {
            put("error code", errorCode)
            put("message", message)
            put("url", url)
            put("screen", currentScreen)
            tagEventWithAttributes("App Error", this)
        }
    }

    /**
     * knownUser drives two attributes at once: "known"/"unknown" and "T"/"F", so they always
     * agree.
     */
    override fun logMaintenanceFailure(userInteraction: EHAnalyticsConstants.MaintenanceConnectionFailureInteraction, country: String?, knownUser: Boolean) {
        hashMapOf<String, String?>().run {
            put("User Interaction", userInteraction.analyticsValue )
            put("maintenance user type", if (knownUser) "known" else "unknown" )
            put("country", country )
            put("logged in user", if (knownUser) "T" else "F" )
            tagEventWithAttributes("Maintenance Failure Connection [BT Only]", this)
        }
    }

    /**
     * Tags "Forced In-Person Alert Locations action" with the day count string.
     */
    override fun logMenuItem(numberOfDays: String?) {
        hashMapOf<String, String?>().run {
            put("number of days until due", numberOfDays)
            tagEventWithAttributes("Forced In-Person Alert Locations action", this)
        }
    }

    /**
     * Tags "Entered Location" with the method string unchanged.
     */
    override fun logNotification(method: String?) {
        hashMapOf<String, String?>().run {
            put("method", method )
            tagEventWithAttributes("Entered Location", this)
        }
    }

    /**
     * Tags "Clicked DL Jail Validate Now" with status and duration.
     */
    override fun logProfileField(status: String?, duration: String?) {
        hashMapOf<String, String?>().run {
            put("Status", status)
            put("duration (s)", duration)
            tagEventWithAttributes("Clicked DL Jail Validate Now", this)
        }
    }

    /**
     * Tags "Renewal Confirmation" with the duration string.
     */
    override fun logNavigation(duration: String?) {
        hashMapOf<String, String?>().run {
            put("duration (s)", duration)
            tagEventWithAttributes("Renewal Confirmation", this)
        }
    }

    /**
     * Tags "Create reservation" with promotion codes and attaches the estimate as a numeric event
     * value in cents. A missing estimate counts as zero.
     */
    override fun logPromotionApplied(reservation: ReservationModel, promo: Promotion?) {
        val cost = reservation.estimateUnformatted?.currencyAmount?.value ?: BigDecimal.ZERO
        // Converts to cents by multiplying a Double and truncating toward zero, e.g. 12.50 becomes
        // 1250.
        val costAsCents: Long = (cost.toDouble() * 100.0).toLong()
        hashMapOf<String, String?>().run {
            put("Deep link: promo", promo?.promoCode )
            put("Deep link: mcid", promo?.mcid )
            put("Deep link: cm_mmc", promo?.cmMmc )
            // The attribute is the plain BigDecimal text (e.g. "12.50") and is null when there is
            // no estimate, even though the cents value above falls back to 0.
            put("cost estimate", reservation.estimateUnformatted?.currencyAmount?.value?.toString())
            tagEventWithValue("Create reservation", this, costAsCents)
        }
    }

    /**
     * Sends the trip state on "Clicked Contact Us - Overdue".
     */
    override fun logReservationMove(reservationState: ReservationManager.ReservationState) {
        hashMapOf<String, String?>().run {
            put("Trip Status", reservationStateLabel(reservationState))
            tagEventWithAttributes("Clicked Contact Us - Overdue", this)
        }
    }

    /**
     * Reports a "Clicked Return" tap with reservation details and the value remaining until the
     * end timestamp.
     */
    override fun logReservationUpdate(reservationModel: ReservationModel, reservationState: ReservationManager.ReservationState) {
        // DateTimeUtils.secondsUntil is divided by 60 with integer division, which truncates, so
        // 150 gives 2; that quotient is what goes into "time remaining".
        val remainingHours = DateTimeUtils.secondsUntil(reservationModel.endTimestamp) / 60

        hashMapOf<String, String?>().run {
            put("car type", reservationModel.vehicleStack?.makeModel)
            put("stack id", reservationModel.vehicleStack?.id)
            put("Reservation ID", reservationModel.id)
            put("location name", reservationModel.vehicleStack?.lotDescription)
            put("end time", formatTime(reservationModel.endTimestamp, reservationModel.timezone))
            put("time remaining", remainingHours.toString())
            put("amount ($)", formatCurrency(reservationModel.estimateUnformatted?.currencyAmount))
            put("Trip Status", reservationStateLabel(reservationState) )
            tagEventWithAttributes("Clicked Return", this)
        }
    }

    /**
     * Tags "Viewed Reservations" with its source.
     */
    override fun logOffer(source: String?) {
        hashMapOf<String, String?>().run {
            put("source", source )
            tagEventWithAttributes("Viewed Reservations", this)
        }
    }

    /**
     * Unlike logError, the number is first passed through phoneToDigits; the flow, screen, class
     * name and button come straight from the caller.
     */
    override fun logPaymentDetails(phoneNumber: String, flow: String, screen: String, devClassName: String, button: String) {
        hashMapOf<String, String?>().run {
            put("Phone number used", phoneToDigits(phoneNumber))
            put("Flow", flow)
            put("screen", screen)
            put("Class Name (dev)", devClassName)
            put("Button", button)
            tagEventWithAttributes("Phone Number Tapped On screen", this)
        }
    }

    /**
     * Sets the Localytics customer id, which ties later events to that id; nothing is tagged.
     */
    override fun logPermission(customerId: String?) {
        Localytics.setCustomerId(customerId)
    }

    /**
     * Steps back to the previous screen. Only when the tag matches currentScreen ignoring case are
     * the two screens swapped and the previous one tagged; otherwise nothing changes. Example:
     * previous "Home", current "Map", tag "map" gives current "Home", previous "Map", and "Home"
     * is tagged.
     */
    override fun logTagged(taggableScreen: Taggable) {
        if (currentScreen.equals(taggableScreen.tag(), true)) {
            val previous = previousScreen
            previousScreen = currentScreen
            currentScreen = previous
            Localytics.tagScreen(previous)
        }
    }

    /**
     * Plain event "Clicked Approved Alert".
     */
    override fun logPause() {
        tagEvent("Clicked Approved Alert")
    }

    /**
     * Plain event "Validation Expiration Date".
     */
    override fun logQuit() {
        tagEvent("Validation Expiration Date")
    }

    /**
     * Plain event "Clicked All Available Locations".
     */
    override fun logQueueCleared() {
        tagEvent("Clicked All Available Locations")
    }

    /**
     * The screen argument here is caller-supplied, not currentScreen.
     */
    override fun logQuery(screen: String?) {
        hashMapOf<String, String?>().run {
            put("screen", screen )
            tagEventWithAttributes("Join Link Clicked", this)
        }
    }

    /**
     * The toast flag is sent as "true"/"false" text.
     */
    override fun logDlJailCheckStatus(status: String?, toastDisplayed: Boolean, duration: String?) {
        hashMapOf<String, String?>().run {
            put("Status", status)
            put("Toast displayed", toastDisplayed.toString())
            put("duration (s)", duration)
            tagEventWithAttributes("Clicked DL Jail Check Status", this)
        }
    }

    /**
     * Upper bound on how many amenity filters logListShown turns into attributes.
     */
    private val maxAmenityFilters = 50

    /**
     * Sends one attribute per amenity filter, keyed by its title, with "Yes" or "No" for its
     * selection state.
     */
    override fun logListShown(allAmenityFilters: List<FilterItem>) {
        val attributesMap = HashMap<String, String>()
        // Only the first 50 filters are used; any beyond that are dropped.
        for(i in allAmenityFilters.take(maxAmenityFilters)) {
            // A null title becomes the empty-string key, and filters sharing a title overwrite
            // each other, the last one winning.
            attributesMap[i.title.orEmpty()] = if (i.isSelected) "Yes" else "No"
        }
        tagEventWithAttributes("Amenity Filters Manually Selected", attributesMap)
    }

    /**
     * Tags "Forced In-Person Alert Dismiss" with the day count string.
     */
    override fun logRemoval(numberOfDays: String?) {
        hashMapOf<String, String?>().run {
            put("number of days until due", numberOfDays)
            tagEventWithAttributes("Forced In-Person Alert Dismiss", this)
        }
    }

    /**
     * Reports "Confirmation Success" with reservation details, chosen insurance items and optional
     * job item and memo.
     */
    override fun logReservationItems(reservation: ReservationModel, items: List<String>?) {
        hashMapOf<String, String?>().run {
            put("car type", reservation.vehicleStack?.makeModel)
            put("stack id", reservation.vehicleStack?.id)
            put("Reservation ID", reservation.id)
            put("location name", reservation.vehicleStack?.lotDescription)
            put("start time", formatTime(reservation.startTimestamp, reservation.timezone))
            // Null and empty lists are treated alike: "insurance" is "No" and the type is an empty
            // string; otherwise the items are joined with commas, e.g. "A,B".
            if (items.isNullOrEmpty()) {
                put("insurance", "No")
                put("insurance type", "")
            } else {
                put("insurance", "Yes")
                put("insurance type", items.joinToString(","))
            }
            // The job item key is present only when it has text, and the memo key below only when
            // memo is non-null.
            if (!reservation.jobItem.isNullOrEmpty()) {
                put("job item", reservation.jobItem)
            }
            // Duration uses formatCount on the start and end timestamps, e.g. a 90-minute
            // reservation gives "1h, 30m".
            put("duration (h)", formatCount(reservation.startTimestamp, reservation.endTimestamp))
            put("amount ($)", formatCurrency(reservation.estimateUnformatted?.currencyAmount) )
            reservation.memo?.let {
                put("memo", it)
            }
            tagEventWithAttributes("Confirmation Success", this)
        }
    }

    /**
     * Registers a listener so that each time Localytics is about to open a session,
     * setAccountContext refreshes the custom dimensions from the given managers. Nothing is sent
     * immediately.
     */
    override fun setProgramAccount(programManager: ProgramManager, accountManager: AccountManager) {
        Localytics.setAnalyticsListener(object: AnalyticsListenerAdapter() {
            override fun localyticsSessionWillOpen(p0: Boolean, p1: Boolean, p2: Boolean) {
                setAccountContext(programManager, accountManager)
            }
        })
    }

    /**
     * Reports an "App Launch" event whose source is "Direct".
     */
    override fun logStart() {
        trackAppLaunch("Direct")
    }

    /**
     * Tags whatever event name the caller passes, with no attributes.
     */
    override fun logTimeout(eventName: String) {
        tagEvent(eventName)
    }

    /**
     * Plain event "End Trip Checks (Cellular): Success".
     */
    override fun logTap() {
        tagEvent("End Trip Checks (Cellular): Success")
    }

    /**
     * Promotion fields are null when promo is null. The "cm_ mmc" key includes a space, so it
     * differs from the "Deep link: cm_mmc" key in logPromotionApplied.
     */
    override fun logPromotionShown(promo: Promotion?) {
        hashMapOf<String, String?>().run {
            put("promo", promo?.promoCode)
            put("cm_ mmc", promo?.cmMmc)
            put("mcid", promo?.mcid)
            tagEventWithAttributes("Deeplink App Launch", this)
        }
    }

    /**
     * "screen" is the fixed string "Reservation Review" here, not currentScreen.
     */
    override fun logReservationEnd(reservation: ReservationModel, reservationState: ReservationManager.ReservationState) {
        hashMapOf<String, String?>().run {
            put("car type", reservation.vehicleStack?.makeModel)
            put("location name", reservation.vehicleStack?.lotDescription)
            put("stack id", reservation.vehicleStack?.id)
            put("start time", formatTime(reservation.startTimestamp, reservation.timezone))
            put("amount ($)", formatCurrency(reservation.estimateUnformatted?.currencyAmount))
            put("screen", "Reservation Review")
            put("Trip Status", reservationStateLabel(reservationState))
            tagEventWithAttributes("Clicked Modify Reservation", this)
        }
    }

    /**
     * Plain event "Delete My Account".
     */
    override fun logUndo() {
        tagEvent("Delete My Account")
    }

    /**
     * Reports a modification: new times, estimate and duration, plus the fee change as the new
     * estimate minus oldPrice. programManager is accepted but not used.
     */
    override fun logChargeSummary(programManager: ProgramManager, reservation: ReservationModel, oldPrice: UnformattedCurrency?) {
        val newEstimate = reservation.estimateUnformatted
        // Uses the HashMap constructor rather than hashMapOf; the map behaves the same way.
        HashMap<String, String?>().run {
            put("new end time", formatTime(reservation.endTimestamp, reservation.timezone))
            put("new start time", formatTime(reservation.startTimestamp, reservation.timezone))
            put("new estimate ($)", formatCurrency(newEstimate?.currencyAmount ))
            put("Reservation ID", reservation.id)
            put("new duration", formatCount(reservation.startTimestamp, reservation.endTimestamp))
            // A positive difference is an added fee and a negative one a reduction; both go
            // through the same formatter.
            put("added/reduced fee ($)", formatCurrency(calculateCurrencyDifference(newEstimate?.currencyAmount, oldPrice)) )
            tagEventWithAttributes("Modification Confirmation", this)
        }
    }

    /**
     * Tags "Entered Country" with the method string.
     */
    override fun logVehicleEvent(method: String?) {
        hashMapOf<String, String?>().run {
            put("method", method )
            tagEventWithAttributes("Entered Country", this)
        }
    }

    /**
     * Plain event "Clicked Take New Photos".
     */
    override fun logVehicleOpen() {
        tagEvent("Clicked Take New Photos")
    }

    /**
     * Same attribute set as logShare, sent under "Clicked DL Jail All Available Locations".
     */
    override fun logVehicleCommand(status: String?, location: String?, duration: String?) {
        hashMapOf<String, String?>().run {
            put("Status", status)
            put("branch location", location)
            put("duration (s)", duration)
            tagEventWithAttributes("Clicked DL Jail All Available Locations", this)
        }
    }

    /**
     * Tags "Clicked DL Jail Email Member Services" with status and duration.
     */
    override fun logWarning(status: String?, duration: String?) {
        hashMapOf<String, String?>().run {
            put("Status", status)
            put("duration (s)", duration)
            tagEventWithAttributes("Clicked DL Jail Email Member Services", this)
        }
    }

    /**
     * Mapping here: ignition true is "ON", keyholder true is "IN". loggedIn fills both the "T"/"F"
     * and the "known"/"unknown" attributes.
     */
    override fun logSettingChange(ignitionStatus: Boolean, keyholderStatus: Boolean, country: String?, loggedIn: Boolean) {
        hashMapOf<String, String?>().run {
            put("Ignition Status", if (ignitionStatus) "ON" else "OFF")
            put("Keyholder Status", if (keyholderStatus) "IN" else "OUT")
            put("country", country)
            put("logged in user", if (loggedIn) "T" else "F")
            put("maintenance user type", if (loggedIn) "known" else "unknown")
            tagEventWithAttributes("End Trip Checks (BT): Initial State", this)
        }
    }

    /**
     * Forwards a new activity intent to Localytics; a null intent is passed as is.
     */
    override fun logActivityIntent(activity: Activity, intent: Intent?) {
        Localytics.onNewIntent(activity, intent)
    }

    /**
     * Mapping here: ignition true is "OFF" and false is "ON", while keyholder true is "IN". No
     * maintenance user type is sent on this event.
     */
    override fun logSettingToggle(ignitionStatus: Boolean, keyholderStatus: Boolean, country: String?, loggedIn: Boolean) {
        hashMapOf<String, String?>().run {
            put("Ignition Status", if (ignitionStatus) "OFF" else "ON")
            put("Keyholder Status", if (keyholderStatus) "IN" else "OUT")
            put("country", country)
            put("logged in user", if (loggedIn) "T" else "F")
            tagEventWithAttributes("End Trip Checks (BT): Transitions", this)
        }
    }

    /**
     * Plain event "Viewed Terms of Service".
     */
    override fun logDialog() {
        tagEvent("Viewed Terms of Service")
    }

    /**
     * Reports up to five vehicle filters; an empty list sends nothing.
     */
    override fun logListAction(vehicleFilterList: List<String>, action: String?) {
        if (vehicleFilterList.isNotEmpty()) {
            hashMapOf<String, String?>().run {
                // Missing positions are padded with "N/A", so a two-item list gives filters 1-2
                // from the list and 3-5 as "N/A"; items past the fifth are not sent.
                put("filter 1", if (vehicleFilterList.size > 0) vehicleFilterList[0] else "N/A")
                put("filter 2", if (vehicleFilterList.size >1 ) vehicleFilterList[1] else "N/A")
                put("filter 3", if (vehicleFilterList.size >2 ) vehicleFilterList[2] else "N/A")
                put("filter 4", if (vehicleFilterList.size >3 ) vehicleFilterList[3] else "N/A")
                put("filter 5", if (vehicleFilterList.size >4 ) vehicleFilterList[4] else "N/A")
                // The action parameter is sent under the key "previous screen".
                put("previous screen", action)
                tagEventWithAttributes("Entered Filters", this)
            }
        }
    }

    /**
     * Plain event "Viewed Maintenance Splash Page".
     */
    override fun logYield() {
        tagEvent("Viewed Maintenance Splash Page")
    }

    /**
     * Routes through logCompare with "Privacy Policy selected".
     */
    override fun logTabSelected(screen: String) {
        logCompare(screen, "Privacy Policy selected")
    }

    /**
     * Routes through logCompare with "Cancel Selected".
     */
    override fun logSubmitError(screen: String) {
        logCompare(screen, "Cancel Selected")
    }

    /**
     * Tags "Clicked Renewal Email Member Services" with status and duration.
     */
    override fun logPair(status: String?, duration: String?) {
        hashMapOf<String, String?>().run {
            put("Status", status)
            put("duration (s)", duration)
            tagEventWithAttributes("Clicked Renewal Email Member Services", this)
        }
    }

    /**
     * Chooses the event name from lockAndEnd, then records the permission answers and Bluetooth
     * state. Country and login status are added only for the lock-and-end event.
     */
    override fun logAccountUpdate(lockAndEnd: Boolean, locationAllowed: Boolean, bluetoothAllowed: Boolean, bluetoothOn: Boolean?, country: String?, loggedIn: Boolean) {
        val eventName: String
        if (lockAndEnd) {
            eventName = "Lock & End Button Pressed - Permissions Check"
        } else {
            eventName = "Unlock & Drive Button Pressed - Permissions Check"
        }
        hashMapOf<String, String?>().run {
            put("Location Access System Response", if(locationAllowed) "Allow" else "Decline")
            put("Bluetooth Access System Response", if(bluetoothAllowed) "Allow" else "Decline")
            // A null bluetoothOn is reported as "OFF", the same as false.
            put("Bluetooth ON/OFF", if(bluetoothOn == true) "ON" else "OFF")
            if(lockAndEnd){
                put("country", country)
                put("logged in user", if (loggedIn) "T" else "F")
            }
            tagEventWithAttributes(eventName, this)
        }
    }

    /**
     * Tags a service-call event with the call duration.
     */
    override fun logZone(duration: String?) {
        hashMapOf<String, String?>().run {
            put("call duration (s)", duration)
            tagEventWithAttributes("Service Call - Retrieve Verify In-Branch Information", this)
        }
    }

    /**
     * Tags "Service Call - Submit DL Information" with the call duration.
     */
    override fun logMessage(duration: String?) {
        hashMapOf<String, String?>().run {
            put("call duration (s)", duration)
            tagEventWithAttributes("Service Call - Submit DL Information", this)
        }
    }

    /**
     * Plain event "DL Validation Selected".
     */
    override fun logAppOpen() {
        tagEvent("DL Validation Selected")
    }

    /**
     * A null trip status is replaced by "Maintenance License Plate Error". knownUser drives both
     * the user-type and logged-in attributes.
     */
    override fun logUserAction(successful: Boolean, tripStatus: String?, country: String?, knownUser: Boolean) {
        hashMapOf<String, String?>().run {
            put("Successful", successful.toString())
            put("Trip Status", tripStatus ?: "Maintenance License Plate Error")
            put("maintenance user type", if (knownUser) "known" else "unknown")
            put("country", country)
            put("logged in user", if (knownUser) "T" else "F")
            tagEventWithAttributes("Maintenance User searched", this)
        }
    }

    /**
     * Reports an "App Launch" event whose source is "3D Touch".
     */
    override fun logAppClose() {
        trackAppLaunch("3D Touch")
    }

    /**
     * Tags "Resubmit Alert Resubmit Action" with the day count string.
     */
    override fun logBreadcrumb(numberOfDays: String?) {
        hashMapOf<String, String?>().run {
            put("number of days until due", numberOfDays)
            tagEventWithAttributes("Resubmit Alert Resubmit Action", this)
        }
    }

    /**
     * Like logReservationEnd, but "screen" is currentScreen and the reservation id is included.
     */
    override fun logReservationStart(reservation: ReservationModel, reservationState: ReservationManager.ReservationState) {
        hashMapOf<String, String?>().run {
            put("car type", reservation.vehicleStack?.makeModel)
            put("location name", reservation.vehicleStack?.lotDescription)
            put("stack id", reservation.vehicleStack?.id)
            put("Reservation ID", reservation.id)
            put("start time", formatTime(reservation.startTimestamp, reservation.timezone))
            put("amount ($)", formatCurrency(reservation.estimateUnformatted?.currencyAmount))
            put("screen", currentScreen)
            put("Trip Status", reservationStateLabel(reservationState))
            tagEventWithAttributes("Clicked Cancel Reservation", this)
        }
    }

    /**
     * Plain event "Android Widget Tapped".
     */
    override fun logBack() {
        tagEvent("Android Widget Tapped")
    }

    /**
     * The view-hours flag is sent as "true"/"false" text.
     */
    override fun logBooleanEvent(location: String?, clickedViewHours: Boolean, duration: String?) {
        hashMapOf<String, String?>().run {
            put("branch location", location)
            put("clicked view hours", clickedViewHours.toString())
            put("duration (s)", duration)
            tagEventWithAttributes("Verify In-Person", this)
        }
    }

    /**
     * The button's analyticsValue is sent as is; the enum decides the text.
     */
    override fun logEndTripReminderTap(buttonPressed: EHAnalyticsConstants.EndTripChargeReminderButton) {
        hashMapOf<String, String?>().run {
            put("Button Pressed", buttonPressed.analyticsValue)
            tagEventWithAttributes("End trip: Charge Reminder Button", this)
        }
    }

    /**
     * Tags "Clicked Price Breakdown" with the caller's screen name.
     */
    override fun logCategory(screenName: String) {
        hashMapOf<String, String?>().run {
            put("screen", screenName)
            tagEventWithAttributes("Clicked Price Breakdown", this)
        }
    }

    /**
     * Plain event "Clicked 24/7 Support".
     */
    override fun logCheckIn() {
        tagEvent("Clicked 24/7 Support")
    }

    /**
     * Plain event "Clicked Customer Support Email".
     */
    override fun logConfirm() {
        tagEvent("Clicked Customer Support Email")
    }

    /**
     * Plain event "Clicked Prefer to Submit Photos".
     */
    override fun logDone() {
        tagEvent("Clicked Prefer to Submit Photos")
    }

    /**
     * Reservation details on "Cancel Success"; no trip state is sent here.
     */
    override fun logReservationDetail(reservation: ReservationModel) {
        hashMapOf<String, String?>().run {
            put("car type", reservation.vehicleStack?.makeModel)
            put("location name", reservation.vehicleStack?.lotDescription)
            put("stack id", reservation.vehicleStack?.id)
            put("Reservation ID", reservation.id)
            put("start time", formatTime(reservation.startTimestamp, reservation.timezone))
            put("amount ($)", formatCurrency(reservation.estimateUnformatted?.currencyAmount))
            tagEventWithAttributes("Cancel Success", this)
        }
    }

    /**
     * Adds incrementAmount (1) to the named profile attribute in organisation scope, so repeated
     * calls count up.
     */
    override fun logDeepLink(attributeName: String) {
        Localytics.incrementProfileAttribute(attributeName, incrementAmount, Localytics.ProfileScope.ORGANIZATION)
    }

    /**
     * Plain event "Switch Program - Complete".
     */
    override fun logDismissAll() {
        tagEvent("Switch Program - Complete")
    }

    /**
     * Plain event "Clicked Return Early - Disabled".
     */
    override fun logEnter() {
        tagEvent("Clicked Return Early - Disabled")
    }

    /**
     * Plain event "Clicked Modify - Disabled".
     */
    override fun logExit() {
        tagEvent("Clicked Modify - Disabled")
    }

    /**
     * Turns epoch seconds into a Calendar in the given zone and formats only the time of day with
     * formatDate; no date part is included.
     */
    override fun formatTime(epochSeconds: Int, zone: TimeZone?): String = formatDate(epochSecondsToCalendar(epochSeconds.toLong(), zone))

    /**
     * The question screen's analyticsValue is sent together with "Yes"/"No" for whether the user
     * exited.
     */
    override fun logQuestionAnswer(didExit: Boolean, questionScreen: EHAnalyticsConstants.QuestionScreenEnum) {
        hashMapOf<String, String?>().run {
            put("did they exit", if (didExit) "Yes" else "No")
            put("question screen", questionScreen.analyticsValue)
            tagEventWithAttributes("Damage question exit prompt", this)
        }
    }

    /**
     * Tags "Clicked DL Jail Take New Photos" with status and duration.
     */
    override fun logKeyValue(status: String?, duration: String?) {
        hashMapOf<String, String?>().run {
            put("Status", status)
            put("duration (s)", duration)
            tagEventWithAttributes("Clicked DL Jail Take New Photos", this)
        }
    }

    /**
     * Click flags go through yesNo; the error count is sent as decimal text.
     */
    override fun logDetailedEvent(country: String?, state: String?, program: String?, continueClicked: Boolean, joinClicked: Boolean, errorCount: Int) {
        hashMapOf<String, String?>().run {
            put("country", country)
            put("state", state)
            put("program", program)
            put("clicked Continue", yesNo(continueClicked))
            put("clicked Join", yesNo(joinClicked))
            put("number of errors", errorCount.toString())
            tagEventWithAttributes("Program Selection Summary", this)
        }
    }

    /**
     * Plain event "Viewed Privacy Policy".
     */
    override fun logFocus() {
        tagEvent("Viewed Privacy Policy")
    }

    /**
     * Tags "Clicked DL Jail Call Member Services" with status and duration.
     */
    override fun logAttribute(status: String?, duration: String?) {
        hashMapOf<String, String?>().run {
            put("Status", status)
            put("duration (s)", duration)
            tagEventWithAttributes("Clicked DL Jail Call Member Services", this)
        }
    }

    /**
     * Plain event "Change Program Clicked".
     */
    override fun logGo() {
        tagEvent("Change Program Clicked")
    }

    /**
     * Must be called on each screen change so currentScreen stays current. The old current becomes
     * previous before the new tag is stored and sent, which is the order logTagged relies on when
     * it swaps back.
     */
    override fun logTagClick(taggableScreen: Taggable) {
        previousScreen = currentScreen
        currentScreen = taggableScreen.tag()
        Localytics.tagScreen(currentScreen)
    }

    /**
     * A null unlockState is reported as "unknown"; other values as "true"/"false".
     */
    override fun logDuration(success: Boolean, unlockState: Boolean?, timeDifferenceSeconds: Long, userInFlow: String) {
        val statusString = unlockState?.toString() ?: "unknown"
        hashMapOf<String, String?>().run {
            put("Trip SendCommand Successful", success.toString())
            put("Unlock Status", statusString)
            put("TimeStampDifferenceInSec", timeDifferenceSeconds.toString())
            put("userInFlow", userInFlow)
            tagEventWithAttributes("Dev: Unlock/Lock Screen - Send Command Result", this)
        }
    }

    override fun logTokenResult(immobilizerCorrect: Boolean, type: ResponseType?, ignitionDesired: Boolean, keyDesired: Boolean) {
        // The outer run makes describeResponse and describeLockState resolve on DevAnalytics;
        // inside the inner run, this is the map, and tagEventWithAttributes still resolves to this
        // class's private helper.
        DevAnalytics.run {
            hashMapOf<String, String?>().run {
                put("Immobilizer result correct", immobilizerCorrect.toString())
                put("Command Result", describeResponse(type))
                put("Command Params", describeLockState(ignitionDesired, keyDesired))
                tagEventWithAttributes("Dev: Bluetooth Command Result (Immobilizer check)", this)
            }
        }
    }

    /**
     * The integer code is sent under "number of days until due" on "Select Authorized Location".
     */
    override fun logStatusCode(code: Int) {
        hashMapOf<String, String?>().run {
            put("number of days until due", code.toString())
            tagEventWithAttributes("Select Authorized Location", this)
        }
    }

    /**
     * Plain event "Member Guide Opened".
     */
    override fun logHelp() {
        tagEvent("Member Guide Opened")
    }

    /**
     * Plain event "Clicked View Messages".
     */
    override fun logHome() {
        tagEvent("Clicked View Messages")
    }

    /**
     * toString turns a null country into the text "null" rather than a null value.
     */
    override fun logHint(country: String?) {
        hashMapOf<String, String?>().run {
            put("Logged in Country", country.toString())
            tagEventWithAttributes("Android Widgets Updated", this)
        }
    }

    /**
     * Tags "Login Success" with the keep-logged-in flag as "true"/"false" text.
     */
    override fun logFlag(keepLoggedIn: Boolean) {
        hashMapOf<String, String?>().run {
            put("Keep me logged in", keepLoggedIn.toString())
            tagEventWithAttributes("Login Success", this)
        }
    }

    /**
     * Plain event "Clicked Create Reservation - Disabled".
     */
    override fun logInit() {
        tagEvent("Clicked Create Reservation - Disabled")
    }

    /**
     * Reservation details plus the caller's response on "Cancel Prompt".
     */
    override fun logReservationEvent(response: String?, reservation: ReservationModel) {
        hashMapOf<String, String?>().run {
            put("car type", reservation.vehicleStack?.makeModel)
            put("location name", reservation.vehicleStack?.lotDescription)
            put("stack id", reservation.vehicleStack?.id)
            put("start time", formatTime(reservation.startTimestamp, reservation.timezone))
            put("amount ($)", formatCurrency(reservation.estimateUnformatted?.currencyAmount))
            put("response", response)
            tagEventWithAttributes("Cancel Prompt", this)
        }
    }

    /**
     * Opting out also stops location monitoring and closes the current session; opting back in
     * re-enables monitoring but does not open a session itself.
     */
    override fun logEnabled(optedOut: Boolean) {
        Localytics.setOptedOut(optedOut)
        Localytics.setLocationMonitoringEnabled(!optedOut)
        if (optedOut) {
            Localytics.closeSession()
        }
    }

    /**
     * Plain event "Login Attempt".
     */
    override fun logJoin() {
        tagEvent("Login Attempt")
    }

    /**
     * Plain event "DL Jail Select Authorized Location".
     */
    override fun logJump() {
        tagEvent("DL Jail Select Authorized Location")
    }

    /**
     * Mapping here: keyholder true is written as "OUT" and false as "IN", while ignition true is
     * "ON".
     */
    override fun logChoice(ignitionStatus: Boolean, keyholderStatus: Boolean, errorCode: String) {
        hashMapOf<String, String?>().run {
            put("Ignition Status", if (ignitionStatus) "ON" else "OFF")
            put("Keyholder Status", if (keyholderStatus) "OUT" else "IN")
            put("error code", errorCode)
            tagEventWithAttributes("End Trip Checks (Cellular): Errors", this)
        }
    }

    /**
     * true is sent as "Ok" and false as "Don't remind me again".
     */
    override fun logToggled(ok: Boolean) {
        hashMapOf<String, String?>().run {
            put("User Choice", if (ok) "Ok" else "Don't remind me again")
            tagEventWithAttributes("Damage Question Reminder prompt", this)
        }
    }

    /**
     * Plain event "Clicked Extend - Disabled".
     */
    override fun logKeep() {
        tagEvent("Clicked Extend - Disabled")
    }

    /**
     * Tags "Changed Market" with the market string.
     */
    override fun logKey(market: String?) {
        hashMapOf<String, String?>().run {
            put("Market", market)
            tagEventWithAttributes("Changed Market", this)
        }
    }

    /**
     * Plain event "Clicked Fuel Receipts".
     */
    override fun logKeyboardHide() {
        tagEvent("Clicked Fuel Receipts")
    }

    override fun logLocation(latitude: Double, longitude: Double, accuracyMeters: Float) {
    }

    /**
     * Plain event "Clicked Vehicle Assistance Number".
     */
    override fun logLoad() {
        tagEvent("Clicked Vehicle Assistance Number")
    }

    override fun logPasswordCreation(
        usernameWhitespacePadding: Boolean, usernameEntryInfo: String?, usernameCaseInfo: String?, usernameSpecialCharacters: Boolean, country: String?, instance: String?, success: Boolean,
        result: String?, prevAttempt: String?, lastFail: String?, lastSuccess: String?, eligibleTokenPresent: Boolean, passwordEntryType: AnalyticUserTypedPassword
    ) {
        // Reads the autofill state at call time, so the event shows the device's current autofill
        // service.
        val autofillManager: AutofillManager? = carShareApplication.getSystemService(AutofillManager::class.java)
        // When no AutofillManager is available this becomes the text "null" instead of "true" or
        // "false".
        val isAutofillEnabled = (autofillManager?.isEnabled()).toString()
        // Below Android P the API is not used and "too old" is sent; if no service component is
        // set, the text is "null".
        val autofillServiceName = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) autofillManager?.autofillServiceComponentName?.className.toString() else "too old"

        // An exhaustive when over the enum, so adding a constant to AnalyticUserTypedPassword
        // fails compilation until a label is added here.
        val passwordEntry = when (passwordEntryType) {
            AnalyticUserTypedPassword.MANUAL_ENTRY -> "Manual Entry"
            AnalyticUserTypedPassword.SEMIAUTOMATIC -> "Semi-Automatic"
            AnalyticUserTypedPassword.EC -> "EC"
        }

        hashMapOf<String, String?>().run {
            put("Username whitespace padding", usernameWhitespacePadding.toString())
            put("Username type Info", usernameEntryInfo)
            put("Username Case Info", usernameCaseInfo)
            put("Username Contains odd chars", usernameSpecialCharacters.toString())
            put("country", country)
            put("instance header", instance)
            put("success", success.toString())
            put("result", result)
            put("previous attempt", prevAttempt)
            put("most recent failure", lastFail)
            put("most recent success", lastSuccess)
            put("ec present", eligibleTokenPresent.toString())
            put("Autofill: isEnabled", isAutofillEnabled)
            put("Autofill: service name", autofillServiceName)
            put("Password Entry Type", passwordEntry)

            tagEventWithAttributes("Dev: Login Screen - Login result", this)
        }
    }

    /**
     * Formats only the time of day, following the device's 24-hour setting, in the language
     * manager's locale.
     */
    override fun formatDate(time: Calendar) : String {
        val use24HourTime = DateFormat.is24HourFormat(carShareApplication)
        // Example for 14:05: "14:05" in 24-hour mode, or "2:05 PM" in 12-hour mode in an English
        // locale. The non-breaking space keeps the time and its marker on one line.
        val df = SimpleDateFormat(if (use24HourTime) "H:mm" else "h:mm\u00A0a", languageManager.currentLocale())
        // Uses the calendar's own zone, so a reservation time shows in its location's zone rather
        // than the device's.
        df.timeZone = time.timeZone
        return df.format(time.time)
    }

    /**
     * Returns new minus old as an UnformattedCurrency, treating a missing value as zero.
     */
    private fun calculateCurrencyDifference(newEstimate: UnformattedCurrency?, oldEstimate: UnformattedCurrency?): UnformattedCurrency {
        // Both null gives an empty currency code and zero.
        if (newEstimate == null && oldEstimate == null ) return UnformattedCurrency("", BigDecimal.valueOf(0.0))
        // Differing codes are joined with a hyphen, e.g. "USD-EUR"; when only one side is null its
        // code appears as "null", as in "USD-null".
        val currencyCode = if (newEstimate?.currencyCode != oldEstimate?.currencyCode) {
            "${newEstimate?.currencyCode}-${oldEstimate?.currencyCode}"
        } else newEstimate?.currencyCode

        // Example: new 50.00, old 40.00 gives 10.00; new null, old 40.00 gives -40.00.
        val difference = (newEstimate?.value ?: BigDecimal.ZERO) - (oldEstimate?.value ?: BigDecimal.ZERO)
        return UnformattedCurrency(currencyCode, difference)
    }

    /**
     * Plain event "Clicked Canceled - Disabled".
     */
    override fun logMore() {
        tagEvent("Clicked Canceled - Disabled")
    }

    /**
     * Plain event "Login Failure".
     */
    override fun logMerge() {
        tagEvent("Login Failure")
    }

    /**
     * The caller picks the event name; the action text comes from interactionLabel.
     */
    override fun logUserInteraction(eventName: String, interactionEnum: UserInteractionEnum, country: String?, loggedIn: Boolean) {
        hashMapOf<String, String?>().run {
            put("Action Taken", interactionLabel(interactionEnum) )
            put("country", country )
            put("logged in user", if (loggedIn) "T" else "F" )
            tagEventWithAttributes(eventName, this)
        }
    }

    /**
     * Thin wrapper so amounts in this class all go through the injected CurrencyFormatter.
     */
    private fun formatCurrency(currency: UnformattedCurrency?): String = currencyFormatter.formatCurrency(currency)

    /**
     * Tags "Service Call - Retrieve DL Information" with the call duration.
     */
    override fun logNote(duration: String?) {
        hashMapOf<String, String?>().run {
            put("call duration (s)", duration)
            tagEventWithAttributes("Service Call - Retrieve DL Information", this)
        }
    }

    /**
     * "added time" is the span from the old end to the new end, e.g. one hour later gives "1h";
     * "added fee" is the new estimate minus the old one. method is always "Quick List", and
     * programManager is unused.
     */
    override fun logReservationSwap(programManager: ProgramManager, oldData: ReservationModel, newData: ReservationModel) {
        hashMapOf<String, String?>().run {
            put("method", "Quick List")
            put("Reservation ID", newData.id)
            put("new end time", formatTime(newData.endTimestamp, newData.timezone))
            put("new estimate ($)", formatCurrency(newData.estimateUnformatted?.currencyAmount))
            put("added time", formatCount(oldData.endTimestamp, newData.endTimestamp))
            put("added fee ($)", formatCurrency(calculateCurrencyDifference(newData.estimateUnformatted?.currencyAmount, oldData.estimateUnformatted?.currencyAmount)))
            tagEventWithAttributes("Extension Confirmation", this)
        }
    }

    /**
     * Tags "Service Call - Trip Estimate" with the call duration.
     */
    override fun logNoticeShown(duration: String?) {
        hashMapOf<String, String?>().run {
            put("call duration (s)", duration)
            tagEventWithAttributes("Service Call - Trip Estimate", this)
        }
    }

    /**
     * Returns the number of whole hours in the given seconds
     */
    private fun hoursFromSeconds(seconds: Int): Int = Math.floor(seconds / 3600.0).toInt()

    /**
     * Sends the four login-history strings unchanged on "Dev: Login Success rate".
     */
    override fun logCheckout(country: String, previousAttempt: String, mostRecentFailure: String, mostRecentSuccess: String) {
        hashMapOf<String, String?>().run {
            put("country", country)
            put("previous attempt", previousAttempt)
            put("most recent failure", mostRecentFailure)
            put("most recent success", mostRecentSuccess)
            tagEventWithAttributes("Dev: Login Success rate", this)
        }
    }

    /**
     * The amount is sent as Double text, e.g. 12.5 becomes "12.5", with no currency formatting.
     */
    override fun logAmountEvent(reason: String, imageSize: Int, amount: Double, currencyCode: String) {
        hashMapOf<String, String?>().run {
            put("reason", reason)
            put("image size", imageSize.toString())
            put("currency amount", amount.toString())
            put("currency code", currencyCode)
            tagEventWithAttributes("Fuel Receipt Submitted", this)
        }
    }

    /**
     * The country parameter is sent under the key "program"; the flags are sent as "Yes"/"No".
     */
    override fun logVehicleState(country: String?, enteredId: Boolean, enteredPassword: Boolean, continueClicked: Boolean, idHintClicked: Boolean, passwordHintClicked: Boolean, errorCount: Int) {
        hashMapOf<String, String?>().run {
            put("program", country)
            put("entered Member ID", yesNo(enteredId))
            put("entered Password", yesNo(enteredPassword))
            put("clicked Login", yesNo(continueClicked))
            put("clicked Forgot Member ID", yesNo(idHintClicked))
            put("clicked Forgot Password", yesNo(passwordHintClicked))
            put("number of errors", errorCount.toString())
            tagEventWithAttributes("Login Summary", this)
        }
    }

    /**
     * Returns the number of minutes remaining after hours (0-59)
     */
    private fun minutesFromSeconds(seconds: Int): Int = (seconds % 3600) / 60

    /**
     * "Trip Status" is added only when a state is given; the event name comes from the caller.
     */
    override fun logTransition(eventName: String, duration: String?, reservationState: ReservationManager.ReservationState?) {
        HashMap<String, String?>().run {
            put("call duration (s)", duration)
            reservationState?.let { put("Trip Status", reservationStateLabel(it)) }
            tagEventWithAttributes(eventName, this)
        }
    }

    /**
     * Plain event "Viewed Read Once Message".
     */
    override fun logPlay() {
        tagEvent("Viewed Read Once Message")
    }

    /**
     * Plain event "Member ID Recovery Submit".
     */
    override fun logPrompt() {
        tagEvent("Member ID Recovery Submit")
    }

    /**
     * Exhaustive expression when over the enum, so adding a ReservationState fails compilation
     * until a label is added here.
     */
    private fun reservationStateLabel(state: ReservationManager.ReservationState) = when (state) {
        ReservationManager.ReservationState.BEFORE_PROLOG -> "Upcoming"
        ReservationManager.ReservationState.IN_PROLOG -> "Ready Reservation"
        ReservationManager.ReservationState.LATE_START -> "Late Start Reservation"
        ReservationManager.ReservationState.ON_RENT -> "Current Trip"
        ReservationManager.ReservationState.NEARING_RETURN -> "Nearing Return"
        ReservationManager.ReservationState.LATE -> "Late"
        ReservationManager.ReservationState.VERY_LATE -> "Very Late"
    }

    /**
     * Sends one device-capability event: API level, maker, Bluetooth/NFC/biometric/autofill
     * features and the AndroidX biometric status for five authenticator combinations. context
     * supplies the package and biometric managers, while the AutofillManager comes from the
     * application.
     */
    override fun initialize(context: Context) {
        val packageManager = context.packageManager
        val biometricManager = BiometricManager.from(context)
        val autofillManager: AutofillManager? = carShareApplication.getSystemService(AutofillManager::class.java)
        tagEventWithAttributes(
                "Dev-Analytic: Android Device Info", mapOf(
                "API-Level" to Build.VERSION.SDK_INT.toString(),
                "Manufacturer" to Build.MANUFACTURER,
                "Brand" to Build.BRAND,
                "Feature: BLE"  to packageManager.hasSystemFeature(PackageManager.FEATURE_BLUETOOTH_LE).toString(),
                "Feature: Plain Bluetooth" to packageManager.hasSystemFeature(PackageManager.FEATURE_BLUETOOTH).toString(),
                "Feature: NFC" to packageManager.hasSystemFeature(PackageManager.FEATURE_NFC).toString(),
                "Feature: Biometric Fingerprint" to packageManager.hasSystemFeature(PackageManager.FEATURE_FINGERPRINT).toString(),
                "Feature: Biometric Face" to (if (Build.VERSION.SDK_INT >=Build.VERSION_CODES.Q) packageManager.hasSystemFeature(PackageManager.FEATURE_FACE).toString() else "Too Old to Tell"),
                "Feature: Biometric Iris" to (if (Build.VERSION.SDK_INT >=Build.VERSION_CODES.Q) packageManager.hasSystemFeature(PackageManager.FEATURE_IRIS).toString() else "Too Old to Tell"),
                "Android-X: Biometric Strong" to biometricStatusText(biometricManager, BIOMETRIC_STRONG),
                "Android-X: Biometric Weak" to biometricStatusText(biometricManager, BIOMETRIC_WEAK),
                "Android-X: Biometric Device Credential" to biometricStatusText(biometricManager, DEVICE_CREDENTIAL),
                "Android-X: Biometric DC + Weak" to biometricStatusText(biometricManager, BIOMETRIC_WEAK or DEVICE_CREDENTIAL),
                "Android-X: Biometric DC + Strong" to biometricStatusText(biometricManager, DEVICE_CREDENTIAL or BIOMETRIC_STRONG),
                "Feature: Autofill" to packageManager.hasSystemFeature(PackageManager.FEATURE_AUTOFILL).toString(),
                "Autofill: isSupported" to (autofillManager?.isAutofillSupported).toString(),
                "Autofill: isEnabled" to (autofillManager?.isEnabled).toString(),
                "Autofill: service name" to (if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) autofillManager?.autofillServiceComponentName?.className.toString() else "too old")
        ))
    }

    /**
     * Plain event "Clicked to Call DQ Team".
     */
    override fun logSync() {
        tagEvent("Clicked to Call DQ Team")
    }

    /**
     * Plain event "How-To Video".
     */
    override fun logPageView() {
        tagEvent("How-To Video")
    }

    /**
     * Case-insensitive match using Locale.US, so "GOOD" and "good" both give "Available"; null and
     * unknown strings give "Unknown".
     */
    private fun availabilityLabel(availability: String?): String = when (availability?.lowercase(Locale.US)) {
        "good".lowercase(Locale.US) -> "Available"
        "bad".lowercase(Locale.US) -> "In Use"
        "maybe".lowercase(Locale.US) -> "Limited"
        else -> "Unknown"
    }

    /**
     * Resets the APM component, opts out of privacy tracking and applies the full opt-out through
     * logEnabled(true), which closes the session. It returns true unconditionally.
     */
    override fun isHistoryCleared(): Boolean {
        carShareApm.reset()
        Localytics.setPrivacyOptedOut(true)
        logEnabled(true)
        return true
    }

    /**
     * Tags "Clicked Lock & End Trip - Disabled" with flow and technology type.
     */
    override fun logSettingsUpdate(flowType: String, technologyType: String) {
        hashMapOf<String, String?>().run {
            put("Flow Type", flowType)
            put("Technology Type", technologyType)
            tagEventWithAttributes("Clicked Lock & End Trip - Disabled", this)
        }
    }

    /**
     * Same structure as logAccountUpdate, with post-prompt event names: country and login are only
     * added for lock-and-end, and a null Bluetooth state reads "OFF".
     */
    override fun logPreferenceChange(lockAndEnd: Boolean, locationAllowed: Boolean, bluetoothAllowed: Boolean, bluetoothOn: Boolean?, country: String?, loggedIn: Boolean) {
        val eventName: String
        if (lockAndEnd) {
            eventName = "Lock & End Post System Prompt - Permissions Check"
        } else {
            eventName = "Unlock & Drive Post System Prompt - Permissions Check"
        }
        hashMapOf<String, String?>().run {
            put("Location Access System Response", if(locationAllowed) "Allow" else "Decline")
            put("Bluetooth Access System Response", if(bluetoothAllowed) "Allow" else "Decline")
            put("Bluetooth ON/OFF", if(bluetoothOn == true) "ON" else "OFF")
            if(lockAndEnd){
                put("country", country)
                put("logged in user", if (loggedIn) "T" else "F")
            }
            tagEventWithAttributes(eventName, this)
        }
    }

    /**
     * Single point where custom dimensions reach Localytics; setAccountContext uses indexes 0
     * through 10.
     */
    private fun setCustomDimension(index: Int, value: String?) {
        Localytics.setCustomDimension(index, value)
    }

    /**
     * Plain event "Extension Update".
     */
    override fun logSkip() {
        tagEvent("Extension Update")
    }

    /**
     * Tags "Unknown Maintenance click" with the country.
     */
    override fun logSection(country: String?) {
        hashMapOf<String, String?>().run {
            put("country", country )
            tagEventWithAttributes("Unknown Maintenance click", this)
        }
    }

    /**
     * Routes through logCompare with "Terms of Use selected".
     */
    override fun logSelect(screen: String) {
        logCompare(screen, "Terms of Use selected")
    }

    /**
     * Shared by logStart, logAppBackground and logAppClose, which differ only in the source text
     * on the "App Launch" event.
     */
    private fun trackAppLaunch(source: String) {
        hashMapOf<String, String?>().run {
            put("source", source)
            tagEventWithAttributes("App Launch", this)
        }
    }

    /**
     * The ResponseType's toString text and the seconds as Float text are sent as they are.
     */
    override fun logResponseTime(authResult: ResponseType, seconds: Float) {
        hashMapOf<String, String?>().run {
            put("Result", authResult.toString())
            put("Seconds taken", seconds.toString())
            tagEventWithAttributes("Dev: Bluetooth Authenticate", this)
        }
    }

    /**
     * Tags "Renewal Alert Validate" with the day count string.
     */
    override fun logTrackEvent(numberOfDays: String?) {
        hashMapOf<String, String?>().run {
            put("number of days until due", numberOfDays)
            tagEventWithAttributes("Renewal Alert Validate", this)
        }
    }

    /**
     * The flag is written as "Yes"/"No" under "damage reported" on "Damage question answered".
     */
    override fun setNotificationsEnabled(enabled: Boolean) {
        hashMapOf<String, String?>().run {
            put("damage reported", if (enabled) "Yes" else "No" )
            tagEventWithAttributes("Damage question answered", this)
        }
    }

    /**
     * Common "Yes"/"No" rendering for boolean attributes.
     */
    private fun yesNo(value: Boolean) = if (value) "Yes" else "No"

    /**
     * Free-form, human-readable, description of an elapsed time period. e.g. 23 minutes as "23m"
     */
    override fun formatCount(start: Int, end: Int): String {
        // Works on the difference in seconds; examples: 5400 gives "1h, 30m", 1380 gives "23m",
        // 7200 gives "2h", and anything under a minute gives "0h".
        val duration = end - start
        val hours = hoursFromSeconds(duration)
        val minutes = minutesFromSeconds(duration)

        // The minutes part is shown only when non-zero, and hours are dropped only when minutes
        // are shown and hours are zero.
        return if (minutes > 0) { // Do they want a minute display?
            if (hours > 0) {
                "$hours${"h"}, $minutes${"m"}"
            } else "$minutes${"m"}"
        } else {
            "$hours${"h"}"
        }
    }

    /**
     * Same attributes as logShare, sent on "DL Validation Status Page".
     */
    override fun logRegionEvent(status: String?, location: String?, duration: String?) {
        hashMapOf<String, String?>().run {
            put("Status", status)
            put("branch location", location)
            put("duration (s)", duration)
            tagEventWithAttributes("DL Validation Status Page", this)
        }
    }

    /**
     * The event name contains two spaces before "(Existing)", so dashboards must match it exactly.
     */
    override fun logFieldChange(flowType: String, technologyType: String) {
        hashMapOf<String, String?>().run {
            put("Flow Type", flowType)
            put("Technology Type", technologyType)
            tagEventWithAttributes("Confirm Lock and End Trip  (Existing)", this)
        }
    }

    /**
     * Plain event "Clicked Customer Support Number".
     */
    override fun logUnlock() {
        tagEvent("Clicked Customer Support Number")
    }

    /**
     * Every attribute-less event in this class goes through here.
     */
    @Suppress("SameParameterValue")
    private fun tagEvent(eventName: String) {
        Localytics.tagEvent(eventName)
    }

    /**
     * Sets (overwrites) an organisation-scoped profile attribute, unlike logDeepLink, which
     * increments one.
     */
    override fun logVersion(attributeName: String, value: String?) {
        Localytics.setProfileAttribute(attributeName, value, Localytics.ProfileScope.ORGANIZATION)
    }

    /**
     * Plain event "Program Selection Continue Clicked".
     */
    override fun logView() {
        tagEvent("Program Selection Continue Clicked")
    }

    /**
     * Plain event "Reauthentication Prompt".
     */
    override fun logVisit() {
        tagEvent("Reauthentication Prompt")
    }

    /**
     * All attribute events pass through here, so any change to how maps reach Localytics belongs
     * in this method.
     */
    @Suppress("SameParameterValue")
    private fun tagEventWithAttributes(eventName: String, attributesMap: Map<String, String?>) {
        Localytics.tagEvent(eventName, attributesMap)
    }

    /**
     * Sends the trip state on "Clicked Lock".
     */
    override fun logReservationStatusChange(reservationState: ReservationManager.ReservationState) {
        hashMapOf<String, String?>().run {
            put("Trip Status", reservationStateLabel(reservationState))
            tagEventWithAttributes("Clicked Lock", this)
        }
    }

    /**
     * Pushes session-level custom dimensions. Runs on every session opening through the listener
     * from setProgramAccount, and can also be called directly. Dimensions are indexed: 0
     * persistent login, 1-3 country, region and program, 4 GPS, 5 member id, 6 locale tag, 7
     * contract, 8 brand, 9 access level, 10 member type.
     */
    override fun setAccountContext(programManager: ProgramManager, accountManager: AccountManager) {
        // A safe cast, so a missing location service leaves this null and GPS is reported as "No".
        val locationManager: android.location.LocationManager? = carShareApplication.getSystemService(Context.LOCATION_SERVICE) as? android.location.LocationManager

        val selectedProgram = programManager.program
        val loggedIn = accountDataStore.isPersistentLogin
        val contractName = accountManager.contractName
        val memberId = accountManager.defaultMemberId
        val gps = locationManager?.isProviderEnabled(LocationManager.GPS_PROVIDER) ?: false
        val accessLevel = accountManager.accessLevel

        setCustomDimension(4, yesNo(gps))

        // Program dimensions are written only when a program is selected and each value has text;
        // otherwise those indexes are not touched in this call.
        if (selectedProgram != null) {
            val country = selectedProgram.region.country.id
            val region = selectedProgram.region.name
            val program = selectedProgram.name
            val brandId = selectedProgram.brandId

            if (country != null && country.isNotEmpty()) setCustomDimension(1, country)
            if (region.isNotEmpty()) setCustomDimension(2, region)
            if (program.isNotEmpty()) setCustomDimension(3, program)
            if (!TextUtils.isEmpty(brandId)) setCustomDimension(8, brandId)
        }

        // Dimension 0 follows the persistent-login flag in AccountDataStore, not
        // AccountManager.isLoggedIn, which drives dimension 10.
        if (loggedIn) {
            setCustomDimension(0, "Enabled")
        } else {
            setCustomDimension(0, "Disabled")
        }
        if (memberId != null) setCustomDimension(5, memberId)
        // Locale comes from the R.string.locale_tag resource, so it follows the resource locale
        // rather than LanguageManager.
        setCustomDimension(6, carShareApplication.getString(R.string.locale_tag))
        if (contractName != null) setCustomDimension(7, contractName)
        setCustomDimension(9, accessLevel)

        // Logged-in users get their member type name, or "Null" when the profile or its name is
        // missing; others get "Not Logged In".
        if (accountManager.isLoggedIn) {
            val userProfileModel = accountDataStore.userProfile
            val memberType = if (userProfileModel != null) {
                userProfileModel.memberTypeName ?: "Null"
            } else "Null"
            setCustomDimension(10, memberType)
        } else {
            setCustomDimension(10, "Not Logged In")
        }
    }

    /**
     * Tags "Entered End Time" with the time string.
     */
    override fun logWebView(time: String?) {
        hashMapOf<String, String?>().run {
            put("time", time)
            tagEventWithAttributes("Entered End Time", this)
        }
    }

    /**
     * Used only by logPromotionApplied to attach a numeric value, the estimate in cents, to the
     * event.
     */
    @Suppress("SameParameterValue")
    private fun tagEventWithValue(eventName: String, attributes: Map<String, String?>, value: Long) {
        Localytics.tagEvent(eventName, attributes, value)
    }

    /**
     * Tags "Resubmit Alert Dismiss" with the day count string.
     */
    override fun logExpand(numberOfDays: String?) {
        hashMapOf<String, String?>().run {
            put("number of days until due", numberOfDays)
            tagEventWithAttributes("Resubmit Alert Dismiss", this)
        }
    }

    /**
     * The screen name is used as the event name itself, with the action under "Action Taken".
     * logFilter, logBanner, logTabSelected, logSubmitError and logSelect all route through here.
     */
    override fun logCompare(screen: String, attr: String) {
        hashMapOf<String, String?>().run {
            put("Action Taken", attr)
            tagEventWithAttributes(screen, this)
        }
    }

    /**
     * The attached flag goes through yesNo, and the amount string is sent unchanged.
     */
    override fun logOptionChange(amount: String?, attached: Boolean) {
        hashMapOf<String, String?>().run {
            put("attached to reservation id", yesNo(attached))
            put("amount ($)", amount)
            tagEventWithAttributes("Clicked Fuel Receipt Submit", this)
        }
    }

    /**
     * Plain event "Password Reset Submit".
     */
    override fun logConfirmTap() {
        tagEvent("Password Reset Submit")
    }

    /**
     * Tags "Clicked Renewal Call Member Services" with status and duration.
     */
    override fun logInvite(status: String?, duration: String?) {
        hashMapOf<String, String?>().run {
            put("Status", status)
            put("duration (s)", duration)
            tagEventWithAttributes("Clicked Renewal Call Member Services", this)
        }
    }

    /**
     * Exhaustive when over UserInteractionEnum; a new constant must get its label here before the
     * code compiles.
     */
    private fun interactionLabel(uie: UserInteractionEnum): String {
        return when (uie) {
            UserInteractionEnum.SKIP_THIS_SELECTED -> "Skip this Step Selected"
            UserInteractionEnum.X_SELECTED -> "X Selected"
            UserInteractionEnum.CONTINUE_SELECTED -> "Continue Selected"
            UserInteractionEnum.CANCEL_SELECTED -> "Cancel Selected"
            UserInteractionEnum.CLICK_TO_CALL_SELECTED -> "Click to Call Selected"
            UserInteractionEnum.CLICK_TO_EMAIL_SELECTED -> "Click to Email Selected"
        }
    }

    /**
     * The button's analyticsValue is sent under "Button Pressed".
     */
    override fun logChargeInstructionsTap(buttonPressed: EHAnalyticsConstants.ChargeInstructionsButton) {
        HashMap<String,String?>().run {
            put("Button Pressed", buttonPressed.analyticsValue)
            tagEventWithAttributes("Charge Instructions Button", this)
        }
    }

    /**
     * Same attributes as logReservationUpdate, sent as "Clicked Extend"; "time remaining" is again
     * the secondsUntil value divided by 60 with truncation.
     */
    override fun logReservationFinish(reservationModel: ReservationModel, reservationState: ReservationManager.ReservationState) {
        val remainingHours = DateTimeUtils.secondsUntil(reservationModel.endTimestamp) / 60

        hashMapOf<String, String?>().run {
            put("car type", reservationModel.vehicleStack?.makeModel)
            put("stack id", reservationModel.vehicleStack?.id)
            put("Reservation ID", reservationModel.id)
            put("location name", reservationModel.vehicleStack?.lotDescription)
            put("end time", formatTime(reservationModel.endTimestamp, reservationModel.timezone))
            put("time remaining", remainingHours.toString())
            put("amount ($)", formatCurrency(reservationModel.estimateUnformatted?.currencyAmount))
            put("Trip Status", reservationStateLabel(reservationState) )
            tagEventWithAttributes("Clicked Extend", this)
        }
    }

    /**
     * Like the search-parameter part of logSearchResults, but sent when the search is started,
     * before any results, as "Clicked Search".
     */
    override fun logVehicleSearch(vehicleStackSearchParams: VehicleStackSearchParams) {
        hashMapOf<String, String?>().run {
            put("start time", vehicleStackSearchParams.startTime?.let { formatDate(it) } )
            put("end time", vehicleStackSearchParams.endTime?.let { formatDate(it) } )
            vehicleStackSearchParams.placemark?.title?.let { put("Entered Location", it) }
            vehicleStackSearchParams.market?.let { put("Market", it.description) }
            tagEventWithAttributes("Clicked Search", this)
        }
    }
}
