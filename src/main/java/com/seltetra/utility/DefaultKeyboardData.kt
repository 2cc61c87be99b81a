package com.seltetra.utility

import android.content.Context
import android.graphics.Color
import com.seltetra.staticData.Constants
import my.photo.picture.keyboard.keyboard.theme.preference.PreferenceManager

/*
 * Colours of the keyboard's menus and emoji panel. A theme saves them as "#RRGGBB" strings under
 * the Constants keys; an unset or unreadable value gives the default theme's colour.
 */

private fun themeColor(context: Context, key: String, default: Int): Int {
    val value = PreferenceManager.getStringData(context, key, "")
    return try {
        if (value.isNullOrBlank()) default else Color.parseColor(value.trim())
    } catch (e: IllegalArgumentException) {
        default
    }
}

fun getMenuMainPageBackgroundColor(context: Context): Int =
    themeColor(context, Constants.COLOR_MENU_LAYOUT_MAIN_BACKGROUND, Color.parseColor("#F2F2F2"))

fun getMenuBackgroundColor(context: Context): Int =
    themeColor(context, Constants.COLOR_MENU_LAYOUT_ITEM_BACKGROUND, Color.WHITE)

fun getMenuTextColor(context: Context): Int =
    themeColor(context, Constants.COLOR_MENU_LAYOUT_ITEM_TEXT, Color.BLACK)

fun getMenuIconColor(context: Context): Int =
    themeColor(context, Constants.COLOR_MENU_LAYOUT_ITEM_ICON, Color.DKGRAY)

fun getEmojiTopBarBackgroundColor(context: Context): Int =
    themeColor(context, Constants.EMOJI_TOP_BAR_BACKGROUND_COLOR, Color.WHITE)

fun getEmojiTabIconSelectedColor(context: Context): Int =
    themeColor(context, Constants.EMOJI_ICON_SELECTED, Color.parseColor("#1E88E5"))
