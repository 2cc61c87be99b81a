/*
 * Reports whether the device's active network is available and connected, using the system
 * ConnectivityManager.
 */
package com.seltetra.theme_keyboard.Manager;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.util.Log;

public class AppStatusManager {
    private static AppStatusManager instance = null;

    public static AppStatusManager getInstance() {
        // Each call builds a fresh instance, so the stored connected flag starts false on every
        // call.
        instance = new AppStatusManager();
        return instance;
    }

    ConnectivityManager connectivityManager;
    boolean connected = false;

    public boolean isOnline(Context context) {
        try {
            connectivityManager = (ConnectivityManager) context
                    .getSystemService(Context.CONNECTIVITY_SERVICE);
            NetworkInfo networkInfo = connectivityManager
                    .getActiveNetworkInfo();
            // Null network info, meaning no active network, yields false.
            connected = networkInfo != null && networkInfo.isAvailable()
                    && networkInfo.isConnected();
            return connected;

        } catch (Exception e) {
            System.out.println("CheckConnectivity Exception: ");
            Log.v("connectivity", e.toString());
        }
        // Reached only after an exception, returning the last stored flag, false on a fresh
        // instance.
        return connected;
    }
}
