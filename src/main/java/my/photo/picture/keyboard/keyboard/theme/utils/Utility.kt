/*
 * Reports whether the current configuration lays out right-to-left.
 */
package my.photo.picture.keyboard.keyboard.theme.utils

import android.content.Context
import android.view.View

fun Context.isRTLDirection() =
    resources.configuration.layoutDirection ==
        View.LAYOUT_DIRECTION_RTL
