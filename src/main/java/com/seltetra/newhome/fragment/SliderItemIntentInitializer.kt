/*
 * Puts the slider item into an intent as JSON under "item" and its theme tag name under "name".
 */
package com.seltetra.newhome.fragment

import android.content.Intent
import com.google.gson.Gson
import com.seltetra.newhome.model.SliderListItem
import com.seltetra.utility.checkStringValue

private class SliderItemIntentInitializer(val item: SliderListItem) : (Intent) -> Unit {
    override fun invoke(intent: Intent) {
        try {
            val json=Gson().toJson(item)
            if (checkStringValue(json)){
                intent.putExtra("item", json)
            }
        }catch (_:Exception){}
        intent.putExtra("name", item.themeTagname)
    }
}
