/*
 * Feeds the settings screen its account details and passes on info taps and screen tracking. It
 * holds the view only between attachView and detachView, so any callback after detaching is
 * dropped.
 */
package com.melsatro.csma.settings

import com.melsatro.csma.aaa_needs_organized.model.manager.AccountManager
import com.melsatro.csma.analytics.EHAnalytics
import com.melsatro.csma.analytics.Taggable

class SettingsPresenterImpl(private val accountManager: AccountManager,
                            private val analytics: EHAnalytics) {

    private var view: SettingsContract.SettingsView? = null

    fun attachView(view : SettingsContract.SettingsView) {
        this.view = view
        // When logged in, the name and member id are shown; when not, the whole member block is
        // hidden.
        if(accountManager.isLoggedIn) {
           updateDriverInfo()
        }
        else {
            view.showLoading()
        }
    }

    fun detachView() {
        view = null
    }

    fun onInfoClicked() {
        view?.hideLoading()
    }

    fun trackScreen(tag : Taggable) {
        analytics.logTagClick(tag)
    }


    private fun updateDriverInfo() {
        val driverName = accountManager.getDriverName()
        // An empty name is handled like null: both cases go to showSuccess, which hides the name
        // row.
        if(driverName != null && driverName.length > 0) {
            view?.showMessage(driverName)
        }
        else {
            view?.showSuccess()
        }
        // The member id is shown whenever it is non-null, no matter which branch the name took
        // above.
        accountManager.activeMemberId?.let { view?.showErrorMessage(it) }
    }
}
