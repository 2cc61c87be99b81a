package com.seltetra.wallpaper.fragment

import android.view.View
import androidx.paging.PagingData
import com.seltetra.wallpaper.adapter.StyleAdapter
import com.seltetra.wallpaper.model.Style

class PagingDataCollector(
    private val fragment: TextToImageFragment
) {
    suspend fun collect(pagingData: PagingData<Style>) {
        fragment.pagingData = pagingData
        // pagingData is kept even when there is no adapter.
        val adapter = fragment.styleAdapter ?: return
        adapter.submitDataThenOnFirstItems(fragment.pagingData ?: pagingData) {
            // An empty result leaves the no-style placeholder visible and the current selection
            // unchanged.
            fragment.binding.clNoStyle.visibility = View.GONE
            fragment.selectedStyle = fragment.styleAdapter
                ?.snapshot()
                ?.items
                ?.firstOrNull()
        }
    }
}

/**
 * Submits data and runs onItems once, at the first page update that gives the adapter items.
 * submitData suspends until the data is replaced, so code after it would not run.
 */
internal suspend fun StyleAdapter.submitDataThenOnFirstItems(data: PagingData<Style>, onItems: () -> Unit) {
    val onPagesUpdated = object : () -> Unit {
        override fun invoke() {
            if (itemCount <= 0) {
                return
            }
            removeOnPagesUpdatedListener(this)
            onItems()
        }
    }
    addOnPagesUpdatedListener(onPagesUpdated)
    try {
        submitData(data)
    } finally {
        removeOnPagesUpdatedListener(onPagesUpdated)
    }
}
