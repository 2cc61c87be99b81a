/*
 * Describes the JSON body of a paged wallpaper listing, parsed with Gson: page counters, a status
 * flag and a message wrap one data object holding category and wallpaper lists. Because every
 * constructor parameter has a default, Kotlin emits a no-argument constructor, so keys missing
 * from the JSON keep these defaults, while an explicit JSON null still sets the field to null.
 */
package com.seltetra.wallpaper.model

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

/**
 * Keeps the class and its fields from being removed or renamed when the app is shrunk, since Gson
 * finds them by reflection.
 */
@Keep
data class AllWallpaperResponse(

    @SerializedName("currentPage")
    var currentPage: Int? = 1,

    @SerializedName("data")
    var data: WallpaperAndCategory? = WallpaperAndCategory(),

    @SerializedName("message")
    var message: String? = "",

    @SerializedName("perPage")
    var perPage: Int? = 0,

    @SerializedName("status")
    var status: Boolean? = false,

    @SerializedName("totalPage")
    var totalPage: Int? = 1
) {

    /**
     * Either list may be empty or null, so callers must check before iterating.
     */
    @Keep
    data class WallpaperAndCategory(
        @SerializedName("category")
        var category: List<Category>? = emptyList(),

        @SerializedName("wallpapers")
        var wallpapers: List<Wallpaper>? = ArrayList()
    ) {
        /**
         * The JSON key "category" fills tagCategory, and "_id" fills id.
         */
        @Keep
        data class Category(
            @SerializedName("_id")
            var id: String? = "",

            @SerializedName("category")
            var tagCategory: String? = ""
        )

        /**
         * Timestamps stay as unparsed strings, and every flag defaults to false when its key is
         * absent.
         */
        @Keep
        data class Wallpaper(
            @SerializedName("categoryId")
            var categoryId: String? = "",

            @SerializedName("createdAt")
            var createdAt: String? = "",

            @SerializedName("hitCount")
            var hitCount: Int? = 0,

            @SerializedName("_id")
            var id: String? = "",

            @SerializedName("isActive")
            var isActive: Boolean? = false,

            @SerializedName("isHot")
            var isHot: Boolean? = false,

            @SerializedName("isLatest")
            var isLatest: Boolean? = false,

            @SerializedName("isPremium")
            var isPremium: Boolean? = false,

            @SerializedName("isTop")
            var isTop: Boolean? = false,

            @SerializedName("name")
            var name: String? = "",

            @SerializedName("priority")
            var priority: Int? = 0,

            @SerializedName("tag")
            var tag: List<String>? = emptyList(),

            @SerializedName("updatedAt")
            var updatedAt: String? = "",

            @SerializedName("wallPaperBigPreview")
            var wallPaperBigPreview: String? = "",

            @SerializedName("wallPaperSmallPreview")
            var wallPaperSmallPreview: String? = ""
        )
    }
}
