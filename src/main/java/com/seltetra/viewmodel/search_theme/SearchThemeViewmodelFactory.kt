/*
 * Lets ViewModelProvider build a SearchThemeViewmodel bound to the given repository. Any other
 * requested class throws IllegalArgumentException.
 */
package com.seltetra.viewmodel.search_theme

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider

class SearchThemeViewmodelFactory(private val repository: SearchThemeRepository) :
ViewModelProvider.Factory {
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        return when {
            modelClass.isAssignableFrom(SearchThemeViewmodel::class.java) -> {
                // The unchecked cast holds because isAssignableFrom confirmed that T is
                // SearchThemeViewmodel or one of its supertypes.
                SearchThemeViewmodel(repository) as T
            }
            else -> {
                throw IllegalArgumentException("Unknown class name")
            }
        }
    }
}
