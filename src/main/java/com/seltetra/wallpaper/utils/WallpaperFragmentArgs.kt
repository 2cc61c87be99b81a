/*
 * Holds shared string constants so that every caller uses the same key text for response, origin,
 * category, position, items and page index.
 */
package com.seltetra.wallpaper.utils

object WallpaperFragmentArgs {
     const val ARG_RESPONSE_DATA = "responseData"
     const val ARG_FROM = "from"
     const val ARG_CATEGORY_DATA = "categoryData"
     const val ARG_POSITION = "position"
     const val ARG_WALLPAPER_ITEMS = "items"
     const val ARG_PAGE_INDEX = "pageIndex"
     const val ARG_WALLPAPER_CREATE_WALLPAPER = "createAiWallpaper"
     const val ARG_WALLPAPER_URL = "https://wallpaper-api.example/"

}
