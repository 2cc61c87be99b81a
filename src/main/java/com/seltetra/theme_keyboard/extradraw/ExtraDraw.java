/*
 * Hook for drawing additional content onto a canvas with a supplied paint.
 */
package com.seltetra.theme_keyboard.extradraw;

import android.graphics.Canvas;
import android.graphics.Paint;

public interface ExtraDraw {
    boolean onDraw(final Canvas canvas, final Paint paint);
}
