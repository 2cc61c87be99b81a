/*
 * Holds one community item for display and is built by hand from constructor arguments rather than
 * by Gson. Each argument is copied into a property, and several get new names, so callers read
 * thumbnail_path for preview and LoginKey for Key. Only the three counts and the native ad slot
 * can change after construction.
 */
package com.seltetra.models

import com.google.android.gms.ads.nativead.NativeAd

class CommunityCommonTabModel(
    id: String?,
    Name: String?,
    like_count: String?,
    dislike_count: String?,
    download_count: String?,
    Description: String,
    title: String?,
    Tags: String,
    Profile_img: String,
    Key: String,
    rating: String,
    preview: String,
    small_preview: String,
    download_path: String,
    inserted_date: String,
    theme_status: String,
    reject_reason: String,
    gif_file: String,
    small_gif: String,
    gif_bg_path: String,
    profile_img_type: String,
    tab: String?,
    file_name: String?,
    position: Int
) {

    /**
     * Starts null, and because the constructor takes no ad it can only be assigned after the
     * object is built.
     */
    var mNativeAd: NativeAd? = null

    val id: String? = id

    val title: String? = title

    val description: String = Description

    val Name: String? = Name

    /**
     * Unlike most copied fields this is mutable, so the count can be updated in place.
     */
    var like_count: String? = like_count

    var dislike_count: String? = dislike_count

    var download_count: String? = download_count

    val tags: String = Tags

    val profile_img: String = Profile_img

    /**
     * Holds the Key argument under a different name.
     */
    val LoginKey: String = Key

    val Rating: String = rating

    val thumbnail_path: String = preview

    val thumbnail_small_path: String = small_preview

    val download_path: String = download_path

    val inserted_date: String = inserted_date

    val themeStatus: String = theme_status

    val reject_reason: String = reject_reason

    val gif_file: String = gif_file

    val gif_bg_path: String = gif_bg_path

    val small_gif: String = small_gif

    val profile_img_type: String = profile_img_type

    val tab: String? = tab

    val file_name: String? = file_name

    val position: Int = position
}
