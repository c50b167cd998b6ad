/*
 * Full-screen dialog that shows messages, usage information and wayfinding text for a vehicle
 * stack at a start time. Callers first call loadMessages, which fetches messages and counts
 * requests still in progress. When the count returns to zero, the listener is told and the dialog
 * is marked loaded. onCreate, which runs on first show, fills the sections only if loading has
 * already finished. Otherwise every section stays hidden.
 */
package com.melsatro.csma.reservation.review

import android.content.Context
import android.os.Bundle
import android.text.Html
import android.text.TextUtils
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.appcompat.widget.Toolbar
import com.melsatro.csma.CarShareApplication
import com.melsatro.csma.R
import com.melsatro.csma.services.carshare.CarShareApi
import com.melsatro.csma.services.data.msi.models.MessageModel
import com.melsatro.csma.services.data.msi.models.MessageModelListResponse
import com.melsatro.csma.services.data.msi.models.VehicleStackModel
import com.melsatro.csma.aaa_needs_organized.network.EcsNetworkCallback
import com.melsatro.csma.aaa_needs_organized.network.dtos.ecs.EcsNetworkError
import com.melsatro.csma.utils.FormatUtils
import com.melsatro.csma.utils.linked_text_view.LinkedTextView
import java.util.Calendar
import javax.inject.Inject
import unnamed.AppLogger
import android.app.Dialog

class RentalDetailsDialog(context: Context,
                          private val vehicleStack: VehicleStackModel?,
                          private val startTime: Calendar,
                          private val carShareApi: CarShareApi) : Dialog(context, R.style.AppBaseTheme) {

    /**
     * This is injected in onCreate, before populateViews runs, so createMessageView can use it
     * there.
     */
    @Inject
    lateinit var formatUtils: FormatUtils

    /**
     * This is assigned only in the load callbacks. populateViews reads it only after loaded is
     * true, and loaded is set after one of those assignments.
     */
    private lateinit var messages: List<MessageModel>
    private lateinit var messagesSection: ViewGroup
    private lateinit var usageInfoSection: ViewGroup
    private lateinit var wayfindingSection: ViewGroup

    private var pendingLoads = 0
    /**
     * This becomes true only when the pending count reaches zero while a load listener is set.
     */
    private var loaded = false
    private var loadListener: OnLoadListener? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        CarShareApplication.carShareApplication.appComponent.inject(this)
        setContentView(R.layout.rental_details)

        val toolbar = findViewById<Toolbar>(R.id.dialogToolbar)
        toolbar.setTitle(context.getString(R.string.t_plain_rental_details))
        toolbar.inflateMenu(R.menu.rental_details)
        toolbar.setOnMenuItemClickListener { item -> handleMenuItem(item) }

        messagesSection = findViewById(R.id.llMessagesSection)
        usageInfoSection = findViewById(R.id.llUsageInfoSection)
        wayfindingSection = findViewById(R.id.llWayfindingSection)

        // Every section starts hidden. populateViews shows only the sections it fills, so a
        // section without content never appears as an empty block.
        messagesSection.visibility = View.GONE
        usageInfoSection.visibility = View.GONE
        wayfindingSection.visibility = View.GONE

        populateViews()
    }

    private fun handleMenuItem(item : MenuItem) : Boolean {
        if (item.itemId == R.id.action_close) {
            dismiss()
            return true
        }
        return false
    }

    private fun populateViews() {
        if (!loaded) {
            AppLogger.d("Rental Data is not loaded.")
            return
        }

        if (messages.isNotEmpty()) {
            for (message in messages) {
                val messageView = createMessageView(message.text)
                // Each message is inserted just before the section's last child, so that child
                // stays at the bottom and messages keep their order. For example, with children
                // [A, B], the first message goes to index 1, giving [A, m1, B]. The next goes to
                // index 2, giving [A, m1, m2, B].
                messagesSection.addView(messageView, messagesSection.childCount - 1)
            }
            messagesSection.visibility = View.VISIBLE
        }

        // vehicleStack must not be null here; the !! throws if it is.
        vehicleStack!!.run {
            if (!TextUtils.isEmpty(usageInformation)) {
                val usageInfoView = findViewById<LinkedTextView>(R.id.tvUsageInfo)
                usageInfoView.setText(Html.fromHtml(usageInformation))
                usageInfoSection.visibility = View.VISIBLE
            }

            // The section is shown only when both the lot description and the wayfinding text are
            // non-empty.
            if (!TextUtils.isEmpty(lotDescription) && !TextUtils.isEmpty(wayfinding)) {
                val lotDescTextView = findViewById<LinkedTextView>(R.id.tvLocation)
                lotDescTextView.setText(Html.fromHtml(lotDescription))
                val wayfindingText = wayfinding
                val wayfindingView = findViewById<LinkedTextView>(R.id.tvWayfinding)
                wayfindingView.setText(Html.fromHtml(wayfindingText))
                wayfindingSection.visibility = View.VISIBLE
            }
        }
    }

    fun loadMessages(listener: OnLoadListener?) {
        loadListener = listener
        beginLoad()
        // Both callbacks end in finishLoad, so the pending count goes down whether the request
        // succeeds or fails. A failure, or a response with no list, leaves an empty message list.
        carShareApi.getVehicleStackMessages(vehicleStack!!.id, startTime, object : EcsNetworkCallback<MessageModelListResponse>() {
            override fun success(response: MessageModelListResponse?) {
                messages = response?.messages ?: arrayListOf()
                finishLoad()
            }

            override fun failure(error: EcsNetworkError) {
                messages = arrayListOf()
                finishLoad()
            }
        })
    }

    private fun createMessageView(message: String?): View {
        val messageTextView = TextView(context)
        val horizontalMargin = context.resources.getDimensionPixelOffset(R.dimen.horizontal_spacing)
        formatUtils.setHtmlText(messageTextView, message)
        messageTextView.setPadding(horizontalMargin, 0, horizontalMargin, 0)
        return messageTextView
    }

    private fun finishLoad() {
        pendingLoads -= 1

        // With one loadMessages call, the count goes 1 then 0, and the listener fires. With two
        // calls that overlap, it goes 1, 2, 1, 0 and fires only after the second response.
        if (pendingLoads == 0) {
            loadListener?.let {
                loaded = true
                it.onLoaded();
            }
        }
    }
    private fun beginLoad() {
        pendingLoads += 1
    }

    interface OnLoadListener {
        fun onLoaded()
        fun cancel();
    }

}
