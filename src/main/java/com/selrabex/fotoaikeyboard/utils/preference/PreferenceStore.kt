/*
 * Declares the app's settings as interface methods, each tagged with the key it is stored under
 * and returning a typed entry for a boolean, string, int or long value. The companion opens the
 * default SharedPreferences for a context and asks DatastoreBuilder to create an instance of this
 * interface over them. removeAll works on that same default file, so clearing it affects every
 * entry read through a store. Callers therefore call create to obtain a store, then get or put
 * through the returned entries.
 */
package com.selrabex.fotoaikeyboard.utils.preference

import android.content.Context
import android.content.SharedPreferences
import androidx.annotation.Keep
import androidx.preference.PreferenceManager

@Keep
interface PreferenceStore {
    /**
     * The annotation string is the stored key and need not match the method name, as with
     * getThemes using "THEME" and isAdFree using "IsAdFree". Keys are case-sensitive, so changing
     * a key's case or spelling points the entry at a new, empty value.
     */
    @Preference("THEME")
    fun getThemes(): BooleanEntry?

    @Preference("isUiHide")
    fun isUiHide(): BooleanEntry?

    @Preference("isOnBoarding")
    fun isOnBoarding(): BooleanEntry?

    @Preference("isPrivateLock")
    fun isPrivateLock(): BooleanEntry?

    @Preference("password")
    fun getPassword(): StringEntry?

    @Preference("recyclePath")
    fun getRecyclePath(): StringEntry?

    @Preference("privatePath")
    fun getPrivatePath(): StringEntry?

    @Preference("isFirst")
    fun isFirst(): BooleanEntry?

    @Preference("isPermission")
    fun isPermission(): BooleanEntry?

    @Preference("AppOpenCount")
    fun getAppOpenCount(): IntEntry?

    @Preference("fullMediaList")
    fun getFullMediaList(): StringEntry?

    @Preference("mediaList")
    fun getMediaList(): StringEntry?

    @Preference("musicList")
    fun getMusicList(): StringEntry?

    @Preference("isVideoDuration")
    fun isVideoDuration(): BooleanEntry?

    @Preference("isAutoDelete")
    fun isAutoDelete(): BooleanEntry?

    @Preference("IsAdFree")
    fun isAdFree(): BooleanEntry?

    @Preference("currentDateTime")
    fun getCurrentDateTime(): LongEntry?

    @Preference("apiToken")
    fun getApiToken(): StringEntry?

    @Preference("appInstallDate")
    fun getAppInstallDate(): StringEntry?

    @Preference("sessionCount")
    fun getSessionCount(): LongEntry?

    @Preference("lastSync")
    fun getLastSync(): LongEntry?

    @Preference("appOpenDayCount")
    fun getAppOpenDayCount(): IntEntry?

    @Preference("ratingBarUnSelected")
    fun getRatingBarUnSelected(): IntEntry?

    @Preference("ratingBarSelected")
    fun getRatingBarSelected(): IntEntry?

    @Preference("rateUsSubmitBtnBgColor")
    fun getRateUsSubmitBtnBgColor(): IntEntry?

    @Preference("rateUsDialogTopBgColor")
    fun getRateUsDialogTopBgColor(): IntEntry?

    @Preference("exitBtnBgColor")
    fun getExitBtnBgColor(): IntEntry?

    @Preference("exitBgColor")
    fun getExitBgColor(): IntEntry?

    @Preference("showRateUsDialog")
    fun getShowRateUsDialog(): BooleanEntry?

    @Preference("isQuestion")
    fun isQuestion(): BooleanEntry?

    @Preference("recoveryQuestion")
    fun getRecoveryQuestion(): StringEntry?

    @Preference("isFinger")
    fun isFinger(): BooleanEntry?

    @Preference("isShowPattern")
    fun isShowPattern(): BooleanEntry?

    @Preference("isPassword")
    fun isPassword(): BooleanEntry?

    @Preference("passwordType")
    fun getPasswordType(): IntEntry?

    @Preference("isImageFileType")
    fun isImageFileType(): BooleanEntry?

    @Preference("galleryTheme")
    fun getGalleryTheme(): IntEntry?

    @Preference("isPinchInOutToolTip")
    fun isPinchInOutToolTip(): BooleanEntry?

    @Preference("isEditScrollToolTip")
    fun isEditScrollToolTip(): BooleanEntry?

    @Preference("isSelected")
    fun isSelected(): BooleanEntry?

    @Preference("isPrivateToolTip")
    fun isPrivateToolTip(): BooleanEntry?

    @Preference("isPrivateToastShow")
    fun isPrivateToastShow(): BooleanEntry?

    @Preference("mediaSort")
    fun getMediaSort(): IntEntry?

    @Preference("mediaSortType")
    fun getMediaSortType(): IntEntry?

    @Preference("albumSort")
    fun getAlbumSort(): IntEntry?

    @Preference("albumSortType")
    fun getAlbumSortType(): IntEntry?

    @Preference("mediaColCount")
    fun getMediaColCount(): IntEntry?

    @Preference("feedbackData")
    fun getFeedbackData(): StringEntry?

    @Preference("TitleFont")
    fun getTitleFont(): IntEntry?

    @Preference("SubTitleFont")
    fun getSubTitleFont(): IntEntry?

    @Preference("lastPosition")
    fun getLastPosition(): IntEntry?

    @Preference("albumCover")
    fun getAlbumCover(): StringEntry?

    @Preference("feedbackDate")
    fun getFeedbackDate(): StringEntry?

    @Preference("pinAlbum")
    fun getPinAlbum(): StringEntry?

    @Preference("SystemDialogOpened")
    fun getSystemDialogOpened(): BooleanEntry?

    @Preference("fontFamily")
    fun getFontFamily(): IntEntry?

    @Preference("languageName")
    fun getLanguageName(): StringEntry?

    @Preference("languageCode")
    fun getLanguageCode(): StringEntry?

    @Preference("countryCode")
    fun getCountryCode(): StringEntry?

    companion object {
        fun create(context: Context): PreferenceStore {
            // Every call reads the same default file, so separate store instances see each other's
            // writes.
            val preferences: SharedPreferences =
                PreferenceManager.getDefaultSharedPreferences(context)
            return DatastoreBuilder(preferences).create(PreferenceStore::class.java)
        }

        // Removes every key in the default file, including keys not declared in this interface, so
        // later reads find no stored value.
        fun removeAll (context: Context){
            val preferences: SharedPreferences =
                PreferenceManager.getDefaultSharedPreferences(context)
            // apply updates the in-memory map at once and writes to disk in the background, so
            // reads made right afterwards already see the cleared state.
            preferences.edit().clear().apply()
        }
    }
}
