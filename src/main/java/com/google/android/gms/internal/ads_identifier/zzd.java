/*
 * Issues calls through the binder wrapper in zza: each method builds a request with e, sends it
 * with f under code 2, 1 or 6, reads one result and recycles the reply.
 */
package com.google.android.gms.internal.ads_identifier;

import android.os.IBinder;
import android.os.Parcel;
import android.os.RemoteException;

public final class zzd extends zza implements zzf {
    public zzd(IBinder iBinder) {
        super(iBinder, "com.google.android.gms.ads.identifier.internal.IAdvertisingIdService");
    }

    @Override
    public final boolean zze(boolean z) throws RemoteException {
        Parcel newParcelWithToken = e();
        zzc.zza(newParcelWithToken, true);
        Parcel transact = f(2, newParcelWithToken);
        boolean zzb = zzc.zzb(transact);
        transact.recycle();
        return zzb;
    }

    @Override
    public final String zzc() throws RemoteException {
        // The reply to code 1 is read as a string, and the read has to happen before the pooled
        // parcel is recycled.
        Parcel transact = f(1, e());
        String readString = transact.readString();
        transact.recycle();
        return readString;
    }

    @Override
    public final boolean zzd() throws RemoteException {
        Parcel transact = f(6, e());
        boolean zzb = zzc.zzb(transact);
        transact.recycle();
        return zzb;
    }
}
