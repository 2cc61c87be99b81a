/*
 * Stand-in for the GIF SDK core's GIF loader (com.ixdarex.android.core, no registry serves it): hands
 * the load on to Glide.
 */
package com.ixdarex.android.core.loader.gif;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.widget.ImageView;

import androidx.annotation.Nullable;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.load.resource.gif.GifDrawable;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;
import com.ixdarex.android.core.loader.GlideTaskParams;

/** Loads an animated GIF into the request's view and tells its listener how it went. */
public class GifLoader {

    public static <V extends ImageView> void loadGif(Context context, GlideTaskParams<V> params) {
        Glide.with(context).asGif().load(params.getPath()).listener(new RequestListener<GifDrawable>() {
            @Override
            public boolean onLoadFailed(@Nullable GlideException e, Object model, Target<GifDrawable> target, boolean isFirstResource) {
                if (params.getListener() != null) {
                    params.getListener().failure(params.getTarget(), (Drawable) null);
                }
                return false;
            }

            @Override
            public boolean onResourceReady(GifDrawable resource, Object model, Target<GifDrawable> target, DataSource dataSource, boolean isFirstResource) {
                if (params.getListener() != null) {
                    params.getListener().success(params.getTarget(), resource);
                }
                return false;
            }
        }).into(params.getTarget());
    }
}
