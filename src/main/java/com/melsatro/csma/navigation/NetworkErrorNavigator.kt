/*
 * Turns network error callbacks from NetworkErrorHandlerImpl into navigation, mostly through
 * NavigationMediator.launchMain with a bundle that carries a Notification keyed by the
 * Notification class's simple name. Jailed and migrated errors build that notification from the
 * jailed status JailedStatusHelper derives from the error. Failed credentials build an alert from
 * string resources instead. Several callbacks post their launch to the main looper, and the login
 * refresh and remote maintenance callbacks do nothing.
 */
package com.melsatro.csma.navigation

import android.os.Bundle
import android.os.Handler
import android.os.Looper
import com.melsatro.csma.CarShareApplication
import com.melsatro.csma.ForceUpgradeActivity
import com.melsatro.csma.R
import com.melsatro.csma.aaa_needs_organized.model.manager.NetworkErrorHandlerImpl
import com.melsatro.csma.aaa_needs_organized.model.manager.ProgramManager
import com.melsatro.csma.aaa_needs_organized.utils.JailedStatusHelper
import com.melsatro.csma.aaa_needs_organized.utils.Notification
import com.melsatro.csma.aaa_needs_organized.network.dtos.ecs.EcsNetworkError
import com.melsatro.csma.aaa_needs_organized.network.dtos.ecs.EcsNetworkErrorType
import com.melsatro.csma.utils.countrystoreutil.CountryContentStoreUtil

/**
 * Reacts to network error events by navigating to the matching screen.
 */
class NetworkErrorNavigator(
    private val context: CarShareApplication,
    private val programManager: ProgramManager,
    private val navigationMediator: NavigationMediator,
    private val countryContentStoreUtil: CountryContentStoreUtil
) : NetworkErrorHandlerImpl.EventListener {

    override fun onUserJailed(error: EcsNetworkError) {
        // Posts the launch to the main thread, while onUserMigrated calls launchMain directly on
        // the calling thread.
        val bundle = buildJailedBundle(error)
        if (bundle != null) launchWithBundle(bundle)
    }

    override fun onUserMigrated(error: EcsNetworkError) {
        val bundle = buildJailedBundle(error)
        if (bundle != null) navigationMediator.launchMain(bundle, false)
    }

    /**
     * Password and renewal jails use NavigationMediator's guarded open methods, so repeated errors
     * do not stack screens.
     */
    override fun onUserPasswordJailed() = navigationMediator.openChangePassword()

    override fun onUserJailedInRenewal() = navigationMediator.openJailedUser()

    override fun onUnrecoverableAuthenticationFailure() {
        launchMainScreen()
    }

    override fun onCredentialsChanged() {
        showLoginFailedAlert()
    }

    override fun onLoginRefreshRequired() = Unit

    override fun onApplicationUpgradeRequired(downloadUrl: String?) {
        val intent = ForceUpgradeActivity.createIntent(context, downloadUrl)
        context.startActivity(intent)
    }

    override fun onRemoteServiceMaintenance(errorBody: String?) = Unit

    private fun buildJailedBundle(error: EcsNetworkError): Bundle? {
        // Only errors of type Network produce a bundle, so the jailed and migrated callbacks
        // ignore every other type.
        if (error.type != EcsNetworkErrorType.Network) return null

        programManager.brandDetails
        val jailedInfo = JailedStatusHelper.fromNetworkError(error, context, countryContentStoreUtil)
        // A missing jailed status leaves the title, message and code null in the notification.
        val message = jailedInfo.jailedStatus?.errorMessage
        val title = jailedInfo.jailedStatus?.errorTitle
        val code = jailedInfo.jailedStatus?.errorCode

        val notification = Notification(
            title,
            message,
            Notification.Type.JAILED,
            code
        )
        return Bundle().apply {
            putParcelable(Notification::class.java.simpleName, notification)
        }
    }

    private fun launchWithBundle(bundle: Bundle?) {
        // The launch runs later on the main thread, whichever thread reported the error.
        val h = Handler(Looper.getMainLooper())
        h.post { navigationMediator.launchMain(bundle, false) }
    }

    private fun showLoginFailedAlert() {
        val h = Handler(Looper.getMainLooper())
        h.post {
            // Unlike the jailed alerts, this notification takes fixed text from string resources
            // and has no error code.
            val notification = Notification(
                context.getString(R.string.t_plain_log_in_failed),
                context.getString(R.string.t_plain_invalid_member_id_or_password),
                Notification.Type.ALERT
            )
            val bundle = Bundle().apply {
                putParcelable(Notification::class.java.simpleName, notification)
            }
            navigationMediator.launchMain(bundle, false)
        }
    }

    private fun launchMainScreen() {
        val h = Handler(Looper.getMainLooper())
        h.post { navigationMediator.launchMain(null, false) }
    }
}
