/*
 * Context helpers for navigation and device lookups. They build an intent that restarts the app at
 * a splash activity found through BaseApplication, carrying redirect extras. They also read a
 * country code from the SIM and then the network, start activities while turning failures into
 * toasts, and open this app's system settings page.
 */
package my.photo.picture.keyboard.keyboard.theme.utils

import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.provider.Settings
import android.telephony.TelephonyManager
import androidx.annotation.StringRes
import com.selrabex.commondata.utils.getStringValue
import com.selrabex.commondata.utils.showToast
import my.photo.picture.keyboard.keyboard.theme.BaseApplication
import my.photo.picture.keyboard.keyboard.theme.base.R
import java.util.Locale

fun Context.buildRedirectionIntent(
    @StringRes stringRes: Int,
): Intent? {
    // The splash class comes from BaseApplication's map, keyed by the activity_splash string; if
    // no class is found, the function returns null instead of an Intent.
    val className = BaseApplication.getClassInstanceFromMap(
        getStringValue(R.string.activity_splash)
    ) ?: return null

    val intent = Intent(this@buildRedirectionIntent, className)
    // CLEAR_TASK together with NEW_TASK discards the existing task, so the splash becomes the new
    // root.
    intent.flags = Intent.FLAG_ACTIVITY_CLEAR_TASK or Intent.FLAG_ACTIVITY_NEW_TASK
    // The redirect marker is stored as the string "true", so readers need getStringExtra; the next
    // extra carries the text of the caller's string resource.
    intent.putExtra(getStringValue(R.string.key_is_internal_redirect), "true")
    intent.putExtra(
        getStringValue(R.string.key_internal_external_value),
        getStringValue(stringRes)
    )
    return intent

}

fun Context.getCountryCode(): String {
    var countryCode: String
    val tm = this.getSystemService(Context.TELEPHONY_SERVICE) as TelephonyManager
    // The SIM country is tried first, then the network country; either is uppercased, e.g. "us"
    // becomes "US".
    countryCode = tm.simCountryIso
    if (countryCode != null && countryCode.isNotEmpty()) {
        // this will return a Country value in ISO 3166 2-letter country code uppercased.
        // like US
        return countryCode.uppercase(Locale.US)
    } else {
        countryCode = tm.networkCountryIso
        if (countryCode != null && countryCode.isNotEmpty()) {
            // this will return a Country value in ISO 3166 2-letter country code uppercased.
            // like US
            return countryCode.uppercase(Locale.US)
        }
    }
    // default response if all else fails
    return "in"
}


fun Context.launchActivityIntent(intent: Intent) {
    try {
        startActivity(intent)
    } catch (activityNotFound: ActivityNotFoundException) {
        // A missing handler shows the no_app_found text; other exceptions show their message only
        // when it is non-null.
        showToast(R.string.no_app_found)
    } catch (e: Exception) {
        if (e.message != null)
            showToast(e.message!!)
    }
}

fun Context.openDeviceSettings() {
    val intent = Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS).apply {
        data = Uri.fromParts("package", packageName, null)
    }
    try {
        launchActivityIntent(intent)
    } catch (e: Exception) {
        if (e.message != null)
            showToast(e.message!!)
    }
}
