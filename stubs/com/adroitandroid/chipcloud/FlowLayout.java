/* Stand-in for ChipCloud (com.adroitandroid:chipcloud 2.2), which no registry serves: a flowing group of selectable chips. */
package com.adroitandroid.chipcloud;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import java.util.ArrayList;
import java.util.List;

/** Lays its children out in rows, wrapping when a row is full, each row placed by the gravity. */
public class FlowLayout extends ViewGroup {
    public enum Gravity { LEFT, RIGHT, CENTER, STAGGERED }

    protected Gravity gravity = Gravity.LEFT;
    protected int minHorizontalSpacing;
    protected int verticalSpacing;

    public FlowLayout(Context context) {
        super(context);
    }

    public FlowLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setGravity(Gravity gravity) {
        this.gravity = gravity;
        requestLayout();
    }

    public void setMinimumHorizontalSpacing(int spacing) {
        minHorizontalSpacing = spacing;
        requestLayout();
    }

    public void setVerticalSpacing(int spacing) {
        verticalSpacing = spacing;
        requestLayout();
    }

    /** Splits the children into rows that fit in width. */
    private List<List<View>> rows(int width) {
        List<List<View>> rows = new ArrayList<>();
        List<View> row = new ArrayList<>();
        int used = 0;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child.getVisibility() == GONE) {
                continue;
            }
            int w = child.getMeasuredWidth();
            int needed = row.isEmpty() ? w : used + minHorizontalSpacing + w;
            if (!row.isEmpty() && needed > width) {
                rows.add(row);
                row = new ArrayList<>();
                needed = w;
            }
            row.add(child);
            used = needed;
        }
        if (!row.isEmpty()) {
            rows.add(row);
        }
        return rows;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int width = MeasureSpec.getSize(widthMeasureSpec);
        int inner = MeasureSpec.getMode(widthMeasureSpec) == MeasureSpec.UNSPECIFIED
                ? Integer.MAX_VALUE : width - getPaddingLeft() - getPaddingRight();
        for (int i = 0; i < getChildCount(); i++) {
            measureChild(getChildAt(i), widthMeasureSpec, heightMeasureSpec);
        }
        int height = getPaddingTop() + getPaddingBottom();
        int widest = 0;
        List<List<View>> rows = rows(inner);
        for (int r = 0; r < rows.size(); r++) {
            int rowHeight = 0;
            int rowWidth = 0;
            for (View v : rows.get(r)) {
                rowHeight = Math.max(rowHeight, v.getMeasuredHeight());
                rowWidth += v.getMeasuredWidth() + (rowWidth > 0 ? minHorizontalSpacing : 0);
            }
            widest = Math.max(widest, rowWidth);
            height += rowHeight + (r > 0 ? verticalSpacing : 0);
        }
        setMeasuredDimension(resolveSize(widest + getPaddingLeft() + getPaddingRight(), widthMeasureSpec),
                resolveSize(height, heightMeasureSpec));
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        int inner = r - l - getPaddingLeft() - getPaddingRight();
        int top = getPaddingTop();
        for (List<View> row : rows(inner)) {
            int rowWidth = 0;
            int rowHeight = 0;
            for (View v : row) {
                rowWidth += v.getMeasuredWidth();
                rowHeight = Math.max(rowHeight, v.getMeasuredHeight());
            }
            int spacing = minHorizontalSpacing;
            int left = getPaddingLeft();
            int free = inner - rowWidth - spacing * (row.size() - 1);
            if (gravity == Gravity.RIGHT) {
                left += free;
            } else if (gravity == Gravity.CENTER) {
                left += free / 2;
            } else if (gravity == Gravity.STAGGERED && row.size() > 1) {
                spacing = (inner - rowWidth) / (row.size() - 1);
            }
            for (View v : row) {
                v.layout(left, top, left + v.getMeasuredWidth(), top + v.getMeasuredHeight());
                left += v.getMeasuredWidth() + spacing;
            }
            top += rowHeight + verticalSpacing;
        }
    }
}
