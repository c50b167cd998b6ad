/*
 * Fills a list view with branch rows, each showing an address, a phone number, an optional
 * distance from a given location, a collapsible weekly hours panel and an optional selection radio
 * button. getView inflates a row or reuses an old one, caches its child views in a ViewHolder kept
 * in the view tag, and sets the radio from selectedPosition. It then hands off to bindView, which
 * fills the text and wires the hours toggle. Expansion is stored per position in the expanded
 * array, so a reused row view shows the toggle state of the row it now displays. Any toggle change
 * sets the flag that hasModifications reports.
 */
package com.melsatro.csma.profile

import android.content.Context
import android.location.Location
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.BaseAdapter
import android.widget.RadioButton
import android.widget.TextView
import android.widget.ToggleButton
import com.melsatro.csma.R
import com.melsatro.csma.aaa_needs_organized.model.manager.AccountManager
import com.melsatro.csma.aaa_needs_organized.model.manager.ProgramManager
import com.melsatro.csma.aaa_needs_organized.utils.MapUtils
import com.melsatro.csma.services.data.msi.models.BranchAddressModel
import com.melsatro.csma.services.data.msi.models.BranchLocationModel
import com.melsatro.csma.utils.FormatUtils
import com.melsatro.csma.utils.encoding.epochSecondsToCalendar
import com.melsatro.csma.utils.localizers.BranchHoursLocalizer
import com.melsatro.csma.utils.localizers.DateTimeLocalizer
import com.melsatro.csma.utils.localizers.DateTimeLocalizerConstants

/**
 * branches is typed List<*>, but bindView casts each item to BranchLocationModel, so any other
 * item type fails with a ClassCastException when its row is bound.
 */
class DLRenewalVerifyInBranchListAdapter(
    private val context: Context?,
    val branches: List<*>,
    val showSelection: Boolean,
    private val mLocation: Location?,
    private val accountManager: AccountManager,
    private val programManager: ProgramManager,
    private val formatUtils: FormatUtils,
    private val dateTimeLocalizer: DateTimeLocalizer,
    private val branchHoursLocalizer: BranchHoursLocalizer
) : BaseAdapter() {

    /**
     * -1 matches no position, so no radio is checked until setSelectedPosition is called.
     */
    private var selectedPosition = -1
    /**
     * Sized once from branches when the adapter is built and indexed by row position; it never
     * resizes.
     */
    private val expanded = BooleanArray(branches.size)
    /**
     * Set to true by any hours toggle change and never reset, so it stays true for the life of the
     * adapter.
     */
    private var modified = false

    inner class ViewHolder {
        var radioButton: RadioButton? = null
        var addressView: TextView? = null
        var phoneView: TextView? = null
        var hoursToggle: ToggleButton? = null
        var hoursView: TextView? = null
        var distanceView: TextView? = null
    }

    /**
     * Joins the parts as "line1, line2", then a newline and "city, subdivision postal"; the
     * trimmed raw string adds only the newline and the city. For example, 12 Main St / Suite 4 /
     * Springfield / IL / 62701 gives "12 Main St, Suite 4\nSpringfield, IL 62701". Empty or null
     * optional parts are skipped along with their separators.
     */
    private fun formatAddress(model: BranchAddressModel): String {
        val address = StringBuilder()
        address.append(model.line1)
        if (model.line2?.isNotEmpty() == true) {
            address.append(", " + model.line2)
        }
        if (model.city?.isNotEmpty() == true) {
            address.append(
                """
                    
                    ${model.city}
                                    """.trimIndent()
            )
        }
        if (model.countrySubdivision?.isNotEmpty() == true) {
            address.append(", ")
            address.append(model.countrySubdivision)
        }
        if (model.postalCode?.isNotEmpty() == true) {
            address.append(" ")
            address.append(model.postalCode)
        }
        return address.toString()
    }

    private fun formatDistance(model: BranchLocationModel): String {
        val location = mLocation
        val startLatitude = location?.latitude ?: 0.0
        val startLongitude = location?.longitude ?: 0.0
        val endLatitude = (model.latitude ?: "0.0").toDouble()
        val endLongitude = (model.longitude ?: "0.0").toDouble()
        val distance = MapUtils.haversineDistance(
            startLatitude, startLongitude, endLatitude,
            endLongitude
        )
        return formatUtils.formatDistance(programManager, distance)
    }

    /**
     * Changing isChecked runs the listener that bindView installs just before this call, and that
     * listener sets hoursView visibility. If the state is unchanged, visibility stays as the
     * earlier binding of this view left it.
     */
    private fun updateToggleState(position: Int, holder: ViewHolder?) {
        if (holder != null) {
            if (!expanded[position]) {
                holder.hoursToggle?.isChecked = false
            } else {
                holder.hoursToggle?.isChecked = true
            }
        }
    }

    private fun bindView(holder: ViewHolder, position: Int) {
        // A null time zone leaves the hours toggle label blank.
        val tz = accountManager.programTimeZone
        val model = branches[position] as BranchLocationModel
        val country = programManager.program?.region?.country
        val countryCode = country?.id

        holder.addressView?.text =
            model.branchAddress?.let(::formatAddress).orEmpty()

        val phoneNumberValue = model.branchPhoneNumber?.phoneNumber
        // The number is formatted only when both the program country id and the number exist;
        // otherwise the raw number or an empty string is shown.
        if (countryCode != null && phoneNumberValue != null) {
            holder.phoneView?.text =
                formatUtils.formatPhoneNumber(phoneNumberValue, countryCode)
        } else {
            holder.phoneView?.text =
                model.branchPhoneNumber?.phoneNumber ?: ""
        }

        // getView already hides distanceView when mLocation is null, so the text is only needed
        // here.
        if (mLocation != null) {
            holder.distanceView?.text = formatDistance(model)
        }

        val branchHours = model.branchHours
        if (branchHours?.requestedDateTime != null && tz != null) {
            val calendar = epochSecondsToCalendar(branchHours.requestedDateTime, tz)
            val date = dateTimeLocalizer.formatCalendar(
                DateTimeLocalizerConstants.monthDayNumericPattern,
                calendar
            )
            // textOn and textOff get the same text, so the label reads the same whether the hours
            // are open or closed.
            holder.hoursToggle?.textOff = context?.getString(R.string.t_plain_view_hours_for_week_of_r1, date)
            holder.hoursToggle?.textOn = context?.getString(R.string.t_plain_view_hours_for_week_of_r1, date)
        } else {
            holder.hoursToggle?.textOff = ""
            holder.hoursToggle?.textOn = ""
        }
        // The listener is replaced on every bind and captures this position, so a reused view
        // writes to the current row's expanded slot, not the old one's.
        holder.hoursToggle?.setOnCheckedChangeListener { buttonView, isChecked ->
            modified = true
            if (isChecked) {
                holder.hoursView?.visibility = View.VISIBLE
                expanded[position] = true
            } else {
                holder.hoursView?.visibility = View.GONE
                expanded[position] = false
            }
        }
        val sb = branchHoursLocalizer.formatBranchHours(model)
        holder.hoursView?.text = sb
        updateToggleState(position, holder)
    }

    override fun getItem(position: Int): Any? = branches[position]

    /**
     * notifyDataSetChanged rebinds the visible rows, so the previously checked radio is cleared.
     */
    fun setSelectedPosition(position: Int) {
        selectedPosition = position
        notifyDataSetChanged()
    }

    override fun getItemId(position: Int): Long = 0

    override fun getCount(): Int = branches.size

    override fun getView(position: Int, convertView: View?, parent: ViewGroup): View {
        // A non-null convertView already carries its ViewHolder in the tag, so only a new
        // inflation needs findViewById.
        val returnView = convertView ?: run {
            val inflater = parent.context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
            val view = inflater.inflate(R.layout.li_verify_in_branch, parent, false)

            val holder = ViewHolder().apply {
                radioButton = view.findViewById<View>(R.id.rb_branch) as RadioButton
                distanceView = view.findViewById<View>(R.id.tv_branch_distance) as TextView
                val loc = mLocation
                if (loc != null) {
                    distanceView?.visibility = View.VISIBLE
                } else {
                    distanceView?.visibility = View.GONE
                }
                addressView = view.findViewById<View>(R.id.tv_branch_address) as TextView
                phoneView = view.findViewById<View>(R.id.tv_branch_phone) as TextView
                hoursToggle = view.findViewById<View>(R.id.tb_collapsible_hour) as ToggleButton
                hoursView = view.findViewById<View>(R.id.tv_branch_hours) as TextView
            }
            view.tag = holder
            view
        }

        val holder = returnView.tag as ViewHolder

        // The radio's checked state comes only from selectedPosition, so a click on a row shows up
        // only after setSelectedPosition is called.
        if (!showSelection) {
            holder.radioButton?.visibility = View.GONE
        } else {
            holder.radioButton?.visibility = View.VISIBLE
            holder.radioButton?.isChecked = position == selectedPosition
        }
        bindView(holder, position)
        return returnView
    }

    fun hasModifications(): Boolean = modified
}
