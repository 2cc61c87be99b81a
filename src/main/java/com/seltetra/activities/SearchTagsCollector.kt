/*
 * Maps each state of the tag request onto NewSearchActivity's views. Failure, loading and no
 * internet each show a single status layout, while success shows the tag area and fills two chip
 * groups through the activity's addTagChips. Because it collects Any, the state is resolved at
 * runtime and unrecognized values are ignored. The view changes match those of the keyword
 * collector, except that success here makes clTag visible.
 */
package com.seltetra.activities

import android.util.Log
import com.seltetra.models.SearchTagResponse
import com.seltetra.models.TagListItem
import com.seltetra.utility.ApiState
import com.seltetra.utility.gone
import com.dalrarix.rateusexitdialog.utils.visible
import kotlinx.coroutines.flow.FlowCollector

// Updates the search screen for each state of the tag request and fills the tag chip groups.
class SearchTagsCollector(private val activity: NewSearchActivity) : FlowCollector<Any> {

    override suspend fun emit(value: Any) {
        when (value) {
            is ApiState.Failure -> {
                Log.e(activity.TAG, "getAllApi:_____getSearchTagList_____ ")
                activity.binding.pbLoading.gone()
                activity.binding.clTag.gone()
                activity.binding.clMain.gone()
                activity.binding.clNoDatalayout.root.visible()
                activity.binding.clNoInternetlayout.root.gone()
            }

            // Matched by equality, so Loading is a single object, and all content and status views
            // are hidden while the bar shows.
            ApiState.Loading -> {
                activity.binding.pbLoading.visible()
                activity.binding.clTag.gone()
                activity.binding.clMain.gone()
                activity.binding.clNoDatalayout.root.gone()
                activity.binding.clNoInternetlayout.root.gone()
            }

            is ApiState.NoInternet -> {
                activity.binding.pbLoading.gone()
                activity.binding.clTag.gone()
                activity.binding.clMain.gone()
                activity.binding.clNoDatalayout.root.gone()
                activity.binding.clNoInternetlayout.root.visible()
            }

            is ApiState.Success<*> -> {
                activity.binding.pbLoading.gone()
                activity.binding.clTag.visible()
                activity.binding.clMain.gone()
                activity.binding.clNoDatalayout.root.gone()
                activity.binding.clNoInternetlayout.root.gone()
                Log.w("msg", "getAllApi: success")
                // Throws ClassCastException if the success data is not a SearchTagResponse. clTag
                // is already visible at this point, so it stays shown even when no chips are
                // added.
                val searchTagResponse = value.data as SearchTagResponse
                Log.w("msg", "getAllApi: success $searchTagResponse ")
                // Both groups depend only on mostUserhitTag: if it is empty, neither mostUsed nor
                // chipCloud gets chips, whatever tagList holds.
                if (searchTagResponse.tagData.mostUserhitTag.isNotEmpty()) {
                    Log.w("msg", "getAllApi: success if ")
                    // Each list is cast to ArrayList, which throws if the response holds another
                    // List type. mostUsed gets flag 0 and is filled first, and chipCloud then gets
                    // flag 1.
                    activity.addTagChips(
                        searchTagResponse.tagData.mostUserhitTag as ArrayList<TagListItem>,
                        activity.binding.mostUsed,
                        0
                    )
                    activity.addTagChips(
                        searchTagResponse.tagData.tagList as ArrayList<TagListItem>,
                        activity.binding.chipCloud,
                        1
                    )
                }
            }

            else -> Unit
        }
    }
}
