/*
 * Shows a short toast on the given activity saying that billing is not ready.
 */
package com.seltetra.inapp

import android.app.Activity
import android.widget.Toast

suspend fun showBillingNotReadyToastCoroutine(activity: Activity) {
    Toast.makeText(activity, "The Billing Client Is Not Ready", Toast.LENGTH_SHORT).show()
}
