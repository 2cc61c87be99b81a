package com.seltetra.inapp.easycountdowntimer;

/**
 * Receives the ticks and the end of an EasyCountDownTextview countdown.
 */
public interface CountDownInterface {
    void onTick(long millis);

    void onFinish();
}
