/*
 * Wraps each changeAccount id in an event and emits it through a PublishSubject. Only current
 * subscribers receive it, and nothing is replayed.
 */
package com.melsatro.csma.aaa_needs_organized.model.mediator

import io.reactivex.Observable
import io.reactivex.subjects.PublishSubject

class AccountTypeChangeEventBus {

    private val bus = PublishSubject.create<AccountTypeChangeEvent>()

    fun observeAccountChange(): Observable<AccountTypeChangeEvent> {
        return bus
    }

    fun changeAccount(peopleSoftId: String?){
        bus.onNext(AccountTypeChangeEvent(peopleSoftId))
    }
}
