package com.seltetra.wallpaper

/** What a SwipeableBottomSheet tells its host: a tap outside the sheet, and whether its drag should hold the page. */
interface DragCallback {
    fun onOutsideClick(isOutsideTouch: Boolean)

    fun setSuppress(isSuppress: Boolean)
}
