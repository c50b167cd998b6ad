/*
 * Keeps the message list current only while the fragment is resumed. onResume registers a
 * listener, shows the manager's cached nonReadOnceMessages at once, and then asks for a refresh.
 * Each retrieval replaces the adapter's copy of the list, and marking a read-once message as read
 * starts another retrieval. onPause removes the listener, so no updates reach the list while
 * paused. Tapping a row marks that message read and opens its detail screen.
 */
package com.melsatro.csma.messages

import android.content.Context
import android.os.Bundle
import android.text.Html
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.melsatro.csma.CarShareApplication
import com.melsatro.csma.R
import com.melsatro.csma.VisualFragment
import com.melsatro.csma.aaa_needs_organized.model.manager.DriverMessageManager
import com.melsatro.csma.analytics.EHAnalytics
import com.melsatro.csma.analytics.Taggable
import com.melsatro.csma.services.data.msi.models.MessageModel
import javax.inject.Inject

/**
 * The member's messages, newest unread first; tapping one marks it read and opens it.
 */
class MessagesFragment : VisualFragment(), Taggable {

    @Inject
    lateinit var driverMessageManager: DriverMessageManager

    @Inject
    lateinit var analytics: EHAnalytics

    private val adapter = MessagesAdapter()

    private val messageListener = object : DriverMessageManager.SimpleDriverMessageEventListener() {
        // The retrieved list passed in is ignored. nonReadOnceMessages is read again from the
        // manager, so the rows are filtered the same way as in onResume.
        override fun onDriverMessagesRetrieved(driverMessages: List<MessageModel>) {
            adapter.setMessages(driverMessageManager.nonReadOnceMessages)
        }

        override fun onReadOnceMessageMarkedRead(readMessage: MessageModel?) {
            // The list is not edited locally. A fresh retrieval refreshes it through
            // onDriverMessagesRetrieved.
            driverMessageManager.retrieveMessages()
        }
    }

    override fun tag(): String = "Messages"

    override fun onAttach(context: Context) {
        super.onAttach(context)
        CarShareApplication.carShareApplication.appComponent.inject(this)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        val rootView = inflater.inflate(R.layout.fragment_messages, container, false)
        val recyclerView = rootView.findViewById<RecyclerView>(R.id.rvMessages)
        recyclerView.layoutManager = LinearLayoutManager(context)
        recyclerView.addItemDecoration(HorizontalDividerItemDecoration(inflater.context))
        recyclerView.adapter = adapter
        return rootView
    }

    override fun onResume() {
        super.onResume()
        analytics.logTagClick(this)
        // The listener is registered before retrieveMessages is called, so a result that comes
        // back quickly is not missed.
        driverMessageManager.addListener(messageListener)
        adapter.setMessages(driverMessageManager.nonReadOnceMessages)
        driverMessageManager.retrieveMessages()
    }

    override fun onPause() {
        super.onPause()
        driverMessageManager.removeListener(messageListener)
    }

    private fun openMessage(message: MessageModel) {
        // If the mark-read callback arrives after onPause, it is missed. The next onResume
        // retrieves the messages again anyway.
        driverMessageManager.markRead(message)
        startActivity(MessageDetailActivity.createIntent(requireContext(), message))
    }

    private inner class MessagesAdapter : RecyclerView.Adapter<MessageViewHolder>() {
        private var messages: List<MessageModel> = emptyList()

        fun setMessages(newMessages: List<MessageModel>) {
            // The list is copied, so later changes to the manager's list cannot change the
            // adapter's data between notifications.
            messages = newMessages.toList()
            notifyDataSetChanged()
        }

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
            MessageViewHolder(LayoutInflater.from(parent.context).inflate(R.layout.li_message, parent, false))

        override fun onBindViewHolder(holder: MessageViewHolder, position: Int) {
            val message = messages[position]
            // Message text is treated as HTML. A null text leaves the row blank.
            holder.text.text = message.text?.let { Html.fromHtml(it) }
            // The click listener is set again on every bind, so a recycled row opens the message
            // it now shows.
            holder.itemView.setOnClickListener { openMessage(message) }
        }

        override fun getItemCount() = messages.size
    }

    private class MessageViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        val text: TextView = view.findViewById(R.id.tvMessage)
    }
}
