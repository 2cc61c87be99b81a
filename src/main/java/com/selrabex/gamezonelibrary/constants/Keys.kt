/*
 * Holds string constants: short lowercase fragments, including the underscore separator and the
 * trending_ and new_ prefixes, plus upper-case keys whose values equal their own names.
 */
package com.selrabex.gamezonelibrary.constants

object Keys {
    //GAMEZONE
    const val click = "click"
    const val gamezone = "gamezone"
    const val homescreen_shortcut = "homescreen_shortcut"
    const val play = "play"
    const val new_ = "new_"
    const val more = "more"
    const val add = "add"
    const val trending = "trending_"
    /**
     * Separator on its own; trending and new_ already end with one.
     */
    const val underscore = "_"

    //GAMEZONE NEW
    const val GAMEZONE_NEW_MORE = "GAMEZONE_NEW_MORE"

    //GAMEZONE RECENT PLAY
    const val GAMEZONE_RECENT_MORE = "GAMEZONE_RECENT_MORE"
    //GAMEZONE CATEGORY
    const val GAMEZONE_CATEGORY_ITEM = "GAMEZONE_CATEGORY_ITEM"
    //GAMEZONE PLAY
    const val GAMEZONE_PLAY_ITEM = "GAMEZONE_PLAY_ITEM"
}
