/*
 * Holds one theme entry read from JSON, where each SerializedName maps a property to its key, plus
 * a slot for a loaded native ad.
 */
package com.seltetra.models

import com.google.android.gms.ads.nativead.NativeAd
import com.google.gson.annotations.SerializedName
import java.util.ArrayList

/**
 * Keys and names can differ, as isNew reads isLatest; isLiveToday and userHit are strings, not
 * flags. mNativeAds has no key and defaults to null.
 */
data class ThemeListItem(
    @SerializedName("_id")
    val id: String,
    @SerializedName("name")
    val name: String,
    @SerializedName("themeTag")
    var themeTagList: ArrayList<String>?,
    @SerializedName("pkg_name")
    val pkgName: String,
    @SerializedName("smallPreview")
    val themeSmallPreview: String,
    @SerializedName("bigPreview")
    val themeBigPreview: String,
    @SerializedName("themeZip")
    val themeZip: String,
    @SerializedName("userHit")
    val userHit: String,
    @SerializedName("themeType")
    val themeType: String,
    @SerializedName("isTop")
    val isTop: Boolean,
    @SerializedName("isPremium")
    val isPremium: Boolean,
    @SerializedName("isLiveToday")
    val isLiveToday: String,
    @SerializedName("isLatest")
    val isNew: Boolean,
    @SerializedName("isHot")
    val isHot: Boolean,
    @SerializedName("themeCategoryId")
    val themeCategoryId: String,
    var mNativeAds: NativeAd? = null

)
