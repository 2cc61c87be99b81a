package com.elnofen.pickerandroid.photopicker.presentation

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.elnofen.pickerandroid.photopicker.domain.Repository

/** Hands the repository to the picker's view model. */
class UnsplashPickerViewModelFactory(private val repository: Repository) : ViewModelProvider.Factory {
    @Suppress("UNCHECKED_CAST")
    override fun <T : ViewModel> create(modelClass: Class<T>): T = UnsplashPickerViewModel(repository) as T
}
