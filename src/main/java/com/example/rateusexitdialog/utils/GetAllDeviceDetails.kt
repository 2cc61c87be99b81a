/*
 * Builds a multi-line text report about the device and app: device name, SDK level and Android
 * release, app name and version, locale, time zone, a tablet-or-mobile class and a root check.
 * getAllDeviceInfo joins labelled fields that it fetches from getDeviceInfo, which dispatches on
 * the Device value and returns an empty string if a branch throws. The tablet class needs both a
 * large screen size class and a physical diagonal of at least seven inches. The root check tries
 * build tags, a fixed file, running su and then a directory scan, and stops at the first hit. The
 * file also holds one shared remote config instance and a mutable key name.
 */
package com.example.rateusexitdialog.utils

import android.content.Context
import android.content.pm.PackageInfo
import android.content.pm.PackageManager
import android.content.res.Configuration
import android.os.Build
import android.util.DisplayMetrics
import com.example.rateusexitdialog.R
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import java.io.File
import java.util.Locale
import java.util.TimeZone

var remoteConfig: FirebaseRemoteConfig = FirebaseRemoteConfig.getInstance()
var api_access_key = "api_access_key"

fun Context.getAllDeviceInfo(): String {
    var deviceInfo = ""
    deviceInfo += "*** BASIC-INFO ***"
    deviceInfo += "\nDevice: " + getDeviceInfo(Device.DEVICE_SYSTEM_VERSION)
    deviceInfo += "\nSDK Version: " + Build.VERSION.SDK_INT + "\n" + getDeviceInfo(
        Device.DEVICE_VERSION
    )
    deviceInfo += "\nApp Name: " + " " + getDeviceInfo(Device.APP_NAME) + "\n"
    deviceInfo += "App Version: " + getAppVersionName(this)
    deviceInfo += "\nLanguage: " + getDeviceInfo(Device.DEVICE_LANGUAGE)
    deviceInfo += "\nTimeZone: " + getDeviceInfo(Device.DEVICE_TIME_ZONE)
    deviceInfo += "\nDevice Type: " + getDeviceInfo(Device.DEVICE_TYPE)
    deviceInfo += "\n" + getDeviceInfo(Device.DEVICE_ROOTED_OR_NOT)
    return deviceInfo
}

private fun getAppVersionName(context: Context): String {
    val packageInfo: PackageInfo
    // A single space is kept when the package lookup fails or the version name is null.
    var versionName = " "
    try {
        packageInfo = context.packageManager.getPackageInfo(context.packageName, 0)
        versionName = packageInfo.versionName ?: versionName
    } catch (e: PackageManager.NameNotFoundException) {
        e.printStackTrace()
    }
    return versionName
}

fun getApiKey(): String {
    if (remoteConfig.getString(api_access_key) != "") {
        api_access_key = remoteConfig.getString(api_access_key)
    }
    return ""
}

fun Context.getDeviceInfo(device: Device): String {
    try {
        // Any exception thrown inside a branch is caught below and turns into an empty result.
        return when (device) {
            Device.DEVICE_SYSTEM_VERSION -> getDeviceName()
            Device.APP_NAME -> resources.getString(R.string.app_name)
            Device.DEVICE_VERSION -> "Android: " + Build.VERSION.RELEASE
            Device.DEVICE_LANGUAGE -> Locale.getDefault().country + " " + Locale.getDefault().displayLanguage
            Device.DEVICE_TIME_ZONE -> TimeZone.getDefault().id
            Device.DEVICE_TYPE -> if (isXLargeScreenLayout(this) && isLargeDiagonalScreen(
                    this
                )
            ) "Tablet" else "Mobile"
            Device.DEVICE_ROOTED_OR_NOT -> "Rooted: " + if (isDeviceRooted) "Rooted" else "Not Rooted"
            else -> ""
        }
    } catch (e: java.lang.Exception) {
        e.printStackTrace()
    }
    return ""
}

// True when the screen size class is large or bigger
private fun isXLargeScreenLayout(context: Context): Boolean {
    // Masking keeps only the size bits, so both the large and the extra-large size classes pass
    // the comparison.
    return (context.resources.configuration.screenLayout and Configuration.SCREENLAYOUT_SIZE_MASK) >= Configuration.SCREENLAYOUT_SIZE_LARGE
}

// True when the physical screen diagonal is at least 7 inches
private fun isLargeDiagonalScreen(context: Context): Boolean {
    var isLarge = false
    try {
        val metrics: DisplayMetrics = context.resources.displayMetrics
        // Physical inches come from pixels divided by dpi. For example, 1200x1920 pixels at 240
        // dpi gives 5 by 8 inches, a diagonal of about 9.43, which counts as large.
        val yInches = metrics.heightPixels / metrics.ydpi
        val xInches = metrics.widthPixels / metrics.xdpi
        // yInches is widened to Double so the sum and the square root run in double precision.
        val diagonalInches = Math.sqrt(xInches * xInches + yInches.toDouble() * yInches)
        if (diagonalInches >= 7.0) {
            isLarge = true
        }
    } catch (e: Exception) {
    }
    return isLarge
}

// Checks for known paths on the Android device to see if the device has been rooted
private val isDeviceRooted: Boolean
    get() {
        // A build signed with test keys is treated as rooted without the file checks.
        val buildTags = Build.TAGS
        if (buildTags != null && buildTags.contains("test-keys")) {
            return true
        }
        try {
            if (File("/system/app/Superuser.apk").exists()) {
                return true
            }
        } catch (e: Exception) {
        }
        // True when starting su succeeds or an su file exists in one of the listed
        // directories.
        return canExecuteCommand("su") || hasBinaryInSystemPaths("su")
    }

// Tries to execute binary. If there is an exception, this most likely means there is no SU binary installed
private fun canExecuteCommand(command: String): Boolean {
    var executedSuccessfully = false
    try {
        // Success only means the process started; its output and exit code are not read, and any
        // exception leaves the result false.
        Runtime.getRuntime().exec(command)
        executedSuccessfully = true
    } catch (ignore: Exception) {
    }
    return executedSuccessfully
}

// Checks for binary in common locations on Android devices. Returns true if found.
private fun hasBinaryInSystemPaths(binaryName: String): Boolean {
    var foundBinary = false
    val places = arrayOf(
        "/sbin/",
        "/system/bin/",
        "/system/xbin/",
        "/data/local/xbin/",
        "/data/local/bin/",
        "/system/sd/xbin/",
        "/system/bin/failsafe/",
        "/data/local/"
    )
    // The scan stops at the first directory that holds the named file.
    for (where in places) {
        if (java.io.File(where + binaryName).exists()) {
            foundBinary = true
            break
        }
    }
    return foundBinary
}

private fun getDeviceName(): String {
    val manufacturer = Build.MANUFACTURER
    val model = Build.MODEL
    // The check is case-sensitive; a model already prefixed by the manufacturer is used alone,
    // otherwise manufacturer "acme" with model "X1" becomes "Acme X1".
    return if (model.startsWith(manufacturer)) {
        capitalizeFirst(model)
    } else capitalizeFirst(manufacturer) + " " + model
}

private fun capitalizeFirst(s: String?): String {
    if (s == null || s.length == 0) return ""
    val first = s[0]
    // Only the first character is uppercased, and a null or empty input gives an empty string.
    return if (Character.isUpperCase(first)) s else Character.toUpperCase(first).toString() + s.substring(1)
}
