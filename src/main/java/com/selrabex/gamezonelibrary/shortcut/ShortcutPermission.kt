/*
 * Defines integer codes for a shortcut permission result and an annotation that restricts Int
 * values to those codes.
 */
package com.selrabex.gamezonelibrary.shortcut

import androidx.annotation.IntDef

object ShortcutPermission {
    const val PERMISSION_GRANTED: Int = 0
    const val PERMISSION_DENIED: Int = -1
    const val PERMISSION_ASK: Int = 1
    const val PERMISSION_UNKNOWN: Int = 2

    @IntDef(
        value = [PERMISSION_ASK,
            PERMISSION_UNKNOWN,
            PERMISSION_GRANTED,
            PERMISSION_DENIED
        ]
    )
    /**
     * Source retention keeps the annotation out of compiled classes, so only lint checks use it.
     */
    @Retention(
        AnnotationRetention.SOURCE
    )
    annotation class PermissionResult
}
