/*
 * Holds a shared zzh in a volatile static field, initially a DefaultAdvertisingIdProvider, so
 * reassignments are visible across threads.
 */
package com.google.android.gms.internal.ads_identifier;

import android.annotation.TargetApi;

import unnamed.DefaultAdvertisingIdProvider;

public final class zzi {

    public static volatile zzh a = new DefaultAdvertisingIdProvider();

    @TargetApi(28)
    public static void zza() {
    }

    public static void zzb(int i) {
    }
}
