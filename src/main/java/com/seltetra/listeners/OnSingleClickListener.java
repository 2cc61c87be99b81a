package com.seltetra.listeners;

import android.os.SystemClock;
import android.view.View;

/**
 * Click listener that ignores clicks arriving within 700 ms of the previous one.
 */
public abstract class OnSingleClickListener implements View.OnClickListener {
    public long lastClickTime;

    @Override
    public final void onClick(View view) {
        // Prevent from multiple clicking on the view
        long timeNow = SystemClock.uptimeMillis();
        long elapsed = timeNow - lastClickTime;
        lastClickTime = timeNow;
        // The time is stored even for ignored clicks, so tapping faster than every 700 ms keeps
        // being dropped.
        if (elapsed <= 700) {
            return;
        }
        onSingleClick(view);
    }

    /**
     * The callback for single click event.
     * This must be implemented to handle click events
     */
    public abstract void onSingleClick(View v);
}
