/*
 * Waits for the first frame drawn by any watched activity and then unblocks hardware bitmaps in
 * Glide's HardwareConfigState. Each activity is registered at most once and gets a draw listener
 * on its decor view. The set of activities has weak keys, so it does not keep them alive. The
 * first draw posts a UI-thread task that sets drawn, removes that activity's listener and clears
 * the set. From then on, watch returns at once.
 */
package com.seltetra;

import android.app.Activity;
import android.view.View;
import android.view.ViewTreeObserver;

import com.bumptech.glide.load.resource.bitmap.HardwareConfigState;
import com.bumptech.glide.util.Util;

import java.util.Collections;
import java.util.Set;
import java.util.WeakHashMap;

public final class ActivityDrawWatcher implements ActivityObserver {

    /**
     * Weak keys let an activity be garbage collected while it still waits for its first draw.
     */
    public final Set<Activity> activities =
            Collections.newSetFromMap(new WeakHashMap<Activity, Boolean>());

    public volatile boolean drawn;

    public static void removeDrawListener(View view, ViewTreeObserver.OnDrawListener onDrawListener) {
        view.getViewTreeObserver().removeOnDrawListener(onDrawListener);
    }

    @Override
    public void watch(Activity activity) {
        if (drawn) {
            return;
        }

        if (!activities.add(activity)) {
            return;
        }

        final View decorView = activity.getWindow().getDecorView();
        decorView
                .getViewTreeObserver()
                .addOnDrawListener(
                        new ViewTreeObserver.OnDrawListener() {
                            @Override
                            public void onDraw() {
                                // The listener is captured so that the posted runnable can remove
                                // this exact instance. Removal is posted rather than done inside
                                // onDraw, because ViewTreeObserver forbids removing draw listeners
                                // during onDraw.
                                final ViewTreeObserver.OnDrawListener listener = this;
                                Util.postOnUiThread(
                                        new Runnable() {
                                            @Override
                                            public void run() {
                                                HardwareConfigState.getInstance()
                                                        .unblockHardwareBitmaps();
                                                drawn = true;
                                                removeDrawListener(decorView, listener);
                                                activities.clear();
                                            }
                                        });
                            }
                        });
    }
}
