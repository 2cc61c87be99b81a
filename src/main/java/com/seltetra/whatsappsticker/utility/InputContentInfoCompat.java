/*
 * Wraps the platform InputContentInfo, which bundles a content URI, its ClipDescription and an
 * optional link URI, behind a small interface. The outer constructor always builds the API 25
 * implementation, and each public getter forwards to mImpl.
 */
package com.seltetra.whatsappsticker.utility;

import android.content.ClipDescription;
import android.net.Uri;
import android.view.inputmethod.InputContentInfo;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.RequiresApi;

public final class InputContentInfoCompat {
    public final InputContentInfoImpl mImpl;
    /**
     * Must run only on API 25 or later, because the delegate it creates constructs the platform
     * class added at that level.
     */
    public InputContentInfoCompat(@NonNull Uri contentUri, @NonNull ClipDescription description,
                @Nullable Uri linkUri) {
            mImpl = new Api25InputContentInfo(contentUri, description, linkUri);
        }

    @RequiresApi(25)
    public static final class Api25InputContentInfo implements InputContentInfoImpl {
        @NonNull
        public final InputContentInfo mObject;

        public Api25InputContentInfo(@NonNull Uri contentUri, @NonNull ClipDescription description,
                @Nullable Uri linkUri) {
            mObject = new InputContentInfo(contentUri, description, linkUri);
        }

        @Override
        public Uri getLinkUri() {
            return mObject.getLinkUri();
        }

        @Override
        public Object getInputContentInfo() {
            // Hands back the wrapped platform object typed as Object, so callers can cast it back
            // to InputContentInfo.
            return mObject;
        }

        @Override
        public Uri getContentUri() {
            return mObject.getContentUri();
        }

        @Override
        public ClipDescription getDescription() {
            return mObject.getDescription();
        }
    }

    /**
     * Contract the outer class forwards to; Api25InputContentInfo is the only implementation here.
     */
    public interface InputContentInfoImpl {
        ClipDescription getDescription();

        Uri getLinkUri();

        Uri getContentUri();

        Object getInputContentInfo();
    }

    /**
     * May return null when no link URI was given.
     */
    public @Nullable
    Uri getLinkUri() {
        return mImpl.getLinkUri();
    }

    public @NonNull ClipDescription getDescription() {
            return mImpl.getDescription();
        }

    public @NonNull Uri getContentUri() {
        return mImpl.getContentUri();
    }

    public Object getInputContentInfo() {
        return mImpl.getInputContentInfo();
    }
}
