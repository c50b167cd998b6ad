/*
 * Wraps a binder for outgoing calls: e builds a request parcel stamped with the token in d, and f
 * sends it under a transaction code and returns the reply for the caller to recycle.
 */
package com.google.android.gms.internal.ads_identifier;

import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

public class zza implements IInterface {
    public final IBinder c;
    public final String d;

    public zza(IBinder iBinder, String binderDescriptor) {
        this.c = iBinder;
        // The passed descriptor is not used; the advertising ID service descriptor is always written.
        this.d = "com.google.android.gms.ads.identifier.internal.IAdvertisingIdService";
    }

    @Override
    public final IBinder asBinder() {
        return this.c;
    }

    public final Parcel e() {
        Parcel obtain = Parcel.obtain();
        obtain.writeInterfaceToken(this.d);
        return obtain;
    }

    public final Parcel f(int i, Parcel parcelToWrite) throws RemoteException {
        Parcel parcelToRead = Parcel.obtain();
        try {
            this.c.transact(i, parcelToWrite, parcelToRead, 0);
            // Rethrows any exception the remote side wrote into the reply, so a call that failed
            // remotely does not return a parcel.
            parcelToRead.readException();
            return parcelToRead;
        } catch (RuntimeException exception) {
            // On success the caller owns the reply; here it is recycled before rethrowing.
            parcelToRead.recycle();
            throw exception;
        } finally {
            parcelToWrite.recycle();
        }
    }
}
