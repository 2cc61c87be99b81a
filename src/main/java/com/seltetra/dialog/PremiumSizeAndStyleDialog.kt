/*
 * Shows a non-cancelable dialog that presents one locked item, either a style or an aspect ratio,
 * and offers ways to unlock it. On creation it hides both content sections, may load a native or
 * banner ad, then fills and reveals the section chosen by isFromStyle. The unlock-all button and
 * video icon are hidden for ad-free users. Each action button dismisses the dialog before it
 * notifies the optional callback.
 */
package com.seltetra.dialog

import android.app.Activity

import com.bumptech.glide.Glide
import com.example.admob.adLoader.FirebaseKeys
import com.example.admob.adLoader.NativeAds
import com.selrabex.commondata.utils.gone
import com.selrabex.commondata.utils.setOnSafeClickListener
import com.selrabex.commondata.utils.visible
import com.seltetra.Interfaces.PremiumSizeStyleButtonInterface
import com.seltetra.staticData.FirebaseConfig
import com.seltetra.staticData.StaticMethod
import com.seltetra.utility.Utils
import com.seltetra.wallpaper.model.AspectRatio
import com.seltetra.wallpaper.model.Style

import my.photo.picture.keyboard.keyboard.theme.R
import my.photo.picture.keyboard.keyboard.theme.base.R as BaseR
import my.photo.picture.keyboard.keyboard.theme.databinding.DialogPremiumSizeAndStyleBinding

/**
 * isFromStyle picks the section: only true shows the style, while false or null fall through to
 * the aspect ratio branch. style and aspectRatio may be null, and the chosen section is then shown
 * with its layout defaults.
 */
class PremiumSizeAndStyleDialog(
    val activity: Activity,
    val isFromStyle: Boolean? = true,
    val aspectRatio: AspectRatio? = null,
    val style: Style? = null,
    val callback: PremiumSizeStyleButtonInterface?=null
) : BaseAppDialog<DialogPremiumSizeAndStyleBinding>(activity) {

    override fun buildBinding(): DialogPremiumSizeAndStyleBinding {
        return DialogPremiumSizeAndStyleBinding.inflate(layoutInflater)
    }

    /**
     * Turns a name containing "(w:h)" into "w.h"; returns the name unchanged when there is no match.
     */
    fun formatRatio(ratio: String): String {
        // Groups 1 and 2 capture the two digit runs, so "Square (1:1)" becomes "1.1". Only the
        // first bracketed pair is used. Brackets that hold spaces or decimals do not match, so
        // such names come back unchanged.
        val regex = Regex("\\((\\d+):(\\d+)\\)")
        return regex.find(ratio)?.let {
             it.destructured.match.groupValues.let { values ->
                "${values[1]}.${values[2]}"
            }
        } ?: ratio
    }


    /**
     * Reads the ad-free status again on every call, so it reflects the current state; it does
     * nothing while the binding is null.
     */
    fun applyAdVisibility() {
        mBinding?.let { binding ->
            if (StaticMethod.checkIsAppAdFree(activity)){
                binding.btnUnlockAll.gone()
                binding.ivVideo.gone()
            }else{
                binding.btnUnlockAll.visible()
                binding.ivVideo.visible()
            }
        }
    }



    override fun executeOnCreate() {
        applyAdVisibility()
        mBinding?.let { binding ->

            setCanceledOnTouchOutside(false)
            // Touch-outside and back cancelling are both disabled, so the dialog closes only
            // through the three buttons below.
            setCancelable(false)

            // Both sections start hidden, so only the one chosen below becomes visible.
            binding.llSizeRatioSection.gone()
            binding.llStyleSection.gone()

            // ---------- CONFIGURE AD ----------
            if (!StaticMethod.checkIsAppAdFree(activity)){
                // The ad loads only when three conditions hold: the app is not ad-free, a network
                // is connected and the remote enableNativeAtDialog flag is on. Otherwise the ad
                // container keeps its layout state.
                if (Utils.isNetworkConnected(activity)) {
                    if (FirebaseConfig.getWallpaperAdControlModel().enableNativeAtDialog){
                        NativeAds.showNativeOrBannerAd(activity, FirebaseKeys.admob_mid_native, binding.adView,
                            binding.rlTextLoading, activity.getString(BaseR.string.screen_wall_create)
                        )
                    }
                }
            }


            // ---------- SETUP PREMIUM STYLE CONTENT ----------
            if (isFromStyle == true) {

                style?.let { sItem ->

                    binding.tvTitle.text = activity.getString(R.string.unlock_style)

                    sItem.styleName?.let {
                        binding.txtStyleLabel.text = it

                    }

                    sItem.stylePreview?.let {
                        Glide.with(context).load(it).into(binding.imgStyle)
                    }

                    binding.clStyleImage.background = null
                }

                binding.llStyleSection.visible()


            } else {
                // ---------- SETUP PREMIUM ASPECT RATIO CONTENT ----------
                aspectRatio?.let { ratio ->
                    binding.tvTitle.text = ratio.aspectRatioValue
                    val resolvedRatio = ratio.aspectRatioPreview
                    if (resolvedRatio != null) {
                        Glide.with(context).load(resolvedRatio)
                            .into(binding.imgRatioPreview)
                    }
                    ratio.aspectRatioName?.let {
                        binding.txtRatioValue.text = formatRatio(it)
                    }
                }

                binding.llSizeRatioSection.visible()

            }
            // Each handler dismisses first and then calls the callback, so the callback runs with
            // the dialog already closed. The close icon calls no callback.
            binding.btnUnlockAll.setOnSafeClickListener {
                dismiss()
                callback?.onUnlockAllClicked()
            }

            binding.btnGetFree.setOnSafeClickListener {
                dismiss()
                callback?.onGetFreeClicked()
            }
            binding.icCloseDialog.setOnSafeClickListener {
                dismiss()
            }}
    }
}
