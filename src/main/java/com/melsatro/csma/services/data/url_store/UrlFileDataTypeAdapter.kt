/*
 * Converts UrlFileData to and from a JSON object whose keys map to arrays of UrlData objects,
 * using Gson's streaming reader and writer. read walks the top-level object and passes each array
 * element to readUrlData, while write walks the map and emits each entry through writeUrlData. The
 * injected Gson is used only to read and write the List<String> criteria values.
 */
package com.melsatro.csma.services.data.url_store

import androidx.annotation.Keep
import com.google.gson.Gson
import com.google.gson.TypeAdapter
import com.google.gson.reflect.TypeToken
import com.google.gson.stream.JsonReader
import com.google.gson.stream.JsonToken
import com.google.gson.stream.JsonWriter
import java.io.IOException

@Keep
class UrlFileDataTypeAdapter(private val gson: Gson) : TypeAdapter<UrlFileData>() {
    @Throws(IOException::class)
    override fun write(out: JsonWriter, value: UrlFileData) {
        out.beginObject()

        for ((key, valueList) in value.urlNameToData) {
            out.name(key)
            out.beginArray()
            // Every key gets an array, even an empty one, and null elements are left out.
            for (data in valueList.orEmpty()) {
                if (data != null) {
                    writeUrlData(out, data)
                }
            }
            out.endArray()
        }

        out.endObject()
    }

    @Throws(IOException::class)
    override fun read(reader: JsonReader): UrlFileData {
        // Any top-level token other than an object gives an empty UrlFileData, and that token is
        // not consumed.
        val peeked = reader.peek()
        val outMap = mutableMapOf<String, List<UrlData>>()

        if (peeked == JsonToken.BEGIN_OBJECT) {
            reader.beginObject()

            // Each entry must be a name followed by an array; any other shape throws an
            // IOException that names the token found.
            while (reader.peek() != JsonToken.END_OBJECT) {
                if (reader.peek() != JsonToken.NAME) {
                    throw IOException("Parsing Error Expected Name but got ${reader.peek().name}")
                }
                val name = reader.nextName()

                if (reader.peek() != JsonToken.BEGIN_ARRAY) {
                    throw IOException("Parsing Error Expected Begin Array but got ${reader.peek().name}")
                }

                reader.beginArray()

                val urlDataList = mutableListOf<UrlData>()

                // readUrlData returns null without consuming the element when it is not an object,
                // so skipValue discards it; for [{...}, 5] only the object is kept.
                while (reader.peek() != JsonToken.END_ARRAY) {
                    val urlData = readUrlData(reader)
                    if (urlData != null) {
                        urlDataList.add(urlData)
                    } else {
                        reader.skipValue()
                    }
                }

                reader.endArray()

                // If a key repeats, its later list replaces the earlier one.
                outMap[name] = urlDataList.toList()
            }

            reader.endObject()
        }

        return UrlFileData(outMap.toMap())
    }

    @Throws(IOException::class)
    fun readUrlData(reader: JsonReader): UrlData? {
        val peeked = reader.peek()

        if (peeked != JsonToken.BEGIN_OBJECT) {
            return null
        }

        var displayName: String? = null
        var url: String? = null
        val criteriaMap = mutableMapOf<String, List<String>>()

        reader.beginObject()

        while (reader.peek() != JsonToken.END_OBJECT) {
            // Fields may come in any order, unknown names are skipped along with their values, and
            // a repeated field keeps its last value.
            when (reader.nextName()) {
                "displayName" -> displayName = reader.nextString()
                "url" -> url = reader.nextString()
                "criteriaMap" -> {
                    // Here criteriaMap must be a JSON object, and Gson parses each of its values
                    // as a list of strings.
                    reader.beginObject()

                    while (reader.peek() != JsonToken.END_OBJECT) {
                        val name = reader.nextName()
                        val list =
                            gson.fromJson<List<String>>(reader, object : TypeToken<List<String>>() {}.type)
                        criteriaMap[name] = list
                    }

                    reader.endObject()
                }
                else -> reader.skipValue()
            }
        }

        reader.endObject()

        return UrlData(displayName, url, criteriaMap.toMap())
    }

    @Throws(IOException::class)
    fun writeUrlData(
        out: JsonWriter,
        value: UrlData,
    ) {
        out.beginObject()

        // A null displayName or url is left out instead of written as JSON null, and read turns
        // the missing field back into null.
        value.displayName?.let {
            out.name("displayName")
            out.value(value.displayName)
        }

        value.url?.let {
            out.name("url")
            out.value(value.url)
        }

        // criteriaMap is always written, but keys with empty lists are dropped, so {a=[], b=[x]}
        // writes only b and reads back without a.
        out.name("criteriaMap")
        out.beginObject()

        for ((key, valueList) in value.criteriaMap) {
            if (valueList.orEmpty().isNotEmpty()) {
                out.name(key)
                gson.toJson(valueList, object : TypeToken<List<String>>() {}.type, out)
            }
        }
        out.endObject()

        out.endObject()
    }
}
