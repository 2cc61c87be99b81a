/*
 * Reports whether the device's active network is available and connected, keeping the last answer
 * in a field that is returned if the check throws.
 */
package com.seltetra.manager;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.util.Log;

public class AppStatusManager {
    public static AppStatusManager instance;

    public ConnectivityManager connectivityManager;
    public boolean online = false;

    /**
     * Each call builds a new instance and overwrites the static field, so no state carries over
     * between callers.
     */
    public static AppStatusManager getInstance() {
        instance = new AppStatusManager();
        return instance;
    }

    public boolean isOnline(Context context) {
        try {
            connectivityManager = (ConnectivityManager) context
                    .getSystemService(Context.CONNECTIVITY_SERVICE);
            NetworkInfo networkInfo = connectivityManager.getActiveNetworkInfo();
            online = (networkInfo != null && networkInfo.isAvailable() && networkInfo
                    .isConnected());
            return online;

        } catch (Exception e) {
            System.out.println("CheckConnectivity Exception: ");
            Log.v("connectivity", e.toString());
        }
        // Reached only after an exception: returns this instance's previous result, or false on a
        // new instance.
        return online;
    }
}
