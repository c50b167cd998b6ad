/*
 * Hosts one legal document in a fragment container. The launching intent carries an Int under
 * "DISPLAY_CONTENT": 1 picks the terms-of-use fragment and any other value picks the
 * privacy-policy fragment. createIntent builds that intent, and onCreate reads it back.
 * showDocument adds a fragment only when the container is empty, so a fragment restored after
 * recreation is not added a second time. The toolbar's home button closes the activity.
 */
package com.melsatro.csma.legal

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.MenuItem
import androidx.fragment.app.Fragment
import com.melsatro.csma.BaseActivity
import com.melsatro.csma.R
import unnamed.AppLogger
class LegalDocumentsActivity : BaseActivity() {

    fun showDocument(displayContent: Int) {
        if (supportFragmentManager.findFragmentById(R.id.container) == null) {
            val fragment = createFragment(displayContent)
            supportFragmentManager.beginTransaction()
                .add(R.id.container, fragment)
                .commit()
        }
    }

    fun createFragment(displayContent: Int): Fragment {
        val fragment = when (displayContent) {
            1 -> TermsOfUseFragment.newInstance()
            else -> PrivacyPolicyFragment()
        }

        return fragment
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        setContentView(R.layout.activity_fragment_toolbar)
        setupToolbar(true)

        val extras = intent.extras

        // finish() does not leave onCreate, so execution continues, and the safe call below then
        // yields null, so no fragment is added.
        if (extras == null) {
            AppLogger.e(IllegalStateException("Extras were null on bundle"), "Extras were null on bundle")
            finish()
        }

        // getInt returns 0 when the key is absent from non-null extras, and 0 selects the privacy
        // policy.
        val displayContent = extras?.getInt("DISPLAY_CONTENT")

        if (displayContent != null) {
            showDocument(displayContent)
        }
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        return if (item.itemId == android.R.id.home) {
            finish()
            true
        }
        else {
            super.onOptionsItemSelected(item)
        }
    }

    companion object {
        fun createIntent(context: Context?, displayContent: Int): Intent {
            val bundle = Bundle()
            bundle.putInt("DISPLAY_CONTENT", displayContent)
            val intent = Intent(context, LegalDocumentsActivity::class.java)
            intent.putExtras(bundle)
            return intent
        }

        fun createTermsIntent(context: Context): Intent {
            // 1 is the value that createFragment maps to the terms-of-use fragment.
            return createIntent(context, 1)
        }
    }
}
