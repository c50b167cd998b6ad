/*
 * Hosts the settings screen in a GenericFragmentActivity with a titled toolbar and a close menu
 * item. Closing through the menu takes the same path as the back button, which also launches the
 * main screen. finish applies a custom exit transition.
 */
package com.melsatro.csma.settings

import android.content.Context
import android.content.Intent
import android.view.Menu
import android.view.MenuItem
import androidx.fragment.app.Fragment
import com.melsatro.csma.GenericFragmentActivity
import com.melsatro.csma.R

class SettingsActivity : GenericFragmentActivity() {

    override fun initToolbar() {
        setupToolbarWithTitle(false, resources.getString(R.string.t_plain_settings))
    }

    override fun createFragment(): Fragment {
        return SettingsFragment.newInstance()
    }

    override fun finish() {
        super.finish()
        // The transition is set right after finish so that it applies to this activity's exit.
        overridePendingTransition(R.anim.stay_anim, R.anim.modal_out)
    }

    override fun onBackPressed() {
        super.onBackPressed()
        navigationMediatorForBaseActivity.launchMain()
    }

    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        val inflater = menuInflater
        inflater.inflate(R.menu.menu_close, menu)
        return true
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        val id = item.itemId
        return if (id == R.id.action_close) {
            // Routing the close item through onBackPressed makes it also call launchMain.
            onBackPressed()
            true
        } else super.onOptionsItemSelected(item)
    }

    companion object {

        fun createIntent(context: Context): Intent {
            val i = Intent(context, SettingsActivity::class.java)
            // NEW_TASK lets callers start this activity from a non-activity context.
            i.flags = Intent.FLAG_ACTIVITY_NEW_TASK
            return i
        }
    }
}
