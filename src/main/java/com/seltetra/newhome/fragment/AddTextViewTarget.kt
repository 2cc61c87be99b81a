/*
 * Receives a Glide bitmap loaded as a square of the given size and shows it as the left compound
 * drawable of the held TextView.
 */
package com.seltetra.newhome.fragment

import android.graphics.Bitmap
import android.graphics.drawable.BitmapDrawable
import android.widget.TextView
import com.bumptech.glide.request.target.SimpleTarget
import com.bumptech.glide.request.transition.Transition

private class AddTextViewTarget(size: Int, val view: TextView) : SimpleTarget<Bitmap>(size, size) {
    override fun onResourceReady(resource: Bitmap, transition: Transition<in Bitmap>?) {
        // The padding puts 10 pixels between the icon and the text, and intrinsic bounds size the
        // drawable to the bitmap.
        view.compoundDrawablePadding = 10
        view.setCompoundDrawablesWithIntrinsicBounds(
            BitmapDrawable(view.resources, resource),
            null,
            null,
            null
        )
    }
}
