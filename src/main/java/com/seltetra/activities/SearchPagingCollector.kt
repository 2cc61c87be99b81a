/*
 * Receives each set of theme search results, shows the main list in place of the loading bar,
 * closes the keyboard and passes the data to the activity's paging adapter.
 */
package com.seltetra.activities

import com.seltetra.models.ThemeSealedItem
import android.util.Log
import androidx.paging.PagingData
import com.seltetra.utility.gone
import com.dalrarix.rateusexitdialog.utils.visible
import kotlinx.coroutines.flow.FlowCollector

// Shows the theme list and hands each page of search results to the adapter.
class SearchPagingCollector(private val activity: NewSearchActivity) : FlowCollector<PagingData<ThemeSealedItem>> {

    override suspend fun emit(value: PagingData<ThemeSealedItem>) {
        activity.binding.pbLoading.gone()
        activity.binding.clMain.visible()
        activity.hideKeyboard()
        // Passing the activity lifecycle lets the adapter take the new PagingData without
        // suspending here, and each emission replaces what the adapter showed before.
        activity.themeAdapter.submitData(activity.lifecycle, value)
        Log.w(activity.TAG, "getAPIFromKeyword themeListView: $value")
    }
}
