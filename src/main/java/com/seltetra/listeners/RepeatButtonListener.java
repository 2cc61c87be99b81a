/*
 * Turns a press-and-hold into repeated clicks. On touch down it calls the wrapped click listener
 * at once, then after initialDelay ms keeps calling it every interval ms through a Handler. The
 * repeats stop when the finger lifts or the gesture is cancelled. currentView holds the pressed
 * view for the repeating runnable between down and up.
 */
package com.seltetra.listeners;

import android.os.Handler;
import android.view.MotionEvent;
import android.view.View;

public class RepeatButtonListener implements View.OnTouchListener {

    public final int interval;
    public final View.OnClickListener listener;
    public Handler handler = new Handler();
    public View currentView;
    public Runnable repeatRunnable = new RepeatRunnable();
    public int initialDelay;

    public class RepeatRunnable implements Runnable {
        @Override
        public void run() {
            // The runnable reschedules itself before calling the listener, so the repeat continues
            // until onTouch removes it.
            handler.postDelayed(this, interval);
            listener.onClick(currentView);
        }
    }

    public RepeatButtonListener( int initialDelay, int interval,
                                View.OnClickListener listener ) {
        if ( listener == null ) {
            throw new IllegalArgumentException( "null runnable" );
        }
        // Zero is allowed for both values; an interval of 0 reposts the runnable straight away on
        // each pass.
        if ( initialDelay < 0 || interval < 0) {
            throw new IllegalArgumentException( "negative interval" );
        }

        this.initialDelay = initialDelay;
        this.interval = interval;
        this.listener = listener;
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        switch( event.getAction() ) {
            case MotionEvent.ACTION_DOWN:
                // Pending repeats are cleared first, so a new press never leaves two repeat loops
                // running.
                handler.removeCallbacks(repeatRunnable);
                handler.postDelayed(repeatRunnable, initialDelay);
                currentView = v;
                listener.onClick(v);
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                handler.removeCallbacks(repeatRunnable);
                currentView = null;
                return true;
        }
        // Other actions, such as moves, are not consumed.
        return false;
    }

}
