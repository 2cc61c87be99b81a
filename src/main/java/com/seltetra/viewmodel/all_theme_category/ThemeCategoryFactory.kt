/*
 * Builds a ThemeCategoryViewmodel around the repository passed in, so ViewModelProvider can supply
 * that dependency; any other requested class throws IllegalArgumentException.
 */
package com.seltetra.viewmodel.all_theme_category

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider

class ThemeCategoryFactory(private val repository: ThemeCategoryRepository) :
    ViewModelProvider.Factory {

    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        if (modelClass.isAssignableFrom(ThemeCategoryViewmodel::class.java)) {
            @Suppress("UNCHECKED_CAST")
            return ThemeCategoryViewmodel(repository) as T
        }
        throw IllegalArgumentException("Unknown class name")
    }
}
