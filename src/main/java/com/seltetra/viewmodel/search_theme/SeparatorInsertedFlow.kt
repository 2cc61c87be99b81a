/*
 * Wraps a flow of numbered theme pages so that each collection passes every PagingData through
 * SeparatorInsertCollector, which inserts ad items before emitting.
 */
package com.seltetra.viewmodel.search_theme

import androidx.paging.PagingData
import com.seltetra.models.ThemeSealedItem
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class SeparatorInsertedFlow(
    private val source: Flow<PagingData<ThemeSealedItem.ThemeItem>>,
    private val shouldShowAds: Boolean,
    private val adsIntervalValue: Int
) : Flow<PagingData<ThemeSealedItem>> {

    override suspend fun collect(
        collector: FlowCollector<PagingData<ThemeSealedItem>>
    ) {
        // The ad settings are fixed when this flow is built and are shared by every collection.
        source.collect(
            SeparatorInsertCollector(
                collector,
                shouldShowAds,
                adsIntervalValue
            )
        )
    }
}
