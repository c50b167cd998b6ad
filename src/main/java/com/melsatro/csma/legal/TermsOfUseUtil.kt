/*
 * Builds the terms-of-use sentence shown in a TextView and makes two phrases in it tappable: the
 * terms phrase opens the in-app legal documents screen, and the privacy policy phrase opens a URL
 * resolved for the program's country. setupTermsText supplies the default sentence, listeners and
 * white colour, then hands off to buildTermsDisplayCustomOnClicks. That method tags the privacy
 * phrase with a marker, swaps the marker for an icon, styles both phrases as colour-only clickable
 * spans and installs the text. Callers with their own wording or click behaviour can call
 * buildTermsDisplayCustomOnClicks directly.
 */
package com.melsatro.csma.legal

import android.content.Context
import android.text.SpannableString
import android.text.TextPaint
import android.text.method.LinkMovementMethod
import android.text.style.ImageSpan
import android.view.View
import android.widget.TextView

import androidx.annotation.ColorRes

import com.melsatro.csma.R
import com.melsatro.csma.aaa_needs_organized.model.manager.ProgramManager
import com.melsatro.csma.aaa_needs_organized.utils.StyleableClickableSpan
import com.melsatro.csma.utils.AppUtils
import com.melsatro.csma.utils.DrawableUtils
import com.melsatro.csma.utils.FormatUtils
import com.melsatro.csma.utils.countrystoreutil.CountryContentStoreUtil
import com.melsatro.csma.utils.countrystoreutil.CountryContentType
import com.melsatro.csma.utils.urlstoreutil.UrlStoreUtil

import androidx.core.content.ContextCompat

/**
 *  Display text in a textview that shows a terms of use message and adds appropriately tappable links
 */
class TermsOfUseUtil(
    private val urlStoreUtil: UrlStoreUtil,
    private val programManager: ProgramManager,
    private val formatUtils: FormatUtils,
    private val countryContentStoreUtil: CountryContentStoreUtil
) {

    fun setupTermsText(context: Context?, termsOfUseTextView: TextView) {
        // A null context falls back to the TextView's own context, so callers may pass null.
        val ctx = context ?: termsOfUseTextView.context ?: return
        // The app name from the country content store is formatted into the sentence, so the
        // result can differ by country.
        val text = ctx.getString(R.string.s_plain_using_app_agree_to_terms_and_privacy, countryContentStoreUtil.getContentText(CountryContentType.AppName))
        buildTermsDisplayCustomOnClicks(ctx, termsOfUseTextView, text, openTermsAndConditions, View.OnClickListener { view ->
            openPrivacyPolicy(view)
        }, R.color.white)
    }

    /**
     * The TextView must already be laid out with its final text size, since the icon is scaled
     * from termsOfUseTextView.textSize.
     */
    fun buildTermsDisplayCustomOnClicks(context: Context?, termsOfUseTextView: TextView, termsText: String, clickTermsAndConditions: View.OnClickListener, clickPrivacyPolicy: View.OnClickListener, @ColorRes textColor: Int) {
        val ctx = context ?: termsOfUseTextView.context ?: return

        val privacyPolicyLinkText = ctx.getString(R.string.t_plain_privacy_policy)

        // Append a \uD83D\uDD17 (the link emoji) to the Privacy Policy text; it is later replaced by an icon
        val mTermsText = termsText
        var displayText = mTermsText
        // The search ignores case, so "privacy policy" in the sentence still matches a "Privacy
        // Policy" resource string.
        val strIndex = mTermsText.indexOf(privacyPolicyLinkText, 0, true)
        if (strIndex > -1) {
            // The substring keeps the casing used in the sentence rather than the resource's
            // casing, so the replace below finds it exactly.
            val strPrivacy = mTermsText.substring(strIndex, strIndex + privacyPolicyLinkText.length)
            val newStrPrivacy = "$strPrivacy\uD83D\uDD17"
            // The replace is case-sensitive and changes every occurrence of that exact phrase, so
            // the marker follows each one; if the phrase is missing, no marker is added.
            displayText = displayText.replace(strPrivacy, newStrPrivacy, false)
        }

        val span = SpannableString(displayText)

        val termsOfUseSpan = object : StyleableClickableSpan() {

            override fun onClick(widget: View) {
                clickTermsAndConditions.onClick(widget)
            }

            override fun updateDrawState(ds: TextPaint) {
                super.updateDrawState(ds)
                // Each redraw of the span's paint also invalidates the TextView, so colour changes
                // on the link are drawn.
                termsOfUseTextView.invalidate()
            }
        }

        // The terms phrase is looked up through formatUtils.applySpan; if the sentence lacks it,
        // that phrase simply is not clickable.
        applyClickableSpan(ctx, termsOfUseSpan, ctx.getString(R.string.t_plain_terms_of_use), span, textColor)

        val privacyPolicySpan = object : StyleableClickableSpan() {

            override fun onClick(widget: View) {
                clickPrivacyPolicy.onClick(widget)
            }

            override fun updateDrawState(ds: TextPaint) {
                super.updateDrawState(ds)
                termsOfUseTextView.invalidate()
            }
        }

        // The marker becomes an icon before the privacy span is applied; the clickable span below
        // covers the phrase plus marker, so tapping the icon also opens the policy.
        appendExternalLinkIcon(ctx, span, "\uD83D\uDD17", termsOfUseTextView.textSize)
        applyClickableSpan(ctx, privacyPolicySpan, "$privacyPolicyLinkText\uD83D\uDD17", span, textColor)

        // Without LinkMovementMethod the TextView does not deliver taps to the ClickableSpans.
        termsOfUseTextView.movementMethod = LinkMovementMethod.getInstance()

        termsOfUseTextView.text = span
    }

    /**
     * If the drawable cannot be loaded, nothing happens and the marker stays as plain text.
     */
    fun appendExternalLinkIcon(context: Context, span: SpannableString, textToReplace: String, size: Float) {
        ContextCompat.getDrawable(context, R.drawable.ic_open_in_new)?.let {
            // The drawable's bounds are scaled from the text size, and the span sits on the text
            // baseline.
            DrawableUtils.scaleBounds(context, it, size)
            val s = ImageSpan(it, ImageSpan.ALIGN_BASELINE)
            formatUtils.applySpan(span, textToReplace, s, true)
        }
    }

    fun applyClickableSpan(context: Context, clickableSpan: StyleableClickableSpan, text: String, span: SpannableString, textColor: Int) {
        // Links are shown by colour only; setColor takes a resolved colour, so the resource id is
        // converted here.
        clickableSpan.setUnderlineText(false)
        clickableSpan.setColor(ContextCompat.getColor(context, textColor))
        formatUtils.applySpan(span, text, clickableSpan, true)
    }

    /**
     * This listener is a property, so setupTermsText shares one instance across calls.
     */
    private val openTermsAndConditions = View.OnClickListener { view ->
        view.context?.let { it.startActivity(LegalDocumentsActivity.createTermsIntent(it)) }
    }

    private fun openPrivacyPolicy(view: View) {
        view.context?.let {
            val program = programManager.program
            // With no program, region or country, an empty string goes into the URL's country
            // parameter.
            val countryForUrlPath = program?.region?.country?.id ?: ""

            // If resolveUrl returns null, the tap does nothing.
            urlStoreUtil.resolveUrl("privacyPolicyUrl",
                mapOf("country" to countryForUrlPath))?.let { url ->
                it.startActivity(AppUtils.createViewIntent(url))
            }
        }
    }

    companion object
}
