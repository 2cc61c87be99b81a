/*
 * Process-wide mutable flag, false at start, that other code sets and reads.
 */
package com.example.demoapp.utils

object AppVisibilityTracker {
    var isActivityVisible = false
}
