/*
 * Declares reading elapsed milliseconds since a start point, and resetting that point.
 */
package com.melsatro.csma

interface AppActivityData {
    fun getElapsedMillis(): Long
    fun reset()
}
