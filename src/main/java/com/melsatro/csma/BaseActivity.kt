/*
 * Base activity that screens can extend to get shared setup: dependency injection, per-language
 * resources, edge-to-edge insets, toolbar helpers, renewal and network-error dialogs, and an
 * inactivity re-authentication check. Injection runs in attachBaseContext because the localized
 * base context is built from the injected language manager. onCreate and onResume compare the
 * locale captured by the activity with the manager's current one and recreate the activity on
 * mismatch. Renewal and network-error listeners are added in onStart and removed in onStop, so
 * their dialogs are tied to the started state. A main-looper handler runs the inactivity check on
 * each onResume and every minute after, until onPause cancels it.
 */
package com.melsatro.csma

import android.annotation.TargetApi
import android.app.ActivityManager
import android.content.Context
import android.content.Intent
import android.content.res.Configuration
import android.graphics.BitmapFactory
import android.os.Build
import android.os.Bundle
import android.os.Handler
import android.os.LocaleList
import android.os.Looper
import android.text.TextUtils
import android.view.View
import android.view.WindowInsets
import android.view.WindowInsetsController
import androidx.annotation.CallSuper
import androidx.annotation.CheckResult
import androidx.annotation.ColorRes
import androidx.appcompat.app.ActionBar
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.Toolbar
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import com.melsatro.csma.aaa_needs_organized.model.AppSession
import com.melsatro.csma.aaa_needs_organized.model.manager.AccountManager
import com.melsatro.csma.aaa_needs_organized.model.manager.NetworkErrorHandlerImpl
import com.melsatro.csma.aaa_needs_organized.utils.Notification
import com.melsatro.csma.aaa_needs_organized.utils.UserNotifications
import com.melsatro.csma.aaa_needs_organized.utils.isJailed
import com.melsatro.csma.analytics.EHAnalytics
import com.melsatro.csma.analytics.quantummetrics.LanvoTroWrapper
import com.melsatro.csma.login.biometric.BiometricHelper
import com.melsatro.csma.login.biometric.BiometricResponseEnum
import com.melsatro.csma.login.fingerprint.CsmaBiometricMonitor
import com.melsatro.csma.navigation.NavigationMediator
import com.melsatro.csma.profile.driverslicenserenewal.renewal.RenewalManager
import com.melsatro.csma.services.data.msi.models.DLRenewalResponse
import com.melsatro.csma.utils.DialogUtils
import com.melsatro.csma.utils.ImageUtils
import com.melsatro.csma.utils.LanguageManager
import com.melsatro.csma.utils.LanguageUtilForBaseActivity
import com.melsatro.csma.utils.countrystoreutil.CountryContentStoreUtil
import com.melsatro.csma.utils.countrystoreutil.CountryContentType
import java.util.Locale
import javax.inject.Inject
import unnamed.AppLogger
import androidx.activity.enableEdgeToEdge

@TargetApi(Build.VERSION_CODES.R)
open class BaseActivity : AppCompatActivity() {
    @Inject
    lateinit var ehAnalyticsForBaseActivity: EHAnalytics

    @Inject
    lateinit var renewalManagerForBaseActivity: RenewalManager

    @Inject
    lateinit var navigationMediatorForBaseActivity: NavigationMediator

    @Inject
    lateinit var appSessionForBaseActivity: AppSession

    @Inject
    lateinit var accountManagerForBaseActivity: AccountManager

    @Inject
    lateinit var networkErrorHandlerImplForBaseActivity: NetworkErrorHandlerImpl

    @Inject
    lateinit var csmaBiometricMonitor: CsmaBiometricMonitor

    @Inject
    lateinit var biometricHelperForBaseActivity: BiometricHelper

    @Inject
    lateinit var countryContentStoreUtil: CountryContentStoreUtil

    @Inject
    lateinit var languageManagerForBaseActivity: LanguageManager

    @CheckResult
    fun getLocale(): Locale {
        return localeLazy.value
    }

    /**
     * Resolved once per activity instance, so it keeps the locale the activity was created with.
     * checkLocale compares it with the manager's current locale to spot a language change.
     */
    private val localeLazy = lazy {
        languageManagerForBaseActivity.currentLocale()
    }

    @Inject
    lateinit var carShareApplicationForBaseActivity: CarShareApplication

    @Inject
    lateinit var lanvoTroWrapper: LanvoTroWrapper

    @Inject
    lateinit var appActivityData: AppActivityData

    /**
     * Created on first onResume on the main looper and kept afterwards; onPause uses it to cancel
     * the pending timer task.
     */
    var handler: Handler? = null
    /**
     * Built in onCreate; onStart returns early while it is null, so network-error dialogs depend
     * on onCreate having assigned it.
     */
    private var eventListener: NetworkErrorHandlerImpl.EventListener? = null
    /**
     * Holds the registered renewal listener so it can be removed from the manager later; it
     * becomes null only through unregisterRenewalNotificationListener.
     */
    private var renewalNotificationListener: RenewalManager.RenewalNotificationListener? = null

    /**
     * Colour painted behind the system bars by the insets listener in onCreate; it also decides
     * whether bar icons are drawn dark (light background) or light, so subclasses override it to
     * match their layout.
     */
    @get:ColorRes
    public open val backgroundColorRes = R.color.bg_grey

    /**
     * When a subclass returns false, the inactivity check resets the activity timer instead of
     * prompting, so time spent on that screen never builds up toward the threshold.
     */
    public open val isReAuthEnabled = true

    /**
     * Runs the inactivity check, then reposts itself 60000 ms later; posted from onResume, it
     * fires once right away and then once a minute until onPause removes it.
     */
    private val updateActivityTimerTask = object : Runnable {
        override fun run() {
            checkAppInactivityThresholdExceeded()
            // Reads the field into a local so the null-safe call works on one snapshot of the
            // handler.
            val handler = handler
            handler?.postDelayed(this, 60000)
        }
    }

    /**
     * Builds a listener that turns renewal events into dialogs on this activity, skipping them
     * when the jailed status helper reports jailed; the approved dialog is shown regardless. Each
     * call creates and adds a new listener and overwrites the stored reference, which is why
     * onStart pairs it with removal in onStop.
     */
    fun registerRenewalNotificationListener() {
        val listener = object : RenewalManager.RenewalNotificationListener {
            override fun onForcedInPerson(requestCode: Int, bundle: DLRenewalResponse?) {
                // The review dialog needs the response data, so a null bundle skips the prompt
                // without any message.
                if (!appSessionForBaseActivity.jailedStatusHelper.isJailed() && bundle != null) {
                    DialogUtils.showLicenseReviewDialog(
                        this@BaseActivity,
                        requestCode, bundle,
                        renewalManagerForBaseActivity,
                        ehAnalyticsForBaseActivity
                    )
                }
            }

            override fun onStatusChanged() {
                DialogUtils.showApprovedDialogWithAnalytics(this@BaseActivity, ehAnalyticsForBaseActivity)
            }

            override fun onPending(requestCode: Int, bundle: DLRenewalResponse?) {
                if (!appSessionForBaseActivity.jailedStatusHelper.isJailed()) {
                    if (bundle != null) {
                        DialogUtils.showLicenseReviewDueDialog(
                            this@BaseActivity,
                            requestCode,
                            ehAnalyticsForBaseActivity,
                            bundle,
                            renewalManagerForBaseActivity
                        )
                    }
                }
            }

            override fun onResubmit(requestCode: Int, reason: String?, bundle: DLRenewalResponse?) {
                if (!appSessionForBaseActivity.jailedStatusHelper.isJailed() && bundle != null) {
                    DialogUtils.showPhotoResubmitDialog(
                        this@BaseActivity,
                        requestCode,
                        reason,
                        ehAnalyticsForBaseActivity,
                        bundle,
                        renewalManagerForBaseActivity
                    )
                }
            }
        }
        renewalNotificationListener = listener
        renewalManagerForBaseActivity.addNotificationListener(listener)
    }

    /**
     * Removes and clears the stored listener; with none stored it does nothing. Clearing the field
     * lets ensureRenewalNotificationListener register again later.
     */
    fun unregisterRenewalNotificationListener() {
        renewalNotificationListener?.let {
            renewalManagerForBaseActivity.removeNotificationListener(it)
            renewalNotificationListener = null
        }
    }

    /**
     * Registers only when no listener reference is stored, so repeated calls do not add
     * duplicates.
     */
    fun ensureRenewalNotificationListener() {
        if (renewalNotificationListener == null) {
            registerRenewalNotificationListener()
        }
    }

    /**
     * Installs R.id.toolbar as the support action bar and throws RuntimeException if the layout
     * lacks it. The back arrow uses a white arrow icon; the title is shown only when title is
     * neither null nor zero-length, otherwise the title slot is hidden.
     */
    fun setupToolbarWithTitle(showBackArrow: Boolean, title: String?) {
        val toolbar = findViewById<View>(R.id.toolbar) as Toolbar?
            ?: throw RuntimeException("ActionBar cannot be setup if there is no Toolbar matching 'R.id.toolbar'.")
        setSupportActionBar(toolbar)
        val actionBar = supportActionBar
        if (actionBar != null) {
            actionBar.setDisplayHomeAsUpEnabled(showBackArrow)
        }
        if (showBackArrow && actionBar != null) {
            actionBar.setHomeAsUpIndicator(R.drawable.ic_arrow_back_white_24dp)
        }
        val titlePresent = !TextUtils.isEmpty(title)
        if (actionBar != null) {
            actionBar.setDisplayShowTitleEnabled(titlePresent)
        }
        if (titlePresent && actionBar != null) {
            actionBar.setTitle(title)
        }
    }

    /**
     * Same setup as setupToolbarWithTitle, but always keeps the title slot visible and does not
     * set its text.
     */
    fun setupToolbar(showBackArrow: Boolean){
        val toolbar = findViewById<View>(R.id.toolbar) as Toolbar?
                ?: throw RuntimeException("ActionBar cannot be setup if there is no Toolbar matching 'R.id.toolbar'.")
        setSupportActionBar(toolbar)
        val actionBar = supportActionBar
        if (actionBar != null) {
            actionBar.setDisplayHomeAsUpEnabled(showBackArrow)
        }
        if (showBackArrow && actionBar != null) {
            actionBar.setHomeAsUpIndicator(R.drawable.ic_arrow_back_white_24dp)
        }
        if (actionBar != null) {
            actionBar.setDisplayShowTitleEnabled(true)
        }
    }

    /**
     * Injection must come before super because the localized context is built from the injected
     * language manager; reading that lateinit field earlier would throw.
     */
    override fun attachBaseContext(newBase: Context) {
        CarShareApplication.carShareApplication.appComponent.inject(this)
        super.attachBaseContext(LanguageUtilForBaseActivity.createLocalizedContext(newBase, languageManagerForBaseActivity.currentLocale()))
    }

    /**
     * Decides whether inactivity requires re-login. Screens with re-auth off reset the timer,
     * logged-out users are skipped, and past the threshold the user is logged out when biometric
     * availability is anything but SUCCESS, otherwise asked to confirm through the biometric
     * monitor. Example: an elapsed 899999 ms does nothing, 900000 ms triggers.
     */
    fun checkAppInactivityThresholdExceeded() {
        if (!isReAuthEnabled) {
            appActivityData.reset()
            AppLogger.d("checkAppInactivityThresholdExceeded called but not ReAuth is currently disabled")
            return
        }
        if (!accountManagerForBaseActivity.isLoggedIn) {
            AppLogger.d("checkAppInactivityThresholdExceeded called but not logged into the app")
            return
        }
        // 15 minutes without activity
        if (appActivityData.getElapsedMillis() >= 900000L) {
            AppLogger.d("checkAppInactivityThresholdExceeded - validateUser called")
            if (biometricHelperForBaseActivity.checkBiometricAvailability() != BiometricResponseEnum.SUCCESS)
                accountManagerForBaseActivity.logout()
            else
                csmaBiometricMonitor.validateUser(this, true)
        }
    }

    /**
     * Makes two separate checks: the activity's captured locale against the manager's current one,
     * recreating on mismatch, and the application resources' locale, which is rewritten in place
     * together with the default LocaleList. recreate does not end this method, so the second check
     * still runs. Example: activity created in en, manager now es, so recreate plus application
     * config switched to es.
     */
    fun checkLocale(logText: String) {
        AppLogger.d("checkLocale($logText) @ " + javaClass.name + " - " + "current = " + getLocale() + ", desired = " + languageManagerForBaseActivity.currentLocale())
        if (getLocale() != languageManagerForBaseActivity.currentLocale()) {
            recreate()
        }
        if (carShareApplicationForBaseActivity.resources.configuration.locale != languageManagerForBaseActivity.currentLocale()) {
            val locale = languageManagerForBaseActivity.currentLocale()
            val configuration = resources.configuration
            val localeList = LocaleList(locale)
            LocaleList.setDefault(localeList)
            configuration.setLocales(localeList)
            carShareApplicationForBaseActivity.resources.updateConfiguration(configuration, resources.displayMetrics)
        }
    }

    /**
     * Unlike the setup methods, returns null instead of throwing when R.id.toolbar is missing or
     * is not a Toolbar.
     */
    fun findToolbar(): Toolbar? {
        val view = findViewById<View>(R.id.toolbar)
        return if (view is Toolbar) {
            view
        } else null
    }

    /**
     * Reads the Notification parcelable keyed by the class's simple name and removes it from the
     * intent, so a second call on the same intent returns null.
     */
    fun getNotificationExtra(): Notification? {
        val extras = intent.extras
        return if (extras != null) {
            val extraKey = Notification::class.java.simpleName
            val notification = extras.getParcelable<Notification>(extraKey)
            intent.removeExtra(extraKey)
            notification
        } else {
            null
        }
    }

    @CallSuper
    override fun onCreate(savedInstanceState: Bundle?) {

        // Edge-to-edge handling runs only on API 30 and up, where WindowInsets.Type and
        // WindowInsetsController are available.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            enableEdgeToEdge()
            // Pads the decor view by the combined status-bar, keyboard and system-bar insets so
            // content stays clear of them, then fills that padding with backgroundColorRes.
            window.decorView.setOnApplyWindowInsetsListener { view: View, windowInsets: WindowInsets ->
                val insets = windowInsets.getInsets(WindowInsets.Type.statusBars() or WindowInsets.Type.ime() or WindowInsets.Type.systemBars() )
                view.setPadding(
                    insets.left,
                    insets.top,
                    insets.right,
                    insets.bottom
                )
                AppLogger.d("statusBarInsets = (left=${insets.left}, top=${insets.top}, right=${insets.right}, bottom=${insets.bottom})")
                val color = resources.getColor(backgroundColorRes)
                view.setBackgroundColor(color)
                // A light background gets the light-bar flags, meaning dark icons; a dark one gets
                // 0, which clears them.
                val contrastColor = if (ImageUtils.isLightColor(color)) WindowInsetsController.APPEARANCE_LIGHT_STATUS_BARS else 0
                val navBarContrastColor = if (ImageUtils.isLightColor(color)) WindowInsetsController.APPEARANCE_LIGHT_NAVIGATION_BARS else 0
                // The light-bar flags chosen by the mask are set or cleared to match the background.
                // The flags outside the mask are left alone.
                view.windowInsetsController?.setSystemBarsAppearance(
                    contrastColor or navBarContrastColor,
                    WindowInsetsController.APPEARANCE_LIGHT_STATUS_BARS or WindowInsetsController.APPEARANCE_LIGHT_NAVIGATION_BARS
                )

                // The insets are returned as received rather than consumed.
                return@setOnApplyWindowInsetsListener windowInsets
            }
        }

        // Fields are injected again before anything below reads them; the locale refresh and
        // checkLocale run before super.onCreate.
        CarShareApplication.carShareApplication.appComponent.inject(this)
        LanguageUtilForBaseActivity.refreshActivityLocale(this, this.getLocale())
        checkLocale("$this->onCreate")
        super.onCreate(savedInstanceState)
        // The recents entry gets the country-specific app name, the launcher icon and the darkness
        // colour.
        val appName: String = countryContentStoreUtil.getContentText(CountryContentType.AppName)

        val icon = BitmapFactory.decodeResource(
            resources,
            R.drawable.ic_launcher
        )

        val colorPrimary = resources.getColor(R.color.darkness)

        val taskDescription =
            ActivityManager.TaskDescription(appName, icon, colorPrimary)
        setTaskDescription(taskDescription)

        // A login-refresh error shows the password dialog and a maintenance error shows the
        // maintenance dialog; this listener is attached to the handler in onStart.
        eventListener = object : NetworkErrorHandlerImpl.SimpleEventListener() {
            override fun onLoginRefreshRequired() {
                DialogUtils.showPasswordDialog(
                    this@BaseActivity, accountManagerForBaseActivity, navigationMediatorForBaseActivity,
                    ehAnalyticsForBaseActivity, countryContentStoreUtil
                )
            }

            override fun onRemoteServiceMaintenance(message: String?) {
                DialogUtils.showMaintenanceDialog(supportFragmentManager, message)
            }
        }

        // A notification carried by the launching intent is shown once, since reading it removes
        // it from the intent.
        val notification = getNotificationExtra()
        if (notification != null) {
            UserNotifications.showNotification(this, notification)
        }
        // adding this listener for *every* activity
        supportFragmentManager.registerFragmentLifecycleCallbacks(
            object : FragmentManager.FragmentLifecycleCallbacks() {
                // Each resumed fragment, nested ones included because the callbacks are registered
                // with recursive true, replaces the monitor's confirmation listener with one that
                // checks re-auth on this activity.
                override fun onFragmentResumed(fm: FragmentManager, f: Fragment) {
                    super.onFragmentResumed(fm, f)

                    AppLogger.d("onFragmentResumed: " + f.javaClass.canonicalName)
                    csmaBiometricMonitor.setConfirmationListener(
                        object: CsmaBiometricMonitor.ConfirmationListener {
                            override fun onConfirmed() {
                                AppLogger.d("BaseActivity onFragmentResumed - calling checkReAuthNeeded")
                                csmaBiometricMonitor.checkReAuthNeeded(this@BaseActivity)
                            }
                        }
                    )
                }

            }, true
        )
    }


    /* **************************************************************************************
     * ... App Lifecycle methods ... *
     * ************************************************************************************** */
    @CallSuper
    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        // Injects again so the analytics field is set before the new intent is logged.
        CarShareApplication.carShareApplication.appComponent.inject(this)
        ehAnalyticsForBaseActivity.logActivityIntent(this, intent)
    }

    override fun onPause() {
        super.onPause()
        // Stops the inactivity timer when the activity pauses; the handler itself is kept for the
        // next onResume.
        handler?.removeCallbacks(updateActivityTimerTask)
    }

    override fun onResume() {
        // The locale is re-applied before super.onResume, then checkLocale catches a language
        // change made while the activity was in the background.
        LanguageUtilForBaseActivity.refreshActivityLocale(this, this.getLocale())
        super.onResume()
        checkLocale("$this->onResume")
        if (handler == null) {
            handler = Handler(Looper.getMainLooper())
        }
        handler?.post(updateActivityTimerTask)
        AppLogger.d("LanvoTroWrapper: replay - ${lanvoTroWrapper.replayUrl}")
    }

    override fun onStart() {
        super.onStart()
        // A fresh renewal listener is added on every start and removed in onStop.
        registerRenewalNotificationListener()
        eventListener ?: return
        networkErrorHandlerImplForBaseActivity.addListener(eventListener!!)
    }

    override fun onStop() {
        super.onStop()
        AppLogger.d("BaseActivity onStop")
        // Removes the renewal listener but keeps the reference; the next onStart registers a new
        // one anyway.
        renewalNotificationListener?.also {
            renewalManagerForBaseActivity.removeNotificationListener(it)
        }

        networkErrorHandlerImplForBaseActivity.removeListener(eventListener)
    }

    companion object
}
