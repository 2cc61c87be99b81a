/*
 * Bottom-anchored exit dialog with two actions; each runs its own callback and then dismisses the
 * dialog. onCreate sets up a transparent, full-width window and inflates the layout. When the
 * device is online, it loads a native ad into the ad container; when offline, it hides that
 * container. The exit button and background are tinted with colors stored in SharedPrefs, and the
 * click listeners are attached last.
 */
package com.dalrarix.rateusexitdialog.dialog

import android.app.Dialog
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import androidx.core.content.res.ResourcesCompat
import androidx.core.graphics.drawable.DrawableCompat
import androidx.fragment.app.FragmentActivity
import com.example.admob.adLoader.AdSize
import com.example.admob.adLoader.FirebaseKeys
import com.example.admob.adLoader.NativeAds
import com.example.rateusexitdialog.R
import com.example.rateusexitdialog.databinding.DialogExitDialogBinding
import com.google.firebase.analytics.FirebaseAnalytics
import com.dalrarix.rateusexitdialog.preference.SharedPrefs
import com.dalrarix.rateusexitdialog.utils.gone
import com.dalrarix.rateusexitdialog.utils.isOnline
import my.photo.picture.keyboard.keyboard.theme.utils.setLocaleLanguage

class ExitDialog(
    private val activity: FragmentActivity,
    private val admobAdId: String,
    private val reloadAdmobAdId: String,
    private val isCustomAdsEnabled: Boolean,
    private var analytics: FirebaseAnalytics,
    val exitCallback: () -> Unit,
    val playGameCallback: () -> Unit,
) : Dialog(activity, R.style.Theme_Dialog) {
    private lateinit var binding: DialogExitDialogBinding
    private val tag = ExitDialog::class.java.simpleName

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        // Calls the activity's setLocaleLanguage each time the dialog is attached to a window,
        // after the superclass handling.
        activity.setLocaleLanguage()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        requestWindowFeature(Window.FEATURE_NO_TITLE)
        // All setup happens only when a window exists, including inflating the binding and setting
        // the listeners. Without a window, the binding stays uninitialized and neither button
        // responds.
        if (window != null) {
            window!!.setBackgroundDrawableResource(android.R.color.transparent)
            window!!.setGravity(Gravity.BOTTOM)
            window!!.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
            setCancelable(true)

            binding = DialogExitDialogBinding.inflate(LayoutInflater.from(context))
            setContentView(binding.root)

            // The backgrounds are wrapped so that the DrawableCompat.setTint calls below can tint
            // them across API levels.
            val exitBtnDrawable = DrawableCompat.wrap(binding.clExit.background)
            val bgDrawable = DrawableCompat.wrap(binding.rlExitBg.background)

            val exitOptionsFont = ResourcesCompat.getFont(activity, R.font.roboto_light)
            binding.txtExit.typeface = exitOptionsFont

            // Custom ads take priority when enabled. Otherwise a native ad of the Exit size is
            // shown, and the remote-config flag decides whether it is preloaded. In either online
            // case, textView10 is hidden and both ad views are made visible.
            if (isOnline(context)) {
                if (isCustomAdsEnabled) {
                    NativeAds.loadCustomAds(activity, binding.admobNativeTemplate)
                } else {
                    val isNativePreload =
                        FirebaseKeys.remoteConfig.getBoolean(FirebaseKeys.is_native_preload)
                    NativeAds.showNativeAd(
                        activity,
                        tag,
                        binding.admobNativeTemplate,
                        AdSize.Exit,
                        isNativePreload
                    )
                }
                binding.textView10.gone()
                binding.rlAdmobNativeMain.visibility = View.VISIBLE
                binding.admobNativeTemplate.visibility = View.VISIBLE
            } else binding.rlAdmobNativeMain.gone()

            // The keys must match the ones used when the colors were saved. The color used when a
            // key is missing is whatever SharedPrefs.getInt returns.
            DrawableCompat.setTint(exitBtnDrawable, SharedPrefs.getInt(context, "exitBtnBgColor"))
            DrawableCompat.setTint(bgDrawable, SharedPrefs.getInt(context, "exitBgColor"))

            binding.run {

                gameBtnLay.setOnClickListener { onGameClick(it) }
                clExit.setOnClickListener { onExitClick(it) }
            }
        }
    }

    /**
     * The callback runs before dismiss, so it executes while the dialog is still showing.
     */
    private fun onGameClick(view: View) {
        playGameCallback()
        dismiss()
    }

    private fun onExitClick(view: View) {
        exitCallback()
        dismiss()
    }
}
