package com.melsatro.csma.aaa_needs_organized.model.mediator

import com.melsatro.csma.aaa_needs_organized.model.data.UserProfile

import unnamed.EventStream
import unnamed.EventSubject

class UserProfileEventBus {
    /**
     * Emits each profile update to current observers.
     */
    private val bus = EventSubject.create<UserProfile>()

    fun observeUserProfile(): EventStream<UserProfile> {
        return bus
    }

    fun updateUserProfile(userProfile: UserProfile) {
        bus.emit(userProfile)
    }
}
