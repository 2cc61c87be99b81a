/*
 * Static helpers for converting between dp and pixels and for placing, copying and sizing files in
 * the app's internal storage. The int conversions scale by the display's horizontal dpi over 160.
 * The float ones that take a context scale by its density factor, and the context-free ones by the
 * system densityDpi over 160. The file helpers build a fixed subfolder under getFilesDir, delete
 * any existing file at the chosen path and return the File for the caller to write.
 */
package com.seltetra.utility;

import android.annotation.SuppressLint;
import android.app.ActivityManager;
import android.content.Context;
import android.content.res.Resources;
import android.util.DisplayMetrics;
import android.util.Log;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

public class GifskeyUtils {

    public static int dpToPx(Context context, int dp) {
        if (context != null) {
            try {
                // With xdpi 320 the factor is 2, so 10 dp becomes 20 px; a null context or any
                // exception returns dp unchanged.
                return Math.round(dp * (context.getResources().getDisplayMetrics().xdpi / DisplayMetrics.DENSITY_DEFAULT));
            } catch (Exception unused) {
                return dp;
            }
        } else {
            return dp;
        }

    }

    public static int pxToDp(Context context, int px) {
        context.getResources();
        return Math.round(px / (Resources.getSystem().getDisplayMetrics().xdpi / DisplayMetrics.DENSITY_DEFAULT));
    }

    public static float dpToPx(Context context, float dp) {
        DisplayMetrics displayMetrics = context.getResources().getDisplayMetrics();
        return (dp * displayMetrics.density);
    }

    public static float pxToDp(Context context, float px) {
        DisplayMetrics displayMetrics = context.getResources().getDisplayMetrics();
        return (px / displayMetrics.density);
    }

    public static float convertDpToPixel(float dp) {
        // The result is rounded to a whole number before widening back to float: at densityDpi 480
        // the factor is 3, so 2.5 dp gives 7.5 and returns 8.0.
        return Math.round(dp * (Resources.getSystem().getDisplayMetrics().densityDpi / (float) DisplayMetrics.DENSITY_DEFAULT));
    }


    public static float convertPixelsToDp(float px) {
        return Math.round(px / (Resources.getSystem().getDisplayMetrics().densityDpi / (float) DisplayMetrics.DENSITY_DEFAULT));
    }

    public static void copyFile(File src, File dst) {
        Log.w("msg", "copyFile" + src + "dst" + dst);
        InputStream in = null;
        try {
            in = new FileInputStream(src);
            OutputStream out = new FileOutputStream(dst);

            byte[] buf = new byte[1024];
            int len;
            // read returns -1 at end of stream, which ends the loop; each pass writes only the len
            // bytes just read.
            while ((len = in.read(buf)) > 0) {
                out.write(buf, 0, len);
            }
            in.close();
            out.close();
        } catch (IOException e) {
            // a failed copy is logged and leaves no destination file behind
            Log.e("msg", "copyFile failed", e);
            dst.delete();
        }


    }

    @SuppressLint("WrongConstant")
    public static long getRAMSize(Context mContext) {
        ActivityManager.MemoryInfo mi = new ActivityManager.MemoryInfo();
        ((ActivityManager) mContext.getSystemService(Context.ACTIVITY_SERVICE)).getMemoryInfo(mi);
        // totalMem is in bytes, so dividing by 1048576 gives mebibytes; 4294967296 bytes reports
        // 4096.
        return mi.totalMem / (1024 * 1024);
    }


    public static File makeDirectoryAndCreateFile(Context context, String gifName) {
        new File(context.getFilesDir().getAbsolutePath() + File.separator + "tenorGif" + File.separator).mkdirs();

        File destFile = new File(context.getFilesDir().getAbsolutePath() + File.separator + "tenorGif" + File.separator + "tenorGif" + gifName);
        Log.e("MS", "destFile-->" + destFile.getAbsolutePath());
        // Deleting an existing file means the returned path starts absent, ready for a fresh
        // write.
        if (destFile.exists()) {
            destFile.delete();

        }

        return destFile;
    }

    public static File makeDirectoryAndCreateFile_Image(Context context, String gifName, String fileType) {
        new File(context.getFilesDir().getAbsolutePath() + File.separator + "share_emoji" + File.separator).mkdir();

        // The file name is gifName followed by fileType, so "smile" and ".png" yield
        // share_emoji/smile.png.
        File destFile = new File(context.getFilesDir().getAbsolutePath() + File.separator + "share_emoji" + File.separator + gifName + fileType);
        Log.w("msg", "destFile11-->" + destFile.getAbsolutePath());
        if (destFile.exists()) {
            destFile.delete();

        }

        return destFile;
    }

}
