/*
 * Shows a list of recent games where entries whose name is "AD" become ad rows and all other
 * entries become game cards. addList replaces the whole list and redraws it. getItemViewType picks
 * the row kind from the name, onCreateViewHolder inflates the matching binding, and
 * onBindViewHolder fills it in. Image and ad loading go through optional callbacks in
 * CallbackUtils, with a placeholder or a hidden row when a callback is absent. Colors, drawables
 * and fonts are read from ColorUtils, DrawableUtils and FontUtils on every bind, and the
 * shouldLoadAd flag is shared by all ad rows of one adapter.
 */
package com.selrabex.gamezonelibrary.adapter

import android.app.Activity
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.content.res.ResourcesCompat
import androidx.recyclerview.widget.RecyclerView
import com.selrabex.gamezonelibrary.ViewType
import com.selrabex.gamezonelibrary.databinding.ItemAdsBinding
import com.selrabex.gamezonelibrary.databinding.ItemMoreGamesBinding
import com.selrabex.gamezonelibrary.extension.getColors
import com.selrabex.gamezonelibrary.extension.getDrawables
import com.selrabex.gamezonelibrary.extension.gone
import com.selrabex.gamezonelibrary.extension.visible
import com.selrabex.gamezonelibrary.extension.visibleIf
import com.selrabex.gamezonelibrary.model.RecentGameEntity
import com.selrabex.gamezonelibrary.utils.CallbackUtils
import com.selrabex.gamezonelibrary.utils.ColorUtils
import com.selrabex.gamezonelibrary.utils.DrawableUtils
import com.selrabex.gamezonelibrary.utils.FontUtils
import com.selrabex.gamezonelibrary.utils.getScreenHeight

class RecentGamesAdapter(
    private val activity: Activity, private val recentGameItemClick: (RecentGameEntity) -> Unit
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * Starts empty, so getItemCount is zero until addList is called.
     */
    private var recentList: List<RecentGameEntity> = ArrayList()

    // The ad row is set up only on its first bind
    private var shouldLoadAd = true

    inner class RecentViewHolder(val binding: ItemMoreGamesBinding) :
        RecyclerView.ViewHolder(binding.root)

    inner class AdViewHolder(val binding: ItemAdsBinding) :
        RecyclerView.ViewHolder(binding.root)

    fun addList(recentList: List<RecentGameEntity>?) {
        /**
         * A null list is treated as empty, which leaves the adapter with no rows.
         */
        this.recentList = recentList ?: ArrayList()

        /**
         * The whole list is swapped at once, so every visible row is rebound rather than diffed.
         */
        notifyDataSetChanged()
    }

    override fun getItemViewType(position: Int): Int {
        // The row kind comes from the entry name alone: an entry named exactly "AD" is drawn as an
        // ad row, and the ordinal returned here is matched in onCreateViewHolder.
        return if (recentList[position].name == "AD") ViewType.AD.ordinal else ViewType.OTHER.ordinal
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        // Any view type other than the AD ordinal falls through to a game card.
        return if (viewType == ViewType.AD.ordinal) {
            val binding = ItemAdsBinding.inflate(LayoutInflater.from(parent.context), parent, false)
            AdViewHolder(binding)
        } else {
            val binding = ItemMoreGamesBinding.inflate(
                LayoutInflater.from(parent.context), parent, false
            )
            RecentViewHolder(binding)
        }

    }

    override fun getItemCount(): Int {
        return recentList.size
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        if (holder is RecentViewHolder) {
            holder.binding.apply {
                val item = recentList[position]
                // Each card is sized to the screen width divided by 3.4; on a 1080-pixel-wide
                // display that is 317.6, truncated to 317 pixels.
                root.layoutParams.width =
                    (ivGamePreview.context.resources.displayMetrics.widthPixels / 3.4).toInt()
                // Without an image-loading callback, the card shows only the first placeholder
                // drawable; with one, that same placeholder is passed along with the small preview
                // URL.
                if (CallbackUtils.loadImageCallBack != null) {
                    CallbackUtils.loadImageCallBack!!(
                        ivGamePreview,
                        item.smallPreview180,
                        DrawableUtils.getImagePlaceHolders()[0]
                    )
                } else {
                    ivGamePreview.setImageResource(DrawableUtils.getImagePlaceHolders()[0])
                }
                recentGameItems.setCardBackgroundColor(
                    recentGameItems.context.getColors(ColorUtils.backgroundColor)
                )

                tvMoreGameTitle.text = item.name
                tvMoreGameTitle.setTextColor(
                    tvMoreGameTitle.context.getColors(ColorUtils.textTitleColor)
                )
                // The ad badge shows only for games flagged as custom ads.
                imgAd.visibleIf(item.game_custom_ad)

                tvMoreGamePlay.typeface = ResourcesCompat.getFont(
                    tvMoreGamePlay.context, FontUtils.getSubTitleRegularFontStyle()
                )
                tvMoreGamePlay.background =
                    tvMoreGamePlay.context.getDrawables(DrawableUtils.playButtonForRecentImg)
                tvMoreGamePlay.setTextColor(
                    tvMoreGamePlay.context.getColors(ColorUtils.playButtonForRecentTextColor)
                )
                // The listener captures this position's item, so rebinding a recycled holder
                // replaces it with the new item.
                root.setOnClickListener { recentGameItemClick(item) }
            }
        } else if (holder is AdViewHolder) {
            holder.binding.apply {
                // The flag belongs to the adapter, so only the first ad row bound gets this setup,
                // and later ad holders are left as inflated.
                if (shouldLoadAd) {
                    shouldLoadAd = false
                    // The ad is tried only when getScreenHeight reports more than 1280; otherwise,
                    // or when there is no ad callback, the row is hidden.
                    if (activity.getScreenHeight() > 1280) {
                        root.visible()
                        // The trailing lambda is handed to the ad callback, which can call it to
                        // hide this row.
                        if (CallbackUtils.nativeBannerAdCallBack != null) CallbackUtils.nativeBannerAdCallBack!!(
                            activity, flListAdsPlaceholder
                        ) { root.gone() }
                        else root.gone()
                    } else root.gone()
                }
            }
        }
    }
}
