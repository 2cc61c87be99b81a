/*
 * Binds a paged RecyclerView list of ThemeSealedItem entries, mixing theme cards with ad rows.
 * getItemViewType maps each item's subtype to a ViewType ordinal. onCreateViewHolder separates
 * only THEME from every other type, so separator, first-ad and loader rows all use the ads layout.
 * onBindViewHolder fills theme cards and sends clicks to the constructor callback. For AdItem rows
 * it picks a native or banner ad from remote config and stores a loaded native ad back on the
 * item, while itemComparator lets paging match themes by index and ads by letter.
 */
package com.seltetra.adapters

import android.app.Activity
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.paging.PagingDataAdapter
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView

import com.example.admob.adLoader.BannerAds
import com.example.admob.adLoader.FirebaseKeys
import com.example.admob.adLoader.NativeRecyclerViewAds
import com.example.admob.helper.CustomRecNativeAdsListener
import com.google.android.gms.ads.nativead.NativeAd
import com.seltetra.listeners.OnSingleClickListener
import com.seltetra.models.ThemeListItem
import com.seltetra.models.ThemeSealedItem
import com.seltetra.prefixAd.FirebaseAdmobID
import com.seltetra.staticData.FirebaseConfig
import com.seltetra.utility.LoggerMain
import com.seltetra.utility.gifLoader
import com.seltetra.utility.loadImage
import com.seltetra.utility.visibleIf

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

import my.photo.picture.keyboard.keyboard.theme.R
import my.photo.picture.keyboard.keyboard.theme.databinding.ItemAdsBinding
import my.photo.picture.keyboard.keyboard.theme.databinding.ItemThemesViewBinding

/**
 * The activity is the context for ad loading and ad-id lookup, showFirstAd sets whether
 * FirstAdItem rows are visible, and itemClickCallback gets the tapped ThemeListItem.
 */
class ThemesAdapter(
    private val activity: Activity,
    private val showFirstAd: Boolean,
    private val itemClickCallback: (themeItem: ThemeListItem) -> Unit
) : PagingDataAdapter<ThemeSealedItem, RecyclerView.ViewHolder>(itemComparator) {

    private val logTag: String = ThemesAdapter::class.java.simpleName;

    companion object {
        /**
         * Only the ordinals are used, as RecyclerView view-type ints, so getItemViewType and
         * onCreateViewHolder must keep comparing through ordinal. LOADER marks positions whose
         * paged item is still null.
         */
        enum class ViewType() {
            THEME, SEPARATOR, LOADER, FIRST_AD;
        }

        /**
         * Two FirstAdItem entries, or any mixed pair, are never the same item here, so DiffUtil
         * treats them as a removal plus an insertion. Matched items then compare contents through
         * equals.
         */
        val itemComparator = object : DiffUtil.ItemCallback<ThemeSealedItem>() {
            override fun areItemsTheSame(
                oldItem: ThemeSealedItem, newItem: ThemeSealedItem
            ): Boolean =
                isSameThemeItem(oldItem, newItem) || isSameAdItem(oldItem, newItem)

            override fun areContentsTheSame(
                oldItem: ThemeSealedItem, newItem: ThemeSealedItem
            ): Boolean = oldItem == newItem

        }

        /**
         * True only when both are ThemeItem with equal index; for example, index 4 and index 4
         * match even if the names differ, which then shows up as a content change.
         */
        fun isSameThemeItem(oldItem: ThemeSealedItem, newItem: ThemeSealedItem): Boolean {
            return if (oldItem is ThemeSealedItem.ThemeItem && newItem is ThemeSealedItem.ThemeItem) {
                oldItem.index == newItem.index
            } else {
                false
            }
        }

        /**
         * Same rule for AdItem, keyed on letter; any other subtype pairing returns false.
         */
        fun isSameAdItem(oldItem: ThemeSealedItem, newItem: ThemeSealedItem): Boolean {
            return if (oldItem is ThemeSealedItem.AdItem && newItem is ThemeSealedItem.AdItem)
                oldItem.letter == newItem.letter
            else false
        }
    }

    /**
     * Positions at or past itemCount return THEME without calling getItem.
     */
    override fun getItemViewType(position: Int): Int {
        return if (position >= itemCount) {
            ThemesAdapter.Companion.ViewType.THEME.ordinal
        } else {
            when (getItem(position)) {
                is ThemeSealedItem.ThemeItem -> ThemesAdapter.Companion.ViewType.THEME.ordinal
                is ThemeSealedItem.AdItem -> ThemesAdapter.Companion.ViewType.SEPARATOR.ordinal
                is ThemeSealedItem.FirstAdItem -> ThemesAdapter.Companion.ViewType.FIRST_AD.ordinal
                // A null item is a paging placeholder that has not loaded yet.
                null -> ThemesAdapter.Companion.ViewType.LOADER.ordinal
            }
        }
    }


    /**
     * Every non-THEME type, LOADER included, gets an AdViewHolder. The casts in onBindViewHolder
     * depend on this split matching getItemViewType.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return if (viewType == ThemesAdapter.Companion.ViewType.THEME.ordinal) {
            val binding = ItemThemesViewBinding.inflate(
                LayoutInflater.from(parent.context), parent, false
            )
            ThemeViewHolder(binding)
        } else {
            val binding =
                ItemAdsBinding.inflate(LayoutInflater.from(parent.context), parent, false)
            AdViewHolder(binding)
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // Calls getItem once more just for the log, before the item is read for binding.
        Log.w(logTag, "onBindViewHolder: position " + position + " ----- " + (getItem(position) is ThemeSealedItem.ThemeItem))
        when (val themeItem = getItem(position)) {
            is ThemeSealedItem.ThemeItem -> {
                // The cast holds because this position reported THEME, so a ThemeViewHolder was
                // created for it.
                val binding: ItemThemesViewBinding = (holder as ThemeViewHolder).binding
                val themeListItem = themeItem.themeListItem
                with(binding) {
                    ivNewTheme.visibleIf(themeListItem.isNew)
                    ivHotTheme.visibleIf(themeListItem.isHot)
                    icPremium.visibleIf(themeListItem.isPremium)

                    // The hit count is passed with a leading space, so userHit 120 fills the
                    // format argument as " 120".
                    tvThemeHit.text = binding.tvThemeHit.context.getString(
                        R.string.user_hit, " " + themeListItem.userHit
                    )

                    tvName.text = themeListItem.name

                    Log.w("msg", "themeadapter onBindViewHolder: " + themeListItem.themeSmallPreview)
                    // Any preview URL containing ".gif" anywhere goes to the GIF loader; all
                    // others use loadImage, both with the same placeholder.
                    if (themeListItem.themeSmallPreview.contains(".gif")) {
                        imagePreview.gifLoader(
                            themeListItem.themeSmallPreview,
                            R.drawable.ic_placeholder_320
                        )
                    } else {
                        imagePreview.loadImage(
                            themeListItem.themeSmallPreview,
                            R.drawable.ic_placeholder_320
                        )
                    }

                    // The listener is set again on every bind so a recycled card reports the item
                    // now shown, not the one it held before.
                    cvItem.setOnClickListener(object : OnSingleClickListener() {
                        override fun onSingleClick(v: View?) {
                            Log.w("msg", logTag + ":onBindViewHolder: " + themeListItem.name)
                            itemClickCallback(themeListItem)
                        }
                    })
                } //with
            }

            is ThemeSealedItem.AdItem -> {
                val adBinding: ItemAdsBinding = (holder as AdViewHolder).binding
                // A fresh scope is created per bind and is not tied to the activity lifecycle, so
                // each rebind of an ad row starts another load.
                CoroutineScope(Dispatchers.Main).launch {
                    // The ad type comes from FirebaseKeys.remoteConfig, while the preload flag
                    // below comes from FirebaseConfig.remoteConfig.
                    val adLoadType =
                        FirebaseKeys.remoteConfig.getString("native_recyclerview_ad_type")

                    // Only the admob_native value selects native ads; any other value falls
                    // through to the banner branch.
                    if (adLoadType == FirebaseKeys.admob_native) {
                        val preLoadAds = FirebaseConfig.remoteConfig.getBoolean(
                            "native_recyclerview_ad_preload"
                        )
                        if (preLoadAds) {
                            // The bind position is passed as the ad index, and the returned ad is
                            // kept on the AdItem.
                            NativeRecyclerViewAds.preLoadNativeAndShowAds(
                                activity,
                                activity.javaClass.simpleName,
                                adBinding.flListAdsPlaceholder,
                                com.example.admob.adLoader.AdSize.Medium,
                                FirebaseAdmobID.getAdmobRecyclerNativeAds(activity),
                                FirebaseAdmobID.getAdmobRecyclerNativeAds_reloadAd(activity),
                                position
                            ) { adsObject, _ -> themeItem.mNativeAd = adsObject }
                        } else {
                            // Passes whatever ad an earlier load stored on the item, and the
                            // listener replaces it when a new ad loads.
                            NativeRecyclerViewAds.onLoadNativeAds(
                                activity,
                                position,
                                themeItem.mNativeAd,
                                FirebaseAdmobID.getAdmobRecyclerNativeAds(activity),
                                FirebaseAdmobID.getAdmobRecyclerNativeAds_reloadAd(activity),
                                adBinding.flListAdsPlaceholder,
                                logTag,
                                false,
                                true,
                                object : CustomRecNativeAdsListener() {
                                    override fun onAdLoaded(adsObject: NativeAd, adIndex: Int) {
                                        LoggerMain.e("TAG", "onBindViewHolder: " + adIndex + "=" + adsObject)
                                        themeItem.mNativeAd = adsObject
                                    }
                                }
                            ) {}
                        }
                    } else {
                        // The banner path loads a medium rectangle into the same placeholder, also
                        // passing the rlTextLoading view.
                        BannerAds.loadBanner(
                            activity,
                            true,
                            adBinding.flListAdsPlaceholder,
                            adBinding.rlTextLoading,
                            activity.javaClass.simpleName,
                            com.google.android.gms.ads.AdSize.MEDIUM_RECTANGLE
                        )
                    }
                }
            }

            // The first ad row shows only where the remote setting enables it.
            is ThemeSealedItem.FirstAdItem -> (holder as AdViewHolder).binding.root.visibleIf(showFirstAd)

            // Placeholder rows bind nothing and keep the ads layout chosen in onCreateViewHolder.
            null -> Unit
        }
    }

    /**
     * Each holder keeps its binding so onBindViewHolder can reach the views without lookups.
     */
    class ThemeViewHolder(val binding: ItemThemesViewBinding) : RecyclerView.ViewHolder(binding.root)
    class AdViewHolder(val binding: ItemAdsBinding) : RecyclerView.ViewHolder(binding.root)
}
