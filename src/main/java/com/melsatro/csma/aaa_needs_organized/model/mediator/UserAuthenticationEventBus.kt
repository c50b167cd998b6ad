/*
 * Publishes sign-in events from userAuthenticated and sign-out events from userInvalidated on one
 * PublishSubject, so a single subscription sees both kinds. Only current subscribers receive each
 * event.
 */
package com.melsatro.csma.aaa_needs_organized.model.mediator

import io.reactivex.Observable
import io.reactivex.subjects.PublishSubject

/**
 * Observe and publish authentication events
 */
open class UserAuthenticationEventBus {

    private val authObservable = PublishSubject.create<UserAuthenticationEvent>()

    fun observeAuthenticationEvents(): Observable<UserAuthenticationEvent> {
        return authObservable
    }

    fun userAuthenticated(
        driverQualificationId: String?,
        isUserInRenewal: Boolean,
        memberId: String
    ) {
        authObservable.onNext(
            UserAuthenticationSignIn(
                driverQualificationId,
                isUserInRenewal,
                memberId
            )
        )
    }

    fun userInvalidated() {
        // Each call creates a new sign-out event that carries no data.
        authObservable.onNext(UserAuthenticationSignOut())
    }

}
