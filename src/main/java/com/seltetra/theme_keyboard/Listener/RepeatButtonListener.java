/*
 * Turns press-and-hold on a view into repeated clicks. A touch down fires the click listener at
 * once and posts a runnable after the initial delay, and that runnable reposts itself at the
 * normal interval until a touch up or cancel removes it. The pressed view is kept in a shared
 * field so each repeat reports that same view.
 */
package com.seltetra.theme_keyboard.Listener;

import android.os.Handler;
import android.view.MotionEvent;
import android.view.View;

public class RepeatButtonListener implements View.OnTouchListener {


    private View downView;
    private final View.OnClickListener clickListener;
    private int initialInterval;
    private final int normalInterval;

    private Handler handler = new Handler();

    private Runnable handlerRunnable = new RepeatRunnable();

    class RepeatRunnable implements Runnable {

        @Override
        public void run() {
            // Reposting before the click keeps the cadence steady; e.g. initial 400 and normal 100
            // give clicks at 0, 400, 500, 600 ms until release.
            handler.postDelayed(this, normalInterval);
            clickListener.onClick(downView);
        }
    }

    public RepeatButtonListener(
            int initialInterval, int normalInterval,
            View.OnClickListener clickListener) {

        if (clickListener == null)
            throw new IllegalArgumentException("null runnable");
        if (initialInterval < 0 || normalInterval < 0)
            throw new IllegalArgumentException("negative interval");

        this.initialInterval = initialInterval;
        this.normalInterval = normalInterval;
        this.clickListener = clickListener;
    }


    @Override
    public boolean onTouch(View v, MotionEvent event) {
        switch (event.getAction()) {

            case MotionEvent.ACTION_DOWN:
                // Clearing first stops a second down from starting a parallel repeat chain.
                handler.removeCallbacks(handlerRunnable);
                handler.postDelayed(handlerRunnable, initialInterval);
                downView = v;
                clickListener.onClick(v);
                // Returning true on down lets Android deliver the later up or cancel to this
                // listener.
                return true;

            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                handler.removeCallbacks(handlerRunnable);
                downView = null;
                return true;
        }

        // Moves and other actions are not consumed and leave any repeat running.
        return false;
    }
}
