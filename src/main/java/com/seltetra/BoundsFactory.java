/*
 * Builds a WindowInsetsAnimation.Bounds by passing the lower and upper Insets straight to its
 * constructor.
 */
package com.seltetra;

import android.graphics.Insets;
import android.view.WindowInsetsAnimation;

public abstract class BoundsFactory {
    public static WindowInsetsAnimation.Bounds newBounds(Insets lowerBound, Insets upperBound) {
        return new WindowInsetsAnimation.Bounds(lowerBound, upperBound);
    }
}
