/*
 * Converts between a JSON object of named sections and CountryContentFileData. read walks the
 * tokens with a depth counter. A name at the top level picks the CountryContentType: only
 * "app_name" maps to AppName, and any other name maps to MemberServices. Entering a second-level
 * object hands off to readCountryContentData, which collects the string pairs under a "countryMap"
 * key. write emits the same shape in reverse.
 */
package com.melsatro.csma.services.data.country_store

import androidx.annotation.Keep
import com.melsatro.csma.utils.countrystoreutil.CountryContentType
import com.google.gson.Gson
import com.google.gson.TypeAdapter
import com.google.gson.reflect.TypeToken
import com.google.gson.stream.JsonReader
import com.google.gson.stream.JsonToken
import com.google.gson.stream.JsonWriter
import java.io.IOException

@Keep
class CountryContentFileDataTypeAdapter(
    private val gson: Gson
) : TypeAdapter<CountryContentFileData>() {

    /**
     * Trace for {"app_name":{"countryMap":{"US":"x"}}}: the outer object sets level 1, the name
     * selects AppName, the inner object sets level 2 and reads {"US":"x"}, the section closes back
     * to level 1, and then hasNext turns false.
     */
    override fun read(reader: JsonReader): CountryContentFileData {
        val countryToData = mutableMapOf<CountryContentType, Map<String, String>>()
        var countryContentType: CountryContentType? = null
        var level = 0
        loop@ while (reader.hasNext()) {
            when (reader.peek()) {
                JsonToken.BEGIN_OBJECT -> {
                    reader.beginObject()
                    level++
                    if (level == 2) {
                        val contentData = readCountryContentData(reader)
                        // An object at level 2 with no preceding name throws IOException. Two
                        // sections that are not named "app_name" both map to MemberServices, so
                        // the later one overwrites the earlier.
                        countryToData[countryContentType ?: throw IOException("countryContentType is null at ${reader.peek().name}")] = contentData
                    }
                    // Closing the section here returns level to 1, so the next section's object is
                    // again counted as level 2.
                    if (reader.peek() == JsonToken.END_OBJECT) {
                        reader.endObject()
                        level--
                    }
                }

                JsonToken.END_OBJECT -> {
                    level--
                    reader.endObject()
                }

                JsonToken.NAME -> when (reader.nextName()) {
                    "app_name" -> {
                        countryContentType = CountryContentType.AppName
                    }

                    else -> {
                        countryContentType = CountryContentType.MemberServices
                    }
                }

                // A null section value is consumed and adds no entry.
                JsonToken.NULL -> {
                    reader.nextNull()
                    continue@loop
                }

                else -> throw IOException("Parsing error got ${reader.peek().name}")
            }
        }
        // The loop exits once the top-level END_OBJECT is next, because hasNext is false there;
        // this call consumes it.
        reader.endObject()
        return CountryContentFileData(countryToData)
    }

    /**
     * Expects the reader just inside a section object. It returns an empty map when the section is
     * empty or its first key is not "countryMap".
     */
    private fun readCountryContentData(reader: JsonReader): Map<String, String> {
        val map = mutableMapOf<String, String>()
        when (reader.peek()) {
            JsonToken.NAME -> {
                when (reader.nextName()) {
                    "countryMap" -> {
                    }

                    else -> return emptyMap()
                }
            }

            else -> return emptyMap()
        }

        when (reader.peek()) {
            JsonToken.BEGIN_OBJECT -> {
                reader.beginObject()
                var isEndObject = false
                while (!isEndObject) {
                    when (reader.peek()) {
                        JsonToken.END_OBJECT -> {
                            isEndObject = true
                        }

                        else -> {
                            // Each value is read with nextString, which throws for objects, arrays
                            // and booleans.
                            map[reader.nextName()] = reader.nextString()
                        }
                    }
                }
                reader.endObject()
            }

            else -> {}
        }
        return map
    }

    /**
     * Sections are written as "app_name" or "member_services", and read maps both names back to
     * their original types.
     */
    override fun write(writer: JsonWriter?, value: CountryContentFileData?) {
        writer?.beginObject()
        val entries = value?.countryToData?.entries
        if (entries != null && writer != null) {
            entries.forEach {
                writer.name(if (it.key == CountryContentType.AppName) "app_name" else "member_services")
                if (it.value.isNotEmpty()) {
                    writeCountryContentData(
                        writer = writer,
                        map = it.value
                    )
                } else {
                    // An empty map is written as {}, which read turns back into an empty map.
                    writer.beginObject()
                    writer.endObject()
                }
            }
            writer.endObject()
        }
    }

    private fun writeCountryContentData(writer: JsonWriter, map: Map<String, String>) {
        writer.beginObject()
        writer.name("countryMap")
        writer.beginObject()
        map.entries.forEach {
            writer.name(it.key)
            // Writing through gson emits each value as an escaped JSON string.
            gson.toJson(
                it.value,
                String::class.java,
                writer
            )
        }
        writer.endObject()
        writer.endObject()
    }
}
