/*
 * Declares one no-argument callback, onDialogDismissed, for implementers to define.
 */
package com.seltetra.inapp

interface PaywallDialogDismissed {
    fun onDialogDismissed()
}
