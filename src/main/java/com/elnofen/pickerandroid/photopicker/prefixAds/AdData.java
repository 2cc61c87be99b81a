/*
 * Static helpers for the photo picker's ad and device checks. They fix the screen orientation,
 * read the ad-free flag from preferences, report network connectivity and free space under the
 * saved app root folder, and ask the media scanner to index a saved image. The checks swallow
 * exceptions and answer false, so callers read a failure as "not available".
 */
package com.elnofen.pickerandroid.photopicker.prefixAds;

import android.app.Activity;
import android.content.Context;
import android.content.pm.ActivityInfo;
import android.media.MediaScannerConnection;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.os.StatFs;
import android.util.Log;

import com.google.firebase.remoteconfig.FirebaseRemoteConfig;
import com.elnofen.pickerandroid.photopicker.preference.PreferenceManager;
import com.elnofen.pickerandroid.photopicker.presentation.ExtensionsKt;

import java.io.File;

import org.jetbrains.annotations.NotNull;

public class AdData {
    /**
     * Obtained once when the class loads, so every reader shares the same Remote Config instance.
     */
    public static FirebaseRemoteConfig remoteConfig = FirebaseRemoteConfig.getInstance();
    public static String is_remove_ads="is_remove_ads";
    public static String IS_OPENAD_AVAILABLE="is_openad_available";
    public static String Admob_Interstitial="ads_interstitial";
    public static String set="_set";
    public static String Admob_Interstitial_FC="ads_interstitial_capping";
    public static boolean isDialogueshow =false;
    public static boolean isLastAd =false;
    public static final String COMMUNITY_BG_PREF = "Community_bg_pref";
    public static void screenOrientation(Activity mContext) {
        // Only exactly API 26 leaves orientation unspecified; every other level, such as 25 or 27,
        // is locked to portrait.
        if (Build.VERSION.SDK_INT != Build.VERSION_CODES.O) {
            mContext.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        } else {
            mContext.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED);
        }
    }
    public static boolean checkIsAppAdFree(Context mContext){
        try {
            Log.w("msg", "unsplash checkIsAppAdFree11  " + mContext);
            // A failed read lands in the catch below and returns false, so the app is then treated
            // as not ad-free.
            return PreferenceManager.getBooleanData(mContext,is_remove_ads);
        }catch (Exception e){
            e.printStackTrace();
            return false;
        }
    }

    @NotNull
    public static final String interstitial="interstitial";

    public static long thresholdInMegabytes = 100L;
    public static boolean isNetworkAvailable(Context mContext) {
        boolean connected = false;
        if (mContext != null) {
            try {
                // A failure inside this block, such as a null manager, is ignored and leaves
                // connected false; a network that exists but is not connected also gives false.
                NetworkInfo activeNetworkInfo = ((ConnectivityManager) mContext.getSystemService(Context.CONNECTIVITY_SERVICE)).getActiveNetworkInfo();
                if (activeNetworkInfo != null && activeNetworkInfo.isConnected()) {
                    connected = true;
                }
            } catch (Exception ignored) {
            }
        }
        return connected;
    }

    public static boolean isStorageSpaceAvailable(Context context, long thresholdInMegabytes) {
        boolean hasSpace = false;
        try {
            // All four gates must pass for true: storage is mounted, a saved app_root_path passes
            // checkStringValue, that path exists, and there is enough free space; the threshold
            // comes from the parameter, not the static field.
            if (Environment.MEDIA_MOUNTED.equals(Environment.getExternalStorageState())) {
                String rootPath = PreferenceManager.getStringData(context, "app_root_path", "");
                if (ExtensionsKt.checkStringValue(rootPath)) {
                    File file = new File(rootPath);
                    if (file.exists()) {
                        // Bytes are integer-divided down to whole megabytes, and the result must
                        // be strictly greater than the threshold: with a threshold of 100, 150 MB
                        // free gives true, while 100.9 MB floors to 100 and gives false.
                        StatFs statFs = new StatFs(file.getPath());
                        // free space in megabytes compared with the threshold
                        if (statFs.getAvailableBytes() / (1024 * 1024) > thresholdInMegabytes) {
                            hasSpace = true;
                        }
                    }
                }
            }
        } catch (Exception ignored) {
        }
        return hasSpace;
    }

    public static void notifyIntoGallery(Activity context, File ImageFile) {
        if (ImageFile.exists()) {
            // Nothing happens for a missing file; otherwise the scan runs asynchronously with a
            // null MIME type, and its callback only logs the path and the resulting uri.
            MediaScannerConnection.scanFile(context, new String[]{ImageFile.toString()}, null, new MediaScannerConnection.OnScanCompletedListener() {
                public void onScanCompleted(String path, Uri uri) {
                    Log.i("ExternalStorage", "Scanned " + path + ":");
                    Log.i("ExternalStorage", "-> uri=" + uri);
                }
            });
        }
    }
}
