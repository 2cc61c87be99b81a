/*
 * Builds the game category view model with the given repository so that ViewModelProvider can
 * create it. Any other view model class is rejected.
 */
package com.selrabex.gamezonelibrary.viewmodel_factory

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.selrabex.gamezonelibrary.repository.GameCategoryRepository
import com.selrabex.gamezonelibrary.viewmodel.GameCategoryViewModel

class GameCategoryViewModelFactory(private val repository: GameCategoryRepository) : ViewModelProvider.Factory {
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        // isAssignableFrom also accepts a request for a supertype such as ViewModel itself, which
        // still gets a GameCategoryViewModel.
        if (modelClass.isAssignableFrom(GameCategoryViewModel::class.java)) {
            @Suppress("UNCHECKED_CAST")
            return GameCategoryViewModel(repository) as T
        }
        // Reached for any class that GameCategoryViewModel cannot satisfy.
        throw IllegalArgumentException("Unknown class name")
    }
}
