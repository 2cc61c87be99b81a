/*
 * Declares operations on Bitmap objects, some keyed by width, height and Bitmap.Config, and two
 * that return String descriptions.
 */
package com.seltetra;

import android.graphics.Bitmap;

public interface BitmapPool {

    Bitmap removeLast();

    void put(Bitmap bitmap);

    Bitmap get(int width, int height, Bitmap.Config config);

    int getSize(Bitmap bitmap);

    String logBitmap(int width, int height, Bitmap.Config config);

    String logBitmap(Bitmap bitmap);

}
