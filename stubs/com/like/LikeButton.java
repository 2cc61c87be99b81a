/* Stand-in for LikeButton (com.github.jd-alexander:LikeButton), which no registry serves: a View drawing a heart that a tap likes or unlikes. */
package com.like;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.util.AttributeSet;
import android.view.View;

public class LikeButton extends View {
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Path heart = new Path();
    private boolean liked;
    private View.OnClickListener externalListener;

    public LikeButton(Context context) {
        this(context, null);
    }

    public LikeButton(Context context, AttributeSet attrs) {
        super(context, attrs);
        paint.setStrokeWidth(2 * context.getResources().getDisplayMetrics().density);
        super.setOnClickListener(v -> {
            setLiked(!liked);
            if (externalListener != null) {
                externalListener.onClick(v);
            }
        });
    }

    @Override
    public void setOnClickListener(View.OnClickListener listener) {
        externalListener = listener;
    }

    public boolean isLiked() {
        return liked;
    }

    public void setLiked(boolean liked) {
        this.liked = liked;
        invalidate();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int size = Math.round(32 * getResources().getDisplayMetrics().density);
        setMeasuredDimension(resolveSize(size, widthMeasureSpec), resolveSize(size, heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float w = getWidth() - getPaddingLeft() - getPaddingRight();
        float h = getHeight() - getPaddingTop() - getPaddingBottom();
        float s = Math.min(w, h) * 0.8f;
        float x = getPaddingLeft() + (w - s) / 2;
        float y = getPaddingTop() + (h - s) / 2;
        heart.reset();
        heart.moveTo(x + s / 2, y + s);
        heart.cubicTo(x - s * 0.1f, y + s * 0.55f, x + s * 0.1f, y, x + s / 2, y + s * 0.3f);
        heart.cubicTo(x + s * 0.9f, y, x + s * 1.1f, y + s * 0.55f, x + s / 2, y + s);
        heart.close();
        paint.setStyle(liked ? Paint.Style.FILL : Paint.Style.STROKE);
        paint.setColor(liked ? Color.rgb(0xE5, 0x39, 0x35) : Color.GRAY);
        canvas.drawPath(heart, paint);
    }
}
