/*
 * Adapts a flow of theme list pages into a flow of numbered theme items, and does no work until it
 * is collected.
 */
package com.seltetra.viewmodel.search_theme

import androidx.paging.PagingData
import com.seltetra.models.ThemeListItem
import com.seltetra.models.ThemeSealedItem
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class MappedPagingFlow(
    private val source: Flow<PagingData<ThemeListItem>>
) : Flow<PagingData<ThemeSealedItem.ThemeItem>> {

    override suspend fun collect(
        collector: FlowCollector<PagingData<ThemeSealedItem.ThemeItem>>
    ) {
        // Each collect wraps the target in a fresh numbering collector.
        source.collect(PagingItemIndexCollector(collector))
    }
}
