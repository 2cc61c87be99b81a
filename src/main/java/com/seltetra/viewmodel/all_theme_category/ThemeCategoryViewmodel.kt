/*
 * Exposes the repository's theme category LiveData and starts a fetch whenever setParams is
 * called. The fetch runs in viewModelScope, so it is cancelled if the ViewModel is cleared before
 * it completes.
 */
package com.seltetra.viewmodel.all_theme_category

import android.content.Context
import androidx.lifecycle.LiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.seltetra.models.ThemeCategoryItem
import com.seltetra.utility.ApiState
import kotlinx.coroutines.launch

class ThemeCategoryViewmodel(private val repository: ThemeCategoryRepository) : ViewModel() {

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

    val themeCategory: LiveData<ApiState<ThemeCategoryItem>>
        get() = repository.themeCategory

}
