/*
 * Builds the maintenance home list as a RecyclerView adapter. Position 0 is always a licence-plate
 * search card. Position 1 holds either the current reservation card or an error message, and a
 * login link follows when the user was logged out at creation. Callers change the state through
 * showReservation, showError and clear, which rewrite the shared reservation, hasError and error
 * fields and redraw every row. getItemCount and getItemViewType derive the rows from those fields,
 * and each holder's bind reads the same fields back.
 */
package com.melsatro.csma.reservation.maintenance

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.melsatro.csma.R
import com.melsatro.csma.aaa_needs_organized.model.manager.AccountManager
import com.melsatro.csma.aaa_needs_organized.persistence.AccountDataStore
import com.melsatro.csma.analytics.EHAnalytics
import com.melsatro.csma.navigation.NavigationMediator
import com.melsatro.csma.reservation.ReservationManager
import com.melsatro.csma.reservation.maintenance.persistence.MaintenanceReservationDataStore
import com.melsatro.csma.reservation.my_reservation.current_reservation.ReservationView
import com.melsatro.csma.reservation.my_reservation.current_reservation.bindLoginLink
import com.melsatro.csma.services.data.msi.models.ReservationModel
import com.melsatro.csma.aaa_needs_organized.network.dtos.ecs.EcsNetworkError
import com.melsatro.csma.utils.aem_content.AemContentKey
import com.melsatro.csma.utils.aem_content.AemContentManager
import com.melsatro.csma.utils.localizers.DateTimeLocalizer
import com.google.android.material.textfield.TextInputEditText
import unnamed.AppLogger
class MaintenanceReservationListAdapter(
    private val context: Context?,
    private val dateTimeLocalizer: DateTimeLocalizer,
    private val reservationManager: ReservationManager,
    private val ehAnalytics: EHAnalytics,
    private val reservationView: ReservationView,
    private val aemContentManager: AemContentManager,
    private val accountManager: AccountManager,
    private val navigationMediator: NavigationMediator,
    private val accountDataStore: AccountDataStore ,
    private val maintenanceReservationDataStore: MaintenanceReservationDataStore
) :

    RecyclerView.Adapter<MaintenanceReservationListAdapter.ViewHolder>() {
    /**
     * showReservation sets this, and showError and clear null it. So it is never non-null while
     * hasError is true.
     */
    private var reservation: ReservationModel? = null
    private var hasError = false
    /**
     * Set only by showError and handed unchanged to the message card, where it can still be null.
     */
    private var error: EcsNetworkError? = null
    private var searchCardShown = false
    /**
     * Read from accountManager only once, when the adapter is built. Later sign-in changes do not
     * add or remove the login-link row.
     */
    private var loggedOut = !accountManager.isLoggedIn
    /**
     * Cases are checked in order. Logged out with a reservation gives 0→5 search, 1→4 reservation,
     * 2→7 login link. Logged out with an error gives 5, 6, 7.
     */
    override fun getItemViewType(position: Int): Int {
        return when {
            // Type 7 has no branch in onCreateViewHolder and falls into the shared else, which
            // tells it apart from the search card by its view type.
            position == 2 && loggedOut -> {
                7 //unknown user
            }
            position == 0 -> {
                5
            }
            // With no reservation and no error, position 1 only exists when logged out; it is then
            // typed 7 for the login link.
            position == 1 && !hasError -> {
                if (reservation != null) {
                    4 // current reservation
                } else {
                    7 //unknown user
                }
            }
            position == 1 && hasError -> {
                6 // no rental
            }
            else -> {
                5 // search
            }
        }
    }

    /**
     * Counts the search card, plus the login link when logged out, plus one each for a reservation
     * and an error. The setters keep those two exclusive, so the count runs from 1 to 3. Logged in
     * with nothing loaded gives 1, and logged out with an error gives 3.
     */
    override fun getItemCount(): Int {
        var count = if (loggedOut) 2
        else 1
        if (reservation != null) {
            count += 1
        }
        if (hasError) {
            count += 1
        }
        return count
    }

    /**
     * Returns to the search card alone, plus the login link when logged out. The reservation
     * card's dismiss action also calls this.
     */
    internal fun clear() {
        hasError = false
        reservation = null
        error = null
        notifyDataSetChanged()
    }

    /**
     * Only position 1 can give the reservation. Position 0, positions at or beyond itemCount and
     * any other position give null. At position 1 it also gives null when the error card holds
     * that slot.
     */
    fun getReservationAt(position: Int): ReservationModel? {
        if (position >= itemCount) {
            return null
        }
        if (position == 0) {
            return null
        } else if (position == 1) {
            return reservation
        }
        AppLogger.d("ReservationListAdapter positionLocal = $position")
        return null
    }

    override fun onBindViewHolder(holder: ViewHolder, positionLocal: Int) {
        bindHolder(holder, positionLocal)
    }

    open fun bindHolder(holder: ViewHolder, positionLocal: Int) {
        holder.bind(positionLocal)
    }

    /**
     * Only types 4 and 6 are matched by name here. Every row is inflated with attachToRoot false,
     * because RecyclerView attaches rows itself.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val layoutInflater = LayoutInflater.from(context)
        var vh: ViewHolder
        when (viewType) {
            CURRENT_RESERVATION_ITEM_VIEW_TYPE -> {
                val view =
                    layoutInflater.inflate(R.layout.li_maintenance_res_container, parent, false)
                // Runs for every reservation row created, so reservationView is given each newly
                // inflated container.
                reservationView.setCurrentUpcomingReservationViewLayout(view)
                vh = CurrentReservationViewHolder(view)
            }
            NO_RENTAL_ITEM_VIEW_TYPE -> {
                val view =
                    layoutInflater.inflate(R.layout.li_maintenance_message_res, parent, false)
                vh = MessagePromptReservationViewHolder(view)
            }
            else -> {
                // Type 5 and every unmapped type share this branch. Type 7 becomes the login link,
                // and every other type becomes the search card.
                if(viewType == 7) {
                    val view = layoutInflater.inflate(R.layout.li_login_link_res, parent, false)
                    vh = UnknownMaintenanceUserViewHolder(view)
                } else {
                    searchCardShown = true
                    val view =
                        layoutInflater.inflate(R.layout.activity_maintenance_license_plate_search, parent, false)
                    vh = SearchCardViewHolder(view)
                }
            }
        }
        return vh
    }

    /**
     * Discards any error. Position 1 then maps to view type 4.
     */
    internal fun showReservation(reservation: ReservationModel) {
        this.reservation = reservation
        hasError = false
        error = null
        notifyDataSetChanged()
    }

    /**
     * Discards any reservation. Position 1 then maps to view type 6, the no-rental message.
     */
    internal fun showError(error: EcsNetworkError) {
        this.error = error
        hasError = true
        reservation = null
        notifyDataSetChanged()
    }

    /**
     * The holders carry no data of their own. bind gets the adapter position and reads the
     * adapter's shared fields.
     */
    abstract inner class ViewHolder(itemView: View) :
        RecyclerView.ViewHolder(itemView) {
        abstract fun bind(position: Int)
    }

    inner class CurrentReservationViewHolder(itemView: View) :
        ViewHolder(itemView) {

        override fun bind(position: Int) {
            // Reloads the field through getReservationAt. At position 1 this is the same
            // reservation, but any other position would null it.
            reservation = getReservationAt(position)
             bindStatusCard(
                reservation,
                reservationManager,
                aemContentManager,
                itemView,
                context,
                dateTimeLocalizer,
                ehAnalytics,
                reservationView,
                accountDataStore,
                 accountManager) {
                 // Clears the stored reservation as well as the in-memory one. clear then redraws
                 // the list without the card.
                 maintenanceReservationDataStore.saveCachedReservation(null)
                 clear()
             }
            updateTimingUi(
                reservation,
                reservationManager,
                itemView,
                context,
                dateTimeLocalizer
            )
        }
    }

    inner class MessagePromptReservationViewHolder(itemView: View) : ViewHolder(itemView) {
        override fun bind(position: Int) {
            // Skipped when the adapter has no context. error may still be null here.
            if (context != null) {
                bindErrorCard(itemView, context, error)
            }
        }
    }

    inner class SearchCardViewHolder(itemView: View) : ViewHolder(itemView){
        /**
         * Looked up once per holder. If the layout lacks an id, the value is null and the safe
         * calls below skip that view.
         */
        val searchInput: TextInputEditText? = itemView.findViewById(R.id.maintenanceHomeSearchInputEdit)
        val searchButton: Button? = itemView.findViewById(R.id.searchPlate)

        override fun bind(position: Int) {
            val title=  itemView.findViewById<TextView>(R.id.maintenanceHomeSearchTitle)
            title?.text = aemContentManager.aemTranslated(AemContentKey.maintenance_home_search_title)
            searchInput?.hint = aemContentManager.aemTranslated(AemContentKey.maintenance_home_search_hint)
            searchButton?.text = aemContentManager.aemTranslated(AemContentKey.maintenance_home_search_cta)
            // Each bind replaces the listener, so a recycled holder keeps only one listener.
            searchButton?.setOnClickListener {

                // Surrounding whitespace is trimmed. Blank input is only logged and starts no
                // search.
                val licensePlateText = searchInput?.text.toString().trim()
                if (licensePlateText.isNotEmpty()) {
                    reservationView.onMaintenanceAction(licensePlateText, true)
                } else {
                    AppLogger.d("licensePlateText is empty")
                }
            }
        }
    }

    inner class UnknownMaintenanceUserViewHolder(itemView: View) : ViewHolder(itemView) {

        override fun bind(position: Int) {
            if (context != null) {
                bindLoginLink(itemView, aemContentManager, navigationMediator)
            }
        }
    }

    companion object {
        /**
         * Only these two types have names. Search (5) and login link (7) are used as literals.
         */
        const val CURRENT_RESERVATION_ITEM_VIEW_TYPE = 4
        const val NO_RENTAL_ITEM_VIEW_TYPE = 6
    }
}
