package com.seltetra.newhome.fragment

import android.content.Intent
import com.google.gson.Gson
import com.seltetra.newhome.model.SliderListItem
import com.seltetra.utility.checkStringValue

private class SliderItemIntentInitializer(val item: SliderListItem) : (Intent) -> Unit {
    override fun invoke(p1: Intent) {
        // Serialization failures are ignored, so the "name" extra is still always added below.
        try {
            val json=Gson().toJson(item)
            if (checkStringValue(json)){
                p1.putExtra("item", json)
            }
        }catch (_:Exception){}
        p1.putExtra("name", item.themeTagname)
    }
}
