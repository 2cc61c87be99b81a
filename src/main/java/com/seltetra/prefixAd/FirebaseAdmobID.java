package com.seltetra.prefixAd;

import android.content.Context;

import com.example.admob.adLoader.FirebaseKeys;
import com.example.admob.helper.Utility;
import com.seltetra.staticData.FirebaseConfig;

import my.photo.picture.keyboard.keyboard.theme.R;

public class FirebaseAdmobID {
    public static String getAdmobNativeAds(Context context) {
        String admobNative = "";
        if (Utility.verifyForTest(context)) {
            if (!FirebaseConfig.remoteConfig.getString(FirebaseConfig.admob_native).equals("")) {
                admobNative = FirebaseConfig.remoteConfig.getString(FirebaseConfig.admob_native);
            } else if (context != null) {
                admobNative = context.getString(R.string.admob_native);
            }
        } else {
            admobNative = context.getString(R.string.admob_native_test);
        }
        return admobNative;
    }

    public static String getAdmobNativeAds_reloadAd(Context context) {
        String admobNative = "";
        if (Utility.verifyForTest(context)) {
            if (!FirebaseConfig.remoteConfig.getString(FirebaseConfig.admob_back_native).equals("")) {
                admobNative = FirebaseConfig.remoteConfig.getString(FirebaseConfig.admob_back_native);
            } else if (context != null) {
                admobNative = context.getString(R.string.admob_back_native);
            } else {
                admobNative = "YOUR_AD_UNIT_ID";
            }
        } else {
            admobNative = context.getString(R.string.admob_back_native_test);
        }
        return admobNative;
    }

    public static String getAdmobRecyclerNativeAds(Context context) {
        String admobNative = "";
        if (Utility.verifyForTest(context)) {
            if (!FirebaseConfig.remoteConfig.getString(FirebaseConfig.admob_recyclerview_native).equals("")) {
                admobNative = FirebaseConfig.remoteConfig.getString(FirebaseConfig.admob_recyclerview_native);
            } else if (context != null) {
                admobNative = context.getString(R.string.admob_recyclerview_native);
            }
        } else {
            admobNative = context.getString(R.string.admob_native_test);
        }
        return admobNative;
    }

    public static String getAdmobRecyclerNativeAds_reloadAd(Context context) {
        String admobNative = "";
        if (Utility.verifyForTest(context)) {
            if (!FirebaseConfig.remoteConfig.getString(FirebaseConfig.admob_recyclerview_back_native).equals("")) {
                admobNative = FirebaseConfig.remoteConfig.getString(FirebaseConfig.admob_recyclerview_back_native);
            } else if (context != null) {
                admobNative = context.getString(R.string.admob_back_recyclerview_native);
            } else {
                admobNative = "YOUR_AD_UNIT_ID";
            }
        } else {
            admobNative = context.getString(R.string.admob_native_test);
        }
        return admobNative;
    }

    public static String isBackIdRequired(Context context) {
        return context != null ? (!FirebaseKeys.remoteConfig.getString(FirebaseKeys.back_id_required).equals("") ? FirebaseKeys.remoteConfig.getString(FirebaseKeys.back_id_required) : context.getString(com.example.admob.R.string.back_id_required)) : "true";
    }
}
