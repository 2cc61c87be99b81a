/*
 * Gathers device figures as short text for crash reports: this app's memory, free space on the
 * data partition, total and available RAM, and the current time. Each byte count is
 * integer-divided into MB and GB, and formatMemory chooses which unit to print.
 */
package com.seltetra.crashLog

import android.app.ActivityManager
import android.content.Context
import android.os.Environment
import android.os.StatFs
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

/**
 * GB is shown whenever at least one whole GB exists, and the fraction is dropped. For example,
 * 1536 MB and 1 GB give "1 GB", while 800 MB and 0 GB give "800 MB".
 */
fun formatMemory(valueInMB: Long, valueInGB: Long): String {
    return if (valueInGB > 0) {
        "$valueInGB GB"
    } else {
        "$valueInMB MB"
    }
}

fun Context.getAppMemoryUsage(): String {
    val activityManager = getSystemService(Context.ACTIVITY_SERVICE) as ActivityManager

    // Returns "" when the process list is null or when no entry's process name equals the package
    // name.
    activityManager.runningAppProcesses?.let { processes ->
        val pid =
            processes.firstOrNull { it.processName == packageName }?.pid ?: return ""

        val memoryInfo = activityManager.getProcessMemoryInfo(intArrayOf(pid))[0]
        // totalPss is in kilobytes, so multiplying by 1024 gives bytes and dividing by 1 MiB gives
        // MB. For example, 204800 kB becomes 200 MB.
        val appMemoryMb = memoryInfo.totalPss * 1024L / (1024 * 1024)
        val appMemoryGb = appMemoryMb / 1024

        return formatMemory(appMemoryMb, appMemoryGb)
    }

    return ""
}

fun getAvailableStorageSpace(): String {

    val stat = StatFs(Environment.getDataDirectory().path)
    val availableBytes = stat.availableBytes
    val availableMb = availableBytes / (1024 * 1024)
    val availableGb = availableMb / 1024

    return formatMemory(availableMb, availableGb)
}

fun getCurrentFormattedDate(): String {
    val currentDate = Date()
    // Month names follow the device's default locale.
    val sdf = SimpleDateFormat("dd MMM yyyy, HH:mm:ss", Locale.getDefault())
    return sdf.format(currentDate)
}

fun Context.getRamData(): Triple<String, String, String> {
    val activityManager = getSystemService(Context.ACTIVITY_SERVICE) as ActivityManager
    val memoryInfo = ActivityManager.MemoryInfo()
    activityManager.getMemoryInfo(memoryInfo)

    val totalRamMb = memoryInfo.totalMem / (1024 * 1024)
    val availableRamMb = memoryInfo.availMem / (1024 * 1024)
    val totalRamGb = memoryInfo.totalMem / (1024 * 1024 * 1024)
    val availableRamGb = memoryInfo.availMem / (1024 * 1024 * 1024)

    // The third element is always an empty string.
    return Triple(
        formatMemory(totalRamMb, totalRamGb),
        formatMemory(availableRamMb, availableRamGb),
        ""
    )
}
