/*
 * Hook for drawing onto a Canvas with a given Paint, returning a boolean.
 */
package com.seltetra.extradraw;

import android.graphics.Canvas;
import android.graphics.Paint;

public interface ExtraDraw {
    boolean onDraw(Canvas canvas, Paint p);
}
