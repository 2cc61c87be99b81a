/*
 * Shows a paged list of games and ad slots in a RecyclerView, choosing a row layout for each item.
 * getItemViewType maps each GameSealedItem to a ViewType ordinal, onCreateViewHolder inflates the
 * binding that matches that ordinal, and onBindViewHolder fills it from the item. Game rows use
 * either the trending layout or the smaller card layout, depending on isTrending. They load their
 * preview through an optional image callback and report taps through newGameItemClick. Ad rows
 * share the adPending flag, so only the first ad row bound in the adapter's lifetime asks the
 * optional native banner callback for an ad.
 */
package com.selrabex.gamezonelibrary.adapter

import android.app.Activity
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.content.res.ResourcesCompat
import androidx.paging.PagingDataAdapter
import androidx.recyclerview.widget.RecyclerView
import com.selrabex.gamezonelibrary.COMPARATOR
import com.selrabex.gamezonelibrary.ViewType
import com.selrabex.gamezonelibrary.databinding.ItemAdsBinding
import com.selrabex.gamezonelibrary.databinding.ItemMoreGamesBinding
import com.selrabex.gamezonelibrary.databinding.ItemNewGamesBinding
import com.selrabex.gamezonelibrary.extension.getColors
import com.selrabex.gamezonelibrary.extension.getDrawables
import com.selrabex.gamezonelibrary.extension.gone
import com.selrabex.gamezonelibrary.extension.visible
import com.selrabex.gamezonelibrary.extension.visibleIf
import com.selrabex.gamezonelibrary.model.GameModel
import com.selrabex.gamezonelibrary.model.GameSealedItem
import com.selrabex.gamezonelibrary.utils.CallbackUtils
import com.selrabex.gamezonelibrary.utils.ColorUtils
import com.selrabex.gamezonelibrary.utils.DrawableUtils
import com.selrabex.gamezonelibrary.utils.FontUtils
import com.selrabex.gamezonelibrary.utils.getScreenHeight

/**
 * isTrending picks one layout for every game item in this adapter, and activity supplies the
 * context for the screen-height check and the ad callback.
 */
class NewGamesAdapter(private val activity: Activity,private val isTrending: Boolean,private val newGameItemClick: (GameModel) -> Unit) :
    PagingDataAdapter<GameSealedItem, RecyclerView.ViewHolder>(COMPARATOR) {

    // Only the first bound ad item requests a native banner ad.
    private var adPending = true

    /**
     * Holder for the trending layout, created for ViewType.NEW.
     */
    class GameViewHolder(val binding: ItemNewGamesBinding) : RecyclerView.ViewHolder(binding.root)
    /**
     * Holder for the card layout, created for ViewType.OTHER.
     */
    class MoreGameViewHolder(val binding: ItemMoreGamesBinding) :
        RecyclerView.ViewHolder(binding.root)
    /**
     * Holder for ad rows, which onCreateViewHolder also returns for any type other than NEW or
     * OTHER, including LOADER.
     */
    class AdViewHolder(val binding: ItemAdsBinding) : RecyclerView.ViewHolder(binding.root)

    override fun getItemViewType(position: Int): Int {
        /**
         * A position at or past itemCount returns 0 without calling getItem.
         */
        if (itemCount <= position)
            return 0
        /**
         * getItem returns null for a paging placeholder that is not loaded yet, and that maps to
         * LOADER.
         */
        return when (getItem(position)) {
            is GameSealedItem.GameModelItem -> if (isTrending) ViewType.NEW.ordinal else ViewType.OTHER.ordinal
            is GameSealedItem.AdItem -> ViewType.AD.ordinal
            null -> ViewType.LOADER.ordinal
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {


        // The holder was created from this same item's view type, so each branch checks or casts
        // the holder to match.
        when (val games = getItem(position)) {
            is GameSealedItem.GameModelItem -> {
                games.gameModelItem.let {


                    if (holder is GameViewHolder) {
                        holder.binding.apply {

                            // With an image loader registered, it gets the view, the 1080 preview
                            // URL and placeholder index 1. With no loader, only the placeholder is
                            // shown.
                            CallbackUtils.loadImageCallBack?.let { callBack ->
                                callBack(
                                    ivGamePreview,
                                    it.bigPreview1080.toString(),
                                    DrawableUtils.getImagePlaceHolders()[1],
                                )
                            } ?: run {
                                ivGamePreview.setImageResource(DrawableUtils.getImagePlaceHolders()[1])
                            }

                            tvNewGameTitle.setTextColor(tvNewGameTitle.context.getColors(ColorUtils.textTitleColor))
                            // gameCustomAd must be non-null here, and the ad badge is shown only
                            // when it is true.
                            imgAd.visibleIf(it.gameCustomAd!!)

                            tvAppRating.setTextColor(tvAppRating.context.getColors(ColorUtils.textSubTitleColor))

                            tvNewGameTitle.text = it.name

                            ivNewGamePlay.background = ivNewGamePlay.context.getDrawables(
                                DrawableUtils.playButtonForTrendingImg
                            )

                            tvAppRating.setCompoundDrawablesWithIntrinsicBounds(
                                null, null, activity.getDrawables(DrawableUtils.starImg), null
                            )

                            tvAppRating.text = it.gameRating.toString()
                            // The listener is set again on each bind, so a recycled row reports
                            // the game that is bound to it now.
                            root.setOnClickListener { _ ->
                                newGameItemClick.invoke(it)
                            }

                        }
                    } else if (holder is MoreGameViewHolder) {
                        holder.binding.apply {
                            // Loads the image the same way as the trending row, but with the 180
                            // preview and placeholder index 0.
                            CallbackUtils.loadImageCallBack?.let { callBack ->
                                callBack(
                                    ivGamePreview,
                                    it.smallPreview180.toString(),
                                    DrawableUtils.getImagePlaceHolders()[0],
                                )
                            } ?: run {
                                ivGamePreview.setImageResource(DrawableUtils.getImagePlaceHolders()[0])
                            }

                            // Lets the image view resize its bounds to keep the preview's aspect
                            // ratio.
                            ivGamePreview.adjustViewBounds = true
                            tvMoreGameTitle.setTextColor(tvMoreGameTitle.context.getColors(ColorUtils.textTitleColor))

                            tvMoreGameTitle.text = it.name

                            // The font, play button background and colors are applied again on
                            // each bind from the shared utility settings.
                            tvMoreGamePlay.typeface = ResourcesCompat.getFont(
                                tvMoreGamePlay.context,
                                FontUtils.getSubTitleRegularFontStyle()
                            )

                            tvMoreGamePlay.background = tvMoreGamePlay.context.getDrawables(
                                DrawableUtils.playButtonForRecentImg
                            )
                            tvMoreGamePlay.setTextColor(tvMoreGamePlay.context.getColors(ColorUtils.playButtonForRecentTextColor))

                            recentGameItems.setCardBackgroundColor(recentGameItems.context.getColors(ColorUtils.backgroundColor))

                            root.setOnClickListener { _ ->
                                newGameItemClick.invoke(it)
                            }
                        }
                    }
                }
            }

            is GameSealedItem.AdItem -> {
                val binding = (holder as AdViewHolder).binding
                // adPending is shared by the whole adapter. Once any ad row has been bound, later
                // ad rows, including recycled holders, skip this block and keep their current
                // visibility.
                if(adPending){
                    adPending = false
                    // An ad is requested only when the activity's reported screen height is above
                    // 1280; otherwise the row is hidden.
                    if(activity.getScreenHeight() > 1280){
                        binding.root.visible()
                        // The callback receives the activity, the placeholder container and a
                        // lambda that hides the row when it is invoked. With no callback
                        // registered, the row is hidden.
                        CallbackUtils.nativeBannerAdCallBack?.let {
                            it(
                                activity, binding.flListAdsPlaceholder
                            ) {
                                binding.root.gone()
                            }
                        } ?: run {
                            binding.root.gone()
                        }
                    }else{
                        binding.root.gone()
                    }
                }
            }


            // Placeholder items bind nothing.
            null -> {

            }
        }


    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {


        // Any view type other than NEW or OTHER, such as AD, LOADER or 0, gets an ad row.
        return if (viewType == ViewType.NEW.ordinal) {
            val binding = ItemNewGamesBinding.inflate(
                LayoutInflater.from(parent.context), parent, false
            )
            GameViewHolder(binding)
        } else if (viewType == ViewType.OTHER.ordinal) {
            val binding = ItemMoreGamesBinding.inflate(
                LayoutInflater.from(parent.context), parent, false
            )
            MoreGameViewHolder(binding)
        } else {
            val binding = ItemAdsBinding.inflate(
                LayoutInflater.from(parent.context),parent,false
            )
            AdViewHolder(binding)
        }

    }
}
