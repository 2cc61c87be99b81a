/*
 * A Handler that holds its owner only through a weak reference, so queued messages do not keep the
 * owner reachable. The one-argument constructor binds to the calling thread's Looper.
 */
package com.seltetra;

import android.os.Handler;
import android.os.Looper;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.lang.ref.WeakReference;

public class LeakGuardHandlerWrapper<T> extends Handler {

    @NonNull
    public final WeakReference<T> ownerReference;

    public LeakGuardHandlerWrapper(@NonNull final T owner) {
        this(owner, Looper.myLooper());
    }

    public LeakGuardHandlerWrapper(@NonNull final T owner, final Looper looper) {
        super(looper);
        ownerReference = new WeakReference<>(owner);
    }

    @Nullable
    public T getOwnerInstance() {
        return ownerReference.get();
    }
}
