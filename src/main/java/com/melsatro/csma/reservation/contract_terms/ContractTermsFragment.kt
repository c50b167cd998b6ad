/*
 * Displays HTML terms, passed in through the fragment arguments, inside a WebView and keeps every
 * link click from navigating within it. Links starting with tel or mailto are handed to an
 * external app, and all other links open in InternalBrowserActivity. The fragment also sets the
 * action bar title and registers itself as the analytics screen while resumed. It should be
 * created through newInstance, which supplies the arguments it reads.
 */
package com.melsatro.csma.reservation.contract_terms

import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.webkit.WebChromeClient
import android.webkit.WebView
import android.webkit.WebViewClient

import androidx.appcompat.app.ActionBar
import androidx.appcompat.app.AppCompatActivity

import com.melsatro.csma.CarShareApplication
import com.melsatro.csma.R
import com.melsatro.csma.VisualFragment
import com.melsatro.csma.analytics.EHAnalytics
import com.melsatro.csma.analytics.Taggable
import com.melsatro.csma.internal_browser.InternalBrowserActivity

import javax.inject.Inject

import unnamed.AppLogger
class ContractTermsFragment : VisualFragment(), Taggable {
    /**
     * Used only as the analytics tag; the visible title comes from a string resource.
     */
    private val termsTitle: String = "Terms of Use"
    @Inject
    lateinit var ehAnalytics: EHAnalytics

    override fun getAnalyticsTag(): String {
        return termsTitle
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        CarShareApplication.carShareApplication.appComponent.inject(this)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        val rootView = inflater.inflate(R.layout.fragment_terms_and_conditions, container, false)
        val webView: WebView = rootView.findViewById<View>(R.id.webView) as WebView

        webView.webChromeClient = WebChromeClient()
        webView.webViewClient = object : WebViewClient() {
            override fun shouldOverrideUrlLoading(
                view: WebView,
                url: String
            ): Boolean {
                // An empty URL is consumed and nothing is opened.
                if (TextUtils.isEmpty(url)) {
                    return true
                }
                val intent: Intent?
                intent = if (url.indexOf("tel") == 0 || url.indexOf("mailto") == 0) {
                    Intent(Intent.ACTION_VIEW, Uri.parse(url))
                } else {
                    InternalBrowserActivity.createIntent(
                        activity,
                        url
                    )
                }
                try {
                    startActivity(intent)
                } catch (e: ActivityNotFoundException) {
                    // No app can handle this link, so it is consumed with no action.
                }
                // Returning true every time means the WebView itself never navigates away from the
                // terms.
                return true
            }
        }

        if (arguments != null) {
            val html = arguments!!.getString(ARGS_HTML_CODE)
            // A null base URL is used, and a null html argument loads as an empty page.
            webView.loadDataWithBaseURL(null,
                html ?: "", "text/html; charset=UTF-8",
                "UTF-8", null)
        } else {
            AppLogger.e(
                IllegalStateException("Fragment arguments are null."),
                "Fragment arguments are null."
            )
        }

        // The host must be an AppCompatActivity, because this cast throws for any other activity.
        val appCompatActivity = activity as AppCompatActivity
        val actionBar: ActionBar? = appCompatActivity.supportActionBar
        actionBar?.run {
            actionBar.setTitle(R.string.t_plain_terms_and_conditions)
            // Clears any subtitle left on the action bar by the previous screen.
            actionBar.setSubtitle(null)
        }

        return rootView
    }

    override fun onPause() {
        super.onPause()
        // Unregisters the screen here, pairing with the registration in onResume so it is only
        // registered while resumed.
        ehAnalytics.unregisterScreen()
    }

    override fun onResume() {
        super.onResume()
        ehAnalytics.register(this)
    }

    companion object {
        private const val ARGS_HTML_CODE = "ARGS_HTML_CODE"
        /**
         * html may be null; it is stored under ARGS_HTML_CODE and read back in onCreateView.
         */
        fun newInstance(html: String?): ContractTermsFragment {
            val bundle = Bundle()
            bundle.putString(ARGS_HTML_CODE, html)

            val fragment = ContractTermsFragment()
            fragment.arguments = bundle

            return fragment
        }
    }
}
