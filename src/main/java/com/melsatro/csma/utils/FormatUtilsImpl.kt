/*
 * Implements FormatUtils on platform APIs. It uses Calendar arithmetic for server times and day
 * counts, Spannable spans for clickable text, NumberFormat and String.format in the
 * LanguageManager locale for money and distances, and TextView settings for expanding text and
 * showing HTML. daysUntil builds on toDayStamp, and the phone and e-mail spans build on
 * createClickableSpan.
 */
package com.melsatro.csma.utils

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.telephony.PhoneNumberUtils
import android.text.Html
import android.text.Spannable
import android.text.Spanned
import android.text.TextUtils
import android.text.method.LinkMovementMethod
import android.view.View
import android.widget.TextView
import com.melsatro.csma.CarShareApplication
import com.melsatro.csma.R
import com.melsatro.csma.aaa_needs_organized.model.manager.ProgramManager
import com.melsatro.csma.aaa_needs_organized.utils.StyleableClickableSpan
import com.melsatro.csma.analytics.EHAnalytics
import java.text.NumberFormat
import java.util.Calendar
import java.util.TimeZone
import java.util.concurrent.TimeUnit

class FormatUtilsImpl(
    private val application: CarShareApplication,
    private val languageManager: LanguageManager,
    private val analytics: EHAnalytics
) : FormatUtils {

    companion object {
        private const val METERS_PER_MILE = 1609.344
        private const val METERS_PER_KILOMETER = 1000.0
        private val MILE_COUNTRIES = setOf("US", "GB")
    }

    /**
     * Integer division drops the milliseconds: 1 700 000 000 999 ms gives 1 700 000 000.
     */
    override fun toRequestTime(calendar: Calendar): Int = (calendar.timeInMillis / 1000L).toInt()

    override fun toDayStamp(calendar: Calendar): Long {
        // Works on a clone so the caller's calendar keeps its time.
        val day = calendar.clone() as Calendar
        day.set(Calendar.HOUR_OF_DAY, 0)
        day.set(Calendar.MINUTE, 0)
        day.set(Calendar.SECOND, 0)
        day.set(Calendar.MILLISECOND, 0)
        return day.timeInMillis / 1000L
    }

    override fun daysUntil(timestamp: Int, timeZone: TimeZone?): Int {
        val zone = timeZone ?: TimeZone.getDefault()
        val today = Calendar.getInstance(zone)
        val due = Calendar.getInstance(zone).apply { timeInMillis = timestamp * 1000L }
        // Rounding absorbs days that daylight saving makes 23 or 25 hours long: a 23-hour gap is
        // 82 800 / 86 400 = 0.958, which rounds to 1.
        val days = Math.round((toDayStamp(due) - toDayStamp(today)) / TimeUnit.DAYS.toSeconds(1).toDouble())
        return days.toInt()
    }

    override fun applySpan(spannable: Spannable, searchWord: String, span: Any, isSearchWordCaseSensitive: Boolean) {
        // An empty word would match at index 0 and set an empty span, so it is skipped.
        if (searchWord.isEmpty()) return
        val index = spannable.indexOf(searchWord, 0, !isSearchWordCaseSensitive)
        if (index >= 0) {
            // Exclusive at both ends, so text later inserted at either edge stays outside the
            // span.
            spannable.setSpan(span, index, index + searchWord.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        }
    }

    override fun createClickableSpan(context: Context?, text: String, onClick: Runnable): StyleableClickableSpan {
        return object : StyleableClickableSpan() {
            override fun onClick(widget: View) {
                onClick.run()
            }
        }
    }

    override fun createPhoneNumberSpan(context: Context?, phoneNumber: String, onClick: Runnable): StyleableClickableSpan =
        createClickableSpan(context, phoneNumber) {
            context?.startActivity(Intent(Intent.ACTION_DIAL, Uri.parse("tel:$phoneNumber")))
            onClick.run()
        }

    override fun createEmailSpan(context: Context?, email: String, onClick: Runnable): StyleableClickableSpan =
        createClickableSpan(context, email) {
            context?.startActivity(Intent(Intent.ACTION_SENDTO, Uri.parse("mailto:$email")))
            onClick.run()
        }

    /**
     * formatNumber returns null for a number it cannot format.
     */
    override fun formatPhoneNumber(phoneNumber: String, countryId: String): String =
        PhoneNumberUtils.formatNumber(phoneNumber, countryId) ?: phoneNumber

    override fun formatCurrency(amount: Double, currencySymbol: String): String {
        val format = NumberFormat.getNumberInstance(languageManager.currentLocale())
        format.minimumFractionDigits = 2
        format.maximumFractionDigits = 2
        // In the en-US locale, 1234.5 with "$" gives "$1,234.50"; the symbol always goes first,
        // whatever the locale.
        return currencySymbol + format.format(amount)
    }

    override fun formatDistance(programManager: ProgramManager, distance: Double?): String {
        if (distance == null || distance < 0) return ""
        // Any null along the chain leaves countryId null, which is not in MILE_COUNTRIES, so
        // kilometres are used.
        val countryId = programManager.program?.region?.country?.id
        val locale = languageManager.currentLocale()
        return if (countryId in MILE_COUNTRIES) {
            val miles = distance / METERS_PER_MILE
            val text = String.format(locale, "%.1f", miles)
            // The singular phrase is chosen when the rounded text equals 1.0 formatted the same
            // way, which also holds in locales that print "1,0". For example, 1650 m is 1.025
            // miles, prints as 1.0 and reads as one mile.
            application.getString(if (text == String.format(locale, "%.1f", 1.0)) R.string.t_plain_r1_mile_away else R.string.t_plain_r1_miles_away, text)
        } else {
            val kilometers = distance / METERS_PER_KILOMETER
            val text = String.format(locale, "%.1f", kilometers)
            application.getString(if (text == String.format(locale, "%.1f", 1.0)) R.string.t_plain_r1_kilometer_away else R.string.t_plain_r1_kilometers_away, text)
        }
    }

    override fun toggleExpandedText(textView: TextView?) {
        if (textView == null) return
        // Int.MAX_VALUE marks the expanded state; any other maxLines counts as collapsed and is
        // expanded.
        if (textView.maxLines == Int.MAX_VALUE) {
            textView.maxLines = 1
            textView.ellipsize = TextUtils.TruncateAt.END
        } else {
            textView.maxLines = Int.MAX_VALUE
            textView.ellipsize = null
        }
    }

    override fun setHtmlText(textView: TextView, html: String?) {
        textView.text = Html.fromHtml(html ?: "", Html.FROM_HTML_MODE_LEGACY)
        // LinkMovementMethod makes the <a> links from the HTML respond to taps.
        textView.movementMethod = LinkMovementMethod.getInstance()
    }
}
