/*
 * Holds the shared preferences file name, the preference key strings and two integer theme-mode
 * values, so callers use the same literals to read and write caller settings.
 */
package com.example.demoapp.utils

object CallerPreferenceKeys {

    const val prefsName = "prefsNameCaller"
    const val CALLER_DAY_MODE = 1
    const val CALLER_NIGHT_MODE = 2
    const val PREF_THEME_MODE = "callerThemeMode"
    const val SYSTEM_FONT = "systemFont"
    const val isUnKnownCall = "isUnKnownCall"
    const val isMissCall = "isMissCall"
    const val isNoAnswerCall = "isNoAnswerCall"
    const val isCompletedCall = "isCompletedCall"
    const val isNotificationForReminder= "isNotificationForReminder"
    const val callerisAppKill = "callerisAppKill"
}
