/*
 * Lets ViewModelProvider build HomeViewModel with a HomeRepository argument. Any other requested
 * class throws IllegalArgumentException.
 */
package com.seltetra.newhome.viewmodel

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider

class HomeFactory(private val repository: HomeRepository) : ViewModelProvider.Factory {
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        if (modelClass.isAssignableFrom(HomeViewModel::class.java)) {
            return HomeViewModel(repository) as T
        }
        throw IllegalArgumentException("Unknown class name")
    }
}
