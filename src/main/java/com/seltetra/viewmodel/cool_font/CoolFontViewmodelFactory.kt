/*
 * Creates CoolFontViewModel with the given repository for ViewModelProvider.
 */
package com.seltetra.viewmodel.cool_font

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider

class CoolFontViewmodelFactory(private val repository: CoolFontRepository) :
    ViewModelProvider.Factory {
    @Suppress("unchecked_cast")
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        // isAssignableFrom accepts CoolFontViewModel or any supertype such as ViewModel; any other
        // class throws IllegalArgumentException.
        return if (modelClass.isAssignableFrom(CoolFontViewModel::class.java)) {
            CoolFontViewModel(repository) as T
        } else {
            throw IllegalArgumentException("Unknown class name")
        }
    }
}
