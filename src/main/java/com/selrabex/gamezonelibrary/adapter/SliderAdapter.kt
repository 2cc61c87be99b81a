/*
 * Binds a list of GameModel entries to trending-game cards, each showing a large preview, title,
 * rating with a star icon, an ad badge and a play button. The list is given at construction and
 * the adapter never changes it, so rows follow it as passed. Images load through the optional
 * CallbackUtils image callback, falling back to the second placeholder drawable, and tapping a
 * card passes its GameModel to sliderItemClick.
 */
package com.selrabex.gamezonelibrary.adapter

import android.util.Log
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.selrabex.gamezonelibrary.databinding.ItemTrendingGamesBinding
import com.selrabex.gamezonelibrary.extension.getColors
import com.selrabex.gamezonelibrary.extension.getDrawables
import com.selrabex.gamezonelibrary.extension.visibleIf
import com.selrabex.gamezonelibrary.model.GameModel
import com.selrabex.gamezonelibrary.utils.CallbackUtils
import com.selrabex.gamezonelibrary.utils.ColorUtils
import com.selrabex.gamezonelibrary.utils.DrawableUtils

class SliderAdapter(
    private val sliderList: ArrayList<GameModel>, private val sliderItemClick: (GameModel) -> Unit
) : RecyclerView.Adapter<SliderAdapter.SliderViewHolder>() {


    inner class SliderViewHolder(val binding: ItemTrendingGamesBinding) :
        RecyclerView.ViewHolder(binding.root)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): SliderViewHolder {
        val view = ItemTrendingGamesBinding.inflate(
            LayoutInflater.from(parent.context), parent, false
        )
        return SliderViewHolder(view)
    }

    override fun getItemCount(): Int {
        return sliderList.size
    }

    override fun onBindViewHolder(holder: SliderViewHolder, position: Int) {

        holder.binding.apply {
            val slider = sliderList[position]
            Log.w("MSG", "onBindViewHolder: ${slider.externalLink}")
            if (CallbackUtils.loadImageCallBack != null) {
                // The callback gets the big preview as text plus placeholder index 1, the same
                // drawable shown when no callback is set.
                CallbackUtils.loadImageCallBack!!(
                    ivGamePreview,
                    slider.bigPreview1080.toString(),
                    DrawableUtils.getImagePlaceHolders()[1]
                )
            } else {
                ivGamePreview.setImageResource(DrawableUtils.getImagePlaceHolders()[1])
            }
            tvTrendingGameTitle.setTextColor(
                tvTrendingGameTitle.context.getColors(ColorUtils.textTitleColor)
            )
            // gameCustomAd must not be null here, because the !! throws a NullPointerException; a
            // value of true shows the ad badge.
            imgAd.visibleIf(slider.gameCustomAd!!)
            tvAppRating.setTextColor(
                tvTrendingGameTitle.context.getColors(ColorUtils.textSubTitleColor)
            )
            tvTrendingGameTitle.text = slider.name
            ivTrendingGamePlay.background =
                ivTrendingGamePlay.context.getDrawables(DrawableUtils.playButtonForTrendingImg)
            // The rating is shown in its toString form.
            tvAppRating.text = slider.gameRating.toString()
            // The star drawable goes in the right-hand slot, so it sits after the rating text.
            tvAppRating.setCompoundDrawablesWithIntrinsicBounds(
                null, null, tvAppRating.context.getDrawables(DrawableUtils.starImg), null
            )
            // The listener captures this position's model, so a recycled holder reports the model
            // from its latest bind.
            root.setOnClickListener { sliderItemClick(slider) }
        }
    }


}
