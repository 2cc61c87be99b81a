package com.example.admob.helper;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.net.ConnectivityManager;
import android.net.NetworkCapabilities;
import android.os.Bundle;
import android.util.Log;
import android.widget.Toast;

import com.google.android.gms.ads.AdValue;
import com.google.firebase.analytics.FirebaseAnalytics;

import my.photo.picture.keyboard.keyboard.theme.events.AppEventHandler;

/**
 * Helpers the ad loaders share: the network check made before each request, their log lines, the
 * revenue event of a paid impression, the notice for an ad the user asked for that did not load,
 * and the choice between the app's ad unit IDs and Google's test IDs.
 */
public class Utility {

    public static boolean isNetworkConnected(Context context) {
        if (context == null) {
            return false;
        }
        ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        if (cm == null) {
            return false;
        }
        NetworkCapabilities capabilities = cm.getNetworkCapabilities(cm.getActiveNetwork());
        return capabilities != null && capabilities.hasCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET);
    }

    public static void logEventValues(String tag, String event, String value) {
        Log.d(tag, event + " : " + value);
    }

    /**
     * Logs the paid impression as a "paid_ad_impression" event: ad unit, currency, value in
     * currency units and the precision the network gave.
     */
    public static void paidAdLog(AdValue adValue, String adUnitId) {
        AppEventHandler.Companion.getInstance().logFirebaseEventsBundleMessages("paid_ad_impression", paidAdBundle(adValue, "ad_unit_id", adUnitId));
    }

    /**
     * The same event sent through the caller's analytics, with the ad type in place of the unit.
     */
    public static void paidAdLog(FirebaseAnalytics analytics, AdValue adValue, String adType) {
        analytics.logEvent("paid_ad_impression", paidAdBundle(adValue, "ad_type", adType));
    }

    private static Bundle paidAdBundle(AdValue adValue, String sourceKey, String source) {
        Bundle bundle = new Bundle();
        bundle.putString(sourceKey, source);
        bundle.putString("currency", adValue.getCurrencyCode());
        bundle.putDouble("value", adValue.getValueMicros() / 1_000_000.0);
        bundle.putInt("precision", adValue.getPrecisionType());
        return bundle;
    }

    public static void showAdFailedToast(Context context) {
        if (context != null) {
            Toast.makeText(context, "Ad failed to load, please try again later", Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * True when the app's own ad unit IDs are to be used; a debuggable build gets Google's test
     * IDs instead. Without a context the app's IDs are used.
     */
    public static boolean verifyForTest(Context context) {
        if (context == null) {
            return true;
        }
        return (context.getApplicationInfo().flags & ApplicationInfo.FLAG_DEBUGGABLE) == 0;
    }
}
