/*
 * Context extensions that read device state: a country code from telephony data, whether the
 * active network has Wi-Fi, cellular or Ethernet transport, and whether a path has over 100 MiB
 * free. Each falls back to an empty string or false rather than throwing.
 */
package com.selrabex.commondata.utils

import android.content.Context
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.os.Environment
import android.os.StatFs
import android.telephony.TelephonyManager
import java.io.File
import java.util.Locale

fun Context.getCountryCode(): String {
    val tm = getSystemService(Context.TELEPHONY_SERVICE) as TelephonyManager
    return when {
        // SIM country wins over network country, and both are upper-cased with Locale.US so the
        // result does not shift with the default locale.
        tm.simCountryIso != null && tm.simCountryIso.isNotEmpty() -> {
            tm.simCountryIso.uppercase(Locale.US)
        }
        tm.networkCountryIso != null && tm.networkCountryIso.isNotEmpty() -> {
            tm.networkCountryIso.uppercase(Locale.US)
        }
        else -> {
            ""
        }
    }
}

fun Context.isNetworkAvailable(): Boolean {
        val connMgr = getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        val network = connMgr.activeNetwork ?: return false
        val activeNetwork = connMgr.getNetworkCapabilities(network) ?: return false
        return when {
            activeNetwork.hasTransport(NetworkCapabilities.TRANSPORT_WIFI) -> true
            activeNetwork.hasTransport(NetworkCapabilities.TRANSPORT_CELLULAR) -> true
            activeNetwork.hasTransport(NetworkCapabilities.TRANSPORT_ETHERNET) -> true
            else -> false
        }
    }

/**
 * @param path Where you are going to write data actually
 */
fun Context.isStorageSpaceAvailable(path: String): Boolean {
    val file: File?
    val stat: StatFs
    val externalBytesAvailable: Long
    // This needs mounted external storage, a path passing checkStringValue, and an existing file;
    // if any is missing it returns false.
    if (Environment.getExternalStorageState() == Environment.MEDIA_MOUNTED && checkStringValue(path)) {
        file = File(path)
        if (file.exists()) {
            stat = StatFs(file.path)
            externalBytesAvailable = stat.blockSizeLong * stat.availableBlocksLong
            // The check is in whole MiB and strictly above 100: 4096-byte blocks × 51200 free is
            // 200 MiB and gives true, while 100.9 MiB floors to 100 and gives false.
            return externalBytesAvailable / (1024 * 1024) > 100
        }
    }
    return false
}
