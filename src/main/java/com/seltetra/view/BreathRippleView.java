package com.seltetra.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

/**
 * A circle that swells and fades in a loop while its animation is enabled, drawing the eye to a
 * guide step.
 */
public class BreathRippleView extends View {

    private static final long PERIOD_MS = 1500;
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private boolean animEnabled;
    private long startTime;

    public BreathRippleView(Context context) {
        this(context, null);
    }

    public BreathRippleView(Context context, AttributeSet attrs) {
        super(context, attrs);
        paint.setColor(Color.GRAY);
    }

    public void setAnimEnabled(boolean enabled) {
        animEnabled = enabled;
        startTime = System.currentTimeMillis();
        invalidate();
    }

    @Override
    public void clearAnimation() {
        super.clearAnimation();
        animEnabled = false;
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        if (!animEnabled) {
            return;
        }
        float phase = ((System.currentTimeMillis() - startTime) % PERIOD_MS) / (float) PERIOD_MS;
        float max = Math.min(getWidth(), getHeight()) / 2f;
        paint.setAlpha((int) (160 * (1 - phase)));
        canvas.drawCircle(getWidth() / 2f, getHeight() / 2f, max * (0.5f + 0.5f * phase), paint);
        postInvalidateOnAnimation();
    }
}
