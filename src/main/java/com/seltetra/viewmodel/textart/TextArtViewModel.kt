/*
 * Exposes the repository's text-art LiveData to the UI and starts fetches in viewModelScope, so a
 * running request is cancelled when the ViewModel is cleared. Observe getTextArtCategoryEmoji
 * before calling setParams so the Loading state is seen; each setParams call launches a separate
 * fetch.
 */
package com.seltetra.viewmodel.textart

import android.content.Context

import androidx.lifecycle.LiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import com.seltetra.models.TextArt
import com.seltetra.utility.ApiState

import kotlinx.coroutines.launch

class TextArtViewModel(private val repository: TextArtRepository) : ViewModel() {

    fun getTextArtCategoryEmoji(): LiveData<ApiState<TextArt>> = repository.getTexArtCategory()

    fun setParams(
        context: Context,
        url: String,
        countryCode: String,
        deviceVersion: String,
        appVersion: String,
        regionName: String
    ) {
        viewModelScope.launch {
            repository.fetchData(context, url, countryCode, deviceVersion, appVersion, regionName)
        }
    }
}
