package com.seltetra.receivers;

import android.os.Handler;
import android.view.MotionEvent;
import android.view.View;

public class RepeatListener implements View.OnTouchListener {

    public Handler handler = new Handler();

    public int initialInterval;
    public final int repeatInterval;
    public final View.OnClickListener clickListener;

    public RepeatListener(int initialInterval, int normalInterval,
                          View.OnClickListener clickListener) {
        if (clickListener == null)
            throw new IllegalArgumentException("null runnable");
        if (initialInterval < 0 || normalInterval < 0)
            throw new IllegalArgumentException("negative interval");

        this.initialInterval = initialInterval;
        this.repeatInterval = normalInterval;
        this.clickListener = clickListener;
    }

    public Runnable repeatRunnable = new Runnable() {
        @Override
        public void run() {
            handler.postDelayed(this, repeatInterval);

            clickListener.onClick(pressedView);
        }
    };

    public View pressedView;

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                handler.removeCallbacks(repeatRunnable);
                handler.postDelayed(repeatRunnable, initialInterval);
                pressedView = v;
                clickListener.onClick(v);
                return true;

            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                handler.removeCallbacks(repeatRunnable);
                pressedView = null;
                return true;
        }

        return false;
    }
}
