/*
 * Numbers every theme item in each emitted PagingData and forwards the mapped data unchanged in
 * order.
 */
package com.seltetra.viewmodel.search_theme

import androidx.paging.PagingData
import androidx.paging.map
import com.seltetra.models.ThemeListItem
import com.seltetra.models.ThemeSealedItem
import kotlinx.coroutines.flow.FlowCollector

class PagingItemIndexCollector(
    private val downstream: FlowCollector<PagingData<ThemeSealedItem.ThemeItem>>
) : FlowCollector<PagingData<ThemeListItem>> {

    override suspend fun emit(value: PagingData<ThemeListItem>) {
        // Items of each emitted PagingData are numbered from 1 upward
        var count = 1
        val indexedData = value.map {
            // The counter lives in this closure, so numbering keeps rising across all pages mapped
            // from one PagingData; the next emission starts again at 1.
            ThemeSealedItem.ThemeItem(it, count++)
        }
        downstream.emit(indexedData)
    }
}
