/*
 * Exposes the repository's LiveData to the UI and runs each fetch in viewModelScope, which cancels
 * it when the ViewModel is cleared.
 */
package com.seltetra.newhome.viewmodel

import android.content.Context
import androidx.lifecycle.LiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.seltetra.newhome.helper.ApiState
import com.seltetra.newhome.model.NewHomeResponse
import kotlinx.coroutines.launch

class HomeViewModel(private val repository: HomeRepository) : ViewModel() {

    val homeResponse: LiveData<ApiState<NewHomeResponse>>
        get() = repository.homeResponse

    /**
     * Each call starts a new fetch, and results arrive only through homeResponse.
     */
    fun setParams(context: Context, url: String) {
        viewModelScope.launch {
            repository.fetchData(context, url)
        }
    }
}
