package com.melsatro.csma.aaa_needs_organized.model.mediator

import unnamed.EventStream
import unnamed.EventSubject

/**
 * Shares network error events with any component that observes them.
 */
class NetworkErrorBus {

    private val bus = EventSubject.create<NetworkErrorEvent>()

    fun observeNetworkErrors(): EventStream<NetworkErrorEvent> {
        return bus
    }

    fun publishError(error: NetworkErrorEvent) {
        bus.emit(error)
    }
}
