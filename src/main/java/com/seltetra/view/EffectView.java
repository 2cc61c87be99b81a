package com.seltetra.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.os.SystemClock;
import android.view.View;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

/**
 * The key-press effect layer over the keyboard: each touch the keyboard view reports leaves a
 * ring that grows and fades out. {@code effectName} names the chosen effect; its hash picks the
 * ring's colour, so each effect looks different.
 */
public class EffectView extends View {
    private static final long DURATION_MS = 400;
    private static final float MAX_RADIUS_DP = 36f;

    private final List<float[]> touches = new ArrayList<>();
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final boolean preview;
    private final String effectName;

    public EffectView(Context context, boolean preview, String effectName) {
        super(context);
        this.preview = preview;
        this.effectName = effectName == null ? "" : effectName;
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(4f * getResources().getDisplayMetrics().density);
        float[] hsv = {Math.abs(this.effectName.hashCode()) % 360, 0.6f, 1f};
        paint.setColor(this.effectName.isEmpty() ? Color.WHITE : Color.HSVToColor(hsv));
        setClickable(false);
    }

    public String getEffectName() {
        return effectName;
    }

    public boolean isPreview() {
        return preview;
    }

    /** A touch at (x, y) in the keyboard's coordinates; {@code up} is true when the finger lifts. */
    public void onTouch(int x, int y, boolean up) {
        if (!up) {
            touches.add(new float[]{x, y, SystemClock.uptimeMillis()});
        }
        invalidate();
    }

    public int getActiveEffectCount() {
        return touches.size();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        long now = SystemClock.uptimeMillis();
        float maxRadius = MAX_RADIUS_DP * getResources().getDisplayMetrics().density;
        Iterator<float[]> it = touches.iterator();
        while (it.hasNext()) {
            float[] t = it.next();
            float progress = (now - t[2]) / DURATION_MS;
            if (progress >= 1f) {
                it.remove();
                continue;
            }
            paint.setAlpha((int) (255 * (1f - progress)));
            canvas.drawCircle(t[0], t[1], maxRadius * progress, paint);
        }
        if (!touches.isEmpty()) {
            postInvalidateOnAnimation();
        }
    }
}
