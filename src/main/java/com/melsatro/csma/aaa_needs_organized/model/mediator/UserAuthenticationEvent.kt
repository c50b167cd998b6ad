/*
 * Common base type, so subscribers tell sign-in from sign-out by subclass.
 */
package com.melsatro.csma.aaa_needs_organized.model.mediator

abstract class UserAuthenticationEvent
