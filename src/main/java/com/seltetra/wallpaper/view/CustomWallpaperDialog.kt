/*
 * Lets the user choose the home screen, the lock screen or both, then writes the bitmap given to
 * setFile as the wallpaper with the matching WallpaperManager flags. Each button first dismisses
 * this dialog. applyWallpaper then shows a CustomApplyingWallpaperDialog, waits 200 ms on a
 * background scope and calls setBitmap. On failure only the progress dialog is closed. On success,
 * back on the main scope, it shows a toast, runs onWallpaperApplied and shows an interstitial ad,
 * passing a callback that loads another one.
 */
package com.seltetra.wallpaper.view

import android.app.Activity
import android.app.AlertDialog
import android.app.WallpaperManager
import android.graphics.Bitmap
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.WindowManager
import android.widget.Toast
import androidx.constraintlayout.widget.Guideline
import com.example.admob.adLoader.WallpaperInterstitialAdLoader
import com.example.admob.adsId.FirebaseAds
import com.selrabex.commondata.coroutine.backgroundScope
import com.selrabex.commondata.coroutine.mainScope
import com.selrabex.commondata.utils.getStringValue
import com.seltetra.activities.BaseActivity
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import my.photo.picture.keyboard.keyboard.theme.R
import my.photo.picture.keyboard.keyboard.theme.databinding.DialogSetWallpaperBinding
import my.photo.picture.keyboard.keyboard.theme.utils.extensions.toSafeContext

class CustomWallpaperDialog(
    private val guideline: Guideline?,
    private val activity: Activity?,
    private val onWallpaperApplied: () -> Unit
) : AlertDialog(activity, R.style.Ad_Lib_Theme_Dialog) {

    /**
     * The bitmap to apply, which stays null until setFile runs.
     */
    private var file: Bitmap? = null
    /**
     * The progress dialog for the current apply; each applyWallpaper call replaces it with a new
     * instance.
     */
    var dialog: CustomApplyingWallpaperDialog? = null

    fun setFile(bitmap: Bitmap) {
        file = bitmap
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        if (window != null) {
            window?.apply {
                setBackgroundDrawableResource(android.R.color.transparent)
                setGravity(Gravity.CENTER)
                setLayout(WindowManager.LayoutParams.WRAP_CONTENT, WindowManager.LayoutParams.WRAP_CONTENT)
                setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN)
            }
            // Unlike the progress dialog, this one can be closed with the back key or an outside
            // tap.
            setCanceledOnTouchOutside(true)
            setCancelable(true)

            val binding = DialogSetWallpaperBinding.inflate(LayoutInflater.from(activity))
            setContentView(binding.root)
            val wallpaperManager = WallpaperManager.getInstance(context)

            binding.btnHomeScreen.setOnClickListener { onHomeScreenClick(wallpaperManager) }
            binding.btnLockScreen.setOnClickListener { onLockScreenClick(wallpaperManager) }
            binding.btnBoth.setOnClickListener { onBothClick(wallpaperManager) }
        }
    }

    private fun onHomeScreenClick(wallpaperManager: WallpaperManager) {
        dismissDialog()
        applyWallpaper(wallpaperManager, WallpaperManager.FLAG_SYSTEM)
    }

    private fun onLockScreenClick(wallpaperManager: WallpaperManager) {
        dismissDialog()
        applyWallpaper(wallpaperManager, WallpaperManager.FLAG_LOCK)
    }

    private fun onBothClick(wallpaperManager: WallpaperManager) {
        dismissDialog()
        // The bitwise OR of both flags applies one bitmap to the home and lock screens in a single
        // call.
        applyWallpaper(wallpaperManager, WallpaperManager.FLAG_SYSTEM or WallpaperManager.FLAG_LOCK)
    }

    fun applyWallpaper(wallpaperManager: WallpaperManager, flag: Int) {
        dialog = CustomApplyingWallpaperDialog(guideline, activity, activity.toSafeContext().getStringValue(R.string.applying_wallpaper))
        dialog?.showDialog()

        // setBitmap runs off the main thread, and all dialog, toast and ad work is posted back
        // through mainScope.
        backgroundScope.launch {
            // The 200 ms delay lets the progress dialog appear before setBitmap starts.
            delay(200)
             try {
                 // A null crop hint uses the whole bitmap, true allows backup, and flag picks the
                 // target screens.
                 wallpaperManager.setBitmap(file, null, true, flag)
             } catch (e: Exception) {
                 // Any exception closes the progress dialog and returns early, so no toast,
                 // callback or ad follows.
                 mainScope.launch { dialog?.dismissDialog() }
                 return@launch
             }
            mainScope.launch {
                dialog?.dismissDialog()
                Toast.makeText(activity, context.getString(R.string.wallpaper_set_successfully), Toast.LENGTH_SHORT).show()
                onWallpaperApplied()
                // The activity is cast to BaseActivity for the ad call, and the lambda loads a
                // fresh interstitial.
                WallpaperInterstitialAdLoader.showWallpaperIntetitialAd(activity as BaseActivity, { loadInterstitialAd() }, "wallpaper_act", null)

            }
        }

    }

    private fun loadInterstitialAd() {
        WallpaperInterstitialAdLoader.loadAdWallpaper(activity, FirebaseAds.interestialAdLoaderIDS(activity), "wallpaper_act", null)
    }

    fun showDialog() {
        if (!activity!!.isFinishing && !isShowing) {
            show()
        }
    }

    fun dismissDialog() {
        if (!activity!!.isFinishing && isShowing) {
            dismiss()
        }
    }
}
