/*
 * Extension helpers for Android activities and contexts: orientation locking, usable screen
 * height, connectivity checks, toasts, two-tone span styling and a Retrofit call wrapper. isOnline
 * is the shared gate. checkingForInternet picks its callback from it, and safeApiCall uses it to
 * decide whether to make the request at all. safeApiCall turns a suspend Retrofit call into a cold
 * Flow of ApiState values, with handleErrors and a trailing catch layered on it.
 */
package com.selrabex.gamezonelibrary.utils

import android.app.Activity
import android.content.Context
import android.content.pm.ActivityInfo
import android.graphics.Typeface
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.os.Build
import android.text.SpannableString
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.style.ForegroundColorSpan
import android.util.DisplayMetrics
import android.util.Log
import android.view.WindowInsets
import android.widget.Toast
import com.selrabex.gamezonelibrary.R
import com.selrabex.gamezonelibrary.extension.getColors
import com.selrabex.gamezonelibrary.extension.getFonts
import com.selrabex.gamezonelibrary.view.CustomTypefaceSpan
import java.io.IOException
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flow
import retrofit2.Response

fun Activity.screenOrientation() {
    // Only API 26 exactly gets SCREEN_ORIENTATION_UNSPECIFIED; every other level, lower or higher,
    // is locked to portrait.
    requestedOrientation = if (Build.VERSION.SDK_INT == Build.VERSION_CODES.O) {
        ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED
    } else {
        ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
    }
}

fun Activity.getScreenHeight(): Int {
    return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
        val windowMetrics = windowManager.currentWindowMetrics
        val insets = windowMetrics.windowInsets.getInsets(WindowInsets.Type.systemBars())
        // Usable height is the window bounds minus the top and bottom system bar insets, e.g. 2400
        // - 100 - 48 = 2252 pixels.
        windowMetrics.bounds.height() - insets.bottom - insets.top
    } else {
        val displayMetrics = DisplayMetrics()
        // Below API 30 the deprecated display metrics give heightPixels without subtracting any
        // bar insets.
        this@getScreenHeight.windowManager.defaultDisplay.getMetrics(displayMetrics)
        displayMetrics.heightPixels
    }
}

/**
 * Exactly one callback runs. On the offline path the toast is shown before onDisconnected.
 */
fun Context.checkingForInternet(onConnected: () -> Unit, onDisconnected: () -> Unit) {
    if (isOnline()) {
        onConnected()
    } else {
        showToast(resources.getString(R.string.network_error))
        onDisconnected()
    }
}

/*************** toast ***************/
fun Context.showToast(msg: String) {
    Toast.makeText(this, msg, Toast.LENGTH_SHORT).show()
}

/*********** text font styling ***********/
fun getUpdatedString(context: Context, textString: String): SpannableStringBuilder {
    // The !! throws NullPointerException if getFonts returns null for the title style, and the
    // same holds for the subtitle style below.
    val titleFont: Typeface = context.getFonts(FontUtils.getTitleFontStyle())!!

    val titleTypefaceSpan = CustomTypefaceSpan("", titleFont)

    val subTitleFont: Typeface = context.getFonts(FontUtils.getSubTitleRegularFontStyle())!!

    val subTitleTypefaceSpan = CustomTypefaceSpan("", subTitleFont)

    val builder = SpannableStringBuilder()
    // Splits on single whitespace characters, so the input needs at least two tokens or the [1]
    // access throws, and extra tokens are dropped: "Action Games" gives "Action" and " Games",
    // "Racing Car Games" loses "Games", and a double space yields an empty second token.
    val textStringList = textString.trim().split("\\s".toRegex())

    // Title
    val titleData = SpannableString(textStringList[0])
    titleData.setSpan(
        ForegroundColorSpan(context.getColors(ColorUtils.gameCategoryTextTitleColor)),
        0,
        textStringList[0].length,
        0
    )
    titleData.setSpan(
        titleTypefaceSpan,
        0,
        textStringList[0].length,
        Spanned.SPAN_INCLUSIVE_INCLUSIVE
    )
    builder.append(titleData)

    // Subtitle
    val subTitleData = SpannableString(" " + textStringList[1])
    // The leading space is inside the subtitle spans, so it takes the subtitle color and font too.
    subTitleData.setSpan(
        ForegroundColorSpan(context.getColors(ColorUtils.gameCategoryTextSubTitleColor)),
        0,
        (" " + textStringList[1]).length,
        0
    )
    subTitleData.setSpan(
        subTitleTypefaceSpan,
        0,
        (" " + textStringList[1]).length,
        Spanned.SPAN_INCLUSIVE_INCLUSIVE
    )
    builder.append(subTitleData)
    return builder
}

/*************** internet checking ***************/
fun Context.isOnline(): Boolean {
    val connectivityManager =
        this.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
    // From API 23 the capabilities of the active network are read; either lookup returning null
    // means offline.
    return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
        // if the android version is equal to M or greater we need to use the
        // NetworkCapabilities to check what type of network has the internet connection
        val networkCapabilities = connectivityManager.activeNetwork ?: return false
        // Representation of the capabilities of an active network.
        val activeNetwork =
            connectivityManager.getNetworkCapabilities(networkCapabilities) ?: return false
        // Only the transport type is checked, so a Wi-Fi, cellular or Ethernet network counts as
        // online without any test that it actually reaches the internet.
        when {
            // Indicates this network uses a Wi-Fi transport, or WiFi has network connectivity
            activeNetwork.hasTransport(NetworkCapabilities.TRANSPORT_WIFI) -> true

            // Indicates this network uses a Cellular transport. or Cellular has network connectivity
            activeNetwork.hasTransport(NetworkCapabilities.TRANSPORT_CELLULAR) -> true

            // Indicates this network uses an Ethernet transport
            activeNetwork.hasTransport(NetworkCapabilities.TRANSPORT_ETHERNET) -> true

            // else return false
            else -> false
        }
    } else {
        // if the android version is below M
        @Suppress("DEPRECATION") val networkInfo =
            connectivityManager.activeNetworkInfo ?: return false
        // Below API 23 the legacy network type decides, with the same three kinds counted as
        // online.
        @Suppress("DEPRECATION")
        return when (networkInfo.type) {
            ConnectivityManager.TYPE_WIFI -> true
            ConnectivityManager.TYPE_MOBILE -> true
            ConnectivityManager.TYPE_ETHERNET -> true
            else -> false
        }
    }
}

/********** API states **********/
fun <T> Flow<T>.handleErrors(): Flow<T> = flow {
    // Any throwable from the upstream flow is logged under tag ERROR and swallowed, so the flow
    // then completes with only the values already emitted.
    try {
        collect { value ->
            return@collect emit(value)
        }
    } catch (e: Throwable) {
        Log.w("ERROR", "handleErrors: ${e.message}")
    }
}


fun <T> safeApiCall(context: Context, call: suspend () -> Response<T>): Flow<ApiState<T>> {
    return flow<ApiState<T>> {
        // Offline, the flow emits only NoInternet and call never runs; online, Loading always
        // comes first.
        if (context.isOnline()) {
            emit(ApiState.Loading)
            try {
                val response = call()
                if (response.isSuccessful) {
                    val data = response.body()
                    // A successful response with a null body is still reported as Failure, using
                    // the error body's toString when present, else the generic string resource.
                    if (data != null) {
                        emit(ApiState.Success(data))
                    } else {
                        val errorStateIfAny = response.errorBody()
                        if (errorStateIfAny != null) {
                            emit(ApiState.Failure(IOException(errorStateIfAny.toString())))
                        } else {
                            emit(ApiState.Failure(IOException(context.resources.getString(R.string.something_went_wrong_Please_Try_Again_Later))))
                        }
                    }
                } else {
                    // The error body is closed and only the HTTP status message is passed on; when
                    // errorBody is null nothing is emitted after Loading.
                    val errorBody = response.errorBody()
                    if (errorBody != null) {
                        errorBody.close()
                        emit(ApiState.Failure(Throwable(response.message().toString())))
                    }
                }
            } catch (t: Throwable) {
                // Only the message survives, so the original type and stack trace are dropped, and
                // a null message becomes the text "null".
                emit(ApiState.Failure(Throwable(t.message.toString())))
            }
        } else {
            emit(ApiState.NoInternet(context.getString(R.string.network_error)))
        }
    }.handleErrors().catch { error ->
        error.printStackTrace()
        // Anything reaching this catch has its stack trace printed and is then wrapped in an
        // Exception and emitted as a final Failure.
        emit(ApiState.Failure(Exception(error)))
    }
}
