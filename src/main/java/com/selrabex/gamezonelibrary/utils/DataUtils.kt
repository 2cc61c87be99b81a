/*
 * Holds process-wide library settings as mutable singleton fields that start null or false until
 * the host sets them. Each setter simply overwrites its field and each getter returns the current
 * value with no validation, so readers see whatever was last written, or the default if nothing
 * was.
 */
package com.selrabex.gamezonelibrary.utils

object DataUtils {
    @JvmField
    var baseUrl: String? = null
    @JvmField
    var authorizationKey: String? = null
    @JvmField
    var categoryDataUrl: String? = null
    @JvmField
    var moreDataUrl: String? = null
    @JvmField
    var requiredItemForMainPageNewGames: String? = null
    @JvmField
    var isSubscriptionNeeded: Boolean = false
    @JvmField
    var packageName: String? = null
    @JvmField
    var isAdAtPlayButtonClick = false

    fun getIsAdAtPlayButtonClick(): Boolean {
        return isAdAtPlayButtonClick
    }

    fun getIsSubscriptionNeeded(): Boolean {
        return isSubscriptionNeeded
    }

    fun getRequiredItemForMainPageNewGames(): String? {
        return requiredItemForMainPageNewGames
    }

    fun get_AUTHORIZATION_KEY(): String? {
        return authorizationKey
    }

    fun get_BASE_URL(): String? {
        return baseUrl
    }

    fun get_CATEGORY_DATA_URL(): String? {
        return categoryDataUrl
    }

    fun get_MORE_DATA_URL(): String? {
        return moreDataUrl
    }

    fun get_PACKAGE_NAME(): String? {
        return packageName
    }

    fun setIsAdAtPlayButtonClick(needed: Boolean) {
        isAdAtPlayButtonClick = needed
    }

    fun setIsSubscriptionNeeded(needed: Boolean) {
        isSubscriptionNeeded = needed
    }

    /**
     * Unlike the other string setters this one accepts null, so it can clear the value back to its
     * default.
     */
    fun setRequiredItemForMainPageNewGames(neededString: String?) {
        requiredItemForMainPageNewGames = neededString
    }

    fun set_AUTHORIZATION_KEY(api_key: String) {
        authorizationKey = api_key
    }

    fun set_BASE_URL(base_url: String) {
        baseUrl = base_url
    }

    fun set_CATEGORY_DATA_URL(base_url: String) {
        categoryDataUrl = base_url
    }

    fun set_MORE_DATA_URL(base_url: String) {
        moreDataUrl = base_url
    }

    fun set_PACKAGE_NAME(packageName: String) {
        this.packageName = packageName
    }
}
