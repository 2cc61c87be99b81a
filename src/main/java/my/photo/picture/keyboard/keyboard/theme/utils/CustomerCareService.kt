/*
 * Assembles and sends a customer-support email. getDeviceInfo joins fixed labels with values from
 * getDeviceInfoValue, which supplies a model name, Android release, app name, locale, time zone or
 * a Tablet/Mobile guess for each DeviceInfoType, and that text becomes the subject. The body joins
 * two string resources, with the second passed through Html.fromHtml. The message is offered to a
 * chooser of mailto handlers.
 */
package my.photo.picture.keyboard.keyboard.theme.utils

import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.content.res.Configuration
import android.net.Uri
import android.os.Build
import android.text.Html
import com.example.rateusexitdialog.utils.Device as DeviceInfoType
import my.photo.picture.keyboard.keyboard.theme.base.R
import my.photo.picture.keyboard.keyboard.theme.preference.PreferenceKeys
import my.photo.picture.keyboard.keyboard.theme.preference.PreferenceManager
import java.util.Locale
import java.util.TimeZone
import kotlin.math.sqrt

/**
 * Null or empty input returns an empty string; otherwise only the first character is uppercased,
 * e.g. "samsung" becomes "Samsung" while "Pixel" comes back unchanged.
 */
fun capitalizeFirst(s: String?): String {
    if (s == null || s.isEmpty()) {
        return ""
    }
    val first = s[0]
    return if (Character.isUpperCase(first)) {
        s
    } else {
        Character.toUpperCase(first).toString() + s.substring(1)
    }
}


fun getDeviceInfo(context: Context): String {
    val arrayOfDate = arrayOf(
        "Device: ",
        getDeviceInfoValue(context, DeviceInfoType.DEVICE_SYSTEM_VERSION), //device
        "SDK Version: " + Build.VERSION.SDK_INT.toString(),
        getDeviceInfoValue(context, DeviceInfoType.DEVICE_VERSION),
        "App Name:  ",
        getDeviceInfoValue(context, DeviceInfoType.APP_NAME),
        "App Version: ",
        context.getAppVersion(),
        "Language: ",
        getDeviceInfoValue(context, DeviceInfoType.DEVICE_LANGUAGE),
        "TimeZone: ",
        getDeviceInfoValue(context, DeviceInfoType.DEVICE_TIME_ZONE), //timezone
        "Device Type: ",
        getDeviceInfoValue(context, DeviceInfoType.DEVICE_TYPE) //tablet or mobile
    )
    val tempText = StringBuilder()
    tempText.append("*** BASIC-INFO ***")
    for (i in arrayOfDate.indices) {
        // After the header line, indices 0, 2, 3, 4, 6, 8, 10 and 12 start a new line and the rest
        // are appended directly, so each label sits beside its value, e.g. "Device: Samsung
        // SM-G991B", then "SDK Version: 33" and "Android: 13" on their own lines.
        if (i == 0 || i == 2 || i == 3 || i == 4 || i == 6 || i == 8 || i == 10 || i == 12)
            tempText.append("\n" + arrayOfDate[i])
        else
            tempText.append(arrayOfDate[i])
    }
    return tempText.toString()
}

/**
 * Unhandled types, including null, and any caught exception leave the result empty rather than
 * propagating an error.
 */
fun getDeviceInfoValue(context: Context, device: DeviceInfoType?): String {
    var userSummary = ""
    try {
        when (device) {
            DeviceInfoType.DEVICE_TIME_ZONE -> {
                val timeZone = TimeZone.getDefault()
                userSummary = timeZone.id
            }
            DeviceInfoType.DEVICE_TYPE -> {
                // Tablet requires both a large screen-size class and a diagonal of at least 7
                // inches; everything else counts as Mobile.
                userSummary = if (isLargeScreenLayout(context))
                    if (isLargeDiagonal(context))
                        "Tablet"
                    else
                        "Mobile"
                else
                    "Mobile"
            }
            DeviceInfoType.DEVICE_LANGUAGE -> {
                userSummary = Locale.getDefault().country + " " + Locale.getDefault().displayLanguage
            }
            DeviceInfoType.DEVICE_VERSION -> {
                userSummary = "Android: " + Build.VERSION.RELEASE
            }

            DeviceInfoType.DEVICE_SYSTEM_VERSION -> {
                userSummary = getDeviceModelName()
            }

            DeviceInfoType.APP_NAME -> {
                userSummary = context.resources.getString(R.string.app_name)
            }
            else -> {}


        }
    } catch (ex: Exception) {
        ex.printStackTrace()
    }
    return userSummary
}

fun isLargeScreenLayout(mContext: Context): Boolean {
    return (mContext.resources.configuration.screenLayout and
            Configuration.SCREENLAYOUT_SIZE_MASK) >= Configuration.SCREENLAYOUT_SIZE_LARGE
}

fun isLargeDiagonal(mContext: Context): Boolean {
    // calculate screen sz in inches
    try {
        val dm = mContext.resources.displayMetrics
        // Each axis in inches is pixels divided by dots per inch; e.g. 1080/400 = 2.7 and 2160/400
        // = 5.4 give sqrt(7.29 + 29.16) ≈ 6.04, which is under 7, so the result is false.
        val x = dm.widthPixels / dm.xdpi
        val y = (dm.heightPixels / dm.ydpi).toDouble()
        val diagonalInches = sqrt(x * x + y * y)
        if (diagonalInches >= 7.0) {
            return true
        }
    } catch (ex: Exception) {

    }
    return false
}

fun getDeviceModelName(): String {
    val manufacturer = Build.MANUFACTURER
    val model = Build.MODEL
    // This avoids repeating the brand when the model already begins with it, using a
    // case-sensitive check; e.g. "samsung" with "SM-G991B" gives "Samsung SM-G991B".
    return if (model.startsWith(manufacturer)) {
        capitalizeFirst(model)
    } else capitalizeFirst(manufacturer) + " " + model
}

fun getEmailMessagePart1(context: Context): String {
    return context.resources.getString(R.string.email_msg1)
}

fun Context.getAppVersion(): String {
    // A stored APPVERSION preference wins; the installed package's versionName is read only when
    // that preference equals "".
    return (if (PreferenceManager.getStringData(this, PreferenceKeys.APPVERSION) == "")
        packageManager.getPackageInfo(packageName, 0).versionName
    else PreferenceManager.getStringData(this, PreferenceKeys.APPVERSION))!!

}

fun getEmailMessagePart2(context: Context): String {
    return context.resources.getString(R.string.email_msg2)
}

fun Context.customerCareService() {
    val intent = Intent(Intent.ACTION_SENDTO).apply {
        // ACTION_SENDTO with a bare mailto: URI limits handlers to email apps; the recipient comes
        // from a string resource.
        data = Uri.parse("mailto:")
        putExtra(Intent.EXTRA_EMAIL, arrayOf(resources.getString(R.string.email_address)))
        putExtra(Intent.EXTRA_SUBJECT, getDeviceInfo(this@customerCareService))  // subject
        // Html.fromHtml turns part 2's markup into text, which is appended after part 1.
        putExtra(Intent.EXTRA_TEXT, getEmailMessagePart1(this@customerCareService) + Html.fromHtml(getEmailMessagePart2(this@customerCareService)))  // body

    }
    try {
        startActivity(Intent.createChooser(intent, "Send Feedback"))
    } catch (ex: ActivityNotFoundException) {
    }
}
