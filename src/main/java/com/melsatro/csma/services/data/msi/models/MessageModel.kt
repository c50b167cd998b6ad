/*
 * A server message made parcelable by hand. Only id, text and readOnce cross a parcel, so the
 * device-side read flag is lost on the way and a rebuilt message starts unread.
 */
package com.melsatro.csma.services.data.msi.models

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep

/**
 * A message from the service to the driver; text is HTML. A read-once message is marked read on
 * the server once shown.
 */
@Keep
data class MessageModel(
    val id: String? = null,
    val text: String? = null,
    val readOnce: Boolean = false
) : Parcelable {

    /**
     * Kept on the device only: set once the member has read the message.
     */
    var read: Boolean = false

    /**
     * Field order here must match createFromParcel exactly.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(id)
        parcel.writeString(text)
        parcel.writeInt(if (readOnce) 1 else 0)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<MessageModel> {
        override fun createFromParcel(parcel: Parcel): MessageModel {
            // Kotlin evaluates the arguments left to right, so the two strings and then the int
            // are read in the order writeToParcel wrote them.
            return MessageModel(parcel.readString(), parcel.readString(), parcel.readInt() != 0)
        }

        override fun newArray(size: Int): Array<MessageModel?> {
            return arrayOfNulls(size)
        }
    }
}
