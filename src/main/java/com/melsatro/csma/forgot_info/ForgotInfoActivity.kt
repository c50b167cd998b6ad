/*
 * Hosts the forgotten member ID or forgotten password flow as a modal screen. A caller starts it
 * through one of the companion intent builders, which store the flow type in an extra. onCreate
 * reads that extra to pick the fragment. A close menu item and finish hide the keyboard and play
 * the exit animation.
 */
package com.melsatro.csma.forgot_info

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.Menu
import android.view.MenuItem
import android.view.View

import com.melsatro.csma.BaseActivity
import com.melsatro.csma.R
import com.melsatro.csma.VisualFragment
import com.melsatro.csma.utils.AppUtils

class ForgotInfoActivity : BaseActivity() {

    /**
     * The keyboard is hidden before finishing. The override of the transition comes right after
     * super.finish, so the modal exit animation replaces the default one.
     */
    override fun finish() {
        val view = findViewById<View>(android.R.id.content)
        AppUtils.hideKeyboard(this, view.windowToken)
        super.finish()
        overridePendingTransition(R.anim.stay_anim, R.anim.modal_out)
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        return if (item.itemId == R.id.action_close) {
            finish()
            true
        } else {
            super.onOptionsItemSelected(item)
        }
    }

    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        menuInflater.inflate(R.menu.menu_close, menu)
        return true
    }

    public override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_fragment_toolbar)
        setupToolbarWithTitle(false, null)
        val fragmentManager = supportFragmentManager
        // A fragment is added only when the container is empty, so recreating the activity does
        // not stack a second fragment over the one the fragment manager restores.
        if (fragmentManager.findFragmentById(R.id.container) == null) {
            val extras = intent.extras
            val infoType = extras?.get("FORGOTTEN_INFO")
            val fragment: VisualFragment
            // Any other value, including a missing extra, opens the password flow.
            if (infoType == "INFO_MEMBER_ID") {
                fragment = ForgotMemberIdFragment.newInstance()
            }
            else {
                fragment = ForgotPasswordFragment.createInstance()
            }
            fragmentManager.beginTransaction().add(R.id.container, fragment).commit()
        }
    }

    companion object {
        fun createMemberIdIntent(context: Context): Intent {
            val intent = Intent(context, ForgotInfoActivity::class.java)
            intent.putExtra("FORGOTTEN_INFO", "INFO_MEMBER_ID")
            return intent
        }

        fun createPasswordIntent(context: Context): Intent {
            val intent = Intent(context, ForgotInfoActivity::class.java)
            intent.putExtra("FORGOTTEN_INFO", "INFO_PASSWORD")
            return intent
        }
    }
}
