/*
 * Reads the MIME types an editor accepts for rich content and never returns null.
 */
package com.seltetra.whatsappsticker.utility;

import android.view.inputmethod.EditorInfo;

public final class EditorInfoCompat {
    public static String[] getContentMimeTypes(EditorInfo editorInfo) {
        return editorInfo.contentMimeTypes == null ? EMPTY_MIME_TYPES : editorInfo.contentMimeTypes;
    }

    /**
     * Shared zero-length array returned when the editor declared no types.
     */
    public static final String[] EMPTY_MIME_TYPES = new String[0];
}
