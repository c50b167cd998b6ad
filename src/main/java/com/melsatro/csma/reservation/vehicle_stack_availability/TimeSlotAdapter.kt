/*
 * Turns reservation time slots into RecyclerView rows, one row per hour, and draws each 15- or
 * 30-minute interval as in use, selected, or both. Callers append or prepend batches of slots, and
 * every batch causes a full rebuild in buildViewItems. That rebuild walks the slots in order,
 * groups them into HourModel objects, and marks runs of unavailable slots and the span between the
 * search start and end times. The view holders read those flags at bind time, together with the
 * adapter-wide hasNoConflicts and vehicleStackStatus, to choose visibility, text and backgrounds.
 * For that reason, setVehicleStackStatus must be called before any selected interval is bound.
 */
package com.melsatro.csma.reservation.vehicle_stack_availability

import android.content.Context
import android.graphics.drawable.Drawable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.melsatro.csma.R
import com.melsatro.csma.reservation.VehicleStackSearchParams
import com.melsatro.csma.services.data.msi.models.TimeSlotModel
import com.melsatro.csma.utils.FormatUtils
import com.melsatro.csma.utils.encoding.epochSecondsToCalendar
import com.melsatro.csma.utils.localizers.DateTimeLocalizer
import com.melsatro.csma.utils.localizers.DateTimeLocalizerConstants
import java.util.Calendar
import unnamed.AppLogger
class TimeSlotAdapter(
    private val context: Context?,
    private val searchParams: VehicleStackSearchParams?,
    private val intervalMinutes: Int,
    private val formatUtils: FormatUtils,
    private val dateTimeLocalizer: DateTimeLocalizer
) : RecyclerView.Adapter<TimeSlotAdapter.ViewHolder>() {

    /**
     * Read once at construction; a null context makes the constructor throw a NullPointerException
     * here.
     */
    private val inUseText = context!!.getString(R.string.t_plain_in_use)
    /**
     * Pixel offset, truncated to Int, by which applyIndicatorDrawable shifts every left-hand
     * indicator icon to the right.
     */
    private val indicatorLeftOffset =
        context!!.resources.getDimension(R.dimen.timeslot_indicator_left_offset).toInt()

    /**
     * Rows shown by the adapter: one item per hour plus bookend items, rebuilt from scratch on
     * every add.
     */
    private val viewItems = ArrayList<ViewItem>()
    /**
     * All raw slots received so far, in insertion order; buildViewItems always works over this
     * whole list.
     */
    private val timeSlots = ArrayList<TimeSlotModel>()

    /**
     * Null until setVehicleStackStatus is called; applyStatusBackground and getStatusMessage
     * dereference it with !! for selected intervals.
     */
    private var vehicleStackStatus: VehicleStackStatus? = null
    /**
     * Recomputed by each buildViewItems run: true unless some slot is both selected and in use.
     * Read by updateVisibility at bind time.
     */
    private var hasNoConflicts = false

    fun appendTimeSlots(slots: List<TimeSlotModel>?, addHeader: Boolean): Int {
        return addTimeSlots(slots, prepend = false, addHeader = addHeader)
    }

    fun prependTimeSlots(slots: List<TimeSlotModel>?, addHeader: Boolean): Int {
        return addTimeSlots(slots, prepend = true, addHeader = addHeader)
    }

    /**
     * Merges a batch into timeSlots and rebuilds every view item. It then adds a trailing bookend
     * that reuses the last hour's model and, when addHeader is set, a leading one that reuses the
     * first hour's. Returns the change in item count, for example 10 items before and 14 after
     * gives 4.
     */
    private fun addTimeSlots(
        slots: List<TimeSlotModel>?,
        prepend: Boolean,
        addHeader: Boolean
    ): Int {
        // A null batch is logged and reported as zero new items, leaving the adapter unchanged.
        if (slots == null) {
            AppLogger.e(
                NullPointerException("TimeSlotAdapter.timeSlotList passed NULL timeSlotList"),
                "NULL in addTimeSlots"
            )
            return 0
        }
        if (prepend) {
            timeSlots.addAll(0, slots)
        } else {
            timeSlots.addAll(slots)
        }
        val oldSize = viewItems.size
        // Old bookends are discarded here as well, so a header is present only if this call passes
        // addHeader again.
        viewItems.clear()
        viewItems.addAll(buildViewItems(timeSlots))
        val lastItem = viewItems[viewItems.size - 1]
        viewItems.add(ViewItem(ANIMATOR_BOOKEND, lastItem.hourModel, null))
        if (addHeader) {
            viewItems.add(0, ViewItem(ANIMATOR_BOOKEND, viewItems[0].hourModel, null))
        }
        return viewItems.size - oldSize
    }

    override fun getItemCount(): Int {
        return viewItems.size
    }

    override fun getItemId(position: Int): Long {
        return viewItems[position].itemId
    }

    override fun getItemViewType(position: Int): Int {
        return viewItems[position].viewType
    }

    /**
     * Walks the slots in order, starting a new hour item at each minute-0 slot and at the very
     * first slot, and fills one TimeInterval per slot. Slot times are converted in the search time
     * zone and compared with the search start and end, which must be non-null or the !! throws.
     */
    private fun buildViewItems(timeSlots: List<TimeSlotModel>): List<ViewItem> {
        val startCalendar = searchParams!!.startTime!!
        val endCalendar = searchParams.endTime!!
        val viewItems = ArrayList<ViewItem>()
        // Length of the current run of unavailable slots; reset by each available slot.
        var inUseCount = 0
        // Number of selected slots so far in the current selection, used to decide which slot
        // carries the status text.
        var selectedCount = 0
        var hourModel: HourModel? = null
        var lastViewItem: ViewItem? = null
        var lastTimeInterval: TimeInterval? = null
        var currentInUse = false
        var booleanHolder = MutableBoolean()

        hasNoConflicts = true
        for (timeSlot in timeSlots) {
            val slotCalendar = epochSecondsToCalendar(timeSlot.time.toLong(), searchParams.timeZone)
            // A slot with nonzero minutes still starts a new hour item when it is the first slot,
            // so the first row can begin mid-hour with its earlier quarters left null.
            if (slotCalendar.get(Calendar.MINUTE) == 0 || hourModel == null) {
                hourModel = HourModel(slotCalendar)
                lastViewItem = ViewItem(getHourViewType(slotCalendar), hourModel, lastViewItem)
                viewItems.add(lastViewItem)
            }
            val timeInterval = TimeInterval()
            // Closing a run marks the previous interval as its end, and a run of exactly one slot
            // also gets its label there. Example pattern available, in use, available: the in-use
            // slot ends with startOfRun, endOfRun and label all true. A run that reaches the last
            // slot gets no endOfRun.
            if (timeSlot.available) {
                if (inUseCount > 0) {
                    lastTimeInterval!!.endOfRun = true
                    lastTimeInterval.label = inUseCount == 1
                }
                inUseCount = 0
            } else {
                // The first slot of a run marks its start and the second carries the label, so a
                // run of three labels its middle slot.
                inUseCount++
                if (inUseCount != 1) {
                    if (inUseCount == 2) {
                        timeInterval.label = true
                    }
                } else {
                    timeInterval.startOfRun = true
                }
                timeInterval.inUse = true
            }
            // Consecutive intervals with the same in-use state share one holder
            if (timeInterval.inUse != currentInUse) {
                booleanHolder = MutableBoolean()
                currentInUse = timeInterval.inUse
            }
            timeInterval.group = booleanHolder
            // Calendar.compareTo compares instants, so only a slot exactly at the start time
            // becomes current. Example with start 10:00 and end 10:45 in 15-minute slots: 10:00 is
            // current, and 10:15 gets the status text as the second selected slot. 10:30 is
            // selected, and at 10:45 the 10:30 interval is given endMarker.
            val compare = startCalendar.compareTo(slotCalendar)
            if (compare == 0) {
                timeInterval.selected = true
                timeInterval.current = true
                // Setting the shared holder tells every interval of this same-state group,
                // including earlier ones, that the group holds a selected slot. They read it only
                // at bind time, after the build finishes.
                booleanHolder.value = true
                selectedCount++
            } else {
                // Strictly after start and strictly before end; the end slot itself is not
                // selected.
                if (slotCalendar.before(endCalendar) && startCalendar.compareTo(slotCalendar) < 0) {
                    timeInterval.selected = true
                    booleanHolder.value = true
                    selectedCount++
                    timeInterval.hasStatusText = selectedCount == 2
                } else {
                    // The end slot flags the interval before it in the list as the bottom of the
                    // selection. With a one-slot selection there is no second slot, so the single
                    // selected slot takes the status text.
                    if (endCalendar.compareTo(slotCalendar) == 0) {
                        timeInterval.selected = false
                        lastTimeInterval?.endMarker = true
                        if (selectedCount == 1) {
                            lastTimeInterval?.hasStatusText = true
                        }
                    } else {
                        // Any slot outside the range resets the count, so a later selection counts
                        // again from one.
                        timeInterval.selected = false
                        selectedCount = 0
                    }
                }
            }
            // One in-use slot inside the selection marks the whole build as conflicting.
            if (timeInterval.selected && timeInterval.inUse) {
                hasNoConflicts = false
            }
            // Minute values other than 15, 30 and 45 are stored as the :00 interval.
            hourModel?.setInterval(
                slotCalendar.get(Calendar.MINUTE),
                timeInterval
            )
            // Kept so the next slot can set endOfRun, label, endMarker or hasStatusText on this
            // one, whatever the gap between their times.
            lastTimeInterval = timeInterval
        }
        return viewItems
    }

    override fun onBindViewHolder(viewHolder: ViewHolder, i: Int) {
        // Positions past the end are ignored instead of throwing.
        if (i < viewItems.size) {
            viewHolder.bind(viewItems[i])
        }
    }

    override fun onCreateViewHolder(viewGroup: ViewGroup, viewType: Int): ViewHolder {
        val inflater = LayoutInflater.from(viewGroup.context)
        // Bookend items (type 4) and any unknown type fall through to the plain bookend layout,
        // whose holder binds nothing.
        return when (viewType) {
            VIEW_TYPE_15_MINUTES ->
                TimeSlot15ViewHolder(inflater.inflate(R.layout.li_hour_15_interval, viewGroup, false))
            VIEW_TYPE_15_MINUTES_INTERVAL_ZERO_HOUR ->
                TimeSlot15IntervalZeroHourViewHolder(
                    inflater.inflate(R.layout.li_hour_15_zerohour, viewGroup, false)
                )
            VIEW_TYPE_30_MINUTES ->
                TimeSlot30ViewHolder(inflater.inflate(R.layout.li_hour_30_interval, viewGroup, false))
            VIEW_TYPE_30_MINUTES_INTERVAL_ZERO_HOUR ->
                TimeSlot30IntervalZeroHourViewHolder(
                    inflater.inflate(R.layout.li_hour_30_zerohour, viewGroup, false)
                )
            else ->
                ViewHolder(inflater.inflate(R.layout.li_interval_bookend, viewGroup, false))
        }
    }

    /**
     * Look up the adapter index of a specific time.
     */
    fun indexOfTime(year: Int, dayOfYear: Int, hourOfDay: Int): Int {
        // Scans from the top and returns the first hour item whose calendar matches year, day of
        // year and hour. Because a leading bookend shares the first hour's model, a search for the
        // first hour returns 0 when a header is present. The trailing bookend is never the first
        // match, since a real item with the same hour comes before it.
        if (viewItems.isEmpty()) {
            return -1
        }
        var size = viewItems.size
        var i = 0
        while (i < size) {
            val calendar = viewItems[i].hourModel.calendar
            if (calendar.get(Calendar.YEAR) == year &&
                calendar.get(Calendar.DAY_OF_YEAR) == dayOfYear &&
                calendar.get(Calendar.HOUR_OF_DAY) == hourOfDay
            ) {
                return i
            }
            i++
        }
        return -1
    }

    /**
     * Bookend positions return the calendar of the hour they share; the index is not
     * range-checked.
     */
    fun getCalendarAt(i: Int): Calendar {
        return viewItems[i].hourModel.calendar
    }

    /**
     * An intervalMinutes of 15 selects four-quarter rows, and every other value selects
     * two-interval rows. Midnight hours use the variant layouts that carry a day header.
     */
    private fun getHourViewType(calendar: Calendar): Int {
        return if (intervalMinutes == 15) {
            if (calendar.get(Calendar.HOUR_OF_DAY) == 0) {
                VIEW_TYPE_15_MINUTES_INTERVAL_ZERO_HOUR
            } else {
                VIEW_TYPE_15_MINUTES
            }
        } else if (calendar.get(Calendar.HOUR_OF_DAY) == 0) {
            VIEW_TYPE_30_MINUTES_INTERVAL_ZERO_HOUR
        } else {
            VIEW_TYPE_30_MINUTES
        }
    }

    /**
     * Only the exact strings good and maybe are recognized; null and any other value map to BAD.
     */
    fun setVehicleStackStatus(vehicleStackStatus: String?) {
        this.vehicleStackStatus = if (vehicleStackStatus == "good") {
            VehicleStackStatus.GOOD
        } else if (vehicleStackStatus == "maybe") {
            VehicleStackStatus.MAYBE
        } else {
            VehicleStackStatus.BAD
        }
    }

    private fun getStatusMessage(): String {
        return context!!.resources.getString(vehicleStackStatus!!.messageStringId)
    }

    /**
     * View model for adapter items.
     */
    class ViewItem(val viewType: Int, val hourModel: HourModel, val previousItem: ViewItem?) {
        /**
         * Drawn from a counter shared by all ViewItem instances, so each rebuild gives its items
         * new ids rather than reusing those of the rows they replace.
         */
        val itemId: Long = nextId++

        companion object {
            private var nextId = 0L
        }
    }

    /**
     * Base view holder.
     */
    open class ViewHolder(itemView: View?) : RecyclerView.ViewHolder(itemView!!) {

        /**
         * Bookend rows use this holder directly and display nothing data-dependent.
         */
        open fun bind(viewItem: ViewItem) {}
    }

    /**
     * Midnight row: binds like a normal 15-minute row, then replaces the hour label with an empty
     * string and fills the day header from the same calendar.
     */
    inner class TimeSlot15IntervalZeroHourViewHolder(itemView: View) :
        TimeSlot15ViewHolder(itemView) {

        private val dayHeaderView =
            itemView.findViewById<View>(R.id.day_header_view) as TextView

        override fun bind(viewItem: ViewItem) {
            super.bind(viewItem)
            val hourModel = viewItem.hourModel
            timeSlotTime.text = ""
            dayHeaderView.text = dateTimeLocalizer.formatCalendar(
                DateTimeLocalizerConstants.dayHeaderFormat,
                hourModel.calendar
            )
        }
    }

    /**
     * Each row shows the previous hour's :30 and :45 intervals alongside its own :00 and :15.
     * Views are looked up once per holder and reused when the holder is recycled.
     */
    open inner class TimeSlot15ViewHolder(itemView: View) : ViewHolder(itemView) {
        val timeSlotTime = itemView.findViewById<View>(R.id.timeslot_time) as TextView
        private val quarter30Selected =
            itemView.findViewById<View>(R.id.quarter_30_selected) as TextView
        private val quarter30Bad = itemView.findViewById<View>(R.id.quarter_30_bad) as TextView
        private val quarter45Selected =
            itemView.findViewById<View>(R.id.quarter_45_selected) as TextView
        private val quarter45Bad = itemView.findViewById<View>(R.id.quarter_45_bad) as TextView
        private val quarter00Selected =
            itemView.findViewById<View>(R.id.quarter_00_selected) as TextView
        private val quarter00Bad = itemView.findViewById<View>(R.id.quarter_00_bad) as TextView
        private val quarter15Selected =
            itemView.findViewById<View>(R.id.quarter_15_selected) as TextView
        private val quarter15Bad = itemView.findViewById<View>(R.id.quarter_15_bad) as TextView

        override fun bind(viewItem: ViewItem) {

            timeSlotTime.text = dateTimeLocalizer.formatCalendar(
                DateTimeLocalizerConstants.hourFormat,
                viewItem.hourModel.calendar
            )

            // The first hour of a build has no predecessor, so the views for the earlier quarters
            // are hidden.
            if (viewItem.previousItem == null) {
                quarter30Bad.visibility = View.INVISIBLE
                quarter30Selected.visibility = View.INVISIBLE
                quarter45Bad.visibility = View.INVISIBLE
                quarter45Selected.visibility = View.INVISIBLE
            } else {
                val prevHourModel = viewItem.previousItem.hourModel
                updateIntervalViews(prevHourModel.interval30, quarter30Bad, quarter30Selected)
                updateIntervalViews(prevHourModel.interval45, quarter45Bad, quarter45Selected)
            }

            viewItem.hourModel.run {
                updateIntervalViews(interval00, quarter00Bad, quarter00Selected)
                updateIntervalViews(interval15, quarter15Bad, quarter15Selected)
            }
        }

    }

    /**
     * Same as the 15-minute midnight variant, but built on the two-interval row.
     */
    inner class TimeSlot30IntervalZeroHourViewHolder(itemView: View) :
        TimeSlot30ViewHolder(itemView) {

        private val dayHeaderView =
            itemView.findViewById<View>(R.id.day_header_view) as TextView

        override fun bind(viewItem: ViewItem) {
            super.bind(viewItem)
            val hourModel = viewItem.hourModel
            timeSlotTime.text = ""
            dayHeaderView.text = dateTimeLocalizer.formatCalendar(
                DateTimeLocalizerConstants.dayHeaderFormat,
                hourModel.calendar
            )
        }
    }

    /**
     * Shows the previous hour's :30 interval and this hour's :00 interval; the :15 and :45 slots
     * of the HourModel are not displayed by this holder.
     */
    open inner class TimeSlot30ViewHolder(itemView: View) : ViewHolder(itemView) {
        val timeSlotTime = itemView.findViewById<View>(R.id.timeslot_time) as TextView

        private val quarter30Selected =
            itemView.findViewById<View>(R.id.quarter_30_selected) as TextView
        private val quarter30Bad = itemView.findViewById<View>(R.id.quarter_30_bad) as TextView

        private val quarter00Selected =
            itemView.findViewById<View>(R.id.quarter_00_selected) as TextView
        private val quarter00Bad = itemView.findViewById<View>(R.id.quarter_00_bad) as TextView

        override fun bind(viewItem: ViewItem) {

            timeSlotTime.text = dateTimeLocalizer.formatCalendar(
                DateTimeLocalizerConstants.hourFormat,
                viewItem.hourModel.calendar
            )

            // Bar between the intervals
            if (viewItem.previousItem == null) {
                quarter30Bad.visibility = View.INVISIBLE
                quarter30Selected.visibility = View.INVISIBLE
            } else {
                val prevHourModel = viewItem.previousItem.hourModel
                updateIntervalViews(prevHourModel.interval30, quarter30Bad, quarter30Selected)
            }

            viewItem.hourModel.run {
                updateIntervalViews(interval00, quarter00Bad, quarter00Selected)
            }
        }
    }

    /**
     * For each interval, there are 2 text views so we set both the bad and selected drawables.
     */
    private fun updateIntervalViews(
        interval: TimeInterval?,
        badView: TextView,
        selectedView: TextView
    ) {
        // A null interval means no slot was stored for that minute, for example the quarters
        // before the first slot, so both views are hidden.
        if (interval == null) {
            badView.visibility = View.INVISIBLE
            selectedView.visibility = View.INVISIBLE
        } else {
            // The bad view ends up visible only for in-use intervals and the selected view only
            // for selected ones. This lets each background setter skip the other cases.
            this.updateVisibility(interval, badView, selectedView)
            this.bindInUseLabel(interval, badView)
            this.applyInUseBackground(interval, badView)
            selectedView.text = if (interval.hasStatusText) this.getStatusMessage() else ""
            this.applyStatusBackground(interval, selectedView)
        }
    }

    /* (not Javadoc)
     * Set the visibility based on options in the interval.
     */

    private fun updateVisibility(
        interval: TimeInterval,
        previousIntervalView: TextView,
        currentIntervalView: TextView
    ) {
        // The bad view arrives as previousIntervalView and the selected view as
        // currentIntervalView. In use and selected shows both, while neither hides both but keeps
        // their space. Selected only shows the selected view and removes the bad view when the
        // build has no conflicts. In use only shows the bad view.
        var previousIntervalViewVisibility = View.INVISIBLE
        var currentIntervalViewVisibility = View.VISIBLE
        if (interval.inUse && interval.selected) {
            previousIntervalViewVisibility = View.VISIBLE
        } else if (!interval.inUse && !interval.selected) {
            currentIntervalViewVisibility = View.INVISIBLE
        } else if (interval.selected) {
            if (hasNoConflicts) {
                previousIntervalViewVisibility = View.GONE
            }
        } else {
            // For an in-use, unselected interval, the selected view keeps its space when another
            // interval in the same in-use run is selected, and collapses otherwise.
            currentIntervalViewVisibility = if (interval.group!!.value) {
                View.INVISIBLE
            } else {
                View.GONE
            }
            previousIntervalViewVisibility = View.VISIBLE
        }
        previousIntervalView.visibility = previousIntervalViewVisibility
        currentIntervalView.visibility = currentIntervalViewVisibility
    }


    /* (not Javadoc)
     * Set the in use background.
     */

    private fun applyInUseBackground(interval: TimeInterval, badView: TextView) {
        // Picks the rounded-end drawable by position in the run; a one-slot run gets both ends.
        if (interval.inUse) {
            if (interval.endOfRun && interval.startOfRun) {
                applyBackgroundResource(badView, R.drawable.timeslot_background_top_and_bottom_in_use)
            } else if (interval.endOfRun) {
                applyBackgroundResource(badView, R.drawable.timeslot_background_bottom_in_use)
            } else if (interval.startOfRun) {
                applyBackgroundResource(badView, R.drawable.timeslot_background_top_in_use)
            } else {
                applyBackgroundResource(badView, R.drawable.timeslot_background_middle_in_use)
            }
        }

    }


    /* (not Javadoc)
     * Set the in use label.
     */
    private fun bindInUseLabel(interval: TimeInterval, badView: TextView) {
        // Only the labelled interval of a run shows the in-use text and icon; the others clear
        // both so recycled views do not keep them.
        if (interval.label) {
            badView.text = inUseText
            val inUseDrawable = context!!.resources.getDrawable(R.drawable.timeslot_indicator_in_use)
            applyIndicatorDrawable(badView, inUseDrawable)
        } else {
            badView.text = ""
            badView.setCompoundDrawables(null, null, null, null)
        }
    }

    private fun applyStatusBackground(interval: TimeInterval, selectedView: TextView) {
        // Unselected intervals have their selected view hidden, so its background is left as is.
        if (!interval.selected) {
            return
        }
        val status = vehicleStackStatus!!
        // current marks the start slot and endMarker the last selected slot; a one-slot selection
        // has both and gets the top-and-bottom shape.
        if (interval.current && interval.endMarker) {
            applyBackgroundResource(selectedView, status.topAndBottomBackgroundId)
        } else if (interval.current) {
            applyBackgroundResource(selectedView, status.topBackgroundId)
        } else if (interval.endMarker) {
            applyBackgroundResource(selectedView, status.bottomBackgroundId)
        } else {
            applyBackgroundResource(selectedView, status.middleBackgroundId)
        }
        if (interval.hasStatusText) {
            val drawable = context!!.resources.getDrawable(vehicleStackStatus!!.indicatorId)
            applyIndicatorDrawable(selectedView, drawable)
        } else {
            selectedView.setCompoundDrawables(null, null, null, null)
        }
    }

    private fun applyIndicatorDrawable(view: TextView, drawable: Drawable) {
        // setCompoundDrawables draws with these bounds, so the icon keeps its intrinsic size but
        // starts indicatorLeftOffset pixels in.
        drawable.setBounds(
            indicatorLeftOffset,
            0,
            drawable.intrinsicWidth + indicatorLeftOffset,
            drawable.intrinsicHeight
        )
        view.setCompoundDrawables(drawable, null, null, null)
    }

    private fun applyBackgroundResource(view: View, resId: Int) {
        view.background = context!!.resources.getDrawable(resId)
    }

    /**
     * Mutable boolean holder shared by consecutive intervals.
     */

    class MutableBoolean {
        /**
         * Starts false; buildViewItems sets it when any interval sharing this holder is selected.
         */
        var value: Boolean = false
    }

    /**
     * Model for a 60 minute interval, holding 2 or 4 TimeIntervals.
     */


    class HourModel(calendar: Calendar) {
        /**
         * Copy of the first slot's calendar with minutes zeroed, so the caller's calendar is not
         * changed; seconds and milliseconds are kept.
         */
        val calendar: Calendar
        var interval00: TimeInterval? = null

        var interval15: TimeInterval? = null
        var interval30: TimeInterval? = null
        var interval45: TimeInterval? = null

        init {
            val c = calendar.clone() as Calendar
            c.set(Calendar.MINUTE, 0)
            this.calendar = c
        }

        fun setInterval(minutes: Int, interval: TimeInterval) {
            when (minutes) {
                15 -> this.interval15 = interval
                30 -> this.interval30 = interval
                45 -> this.interval45 = interval
                else -> this.interval00 = interval
            }
        }
    }

    /**
     * Model for a single time interval.
     */
    class TimeInterval {
        /**
         * Flags set by buildViewItems and read only at bind time: run position and label for
         * unavailable slots, selection position and status text for the searched range, and the
         * shared group holder.
         */
        var inUse: Boolean = false
        var label: Boolean = false
        var startOfRun: Boolean = false
        var endOfRun: Boolean = false
        var selected: Boolean = false
        var hasStatusText: Boolean = false
        var current: Boolean = false
        var endMarker: Boolean = false
        var group: MutableBoolean? = null
    }

    /**
     * Each status supplies its message string, the four selected-range backgrounds chosen by
     * position, and the indicator icon shown with the status text.
     */
    enum class VehicleStackStatus(
        val messageStringId: Int,
        val topBackgroundId: Int,
        val middleBackgroundId: Int,
        val bottomBackgroundId: Int,
        val topAndBottomBackgroundId: Int,
        val indicatorId: Int
    ) {
        GOOD(
            R.string.t_plain_available,
            R.drawable.timeslot_background_top_good,
            R.drawable.timeslot_background_middle_good,
            R.drawable.timeslot_background_bottom_good,
            R.drawable.timeslot_background_top_and_bottom_good,
            R.drawable.timeslot_indicator_good
        ),
        MAYBE(
            R.string.t_plain_limited,
            R.drawable.timeslot_background_top_maybe,
            R.drawable.timeslot_background_middle_maybe,
            R.drawable.timeslot_background_bottom_maybe,
            R.drawable.timeslot_background_top_and_bottom_maybe,
            R.drawable.timeslot_indicator_maybe
        ),
        BAD(
            R.string.t_plain_unavailable,
            R.drawable.timeslot_background_top_bad,
            R.drawable.timeslot_background_middle_bad,
            R.drawable.timeslot_background_bottom_bad,
            R.drawable.timeslot_background_top_and_bottom_bad,
            R.drawable.timeslot_indicator_bad
        );
    }

    /**
     * View type ids returned by getItemViewType; ANIMATOR_BOOKEND matches none of the cases in
     * onCreateViewHolder.
     */
    companion object {

        private val ANIMATOR_BOOKEND = 4
        private val VIEW_TYPE_15_MINUTES = 0
        private val VIEW_TYPE_15_MINUTES_INTERVAL_ZERO_HOUR = 1
        private val VIEW_TYPE_30_MINUTES = 2
        private val VIEW_TYPE_30_MINUTES_INTERVAL_ZERO_HOUR = 3
    }
}
