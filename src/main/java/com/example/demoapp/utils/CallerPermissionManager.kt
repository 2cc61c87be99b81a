/*
 * Abstraction over the call permission check; the implementation queries CALL_PHONE.
 */
package com.example.demoapp.utils

interface CallerPermissionManager {
    fun hasCalling(): Boolean
}
