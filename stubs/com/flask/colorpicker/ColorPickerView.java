/* Stand-in for QuadFlask colorpicker (com.github.QuadFlask:colorpicker), which no registry serves: a colour wheel View and the dialog around it. */
package com.flask.colorpicker;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import java.util.ArrayList;
import java.util.List;

/**
 * A wheel of colour dots: hue goes round, saturation grows outwards, in density rings. A touch picks
 * the nearest dot; the picked dot is ringed.
 */
public class ColorPickerView extends View {
    public enum WHEEL_TYPE { FLOWER, CIRCLE }

    private final Paint dotPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint markPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final List<OnColorSelectedListener> listeners = new ArrayList<>();
    private final List<float[]> dots = new ArrayList<>(); // x, y, radius, colour
    private int density = 10;
    private WHEEL_TYPE wheelType = WHEEL_TYPE.FLOWER;
    private int selectedColor = Color.WHITE;

    public ColorPickerView(Context context) {
        this(context, null);
    }

    public ColorPickerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        markPaint.setStyle(Paint.Style.STROKE);
        markPaint.setStrokeWidth(3 * context.getResources().getDisplayMetrics().density);
        markPaint.setColor(Color.DKGRAY);
    }

    public void setDensity(int density) {
        this.density = Math.max(2, density);
        dots.clear();
        invalidate();
    }

    public void setWheelType(WHEEL_TYPE wheelType) {
        this.wheelType = wheelType;
        dots.clear();
        invalidate();
    }

    public void setInitialColor(int color) {
        selectedColor = color;
        invalidate();
    }

    public void setSelectedColor(int color) {
        selectedColor = color;
        invalidate();
        for (OnColorSelectedListener l : listeners) {
            l.onColorSelected(color);
        }
    }

    public int getSelectedColor() {
        return selectedColor;
    }

    public void addOnColorSelectedListener(OnColorSelectedListener listener) {
        listeners.add(listener);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int width = MeasureSpec.getSize(widthMeasureSpec);
        int height = MeasureSpec.getMode(heightMeasureSpec) == MeasureSpec.UNSPECIFIED
                ? width : Math.min(width, MeasureSpec.getSize(heightMeasureSpec));
        setMeasuredDimension(width, Math.min(width, height));
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        dots.clear();
    }

    private void layoutDots() {
        dots.clear();
        float cx = getWidth() / 2f;
        float cy = getHeight() / 2f;
        float radius = Math.min(cx, cy);
        float step = radius / density;
        for (int ring = 0; ring < density; ring++) {
            float r = ring * step;
            float saturation = (float) ring / (density - 1);
            int count = ring == 0 ? 1 : Math.max(6, (int) (2 * Math.PI * r / step));
            float dotRadius = wheelType == WHEEL_TYPE.FLOWER ? step * (0.25f + 0.25f * saturation) : step * 0.45f;
            for (int i = 0; i < count; i++) {
                double angle = 2 * Math.PI * i / count;
                float hue = (float) Math.toDegrees(angle);
                int color = Color.HSVToColor(new float[]{hue, saturation, 1f});
                dots.add(new float[]{cx + (float) (r * Math.cos(angle)), cy + (float) (r * Math.sin(angle)), dotRadius, color});
            }
        }
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (dots.isEmpty() && getWidth() > 0) {
            layoutDots();
        }
        float[] nearest = nearest(selectedColor);
        for (float[] dot : dots) {
            dotPaint.setColor((int) dot[3]);
            canvas.drawCircle(dot[0], dot[1], dot[2], dotPaint);
        }
        if (nearest != null) {
            canvas.drawCircle(nearest[0], nearest[1], nearest[2] + markPaint.getStrokeWidth(), markPaint);
        }
    }

    private float[] nearest(int color) {
        float[] best = null;
        double bestDistance = Double.MAX_VALUE;
        for (float[] dot : dots) {
            int c = (int) dot[3];
            double d = Math.pow(Color.red(c) - Color.red(color), 2) + Math.pow(Color.green(c) - Color.green(color), 2)
                    + Math.pow(Color.blue(c) - Color.blue(color), 2);
            if (d < bestDistance) {
                bestDistance = d;
                best = dot;
            }
        }
        return best;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (event.getAction() == MotionEvent.ACTION_DOWN || event.getAction() == MotionEvent.ACTION_MOVE
                || event.getAction() == MotionEvent.ACTION_UP) {
            if (dots.isEmpty()) {
                layoutDots();
            }
            float[] best = null;
            double bestDistance = Double.MAX_VALUE;
            for (float[] dot : dots) {
                double d = Math.hypot(dot[0] - event.getX(), dot[1] - event.getY());
                if (d < bestDistance) {
                    bestDistance = d;
                    best = dot;
                }
            }
            if (best != null && (int) best[3] != selectedColor) {
                setSelectedColor((int) best[3]);
            }
            return true;
        }
        return super.onTouchEvent(event);
    }
}
