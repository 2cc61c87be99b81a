package com.seltetra.whatsappsticker.utility;

import android.os.Bundle;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputConnection;
import android.view.inputmethod.InputContentInfo;

/** Sends rich content (an image or sticker file) to the editor, beside {@link InputContentInfoCompat}. */
public final class InputConnectionCompat {
    private InputConnectionCompat() {
    }

    /** @return whether the editor took the content; false when it accepts no such content. */
    public static boolean commitContent(InputConnection inputConnection, EditorInfo editorInfo,
                                        InputContentInfoCompat inputContentInfo, int flags, Bundle opts) {
        if (inputConnection == null) {
            return false;
        }
        boolean accepted = false;
        for (String mimeType : EditorInfoCompat.getContentMimeTypes(editorInfo)) {
            accepted |= inputContentInfo.getDescription().hasMimeType(mimeType);
        }
        if (!accepted) {
            return false;
        }
        return inputConnection.commitContent((InputContentInfo) inputContentInfo.mImpl.getInputContentInfo(), flags, opts);
    }
}
