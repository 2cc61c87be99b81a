/*
 * Groups static helpers for converting between dp and pixels, reading total device memory,
 * preparing files under the app's private files directory, and copying one file to another. The
 * two file-preparing methods build a path, make its folder and delete any file already at that
 * path, but they do not create the file. A File they return can be passed to copyFile as the
 * destination, and the FileOutputStream opened there creates the file.
 */
package com.seltetra.theme_keyboard.Utility;

import android.app.ActivityManager;
import android.content.Context;
import android.content.res.Resources;
import android.os.Build;
import android.util.Log;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

public class GifskeyUtils
{
    /**
     * Uses the system density bucket, where 160 dpi means 1 dp equals 1 px. At 480 dpi, 300 px
     * gives round(300 / 3) = 100 dp.
     */
    public static float convertPixelsToDp(float px) {
        float dp = Math.round(px / (Resources.getSystem().getDisplayMetrics().densityDpi / 160f));
        return dp;
    }

    public static float convertDpToPixel(float dp) {
        float px = Math.round(dp * (Resources.getSystem().getDisplayMetrics().densityDpi / 160f));
        return px;
    }


    /**
     * This int version uses xdpi, the physical horizontal density, not the density bucket, so its
     * result can differ from the float version. With xdpi 320, 10 dp gives round(10 * 2) = 20 px.
     */
    public static int dpToPx(Context context,int dp) {
        float px = Math.round(dp * (context.getResources().getDisplayMetrics().xdpi / 160f));
        return (int) px;
    }


    /**
     * Reads xdpi from the system resources rather than from the context, then rounds. With xdpi
     * 320, 40 px gives 20 dp.
     */
    public static int pxToDp(Context context,int px) {
        Resources resources = context.getResources();
        float dp = Math.round(px / (Resources.getSystem().getDisplayMetrics().xdpi / 160f));
        return (int) dp;
    }

    /**
     * The result is not rounded. density is a scale factor, for example 2.0 on a 320 dpi screen,
     * so 30 px gives 15.0 dp.
     */
    public static float pxToDp(Context context, float px) {
        float densityDpi = context.getResources().getDisplayMetrics().density;
        return px / densityDpi;
    }

    public static float dpToPx(Context context, float dp) {
        float density = context.getResources().getDisplayMetrics().density;
        float pixels = density * dp;
        return pixels;
    }

    /**
     * Returns total memory in MiB, because 1048576 is 1024 * 1024. For example, 4294967296 bytes
     * gives 4096. totalMem exists only from Jelly Bean on, so older versions return 0.
     */
    public static long getRAMSize(Context context) {
        ActivityManager.MemoryInfo mi = new ActivityManager.MemoryInfo();
        ActivityManager activityManager = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        activityManager.getMemoryInfo(mi);
        long availableMegs;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
            availableMegs = mi.totalMem / 1048576L;
        } else {
            availableMegs = 0L;
        }

        return availableMegs;
    }


    public static File makeDirectoryAndCreateFile_Image(Context c, String filename) {
        File file;
        // Makes only one folder level, share_emoji, under getFilesDir; if it already exists, mkdir
        // just returns false.
        File shareEmojiDir = new File(new StringBuilder(String.valueOf(c.getFilesDir().getAbsolutePath())).append(File.separator).append("share_emoji").append(File.separator).toString());
        shareEmojiDir.mkdir();
        // The file name is "share_emoji" followed by filename, so "1.png" becomes
        // share_emoji/share_emoji1.png.
        file = new File(new StringBuilder(String.valueOf(c.getFilesDir().getAbsolutePath())).append(File.separator).append("share_emoji").append(File.separator).append("share_emoji").append(filename).toString());
        Log.w("msg", "destFile11-->" + file.getAbsolutePath());
        // Removes an earlier file at this path so the next write starts empty.
        if (file.exists()) {
            file.delete();
        }

        return file;

    }

    public static File makeDirectoryAndCreateFile(Context c, String filename) {
        File file;
        File tenorGifDir = new File(c.getFilesDir().getAbsolutePath() + File.separator + "tenorGif" + File.separator);
        // mkdirs also creates any missing parent folders.
        tenorGifDir.mkdirs();

        // Uses the same naming pattern, so "a.gif" becomes tenorGif/tenorGifa.gif.
        file = new File(c.getFilesDir().getAbsolutePath() + File.separator + "tenorGif" + File.separator + "tenorGif" + filename);
        Log.e("MS", "destFile-->" + file.getAbsolutePath());
        if (file.exists()) {
            file.delete();
        }

        return file;


    }

    /**
     * Copies in 1024-byte chunks until read returns -1 at end of stream. An IOException is caught
     * and ignored, so the caller gets no sign of whether the copy finished.
     */
    public static void copyFile(File src, File dst) {

        Log.w("msg", "copyFile" + src + "dst" + dst);

        InputStream in = null;
        try {
            in = new FileInputStream(src);
            OutputStream out = new FileOutputStream(dst);

            // Transfer bytes from in to out
            byte[] buf = new byte[1024];
            int len;
            while ((len = in.read(buf)) > 0) {
                out.write(buf, 0, len);
            }
            in.close();
            out.close();
        } catch (IOException ignored) {
        }
    }

}
