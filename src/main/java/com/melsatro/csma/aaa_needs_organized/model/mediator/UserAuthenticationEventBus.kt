package com.melsatro.csma.aaa_needs_organized.model.mediator

import unnamed.EventStream
import unnamed.EventSubject

/**
 * Observe and publish authentication events
 */
open class UserAuthenticationEventBus {

    private val authObservable = EventSubject.create<UserAuthenticationEvent>()

    fun observeAuthenticationEvents(): EventStream<UserAuthenticationEvent> {
        return authObservable
    }

    /**
     * Emits a sign-in event; memberId is required while driverQualificationId may be null.
     */
    fun userAuthenticated(
        driverQualificationId: String?,
        isUserInRenewal: Boolean,
        memberId: String
    ) {
        authObservable.emit(
            UserAuthenticationSignIn(
                driverQualificationId,
                isUserInRenewal,
                memberId
            )
        )
    }

    /**
     * Emits a sign-out event, which carries no user data.
     */
    fun userInvalidated() {
        authObservable.emit(UserAuthenticationSignOut())
    }

}
