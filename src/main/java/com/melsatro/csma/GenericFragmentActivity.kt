/*
 * Base for screens that host one fragment under a toolbar. onCreate inflates the shared layout and
 * calls initToolbar. It then adds the fragment from createFragment to the container only if the
 * container is empty. The home button closes the screen.
 */
package com.melsatro.csma

import android.os.Bundle
import android.view.MenuItem
import androidx.fragment.app.Fragment

abstract class GenericFragmentActivity: BaseActivity() {

    /**
     * Returning null leaves the container empty. This is called on every onCreate, including after
     * recreation, when its result is thrown away.
     */
    protected abstract fun createFragment(): Fragment?
    private var fragmentAdded: Boolean = false

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_fragment_toolbar)
        initToolbar()

        val fm = supportFragmentManager
        val fragment = createFragment()
        // After recreation the framework restores the previous fragment, so only add one
        // when the container is still empty.
        if (fragment != null && !fragmentAdded && fm.findFragmentById(R.id.container) == null) {
            fm.beginTransaction().add(R.id.container, fragment).commit()
            // A recreated activity starts with this flag false again, so the container check above
            // is what stops a duplicate fragment.
            fragmentAdded = true
        }
    }

    /**
     * Open so subclasses can set up the toolbar differently. It runs after the layout is set and
     * before the fragment is added.
     */
    open fun initToolbar() {
        setupToolbarWithTitle(false, null)
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        return when (item.itemId) {
            // The toolbar's home/up button finishes this screen instead of navigating to a parent
            // activity.
            android.R.id.home -> {
                finish()
                true
            }
            else -> return super.onOptionsItemSelected(item)
        }
    }
}
