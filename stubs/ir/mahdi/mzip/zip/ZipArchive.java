/* Stand-in for Mzip-Android (ir.mahdi.mzip.zip), which no registry serves: zip4j unzips, with the password if one is given. */
package ir.mahdi.mzip.zip;

import android.util.Log;
import net.lingala.zip4j.ZipFile;
import net.lingala.zip4j.exception.ZipException;

public class ZipArchive {
    private static final String TAG = "ZipArchive";

    /** Extracts every entry of the zip at zipPath into destination; an empty password means none. */
    public static void unzip(String zipPath, String destination, String password) {
        ZipFile zipFile = password == null || password.isEmpty()
                ? new ZipFile(zipPath) : new ZipFile(zipPath, password.toCharArray());
        try {
            zipFile.extractAll(destination);
        } catch (ZipException e) {
            Log.e(TAG, "Cannot unzip " + zipPath, e);
        }
    }
}
