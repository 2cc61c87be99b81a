package com.seltetra.view;

import android.annotation.SuppressLint;
import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;

import com.google.android.material.floatingactionbutton.FloatingActionButton;

/**
 * Floating action button the user can drag inside its parent; a touch that does not move is a
 * click.
 */
public class MovableFloatingActionButton extends FloatingActionButton {

    private float downRawX, downRawY, dX, dY;

    public MovableFloatingActionButton(Context context) {
        super(context);
    }

    public MovableFloatingActionButton(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @SuppressLint("ClickableViewAccessibility")
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        View parent = (View) getParent();
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downRawX = event.getRawX();
                downRawY = event.getRawY();
                dX = getX() - downRawX;
                dY = getY() - downRawY;
                return true;
            case MotionEvent.ACTION_MOVE:
                float x = Math.max(0, Math.min(parent.getWidth() - getWidth(), event.getRawX() + dX));
                float y = Math.max(0, Math.min(parent.getHeight() - getHeight(), event.getRawY() + dY));
                animate().x(x).y(y).setDuration(0).start();
                return true;
            case MotionEvent.ACTION_UP:
                int slop = ViewConfiguration.get(getContext()).getScaledTouchSlop();
                if (Math.abs(event.getRawX() - downRawX) < slop && Math.abs(event.getRawY() - downRawY) < slop) {
                    return performClick();
                }
                return true;
            default:
                return super.onTouchEvent(event);
        }
    }
}
