/*
 * Starts a text-art category fetch in viewModelScope when setParams is called and exposes the
 * repository's LiveData as textCategoryEmoji. Repeated calls launch separate fetches that all post
 * to the same LiveData.
 */
package com.seltetra.viewmodel.category

import android.content.Context
import androidx.lifecycle.LiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.seltetra.models.CategoryTextArt
import com.seltetra.utility.ApiState
import kotlinx.coroutines.launch

class CategoryViewModel(private val repository: CategoryRepository) : ViewModel() {
    fun setParams(
        context: Context, url: String, countryCode: String,
        deviceVersion: String,
        appVersion: String,
        regionName: String
    ) {
        viewModelScope.launch {
            repository.fetchData(context, url, countryCode, deviceVersion, appVersion, regionName)
        }
    }

    val textCategoryEmoji: LiveData<ApiState<CategoryTextArt>>
        get() = repository.textArtCategory

}
