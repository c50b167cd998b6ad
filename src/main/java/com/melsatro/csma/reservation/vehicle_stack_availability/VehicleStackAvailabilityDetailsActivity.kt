/*
 * Reads a ContractInputData from its intent, builds or restores the detail fragment in the
 * container, and keeps the toolbar action in step with the fragment through the
 * ActionButtonDelegate callbacks. When the action is tapped, it reads the fragment's current
 * search and availability and either starts the review screen or finishes with a ContractResult.
 * Callers start it through ResultContract or the two intent builders, all using the same extra
 * key. Up and back both finish with RESULT_CANCELED, which parseResult turns into a cancelled
 * result.
 */
package com.melsatro.csma.reservation.vehicle_stack_availability

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.os.Parcelable
import android.view.Menu
import android.view.MenuItem
import androidx.activity.result.contract.ActivityResultContract
import com.melsatro.csma.BaseActivity
import com.melsatro.csma.CarShareApplication
import com.melsatro.csma.R
import com.melsatro.csma.aaa_needs_organized.model.manager.AccountManager
import com.melsatro.csma.analytics.CarShareApm
import com.melsatro.csma.analytics.EHAnalytics
import com.melsatro.csma.reservation.ReservationManager
import com.melsatro.csma.reservation.VehicleStackSearchParams
import com.melsatro.csma.reservation.review.ReservationReviewActivity
import com.melsatro.csma.services.carshare.CarShareApi
import com.melsatro.csma.services.data.msi.models.ReservationModel
import com.melsatro.csma.services.data.msi.models.VehicleStackAvailabilityModel
import com.melsatro.csma.utils.FormatUtils
import com.melsatro.csma.utils.localizers.DateTimeLocalizer
import javax.inject.Inject
import kotlinx.parcelize.Parcelize

/**
 * Hosts VehicleStackAvailabilityDetailFragment: the stack's time slots for a new search or for an
 * existing reservation. The action item goes on to review (RESERVATION_REVIEW) or hands the chosen
 * times back to the caller (BACK).
 */
class VehicleStackAvailabilityDetailsActivity : BaseActivity(),
    VehicleStackAvailabilityDetailFragment.ActionButtonDelegate {

    /**
     * Chosen by the caller; any value other than RESERVATION_REVIEW, or missing input, makes the
     * action return a result instead.
     */
    enum class NavigationOption { RESERVATION_REVIEW, BACK }

    @Inject
    lateinit var ehAnalytics: EHAnalytics
    @Inject
    lateinit var reservationManager: ReservationManager
    @Inject
    lateinit var carShareApm: CarShareApm
    @Inject
    lateinit var formatUtils: FormatUtils
    @Inject
    lateinit var dateTimeLocalizer: DateTimeLocalizer
    @Inject
    lateinit var carShareApi: CarShareApi
    @Inject
    lateinit var accountManager: AccountManager

    /**
     * Null when the screen starts without the extra; then no fragment is built and the action has
     * no title.
     */
    private var inputData: Companion.ContractInputData? = null
    private var detailFragment: VehicleStackAvailabilityDetailFragment? = null
    private var actionItem: MenuItem? = null
    /**
     * Remembers the last delegate call, so a menu created after it still shows the right state.
     */
    private var actionEnabled = false

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        CarShareApplication.carShareApplication.appComponent.inject(this)
        setContentView(R.layout.activity_fragment_toolbar)

        // The activity keeps its intent across recreation, so the same input is read again.
        val data = intent.getParcelableExtra<Companion.ContractInputData>(INTENT_CONTRACT_INPUT_DATA)
        inputData = data
        setupToolbarWithTitle(true, data?.title)

        // After recreation the fragment manager restores the fragment, so a new one is only built
        // when none is found.
        detailFragment = supportFragmentManager.findFragmentById(R.id.container) as? VehicleStackAvailabilityDetailFragment
            ?: createFragment(data)?.also {
                supportFragmentManager.beginTransaction()
                    .replace(R.id.container, it)
                    .commit()
            }
    }

    private fun createFragment(data: Companion.ContractInputData?): VehicleStackAvailabilityDetailFragment? {
        val reservation = data?.reservation
        val params = data?.searchParams
        // A reservation wins over search params when both are set; with neither, no fragment is
        // built and the container stays empty.
        return when {
            // data is non-null here because reservation was read from it.
            reservation != null -> VehicleStackAvailabilityDetailFragment.newInstanceForReservation(reservation, params, data.startTimeEnabled)
            params != null -> VehicleStackAvailabilityDetailFragment.newInstance(params, data.vehicleStackAvailability)
            else -> null
        }
    }

    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        menuInflater.inflate(R.menu.menu_vehiclestack_details, menu)
        actionItem = menu.findItem(R.id.action_apply)
        actionItem?.title = inputData?.action
        // The menu may be created after the fragment has already called onActionChanged, so the
        // stored flag is applied here.
        actionItem?.isEnabled = actionEnabled
        return true
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        return when (item.itemId) {
            // Up behaves like back: the caller sees a cancel.
            android.R.id.home -> {
                cancel()
                true
            }
            R.id.action_apply -> {
                onActionSelected()
                true
            }
            else -> super.onOptionsItemSelected(item)
        }
    }

    /**
     * super is not called; cancel finishes the activity with a cancel result itself.
     */
    override fun onBackPressed() {
        cancel()
    }

    /**
     * The fragment's range equals the one it opened with (or is loading): nothing to apply.
     */
    override fun onActionReset() {
        actionEnabled = false
        actionItem?.isEnabled = false
    }

    /**
     * Called by the fragment when its range differs from the one it opened with.
     */
    override fun onActionChanged() {
        actionEnabled = true
        actionItem?.isEnabled = true
    }

    private fun cancel() {
        setResult(Activity.RESULT_CANCELED)
        finish()
    }

    private fun onActionSelected() {
        // Read at tap time, so the outcome holds what the fragment shows now; both are null when
        // no fragment exists.
        val params = detailFragment?.searchParams
        val availability = detailFragment?.availabilityModel
        val reservation = inputData?.reservation
        when (inputData?.navigationOption) {
            NavigationOption.RESERVATION_REVIEW -> {
                // For a reservation, review gets the reservation and the current params; otherwise
                // it needs params, and with neither nothing starts.
                val intent = when {
                    reservation != null -> ReservationReviewActivity.createReservationIntent(this, reservation, params)
                    params != null -> ReservationReviewActivity.createIntent(this, params, availability)
                    else -> null
                }
                // This screen stays open and sets no result, so the caller gets one only when this
                // screen later finishes.
                intent?.let { startActivity(it) }
            }
            else -> {
                // isCancelled is false here, and the reservation is the one passed in, unchanged.
                val result = Intent().putExtra(
                    INTENT_CONTRACT_RESULT_DATA,
                    Companion.ContractResult(false, params, availability, reservation)
                )
                setResult(Activity.RESULT_OK, result)
                finish()
            }
        }
    }

    companion object {

        @Parcelize
        data class ContractInputData(
            val title: String?,
            val action: String?,
            val reservation: ReservationModel?,
            val searchParams: VehicleStackSearchParams?,
            val vehicleStackAvailability: VehicleStackAvailabilityModel?,
            val navigationOption: NavigationOption,
            val startTimeEnabled: Boolean
        ) : Parcelable

        /**
         * parseResult gives isCancelled true only with three nulls; false comes only from
         * onActionSelected.
         */
        @Parcelize
        data class ContractResult(
            val isCancelled: Boolean,
            val searchParams: VehicleStackSearchParams?,
            val vehicleStackAvailability: VehicleStackAvailabilityModel?,
            val reservation: ReservationModel?
        ) : Parcelable

        /**
         * Opens the screen for the given input and returns the chosen times, or a cancelled result
         * when the screen is left without applying.
         */
        class ResultContract : ActivityResultContract<ContractInputData, ContractResult>() {

            /**
             * Uses the same key that onCreate reads.
             */
            override fun createIntent(context: Context, input: ContractInputData): Intent =
                Intent(context, VehicleStackAvailabilityDetailsActivity::class.java)
                    .putExtra(INTENT_CONTRACT_INPUT_DATA, input)

            /**
             * The extra is used only with RESULT_OK; a cancelled code or a missing extra, as after
             * Up or back, gives ContractResult(true, null, null, null).
             */
            override fun parseResult(resultCode: Int, intent: Intent?): ContractResult =
                intent?.getParcelableExtra<ContractResult>(INTENT_CONTRACT_RESULT_DATA)
                    ?.takeIf { resultCode == Activity.RESULT_OK }
                    ?: ContractResult(true, null, null, null)
        }

        /**
         * Shared by ResultContract, onCreate and onActionSelected; renaming one breaks the round
         * trip.
         */
        private const val INTENT_CONTRACT_INPUT_DATA = "INTENT_CONTRACT_INPUT_DATA"
        private const val INTENT_CONTRACT_RESULT_DATA = "INTENT_CONTRACT_RESULT_DATA"

        /**
         * A new booking: the stack's availability around the searched times.
         */
        fun newIntent(
            context: Context,
            titleRes: Int,
            actionRes: Int,
            searchParams: VehicleStackSearchParams,
            vehicleStackAvailability: VehicleStackAvailabilityModel?,
            navigationOption: NavigationOption
        ): Intent = ResultContract().createIntent(
            context,
            ContractInputData(
                context.getString(titleRes),
                context.getString(actionRes),
                null,
                searchParams,
                vehicleStackAvailability,
                navigationOption,
                true
            )
        )

        /**
         * An existing reservation: its stack's availability around its own times.
         */
        fun createIntent(
            context: Context,
            title: String,
            action: String,
            reservation: ReservationModel,
            navigationOption: NavigationOption
        ): Intent = ResultContract().createIntent(
            context,
            ContractInputData(title, action, reservation, null, null, navigationOption, true)
        )
    }
}
