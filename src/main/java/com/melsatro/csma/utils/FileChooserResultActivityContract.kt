/*
 * An Activity Result contract that opens the system content picker for one MIME type and hands
 * back the picked Uri.
 */
package com.melsatro.csma.utils

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.net.Uri
import androidx.activity.result.contract.ActivityResultContract

/**
 * Input is the MIME type to choose from; the result is the chosen file's Uri, or null when nothing
 * was chosen.
 */
class FileChooserResultActivityContract : ActivityResultContract<String, Uri?>() {

    override fun createIntent(context: Context, input: String): Intent {
        return Intent(Intent.ACTION_GET_CONTENT).apply {
            // CATEGORY_OPENABLE limits the picker to items that ContentResolver.openInputStream
            // can open.
            addCategory(Intent.CATEGORY_OPENABLE)
            type = input
        }
    }

    override fun parseResult(resultCode: Int, intent: Intent?): Uri? {
        // A cancelled pick, or an OK result without data, gives null.
        return if (resultCode == Activity.RESULT_OK) intent?.data else null
    }
}
