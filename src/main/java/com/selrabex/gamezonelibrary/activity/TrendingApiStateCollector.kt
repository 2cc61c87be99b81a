/*
 * Turns each state from the trending games request flow into a screen update. Failure and
 * no-network states each show one status layout, hide the progress bar, the list and the other
 * status layout, and toast a message. Success hands the games to the activity along with the
 * pager, and loading changes nothing.
 */
package com.selrabex.gamezonelibrary.activity

import android.util.Log
import android.view.View
import androidx.viewpager2.widget.ViewPager2
import com.selrabex.gamezonelibrary.databinding.ActivityGameZoneMainBinding
import com.selrabex.gamezonelibrary.extension.goneAll
import com.selrabex.gamezonelibrary.extension.visible
import com.selrabex.gamezonelibrary.model.GameMoreGameDataModel
import com.selrabex.gamezonelibrary.utils.ApiState
import com.selrabex.gamezonelibrary.utils.CallbackUtils
import com.selrabex.gamezonelibrary.utils.showToast
import kotlinx.coroutines.flow.FlowCollector

class TrendingApiStateCollector(

    val binding: ActivityGameZoneMainBinding,
    val activity: GameZoneMainActivity,
    val pager: ViewPager2

) : FlowCollector<ApiState<*>> {
    override suspend fun emit(value: ApiState<*>) {

        when (value) {
            is ApiState.Failure -> {

                binding.clServerError.root.visible()
                (arrayListOf<View>(
                        binding.clNoNetwork.root,
                        binding.customProgressBar.root,
                        binding.rvAllList
                    )).goneAll()

                val state: ApiState.Failure = value
                // A throwable without a message yields an empty string, so the toast and the error
                // callback are still called.
                activity.showToast(state.throwable.message ?: "")
                CallbackUtils.errorCallBack.invoke(state.throwable.message ?: "")
            }

            is ApiState.Loading -> {
                // Nothing to update while loading
            }

            is ApiState.Success<*> -> {

                val state: ApiState.Success<*> = value
                Log.w("MSG", "trendingApiCall: ${(state.data as GameMoreGameDataModel).data}")

                // The data must be a GameMoreGameDataModel whose data is non-null; otherwise the
                // cast or the !! throws inside emit.
                activity.showGames(
                    data = (state.data as GameMoreGameDataModel).data!!,
                    pager = pager
                )
            }

            is ApiState.NoInternet -> {
                binding.clNoNetwork.root.visible()
                (arrayListOf<View>(
                        binding.customProgressBar.root,
                        binding.clServerError.root,
                        binding.rvAllList
                    )).goneAll()
                // Unlike Failure, this branch does not call the shared error callback.
                activity.showToast(value.msg)

            }

        }
    }
}
