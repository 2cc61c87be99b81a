package com.seltetra.utility;

import android.content.ClipDescription;
import android.inputmethodservice.InputMethodService;
import android.net.Uri;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputConnection;
import android.view.inputmethod.InputContentInfo;

/** Sends images and GIFs to the editor as rich content, for editors that accept it. */
public final class AbstractKeyboardUtils {
    private AbstractKeyboardUtils() {
    }

    /** Whether the editor accepts any rich content (a GIF in particular). */
    public static boolean isRichContentSupported(EditorInfo info) {
        return isRichMimeTypeSupported(info, "image/gif");
    }

    /** Whether the editor accepts content of {@code mimeType} ("image/*" matches any image type). */
    public static boolean isRichMimeTypeSupported(EditorInfo info, String mimeType) {
        if (info == null || info.contentMimeTypes == null) {
            return false;
        }
        for (String accepted : info.contentMimeTypes) {
            if (ClipDescription.compareMimeTypes(accepted, mimeType) || ClipDescription.compareMimeTypes(mimeType, accepted)) {
                return true;
            }
        }
        return false;
    }

    public static boolean commitGif(InputMethodService ime, Uri uri) {
        return commitContent(ime, uri, "image/gif");
    }

    /** Commits the file at {@code uri} to the current editor; false when there is none. */
    public static boolean commitContent(InputMethodService ime, Uri uri, String mimeType) {
        InputConnection ic = ime.getCurrentInputConnection();
        if (ic == null) {
            return false;
        }
        InputContentInfo content = new InputContentInfo(uri, new ClipDescription(uri.getLastPathSegment(), new String[]{mimeType}));
        return ic.commitContent(content, InputConnection.INPUT_CONTENT_GRANT_READ_URI_PERMISSION, null);
    }
}
