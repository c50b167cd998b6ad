/*
 * Declares saving and loading of place marks grouped by string key, with results reported through
 * write and read callbacks.
 */
package com.melsatro.csma.aaa_needs_organized.persistence

import com.melsatro.csma.aaa_needs_organized.model.PlaceMark

interface PlaceMarkDataStore {
    fun savePlaceMarks(placeMarks: Map<String, List<PlaceMark>?>?, callback: WriteCallback?)
    fun loadPlaceMarks(callback: ReadCallback<Map<String, List<PlaceMark>>>?)
}
