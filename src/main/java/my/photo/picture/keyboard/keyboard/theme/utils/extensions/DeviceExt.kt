/*
 * Reports device facts such as Android version, RAM, storage, app memory and navigation bar
 * height, and turns them into feature gates. The RAM checks read a cached answer from
 * SharedPrefHelper first. Only when nothing is stored do they query ActivityManager, and they then
 * save the result so later calls skip the system query. formatMemorySize turns the byte counts
 * into the text the reporting functions return.
 */
package my.photo.picture.keyboard.keyboard.theme.utils.extensions

import android.app.ActivityManager
import android.content.Context
import android.os.Build
import android.os.Debug
import android.os.Environment
import android.os.StatFs
import androidx.core.content.ContextCompat
import com.selrabex.commondata.utils.checkStringValue
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import my.photo.picture.keyboard.keyboard.theme.base.R
import my.photo.picture.keyboard.keyboard.theme.utils.SharedPrefHelper

/**
 * Each flag compares the running SDK level once, when the file's top-level properties are
 * initialized.
 */
val isAndroid8Plus = Build.VERSION.SDK_INT >= Build.VERSION_CODES.O

val isAndroid8_1Plus = Build.VERSION.SDK_INT >= Build.VERSION_CODES.O_MR1

val isAndroid9Plus = Build.VERSION.SDK_INT >= Build.VERSION_CODES.P

val isAndroid10Plus = Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q

val isAndroid11Plus = Build.VERSION.SDK_INT >= Build.VERSION_CODES.R

val isAndroid12Plus = Build.VERSION.SDK_INT >= Build.VERSION_CODES.S

val isAndroid12_v2Plus = Build.VERSION.SDK_INT >= Build.VERSION_CODES.S_V2

val isAndroid13Plus = Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU

val isAndroid14Plus = Build.VERSION.SDK_INT >= Build.VERSION_CODES.UPSIDE_DOWN_CAKE

fun Context?.getActivityManager(): ActivityManager? {
    return this?.let {
        ContextCompat.getSystemService(it, ActivityManager::class.java)
    }
}

/**
 * Splits whole megabytes into GB and leftover MB: 3584 MB gives gb 3 and mb 512, so "3.512 GB";
 * exactly 3072 MB gives "3 GB"; under 1024 MB, including zero, gives the MB form.
 */
internal fun formatMemorySize(size: Long): String {
    val gb = (size / (1024 * 1024)) / 1024
    val mb = (size / (1024 * 1024)) % 1024
    return when {
        gb > 0 && mb > 0 -> "$gb.$mb GB"
        gb > 0 -> "$gb GB"
        else -> "$mb MB"
    }
}

/**
 * The stored string is reused when checkStringValue accepts it. Otherwise total RAM is truncated
 * to whole GiB and one is added, so 1.9 GiB gives 2 (false) and 2.0 GiB gives 3 (true), and the
 * answer is saved as "true" or "false". A null receiver, a missing ActivityManager (not cached) or
 * any exception returns false.
 */
fun Context?.isDeviceCapable(): Boolean {
    return try {
        this?.run {
            if (checkStringValue(SharedPrefHelper.get(getString(R.string.pref_key_device_capable), ""))) {
                SharedPrefHelper.get(getString(R.string.pref_key_device_capable), "").toBoolean()
            } else {
                val memoryInfo = ActivityManager.MemoryInfo()
                val activityManager = getActivityManager() ?: return false
                activityManager.getMemoryInfo(memoryInfo)

                val deviceRamInMb = memoryInfo.totalMem / (1024 * 1024)
                val deviceRamInGb = deviceRamInMb / 1024
                when {
                    (deviceRamInGb + 1) > 2 -> {
                        SharedPrefHelper.save(getString(R.string.pref_key_device_capable), "true")
                        true
                    }
                    else -> {
                        SharedPrefHelper.save(getString(R.string.pref_key_device_capable), "false")
                        false
                    }
                }
            }
        } ?: false
    } catch (ex: Exception) {
        false
    }
}

/**
 * The cache holds whole GiB plus one, with 0 meaning not yet measured: 3.7 GiB stores 4, so
 * minRamSize 4 passes and 5 fails. The returns inside run exit the whole function.
 */
fun Context?.isRamSizeAtLeast(minRamSize: Int): Boolean {
    return try {
        this?.run {
            if (SharedPrefHelper.get(getString(R.string.pref_key_device_ram_size), 0) != 0) {
                if (SharedPrefHelper.get(getString(R.string.pref_key_device_ram_size), 0) < minRamSize) {
                    return false
                }
            } else {
                val memoryInfo = ActivityManager.MemoryInfo()
                val activityManager = getActivityManager() ?: return false
                activityManager.getMemoryInfo(memoryInfo)
                val deviceRamInMb = memoryInfo.totalMem / (1024 * 1024)
                val deviceRamInGb = deviceRamInMb / 1024

                SharedPrefHelper.save(getString(R.string.pref_key_device_ram_size), (deviceRamInGb + 1).toInt())
                if ((deviceRamInGb + 1) < minRamSize) {
                    return false
                }
            }
        } ?: return false
        // Reached only when the receiver is non-null and no threshold check returned false.
        true
    } catch (ex: Exception) {
        false
    }
}

fun Context?.getApplicationMemoryUses(): String {
    this?.let { ctx ->
        getActivityManager()?.let { am ->
            am.runningAppProcesses?.let { processInfoList ->
                var memoryInfo: Debug.MemoryInfo? = null
                val singleProcess: ActivityManager.RunningAppProcessInfo? = processInfoList.firstOrNull { it.processName.equals(ctx.packageName) }
                singleProcess?.let { pi ->
                    memoryInfo = getActivityManager()?.getProcessMemoryInfo(intArrayOf(pi.pid))?.get(0)

                    memoryInfo?.let {
                        // totalPss is in kilobytes, so it is scaled to bytes before formatting.
                        return formatMemorySize(it.totalPss * 1024L)
                    }
                }
            }
        }
    }
    // Empty when the receiver, ActivityManager, process list, matching process or its memory info
    // is missing.
    return ""
}

fun getCurrentDateInFormat(dateFormat: String = "dd MMM yyyy, HH:mm:ss"): String {
    return SimpleDateFormat(dateFormat, Locale.getDefault()).format(Date())
}

/**
 * Free bytes on the data partition; the receiver is only checked for null.
 */
fun Context?.getDeviceAvailableStorage(): String {
    return this?.let { formatMemorySize(StatFs(Environment.getDataDirectory().path).availableBytes) } ?: ""
}

/**
 * First is total RAM and second is available RAM; both are empty when no ActivityManager is
 * reachable.
 */
fun Context?.getDeviceRAM(): Pair<String, String> {
    this ?: return Pair("", "")
    val memoryInfo = ActivityManager.MemoryInfo()
    val activityManager = getActivityManager() ?: return Pair("", "")
    activityManager.getMemoryInfo(memoryInfo)
    return Pair(formatMemorySize(memoryInfo.totalMem), formatMemorySize(memoryInfo.availMem))
}

/**
 * getIdentifier returns 0 when the platform dimension is absent, which yields 0 here.
 */
fun Context.getNavigationBarHeight(): Int {
    val resourceName = "navigation_bar_height"
    val resourceId = resources.getIdentifier(resourceName, "dimen", "android")
    if (resourceId > 0) {
        return resources.getDimensionPixelSize(resourceId)
    }
    return 0
}

/**
 * Some gates rely only on the cached two-GiB check; others use the rounded-up RAM estimate plus a
 * minimum Android version.
 */
fun Context?.isAdsInitCapable() = isDeviceCapable()

fun Context?.isCallerFunctionalityCapable() = isRamSizeAtLeast(5) && isAndroid10Plus

fun Context?.isLensEffectCapable() = isDeviceCapable()

fun Context?.isLottieCapable() = isRamSizeAtLeast(3) && isAndroid9Plus

fun Context?.isSoundCapable() = isDeviceCapable()

fun Context?.isSuggestionCapable() = isDeviceCapable() && isAndroid9Plus

fun Context?.isTouchEffectCapable() = isDeviceCapable()
