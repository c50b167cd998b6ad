package com.melsatro.csma.utils.linked_text_view

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.text.Html
import android.text.Spannable
import android.text.Spanned
import android.text.style.URLSpan

/**
 *
 * @param [mContext] is the context used for calling startActivity
 *
 * [ExternalUrlSpanHandler] handles clicked URLSpans by forwarding to default 3rd party app
 */
internal class ExternalUrlSpanHandler(private val mContext:Context):CustomSpanHandler {

    /**
     * Without flags this is the legacy fromHtml overload, which is deprecated on newer API levels.
     */
    override fun toSpanned(text:String?): Spanned = Html.fromHtml(text)

    override fun handleClick(buffer:Spannable, offset:Int):Boolean{
        //Determine which of the spans were clicked & handle them
        val urlSpans = buffer.getSpans(offset, offset, URLSpan::class.java)
        // If spans overlap at the offset, only the first is opened.
        if (urlSpans.isNotEmpty()) {
            val url = urlSpans[0].url
            openUrl(url)
            return true //Handled
        }
        return false // Not handled
    }

    fun openUrl(url: String) {
        // Uses the platform default handler for the URI scheme. From a non-Activity context this
        // needs FLAG_ACTIVITY_NEW_TASK.
        val intent = Intent(Intent.ACTION_VIEW, Uri.parse(url))
        mContext.startActivity(intent)
    }
}
