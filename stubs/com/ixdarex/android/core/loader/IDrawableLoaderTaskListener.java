/*
 * Stand-in for the GIF SDK core's loader listener (com.ixdarex.android.core, no registry serves it):
 * the members callers use.
 */
package com.ixdarex.android.core.loader;

/** Told when an image load into a view ends. */
public interface IDrawableLoaderTaskListener<V, D> {
    void success(V view, D drawable);

    void failure(V view, D drawable);
}
