package com.seltetra.view;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.LinearGradient;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.Shader;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

/**
 * A horizontal bar of colours blended from a seed array, with a thumb the user drags to pick one.
 * The pick is a position from 0 to the max position; the colour at that position goes to the
 * listener.
 */
public class ColorSeekBar extends View {

    public interface OnColorChangeListener {
        void onColorChangeListener(int colorBarPosition, int alphaBarPosition, int color);
    }

    private int[] colorSeeds = {Color.BLACK, Color.RED, Color.YELLOW, Color.GREEN, Color.BLUE, Color.WHITE};
    private int maxPosition = 100;
    private int colorBarPosition;
    private float barHeight, thumbHeight, barMargin;
    private final float density;
    private final Paint barPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint thumbPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF bar = new RectF();
    private OnColorChangeListener listener;

    public ColorSeekBar(Context context) {
        this(context, null);
    }

    public ColorSeekBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        density = getResources().getDisplayMetrics().density;
        barHeight = 3 * density;
        thumbHeight = 20 * density;
        barMargin = 10 * density;
    }

    public void setColorSeeds(int arrayResId) {
        TypedArray array = getResources().obtainTypedArray(arrayResId);
        int[] seeds = new int[array.length()];
        for (int i = 0; i < seeds.length; i++) {
            seeds[i] = array.getColor(i, Color.BLACK);
        }
        array.recycle();
        colorSeeds = seeds;
        barPaint.setShader(null);
        invalidate();
    }

    public void setMaxPosition(int maxPosition) {
        this.maxPosition = maxPosition;
        invalidate();
    }

    public void setColorBarPosition(int position) {
        colorBarPosition = Math.max(0, Math.min(maxPosition, position));
        invalidate();
        notifyListener();
    }

    public void setBarHeight(float dp) {
        barHeight = dp * density;
        requestLayout();
    }

    public void setThumbHeight(float dp) {
        thumbHeight = dp * density;
        requestLayout();
    }

    public void setBarMargin(float dp) {
        barMargin = dp * density;
        requestLayout();
    }

    public void setOnColorChangeListener(OnColorChangeListener listener) {
        this.listener = listener;
    }

    /** The colour at position, blended between the two nearest seeds. */
    private int getColor() {
        if (colorSeeds.length == 1 || maxPosition <= 0) {
            return colorSeeds[0];
        }
        float unit = colorBarPosition / (float) maxPosition * (colorSeeds.length - 1);
        int i = Math.min((int) unit, colorSeeds.length - 2);
        float f = unit - i;
        int a = colorSeeds[i], b = colorSeeds[i + 1];
        return Color.argb(mix(Color.alpha(a), Color.alpha(b), f), mix(Color.red(a), Color.red(b), f),
                mix(Color.green(a), Color.green(b), f), mix(Color.blue(a), Color.blue(b), f));
    }

    private static int mix(int from, int to, float f) {
        return Math.round(from + (to - from) * f);
    }

    private void notifyListener() {
        if (listener != null) {
            listener.onColorChangeListener(colorBarPosition, 0, getColor());
        }
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int height = (int) (Math.max(barHeight, thumbHeight) + 2 * barMargin);
        setMeasuredDimension(getDefaultSize(getSuggestedMinimumWidth(), widthMeasureSpec),
                resolveSize(height, heightMeasureSpec));
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        barPaint.setShader(null);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float cy = getHeight() / 2f;
        float left = thumbHeight / 2 + barMargin, right = getWidth() - thumbHeight / 2 - barMargin;
        bar.set(left, cy - barHeight / 2, right, cy + barHeight / 2);
        if (barPaint.getShader() == null) {
            int[] gradientColors = colorSeeds.length == 1 ? new int[] {colorSeeds[0], colorSeeds[0]} : colorSeeds;
            barPaint.setShader(new LinearGradient(left, 0, right, 0, gradientColors, null, Shader.TileMode.CLAMP));
        }
        canvas.drawRoundRect(bar, barHeight / 2, barHeight / 2, barPaint);
        float x = left + (right - left) * (maxPosition <= 0 ? 0 : colorBarPosition / (float) maxPosition);
        thumbPaint.setColor(getColor());
        canvas.drawCircle(x, cy, thumbHeight / 2, thumbPaint);
    }

    @SuppressLint("ClickableViewAccessibility")
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
            case MotionEvent.ACTION_MOVE:
            case MotionEvent.ACTION_UP:
                getParent().requestDisallowInterceptTouchEvent(event.getActionMasked() != MotionEvent.ACTION_UP);
                float left = thumbHeight / 2 + barMargin, right = getWidth() - thumbHeight / 2 - barMargin;
                float f = right > left ? (event.getX() - left) / (right - left) : 0;
                setColorBarPosition(Math.round(Math.max(0, Math.min(1, f)) * maxPosition));
                return true;
            default:
                return super.onTouchEvent(event);
        }
    }
}
