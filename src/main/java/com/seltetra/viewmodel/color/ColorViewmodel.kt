/*
 * Starts the repository's fetches in viewModelScope and exposes the repository's LiveData to the
 * UI. Because of viewModelScope, a running request is cancelled when the ViewModel is cleared. The
 * setParams methods return at once, and results arrive only through category and colorCategory.
 */
package com.seltetra.viewmodel.color

import android.annotation.SuppressLint
import android.content.Context
import androidx.lifecycle.LiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.seltetra.models.CategoryItem
import com.seltetra.models.ColorCategoryItem
import com.seltetra.utility.ApiState
import kotlinx.coroutines.launch

@SuppressLint("StaticFieldLeak")
class ColorViewmodel(colorRepository: ColorRepository) : ViewModel() {

    private val repository = colorRepository

    fun setParamsCategory(
        context: Context,
        url: String,
        countryCode: String,
        deviceVersion: String,
        appVersion: String,
        regionName: String
    ) {
        // Each call launches a separate coroutine, so repeated calls can overlap and post states
        // in whatever order their responses finish.
        viewModelScope.launch {
            repository.fetchCategoryData(context, url, countryCode, deviceVersion, appVersion, regionName)
        }
    }
    fun setParamsColor(
        context: Context,
        url: String,
        countryCode: String,
        deviceVersion: String,
        appVersion: String,
        regionName: String
    ) {
        viewModelScope.launch {
            repository.fetchColorData(context, url, countryCode, deviceVersion, appVersion, regionName)
        }
    }

    /**
     * Returns the repository's own LiveData object on every access. An observer attached after a
     * fetch still receives the latest posted state.
     */
    val category: LiveData<ApiState<CategoryItem>>
        get() {
            return repository.category
        }
    val colorCategory: LiveData<ApiState<ColorCategoryItem>>
        get() {
            return repository.colorCategory
        }
}
