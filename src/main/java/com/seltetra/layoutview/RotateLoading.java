/*
 * Draws a loading spinner view. When not started, it shows a bitmap centred in the view. When
 * started, it draws two opposite arcs in the loading colour, plus the same two arcs in a faint
 * colour on a rectangle shifted by ringGap. Each onDraw turns the arcs by speed degrees and grows
 * or shrinks their sweep, then calls invalidate to ask for the next frame. start scales the view
 * in and sets started. stop scales it out, then clears started and scales back in so the bitmap
 * shows again. The arc rectangles exist only after onSizeChanged, so arcs can be drawn only after
 * the first size pass.
 */
package com.seltetra.layoutview;

import android.animation.Animator;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewTreeObserver;
import android.view.animation.LinearInterpolator;

import my.photo.picture.keyboard.keyboard.theme.R;

public class RotateLoading extends View {

    /**
     * Set once by the one-shot layout listener and used only to centre the bitmap; they stay 0
     * until the first layout pass.
     */
    public int viewWidth;
    public int viewHeight;
    public Paint arcPaint, fillPaint;
    public int strokeWidth;
    public int ringGap;
    public RectF innerRect;
    public RectF outerRect;
    /**
     * Current arc length in degrees; onSizeChanged resets it to 10, and onDraw keeps it between
     * about 10 and 160.
     */
    public float sweepAngle;
    public int speed;
    public int loadingColor;
    /**
     * startAngle and endAngle start 180 degrees apart, so the two arcs of each ring always sit
     * opposite each other.
     */
    public int startAngle = 10;
    public int endAngle = 190;
    public boolean expanding = true;
    public boolean started = false;
    /**
     * Degrees added to the sweep per frame while expanding; twice this is taken off per frame
     * while shrinking.
     */
    public float sweepStep;
    public Bitmap logoBitmap;

    public RotateLoading(Context context) {
        super(context);
        init(context, null);
    }

    public RotateLoading(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context, attrs);
    }

    public RotateLoading(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init(context, attrs);
    }

    public final void init(Context context, AttributeSet attrs) {
        // Registered first so the measured size is caught on the first layout, whatever the
        // attributes say.
        addLayoutListener();

        // default value
        loadingColor = Color.parseColor("#FF6200EE");
        // dpToPx truncates to int, so 1 dp at density 2.75 gives 2 px.
        strokeWidth = dpToPx(context, 1);
        ringGap = dpToPx(getContext(), 2);
        speed = 10;

        if (attrs != null) {
            final TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.RotateLoading);
            loadingColor = typedArray.getColor(R.styleable.RotateLoading_loading_color, loadingColor);
            strokeWidth = typedArray.getDimensionPixelSize(R.styleable.RotateLoading_loading_width, dpToPx(context, 1));
            // With attrs present, the gap is read as a plain integer in pixels and defaults to 2
            // px, unlike the 2 dp used when there are no attrs.
            ringGap = typedArray.getInt(R.styleable.RotateLoading_shadow_position, 2);
            speed = typedArray.getInt(R.styleable.RotateLoading_loading_speed, 10);
            typedArray.recycle();
        }

        // sweep step is a quarter of the speed
        sweepStep = speed / 4;

        arcPaint = new Paint();
        arcPaint.setColor(loadingColor);
        arcPaint.setAntiAlias(true);
        arcPaint.setStyle(Paint.Style.STROKE);
        arcPaint.setStrokeWidth(strokeWidth);
        arcPaint.setStrokeCap(Paint.Cap.BUTT);
        fillPaint = new Paint();
        fillPaint.setColor(loadingColor);
        fillPaint.setStyle(Paint.Style.FILL);
        fillPaint.setTextAlign(Paint.Align.CENTER);

        logoBitmap = BitmapFactory.decodeResource(getResources(), R.drawable.right_1);
    }

    public int getLoadingColor() {
        return loadingColor;
    }

    public void setLoadingColor(int loadingColor) {
        // Only the field changes. The arcs take the new colour at the next onDraw, because onDraw
        // sets arcPaint's colour every frame. fillPaint keeps the colour from init.
        this.loadingColor = loadingColor;
    }

    public boolean isStart() {
        return started;
    }

    // control the loading's state
    public void start() {
        scaleIn();
        // started is set while the scale-in is still running, so the arcs spin as the view grows
        // from zero size.
        started = true;
        invalidate();
    }

    public void stop() {
        // started stays true until the scale-out ends, so the arcs keep spinning while the view
        // shrinks.
        scaleOut();
    }

    // scale 0f to 1f
    public final void scaleIn() {
        ObjectAnimator scaleXAnimator = ObjectAnimator.ofFloat(this, "scaleX", new float[]{0f, 1f});
        ObjectAnimator scaleYAnimator = ObjectAnimator.ofFloat(this, "scaleY", new float[]{0f, 1f});
        scaleXAnimator.setDuration(300);
        scaleXAnimator.setInterpolator(new LinearInterpolator());
        scaleYAnimator.setDuration(300);
        scaleYAnimator.setInterpolator(new LinearInterpolator());
        AnimatorSet animatorSet = new AnimatorSet();
        animatorSet.playTogether(scaleXAnimator, scaleYAnimator);
        animatorSet.start();
    }

    /**
     * Same 300 ms zero-to-full scale as scaleIn; it runs after a scale-out so the view grows back
     * showing the bitmap.
     */
    public void startAnimatorComplete() {
        ObjectAnimator scaleXAnimator = ObjectAnimator.ofFloat(this, "scaleX", new float[]{0f, 1f});
        ObjectAnimator scaleYAnimator = ObjectAnimator.ofFloat(this, "scaleY", new float[]{0f, 1f});
        scaleXAnimator.setDuration(300);
        scaleXAnimator.setInterpolator(new LinearInterpolator());
        scaleYAnimator.setDuration(300);
        scaleYAnimator.setInterpolator(new LinearInterpolator());
        AnimatorSet animatorSet = new AnimatorSet();
        animatorSet.playTogether(scaleXAnimator, scaleYAnimator);
        animatorSet.start();
    }

    /**
     * scale 1f to 0f
     */
    public final void scaleOut() {
        ObjectAnimator scaleXAnimator = ObjectAnimator.ofFloat(this, "scaleX", new float[]{1f, 0f});
        ObjectAnimator scaleYAnimator = ObjectAnimator.ofFloat(this, "scaleY", new float[]{1f, 0f});
        scaleXAnimator.setDuration(300);
        scaleXAnimator.setInterpolator(new LinearInterpolator());
        scaleYAnimator.setDuration(300);
        scaleYAnimator.setInterpolator(new LinearInterpolator());
        AnimatorSet animatorSet = new AnimatorSet();
        animatorSet.playTogether(scaleXAnimator, scaleYAnimator);
        animatorSet.addListener(new Animator.AnimatorListener() {
            @Override
            public void onAnimationStart(Animator animator) {

            }

            @Override
            public void onAnimationEnd(Animator animator) {
                // Clearing started and invalidating switches onDraw to the bitmap before the view
                // scales back in.
                started = false;
                invalidate();
                startAnimatorComplete();
            }

            @Override
            public void onAnimationCancel(Animator animator) {

            }

            @Override
            public void onAnimationRepeat(Animator animator) {

            }
        });
        animatorSet.start();

    }

    public int dpToPx(Context context, float dp) {
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, context.getResources().getDisplayMetrics());
    }

    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        if (!started) {
            // Integer division centres the bitmap; for example, a 100 px view and a 40 px bitmap
            // give an offset of 30 px.
            canvas.drawBitmap(logoBitmap, viewWidth / 2 - logoBitmap.getWidth() / 2, viewHeight / 2 - logoBitmap.getHeight() / 2, fillPaint);
            return;
        }

        // The translucent pass is drawn first on the shifted rectangle, so the coloured ring
        // paints over it like a drop shadow.
        arcPaint.setColor(Color.parseColor("#1a000000"));
        canvas.drawArc(innerRect, startAngle, sweepAngle, false, arcPaint);
        canvas.drawArc(innerRect, endAngle, sweepAngle, false, arcPaint);

        arcPaint.setColor(loadingColor);
        canvas.drawArc(outerRect, startAngle, sweepAngle, false, arcPaint);
        canvas.drawArc(outerRect, endAngle, sweepAngle, false, arcPaint);

        startAngle += speed;
        endAngle += speed;
        // Subtracting 360 keeps the angles in range; an angle of exactly 360 is left as is, which
        // draws the same as 0.
        if (startAngle > 360) {
            startAngle -= 360;
        }
        if (endAngle > 360) {
            endAngle -= 360;
        }
        // With speed 10 (step 2), the sweep goes 10, 12 and so on up to 160 while expanding, then
        // 156, 152 and so on down to 10 while shrinking.
        if (expanding) {
            if (sweepAngle < 160) {
                sweepAngle += sweepStep;
                invalidate();
            }
        } else {
            if (sweepAngle > speed) {
                sweepAngle -= sweepStep * 2;
                invalidate();
            }
        }
        // Once the sweep reaches 160 or falls to 10, the direction flips. The invalidate here
        // keeps frames coming at the turn, where the branches above may not request one.
        if (!(sweepAngle < 160 && sweepAngle > 10)) {
            expanding = !expanding;
            invalidate();
        }
    }

    // set arc's bound
    @Override
    public void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        // Restarting the sweep at its minimum keeps the expand and shrink cycle within bounds
        // after a resize.
        sweepAngle = 10;
        // The outer rectangle is inset by twice the stroke width on every side, so a 100 px view
        // with a 3 px stroke gives 6 to 94.
        outerRect = new RectF(strokeWidth * 2, strokeWidth * 2, w - strokeWidth * 2, h - strokeWidth * 2);
        // The inner rectangle is the outer one moved right and down by ringGap and kept the same
        // size, so it forms an offset shadow rather than a smaller ring.
        innerRect = new RectF(strokeWidth * 2 + ringGap, strokeWidth * 2 + ringGap, w - strokeWidth * 2 + ringGap, h - strokeWidth * 2 + ringGap);
    }

    public void removeOnGlobalLayoutListener(ViewTreeObserver.OnGlobalLayoutListener listener) {
        getViewTreeObserver().removeOnGlobalLayoutListener(listener);
    }

    public final void addLayoutListener() {
        getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                // The listener removes itself on its first call, so later size changes update only
                // the rectangles in onSizeChanged, not viewWidth or viewHeight.
                removeOnGlobalLayoutListener(this);
                viewWidth = getMeasuredWidth();
                viewHeight = getMeasuredHeight();
            }
        });
    }
}
