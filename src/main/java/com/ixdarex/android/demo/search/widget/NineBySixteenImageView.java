package com.ixdarex.android.demo.search.widget;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatImageView;

/**
 * ImageView as tall as a 9:16 portrait frame of its width.
 */
public class NineBySixteenImageView extends AppCompatImageView {

    public NineBySixteenImageView(Context context) {
        super(context);
    }

    public NineBySixteenImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        int width = getMeasuredWidth();
        setMeasuredDimension(width, width * 16 / 9);
    }
}
