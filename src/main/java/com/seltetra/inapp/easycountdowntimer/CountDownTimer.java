package com.seltetra.inapp.easycountdowntimer;

/** The splash progress timer: the platform's count-down timer under the name the splash screen imports. */
public abstract class CountDownTimer extends android.os.CountDownTimer {
    public CountDownTimer(long millisInFuture, long countDownInterval) {
        super(millisInFuture, countDownInterval);
    }
}
