/*
 * Runs a password change form with an old password, a new password and a confirmation input, and
 * sends the change through AccountManager. Text watchers re-check the input on every edit: they
 * tick the requirement bullets, mark a confirmation mismatch and turn the save button on or off.
 * Focus changes on the new password input slide an animated requirements panel in and out. The
 * request is sent from the save button or the IME "go" action, and the result comes back through a
 * listener that is registered only between onStart and onStop. When the view is created, the
 * fragment fetches messaging content and then tries to show the jailed-status alert.
 */
package com.melsatro.csma.profile

import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.animation.PropertyValuesHolder
import android.content.Context
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.util.Property
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.EditorInfo
import android.widget.Button
import android.widget.EditText
import android.widget.LinearLayout

import com.melsatro.csma.CarShareApplication
import com.melsatro.csma.R
import com.melsatro.csma.VisualFragment
import com.melsatro.csma.aaa_needs_organized.model.AppSession
import com.melsatro.csma.aaa_needs_organized.model.manager.AccountManager
import com.melsatro.csma.aaa_needs_organized.model.manager.ProgramManager
import com.melsatro.csma.aaa_needs_organized.persistence.AccountDataStore
import com.melsatro.csma.aaa_needs_organized.utils.JailedStatusHelper
import com.melsatro.csma.aaa_needs_organized.utils.isJailed
import com.melsatro.csma.aaa_needs_organized.utils.PasswordValidator
import com.melsatro.csma.aaa_needs_organized.utils.UserNotifications
import com.melsatro.csma.login.OnboardingPromptJustificationActivity
import com.melsatro.csma.navigation.NavigationMediator
import com.melsatro.csma.services.carshare.CarShareApi
import com.melsatro.csma.services.data.msi.models.OverdueReturnMessagesWrapper
import com.melsatro.csma.aaa_needs_organized.network.EcsNetworkCallback
import com.melsatro.csma.aaa_needs_organized.network.dtos.ecs.EcsNetworkError
import com.melsatro.csma.aaa_needs_organized.network.dtos.ecs.EcsNetworkErrorType
import com.melsatro.csma.utils.AppUtils
import com.melsatro.csma.utils.aem_content.AemContentKey
import com.melsatro.csma.utils.aem_content.AemContentManager
import com.melsatro.csma.utils.countrystoreutil.CountryContentStoreUtil
import com.melsatro.csma.utils.countrystoreutil.CountryContentType
import com.melsatro.csma.utils.progress_view.ProgressView
import com.melsatro.csma.utils.progress_view.ProgressViewFactory
import com.google.android.material.textfield.TextInputLayout

import java.util.Locale

import android.text.TextUtils
import unnamed.AppLogger
class PasswordChangeFragment : VisualFragment() {
    /**
     * The lateinit dependencies below are assigned by the injection call in onAttach, so reading
     * any of them before onAttach throws UninitializedPropertyAccessException.
     */
    lateinit var navigationMediator: NavigationMediator
    lateinit var carShareApi: CarShareApi
    lateinit var appSession: AppSession
    lateinit var accountManager: AccountManager
    lateinit var countryContentStoreUtil: CountryContentStoreUtil
    lateinit var accountDataStore: AccountDataStore
    lateinit var aemContentManager: AemContentManager
    lateinit var programManager: ProgramManager

    /**
     * Created on first use by showProgress and reused after that; dismissProgress does nothing
     * while this is still null.
     */
    private var progressView: ProgressView? = null

    /**
     * Assigned in onCreateView from the inflated layout and left nullable, so every listener
     * reaches these views through safe calls.
     */
    private var saveButton: Button? = null
    private var oldPasswordInput: EditText? = null
    private var newPasswordInput: EditText? = null
    private var confirmPasswordInput: EditText? = null

    /**
     * Set when the server rejects the new password, so that the new password input is
     * cleared the next time it gains focus.
     */
    private var newPasswordRejected = false

    /**
     * Messages to use when the password(s) don't meet the requirements or don't match.
     */
    private var requirementsError: String? = null
    private var mismatchError: String? = null

    /**
     * Added to accountManager in onStart and removed in onStop, so the change password outcome
     * reaches this object only while it is registered.
     */
    private val accountEventListener = object : AccountManager.SimpleAccountEventListener() {

        // The progress view is dismissed first for every failure. Only errors of type Network
        // change the form or show a message; any other error type leaves the screen as it was.
        override fun onChangePasswordFailure(error: EcsNetworkError) {
            dismissProgress()
            activity?.let {
                if (error.errorType == EcsNetworkErrorType.Network) {
                    if (error.errors.isNotEmpty()) {
                        // Only the first entry of errors is examined; the isNotEmpty check above
                        // guarantees that it exists.
                        val networkError = error.errors.firstOrNull()
                        if ("CREDENTIALS_FAILED".equals(networkError?.errorCode, true)) {
                            oldPasswordLayout?.run {
                                isErrorEnabled = true
                                this.error = getString(R.string.t_plain_old_password_is_invalid)
                            }
                            UserNotifications.showError(it, R.string.t_plain_old_password_is_invalid)
                            // Returning here skips the general network error below, so invalid
                            // credentials produce only the old-password message.
                            return@let
                        } else if ("ECS-636".equals(networkError?.errorCode, true)) {
                            // The flag makes the new password focus listener clear that input the
                            // next time it gains focus. Clearing the confirmation fires its text
                            // watcher, which re-runs the match check and the save button update.
                            newPasswordRejected = true
                            newPasswordLayout?.run {
                                isErrorEnabled = true
                                this.error = networkError?.errorMessage
                            }
                            confirmPasswordInput?.setText(null)
                        }
                    }

                    // Show the general network error message.
                    AppUtils.showNetworkError(it, error)
                }
            }
        }

        // Both branches finish the host activity. Without a fresh-install login, the onboarding
        // prompt is started before finishing; otherwise the activity finishes first and then
        // navigates home.
        override fun onChangePasswordSuccess() {
            activity?.let {
                UserNotifications.showSuccess(it, getString(R.string.t_plain_password_saved_exclaim))
                if (!accountManager.hasFreshInstallLoggedIn()) {
                    val intent = OnboardingPromptJustificationActivity.newIntent(it, true)
                    startActivity(intent)
                    it.finish()
                } else {
                    it.finish()
                    navigationMediator.navigateHome()
                }
            }
        }
    }

    private fun hideRequirements() {
        // The guard keeps repeated focus loss from restarting a hide that is already running. Both
        // animator sets share the same two ObjectAnimators, so their start values are rewritten
        // from the panel's current height and alpha. An interrupted show therefore reverses from
        // where it stopped: if it was cancelled at height 60 of 120, the hide fades alpha to 0 and
        // then shrinks the height from 60 to 0. The panel stays VISIBLE; zero height and zero
        // alpha are what hide it.
        if (!hideAnimatorSet.isStarted) {
            showAnimatorSet.cancel()
            heightAnimator?.setValues(
                PropertyValuesHolder.ofInt(HeightProperty, validationRequirements?.height ?: 0, 0)
            )
            alphaAnimator?.setValues(
                PropertyValuesHolder.ofFloat(
                    AlphaProperty,
                    validationRequirements?.alpha ?: 0f,
                    0f
                )
            )
            hideAnimatorSet.start()
        }
    }

    private fun showRequirements() {
        // This mirrors hideRequirements. It cancels the hide, starts both animators from the
        // current height and alpha, and ends at validationHeight and full opacity. The fallbacks
        // apply only when the panel is null.
        if (!showAnimatorSet.isStarted) {
            hideAnimatorSet.cancel()
            heightAnimator?.setValues(
                PropertyValuesHolder.ofInt(
                    HeightProperty,
                    validationRequirements?.height ?: validationHeight,
                    validationHeight
                )
            )
            alphaAnimator?.setValues(
                PropertyValuesHolder.ofFloat(
                    AlphaProperty,
                    validationRequirements?.alpha ?: 1f,
                    1f
                )
            )
            showAnimatorSet.start()
            validationRequirements?.visibility = View.VISIBLE
        }
    }


    private fun dismissProgress() {
        progressView?.dismiss()
    }

    /**
     * If the account is jailed, show the jailed status dialog and clear the status.
     */
    private fun showJailedStatusDialog() {
        // The alert title always comes from the jailed status; the body depends on the member
        // type. The status is cleared after the alert request, and also when there is no activity
        // and no alert was shown.
        if (appSession.jailedStatusHelper.isJailed()) {
            val jailedStatus = appSession.jailedStatusHelper?.jailedStatus

            var message: String? = null
            activity?.let {
                val positiveButtonTitle =
                    it.getString(R.string.t_plain_ok).uppercase(Locale.ROOT)

                // This is an exact, case-sensitive comparison; a null profile or any other member
                // type uses the status's own errorMessage. For "nonmember", the AEM body gets the
                // country app name as brandName only when the content contains that placeholder.
                if (accountDataStore.userProfile?.memberTypeName == "nonmember") {
                    val messageKey = AemContentKey.password_reset_popup_message_body_non_member
                    message = if (aemContentManager.containsPlaceholder(messageKey, "brandName")) {
                        aemContentManager.getContent(
                            messageKey,
                            mapOf("brandName" to countryContentStoreUtil.getContent(CountryContentType.AppName))
                        )
                    } else {
                        aemContentManager.getContent(messageKey)
                    }
                } else {
                    message = jailedStatus?.errorMessage
                }

                UserNotifications.showAlert(
                    it,
                    jailedStatus?.errorTitle.orEmpty(),
                    message.orEmpty(),
                    positiveButtonTitle
                )
            }
            appSession.clearJailedStatus()
        }
    }

    private fun fetchMessagingContent() {
        // With no selected country, the method returns before showing progress, so the
        // jailed-status alert is not attempted on this path.
        val countryCode = accountDataStore.selectedCountry?.id
        if (countryCode == null) {
            AppLogger.d("Country code is null, cannot call getMessagingContent")
            return
        }

        showProgress()
        carShareApi.getAemMessaging(
            countryCode,
            object : EcsNetworkCallback<OverdueReturnMessagesWrapper>() {
                // The messages are saved before showJailedStatusDialog builds its alert.
                override fun success(data: OverdueReturnMessagesWrapper?) {
                    // The progress view is dismissed for any payload. The jailed-status dialog is
                    // still attempted on every outcome.
                    dismissProgress()
                    if (data != null) {
                        accountManager.saveAemMessages(data)
                    } else {
                        AppLogger.d("AEM content returned null")
                    }

                    showJailedStatusDialog()
                }

                // Failure follows the same path as success, except that nothing is saved and the
                // error message is logged.
                override fun failure(error: EcsNetworkError) {
                    dismissProgress()
                    showJailedStatusDialog()
                    AppLogger.d(error.errorMessage)
                }
            })
    }

    /**
     * The panel's natural height, measured once in setupRequirementsAnimation; it is the target
     * height of every show.
     */
    private var validationHeight: Int = 0
    /**
     * Both animators belong to showAnimatorSet and hideAnimatorSet at once, in opposite order, so
     * their values must be reset before either set starts.
     */
    private var heightAnimator: ObjectAnimator? = null
    private var alphaAnimator: ObjectAnimator? = null
    private val showAnimatorSet = AnimatorSet()
    private val hideAnimatorSet = AnimatorSet()
    private var charCountBullet: BulletCheckboxView? = null
    private var mixCaseBullet: BulletCheckboxView? = null
    private var numberBullet: BulletCheckboxView? = null
    private var specialCharBullet: BulletCheckboxView? = null
    private var validationRequirements: LinearLayout? = null

    private fun bindViews(view: View) {
        // These are non-null casts, so the layout must contain these four ids as
        // BulletCheckboxView or this method throws. The listeners below attach only if
        // onCreateView has already assigned the inputs.
        charCountBullet = view.findViewById<View>(R.id.bcvCharCount) as BulletCheckboxView
        mixCaseBullet = view.findViewById<View>(R.id.bcvMixCase) as BulletCheckboxView
        numberBullet = view.findViewById<View>(R.id.bcvNumber) as BulletCheckboxView
        specialCharBullet = view.findViewById<View>(R.id.bcvSpecialChar) as BulletCheckboxView

        // If the old password input is focused and it has an error, the input and the error
        // are cleared.
        oldPasswordInput?.setOnFocusChangeListener { _, hasFocus ->
            if (hasFocus && oldPasswordLayout?.error != null) {
                // Clearing the text fires the old password watcher, so the save button state is
                // recomputed with an empty old password.
                oldPasswordInput?.setText(null)
                oldPasswordLayout?.run {
                    error = null
                    isErrorEnabled = false
                }
            }
        }

        /*
         * The new password requirements are shown when focusing on the new password input. When
         * focus moves away, the password criteria are validated and the requirements are hidden
         * again.
         */
        newPasswordInput?.setOnFocusChangeListener { _, hasFocus ->
            if (hasFocus) {
                showRequirements()

                newPasswordLayout?.run {
                    isErrorEnabled = false
                    error = null
                }

                // The rejection flag is used once: the rejected password is cleared on the first
                // focus gain after the server rejects it.
                if (newPasswordRejected) {
                    newPasswordInput?.setText(null)
                    newPasswordRejected = false
                }
            } else {
                hideRequirements()

                // Focus loss is the only place that shows the requirements error on the new
                // password layout; the text watcher only updates the bullets.
                val password = newPasswordInput?.text ?: ""

                // Only show an error if the new password has been entered. If it is empty, no
                // error should be displayed even if an error was previously displayed.
                if (!TextUtils.isEmpty(password) && !updateRequirementBullets(password)) {
                    // Because the check short-circuits, an empty input skips
                    // updateRequirementBullets here and keeps whatever bullet state the text
                    // watcher last set.
                    newPasswordLayout?.run {
                        isErrorEnabled = true
                        error = requirementsError
                    }
                } else {
                    newPasswordLayout?.run {
                        isErrorEnabled = false
                        error = null
                    }
                }
            }
        }

        // As the old password changes, the submit button state is updated.
        oldPasswordInput?.addTextChangedListener(object : TextWatcher {
            // Each edit re-checks all three fields together, so the save button always reflects
            // the current contents of every input.
            override fun afterTextChanged(oldPassword: Editable) {
                updateSubmitButton(
                    oldPassword.toString(),
                    newPasswordInput?.text.toString(),
                    confirmPasswordInput?.text.toString()
                )
            }

            override fun beforeTextChanged(
                s: CharSequence,
                start: Int,
                count: Int,
                after: Int
            ) {
            }

            override fun onTextChanged(
                s: CharSequence,
                start: Int,
                before: Int,
                count: Int
            ) {
            }
        })

        // As the new password changes, the requirements and the error status can be updated.
        newPasswordInput?.addTextChangedListener(object : TextWatcher {
            // The confirmation is re-checked on every new password edit, even while the
            // confirmation is empty. For example, typing "a" with an empty confirmation fails
            // TextUtils.equals and shows the mismatch error at once.
            override fun afterTextChanged(newPassword: Editable) {
                updateRequirementBullets(newPassword)
                validateConfirmationField(
                    newPassword.toString(),
                    confirmPasswordInput?.text.toString(),
                    confirmPasswordLayout
                )

                updateSubmitButton(
                    oldPasswordInput?.text.toString(),
                    newPassword.toString(),
                    confirmPasswordInput?.text.toString()
                )
            }

            override fun beforeTextChanged(
                s: CharSequence,
                start: Int,
                count: Int,
                after: Int
            ) {
            }

            override fun onTextChanged(
                s: CharSequence,
                start: Int,
                before: Int,
                count: Int
            ) {
            }
        })

        confirmPasswordInput?.addTextChangedListener(object : TextWatcher {
            // This matches the new password watcher but does not touch the requirement bullets.
            override fun afterTextChanged(confirmPassword: Editable) {
                validateConfirmationField(
                    newPasswordInput?.text.toString(),
                    confirmPassword.toString(),
                    confirmPasswordLayout
                )

                updateSubmitButton(
                    oldPasswordInput?.text.toString(),
                    newPasswordInput?.text.toString(),
                    confirmPassword.toString()
                )
            }

            override fun beforeTextChanged(
                s: CharSequence,
                start: Int,
                count: Int,
                after: Int
            ) {
            }

            override fun onTextChanged(
                s: CharSequence,
                start: Int,
                before: Int,
                count: Int
            ) {
            }
        })
    }

    private fun setupRequirementsAnimation(view: View) {
        // Measuring with UNSPECIFIED in both directions gives the panel's natural size regardless
        // of its parent. For example, children totalling 120px give validationHeight 120. The
        // animators' initial values set here are overwritten by showRequirements and
        // hideRequirements before each start.
        validationRequirements = view.findViewById<View>(R.id.validation_requirements) as LinearLayout

        // Determine the height and set the initial properties for the animator.
        validationRequirements?.measure(
            View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED),
            View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED)
        )
        validationHeight = validationRequirements?.measuredHeight ?: 0

        heightAnimator = ObjectAnimator
            .ofInt(
                validationRequirements,
                HeightProperty,
                0,
                validationHeight
            )
        alphaAnimator = ObjectAnimator
            .ofFloat(validationRequirements, AlphaProperty, 0f, 1f)

        // Set up the animator sets
        showAnimatorSet.apply {
            // Showing grows the height first and then fades in, while hiding fades out first and
            // then collapses. The set's duration applies to each child animator, so each phase
            // takes 200 ms and a full show or hide takes 400 ms.
            playSequentially(heightAnimator, alphaAnimator)
            duration = 200
        }

        hideAnimatorSet.apply {
            playSequentially(alphaAnimator, heightAnimator)
            duration = 200
        }
    }

    private fun showProgress() {
        // The dialog can only be created while an activity is attached; after that, the isShowing
        // check keeps repeated calls from showing it again.
        val activity = activity
        if (progressView == null && activity != null) {
            progressView = ProgressViewFactory.createProgressDialog(activity)
        }

        progressView?.run {
            if (!isShowing()) {
                show()
            }
        }
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // onAttach runs before onCreate and onCreateView, so the lateinit dependencies are ready
        // before any of them is used.
        CarShareApplication.carShareApplication.appComponent.inject(this)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Without this call, onCreateOptionsMenu would not be called and the logout item would not
        // appear.
        setHasOptionsMenu(true)

        // The error strings are resolved once here and reused by the focus and text listeners.
        requirementsError = getString(R.string.t_plain_password_does_not_meet_requirements)
        mismatchError = getString(R.string.t_plain_password_does_not_match)
    }

    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        super.onCreateOptionsMenu(menu, inflater)
        inflater.inflate(R.menu.menu_logout, menu)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val view = inflater.inflate(R.layout.fragment_password_change, container, false)

        // Safe casts leave a layout null if its id is missing, and the matching input then stays
        // null as well.
        oldPasswordLayout = view.findViewById<View>(R.id.oldPassword) as? TextInputLayout
        newPasswordLayout = view.findViewById<View>(R.id.newPassword) as? TextInputLayout
        confirmPasswordLayout = view.findViewById<View>(R.id.confirmPassword) as? TextInputLayout

        oldPasswordInput = oldPasswordLayout?.editText
        newPasswordInput = newPasswordLayout?.editText
        confirmPasswordInput = confirmPasswordLayout?.editText
        saveButton = view.findViewById<View>(R.id.save_password) as? Button
        // Requesting focus on the blackHole view draws focus away from the inputs. If it takes
        // focus, a focused new password input runs its focus-loss validation before the request is
        // sent. The outcome comes back through accountEventListener.
        saveButton?.setOnClickListener {
            showProgress()

            AppUtils.hideKeyboard(view.context, view.windowToken)
            getView()?.findViewById<View>(R.id.blackHole)?.requestFocus()
            accountManager.changePassword(
                oldPasswordInput?.text.toString(),
                newPasswordInput?.text.toString()
            )
        }

        /*
         * Allow the user to use the "go" action to save the data.
         */
        confirmPasswordInput?.setOnEditorActionListener { _, actionId, _ ->
            if (actionId == EditorInfo.IME_ACTION_GO) {
                AppUtils.hideKeyboard(view.context, view.windowToken)
                confirmPasswordInput?.clearFocus()

                if (saveButton?.isEnabled == true) {
                    getView()?.findViewById<View>(R.id.blackHole)?.requestFocus()
                    showProgress()
                    accountManager.changePassword(
                        oldPasswordInput?.text.toString(),
                        newPasswordInput?.text.toString()
                    )
                }

                true
            } else {
                false
            }
        }

        // The animators must exist before bindViews attaches the focus listeners that call
        // showRequirements and hideRequirements.
        setupRequirementsAnimation(view)
        bindViews(view)

        context?.let {
            // The helper is re-resolved here, before onViewCreated starts the fetch whose
            // callbacks call showJailedStatusDialog.
            appSession.jailedStatusHelper =
                JailedStatusHelper.resolve(appSession.jailedStatusHelper.statusType, it, countryContentStoreUtil)
        }

        return view
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        // The handled logout item is still passed to super, so the return value is whatever the
        // superclass returns.
        if (item.itemId == R.id.action_logout) {
            accountManager.logout()
            navigationMediator.navigateHome()
        }

        return super.onOptionsItemSelected(item)
    }

    override fun onStart() {
        super.onStart()
        // Registering here and unregistering in onStop pairs the listener with the visible
        // lifecycle and keeps it from being registered twice.
        accountManager.addListener(accountEventListener)
    }

    override fun onStop() {
        super.onStop()
        accountManager.removeListener(accountEventListener)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // This runs each time a view is created, so returning to the fragment with a new view
        // fetches the content and attempts the alert again.
        fetchMessagingContent()
    }

    /**
     * Assigned in onCreateView and read by the failure listener and the focus listeners to show or
     * clear field errors.
     */
    private var oldPasswordLayout: TextInputLayout? = null
    private var newPasswordLayout: TextInputLayout? = null
    private var confirmPasswordLayout: TextInputLayout? = null

    /**
     * Updates the enabled state of the submit button. This method can be called as the
     * passwords change so that the button state always represents the correct state.
     *
     * @param oldPassword The old password the user entered.
     * @param newPassword The new password the user entered.
     * @param confirmPassword The confirmation of the new password.
     */
    private fun updateSubmitButton(
        oldPassword: CharSequence,
        newPassword: CharSequence,
        confirmPassword: CharSequence
    ) {
        // The button is enabled only when all three validator checks pass; every text watcher
        // calls this, so the state is rebuilt on each edit.
        if (PasswordValidator.isOldPasswordValid(oldPassword)
            && PasswordValidator.isNewPasswordValid(newPassword)
            && PasswordValidator.passwordsMatch(newPassword, confirmPassword)
        ) {
            saveButton?.isEnabled = true
        } else {
            saveButton?.isEnabled = false
        }
    }

    /**
     * Checks that the confirmation password matches the new password.
     *
     * @param newPassword The new password.
     * @param confirmPassword The confirmation.
     * @param confirmPasswordLayout The layout container for the confirmation password.
     * @return `true` if the new password and confirmation match.
     */
    private fun validateConfirmationField(
        newPassword: CharSequence,
        confirmPassword: CharSequence,
        confirmPasswordLayout: TextInputLayout?
    ): Boolean {
        // TextUtils.equals compares contents, so two empty values count as a match and clear the
        // mismatch error.
        return if (TextUtils.equals(newPassword, confirmPassword)) {
            confirmPasswordLayout?.run {
                isErrorEnabled = false
                error = null
            }
            true
        } else {
            confirmPasswordLayout?.run {
                isErrorEnabled = true
                error = mismatchError
            }
            false
        }
    }

    /**
     * Check if the new password is valid and update the image bullets on the password
     * requirements.
     *
     * @param newPassword The value of the new password.
     * @return True if the new password is valid.
     */
    private fun updateRequirementBullets(newPassword: CharSequence): Boolean {
        // All four checks always run, with no early return, so each bullet shows its own result. A
        // password that fails only the number check still gets the other three bullets checked and
        // returns false.
        var validPassword = true

        // Minimum length
        if (PasswordValidator.hasMinimumLength(newPassword)) {
            charCountBullet?.check()
        } else {
            charCountBullet?.uncheck()
            validPassword = false
        }

        // Need at least one number
        if (PasswordValidator.hasNumber(newPassword)) {
            numberBullet?.check()
        } else {
            numberBullet?.uncheck()
            validPassword = false
        }

        // Require mixed case characters
        if (PasswordValidator.hasMixedCase(newPassword)) {
            mixCaseBullet?.check()
        } else {
            mixCaseBullet?.uncheck()
            validPassword = false
        }

        // Require at least one special character
        if (PasswordValidator.hasSpecialCharacter(newPassword)) {
            specialCharBullet?.check()
        } else {
            specialCharBullet?.uncheck()
            validPassword = false
        }

        return validPassword
    }

    companion object {
        /**
         * Height property used to animate the password requirements being shown/hidden.
         */
        private val HeightProperty: Property<LinearLayout, Int> =
            object : Property<LinearLayout, Int>(
                Int::class.java,
                "height"
            ) {
                // Writing layoutParams.height and assigning layoutParams back makes the view
                // request a new layout, so the panel's height changes on every animation frame.
                override fun set(obj: LinearLayout?, value: Int) {
                    val layoutParams = obj?.layoutParams
                    layoutParams?.height = value
                    obj?.layoutParams = layoutParams
                }

                // This reads the laid-out height, so a panel that has not been laid out yet
                // reports 0.
                override fun get(`object`: LinearLayout?): Int {
                    return `object`?.height ?: 0
                }
            }

        /**
         * Alpha property used to fade the password requirements in/out as they're being
         * shown/hidden.
         */
        private val AlphaProperty: Property<LinearLayout, Float> = object :
            Property<LinearLayout, Float>(Float::class.java, "alpha") {
            // Alpha is set directly on the view; the getter falls back to fully opaque when the
            // view is null.
            override fun set(obj: LinearLayout?, value: Float) {
                obj?.alpha = value
            }

            override fun get(`object`: LinearLayout?): Float {
                return `object`?.alpha ?: 1f
            }
        }
    }

}
