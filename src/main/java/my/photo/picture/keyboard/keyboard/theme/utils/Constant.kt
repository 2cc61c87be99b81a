/*
 * @JvmField exposes this flag to Java as a plain static field.
 */
package my.photo.picture.keyboard.keyboard.theme.utils

import kotlin.jvm.JvmField

@JvmField
var instaFontPreviewModeEnabled = false
