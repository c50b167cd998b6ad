package com.melsatro.csma.internal_browser

import android.annotation.SuppressLint
import android.graphics.Bitmap
import android.net.Uri
import android.os.Bundle
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.webkit.ValueCallback
import android.webkit.WebChromeClient
import android.webkit.WebView
import android.webkit.WebViewClient
import android.widget.ImageButton
import com.melsatro.csma.CarShareApplication
import com.melsatro.csma.R
import com.melsatro.csma.VisualFragment
import com.melsatro.csma.analytics.quantummetrics.LanvoTroWrapper
import com.melsatro.csma.home.ActionBarCoordinator
import com.melsatro.csma.home.ActionBarCoordinatorHandler
import com.melsatro.csma.utils.FileChooserResultActivityContract
import com.melsatro.csma.utils.progress_view.ProgressView
import com.melsatro.csma.utils.progress_view.ProgressViewFactory
import javax.inject.Inject

/**
 * WebView browser screen. Factory functions pack the start URL, title and navigation bar flag into
 * arguments; onCreate reads and normalizes them, and onCreateView configures the WebView, wires
 * its clients and buttons and loads the URL. The WebViewClient shows a progress indicator when a
 * page starts, then dismisses it and refreshes the back and forward buttons when it finishes. File
 * inputs on a page are served by storing the page's callback and launching an activity-result
 * contract whose result answers it. Lifecycle methods forward pause, resume and destroy to the
 * WebView and add or remove the action bar contribution.
 */
class InternalBrowserFragment : VisualFragment(), View.OnClickListener {

    private var webView: WebView? = null
    private var backButton: ImageButton? = null
    private var forwardButton: ImageButton? = null
    private var refreshButton: ImageButton? = null
    private var progressView: ProgressView? = null

    private var startUrl : String? = null
    /**
     * Overwritten in onCreate, where a missing argument means true.
     */
    private var displayNavBar = false

    private var title: String? = null
    /**
     * The page's pending file-chooser callback; at most one is kept, and each must be answered
     * once, either with a result or with null.
     */
    private var filePathCallback: ValueCallback<Array<Uri?>>? = null
    private var actionBarCoordinator: ActionBarCoordinator? = null
    @Inject
    lateinit var lanvoTroWrapper: LanvoTroWrapper

    /**
     * Registered as a field initializer because the Activity Result API requires registration
     * before the fragment is created.
     */
    private val fileChooserLauncher = registerForActivityResult(FileChooserResultActivityContract()) {
        if (filePathCallback != null) {
            // Delivers the single picked Uri, or null when nothing was picked, to the page, then
            // clears the callback so it is answered only once.
            filePathCallback!!.onReceiveValue(if (it != null) listOf<Uri?>(it).toTypedArray() else null)
            filePathCallback = null
        }
    }

    private fun createChromeClient() : WebChromeClient {
        return object : WebChromeClient() {
            override fun onShowFileChooser(webView: WebView, filePathCallback: ValueCallback<Array<Uri?>>, fileChooserParams: FileChooserParams): Boolean {
                // A still-pending earlier request is answered with null before being replaced, so
                // that page is not left waiting; returning true tells the WebView the app handles
                // the chooser.
                if (this@InternalBrowserFragment.filePathCallback != null) {
                    this@InternalBrowserFragment.filePathCallback?.onReceiveValue(null)
                }
                this@InternalBrowserFragment.filePathCallback = filePathCallback
                openFileChooser()
                return true
            }
        }
    }

    private fun createWebViewClient() : WebViewClient {
        return object : WebViewClient() {
            /**
             * Each finished load re-evaluates history, so the buttons' enabled state and green or
             * plain icons follow the WebView's back and forward stack.
             */
            override fun onPageFinished(webView: WebView, url: String) {
                super.onPageFinished(webView, url)
                progressView?.dismiss()
                backButton?.isEnabled = webView.canGoBack()
                if (webView.canGoBack()) {
                    backButton?.setImageResource(R.drawable.ic_action_previous_item_green)
                } else {
                    backButton?.setImageResource(R.drawable.ic_action_previous_item)
                }
                forwardButton?.isEnabled = webView.canGoForward()
                if (webView.canGoForward()) {
                    forwardButton?.setImageResource(R.drawable.ic_action_next_item_green)
                } else {
                    forwardButton?.setImageResource(R.drawable.ic_action_next_item)
                }
                backButton?.isEnabled = webView.canGoBack()
                forwardButton?.isEnabled = webView.canGoForward()
            }

            override fun onPageStarted(webView: WebView, url: String, icon: Bitmap?) {
                super.onPageStarted(webView, url, icon)
                // The progress view is created lazily on the first page start and only while
                // attached to an activity; when detached, no indicator is shown.
                if (progressView == null) {
                    activity?.let {
                        progressView = ProgressViewFactory.createProgressView(it)
                    }
                }
                progressView?.let {
                    // A page start that arrives while the indicator is already up does not show it
                    // a second time.
                    if (it.isShowing() == false) {
                        progressView?.show()
                    }
                }
            }

            @Deprecated("Deprecated in Java")
            override fun shouldOverrideUrlLoading(view: WebView, url: String): Boolean {
                return false
            }
        }
    }

    private fun openFileChooser() {
        fileChooserLauncher.launch("*/*")
    }

    /**
     * Dispatches by comparing the clicked view with the stored buttons; any other view is ignored,
     * and nothing happens before the WebView exists.
     */
    override fun onClick(v: View) {
        if (v == backButton) {
            if (webView != null) {
                webView!!.goBack()
            }
        } else if (v == forwardButton) {
            if (webView != null) {
                webView!!.goForward()
            }
        } else if (v == refreshButton) {
            if (webView != null) {
                webView!!.reload()
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Injection must happen before lanvoTroWrapper is read.
        CarShareApplication.carShareApplication.appComponent.inject(this)
        val bundle = arguments
        startUrl = bundle?.getString(ARG_STARTING_URL)
        startUrl = normalizeUrl(startUrl)
        // With no arguments or no flag, the navigation bar is shown.
        displayNavBar = bundle?.getBoolean(ARG_NAV_BAR, true)?: true
        title = bundle?.getString(ARG_TITLE, null)
    }

    @SuppressLint("SetJavaScriptEnabled")
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, bundle: Bundle?): View? {
        val v = inflater.inflate(R.layout.fragment_internal_browser, container, false)
        // The safe casts mean that if the layout root is not a ViewGroup, the views stay null and
        // the null-safe calls below do nothing.
        val rootView = v as? ViewGroup
        webView = rootView?.findViewById<View>(R.id.webView) as? WebView
        webView?.settings?.setSupportZoom(true)
        webView?.settings?.builtInZoomControls = true
        // hide the zoom controls
        webView?.settings?.displayZoomControls = false
        webView?.settings?.useWideViewPort = true
        webView?.settings?.javaScriptEnabled = true
        // Starts at 75 percent scale, with wide viewport and pinch zoom enabled above and the
        // on-screen zoom buttons hidden.
        webView?.setInitialScale(75)
        // Both clients are set before loadUrl, so the first page's start and finish events reach
        // them.
        webView?.webChromeClient = createChromeClient()
        webView?.webViewClient = createWebViewClient()

        if( displayNavBar == false && rootView != null ) {
            rootView.findViewById<View>(R.id.navBar)?.visibility = View.GONE
        }

        backButton = rootView?.findViewById<View>(R.id.btnBack) as? ImageButton
        backButton?.setOnClickListener(this)
        forwardButton = rootView?.findViewById<View>(R.id.btnForward) as? ImageButton
        forwardButton?.setOnClickListener(this)
        refreshButton = rootView?.findViewById<View>(R.id.btnRefresh) as? ImageButton
        refreshButton?.setOnClickListener(this)

        val activity = activity
        // The coordinator is only available when the host activity implements
        // ActionBarCoordinatorHandler; otherwise onStart and onStop skip the title contribution.
        if (activity is ActionBarCoordinatorHandler) {
            actionBarCoordinator = activity.actionBarCoordinator
        }
        val url = startUrl
        if (url != null) {
            webView?.loadUrl(url)
        }
        return rootView
    }

    override fun onDestroy() {
        // Releases the WebView before the fragment itself is destroyed.
        webView?.destroy()
        super.onDestroy()
    }

    override fun onPause() {
        // Forwarding pause and resume lets the WebView suspend and restart its work with the
        // fragment.
        webView?.onPause()
        super.onPause()
    }

    override fun onResume() {
        webView?.onResume()
        super.onResume()
    }

    override fun onStart() {
        super.onStart()
        // Without a title an empty string is contributed; onStop removes it, so the contribution
        // exists only while the fragment is started.
        actionBarCoordinator?.addContribution(this, title?: "", null)
    }

    override fun onStop() {
        super.onStop()
        actionBarCoordinator?.remove(this)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // let the back key navigate the web history first
        view.isFocusableInTouchMode = true
        view.requestFocus()
        // When there is no web history, the listener returns false, so the back key falls through
        // to normal back handling.
        view.setOnKeyListener { v, keyCode, event ->
            if (keyCode == KeyEvent.KEYCODE_BACK && webView?.canGoBack() == true) {
                webView?.goBack()
                true
            } else 
                false
        }
    }

    companion object {
        private const val ARG_STARTING_URL = "URL"
        private const val ARG_TITLE = "ARG_TITLE"
        private const val ARG_NAV_BAR = "DISPLAY_NAV_BAR"

        private fun normalizeUrl(partialUrl: String?): String {
            // if it is missing a protocol then prepend http to it to prevent url errors
            if (partialUrl != null && !partialUrl.contains("://")) {
                return "http://$partialUrl"
            }
            return partialUrl ?: ""
        }

        /**
         * Both factories set the navigation bar flag explicitly; a null title is stored as is and
         * later shown as an empty string.
         */
        fun createBrowserFragment(startingUrl: String, title: String?): InternalBrowserFragment {
            val f = InternalBrowserFragment()
            val bundle = Bundle()
            bundle.putString(ARG_STARTING_URL, startingUrl)
            bundle.putString(ARG_TITLE, title)
            bundle.putBoolean(ARG_NAV_BAR, true)
            f.arguments = bundle
            return f
        }

        fun createBrowserFragmentWithoutNavBar(startingUrl: String, title: String?): InternalBrowserFragment {
            val f = InternalBrowserFragment()
            val bundle = Bundle()
            bundle.putString(ARG_STARTING_URL, startingUrl)
            bundle.putString(ARG_TITLE, title)
            bundle.putBoolean(ARG_NAV_BAR, false)
            f.arguments = bundle
            return f
        }
    }
}
