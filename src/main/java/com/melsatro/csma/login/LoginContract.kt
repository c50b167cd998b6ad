/*
 * Defines the login screen contract. LoginPresenter receives the user's input and lifecycle
 * events. LoginView carries the display changes that follow, from the loading state and prompts to
 * jail screens and errors. Both sides are plain interfaces, so any class may implement either one.
 */
package com.melsatro.csma.login

import com.melsatro.csma.aaa_needs_organized.model.ErrorModel
import com.melsatro.csma.login.biometric.BiometricResponseEnum
import java.util.Locale

/**
 * The login screen and its presenter.
 */
interface LoginContract {
    interface LoginView {
        fun showLoading()
        fun hideLoading()
        fun hideKeyboard()
        fun refresh()
        fun onLoginStarted()
        fun onLoginChecksStarted()
        fun onBiometricsHandled()
        /**
         * The view shows the prompt and reports its outcome through onResult as a
         * BiometricResponseEnum value.
         */
        fun showBiometricPrompt(onResult: (BiometricResponseEnum) -> Unit)
        fun showBiometricEnrollmentPrompt()
        /**
         * One prompt offers a single locale for the country; showMultiLocalePrompt offers a list
         * to choose from.
         */
        fun showSingleLocalePrompt(countryName: String, locale: Locale)
        fun showMultiLocalePrompt(countryName: String, locales: List<Locale>)
        fun showPasswordJail()
        fun showRenewalJail()
        fun showDriversLicenseJail()
        fun showAccountJail(title: String, message: String?)
        fun showPaymentJail(title: String, message: String?)
        fun showInvalidCredentialsError()
        fun showBadRequestErrors(errors: List<ErrorModel>)
        fun showLoginErrors(errors: List<ErrorModel>)
        fun showConnectionError()
        fun showForgotMemberId()
        fun showForgotPassword()
    }

    interface LoginPresenter {
        fun setUsername(username: String)
        fun setPassword(password: String)
        /**
         * Takes the member ID, password and an optional state, and returns a Boolean result.
         */
        fun updateUserCredentials(memberId: String, memberPassword: String, state: String?): Boolean
        fun login()
        /**
         * localeToUse is nullable, so implementations must accept a call with no locale chosen.
         */
        fun onLocaleSelected(localeToUse: Locale?)
        fun retrieveClientConfiguration()
        fun resetProgram()
        fun onMemberIdEntered()
        fun onPasswordEntered()
        fun onForgotMemberIdClicked()
        fun onForgotPasswordClicked()
        fun checkRenewalJail()
        fun skipBiometrics()
        fun recheckBiometrics()
        fun onResume()
        fun onLoginFormExit()
    }
}
