/*
 * A Robolectric test of ForceUpgradeActivity: started with a store URL, it must show an update
 * dialog whose positive button opens that URL and finishes the activity.
 */
package com.melsatro.csma

import android.content.DialogInterface
import android.content.Intent
import android.os.Looper
import androidx.appcompat.app.AlertDialog
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog

@RunWith(RobolectricTestRunner::class)
class ForceUpgradeActivityTest {

    @Test
    fun upgradeSendsTheMemberToTheStoreAndClosesTheApp() {
        val context = RuntimeEnvironment.getApplication()
        val url = "https://store.example/app"
        // setup() runs the activity through create, start and resume, so its dialog is already
        // showing.
        val activity = Robolectric.buildActivity(
            ForceUpgradeActivity::class.java,
            ForceUpgradeActivity.createIntent(context, url),
        ).setup().get()

        val dialog = ShadowDialog.getLatestDialog() as AlertDialog
        assertTrue(dialog.isShowing)
        assertEquals(context.getString(R.string.t_plain_update), dialog.getButton(DialogInterface.BUTTON_POSITIVE).text)
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        // Runs the main-thread work posted by the click before the results are checked.
        shadowOf(Looper.getMainLooper()).idle()

        // The shadow records the intents the activity started; the next one must view the store
        // URL.
        val started = shadowOf(activity).nextStartedActivity
        assertEquals(Intent.ACTION_VIEW, started.action)
        assertEquals(url, started.dataString)
        assertFalse(dialog.isShowing)
        assertTrue(activity.isFinishing)
    }
}
