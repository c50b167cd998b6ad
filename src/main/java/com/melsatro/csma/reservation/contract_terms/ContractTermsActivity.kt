/*
 * Shows contract terms, passed in as an HTML string, in a WebView and sends any link the user taps
 * somewhere else instead of loading it in place. createIntent stores the string under a private
 * extra key, and setupWebView reads it back after onCreate has inflated the layout, injected the
 * analytics objects and set up the toolbar. Links starting with tel or mailto go to the system as
 * an ACTION_VIEW intent, and every other link opens InternalBrowserActivity. A fixed title serves
 * as the analytics tag when the screen resumes, and a dialog event is logged when it pauses.
 */
package com.melsatro.csma.reservation.contract_terms

import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.text.TextUtils
import android.view.MenuItem
import android.view.View
import android.webkit.WebChromeClient
import android.webkit.WebView
import android.webkit.WebViewClient
import com.melsatro.csma.BaseActivity
import com.melsatro.csma.CarShareApplication
import com.melsatro.csma.R
import com.melsatro.csma.analytics.CarShareApm
import com.melsatro.csma.analytics.EHAnalytics
import com.melsatro.csma.analytics.Taggable
import com.melsatro.csma.internal_browser.InternalBrowserActivity
import unnamed.AppLogger
import javax.inject.Inject

class ContractTermsActivity : BaseActivity(), Taggable {

    @Inject
    lateinit var carShareApm: CarShareApm

    @Inject
    lateinit var ehAnalytics: EHAnalytics

    /**
     * Fixed text returned by tag() for analytics; it does not change with the localized toolbar
     * title.
     */
    private val title = "Terms of Use"

    companion object {
        private const val EXTRAS_CONTRACT_TERMS = "EXTRAS_CONTRACT_TERMS"

        /**
         * The terms string is expected to be HTML, since setupWebView loads it as text/html.
         */
        fun createIntent(context: Context, terms: String): Intent {
            val bundle = Bundle()
            bundle.putString(EXTRAS_CONTRACT_TERMS, terms)
            val intent = Intent(context, ContractTermsActivity::class.java)
            intent.putExtras(bundle)
            return intent
        }
    }

    /**
     * Back and the toolbar home button both just finish the activity, with no confirmation.
     */
    override fun onBackPressed() {
        finish()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_terms_and_conditions)
        // Injection runs in onCreate, so ehAnalytics is set before onResume and onPause use it.
        CarShareApplication.carShareApplication.appComponent.inject(this)
        setupToolbarWithTitle(true, getString(R.string.t_plain_terms_and_conditions))
        setupWebView()
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        return if (item.itemId == android.R.id.home) {
            finish()
            true
        } else super.onOptionsItemSelected(item)
    }

    override fun onPause() {
        super.onPause()
        ehAnalytics.logDialog()
    }

    override fun onResume() {
        super.onResume()
        ehAnalytics.logTagClick(this)
    }

    override fun tag(): String {
        return title
    }

    fun setupWebView() {

        // The safe cast yields null if the view is not a WebView, and then every webView call
        // below is skipped.
        val webView = findViewById<View>(R.id.webView) as? WebView
        webView?.webChromeClient = WebChromeClient()
        webView?.webViewClient = object : WebViewClient() {
            override fun shouldOverrideUrlLoading(view: WebView, url: String): Boolean {
                // An empty URL is consumed with no navigation.
                if (TextUtils.isEmpty(url)) return true
                // Phone and mail links go to the system, everything else to the internal browser
                val intent: Intent = if (url.startsWith("tel") || url.startsWith("mailto")) {
                    Intent(Intent.ACTION_VIEW, Uri.parse(url))
                } else {
                    InternalBrowserActivity.createIntent(this@ContractTermsActivity, url)
                }
                try {
                    startActivity(intent)
                } catch (e: ActivityNotFoundException) {
                    // No app can handle this link, so it is consumed with no action.
                }
                // Returning true for every URL keeps the WebView on the loaded terms, because it
                // never navigates itself.
                return true
            }
        }

        // This reads the extra written by createIntent; it is null when the activity was started
        // without one.
        val privacyPolicy = intent.extras?.getString(EXTRAS_CONTRACT_TERMS)
        if (privacyPolicy != null) {
            // A null base URL is passed, so the content has no origin to resolve relative links
            // against.
            webView?.loadDataWithBaseURL(null, privacyPolicy,
                    "text/html; charset=UTF-8", "UTF-8", null)
        } else {
            // With no terms, the error is only logged: the WebView stays empty and the activity
            // stays open.
            AppLogger.e(IllegalStateException("ContractTermsActivity arguments are null."),
                    "ContractTermsActivity arguments are null.")
        }

        // Sets the same title as setupToolbarWithTitle again and clears any subtitle.
        supportActionBar?.apply {
            setTitle(R.string.t_plain_terms_and_conditions)
            setSubtitle(null as CharSequence?)
        }
    }
}
