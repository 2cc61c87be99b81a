/*
 * Tracks whether the current run of the shared AnimatorSet was cancelled, and starts the set again
 * only after runs that ended on their own.
 */
package com.seltetra.activities;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.AnimatorSet;

// Restarts the slide animation whenever it ends, so it loops.
public class SlideAnimationEndListener extends AnimatorListenerAdapter {
public final MobileBoosterActivity activity;
public final AnimatorSet set;
private boolean cancelled;

    public SlideAnimationEndListener(MobileBoosterActivity ac, AnimatorSet set) {
        this.activity = ac;
        this.set = set;
    }

    @Override
    public void onAnimationStart(Animator animation) {
        cancelled = false;
    }

    @Override
    public void onAnimationCancel(Animator animation) {
        cancelled = true;
    }

    @Override
    public void onAnimationEnd(Animator animation) {
        // Animator.cancel() fires onAnimationCancel and then onAnimationEnd, so without this check
        // a cancel would restart the loop.
        if (cancelled) {
            return;
        }
        set.start();
    }
}
