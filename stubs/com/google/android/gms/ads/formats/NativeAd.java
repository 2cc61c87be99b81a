/* Stand-in for Google Mobile Ads SDK (play-services-ads 19.8), which no registry serves: no ad ever loads. */
package com.google.android.gms.ads.formats;

import android.graphics.drawable.Drawable;
import android.net.Uri;

/** The older native ad base; only its Image type is used. */
public abstract class NativeAd {
    public abstract static class Image {
        public abstract Drawable getDrawable();

        public abstract Uri getUri();

        public abstract double getScale();
    }
}
