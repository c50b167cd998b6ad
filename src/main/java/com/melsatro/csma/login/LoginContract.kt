package com.melsatro.csma.login

import java.util.Locale

/**
 * Calls the login screen must support; the presenter side is not part of this contract.
 */
interface LoginContract {
    interface LoginView {
        fun showLoading()
        fun hideLoading()
        fun showErrorDialog(title: String, message: String)
        fun dismissDialog()
        fun clearPassword()
        fun clearFields()
        fun resetForm()
        /**
         * The location is passed as a string and may be null when none is known.
         */
        fun withLocation(onLocation: (location: String?) -> Unit)
        fun showWelcome()
        fun showOptions(title: String, options: List<*>?)
        fun showPrograms(programs: List<*>?)
        fun showCountries(countries: List<*>?)
        fun navigateToHome()
        fun showForgotPassword()
        fun showSignUp()
        fun showMessage(title: String, message: String?)
        fun showMaintenanceMessage()

        fun showNetworkError()
        fun setLocale(countryCode: String?, newLocale: Locale)
        fun showRegistrationRequired()
        fun onLoginSuccess()
        /**
         * Nullable, so callers must handle a missing answer as well as true or false.
         */
        fun isLoginEnabled(): Boolean?
    }
}
