/*
 * Switches the main screen between its error, offline, loading and content views as API states
 * arrive, and hands successful category data to the activity for binding. Each emitted state goes
 * through handleApiState, which branches on the ApiState subtype. Failure, Loading and NoInternet
 * each show one panel and hide the other three. Failure passes its message to the error callback,
 * and NoInternet shows a toast. Success rebuilds the activity's dataItems and then calls its three
 * bind methods in a fixed order, so those methods can read the fresh list.
 */
package com.selrabex.gamezonelibrary.activity

import android.view.View
import com.selrabex.gamezonelibrary.databinding.ActivityGameZoneMainBinding
import com.selrabex.gamezonelibrary.extension.goneAll
import com.selrabex.gamezonelibrary.extension.visible
import com.selrabex.gamezonelibrary.model.GameCategoryModel
import com.selrabex.gamezonelibrary.utils.ApiState
import com.selrabex.gamezonelibrary.utils.CallbackUtils
import com.selrabex.gamezonelibrary.utils.showToast
import kotlinx.coroutines.flow.FlowCollector

class ApiStateCollector(
    private val binding: ActivityGameZoneMainBinding,
    private val activity: GameZoneMainActivity
) : FlowCollector<ApiState<*>> {

    override suspend fun emit(value: ApiState<*>) {
        handleApiState(value)
    }

    private suspend fun handleApiState(state: ApiState<*>) {
        when (state) {
            is ApiState.Failure -> {
                binding.clServerError.root.visible()
                arrayListOf<View>(
                    binding.clNoNetwork.root,
                    binding.customProgressBar.root,
                    binding.rvAllList
                ).goneAll()
                val message = state.throwable.message
                // A throwable without a message is reported as an empty string, so the callback
                // always receives a String.
                CallbackUtils.errorCallBack.invoke(message ?: "")
            }
            ApiState.Loading -> {
                binding.customProgressBar.root.visible()
                arrayListOf<View>(
                    binding.clNoNetwork.root,
                    binding.clServerError.root,
                    binding.rvAllList
                ).goneAll()
            }
            is ApiState.NoInternet -> {
                binding.clNoNetwork.root.visible()
                arrayListOf<View>(
                    binding.rvAllList,
                    binding.customProgressBar.root,
                    binding.clServerError.root
                ).goneAll()
                activity.showToast(state.msg)
            }
            is ApiState.Success<*> -> {
                // A new list replaces the old one, so a repeated Success does not append duplicate
                // categories.
                activity.dataItems = ArrayList()
                // The cast assumes Success carries a GameCategoryModel; any other payload throws
                // ClassCastException, and null data throws on the next line.
                val sucData = state.data as GameCategoryModel
                val items = sucData.data!!
                // An empty category list leaves dataItems empty and skips all binding.
                if (items.isNotEmpty()) {
                    // Only active categories, ordered by their top flag
                    activity.dataItems.addAll(
                        items.filter { it.isActive!! }.sortedBy { it.isTop })
                    activity.bindCategoryList()
                    activity.bindGameSections()
                    // The featured item is the last entry after filtering and sorting; when no
                    // category is active, nothing is bound.
                    activity.dataItems.lastOrNull()?.let { activity.bindFeaturedItem(it) }
                }
            }
        }
    }
}
