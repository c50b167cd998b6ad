package com.melsatro.csma.aaa_needs_organized.model

/**
 * Base of the app's own errors: an Exception carrying only its message.
 */
open class CarShareError(message: String?) : Exception(message)
