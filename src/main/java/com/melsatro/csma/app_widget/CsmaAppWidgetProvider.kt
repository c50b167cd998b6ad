/*
 * Draws the home-screen widget from the user's first reservation. On each broadcast, onReceive
 * records whether it was marked as a service refresh, and super then dispatches updates to
 * onUpdate. onUpdate injects dependencies and stores the widget ids. It then shows a login prompt
 * or registers a reservation listener that removes itself after one outcome. That outcome picks
 * the active, future, no-reservation or error layout, built as fresh RemoteViews for each id.
 * Alarms schedule further update broadcasts so the remaining time and state stay current.
 */
package com.melsatro.csma.app_widget

import android.app.AlarmManager
import android.app.PendingIntent
import android.appwidget.AppWidgetManager
import android.appwidget.AppWidgetProvider
import android.content.Context
import android.content.Intent
import android.view.View
import android.widget.RemoteViews
import com.melsatro.csma.CarShareApplication
import com.melsatro.csma.R
import com.melsatro.csma.SplashActivity
import com.melsatro.csma.aaa_needs_organized.model.manager.AccountManager
import com.melsatro.csma.analytics.EHAnalytics
import com.melsatro.csma.reservation.ReservationManager
import com.melsatro.csma.services.data.msi.models.ReservationModel
import com.melsatro.csma.aaa_needs_organized.network.dtos.ecs.EcsNetworkError
import com.melsatro.csma.utils.AppUtils
import com.melsatro.csma.utils.DateTimeUtils
import com.melsatro.csma.utils.FormatUtils
import com.melsatro.csma.utils.encoding.epochSecondsToCalendar
import com.melsatro.csma.utils.localizers.DateTimeLocalizer
import java.util.Calendar
import javax.inject.Inject

/**
 * An implementation of AppWidgetProvider to create a custom widget
 */

class CsmaAppWidgetProvider : AppWidgetProvider() {

    /**
     * These lateinit fields are set only by fetchDependencies, so any code that reads them must
     * run after onUpdate has called it.
     */
    @Inject
    lateinit var carShareApplication: CarShareApplication


    override fun onUpdate(
        context: Context,
        appWidgetManager: AppWidgetManager,
        appWidgetIds: IntArray
    ) {
        // Must come first, because every injected field below is lateinit and throws if read
        // before injection.
        fetchDependencies()

        ehAnalytics.logHint(accountManager.countryIso)

        // Stored so that the show methods, which take no ids, can redraw every widget in this
        // broadcast.
        this.appWidgetIds = appWidgetIds

        if (accountManager.isLoggedIn) {
            loadReservations(appWidgetManager)
        } else {
            showUnauthorized(appWidgetManager)
        }
    }

    override fun onReceive(context: Context, intent: Intent) {
        // Set before super, which dispatches update actions to onUpdate, so loadReservations sees
        // this broadcast's value. A missing extra counts as a cache refresh.
        fromService = intent.getBooleanExtra(FROM_SERVICE_KEY, false)
        super.onReceive(context, intent)
    }

    @Inject
    lateinit var reservationManager: ReservationManager

    @Inject
    lateinit var widgetManager: WidgetManager

    @Inject
    lateinit var accountManager: AccountManager

    @Inject
    lateinit var formatUtils: FormatUtils

    @Inject
    lateinit var dateTimeLocalizer: DateTimeLocalizer

    @Inject
    lateinit var ehAnalytics: EHAnalytics

    /**
     * Whether the update was requested as a service refresh; then reservations are fetched
     * instead of loaded from the cache
     */
    private var fromService = false

    /**
     * Stays empty until onUpdate assigns it; with no ids, the show methods update nothing.
     */
    var appWidgetIds = intArrayOf()

    private fun fetchDependencies() {
        CarShareApplication.carShareApplication.appComponent.inject(this)
    }

    private fun loadReservations(appWidgetManager: AppWidgetManager) {
        // This single RemoteViews carries only the spinner and refresh-button visibility, and it
        // is sent with partial updates.
        val views = RemoteViews(carShareApplication.packageName, R.layout.app_widget_container)
        // Each callback unregisters first, so the listener handles exactly one outcome and is not
        // kept by the manager afterwards.
        val reservationEvents = object : ReservationManager.SimpleReservationEventListener() {
            override fun onReservationsLoaded(reservations: List<ReservationModel>) {
                reservationManager.unregisterListener(this)
                showRefreshButton(appWidgetManager, views)
                updateWithReservations(appWidgetManager, reservations)
            }

            override fun onReservationsUpdated(reservations: List<ReservationModel>) {
                reservationManager.unregisterListener(this)
                showRefreshButton(appWidgetManager, views)
                updateWithReservations(appWidgetManager, reservations)
            }

            override fun onRetrieveReservationsError(error: EcsNetworkError) {
                reservationManager.unregisterListener(this)
                showRefreshButton(appWidgetManager, views)
                showError(appWidgetManager)
            }
        }
        // Registered before the fetch or cache call, so a result delivered from within that call
        // is not missed.
        reservationManager.registerListener(reservationEvents)

        // A service refresh calls retrieveReservations and shows the spinner until a callback
        // restores the refresh button. Otherwise the cache is loaded and the refresh button is
        // shown at once.
        if (fromService) {
            reservationManager.retrieveReservations()
            showProgress(appWidgetManager, views)
        } else {
            reservationManager.loadReservationsFromCache()
            showRefreshButton(appWidgetManager, views)
        }
    }

    /**
     * Uses the error layout without the refresh button. Its retry button sends a service refresh,
     * so the next attempt fetches instead of rereading the cache.
     */
    private fun showError(appWidgetManager: AppWidgetManager) {
        appWidgetIds.forEach { appWidgetId ->
            val views = RemoteViews(carShareApplication.packageName, R.layout.app_widget_error)
            applyBaseLayout(views)
            views.setOnClickPendingIntent(R.id.btn_retry, refreshAsServiceIntent())

            appWidgetManager.updateAppWidget(appWidgetId, views)
        }
    }

    private fun showUnauthorized(appWidgetManager: AppWidgetManager) {
        appWidgetIds.forEach { appWidgetId ->
            val views = RemoteViews(carShareApplication.packageName, R.layout.app_widget_unauth)
            applyBaseLayout(views)
            // The login button opens the splash activity marked as opened from the widget.
            views.setOnClickPendingIntent(R.id.btnLogin, openAppIntent())
            appWidgetManager.updateAppWidget(appWidgetId, views)
        }
    }

    private fun showNoReservation(appWidgetManager: AppWidgetManager) {
        appWidgetIds.forEach { appWidgetId ->
            val views = RemoteViews(carShareApplication.packageName, R.layout.app_widget_nores)
            setupWidgetViews(views)
            views.setOnClickPendingIntent(R.id.btnCreateRes, openAppIntent())
            appWidgetManager.updateAppWidget(appWidgetId, views)
        }
    }

    private fun showFutureReservation(appWidgetManager: AppWidgetManager, reservation: ReservationModel) {
        val calendarNow = Calendar.getInstance()

        //this is for those cases when somehow we have a future reservation in the past
        if (calendarNow.after(epochSecondsToCalendar(reservation.startTimestamp.toLong(), reservation.timezone))) {
            showError(appWidgetManager)
            return
        }

        appWidgetIds.forEach { appWidgetId ->
            val views = RemoteViews(carShareApplication.packageName, R.layout.app_widget_futureres)
            setupWidgetViews(views)
            views.setTextViewText(
                R.id.res_date_time,
                dateTimeLocalizer.formatRange(
                    epochSecondsToCalendar(reservation.startTimestamp.toLong(), reservation.timezone),
                    epochSecondsToCalendar(reservation.endTimestamp.toLong(), reservation.timezone)
                )
            )
            val vehicleStack = reservation.vehicleStack
            views.setTextViewText(R.id.res_make_model, vehicleStack?.makeModel.orEmpty())
            views.setTextViewText(R.id.res_location, vehicleStack?.lotDescription.orEmpty())

            // The cancel button opens the splash main intent, not a cancel-specific screen.
            views.setOnClickPendingIntent(R.id.res_cancel, splashIntent(carShareApplication))
            views.setOnClickPendingIntent(R.id.res_modify, modifyIntent(carShareApplication))
            // When there is no vehicle stack, directions point at latitude 0.0, longitude 0.0.
            vehicleStack?.let {
                views.setOnClickPendingIntent(
                    R.id.directions_group,
                    directionsIntent(carShareApplication, vehicleStack.latitude, vehicleStack.longitude)
                )
            } ?: views.setOnClickPendingIntent(R.id.directions_group, directionsIntent(carShareApplication, 0.0, 0.0))

            // An alarm at the start time triggers the next update. It is set once per id, but each
            // call passes an equal PendingIntent, so a later set replaces the earlier alarm.
            scheduleAlarm(epochSecondsToCalendar(reservation.startTimestamp.toLong(), reservation.timezone))
            appWidgetManager.updateAppWidget(appWidgetId, views)
        }
    }

    private fun showActiveReservation(appWidgetManager: AppWidgetManager, reservation: ReservationModel) {
        // Seconds from now until the reservation ends, formatted into the remaining-time text.
        val duraitonTodo = DateTimeUtils.secondsUntil(reservation.endTimestamp)

        val calendar = Calendar.getInstance()
        //schedule a new update for the next minute
        calendar.add(Calendar.MINUTE, 1)
        // Example: at 10:14:37 this gives 10:15:00, so the countdown redraws on the minute
        // boundary.
        calendar.set(Calendar.SECOND, 0)

        appWidgetIds.forEach { appWidgetId ->
            val views = RemoteViews(carShareApplication.packageName, R.layout.app_widget_onres)
            setupWidgetViews(views)
            views.setTextViewText(R.id.remaining_time, dateTimeLocalizer.formatDuration(duraitonTodo))
            views.setOnClickPendingIntent(R.id.return_group, returnIntent(carShareApplication))
            // The extend button opens the rental view intent.
            views.setOnClickPendingIntent(R.id.extend_group, viewIntent(carShareApplication))
            scheduleAlarm(calendar)
            appWidgetManager.updateAppWidget(appWidgetId, views)
        }
    }

    private fun showProgress(appWidgetManager: AppWidgetManager, views: RemoteViews) {
        // A partial update changes only these two views and leaves the rest of each widget as it
        // was last drawn.
        views.setViewVisibility(R.id.widget_refresh, View.GONE)
        views.setViewVisibility(R.id.widget_progressbar, View.VISIBLE)
        appWidgetManager.partiallyUpdateAppWidget(appWidgetIds, views)
    }

    private fun showRefreshButton(appWidgetManager: AppWidgetManager, views: RemoteViews) {
        views.setViewVisibility(R.id.widget_refresh, View.VISIBLE)
        views.setViewVisibility(R.id.widget_progressbar, View.GONE)
        appWidgetManager.partiallyUpdateAppWidget(appWidgetIds, views)
    }


    private fun scheduleAlarm(calendar: Calendar) {
        val alarmManager = carShareApplication.getSystemService(Context.ALARM_SERVICE) as AlarmManager
        // Minutes divisible by 30 get a service refresh that fetches, and other minutes reread the
        // cache. Example: an active rental fetches at 10:30:00 but reads the cache at 10:31:00.
        // RTC does not wake the device, so a due alarm waits until the device is awake.
        val intent =
            if (calendar.get(Calendar.MINUTE) % 30 == 0) refreshAsServiceIntent() else refreshAsUserIntent()
        alarmManager.set(AlarmManager.RTC, calendar.timeInMillis, intent)
    }


    /**
     * The service and user refreshes use different request codes because their intents compare
     * equal apart from extras. With one shared code, the system would return a single
     * PendingIntent for both.
     */
    private fun refreshAsServiceIntent(): PendingIntent {
        return PendingIntent.getBroadcast(
            carShareApplication,
            SERVICE_REQUEST_CODE,
            widgetManager.createServiceUpdateIntent(),
            PendingIntent.FLAG_UPDATE_CURRENT or FLAG_MUTABILITY
        )
    }

    private fun refreshAsUserIntent(): PendingIntent {
        return PendingIntent.getBroadcast(
            carShareApplication,
            USER_REQUEST_CODE,
            widgetManager.createUserUpdateIntent(),
            PendingIntent.FLAG_UPDATE_CURRENT or FLAG_MUTABILITY
        )
    }

    private fun modifyIntent(context: Context): PendingIntent {
        return PendingIntent.getActivity(
            context,
            MODIFY_REQUEST_CODE,
            SplashActivity.createReservationIntent(context, true),
            PendingIntent.FLAG_UPDATE_CURRENT or FLAG_MUTABILITY
        )
    }

    /**
     * Without FLAG_UPDATE_CURRENT, an existing PendingIntent with this code keeps the extras it
     * was first created with.
     */
    private fun viewIntent(context: Context): PendingIntent {
        return PendingIntent.getActivity(
            context,
            VIEW_REQUEST_CODE,
            SplashActivity.createRentalIntent(context, true).apply { action = Intent.ACTION_VIEW },
            FLAG_MUTABILITY
        )
    }

    private fun returnIntent(context: Context): PendingIntent {
        return PendingIntent.getActivity(
            context,
            RETURN_REQUEST_CODE,
            SplashActivity.createReturnIntent(context, true).apply { action = Intent.ACTION_VIEW },
            FLAG_MUTABILITY
        )
    }

    private fun splashIntent(context: Context): PendingIntent {
        return PendingIntent.getActivity(
            context,
            SPLASH_REQUEST_CODE,
            SplashActivity.createMainIntent(context, true),
            PendingIntent.FLAG_UPDATE_CURRENT or FLAG_MUTABILITY
        )
    }

    private fun directionsIntent(context: Context, latitude: Double, longitude: Double): PendingIntent {
        return PendingIntent.getActivity(
            context,
            DIRECTIONS_REQUEST_CODE,
            AppUtils.createDirectionsIntent(context, latitude, longitude),
            PendingIntent.FLAG_IMMUTABLE
        )
    }

    private fun openAppIntent(): PendingIntent {
        val openAppIntent = Intent(carShareApplication, SplashActivity::class.java)
        // Marks the launch as coming from the widget through the DID_OPEN_FROM_WIDGET extra.
        openAppIntent.putExtra("DID_OPEN_FROM_WIDGET", true)
        return PendingIntent.getActivity(
            carShareApplication,
            WIDGET_REQUEST_CODE,
            openAppIntent,
            FLAG_MUTABILITY
        )
    }

    private fun updateWithReservations(appWidgetManager: AppWidgetManager, reservations: List<ReservationModel>) {
        // Only the first reservation is shown, and an empty list gives the no-reservation layout.
        // Anything not currently active goes to the future layout, which shows an error if its
        // start has already passed.
        reservations.firstOrNull()?.let { reservation ->
            when {
                reservationManager.isCurrentlyActive(reservation) -> showActiveReservation(appWidgetManager, reservation)
                else -> showFutureReservation(appWidgetManager, reservation)
            }
        } ?: showNoReservation(appWidgetManager)
    }


    /**
     * The title and icon open the app. The refresh button, when shown, sends a service refresh.
     */
    private fun setupWidgetViews(views: RemoteViews, showRefreshButton: Boolean = true) {
        views.setOnClickPendingIntent(R.id.widget_title, openAppIntent())
        views.setOnClickPendingIntent(R.id.widget_icon, openAppIntent())
        if (showRefreshButton) {
            views.setViewVisibility(R.id.widget_refresh, View.VISIBLE)
            views.setOnClickPendingIntent(R.id.widget_refresh, refreshAsServiceIntent())
        } else {
            views.setViewVisibility(R.id.widget_refresh, View.GONE)
        }
    }

    private fun applyBaseLayout(views: RemoteViews) {
        //same setup as the other layouts, but without the refresh button
        setupWidgetViews(views, false)
    }

    companion object {
        /**
         * Extra key read in onReceive; WidgetManager's update intents set it to true or false.
         */
        const val FROM_SERVICE_KEY = "SERVICE"

        //unique request codes
        private const val WIDGET_REQUEST_CODE = 6
        private const val SPLASH_REQUEST_CODE = 1
        private const val DIRECTIONS_REQUEST_CODE = 7
        private const val MODIFY_REQUEST_CODE = 0
        private const val VIEW_REQUEST_CODE = 3
        private const val RETURN_REQUEST_CODE = 2
        private const val SERVICE_REQUEST_CODE = 5
        private const val USER_REQUEST_CODE = 4
        /**
         * Every PendingIntent here is immutable. FLAG_UPDATE_CURRENT still lets this app replace
         * the extras of an existing one with the same code.
         */
        private const val FLAG_MUTABILITY = PendingIntent.FLAG_IMMUTABLE
    }
}
