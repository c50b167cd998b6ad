package com.melsatro.csma.utils.linked_text_view

import android.text.Spannable
import android.text.SpannableString
import android.text.Spanned
import android.text.style.ClickableSpan
import com.melsatro.csma.CarShareApplication
import com.melsatro.csma.utils.FormatUtils
import com.melsatro.csma.utils.StyleableURLSpan
import javax.inject.Inject

/**
 * @param url is the full hyperlinked message (e.g. "https://social.example/brand")
 * @param text is the plain text message (e.g. "Follow us: @brand")
 * @param linkColor is the color (e.g. red) of the hyperlink
 * @param linkUnderlined determines whether the hyperlink appears with an underline
 * @param listener is told whether a click landed on a span
 *
 * Class [TargetSpanHandler] uses custom logic to handle the hyperlinking of a given string
 */
class TargetSpanHandler(
    url: String?,
    text: String?,
    private val linkColor:Int,
    private val linkUnderlined:Boolean,
    listener: SpanClickListener):CustomSpanHandler {

    //Services
    @Inject lateinit var formatUtils: FormatUtils

    init {
        // Injection runs in init, so formatUtils is set before toSpanned can be called.
        CarShareApplication.carShareApplication.appComponent.inject(this)
    }

    /**
     * A null url throws here; callers only build this handler when the linked text is non-empty.
     */
    private val url: String = url!!
    private val text: String? = text
    private val clickListener: SpanClickListener = listener

    interface SpanClickListener{
        fun onSpanClicked(valid:Boolean)
    }

    /**
     * The parameter is ignored; the text captured at construction is always the one spanned.
     */
    override fun toSpanned(text:String?):Spanned{
        val spannable = SpannableString(this.text)
        val clickableSpan = StyleableURLSpan(url)
        clickableSpan.setUnderlined(linkUnderlined)
        //We will always select a text block to underline, so the span color will alwaya be set to it's linkColor
        clickableSpan.setColor(linkColor)
        // Marks the part of the text that matches url as the hyperlink, styled by the given span.
        formatUtils.applySpan(spannable, url, clickableSpan, false)
        return spannable
    }

    override fun handleClick(buffer:Spannable, offset:Int):Boolean{
        // The listener hears about every click, including misses, which report false.
        return buffer.getSpans(offset, offset, ClickableSpan::class.java).isNotEmpty().apply{
            clickListener.onSpanClicked(this)
        }
    }
}
