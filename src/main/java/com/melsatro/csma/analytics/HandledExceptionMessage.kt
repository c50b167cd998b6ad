/*
 * Exception that carries only a message, with no cause.
 */
package com.melsatro.csma.analytics

class HandledExceptionMessage(handledExceptionMessage: String) : Exception(handledExceptionMessage)
