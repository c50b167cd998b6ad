/*
 * A Parcelable message with an optional title, message, type and code; all four may be null. The
 * parcel stores type as its enum name, which the Parcel constructor turns back with Type.valueOf.
 * CREATOR delegates to that constructor.
 */
package com.melsatro.csma.aaa_needs_organized.utils

import android.os.Parcel
import android.os.Parcelable

/**
 * A message handed to the next screen in its intent extras: a jailed notice opens the jailed
 * dialog, an alert opens a plain alert.
 */
open class Notification(
    var title: String? = null,
    var message: String? = null,
    var type: Type? = null,
    var code: String? = null
) : Parcelable {

    enum class Type {
        ALERT,
        JAILED
    }

    /**
     * Reads the fields in the order writeToParcel writes them.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString(),
        parcel.readString(),
        parcel.readString()?.let { Type.valueOf(it) },
        parcel.readString()
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(title)
        parcel.writeString(message)
        // A null type is written as a null string. The reader maps it back to null without calling
        // valueOf.
        parcel.writeString(type?.name)
        parcel.writeString(code)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<Notification> {
            override fun createFromParcel(parcel: Parcel): Notification {
                return Notification(parcel)
            }

            override fun newArray(size: Int): Array<Notification?> {
                return arrayOfNulls(size)
            }
        }
    }
}
