package com.selrabex.gamezonelibrary.utils

import com.selrabex.gamezonelibrary.R

/**
 * ColorUtils class to manage color resources used in the game.
 */
object ColorUtils {

    // Main color for progress bar
    var progressBarColor = R.color.lib_game_black

    // Background color
    var backgroundColor = R.color.lib_game_white

    // Secondary background color
    var secondaryBackgroundColor = R.color.lib_game_black

    // Text color of Play button for recent
    var playButtonForRecentTextColor = R.color.lib_game_white

    // Main color for the game's category title
    var gameCategoryTextTitleColor = R.color.lib_game_main_theme_color

    // Text color of subtitle
    var textSubTitleColor = R.color.lib_game_text_sub_title_color

    // Secondary color for game's category text
    var gameCategoryTextSubTitleColor = R.color.lib_game_secondary_text_color

    // Text color of title
    var textTitleColor = R.color.lib_game_text_title_color

    // Color of the status bar
    var statusBarColor = R.color.lib_game_transparent

}
