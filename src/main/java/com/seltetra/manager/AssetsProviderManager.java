package com.seltetra.manager;

import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.res.AssetFileDescriptor;
import android.content.res.AssetManager;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.Uri;
import android.provider.OpenableColumns;
import android.util.Log;
import android.webkit.MimeTypeMap;

import java.io.FileNotFoundException;
import java.io.IOException;

/**
 * Read-only provider that serves files packaged in the app's assets; the URI path is used as the
 * asset path.
 */
public class AssetsProviderManager extends ContentProvider {

    public static final String TAG = AssetsProviderManager.class.getName();
    public static final String[] DEFAULT_PROJECTION = new String[]{OpenableColumns.DISPLAY_NAME, OpenableColumns.SIZE};

    /**
     * Get the asset path of the URI without its leading slash.
     */
    public final String getAssetPath(Uri uri) {
        String path = uri.getPath();
        // For example "/fonts/a.ttf" becomes "fonts/a.ttf", the form AssetManager expects.
        if (path.charAt(0) == '/') {
            path = path.substring(1);
        }
        return path;
    }

    @Override
    public int delete(Uri uri, String arg1, String[] arg2) {
        // Delete operation not supported for asset provider
        return 0;
    }

    @Override
    public String getType(Uri uri) {
        // Look up the MIME type from the extension of the last path segment;
        // fall back to a generic binary type
        String extension = uri.getLastPathSegment();
        // Only the text after the last dot counts: "x.tar.gz" gives "gz". A name with no dot or an
        // unknown extension falls through to the binary type.
        int lastDot = extension.lastIndexOf('.');
        if (lastDot >= 0) {
            extension = extension.substring(lastDot + 1);
            String mime = MimeTypeMap.getSingleton().getMimeTypeFromExtension(extension);
            if (mime != null) {
                return mime;
            }
        }
        return "application/octet-stream";
    }

    @Override
    public Uri insert(Uri arg0, ContentValues arg1) {
        // Insert operation not supported for asset provider
        return null;
    }

    @Override
    public boolean onCreate() {
        // There's no initialization to do but must return true to
        // signal successful initialization of ContentProvider
        return true;
    }

    @Override
    public AssetFileDescriptor openAssetFile(Uri uri, String mode) throws FileNotFoundException {
        AssetManager assetManager = getContext().getAssets();
        AssetFileDescriptor assetFile = null;

        String localPath = getAssetPath(uri);

        if (localPath == null) {
            throw new FileNotFoundException();
        } else {
            try {
                // openFd needs the asset to be stored uncompressed in the package. On IOException
                // the error is only logged and null is returned.
                assetFile = assetManager.openFd(localPath);
            } catch (IOException e) {
                Log.e(TAG, "Can't open asset file", e);
            }
        }
        return assetFile;
    }

    @Override
    public Cursor query(Uri uri, String[] projection, String arg2, String[] arg3, String arg4) {

        // A null projection asks for both supported columns, name first, then size.
        if (projection == null) {
            projection = DEFAULT_PROJECTION;
        }

        AssetManager assetManager = getContext().getAssets();
        long assetSize = 0;

        String localPath = getAssetPath(uri);

        try {
            // Only the length is needed, so the descriptor is closed at once. If opening fails,
            // the size stays 0 and a row is still returned.
            AssetFileDescriptor assetFile = assetManager.openFd(localPath);
            assetSize = assetFile.getLength();
            assetFile.close();

        } catch (IOException e) {
            Log.e(TAG, "Can't open asset file", e);
        }

        // Fill in the columns that this provider supports, in projection order
        String[] cols = new String[projection.length];
        Object[] vals = new Object[projection.length];
        int index = 0;
        // Only DISPLAY_NAME and SIZE are recognised. The output follows the caller's order, so
        // {SIZE, DISPLAY_NAME} yields size first.
        for (String s : projection) {
            if (OpenableColumns.DISPLAY_NAME.equals(s)) {
                cols[index] = OpenableColumns.DISPLAY_NAME;
                vals[index] = uri.getLastPathSegment();
                index++;
            } else if (OpenableColumns.SIZE.equals(s)) {
                cols[index] = OpenableColumns.SIZE;
                vals[index] = assetSize;
                index++;
            }
        }

        // The cursor always holds exactly one row describing the single asset.
        MatrixCursor cursor = new MatrixCursor(cols, 1);
        cursor.addRow(vals);
        return cursor;
    }

    @Override
    public int update(Uri uri, ContentValues arg1, String arg2, String[] arg3) {
        // Update operation not supported for asset provider
        return 0;
    }
}
