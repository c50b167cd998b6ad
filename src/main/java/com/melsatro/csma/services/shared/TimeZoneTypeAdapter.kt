/*
 * Lets Gson store a TimeZone as its ID string, such as "UTC", and rebuild it from that ID. A JSON
 * null maps to a null zone in both directions.
 */
package com.melsatro.csma.services.shared

import com.google.gson.TypeAdapter
import com.google.gson.stream.JsonReader
import com.google.gson.stream.JsonToken
import com.google.gson.stream.JsonWriter
import java.util.TimeZone

class TimeZoneTypeAdapter : TypeAdapter<TimeZone>() {
    override fun read(`in`: JsonReader): TimeZone? {
        // The null token must be consumed so the reader moves past it.
        if (`in`.peek() === JsonToken.NULL) {
            `in`.nextNull()
            return null
        }
        // getTimeZone returns GMT for an unknown ID rather than failing.
        return TimeZone.getTimeZone(`in`.nextString())
    }

    override fun write(out: JsonWriter, zone: TimeZone?) {
        if (zone == null) {
            out.nullValue()
        } else {
            out.value(zone.id)
        }
    }
}
