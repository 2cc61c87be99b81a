/*
 * A RecyclerView adapter for a theme list in which any entry named exactly "AD" becomes an ad slot
 * and every other entry becomes a theme card. getItemViewType and onCreateViewHolder use the same
 * name check to pick one of two view holders, and onBindViewHolder fills the matching one. For ad
 * slots, remote config values choose a preloaded native ad, a native ad loaded on demand and
 * cached on the list item, or a medium-rectangle banner. Theme cards show badges, a hit count, the
 * name and a GIF or still preview, and send taps to the callback given to the constructor.
 */
package com.seltetra.adapters

import com.google.android.gms.ads.nativead.NativeAd
import com.example.admob.helper.CustomRecNativeAdsListener
import android.app.Activity
import android.graphics.drawable.Drawable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView

import androidx.recyclerview.widget.RecyclerView

import com.example.admob.adLoader.BannerAds
import com.example.admob.adLoader.FirebaseKeys
import com.example.admob.adLoader.NativeRecyclerViewAds
import com.google.android.gms.ads.AdSize
import com.seltetra.MainApp
import com.seltetra.listeners.OnSingleClickListener
import com.seltetra.models.ThemeListItem
import com.seltetra.prefixAd.FirebaseAdmobID
import com.seltetra.staticData.FirebaseConfig
import com.seltetra.utility.LoggerMain
import com.seltetra.utility.loadImage
import com.seltetra.utility.visibleIf
import com.ixdarex.android.core.loader.GlideTaskParams
import com.ixdarex.android.core.loader.IDrawableLoaderTaskListener
import com.ixdarex.android.core.loader.gif.GifLoader

import java.util.ArrayList

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

import my.photo.picture.keyboard.keyboard.theme.R
import my.photo.picture.keyboard.keyboard.theme.databinding.ItemAdsBinding
import my.photo.picture.keyboard.keyboard.theme.databinding.ItemThemesViewBinding

class ThemeRecommendedAdapter(
    private val activity: Activity,
    private val recomdedThemeList: ArrayList<ThemeListItem>,
    private val itemClickCallback: (ThemeListItem) -> Unit
) :
    RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    companion object {
        /**
         * View type ints are these ordinals, so THEME is 0 and AD is 1. Both onCreateViewHolder
         * and getItemViewType read the same ordinals, which keeps them in agreement even if the
         * constants are reordered.
         */
        enum class ViewType {
            THEME, AD
        }
    }

    override fun getItemCount(): Int {
        return recomdedThemeList.size
    }

    override fun getItemViewType(position: Int): Int {
        // The match is exact and case-sensitive, so "ad" or "Ad " are treated as themes.
        return if (recomdedThemeList[position].name == "AD") {
            ViewType.AD.ordinal
        } else {
            ViewType.THEME.ordinal
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {

        // The closures below capture this item, so the click callback and the ad listener act on
        // it even after the holder is reused.
        val data = recomdedThemeList[position]
        if (data.name == "AD") {
            val adVH = holder as AdViewHolder
            // Dispatchers.Main posts the block, so ad loading starts after this bind call has
            // returned, on the main thread.
            CoroutineScope(Dispatchers.Main).launch {
                // The native path is taken only when the config string equals admob_native. Any
                // other value, including an empty one, falls through to the banner.
                if (FirebaseKeys.remoteConfig.getString("native_recyclerview_ad_type") == FirebaseKeys.admob_native) {
                    // When true, the ad is fetched through the preload path, and its completion
                    // callback is ignored.
                    if (FirebaseConfig.remoteConfig.getBoolean("native_recyclerview_ad_preload")) {
                        NativeRecyclerViewAds.preLoadNativeAndShowAds(
                            activity,
                            activity.javaClass.simpleName,
                            adVH.binding.flListAdsPlaceholder,
                            com.example.admob.adLoader.AdSize.Medium,
                            FirebaseAdmobID.getAdmobRecyclerNativeAds(activity),
                            FirebaseAdmobID.getAdmobRecyclerNativeAds_reloadAd(activity),
                            position) { _, _ -> }
                    } else {
                        // This passes the ad already stored on this item, together with the
                        // position, so the helper can work with a cached ad instead of starting
                        // from nothing.
                        NativeRecyclerViewAds.onLoadNativeAds(
                            activity,
                            position,
                            data.mNativeAds,
                            FirebaseAdmobID.getAdmobRecyclerNativeAds(activity),
                            FirebaseAdmobID.getAdmobRecyclerNativeAds_reloadAd(activity),
                            adVH.binding.flListAdsPlaceholder,
                            activity.javaClass.simpleName,
                            false, false, object : CustomRecNativeAdsListener() { override fun onAdLoaded(nativeAd: NativeAd, index: Int) {
                            LoggerMain.e("TAG", "onBindViewHolder: $index=$nativeAd")
                            // Storing the loaded ad on the item lets a later rebind of this
                            // position pass it back in through mNativeAds.
                            data.mNativeAds = nativeAd
                        } }) {}

                    }
                } else {
                    // The loading view is passed along with the placeholder so the banner helper
                    // can manage both.
                    BannerAds.loadBanner(
                        activity,
                        true,
                        adVH.binding.flListAdsPlaceholder,
                        adVH.binding.rlTextLoading,
                        activity.javaClass.simpleName,
                        AdSize.MEDIUM_RECTANGLE)
                }
            }


        } else {
            // This cast holds because onCreateViewHolder returns a RecommendedViewHolder for every
            // view type other than AD.
            val recommendedViewHolder = holder as RecommendedViewHolder
            with(recommendedViewHolder.binding) {
                icPremium.visibleIf(data.isPremium)
                recommendedViewHolder.binding.ivNewTheme.visibleIf(
                    data.isNew
                )
                recommendedViewHolder.binding.ivHotTheme.visibleIf(
                    data.isHot
                )

                // The hit count is placed into the user_hit string with a leading space, so 42
                // becomes " 42".
                recommendedViewHolder.binding.tvThemeHit.text =
                    recommendedViewHolder.binding.tvThemeHit.context.getString(
                        R.string.user_hit,
                        " ${data.userHit}"
                    )

                recommendedViewHolder.binding.tvName.text = data.name

                // This is a substring test, so a URL with ".gif" anywhere in it, even in a query
                // string, goes to GifLoader.
                if (data.themeSmallPreview.contains(".gif")) {
                    var params = GlideTaskParams(recommendedViewHolder.binding.imagePreview, "" + data.themeSmallPreview)
                    params.setListener(object : IDrawableLoaderTaskListener<ImageView, Drawable> {
                        override fun success(imageView: ImageView, drawable: Drawable) {
                            recommendedViewHolder.binding.imagePreview.setImageDrawable(drawable)
                        }

                        // Failure does nothing and leaves the ImageView as it was.
                        override fun failure(imageView: ImageView, drawable: Drawable) {

                        }
                    })
                    GifLoader.loadGif(activity, params)
                } else {
                    recommendedViewHolder.binding.imagePreview.loadImage(
                        data.themeSmallPreview,
                        R.drawable.ic_placeholder_320
                    )

                }


                // The listener is replaced on every bind, so a reused card always reports the item
                // it is currently showing.
                recommendedViewHolder.binding.cvItem.setOnClickListener(object : OnSingleClickListener() {
                    override fun onSingleClick(v: View?) {
                        itemClickCallback(data)
                    }
                })
            }


        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {

        // Views are inflated with attachToParent set to false, because RecyclerView attaches item
        // views itself.
        return if (viewType == ViewType.AD.ordinal) {
            val binding = ItemAdsBinding.inflate(
                LayoutInflater.from(parent.context),
                parent,
                false
            )
            AdViewHolder(binding)
        } else {
            val binding = ItemThemesViewBinding.inflate(
                LayoutInflater.from(parent.context),
                parent,
                false
            )
            RecommendedViewHolder(binding)
        }
    }

    /**
     * Both holders only expose their binding, and all filling is done in onBindViewHolder.
     */
    class AdViewHolder(val binding: ItemAdsBinding) :
        RecyclerView.ViewHolder(binding.root)

    class RecommendedViewHolder(val binding: ItemThemesViewBinding) :
        RecyclerView.ViewHolder(binding.root)
}
