/*
 * Builds a ThemeDetailsViewModel over the given repository when the requested class is that type
 * or a supertype of it; any other class throws IllegalArgumentException.
 */
package com.seltetra.viewmodel.theme_detail

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider

class ThemeDetailFactory(val repository: ThemeDetailsRepository): ViewModelProvider.Factory {
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        if (modelClass.isAssignableFrom(ThemeDetailsViewModel::class.java)) {
            return ThemeDetailsViewModel(repository) as T
        }
        throw IllegalArgumentException("Unknown class name")
    }

}
