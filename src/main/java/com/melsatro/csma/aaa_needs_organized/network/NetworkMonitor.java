/*
 * Reports whether the device has an active network that is connected, using Android's
 * ConnectivityManager through one shared instance.
 */
package com.melsatro.csma.aaa_needs_organized.network;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

public final class NetworkMonitor {
    public static final NetworkMonitor instance = new NetworkMonitor();

    public boolean isNetworkAvailable(Context context) {
        final Object systemService = context.getSystemService(Context.CONNECTIVITY_SERVICE);
        // An instanceof check fails for null too, so a missing service leaves the manager null and
        // the method returns false.
        final ConnectivityManager connectivityManager = systemService instanceof ConnectivityManager ? (ConnectivityManager) systemService : null;
        NetworkInfo activeNetwork = null;
        if (connectivityManager != null) {
            activeNetwork = connectivityManager.getActiveNetworkInfo();
        }

        // Returns false when there is no active network or when the active network is not
        // connected.
        return activeNetwork != null && activeNetwork.isConnected();
    }
}
