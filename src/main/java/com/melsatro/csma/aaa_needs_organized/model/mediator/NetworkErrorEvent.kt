/*
 * Fixed set of error kinds that NetworkErrorBus carries to subscribers.
 */
package com.melsatro.csma.aaa_needs_organized.model.mediator

enum class NetworkErrorEvent {
    ForceLogoutEvent,
    ClearProgramEvent,
    UserJailedEvent,
    CredentialsChangedEvent
}
