package com.seltetra.wallpaper.fragment

import android.view.View
import androidx.paging.PagingData
import com.seltetra.wallpaper.model.Style

class PagingDataCollector(
    private val fragment: TextToImageFragment
) {
    suspend fun collect(pagingData: PagingData<Style>) {
        fragment.pagingData = pagingData
        // pagingData is kept even when there is no adapter.
        val adapter = fragment.styleAdapter ?: return
        adapter.submitData(fragment.pagingData ?: pagingData)
        // An empty result leaves the no-style placeholder visible and the current selection
        // unchanged.
        if (adapter.itemCount <= 0) {
            return
        }
        fragment.binding.clNoStyle.visibility = View.GONE
        fragment.selectedStyle = fragment.styleAdapter
            ?.snapshot()
            ?.items
            ?.firstOrNull()
    }
}
