/*
 * An intent initializer that adds no extras to the intent it receives.
 */
package com.seltetra.newhome.fragment

import android.content.Intent

private object EmptyIntentInitializer : (Intent) -> Unit {
    override fun invoke(intent: Intent) {}
}
