/*
 * Sign-in event holding the three values passed to userAuthenticated.
 */
package com.melsatro.csma.aaa_needs_organized.model.mediator

class UserAuthenticationSignIn(
    val driverQualificationId: String?,
    val isUserInRenewal: Boolean,
    val memberId: String
) : UserAuthenticationEvent()
