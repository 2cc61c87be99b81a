/*
 * A thin ViewModel that exposes the repository's Kamoji LiveData and starts fetches in
 * viewModelScope, so a pending request is cancelled when the ViewModel is cleared. Each setParams
 * call launches another fetch, and results arrive only through artKamoji.
 */
package com.seltetra.viewmodel.kamoji

import android.content.Context

import androidx.lifecycle.LiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import com.seltetra.models.Kamoji
import com.seltetra.utility.ApiState

import kotlinx.coroutines.launch

class KamojiViewModel(private val repository: KamojiRepository) : ViewModel() {

    val artKamoji: LiveData<ApiState<Kamoji>>
        get() = repository.getArtKamoji()

    fun setParams(
        context: Context,
        url: String,
        countryCode: String,
        deviceVersion: String,
        appVersion: String,
        regionName: String
    ) {
        viewModelScope.launch {
            repository.fetchData(
                context = context,
                url = url,
                countryCode = countryCode,
                appVersion = appVersion,
                regionName = regionName,
                deviceVersion = deviceVersion
            )
        }
    }
}
