/*
 * Shows a progress dialog that cannot be cancelled and that displays a message given by the
 * caller. The dialog is sized to its content and pinned near the top of the screen at a
 * guideline's y offset. The view binding is created in onCreate and cleared on each dismiss. Both
 * showDialog and dismissDialog check that the activity is not finishing and that the dialog's
 * current showing state fits before they act.
 */
package com.seltetra.wallpaper.view

import android.app.Activity
import android.app.Dialog
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.WindowManager
import androidx.constraintlayout.widget.Guideline
import my.photo.picture.keyboard.keyboard.theme.databinding.DialogApplyWallpaperBinding
import my.photo.picture.keyboard.keyboard.theme.utils.extensions.toSafeContext

class CustomApplyingWallpaperDialog(
    private val guideline: Guideline?,
    private val activity: Activity?,
    private val stringValue: String
) : Dialog(activity.toSafeContext()) {

    private var binding: DialogApplyWallpaperBinding? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        if (window != null) {
            window?.apply {
                setBackgroundDrawableResource(android.R.color.transparent)
                setGravity(Gravity.CENTER)
                setLayout(WindowManager.LayoutParams.WRAP_CONTENT, WindowManager.LayoutParams.WRAP_CONTENT)
                // Place the dialog at the top, aligned with the guideline's position
                attributes = attributes.apply {
                    gravity = Gravity.TOP or Gravity.CENTER_HORIZONTAL
                    // With no guideline, y keeps its default, so the dialog sits at the very top
                    // centre.
                    guideline?.let { y = it.y.toInt() }
                }
                setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN)
            }
            // Neither the back key nor outside touches close it, so only dismissDialog or dismiss
            // ends it.
            setCanceledOnTouchOutside(false)
            setCancelable(false)

            binding = DialogApplyWallpaperBinding.inflate(LayoutInflater.from(activity.toSafeContext()))
            setContentView(binding!!.root)

            binding!!.tvAppling.text = stringValue
        }
    }

    fun showDialog() {
        if (!activity!!.isFinishing && !isShowing) {
            show()
        }
    }

      fun dismissDialog() {
        if (!activity!!.isFinishing && isShowing) {
             dismiss()
            binding = null
        }
    }

    /**
     * Clearing binding here as well covers dismiss calls that do not go through dismissDialog.
     */
    override fun dismiss() {
        super.dismiss()
        binding = null
    }
}
