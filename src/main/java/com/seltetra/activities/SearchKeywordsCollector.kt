/*
 * Turns each state emitted by the keyword request into a view state on NewSearchActivity's
 * binding. Failure, loading and no internet each show exactly one of the no-data layout, the
 * loading bar or the no-internet layout. Success copies each returned item's name into the
 * activity's searchHistory. As a FlowCollector, emit runs once per emitted value, and the
 * visibility it sets lasts until the next value.
 */
package com.seltetra.activities

import android.util.Log
import com.seltetra.models.SearchNameResponse
import com.seltetra.utility.ApiState
import com.seltetra.utility.gone
import com.dalrarix.rateusexitdialog.utils.visible
import kotlinx.coroutines.flow.FlowCollector

// Updates the search screen for each state of the keyword request and stores the returned names.
class SearchKeywordsCollector(private val activity: NewSearchActivity) : FlowCollector<Any> {

    /**
     * Values are typed Any, so the branch is picked at runtime, and any value that is not one of
     * the ApiState cases below falls to else and changes nothing.
     */
    override suspend fun emit(value: Any) {
        when (value) {
            is ApiState.Failure -> {
                Log.e(activity.TAG, "getAllApi_____getSearchKeywordsList_____ ")
                activity.binding.pbLoading.gone()
                activity.binding.clTag.gone()
                activity.binding.clMain.gone()
                activity.binding.clNoDatalayout.root.visible()
                activity.binding.clNoInternetlayout.root.gone()
            }

            // Loading is matched by equality rather than with is, so it must be a single object
            // instance.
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
                // clTag is not touched here, so it keeps whatever visibility an earlier value or
                // the tag collector gave it.
                activity.binding.clMain.gone()
                activity.binding.clNoDatalayout.root.gone()
                activity.binding.clNoInternetlayout.root.gone()
                // The cast throws ClassCastException if the success data is of another type. An
                // empty list leaves searchHistory unchanged, while a list of three items adds
                // three names in list order.
                val searchNameResponse = value.data as SearchNameResponse
                if (searchNameResponse.list.isNotEmpty()) {
                    val keywords = searchNameResponse.list.map {
                        it.name
                    }.toMutableList()
                    activity.searchHistory.addAll(
                        keywords
                    )
                    Log.w("msg", "" + activity.TAG + " getAllApi: ${activity.searchHistory}")
                }
            }

            else -> Unit
        }
    }
}
