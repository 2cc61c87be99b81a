/*
 * Passes the repository's font paging stream to the UI, cached in viewModelScope so loaded pages
 * survive configuration changes.
 */
package com.seltetra.viewmodel.cool_font

import androidx.lifecycle.LiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import androidx.paging.PagingData
import androidx.paging.cachedIn
import com.seltetra.models.FancyFontListItem

class CoolFontViewModel(private val repository: CoolFontRepository) : ViewModel() {
    fun getCoolFont(
        url: String,
        countryCode: String,
        deviceVersion: String,
        appVersion: String,
        regionName: String
    ): LiveData<PagingData<FancyFontListItem>> {
        // Each call makes a new Pager and cache, so callers should keep observing one returned
        // LiveData.
        return repository.getThemes(url,  countryCode, deviceVersion,  appVersion,regionName)
            .cachedIn(viewModelScope)
    }
}
