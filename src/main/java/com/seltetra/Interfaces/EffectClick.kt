/*
 * Callback for a tapped effect item, passing its position and that item's progress, thumbnail and
 * lock views.
 */
package com.seltetra.Interfaces

import android.widget.FrameLayout
import android.widget.ImageView
import com.dinuscxj.progressbar.CircleProgressBar

interface EffectClick {
    fun onEffectClick(
        pos: Int,
        progressBar: CircleProgressBar,
        ivEffectThumb: ImageView,
        bgThumbLock: FrameLayout

    )
}
