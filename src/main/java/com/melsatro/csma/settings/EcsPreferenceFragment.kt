/*
 * Shows the notification, analytics and history switches of the settings screen and forwards the
 * user's toggles to the presenter, which pushes saved state back through the PreferenceView
 * methods. The presenter is injected in onAttach, attached and started in every onStart, and
 * disposed in onDetach. Each switch has an ignore flag. A show method sets the flag before
 * changing the switch in code, so the resulting onCheckedChanged call is swallowed instead of
 * going back to the presenter. A touch clears the flag so that a real tap is handled.
 */
package com.melsatro.csma.settings

import android.Manifest
import android.content.Context
import android.content.DialogInterface
import android.os.Build
import android.os.Bundle
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.CompoundButton
import android.widget.TextView
import androidx.appcompat.widget.SwitchCompat
import com.melsatro.csma.CarShareApplication
import com.melsatro.csma.R
import com.melsatro.csma.VisualFragment
import com.melsatro.csma.app_permissions.AppSettingsDialog
import com.melsatro.csma.login.biometric.BiometricHelper
import com.melsatro.csma.utils.progress_view.ProgressView
import com.melsatro.csma.utils.progress_view.ProgressViewFactory
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.content.ContextCompat

class EcsPreferenceFragment : VisualFragment(), PreferenceContract.PreferenceView,
    CompoundButton.OnCheckedChangeListener, View.OnTouchListener {


    /** Presenter contract.  */
    lateinit var preferencePresenter: PreferenceContract.PreferencePresenter

    /** Support for biometrics.  */
    lateinit var biometricHelper: BiometricHelper

    /**
     * Set by showNotificationsEnabled and showNotificationsDisabled. It is consumed by the next
     * check change of the notification switch or cleared by a touch on it.
     */
    private var ignoreNotificationToggle = false

    private var ignoreAnalyticsToggle = false

    private var ignoreForgetMeToggle = false

    private var notificationSwitch: SwitchCompat? = null

    private var analyticsOptOutSwitch: SwitchCompat? = null

    private var analyticsOptOutDescription: TextView? = null

    private var forgetAnalyticsHistorySwitch: SwitchCompat? = null
    private var forgetAnalyticsHistoryDescription: TextView? = null

    // progress dialog, created on first use
    private var progressView: ProgressView? = null

    /**
     * Launcher to follow-up on our initial launch to handle permission. Only used on Android Tiramisu and
     * above
     */
    private val permissionLauncher =
        registerForActivityResult(ActivityResultContracts.RequestPermission()) { isGranted ->
            if (isGranted) {
                // A grant goes back through enableNotifications, which still checks the system
                // state before saving the preference.
                preferencePresenter.enableNotifications()
            } else {
                // A refusal saves the preference as off.
                preferencePresenter.disableNotifications()
            }
        }


    override fun onAttach(context: Context) {
        super.onAttach(context)
        // Injection must run before onStart uses preferencePresenter, because a lateinit field
        // throws if it is read before it is set.
        CarShareApplication.carShareApplication.appComponent.inject(this)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        val view = inflater.inflate(R.layout.fragment_settings_list, container, false)

        // The fragment is both the check listener and the touch listener for every switch, so the
        // handlers below tell the switches apart by view id.
        notificationSwitch = view.findViewById(R.id.notification)
        notificationSwitch?.setOnCheckedChangeListener(this)
        notificationSwitch?.setOnTouchListener(this)

        analyticsOptOutSwitch = view.findViewById(R.id.analyticsOptOutOption)
        analyticsOptOutSwitch?.setOnCheckedChangeListener(this)
        analyticsOptOutSwitch?.setOnTouchListener(this)

        analyticsOptOutDescription = view.findViewById(R.id.analyticsOptOutDescription)

        forgetAnalyticsHistorySwitch = view.findViewById(R.id.forgetAnalyticsHistory)
        forgetAnalyticsHistorySwitch?.setOnCheckedChangeListener(this)
        forgetAnalyticsHistorySwitch?.setOnTouchListener(this)

        forgetAnalyticsHistoryDescription = view.findViewById(R.id.forgetAnalyticsHistoryDescription)
        return view
    }


    override fun onDetach() {
        super.onDetach()
        // Disposing here cancels any clear-history request still running when the fragment leaves
        // its activity.
        preferencePresenter.dispose()
    }

    override fun onStart() {
        super.onStart()
        preferencePresenter.attachView(this)
        // start re-applies the stored preferences each time the fragment starts, so the switches
        // are reset from storage on every return to the screen.
        preferencePresenter.start()
    }

    override fun onCheckedChanged(buttonView: CompoundButton, isChecked: Boolean) {

        val checkedId = buttonView.id
        notificationSwitch?.id?.let {
            if (checkedId == it) {
                // A true flag means a show method made this change. The flag is consumed once and
                // nothing is sent to the presenter. Example: showNotificationsDisabled on a
                // checked switch sets the flag and unchecks the switch, and this branch then
                // clears the flag.
                if (ignoreNotificationToggle) {
                    ignoreNotificationToggle = false
                } else {
                    if (isChecked) {
                        preferencePresenter.enableNotifications()
                    } else {
                        preferencePresenter.disableNotifications()
                    }
                }
                return
            }
        }
        analyticsOptOutSwitch?.id?.let {
            if (checkedId == it) {
                if (ignoreAnalyticsToggle) {
                    ignoreAnalyticsToggle = false
                } else {
                    if (isChecked) {
                        preferencePresenter.optInAnalytics()
                    } else {
                        preferencePresenter.optOutAnalytics()
                    }
                }
                return
            }
        }
        forgetAnalyticsHistorySwitch?.id?.let {
            if (checkedId == it) {
                if (ignoreForgetMeToggle) {
                    ignoreForgetMeToggle = false
                } else {
                    // Only unchecking asks for confirmation, and checking is not forwarded.
                    // showHistoryCleared also disables the switch, so it cannot be turned back on
                    // here.
                    if (!isChecked) {
                        preferencePresenter.showForgetMeConfirmation()
                    }
                }
            }
        }
    }

    override fun onTouch(view: View, event: MotionEvent): Boolean {
        val checkedId = view.id
        notificationSwitch?.id?.let {
            if (checkedId == it) {
                // If a show method set the value the switch already had, no check change fires and
                // the flag stays set. Clearing it on touch keeps that stale flag from swallowing
                // the user's tap. Returning false lets the switch still handle the touch itself.
                ignoreNotificationToggle = false
                return false
            }
        }
        analyticsOptOutSwitch?.id?.let {
            if (checkedId == it) {
                ignoreAnalyticsToggle = false
                return false
            }
        }
        forgetAnalyticsHistorySwitch?.id?.let {
            if (checkedId == it) {
                ignoreForgetMeToggle = false
                return false
            }
        }
        return false
    }

    override fun requestNotificationPermission() {
        //Android Tiramisu and above follows a new permission process for notifications
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            // -1: permission denied
            if (ContextCompat.checkSelfPermission(
                    requireActivity(), Manifest.permission.POST_NOTIFICATIONS) ==
                -1
            ) {
                // This is reached only while the permission is denied. If it is already granted,
                // nothing is requested and the switch stays as the presenter set it.
                permissionLauncher.launch(Manifest.permission.POST_NOTIFICATIONS)
            }
        } else {
            activity?.apply {
                // Below Android 13 there is no runtime notification permission, so the user is
                // shown a dialog about the app's system settings instead.
                AppSettingsDialog.newInstance(
                    getString(R.string.t_plain_please_allow_push_notifications),
                    getString(R.string.s_plain_to_continue_adjust_push_notification_settings)
                ).show(this.supportFragmentManager, "APP_SETTINGS_DIALOG")
            }
        }
    }

    override fun showNotificationsEnabled() {
        ignoreNotificationToggle = true
        // Setting isChecked fires onCheckedChanged only when the value actually changes, which is
        // why the flag is set first.
        notificationSwitch?.isChecked = true
    }

    override fun showNotificationsDisabled() {
        ignoreNotificationToggle = true
        notificationSwitch?.isChecked = false
    }


    override fun showAnalyticsEnabled() {
        ignoreAnalyticsToggle = true
        analyticsOptOutSwitch?.isChecked = true
        analyticsOptOutDescription?.setText(R.string.s_plain_turn_off_to_stop_collecting_app_performance_information)
    }

    override fun showAnalyticsEnabledDescription() {
        analyticsOptOutDescription?.setText(R.string.s_plain_turn_off_to_stop_collecting_app_performance_information)
    }

    override fun showAnalyticsDisabledDescription() {
        analyticsOptOutDescription?.setText(R.string.s_plain_turn_on_to_collect_app_performance_information)
    }

    override fun showAnalyticsDisabled() {
        ignoreAnalyticsToggle = true
        analyticsOptOutSwitch?.isChecked = false
    }

    override fun showHistoryKept() {
        ignoreForgetMeToggle = true
        forgetAnalyticsHistorySwitch?.isChecked = true
        // Kept history re-enables the switch so the user can turn it off to clear.
        forgetAnalyticsHistorySwitch?.isEnabled = true
        forgetAnalyticsHistoryDescription?.setText(R.string.s_plain_turn_off_to_clear_all_stored_information)
    }

    override fun showHistoryCleared() {
        ignoreForgetMeToggle = true
        forgetAnalyticsHistorySwitch?.isChecked = false
        // Cleared history leaves the switch off and disabled. Only opting back into analytics
        // makes it usable again, because that presenter path calls showHistoryKept.
        forgetAnalyticsHistorySwitch?.isEnabled = false
        forgetAnalyticsHistoryDescription?.setText(R.string.s_plain_turn_on_to_keep_app_performance_information)
    }

    override fun showClearHistoryConfirmation() {
        ConfirmClearHistoryDialog().apply {
            // The dialog's own cancelability is turned off as well, so the choice can only come
            // from its two buttons.
            isCancelable = false
            setConfirmListener(DialogInterface.OnClickListener { di, which ->
                onClearConfirmed(di, which)
            })
            setCancelListener(DialogInterface.OnClickListener { di, which ->
                onClearCancelled(di, which)
            })
        }.show(childFragmentManager, "CONFIRMATION_DIALOG")
    }

    private fun onClearConfirmed(dialog: DialogInterface, which: Int) {
        preferencePresenter.confirmForgetMe()
    }

    private fun onClearCancelled(dialog: DialogInterface, which: Int) {
        // Cancelling makes the presenter re-check the history switch that the user had just
        // unchecked.
        preferencePresenter.cancelForgetMe()
    }

    override fun showProgress() {
        // don't show while it is already showing
        if (progressView?.isShowing() != true) {
            activity?.let {
                // The progress dialog is built lazily from the attached activity and then reused.
                // With no activity and no dialog built yet, nothing is shown.
                if (progressView == null) {
                    // create
                    progressView = ProgressViewFactory.createProgressDialog(it)
                }
            }
            // show if possible
            progressView?.apply {
                show()
            }
        }
    }

    override fun hideProgressOnError() {
        progressView?.dismiss()
    }

    override fun hideProgressOnSuccess() {
        progressView?.dismiss()
    }

    companion object {
        /**
         * Creates an instance of the Settings View.
         *
         * @return [EcsPreferenceFragment] instance.
         */
        fun newInstance() = EcsPreferenceFragment()
    }
}
