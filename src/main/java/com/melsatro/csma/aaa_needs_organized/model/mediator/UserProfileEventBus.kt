/*
 * Forwards each UserProfile passed to updateUserProfile to current subscribers through a
 * PublishSubject. The latest profile is not kept for subscribers that join later.
 */
package com.melsatro.csma.aaa_needs_organized.model.mediator

import com.melsatro.csma.aaa_needs_organized.model.data.UserProfile

import io.reactivex.Observable
import io.reactivex.subjects.PublishSubject

class UserProfileEventBus {
    private val bus = PublishSubject.create<UserProfile>()

    fun observeUserProfile(): Observable<UserProfile> {
        return bus
    }

    fun updateUserProfile(userProfile: UserProfile) {
        bus.onNext(userProfile)
    }
}
