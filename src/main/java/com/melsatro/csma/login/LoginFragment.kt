/*
 * Shows the login screen and passes every user action to a LoginViewPresenter, which calls back
 * through the LoginView methods. onAttach injects the dependencies and builds the presenter, and
 * onCreateView binds the fields and buttons to presenter calls. The presenter then drives the
 * flow: loading, program checks, biometric prompts, jail screens and errors, ending in
 * onBiometricsHandled, which opens home. chooseCountry runs both from the program button and from
 * onLoginChecksStarted when no program is set. One progress dialog is shared by every path through
 * showLoading and hideLoading.
 */
package com.melsatro.csma.login

import android.content.Context
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.InputMethodManager
import android.widget.Button
import android.widget.EditText
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.app.AppCompatActivity
import com.melsatro.csma.CarShareApplication
import com.melsatro.csma.R
import com.melsatro.csma.VisualFragment
import com.melsatro.csma.aaa_needs_organized.model.AppSession
import com.melsatro.csma.aaa_needs_organized.model.ErrorModel
import com.melsatro.csma.aaa_needs_organized.model.manager.AccountManager
import com.melsatro.csma.aaa_needs_organized.model.manager.PreferenceManager
import com.melsatro.csma.aaa_needs_organized.model.manager.ProgramManager
import com.melsatro.csma.aaa_needs_organized.network.dtos.ecs.EcsNetworkError
import com.melsatro.csma.aaa_needs_organized.persistence.AccountDataStore
import com.melsatro.csma.aaa_needs_organized.utils.UserNotifications
import com.melsatro.csma.analytics.CarShareApm
import com.melsatro.csma.analytics.EHAnalytics
import com.melsatro.csma.forgot_info.ForgotInfoActivity
import com.melsatro.csma.login.biometric.BiometricHelper
import com.melsatro.csma.login.biometric.BiometricResponseEnum
import com.melsatro.csma.login.fingerprint.CsmaBiometricMonitor
import com.melsatro.csma.navigation.NavigationMediator
import com.melsatro.csma.profile.driverslicenserenewal.renewal.RenewalManager
import com.melsatro.csma.reservation.my_reservation.deferred_api.DeferredRetryApiCall
import com.melsatro.csma.services.carshare.CarShareApi
import com.melsatro.csma.services.data.msi.models.CountryModel
import com.melsatro.csma.utils.DeviceInfo
import com.melsatro.csma.utils.FormatUtils
import com.melsatro.csma.utils.LanguageManager
import com.melsatro.csma.utils.aem_content.AemContentManager
import com.melsatro.csma.utils.countrystoreutil.CountryContentStoreUtil
import com.melsatro.csma.utils.location_provider.LocationProviderFactory
import com.melsatro.csma.utils.progress_view.ProgressView
import com.melsatro.csma.utils.progress_view.ProgressViewFactory
import com.melsatro.csma.utils.urlstoreutil.UrlStoreUtil
import java.util.Locale
import javax.inject.Inject

/**
 * The login form: member id and password, the forgotten-details link and the program choice.
 * LoginViewPresenter runs the login and its checks; this view shows what it asks for.
 */
class LoginFragment : VisualFragment(), LoginContract.LoginView {

    /**
     * These are filled by inject in onAttach, before the presenter is built from them.
     */
    @Inject lateinit var navigationMediator: NavigationMediator
    @Inject lateinit var appSession: AppSession
    @Inject lateinit var programManager: ProgramManager
    @Inject lateinit var carShareApi: CarShareApi
    @Inject lateinit var biometricHelper: BiometricHelper
    @Inject lateinit var biometricMonitor: CsmaBiometricMonitor
    @Inject lateinit var carShareApplication: CarShareApplication
    @Inject lateinit var ehAnalytics: EHAnalytics
    @Inject lateinit var preferenceManager: PreferenceManager
    @Inject lateinit var renewalManager: RenewalManager
    @Inject lateinit var carShareApm: CarShareApm
    @Inject lateinit var locationProviderFactory: LocationProviderFactory
    @Inject lateinit var formatUtils: FormatUtils
    @Inject lateinit var accountManager: AccountManager
    @Inject lateinit var accountDataStore: AccountDataStore
    @Inject lateinit var deferredRetryApiCall: DeferredRetryApiCall
    @Inject lateinit var aemContentManager: AemContentManager
    @Inject lateinit var urlStoreUtil: UrlStoreUtil
    @Inject lateinit var deviceInfo: DeviceInfo
    @Inject lateinit var languageManager: LanguageManager
    @Inject lateinit var countryContentStoreUtil: CountryContentStoreUtil

    /**
     * Built in onAttach, which runs before onCreateView, so every listener bound there can use it.
     */
    private lateinit var presenter: LoginContract.LoginPresenter
    private var memberIdView: EditText? = null
    private var passwordView: EditText? = null
    private var changeProgramButton: Button? = null
    private var progressView: ProgressView? = null

    override fun onAttach(context: Context) {
        super.onAttach(context)
        CarShareApplication.carShareApplication.appComponent.inject(this)
        // The presenter gets a Handler on the main looper, so work it posts runs on the UI thread.
        presenter = LoginViewPresenter(this, accountManager, programManager, renewalManager, appSession,
            ehAnalytics, languageManager, Handler(Looper.getMainLooper()), carShareApi, biometricHelper,
            accountDataStore, deferredRetryApiCall, carShareApplication)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        val rootView = inflater.inflate(R.layout.fragment_login, container, false)
        memberIdView = rootView.findViewById(R.id.widget_loginView_editMemberId)
        passwordView = rootView.findViewById(R.id.widget_loginView_editPassword)
        // The presenter hears about each field only when it loses focus, not on every keystroke.
        memberIdView?.setOnFocusChangeListener { _, hasFocus -> if (!hasFocus) presenter.onMemberIdEntered() }
        passwordView?.setOnFocusChangeListener { _, hasFocus -> if (!hasFocus) presenter.onPasswordEntered() }
        // Username and password are pushed in just before login(). A missing view or text becomes
        // an empty string.
        rootView.findViewById<View>(R.id.btnLogin).setOnClickListener {
            presenter.setUsername(memberIdView?.text?.toString().orEmpty())
            presenter.setPassword(passwordView?.text?.toString().orEmpty())
            presenter.login()
        }
        rootView.findViewById<TextView>(R.id.widget_loginView_tvForgotInfo).setOnClickListener { showForgotChoice() }
        changeProgramButton = rootView.findViewById(R.id.widget_loginView_btnChangeProgram)
        changeProgramButton?.setOnClickListener { chooseCountry() }
        return rootView
    }

    override fun onResume() {
        super.onResume()
        presenter.onResume()
    }

    /**
     * The presenter is told first, then any dialog is dismissed, so none outlives the view.
     */
    override fun onDestroyView() {
        presenter.onLoginFormExit()
        hideLoading()
        super.onDestroyView()
    }

    override fun refresh() {
        // This shows the current program's name, or the select prompt when no program is set or it
        // has no name.
        changeProgramButton?.text = programManager.program?.name ?: getString(R.string.t_plain_select_your_program)
    }

    /**
     * This does nothing without an activity. A new dialog is made only when none is showing, so
     * repeated calls from different paths do not stack.
     */
    override fun showLoading() {
        val activity = activity ?: return
        if (progressView?.isShowing() != true) {
            progressView = ProgressViewFactory.createProgressDialog(activity).also { it.show() }
        }
    }

    /**
     * The reference is cleared, so the next showLoading builds a fresh dialog.
     */
    override fun hideLoading() {
        progressView?.dismiss()
        progressView = null
    }

    override fun hideKeyboard() {
        // There is no window token without a view, so the call returns.
        val view = view ?: return
        (requireContext().getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager)
            .hideSoftInputFromWindow(view.windowToken, 0)
    }

    override fun onLoginStarted() {
        // If the password field had focus, clearing it fires its focus listener, which calls
        // presenter.onPasswordEntered.
        passwordView?.clearFocus()
    }

    /**
     * The checks go on once a program is set: the chosen one is set again, which reloads its
     * content, or the member chooses one now.
     */
    override fun onLoginChecksStarted() {
        showLoading()
        // The loading dialog shown above is left up on the setProgram path. onBiometricsHandled is
        // where this view dismisses it.
        programManager.program?.let { programManager.setProgram(it) } ?: chooseCountry()
    }

    /**
     * The last step of a login: the client configuration is fetched and the member goes home.
     */
    override fun onBiometricsHandled() {
        hideLoading()
        // Home opens straight away, without waiting for the client configuration.
        presenter.retrieveClientConfiguration()
        navigationMediator.openHome()
    }

    override fun showBiometricPrompt(onResult: (BiometricResponseEnum) -> Unit) {
        // If the host is not an AppCompatActivity, no prompt is shown and onResult is never
        // called.
        val activity = activity as? AppCompatActivity ?: return
        biometricHelper.createBiometricPrompt(activity, onResult).authenticate(biometricHelper.buildPromptInfo())
    }

    override fun showBiometricEnrollmentPrompt() {
        // Only the two buttons reach the presenter. Dismissing the dialog with back calls neither
        // method.
        AlertDialog.Builder(requireContext())
            .setMessage(R.string.s_plain_please_enter_your_password_to_enable_fingerprint)
            .setPositiveButton(R.string.t_plain_ok) { _, _ -> presenter.recheckBiometrics() }
            .setNegativeButton(R.string.t_plain_not_now) { _, _ -> presenter.skipBiometrics() }
            .show()
    }

    override fun showSingleLocalePrompt(countryName: String, locale: Locale) {
        // One locale is shown as a one-item list in the same picker.
        showMultiLocalePrompt(countryName, listOf(locale))
    }

    override fun showMultiLocalePrompt(countryName: String, locales: List<Locale>) {
        // Each locale is named in its own language; for example, French is shown as "français".
        val names = locales.map { it.getDisplayName(it) }.toTypedArray()
        AlertDialog.Builder(requireContext())
            .setTitle(countryName)
            .setItems(names) { _, which -> presenter.onLocaleSelected(locales[which]) }
            .setOnCancelListener { presenter.onLocaleSelected(null) }
            .show()
    }

    override fun showPasswordJail() {
        navigationMediator.openChangePassword()
    }

    override fun showRenewalJail() {
        navigationMediator.openJailedUser()
    }

    /**
     * This opens the same jailed-user screen as a renewal jail.
     */
    override fun showDriversLicenseJail() {
        navigationMediator.openJailedUser()
    }

    override fun showAccountJail(title: String, message: String?) {
        UserNotifications.showAlert(requireContext(), title, message, getString(R.string.t_plain_ok))
    }

    override fun showPaymentJail(title: String, message: String?) {
        UserNotifications.showAlert(requireContext(), title, message, getString(R.string.t_plain_ok))
    }

    override fun showInvalidCredentialsError() {
        UserNotifications.showAlert(requireContext(), getString(R.string.t_plain_log_in_failed),
            getString(R.string.t_plain_invalid_member_id_or_password), getString(R.string.t_plain_ok))
    }

    override fun showBadRequestErrors(errors: List<ErrorModel>) {
        UserNotifications.showErrorsAlert(requireContext(), getString(R.string.t_plain_log_in_failed), errors,
            getString(R.string.t_plain_ok))
    }

    /**
     * Login errors use the same alert as bad-request errors.
     */
    override fun showLoginErrors(errors: List<ErrorModel>) {
        showBadRequestErrors(errors)
    }

    override fun showConnectionError() {
        UserNotifications.showAlert(requireContext(), getString(R.string.t_plain_cant_connect),
            getString(R.string.s_plain_servers_down_try_again), getString(R.string.t_plain_ok))
    }

    override fun showForgotMemberId() {
        startActivity(ForgotInfoActivity.createMemberIdIntent(requireContext()))
    }

    override fun showForgotPassword() {
        startActivity(ForgotInfoActivity.createPasswordIntent(requireContext()))
    }

    private fun showForgotChoice() {
        val choices = arrayOf(getString(R.string.t_plain_member_id), getString(R.string.t_plain_password))
        AlertDialog.Builder(requireContext())
            .setTitle(R.string.t_plain_forgot_member_id_or_password_question)
            .setItems(choices) { _, which ->
                if (which == 0) presenter.onForgotMemberIdClicked() else presenter.onForgotPasswordClicked()
            }
            .show()
    }

    /**
     * The change-program button: the valid countries are fetched and the chosen one sets the
     * program.
     */
    private fun chooseCountry() {
        // The loading dialog covers the country request and is hidden on either callback.
        showLoading()
        programManager.loadCountriesAsync(object : ProgramManager.LoadCountriesCallback {
            override fun onCountriesRetrieved(countries: List<CountryModel>) {
                hideLoading()
                // The fragment may have been detached while the request ran. With no context the
                // list is not shown.
                val context = context ?: return
                AlertDialog.Builder(context)
                    .setTitle(R.string.t_plain_select_your_program)
                    .setItems(countries.map { it.name.orEmpty() }.toTypedArray()) { _, which ->
                        presenter.resetProgram()
                        showLoading()
                        programManager.selectCountry(countries[which]) {
                            hideLoading()
                            refresh()
                        }
                    }
                    .show()
            }

            override fun onCountryRetrievalFailed(error: EcsNetworkError) {
                hideLoading()
                showConnectionError()
            }
        })
    }

    companion object {
        /**
         * This takes no arguments, since all state comes from injection and the presenter.
         */
        fun newInstance(): LoginFragment = LoginFragment()
    }
}
