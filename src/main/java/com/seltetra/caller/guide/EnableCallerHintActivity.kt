/*
 * Shows a guide hint dialog over a fullscreen activity, stores the SystemDialogOpened flag in
 * preferences, and finishes the activity once the dialog goes away. The dialog can be dismissed by
 * the user, by a main-thread runnable after five seconds, or in onStop. Every dismissal runs
 * onDialogDismissed, which saves the flag again and calls finish.
 */
package com.seltetra.caller.guide

import android.app.Activity
import android.content.DialogInterface
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.WindowManager
import com.example.admob.prefrence.PreferenceKeys
import com.example.admob.prefrence.PreferenceManager
import my.photo.picture.keyboard.keyboard.theme.R

class EnableCallerHintActivity : Activity() {
    var handler: Handler? = null


    /**
     * Kept in a field so that onStop can pass this same instance to removeCallbacks.
     */
    var hideDialogRunnable: Runnable = Runnable { dismissDialogIfShowing() }
    override fun onCreate(bundle: Bundle?) {
        super.onCreate(bundle)
        setContentView(R.layout.activity_calendar_guide)
        // Fullscreen window
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN)
        PreferenceManager.saveData(
            this,
            PreferenceKeys.SystemDialogOpened,
            true
        )

        // The int extra is looked up under a key taken from a string resource. When the extra is
        // absent it is 0, which replaces the dialog's default of 100.
        dialog = EnableCallerHintDialog(
            this,
            intent.getIntExtra(
                this.getString(my.photo.picture.keyboard.keyboard.theme.base.R.string.key_guide_value),
                0
            )
        )
            .apply { setCanceledOnTouchOutside(true) }

        dialog?.apply {
            setCancelable(true)
            setOnDismissListener { onDialogDismissed(it) }
            // The dialog is not shown if the activity is already finishing.
            if (!isFinishing) {
                dialog?.show()
            }
        }

        handler = Handler(Looper.getMainLooper())
        // After 5000 ms the runnable dismisses the dialog, and the dismiss listener then finishes
        // the activity.
        handler?.postDelayed(hideDialogRunnable, 5000)
    }

    var dialog: EnableCallerHintDialog? = null
    private fun dismissDialogIfShowing() {
        if (!isFinishing && dialog?.isShowing == true) {
            dialog?.dismiss()
        }
    }

    private fun onDialogDismissed(it: DialogInterface) {
        PreferenceManager.saveData(
            this,
            PreferenceKeys.SystemDialogOpened,
            true
        )
        finish()
    }

    override fun onStop() {
        super.onStop()
        // Ensure dialog dismissal on stop
        if (!isFinishing) {
            if (dialog?.isShowing == true) {
                dialog?.dismiss()
            }
        }
        // Cancel the pending auto-dismiss and release the handler
        handler?.removeCallbacks(hideDialogRunnable)
        // The handler is created only in onCreate, so no auto-dismiss is scheduled after a stop.
        handler = null
    }


}
