package com.melsatro.csma.aaa_needs_organized.model.mediator

import unnamed.EventStream
import unnamed.EventSubject

class AccountTypeChangeEventBus {

    private val bus = EventSubject.create<AccountTypeChangeEvent>()

    /**
     * Returns the subject itself, so observers see every later changeAccount emission.
     */
    fun observeAccountChange(): EventStream<AccountTypeChangeEvent> {
        return bus
    }

    fun changeAccount(peopleSoftId: String?){
        bus.emit(AccountTypeChangeEvent(peopleSoftId))
    }
}
