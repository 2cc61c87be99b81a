/*
 * When run, shows the soft keyboard for a KeyboardOpenDiyTestActivity's edit field. It reads the
 * activity's input method manager through the activity's static getters, does nothing while that
 * manager is null, and drops any exception.
 */
package com.seltetra.activities;

import android.util.Log;

public class FocusInputRunnable implements Runnable {
    public final KeyboardOpenDiyTestActivity activity;

    public FocusInputRunnable(final KeyboardOpenDiyTestActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        try {
            if (KeyboardOpenDiyTestActivity.getInputMethodManager(activity) != null) {
                Log.w("msg", "requestFocus: ");
                KeyboardOpenDiyTestActivity.getInputMethodManager(activity).showSoftInput(KeyboardOpenDiyTestActivity.getEditText(activity), 0);
            }
        } catch (Exception e) {
        }

    }
}
