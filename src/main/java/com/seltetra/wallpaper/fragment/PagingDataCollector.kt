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
        val onPagesUpdated = object : () -> Unit {
            override fun invoke() {
                // An empty result leaves the no-style placeholder visible and the current selection
                // unchanged.
                if (adapter.itemCount <= 0) {
                    return
                }
                adapter.removeOnPagesUpdatedListener(this)
                fragment.binding.clNoStyle.visibility = View.GONE
                fragment.selectedStyle = fragment.styleAdapter
                    ?.snapshot()
                    ?.items
                    ?.firstOrNull()
            }
        }
        adapter.addOnPagesUpdatedListener(onPagesUpdated)
        try {
            adapter.submitData(fragment.pagingData ?: pagingData)
        } finally {
            adapter.removeOnPagesUpdatedListener(onPagesUpdated)
        }
    }
}
