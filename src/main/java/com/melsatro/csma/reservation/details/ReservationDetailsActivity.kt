/*
 * Turns either of the two Intent shapes made by the createIntent overloads into a single
 * ReservationDetailsFragment inside R.id.container. onCreate injects dependencies, sets the layout
 * and toolbar, and then looks for a parcelable reservation. If one is present, it goes to
 * newInstance together with its messages. Otherwise the id extra goes to newInstanceForId. The
 * toolbar's home item only finishes the activity.
 */
package com.melsatro.csma.reservation.details

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.MenuItem
import com.melsatro.csma.BaseActivity
import com.melsatro.csma.CarShareApplication
import com.melsatro.csma.R
import com.melsatro.csma.aaa_needs_organized.model.manager.AccountManager
import com.melsatro.csma.aaa_needs_organized.model.manager.ProgramManager
import com.melsatro.csma.aaa_needs_organized.persistence.AccountDataStore
import com.melsatro.csma.aaa_needs_organized.persistence.ApplicationDataStore
import com.melsatro.csma.analytics.EHAnalytics
import com.melsatro.csma.navigation.NavigationMediator
import com.melsatro.csma.reservation.ReservationManager
import com.melsatro.csma.services.carshare.CarShareApi
import com.melsatro.csma.services.data.msi.models.MessageModel
import com.melsatro.csma.services.data.msi.models.ReservationModel
import com.melsatro.csma.utils.CurrencyFormatter
import com.melsatro.csma.utils.FormatUtils
import com.melsatro.csma.utils.aem_content.AemContentManager
import com.melsatro.csma.utils.localizers.DateTimeLocalizer
import javax.inject.Inject

/**
 * Hosts [ReservationDetailsFragment]: either for a reservation already loaded, with its messages,
 * or for a reservation id only (a deep link), in which case the fragment fetches it.
 */
class ReservationDetailsActivity : BaseActivity() {

    /**
     * These fields are filled by appComponent.inject(this) in onCreate. Because they are lateinit,
     * reading any of them before that call throws UninitializedPropertyAccessException.
     */
    @Inject
    lateinit var accountDataStore: AccountDataStore

    @Inject
    lateinit var accountManager: AccountManager

    @Inject
    lateinit var aemContentManager: AemContentManager

    @Inject
    lateinit var applicationDataStore: ApplicationDataStore

    @Inject
    lateinit var carShareApi: CarShareApi

    @Inject
    lateinit var carShareApplication: CarShareApplication

    @Inject
    lateinit var currencyFormatter: CurrencyFormatter

    @Inject
    lateinit var dateTimeLocalizer: DateTimeLocalizer

    @Inject
    lateinit var ehAnalytics: EHAnalytics

    @Inject
    lateinit var formatUtils: FormatUtils

    @Inject
    lateinit var navigationMediator: NavigationMediator

    @Inject
    lateinit var programManager: ProgramManager

    @Inject
    lateinit var reservationManager: ReservationManager

    /**
     * The keys are private, so Intents for this screen have to be built with the createIntent
     * overloads below.
     */
    companion object {
        private const val EXTRA_RESERVATION = "EXTRA_RESERVATION"
        private const val EXTRA_MESSAGES = "EXTRA_MESSAGES"
        private const val EXTRA_RESERVATION_ID = "EXTRA_RESERVATION_ID"

        /**
         * Only the id travels; the fragment retrieves the reservation itself.
         */
        fun createIntent(context: Context?, reservationId: String): Intent {
            val intent = Intent(context, ReservationDetailsActivity::class.java)
            intent.putExtra(EXTRA_RESERVATION_ID, reservationId)
            return intent
        }

        /**
         * The reservation and its messages travel as parcelable extras and are shown as they
         * are, without a new fetch.
         */
        fun createIntent(context: Context?, reservation: ReservationModel, messages: List<MessageModel>): Intent {
            val intent = Intent(context, ReservationDetailsActivity::class.java)
            intent.putExtra(EXTRA_RESERVATION, reservation)
            // The list is copied into an ArrayList because putParcelableArrayListExtra accepts
            // only an ArrayList, not any List.
            intent.putParcelableArrayListExtra(EXTRA_MESSAGES, ArrayList(messages))
            return intent
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        CarShareApplication.carShareApplication.appComponent.inject(this)
        setContentView(R.layout.activity_reservation_confirmation)
        setupToolbarWithTitle(true, getString(R.string.t_plain_reservation_details))

        val fm = supportFragmentManager
        // After recreation the container already holds the restored fragment, which keeps its
        // own state, so a second one is not added.
        if (fm.findFragmentById(R.id.container) == null) {
            // The branch depends on this extra. An Intent built by the id-only overload has no
            // reservation, so this returns null for it.
            val reservation = intent.getParcelableExtra<ReservationModel>(EXTRA_RESERVATION)
            val fragment = if (reservation != null) {
                // A missing messages extra becomes an empty list, so the fragment always receives
                // a non-null list.
                val messages = intent.getParcelableArrayListExtra<MessageModel>(EXTRA_MESSAGES) ?: emptyList<MessageModel>()
                ReservationDetailsFragment.newInstance(reservation, messages)
            } else {
                ReservationDetailsFragment.newInstanceForId(intent.getStringExtra(EXTRA_RESERVATION_ID) ?: "")
            }
            // commit() schedules the add instead of running it at once. That is acceptable here
            // because nothing later in onCreate reads the fragment.
            fm.beginTransaction()
                .add(R.id.container, fragment)
                .commit()
        }
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        // The back arrow closes the details and returns to the screen below.
        return if (item.itemId == android.R.id.home) {
            finish()
            true
        } else {
            super.onOptionsItemSelected(item)
        }
    }
}
