/*
 * Declares three plain picker state constants, IDLE, SEARCHING and PHOTO_SELECTED, which carry no
 * data.
 */
package com.elnofen.pickerandroid.photopicker.presentation

enum class UnsplashPickerState {
    IDLE,
    SEARCHING,
    PHOTO_SELECTED,
}
