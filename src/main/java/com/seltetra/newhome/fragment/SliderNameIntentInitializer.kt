/*
 * Adds only the slider item's theme tag name to an intent, as the "name" extra.
 */
package com.seltetra.newhome.fragment

import android.content.Intent
import com.seltetra.newhome.model.SliderListItem

private class SliderNameIntentInitializer(val item: SliderListItem) : (Intent) -> Unit {
    override fun invoke(intent: Intent) {
        intent.putExtra("name", item.themeTagname)
    }
}
