/*
 * Lets Gson read and write a Date as a plain epoch-millisecond number, so Date(1000) becomes 1000
 * and back. No date text format or time zone is involved.
 */
package com.melsatro.csma.services.shared

import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonDeserializer
import com.google.gson.JsonElement
import com.google.gson.JsonPrimitive
import com.google.gson.JsonSerializationContext
import com.google.gson.JsonSerializer
import java.lang.reflect.Type
import java.util.Date

class JacksonCompatibleDateTypeAdapter : JsonDeserializer<Date>, JsonSerializer<Date> {
    override fun deserialize(
        json: JsonElement,
        typeOfT: Type,
        context: JsonDeserializationContext
    ): Date {
        // A string element such as "1000" also parses, but non-numeric text throws
        // NumberFormatException.
        val milliseconds = json.asLong
        return Date(milliseconds)
    }

    override fun serialize(
        src: Date,
        typeOfSrc: Type,
        context: JsonSerializationContext
    ): JsonElement {
        return JsonPrimitive(src.time)
    }
}
