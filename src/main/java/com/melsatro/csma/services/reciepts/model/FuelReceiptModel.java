/*
 * Holds the data of one fuel receipt (an optional image Uri, an amount, a creation time, a member,
 * a program region, a program, a currency symbol and a reservation id) and lets Android pass it
 * between components as a Parcelable. CREATOR hands each incoming Parcel to the Parcel
 * constructor, which must read the fields in exactly the order writeToParcel writes them, because
 * a Parcel stores values without names. equals and hashCode both cover all eight fields, so
 * receipts with equal values match in hash-based collections.
 */
package com.melsatro.csma.services.reciepts.model;

import android.net.Uri;
import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.Nullable;

import java.util.Date;
import java.util.Objects;

public final class FuelReceiptModel implements Parcelable {
    /**
     * The Android framework finds this field by its name, CREATOR, to rebuild instances from a
     * Parcel, so it must stay public, static and named this way.
     */
    public static final Creator<FuelReceiptModel> CREATOR = new Creator<FuelReceiptModel>() {
        @Override
        public FuelReceiptModel createFromParcel(Parcel in) {
            return new FuelReceiptModel(in);
        }

        @Override
        public FuelReceiptModel[] newArray(int size) {
            // Lets the framework allocate typed arrays when unparcelling arrays of receipts; every
            // slot starts as null.
            return new FuelReceiptModel[size];
        }
    };

    /**
     * Null when no image is attached, which is the case after the no-argument constructor.
     */
    @Nullable public Uri imageUri;
    public double amount;
    public Date creationDateTime;
    public String memberId;
    public String programRegion;
    public String program;
    public String currencySymbol;
    public String reservationId;

    public FuelReceiptModel(Uri imageUri,
                            double amount,
                            Date creationDateTime,
                            String memberId,
                            String programRegion,
                            String program,
                            String currencySymbol,
                            String reservationId) {
        this.imageUri = imageUri;
        this.amount = amount;
        this.creationDateTime = creationDateTime;
        this.memberId = memberId;
        this.programRegion = programRegion;
        this.program = program;
        this.currencySymbol = currencySymbol;
        this.reservationId = reservationId;
    }

    /**
     * Reads the fields in the order written by writeToParcel
     */
    protected FuelReceiptModel(Parcel in) {
        // Uses this class's loader to resolve the Uri type; a null imageUri written by
        // writeParcelable comes back as null.
        imageUri = in.readParcelable(getClass().getClassLoader());
        amount = in.readDouble();
        // The Date was written as a Serializable, so it is cast back here; a null date round-trips
        // as null.
        creationDateTime = (Date)in.readSerializable();
        memberId = in.readString();
        programRegion = in.readString();
        program = in.readString();
        currencySymbol = in.readString();
        reservationId = in.readString();
    }

    public FuelReceiptModel() {
        // Defaults are a zero amount and a "$" currency symbol, with every other field null; the
        // creation time stays null until resetCreationDateTime is called.
        this(null, 0D, null,null, null, null, "$", null);
    }

    @Nullable public Uri getImageUri() {
        return imageUri;
    }

    public void setImageUri(@Nullable Uri imageUri) {
        this.imageUri = imageUri;
    }

    public double getAmount() {
        return amount;
    }

    public void setAmount(double amount) {
        this.amount = amount;
    }

    public Date getCreationDateTime() {
        return creationDateTime;
    }


    public String getProgramRegion() {
        return programRegion;
    }


    public String getProgram() {
        return program;
    }


    public void resetCreationDateTime() {
        // Stamps the current system time, replacing any earlier value, including one read from a
        // Parcel.
        creationDateTime = new Date();
    }

    public String getCurrencySymbol() {
        return currencySymbol;
    }


    public String getReservationId() {
        return reservationId;
    }
    public void setReservationId(String reservationId) {
        this.reservationId = reservationId;
    }

    @Override
    public int describeContents() {
        // Zero declares that the written contents hold no file descriptors.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Adding, removing or reordering a field here needs the same change in the Parcel
        // constructor, or every later field is read from the wrong position.
        dest.writeParcelable(imageUri, flags);
        dest.writeDouble(amount);
        dest.writeSerializable(creationDateTime);
        dest.writeString(memberId);
        dest.writeString(programRegion);
        dest.writeString(program);
        dest.writeString(currencySymbol);
        dest.writeString(reservationId);
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof FuelReceiptModel)) return false;

        FuelReceiptModel that = (FuelReceiptModel)o;

        if (!Objects.equals(imageUri, that.imageUri)) return false;
        // Double.compare is used rather than ==, so NaN equals NaN and 0.0 differs from -0.0,
        // matching hashCode, which works on the raw bits.
        if (Double.compare(that.amount, amount) != 0) return false;
        if (!Objects.equals(creationDateTime, that.creationDateTime))
            return false;
        if (!Objects.equals(memberId, that.memberId))
            return false;
        if (!Objects.equals(programRegion, that.programRegion))
            return false;
        if (!Objects.equals(program, that.program))
            return false;
        if (!Objects.equals(currencySymbol, that.currencySymbol))
            return false;
        return Objects.equals(reservationId, that.reservationId);
    }

    @Override
    public int hashCode() {
        int result;
        long temp;
        // A null field contributes 0, and each step multiplies by 31, so the order in which the
        // fields are folded in changes the result.
        result = imageUri != null ? imageUri.hashCode() : 0;
        temp = Double.doubleToLongBits(amount);
        // Folds the 64 bits of the amount into 32 by XOR-ing the high and low halves; for amount
        // 0.0 the bits are all zero, so this term adds 0.
        result = 31 * result + (int)(temp ^ (temp >>> 32));
        result = 31 * result + (creationDateTime != null ? creationDateTime.hashCode() : 0);
        result = 31 * result + (memberId != null ? memberId.hashCode() : 0);
        result = 31 * result + (programRegion != null ? programRegion.hashCode() : 0);
        result = 31 * result + (program != null ? program.hashCode() : 0);
        result = 31 * result + (currencySymbol != null ? currencySymbol.hashCode() : 0);
        result = 31 * result + (reservationId != null ? reservationId.hashCode() : 0);
        return result;
    }

    @Override
    public String toString() {
        return "FuelReceiptModel(" +
                "imageUri=" + imageUri +
                ", amount=" + amount +
                ", creationDateTime=" + creationDateTime +
                ", memberId=" + memberId +
                ", programRegion=" + programRegion +
                ", program=" + program +
                ", currencySymbol=" + currencySymbol +
                ", reservationId=" + reservationId +
                ')';
    }
}
