/*
 * Lets a ViewModelProvider create a ThemeViewModel that uses the given repository.
 */
package com.seltetra.viewmodel.theme

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider

class ThemeViewModelFactory(private val repository: ThemeRepository) : ViewModelProvider.Factory  {
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        if (modelClass.isAssignableFrom(ThemeViewModel::class.java)) {
            @Suppress("UNCHECKED_CAST")
            return ThemeViewModel(repository) as T
        }
        // Any requested class that ThemeViewModel cannot be assigned to ends up here.
        throw IllegalArgumentException("Unknown class name")
    }
}
