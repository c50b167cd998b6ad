/*
 * Declares the formatting operations that FormatUtilsImpl carries out, taking the locale for
 * numbers and distances from LanguageManager and the distance phrases from string resources.
 */
package com.melsatro.csma.utils

import android.content.Context
import android.text.Spannable
import android.widget.TextView
import com.melsatro.csma.aaa_needs_organized.model.manager.ProgramManager
import com.melsatro.csma.aaa_needs_organized.utils.StyleableClickableSpan
import java.util.Calendar
import java.util.TimeZone

/**
 * Formats times, distances and phone numbers for the member and the server, and marks words in a
 * text with spans.
 */
interface FormatUtils {

    /**
     * The time sent to the server: whole seconds since the epoch.
     */
    fun toRequestTime(calendar: Calendar): Int

    /**
     * The start of the calendar's day in its own time zone, in seconds since the epoch.
     */
    fun toDayStamp(calendar: Calendar): Long

    /**
     * Whole days from today until the day of timestamp (seconds since the epoch), both taken in
     * timeZone; negative once the day has passed.
     */
    fun daysUntil(timestamp: Int, timeZone: TimeZone?): Int

    /**
     * Sets span over the first place where searchWord occurs in spannable.
     */
    fun applySpan(spannable: Spannable, searchWord: String, span: Any, isSearchWordCaseSensitive: Boolean)

    /**
     * The span runs onClick when tapped; its look comes from StyleableClickableSpan.
     */
    fun createClickableSpan(context: Context?, text: String, onClick: Runnable): StyleableClickableSpan

    /**
     * Tapping opens the dialer with tel:phoneNumber filled in, then runs onClick; with a null
     * context only onClick runs.
     */
    fun createPhoneNumberSpan(context: Context?, phoneNumber: String, onClick: Runnable): StyleableClickableSpan

    /**
     * Tapping opens a mail app addressed through mailto:email, then runs onClick; with a null
     * context only onClick runs.
     */
    fun createEmailSpan(context: Context?, email: String, onClick: Runnable): StyleableClickableSpan

    /**
     * Formats for countryId, an ISO country code, and returns phoneNumber unchanged when
     * PhoneNumberUtils cannot format it.
     */
    fun formatPhoneNumber(phoneNumber: String, countryId: String): String

    /**
     * An amount of money in the current locale with two decimals, after the currency symbol: 12.5
     * and "$" give "$12.50".
     */
    fun formatCurrency(amount: Double, currencySymbol: String): String

    /**
     * A distance in metres as the member reads it: miles in the United States and the United
     * Kingdom, kilometres elsewhere.
     */
    fun formatDistance(programManager: ProgramManager, distance: Double?): String

    /**
     * Shows the whole text of a collapsed view, or collapses an expanded one to its first line.
     */
    fun toggleExpandedText(textView: TextView?)

    /**
     * Renders html into the view with its links tappable; null shows empty text.
     */
    fun setHtmlText(textView: TextView, html: String?)
}
