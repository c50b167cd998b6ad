/*
 * Shows a full-screen, transparent dialog in which the user edits a reservation's start and end
 * times. The DialogViewModel arrives parcelled in the arguments, and onCreate turns its times into
 * a working VehicleStackSearchParams. The view model binds the four text views and reports each
 * pick through a ReservationTimeUpdate, which writes into those params and refreshes the text.
 * Search hands the params to timeRangeChangedListener and reinitialises the view model from them,
 * while Cancel resets the view model instead; every exit slides the form back down before
 * dismissing. Injection in onCreate must come before any formatting with dateTimeLocalizer.
 */
package com.melsatro.csma.reservation.date_time.date_time_dialog

import android.animation.Animator
import android.animation.ObjectAnimator
import android.content.Context
import android.graphics.Color
import android.graphics.Point
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.ViewTreeObserver
import android.view.WindowManager
import android.widget.TextView
import androidx.core.view.isGone
import androidx.core.view.isVisible
import androidx.fragment.app.DialogFragment
import com.melsatro.csma.CarShareApplication
import com.melsatro.csma.R
import com.melsatro.csma.reservation.VehicleStackSearchParams
import com.melsatro.csma.reservation.date_time.date_time_card.DateTimeCard
import com.melsatro.csma.reservation.date_time.date_time_card.DialogViewModel
import com.melsatro.csma.utils.localizers.DateTimeLocalizer
import com.melsatro.csma.utils.localizers.DateTimeLocalizerConstants
import java.util.Calendar
import javax.inject.Inject

class DateTimeDialog : DialogFragment() {

    private var viewModel: DialogViewModel? = null
    /**
     * This is the working copy of the range, and edits reach the caller only when Search is
     * tapped.
     */
    private var searchParams: VehicleStackSearchParams? = null
    var timeRangeChangedListener: DateTimeCard.OnTimeRangeChanged? = null

    private var animator: ObjectAnimator? = null

    private var startDateView: TextView? = null
    private var startTimeView: TextView? = null
    private var endDateView: TextView? = null
    private var endTimeView: TextView? = null

    @Inject
    lateinit var dateTimeLocalizer: DateTimeLocalizer

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        CarShareApplication.carShareApplication.appComponent.inject(this)

        val viewModel = arguments?.getParcelable<DialogViewModel>(VIEW_MODEL)
        val timeZone = viewModel?.timeZone
        val startTime = viewModel?.startTime
        val endTime = viewModel?.endTime
        // With no view model in the arguments, both times and the time zone are null.
        searchParams = VehicleStackSearchParams(startTime, endTime, timeZone = timeZone)
        this.viewModel = viewModel
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        val dialogView = inflater.inflate(R.layout.dialog_date_time_picker, container, false)

        val infoForm = dialogView.findViewById<View>(R.id.llInfoForm)
        // The form stays invisible until animateDisplay has moved it below the screen, so it never
        // flashes at its final position.
        infoForm.visibility = View.INVISIBLE
        animateDisplay(infoForm)

        dialogView.findViewById<View>(R.id.btnCancel)?.setOnClickListener {
            // Cancel drops the searchParams edits and asks the view model to restore its original
            // times.
            viewModel?.resetToOriginalTimes()
            animateDismiss()
        }


        dialogView.findViewById<View>(R.id.btnSearch)?.setOnClickListener {
            // The listener is told first, and then the view model is reinitialised from the same
            // params.
            timeRangeChangedListener?.onTimeRangeChanged(searchParams)
            viewModel?.initFromParams(searchParams)
            animateDismiss()
        }

        startDateView = dialogView.findViewById(R.id.tvStartDate)
        startTimeView = dialogView.findViewById(R.id.tvStartTime)
        endDateView = dialogView.findViewById(R.id.tvEndDate)
        endTimeView = dialogView.findViewById(R.id.tvEndTime)

        val timeUpdateListener = object : DialogViewModel.ReservationTimeUpdate {
            override fun onStartTimeChanged(calendar: Calendar?) {
                // The calendar is cloned so that later in-place changes to the view model's
                // calendar do not alter searchParams.
                val newStartTime = calendar?.clone() as? Calendar
                var endTime = searchParams?.endTime
                newStartTime?.let {
                    searchParams?.startTime = newStartTime
                    updateStartViews(newStartTime)
                    //if the new start time is after the end time, move the end time to 4 hours after it
                    if (endTime != null && newStartTime.after(endTime) == true) {
                        endTime = newStartTime.clone() as? Calendar
                        endTime?.add(Calendar.HOUR_OF_DAY, 4)
                        searchParams?.endTime = endTime
                        updateEndViews(endTime)
                    }
                }


            }

            override fun onEndTimeChanged(calendar: Calendar?) {
                val newEndTime = calendar?.clone() as? Calendar
                searchParams?.endTime = newEndTime
                // The end is stored as given, with no comparison to the start. The view shows the
                // passed calendar while searchParams holds its clone.
                updateEndViews(calendar)


            }
        }
        viewModel?.bindViews(activity, startDateView, startTimeView, endDateView, endTimeView, timeUpdateListener)
        viewModel?.notifyTimeChanged()


        // A tap on the outer container closes the dialog without resetting the view model or
        // notifying the listener.
        dialogView.findViewById<View>(R.id.container).setOnClickListener {
            animateDismiss()
        }

        val startContainer = dialogView.findViewById<View>(R.id.llStartTime)
        val startLabel = dialogView.findViewById<View>(R.id.tvStartLabel)

        viewModel?.let {
            // The start row and its label are shown together, and only when isTimeValid holds.
            // With no view model, both keep their layout visibility.
            startContainer.isVisible = it.isTimeValid()
            startLabel.isGone = !it.isTimeValid()
        }

        return dialogView
    }

    private fun animateDisplay(view: View) {
        view.viewTreeObserver.addOnGlobalLayoutListener(object : ViewTreeObserver.OnGlobalLayoutListener {
            override fun onGlobalLayout() {
                // The listener removes itself at once, so the positioning and animation run only
                // on the first layout.
                view.viewTreeObserver.removeOnGlobalLayoutListener(this)
                val size = Point()
                (view.context.getSystemService(Context.WINDOW_SERVICE) as? WindowManager)?.defaultDisplay?.getSize(size)
                // Setting y to the screen height sets translationY to that height minus the view's
                // top. Animating translationY to 0 then slides the form up to its laid-out place:
                // a view with top 300 on a 2000-pixel screen starts at 1700.
                view.y = size.y.toFloat()
                view.visibility = View.VISIBLE
                animator = ObjectAnimator.ofFloat(view, View.TRANSLATION_Y, 0f)
                animator?.start()
            }
        })
    }

    private fun animateDismiss() {
        // Reversing plays translationY from 0 back to the off-screen value, and dismiss runs only
        // when that reverse ends.
        animator?.addListener(object : Animator.AnimatorListener {
            override fun onAnimationRepeat(animation: Animator) {
            }

            override fun onAnimationEnd(animation: Animator) {
                dismiss()
            }

            override fun onAnimationCancel(animation: Animator) {
            }

            override fun onAnimationStart(animation: Animator) {
            }
        })
        animator?.reverse()


    }

    private fun updateStartViews(startCalendar: Calendar) {
        startTimeView?.text = dateTimeLocalizer.formatCalendar(DateTimeLocalizerConstants.timePattern, startCalendar)
        startDateView?.text = dateTimeLocalizer.formatCalendarOrToday(DateTimeLocalizerConstants.monthDayPattern, startCalendar)
    }

    /**
     * A null end leaves both end views unchanged.
     */
    private fun updateEndViews(endCalendar: Calendar?) {
        if (endCalendar != null) {
            endTimeView?.text = dateTimeLocalizer.formatCalendar(DateTimeLocalizerConstants.timePattern, endCalendar)
            endDateView?.text = dateTimeLocalizer.formatCalendarOrToday(DateTimeLocalizerConstants.monthDayPattern, endCalendar)
        }
    }

    override fun onStart() {
        super.onStart()
        dialog?.let { dialog ->
            val window = dialog.window
            // The window is full size with a transparent background, so only the layout's own
            // content and its slide animation are visible.
            window?.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
            window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))

            // getIdentifier returns 0 when no such resource exists, and the divider is hidden only
            // when both the id and the view are found.
            val dividerResourceId = dialog.context.resources.getIdentifier("android:id/titleDivider", null, null)
            val divider = dialog.findViewById<View>(dividerResourceId)

            if (dividerResourceId != 0 && divider != null) {
                divider.visibility = View.GONE
            }
        }
    }

    companion object {

        private const val VIEW_MODEL = "VIEW_MODEL"

        /**
         * Arguments survive fragment recreation, so the view model travels in the Bundle and is
         * read back in onCreate.
         */
        fun newInstance(viewModel: DialogViewModel): DateTimeDialog {
            val args = Bundle()
            args.putParcelable(VIEW_MODEL, viewModel)
            val fragment = DateTimeDialog()
            fragment.arguments = args
            return fragment
        }
    }
}
