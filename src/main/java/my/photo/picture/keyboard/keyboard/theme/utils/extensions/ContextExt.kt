/*
 * Returns the receiver, or the application's base context when the receiver is null.
 */
package my.photo.picture.keyboard.keyboard.theme.utils.extensions

import android.content.Context
import my.photo.picture.keyboard.keyboard.theme.BaseApplication

fun Context?.toSafeContext(): Context = when (this) {
    null -> BaseApplication.with().baseContext!!
    else -> this
}
