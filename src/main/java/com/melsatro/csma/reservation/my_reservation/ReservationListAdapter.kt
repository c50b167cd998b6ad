/*
 * Feeds a RecyclerView that lists a user's reservations below a new-reservation form. The incoming
 * list is split so that its first entry becomes the current reservation and the rest become future
 * reservations. The current reservation's state decides whether an overdue message row and a
 * contact-us row appear after it. Item count, view type and the mapping from position to
 * reservation all follow one layout: the form at 0, the current reservation at 1, then the
 * optional prompt rows, then the future reservations. Only removeReservation notifies the view of
 * its change.
 */
package com.melsatro.csma.reservation.my_reservation

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.melsatro.csma.R
import com.melsatro.csma.aaa_needs_organized.model.manager.AccountManager
import com.melsatro.csma.analytics.EHAnalytics
import com.melsatro.csma.reservation.ReservationDebug
import com.melsatro.csma.reservation.ReservationManager
import com.melsatro.csma.reservation.my_reservation.current_reservation.ReservationView
import com.melsatro.csma.reservation.my_reservation.current_reservation.bindContactUs
import com.melsatro.csma.reservation.my_reservation.current_reservation.bindOverdueMessage
import com.melsatro.csma.reservation.my_reservation.current_reservation.bindReservationState
import com.melsatro.csma.reservation.my_reservation.current_reservation.updateTimingUi
import com.melsatro.csma.reservation.new_reservation.NewReservation
import com.melsatro.csma.services.data.msi.models.ReservationModel
import com.melsatro.csma.utils.FormatUtils
import com.melsatro.csma.utils.aem_content.AemContentManager
import com.melsatro.csma.utils.localizers.DateTimeLocalizer
import unnamed.AppLogger
class ReservationListAdapter(
    private val context: Context?, list: List<ReservationModel>?,
    private val dateTimeLocalizer: DateTimeLocalizer,
    private val reservationManager: ReservationManager,
    private val accountManager: AccountManager,
    private val formatUtils: FormatUtils,
    private val ehAnalytics: EHAnalytics,
    private val reservationView: ReservationView,
    private val reservationClickListener: ReservationListClickListener,
    private val newReservation: NewReservation?,
    private val reservationDebug: ReservationDebug,
    private val aemContentManager: AemContentManager
) : RecyclerView.Adapter<ReservationListAdapter.ViewHolder>() {

    /**
     * Holds the first entry of the last list set, or a future reservation promoted after a
     * removal; the current-row holder also reassigns it when it binds.
     */
    private var currentReservation: ReservationModel? = null

    /**
     * removeReservation uses it to refresh the form's location when it is set.
     */
    private var newReservationViewHolder: NewReservationViewHolder? = null

    private var currentOrUpcomingViewHolder: CurrentOrUpcomingReservationViewHolder? = null

    // For managing overdue status...
    private var showMessagePrompt = false
    private var showContactUs = false
    /**
     * Maps the current reservation's state to the two prompt-row flags. Nearing return shows only
     * the message prompt, late and very late show both, and any other state shows neither. With no
     * current reservation it returns early and leaves the flags unchanged. It does not notify the
     * view.
     */
    fun updateStatusFlags() {
        when (
            currentReservation?.let { res ->
                reservationManager.getReservationState(res)
            } ?: return
        ) {
            ReservationManager.ReservationState.NEARING_RETURN -> {
                showMessagePrompt = true
                showContactUs = false
            }
            ReservationManager.ReservationState.LATE -> {
                showMessagePrompt = true
                showContactUs = true
            }
            ReservationManager.ReservationState.VERY_LATE -> {
                showMessagePrompt = true
                showContactUs = true
            }
            else -> {
                showMessagePrompt = false
                showContactUs = false
            }
        }
    }

    /**
     * Holds the reservations after the current one, in the order received; their rows come after
     * the form, current and prompt rows.
     */
    private var futureReservations = mutableListOf<ReservationModel>()

    init {
        // Splits the constructor list in the same way as later calls to setReservations.
        setReservations(list)
    }

    override fun getItemCount(): Int {
        // Counts one row for the form, one for a current reservation, one for each shown prompt
        // and one per future reservation; for example, a late current reservation with three
        // future ones gives 2 + 2 + 3 = 7 rows.
        var count = if (currentReservation != null) 2 else 1
        if (showMessagePrompt)
            count++
        if (showContactUs)
            count++
        return count + futureReservations.size
    }

    /**
     * Type codes are 5 for the form, 1 for current, 6 for the message prompt, 7 for contact us and
     * 3 for a future reservation. updateStatusFlags never sets contact-us without the message
     * prompt, so when rows 2 and 3 are prompts the contact row follows the message row.
     */
    override fun getItemViewType(position: Int): Int = when (position) {
        0 -> 5 // New reservation
        // Without a current reservation, position 1 already holds the first future reservation.
        1 -> currentReservation?.let { 1 } ?: 3 // Current reservation
        2 -> {
            if (showMessagePrompt) 6 else 3 // "Message prompt" or standard reservation
        }
        3 -> {
            if (showContactUs) 7 else 3 // "Contact us" or standard reservation
        }
        else -> 3 // Standard reservation
    }

    /**
     * The form is live only when the user has no reservations at all and the account's access
     * level allows new reservations.
     */
    private fun canShowNewReservation(): Boolean {
       return futureReservations.isEmpty() && currentReservation == null && accountManager.accessLevelPermissions.newRes
    }

    fun getCurrentReservationModel(): ReservationModel? {
        return currentReservation
    }

    /**
     * Returns null for the form row, for prompt rows and for positions out of range.
     */
    fun getReservationAt(position: Int): ReservationModel? {
        if (position < itemCount && position != 0) {
            when (position) {
                1 -> currentReservation?.let {
                    return it
                }
            }
            // Subtracts the rows before the future reservations: the form, the current row and
            // each shown prompt. With a current reservation and both prompts, position 4 gives 4 -
            // 2 - 1 - 1 = 0, the first future reservation; position 2 gives -1 and falls through
            // to null.
            var positionLocal = position - 1
            if (currentReservation != null) {
                positionLocal = position - 2
            }
            if (showMessagePrompt) {
                positionLocal--
            }
            if (showContactUs) {
                positionLocal--
            }
            futureReservations.let { list ->
                AppLogger.d("ReservationListAdapter positionLocal = $positionLocal, futureSize = ${list.size}")
                if (positionLocal < list.size && positionLocal >= 0) {
                    return list[positionLocal]
                }
            }
        }
        return null
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        holder.bind(position)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        // Type 1 keeps a reference to its holder. Type 5 resets the form when it cannot be shown,
        // then passes the inflated view to the new-reservation object before wrapping it.
        return when (viewType) {
            1 -> {
                val view = inflater.inflate(R.layout.li_current_res, parent, false)
                reservationView.setCurrentUpcomingReservationViewLayout(view)
                CurrentOrUpcomingReservationViewHolder(view).also { currentOrUpcomingViewHolder = it }
            }
            6 -> {
                val view = inflater.inflate(R.layout.li_od_message_res, parent, false)
                MessagePromptReservationViewHolder(view)
            }
            7 -> {
                val view = inflater.inflate(R.layout.li_od_contact_res, parent, false)
                ContactUsReservationViewHolder(view)
            }
            5 -> {
                val view = inflater.inflate(R.layout.fragment_reservation_new, parent, false)
                // The form is reset when the user already has reservations or lacks the
                // permission.
                if (!canShowNewReservation())
                    newReservation?.resetForm()
                newReservation?.let { fragment ->
                    fragment.onViewClicked(view)
                }
                return NewReservationViewHolder(view)
            }
            else -> {
                // Type 3, and any other unmatched type, gets a future reservation row.
                val view = inflater.inflate(R.layout.li_future_res, parent, false)
                FutureReservationViewHolder(view)
            }
        }
    }

    interface ReservationListClickListener {
        fun onReservationClicked(reservation: ReservationModel?)
    }

    /**
     * Matches the reservation by id, ignoring case. If it is the current reservation, the first
     * future reservation is promoted and row 1 is reported removed, because only one row
     * disappears overall. Otherwise the matching future row is removed at its adapter position.
     */
    fun removeReservation(reservation: ReservationModel) {
        // Whether a row actually has to be removed: not when the reservation is neither
        // the current reservation nor in the list of future reservations
        // (in which case the position is -1)
        var doIt = true
        // Starts the offset at 1 when a current row comes before the future reservations, and at 0
        // otherwise; in the current-reservation case this is already row 1.
        var removePosition = if (currentReservation != null) 1 else 0
        if (currentReservation != null && currentReservation?.id.equals(reservation.id, ignoreCase = true)) {
            if (futureReservations.size > 0) {
                // Promotion keeps the rule that the first reservation is the current one.
                currentReservation = futureReservations.removeAt(0)
            } else {
                currentReservation = null
            }
        } else {
            val position =
                futureReservations.indexOfFirst {
                    it.id.equals(reservation.id, ignoreCase = true)
                }
            if (position != -1) {
                // The offset skips the new-reservation form and any prompt rows shown before the
                // future reservations.
                removePosition += position + 1
                if (showMessagePrompt) removePosition++
                if (showContactUs) removePosition++
                futureReservations.removeAt(position)
            } else {
                doIt = false
            }
        }
        if (doIt) {
            notifyItemRemoved(removePosition)
        }
        // Runs even when nothing was removed, and refreshes the form's location through the stored
        // holder if one is set.
        newReservationViewHolder?.refreshNewReservation()
    }

    /**
     * Replaces all state without notifying the view. The first entry becomes current and the rest
     * become future reservations. The flags are recomputed only when that current reservation is
     * active and are cleared otherwise. A null or empty list clears everything and leaves only the
     * form row.
     */
    fun setReservations(list: List<ReservationModel>?) {
        if (!list.isNullOrEmpty()) {
            // This assumes that the entire list is not null or empty.
            currentReservation = list.first()
            futureReservations = list.toMutableList().also { alist ->
                val current = currentReservation
                if (current != null) {
                    // Drops the copy's first entry, which is now held as the current reservation.
                    alist.removeAt(0)
                    // Flags are recomputed only for an active current reservation; otherwise they
                    // are cleared.
                    if (reservationManager.isCurrentlyActive(current)) {
                        updateStatusFlags()
                    } else {
                        showMessagePrompt = false
                        showContactUs = false
                    }
                }
            }
        } else {
            futureReservations = ArrayList()
            currentReservation = null
            showMessagePrompt = false
            showContactUs = false
        }
    }


    /**
     * Each row type binds itself from the adapter's shared state, given only its position.
     */
    abstract inner class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        abstract fun bind(position: Int)
    }

    inner class NewReservationViewHolder(itemView: View) : ViewHolder(itemView) {
        override fun bind(position: Int) {
            // Uses the same rule as onCreateViewHolder: it either prepares the form and refreshes
            // its location or resets it.
            if (canShowNewReservation()) {
                newReservation?.initViews()
                refreshNewReservation()
            } else {
                newReservation?.resetForm()
            }
        }

        fun refreshNewReservation() {
            newReservation?.refreshLocation()
        }
    }

    inner class CurrentOrUpcomingReservationViewHolder(itemView: View) : ViewHolder(itemView) {
        override fun bind(position: Int) {
            // Position 1 maps back to currentReservation itself, so this reassigns the same object
            // before binding it with the future-row flag off.
            currentReservation = getReservationAt(position)
            bindReservationState(
                currentReservation,
                reservationManager,
                accountManager,
                itemView,
                context,
                dateTimeLocalizer,
                false,
                ehAnalytics,
                reservationView,
                reservationDebug,
                aemContentManager
            )
            updateTimingUi(
                currentReservation,
                reservationManager, itemView, context, dateTimeLocalizer
            )
        }
    }

    inner class MessagePromptReservationViewHolder(itemView: View) : ViewHolder(itemView) {
        override fun bind(position: Int) {
            // Binding is skipped when the adapter has no context; the prompt always describes the
            // current reservation, whatever the position.
            context?.let {
                bindOverdueMessage(
                    itemView,
                    currentReservation,
                    reservationManager,
                    accountManager,
                    context
                )
            }
        }
    }

    inner class ContactUsReservationViewHolder(itemView: View) : ViewHolder(itemView) {
        override fun bind(position: Int) {
            // Like the message prompt, this row is bound from the current reservation and only
            // when a context exists.
            context?.let {
                bindContactUs(
                    itemView,
                    context,
                    accountManager,
                    formatUtils,
                    ehAnalytics,
                    reservationManager,
                    currentReservation
                )
            }
        }
    }

    inner class FutureReservationViewHolder(itemView: View) : ViewHolder(itemView) {
        var reservation: ReservationModel? = null
        override fun bind(position: Int) {
            // The reservation is stored on the holder so that the click listener, set again on
            // each bind, reports this row's reservation.
            reservation = getReservationAt(position)
            // Passing true marks this as a future row, unlike the current-row binding.
            bindReservationState(
                reservation,
                reservationManager,
                accountManager,
                itemView,
                context,
                dateTimeLocalizer,
                true,
                ehAnalytics,
                reservationView,
                reservationDebug,
                aemContentManager
            )
            itemView.setOnClickListener {
                reservationClickListener.onReservationClicked(reservation)
            }
        }
    }

    companion object

}
