/*
 * Intent configurer that leaves the intent unchanged, for launches that need no extras.
 */
package com.seltetra.wallpaper.fragment

import android.content.Intent

object EmptyIntentConfigurer : (Intent) -> Unit {
    override fun invoke(intent: Intent) = Unit
}
