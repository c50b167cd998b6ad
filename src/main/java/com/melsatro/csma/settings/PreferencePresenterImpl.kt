/*
 * Keeps the notification, analytics and history-clearing preferences in PreferenceManager and
 * mirrors them onto an attached PreferenceView. attachView must come before start, since every
 * view call is null-safe and is skipped when no view is attached. User actions write the
 * preference first and then update the view. confirmForgetMe also marks a clear as pending in
 * ApplicationDataStore, runs ForgetMeInteractor's clear on the io scheduler and reports back on
 * mainThreadScheduler. Subscriptions are collected in one CompositeDisposable, which dispose
 * cancels.
 */
package com.melsatro.csma.settings

import com.melsatro.csma.CarShareApplication
import com.melsatro.csma.aaa_needs_organized.model.manager.AccountManager
import com.melsatro.csma.aaa_needs_organized.model.manager.NotificationManager
import com.melsatro.csma.aaa_needs_organized.model.manager.PreferenceManager
import com.melsatro.csma.aaa_needs_organized.persistence.ApplicationDataStore
import com.melsatro.csma.analytics.EHAnalytics
import com.melsatro.csma.analytics.ForgetMeInteractor
import com.melsatro.csma.analytics.quantummetrics.LanvoTroWrapper
import com.melsatro.csma.login.biometric.BiometricHelper
import com.melsatro.csma.utils.WeakDelegate
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.SingleObserver
import io.reactivex.Scheduler
import io.reactivex.schedulers.Schedulers
import io.reactivex.disposables.Disposable

class PreferencePresenterImpl(
    /** Application preference operations instance. */
    private val preferenceManager: PreferenceManager,
    private val accountManager: AccountManager,
    private val notificationManager: NotificationManager,
    private val analytics: EHAnalytics,
    private val forgetMeInteractor: ForgetMeInteractor,
    private val applicationDataStore: ApplicationDataStore,
    private val mainThreadScheduler: Scheduler,
    private val lanvoTroWrapper: LanvoTroWrapper,
    private val carShareApplication: CarShareApplication,
    private val biometricHelper: BiometricHelper,
) : PreferenceContract.PreferencePresenter {

    /** Disposable operations collection processed at dispose of presenter. */
    private val disposables = CompositeDisposable()

    /** View control. */
    var preferenceView: PreferenceContract.PreferenceView? by WeakDelegate(null)
        private set


    override fun dispose() {
        disposables.dispose()
    }

    override fun attachView(view: PreferenceContract.PreferenceView?) {
        this.preferenceView = view
    }

    override fun start() {

        // Example: a stored notification preference of false calls showNotificationsDisabled,
        // which unchecks the switch without it echoing back here.
        if (preferenceManager.notificationPreference) {
            preferenceView?.showNotificationsEnabled()
        } else {
            preferenceView?.showNotificationsDisabled()
        }

        // The opt-out flag is the inverse of the switch: true means analytics is off, so the
        // switch shows unchecked.
        if (preferenceManager.analyticsOptOutPreference) {
            preferenceView?.showAnalyticsDisabled()
            preferenceView?.showAnalyticsDisabledDescription()
        } else {
            preferenceView?.showAnalyticsEnabled()
            preferenceView?.showAnalyticsEnabledDescription()
        }

        // forgetMePreference true means history was cleared, which leaves the history switch
        // disabled.
        if (preferenceManager.forgetMePreference) {
            preferenceView?.showHistoryCleared()
        } else {
            preferenceView?.showHistoryKept()
        }
    }

    /**
     * No view update is made here. On the paths that reach this method, the switch already shows
     * as off.
     */
    override fun disableNotifications() {
        // user wants to disable
        preferenceManager.notificationPreference = false
    }

    override fun enableNotifications() {
        // If the system blocks notifications, the preference is left unchanged, the switch is
        // turned back off and the view asks for permission. A later grant re-enters this method.
        if (notificationManager.areNotificationsAllowedBySystem()) {
            // notifications are enabled
            preferenceManager.notificationPreference = true
            preferenceView?.showNotificationsEnabled()
        } else {
            // notifications are off, ask for permission
            preferenceView?.showNotificationsDisabled()
            preferenceView?.requestNotificationPermission()
        }
    }

    override fun optOutAnalytics() {
        // disable analytics
        preferenceManager.analyticsOptOutPreference = true
        analytics.logEnabled(true)
        lanvoTroWrapper.setEnabled(false)
        preferenceView?.showAnalyticsDisabledDescription()
    }

    override fun optInAnalytics() {
        // enable analytics
        preferenceManager.analyticsOptOutPreference = false
        analytics.logEnabled(false)
        // Opting back in also resets the history-cleared state and re-enables the history switch
        // through showHistoryKept.
        preferenceManager.forgetMePreference = false
        lanvoTroWrapper.setEnabled(true)
        preferenceView?.showHistoryKept()
        preferenceView?.showAnalyticsEnabledDescription()
    }

    override fun showForgetMeConfirmation() {
        preferenceView?.showClearHistoryConfirmation()
    }

    override fun confirmForgetMe() {
        // Preferences are written before the clear starts, so they already read as opted out and
        // cleared even if the operation fails.
        preferenceManager.analyticsOptOutPreference = true
        preferenceManager.forgetMePreference = true
        analytics.logEnabled(true)
        // show progress
        preferenceView?.showProgress()
        // update preferences
        applicationDataStore.setClearHistoryPending()
        // issue forget me and history clear operation
        forgetMeInteractor.clearHistory()
            .subscribeOn(Schedulers.io())
            .observeOn(mainThreadScheduler)
            .subscribe(object : SingleObserver<Unit> {
                var subscription: Disposable? = null
                override fun onSubscribe(disposable: Disposable) {
                    subscription = disposable
                    // Adding the subscription to disposables lets dispose cancel the clear while
                    // it is still running.
                    disposables.add(subscription!!)
                }

                override fun onSuccess(t: Unit) {
                    // The pending flag is reset only here. On error it stays set.
                    applicationDataStore.resetClearHistoryPending()
                    preferenceView?.hideProgressOnSuccess()
                    preferenceView?.showAnalyticsDisabled()
                    preferenceView?.showAnalyticsDisabledDescription()
                    preferenceView?.showHistoryCleared()
                }

                // The error path leaves the same switch state as success, matching the preferences
                // already written at the start.
                override fun onError(e: Throwable) {
                    preferenceView?.hideProgressOnError()
                    preferenceView?.showAnalyticsDisabled()
                    preferenceView?.showAnalyticsDisabledDescription()
                    preferenceView?.showHistoryCleared()
                }

            })
    }

    /**
     * The user unchecked the history switch before the dialog appeared. showHistoryKept checks and
     * enables it again without reaching the presenter.
     */
    override fun cancelForgetMe() {
        // still check forget me preference
        preferenceView?.showHistoryKept()
    }
}
