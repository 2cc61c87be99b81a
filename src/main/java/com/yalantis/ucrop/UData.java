/*
 * Static ad helpers for the crop screen: a shared Remote Config instance and Bundle, orientation
 * locking, and an ad-free check that reads is_remove_ads from the ucrop preferences with a false
 * default.
 */
package com.yalantis.ucrop;

import android.app.Activity;
import android.content.Context;
import android.content.pm.ActivityInfo;
import android.os.Build;
import android.os.Bundle;

import com.google.firebase.remoteconfig.FirebaseRemoteConfig;
import com.yalantis.ucrop.prefrence.PreferenceManager;

public class UData {

    public static FirebaseRemoteConfig remoteConfig = FirebaseRemoteConfig.getInstance();
    public static Bundle bundle = new Bundle();
    public static String Admob_Interstitial="ads_interstitial";
    public static String interstitial="interstitial";
    public static void screenOrientation(Activity mContext) {
        // Portrait on every level except API 26, which stays unspecified.
        if (Build.VERSION.SDK_INT != Build.VERSION_CODES.O) {
            mContext.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        } else {
            mContext.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED);
        }
    }
    public static boolean checkIsAppAdFree(Context mContext){
        return PreferenceManager.getBooleanData(mContext, "is_remove_ads");
    }
}
