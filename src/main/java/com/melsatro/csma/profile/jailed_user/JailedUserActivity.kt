/*
 * Hosts this flow in a single container, starting with JailedLoadingFragment under a toolbar that
 * has an empty title and a logo. createIntent builds an intent that clears the current task, so
 * this activity starts a new one.
 */
package com.melsatro.csma.profile.jailed_user

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.MenuItem
import com.melsatro.csma.BaseActivity
import com.melsatro.csma.CarShareApplication
import com.melsatro.csma.R
import com.melsatro.csma.aaa_needs_organized.model.manager.ProgramManager
import com.melsatro.csma.home.ActionBarCoordinator
import com.melsatro.csma.home.ActionBarCoordinatorImpl
import javax.inject.Inject

class JailedUserActivity: BaseActivity() {

    @Inject
    lateinit var programManager: ProgramManager

     var actionBarCoordinator: ActionBarCoordinator? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        CarShareApplication.carShareApplication.appComponent.inject(this)
        setContentView(R.layout.activity_jailed_user)
        setupToolbarWithTitle(false,"")
        // The coordinator is created only when a support action bar exists; otherwise it stays
        // null.
        supportActionBar?.let {
            actionBarCoordinator = ActionBarCoordinatorImpl(it)
            actionBarCoordinator?.remove(this)
            actionBarCoordinator?.addLogoContribution(this, "")
        }

        // On recreation the fragment manager restores whichever fragment was showing. The loading
        // fragment is therefore added only on first creation, and without this check a second one
        // would stack on top.
        if (supportFragmentManager.findFragmentById(R.id.container) == null){
            val fragment = JailedLoadingFragment()
            supportFragmentManager.beginTransaction()
                    .add(R.id.container, fragment)
                    .commit()
        }
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            // The toolbar's up arrow acts the same as the back button.
            android.R.id.home -> {
                onBackPressed()
                return true
            }
        }
        return super.onOptionsItemSelected(item)
    }

    companion object {
        fun createIntent(context: Context): Intent {
            return Intent(context, JailedUserActivity::class.java)
                    .apply {
                        // CLEAR_TASK only takes effect together with NEW_TASK. It removes the
                        // activities already in the task, so back cannot return to them.
                        flags = Intent.FLAG_ACTIVITY_CLEAR_TASK or Intent.FLAG_ACTIVITY_NEW_TASK
                    }
        }
    }
}
