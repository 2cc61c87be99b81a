/*
 * Picasso target that turns a loaded bitmap into a 50×50 circular drawable on the activity's
 * profile image view. Failures and the prepare step leave the view unchanged.
 */
package com.seltetra.activities

import android.graphics.Bitmap
import android.graphics.drawable.Drawable
import androidx.core.graphics.drawable.RoundedBitmapDrawable
import androidx.core.graphics.drawable.RoundedBitmapDrawableFactory
import com.squareup.picasso.Picasso
import com.squareup.picasso.Target

/** Shows the loaded profile image as a small circular avatar. */
class ThemeAvatarTarget(private val activity: DownloadCommunityThemeActivity) : Target {
    override fun onBitmapFailed(exception: Exception?, errorDrawable: Drawable?) {}

    override fun onBitmapLoaded(bitmap: Bitmap?, from: Picasso.LoadedFrom?) {
        val drawable: RoundedBitmapDrawable
        // The scaling ignores aspect ratio, so a 200×100 image is squashed to 50×50. A null bitmap
        // throws here.
        drawable = RoundedBitmapDrawableFactory.create(
            activity.baseContext.getResources(),
            Bitmap.createScaledBitmap(bitmap!!, 50, 50, false)
        )
        drawable.setCircular(true)
        activity.binding.ivProfileImg.setImageDrawable(drawable)
    }

    override fun onPrepareLoad(placeHolderDrawable: Drawable?) {}
}
