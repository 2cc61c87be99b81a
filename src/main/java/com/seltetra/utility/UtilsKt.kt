/*
 * Top-level helpers shared across the app's screens. Most of them are endpoint-path getters: each
 * reads an override string from PreferenceManager and falls back to a built-in path when the
 * stored value is empty. Other helpers turn notification extras, remote-config JSON and redirect
 * names into Intents for activities. Fetch functions cache the first few text-art and kamoji
 * entries as JSON in preferences, and the matching readers parse them back, returning empty lists
 * until a fetch has stored something. The rest launch share, rate and link screens, wrap Retrofit
 * calls in ApiState flows, and check network, storage, keyboard and view state.
 */
@file:JvmName("UtilsKt")

package com.seltetra.utility

import android.animation.ObjectAnimator
import android.animation.PropertyValuesHolder
import android.app.Activity
import android.app.ActivityManager
import android.content.ActivityNotFoundException
import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.content.res.Configuration
import android.graphics.Bitmap
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.net.Uri
import android.os.Bundle
import android.os.Environment
import android.os.StatFs
import android.provider.Settings
import android.text.Spanned
import android.text.TextUtils
import android.util.Log
import android.view.View
import android.view.animation.DecelerateInterpolator
import android.view.inputmethod.InputMethodManager
import android.webkit.URLUtil
import android.widget.ImageView
import android.widget.Toast
import androidx.annotation.DrawableRes
import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.FileProvider
import androidx.core.text.HtmlCompat
import androidx.fragment.app.Fragment
import com.airbnb.lottie.LottieAnimationView
import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.example.admob.adLoader.FirebaseKeys
import com.example.admob.adLoader.OpenAdApplication
import com.google.firebase.Firebase
import com.google.firebase.remoteconfig.remoteConfig
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.selrabex.commondata.utils.getStringValue
import com.seltetra.activities.DiyActivity
import com.seltetra.activities.EffectListActivity
import com.seltetra.activities.FontActivity
import com.seltetra.activities.KamojiActivity
import com.seltetra.activities.MobileBoosterActivity
import com.seltetra.activities.MySettingActivity
import com.seltetra.activities.NewThemeDetailsActivity
import com.seltetra.activities.OnlineSoundListActivity
import com.seltetra.activities.PreferenceActivity
import com.seltetra.activities.TextArtActivity
import com.seltetra.apiservice.APIService
import com.seltetra.crashLog.FirebaseCrashManager
import com.seltetra.helper.AiGenerateSendData
import com.seltetra.inapp.PaywallPurchaseModelResponse
import com.seltetra.inapp.PaywallSessionDataItem
import com.seltetra.inapp.SubscriptionPurchaseActivity
import com.seltetra.models.CategoryTextArt
import com.seltetra.models.Kamoji
import com.seltetra.models.KamojiListItem
import com.seltetra.models.ListItem
import com.seltetra.models.TexmojiListItem
import com.seltetra.models.TextArt
import com.seltetra.models.UserProfiledetail
import com.seltetra.mykeyboard.seltetra.ListOnlineThemeActivity
import com.seltetra.services.SimpleIME
import com.seltetra.staticData.FirebaseConfig
import com.seltetra.staticData.StaticMethod
import com.seltetra.staticData.allURL
import com.selrabex.fotoaikeyboard.utils.preference.PreferenceStore
import com.seltetra.wallpaper.activity.ImageGenerateActivity
import com.seltetra.whatsappsticker.activities.WAStickerDetailInfoActivity
import com.seltetra.whatsappsticker.fragments.WAStickerDownloadFragment
import com.seltetra.whatsappsticker.helper.StickerUtils
import com.seltetra.whatsappsticker.models.WAEmojiDownloadedDataModel
import java.io.File
import java.io.FileOutputStream
import java.io.IOException
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale
import kotlin.jvm.JvmField
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.launch
import my.photo.picture.keyboard.keyboard.theme.base.R
import my.photo.picture.keyboard.keyboard.theme.R as ThemeR
import cn.refactor.lib.colordialog.R as ColorDialogR
import my.photo.picture.keyboard.keyboard.theme.events.AppEventHandler
import my.photo.picture.keyboard.keyboard.theme.preference.Preference
import my.photo.picture.keyboard.keyboard.theme.preference.PreferenceKeys
import my.photo.picture.keyboard.keyboard.theme.preference.PreferenceManager
import my.photo.picture.keyboard.keyboard.theme.room.db_entities.InstaFontResponse
import my.photo.picture.keyboard.keyboard.theme.utils.extensions.getGson
import org.json.JSONArray
import org.json.JSONException
import retrofit2.HttpException
import retrofit2.Response

/**
 * Log tag written by updateSticker and handleErrors.
 */
const val MYTAG = "msg"

/**
 * Process-wide mutable flag that starts as false; any caller may read or set it.
 */
var isDataSet: Boolean = false

/**
 * JvmField exposes this counter to Java code as a plain static field with no getter or setter; it
 * starts at 1.
 */
@JvmField
var exitAppOpenCount: Int = 1
/**
 * Same as the counter above: a static field for Java callers that starts at 1.
 */
@JvmField
var appLaunchCount: Int = 1
/**
 * Pops a view in by growing both scale axes from 0 to 1 over 500 ms. The X and Y animators start
 * one after the other but run in parallel. The X animator begins at 0 whatever value scaleX was
 * given first. The view is made visible before animating so the growth can be seen.
 */
fun animateNewTagIcon(view: View) {
    view.scaleX = 1f
    view.scaleY = 0f
    view.visibility = View.VISIBLE
    val anim: ObjectAnimator = ObjectAnimator.ofFloat(view, "scaleX", 0f, 1f)
    anim.duration = 500
    anim.start()
    val anim2: ObjectAnimator = ObjectAnimator.ofFloat(view, "scaleY", 0f, 1f)
    anim2.duration = 500
    anim2.start()
}

/**
 * Swaps whatever fragment occupies frameId for the given one. The transaction is not added to the
 * back stack, so Back does not restore the old fragment. commit() runs the change asynchronously,
 * and it throws if the activity state has already been saved.
 */
fun AppCompatActivity.replaceFragment(fragment: Fragment, frameId: Int) {
    supportFragmentManager.beginTransaction()
        .replace(frameId, fragment)
        .commit()
}

/**
 * Adds the fragment on top of anything already in frameId, without a back-stack entry; the same
 * commit timing rules apply as in replaceFragment.
 */
fun AppCompatActivity.addFragment(fragment: Fragment, frameId: Int) {
    supportFragmentManager.beginTransaction().add(frameId, fragment).commit()
}

/**
 * Returns the largest position in the array. For example, [3, 7, 5] gives 7. The first element
 * seeds the maximum, so all-negative input is handled, and an empty array returns 0.
 */
fun getLastVisibleItem(lastVisibleItemPositions: IntArray): Int {
    var maxPosition = 0
    for (i in lastVisibleItemPositions.indices) {
        if (i == 0) {
            maxPosition = lastVisibleItemPositions[i]
        } else if (lastVisibleItemPositions[i] > maxPosition) {
            maxPosition = lastVisibleItemPositions[i]
        }
    }
    return maxPosition
}

/**
 * Parses the string as HTML in legacy mode, which separates block elements with blank lines; a
 * null receiver gives null instead of throwing.
 */
fun String?.asHtml(): Spanned? {
    return if (this != null) {
        HtmlCompat.fromHtml(this, HtmlCompat.FROM_HTML_MODE_LEGACY)
    } else {
        null
    }
}

/**
 * Upper-cases only the first character, in the default locale, when it is lower case. For example,
 * "hello" becomes "Hello" and "Hello" is unchanged. A null receiver gives an empty string rather
 * than null.
 */
fun String?.capitalize(): String {
    return this?.replaceFirstChar {
        if (it.isLowerCase()) it.titlecase(Locale.getDefault()) else it.toString()
    } ?: ""
}

/**
 * Compile-time Long constant of 100. Being a Long, it can be used directly as the receiver of
 * isStorageSpaceAvailable, which measures free space in whole megabytes.
 */
const val thresholdInMegabytes: Long = 100
/**
 * Returns the last path segment of the URL; for example, ".../packs/cat.zip" gives "cat.zip". An
 * empty URL gives an empty string. A URL with no path segments gives null, which is why the return
 * type is nullable.
 */
fun getNameFromUrl(url: String): String? {
    val title = if (!TextUtils.isEmpty(url)) {
        val uri = Uri.parse(url)
        uri.lastPathSegment
    }else{
        ""
    }
    return title

}

// Returns the HTTP status code when the failure came from an HTTP response.
private fun getHttpErrorCode(exception: Throwable): Int? {
    return if (exception is HttpException) exception.code() else null
}

// Lottie load failures are ignored.
private fun ignoreError(failure: Throwable?) {
}

/**
 * Checks whether a specific app package is installed. If it is, the result is an app-scheme page
 * link built from FACEBOOK_PAGE_ID; otherwise getPackageInfo throws NameNotFoundException and the
 * plain web URL from allURL is returned.
 */
fun getFacebookPageURL(context: Context): String {
    val packageManager: PackageManager = context.packageManager
    return try {
        packageManager.getPackageInfo("com.facebook.katana", 0)
        "fb://page/" + allURL.FACEBOOK_PAGE_ID
    } catch (e: PackageManager.NameNotFoundException) {
        allURL.FACEBOOK_URL!!
    }
}

/**
 * Pattern shared by every endpoint getter below: the value stored under a PreferenceKeys key
 * overrides the path, and an empty stored string selects the built-in default. Note that this
 * getter reads the store twice.
 */
fun Context.getBaseUrlNode(): String {
    return (if (PreferenceManager.getStringData(this, PreferenceKeys.base_url) == ""
        ) "https://api.example/"
    else PreferenceManager.getStringData(
        this,
        PreferenceKeys.base_url
    ))
}

/**
 * Reads the same base_url key as getBaseUrlNode, so one stored override changes both; the two
 * differ only in their built-in fallback host.
 */
fun Context.getBaseUrl(): String {
    return (if (PreferenceManager.getStringData(this, PreferenceKeys.base_url) == ""
        ) "https://backend.example/"
    else PreferenceManager.getStringData(
        this,
        PreferenceKeys.base_url
    ))
}

/**
 * Returns a fixed relative path; the receiver and any stored preferences play no part.
 */
fun Context.addCrashReport(): String {
    return "v1/appLog/createAppLog"
}

/**
 * Builds an analytics bundle whose keys come from string resources. The code is the HTTP status
 * for a Retrofit HttpException and 0 for any other throwable. The time is written with a suffix,
 * so 250 becomes "250ms". The reason is the throwable's message, which may be null.
 */
fun Context.getBundleFromThrowable(throwable: Throwable, time: Long): Bundle {
    val bundle = Bundle()
    bundle.putString(getString(R.string.api_fail_code), (getHttpErrorCode(throwable) ?: 0).toString())
    bundle.putString(getString(R.string.api_fail_reason), throwable.message)
    bundle.putString(getString(R.string.api_fail_time), "${time}ms")
    return bundle
}

/**
 * Theme category path; an override is stored under Theme_Category, and the remaining theme, GIF,
 * font, sticker, gamezone and DIY getters follow the same override-or-default rule.
 */
fun Context.getTheme_Category(): String {
    return (if (PreferenceManager.getStringData(this, PreferenceKeys.Theme_Category) == ""
        ) "v1/theme/getCategory"
    else PreferenceManager.getStringData(this, PreferenceKeys.Theme_Category))
}
fun Context.getThemeCategory_Color(): String {
    return (if (PreferenceManager.getStringData(this, PreferenceKeys.ThemeCategory_Color) == ""
        ) "v1/theme/getColor"
    else PreferenceManager.getStringData(this, PreferenceKeys.ThemeCategory_Color))
}

fun Context.getSimpleIME_GifTags(): String {
    return (if (PreferenceManager.getStringData(this, PreferenceKeys.SimpleIME_GifTags) == ""
        ) "v1/gif/getGifTag"
    else PreferenceManager.getStringData(this, PreferenceKeys.SimpleIME_GifTags))
}
fun Context.getData_FancyFont(): String {
    return (if (PreferenceManager.getStringData(this, PreferenceKeys.Data_FancyFont) == ""
        ) "v1/fancyfonts/getFancyFonts"
    else PreferenceManager.getStringData(this, PreferenceKeys.Data_FancyFont))
}
fun Context.getTheme_Tablist(): String {
    return (if (PreferenceManager.getStringData(this, PreferenceKeys.Theme_Tablist) == ""
        ) "v1/theme/themeTab"
    else PreferenceManager.getStringData(this, PreferenceKeys.Theme_Tablist))
}

fun Context.getTheme_Recommended(): String {
    return (if (PreferenceManager.getStringData(this, PreferenceKeys.Theme_Recommended) == ""
        ) "v1/theme/getRecommendedTheme"
    else PreferenceManager.getStringData(
        this,
        PreferenceKeys.Theme_Recommended
    ))
}

fun Context.getTheme_SearchTags(): String {
    return (if (PreferenceManager.getStringData(this, PreferenceKeys.Theme_SearchTags) == ""
        ) "v1/theme/themeTag"
    else PreferenceManager.getStringData(this, PreferenceKeys.Theme_SearchTags))
}

fun Context.getTheme_SearchKeywords(): String {
    return (if (PreferenceManager.getStringData(this, PreferenceKeys.Theme_SearchKeywords) == ""
        ) "v1/theme/getThemeKeyWord"
    else PreferenceManager.getStringData(this, PreferenceKeys.Theme_SearchKeywords))
}

fun Context.getTheme_User_Hit(): String {
    return (if (PreferenceManager.getStringData(this, PreferenceKeys.Theme_User_Hit) == ""
        ) "v1/theme/updateUserHit"
    else PreferenceManager.getStringData(this, PreferenceKeys.Theme_User_Hit))
}

fun Context.getTheme_AllData(): String {
    return (if (PreferenceManager.getStringData(this, PreferenceKeys.Theme_AllData) == ""
        ) "v1/theme/getTheme"
    else PreferenceManager.getStringData(this, PreferenceKeys.Theme_AllData))
}

fun Context.getSticker_Data(): String {
    return (if (PreferenceManager.getStringData(this, PreferenceKeys.Sticker_Data) == ""
        ) "v1/sticker/getStickerStore"
    else PreferenceManager.getStringData(this, PreferenceKeys.Sticker_Data))
}

fun Context.setSticker_Download_Hit(): String {
    return (if (PreferenceManager.getStringData(this, PreferenceKeys.Sticker_Download_Hit) == ""
        ) "v1/sticker/updateStickerStore"
    else PreferenceManager.getStringData(
        this,
        PreferenceKeys.Sticker_Download_Hit
    ))
}

/**
 * Unlike most getters here, this one falls back to a full host URL rather than a relative path, so
 * callers must not prefix it with getBaseUrl.
 */
fun Context.getFCMTokenBaseUrl(): String {
    return (if (PreferenceManager.getStringData(this, PreferenceKeys.fcm_token_base_url) == ""
        ) "https://analytics.example/"
    else PreferenceManager.getStringData(
        this,
        PreferenceKeys.fcm_token_base_url
    ))
}

fun Context.getGamezone_Category(): String {
    return (if (PreferenceManager.getStringData(this, PreferenceKeys.Gamezone_Category) == ""
        ) "v1/gamezone/getGameCategory"
    else PreferenceManager.getStringData(this, PreferenceKeys.Gamezone_Category))
}

fun Context.getGamezone_AllData(): String {
    return (if (PreferenceManager.getStringData(this, PreferenceKeys.Gamezone_AllData) == ""
        ) "v1/gamezone/getGameList"
    else PreferenceManager.getStringData(this, PreferenceKeys.Gamezone_AllData))
}

fun Context.getDiy_Keys(): String {
    return (if (PreferenceManager.getStringData(this, PreferenceKeys.Diy_Keys) == ""
        ) "v1/diy/getKeylist"
    else PreferenceManager.getStringData(this, PreferenceKeys.Diy_Keys))
}

fun Context.getDiy_Background(): String {
    return (if (PreferenceManager.getStringData(this, PreferenceKeys.Diy_Background) == ""
        ) "v1/diy/getBackgroundlist"
    else PreferenceManager.getStringData(this, PreferenceKeys.Diy_Background))
}

fun Context.getDiy_Font(): String {
    return (if (PreferenceManager.getStringData(this, PreferenceKeys.Diy_Font) == ""
        ) "v1/diy/getFontlist"
    else PreferenceManager.getStringData(this, PreferenceKeys.Diy_Font))
}

fun Context.getDiy_Effect(): String {
    return (if (PreferenceManager.getStringData(this, PreferenceKeys.Diy_Effect) == ""
        ) "v1/diy/getEffect"
    else PreferenceManager.getStringData(this, PreferenceKeys.Diy_Effect))
}

fun Context.getDiy_Sound(): String {
    return (if (PreferenceManager.getStringData(this, PreferenceKeys.Diy_Sound) == ""
        ) "v1/sound/getSoundlist"
    else PreferenceManager.getStringData(this, PreferenceKeys.Diy_Sound))
}

/**
 * Appends a fixed folder name to basicStoragePath; the result ends with a slash, so file names can
 * be appended directly.
 */
fun Context.getDownloadStickerPath(): String {
    return basicStoragePath + "/My Photo Keyboard Data/stickerPacks/"
}

fun Context.getCommunity_AddRemoveDisLike(): String {
    return (if (PreferenceManager.getStringData(this, PreferenceKeys.Community_DisLike) == ""
        ) "v1/community/addRemoveDislike"
    else PreferenceManager.getStringData(this, PreferenceKeys.Community_DisLike))
}

fun Context.getCommunity_AddRemoveLike(): String {
    return (if (PreferenceManager.getStringData(this, PreferenceKeys.Community_AddLike) == ""
        ) "v1/community/addRemoveLike"
    else PreferenceManager.getStringData(this, PreferenceKeys.Community_AddLike))
}

fun Context.getCommunity_DeleteTheme(): String {
    return (if (PreferenceManager.getStringData(this, PreferenceKeys.Community_DeleteTheme) == ""
        ) "v1/community/deleteTheme"
    else PreferenceManager.getStringData(this, PreferenceKeys.Community_DeleteTheme))
}

fun Context.getCommunity_DownloadTheme(): String {
    return (if (PreferenceManager.getStringData(this, PreferenceKeys.Community_DownloadTheme) == ""
        ) "v1/community/downloadTheme"
    else PreferenceManager.getStringData(
        this,
        PreferenceKeys.Community_DownloadTheme
    ))
}

/**
 * Reads its override from the Community_SetProfile key, not a key named for fetching a profile.
 */
fun Context.getCommunity_GetProfile(): String {
    return (if (PreferenceManager.getStringData(this, PreferenceKeys.Community_SetProfile) == ""
        ) "v1/community/getProfileDetails"
    else PreferenceManager.getStringData(this, PreferenceKeys.Community_SetProfile))
}

/**
 * Returns a fixed absolute URL; there is no preference override.
 */
fun Context.getCommunity_Guide(): String {
    return "https://site.example/community-guidelines"
}

fun Context.getCommunity_Login(): String {
    return (if (PreferenceManager.getStringData(this, PreferenceKeys.Community_Login) == ""
        ) "v1/community/communityUserLogin"
    else PreferenceManager.getStringData(this, PreferenceKeys.Community_Login))
}

/**
 * Uses a literal key string rather than a PreferenceKeys constant, so renaming that constant set
 * will not affect it.
 */
fun Context.getDelete_Profile(): String {
    return (if (PreferenceManager.getStringData(this, "community_User_Logout") == ""
        ) "v1/community/communityUserLogout"
    else PreferenceManager.getStringData(this, "community_User_Logout"))
}

/**
 * Returns a storage folder path rather than an API endpoint, with the same override-or-default
 * rule.
 */
fun Context.getFont_Path(): String {
    return (if (PreferenceManager.getStringData(this, PreferenceKeys.fontPath) == ""
        ) "Diy/DiyFonts/DiyFontsPreview"
    else PreferenceManager.getStringData(this, PreferenceKeys.fontPath))
}

fun Context.getCommunity_MoreThemeList(): String {
    return (if (PreferenceManager.getStringData(this, PreferenceKeys.Community_MoreThemeList) == ""
        ) "v1/community/getMoreThemeList"
    else PreferenceManager.getStringData(this, PreferenceKeys.Community_MoreThemeList))
}

/**
 * Its fallback path has no version prefix, unlike the community getters that start with v1.
 */
fun Context.getCommunity_RemoveDisLike(): String {
    return (if (PreferenceManager.getStringData(this, PreferenceKeys.Community_RemoveDisLike) == ""
        ) "community/addRemoveDislike"
    else PreferenceManager.getStringData(this, PreferenceKeys.Community_RemoveDisLike))
}

fun Context.getCommunity_RemoveLike(): String {
    return (if (PreferenceManager.getStringData(this, PreferenceKeys.Community_RemoveLike) == ""
        ) "community/addRemoveLike"
    else PreferenceManager.getStringData(this, PreferenceKeys.Community_RemoveLike))
}

fun Context.getCommunity_ReportReason(): String {
    return (if (PreferenceManager.getStringData(this, PreferenceKeys.Community_ReportReason) == ""
        ) "v1/community/getResonsList"
    else PreferenceManager.getStringData(
        this,
        PreferenceKeys.Community_ReportReason
    ))
}

fun Context.getCommunity_SetReportTheme(): String {
    return (if (PreferenceManager.getStringData(this, PreferenceKeys.Community_SetReportTheme) == ""
        ) "v1/community/addReportTheme"
    else PreferenceManager.getStringData(
        this,
        PreferenceKeys.Community_SetReportTheme
    ))
}

fun Context.getCommunity_SetThemeRating(): String {
    return (if (PreferenceManager.getStringData(this, PreferenceKeys.Community_SetThemeRating) == ""
        ) "v1/community/addRatingTheme"
    else PreferenceManager.getStringData(
        this,
        PreferenceKeys.Community_SetThemeRating
    ))
}

fun Context.getCommunity_ThemeDetail(): String {
    return (if (PreferenceManager.getStringData(this, PreferenceKeys.Community_ThemeDetail) == ""
        ) "v1/community/getThemeDetails"
    else PreferenceManager.getStringData(this, PreferenceKeys.Community_ThemeDetail))
}

fun Context.getCommunity_ThemeList(): String {
    return (if (PreferenceManager.getStringData(this, PreferenceKeys.Community_ThemeList) == ""
        ) "v1/community/getAllThemeList"
    else PreferenceManager.getStringData(this, PreferenceKeys.Community_ThemeList))
}

fun Context.getCommunity_UploadTheme(): String {
    return (if (PreferenceManager.getStringData(this, PreferenceKeys.Community_UploadTheme) == ""
        ) "v1/community/uploadTheme"
    else PreferenceManager.getStringData(this, PreferenceKeys.Community_UploadTheme))
}

fun Context.getCommunity_UserUploadTheme(): String {
    return (if (PreferenceManager.getStringData(this, PreferenceKeys.Community_UserUploadTheme) == ""
        ) "v1/community/getThemesByUser"
    else PreferenceManager.getStringData(
        this,
        PreferenceKeys.Community_UserUploadTheme
    ))
}

fun Context.getData_Homescreen(): String {
    return (if (PreferenceManager.getStringData(this, PreferenceKeys.homescreenData) == ""
        ) "v1/homescreen/getHomeScreen"
    else PreferenceManager.getStringData(this, PreferenceKeys.homescreenData))
}

fun Context.getKamoji_List(): String {
    return (if (PreferenceManager.getStringData(this, PreferenceKeys.Kamoji_List) == ""
        ) "v1/kamoji/getKamojiList"
    else PreferenceManager.getStringData(this, PreferenceKeys.Kamoji_List))
}


/**
 * The override for this list endpoint is read from TextArt_Cat_List, while getTextArtCategory
 * below reads TextArt_List.
 */
fun Context.getTextArtList(): String {
    return (if (PreferenceManager.getStringData(this, PreferenceKeys.TextArt_Cat_List) == ""
        ) "v1/textmoji/getTextmojiList"
    else PreferenceManager.getStringData(this, PreferenceKeys.TextArt_Cat_List))
}

fun Context.getTextArtCategory(): String {
    return (if (PreferenceManager.getStringData(this, PreferenceKeys.TextArt_List) == ""
        ) "v1/textmoji/getTextmojiCategoryList"
    else PreferenceManager.getStringData(this, PreferenceKeys.TextArt_List))
}


/**
 * Scans the cached text-art items saved by getArtDatas for one whose category matches exactly and
 * case-sensitively. Each call re-reads and re-parses the preference JSON, so the result is false
 * until that fetch has stored data.
 */
fun isHavingCategory(category: String, context: Context): Boolean {
    var isAvailable = false
    for (i in getListCategoryDatas(context)) {
        if (i.category == category) {
            isAvailable = true
            break
        }
    }
    return isAvailable
}


/**
 * Loads the URL as a bitmap with Glide. A thumbnail at 10% of full size shows first, and the image
 * is fitted inside the view. Both the source and the transformed results are cached on disk. The
 * same drawable is shown while loading and on failure.
 */
fun ImageView.loadImage(url: String, placeholder: Int) {
    Glide.with(context)
        .asBitmap()
        .load(url)
        .thumbnail(0.1f)
        .fitCenter()
        .error(placeholder)
        .diskCacheStrategy(DiskCacheStrategy.ALL)
        .placeholder(placeholder)
        .into(this)
}

/**
 * Loads the URL as an animated GIF with full disk caching; the placeholder covers loading and
 * failure.
 */
fun ImageView.gifLoader(url: String, placeholder: Int) {
    Glide.with(context)
        .asGif()
        .load(url)
        .diskCacheStrategy(DiskCacheStrategy.ALL)
        .error(placeholder)
        .placeholder(placeholder)
        .into(this)
}

/**
 * Picks the screen to open after launch. Redirection happens only when one of three marker extras,
 * for sticky notification, caller redirect or keyboard, equals "true" in any letter case. In that
 * case, the internal/external extra selects the target activity. Without a marker, or with an
 * unknown or missing target value, the theme list screen opens.
 */
fun Activity.getHomeIntentWithRedirector(): Intent {
    return if (intent != null && (intent.getStringExtra(getStringValue(R.string.from_sticky_notification)) != null && intent.getStringExtra(
            getStringValue(R.string.from_sticky_notification)
        )
            .equals("true", ignoreCase = true) || intent.getStringExtra(getStringValue(R.string.from_caller_redirect)) != null && intent.getStringExtra(
            getStringValue(R.string.from_caller_redirect)
        )
            .equals("true", ignoreCase = true) || intent.getStringExtra(getStringValue(R.string.key_from_keyboard)) != null && intent.getStringExtra(
            getStringValue(R.string.key_from_keyboard)
        )
            .equals("true", ignoreCase = true))
    ) {
        // A missing extra becomes an empty string, so none of the comparisons below match and the
        // default branch is taken.
        val intentAnotherData = intent.getStringExtra(
            getStringValue(R.string.key_internal_external_value)
        )
            ?: ""
        if (intentAnotherData.equals(
                getStringValue(R.string.key_redirect_diy),
                ignoreCase = true
            )
        ) {
            Intent(this, DiyActivity::class.java)
        } else if (intentAnotherData.equals(
                getStringValue(R.string.key_redirect_settings),
                ignoreCase = true
            )
        ) {
            Intent(this, MySettingActivity::class.java)
        } else if (intentAnotherData.equals(
                getStringValue(R.string.key_redirect_cleaner),
                ignoreCase = true
            )
        ) {
            Intent(this, MobileBoosterActivity::class.java)
        } else if (intentAnotherData.equals(
                getStringValue(R.string.key_redirect_text_art),
                ignoreCase = true
            )
        ) {
            Intent(
                this,
                TextArtActivity::class.java
            )
        } else if (intentAnotherData.equals(
                getStringValue(R.string.key_redirect_key_sound),
                ignoreCase = true
            )
        ) {
            Intent(this, OnlineSoundListActivity::class.java)
        } else if (intentAnotherData.equals(
                getStringValue(R.string.key_redirect_kaomoji),
                ignoreCase = true
            )
        ) {
            Intent(this, KamojiActivity::class.java)
        } else if (intentAnotherData.equals(
                getStringValue(R.string.key_redirect_key_effect),
                ignoreCase = true
            )
        ) {
            Intent(this, EffectListActivity::class.java)
        } else if (intentAnotherData.equals(
                getStringValue(R.string.key_redirect_wallpaper),
                ignoreCase = true
            )
        ) {
            // The wallpaper route reuses the theme list screen. It passes wall_flg 1 and writes
            // the "flg" and "FromHomeScreen" preferences before returning, so the target screen
            // can read them when it starts.
            val intent = Intent(this, ListOnlineThemeActivity::class.java)
            intent.putExtra("wall_flg", 1)
            PreferenceManager.saveData(applicationContext, "flg", 3)
            PreferenceManager.saveData(this, "FromHomeScreen", true)
            intent
        } else if (intentAnotherData.equals(
                getStringValue(R.string.key_redirect_ai_wallpaper),
                ignoreCase = true
            )
        ) {
            Intent(this, ImageGenerateActivity::class.java)
        } else {
            Intent(this, ListOnlineThemeActivity::class.java)
        }
    } else {
        Intent(this, ListOnlineThemeActivity::class.java)
    }
}


/**
 * Parses the insta_font_data remote-config string into InstaFontResponse. Any parse failure, or a
 * null result that fails the cast, is caught and leaves the default empty instance. Callers
 * therefore always get a non-null object.
 */
fun Context.getInstaFontDataFromRc(): InstaFontResponse {
    var mResourcesNew: InstaFontResponse = InstaFontResponse()
    try {

        val jsonStr =
            Firebase.remoteConfig.getString(FirebaseConfig.insta_font_data)
        mResourcesNew = getGson().fromJson(jsonStr, InstaFontResponse::class.java) as InstaFontResponse

    } catch (e: Exception) {
        // Keeps the default response when the config is missing or invalid.
    }
    return mResourcesNew
}

/**
 * Reads a two-element JSON array from remote config. Element 0 holds the external_click boolean
 * and element 1 holds external_link. When clicking is on and the link is non-empty, it logs the
 * redirection and opens the link. Malformed JSON or a missing viewer throws to the caller, because
 * nothing here catches.
 */
fun Context.gameClick(gamesid: String, link: String, screenOrientation: String, name: String, actName:String) {
    val gamezoneSwitch = JSONArray(FirebaseKeys.remoteConfig.getString(FirebaseConfig.home_game_icon_external))
    val externalClick = gamezoneSwitch.getJSONObject(0)
        .getBoolean(FirebaseConfig.external_click)
    val externalLink = gamezoneSwitch.getJSONObject(1)
        .getString(FirebaseConfig.external_link)
    if (externalClick) {
        if (externalLink.isNotEmpty()) {
            FirebaseCrashManager.getInstance()
                .logRedirectionEvents(this, externalLink)
            startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(externalLink)))
        }
    }
}

/**
 * Same config lookup as gameClick, with two differences. The link must also pass
 * URLUtil.isValidUrl before anything is logged or launched. Failures from logging or starting the
 * activity are caught and shown as a toast, although JSON parsing errors above the try still
 * propagate.
 */
fun Context.gameZoneClick(actName:String) {
    val gamezoneSwitch = JSONArray(FirebaseKeys.remoteConfig.getString(FirebaseConfig.home_game_icon_external))
    val externalClick = gamezoneSwitch.getJSONObject(0)
        .getBoolean(FirebaseConfig.external_click)
    val externalLink = gamezoneSwitch.getJSONObject(1)
        .getString(FirebaseConfig.external_link)
    if (externalClick){
        if (!externalLink.isNullOrEmpty() && URLUtil.isValidUrl(externalLink)){
            try {
                FirebaseCrashManager.getInstance().logRedirectionEvents(this, externalLink)
                val intent = Intent(Intent.ACTION_VIEW)
                intent.data = Uri.parse(externalLink)
                startActivity(intent)
            } catch (e: java.lang.Exception) {
                toast("Browser not installed")
                e.printStackTrace()
            }
        }
    }
}

/**
 * Variant of the config-driven link launch that adds FLAG_ACTIVITY_NEW_TASK, which the platform
 * requires when starting an activity from a non-Activity context. A launch failure shows a toast
 * and logs through LoggerMain.
 */
fun Context.gameZoneMainActivity(actName:String) {
    val gamezoneSwitch = JSONArray(FirebaseKeys.remoteConfig.getString(FirebaseConfig.home_game_icon_external))
    val externalClick = gamezoneSwitch.getJSONObject(0).getBoolean(FirebaseConfig.external_click)
    val externalLink = gamezoneSwitch.getJSONObject(1).getString(FirebaseConfig.external_link)
    if (externalClick) {
        if (externalLink.isNotEmpty()) {
            try {
                FirebaseCrashManager.getInstance()
                    .logRedirectionEvents(this, externalLink)
                val browserIntent = Intent(Intent.ACTION_VIEW, Uri.parse(externalLink))
                browserIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                startActivity(browserIntent)
            } catch (e: Exception) {
                toast("Web browser not available in your device")
                LoggerMain.e("Web browser not found")
            }
        }
    }
}

/**
 * The Throws annotation tells Java callers that the remote-config JSON parsing can raise
 * JSONException; otherwise this behaves like gameClick, with no catch.
 */
@Throws(JSONException::class)
fun Context.gameZoneWithIntent(actName: String) {

    val gamezoneSwitch =
        JSONArray(FirebaseKeys.remoteConfig.getString(FirebaseConfig.home_game_icon_external))
    val externalClick =
        gamezoneSwitch.getJSONObject(0).getBoolean(FirebaseConfig.external_click)
    val externalLink =
        gamezoneSwitch.getJSONObject(1).getString(FirebaseConfig.external_link)

    if (externalClick) {
        if (externalLink.isNotEmpty()) {
            FirebaseCrashManager.getInstance()
                .logRedirectionEvents(this, externalLink)
            startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(externalLink)))
        }
    }
}


/**
 * Maps a redirect name, typically from a notification or remote config, to an Intent. The tests
 * are substring checks run in order, and the first match wins. For example, "CommunityThemeItem"
 * matches "ThemeItem" first and opens theme details, not the community list. A null name or no
 * match returns null. Several branches also write preferences that the target screen reads.
 */
fun Context.getRedirectionIntent(
    activityName: String?,
    themeName: String?,
    themeFlag: String?
): Intent? {
    Log.e("@@@", "getRedirectionIntent: $activityName")
    var intent: Intent? = null

    if (activityName != null) {
        // Sets THEME_FROM_FIREBASE before returning, so the details screen can tell this launch
        // came from a redirect; themeName travels as the "name" extra.
        if (activityName.contains("ThemeItem")) {
            PreferenceManager.saveData(this, PreferenceKeys.THEME_FROM_FIREBASE, true)
            intent = Intent(this, NewThemeDetailsActivity::class.java)
            intent.putExtra("name", themeName)
            if (themeFlag != null) {
                intent.putExtra("from_flg", themeFlag)
            }
        } else if (activityName.contains("Wallpaper")) {
            intent = Intent(this, ListOnlineThemeActivity::class.java)
            intent.putExtra("wall_flg", 1)
            PreferenceManager.saveData(applicationContext, "flg", 3)
            PreferenceManager.saveData(this, "FromHomeScreen", true)
        } else if (activityName.contains("StickerStore")) {
            intent = Intent(this, ListOnlineThemeActivity::class.java)
            PreferenceManager.saveData(applicationContext, "flg", 3)

        } else if (activityName.contains("StickerItem")) {
            PreferenceManager.saveData(applicationContext, PreferenceKeys.STICKER_FROM_FIREBASE, true)
            intent = Intent(this, WAStickerDetailInfoActivity::class.java)
            intent.putExtra("name", themeName)
        } else if (activityName.contains("Diy")) {
            intent = Intent(this, DiyActivity::class.java)
            intent.putExtra("thmeEdit", false)
            intent.putExtra("from", "Notification")
            intent.putExtra("fromDiyList", false)
        } else if (activityName.contains("EffectList")) {
            intent = Intent(this, EffectListActivity::class.java)
        } else if (activityName.contains("FontList")) {
            intent = Intent(this, FontActivity::class.java)
        } else if (activityName.contains("SoundList")) {
            intent = Intent(this, OnlineSoundListActivity::class.java)
        } else if (activityName.contains("Community")) {
            intent = Intent(this, ListOnlineThemeActivity::class.java)
            PreferenceManager.saveData(applicationContext, "flg", 2)
        } else if (activityName.contains("Textart")) {
            intent = Intent(this, TextArtActivity::class.java)
        } else if (activityName.contains("Kaomoji")) {
            intent = Intent(this, KamojiActivity::class.java)
        } else if (activityName.contains("RamBooster")) {
            intent = Intent(this, MobileBoosterActivity::class.java)
        } else if (activityName.contains("ExtarnalLink")) {
            // In the external-link branch, themeName is the URL itself, not a theme name; it is
            // logged only when non-null and then parsed as the intent data.
            intent = Intent(Intent.ACTION_VIEW)
            if (themeName != null) {
                FirebaseCrashManager.getInstance()
                    .logRedirectionEvents(this, themeName)
            }
            intent.setData(Uri.parse(themeName))
        } else if (activityName.contains("Subscription")) {
            PreferenceManager.saveData(this, "is_for_introscreen", false)
            intent = Intent(this, SubscriptionPurchaseActivity::class.java)
        }
        else if (activityName.contains("Preferences")) {
            intent = Intent(this, PreferenceActivity::class.java)
        }
        else if (activityName.contains("Settings")) {
            intent = Intent(this, MySettingActivity::class.java)
        }
        else if (activityName.contains("insta_font")) {
            intent = Intent(this, ListOnlineThemeActivity::class.java)
            intent.putExtra(getString(R.string.key_internal_external_value), getString(R.string.enum_insta_font_id))
            intent.putExtra(getString(R.string.key_id), themeName)
        }
        else if (activityName.contains("GenerateImage")) {
            intent = Intent(this, ImageGenerateActivity::class.java)
            AiGenerateSendData.isFromDiyCustomTheme = false
        }
    }
    return intent
}



/**
 * Fetches the kamoji list off the main thread and caches the first five categories. Names go under
 * KAMOJI_CATEGORY_LIST and the split kamoji strings go under KAMOJI_LIST_DATA_LIST. It does
 * nothing when offline. A failed or unsuccessful request only logs, so existing cached data is
 * kept.
 */
fun getKamojiFirstTimeData(
    context: Context, apiService: APIService,
    url: String, countryCode: String,
    deviceVersion: String,
    appVersion: String,
    regionName: String
) {
    if (!Utils.isNetworkConnected(context)) return
    // The coroutine scope is created here and not tied to any lifecycle, so the request keeps
    // running after the caller is gone.
    CoroutineScope(Dispatchers.IO).launch {
        var response: Response<Kamoji>? = null
        try {
            response = apiService.getThemeCategoryKamoji(
                url,
                countryCode,
                deviceVersion,
                appVersion,
                regionName
            )
        } catch (e: java.lang.Exception) {
            Log.e("TAG", "getArtDatas: >>>>>>>>>>>>>>>  " + e.message)
        }
        if (response != null && response.isSuccessful && response.body() != null) {
            val responseData: Kamoji? = response.body()
            if (responseData != null) {
                val mList: List<KamojiListItem> =
                    responseData.kamojiList
                var categoryNames = ArrayList<String>()
                var kamojiLists = ArrayList<java.util.ArrayList<String>>()
                if (mList.isNotEmpty()) {
                    // Takes at most five categories: a list of 8 gives indices 0 to 4, and a list
                    // of 3 gives all three. Names and kamoji lists are added at the same index, so
                    // the two saved lists stay aligned.
                    for (i in 0 until minOf(5, mList.size)) {
                        categoryNames.add(mList[i].name)
                        // Each category's kamoji arrive as one string separated by the word
                        // "kamoji" in any letter case. For example, "(^_^)KAMOJI(>_<)" becomes
                        // ["(^_^)", "(>_<)"]. A trailing separator leaves an empty last element.
                        val kamojis = mList.get(i).kamoji.split("kamoji", ignoreCase = true).toList()
                        kamojiLists.add(java.util.ArrayList(kamojis))
                    }
                    saveDataInPreferenceManagerList(context, categoryNames)
                    saveDataKamojiList(context, kamojiLists)
                }
            }
        }
    }
}

/**
 * Writes an empty JSON array to KAMOJI_CATEGORY_LIST and then overwrites the same key with the
 * given list, so the stored value ends as the given names.
 */
fun saveDataInPreferenceManagerList(context: Context, list: ArrayList<String>) {
    var mList1 = listOf<String>()
    var json1 = Gson().toJson(mList1)
    PreferenceManager.saveData(
        context,
        PreferenceKeys.KAMOJI_CATEGORY_LIST,
        json1
    )
    json1 = Gson().toJson(list)
    PreferenceManager.saveData(
        context,
        PreferenceKeys.KAMOJI_CATEGORY_LIST,
        json1
    )
}


/**
 * Reads the kamoji lists saved by saveDataKamojiList. An empty stored string gives an empty list
 * without calling Gson. Otherwise the JSON is parsed as a list of string lists, in the same order
 * as getListCategoryKamoji.
 */
fun getListDataKamoji(context: Context): List<java.util.ArrayList<String>> {
    val text: String = PreferenceManager.getStringData(
        context,
        PreferenceKeys.KAMOJI_LIST_DATA_LIST,
        ""
    )
    if (text.isEmpty()) {
        return mutableListOf()
    } else {
        val textList = object : TypeToken<List<ArrayList<String?>?>?>() {
        }.type
        return Gson().fromJson(text, textList)
    }
}

/**
 * Same two-step write as saveDataInPreferenceManagerList, but for KAMOJI_LIST_DATA_LIST; the last
 * write, holding the given lists, is what remains stored.
 */
fun saveDataKamojiList(context: Context, list: List<ArrayList<String>>) {
    var mList2 = listOf<java.util.ArrayList<String>>()
    var json2 = Gson().toJson(mList2)
    PreferenceManager.saveData(
        context,
        PreferenceKeys.KAMOJI_LIST_DATA_LIST,
        json2
    )
    json2 = Gson().toJson(list)
    PreferenceManager.saveData(
        context,
        PreferenceKeys.KAMOJI_LIST_DATA_LIST,
        json2
    )
}


/**
 * Fetches text-art categories in the background and stores up to the first five category names as
 * JSON under CATEGORY_LIST. It does nothing when offline. A request failure leaves the response
 * null, and an empty list writes nothing, so earlier cached names remain.
 */
fun getArtCategoryDatas(
    context: Context, apiService: APIService,
    url: String, countryCode: String,
    deviceVersion: String,
    appVersion: String,
    regionName: String
) {

    if (!Utils.isNetworkConnected(context)) return
    CoroutineScope(Dispatchers.IO).launch {
        var response: Response<CategoryTextArt>? = null
        try {
            response = apiService.getCategoryTextArt(
                url,
                countryCode,
                deviceVersion,
                appVersion,
                regionName
            )
        } catch (e: java.lang.Exception) {
            // A failed request leaves the response null.
        }
        if (response != null && response.isSuccessful && response.body() != null) {
            val responseData: CategoryTextArt? = response.body()
            if (responseData != null) {
                val mList: List<TexmojiListItem> = responseData.texmojiList
                var categoryNames = ArrayList<String>()
                if (mList.isNotEmpty()) {
                    // Two branches with one rule: keep every entry when there are fewer than five,
                    // otherwise keep entries 0 to 4.
                    if (mList.size < 5) {
                        for (i in mList.indices) {
                            val data: String = mList[i].category
                            categoryNames.add(data)
                        }
                    } else {
                        for (i in 0..4) {
                            val data: String = mList[i].category
                            categoryNames.add(data)
                        }
                    }

                    val json: String = Gson().toJson(categoryNames)
                    PreferenceManager.saveData(
                        context,
                        PreferenceKeys.CATEGORY_LIST,
                        json
                    )
                }
            }
        }
    }
}

/**
 * Parses CATEGORY_LIST back into names. When Gson yields null, as for an empty stored string, the
 * result is a new empty list.
 */
fun getListCategory(context: Context): ArrayList<String> {
    val text: String = PreferenceManager.getStringData(
        context,
        PreferenceKeys.CATEGORY_LIST
    )
    val textList = object : TypeToken<List<String?>?>() {
    }.type
    return Gson().fromJson<ArrayList<String>>(text, textList) ?: ArrayList()
}


/**
 * Fetches text-art items and caches up to the first five whole ListItem objects through saveData;
 * getListCategoryDatas and isHavingCategory read that cache.
 */
fun getArtDatas(
    context: Context, apiService: APIService,
    url: String, countryCode: String,
    deviceVersion: String,
    appVersion: String,
    regionName: String
) {

    if (!Utils.isNetworkConnected(context)) return
    CoroutineScope(Dispatchers.IO).launch {
        var response: Response<TextArt>? = null
        try {
            response = apiService.getCategoryArt(
                url,
                countryCode,
                deviceVersion,
                appVersion,
                regionName
            )
        } catch (e: java.lang.Exception) {
            // A failed request leaves the response null.
        }
        if (response != null && response.isSuccessful && response.body() != null) {
            val responseData: TextArt? = response.body()
            if (responseData != null) {
                val mList: List<ListItem> = responseData.list!!
                var cachedItems = ArrayList<ListItem>()
                if (mList.isNotEmpty()) {
                    if (mList.size < 5) {
                        for (i in mList.indices) {
                            val data: ListItem = mList[i]
                            cachedItems.add(data)
                        }
                    } else {
                        for (i in 0..4) {
                            val data: ListItem = mList[i]
                            cachedItems.add(data)
                        }
                    }
                    saveData(cachedItems, context)
                }
            }
        }
    }
}

/**
 * Serialises the items first, then writes an empty array and then the real JSON to LIST_DATA_LIST;
 * the final stored value is the given items.
 */
fun saveData(listItem: List<ListItem>, context: Context) {
    val json: String = Gson().toJson(listItem)
    val mList1 = listOf<ListItem>()
    val json1: String = Gson().toJson(mList1)
    PreferenceManager.saveData(
        context,
        PreferenceKeys.LIST_DATA_LIST,
        json1
    )
    PreferenceManager.saveData(
        context,
        PreferenceKeys.LIST_DATA_LIST,
        json
    )
}


/**
 * Returns the cached text-art items, or an empty list when checkStringValue rejects the stored
 * text.
 */
fun getListCategoryDatas(context: Context): List<ListItem> {
    val text: String = PreferenceManager.getStringData(
        context,
        PreferenceKeys.LIST_DATA_LIST
    )
    return if (checkStringValue(text)) {
        val textList = object : TypeToken<List<ListItem?>?>() {
        }.type
        Gson().fromJson<List<ListItem>>(text, textList)!!
    } else {
        java.util.ArrayList()
    }

}

/**
 * Returns the kamoji category names saved by getKamojiFirstTimeData, or an empty list when nothing
 * is stored.
 */
fun getListCategoryKamoji(context: Context): ArrayList<String> {
    val text: String = PreferenceManager.getStringData(
        context,
        PreferenceKeys.KAMOJI_CATEGORY_LIST,
        ""
    )
    if (text.isEmpty()) {
        return ArrayList<String>()
    } else {
        val textList = object : TypeToken<List<String?>?>() {
        }.type
        return Gson().fromJson(text, textList)
    }
}

/**
 * Logs keyboard setup progress once per step using one-shot flags. If isForEnable is set and the
 * keyboard is enabled, it logs the enable event and clears the flag. Otherwise, if isForSwitch is
 * set and the keyboard is both enabled and the default, it logs the switch event. When both flags
 * are set, one call logs only the enable event; the switch event waits for a later call.
 */
fun Context.printKeyboardEnableEvent(
    activityName: String,
    eventName: String
) {
   if(Preference().getPreferenceBool(this, "isForEnable") && StaticMethod.KeyboardIsEnabled(this)){
       Preference().setPreferenceBool(this, "isForEnable", false)
       AppEventHandler.getInstance().logFirebaseEventsMessagesNewModel(activityName, getString(R.string.set_up_enable_kbd_) + eventName, Bundle(), false)
   }else if(Preference().getPreferenceBool(this, "isForSwitch") && StaticMethod.KeyboardIsEnabled(this) &&   StaticMethod.KeyboardIsSet(this) ){
       Preference().setPreferenceBool(this, "isForSwitch", false)
       AppEventHandler.getInstance().logFirebaseEventsMessagesNewModel(activityName, getString(R.string.set_up_switch_kbd_) + eventName, Bundle(), false)
   }
}

/**
 * Same one-shot flag logic as printKeyboardEnableEvent, but with fixed onboarding activity names
 * and event suffixes taken from string resources.
 */
fun Context.printKeyboardEnableEventForOnboard(
) {

    if(Preference().getPreferenceBool(this, "isForEnable") && StaticMethod.KeyboardIsEnabled(this)){
        Preference().setPreferenceBool(this, "isForEnable", false)
        AppEventHandler.getInstance().logFirebaseEventsMessagesNewModel("OnBoardingEnableKeyboardActivity", getString(R.string.set_up_enable_kbd_) + getString(R.string.en_kbd_act), Bundle(), false)
    }else if(Preference().getPreferenceBool(this, "isForSwitch") && StaticMethod.KeyboardIsEnabled(this) &&   StaticMethod.KeyboardIsSet(this) ){
        Preference().setPreferenceBool(this, "isForSwitch", false)
        AppEventHandler.getInstance().logFirebaseEventsMessagesNewModel("OnBoardingSwitchKeyboardActivity", getString(R.string.set_up_switch_kbd_) + getString(R.string.sw_kbd_act), Bundle(), false)
    }
}

/**
 * Short-duration toast on this context; it must be called on a thread with a Looper, as with any
 * Toast.
 */
fun Context.toast(message: CharSequence) {
    Toast.makeText(this, message, Toast.LENGTH_SHORT).show()
}

/**
 * Rebuilds the downloaded sticker pack list from the folder at Path. The results go into the
 * static EmojiDowonloadedFolder and TempStickers lists on WAStickerDownloadFragment, which other
 * code reads. The folder list is reset before scanning. Errors are logged or swallowed, so the
 * lists may stay empty.
 */
fun Context.updateSticker(Path: String = stickerFilePath) {
    WAStickerDownloadFragment.EmojiDowonloadedFolder = ArrayList()
    val dir = File(Path)
    Log.w(MYTAG, "STicker_path== $Path")
    // The directory is listed before it is created, so when it does not exist yet, listFiles
    // returns null and this call collects nothing; later calls find the new folder.
    val fileArray = dir.listFiles()
    val dir1 = File("$Path/")
    if (!dir1.exists()) {
        dir1.mkdir()
    }
    try {
        if (fileArray != null && fileArray.isNotEmpty()) {
            Log.w(MYTAG, "STicker_path_files== " + fileArray.size)

            try {
                for (i in fileArray.indices) {
                    val childFile = fileArray[i].listFiles()
                    val fileName = fileArray[i].name
                    // Entries whose name contains "zip" are skipped. The index from the full file
                    // array is kept as the id, so ids can have gaps; for example, a zip at index 1
                    // leaves ids 0 and 2.
                    if (!fileName.contains("zip")) {
                        WAStickerDownloadFragment.EmojiDowonloadedFolder.add(
                            WAEmojiDownloadedDataModel(
                                i,
                                fileArray[i].name,
                                childFile,
                                fileArray[i].path
                            )
                        )
                    }
                }
                // Sorting happens in place on the shared list before it is copied, so TempStickers
                // receives the sorted order.
                StickerUtils.sortStickers(
                    this,
                    WAStickerDownloadFragment.EmojiDowonloadedFolder
                )
            } catch (e: Exception) {
                Log.w(MYTAG, "STicker_path11== $e")
            }
            Log.w(MYTAG, "STicker_path11== " + WAStickerDownloadFragment.EmojiDowonloadedFolder.size)
            // TempStickers is replaced only when files were found; when the folder is empty, the
            // previous TempStickers contents are left untouched.
            WAStickerDownloadFragment.TempStickers = ArrayList()
            WAStickerDownloadFragment.TempStickers.addAll(
                WAStickerDownloadFragment.EmojiDowonloadedFolder
            )
        } else {
            Log.w(MYTAG, "Else123456")

        }
    } catch (_: Exception) {
    }
}


/**
 * Opens the app's store page through the market scheme. SystemDialogOpened is set first so other
 * code can tell an external screen was opened. The flags launch the page as a separate,
 * non-history task, which is allowed from a non-Activity context.
 */
fun rateUs(context: Context) {
    PreferenceManager.saveData(context, PreferenceKeys.SystemDialogOpened, true)
    val marketIntent = Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + context.packageName))
    marketIntent.addFlags(
        Intent.FLAG_ACTIVITY_NO_HISTORY or
                Intent.FLAG_ACTIVITY_NEW_DOCUMENT or
                Intent.FLAG_ACTIVITY_MULTIPLE_TASK
    )
    marketIntent.addFlags(
        Intent.FLAG_ACTIVITY_NEW_TASK or
                Intent.FLAG_ACTIVITY_CLEAR_TASK
    )
    try {
        context.startActivity(marketIntent)
    } catch (anfe: ActivityNotFoundException) {
        context.startActivity(
            Intent(
                Intent.ACTION_VIEW,
                Uri.parse("http://play.google.com/store/apps/details?id=" + context.packageName)
            )
        )
    } catch (e: Exception) {
        Toast.makeText(
            context,
            context.getString(ThemeR.string.Error_Try_Again_Later),
            Toast.LENGTH_LONG
        ).show()
    }
}

/**
 * Opens a chooser to share plain text made of the share_text resource followed by the store link.
 * FLAG_ACTIVITY_NEW_TASK on both intents lets this run from a non-Activity context, and any
 * failure shows a toast.
 */
fun shareToFriend(context: Context) {
    PreferenceManager.saveData(context, PreferenceKeys.SystemDialogOpened, true)
    try {
        val share = Intent(Intent.ACTION_SEND)
        share.flags = Intent.FLAG_ACTIVITY_NEW_TASK
        share.type = "text/plain"
        share.putExtra(
            Intent.EXTRA_TEXT,
            context.resources.getString(ThemeR.string.share_text) +
                    """
            https://play.google.com/store/apps/details?id=${context.packageName}
            """.trimIndent()
        )
        val intent = Intent.createChooser(share, "Share via")
        intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
        context.startActivity(intent)
    } catch (e: Exception) {
        Toast.makeText(
            context,
            context.getString(ThemeR.string.Error_Try_Again_Later),
            Toast.LENGTH_LONG
        ).show()
    }
}

/**
 * Writes the bitmap as a full-quality PNG into cache/images and shares it through a content URI.
 * Every call overwrites the same file name. Nothing here is caught, so I/O or launch failures
 * reach the caller.
 */
fun shareWallpaper(context: Context, bitmap: Bitmap, onComplete: () -> Unit) {
    val cachePath = File(context.cacheDir, "images")
    cachePath.mkdirs()
    val file = File(cachePath, "shared_image.png")
    FileOutputStream(file).use { stream ->
        bitmap.compress(Bitmap.CompressFormat.PNG, 100, stream)
    }
    // The FileProvider authority must match a provider declared in the manifest, and the images
    // folder must be covered by its path configuration, or getUriForFile throws.
    val contentUri = FileProvider.getUriForFile(context, "my.photo.picture.keyboard.keyboard.theme.provider", file)
    val shareIntent = Intent(Intent.ACTION_SEND)
    shareIntent.type = "image/*"
    shareIntent.putExtra(Intent.EXTRA_STREAM, contentUri)
    shareIntent.putExtra(
        Intent.EXTRA_TEXT,
        context.resources.getString(ThemeR.string.share_text) +
                """
            https://play.google.com/store/apps/details?id=${context.packageName}
            """.trimIndent()
    )
    shareIntent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
    shareIntent.setDataAndType(contentUri, context.contentResolver.getType(contentUri))
    context.startActivity(Intent.createChooser(shareIntent, "Share via"))
    // onComplete runs as soon as the chooser is launched, not after the user finishes sharing.
    onComplete()
}

/**
 * Tries redirectUrl first. If it throws, it logs the redirection and opens the URL with a plain
 * ACTION_VIEW intent, and shows a toast only when that also fails. The next three share functions
 * use the same two-step pattern with their own URLs.
 */
fun shareOnYt(context: Context) {
    PreferenceManager.saveData(context, PreferenceKeys.SystemDialogOpened, true)
    try {
        context.redirectUrl(allURL.YOUTUBE_URL)
    } catch (e: Exception) {
        try {
            FirebaseCrashManager.getInstance()
                .logRedirectionEvents(context, allURL.YOUTUBE_URL)
            context.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(allURL.YOUTUBE_URL)))
        } catch (e: Exception) {
            Toast.makeText(
                context,
                context.getString(ThemeR.string.Error_Try_Again_Later),
                Toast.LENGTH_LONG
            ).show()
        }
    }
}

fun shareOnSnapchat(context: Context) {
    PreferenceManager.saveData(context, PreferenceKeys.SystemDialogOpened, true)
    try {
        context.redirectUrl(allURL.SNAPCHAT_URL)
    } catch (e: Exception) {
        try {
            FirebaseCrashManager.getInstance()
                .logRedirectionEvents(context, allURL.SNAPCHAT_URL)
            context.startActivity(
                Intent(
                    Intent.ACTION_VIEW,
                    Uri.parse(allURL.SNAPCHAT_URL)
                )
            )
        } catch (e: Exception) {
            context.toast("Web browser not available in your device")
        }
    }
}

fun shareOnPinterest(context: Context) {
    PreferenceManager.saveData(context, PreferenceKeys.SystemDialogOpened, true)
    try {
        context.redirectUrl(allURL.PINTEREST_URL)
    } catch (e: Exception) {
        try {
            FirebaseCrashManager.getInstance()
                .logRedirectionEvents(context, allURL.PINTEREST_URL)
            context.startActivity(
                Intent(
                    Intent.ACTION_VIEW,
                    Uri.parse(allURL.PINTEREST_URL)
                )
            )
        } catch (e: Exception) {
            context.toast("Web browser not available in your device")
        }
    }
}

fun shareOnTikTok(context: Context) {
    PreferenceManager.saveData(context, PreferenceKeys.SystemDialogOpened, true)
    try {
        context.redirectUrl(allURL.TIKTOK_URL)
    } catch (e: Exception) {
        try {
            FirebaseCrashManager.getInstance()
                .logRedirectionEvents(context, allURL.TIKTOK_URL)
            context.startActivity(
                Intent(
                    Intent.ACTION_VIEW,
                    Uri.parse(allURL.TIKTOK_URL)
                )
            )
        } catch (e: Exception) {
            context.toast("Web browser not available in your device")
        }
    }
}

/**
 * Here a redirectUrl failure goes straight to the error toast, with no plain view-intent retry.
 */
fun shareOnFb(context: Context) {
    PreferenceManager.saveData(context, PreferenceKeys.SystemDialogOpened, true)
    try {
        context.redirectUrl(allURL.FACEBOOK_URL)
    } catch (e: Exception) {
        Toast.makeText(
            context,
            context.getString(ThemeR.string.Error_Try_Again_Later),
            Toast.LENGTH_LONG
        ).show()
    }
}

fun shareOnInsta(context: Context) {
    PreferenceManager.saveData(context, PreferenceKeys.SystemDialogOpened, true)
    context.redirectUrl(allURL.INSTAGRAM_URL)
}

/**
 * Opens a mail app through a mailto URI after logging the redirect; when nothing can handle it, a
 * toast is shown.
 */
fun shareOnMail(context: Context) {
    PreferenceManager.saveData(context, PreferenceKeys.SystemDialogOpened, true)
    try {
        FirebaseCrashManager.getInstance().logRedirectionEvents(context, "mailto:support@mail.example")
        context.startActivity(
            Intent(
                Intent.ACTION_VIEW,
                Uri.parse("mailto:support@mail.example")
            )
        )

    } catch (e: Exception) {
        Toast.makeText(
            context,
            context.getString(ThemeR.string.Error_Try_Again_Later),
            Toast.LENGTH_LONG
        ).show()
    }
}

/**
 * Opens the store link built from URL_GOOGLE_PLAY plus Utils.more_app. Only
 * ActivityNotFoundException is caught and shown as a toast.
 */
fun getMoreApps(context: Context) {
    PreferenceManager.saveData(context, PreferenceKeys.SystemDialogOpened, true)
    try {
        FirebaseCrashManager.getInstance().logRedirectionEvents(context, allURL.URL_GOOGLE_PLAY + Utils.more_app)
        context.startActivity(
            Intent(
                Intent.ACTION_VIEW,
                Uri.parse(allURL.URL_GOOGLE_PLAY + Utils.more_app)
            )
        )

    } catch (e: ActivityNotFoundException) {
        Toast.makeText(
            context,
            context.getString(ThemeR.string.Error_Try_Again_Later),
            Toast.LENGTH_LONG
        ).show()
    }
}

/**
 * Parses the subscriptionPlan remote-config JSON; any failure keeps the default
 * PaywallPurchaseModelResponse, so openPrivacyPolicy always gets a model.
 */
fun getPaywallPurchaseDataModel(): PaywallPurchaseModelResponse {
    var mResourcesNew: PaywallPurchaseModelResponse = PaywallPurchaseModelResponse()
    try {
        val jsonStr = Firebase.remoteConfig.getString("subscriptionPlan").toString()
        mResourcesNew = getGson().fromJson(jsonStr, PaywallPurchaseModelResponse::class.java) as PaywallPurchaseModelResponse
    } catch (e: Exception) {
        // Keeps the default model when the config is missing or invalid.
    }
    return mResourcesNew
}

/**
 * Parses paywallSessionData from remote config as a list. A null parse result or an exception
 * gives an empty list, so callers never receive null.
 */
fun getPaywallSessionData(): ArrayList<PaywallSessionDataItem> {
    val gson = Gson()
    val jsonString = FirebaseConfig.remoteConfig.getString("paywallSessionData")
    val type = object : TypeToken<ArrayList<PaywallSessionDataItem>>() {}.type

    return try {
        gson.fromJson(jsonString, type) ?: arrayListOf()

    } catch (e: Exception) {
        e.printStackTrace()
        arrayListOf()
    }

}

/**
 * Opens the privacy policy URL from the paywall config. A missing browser gets its own message,
 * and any other failure, including an empty URL, shows the generic error toast.
 */
fun openPrivacyPolicy(context: Context) {
    PreferenceManager.saveData(context, PreferenceKeys.SystemDialogOpened, true)
    try {
        context.redirectUrl(getPaywallPurchaseDataModel().mainPaywall.privacyPolicyUrl)
    } catch (e: ActivityNotFoundException) {
        Toast.makeText(
            context, context.getString(ThemeR.string.no_application_request_install_web_browser),
            Toast.LENGTH_LONG
        ).show()
    } catch (e: Exception) {
        Toast.makeText(
            context,
            context.getString(ThemeR.string.Error_Try_Again_Later),
            Toast.LENGTH_LONG
        ).show()
    }
}

/**
 * Finishes this activity in every case. If a running task has a base activity whose class name
 * matches activityClass, case-insensitively, it only finishes. Otherwise it first starts the theme
 * list screen with empty action and extras. An exception also just finishes.
 */
fun Activity.isActivityOnStack(activityClass: Class<*>) {
    try {
        val activityManager = getSystemService(Context.ACTIVITY_SERVICE) as ActivityManager

        val tasks = activityManager.getRunningTasks(Int.MAX_VALUE)
        if (tasks != null) {
            for (task in tasks) {
                val baseActivity = task.baseActivity
                if (baseActivity != null && baseActivity.className != null && baseActivity.className.equals(activityClass.name, ignoreCase = true)) {
                    finish()
                    return
                }
            }
        }

        val intent = Intent(this, ListOnlineThemeActivity::class.java)
        intent.action = ""
        intent.putExtra("from", "")
        intent.putExtra("name", "")
        intent.putExtra("original_name", "")
        startActivity(intent, null)
        this.finish()
    } catch (e: Exception) {

        this.finish()
    }
}

/**
 * Reports whether this app's package appears in the enabled input methods. It does a substring
 * test on the list's string form, and a null context or any exception gives false.
 */
fun Context?.checkIsKeyboardEnabled(): Boolean {
    if (this == null)
        return false

    var enabledInputMethods = ""
    try {
        val imm = getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        enabledInputMethods = imm.enabledInputMethodList.toString()
    } catch (e: Exception) {
        // Treated as not enabled.
    }

    return enabledInputMethods.contains(packageName)
}

/**
 * True only when the default input method setting parses to the same component as SimpleIME. A
 * missing or unparseable setting throws inside the try and leaves false.
 */
fun Context?.checkIsKeyboardSet(): Boolean {
    if (this == null)
        return false
    var isDefaultInputMethod = false
    try {
        isDefaultInputMethod =
            ComponentName(
                this,
                SimpleIME::class.java
            ) == ComponentName.unflattenFromString(getDefaultInputMethod())

    } catch (_: Exception) {

    }
    return isDefaultInputMethod
}

/**
 * Returns the flattened component name stored in the secure DEFAULT_INPUT_METHOD setting.
 */
fun Context.getDefaultInputMethod(): String {
    return Settings.Secure.getString(
        contentResolver,
        Settings.Secure.DEFAULT_INPUT_METHOD
    )
}

/**
 * The receiver is a threshold in megabytes, and the result is true only when the folder stored as
 * app_root_path exists on mounted external storage with strictly more free space than that
 * threshold. An unmounted card, an empty or rejected path, or a missing folder gives false.
 */
fun Long.isStorageSpaceAvailable(context: Context): Boolean {
    var isStorageAvailable = false
    if (Environment.MEDIA_MOUNTED == Environment.getExternalStorageState()) {
        val currentFilePath = PreferenceManager.getStringData(context, "app_root_path", "")
        if (checkStringValue(currentFilePath)) {
            val currentFilePathedit = File(currentFilePath)
            if (currentFilePathedit.exists()) {
                val stat = StatFs(currentFilePathedit.path)
                // Free bytes are block size times available blocks, then divided down to whole
                // megabytes. For example, 4096 times 51200 is 209715200 bytes, which is 200 MB.
                // With a receiver of 100, 200 > 100 gives true.
                val megabytesAvailable: Long = (stat.blockSizeLong * stat.availableBlocksLong / (1024 * 1024))
                isStorageAvailable = megabytesAvailable > this
            }
        }

    }
    return isStorageAvailable
}

/**
 * Shows the placeholder first unless it is 0, then starts loading the Lottie animation from the
 * URL when checkStringValue accepts it. The failure listener replaces Lottie's default failure
 * handling and passes the error to ignoreError, so the placeholder stays visible. A null view does
 * nothing.
 */
fun LottieAnimationView?.loadLottieFromUrl(
    mLottieUrl: String?,
    @DrawableRes placeHolder: Int = ColorDialogR.drawable.banner_placeholder,
) {
    this?.apply {
        if (placeHolder != 0) {
            setImageResource(placeHolder)
        }
        if (checkStringValue(mLottieUrl)) {
            setAnimationFromUrl(mLottieUrl.toString())
            setFailureListener { failure ->
                ignoreError(failure)
            }
        }

    }
}

/**
 * Re-emits every upstream value. Any throwable raised while collecting is logged, and the flow
 * then completes normally without further values.
 */
fun <T> Flow<T>.handleErrors(): Flow<T> = flow {
    try {
        collect { value ->
            emit(value)
        }
    } catch (e: Throwable) {
        Log.w(MYTAG, "handleErrors: ${e.message}")
    }
}



/**
 * Wraps a Retrofit call in ApiState values. When offline it emits only NoInternet. Otherwise it
 * emits Loading, then Success with a non-null body or Failure. A failed response without an error
 * body emits nothing after Loading. Exceptions are first turned into Failure inside the builder;
 * handleErrors and catch then handle anything left.
 */
fun <T> safeApiCall(
    context: Context,
    call: suspend () -> Response<T>
): Flow<ApiState<T>> {

    return flow {
        if (!context.isOnline()) {
            emit(
                ApiState.NoInternet(context.getString(ThemeR.string.network_error))
            )
            return@flow
        }
        // Loading is emitted before the suspend call, so collectors can show progress while the
        // request runs.
        emit(ApiState.Loading)
        try {
            val response = call()

            if (response.isSuccessful) {
                val body = response.body()
                if (body != null)
                    emit(ApiState.Success(body))
                else if (response.errorBody() != null) {
                    emit(
                        ApiState.Failure(
                            IOException(response.errorBody()!!.toString())
                        )
                    )
                } else {
                    emit(
                        ApiState.Failure(
                            IOException(
                                context.getString(
                                    ThemeR.string.something_went_wrong_Please_Try_Again_Later
                                )
                            )
                        )
                    )
                }
            } else {
                // The error body is closed and its object string form, not its content, becomes
                // the failure message.
                val errorBody = response.errorBody()
                if (errorBody != null) {
                    errorBody.close()
                    emit(ApiState.Failure(Throwable(errorBody.toString())))
                }
            }
        } catch (e: Throwable) {
            emit(ApiState.Failure(Throwable(e.message.toString())))
        }
    }.handleErrors().catch {
        it.printStackTrace()
        emit(ApiState.Failure(Exception(it)))
    }
}

/**
 * True only when the active network has Wi-Fi, cellular or Ethernet transport; no active network,
 * no capabilities or any other transport gives false. It does not check that the network actually
 * reaches the internet.
 */
fun Context.isOnline(): Boolean {
    val connectivityManager = getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
    val network = connectivityManager.activeNetwork ?: return false
    val networkCapabilities = connectivityManager.getNetworkCapabilities(network) ?: return false
    return when {
        networkCapabilities.hasTransport(NetworkCapabilities.TRANSPORT_WIFI) -> true
        networkCapabilities.hasTransport(NetworkCapabilities.TRANSPORT_CELLULAR) -> true
        networkCapabilities.hasTransport(NetworkCapabilities.TRANSPORT_ETHERNET) -> true
        else -> false
    }
}

/**
 * Stores the profile id, login key and email under their own preference keys. Each null field is
 * skipped, so a value saved earlier under that key is kept.
 */
fun Context.saveLoginData(mProfileData: UserProfiledetail) {
    val loginKey = mProfileData.LoginKey
    val id = mProfileData._id
    val email = mProfileData.Email
    if (id != null) {
        Preference().setPreference(
            this,
            "login_id",
            id
        )
    }
    if (loginKey != null) {
        Preference().setPreference(
            this,
            "login_key",
            loginKey
        )
    }
    if (email != null) {
        Preference().setPreference(
            this,
            "login_email",
            email
        )
    }
}

/**
 * Grows the view from nothing to 110% on both axes over 500 ms, slowing toward the end. The end
 * value is 1.1, so the view stays slightly enlarged after the animation. The view is made visible
 * just before start.
 */
fun createBounceAnimation(targetView: View) {
    val scaleXAnimator =
        PropertyValuesHolder.ofFloat(
            View.SCALE_X,
            0f,
            1.1f
        )
    val scaleYAnimator =
        PropertyValuesHolder.ofFloat(
            View.SCALE_Y,
            0f,
            1.1f
        )

    ObjectAnimator.ofPropertyValuesHolder(targetView, scaleXAnimator, scaleYAnimator)
        .apply {
            duration = 500
            interpolator = DecelerateInterpolator()
            targetView.visibility = View.VISIBLE
            start()
        }
}

// Function to get the folder name from a URL
fun getFolderNameFromUrl(url: String): String {
    return if (TextUtils.isEmpty(url)) {
        "NoFolder"
    } else {
        // The folder name is the second-to-last path segment
        val parts = url.split("/")
        if (parts.size > 2) parts[parts.size - 2] else "NoFolder"
    }
}

/**
 * The flag means hide: true makes the view invisible, keeping its layout space, and false makes it
 * visible.
 */
fun View.invisibleIf(beVisible: Boolean) {
    if (beVisible) {
        invisible()
    } else {
        visible()
    }
}

/**
 * true makes the view visible; false makes it gone, so it no longer takes layout space.
 */
fun View.visibleIf(beVisible: Boolean) {
    if (beVisible) {
        visible()
    } else {
        gone()
    }
}

/**
 * Updates the day and session counters in PreferenceStore and logs both to analytics. The stored
 * date holds the last day seen, not only the install day. The day count rises once per new
 * calendar day: first use gives 1, a second open that day leaves 1, and the next day gives 2. The
 * session count rises on every call.
 */
fun Context.sessionEvent(mActName: String) {
    val calen = Calendar.getInstance()
    calen[Calendar.HOUR] = 0
    calen[Calendar.MINUTE] = 0
    calen[Calendar.SECOND] = 0
    calen[Calendar.MILLISECOND] = 0
    // First run, when the stored date reads as empty: record today in dd-MM-yyyy form and set the
    // day count to 1.
    if (PreferenceStore.create(this)
            .getAppInstallDate()?.get("")?.isEmpty() == true
    ) {
        PreferenceStore.create(this)
            .getAppInstallDate()?.put(
                SimpleDateFormat("dd-MM-yyyy", Locale.US)
                    .format(Date())
            )
        PreferenceStore.create(this)
            .getAppOpenDayCount()?.put(1)
    } else {
        // The string comparison against today's formatted date means a change of device date also
        // counts as a new day.
        if (PreferenceStore.create(this).getAppInstallDate()?.get("")
            != SimpleDateFormat("dd-MM-yyyy", Locale.US).format(Date())
        ) {
            PreferenceStore.create(this)
                .getAppInstallDate()?.put(
                    SimpleDateFormat("dd-MM-yyyy", Locale.US)
                        .format(Date())
                )
            PreferenceStore.create(this)
                .getAppOpenDayCount()?.put(
                    (PreferenceStore.create(
                        this
                    ).getAppOpenDayCount()?.get(0) ?: 0) + 1
                )
        }
    }
    // Stores the current time with the hour field, minutes, seconds and milliseconds set to zero.
    PreferenceStore.create(this)
        .getCurrentDateTime()?.put(calen.timeInMillis)
    PreferenceStore.create(this)
        .getSessionCount()?.put(
            (PreferenceStore.create(this).getSessionCount()?.get(0L) ?: 0L)
                    + 1L
        )

    // The new session total is passed to OpenAdApplication after it has been saved, so both hold
    // the same count.
    OpenAdApplication.setAppSessionCount(
        PreferenceStore.create(this).getSessionCount()?.get(0L) ?: 0L
    )
    AppEventHandler.getInstance().logFirebaseEventsMessagesNewModel(mActName, resources.getString(R.string.DAYS) + PreferenceStore.create(this).getAppOpenDayCount()?.get(0))
    AppEventHandler.getInstance().logFirebaseEventsMessagesNewModel(mActName, resources.getString(R.string.SESSION_ONLY) + PreferenceStore.create(this).getSessionCount()?.get(0L))
}

/**
 * Reads one string resource in another language by building a configuration copy with that locale
 * and a temporary context. The app's own configuration and locale stay unchanged. Unknown language
 * codes fall back through normal resource matching.
 */
fun Context.getLocalizedString(languageCode: String, stringId: Int): String {
    val locale = Locale(languageCode)
    val config = Configuration(resources.configuration)
    config.setLocale(locale)
    val localizedContext = createConfigurationContext(config)
    return localizedContext.resources.getString(stringId)
}
