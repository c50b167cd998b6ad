/*
 * Shows the terms of use for the current program's country in a WebView. onCreateView sets up the
 * WebView and the action bar, then fetchTermsOfUse registers a callback, shows progress and
 * requests the HTML. Success loads the HTML, and failure offers a retry dialog. Links tapped in
 * the page open phone and mail links in external apps and all other links in
 * InternalBrowserActivity. The action bar coordinator contribution exists only between onStart and
 * onStop.
 */
package com.melsatro.csma.legal

import android.content.ActivityNotFoundException
import android.content.Context
import android.content.DialogInterface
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
import androidx.appcompat.app.AppCompatActivity
import com.melsatro.csma.CarShareApplication
import com.melsatro.csma.R
import com.melsatro.csma.VisualFragment
import com.melsatro.csma.aaa_needs_organized.model.manager.ProgramManager
import com.melsatro.csma.analytics.EHAnalytics
import com.melsatro.csma.analytics.Taggable
import com.melsatro.csma.home.ActionBarCoordinator
import com.melsatro.csma.home.ActionBarCoordinatorHandler
import com.melsatro.csma.home.MainActivity
import com.melsatro.csma.internal_browser.InternalBrowserActivity
import com.melsatro.csma.navigation.NavigationMediator
import com.melsatro.csma.services.carshare.CarShareApi
import com.melsatro.csma.services.data.msi.models.TermsOfUse
import com.melsatro.csma.aaa_needs_organized.network.EcsNetworkCallback
import com.melsatro.csma.aaa_needs_organized.network.dtos.ecs.EcsNetworkError
import com.melsatro.csma.utils.DialogUtils
import com.melsatro.csma.utils.progress_view.ProgressView
import com.melsatro.csma.utils.progress_view.ProgressViewFactory
import javax.inject.Inject

class TermsOfUseFragment : VisualFragment(), Taggable {

    @Inject lateinit var carShareApi: CarShareApi
    @Inject lateinit var ehAnalytics: EHAnalytics
    @Inject lateinit var programManager: ProgramManager
    @Inject lateinit var navigationMediator: NavigationMediator

    private var webView: WebView? = null
    private var progressView: ProgressView? = null
    private var actionBarCoordinator: ActionBarCoordinator? = null

    private fun getCountryId(): String {
        // A missing program, region, country or id gives an empty string rather than null.
        return programManager.program?.region?.country?.id ?: ""
    }

    private fun loadTermsHtml(termsOfUse: String?) {
        // A null terms text loads an empty page.
        webView?.loadData(termsOfUse ?: "", "text/html; charset=UTF-8", null)
    }

    //==============================================================================
    // Progress Indicator
    //==============================================================================

    private fun dismissProgress() {
        progressView?.dismiss()
    }

    private fun showProgress() {
        val activity = activity
        // Without an activity no progress view is created, and later show and dismiss calls do
        // nothing.
        if (progressView == null && activity != null) {
            progressView = ProgressViewFactory.createProgressView(activity)
        }

        // Comparing to false skips a null progressView and does not show a visible view twice.
        if (progressView?.isShowing() == false) {
            progressView?.show()
        }
    }

    //==============================================================================
    // Data Call API
    //==============================================================================

    fun fetchTermsOfUse() {
        val callback = object : EcsNetworkCallback<TermsOfUse>() {
            override fun success(success: TermsOfUse?) {
                // Progress is dismissed before the cancellation check, so the indicator is hidden
                // even for a cancelled callback.
                dismissProgress()
                if (isCancelled) {
                    return
                }

                loadTermsHtml(success?.termsOfUse)
            }

            override fun failure(error: EcsNetworkError) {
                dismissProgress()
                if (isCancelled) {
                    return
                }

                // Here this is the callback object, so a retry goes through the same success and
                // failure handling.
                val positiveButton = DialogInterface.OnClickListener { dialog: DialogInterface?, which: Int ->
                    carShareApi.getTermsOfUse(getCountryId(), this)
                }
                // Inside MainActivity the user is sent home; any other host, such as
                // LegalDocumentsActivity, is finished.
                val negativeButton = DialogInterface.OnClickListener { dialog: DialogInterface?, which: Int ->
                    if (activity is MainActivity) {
                        navigationMediator.openHome()
                    } else {
                        activity?.finish()
                    }
                }
                activity?.let { DialogUtils.showRetryDialog(it, positiveButton, negativeButton) }
            }
        }
        // The callback is passed to addCallback before progress is shown and the request starts.
        addCallback(callback)
        showProgress()
        carShareApi.getTermsOfUse(getCountryId(), callback)
    }

    //==============================================================================
    // View Lifecycle
    //==============================================================================

    override fun onAttach(context: Context) {
        super.onAttach(context)
        CarShareApplication.carShareApplication.appComponent.inject(this)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val view = inflater.inflate(R.layout.fragment_terms_of_use, container, false)

        // The safe cast leaves webView null for a non-WebView, and every later webView call is
        // then skipped.
        webView = view.findViewById<View>(R.id.webView) as? WebView
        webView?.webChromeClient = WebChromeClient()
        webView?.webViewClient = object : WebViewClient() {
            override fun shouldOverrideUrlLoading(view: WebView, url: String): Boolean {
                // An empty URL is consumed with no navigation.
                if (TextUtils.isEmpty(url)) {
                    return true
                }
                val intent = if (url.startsWith("tel") || url.startsWith("mailto")) {
                    Intent(Intent.ACTION_VIEW, Uri.parse(url))
                } else {
                    // requireActivity throws if the fragment is no longer attached.
                    InternalBrowserActivity.createIntent(requireActivity(), url)
                }
                try {
                    startActivity(intent)
                } catch (e: ActivityNotFoundException) {
                    // No app can handle this link, so it is consumed with no action.
                }
                // Returning true means the WebView never navigates away from the terms page.
                return true
            }
        }

        val activity = activity

        if (activity is ActionBarCoordinatorHandler) {
            actionBarCoordinator = activity.actionBarCoordinator
        }

        if (activity is AppCompatActivity) {
            val actionBar = activity.supportActionBar
            if (actionBar != null) {
                actionBar.setTitle(R.string.t_plain_terms_of_use)
                actionBar.subtitle = null
            }
        }

        // The terms are fetched on every view creation, so a recreated view requests them again.
        fetchTermsOfUse()
        return view
    }

    override fun onPause() {
        super.onPause()
        // The pause is logged through logDialog; the privacy fragment uses logFocus instead.
        ehAnalytics.logDialog()
    }

    override fun onResume() {
        super.onResume()
        ehAnalytics.logTagClick(this)
    }

    //==============================================================================
    // ActionBarCoordinator
    //==============================================================================

    override fun onStart() {
        super.onStart()
        // Added here and removed in onStop, so the title contribution lasts only while the
        // fragment is started.
        actionBarCoordinator?.addContribution(this, getString(R.string.t_plain_terms_of_use), null)
    }

    override fun onStop() {
        super.onStop()
        actionBarCoordinator?.remove(this)
    }

    // Analytics callbacks

    override fun tag(): String {
        // This string is what logTagClick receives from onResume.
        return "Terms of Use"
    }

    companion object {
        /**
         * Takes no arguments and sets none on the fragment.
         */
        fun newInstance(): TermsOfUseFragment {
            return TermsOfUseFragment()
        }
    }
}
