package com.example.rateusexitdialog.utils

/**
 * The device and app facts getDeviceInfo can report.
 */
enum class Device {
    DEVICE_SYSTEM_VERSION,
    DEVICE_VERSION,
    APP_NAME,
    DEVICE_LANGUAGE,
    DEVICE_TIME_ZONE,
    DEVICE_TYPE,
    DEVICE_ROOTED_OR_NOT
}
