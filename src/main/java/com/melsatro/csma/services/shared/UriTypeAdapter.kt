/*
 * Writes a Uri as its toString text and reads it back with Uri.parse, so a round trip keeps the
 * Uri's string form.
 */
package com.melsatro.csma.services.shared

import android.net.Uri
import com.google.gson.TypeAdapter
import com.google.gson.stream.JsonReader
import com.google.gson.stream.JsonToken
import com.google.gson.stream.JsonWriter

/**
 * Uris are stored as their string form, with JSON null mapping to a null Uri.
 */
class UriTypeAdapter : TypeAdapter<Uri>() {
    override fun read(`in`: JsonReader): Uri? {
        if (`in`.peek() === JsonToken.NULL) {
            // nextNull consumes the null token; without it the reader would stay on the same
            // value.
            `in`.nextNull()
            return null
        }
        return Uri.parse(`in`.nextString())
    }

    override fun write(out: JsonWriter, uri: Uri?) {
        if (uri == null) {
            out.nullValue()
        } else {
            out.value(uri.toString())
        }
    }
}
