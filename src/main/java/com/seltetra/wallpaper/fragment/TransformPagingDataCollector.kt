package com.seltetra.wallpaper.fragment

import androidx.paging.PagingData
import com.selrabex.commondata.utils.gone
import com.seltetra.wallpaper.model.Style

/**
 * Stores the latest paging data, submits it to the style adapter and
 * hides the empty state once styles are available.
 */
internal class TransformPagingDataCollector(
    private val fragment: TransformImageFragment
) : suspend (PagingData<Style>) -> Unit {
    override suspend fun invoke(it: PagingData<Style>): Unit {

        // Stored before the adapter check, so data arriving while the adapter is null is still
        // kept.
        fragment.pagingData = it
        val adapter = fragment.styleAdapter ?: return
        adapter.submitDataThenOnFirstItems(fragment.pagingData ?: it) {
            // With zero items the empty state stays visible and the selection is left unchanged.
            fragment.binding.clNoStyle.gone()
            // Replaces any earlier selection with the first item on every non-empty emission.
            fragment.selectedStyle = fragment.styleAdapter?.snapshot()?.items?.firstOrNull()
        }
    }
}
