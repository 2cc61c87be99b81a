/*
 * Holds two helpers. cancelTask cancels an AsyncTask only when it is non-null and not yet
 * finished. GCUtils counts retries after a failure: it runs System.gc() on the first try, then
 * sleeps one second for each retry allowed.
 */
package com.seltetra;

import android.os.AsyncTask;
import android.util.Log;

public class LatinIMEUtil {

    public static void cancelTask(AsyncTask<?, ?, ?> task, boolean mayInterruptIfRunning) {
        if (task != null && task.getStatus() != AsyncTask.Status.FINISHED) {
            task.cancel(mayInterruptIfRunning);
        }
    }

    public static class GCUtils {
        public static final int GC_TRY_COUNT = 2;
        public static final int GC_TRY_LOOP_MAX = 5;
        public static GCUtils sInstance = new GCUtils();
        public int mGCTryCount = 0;

        public static GCUtils getInstance() {
            return sInstance;
        }

        public void reset() {
            mGCTryCount = 0;
        }

        /**
         * Returns true for at most GC_TRY_COUNT calls, so with 2 the calls go true, true, false
         * until reset() clears the count. An interrupted sleep also returns false.
         */
        public boolean tryGCOrWait(final Throwable t) {
            if (mGCTryCount == 0) {
                System.gc();
            }
            if (++mGCTryCount > GC_TRY_COUNT) {
                return false;
            }
            try {
                Thread.sleep(1000);
                return true;
            } catch (InterruptedException ie) {
                Log.e("GCUtils", "Sleep was interrupted.");
                return false;
            }
        }
    }
}
