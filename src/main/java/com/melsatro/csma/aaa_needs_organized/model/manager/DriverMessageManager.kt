/*
 * Keeps the driver's messages fetched from the car share API and tells registered listeners about
 * fetches and read-once marks. retrieveMessages replaces the list and then reorders it against the
 * read message ids saved in the account data store. markRead either saves the id locally or, for
 * read-once messages, asks the API to mark it. Listener callbacks are posted to the main looper,
 * and each one checks at delivery time that the listener is still registered. The list is emptied
 * when the account type changes or the user signs out, and the message list and the listener set
 * each use their own lock.
 */
package com.melsatro.csma.aaa_needs_organized.model.manager

import android.annotation.SuppressLint
import android.os.Handler
import android.os.Looper
import com.melsatro.csma.aaa_needs_organized.model.mediator.AccountTypeChangeEventBus
import com.melsatro.csma.aaa_needs_organized.model.mediator.UserAuthenticationEventBus
import com.melsatro.csma.aaa_needs_organized.model.mediator.UserAuthenticationSignOut
import com.melsatro.csma.aaa_needs_organized.persistence.AccountDataStore
import com.melsatro.csma.services.carshare.CarShareApi
import com.melsatro.csma.services.data.msi.models.MessageModel
import com.melsatro.csma.services.data.msi.models.MessageModelListResponse
import com.melsatro.csma.aaa_needs_organized.network.EcsNetworkCallback
import com.melsatro.csma.aaa_needs_organized.network.dtos.ecs.EcsNetworkError
import java.util.ArrayList
import java.util.Collections
import java.util.HashSet
import java.util.LinkedHashSet

/**
 * Manages driver messages received from the API
 */
class DriverMessageManager @SuppressLint("CheckResult") constructor(
    private val accountDataStore: AccountDataStore,
    accountTypeChangeEventBus: AccountTypeChangeEventBus,
    userAuthenticationEventBus: UserAuthenticationEventBus,
    private val carShareApi: CarShareApi,
) {

    /**
     * Callbacks arrive on the main thread, posted from the network callbacks.
     */
    interface DriverMessageEventListener {
        fun onDriverMessagesRetrieved(driverMessages: List<MessageModel>)
        fun onDriverMessageRetrievalFailed(error: EcsNetworkError)
        fun onReadOnceMessageMarkedRead(readMessage: MessageModel?)
        fun onReadOnceMessageMarkFailed(error: EcsNetworkError)
    }

    /**
     * Empty implementations, so a listener overrides only the events it needs.
     */
    abstract class SimpleDriverMessageEventListener : DriverMessageEventListener {
        override fun onDriverMessagesRetrieved(driverMessages: List<MessageModel>) {}
        override fun onDriverMessageRetrievalFailed(error: EcsNetworkError) {}
        override fun onReadOnceMessageMarkedRead(readMessage: MessageModel?) {}
        override fun onReadOnceMessageMarkFailed(error: EcsNetworkError) {}
    }

    private val listeners: MutableSet<DriverMessageEventListener>
    private val driverMessages: MutableList<MessageModel>

    /**
     * The method used to retrieve driver messages from the API
     */
    fun retrieveMessages() {
        val handler = Handler(Looper.getMainLooper())
        carShareApi.getDriverMessages(object: EcsNetworkCallback<MessageModelListResponse>() {
            override fun success(payload: MessageModelListResponse?) {
                synchronized(driverMessages) {
                    driverMessages.clear()
                    // A null payload or a null message list leaves the list empty.
                    payload?.messages?.let { driverMessages.addAll(it) }
                    // This stays inside the lock, so the refill and the read-state sync finish
                    // together with respect to clearMessages and markRead.
                    syncReadMessages(accountDataStore.messages.orEmpty().toMutableSet())
                }

                synchronized(listeners) {
                    // This is an unmodifiable view of the shared list, not a copy, so a listener
                    // sees any change made before its posted callback runs.
                    val driverMessages = messages
                    listeners.forEach { listener ->
                        handler.post {
                            // Checked again on the main thread so that a listener removed after
                            // the post is not called.
                            if (isRegisteredListener(listener)) {
                                listener.onDriverMessagesRetrieved(driverMessages)
                            }
                        }
                    }
                }
            }

            override fun failure(error: EcsNetworkError) {
                synchronized(listeners) {
                    listeners.forEach { listener ->
                        handler.post {
                            if (isRegisteredListener(listener)) {
                                listener.onDriverMessageRetrievalFailed(error)
                            }
                        }
                    }
                }
            }

        })

    }

    init {
        listeners = HashSet()
        driverMessages = ArrayList()

        accountTypeChangeEventBus.observeAccountChange()
            .subscribe {
                clearMessages()
            }

        userAuthenticationEventBus.observeAuthenticationEvents()
            .subscribe {
                if (it is UserAuthenticationSignOut) {
                    clearMessages()
                }
            }
    }

    private fun clearMessages() {
        synchronized(driverMessages) {
            driverMessages.clear()
        }
    }

    private fun isRegisteredListener(listener: DriverMessageEventListener): Boolean {
        synchronized(listeners) {
            return listeners.contains(listener)
        }
    }


    /**
     * The read state of read-once messages is kept by the API, not in the local store; on success
     * the message is passed back to listeners.
     */
    private fun handleReadOnceMessageRead(readMessage: MessageModel) {
        val handler = Handler(Looper.getMainLooper())
        carShareApi.markMessageAsRead(readMessage.id,object: EcsNetworkCallback<Unit>() {

            override fun success(payload: Unit?) {
                synchronized(listeners) {
                    listeners.forEach { listener ->
                        handler.post {
                            if (isRegisteredListener(listener)) {
                                listener.onReadOnceMessageMarkedRead(readMessage)
                            }
                        }
                    }
                }
            }

            override fun failure(error: EcsNetworkError) {
                synchronized(listeners) {
                    listeners.forEach { listener ->
                        handler.post {
                            if (isRegisteredListener(listener)) {
                                listener.onReadOnceMessageMarkFailed(error)
                            }
                        }
                    }
                }
            }
        })
    }

    /**
     * Must be called while holding the driverMessages lock. Each message whose id is in
     * readMessages is flagged read and moved to the end, keeping relative order, and the stored
     * set is then cut down to ids present in the current list. Example: list [a, b, c] with stored
     * {b, x} becomes [a, c, b] with b.read true, and {b} is saved. Messages with a null id are
     * never marked.
     */
    private fun syncReadMessages(readMessages: MutableSet<String>) {
        val savedReadMessageIds = LinkedHashSet<String>()
        val readMessageList = ArrayList<MessageModel>()

        val it = driverMessages.iterator()
        while (it.hasNext()) {
            val currMessage = it.next()
            val currMessageId = currMessage.id
            if (currMessageId != null && readMessages.contains(currMessageId)) {
                savedReadMessageIds.add(currMessageId)
                readMessages.remove(currMessageId)
                currMessage.read = true
                readMessageList.add(currMessage)
                it.remove()
            }
        }

        driverMessages.addAll(readMessageList)
        readMessages.clear()
        readMessages.addAll(savedReadMessageIds)
        accountDataStore.messages = readMessages
    }

    fun addListener(listener: DriverMessageEventListener) {
        synchronized(listeners) {
            listeners.add(listener)
        }
    }

    /**
     * A read-only view that reflects later changes to the list.
     */
    val messages: List<MessageModel>
        get() = Collections.unmodifiableList(driverMessages)

    /**
     * Builds a new list of messages that aren't read-once rather than returning a view.
     */
    val nonReadOnceMessages
        get() : List<MessageModel> {
            val returnMessages = mutableListOf<MessageModel>()
            driverMessages.forEach {
                if (!it.readOnce) {
                    returnMessages.add(it)
                }
            }
            return Collections.unmodifiableList(returnMessages)
        }


    /**
     * A message with a null id adds nothing, but the sync still runs and prunes the stored ids.
     */
    fun markRead(message: MessageModel) {
        if (message.readOnce) {
            handleReadOnceMessageRead(message)
        } else {
            synchronized(driverMessages) {
                val readMessages = accountDataStore.messages.orEmpty().toMutableSet()
                message.id?.let {
                    readMessages.add(it)
                }
                syncReadMessages(readMessages)
            }
        }
    }

    fun removeListener(listener: DriverMessageEventListener) {
        synchronized(listeners) {
            listeners.remove(listener)
        }
    }
}
