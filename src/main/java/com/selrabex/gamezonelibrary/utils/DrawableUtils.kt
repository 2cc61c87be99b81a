/*
 * Holds app-wide drawable resource IDs that the library's screens read, letting a host app replace
 * each library default. Every image has a private nullable override field, and its public getter
 * returns the override when set or else a bundled default. The action bar background and
 * subscription image have no default, so their getters return null until set. The values are
 * shared state in one object, so setters only affect reads made after they run.
 */
package com.selrabex.gamezonelibrary.utils

import com.selrabex.gamezonelibrary.R

object DrawableUtils {
/**
 * A null override means "not set"; it is never cleared back to null here except for the
 * placeholder list.
 */
private var gameZoneTitleImgOverride: Int? = null
private var backButtonImgOverride: Int? = null
private var playButtonForRecentImgOverride: Int? = null
private var createShortcutImgOverride: Int? = null
private var playButtonForTrendingImgOverride: Int? = null
private var playMoreIconOverride: Int? = null
private var starImgOverride: Int? = null
private var imagePlaceHoldersOverride: ArrayList<Int>? = null
private var noInternetDrawableIDOverride: Int? = null
private var refreshButtonDrawableIDOverride: Int? = null
private var serverErrorDrawableIDOverride: Int? = null
private var actionBarBackgroundImgOverride: Int? = null

var gameZoneTitleImgID: Int
    get() = gameZoneTitleImgOverride ?: R.drawable.game_title_default
    set(value) {
        gameZoneTitleImgOverride = value
    }

/**
 * Unlike most getters here, this has no fallback, so callers must handle null when no background
 * was supplied.
 */
fun getActionBarBackgroundImgID(): Int? = actionBarBackgroundImgOverride

fun setActionBarBackgroundImgID(drawableID: Int) {
    actionBarBackgroundImgOverride = drawableID
}

var backButtonImg: Int
    get() = backButtonImgOverride ?: R.drawable.ic_back_arrow_default
    set(value) {
        backButtonImgOverride = value
    }

var playButtonForRecentImg: Int
    get() = playButtonForRecentImgOverride ?: R.drawable.gamezone_round_btn
    set(value) {
        playButtonForRecentImgOverride = value
    }

// Play button image for trending games, with fallback to default
val playButtonForTrendingImg: Int
    get() = playButtonForTrendingImgOverride ?: R.drawable.game_play_new_default
var createShortcutImg: Int
    get() = createShortcutImgOverride ?: R.drawable.wishlist_default
    set(value) {
        createShortcutImgOverride = value
    }

/**
 * Without an override, each call builds a new two-element list, so changes a caller makes to it do
 * not persist; with an override, the stored list itself is returned.
 */
fun getImagePlaceHolders(): ArrayList<Int> {
    return imagePlaceHoldersOverride ?: arrayListOf(
        R.drawable.place_180,
        R.drawable.place_640
    )
}

/**
 * Passing null restores the two default placeholders on the next read.
 */
fun setImagePlaceHolders(drawableID: ArrayList<Int>?) {
    imagePlaceHoldersOverride = drawableID
}


// Sets the play button image for trending games
fun setPlayButtonForIcon(drawableID: Int) {
    // This is the only way to change playButtonForTrendingImg, which is declared read-only above.
    playButtonForTrendingImgOverride = drawableID
}

val playMoreIcon: Int
    get() = playMoreIconOverride ?: R.drawable.ic_more_game


val starImg: Int
    get() = starImgOverride ?: R.drawable.star_default


/**
 * This is the only way to change playMoreIcon, since that property has no setter.
 */
fun setPlayMoreIconArrow(drawableID: Int) {
    playMoreIconOverride = drawableID
}

/**
 * This is the only way to change starImg, since that property has no setter.
 */
fun setStarImgID(drawableID: Int) {
    starImgOverride = drawableID
}

var noInternetDrawableID: Int
    get() = noInternetDrawableIDOverride ?: R.drawable.ic_no_internet_default
    set(value) {
        noInternetDrawableIDOverride = value
    }

var refreshButtonDrawableID: Int
    get() = refreshButtonDrawableIDOverride ?: R.drawable.outline_layout_selector
    set(value) {
        refreshButtonDrawableIDOverride = value
    }

var serverErrorDrawableID: Int
    get() = serverErrorDrawableIDOverride ?: R.drawable.ic_server_error
    set(value) {
        serverErrorDrawableIDOverride = value
    }

/**
 * There is no default for this image, so subscriptionImg stays null until setSubscriptionImgID is
 * called.
 */
private var subscriptionImgID: Int? = null

val subscriptionImg: Int?
    get() = subscriptionImgID

fun setSubscriptionImgID(drawableID: Int) {
    subscriptionImgID = drawableID
}
}
