/* Stand-in for GlideBitmapPool's GlideBitmapFactory (amitshekhariitbhu), which no registry serves: Android decodes the file. */
package com.glidebitmappool;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

public final class GlideBitmapFactory {
    private GlideBitmapFactory() {}

    /** The decoded image, or null when the file is missing or not an image. */
    public static Bitmap decodeFile(String pathName) {
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inMutable = true;
        return BitmapFactory.decodeFile(pathName, options);
    }
}
