package com.seltetra.wallpaper.fragment

import android.content.Intent

/**
 * Launch configuration that leaves the intent unchanged.
 */
internal object EmptyIntentConfigurer : Function1<Intent, Unit> {
    /**
     * For callers that require a configuration step but need nothing set.
     */
    override fun invoke(it: Intent): Unit {
    }
}
