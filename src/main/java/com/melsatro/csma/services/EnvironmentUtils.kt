/*
 * Declares a single lookup that returns the base URL as a string.
 */
package com.melsatro.csma.services

interface EnvironmentUtils {
    fun getBaseUrl(): String
}
