package com.melsatro.csma.aaa_needs_organized.persistence

/**
 * Place marks are saved and loaded through callbacks rather than returned, so results arrive
 * asynchronously.
 */
interface PlaceMarkDataStore {
    fun savePlaceMarks(placeMarks: Map<*, *>, callback: WriteCallback)
    fun loadPlaceMarks(callback: ReadCallback)
}
