/*
 * Builds and shows the app's dialogs from one singleton: outage and error prompts, the app-rating
 * prompt, driver's-license review, validation and photo-resubmit prompts, promo terms, the
 * session-expired password prompt, location-service prompts and read-once messages. Each public
 * show method assembles an AlertDialog or Dialog and wires each button to a private handler. The
 * handler dismisses the dialog, records an EHAnalytics event or a RenewalManager flag, and may
 * start another screen. The license prompts pass daysLeft to analytics as decimal text. Read-once
 * messages share the pendingMessages queue: enqueueReadOnceMessage starts a chain, and each
 * successful mark-read callback shows the next message until the queue is empty and reset to null.
 */
package com.melsatro.csma.utils

import android.app.Activity
import android.app.Dialog
import android.content.ActivityNotFoundException
import android.content.Context
import android.content.DialogInterface
import android.content.Intent
import android.graphics.drawable.ColorDrawable
import android.net.Uri
import android.os.Handler
import android.os.Looper
import android.provider.Settings
import android.text.Html
import android.text.SpannableString
import android.text.TextUtils
import android.text.method.LinkMovementMethod
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.Button
import android.widget.EditText
import android.widget.ImageView
import android.widget.TextView

import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.FragmentManager

import com.melsatro.csma.R
import com.melsatro.csma.aaa_needs_organized.model.manager.AccountManager
import com.melsatro.csma.aaa_needs_organized.model.manager.AppRatingTracker
import com.melsatro.csma.aaa_needs_organized.model.manager.DriverMessageManager
import com.melsatro.csma.aaa_needs_organized.utils.UserNotifications
import com.melsatro.csma.analytics.EHAnalytics
import com.melsatro.csma.analytics.PasswordTextWatcher
import com.melsatro.csma.customersupport.CustomerSupportContainerActivity
import com.melsatro.csma.maintenance_dialog.MaintenanceDialog
import com.melsatro.csma.navigation.NavigationMediator
import com.melsatro.csma.profile.driverslicenserenewal.DLRenewalActivity
import com.melsatro.csma.profile.driverslicenserenewal.renewal.RenewalManager
import com.melsatro.csma.services.data.msi.models.DLRenewalResponse
import com.melsatro.csma.services.data.msi.models.MessageModel
import com.melsatro.csma.aaa_needs_organized.network.dtos.ecs.EcsNetworkError
import com.melsatro.csma.utils.activity_contracts.DialPhoneNumberHelper
import com.melsatro.csma.utils.countrystoreutil.CountryContentStoreUtil
import com.melsatro.csma.utils.countrystoreutil.CountryContentType
import com.melsatro.csma.utils.linked_text_view.LinkedTextView

import java.util.Collections
import java.util.LinkedList
import java.util.Locale


/**
 * Being an object, its one mutable field, pendingMessages, is shared process-wide by every caller,
 * whatever activity they come from.
 */
object DialogUtils {

    // Read-once messages waiting to be shown one after another; null while no queue is active.
    private var pendingMessages: MutableList<MessageModel>? = null

    /**
     * Positive handler of the license-review-due prompt. It dismisses the prompt and records it in
     * RenewalManager with markRenewalShown. It logs duration, which is the days-left text, and
     * then opens DLRenewalActivity with the same renewal data.
     */
    private fun onRenewalStartedClicked(
        renewalManager: RenewalManager,
        ehAnalytics: EHAnalytics,
        duration: String,
        context: Context,
        renewalInfo: DLRenewalResponse,
        dialog: DialogInterface,
        button: Int,
    ) {
        dialog.dismiss()
        renewalManager.markRenewalShown()
        ehAnalytics.logTrackEvent(duration)
        context.startActivity(DLRenewalActivity.createIntent(context, renewalInfo))
    }

    /**
     * Negative handler of the same prompt. It records the same markRenewalShown flag as the
     * positive path, so either choice counts as shown. It differs only in the analytics call and
     * in starting no activity.
     */
    private fun onRenewalDismissedClicked(
        renewalManager: RenewalManager,
        ehAnalytics: EHAnalytics,
        duration: String,
        dialog: DialogInterface,
        button: Int,
    ) {
        dialog.dismiss()
        renewalManager.markRenewalShown()
        ehAnalytics.logAddress(duration)
    }

    /**
     * Resubmit twin of onRenewalStartedClicked. It records markResubmitShown rather than
     * markRenewalShown, so photo-resubmit prompts are tracked apart from renewal prompts.
     */
    private fun onRenewalResubmitClicked(
        renewalManager: RenewalManager,
        ehAnalytics: EHAnalytics,
        duration: String,
        context: Context,
        renewalInfo: DLRenewalResponse,
        dialog: DialogInterface,
        button: Int,
    ) {
        dialog.dismiss()
        renewalManager.markResubmitShown()
        ehAnalytics.logBreadcrumb(duration)
        context.startActivity(DLRenewalActivity.createIntent(context, renewalInfo))
    }

    /**
     * Dismiss twin of onRenewalResubmitClicked: it sets the same resubmit flag, logs a different
     * event and navigates nowhere.
     */
    private fun onRenewalResubmitDismissedClicked(
        renewalManager: RenewalManager,
        ehAnalytics: EHAnalytics,
        duration: String,
        dialog: DialogInterface,
        button: Int,
    ) {
        dialog.dismiss()
        renewalManager.markResubmitShown()
        ehAnalytics.logExpand(duration)
    }

    /**
     * Records a positive answer through setPushEnabled(true) and then opens the store listing. The
     * market scheme is tried first. When no installed app handles it, startActivity throws
     * ActivityNotFoundException and the web listing is opened instead.
     */
    private fun onRateAppClicked(
        ehAnalytics: EHAnalytics,
        context: Context,
        dialog: DialogInterface,
        button: Int,
    ) {
        ehAnalytics.setPushEnabled(true)
        try {
            context.startActivity(
                Intent(
                    Intent.ACTION_VIEW,
                    Uri.parse("market://details?id=com.melsatro.csma")
                )
            )
        } catch (e: ActivityNotFoundException) {
            context.startActivity(
                Intent(
                    Intent.ACTION_VIEW,
                    Uri.parse("http://play.google.com/store/apps/details?id=com.melsatro.csma")
                )
            )
        }
        dialog.dismiss()
    }

    /**
     * Records a negative answer through setPushEnabled(false) and closes the prompt without
     * opening anything.
     */
    private fun onRateLaterClicked(
        ehAnalytics: EHAnalytics,
        dialog: DialogInterface,
        button: Int,
    ) {
        ehAnalytics.setPushEnabled(false)
        dialog.dismiss()
    }

    /**
     * Builder.show() creates the dialog and shows it in one step. This lets showAppRatingDialog
     * defer creation and display together inside its posted runnable.
     */
    private fun showAlertDialog(
        dialogBuilder: AlertDialog.Builder,
    ) {
        dialogBuilder.show()
    }

    /**
     * One listener serves both buttons of the location-review dialog and branches on the button
     * id. markForceInPersonShown runs first whichever button is pressed. For BUTTON_NEGATIVE only
     * the removal event is logged. Any other id, in practice the positive Locations button, logs
     * the menu-item event and opens DLRenewalActivity. For example, daysLeft 3 is logged as "3".
     */
    private fun onRenewalReviewClicked(
        renewalManager: RenewalManager,
        analytics: EHAnalytics,
        daysLeft: Int,
        context: Context,
        renewalInfo: DLRenewalResponse,
        dialog: DialogInterface,
        button: Int,
    ) {
        renewalManager.markForceInPersonShown()
        dialog.dismiss()
        if (button == DialogInterface.BUTTON_NEGATIVE) {
            analytics.logRemoval(daysLeft.toString())
        } else {
            analytics.logMenuItem(daysLeft.toString())
            context.startActivity(DLRenewalActivity.createIntent(context, renewalInfo))
        }
    }

    /**
     * Acknowledgement handler of the approved dialog, installed by
     * showApprovedDialogWithAnalytics: it logs the pause event and then dismisses.
     */
    private fun onApprovalAcknowledged(
        ehAnalytics: EHAnalytics,
        dialog: DialogInterface,
        button: Int,
    ) {
        ehAnalytics.logPause()
        dialog.dismiss()
    }

    /**
     * Dismisses before starting CustomerSupportContainerActivity so the error dialog does not
     * remain behind the support screen.
     */
    private fun onContactSupportClicked(
        context: Context,
        dialog: DialogInterface,
        button: Int,
    ) {
        dialog.dismiss()
        context.startActivity(
            Intent(
                context,
                CustomerSupportContainerActivity::class.java,
            )
        )
    }

    private fun onCancelClicked(
        dialog: DialogInterface,
        button: Int,
    ) {
        dialog.dismiss()
    }

    /**
     * The message is filled in with the country-specific member-services text. The Call button
     * gets listener and the Dismiss button gets dismissButtonListener. AlertDialog buttons close
     * the dialog after their listener runs, so a null listener simply closes it.
     */
    fun showSystemDownDialog(
        activity: Activity,
        listener: DialogInterface.OnClickListener?,
        dismissButtonListener: DialogInterface.OnClickListener? = null,
        countryContentStoreUtil: CountryContentStoreUtil
    ) {
        val msg = activity.getString(
            R.string.p_pain_system_down_contact_r1_team_for_help_now,
            countryContentStoreUtil.getContentText(CountryContentType.MemberServices)
        )
        val phoneNumber =
            activity.getString(R.string.renewal_generic_connection_phone_number)

        // Button labels are uppercased with Locale.ROOT so their casing does not change with the
        // device language.
        AlertDialog.Builder(activity)
            .setTitle(R.string.t_plain_our_apologies)
            .setMessage(msg)
            .setNegativeButton(
                activity.getString(R.string.t_plain_dismiss).uppercase(
                Locale.ROOT,
            ),
    dismissButtonListener)
    .setPositiveButton(activity.getString(R.string.t_plain_call).uppercase(
    Locale.ROOT
    ), listener)
    .create()
    .show()
}

/**
 * The Boolean parameter named dialog picks the mode. When it is true, only the tracker's cooldown
 * is started and nothing is shown. When it is false, the dialog appears only if
 * shouldRequestAppRatingDialog approves.
 */
fun showAppRatingDialog(
    context: Context,
    dialog: Boolean,
    appRatingTracker: AppRatingTracker,
    ehAnalytics: EHAnalytics,
) {
    val handler = Handler(Looper.getMainLooper())
    if (dialog) {
        appRatingTracker.cooldownRateApp()
    } else if (appRatingTracker.shouldRequestAppRatingDialog()) {
        // The request is recorded at decision time, before the posted runnable shows anything.
        appRatingTracker.requestedAppRating()
        // The lambda parameters named dialog shadow the Boolean parameter. Inside the click
        // handlers, dialog means the DialogInterface.
        val dialogBuilder = AlertDialog.Builder(context)
            .setTitle(context.getString(R.string.t_plain_please_rate_app))
            .setPositiveButton(
                context.getString(R.string.t_plain_continue)
            ) { dialog: DialogInterface?, button: Int ->
                onRateAppClicked(
                    ehAnalytics,
                    context,
                    dialog!!,
                    button
                )
            }
            .setNegativeButton(
                context.getString(R.string.t_plain_not_now)
            ) { dialog: DialogInterface, which: Int ->
                onRateLaterClicked(
                    ehAnalytics,
                    dialog,
                    which
                )
            }
        // Creation and display are queued on the main looper rather than done inline. The dialog
        // is therefore built on the UI thread after the current message finishes, whatever thread
        // the caller runs on.
        handler.post {
            showAlertDialog(
                dialogBuilder
            )
        }
    }
}

/**
 * Asks the user to choose a location for an in-person license review. The description in
 * forcedInPersonInformation may be null and is passed to the format string unchanged.
 */
fun showLicenseReviewDialog(
    context: Context, daysLeft: Int, renewalInfo: DLRenewalResponse,
    renewalManager: RenewalManager, analytics: EHAnalytics,
) {
    val title = context.getString(R.string.t_plain_drivers_license_review)
    // A positive daysLeft selects the countdown text, for example 5 becomes "5". A daysLeft of 0
    // or any negative value selects the due-today text.
    val msg: String = if (daysLeft > 0) {
        context.getString(
            R.string.p_plain_r1_select_location_license_review_due_r2_days,
            renewalInfo.forcedInPersonInformation?.description, daysLeft.toString()
        )
    } else {
        context.getString(R.string.p_plain_r1_select_location_license_review_due_today, renewalInfo.forcedInPersonInformation?.description)

    }
    val buttonDismiss = context.getString(R.string.t_plain_dismiss).uppercase(Locale.ROOT)
    val buttonSelect = context.getString(R.string.t_plain_locations)
    // One listener is shared by both buttons; onRenewalReviewClicked tells them apart by the
    // button id.
    val onClickListener = DialogInterface.OnClickListener { dialogInterface, button ->
        onRenewalReviewClicked(
            renewalManager,
            analytics,
            daysLeft,
            context,
            renewalInfo,
            dialogInterface,
            button
        )
    }
    // Non-cancelable, so back and outside touches cannot close the dialog. Closing it therefore
    // goes through a button and always records markForceInPersonShown.
    AlertDialog.Builder(context)
        .setTitle(title)
        .setMessage(msg)
        .setNegativeButton(buttonDismiss, onClickListener)
        .setPositiveButton(buttonSelect, onClickListener)
        .setCancelable(false)
        .create()
        .show()
}

/**
 * With a null listener, the OK button just closes the dialog.
 */
fun showApprovedDialog(
    context: Context,
    listener: DialogInterface.OnClickListener?,
) {


    AlertDialog.Builder(context)
        .setTitle(R.string.t_plain_approved)
        .setMessage(R.string.s_plain_your_drivers_license_has_been_reviewed_and_approved)
        .setPositiveButton(context.getString(R.string.t_plain_ok).uppercase(Locale.ROOT), listener)
        .show()
}

/**
 * Wraps showApprovedDialog so that pressing OK logs the acknowledgement before the dialog closes.
 */
fun showApprovedDialogWithAnalytics(context: Context, ehAnalytics: EHAnalytics) {
    showApprovedDialog(
        context
    ) { dialog, button -> onApprovalAcknowledged(ehAnalytics, dialog, button) }
}

/**
 * Same day rule as the location-review dialog: a positive daysLeft shows the countdown, and 0 or
 * less shows the due-today text. Both listeners capture daysLeft as text, so their analytics
 * events carry the same value.
 */
fun showLicenseReviewDueDialog(
    context: Context, daysLeft: Int, ehAnalytics: EHAnalytics,
    renewalInfo: DLRenewalResponse, renewalManager: RenewalManager,
) {
    val msg = if (daysLeft > 0) {
        context.getString(
            R.string.p_plain_license_review_due_in_r1_days_validate_or_dismiss_for_24hr,
            daysLeft.toString()
        )
    } else {
        context.getString(R.string.p_plain_license_review_due_today_validate_now)

    }
    val lbtnDefer = createDeferListener(ehAnalytics, daysLeft.toString(), renewalManager)
    val lbtnRenew =
        createRenewListener(context, ehAnalytics, daysLeft.toString(), renewalInfo, renewalManager)
    // Non-cancelable, so the prompt closes only through Dismiss or Validate. Either button sets
    // markRenewalShown.
    AlertDialog.Builder(context)
        .setTitle(context.getString(R.string.t_plain_drivers_license_review))
        .setMessage(msg)
        .setNegativeButton(
            context.getString(R.string.t_plain_dismiss).uppercase(
            Locale.ROOT,
        ),
    lbtnDefer)
    .setPositiveButton(
    context.getString(R.string.t_plain_validate).uppercase(
    Locale.ROOT
    ), lbtnRenew)
    .setCancelable(false)
    .create()
    .show()
}

/**
 * Builds the Validate listener, which captures all the values onRenewalStartedClicked needs when
 * it is clicked.
 */
private fun createRenewListener(
    context: Context,
    ehAnalytics: EHAnalytics,
    duration: String,
    renewalInfo: DLRenewalResponse,
    renewalManager: RenewalManager
): DialogInterface.OnClickListener {
    return DialogInterface.OnClickListener { dialog, button ->
        onRenewalStartedClicked(
            renewalManager,
            ehAnalytics,
            duration,
            context,
            renewalInfo,
            dialog,
            button
        )
    }
}

/**
 * Builds the Dismiss listener, which leads to onRenewalDismissedClicked.
 */
private fun createDeferListener(
    ehAnalytics: EHAnalytics,
    duration: String,
    renewalManager: RenewalManager
): DialogInterface.OnClickListener {
    return DialogInterface.OnClickListener { dialog, button ->
        onRenewalDismissedClicked(
            renewalManager,
            ehAnalytics,
            duration,
            dialog,
            button
        )
    }
}

/**
 * The server's reason for new photos may be null and is passed to both format strings unchanged.
 * As elsewhere, a daysLeft of 0 or less selects the due-today wording.
 */
fun showPhotoResubmitDialog(
    context: Context, daysLeft: Int, reason: String?, ehAnalytics: EHAnalytics,
    renewalInfo: DLRenewalResponse, renewalManager: RenewalManager,
) {
    val msg = if (daysLeft > 0) {
        context.getString(
            R.string.p_plain_r1_need_new_photos_or_dismiss_24hr_validation_due_r1_days,
            reason,
            daysLeft.toString()
        )
    } else {
        context.getString(
            R.string.p_plain_r1_need_new_photos_or_dismiss_24hr_validation_due_today,
            reason
        )

    }
    val lbtnDismiss = createResubmitDismissListener(ehAnalytics, daysLeft.toString(), renewalManager)
    val lbtnResubmit =
        createResubmitListener(context, ehAnalytics, daysLeft.toString(), renewalInfo, renewalManager)
    // Non-cancelable like the other renewal prompts, so markResubmitShown is set on either button.
    AlertDialog.Builder(context)
        .setTitle(context.getString(R.string.t_plain_resubmit_your_photos))
        .setMessage(msg)
        .setNegativeButton(
            context.getString(R.string.t_plain_dismiss).uppercase(
            Locale.ROOT,
        ),
    lbtnDismiss)
    .setPositiveButton(context.getString(R.string.t_plain_resubmit), lbtnResubmit)
    .setCancelable(false)
    .create()
    .show()
}

/**
 * Builds the Resubmit listener, which leads to onRenewalResubmitClicked.
 */
private fun createResubmitListener(
    context: Context,
    ehAnalytics: EHAnalytics,
    duration: String,
    renewalInfo: DLRenewalResponse,
    renewalManager: RenewalManager
): DialogInterface.OnClickListener {
    return DialogInterface.OnClickListener { dialog, button ->
        onRenewalResubmitClicked(
            renewalManager,
            ehAnalytics,
            duration,
            context,
            renewalInfo,
            dialog,
            button
        )
    }
}

/**
 * Builds the Dismiss listener, which leads to onRenewalResubmitDismissedClicked.
 */
private fun createResubmitDismissListener(
    ehAnalytics: EHAnalytics,
    duration: String,
    renewalManager: RenewalManager
): DialogInterface.OnClickListener {
    return DialogInterface.OnClickListener { dialog, button ->
        onRenewalResubmitDismissedClicked(
            renewalManager,
            ehAnalytics,
            duration,
            dialog,
            button
        )
    }
}

/**
 * An empty code returns false. Otherwise the check is a case-insensitive prefix test: "dq102"
 * uppercases to "DQ102" and matches, while "XDQ1" does not.
 */
private fun isDqErrorCode(errorCode: String): Boolean {
    if (!TextUtils.isEmpty(errorCode)) {
        if (errorCode.uppercase(Locale.getDefault()).startsWith("DQ")) {
            return true
        }
    }
    return false
}

/**
 * Through showSimpleDialog's pairing, OK lands on the dialog's positive slot and only closes it.
 * Support lands on the negative slot and opens customer support.
 */
fun showSomethingWentWrongDialog(context: Context) {
    val title = context.getString(R.string.t_plain_error)
    val message = context.getString(R.string.t_plain_something_went_wrong_please_try_again)
    val positiveButton = context.getString(R.string.t_plain_support)
    val negativeButton = context.getString(R.string.t_plain_ok).uppercase(Locale.ROOT)

    showSimpleDialog(
        context,
        title,
        message,
        positiveButton,
        negativeButton,
        { dialog, button -> onContactSupportClicked(context, dialog, button) }
    ) { dialog, button -> onCancelClicked(dialog, button) }
}

/**
 * Each label stays paired with its listener, but the slots cross over. negativeButton and
 * neutralListener take the dialog's positive slot. positiveButton and positiveClickListener take
 * its negative slot.
 */
fun showSimpleDialog(
    context: Context,
    title: String?,
    msg: String?,
    positiveButton: String?,
    negativeButton: String?,
    positiveClickListener: DialogInterface.OnClickListener?,
    neutralListener: DialogInterface.OnClickListener?
) {
    val builder = AlertDialog.Builder(context)
        .setTitle(title)
        .setMessage(msg)
        .setPositiveButton(
            negativeButton,
            neutralListener
        )
        .setNegativeButton(
            positiveButton,
            positiveClickListener
        )
    val alertDialog = builder.create()
    alertDialog.show()
}

/**
 * Synchronized on DialogUtils, together with showNextReadOnceDialog, so concurrent enqueues cannot
 * both start a chain. A null queue means no chain is running, so one is created and its first
 * dialog is shown at once. Otherwise the message is appended and waits for the current one to be
 * marked read. Duplicates are not filtered, so a message enqueued twice is shown twice.
 */
@Synchronized
fun enqueueReadOnceMessage(
    activityContext: Activity,
    driverMessageManager: DriverMessageManager,
    message: MessageModel,
) {
    if (pendingMessages == null) {
        // A synchronized LinkedList, so removing the head in showNextReadOnceDialog is cheap.
        pendingMessages = Collections.synchronizedList(LinkedList())
        pendingMessages?.add(message)
        showNextReadOnceDialog(activityContext, driverMessageManager)
    } else {
        pendingMessages!!.add(message)
    }
}

/**
 * Removes the head of the queue and shows it in a full-screen dialog. A null or empty queue makes
 * this a no-op. The dialog cannot be cancelled by back or outside taps, so only the Accept flow
 * can close it.
 */
@Synchronized
private fun showNextReadOnceDialog(
    activity: Activity,
    manager: DriverMessageManager,
) {
    if (pendingMessages != null && !pendingMessages!!.isEmpty()) {
        val message = pendingMessages!!.removeAt(0)
        val dialog = Dialog(activity, android.R.style.Theme_Black_NoTitleBar)
        dialog.setCancelable(false)
        dialog.setCanceledOnTouchOutside(false)
        dialog.setContentView(R.layout.dialog_read_once_message)

        val window = dialog.window
        window!!.setLayout(
            ViewGroup.LayoutParams.MATCH_PARENT,
            ViewGroup.LayoutParams.MATCH_PARENT
        )
        // The progress_background color is placed behind the full-screen layout.
        val drawable = ColorDrawable(activity.resources.getColor(R.color.progress_background))
        window.setBackgroundDrawable(drawable)

        val tvMessage = dialog.findViewById<View>(R.id.tvMessage) as LinkedTextView
        // The message body is treated as HTML, so its markup and links are rendered in the
        // LinkedTextView.
        tvMessage.text = Html.fromHtml(message.text)
        val btnAccept = dialog.findViewById<View>(R.id.btnAccept) as Button
        btnAccept.setOnClickListener {
            onAcceptMessageClicked(
                btnAccept,
                manager,
                message,
                activity,
                dialog,
                it
            )
        }
        dialog.show()
    }
}

/**
 * Disables Accept so repeated taps cannot send more requests while this one is pending. The
 * listener is registered before markRead so even an immediate callback reaches it. It removes
 * itself on either outcome, so it reacts to a single result.
 */
private fun onAcceptMessageClicked(
    btnAccept: Button,
    driverMessageManager: DriverMessageManager,
    message: MessageModel,
    activityContext: Activity,
    dialog: Dialog,
    it: View,
) {
    btnAccept.isEnabled = false
    driverMessageManager.addListener(object :
        DriverMessageManager.SimpleDriverMessageEventListener() {
        override fun onReadOnceMessageMarkedRead(messageModel: MessageModel?) {
            driverMessageManager.removeListener(this)
            // When the activity is finishing the dialog is left alone and the queue is dropped,
            // so the next enqueued message starts a new chain.
            if (!activityContext.isFinishing) {
                // After a successful mark, the current dialog closes. Then either the queue is
                // cleared to null, ending the chain, or the next message is shown.
                dialog.dismiss()
                if (pendingMessages!!.isEmpty()) {
                    pendingMessages = null
                } else {
                    showNextReadOnceDialog(
                        activityContext,
                        driverMessageManager
                    )
                }
            } else {
                pendingMessages = null
            }
        }

        // On failure the dialog stays open and the queue is left as it was. Re-enabling Accept
        // lets the user retry, and the network error is shown only while the activity is still
        // alive.
        override fun onReadOnceMessageMarkFailed(error: EcsNetworkError) {
            driverMessageManager.removeListener(this)
            btnAccept.isEnabled = true

            if (!activityContext.isFinishing) {
                AppUtils.showNetworkError(activityContext, error)
            }
        }
    })
    driverMessageManager.markRead(message)
}

/**
 * Fills the promo terms layout and shows it in an AlertDialog. Each view lookup is null-checked,
 * so a layout lacking a view simply skips that part.
 */
fun showTermsDialog(
    context: Context,
    termsTitle: String,
    termsContent: SpannableString
) {
    var termsDialog: Dialog? = null

    val termsDialogBuilder = AlertDialog.Builder(context)
    val termsLayout: View = LayoutInflater.from(context)
        .inflate(R.layout.dialog_promo_terms, null)
    val termsCloseImageView = termsLayout.findViewById<ImageView>(R.id.promoTermsCloseButton)
    if (termsCloseImageView != null) {
        // The handlers receive a lambda that reads termsDialog when clicked, not when wired. This
        // is needed because the dialog is created only after its buttons are set up.
        termsCloseImageView.setOnClickListener {
            onTermsCloseClicked(
                { termsDialog }, it
            )
        }
    }
    val termsTitleTextView = termsLayout.findViewById<TextView>(R.id.promoTermsTitle)
    if (termsTitleTextView != null) {
        termsTitleTextView.text = termsTitle
    }
    val termsDescriptionTextView =
        termsLayout.findViewById<TextView>(R.id.promoTermsDescription)
    if (termsDescriptionTextView != null) {
        termsDescriptionTextView.text = termsContent
        // LinkMovementMethod makes the link spans in termsContent clickable.
        termsDescriptionTextView.movementMethod = LinkMovementMethod.getInstance()
    }
    val termsOkayButton = termsLayout.findViewById<Button>(R.id.promoTermsOkayButton)
    if (termsOkayButton != null) {
        termsOkayButton.text = context.getString(R.string.t_plain_ok)
        termsOkayButton.setOnClickListener {
            onTermsOkayClicked(
                { termsDialog }, it
            )
        }
    }
    termsDialogBuilder.setView(termsLayout)
    // Here termsDialog stops being null; before this assignment the close handlers would find
    // nothing to dismiss.
    termsDialog = termsDialogBuilder.create()
    termsDialog.show()
}

/**
 * Dismisses the terms dialog when the lambda yields one, and does nothing when it yields null.
 */
private fun onTermsCloseClicked(termsDialog: () -> Dialog?, view: View) {
    if (null != termsDialog()) {
        termsDialog()!!.dismiss()
    }
}

/**
 * Same behaviour as onTermsCloseClicked, reached from the OK button.
 */
private fun onTermsOkayClicked(termsDialog: () -> Dialog?, view: View) {
    if (null != termsDialog()) {
        termsDialog()!!.dismiss()
    }
}

/**
 * Session-expired prompt: Log Out signs the user out, and Continue retries login with the typed
 * password. It is non-cancelable, so one of the two buttons must be used.
 */
fun showPasswordDialog(
    context: Context,
    accountManager: AccountManager,
    navigationMediator: NavigationMediator,
    ehAnalytics: EHAnalytics,
    countryContentStoreUtil: CountryContentStoreUtil,
) {
    val passwordDialog = LayoutInflater.from(context).inflate(R.layout.view_password, null)
    val password = passwordDialog.findViewById<EditText>(R.id.etPassword)
    // The watcher is seeded with the field's current text length, which is 0 when the EditText is
    // missing. Its typedByHand flag is later passed to login.
    val passwordTextWatcher = PasswordTextWatcher(password?.text?.length ?: 0)
    password?.addTextChangedListener(passwordTextWatcher)
    val message = context.getString(
        R.string.s_plain_please_enter_your_r1_password_to_continue,
        countryContentStoreUtil.getContentText(CountryContentType.AppName)
    )
    val dialog = AlertDialog.Builder(context)
        .setNegativeButton(
            context.getString(R.string.t_plain_log_out).uppercase(
            Locale.ROOT,
        ) ) { dialog: DialogInterface, button:
    Int -> onLogoutClicked(accountManager, navigationMediator, dialog, button) }
    .setView(passwordDialog)
    .setPositiveButton(
    context.getString(R.string.t_plain_continue).uppercase(
    Locale.ROOT
    )) { dialog: DialogInterface,
                    button: Int ->
    onPasswordConfirmed(
    ehAnalytics,
    accountManager,
    password,
    passwordTextWatcher,
    dialog,
    button
    )
    }
    .setTitle(R.string.t_plain_session_expired)
    .setMessage(message)
    .setCancelable(false)
    .create()
    // Requests the soft keyboard as soon as the dialog window appears, so the password can be
    // typed straight away.
    val window = dialog.window
    window?.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_VISIBLE);
    dialog.show()
}

/**
 * Logs out first and then opens the login screen.
 */
private fun onLogoutClicked(
    accountManager: AccountManager,
    navigationMediator: NavigationMediator,
    dialog: DialogInterface,
    button: Int,
) {
    accountManager.logout()
    navigationMediator.openLogin()
}

/**
 * The member id falls back to the literal text "null" when defaultMemberId is null. Kotlin's
 * toString on a null text likewise yields "null" when the EditText is missing.
 */
private fun onPasswordConfirmed(
    ehAnalytics: EHAnalytics,
    accountManager: AccountManager,
    password: EditText?,
    passwordTextWatcher: PasswordTextWatcher,
    dialog: DialogInterface,
    button: Int,
) {
    ehAnalytics.logVisit()
    accountManager.login(
        accountManager.defaultMemberId ?: "null",
        password?.text.toString(),
        passwordTextWatcher.typedByHand
    )
}

/**
 * Both arguments are forced non-null, so a null for either throws NullPointerException. The tag
 * identifies the shown fragment in the FragmentManager.
 */
fun showMaintenanceDialog(fragmentManager: FragmentManager?, errorCodeAndDescription: String?) {
    val dialog = MaintenanceDialog.newInstance(errorCodeAndDescription!!)
    dialog.show(fragmentManager!!, "DYNAMIC_OUTAGE_DIALOG")
}

/**
 * Reuses the outage dialog. Its Call button dials phoneNumber through onCallNumberClicked, and
 * listener becomes the Dismiss handler.
 */
fun showCallableErrorDialog(
    activity: Activity,
    phoneNumber: String?,
    listener: DialogInterface.OnClickListener? = null,
    countryContentStoreUtil: CountryContentStoreUtil,
    callingMethod: String? = null,
    screenName: String? = null,
    ehAnalytics: EHAnalytics
) {
    val onCallClickListener: DialogInterface.OnClickListener = DialogInterface.OnClickListener { dialog: DialogInterface, which: Int ->
        onCallNumberClicked(
            activity,
            phoneNumber,
            ehAnalytics,
            callingMethod,
            screenName,
            dialog,
            which
        )
    }
    showSystemDownDialog(
        activity,
        onCallClickListener,
        listener,
        countryContentStoreUtil
    )
}

/**
 * When no app can handle ACTION_DIAL, nothing happens and the dialog simply closes. callingMethod
 * may be null and then appears as "null" in the source text.
 */
private fun onCallNumberClicked(
    activity: Activity,
    phoneNumber: String?,
    ehAnalytics: EHAnalytics,
    callingMethod: String?,
    screenName: String?,
    dialog: DialogInterface,
    which: Int,
) {
    if (AppUtils.canResolveAction(
            activity,
            Intent.ACTION_DIAL
        )
    ) {
        // Analytics are logged only when a screen name was supplied; dialing happens regardless.
        screenName?.let {
            ehAnalytics.logPaymentDetails(
                phoneNumber ?: "",
                "Renewal Flow",
                it,
                "DialogUtils called from -> $screenName.$callingMethod",
                "Error dialog Call button"
            )
        }
        DialPhoneNumberHelper.dial(activity, phoneNumber, ehAnalytics)
    }
}

/**
 * Dismiss has no listener and only closes the dialog; Retry runs listener.
 */
fun showSubmitErrorDialog(activity: Activity, listener: DialogInterface.OnClickListener?) {
    AlertDialog.Builder(activity)
        .setTitle(R.string.t_plain_our_apologies)
        .setMessage(R.string.p_plain_system_error_cant_submit_info_try_again)
        .setNegativeButton(activity.getString(R.string.t_plain_dismiss).uppercase(
            Locale.ROOT,
        ), null)
        .setPositiveButton(
            activity.getString(R.string.t_plain_retry)
            .uppercase(Locale.getDefault()), listener
        )
        .create()
    .show()
}

/**
 * listener handles Retry and listener1 handles Dismiss.
 */
fun showRetryDialog(
    activity: Activity,
    listener: DialogInterface.OnClickListener?,
    listener1: DialogInterface.OnClickListener?
) {
    AlertDialog.Builder(activity)
        .setTitle(R.string.t_plain_our_apologies)
        .setMessage(R.string.s_plain_information_retrieval_issue_please_retry)
        .setPositiveButton(
            activity.getString(R.string.t_plain_retry)
            .uppercase(Locale.getDefault()), listener
        )
        .setNegativeButton(
            activity.getString(R.string.t_plain_dismiss)
            .uppercase(Locale.getDefault()), listener1
        )
        .create()
    .show()
}

/**
 * Errors carrying a DQ code get the outage dialog with a Call button and no Dismiss listener. All
 * other errors get a plain alert with the server's errorMessage.
 */
fun showEcsErrorDialog(
    error: EcsNetworkError, activity: Activity, phoneNumber: String?,
    countryContentStoreUtil: CountryContentStoreUtil,
    callingMethod : String? = null,
    screenName: String? = null,
    ehAnalytics: EHAnalytics
) {
    if (hasDqErrorCode(error)) {
        val onCallClickListener: DialogInterface.OnClickListener = DialogInterface.OnClickListener { dialog: DialogInterface, which: Int ->
            onCallNumberFromErrorClicked(
                activity,
                phoneNumber,
                ehAnalytics,
                callingMethod,
                screenName,
                dialog,
                which
            )
        }
        showSystemDownDialog(
            activity,
            onCallClickListener,
            null,
            countryContentStoreUtil
        )
    } else {
        UserNotifications.showAlert(
            activity,
            activity.getString(R.string.t_plain_our_apologies),
            error.errorMessage,
            activity.getString(R.string.t_plain_dismiss).uppercase(
                Locale.ROOT,
            )
        )
    }
}

/**
 * Any single DQ code among the error models routes the error to the call-support dialog; a null
 * code in a model never counts as DQ.
 */
fun hasDqErrorCode(error: EcsNetworkError): Boolean {
    for (errorModel in error.errors) {
        if (isDqErrorCode(errorModel?.errorCode ?: "")) {
            return true
        }
    }
    return false
}

/**
 * Same dial flow as onCallNumberClicked. Only the analytics source text differs, so the two call
 * paths can be told apart.
 */
private fun onCallNumberFromErrorClicked(
    activity: Activity,
    phoneNumber: String?,
    ehAnalytics: EHAnalytics,
    callingMethod: String?,
    screenName: String?,
    dialog: DialogInterface,
    which: Int,
) {
    if (AppUtils.canResolveAction(activity, Intent.ACTION_DIAL)) {
        screenName?.let {
            ehAnalytics.logPaymentDetails(
                phoneNumber ?: "",
                "Renewal Flow",
                it,
                "DialogUtils called from $screenName.$callingMethod",
                "Error dialog Call button"
            )
        }
        DialPhoneNumberHelper.dial(activity, phoneNumber, ehAnalytics)
    }
}


/**
 * The Settings button opens the system location settings, and Dismiss only closes the prompt.
 */
fun showLocationServiceDialog(context: Context, countryContentStoreUtil: CountryContentStoreUtil) {
    val locationDialogBuilder = AlertDialog.Builder(context)
    locationDialogBuilder.setMessage(
        context.getString(
            R.string.s_plain_turn_on_location_service_to_allow_r1_to_nearest_vehicles,
            countryContentStoreUtil.getContentText(CountryContentType.AppName),
        )
    )
    locationDialogBuilder.setPositiveButton(
        R.string.t_plain_settings
    ) { dialog, which -> openLocationSettings(context, dialog, which) }
    locationDialogBuilder.setNegativeButton(
        R.string.t_plain_dismiss
    ) { dialog, which -> dismissDialog(dialog, which) }
    val alertDialog: AlertDialog = locationDialogBuilder.create()
    alertDialog.show()
}

/**
 * FLAG_ACTIVITY_NEW_TASK lets the settings screen start even when context is not an Activity.
 */
private fun openLocationSettings(context: Context, dialog: DialogInterface, which: Int) {
    val locationSourceSettingsIntent = Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS)
    locationSourceSettingsIntent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
    context.startActivity(locationSourceSettingsIntent)
}

/**
 * Shared Dismiss handler of the location prompt.
 */
private fun dismissDialog(dialog: DialogInterface, which: Int) {
    dialog.dismiss()
}
}
