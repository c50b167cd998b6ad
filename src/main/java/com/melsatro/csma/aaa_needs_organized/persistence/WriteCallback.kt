/*
 * Marker interface with no members, taken as the callback type of savePlaceMarks.
 */
package com.melsatro.csma.aaa_needs_organized.persistence

interface WriteCallback
