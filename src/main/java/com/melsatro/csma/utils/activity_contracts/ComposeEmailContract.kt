/*
 * An activity-result contract that opens a mailto link for the given input. Launching it builds
 * the intent through buildMailIntent, and the activity's result goes to handleResult, so callers
 * receive Unit.
 */
package com.melsatro.csma.utils.activity_contracts

import android.content.Context
import android.content.Intent
import android.net.Uri
import androidx.activity.result.contract.ActivityResultContract

class ComposeEmailContract : ActivityResultContract<String, Unit>() {

    override fun createIntent(context: Context, input: String): Intent {//Call Start ActivityResultLauncher
        return buildMailIntent(context, input)
    }

    override fun parseResult(resultCode: Int, intent: Intent?) {//Call When Activity.finish With setResult
        return handleResult(resultCode, intent)
    }

    fun buildMailIntent(context: Context, input: String): Intent {
        return Intent(Intent.ACTION_VIEW, Uri.parse("mailto:$input"))
    }

    fun handleResult(resultCode: Int, data: Intent?) {
    }
}
