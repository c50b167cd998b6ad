/*
 * A card that shows a formatted start–end range and, when tapped while enabled, opens a
 * DateTimeDialog built from its CardViewModel. bind must run before a tap does anything: it stores
 * the fragment manager and view model, fills the text from the model's range and creates the
 * dialog. Each showDialog installs a listener on that dialog. The listener writes the chosen range
 * into the view model and refreshes the text. It forwards the range to the outside listener only
 * while the card is enabled.
 */
package com.melsatro.csma.reservation.date_time.date_time_card

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import androidx.cardview.widget.CardView
import androidx.fragment.app.FragmentManager
import com.melsatro.csma.CarShareApplication
import com.melsatro.csma.R
import com.melsatro.csma.reservation.VehicleStackSearchParams
import com.melsatro.csma.reservation.date_time.date_time_dialog.DateTimeDialog
import com.melsatro.csma.utils.DrawableUtils
import com.melsatro.csma.utils.localizers.DateTimeLocalizer

class DateTimeCard : CardView {

    private var dateTimeText: TextView? = null
    private var infoLayout: LinearLayout? = null
    private var infoFormLayout: LinearLayout? = null
    /**
     * Filled by the injection in initViews; reading it before then throws.
     */
    lateinit var dateTimeLocalizer: DateTimeLocalizer
    private var rangeListener: OnTimeRangeChanged? = null

    private var fragmentManager: FragmentManager? = null
    private var viewModel : CardViewModel? = null
    private var dateTimeDialog: DateTimeDialog? = null

    constructor(context: Context) : super(context) {
        initViews()
    }

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        initViews()
    }

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr) {
        initViews()
    }

    private fun initViews() {
        // Injection runs first so dateTimeLocalizer is ready before bind or the dialog listener
        // formats a range.
        CarShareApplication.carShareApplication.appComponent.inject(this)

        // With this card as root, inflate attaches the layout and returns the card itself, so the
        // click listener below covers the whole card.
        val v = inflate(context, R.layout.widget_date_time_card, this)
        infoLayout = this.findViewById<View>(R.id.llInfo) as LinearLayout?
        infoLayout?.measure(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT)
        infoFormLayout = this.findViewById<View>(R.id.llInfoForm) as LinearLayout?
        infoFormLayout?.measure(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT)

        v.setOnClickListener {
            // A disabled card ignores taps, so no dialog opens.
            if (isEnabled) {
                showDialog()
            }
        }

        dateTimeText = findViewById<View>(R.id.tvDateTime) as TextView?
        dateTimeText?.let { DrawableUtils.tintCompoundDrawable(it, 2, R.color.pencil_grey) }
    }

    fun bind(viewModel : CardViewModel, fragmentManager : FragmentManager?) {
        this.fragmentManager = fragmentManager
        this.viewModel = viewModel

        viewModel.also { model ->
            val start = model.searchParams?.startTime
            val end = model.searchParams?.endTime
            if (start != null && end != null) {
                setDateText(dateTimeLocalizer.formatRange(start, end))
            }
        }

        // Each bind replaces the dialog with one built from the model's range at this moment; a
        // range applied later reaches a new dialog only through another bind.
        dateTimeDialog = DateTimeDialog.newInstance(viewModel.createDialogViewModel())
    }

    fun showDialog() {
        fragmentManager?.also {
            // The tag lookup stops a second tap from adding a duplicate dialog while one is
            // already attached.
            if (it.findFragmentByTag(DATE_TIME_DIALOG) == null) {
                dateTimeDialog?.show(it, DATE_TIME_DIALOG)
            }
        }
        // The listener is attached on every call, even when fragmentManager is null and nothing
        // was shown, and each call replaces the previous listener.
        dateTimeDialog?.timeRangeChangedListener = object : OnTimeRangeChanged {
            override fun onTimeRangeChanged(params: VehicleStackSearchParams?) {
                // applySearchParams ignores null, so a null result keeps the previous range in the
                // model and leaves the text unchanged.
                viewModel?.applySearchParams(params)

                // Text is updated from the incoming params, which viewModel.searchParams now holds.
                val start = params?.startTime
                val end = params?.endTime
                if (start != null && end != null) {
                    setDateText(dateTimeLocalizer.formatRange(start, end))
                }
                // A disabled card still updates its model and text but does not notify
                // rangeListener.
                if (isEnabled) {
                    rangeListener?.onTimeRangeChanged(params)
                }
            }
        }
    }


    fun setDateText(dateFormatted: String) {
        dateTimeText?.text = dateFormatted
    }

    override fun setEnabled(enabled: Boolean) {
        super.setEnabled(enabled)
        val colorId = if (enabled) R.color.snap_pea else R.color.text_disabled_grey
        // Only the range text changes color; the card's other views keep theirs.
        dateTimeText?.setTextColor(getContext().resources.getColor(colorId))
        invalidate()
    }

    fun setOnTimeRangeChangedListener(listener: OnTimeRangeChanged?) {
        rangeListener = listener
    }

    companion object {
        /**
         * Used both to show the dialog and to find an attached one, so the two must match.
         */
        private val DATE_TIME_DIALOG = "DATE_TIME_DIALOG"
    }

    /**
     * Implemented inline by showDialog to receive results from the dialog, and supplied by the
     * host through setOnTimeRangeChangedListener.
     */
    interface OnTimeRangeChanged {

        /**
         * This event is fired when a new date time range is set.
         *
         * @param params object containing information about the time range to search.
         */
        fun onTimeRangeChanged(params: VehicleStackSearchParams?)

    }


}
