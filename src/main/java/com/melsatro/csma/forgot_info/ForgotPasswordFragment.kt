/*
 * Collects a member identifier from the user and asks the car-share API to send a password reset,
 * then closes the hosting activity once the request succeeds. Each edit stores the text as the
 * email and enables the send button only while the text is non-empty. Both a button click and a
 * released Enter key lead to sendResetRequest, which shows a progress dialog, logs the tap,
 * registers a network callback and fires the request. The callback always hides the progress, then
 * either shows a confirmation toast and finishes or toasts the returned errors, and does nothing
 * further once cancelled.
 */
package com.melsatro.csma.forgot_info

import android.content.Context
import android.os.Bundle
import android.text.Editable
import android.text.TextUtils
import android.text.TextWatcher
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.InputMethodManager
import android.widget.Button
import android.widget.EditText
import com.melsatro.csma.CarShareApplication
import com.melsatro.csma.R
import com.melsatro.csma.VisualFragment
import com.melsatro.csma.aaa_needs_organized.utils.UserNotifications
import com.melsatro.csma.analytics.EHAnalytics
import com.melsatro.csma.analytics.Taggable
import com.melsatro.csma.services.carshare.CarShareApi
import com.melsatro.csma.aaa_needs_organized.network.EcsNetworkCallback
import com.melsatro.csma.aaa_needs_organized.network.dtos.ecs.EcsNetworkError
import com.melsatro.csma.utils.AppUtils
import com.melsatro.csma.utils.progress_view.ProgressView
import com.melsatro.csma.utils.progress_view.ProgressViewFactory
import javax.inject.Inject

/**
 * Reports its screen name through tag(), which onResume passes to analytics.
 */
class ForgotPasswordFragment : VisualFragment(), Taggable  {
    @Inject lateinit var carShareApi: CarShareApi
    @Inject lateinit var ehAnalytics: EHAnalytics

    /**
     * Latest text of the member id field, kept in sync by updateEmail; it stays null until the
     * user types, and a null is sent as an empty string.
     */
    private var email: String? = null
    private var progressView: ProgressView? = null
    private var memberIdInput: EditText? = null
    private var sendButton: Button? = null

    private val screenName = "Password Reset"
    override fun tag(): String = screenName

    override fun onAttach(context: Context) {
        super.onAttach(context)

        // Injection has to happen here, before onResume uses ehAnalytics and before any send uses
        // carShareApi; reading either lateinit field earlier throws.
        CarShareApplication.carShareApplication.appComponent.inject(this)
    }

    override fun onCreateView(inflater: LayoutInflater,
                              container: ViewGroup?,
                              savedInstanceState: Bundle?): View? {
        val view = inflater.inflate(R.layout.fragment_forgot_password, null)

        memberIdInput = view.findViewById<View>(R.id.etMemberId) as EditText

        // Acts only on key-up, so one Enter press triggers at most one send; key-down events are
        // left unconsumed.
        val listener = View.OnKeyListener { v, keyCode, event ->
            if (event.action !== KeyEvent.ACTION_UP) {
                return@OnKeyListener false
            }

            if (keyCode == KeyEvent.KEYCODE_ENTER) {
                AppUtils.hideKeyboard(v.context, sendButton?.windowToken)
                memberIdInput?.clearFocus()
                // Checks the button's enabled state so Enter cannot submit an empty field.
                if (sendButton?.isEnabled == true) {
                    sendResetRequest()
                }
                // Consumes Enter so the field does not also receive it as input.
                return@OnKeyListener true
            }
            false
        }

        memberIdInput?.setOnKeyListener(listener)

        memberIdInput?.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
            }

            override fun afterTextChanged(s: Editable) {
                updateEmail(s.toString())
            }
        })

        sendButton = view.findViewById<View>(R.id.btnSend) as Button
        // Starts disabled because the field starts empty; updateEmail enables it once there is
        // text.
        sendButton?.isEnabled = false
        sendButton?.setOnClickListener {
            sendResetRequest()
        }

        // Posting defers the keyboard request until the view has been attached.
        memberIdInput?.post { showKeyboard() }

        return view
    }

    override fun onResume() {
        super.onResume()
        // Logs the screen on every resume, not only on the first display.
        ehAnalytics.logTagClick(this)
    }


    private fun updateEmail(value: String) {
        email = value
        // isEmpty only checks length, so a single space counts as content and enables the button.
        sendButton?.isEnabled = !TextUtils.isEmpty(value)
    }

    private fun showKeyboard() {
        val imm: InputMethodManager? = context?.getSystemService(Context.INPUT_METHOD_SERVICE) as? InputMethodManager
        imm?.toggleSoftInput(InputMethodManager.SHOW_FORCED, InputMethodManager.SHOW_IMPLICIT)
    }

    private fun showProgress() {
        val activity = this.activity

        // Creates the dialog lazily and reuses it across sends; when the fragment has no activity,
        // no dialog is created or shown.
        if (progressView == null && activity != null) {
            progressView = ProgressViewFactory.createProgressDialog(activity)
        }

        // Avoids calling show again while the dialog from an earlier request is still visible.
        if (progressView?.isShowing() == false) {
            progressView?.show()
        }
    }

    private fun dismissProgress() {
        progressView?.dismiss()
    }

    private fun showSentMessageAndFinish() {
        UserNotifications.showActivityToastFromResource(activity, R.string.t_plain_sending_now_check_your_email_exclaim)
        activity?.finish()
    }

    private fun sendResetRequest() {
        showProgress()

        ehAnalytics.logConfirmTap()

        val networkCallback = object : EcsNetworkCallback<Unit>() {
            override fun success(theKeys: Unit?) {
                dismissProgress()
                // Progress is dismissed even after cancellation, but the toast and finish happen
                // only while the callback is still live.
                if (!isCancelled) {
                    showSentMessageAndFinish()
                }
            }

            override fun failure(error: EcsNetworkError) {
                dismissProgress()

                if (isCancelled) return

                UserNotifications.showToastErrors(activity, error.errors)
            }
        }

        addCallback(networkCallback)
        carShareApi.requestPasswordReset(email ?: "", networkCallback)
    }

    companion object {
        fun createInstance(): ForgotPasswordFragment {
            return ForgotPasswordFragment()
        }
    }
}
