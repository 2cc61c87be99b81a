package com.seltetra.utility

import android.content.Context
import com.selrabex.commondata.coroutine.backgroundScope
import com.seltetra.apiservice.RetrofitClient
import kotlinx.coroutines.launch
import my.photo.picture.keyboard.keyboard.theme.R
import my.photo.picture.keyboard.keyboard.theme.utils.getCountryCode

/**
 * Sends the FCM token with device and app details to the analytics server.
 * Calls [onSuccess] with the returned token when it is not empty, [onFailed] on errors
 * or when there is no network or no token.
 */
fun Context.analyticsTokenResponse(
    tokenFCM: String,
    onSuccess: (String) -> Unit = {},
    onFailed: (Throwable) -> Unit = {},
) {
    // An empty token is reported with the same network error message as a missing connection, and
    // no request is sent.
    if (!isNetworkConnected() || tokenFCM.isEmpty()) {
        onFailed(Throwable(getString(R.string.network_error)))
        return
    }

    val countryCode = getCountryCode()
    val params = hashMapOf(
        resources.getString(R.string.UserID) to getDeviceID(),
        resources.getString(R.string.fcmTokenAnalytics) to tokenFCM,
        resources.getString(R.string.CountryAnalytics) to countryCode,
        resources.getString(R.string.AppNameAnalytics) to resources.getString(R.string.photokeyboard),
        resources.getString(R.string.AppVersionAnalytics) to "11.3.5"
    )

    // The parameters are built before launching, so the request uses the values read at call time.
    backgroundScope.launch {
        runCatching {
            with(RetrofitClient) { this@analyticsTokenResponse.sendFCMTokenToServer() }.createAnalyticsToken(body = params)
        }.onSuccess { response ->
            response?.token?.takeIf { it.isNotEmpty() }?.let {
                onSuccess(it)
            }
        }.onFailure { error ->
            onFailed(error)
        }
    }
}
