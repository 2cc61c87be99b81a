/*
 * An intent initializer that leaves the intent it receives unchanged.
 */
package com.seltetra.newhome.fragment

import android.content.Intent

private object BlankIntentInitializer : (Intent) -> Unit {
    override fun invoke(intent: Intent) {}
}
