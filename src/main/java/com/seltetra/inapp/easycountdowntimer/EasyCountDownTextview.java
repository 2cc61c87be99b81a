package com.seltetra.inapp.easycountdowntimer;

import android.content.Context;
import android.os.CountDownTimer;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

import java.util.Locale;

/**
 * Shows the time left until a deadline as HH:MM:SS and counts it down each second.
 */
public class EasyCountDownTextview extends AppCompatTextView {

    private CountDownTimer timer;
    private CountDownInterface listener;

    public EasyCountDownTextview(Context context) {
        super(context);
    }

    public EasyCountDownTextview(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setOnTick(CountDownInterface listener) {
        this.listener = listener;
    }

    /**
     * @param endTimeMillis the deadline, in milliseconds since the epoch
     */
    public void startTimer(long endTimeMillis) {
        if (timer != null) {
            timer.cancel();
        }
        long left = Math.max(0, endTimeMillis - System.currentTimeMillis());
        show(left);
        timer = new CountDownTimer(left, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
                show(millisUntilFinished);
                if (listener != null) {
                    listener.onTick(millisUntilFinished);
                }
            }

            @Override
            public void onFinish() {
                show(0);
                if (listener != null) {
                    listener.onFinish();
                }
            }
        }.start();
    }

    private void show(long millis) {
        long seconds = millis / 1000;
        setText(String.format(Locale.US, "%02d:%02d:%02d", seconds / 3600, seconds / 60 % 60, seconds % 60));
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        if (timer != null) {
            timer.cancel();
        }
    }
}
