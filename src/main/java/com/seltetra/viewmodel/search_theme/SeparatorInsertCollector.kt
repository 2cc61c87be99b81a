/*
 * Inserts ad placeholders between the numbered theme items of each emitted PagingData and forwards
 * the result. Remote config flags are read each time a separator is decided.
 */
package com.seltetra.viewmodel.search_theme

import androidx.paging.PagingData
import androidx.paging.insertSeparators
import com.seltetra.models.ThemeSealedItem
import com.seltetra.staticData.FirebaseConfig
import kotlinx.coroutines.flow.FlowCollector

class SeparatorInsertCollector(
    private val downstream: FlowCollector<PagingData<ThemeSealedItem>>,
    private val shouldShowAds: Boolean,
    private val adsIntervalValue: Int
) : FlowCollector<PagingData<ThemeSealedItem.ThemeItem>> {

    override suspend fun emit(value: PagingData<ThemeSealedItem.ThemeItem>) {
        val transformed = value.insertSeparators { before, after ->

            if (after == null) return@insertSeparators null

            when {
                // This case is checked first. Before item 1, a FirstAdItem appears only when both
                // flags and shouldShowAds are on.
                FirebaseConfig.remoteConfig.getBoolean("enable_home_themes_fragment_native") &&
                        shouldShowAds &&
                        FirebaseConfig.remoteConfig.getBoolean("native_recyclerview_ad_enable") &&
                        after.index == 1 -> {
                    ThemeSealedItem.FirstAdItem()
                }

                // Otherwise an ad follows each item whose index is a multiple of adsIntervalValue.
                // With 5, ads come after items 5, 10 and 15.
                before != null &&
                        shouldShowAds &&
                        FirebaseConfig.remoteConfig.getBoolean("native_recyclerview_ad_enable") &&
                        before.index % adsIntervalValue == 0 -> {
                    ThemeSealedItem.AdItem()
                }

                else -> null
            }
        }

        downstream.emit(transformed)
    }
}
