/*
 * Offers a static helper that starts a ContentInfo builder seeded from an existing ContentInfo.
 */
package com.seltetra;

import android.view.ContentInfo;

public abstract class ContentInfoBuilders {

    public static ContentInfo.Builder createBuilder(ContentInfo payload) {
        return new ContentInfo.Builder(payload);
    }
}
