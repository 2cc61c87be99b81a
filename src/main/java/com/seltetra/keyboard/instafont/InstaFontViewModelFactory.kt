package com.seltetra.keyboard.instafont

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import my.photo.picture.keyboard.keyboard.theme.room.RoomAppSingleton

/** Builds the keyboard's InstaFontViewModel over the given database. */
class InstaFontViewModelFactory(private val database: RoomAppSingleton) : ViewModelProvider.Factory {
    @Suppress("unchecked_cast")
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        return if (modelClass.isAssignableFrom(InstaFontViewModel::class.java)) {
            InstaFontViewModel(database) as T
        } else {
            throw IllegalArgumentException("Unknown class name")
        }
    }
}
