package com.melsatro.csma.settings

/**
 * Contract between the settings screen and its presenter. The presenter only updates a view passed
 * to attachView.
 */
interface PreferenceContract {
    interface PreferencePresenter {
        // Preference Operations

        /** Start the presenter to look at saved preferences.  */
        fun start()

        /** Dispose the presenter of managed objects.  */
        fun dispose()

        /** The view has attached, hold for updates to provide a reference. */
        fun attachView(view: PreferenceContract.PreferenceView?)

        /** Indicating that the notifications preference is to be disabled. */
        fun disableNotifications()

        // Notifications Processes

        /**
         * Enable notifications when the system allows them. Otherwise, present the failure to
         * the view and ask it for permission.
         */
        fun enableNotifications()

        // Analytics

        /** Opt-out of Analytics.  */
        fun optOutAnalytics()

        /** Opt-in to Analytics.  */
        fun optInAnalytics()

        /** Force clear and disable analytics.  */
        fun confirmForgetMe()

        /** Keep the stored analytics after the user cancelled clearing them.  */
        fun cancelForgetMe()

        /** Confirm that the user wants to clear analytics and history.  */
        fun showForgetMeConfirmation()
    }

    /** What the presenter shows on the settings screen. */
    interface PreferenceView {
        fun requestNotificationPermission()
        fun showNotificationsEnabled()
        fun showNotificationsDisabled()
        fun showAnalyticsEnabled()
        fun showAnalyticsEnabledDescription()
        fun showAnalyticsDisabledDescription()
        fun showAnalyticsDisabled()
        fun showHistoryKept()
        fun showHistoryCleared()
        fun showClearHistoryConfirmation()
        fun showProgress()
        fun hideProgressOnError()
        fun hideProgressOnSuccess()
    }
}
