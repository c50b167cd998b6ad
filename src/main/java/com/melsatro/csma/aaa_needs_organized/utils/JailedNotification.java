/*
 * Parcelable Notification subtype that adds a message string and a jailed flag. writeToParcel and
 * the Parcel constructor must use the same order: the superclass's data first, then message, then
 * jailed as one byte.
 */
package com.melsatro.csma.aaa_needs_organized.utils;

import android.os.Parcel;
import android.os.Parcelable;

import kotlin.jvm.internal.Intrinsics;

public final class JailedNotification extends Notification {
    /**
     * CREATOR lets Android rebuild instances from a Parcel; newArray returns an array of nulls of
     * the given size.
     */
    public static final Parcelable.Creator<JailedNotification> CREATOR = new Parcelable.Creator<JailedNotification>() {
        @Override
        public JailedNotification createFromParcel(Parcel parcel) {
            Intrinsics.checkNotNullParameter(parcel, "source");
            return new JailedNotification(parcel);
        }

        @Override
        public JailedNotification[] newArray(int i) {
            return new JailedNotification[i];
        }
    };
    public String message;
    public boolean jailed;

    public JailedNotification() {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public final boolean isJailed() {
        return this.jailed;
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        Intrinsics.checkNotNullParameter(parcel, "dest");
        super.writeToParcel(parcel, i);
        parcel.writeString(this.message);
        parcel.writeByte(this.jailed ? (byte) 1 : 0);
    }

    public JailedNotification(Parcel parcel) {
        super(parcel);
        Intrinsics.checkNotNullParameter(parcel, "in");
        this.message = parcel.readString();
        // Any nonzero byte reads as true, matching the 1 or 0 written in writeToParcel.
        this.jailed = parcel.readByte() != ((byte) 0);
    }
}
