/*
 * Shows a non-cancelable card that leads the user through granting call and phone-state
 * permissions and then the draw-over-other-apps permission. The host activity supplies both result
 * launchers. The setup button dismisses the card and launches the runtime request, and
 * callAfterTakePermission takes that result map and moves on either to the overlay step or, when
 * phone state is denied, to an alert pointing to settings. For overlay, the code opens the system
 * settings screen, shows a hint activity over it, and polls every 200 ms on the main looper until
 * the permission appears, then calls finishCallBack. Each permission step writes
 * SystemDialogOpened as true.
 */
package com.seltetra.caller

import android.Manifest
import android.app.Activity
import android.app.AlertDialog
import android.app.Dialog
import android.content.DialogInterface
import android.content.Intent
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.net.Uri
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.provider.Settings
import android.view.View
import android.view.ViewGroup
import androidx.activity.result.ActivityResultLauncher
import com.example.admob.prefrence.PreferenceKeys
import com.example.admob.prefrence.PreferenceManager
import com.example.demoapp.utils.mainScope
import com.seltetra.caller.guide.EnableCallerHintActivity
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import my.photo.picture.keyboard.keyboard.theme.R
import my.photo.picture.keyboard.keyboard.theme.databinding.DialogColldoradoPermissionBinding
import my.photo.picture.keyboard.keyboard.theme.events.AppEventHandler
import my.photo.picture.keyboard.keyboard.theme.utils.launchActivityIntent
import my.photo.picture.keyboard.keyboard.theme.utils.openDeviceSettings

/**
 * activityNameForEvent is used only as the "from" value of the analytics events for both buttons.
 */
class ColldoradoPermissionDialog(
    context: Activity,
    private val requestMultiplePermissions: ActivityResultLauncher<Array<String>>,
    private val displayOverAppResult: ActivityResultLauncher<Intent>,
    private val activityNameForEvent: String
) : Dialog(context) {


    /**
     * Null until onCreate inflates it.
     */
    private var binding: DialogColldoradoPermissionBinding? = null
    val activity: Activity = context

    /**
     * Shared by scheduleOverlayCheck, checkOverlayPermission and removeHandlerCallback; the same
     * runnable re-posts itself while polling.
     */
    private var delayedCheckRunnable: Runnable? = null
    private var delayHandler: Handler? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setupViews()
    }

    private fun setupViews() {
        binding = DialogColldoradoPermissionBinding.inflate(layoutInflater)
        binding?.root?.let { setContentView(it) }

        // The card takes 95% of the screen width, so 1080 px gives 1026 px, and it wraps its
        // content height; the transparent window background lets the layout's own shape show.
        val width = (activity.resources.displayMetrics.widthPixels * 0.95).toInt()

        window?.setLayout(width, ViewGroup.LayoutParams.WRAP_CONTENT)
        window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        // Not cancelable, so back presses and outside taps do nothing; only the two buttons close
        // it.
        setCancelable(false)

        binding?.btnPermission?.setOnClickListener { onSetupClicked(it) }
        binding?.imgClose?.setOnClickListener { onCancelClicked(it) }
    }

    private fun onSetupClicked(view: View) {
        AppEventHandler.getInstance().logFirebaseEventsBundleMessages(
            activity.getString(R.string.caller_dialog_setup_click),
            Bundle().apply {
                putString("from", activityNameForEvent)
            })
        // The card is dismissed before the request so it is gone when the system permission prompt
        // appears.
        dismiss()
        requestPhonePermissions()
    }

    private fun onCancelClicked(view: View) {
        AppEventHandler.getInstance().logFirebaseEventsBundleMessages(
            activity.getString(R.string.caller_dialog_setup_cancel),
            Bundle().apply {
                putString("from", activityNameForEvent)
            })
        dismiss()
    }

    private fun requestPhonePermissions() {
        PreferenceManager.saveData(activity, PreferenceKeys.SystemDialogOpened, true)
        val permissions = arrayOf(android.Manifest.permission.CALL_PHONE, Manifest.permission.READ_PHONE_STATE)
        // The result arrives through the host's launcher callback, not here.
        requestMultiplePermissions.launch(permissions)
    }

    fun requestOverlayPermission(isPermissionGranted: () -> Unit, finishCallBack: () -> Unit) {
        PreferenceManager.saveData(activity, PreferenceKeys.SystemDialogOpened, true)
        // If the permission is already granted, isPermissionGranted runs at once, and neither
        // polling nor the settings screen starts.
        if (Settings.canDrawOverlays(activity)) {
            isPermissionGranted()
        } else {
            // Polling starts before the settings screen opens, so a grant is caught within about
            // 200 ms even without an activity result.
            scheduleOverlayCheck(finishCallBack)
            val intent = Intent(
                Settings.ACTION_MANAGE_OVERLAY_PERMISSION,
                Uri.parse("package:${activity.packageName}")
            )

            // The coroutine resumes 800 ms later, after displayOverAppResult has launched the
            // settings screen, so the hint activity opens on top of it. Its local intent shadows
            // the settings intent, and the launch below uses the outer one.
            mainScope.launch {
                delay(800)
                val intent = Intent(activity, EnableCallerHintActivity::class.java)
                intent.putExtra(activity.getString(my.photo.picture.keyboard.keyboard.theme.base.R.string.key_guide_value), 100)
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                activity.launchActivityIntent(intent)
            }

            displayOverAppResult.launch(intent)
        }
    }

    private fun scheduleOverlayCheck(finishCallBack: () -> Unit) {
        delayedCheckRunnable = Runnable {
            checkOverlayPermission(finishCallBack)
        }
        delayHandler = Handler(Looper.getMainLooper())
        delayHandler?.postDelayed(delayedCheckRunnable!!, 200)
    }

    /**
     * A missing READ_PHONE_STATE entry counts as denied, and the CALL_PHONE result is not checked.
     * isPermissionGranted only ever receives true, and only when overlay is already granted; after
     * polling, finishCallBack is called instead.
     */
    fun callAfterTakePermission(
        permissions: Map<String, Boolean>,
        isPermissionGranted: (Boolean) -> Unit,
        finishCallBack: () -> Unit
    ) {
        PreferenceManager.saveData(activity, PreferenceKeys.SystemDialogOpened, true)
        if (permissions[Manifest.permission.READ_PHONE_STATE] == true) {
            requestOverlayPermission({ isPermissionGranted(true) }, finishCallBack)
        } else {
            // Shown when phone state is denied: Close only dismisses, and the settings button
            // opens the device settings with no further check.
            val builder = AlertDialog.Builder(activity, R.style.CustomAlertDialog)
                .setTitle(activity.getString(R.string.phone_permission_is_required))
                .setNegativeButton(activity.getString(R.string.close)) { di, _ ->
                    onCloseClick(di)
                }
                .setPositiveButton(activity.getString(R.string.go_to_settings)) { di, _ ->
                    onSettingsClick(di)
                }

            val dialog = builder.create()
            // The rounded background is applied on show, once the dialog's window exists.
            dialog.setOnShowListener { di ->
                applyDialogBackground(dialog, di)
            }
            dialog.show()
        }
    }

    private fun onSettingsClick(di: DialogInterface) {
        activity.openDeviceSettings()
    }

    private fun onCloseClick(di: DialogInterface) {
        di.dismiss()
    }

    private fun applyDialogBackground(dialog: AlertDialog, di: DialogInterface) {
        dialog.window?.setBackgroundDrawableResource(R.drawable.rounded_dialog_background)
    }

    /**
     * Each tick rewrites the preference flag and then either stops the loop and calls
     * finishCallBack once, or re-posts itself for another 200 ms; there is no limit on retries.
     */
    private fun checkOverlayPermission(finishCallBack: () -> Unit) {
        PreferenceManager.saveData(activity, PreferenceKeys.SystemDialogOpened, true)
        if (Settings.canDrawOverlays(activity)) {
            delayHandler?.removeCallbacks(delayedCheckRunnable!!)
            delayHandler = null
            finishCallBack()
        } else {
            delayHandler?.postDelayed(delayedCheckRunnable!!, 200)
        }
    }

    /**
     * Stops the polling loop; without it, a pending check keeps re-posting every 200 ms until the
     * permission is granted. It needs scheduleOverlayCheck to have run first, because the !!
     * throws while the runnable is still null.
     */
    fun removeHandlerCallback() {
        delayHandler?.removeCallbacks(delayedCheckRunnable!!)
        delayHandler = null
    }
}
