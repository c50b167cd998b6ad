/*
 * Immutable event holding the nullable id that AccountTypeChangeEventBus emits.
 */
package com.melsatro.csma.aaa_needs_organized.model.mediator

data class AccountTypeChangeEvent (val peopleSoftId: String?)
