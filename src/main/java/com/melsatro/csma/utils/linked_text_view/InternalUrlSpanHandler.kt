package com.melsatro.csma.utils.linked_text_view

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.text.Html
import android.text.Spannable
import android.text.Spanned
import android.text.style.URLSpan
import com.melsatro.csma.internal_browser.InternalBrowserActivity

/**
 *
 * @constructor Context - context is needed for creating the correct intent & Starting activities
 *
 * This service enables [LinkedTextView] to handle hyperlinked text in two different ways.  The default
 * outcome is that hyperlions will be forwarded to 3rd party apps for handling phone, email and url requests.
 * Using this constructor, a URL request will create and start it's own Activity (InternalBrowserActivity) to handle
 * the URL internally.
 */
internal class InternalUrlSpanHandler(private val mContext:Context):CustomSpanHandler{

    private fun openUrl(url:String){
        val intent = when {
            // Phone and email links always go to external apps; everything else opens in the
            // in-app browser.
            url.startsWith("tel").or(url.startsWith("mailto")) -> Intent(Intent.ACTION_VIEW, Uri.parse(url))
            else -> InternalBrowserActivity.createIntent( mContext, url)
        }
        mContext.startActivity(intent)
    }

    override fun toSpanned(text:String?): Spanned = Html.fromHtml(text)

    override fun handleClick(buffer:Spannable, offset:Int):Boolean{
        //Determine which of the spans were clicked & handle them
        val urlSpans = buffer.getSpans(offset, offset, URLSpan::class.java)
        if (urlSpans.isNotEmpty()) {
            val url = urlSpans[0].url
            openUrl(url)
            return true
        }
        return false
    }
}
