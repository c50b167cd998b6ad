/*
 * Runs the screen where a signed-in member changes their password, from live input checks to the
 * server's reply. Three text watchers re-run the requirement bullets, the match check and the Save
 * button state on every edit. Focus changes on the new-password field expand or collapse the
 * requirements panel through two animator sets that share one height animator and one alpha
 * animator. Saving calls accountManager.changePassword, and the outcome arrives through
 * accountEventListener, which is attached only between onStart and onStop. After setup, onCreate
 * fetches overdue-return messages and then shows any pending jailed-status alert, whether the
 * fetch succeeds or fails.
 */
package com.melsatro.csma.profile

import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.animation.PropertyValuesHolder
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.util.Property
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import android.view.inputmethod.EditorInfo
import android.widget.Button
import android.widget.EditText
import android.widget.LinearLayout
import androidx.core.view.MenuProvider
import com.melsatro.csma.BaseActivity
import com.melsatro.csma.CarShareApplication
import com.melsatro.csma.R
import com.melsatro.csma.aaa_needs_organized.model.AppSession
import com.melsatro.csma.aaa_needs_organized.model.manager.AccountManager
import com.melsatro.csma.aaa_needs_organized.model.manager.ProgramManager
import com.melsatro.csma.aaa_needs_organized.persistence.AccountDataStore
import com.melsatro.csma.aaa_needs_organized.utils.JailedStatusHelper
import com.melsatro.csma.aaa_needs_organized.utils.PasswordValidator
import com.melsatro.csma.aaa_needs_organized.utils.UserNotifications
import com.melsatro.csma.aaa_needs_organized.utils.isJailed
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
import com.melsatro.csma.utils.countrystoreutil.CountryContentType
import com.melsatro.csma.utils.progress_view.ProgressView
import com.melsatro.csma.utils.progress_view.ProgressViewFactory
import com.google.android.material.textfield.TextInputLayout
import java.util.Locale
import javax.inject.Inject
import unnamed.AppLogger
import android.text.TextUtils

class PasswordChangeActivity : BaseActivity() {

    /**
     * Collapses the requirements panel from wherever it is now, so a half-finished show animation
     * reverses smoothly. Example: at height 120 and alpha 0.6, the panel fades 0.6 to 0, then
     * shrinks 120 to 0. A hide that is already running is left alone, and the visibility is not
     * changed here.
     */
    fun hideRequirements() {
        if (!hideAnimatorSet.isStarted) {
            showAnimatorSet.cancel()
            heightAnimator?.setValues(PropertyValuesHolder.ofInt(heightProperty, validationRequirementsLayout?.height ?: 0, 0))
            alphaAnimator?.setValues(PropertyValuesHolder.ofFloat(alphaProperty, validationRequirementsLayout?.alpha ?: 0f, 0f))
            hideAnimatorSet.start()
        }
    }

    /**
     * Expands the panel back to the height measured in setupRequirementsAnimation, starting from
     * its current height and alpha. If the layout is null, the start values fall back to the full
     * height and to 1, so no motion is seen. Visibility is set right after start(), so the panel
     * is shown while the height animation begins.
     */
    fun showRequirements() {
        if (!showAnimatorSet.isStarted) {
            hideAnimatorSet.cancel()
            heightAnimator?.setValues(PropertyValuesHolder.ofInt(heightProperty, validationRequirementsLayout?.height ?: validationRequirementsHeight, validationRequirementsHeight))
            alphaAnimator?.setValues(PropertyValuesHolder.ofFloat(alphaProperty, validationRequirementsLayout?.alpha ?: 1f, 1f))
            showAnimatorSet.start()
            validationRequirementsLayout?.visibility = View.VISIBLE
        }
    }

    /**
     * Runs only while the session helper reports a jailed state. Non-members get the message body
     * from content, with the app name filled in when the template has a brandName placeholder;
     * others get the status's own error message. Missing titles or messages become empty strings.
     * The button text is upper-cased with Locale.ROOT so the result does not change with the
     * device locale. The session's jailed status is cleared once the alert is shown.
     */
    private fun showJailedStatusDialog() {
        if (appSession.jailedStatusHelper.isJailed()) {
            val status = appSession.jailedStatusHelper.jailedStatus
            val s = getString(R.string.t_plain_ok).uppercase(Locale.ROOT)
            val message = if (accountDataStore.userProfile?.memberTypeName == "nonmember") {
                val key = AemContentKey.password_reset_popup_message_body_non_member
                if (aemContentManager.hasPlaceholder(key, "brandName")) {
                    aemContentManager.aemTranslated(key, mapOf("brandName" to countryContentStoreUtil.getContentText(CountryContentType.AppName)))
                } else {
                    aemContentManager.aemTranslated(key)
                }
            } else {
                status?.errorMessage
            }
            UserNotifications.showAlert(this, status?.errorTitle ?: "", message ?: "", s)
            appSession.clearJailedStatus()
        }
    }

    /**
     * Without a country id it returns early, and the jailed-status alert is then not shown from
     * here at all.
     */
    fun loadOverdueMessages() {
        val countryCode = accountDataStore.country?.id

        if (countryCode == null) {
            AppLogger.d("Country code is null, cannot call getMessagingContent")
            return
        }

        showProgress()
        // Both callbacks hide the progress view before showing the alert, so the alert never sits
        // behind the spinner. A null result is logged and not saved.
        carShareApi.getAemMessaging(countryCode, object : EcsNetworkCallback<OverdueReturnMessagesWrapper>() {
            override fun success(result: OverdueReturnMessagesWrapper?) {
                hideProgress()
                if (result != null) {
                    accountManager.saveAemMessages(result)
                } else {
                    AppLogger.d("AEM content returned null")
                }
                showJailedStatusDialog()
            }

            override fun failure(error: EcsNetworkError) {
                hideProgress()
                showJailedStatusDialog()
                AppLogger.d(error.message)
            }
        })
    }

    @Inject
    lateinit var aemContentManager: AemContentManager

    @Inject
    lateinit var programManager: ProgramManager

    /**
     * Created lazily by showProgress and reused, so repeated shows do not stack dialogs.
     */
    private var progressView: ProgressView? = null

    private var savePasswordButton: Button? = null
    /**
     * Loaded from resources in onCreate, before any focus or text listener can use them.
     */
    private var requirementsErrorMessage: String? = null
    private var mismatchErrorMessage: String? = null
    private var charCountCheckbox: BulletCheckboxView? = null
    private var mixCaseCheckbox: BulletCheckboxView? = null
    private var numberCheckbox: BulletCheckboxView? = null
    private var specialCharCheckbox: BulletCheckboxView? = null

    // Validation requirements animation
    private var validationRequirementsHeight = 0
    /**
     * The show set and the hide set play the same two animators in opposite order. Each call
     * rewrites the animators' values before starting a set, so whichever set runs last decides the
     * values.
     */
    private var showAnimatorSet = AnimatorSet()
    private var hideAnimatorSet = AnimatorSet()
    private var heightAnimator: ObjectAnimator? = null
    private var alphaAnimator: ObjectAnimator? = null

    private var validationRequirementsLayout: LinearLayout? = null
    private var oldPasswordLayout: TextInputLayout? = null
    private var newPasswordLayout: TextInputLayout? = null
    private var confirmPasswordLayout: TextInputLayout? = null

    private var oldPasswordEdit: EditText? = null
    private var newPasswordEdit: EditText? = null
    private var confirmPasswordEdit: EditText? = null

    /**
     * Set when the server rejects the new password with ECS-636. The next time that field gains
     * focus, its text is wiped and the flag is reset.
     */
    private var clearNewPassword = false

    @Inject
    lateinit var accountManager: AccountManager

    @Inject
    lateinit var navigationMediator: NavigationMediator

    @Inject
    lateinit var carShareApi: CarShareApi

    @Inject
    lateinit var appSession: AppSession

    @Inject
    lateinit var accountDataStore: AccountDataStore

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Injection must happen before anything reads an injected field; the toolbar title on the
        // next lines already needs accountManager.
        CarShareApplication.carShareApplication.appComponent.inject(this)

        setContentView(R.layout.activity_password_change)

        setupToolbarWithTitle(false, getString(R.string.t_plain_member_id_colin) + " " + accountManager.activeMemberId)
        addMenuProvider(passwordChangeMenuProvider)

        this.requirementsErrorMessage = getString(R.string.t_plain_password_does_not_meet_requirements)
        this.mismatchErrorMessage = getString(R.string.t_plain_password_does_not_match)

        this.oldPasswordLayout = findViewById<View>(R.id.oldPassword) as? TextInputLayout
        this.newPasswordLayout = findViewById<View>(R.id.newPassword) as? TextInputLayout
        this.confirmPasswordLayout = findViewById<View>(R.id.confirmPassword) as? TextInputLayout

        // Each EditText comes from its TextInputLayout. A missing layout leaves the field null,
        // and the later null-safe calls then do nothing.
        this.oldPasswordEdit = if (oldPasswordLayout != null) oldPasswordLayout!!.editText else null
        this.newPasswordEdit = if (newPasswordLayout != null) newPasswordLayout!!.editText else null
        this.confirmPasswordEdit = if (confirmPasswordLayout != null) confirmPasswordLayout!!.editText else null
        this.savePasswordButton = findViewById<View>(R.id.save_password) as? Button
        // Focus moves to the blackHole view so the field that had focus loses it. If that was the
        // new-password field, its focus-loss check runs and the requirements panel collapses
        // before the request goes out.
        savePasswordButton?.setOnClickListener {
            showProgress()
            AppUtils.hideKeyboard(this, savePasswordButton?.windowToken)
            val blackHole = findViewById<View>(R.id.blackHole)
            blackHole?.requestFocus()
            val oldPassword = oldPasswordEdit?.text.toString()
            accountManager.changePassword(oldPassword, newPasswordEdit?.text.toString())
        }

        // The keyboard's Go action can fire even while Save is disabled, so the enabled state is
        // checked again before submitting. The action counts as handled either way, and only
        // non-Go actions return false.
        confirmPasswordEdit?.setOnEditorActionListener { _, actionId, _ ->
            if (actionId == EditorInfo.IME_ACTION_GO) {
                AppUtils.hideKeyboard(this, confirmPasswordEdit?.windowToken)
                confirmPasswordEdit?.clearFocus()

                if (savePasswordButton?.isEnabled == true) {
                    val blackHole = findViewById<View>(R.id.blackHole)
                    blackHole?.requestFocus()

                    showProgress()
                    val oldPassword = oldPasswordEdit?.text.toString()
                    accountManager.changePassword(oldPassword, newPasswordEdit?.text.toString())
                }
                true
            } else {
                false
            }
        }

        setupRequirementsAnimation()
        bindViews()
        // The helper must exist before loadOverdueMessages, because its callbacks read
        // appSession.jailedStatusHelper.
        appSession.jailedStatusHelper =
            JailedStatusHelper.createHelper(appSession.jailedStatusHelper, this, countryContentStoreUtil)
        loadOverdueMessages()
    }

    override fun onStart() {
        super.onStart()
        // Pairs with onStop, so change-password results are handled only while this screen is
        // started.
        accountManager.addListener(accountEventListener)
    }

    override fun onStop() {
        super.onStop()
        accountManager.removeListener(accountEventListener)
    }

    /**
     * Save is enabled only when all three checks pass. Example: if matchesConfirmation returns
     * false, the button is disabled whatever the other two return.
     */
    fun updateSaveButtonState(oldPassword: CharSequence, password: CharSequence, confirmation: CharSequence) {
        if (savePasswordButton != null) {
            savePasswordButton!!.isEnabled = PasswordValidator.isPasswordAllowed(oldPassword)
                    && PasswordValidator.isValid(password)
                    && PasswordValidator.matchesConfirmation(password, confirmation)
        }
    }

    /**
     * TextUtils.equals compares character content, so an Editable and a String with the same text
     * count as equal. Because the new-password watcher also calls this, typing a new password
     * while the confirmation is still empty already marks the confirmation field as mismatched.
     */
    fun validatePasswordMatch(password: CharSequence, confirmation: CharSequence, layout: TextInputLayout?): Boolean {
        var status = true
        if (TextUtils.equals(password, confirmation)) {
            layout?.isErrorEnabled = false
            layout?.error = null
        } else {
            layout?.isErrorEnabled = true
            layout?.error = mismatchErrorMessage
            status = false
        }
        return status
    }

    /**
     * All four rules are evaluated without stopping early, so every bullet is refreshed on each
     * call. The result is true only if none failed. Example: a password that has a digit but no
     * special character ticks the number bullet, crosses the special-character bullet and returns
     * false.
     */
    fun updateRequirementChecks(password: CharSequence): Boolean {
        var status = true
        if (!PasswordValidator.hasMinimumLength(password)) {
            charCountCheckbox?.markCrossed()
            status = false
        } else {
            charCountCheckbox?.markChecked()
        }
        if (!PasswordValidator.hasDigit(password)) {
            numberCheckbox?.markCrossed()
            status = false
        } else {
            numberCheckbox?.markChecked()
        }
        if (!PasswordValidator.hasUpperAndLowerCase(password)) {
            mixCaseCheckbox?.markCrossed()
            status = false
        } else {
            mixCaseCheckbox?.markChecked()
        }
        if (!PasswordValidator.hasSpecialChar(password)) {
            specialCharCheckbox?.markCrossed()
            status = false
        } else {
            specialCharCheckbox?.markChecked()
        }
        return status
    }

    private fun showProgress() {
        if (progressView == null) {
            progressView = ProgressViewFactory.createProgressDialog(this)
        }
        if (progressView?.isShowing() != true) {
            progressView?.show()
        }
    }

    private fun hideProgress() {
        progressView?.dismiss()
    }

    /**
     * Measuring with UNSPECIFIED specs gives the panel's full content height no matter what the
     * parent allows, and that height is used as the expanded size. Because AnimatorSet.setDuration
     * applies to each child, both steps take 200 ms, so a full show or hide takes about 400 ms.
     * The show set grows the panel before fading it in; the hide set fades it out before shrinking
     * it.
     */
    private fun setupRequirementsAnimation() {

        val view = findViewById<View>(R.id.validation_requirements) as LinearLayout
        this.validationRequirementsLayout = view

        view.measure(
            View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED),
            View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED)
        )
        validationRequirementsHeight = view.measuredHeight

        heightAnimator = ObjectAnimator.ofInt(view, heightProperty, 0, validationRequirementsHeight)
        alphaAnimator = ObjectAnimator.ofFloat(view, alphaProperty, 0f, 1f)

        showAnimatorSet.playSequentially(heightAnimator, alphaAnimator)
        showAnimatorSet.setDuration(200)

        hideAnimatorSet.playSequentially(alphaAnimator, heightAnimator)
        hideAnimatorSet.setDuration(200)
    }

    private fun bindViews() {

        this@PasswordChangeActivity.charCountCheckbox = findViewById<View>(R.id.bcvCharCount) as BulletCheckboxView
        this@PasswordChangeActivity.mixCaseCheckbox = findViewById<View>(R.id.bcvMixCase) as BulletCheckboxView
        this@PasswordChangeActivity.numberCheckbox = findViewById<View>(R.id.bcvNumber) as BulletCheckboxView
        this@PasswordChangeActivity.specialCharCheckbox = findViewById<View>(R.id.bcvSpecialChar) as BulletCheckboxView

        // The old-password error is only set after the server rejects the credentials. Returning
        // to this field then clears both the text and the error so the password can be typed
        // again.
        oldPasswordEdit?.onFocusChangeListener = View.OnFocusChangeListener { _, hasFocus ->
            if (hasFocus && this@PasswordChangeActivity.oldPasswordLayout?.error != null) {
                this@PasswordChangeActivity.oldPasswordEdit?.text = null
                this@PasswordChangeActivity.oldPasswordLayout?.error = null
                this@PasswordChangeActivity.oldPasswordLayout?.isErrorEnabled = false
            }
        }

        // Gaining focus opens the panel and clears any error. Losing focus closes the panel and
        // re-checks the rules, but an empty field never gets the requirements error.
        newPasswordEdit?.onFocusChangeListener = View.OnFocusChangeListener { _, hasFocus ->
            if (hasFocus) {
                showRequirements()
                this@PasswordChangeActivity.newPasswordLayout?.isErrorEnabled = false
                this@PasswordChangeActivity.newPasswordLayout?.error = null
                if (this@PasswordChangeActivity.clearNewPassword) {
                    this@PasswordChangeActivity.newPasswordEdit?.text = null
                    this@PasswordChangeActivity.clearNewPassword = false
                }
            } else {
                hideRequirements()
                val password = newPasswordEdit?.text ?: ""
                if (!TextUtils.isEmpty(password) && !updateRequirementChecks(password)) {
                    this@PasswordChangeActivity.newPasswordLayout?.isErrorEnabled = true
                    this@PasswordChangeActivity.newPasswordLayout?.error = this@PasswordChangeActivity.requirementsErrorMessage
                } else {
                    this@PasswordChangeActivity.newPasswordLayout?.isErrorEnabled = false
                    this@PasswordChangeActivity.newPasswordLayout?.error = null
                }
            }
        }

        // Edits to the old password can only change whether Save is enabled, so this watcher does
        // nothing else.
        this@PasswordChangeActivity.oldPasswordEdit?.addTextChangedListener(object : TextWatcher {

            override fun beforeTextChanged(s1: CharSequence, start: Int, count: Int, after: Int) {}

            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {}

            override fun afterTextChanged(s: Editable) {
                updateSaveButtonState(
                    s.toString(),
                    newPasswordEdit?.text.toString(),
                    confirmPasswordEdit?.text.toString()
                )
            }
        })

        // The new password feeds all three checks. Clearing the field through ECS-636 handling
        // also triggers this watcher, so the bullets and button update at once.
        this@PasswordChangeActivity.newPasswordEdit?.addTextChangedListener(object : TextWatcher {

            override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {}

            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {}

            override fun afterTextChanged(s: Editable) {
                updateRequirementChecks(s)
                validatePasswordMatch(
                    s.toString(),
                    confirmPasswordEdit?.text.toString(),
                    confirmPasswordLayout
                )
                updateSaveButtonState(
                    oldPasswordEdit?.text.toString(),
                    s.toString(),
                    confirmPasswordEdit?.text.toString()
                )
            }
        })

        // A new confirmation re-runs the match check and the Save state, but not the requirement
        // bullets.
        this@PasswordChangeActivity.confirmPasswordEdit?.addTextChangedListener(object : TextWatcher {

            override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {}

            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {}

            override fun afterTextChanged(s: Editable) {
                validatePasswordMatch(
                    newPasswordEdit?.text.toString(),
                    s.toString(),
                    confirmPasswordLayout
                )
                updateSaveButtonState(
                    oldPasswordEdit?.text.toString(),
                    newPasswordEdit?.text.toString(),
                    s.toString()
                )
            }
        })
    }

    /**
     * The logout item logs the account out and then opens home.
     */
    private val passwordChangeMenuProvider = object : MenuProvider {
        override fun onCreateMenu(menu: Menu, menuInflater: MenuInflater) {
            menuInflater.inflate(R.menu.menu_logout, menu)
        }

        override fun onMenuItemSelected(menuItem: MenuItem): Boolean {
            if (menuItem.itemId == R.id.action_logout) {
                accountManager.logout()
                navigationMediator.openHome()
                return true
            }
            return false
        }
    }

    // Listeners
    private val accountEventListener: AccountManager.SimpleAccountEventListener = object : AccountManager.SimpleAccountEventListener() {
        // The progress view is always dismissed first. Only Network-type errors get further
        // handling; any other type ends after the dismissal. Only the first entry in the error
        // list is examined, and its code is compared without regard to case.
        override fun onChangePasswordFailure(error: EcsNetworkError) {
            hideProgress()

            if (EcsNetworkErrorType.Network == error.type) {
                if (error.errors.isNotEmpty()) {
                    val present = error.errors.firstOrNull()
                    // A rejected old password is shown on that field and in a toast. The return
                    // skips the generic network-error display.
                    if ("CREDENTIALS_FAILED".equals(present?.errorCode, ignoreCase = true)) {
                        // The old password was rejected
                        oldPasswordLayout?.isErrorEnabled = true
                        oldPasswordLayout?.error = getString(R.string.t_plain_old_password_is_invalid)
                        UserNotifications.showToastFromResource(this@PasswordChangeActivity, R.string.t_plain_old_password_is_invalid)
                        return
                    } else if ("ECS-636".equals(present?.errorCode, ignoreCase = true)) {
                        // The new password was rejected; it is cleared when the field regains focus
                        clearNewPassword = true
                        newPasswordLayout?.isErrorEnabled = true
                        newPasswordLayout?.error = present?.errorMessage
                        confirmPasswordEdit?.text = null
                    }
                }

                AppUtils.showNetworkError(this@PasswordChangeActivity, error)
            }
        }

        // After the toast, a session from a fresh install goes straight to home. Any other session
        // goes to the onboarding prompt, launched with true. finish() is called in both branches,
        // so this screen is not returned to.
        override fun onChangePasswordSuccess() {
            UserNotifications.showActivityToastMessage(this@PasswordChangeActivity, getString(R.string.t_plain_password_saved_exclaim))

            if (accountManager.hasFreshInstallLoggedIn()) {
                finish()
                navigationMediator.openHome()
            } else {
                startActivity(OnboardingPromptJustificationActivity.createIntent(this@PasswordChangeActivity, true))
                finish()
            }
        }
    }

    companion object {
        /**
         * Exposes the panel's height to ObjectAnimator. The setter writes the layout params'
         * height and sets the params again so the new height is laid out. The getter reports 0 for
         * a null view.
         */
        private val heightProperty: Property<LinearLayout, Int> =
            object : Property<LinearLayout, Int>(Int::class.java, "height") {
                override fun get(`object`: LinearLayout?): Int {
                    return `object`?.height ?: 0
                }

                override fun set(`object`: LinearLayout?, value: Int) {
                    val params = `object`?.layoutParams
                    params?.height = value
                    `object`?.layoutParams = params
                }
            }

        /**
         * Wraps View.alpha so the same typed-property style drives the fade, reporting 1 for a
         * null view.
         */
        private val alphaProperty: Property<LinearLayout, Float> =
            object : Property<LinearLayout, Float>(Float::class.java, "alpha") {
                override fun get(`object`: LinearLayout?): Float {
                    return `object`?.alpha ?: 1.0f
                }

                override fun set(`object`: LinearLayout?, value: Float) {
                    `object`?.alpha = value
                }
            }

        /**
         * NEW_TASK combined with CLEAR_TASK clears the existing task before this activity starts,
         * so it becomes the task's root. This also lets a non-activity context start it.
         */
        fun createIntent(context: Context?): Intent {
            val intent = Intent(context, PasswordChangeActivity::class.java)
            intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK
            return intent
        }
    }
}
