/*
 * Eleven banner kinds as enum constants; @Keep stops shrinking from renaming them.
 */
package com.seltetra.models

import androidx.annotation.Keep

@Keep
enum class KeyboardBannerType {
    INSTA_FONT,
    DIY,
    KEY_EFFECTS,
    KEY_SOUND,
    STICKERS,
    TEXT_ART,
    THEMES,
    WALLPAPER,
    AI_WALLPAPER,
    KAOMOJI,
    PHONE_CLEANER
}
