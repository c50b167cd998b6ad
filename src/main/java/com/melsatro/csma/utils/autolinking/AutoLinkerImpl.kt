/*
 * Turns plain text into a SpannableString whose web addresses, email addresses and phone numbers
 * become styled clickable spans, plus extra words that get the same style but do nothing on click.
 * applyLinks goes through createLinkedText, which expands the extra words into localized strings.
 * findHighlights then collects the link finder's results followed by literal word matches, and
 * removeOverlaps keeps the earlier of any overlapping pair. buildSpannedText attaches one
 * SyleableClickableSpan per surviving range. Clicks open a view intent for web and mailto URIs or
 * go through the dial helper.
 */
package com.melsatro.csma.utils.autolinking

import android.content.Intent
import android.net.Uri
import android.provider.Browser
import android.text.SpannableString
import android.text.Spanned
import android.view.View
import androidx.core.net.toUri
import com.melsatro.csma.CarShareApplication
import com.melsatro.csma.analytics.EHAnalytics
import com.melsatro.csma.utils.AppUtils
import com.melsatro.csma.utils.LanguageManager
import com.melsatro.csma.utils.activity_contracts.DialPhoneNumberHelper
import com.melsatro.csma.utils.autolinking.internal.AutoLinkRange
import com.melsatro.csma.utils.autolinking.internal.CommonLinkFinder
import com.melsatro.csma.utils.autolinking.internal.CommonLinkResult
import com.melsatro.csma.utils.autolinking.internal.CommonLinkType
import com.melsatro.csma.utils.autolinking.internal.SyleableClickableSpan
import com.melsatro.csma.utils.autolinking.internal.fromIntRange
import com.melsatro.csma.utils.autolinking.internal.overlaps
import unnamed.AppLogger
class AutoLinkerImpl(
    private val commonLinkFinder: CommonLinkFinder,
    private val carShareApplication: CarShareApplication,
    private val languageManager: LanguageManager,
    private val ehAnalytics: EHAnalytics
) : AutoLinker {

    /**
     * Built once per instance, so the color is read from resources at construction and reused for
     * every call.
     */
    private val linkStyle = createLinkStyle(carShareApplication)

    override fun applyLinks(text: String, additionalWordsToHighlight: List<UIString>): SpannableString {
        return createLinkedText(text, linkStyle, additionalWordsToHighlight)
    }

    /**
     * Each UIString can yield several strings from languageManager.uiToAllLocalizedStrings, and
     * every one of them is searched for in the text.
     */
    fun createLinkedText(text: String, linkStyle: LinkStyle, additionalWordsToHighlight: List<UIString>): SpannableString {
        val localizedWords = additionalWordsToHighlight.flatMap {
            languageManager.uiToAllLocalizedStrings(it)
        }

        return buildSpannedText(text, findHighlights(text, linkStyle, localizedWords))
    }

    /**
     * Link results are listed before word matches, and removeOverlaps keeps earlier entries, so an
     * extra word that overlaps a detected link is dropped. Words are matched literally and
     * case-sensitively.
     */
    fun findHighlights(text: String, linkStyle: LinkStyle, additionalWordsToHighlight: List<String>): List<HighlightWordsInternal> {

        val autoLinks = commonLinkFinder.findLinks(text).map {
            HighlightWordsInternal(
                range = it.range,
                spanStyle = linkStyle,
                onClick = it.buildOnClickHandler()
            )
        }

        // Extra words are only highlighted, clicking them does nothing
        val localStrings = additionalWordsToHighlight.flatMap { word ->
            Regex.fromLiteral(word).findAll(text).map {
                // The regex range is inclusive, so a match of "Park" at 10..13 becomes
                // AutoLinkRange(10, 14), the exclusive end that setSpan expects.
                HighlightWordsInternal(
                    range = it.range.fromIntRange(),
                    spanStyle = linkStyle,
                    onClick = {}
                )
            }.toList()
        }

        return removeOverlaps(autoLinks + localStrings)
    }

    /**
     * Logs when the handler is built, once per link per applyLinks call, and returns a lambda that
     * captures this result for the click.
     */
    private fun CommonLinkResult.buildOnClickHandler(): (View) -> Unit {

        AppLogger.d("onClickHanler (${linkType.name}) - $logicalValue")
        return when(linkType) {
            CommonLinkType.WEB_ADDRESS -> {
                { view: View -> handleWebClick(this@buildOnClickHandler, this@AutoLinkerImpl, view) }
            }
            CommonLinkType.EMAIL -> {
                { view: View -> handleEmailClick(this@buildOnClickHandler, this@AutoLinkerImpl, view) }
            }
            CommonLinkType.PHONE_NUMBER -> {
                { view: View -> handlePhoneClick(this@buildOnClickHandler, this@AutoLinkerImpl, view) }
            }
        }
    }

    private fun handleEmailClick(result: CommonLinkResult, impl: AutoLinkerImpl, view: View) {
        AppLogger.d("Auto-Link(EMAIL): ${result.logicalValue}")
        impl.openEmail(view, result.logicalValue)
    }

    private fun handlePhoneClick(result: CommonLinkResult, impl: AutoLinkerImpl, view: View)  {
        AppLogger.d("Auto-Link(PHONE_NUMBER): ${result.logicalValue}")
        impl.dialPhone(view, result.logicalValue)
    }

    private fun handleWebClick(result: CommonLinkResult, impl: AutoLinkerImpl, view: View) {
        AppLogger.d("Auto-Link(WEB_ADDRESS): ${result.logicalValue}")
        impl.openWebAddress(view, result.logicalValue)
    }

    private fun buildSpannedText(
        text: String,
        spans: List<HighlightWordsInternal>
    ): SpannableString {
        val spannableStringBuilder = SpannableString(text)

        spans.forEach {
            // Ranges all come from matches on this same text, so they lie within it.
            // EXCLUSIVE_EXCLUSIVE keeps text inserted at a span's edges outside the span.
            spannableStringBuilder.setSpan(
                this@AutoLinkerImpl.createSpan(it),
                it.range.start,
                it.range.end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
            )
        }

        return spannableStringBuilder
    }

    private fun dialPhone(v: View, phoneNumber: String) {
        // When AppUtils.canResolveAction reports no handler for ACTION_DIAL, the click silently
        // does nothing.
        if(!AppUtils.canResolveAction(carShareApplication, Intent.ACTION_DIAL)) return
        DialPhoneNumberHelper.dial(v.context, phoneNumber, ehAnalytics)
    }

    private fun openWebAddress(view: View, webAddress: String) {
        val uri: Uri = webAddress.toUri()
        val intent = Intent(Intent.ACTION_VIEW, uri).apply {
            // Passing the package name as the browser's application id lets the browser reuse one
            // window for links opened from this app.
            putExtra(Browser.EXTRA_APPLICATION_ID, carShareApplication.packageName)
        }
        view.context.startActivity(intent)
    }

    private fun openEmail(view: View, email: String) {
        openWebAddress(view, "mailto:$email")
    }

    /**
     * A half-open text range with its style and click action. Extra words carry an empty action.
     */
    data class HighlightWordsInternal(
        val range: AutoLinkRange,
        val spanStyle: LinkStyle,
        val onClick: (View) -> Unit
    )

    /**
     * Greedy and order-dependent, with every item checked against all kept items. For [0,10)
     * followed by [5,8), the second is dropped. Adjacent [0,5) and [5,9) are both kept because
     * ends are exclusive.
     */
    fun removeOverlaps(spans: List<HighlightWordsInternal>): List<HighlightWordsInternal> {
        val finalList = ArrayList<HighlightWordsInternal>()
        outerLoop@for (item in spans) {
            if(finalList.isNotEmpty()) {
                for(i in finalList) {
                    if (i.range.overlaps(item.range))
                        continue@outerLoop
                }
            }
            finalList.add(item)
        }

        return finalList
    }

    private fun createSpan(highlighted: HighlightWordsInternal): SyleableClickableSpan {
        return SyleableClickableSpan(
            highlighted.spanStyle, highlighted.onClick
        )
    }
}
