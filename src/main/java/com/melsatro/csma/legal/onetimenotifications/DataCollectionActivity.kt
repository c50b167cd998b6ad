/*
 * Shows a one-time screen that asks the user to agree to analytics data collection and returns the
 * answer to whoever launched it. On creation it injects its dependencies, shows the terms sentence
 * through TermsOfUseUtil and wires the permit and decline buttons. Both buttons record that the
 * screen was shown, then finish with RESULT_OK and a boolean extra. ResultContract starts this
 * activity and turns that extra into a Result.
 */
package com.melsatro.csma.legal.onetimenotifications

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.os.Parcelable
import android.view.View
import android.widget.Button
import android.widget.TextView

import com.melsatro.csma.BaseActivity
import com.melsatro.csma.CarShareApplication
import com.melsatro.csma.R
import com.melsatro.csma.legal.TermsOfUseUtil
import com.melsatro.csma.utils.PermissionUtils

import javax.inject.Inject

import kotlinx.parcelize.Parcelize

import androidx.activity.result.contract.ActivityResultContract

/**
 * One time notification for tracking user consent for analytics data collection
 */
class DataCollectionActivity : BaseActivity() {

    @Inject
    lateinit var termsOfUseUtil: TermsOfUseUtil

    override fun onCreate(savedInstanceState: Bundle?) {

        // Injection runs before super.onCreate, so termsOfUseUtil is set before any view work
        // below.
        com.melsatro.csma.CarShareApplication.carShareApplication
            .appComponent.inject(this)
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_analytics_perm_request)

        // Missing views are skipped through the safe calls instead of crashing.
        findViewById<TextView>(R.id.rationaleTerms)?.let {
            termsOfUseUtil.setupTermsText(this@DataCollectionActivity, it)
        }

        findViewById<Button>(R.id.permit_button)?.setOnClickListener { view ->
            permitDataCollection(view)
        }
        findViewById<Button>(R.id.go_to_settings)?.setOnClickListener { view ->
            declineDataCollection(view)
        }
    }

    private fun permitDataCollection(view: View) {
        PermissionUtils.markAnalyticsShown(this)
        finishWithConsent(true)
    }

    private fun declineDataCollection(view: View) {
        // Declining also marks the screen as shown, so the prompt is recorded as seen whatever the
        // choice.
        PermissionUtils.markAnalyticsShown(this)
        finishWithConsent(false)
    }

    private fun finishWithConsent(consents: Boolean) {
        val intent = Intent()
        intent.putExtra(EXTRA_USER_DOES_CONSENT, consents)
        // RESULT_OK is set for both answers; the consent value lives only in the extra.
        setResult(RESULT_OK, intent)
        finish()
    }

    companion object {
        /**
         * The same key is written in finishWithConsent and read in parseResult, so the two must
         * match.
         */
        private const val EXTRA_USER_DOES_CONSENT = "EXTRA_USER_DOES_CONSENT"

        /**
         * Result of consents through this activity
         */
        @Parcelize
        data class Result(val userConsentsToAnalytics: Boolean) : Parcelable

        class ResultContract : ActivityResultContract<Unit, Result>() {
            override fun createIntent(context: Context, input: Unit): Intent {
                return Intent(context, DataCollectionActivity::class.java)
            }

            /**
             * resultCode is not checked; only the extra decides the result.
             */
            override fun parseResult(resultCode: Int, intent: Intent?): Result {
                // A missing intent or missing extra, as on back-press cancel, is read as no consent,
                // since the default here is false.
                return Result(intent?.getBooleanExtra(EXTRA_USER_DOES_CONSENT, false) ?: false)
            }
        }
    }

}
