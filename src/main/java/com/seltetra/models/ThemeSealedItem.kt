/*
 * Models theme list rows as a closed set: two kinds of native ad slot and indexed theme entries.
 */
package com.seltetra.models

import com.google.android.gms.ads.nativead.NativeAd

sealed class ThemeSealedItem {


    /**
     * The ad starts null and is a var, so it can be set after the slot exists.
     */
    data class AdItem(val letter: String = "AD", var mNativeAd: NativeAd? = null) : ThemeSealedItem()

    data class FirstAdItem(
        val letter: String = "AD",
        var mNativeAd: NativeAd? = null,
        ) : ThemeSealedItem()

    data class ThemeItem(
        val themeListItem: ThemeListItem,
        val index: Int
    ) : ThemeSealedItem()


}
