/*
 * Shows a bottom sheet that lists aspect ratios vertically, with selectedAspect passed to the
 * adapter as the selected entry. On creation it loads a native or banner ad only when the app is
 * not ad-free, a network is connected and the remote dialog flag is on. It then builds the
 * adapter, which forwards each tapped position and item to onItemClick.
 */
package com.seltetra.dialog

import android.app.Activity
import android.os.Bundle

import androidx.recyclerview.widget.LinearLayoutManager

import com.example.admob.adLoader.FirebaseKeys
import com.example.admob.adLoader.NativeAds
import com.seltetra.staticData.FirebaseConfig
import com.seltetra.staticData.StaticMethod
import com.seltetra.utility.Utils
import com.seltetra.wallpaper.adapter.AspectsAdapter
import com.seltetra.wallpaper.model.AspectRatio

import my.photo.picture.keyboard.keyboard.theme.databinding.WallpaperSieRatioBottomSheetBinding

class WallpaperSizeRatioBottomSheet(
    private val activity: Activity,
    private val itemList: List<AspectRatio>,
    private val selectedAspect: Int,
    private val onItemClick: (Int, AspectRatio) -> Unit,
) : BaseBottomSheetDialog<WallpaperSieRatioBottomSheetBinding>(activity) {

    private var adapter: AspectsAdapter? = null

    override fun buildBinding(): WallpaperSieRatioBottomSheetBinding {
        return WallpaperSieRatioBottomSheetBinding.inflate(layoutInflater)
    }

    private fun setupContent() {
        if (!StaticMethod.checkIsAppAdFree(activity)) {
            if (Utils.isNetworkConnected(activity)) {
                if (FirebaseConfig.getWallpaperAdControlModel().enableNativeAtDialog) {
                    NativeAds.showNativeOrBannerAd(activity, FirebaseKeys.admob_mid_native, mBinding?.adView
                        ,
                        mBinding?.rlTextLoading, activity.javaClass.simpleName
                    )
                }
            }
        }
        // Stops here when the binding is missing, which leaves the list without an adapter.
        val binding = mBinding ?: return
        binding.rvAspect.layoutManager = LinearLayoutManager(activity)
        adapter = AspectsAdapter(itemList, selectedAspect) { position, data ->
            onItemClick(position, data)
        }
        binding.rvAspect.adapter = adapter
    }

    /**
     * Does nothing before onCreate because the adapter is created in setupContent. The full list
     * is passed along with the position.
     */
    fun notifyPremiumItemChanged(position: Int) {
        adapter?.notifyPremiumItemChanged(itemList, position)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setupContent()
    }
}
