/*
 * Turns each ApiState from a flow into view changes on NewThemeDetailsActivity's binding. emit
 * passes every value to handleState. handleState shows exactly one of four areas (the shimmer
 * loader, the no-internet view, the no-server view or the main content nslMain) and hides the
 * other three. On Success it also stores the first theme of the response in themeItem, then calls
 * setThemeDetailsUi, initViewModel and fetchRecommendedThemes in that order. Any other ApiState
 * subtype leaves the views unchanged.
 */
package com.seltetra.activities

import android.util.Log
import com.seltetra.models.ThemeListResponse
import com.seltetra.utility.ApiState
import com.seltetra.utility.gone
import com.seltetra.utility.visible
import kotlinx.coroutines.flow.FlowCollector

private class ApiStateCollector(private val activity: NewThemeDetailsActivity) : FlowCollector<ApiState<*>> {
    private suspend fun handleState(state: ApiState<*>) {
        if (state is ApiState.Success) {
            activity.binding.slThemeDetailMainLoading.root.gone()
            // The shimmer is stopped as well as hidden, so its animation ends along with the view.
            activity.binding.slThemeDetailMainLoading.root.stopShimmer()
            activity.binding.noInternet.root.gone()
            activity.binding.noServer.root.gone()
            activity.binding.nslMain.visible()
            // Success data on this flow must be a ThemeListResponse, otherwise this cast throws.
            val themeResponse = (state.data) as ThemeListResponse
            val themeList = themeResponse.themeList
            // With a null or empty list the main content is still shown, but themeItem keeps its
            // old value and no detail setup runs. With three themes, themeItem becomes
            // themeList[0].
            if (themeList != null && themeList.isNotEmpty()) {
                activity.themeItem = themeList[0]
                activity.setThemeDetailsUi()
                activity.initViewModel()
                activity.fetchRecommendedThemes()
            }
        } else if (state is ApiState.Loading) {
            activity.binding.slThemeDetailMainLoading.root.visible()
            activity.binding.slThemeDetailMainLoading.root.startShimmer()
            activity.binding.noInternet.root.gone()
            activity.binding.noServer.root.gone()
            activity.binding.nslMain.gone()
            Log.w(activity.tag, "getSliderDetailData: Loading  $state")
        } else if (state is ApiState.Failure) {
            activity.binding.slThemeDetailMainLoading.root.gone()
            activity.binding.slThemeDetailMainLoading.root.stopShimmer()
            activity.binding.noInternet.root.gone()
            activity.binding.noServer.root.visible()
            activity.binding.nslMain.gone()
            Log.w(activity.tag, "getSliderDetailData: Failure  ${state.throwable.message} ")
        } else if (state is ApiState.NoInternet) {
            activity.binding.slThemeDetailMainLoading.root.gone()
            activity.binding.slThemeDetailMainLoading.root.stopShimmer()
            activity.binding.noInternet.root.visible()
            activity.binding.noServer.root.gone()
            activity.binding.nslMain.gone()
            Log.w(activity.tag, "getSliderDetailData: ${state.msg}")
        }
    }

    override suspend fun emit(value: ApiState<*>) {
        handleState(value)
    }
}
