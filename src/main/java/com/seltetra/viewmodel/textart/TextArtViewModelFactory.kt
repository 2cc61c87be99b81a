package com.seltetra.viewmodel.textart

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider

/** Hands the repository to [TextArtViewModel]. */
class TextArtViewModelFactory(private val repository: TextArtRepository) : ViewModelProvider.Factory {
    @Suppress("UNCHECKED_CAST")
    override fun <T : ViewModel> create(modelClass: Class<T>): T = TextArtViewModel(repository) as T
}
