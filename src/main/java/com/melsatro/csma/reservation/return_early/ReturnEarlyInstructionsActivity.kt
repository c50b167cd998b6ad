/*
 * Shows a static instructions screen for ending a reservation early, with a titled toolbar and a
 * close menu action. Callers open it through createIntent. The close item finishes the screen, and
 * other menu items are passed to the base class.
 */
package com.melsatro.csma.reservation.return_early

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.Menu
import android.view.MenuItem
import com.melsatro.csma.BaseActivity
import com.melsatro.csma.R

class ReturnEarlyInstructionsActivity : BaseActivity() {

    companion object {
        fun createIntent(context: Context?): Intent {
            return Intent(context, ReturnEarlyInstructionsActivity::class.java)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_return_early_instructions)
        setupToolbarWithTitle(false, getString(R.string.t_plain_shorten_end_time))
    }

    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        menuInflater.inflate(R.menu.menu_close, menu)
        return true
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            // Returning true marks the close item as handled, so the base class does not also
            // process it.
            R.id.action_close -> {
                finish()
                return true
            }
        }
        return super.onOptionsItemSelected(item)
    }
}
