/*
 * Extension functions load a remote URL into the receiving ImageView with Glide, as an animated
 * GIF or as a bitmap, fitted to the centre, cached on disk, with a placeholder shown while
 * loading.
 */
package cn.refactor.lib.colordialog.util

import android.widget.ImageView
import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy

fun ImageView.loadGif(url: String?, placeholder: Int) {
    // A null or empty url starts no request, so the view keeps its current image and gets no
    // placeholder.
    if (!url.isNullOrEmpty()) {
            Glide.with(context)
                    .asGif()
                    .load(url)
                    .fitCenter()
                    .diskCacheStrategy(DiskCacheStrategy.ALL)
                    .placeholder(placeholder)
                    .into(this)
    }
}

fun ImageView.loadImage(url: String?, placeholder: Int) {
    if (!url.isNullOrEmpty()) {
            Glide.with(context)
                    .asBitmap()
                    .load(url)
                    .fitCenter()
                    .diskCacheStrategy(DiskCacheStrategy.ALL)
                    .placeholder(placeholder)
                    .into(this)
    }
}
