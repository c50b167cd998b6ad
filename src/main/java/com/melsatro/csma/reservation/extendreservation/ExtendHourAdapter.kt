/*
 * Lists extension end times for a reservation as toggle buttons, with a final "more time" entry,
 * and reports each click to a listener. Each position has a ToggleState held by the adapter, so a
 * holder shows the right checked look when it is rebound. The adapter also remembers the last
 * clicked button and state, so the next click can clear the previous one. Each slot's label is its
 * time minus the reservation end, formatted by the localizer.
 */
package com.melsatro.csma.reservation.extendreservation

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.CompoundButton
import androidx.recyclerview.widget.RecyclerView
import com.melsatro.csma.R
import com.melsatro.csma.services.data.msi.models.ReservationModel
import com.melsatro.csma.services.data.msi.models.TimeSlotModel
import com.melsatro.csma.utils.localizers.DateTimeLocalizer
import unnamed.ToggleState

class ExtendHourAdapter(context: Context?,
                        val reservationModel: ReservationModel,
                        val endTimeSlotList: List<TimeSlotModel>,
                        val dateTimeLocalizer: DateTimeLocalizer):
    RecyclerView.Adapter<ExtendHourAdapter.TimeViewHolder>() {


    interface OnExtendHourSelectListener {
        fun onTimeSlotSelected(timeSlot: TimeSlotModel)
        fun onMoreTimeSelected()
    }

    val selectionStates = mutableListOf<ToggleState>()
    private var selectedButton: CompoundButton? = null
    private var selectedState: ToggleState? = null

    val moreTimeText = context?.resources?.getString(R.string.t_plain_more_time)
    private var listener: OnExtendHourSelectListener? = null

    fun setListener(listener: OnExtendHourSelectListener?) {
        this.listener = listener
    }

    // Slots from the first unavailable one onward are shown disabled
    var firstUnavailableIndex = -1

    init {
        // One toggle state per slot plus one for the more-time entry, so the item count is one
        // more than the slot count and selection survives view recycling.
        for (i in endTimeSlotList.indices) {
            selectionStates.add(ToggleState(false))

            if (!endTimeSlotList[i].available && firstUnavailableIndex < 0) {
                firstUnavailableIndex = i
            }
        }
        selectionStates.add(ToggleState(false))
    }

    override fun getItemCount() = selectionStates.size

    fun clearMoreTimeSelection() {
        // Clears only when the last clicked button's label matches the more-time text, ignoring
        // case, and its state is checked. A selected time slot is left as it is.
        selectedButton?.apply {
            if (text.toString().equals(moreTimeText, ignoreCase = true)) {
                selectedState.apply {
                    if (this?.isChecked() == true) {
                        selectedButton?.isActivated = false
                        selectedState?.reset()
                    }
                }
            }
        }
    }

    fun bindHolder(holder: TimeViewHolder, i: Int) {
        val selectionState = selectionStates[i]
        var enabled = true

        // With firstUnavailableIndex 3, position 5 is disabled and position 2 is not. A value of
        // -1 never falls in the range, so every item stays enabled. The more-time entry comes
        // after all slots, so it is also disabled whenever any slot is unavailable.
        if (firstUnavailableIndex in 0..i) {
            enabled = false
        }

        // The last item is the "more time" entry and has no time slot
        if (i < endTimeSlotList.size) {
            val time = endTimeSlotList[i]
            // For example, a slot 1000 past endTimestamp gives an offset of 1000, in the same unit
            // as the timestamps, for the localizer to format.
            val dayHrMinStr = time.time - reservationModel.endTimestamp
            val timeStr = dateTimeLocalizer.formatOffset(dayHrMinStr)
            holder.bind(timeStr, selectionState, time, enabled)
        } else {
            holder.bind(moreTimeText, selectionState, null, enabled)
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): TimeViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        val v = inflater.inflate(R.layout.li_extend_time, parent, false)
        return TimeViewHolder(v!!)
    }

    override fun onBindViewHolder(holder: TimeViewHolder, position: Int) {
        bindHolder(holder, position)
    }

    inner class TimeViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        var selectionState: ToggleState? = null
        var timeSlot: TimeSlotModel? = null
        val button = itemView.findViewById<View>(R.id.extend_time) as? CompoundButton

        init {
            button?.setOnClickListener { view ->
                onItemClick(this@ExtendHourAdapter, this@TimeViewHolder, view)
            }
        }

        private fun onItemClick(
            adapter: ExtendHourAdapter,
            holder: TimeViewHolder,
            view: View?
        ) {
            // A different previous button is deactivated. The same button is left for the toggle
            // below to flip.
            if (adapter.selectedButton != view) {
                adapter.selectedButton?.isActivated = false
            }
            adapter.selectedState?.reset()
            holder.selectionState?.apply {
                // Activation is set to the opposite of the current checked value before the state
                // is flipped, so the button and its state end up matching.
                holder.button?.isActivated = !isChecked()
                holder.selectionState?.setChecked(!isChecked())
            }
            adapter.selectedButton = holder.button
            adapter.selectedState = holder.selectionState
            val timeSlot = holder.timeSlot
            // A null slot marks the more-time entry, since bind receives null for it.
            if (timeSlot == null) {
                listener?.onMoreTimeSelected()
            } else {
                listener?.onTimeSlotSelected(timeSlot)
            }
        }

        fun bind(text: String?,
                 isSelected: ToggleState,
                 slot: TimeSlotModel?,
                 enabled: Boolean) {
            button?.apply {
                setText(text)
                isActivated = isSelected.isChecked()
                isEnabled = enabled
            }
            // The holder keeps the state and slot of the position it is bound to now, so a click
            // acts on that item and not on one it showed before being recycled.
            selectionState = isSelected
            timeSlot = slot
        }
    }
}
