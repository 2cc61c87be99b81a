/*
 * Collects extension and top-level helpers for building intents that route through the splash
 * screen, querying system services, converting between dp, sp and pixels, and reading permission
 * and lifecycle state. The two redirect helpers share string-resource extra keys.
 * buildRedirectionIntent marks a splash intent as an internal redirect carrying a value.
 * buildRedirectIntentForSplash copies those same extras onward when the launching intent carries a
 * "true" flag. The random helpers all return one lazily obtained Random.Default, and several
 * system queries swallow exceptions and fall back to false or 0.
 */
package my.photo.picture.keyboard.keyboard.theme.utils.extensions

import android.Manifest
import android.annotation.SuppressLint
import android.app.Activity
import android.app.ActivityManager
import android.app.Application
import android.app.Service
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.content.res.Configuration
import android.graphics.Color
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.os.Build
import android.os.Environment
import android.os.StatFs
import android.provider.Settings
import android.util.DisplayMetrics
import android.util.TypedValue
import android.view.inputmethod.InputMethodManager
import androidx.annotation.RequiresApi
import androidx.core.content.ContextCompat
import androidx.fragment.app.FragmentActivity
import com.selrabex.commondata.utils.getStringValue
import my.photo.picture.keyboard.keyboard.theme.BaseApplication
import my.photo.picture.keyboard.keyboard.theme.base.R
import java.io.File
import java.util.Calendar
import kotlin.random.Random

/**
 * Random.Default is an object, so the lazy only defers access to it; getLazyRandom and
 * getCommonRandom both hand out this same instance.
 */
val randomLazy: Lazy<Random.Default> = lazy { Random.Default }

fun getLazyRandom(): Random.Default = randomLazy.value

/**
 * The reified T lets callers write buildIntent<SomeActivity> { putExtra(...) }; the block runs on
 * the new intent before it is returned.
 */
inline fun <reified T> Context.buildIntent(block: Intent.() -> Unit = {}): Intent = Intent(this, T::class.java).apply(block)

/**
 * Copies redirect extras from this activity's launching intent into the given intent, which is
 * returned either way, changed in place or untouched.
 */
fun Activity.buildRedirectIntentForSplash(intent: Intent): Intent {
    // Any of four extras equal to "true", ignoring case, triggers the copy; a missing extra or a
    // null launching intent counts as false.
    if (this.intent?.getStringExtra(getStringValue(R.string.from_sticky_notification))?.equals("true", true) == true
        || this.intent?.getStringExtra(getStringValue(R.string.from_caller_redirect))?.equals("true", true) == true
        || this.intent?.getStringExtra(getStringValue(R.string.key_from_keyboard))?.equals("true", true) == true
        || this.intent?.getStringExtra(getStringValue(R.string.key_from_deep_link))?.equals("true", true) == true
    ) {
        // The target is tagged as coming from the sticky notification even when the trigger was
        // the caller, keyboard or deep-link flag.
        intent.putExtra(
            getStringValue(R.string.from_sticky_notification),
            "true"
        )
        // Copied values are null when the launching intent lacks them, so the receiver must
        // tolerate null extras.
        intent.putExtra(
            getStringValue(R.string.key_is_internal_redirect),
            this.intent.getStringExtra(getStringValue(R.string.key_is_internal_redirect))
        )
        intent.putExtra(
            getStringValue(R.string.key_internal_external_value),
            this.intent.getStringExtra(getStringValue(R.string.key_internal_external_value))
        )
        intent.putExtra(
            getStringValue(R.string.key_id),
            this.intent.getStringExtra(getStringValue(R.string.key_id))
        )
        // Only when the carried value matches key_redirect_diy are three more extras added,
        // marking entry from a notification rather than from theme editing or the DIY list.
        if (this.intent.getStringExtra(getStringValue(R.string.key_internal_external_value))
                .orEmpty()
                .equals(
                    getStringValue(R.string.key_redirect_diy),
                    true
                )
        ) {
            intent.putExtra("thmeEdit", false)
            intent.putExtra("from", "Notification")
            intent.putExtra("fromDiyList", false)
        }
    }
    return intent
}

fun Context.buildRedirectionIntent(stringRes: String): Intent? {
    // Resolves the splash activity class by name through the application's class map; when no
    // class is registered the result is null and no intent is built.
    return BaseApplication.getClassInstanceFromMap(getStringValue(R.string.activity_splash))?.let {
        Intent(this, it).apply {
            // NEW_TASK lets the intent be started from a non-activity context, and CLEAR_TASK
            // replaces any existing task with the splash screen.
            flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK
            putExtra(
                getStringValue(R.string.key_is_internal_redirect),
                "true"
            )
            // stringRes is stored as a plain value, not a resource id;
            // buildRedirectIntentForSplash later reads it back and compares it with
            // key_redirect_diy.
            putExtra(
                getStringValue(R.string.key_internal_external_value),
                stringRes
            )
        }
    }
}

/**
 * Compares T's fully qualified class name against each running service entry; any exception, or a
 * null ActivityManager or service list, yields false.
 */
inline fun <reified T : Service> Context.checkServiceRunning(): Boolean {
    try {
        (this.getSystemService(Context.ACTIVITY_SERVICE) as ActivityManager?)?.let { activityManager ->
            activityManager.getRunningServices(Integer.MAX_VALUE)?.let { serviceList ->
                for (mService in serviceList) {
                    if (T::class.java.name == mService.service.className) {
                        return true
                    }
                }
            }
        }
    } catch (mExc: Exception) {
    }
    return false
}

fun Context.displayMetrics(): DisplayMetrics {
    return resources.displayMetrics
}

/**
 * Adds 0.5f so that truncating the Float rounds to nearest; for example 10 dp at density 2.75
 * gives 27.5 + 0.5 = 28.0.
 */
fun Context.dpToPx(dp: Int): Float {
    val density = resources.displayMetrics.density
    return dp * density + 0.5f
}

/**
 * field is a Calendar field constant; for example DAY_OF_MONTH with amount 7 gives epoch
 * milliseconds one week from now, and any exception yields 0L.
 */
fun generateExpiryTime(field: Int, amount: Int): Long {
    return try {
        Calendar.getInstance()
            .apply { add(field, amount) }
            .timeInMillis
    } catch (mException: Exception) {
        return 0L
    }
}

fun generateRandomColor(alphaPercentage: Int): Int {
    val randomPercentage = alphaPercentage.coerceIn(0, 100) // Ensure it's between 0 and 100
    // 50 percent gives 127.5, truncated to 127; 100 percent gives 255.
    val alphaValue = (randomPercentage * 2.55).toInt() // Convert to 0-255 scale

    val randomColor = Color.argb(
        alphaValue,
        Random.nextInt(0, 256),
        Random.nextInt(0, 256),
        Random.nextInt(0, 256)
    )
    return randomColor
}

fun getAvailableInternalMemorySize(): Int {

    val path: File = Environment.getDataDirectory()
    val stat = StatFs(path.path)
    val blockSize = stat.blockSizeLong
    val availableBlocks = stat.availableBlocksLong
    // Free bytes on the data partition, in whole MiB, truncated: 3,000,000 free blocks of 4096
    // bytes give 11718.
    return (availableBlocks * blockSize / (1024 * 1024)).toInt()

}

fun getCommonRandom(): Random.Default {
    return getLazyRandom()
}

fun Context.getInputMethodManager(): InputMethodManager? {
    return ContextCompat.getSystemService(this, InputMethodManager::class.java)
}

@SuppressLint("HardwareIds") fun Context.getSettingId(): String {
    return Settings.Secure.getString(contentResolver, Settings.Secure.ANDROID_ID)
}

fun getStatusBarHeight(context: Context): Int {
    var result = 0
    // getIdentifier returns 0 when the platform dimen is absent, so the height falls back to 0.
    val resourceId: Int =
        context.resources.getIdentifier("status_bar_height", "dimen", "android")
    if (resourceId > 0) {
        result = context.resources.getDimensionPixelSize(resourceId)
    }
    return result
}

/**
 * Matches only each task's base activity, by class name ignoring case; any exception or null task
 * list yields false.
 */
fun Activity.isActivityOnStack(activityClass: Class<*>): Boolean {
    try {
        (this.getSystemService(Context.ACTIVITY_SERVICE) as ActivityManager).getRunningTasks(
            Int.MAX_VALUE
        )?.let { taskList ->
            for (mTask in taskList) {
                if (mTask.baseActivity?.className.orEmpty()
                        .equals(activityClass.name, true)
                ) {
                    return true
                }
            }
        }
    } catch (mEx: Exception) {
    }
    return false
}

fun Activity.isActivityValid(): Boolean {
    return !isFinishing && !isDestroyed
}

fun Context?.isContextDestroy(): Boolean {
    // Null, an Application and any other non-Activity context all count as destroyed, so callers
    // treat them as unusable for UI work.
    return if (this == null || this is Application) {
        true
    } else {
        when (this) {
            is FragmentActivity -> {
                this.isDestroyed
            }

            is Activity -> {
                this.isDestroyed
            }

            else -> true
        }
    }
}

@RequiresApi(Build.VERSION_CODES.M)
fun Context.isNetworkConnectedString(): String {
    val connectivityManager = getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager

    val activeNetwork = connectivityManager.activeNetwork

    val networkCapabilities = activeNetwork?.let { connectivityManager.getNetworkCapabilities(it) }

    // Checks only the active network, and the first match wins: a network with both Wi-Fi and
    // cellular transports reports "Wifi", and any other transport reports "None".
    return when {
        networkCapabilities == null -> "None"
        networkCapabilities.hasTransport(NetworkCapabilities.TRANSPORT_WIFI) -> "Wifi"
        networkCapabilities.hasTransport(NetworkCapabilities.TRANSPORT_CELLULAR) -> "Mobile"
        networkCapabilities.hasTransport(NetworkCapabilities.TRANSPORT_ETHERNET) -> "Ethernet"
        else -> "None"
    }
}


fun Context.isNotificationPermissionEnabled(): Boolean {
    return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
        ContextCompat.checkSelfPermission(this, Manifest.permission.POST_NOTIFICATIONS) == PackageManager.PERMISSION_GRANTED
    } else {
        true // For versions lower than Android 13, POST_NOTIFICATIONS was not required
    }
}

fun Context.isPlayStoreInstalled(): Boolean {

    // API 30 and later read the installer from InstallSourceInfo, older versions from
    // getInstallerPackageName; a null installer, as for sideloaded builds, gives false.
    val installer = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
        val info = packageManager.getInstallSourceInfo(packageName)
        info.installingPackageName
    } else {
        packageManager.getInstallerPackageName(packageName)
    }
    val validInstallers = mutableListOf("com.android.vending", "com.google.android.feedback")
    return installer != null && validInstallers.contains(installer)
}

fun Context.isPortrait(): Boolean {
    return resources.configuration.orientation == Configuration.ORIENTATION_PORTRAIT
}

fun Context.isReadPhoneStatePermissionGranted(): Boolean {
    return ContextCompat.checkSelfPermission(
        this,
        Manifest.permission.READ_PHONE_STATE
    ) == PackageManager.PERMISSION_GRANTED
}

fun Context.pxToDp(px: Float): Float {
    // Inverse of dpToPx without the rounding offset: 28 px at density 2.75 gives about 10.18 dp.
    return px / resources.displayMetrics.density
}

fun Int?.randomNextInt(): Int {
    // The receiver is the exclusive upper bound; null, zero or negative falls back to bound 1,
    // which always yields 0, while 5 yields 0 to 4.
    return getCommonRandom().nextInt(takeIf { (it ?: 0) > 0 } ?: 1)
}

fun Context.spToPx(sp: Float): Float {
    // applyDimension uses the scaled density in displayMetrics, so the result follows the user's
    // font size setting.
    return TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, sp, resources.displayMetrics)
}
