/*
 * Runs the launch screen. It injects its dependencies, checks connectivity and Play services, and
 * starts several startup steps. Once all steps have reported back, it either shows a
 * data-collection prompt or routes onward and finishes. Everything hinges on the pendingTasks
 * counter: each step that completes later increments it when it starts and calls onStartupStepDone
 * when it ends. The decision runs when the count reaches zero. Every change to the counter happens
 * on the main thread, with timer and Rx results posted back there. Companion factories build
 * launch intents that carry a navigation index and a widget flag.
 */
package com.melsatro.csma

import android.content.Context
import android.content.DialogInterface
import android.content.Intent
import android.graphics.drawable.Animatable
import android.net.Uri
import android.os.Bundle
import android.widget.ImageView
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.app.AppCompatActivity
import com.melsatro.csma.aaa_needs_organized.model.manager.AccountManager
import com.melsatro.csma.aaa_needs_organized.model.manager.DeepLinkData
import com.melsatro.csma.aaa_needs_organized.model.manager.PreferenceManager
import com.melsatro.csma.aaa_needs_organized.model.manager.ProgramManager
import com.melsatro.csma.aaa_needs_organized.persistence.AccountDataStore
import com.melsatro.csma.aaa_needs_organized.persistence.ApplicationDataStore
import com.melsatro.csma.aaa_needs_organized.utils.UserNotifications
import com.melsatro.csma.analytics.CarShareApm
import com.melsatro.csma.analytics.EHAnalytics
import com.melsatro.csma.analytics.ForgetMeInteractor
import com.melsatro.csma.legal.onetimenotifications.DataCollectionActivity
import com.melsatro.csma.navigation.NavigationMediator
import com.melsatro.csma.aaa_needs_organized.network.EcsNetworkCallback
import com.melsatro.csma.aaa_needs_organized.network.NetworkMonitor
import com.melsatro.csma.services.survey.QualtricsManager
import com.melsatro.csma.utils.PermissionUtils
import com.melsatro.csma.utils.urlstoreutil.UrlStoreUtil
import com.google.android.gms.common.ConnectionResult
import com.google.android.gms.common.GoogleApiAvailability
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.SupportMapFragment
import java.util.Timer
import java.util.TimerTask
import javax.inject.Inject
import unnamed.AppLogger
import androidx.activity.result.ActivityResultLauncher
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.SingleObserver
import io.reactivex.schedulers.Schedulers
import io.reactivex.disposables.Disposable

class SplashActivity : AppCompatActivity() {

    @Inject lateinit var analytics: EHAnalytics
    @Inject lateinit var navigationMediator: NavigationMediator
    @Inject lateinit var forgetMeInteractor: ForgetMeInteractor
    @Inject lateinit var applicationDataStore: ApplicationDataStore
    @Inject lateinit var programManager: ProgramManager
    @Inject lateinit var accountManager: AccountManager
    @Inject lateinit var accountDataStore: AccountDataStore
    @Inject lateinit var preferenceManager: PreferenceManager
    @Inject lateinit var carShareApm: CarShareApm
    @Inject lateinit var urlStoreUtil: UrlStoreUtil
    @Inject lateinit var carShareApplication: CarShareApplication
    @Inject lateinit var ehAnalytics: EHAnalytics
    @Inject lateinit var deepLinkData: DeepLinkData
    @Inject lateinit var qualtricsManager: QualtricsManager

    /**
     * Number of startup steps still outstanding. It can drop below zero, and onStartupStepDone
     * acts whenever it is at or below zero.
     */
    private var pendingTasks: Int = 0
    private var connectionErrorDialog: AlertDialog? = null
    /**
     * Set when the data-collection prompt is launched. Together with dataCollectionAccepted, it
     * decides in routeToDestination whether to open settings instead of the main screen.
     */
    private var awaitingDataCollection: Boolean = false
    private var dataCollectionAccepted: Boolean = false
    /**
     * Assigned in onCreate. launch() must not be called before that.
     */
    private lateinit var dataCollectionActivity: ActivityResultLauncher<Unit>
    private val disposables: CompositeDisposable = CompositeDisposable()
    /**
     * Each callback is cancelled, and the list cleared, in onDestroy while holding the activity's
     * lock.
     */
    private val networkCallbacks: MutableList<EcsNetworkCallback<*>> = mutableListOf()

    private val hasProgram: Boolean
        get() = programManager.program != null

    private val hasNavigationExtra: Boolean
        get() = intent?.getIntExtra("EXTRA_NAVIGATION", -1)?.let { it > -1 } == true

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Injection has to come first, because the lateinit fields below are read later in this
        // method.
        CarShareApplication.carShareApplication.appComponent.inject(this)

        // Registered here because the Activity Result API requires launchers to be registered
        // before the activity reaches the started state.
        dataCollectionActivity = registerForActivityResult(
            DataCollectionActivity.Companion.ResultContract()
        ) { result -> onDataCollectionResult(result) }

        setContentView(R.layout.activity_splash)
        navigationMediator.clearRequest()
        qualtricsManager.initialize(this)

        // Manually check network before completing the splash.
        if (!NetworkMonitor.instance.isNetworkAvailable(this) && !accountManager.isLoggedIn) {
            showConnectionError()
        } else {
            startInitialization()
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // Disposing cancels a clear-history request still in flight, so its observer does not call
        // back into a destroyed activity.
        disposables.dispose()
        synchronized(this) {
            for (callback in networkCallbacks) {
                callback.cancel()
            }
            networkCallbacks.clear()
        }
    }

    private fun startInitialization() {
        // This increment is balanced by the onStartupStepDone at the end of initNavigationData.
        // Trace without clear-history: the count goes 1, 2 (timer), 3 (map), then back to 2. The
        // timer and the map callback bring it to 0.
        incrementPending()
        scheduleDelayedContinue()
        // Clearing runs only while the stored flag is set. clearHistory resets the flag only on
        // success.
        if (applicationDataStore.isClearHistoryPending()) {
            clearHistory()
        }
        addMapFragment()
        applyAnalyticsPreference()
        carShareApplication.appComponent.migrationManager().migrate()
        initNavigationData()
    }

    private fun applyAnalyticsPreference() {
        // The same stored value drives both APM collection and analytics logging.
        val enabled = preferenceManager.analyticsOptOutPreference
        carShareApm.setCollectionEnabled(enabled)
        analytics.logEnabled(enabled)
    }

    override fun onResume() {
        super.onResume()
        // Runs on every resume, not just the first. The Play services check repeats each time as
        // well.
        ehAnalytics.initialize(this)
        checkPlayServices()
    }

    override fun onWindowFocusChanged(hasFocus: Boolean) {
        super.onWindowFocusChanged(hasFocus)
        if (hasFocus) {
            // The spinner starts once the window has focus, when the animated background is
            // attached and can run.
            startLoadingAnimation()
        }
    }

    private fun incrementPending() {
        pendingTasks++
    }

    /**
     * Called once per finished step. The last one either launches the data-collection prompt or
     * routes away, never both.
     */
    private fun onStartupStepDone() {
        pendingTasks--
        if (pendingTasks <= 0) {
            if (PermissionUtils.shouldShowAnalyticsPrompt(this)) {
                awaitingDataCollection = true
                // The prompt's result comes back through onDataCollectionResult, which counts as
                // one more finished step.
                dataCollectionActivity.launch(Unit)
            } else {
                routeToDestination()
            }
        }
    }

    private fun onDataCollectionResult(result: DataCollectionActivity.Companion.Result) {
        // The count is already at or below zero here. The extra onStartupStepDone takes it to -1,
        // and the prompt check runs again; it routes only if the prompt is no longer due.
        dataCollectionAccepted = result.userConsentsToAnalytics
        onStartupStepDone()
    }

    private fun showConnectionError() {
        // A finishing activity shows no dialog and adds nothing to the count.
        if (!isFinishing) {
            // An existing dialog is reused. The count only rises when the dialog is not already
            // showing, so one visible dialog is counted once.
            connectionErrorDialog?.let {
                if (!it.isShowing) {
                    incrementPending()
                    it.show()
                }
            } ?: run {
                incrementPending()
                // One listener serves both buttons, and onConnectionErrorClick branches on the
                // button id.
                val clickListener = { d: DialogInterface, i: Int ->
                    onConnectionErrorClick(this, d, i)
                }
                connectionErrorDialog = AlertDialog.Builder(this)
                    .setTitle(getString(R.string.t_plain_cant_connect))
                    .setMessage(getString(R.string.s_plain_servers_down_try_again))
                    .setPositiveButton(getString(R.string.t_plain_retry), clickListener)
                    .setNeutralButton(getString(R.string.t_plain_support), clickListener)
                    .setCancelable(false)
                    .show()
            }
        }
    }

    /**
     * Support opens the resolved support URL and closes the splash without routing. Retry restarts
     * startup.
     */
    private fun onConnectionErrorClick(activity: SplashActivity, d: DialogInterface, i: Int) {
        when (i) {
            DialogInterface.BUTTON_NEUTRAL -> {
                val url = activity.urlStoreUtil.resolveUrl("supportUrl", emptyMap())
                activity.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(url)))
                activity.finish()
            }
            DialogInterface.BUTTON_POSITIVE -> {
                // Retry runs every step again, then the extra onStartupStepDone releases the count
                // the dialog added. Trace: 1 (dialog), 3 after startInitialization, 2 here, then 0
                // once the timer and the map report in.
                activity.startInitialization()
                activity.onStartupStepDone()
            }
        }
    }

    private fun startLoadingAnimation() {
        val imageView = findViewById<ImageView>(R.id.imgLoading)
        imageView.setBackgroundResource(R.drawable.animation_car_spinner_white_150dp)
        val animation = imageView.background
        // Only an Animatable background is started. Any other drawable is left static.
        if (animation is Animatable) {
            animation.start()
        }
    }

    private fun scheduleDelayedContinue() {
        incrementPending()
        // Keeps the splash up at least 100 ms. TimerTask runs on a timer thread, so this decrement
        // is posted back to the main thread.
        Timer().schedule(object: TimerTask() {
            override fun run() {
                runOnUiThread { continueStartup(this@SplashActivity) }
            }
        }, 100)
    }

    /**
     * Shared by the timer and clear-history paths to report one finished step.
     */
    private fun continueStartup(activity: SplashActivity) {
        activity.onStartupStepDone()
    }

    /**
     * Checks run in priority order: a jailed account, then a deep-link URI, then a navigation
     * extra, then a declined data-collection prompt. Otherwise the main screen opens.
     */
    private fun routeToDestination() {
        val intentData = intent?.data
        // A jailed account wins even over a deep link or a navigation extra, but only when a
        // program is loaded.
        if (hasProgram && accountDataStore.jailedStatus){
            navigationMediator.openJailedUser()
        } else if (intentData != null) {
            if (intent != null) {
                navigationMediator.handleDeepLink(intent)
            }
        } else if (hasNavigationExtra) {
            navigationMediator.launchMain()
        } else if (awaitingDataCollection && !dataCollectionAccepted) {
            navigationMediator.openSettingsActivity()
        } else {
            navigationMediator.launchMain()
        }
        // Every branch ends by finishing the splash, so back navigation never returns to it.
        finish()
    }

    /**
     * With a URI, the event depends on deepLinkData.lastLaunchedViaDeepLink as it stands after
     * initNavigationData parsed the link. Without a URI, the widget flag chooses between the two
     * other events.
     */
    private fun trackLaunch(intentData: Uri?) {
        if (intentData != null) {
            if (deepLinkData.lastLaunchedViaDeepLink) {
                analytics.logAppBackground()
            } else {
                analytics.logAppClose()
            }
        } else {
            if (intent.getBooleanExtra(EXTRA_DID_OPEN_FROM_WIDGET, false))
                analytics.logBack()
            else
                analytics.logStart()
        }
    }

    /**
     * Success leaves the count untouched. Any other result holds startup until the user resolves
     * the problem or the activity finishes.
     */
    private fun checkPlayServices() {
        val availability = GoogleApiAvailability.getInstance()
        val resultCode = availability.isGooglePlayServicesAvailable(this)
        if (resultCode != ConnectionResult.SUCCESS) {
            // This increment is released only in onActivityResult when the result is not a cancel.
            incrementPending()
            if (availability.isUserResolvableError(resultCode)) {
                // getErrorDialog can return null, in which case nothing is shown and startup stays
                // blocked by the increment above.
                availability.getErrorDialog(this, resultCode, REQUEST_RESOLVE_PLAY_SERVICES,
                    DialogInterface.OnCancelListener {
                        UserNotifications.showToast(
                            this,
                            getString(R.string.t_plain_sorry_google_play_services_are_required)
                        )
                        finish()
                    })?.show()
            } else {
                // A problem the user cannot resolve ends the launch with a toast.
                UserNotifications.showToast(this, getString(R.string.t_plain_this_device_is_not_supported))
                finish()
            }
        }
    }

    private fun clearHistory() {
        incrementPending()
        // The clear runs on the IO scheduler. Its result is delivered on the main thread, where
        // the counter is changed.
        forgetMeInteractor.clearHistory()
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(object : SingleObserver<Unit> {
                override fun onSubscribe(d: Disposable) {
                    disposables.add(d)
                }

                override fun onSuccess(unit: Unit) {
                    applicationDataStore.resetClearHistoryPending()
                    // The pending flag is reset only here, so a failed clear is attempted again on
                    // the next launch.
                    continueStartup(this@SplashActivity)
                }

                override fun onError(e: Throwable) {
                    AppLogger.d("Call to clear history failed.")
                    // A failure still reports the step as done, so startup is never stuck waiting
                    // on the clear.
                    continueStartup(this@SplashActivity)
                }
            })
    }

    private fun initNavigationData() {
        analytics.setAccountContext(programManager, accountManager)
        accountManager.defaultMemberId?.let {
            analytics.logPermission(it)
        }

        val intentData = intent?.data
        // A navigation extra takes priority. When present, any URI on the same intent is not
        // parsed into deepLinkData.
        if (hasNavigationExtra) {
            navigateToRequested(intent.getIntExtra(EXTRA_NAVIGATION, -1))
        } else if (intentData != null) {
            deepLinkData.parseDeepLink(intentData)
            analytics.logPromotionShown(deepLinkData.promotion)
        }
        // Stored deep-link info is cleared whenever this launch carries no URI, including launches
        // from the navigation factories.
        if (intentData == null) {
            deepLinkData.clearAllDeepLinkInfo()
        }
        trackLaunch(intentData)
        // Releases the increment made at the start of startInitialization.
        onStartupStepDone()
    }

    private fun addMapFragment() {
        // The splash waits until the map's async callback fires before the count can reach zero.
        incrementPending()
        val map = SupportMapFragment.newInstance()
        map.getMapAsync { onMapReady(this, it) }
        // Added without a container, so the map fragment has no place in the layout and is never
        // shown.
        supportFragmentManager.beginTransaction().add(map, "yep").commit()
    }

    /**
     * Only the callback's arrival matters. The GoogleMap is not used.
     */
    private fun onMapReady(activity: SplashActivity, googleMap: GoogleMap) {
        activity.onStartupStepDone()
    }

    private fun navigateToRequested(index: Int) {
        navigationMediator.setTabIndex(index)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        // Only the Play services resolution request code is handled here. Any other result just
        // goes to super.
        if (requestCode == REQUEST_RESOLVE_PLAY_SERVICES) {
            if (resultCode == RESULT_CANCELED) {
                UserNotifications.showToast(
                    this,
                    getString(R.string.t_plain_sorry_google_play_services_are_required)
                )
                finish()
                return
            }
            // Any result other than a cancel releases the count checkPlayServices added.
            onStartupStepDone()
        }
        super.onActivityResult(requestCode, resultCode, data)
    }

    companion object {

        /**
         * Shared by getErrorDialog and onActivityResult to recognise the resolution result.
         */
        private const val REQUEST_RESOLVE_PLAY_SERVICES = 1
        private const val EXTRA_NAVIGATION = "EXTRA_NAVIGATION"
        private const val EXTRA_DID_OPEN_FROM_WIDGET = "DID_OPEN_FROM_WIDGET"

        /**
         * The four factories differ only in the navigation index they store. Each index later
         * reaches navigationMediator.setTabIndex.
         */
        fun createMainIntent(context: Context, didOpenFromWidget: Boolean): Intent {
            val intent = Intent(context, SplashActivity::class.java)
            intent.putExtra(EXTRA_NAVIGATION, 4)
            intent.putExtra(EXTRA_DID_OPEN_FROM_WIDGET, didOpenFromWidget)
            // CLEAR_TASK together with NEW_TASK replaces the whole existing task with this splash.
            intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK
            return intent
        }

        fun createReservationIntent(context: Context, didOpenFromWidget: Boolean): Intent {
            val intent = Intent(context, SplashActivity::class.java)
            intent.putExtra(EXTRA_NAVIGATION, 1)
            intent.putExtra(EXTRA_DID_OPEN_FROM_WIDGET, didOpenFromWidget)
            intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK
            return intent
        }

        fun createRentalIntent(context: Context, didOpenFromWidget: Boolean): Intent {
            val intent = Intent(context, SplashActivity::class.java)
            intent.putExtra(EXTRA_NAVIGATION, 3)
            intent.putExtra(EXTRA_DID_OPEN_FROM_WIDGET, didOpenFromWidget)
            intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK
            return intent
        }

        fun createReturnIntent(context: Context, didOpenFromWidget: Boolean): Intent {
            val intent = Intent(context, SplashActivity::class.java)
            intent.putExtra(EXTRA_NAVIGATION, 2)
            intent.putExtra(EXTRA_DID_OPEN_FROM_WIDGET, didOpenFromWidget)
            intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK
            return intent
        }
    }
}
