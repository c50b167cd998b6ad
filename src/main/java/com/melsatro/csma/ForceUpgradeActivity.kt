/*
 * Shows the user a dialog that cannot be cancelled, asking them to update, drawn over the splash
 * layout. onCreate reads the upgrade URL from the launching intent and then shows the dialog. Its
 * single button opens that URL with an ACTION_VIEW intent and closes the app's activities.
 * createIntent is the entry point and stores the URL under the private extra key that onCreate
 * reads.
 */
package com.melsatro.csma

import android.content.Context
import android.content.DialogInterface
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.app.AppCompatActivity

class ForceUpgradeActivity : AppCompatActivity() {

    /**
     * Set in onCreate before the dialog can be clicked, so it is never null when used in
     * onUpgradeDialogClick.
     */
    private var upgradeUrl: String? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_splash)
        // A missing or null extra falls back to a fixed store page URL, so the button always has
        // somewhere to go.
        upgradeUrl = intent.getStringExtra(EXTRA_UPGRADE_URL) ?: "http://play.google.com/store/apps/details?id=com.melsatro.csma"

        createUpdateDialog().show()
    }

    /**
     * Because the dialog cannot be cancelled, the back key and taps outside it cannot dismiss it.
     * The only way out is the positive button.
     */
    private fun createUpdateDialog(): AlertDialog {
        val clickListener = createClickListener()
        return AlertDialog.Builder(this)
                .setTitle(getString(R.string.t_plain_update_your_app))
                .setMessage(getString(R.string.s_plain_app_version_outdated_download_latest))
                .setCancelable(false)
                .setPositiveButton(getString(R.string.t_plain_update), clickListener)
                .create()
    }

    private fun createClickListener(): DialogInterface.OnClickListener {
        return DialogInterface.OnClickListener { dialogInterface, i ->
            onUpgradeDialogClick(this, dialogInterface, i)
        }
    }

    /**
     * Every click, whatever button it came from, ends with the dialog dismissed and the app's
     * activities finished.
     */
    private fun onUpgradeDialogClick(
        activity: ForceUpgradeActivity,
        di: DialogInterface,
        i: Int
    ) {
        // Only the positive button exists, so this is the only branch that can match.
        when (i) {
            DialogInterface.BUTTON_POSITIVE -> {
                activity.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(activity.upgradeUrl)))
            }
        }
        di.dismiss()
        // The app exits even after the store page opens, so the user cannot get back into the
        // outdated app.
        activity.exitApp()
    }

    fun exitApp() {
        // finishAffinity finishes this activity and all activities below it in the current task
        // that share its affinity.
        finishAffinity()
    }

    companion object {

        private const val EXTRA_UPGRADE_URL = "upgradeUrl"

        fun createIntent(context: Context, upgradeUrl: String?): Intent {
            val intent = Intent(context, ForceUpgradeActivity::class.java)
            intent.putExtra(EXTRA_UPGRADE_URL, upgradeUrl)
            // NEW_TASK lets a non-activity context start this screen. CLEAR_TOP and SINGLE_TOP
            // reuse an existing instance instead of stacking a second one.
            intent.flags = Intent.FLAG_ACTIVITY_SINGLE_TOP or Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TOP
            return intent
        }
    }
}
