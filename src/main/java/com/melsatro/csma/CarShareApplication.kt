/*
 * Application subclass that builds the Dagger component, publishes itself through a static field
 * and starts app-wide services. onCreate must set carShareApplication and build appComponent
 * before any injection, because activities reach the component through that static field in
 * attachBaseContext. It keeps the configuration locale pinned to the language manager's choice and
 * launches the main screen after logout.
 */
package com.melsatro.csma

import android.app.Application
import android.content.res.Configuration
import com.melsatro.csma.aaa_needs_organized.model.manager.AccountManager
import com.melsatro.csma.aaa_needs_organized.model.manager.PlaceMarkManager
import com.melsatro.csma.aaa_needs_organized.model.manager.PreferenceManager
import com.melsatro.csma.aaa_needs_organized.model.manager.ProgramManager
import com.melsatro.csma.aaa_needs_organized.utils.AppShortcutManager
import com.melsatro.csma.analytics.CarShareApm
import com.melsatro.csma.analytics.ReleaseLogger
import com.melsatro.csma.analytics.quantummetrics.LanvoTroWrapper
import com.melsatro.csma.injection.AppComponent
import com.melsatro.csma.injection.CarShareApplicationModule
import com.melsatro.csma.injection.DaggerAppComponent
import com.melsatro.csma.navigation.NavigationMediator
import com.melsatro.csma.reservation.ReservationManager
import com.melsatro.csma.utils.DeviceInfo
import com.melsatro.csma.utils.LanguageManager
import com.google.android.gms.maps.MapsInitializer
import javax.inject.Inject
import unnamed.AppLogger
open class CarShareApplication : Application() {

    @Inject
    lateinit var reservationManager: ReservationManager
    @Inject
    lateinit var placemarkManager: PlaceMarkManager
    @Inject
    lateinit var circularDependencyFix: CircularDependencyFix
    @Inject
    lateinit var carShareApm: CarShareApm
    @Inject
    lateinit var programManager: ProgramManager
    @Inject
    lateinit var languageManager: LanguageManager
    @Inject
    lateinit var deviceInfo: DeviceInfo
    @Inject
    lateinit var accountManager: AccountManager
    @Inject
    lateinit var navigationMediator: NavigationMediator
    @Inject
    lateinit var lanvoTroWrapper: LanvoTroWrapper
    @Inject
    lateinit var preferenceManager: PreferenceManager
    lateinit var appShortcutManager: AppShortcutManager
    lateinit var appComponent: AppComponent

    /**
     * Builds the component with a module that receives this application; injecting through
     * appComponent before this runs throws.
     */
    fun initAppComponent() {
        appComponent = DaggerAppComponent.builder()
            .carShareApplicationModule(CarShareApplicationModule(this))
            .build()
    }

    /**
     * Device info and the language manager see the change first, then the incoming locale is
     * replaced with the manager's current one before the configuration reaches super.
     */
    override fun onConfigurationChanged(newConfig: Configuration) {
        deviceInfo.onConfigurationChanged(newConfig)
        languageManager.refreshLocale()
        newConfig.locale = languageManager.currentLocale()
        super.onConfigurationChanged(newConfig)
    }

    override fun onCreate() {
        super.onCreate()
        // Requests the latest maps renderer; logRenderer logs which renderer the initializer
        // reports.
        MapsInitializer.initialize(this, MapsInitializer.Renderer.LATEST, ::logRenderer)

        // Assigned before the component is built, so activities and other code can reach the
        // application and its component through this field.
        carShareApplication = this

        initAppComponent()
        appComponent.inject(this)

        circularDependencyFix.register()
        AppLogger.addLogger(ReleaseLogger(carShareApm))
        // The analytics wrapper is enabled only when the stored opt-out preference is false.
        lanvoTroWrapper.setEnabled(!preferenceManager.analyticsOptOutPreference)

        appShortcutManager =
            AppShortcutManager(this, reservationManager)

        placemarkManager.init()
        programManager.init()

        // After any logout the main screen is launched.
        accountManager.addListener(object : AccountManager.SimpleAccountEventListener() {
            override fun onUserLoggedOut() {
                super.onUserLoggedOut()
                navigationMediator.launchMain()
            }
        })
    }

    companion object {

        /**
         * Reading it before onCreate assigns it throws.
         */
        lateinit var carShareApplication: CarShareApplication

        /**
         * Logs the renderer passed back by the maps initializer.
         */
        private fun logRenderer(renderer: MapsInitializer.Renderer) = when(renderer) {
            MapsInitializer.Renderer.LATEST -> { AppLogger.d("GoogleMaps: LATEST Renderer") }
            MapsInitializer.Renderer.LEGACY -> { AppLogger.d("GoogleMaps: LEGACY Renderer") }
            else -> { AppLogger.d("GoogleMaps: Unknown Renderer") }
        }

    }

}
