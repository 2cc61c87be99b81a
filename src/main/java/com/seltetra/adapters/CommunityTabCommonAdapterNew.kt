/*
 * Binds community keyboard theme entries and ad slots from one shared list into a RecyclerView. An
 * entry whose title is "AD" becomes an ad cell, filled with a native or banner ad according to
 * remote config. Every other entry becomes a theme row with a ranking badge, counters, a GIF and a
 * thumbnail loaded through Glide. Row taps go through the companion's onItemClick, which debounces
 * using the adapter's lastClickTime and checks the network before calling the listener. The two
 * scroll methods pause and resume Glide only when something outside the adapter calls them.
 */
package com.seltetra.adapters

import com.example.admob.helper.CustomRecNativeAdsListener
import android.annotation.SuppressLint
import android.app.Activity
import android.content.Context
import android.os.SystemClock
import android.view.LayoutInflater
import android.view.View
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
import com.seltetra.listeners.ItemCthemeClickListener
import com.seltetra.models.CommunityCommonTabModel
import com.seltetra.prefixAd.FirebaseAdmobID
import com.seltetra.staticData.FirebaseConfig
import com.seltetra.staticData.StaticMethod
import com.seltetra.utility.LoggerMain
import com.seltetra.utility.Utils
import com.seltetra.utility.gone
import com.seltetra.utility.visible

import java.util.ArrayList

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

import my.photo.picture.keyboard.keyboard.theme.R
import my.photo.picture.keyboard.keyboard.theme.databinding.ItemAdsBinding
import my.photo.picture.keyboard.keyboard.theme.databinding.ItemCommunityThemeRowBinding

/**
 * The adapter reads models by reference and never copies it, so the list's size and order decide
 * both getItemCount and the view type at each position.
 */
class CommunityTabCommonAdapterNew(
    private val mContext: Context,
    private val activity: Activity,
    val models: ArrayList<CommunityCommonTabModel>,
    private val show_unpublishbtn: Boolean = false,
    private val themeTab: String,
    private val itemthemelistner: ItemCthemeClickListener,
) :
    RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    companion object {
        /**
         * Each constant's ordinal is the integer view type, so THEME is 0 and AD is 1. Reordering
         * the constants changes the numbers that getItemViewType returns and onCreateViewHolder
         * checks.
         */
        enum class ViewType {
            THEME,
            AD
        }

        /**
         * Sits in the companion but works on one adapter instance, reading its private fields.
         * model.id and model.title use !!, so a null in either throws NullPointerException once
         * the click passes both checks.
         */
        fun onItemClick(
            adapter: CommunityTabCommonAdapterNew,
            position: Int,
            model: CommunityCommonTabModel,
            it: View
        ) {
            // Ignore repeated clicks within 800 ms
            if ((SystemClock.elapsedRealtime() - adapter.lastClickTime) < 800) {
                return
            } else {
                // The time is stamped only when a click is accepted. With taps at 0, 500 and 900
                // ms, the tap at 500 is dropped (500 < 800) and the tap at 900 goes through (900 -
                // 0 >= 800).
                adapter.lastClickTime = SystemClock.elapsedRealtime()
            }
            // When offline, the listener is not called and only a toast is shown. The click still
            // starts a new 800 ms window.
            if (Utils.isNetworkAvailable(adapter.mContext)) {
                adapter.itemthemelistner.onCthemeClick(
                    position,
                    model.id!!,
                    model.title!!,
                    adapter.themeTab,
                    adapter.show_unpublishbtn
                )
            } else {
                Toast.makeText(
                    adapter.mContext,
                    adapter.mContext.getString(R.string.check_internet_connection),
                    Toast.LENGTH_SHORT
                ).show()
            }
        }

        /**
         * Stores the loaded ad on the model, so a later bind of the same position passes it back
         * as model.mNativeAd.
         */
        private fun bindNativeAd(model: CommunityCommonTabModel, nativeAd: NativeAd?, i: Int) {
            LoggerMain.e("TAG", "onBindViewHolder: $i=$nativeAd")
            model.mNativeAd = nativeAd
        }
    }
    /**
     * Starts at 0. Because elapsedRealtime counts from boot, the first click is accepted once the
     * device has been up for more than 800 ms.
     */
    private var lastClickTime: Long = 0
    var position = 0
    /**
     * In the Top tab, ranks above this hide the ranking container. For example, model.position 99
     * gives rank 100, and 100 > 99, so it is hidden.
     */
    var listmaxsize = 99
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val holder: RecyclerView.ViewHolder
        // viewType is compared with AD's ordinal (1). Any other value inflates a theme row.
        if (viewType == ViewType.AD.ordinal) {
            val binding = ItemAdsBinding.inflate(LayoutInflater.from(parent.context), parent, false)
            holder = AdViewHolder(binding)
        } else {
            val binding = ItemCommunityThemeRowBinding.inflate(
                LayoutInflater.from(parent.context),
                parent,
                false
            )
            holder = ViewHolderCommonTab(binding)
        }
        return holder
    }

    /** GIF previews stop loading while the list is flung and start again once it settles. */
    fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
        // Only SETTLING pauses requests. Both IDLE and DRAGGING resume them.
        if (newState == RecyclerView.SCROLL_STATE_SETTLING) {
            Glide.with(mContext).pauseRequests()
        } else {
            Glide.with(mContext).resumeRequests()
        }
    }

    fun onScrolled(recyclerView: RecyclerView) {
        // Resumes requests whenever a scroll callback arrives while the list is idle.
        if (recyclerView.scrollState == RecyclerView.SCROLL_STATE_IDLE) {
            Glide.with(mContext).resumeRequests()
        }
    }

    override fun getItemCount(): Int {
        return models.size
    }

    override fun getItemViewType(position: Int): Int {
        val common = models[position]
        // This must match the "AD" test in onBindViewHolder, which casts the holder by the same
        // rule.
        return if (common.title == "AD") {
            ViewType.AD.ordinal
        } else {
            ViewType.THEME.ordinal
        }
    }

    @SuppressLint("ResourceAsColor")
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val model = models[position]
        // The ad branch runs only when the app is not ad-free and the title is "AD". Every other
        // case takes the theme-row path.
        if (!StaticMethod.checkIsAppAdFree(activity) && model.title == "AD") {
            val adHolder = holder as AdViewHolder
            val binding: ItemAdsBinding = adHolder.binding
            binding.apply {
                // Each bind starts a new scope on the Main dispatcher, so the ad request runs
                // after onBindViewHolder returns.
                CoroutineScope(
                    Dispatchers.Main
                ).launch {
                    // If the key matches admob_native, the native path is used. Any other value
                    // loads a medium-rectangle banner into the same placeholder, with
                    // rlTextLoading passed as its loading view.
                    val adType =
                        FirebaseKeys.remoteConfig.getString("native_recyclerview_ad_type")
                    if (adType == FirebaseKeys.admob_native) {
                        // The preload flag chooses between the preload loader and onLoadNativeAds,
                        // which receives the ad already cached on the model.
                        if (FirebaseConfig.remoteConfig.getBoolean("native_recyclerview_ad_preload")) {
                            NativeRecyclerViewAds.preLoadNativeAndShowAds(
                                activity,
                                activity.javaClass.simpleName,
                                flListAdsPlaceholder,
                                com.example.admob.adLoader.AdSize.Medium,
                                FirebaseAdmobID.getAdmobRecyclerNativeAds(activity),
                                FirebaseAdmobID.getAdmobRecyclerNativeAds_reloadAd(activity),
                                position) { _, _ -> }
                        } else {
                            // Passes model.mNativeAd, which is null until bindNativeAd stores one.
                            // The listener saves each newly loaded ad back onto the model.
                            NativeRecyclerViewAds.onLoadNativeAds(
                                activity,
                                position,
                                model.mNativeAd,
                                FirebaseAdmobID.getAdmobRecyclerNativeAds(activity),
                                FirebaseAdmobID.getAdmobRecyclerNativeAds_reloadAd(activity),
                                flListAdsPlaceholder,
                                activity.javaClass.simpleName,
                                false, false, object : CustomRecNativeAdsListener() { override fun onAdLoaded(nativeAd: NativeAd, i: Int) { bindNativeAd(model, nativeAd, i) } }) {}
                        }
                    } else {
                        BannerAds.loadBanner(
                            activity,
                            true,
                            flListAdsPlaceholder,
                            rlTextLoading,
                            activity.javaClass.simpleName,
                            AdSize.MEDIUM_RECTANGLE
                        )
                    }
                }
            }
        } else {
            val holderGrid = holder as ViewHolderCommonTab
            val binding: ItemCommunityThemeRowBinding = holderGrid.binding

            binding.apply {
                rlMainTheme.visibility = View.VISIBLE
                // Badges appear only in the "Top" tab. model.position is zero-based, so rank =
                // position + 1. Ranks 1 to 3 get medal images with the number hidden. Rank 4 and
                // up get a generic badge with the rank written over it.
                if (model.tab.equals("Top")) {
                    if (model.position + 1 == 1) {
                        imgIndex.setImageResource(R.drawable.ic_community_bedge_one)
                        imgIndex.visible()
                        tvIndex.gone()
                        rankingConst.visible()
                    } else if (model.position + 1 == 2) {
                        imgIndex.setImageResource(R.drawable.ic_community_bedge_two)
                        imgIndex.visible()
                        tvIndex.gone()
                        rankingConst.visible()
                    } else if (model.position + 1 == 3) {
                        imgIndex.setImageResource(R.drawable.ic_community_bedge_three)
                        imgIndex.visible()
                        tvIndex.gone()
                        rankingConst.visible()
                    } else {
                        imgIndex.setImageResource(R.drawable.ic_community_bedge_four)
                        tvIndex.visible()
                        imgIndex.visible()
                        tvIndex.text = (model.position + 1).toString()
                        if ((model.position + 1) > listmaxsize) {
                            rankingConst.gone()
                        } else {
                            rankingConst.visible()
                        }
                    }
                }

                try {
                    // The title is set only when it is neither empty nor the text "null". Any
                    // exception is swallowed and the row still binds.
                    if (!model.title.equals("") && !model.title.equals("null")) {
                        tvThemeTitle.text = model.title
                    }
                } catch (e: Exception) {
                }
                try {
                    // Same rule for the creator name, except an empty name is still written.
                    if (!model.Name.equals("null")) {
                        tvCreatorName.text = model.Name
                    }
                } catch (e: Exception) {
                }
                tvLikeCount.text = model.like_count
                tvDisLikeCount.text = model.dislike_count
                tvDownloadCount.text = model.download_count
                // Unpublish mode hides the ranking container no matter what the rank branch set
                // above.
                if (show_unpublishbtn) {
                    rankingConst.gone()
                }

                // The GIF loads only when small_gif is non-empty. DATA caches the downloaded
                // source bytes on disk.
                if (model.small_gif != "") {
                    Glide.with(mContext).asGif().load(model.small_gif)
                        .diskCacheStrategy(
                            DiskCacheStrategy.DATA
                        )
                        .into(ivThemeGifBg)
                }
                // The small thumbnail is preferred. The full thumbnail_path is the fallback.
                // Neither is disk-cached, and a placeholder shows while loading.
                if (model.thumbnail_small_path != "") {
                    Glide.with(mContext).load(model.thumbnail_small_path).diskCacheStrategy(
                        DiskCacheStrategy.NONE
                    ).placeholder(R.drawable.ic_placeholder_320)
                        .into(ivThemePreview)
                } else {
                    Glide.with(mContext).load(model.thumbnail_path).diskCacheStrategy(
                        DiskCacheStrategy.NONE
                    ).placeholder(R.drawable.ic_placeholder_320)
                        .into(ivThemePreview)
                }
                // Inside binding.apply, `this` is the binding, so the labelled form is needed to
                // get the adapter itself.
                val ctcan: CommunityTabCommonAdapterNew = this@CommunityTabCommonAdapterNew
                llMain.setOnClickListener {
                    // Passes the position captured when this row was bound, not a position looked
                    // up at click time.
                    onItemClick(ctcan, position, model, it)
                }
            }
        }
    }
}
