/*
 * Shows the privacy policy for the current program's country in a WebView. onCreateView sets up
 * the WebView and the action bar title, then starts the request. The CarShareApi callback loads
 * the returned HTML on success. On failure it offers a retry dialog: retry repeats the request
 * with the same callback, and cancel goes home or finishes the activity. Dependencies are injected
 * in onAttach, so they are set before onCreateView uses them.
 */
package com.melsatro.csma.legal

import android.content.ActivityNotFoundException
import android.content.Context
import android.content.DialogInterface
import android.content.Intent
import android.net.Uri
import android.os.Bundle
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
import com.melsatro.csma.navigation.NavigationMediator
import com.melsatro.csma.services.carshare.CarShareApi
import com.melsatro.csma.services.data.msi.models.PrivacyPolicy
import com.melsatro.csma.aaa_needs_organized.network.EcsNetworkCallback
import com.melsatro.csma.aaa_needs_organized.network.dtos.ecs.EcsNetworkError
import com.melsatro.csma.utils.DialogUtils
import com.melsatro.csma.utils.progress_view.ProgressView
import com.melsatro.csma.utils.progress_view.ProgressViewFactory
import javax.inject.Inject

class PrivacyPolicyFragment : VisualFragment(), Taggable {

    @Inject lateinit var carShareApi: CarShareApi
    @Inject lateinit var ehAnalytics: EHAnalytics
    @Inject lateinit var programManager: ProgramManager
    @Inject lateinit var navigationMediator: NavigationMediator

    /**
     * Created lazily by showProgress and reused for every later request, including retries.
     */
    private var progressView: ProgressView? = null
    /**
     * Set in onCreateView, and while it is null loadPolicyHtml does nothing.
     */
    private var webView: WebView? = null
    /**
     * Set only when the host activity implements ActionBarCoordinatorHandler, and used by onStart
     * and onStop.
     */
    private var actionBarCoordinator: ActionBarCoordinator? = null

    //==============================================================================
    // Progress Indicator
    //==============================================================================

    private fun dismissProgress() {
        progressView?.dismiss()
    }

    private fun showProgress() {
        val activity = activity
        // A progress view needs the activity, so a detached fragment shows none, and later show or
        // dismiss calls do nothing.
        if (progressView == null && activity != null) {
            progressView = ProgressViewFactory.createProgressView(activity)
        }

        // Comparing to false skips a null progressView and avoids showing a view that is already
        // visible.
        if (progressView?.isShowing() == false) {
            progressView?.show()
        }
    }

    fun getCountryId(): String? {
        // Yields null if any link in the chain is null, and that null is passed to the request
        // unchanged.
        return programManager.program?.region?.country?.id
    }

    fun loadPolicyHtml(html: String?) {
        // A null policy loads an empty page.
        webView?.loadData(html ?: "", "text/html; charset=utf-8", "UTF-8")
    }

    fun retrievePrivacyPolicy() {
        showProgress()
        val callback = object : EcsNetworkCallback<PrivacyPolicy>() {
            override fun success(success: PrivacyPolicy?) {
                // A cancelled callback leaves the WebView untouched.
                if (isCancelled) return
                dismissProgress()
                loadPolicyHtml(success?.privacyPolicy)
            }

            override fun failure(error: EcsNetworkError) {
                dismissProgress()
                if (isCancelled) return
                // Inside this lambda, this refers to the anonymous callback, so a retry reuses the
                // same success and failure handling.
                val positiveButton = DialogInterface.OnClickListener { dialog: DialogInterface?, which: Int ->
                    carShareApi.getPrivacyPolicy(getCountryId(), this)
                }
                // Inside MainActivity the user is sent home rather than having the main activity
                // closed; any other host activity is finished.
                val negativeButton = DialogInterface.OnClickListener { dialog: DialogInterface?, which: Int ->
                    if (activity is MainActivity) {
                        navigationMediator.openHome()
                    } else {
                        activity?.finish()
                    }
                }
                // No dialog appears once the fragment has lost its activity.
                activity?.let { DialogUtils.showRetryDialog(it, positiveButton, negativeButton) }
            }
        }
        // The progress view is already showing, so it stays visible until a callback or
        // onPageFinished dismisses it.
        carShareApi.getPrivacyPolicy(getCountryId(), callback)
    }

    //==============================================================================
    // View Lifecycle
    //==============================================================================

    override fun onAttach(context: Context) {
        super.onAttach(context)
        CarShareApplication.carShareApplication.appComponent.inject(this)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val view = inflater.inflate(R.layout.fragment_privacy_policy, container, false)

        // A hard cast, so a layout whose webView id is not a WebView throws here.
        webView = view.findViewById<View>(R.id.webView) as WebView
        webView?.webChromeClient = WebChromeClient()
        webView?.webViewClient = object : WebViewClient() {
            override fun onPageFinished(view: WebView, url: String) {
                super.onPageFinished(view, url)
                // Loading the returned HTML also ends here, so the progress view can be dismissed
                // both by the callback and by this hook.
                dismissProgress()
            }

            override fun shouldOverrideUrlLoading(view: WebView, url: String): Boolean {
                // Any URL, including tel and mailto, goes to ACTION_VIEW; with no app to handle it
                // the link is ignored.
                val intent = Intent(Intent.ACTION_VIEW, Uri.parse(url))
                try {
                    startActivity(intent)
                } catch (e: ActivityNotFoundException) {
                }
                // Returning true keeps the WebView on the policy page, whatever happened to the
                // intent.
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
                // The title is set directly here and also registered with the coordinator in
                // onStart.
                actionBar.setTitle(R.string.t_plain_privacy_policy)
                actionBar.subtitle = null
            }
        }

        // The request runs on every view creation, so recreating the view fetches the policy
        // again.
        retrievePrivacyPolicy()
        return view
    }

    override fun onPause() {
        super.onPause()
        ehAnalytics.logFocus()
    }

    override fun onResume() {
        super.onResume()
        // logTagClick receives this fragment, whose tag() returns "Privacy Policy".
        ehAnalytics.logTagClick(this)
    }

    //==============================================================================
    // ActionBarCoordinator
    //==============================================================================

    override fun onStart() {
        super.onStart()
        // This contribution is paired with the removal in onStop, so it exists only while the
        // fragment is started.
        actionBarCoordinator?.addContribution(this, getString(R.string.t_plain_privacy_policy), null)
    }

    override fun onStop() {
        super.onStop()
        actionBarCoordinator?.remove(this)
    }

    // Analytics callbacks

    override fun tag(): String {
        return "Privacy Policy"
    }

    companion object
}
