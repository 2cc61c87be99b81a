/*
 * Shows a list of community themes in a RecyclerView. Rows titled "AD" become ad slots, and every
 * other row is a theme card. getItemViewType picks the view type from the title,
 * onCreateViewHolder inflates the matching binding, and onBindViewHolder either loads an ad or
 * fills the card with text and images. A card tap goes through onThemeClick, which debounces, logs
 * and opens DownloadCommunityThemeActivity. The native-ad path writes the loaded ad back onto the
 * shared row object.
 */
package com.seltetra.adapters

import com.example.admob.helper.CustomRecNativeAdsListener
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.SystemClock
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.Toast

import androidx.recyclerview.widget.RecyclerView

import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.example.admob.adLoader.BannerAds
import com.example.admob.adLoader.FirebaseKeys
import com.example.admob.adLoader.NativeRecyclerViewAds
import com.google.android.gms.ads.AdSize
import com.google.android.gms.ads.nativead.NativeAd
import com.seltetra.MainApp
import com.seltetra.activities.DownloadCommunityThemeActivity
import com.seltetra.models.RecommThemelist
import com.seltetra.preference.PreferenceManager
import com.seltetra.prefixAd.FirebaseAdmobID
import com.seltetra.staticData.FireBaseLogKey
import com.seltetra.staticData.FirebaseConfig
import com.seltetra.staticData.StaticMethod
import com.seltetra.utility.FabricLog
import com.seltetra.utility.LoggerMain
import com.seltetra.utility.Utils

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

import my.photo.picture.keyboard.keyboard.theme.R
import my.photo.picture.keyboard.keyboard.theme.databinding.ItemAdsBinding
import my.photo.picture.keyboard.keyboard.theme.databinding.ItemCommunityThemeRowBinding

/**
 * mContext is cast to Activity when a card is tapped, so it must be an Activity there;
 * show_unpublishbtn is forwarded to the next screen as the string "true" or "false".
 */
class CommunityTabCommonBaseAdapterAdapter(private val mContext: Context, private val activity: Activity, val recommThemeList: MutableList<RecommThemelist>, private val show_unpublishbtn: Boolean = false) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    companion object {
        /**
         * The ordinals serve as the integer view types: THEME is 0 and AD is 1.
         */
        enum class ViewType {
            THEME,
            AD, ;
        }
    }

    override fun getItemCount(): Int {
        return recommThemeList.size
    }

    override fun getItemViewType(position: Int): Int {
        // The title doubles as a marker, so a row whose title is exactly "AD" yields 1 and any
        // other title yields 0.
        return if (recommThemeList[position].title == "AD") {
            ViewType.AD.ordinal
        } else ViewType.THEME.ordinal
    }

    var position: Int = 0
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {

        // The tab value is read on every bind and captured by that row's click listener.
        val tab = PreferenceManager.getStringData(mContext, "tab")
        val recommTheme = recommThemeList[position]

        // The ad path runs only when the app is not ad free and the row is an "AD" marker row.
        if (!StaticMethod.checkIsAppAdFree(activity) && recommTheme.title == "AD") {
            val adHolder = holder as AdViewHolder
            val binding = adHolder.binding
            // The ad loaders receive views from the binding, so the work is launched on the Main
            // dispatcher.
            CoroutineScope(Dispatchers.Main).launch {
                // Only the value matching admob_native selects a native ad; any other remote value
                // falls through to a banner.
                val adType = FirebaseKeys.remoteConfig.getString("native_recyclerview_ad_type")
                if (adType == FirebaseKeys.admob_native) {
                    val isPreloadEnabled = FirebaseConfig.remoteConfig.getBoolean("native_recyclerview_ad_preload")
                    if (isPreloadEnabled) {
                        // In preload mode the row position is passed to the loader, and the result
                        // callback is ignored.
                        NativeRecyclerViewAds.preLoadNativeAndShowAds(activity, activity.javaClass.simpleName, binding.flListAdsPlaceholder, com.example.admob.adLoader.AdSize.Medium, FirebaseAdmobID.getAdmobRecyclerNativeAds(activity), FirebaseAdmobID.getAdmobRecyclerNativeAds_reloadAd(activity), position) { _, _ -> }
                    } else {
                        // Without preload, the row's stored mNativeAds is passed in, and the
                        // listener saves each newly loaded ad back onto the same row object.
                        NativeRecyclerViewAds.onLoadNativeAds(activity, position, recommTheme.mNativeAds, FirebaseAdmobID.getAdmobRecyclerNativeAds(activity), FirebaseAdmobID.getAdmobRecyclerNativeAds_reloadAd(activity), binding.flListAdsPlaceholder, activity.javaClass.simpleName, false, false, object : CustomRecNativeAdsListener() { override fun onAdLoaded(nativeAd: NativeAd, adPosition: Int) {
                            LoggerMain.e("TAG", "onBindViewHolder: $adPosition=$nativeAd")
                            recommTheme.mNativeAds = nativeAd
                        } }) {}
                    }
                } else {
                    // A medium-rectangle banner fills the placeholder, and rlTextLoading is handed
                    // to the loader alongside it.
                    BannerAds.loadBanner(activity, true, binding.flListAdsPlaceholder, binding.rlTextLoading, activity.javaClass.simpleName, AdSize.MEDIUM_RECTANGLE)
                }

            }
        } else {

            val commonBaseViewHolder = holder as CommonBaseViewHolder
            val binding = commonBaseViewHolder.binding

            try {
                // Titles that are empty or the literal text "null" leave the view unchanged, and
                // any exception here is swallowed.
                if (!recommTheme.title.equals("") && !recommTheme.title.equals("null")) {
                    binding.tvThemeTitle.setText(recommTheme.title)
                }
            } catch (e: Exception) {
            }
            try {
                if (!recommTheme.username.equals("null")) {
                    binding.tvCreatorName.setText(recommTheme.username)
                }
            } catch (e: Exception) {
            }
            // Prefixing "" turns the count into text, so setText does not treat an Int as a
            // resource id; for example, a likeCount of 12 shows "12".
            binding.tvLikeCount.setText("" + recommTheme.likeCount)
            binding.tvDisLikeCount.setText("" + recommTheme.dislikeCount)
            binding.tvDownloadCount.setText("" + recommTheme.downloadCount)

            // The animated background loads only when a GIF URL is present, cached as source data
            // on disk.
            if (recommTheme.smallGif != "") {
                Glide.with(mContext).asGif().load(recommTheme.smallGif).diskCacheStrategy(DiskCacheStrategy.DATA).into(binding.ivThemeGifBg)
            }

            // A small thumbnail is preferred, and the full preview is the fallback; neither is
            // disk cached.
            if (recommTheme.thumbnailSmallPath != "") {
                Glide.with(mContext).load(recommTheme.thumbnailSmallPath).diskCacheStrategy(DiskCacheStrategy.NONE).placeholder(R.drawable.ic_placeholder_320).into(binding.ivThemePreview)
            } else {
                Glide.with(mContext).load(recommTheme.preview).diskCacheStrategy(DiskCacheStrategy.NONE).placeholder(R.drawable.ic_placeholder_320).into(binding.ivThemePreview)
            }

            binding.llMain.setOnClickListener({
                onThemeClick(recommTheme, tab)
            })
        }


    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        // AD rows get the ad layout, and all other view types get the theme card layout.
        return if (viewType == CommunityTabCommonAdapterNew.Companion.ViewType.AD.ordinal) {
            val binding = ItemAdsBinding.inflate(LayoutInflater.from(parent.context), parent, false)
            return AdViewHolder(binding)
        } else {
            val binding = ItemCommunityThemeRowBinding.inflate(LayoutInflater.from(parent.context), parent, false)
            return CommonBaseViewHolder(binding)
        }
    }

    class CommonBaseViewHolder(val binding: ItemCommunityThemeRowBinding) : RecyclerView.ViewHolder(binding.root)
    class AdViewHolder(val binding: ItemAdsBinding) : RecyclerView.ViewHolder(binding.root)

    /**
     * A single timestamp is shared by every row, so the debounce applies across the whole adapter.
     */
    private var mLastClickTime = 0L
    private fun onThemeClick(recommTheme: RecommThemelist, tab: String?) {
        // Ignore repeated clicks within 800 ms
        if (SystemClock.elapsedRealtime() - mLastClickTime < 800) {
            return
        }
        mLastClickTime = SystemClock.elapsedRealtime()
        // Without a network connection, only a toast is shown and the timestamp still blocks taps
        // for 800 ms.
        if (Utils.isNetworkAvailable(mContext)) {
            val fireBaseString = FireBaseLogKey.view
            FabricLog.logAdapter("Community", fireBaseString, "recommended_themes")
            val intent = Intent(mContext, DownloadCommunityThemeActivity::class.java)
            intent.putExtra("ThemeId", recommTheme.id)
            intent.putExtra("tab", tab)
            intent.putExtra("show_unpublishbtn", "" + show_unpublishbtn)
            intent.putExtra("More", "false")
            // The detail screen starts first, and then the host activity finishes, so it leaves
            // the back stack.
            mContext.startActivity(intent)
            (mContext as Activity).finish()

        } else {
            Toast.makeText(mContext, mContext.getString(R.string.check_internet_connection), Toast.LENGTH_SHORT)
                    .show()
        }
    }
}
