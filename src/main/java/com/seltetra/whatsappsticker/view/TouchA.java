/*
 * Small float helpers for animation and touch math.
 */
package com.seltetra.whatsappsticker.view;

import android.animation.FloatEvaluator;
import android.os.RemoteException;

public class TouchA {
    /**
     * FloatEvaluator returns start plus fraction times the span: start 0.0, end 10 and fraction
     * 0.25 give 2.5.
     */
    public static float evaluateFloat(float endValue, FloatEvaluator floatEvaluator, float fraction, Double startValue) {
        return floatEvaluator.evaluate(fraction, startValue, Float.valueOf(endValue));
    }

    /**
     * Example: value 5, origin 2, scale 3 and offset 1 give (5-2)*3+1 = 10.
     */
    public static float scaleWithOffset(float value, float origin, float scale, float offset) {
        return (value - origin) * scale + offset;
    }

    public static RemoteException createRemoteException(String message, Throwable cause) {
        return new RemoteException();
    }
}
