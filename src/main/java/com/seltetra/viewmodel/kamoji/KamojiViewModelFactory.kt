package com.seltetra.viewmodel.kamoji

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider

/** Hands the repository to [KamojiViewModel]. */
class KamojiViewModelFactory(private val repository: KamojiRepository) : ViewModelProvider.Factory {
    @Suppress("UNCHECKED_CAST")
    override fun <T : ViewModel> create(modelClass: Class<T>): T = KamojiViewModel(repository) as T
}
