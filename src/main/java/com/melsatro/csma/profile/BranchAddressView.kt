/*
 * Shows one branch's address, phone number, weekly opening hours and, when the user's position is
 * known, its distance from the user. Callers push all the data through
 * setRequiredDataForAddressView, which stores it and redraws the child text views in one pass;
 * nothing is filled in before that first call. Distance, phone and hours formatting rely on the
 * injected formatting, localizing and program services. The program's country and time zone select
 * the locale-specific output.
 */
package com.melsatro.csma.profile

import android.content.Context
import android.location.Location
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.LinearLayout
import android.widget.TextView

import com.melsatro.csma.CarShareApplication
import com.melsatro.csma.R
import com.melsatro.csma.aaa_needs_organized.model.manager.ProgramManager
import com.melsatro.csma.aaa_needs_organized.utils.MapUtils
import com.melsatro.csma.services.data.msi.models.BranchLocationModel
import com.melsatro.csma.utils.FormatUtils
import com.melsatro.csma.utils.encoding.epochSecondsToCalendar
import com.melsatro.csma.utils.localizers.BranchHoursLocalizer
import com.melsatro.csma.utils.localizers.DateTimeLocalizer
import com.melsatro.csma.utils.localizers.DateTimeLocalizerConstants

import java.util.TimeZone

import javax.inject.Inject

class BranchAddressView : LinearLayout {

    @Inject
    lateinit var formatUtils: FormatUtils

    @Inject
    lateinit var branchHoursLocalizer: BranchHoursLocalizer

    @Inject
    lateinit var dateTimeLocalizer: DateTimeLocalizer

    @Inject
    lateinit var programManager: ProgramManager


    /**
     * Found once in initViews, right after inflation.
     */
    private var addressView: TextView? = null
    private var phoneView: TextView? = null
    private var hoursTitleView: TextView? = null
    private var hoursView: TextView? = null
    private var distanceView: TextView? = null

    /**
     * While null, updateViews leaves every child view unchanged.
     */
    private var branchLocation: BranchLocationModel? = null
    private var highlighted = false
    private var userLocation: Location? = null
    private var programTimeZone: TimeZone? = null

    constructor(context: Context) : super(context){
        initViews()
    }

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs){
        initViews()
    }

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr){
        initViews()
    }


    private fun initViews(){
        // Injection runs in every constructor path, before inflation, so the injected fields are
        // ready whenever updateViews runs.
        CarShareApplication.carShareApplication.appComponent.inject(this)
        orientation = VERTICAL
        // Inflates straight into this layout, so the children are found from this view.
        LayoutInflater.from(context).inflate(R.layout.dl_common_branch_address, this, true)
        addressView = findViewById(R.id.tv_branch_address)
        phoneView = findViewById(R.id.tv_branch_phone)
        hoursTitleView = findViewById(R.id.tv_branch_hrs_title)
        hoursView = findViewById(R.id.tv_branch_hrs)
        distanceView = findViewById(R.id.tv_branch_distance)
    }

    private fun updateViews(){
        val userLocation = userLocation
        val branchLocation = branchLocation
        val lat = branchLocation?.latitude
        val long = branchLocation?.longitude
        branchLocation?.let { branchLocationModel ->
            if (highlighted) {
                addressView?.setTextColor(context.resources.getColor(R.color.csma_palette_white))
                phoneView?.setTextColor(context.resources.getColor(R.color.csma_palette_white))
                hoursView?.setTextColor(context.resources.getColor(R.color.csma_palette_white))
                distanceView?.visibility = GONE
            }else{
                //Set calculated distance
                if (userLocation != null && lat != null && long != null){
                    // Branch coordinates are converted to Double for the great-circle distance,
                    // which formatUtils then renders in the program's units.
                    val distance = MapUtils.haversineDistance(userLocation.latitude, userLocation.longitude, lat.toDouble(), long.toDouble())
                    distanceView?.visibility = VISIBLE
                    distanceView?.text = formatUtils.formatDistance(programManager, distance)
                }else{
                    distanceView?.visibility = GONE
                }

            }

            val address = branchLocationModel.branchAddress
            val phone = branchLocationModel.branchPhoneNumber?.phoneNumber
            val hours = branchLocationModel.branchHours
            val requestedDateTime = hours?.requestedDateTime
            val timeZone = programTimeZone
            // Null whenever the program, its region or its country is missing.
            val country = programManager.program?.region?.country?.id

            // For example, line1 "12 Main St", line2 "Apt 4", city "Springfield", subdivision "IL"
            // and postal code "62701" give "12 Main St, Apt 4\nSpringfield, IL 62701".
            val addressBuilder = StringBuilder()
            addressBuilder.append(address?.line1)
            // Each optional part is added with its separator only when non-empty, so missing parts
            // leave no stray commas or breaks.
            if (!address?.line2.isNullOrEmpty()) {
                addressBuilder.append(", ")
                addressBuilder.append(address?.line2)
            }
            if (!address?.city.isNullOrEmpty()) {
                addressBuilder.append("\n")
                addressBuilder.append(address?.city)
            }
            if (!address?.countrySubdivision.isNullOrEmpty()) {
                addressBuilder.append(", ")
                addressBuilder.append(address?.countrySubdivision)
            }
            if (!address?.postalCode.isNullOrEmpty()) {
                addressBuilder.append(" ")
                addressBuilder.append(address?.postalCode)
            }
            addressView?.text = addressBuilder.toString()

            // Formatting needs the country; otherwise the raw number is shown, or empty text when
            // there is no phone.
            if (phone != null && country != null) {
                phoneView?.text = formatUtils.formatPhoneNumber(
                    phone,
                    country
                )
            }else{
                phoneView?.text = phone
            }

            // The title changes only when both values are known; otherwise it keeps the layout's
            // or the previous call's text.
            if (requestedDateTime != null && timeZone != null) {
                // Converting the epoch seconds in the program's time zone makes the week-of date
                // the branch's local date, not the device's.
                val calendar = epochSecondsToCalendar(requestedDateTime, timeZone)
                val weekOf = DateTimeLocalizerConstants.monthDayNumericPattern
                val formattedWeekOf = dateTimeLocalizer.formatCalendar(weekOf, calendar)
                hoursTitleView?.text = context.getString(R.string.t_plain_view_hours_for_week_of_r1, formattedWeekOf)
            }

            // Hours are always refreshed, built from the whole branch model.
            val hoursFormatted = branchHoursLocalizer.formatBranchHours(branchLocationModel)
            hoursView?.text = hoursFormatted


        }




    }


    /**
     * All four values are replaced together before the redraw, so passing a null userLocation
     * hides any earlier distance.
     */
    fun setRequiredDataForAddressView(
        branchLocationModel: BranchLocationModel,
        programTimeZone: TimeZone,
        highlighted: Boolean,
        userLocation: Location?
    ){
        this.branchLocation = branchLocationModel
        this.highlighted = highlighted
        this.programTimeZone = programTimeZone
        this.userLocation = userLocation

        updateViews()
    }

}
