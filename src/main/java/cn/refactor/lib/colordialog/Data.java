/*
 * Holds a shared Firebase Remote Config instance and reads the stored "is_remove_ads" preference
 * to tell whether ads are removed.
 */
package cn.refactor.lib.colordialog;

import android.content.Context;

import com.google.firebase.remoteconfig.FirebaseRemoteConfig;

public class Data {

    public static FirebaseRemoteConfig remoteConfig = FirebaseRemoteConfig.getInstance();

    public static boolean checkIsAppAdFree(Context context) {
        return PreferenceManager.getBooleanData(context, "is_remove_ads");
    }
}
