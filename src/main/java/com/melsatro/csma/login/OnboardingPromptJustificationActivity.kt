/*
 * Shows an onboarding screen that explains why the app asks for notification and
 * Bluetooth/location permissions, and asks for them when the user taps Continue. onCreate injects
 * dependencies, reads the launch extra and fills every label with translated content. A tap on
 * Continue starts one system permission request, and its result comes back through
 * permissionLauncher to onPermissionResults. That method records analytics, then checks the
 * Bluetooth grants and the adapter state. Every path ends in navigateOnward, which opens the main
 * screen only when fromPasswordActivity was set at launch, and then finishes.
 */
package com.melsatro.csma.login

import android.Manifest
import android.bluetooth.BluetoothManager
import android.content.Context
import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.view.View
import android.widget.Button
import android.widget.LinearLayout
import android.widget.TextView

import androidx.activity.result.contract.ActivityResultContracts

import com.melsatro.csma.BaseActivity
import com.melsatro.csma.CarShareApplication
import com.melsatro.csma.R
import com.melsatro.csma.aaa_needs_organized.model.manager.AccountManager
import com.melsatro.csma.aaa_needs_organized.model.manager.ProgramManager
import com.melsatro.csma.analytics.EHAnalytics
import com.melsatro.csma.ble_android.BluetoothAndroidPermissions
import com.melsatro.csma.legal.LegalDocumentsActivity
import com.melsatro.csma.legal.TermsOfUseUtil
import com.melsatro.csma.navigation.NavigationMediator
import com.melsatro.csma.utils.AppUtils
import com.melsatro.csma.utils.aem_content.AemContentKey
import com.melsatro.csma.utils.aem_content.AemContentManager
import com.melsatro.csma.utils.countrystoreutil.CountryContentType
import com.melsatro.csma.utils.urlstoreutil.UrlStoreUtil

import javax.inject.Inject

import unnamed.AppLogger
class OnboardingPromptJustificationActivity : BaseActivity() {

    @Inject
    lateinit var accountManager: AccountManager

    @Inject
    lateinit var navigationMediator: NavigationMediator

    @Inject
    lateinit var programManager: ProgramManager

    @Inject
    lateinit var aemContentManager: AemContentManager

    @Inject
    lateinit var ehAnalytics: EHAnalytics

    @Inject
    lateinit var termsOfUseUtil: TermsOfUseUtil

    @Inject
    lateinit var urlStoreUtil: UrlStoreUtil

    /**
     * Read once in onCreate from the launch extra; navigateOnward uses it to decide whether to
     * open the main screen.
     */
    private var fromPasswordActivity = false
    /**
     * Stays null if the service cast fails; the adapter check then treats Bluetooth as disabled.
     */
    private var bluetoothManager: BluetoothManager? = null
    private var continueButton: Button? = null

    companion object {
        private const val KEY_IS_FROM_PASSWORD_ACTIVITY = "IS_FROM_PASSWORD_ACTIVITY"

        fun createIntent(
            context: Context,
            isFromPasswordActivity: Boolean = false
        ) =
            Intent(context, OnboardingPromptJustificationActivity::class.java).apply {
                // If this activity is already in the task, the activities above it are cleared
                // instead of a second copy being stacked on top.
                flags = Intent.FLAG_ACTIVITY_CLEAR_TOP
                putExtra(KEY_IS_FROM_PASSWORD_ACTIVITY, isFromPasswordActivity)
            }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Injection must run before any @Inject field is read; a lateinit field read earlier
        // throws UninitializedPropertyAccessException.
        CarShareApplication.carShareApplication.appComponent.inject(this)

        setContentView(R.layout.activity_onboarding_prompt_justification)
        bluetoothManager = getSystemService(BLUETOOTH_SERVICE) as? BluetoothManager
        // Runs on every creation, including recreation, not only the first time.
        accountManager.setFreshInstallLoggedIn(true)

        fromPasswordActivity = intent.getBooleanExtra(KEY_IS_FROM_PASSWORD_ACTIVITY, false)

        setupViews()
    }

    private fun setupViews() {
        // Setup button
        continueButton = findViewById(R.id.tvContinue)
        continueButton?.text = aemContentManager.aemTranslated(AemContentKey.locationaccess_justification_cta1)
        // The method reference matches View.OnClickListener, so the signature of onContinueClicked
        // must keep its single View parameter.
        continueButton?.setOnClickListener(this::onContinueClicked)

        // Header
        val headerText = aemContentManager.aemTranslated(AemContentKey.onboarding_justification_hl)
        val headerTextView = findViewById<TextView>(R.id.tvJustificationHl)
        headerTextView?.text = headerText

        // Intro text
        val introTextView = findViewById<TextView>(R.id.tvJustificationIntro)
        introTextView?.text = aemContentManager.aemTranslated(AemContentKey.onboarding_justification_intro)

        // Notifications Header
        val notificationsTitleTextView = findViewById<TextView>(R.id.tvNotifications)
        notificationsTitleTextView?.text = aemContentManager.aemTranslated(AemContentKey.onboarding_justification_notifications_title)

        // Notifications body
        val notificationsSubtextTextView = findViewById<TextView>(R.id.tvNotificationsSubtext)
        notificationsSubtextTextView?.text = aemContentManager.aemTranslated(AemContentKey.onboarding_justification_notifications_message)

        // Locations title
        val locationsTitleTextView = findViewById<TextView>(R.id.tvLocations)
        locationsTitleTextView?.text = aemContentManager.aemTranslated(AemContentKey.locationbtaccess_justification_hl)

        // Locations body
        val locationsSubtextTextView = findViewById<TextView>(R.id.tvLocationsSubtext)
        locationsSubtextTextView?.text = aemContentManager.aemTranslated(AemContentKey.locationbtaccess_justification_intro)

        // Terms of Use
        val termsOfUseRawText = getString(
            R.string.s_plain_using_app_agree_to_terms_and_privacy,
            countryContentStoreUtil.getContentText(CountryContentType.AppName)
        )
        val termsOfUseTextView = findViewById<TextView>(R.id.tvTermsOfUse)
        // Turns the raw sentence into clickable text whose terms and privacy links call the two
        // handlers below, styled with the given colour.
        termsOfUseUtil.buildTermsDisplayCustomOnClicks(
            this,
            termsOfUseTextView,
            termsOfUseRawText,
            this::onTermsOfUseClicked,
            this::onPrivacyPolicyClicked,
            R.color.emerald
        )

        val cancelButton = findViewById<LinearLayout>(R.id.ibCancel)
        // Cancel closes the screen without requesting permissions and without opening the main
        // screen.
        cancelButton.setOnClickListener(this::onCancelClicked)
    }

    private fun onContinueClicked(view: View) {
        ehAnalytics.logBanner("Onboarding Screen Interaction")
        // The result comes back asynchronously through permissionLauncher, not from this call.
        requestPermissions()
    }

    private fun onTermsOfUseClicked(view: View) {
        ehAnalytics.logSelect("Onboarding Screen Interaction")
        val context = view.context ?: return
        context.startActivity(LegalDocumentsActivity.createTermsIntent(context))
    }

    private fun onPrivacyPolicyClicked(view: View) {
        ehAnalytics.logTabSelected("Onboarding Screen Interaction")
        val context = view.context ?: return
        // A null program, region or country gives an empty id rather than null, so the lookup
        // still runs.
        val countryId = programManager.program?.region?.country?.id.orEmpty()
        val priPolUrl = urlStoreUtil.resolveUrl(
            "privacyPolicyUrl",
            mapOf("country" to countryId)
        )
        // Nothing opens when no URL resolves.
        priPolUrl?.let {
            context.startActivity(AppUtils.createViewIntent(it))
        }
    }

    private fun onCancelClicked(view: View) {
        ehAnalytics.logFilter("Onboarding Screen Interaction")
        finish()
    }

    /**
     * The map is keyed by permission name. A Bluetooth permission that is false or absent counts
     * as denied, because the check is != true. The notification result never affects navigation.
     */
    private fun onPermissionResults(permissionResults: Map<String, Boolean>) {
        recordPermissionAnalytics(permissionResults)

        // Handle response to bluetooth
        BluetoothAndroidPermissions.getPermissions().forEach {
            if (permissionResults[it] != true) {
                // can't scan with bluetooth, error and exit
                showBluetoothErrorAndExit(
                    aemContentManager.aemTranslated(
                        AemContentKey.bluetooth_off_hl
                    )
                )
                // Because forEach is inline, this return leaves onPermissionResults itself and
                // skips the adapter check.
                return
            }
        }

        // Proceed normally when bluetooth is enabled
        val isBlEnabled = bluetoothManager?.adapter?.isEnabled == true ?: false
        // Navigation here needs every Bluetooth permission granted and the adapter switched on; a
        // null manager or adapter counts as off.
        if (isBlEnabled) {
            navigateOnward()
            return
        }

        // Reached only when every permission was granted but the adapter is off.
        showBluetoothErrorAndExit(aemContentManager.aemTranslated(AemContentKey.bluetooth_off_hl))
    }

    private fun navigateOnward() {
        // Only fire navigation mediator if we are coming from the password screen
        if (fromPasswordActivity) {
            navigationMediator.launchMain()
        }
        // Runs on every path, so the screen never stays open after the permission result.
        finish()
    }

    private fun showBluetoothErrorAndExit(errorOut: String) {
        // Log error message then exit the screen
        AppLogger.d(errorOut)
        // The error text is only logged, and the flow then goes on exactly like the success path.
        navigateOnward()
    }

    // Ask user for bluetooth and notification permissions
    private fun requestPermissions() {
        // POST_NOTIFICATIONS is a runtime permission only from API 33 (TIRAMISU), so older
        // versions ask for the Bluetooth set alone.
        val notificationListOptional: List<String> =
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                listOf(Manifest.permission.POST_NOTIFICATIONS)
            } else {
                listOf()
            }

        // One combined system dialog sequence; permissionLauncher must already be registered, and
        // that happens when the property is initialised during construction.
        permissionLauncher.launch(
            BluetoothAndroidPermissions.getPermissions() + notificationListOptional
        )
    }

    private fun recordPermissionAnalytics(results: Map<String, Boolean>) {
        val bluetoothPermissionGranted: Boolean
        // BLUETOOTH_CONNECT exists only from API 31 (S); below that the legacy BLUETOOTH key is
        // read. A missing key counts as not granted.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
            bluetoothPermissionGranted = results[Manifest.permission.BLUETOOTH_CONNECT] ?: false
        } else {
            bluetoothPermissionGranted = results[Manifest.permission.BLUETOOTH] ?: false
        }

        // False when the permission was not in the request, because the map then has no entry for
        // it.
        val locationGranted = results[Manifest.permission.ACCESS_FINE_LOCATION] ?: false
        ehAnalytics.logLockToggle(locationGranted, bluetoothPermissionGranted)
    }

    // Permission launcher for asking permissions
    private val permissionLauncher =
        registerForActivityResult(ActivityResultContracts.RequestMultiplePermissions()) { result ->
            onPermissionResults(result)
        }
}
