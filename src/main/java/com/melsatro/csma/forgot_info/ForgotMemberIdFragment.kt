/*
 * Lets a user request their member ID by entering an email address. The screen's views create the
 * fragment state and then update it. Text changes store the email and enable the send button only
 * when the field is non-empty. Either a button tap or the Enter key leads to submitRequest. That
 * call shows a progress dialog and sends the email through the car share API. Its callback closes
 * the screen on success or shows the errors on failure. Static helpers in the companion object
 * receive the fragment instance explicitly and reach its private members.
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

class ForgotMemberIdFragment : VisualFragment(), Taggable {
    override fun tag(): String = "Member ID Recovery"

    /**
     * Injection happens on attach, before onCreateView wires listeners that later use carShareApi
     * and ehAnalytics.
     */
    override fun onAttach(context: Context) {
        super.onAttach(context)
        CarShareApplication.carShareApplication.appComponent.inject(this)
    }

    @Inject
    lateinit var carShareApi: CarShareApi
    @Inject
    lateinit var ehAnalytics: EHAnalytics
    /**
     * Set in onCreateView and read by onEmailChanged and onEmailKey to decide whether a request
     * may be sent.
     */
    private var sendButton: Button? = null
    private var progressView: ProgressView? = null

    /**
     * Holds the latest field text, which submitRequest sends.
     */
    private var email: String? = null

    private fun dismissProgress() {
        progressView?.dismiss()
    }

    /**
     * The dialog is created once, only when an activity is available, and then reused. It is shown
     * only if it is not already visible, so repeated calls do not show it twice.
     */
    private fun showProgress() {
        val activity = activity
        if (progressView == null && activity != null) {
            progressView = ProgressViewFactory.createProgressDialog(activity)
        }
        if (progressView != null && progressView?.isShowing() == false) {
            progressView?.show()
        }
    }

    /**
     * Empty or null text disables sending. For example, clearing the field after typing an address
     * disables the button again.
     */
    private fun onEmailChanged(text: String?) {
        email = text
        if (!TextUtils.isEmpty(text)) {
            sendButton?.isEnabled = true
        }
        else {
            sendButton?.isEnabled = false
        }
    }

    /**
     * The callback is registered with addCallback before the request is sent.
     */
    private fun submitRequest() {
        showProgress()
        ehAnalytics.logPrompt()
        val callback = object : EcsNetworkCallback<Unit>() {
            override fun success(t: Unit) {
                // The progress dialog is dismissed before the cancellation check, so it closes
                // even for a cancelled callback. Only the toast and finish are skipped.
                this@ForgotMemberIdFragment.dismissProgress()
                if (this.isCancelled) return
                UserNotifications.showActivityToastFromResource(activity, R.string.t_plain_sending_now_check_your_email_exclaim)
                activity?.finish()
            }

            override fun failure(error: EcsNetworkError) {
                this@ForgotMemberIdFragment.dismissProgress()
                if (this.isCancelled) return
                UserNotifications.showToastErrors(activity, error.errors)
            }
        }
        addCallback(callback)
        // A null email is sent as an empty string.
        carShareApi.requestMemberId(email ?: "", callback)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        val view = inflater.inflate(R.layout.fragment_forgot_member_id, null)
        val fragment = this
        val etEmail = view.findViewById<EditText>(R.id.etEmail)
        // Enter key events go to onEmailKey, which can submit without touching the button.
        etEmail.setOnKeyListener { v, i, keyEvent -> onEmailKey(fragment, etEmail, v, keyboardCode = i, keyEvent = keyEvent) }
        etEmail.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(s: Editable) {
                fragment.onEmailChanged(s.toString())
            }
            override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {}

        })
        sendButton = view.findViewById<Button>(R.id.btnSend)
        // The button starts disabled because the field starts empty. It only becomes enabled after
        // the text watcher sees input.
        sendButton?.isEnabled = false
        sendButton?.setOnClickListener { onSendClicked(fragment, it) }
        // The keyboard request is posted to the field's queue, so it runs after the view setup in
        // this method has returned.
        etEmail.post {
            showKeyboard(fragment)
        }
        return view
    }

    override fun onResume() {
        super.onResume()
        ehAnalytics.logTagClick(this)
    }

    companion object {
        fun newInstance(): ForgotMemberIdFragment {
            return ForgotMemberIdFragment()
        }

        /**
         * The view argument is unused; only the fragment instance is needed to submit.
         */
        fun onSendClicked(instance: ForgotMemberIdFragment, view: View) {
            instance.submitRequest()
        }

        /**
         * Only the release of the Enter key is handled. It hides the keyboard, clears focus and
         * submits when sending is enabled. It returns true whether or not a request was sent.
         * Other keys and the Enter press itself return false, so the field processes them
         * normally.
         */
        private fun onEmailKey(instance: ForgotMemberIdFragment, etEmail: EditText, view: View, keyboardCode: Int, keyEvent: KeyEvent): Boolean {
            val context = instance.context
            var theHandled: Boolean = false
            if (keyEvent.action == KeyEvent.ACTION_UP && keyboardCode == KeyEvent.KEYCODE_ENTER && context != null) {
                AppUtils.hideKeyboard(context, instance.sendButton?.windowToken)
                etEmail.clearFocus()
                if (instance.sendButton?.isEnabled == true) {
                    instance.submitRequest()
                }
                theHandled = true
            }
            return theHandled
        }

        /**
         * A missing context or service means nothing happens.
         */
        private fun showKeyboard(instance: ForgotMemberIdFragment) {
            (instance.context?.getSystemService(Context.INPUT_METHOD_SERVICE) as? InputMethodManager)?.toggleSoftInput(InputMethodManager.SHOW_FORCED, InputMethodManager.HIDE_IMPLICIT_ONLY)
        }
    }

}
