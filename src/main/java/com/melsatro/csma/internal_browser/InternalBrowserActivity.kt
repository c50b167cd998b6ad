/*
 * Activity that shows a URL in InternalBrowserFragment inside the generic fragment host. The URL
 * travels as the intent's data, and the "DISPLAY_NAV_BAR" boolean extra chooses between the
 * fragment with or without its navigation bar. createIntent omits the extra, so that path shows
 * the bar by default.
 */
package com.melsatro.csma.internal_browser

import android.content.Context
import android.content.Intent
import android.net.Uri
import androidx.fragment.app.Fragment
import com.melsatro.csma.GenericFragmentActivity

class InternalBrowserActivity : GenericFragmentActivity() {


    override fun initToolbar() {
        super.initToolbar()
        setupToolbarWithTitle(true, "")
    }


    override fun createFragment(): Fragment {
        val intent = intent
        if (intent.data == null)
            finish()
        val url = intent.data.toString()

        // The extra defaults to true, so intents without it show the navigation bar; no title is
        // passed to either fragment.
        return if (intent.getBooleanExtra("DISPLAY_NAV_BAR", true)) {
            InternalBrowserFragment.createBrowserFragment(url, null)
        } else {
            InternalBrowserFragment.createBrowserFragmentWithoutNavBar(url, null)
        }
    }


    companion object {


        /**
         * Produces an intent with only the URL as data, which leads to the fragment with the
         * navigation bar.
         */
        fun createIntent(context: Context, url: String): Intent {
            val intent = Intent(context, InternalBrowserActivity::class.java)
            intent.data = Uri.parse(url)
            return intent
        }

        /**
         * Same as createIntent but sets the navigation bar flag explicitly.
         */
        fun createIntentWithNavBar(context: Context, url: String, displayNavBar : Boolean): Intent {
            val intent = Intent(context, InternalBrowserActivity::class.java)
            intent.data = Uri.parse(url)
            intent.putExtra("DISPLAY_NAV_BAR", displayNavBar)
            return intent
        }

    }

}
