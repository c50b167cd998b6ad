/*
 * Declares the loading, message, error and success callbacks that a settings view implements.
 */
package com.melsatro.csma.settings

interface SettingsContract {
    interface SettingsView {
        fun showLoading()

        fun hideLoading()

        fun showErrorMessage(message: String)

        fun showMessage(message: String)

        fun showSuccess()
    }
}
