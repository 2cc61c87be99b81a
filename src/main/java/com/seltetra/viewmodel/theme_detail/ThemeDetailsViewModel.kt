/*
 * Thin ViewModel over ThemeDetailsRepository: getRecommendedData hands out the repository's
 * LiveData, and setParams starts a fetch in viewModelScope, so the request is cancelled when the
 * ViewModel is cleared and results arrive through that same LiveData.
 */
package com.seltetra.viewmodel.theme_detail

import android.content.Context
import androidx.lifecycle.LiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.seltetra.models.ThemeListResponse
import com.seltetra.models.ThemeRecommendedPassingData
import com.seltetra.utility.ApiState
import kotlinx.coroutines.launch

class ThemeDetailsViewModel(
    private val repository: ThemeDetailsRepository
) : ViewModel() {
    fun getRecommendedData(): LiveData<ApiState<ThemeListResponse>>{
        return repository.recommemdedThemeItem
    }
    fun setParams(
        context: Context,
        url: String,
        themeRecommendedPassingData: ThemeRecommendedPassingData
    ){
        viewModelScope.launch {
            repository.fetchDataForRecommended(context,url,themeRecommendedPassingData)
        }
    }

}
