/*
 * Holds stateless helpers: device checks (GPS, airplane mode, camera), building intents for maps,
 * PDFs, URLs and app settings, a stream copy, and sorting ECS network errors. Intent builders
 * query the package manager through canResolveIntent or isIntentResolvable before returning an
 * intent, and otherwise fall back to another intent, an internal browser intent or null. The error
 * checks isEmptyError and hasDuplicateError feed showNetworkError, which picks a generic toast,
 * one toast per error, nothing, or the error message. The compiled numberPattern is the only
 * stored value; every other member works from its arguments.
 */
package com.melsatro.csma.utils

import android.app.Activity
import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.hardware.camera2.CameraAccessException
import android.hardware.camera2.CameraManager
import android.location.LocationManager
import android.net.Uri
import android.os.IBinder
import android.provider.Settings
import android.view.inputmethod.InputMethodManager
import android.webkit.MimeTypeMap
import com.melsatro.csma.Constants
import com.melsatro.csma.R
import com.melsatro.csma.aaa_needs_organized.model.ErrorModel
import com.melsatro.csma.aaa_needs_organized.model.manager.AccountManager
import com.melsatro.csma.aaa_needs_organized.model.manager.ProgramManager
import com.melsatro.csma.aaa_needs_organized.utils.UserNotifications
import com.melsatro.csma.analytics.CarShareApm
import com.melsatro.csma.internal_browser.InternalBrowserActivity
import com.melsatro.csma.services.data.msi.models.ReservationModel
import com.melsatro.csma.aaa_needs_organized.network.dtos.ecs.EcsNetworkError
import com.melsatro.csma.aaa_needs_organized.network.dtos.ecs.EcsNetworkErrorType
import java.io.IOException
import java.io.InputStream
import java.io.OutputStream
import java.util.Locale
import java.util.regex.Pattern
import unnamed.AppLogger
object AppUtils {

    /**
     * Group 1 is an optional "(" or "-", then one optional non-digit is skipped, and group 2 takes
     * a run of digits and dots: "-$12.50" gives "-" and "12.50", and "(3.5)" gives "(" and "3.5".
     */
    @JvmField
    val numberPattern: Pattern = Pattern.compile("(\\(|-)?[^\\d]?([\\d.]+)")

    val isFeatureDisabled: Boolean
        get() {
            return false
        }

    /**
     * MATCH_DEFAULT_ONLY counts only activities that accept CATEGORY_DEFAULT, which is what
     * startActivity needs for an implicit intent; a null intent gives false.
     */
    fun canResolveIntent(context: Context, intent: Intent?): Boolean {
        val list = intent?.let { context.packageManager.queryIntentActivities(it, PackageManager.MATCH_DEFAULT_ONLY) }
        return !list.isNullOrEmpty()
    }

    /**
     * Flag 0 also counts activities without CATEGORY_DEFAULT, so this can return true where
     * canResolveIntent returns false for the same intent.
     */
    fun isIntentResolvable(context: Context, intent: Intent?): Boolean {
        val list = intent?.let { context.packageManager.queryIntentActivities(it, 0) }
        return !list.isNullOrEmpty()
    }

    fun canResolveAction(context: Context, action: String?): Boolean {
        return canResolveIntent(context, Intent(action))
    }

    fun isGpsEnabled(context: Context): Boolean {
        val locationManager = context.getSystemService(Context.LOCATION_SERVICE) as LocationManager
        // Only the GPS provider is checked; network-based location being on does not make this
        // true.
        return locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER)
    }

    fun isAirplaneModeOn(context: Context): Boolean {
        // The default 0 means a device without this setting reads as airplane mode off.
        val isOn = Settings.Global.getInt(
            context.contentResolver,
            Settings.Global.AIRPLANE_MODE_ON,
            0
        ) != 0
        AppLogger.d("airplane mode is $isOn")
        return isOn
    }

    /**
     * Looks up the reservation status in the client's autoShortenEnabled map; a null reservation,
     * status or configuration, or a status with no entry, yields true.
     */
    fun shouldAutoShorten(
        reservationModel: ReservationModel?,
        accountManager: AccountManager
    ): Boolean {
        val clientConfigurationModel = accountManager.clientConfiguration
        if (reservationModel?.status == null ||
            clientConfigurationModel == null ||
            clientConfigurationModel.clientConfiguration == null
        ) {
            // Only logs; the lookup below still runs and its missing value falls back to true.
            AppLogger.d("Warning - defaulting autoShorten to true")
        }
        val autoshorten = accountManager.clientConfiguration?.clientConfiguration
            ?.autoShortenEnabled
            ?: emptyMap()
        val shouldAutoShortenNonNull: Boolean? = autoshorten[reservationModel?.status]
        return shouldAutoShortenNonNull ?: true
    }

    /**
     * True when the camera service reports at least one camera id; a CameraAccessException is
     * recorded and gives false.
     */
    fun hasCamera(context: Context, carShareApm: CarShareApm): Boolean {
        // this doesn't take into account camera orientation
        var hasCam = false
        try {
            val cameraManager =
                context.getSystemService(Context.CAMERA_SERVICE) as CameraManager
            val cameraIdList = cameraManager.cameraIdList
            if (cameraIdList.isNotEmpty()) {
                hasCam = true
            }
        } catch (e: CameraAccessException) {
            carShareApm.recordException(e)
        }
        return hasCam
    }

    fun isInSupportedCountry(programManager: ProgramManager): Boolean {
        val program = programManager.program
        val countryId = program?.region?.country?.id
        for (country in Constants.SUPPORTED_COUNTRIES) {
            // Case-insensitive match, so "us" matches "US"; a null program, region, country or id
            // never matches and gives false.
            if (country.equals(countryId, ignoreCase = true)) {
                return true
            }
        }
        return false
    }

    /* Directions */
    fun createDirectionsIntent(context: Context, lat: Double, lng: Double): Intent? {
        // String.format uses Locale.US, so the coordinates always use a decimal point.
        val url = String.format(Locale.US, "http://maps.google.com/maps?f=d&daddr=%f,%f", lat, lng)
        // Tries a maps URL with the destination as daddr first; if no activity can handle it,
        // falls back to a bare geo intent, which may itself be null.
        val mapIntent = Intent(Intent.ACTION_VIEW, Uri.parse(url))
        return if (!isIntentResolvable(context, mapIntent))
            createGeoIntent(context, lat, lng)
        else mapIntent
    }

    fun createLabeledMapIntent(
        context: Context,
        lat: Double,
        lng: Double,
        label: String?
    ): Intent? {
        // %f prints six decimals and the label goes in unescaped: lat 1.5, lng 2.0, label "Home"
        // gives "geo:0,0?q=1.500000,2.000000(Home)", and a null label prints as "null".
        val url = String.format(Locale.US, "geo:0,0?q=%f,%f(%s)", lat, lng, label)
        val mapIntent = Intent(Intent.ACTION_VIEW, Uri.parse(url))
        if (isIntentResolvable(context, mapIntent)) return mapIntent

        // A new Exception is logged so the report carries a stack trace; callers must handle the
        // null result.
        AppLogger.e(Exception(), "No Labeled Map Intent available.")
        return null
    }

    fun createGeoIntent(context: Context, lat: Double, lng: Double): Intent? {
        val url = String.format(Locale.US, "geo:%f,%f", lat, lng)
        val mapIntent = Intent(Intent.ACTION_VIEW, Uri.parse(url))
        if (isIntentResolvable(context, mapIntent)) return mapIntent
        AppLogger.e(Exception(), "No Map Intent available.")
        return null
    }

    fun hideKeyboard(context: Context, windowToken: IBinder?) {
        val imm = context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        imm.hideSoftInputFromWindow(windowToken, 0)
    }

    /**
     * The MIME type comes from the URL extension, so ".../terms.pdf" gives "pdf" and then
     * "application/pdf"; setDataAndTypeAndNormalize lowercases the scheme and type before the
     * lookup.
     */
    fun createPdfIntent(context: Context, pdfUrl: String): Intent {
        val tryIntent = Intent(Intent.ACTION_VIEW)
        val mime: String?
        val extension = MimeTypeMap.getFileExtensionFromUrl(pdfUrl)
        val mime2: String? = MimeTypeMap.getSingleton().getMimeTypeFromExtension(extension)
        mime = mime2
        tryIntent.setDataAndTypeAndNormalize(Uri.parse(pdfUrl), mime)
        val resolveInfo = context.packageManager.resolveActivity(tryIntent, 0)
        // With no matching activity, or one that is not exported and so cannot be started from
        // this app, the PDF is shown in the internal browser through the docs viewer instead.
        if (resolveInfo?.activityInfo == null || !resolveInfo.activityInfo.exported) {
            val html = getDocsViewerUrl(pdfUrl)
            return InternalBrowserActivity.createIntentWithNavBar(context, html, false)
        }
        return tryIntent
    }

    fun getDocsViewerUrl(pdfUrl: String): String {
        // pdfUrl is URL encoded but for ':' and '/', so any query string in it stays part of the
        // url parameter.
        return "https://docs.google.com/viewer?embedded=true&url=${Uri.encode(pdfUrl, ":/")}"
    }

    /**
     * Sets no MIME type and checks for no handler, so callers must check resolution before
     * startActivity.
     */
    fun createViewIntent(url: String): Intent {
        val intent = Intent(Intent.ACTION_VIEW)
        intent.data = Uri.parse(url)
        return intent
    }

    /**
     * Applies the same exported-activity test as createPdfIntent, so a true here means
     * createPdfIntent would return the external intent for the same URL.
     */
    fun canOpenExternally(context: Context, url: String?): Boolean {
        val intent = Intent(Intent.ACTION_VIEW)
        intent.setDataAndTypeAndNormalize(Uri.parse(url), MimeTypeMap.getSingleton().getMimeTypeFromExtension(
            MimeTypeMap.getFileExtensionFromUrl(url)))
        val resolveInfo = context.packageManager.resolveActivity(intent, 0)
        return resolveInfo?.activityInfo != null && resolveInfo.activityInfo.exported
    }

    @Throws(IOException::class)
    fun copyStream(input: InputStream, output: OutputStream) {
        // Copies through a 4096-byte buffer until read returns -1 at end of stream.
        val bytes = ByteArray(4096)
        var len: Int
        while (input.read(bytes).also { len = it } > -1) {
            output.write(bytes, 0, len)
        }
        // Both streams are flushed and closed after a full copy, so callers must not use either
        // stream afterwards.
        output.flush()
        output.close()
        input.close()
    }

    fun secondsSince(ms: Long): String {
        // Float division gives fractional seconds: a timestamp 1500 ms in the past gives "1.5".
        return ((System.currentTimeMillis() - ms) / 1000f).toString()
    }

    fun containsInaccessibleError(error: EcsNetworkError): Boolean {
        val models = error.errors
        for (model in models) {
            val code = model.errorCode
            // Codes are compared ignoring case, so "content_inaccessible" also counts.
            if ("CONTENT_INACCESSIBLE".equals(code, ignoreCase = true) ||
                "AUTOVERA_INACCESSIBLE".equals(code, ignoreCase = true)
            ) return true
        }
        return false
    }

    fun isInaccessibleErrorCode(errorCode: String?): Boolean {
        // Exact, case-sensitive matches against four numeric codes and one text code, unlike the
        // case-insensitive check in containsInaccessibleError.
        return "1209" == errorCode ||
                "1210" == errorCode ||
                "1211" == errorCode ||
                "1212" == errorCode ||
                "AUTOVERA_INACCESSIBLE" == errorCode
    }

    fun isEmptyError(error: EcsNetworkError): Boolean {
        // A statusCode of -1 counts as empty even when error entries exist.
        return error.errors == null || error.errors.isEmpty() || error.statusCode == -1
    }

    fun hasDuplicateError(error: EcsNetworkError): Boolean {
        var isDuplicate = false
        // Only a 400 response can be a duplicate; the loop stops at the first "8999" code.
        if (error.statusCode == 400) {
            for (errorModel in error.errors) {
                if ("8999" == errorModel.errorCode) {
                    isDuplicate = true
                    break
                }
            }
        }
        return isDuplicate
    }

    fun getInaccessibleErrorModels(error: EcsNetworkError): List<ErrorModel> {
        val errorModels: MutableList<ErrorModel> = ArrayList()
        // Keeps the original order, and gives an empty list when no code matches.
        for (errorModel in error.errors) {
            if (isInaccessibleErrorCode(errorModel.errorCode)) {
                errorModels.add(errorModel)
            }
        }
        return errorModels
    }

    fun openAppSettings(context: Context) {
        try {
            val intent = Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS)
            // The "package:" URI opens this app's own details page; a device without that settings
            // screen only logs the failure.
            intent.data = Uri.parse("package:${context.packageName}")
            context.startActivity(intent)
        } catch (e: ActivityNotFoundException) {
            AppLogger.e(e, "Failed to open application's settings")
        }
    }

    fun showNetworkError(activity: Activity?, error: EcsNetworkError) {
        if (activity == null) {
            return
        }
        // Network-type errors show a generic message when empty, nothing when a duplicate is
        // found, and otherwise one toast per error; other types show errorMessage.
        if (error.type === EcsNetworkErrorType.Network) {
            if (isEmptyError(error)) {
                UserNotifications.showToastFromResource(
                    activity,
                    R.string.t_plain_something_went_wrong_please_try_again
                )
            } else if (!hasDuplicateError(error)) {
                UserNotifications.showToastErrors(
                    activity,
                    error.errors
                )
            }
        } else {
            UserNotifications.showToast(activity, error.errorMessage)
        }
    }
}
