/*
 * Stand-in for the GIF SDK core's listener holding its screen weakly (com.ixdarex.android.core, no
 * registry serves it): the members callers use.
 */
package com.ixdarex.android.core.loader;

import android.graphics.drawable.Drawable;
import android.widget.ImageView;

import java.lang.ref.WeakReference;

/** Hands each outcome on with the screen it was made for, while that screen is still held. */
public abstract class WeakRefContentLoaderTaskListener<CTX, T extends ImageView> implements IDrawableLoaderTaskListener<T, Drawable> {
    private final WeakReference<CTX> ref;

    public WeakRefContentLoaderTaskListener(CTX ctx) {
        ref = new WeakReference<>(ctx);
    }

    public abstract void success(CTX ctx, T view, Drawable drawable);

    public abstract void failure(CTX ctx, T view, Drawable drawable);

    @Override
    public void success(T view, Drawable drawable) {
        if (ref.get() != null) {
            success(ref.get(), view, drawable);
        }
    }

    @Override
    public void failure(T view, Drawable drawable) {
        if (ref.get() != null) {
            failure(ref.get(), view, drawable);
        }
    }
}
