/*
 * Holds up to initialSize ad items for one ad unit in a fixed-capacity FIFO. It notifies the
 * callback when the queue goes from empty to holding one item and when it empties. Construction
 * itself reports the unit as exhausted, since the queue starts empty.
 */
package com.google.ads.android.adscache.queue;

import android.util.Log;

import java.util.Queue;
import java.util.concurrent.ArrayBlockingQueue;

public class AdsQueue<T> {

    public final int initialSize;

    private final Queue<AdsQueueItem<T>> queue;

    private final AdsQueueCallback callback;

    private final String adUnitId;

    public AdsQueue(int initialSize, String adUnitId, AdsQueueCallback callback) {
        this.initialSize = initialSize;
        // ArrayBlockingQueue rejects a capacity below 1 with an IllegalArgumentException, so
        // initialSize must be at least 1.
        this.queue = new ArrayBlockingQueue<>(initialSize);
        this.callback = callback;
        this.adUnitId = adUnitId;
        resetQueueOnEmpty();
    }

    private void resetQueueOnEmpty() {
        this.callback.onAdsExhausted(adUnitId);
    }

    public AdsQueueItem<T> dequeue() {
        synchronized (queue) {
            if (queue.size() != 0) {
                AdsQueueItem<T> removed = queue.remove();
                if (queue.size() == 0) {
                    resetQueueOnEmpty();
                }
                return removed;
            }
        }
        return null;
    }

    public void enqueue(AdsQueueItem<T> item) {
        synchronized (queue) {
            // A full queue drops the new item after logging; it is neither queued nor returned.
            if (queue.size() == initialSize) {
                Log.d("[AdsCache]", "Queue Already full");
            } else {
                queue.add(item);
                if (size() == 1) {
                    this.callback.onAdsAvailable(adUnitId, item.getResponseInfo());
                }
            }
        }
    }

    public AdsQueueItem<T> peek() {
        return queue.peek();
    }

    public int size() {
        return queue.size();
    }
}
