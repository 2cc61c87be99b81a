/*
 * Gives the UI the repository's theme stream, passing position on as the ad interval and isAdFree
 * on as isLifeTime.
 */
package com.seltetra.viewmodel.theme

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import androidx.paging.PagingData
import androidx.paging.cachedIn
import com.seltetra.models.ThemeResponsePassingData
import com.seltetra.models.ThemeSealedItem
import kotlinx.coroutines.flow.Flow

class ThemeViewModel(private val repository: ThemeRepository) : ViewModel() {
    fun getThemes(
        url: String,
        themeResponsePassingData: ThemeResponsePassingData,
        position: Int,
        isAdFree: Boolean
    ): Flow<PagingData<ThemeSealedItem>> {
        // Caching lets a collector that restarts reuse the loaded pages until the ViewModel is
        // cleared.
        return repository.getThemes(url, themeResponsePassingData, position, isAdFree)
            .cachedIn(viewModelScope) // Caching data in ViewModel scope
    }
}
