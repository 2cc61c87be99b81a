/*
 * Stand-in for the GIF SDK core's load request (com.ixdarex.android.core, no registry serves it):
 * the target view, the address and the listener; GifLoader runs it through Glide.
 */
package com.ixdarex.android.core.loader;

import android.graphics.drawable.Drawable;
import android.widget.ImageView;

/** One image load: where it goes, what it loads and who hears the outcome. */
public class GlideTaskParams<V extends ImageView> {
    private final V target;
    private final String path;
    private IDrawableLoaderTaskListener<V, Drawable> listener;

    public GlideTaskParams(V target, String path) {
        this.target = target;
        this.path = path;
    }

    public V getTarget() {
        return target;
    }

    public String getPath() {
        return path;
    }

    public IDrawableLoaderTaskListener<V, Drawable> getListener() {
        return listener;
    }

    public void setListener(IDrawableLoaderTaskListener<V, Drawable> listener) {
        this.listener = listener;
    }
}
