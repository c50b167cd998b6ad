/*
 * Data-less sign-out event emitted by UserAuthenticationEventBus.userInvalidated.
 */
package com.melsatro.csma.aaa_needs_organized.model.mediator

class UserAuthenticationSignOut : UserAuthenticationEvent()
