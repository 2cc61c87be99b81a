/*
 * Feeds each emitted page stream into the activity's list adapter, first showing the list and
 * hiding the progress bar.
 */
package com.selrabex.gamezonelibrary.activity

import androidx.paging.PagingData
import com.selrabex.gamezonelibrary.extension.gone
import com.selrabex.gamezonelibrary.extension.visible
import com.selrabex.gamezonelibrary.model.GameSealedItem
import kotlinx.coroutines.flow.FlowCollector

class PagingDataCollector(
    private val activity: GameZoneMainActivity
) : FlowCollector<PagingData<GameSealedItem>> {

    override suspend fun emit(value: PagingData<GameSealedItem>) {
        submitPagingData(value)
    }

    private suspend fun submitPagingData(data: PagingData<GameSealedItem>) {
        activity.binding.rvAllList.visible()
        activity.binding.customProgressBar.root.gone()
        // Submission is tied to the activity's lifecycle. If allListAdapter is null, the data is
        // dropped, but the list stays visible.
        activity.allListAdapter?.submitData(activity.lifecycle, data)
    }
}
