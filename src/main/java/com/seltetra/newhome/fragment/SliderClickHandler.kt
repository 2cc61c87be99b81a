/*
 * Routes slider events to the fragment. On a "click" at a position, it looks up that slider item
 * and forwards the item's tag and the item itself to the fragment's redirect handling.
 */
package com.seltetra.newhome.fragment

import android.util.Log
import com.seltetra.newhome.model.SliderListItem

class SliderClickHandler(
    val list: ArrayList<SliderListItem>,
    private val home: FragHome
) : (Int, String, String, Int) -> Unit {
    override fun invoke(position: Int, eventType: String, type: String, extra: Int) {
        onSliderEvent(position,eventType,type,extra)
    }

    private fun onSliderEvent(i: Int, eventType: String, type: String, extra: Int) {
        // This is read before the type check, so an out-of-range position throws even for events
        // that are not clicks.
        val sliderTag = list[i].sliderTag
        if (type=="click"){
            Log.w("msg", "setCarosoulAdapter sliderTag : $sliderTag $list")
            home.handleRedirect(sliderTag, list[i],"slider",eventType);
        }
    }
}
