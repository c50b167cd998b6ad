/*
 * Passes each published NetworkErrorEvent to current subscribers through a PublishSubject. Later
 * subscribers miss earlier errors.
 */
package com.melsatro.csma.aaa_needs_organized.model.mediator

import io.reactivex.Observable
import io.reactivex.subjects.PublishSubject

class NetworkErrorBus {

    private val bus = PublishSubject.create<NetworkErrorEvent>()

    fun observeNetworkErrors(): Observable<NetworkErrorEvent> {
        return bus
    }

    fun publishError(error: NetworkErrorEvent) {
        bus.onNext(error)
    }
}
