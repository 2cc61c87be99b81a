package com.selrabex.gamezonelibrary.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.paging.PagingDataAdapter
import androidx.recyclerview.widget.RecyclerView
import com.selrabex.gamezonelibrary.COMPARATOR
import com.selrabex.gamezonelibrary.ViewType
import com.selrabex.gamezonelibrary.activity.GameZoneMainActivity
import com.selrabex.gamezonelibrary.databinding.ItemMainBinding
import com.selrabex.gamezonelibrary.databinding.ItemNewGamesBinding
import com.selrabex.gamezonelibrary.extension.setOnSingleClickListener
import com.selrabex.gamezonelibrary.model.GameModel
import com.selrabex.gamezonelibrary.model.GameSealedItem
import com.selrabex.gamezonelibrary.utils.CallbackUtils
import com.selrabex.gamezonelibrary.utils.DrawableUtils

/**
 * The game-zone home list: the row the pager puts before the first game (GameSealedItem.AdItem) is
 * the full-width head (recent games, the featured category's slider, the new-games title, the top
 * ad), then one tile per new game; a tapped tile goes to onPlay. Every bound game is kept in
 * allGames.
 */
class GameZoneMainAdapter(
    private val activity: GameZoneMainActivity,
    private val allGames: ArrayList<GameModel>,
    private val onPlay: (GameModel) -> Unit
) : PagingDataAdapter<GameSealedItem, RecyclerView.ViewHolder>(COMPARATOR) {

    class MainViewHolder(val binding: ItemMainBinding) : RecyclerView.ViewHolder(binding.root)
    class GameViewHolder(val binding: ItemNewGamesBinding) : RecyclerView.ViewHolder(binding.root)

    override fun getItemViewType(position: Int): Int =
        if (getItem(position) is GameSealedItem.AdItem) ViewType.MAIN.ordinal else ViewType.NEW.ordinal

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        return if (viewType == ViewType.MAIN.ordinal) MainViewHolder(ItemMainBinding.inflate(inflater, parent, false))
        else GameViewHolder(ItemNewGamesBinding.inflate(inflater, parent, false))
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        if (holder is MainViewHolder) {
            holder.binding.apply {
                activity.setRecentGamesAdapter(includeRecent)
                activity.featuredItem?.let { featured ->
                    gameTextTrending.textTitle.text = featured.name
                    gameTextTrending.ivMore.setOnSingleClickListener { activity.moreItemClick(featured, false, false) }
                    includeRecent.gameTextCategory.ivMore.setOnSingleClickListener { activity.moreItemClick(featured, false, true) }
                    activity.trendingApiCall(featured, sliderViewpager)
                }
                activity.dataItems.firstOrNull()?.let { newGames ->
                    gameTextNew.textTitle.text = newGames.name
                    gameTextNew.ivMore.setOnSingleClickListener { activity.moreItemClick(newGames, true, false) }
                }
            }
        } else if (holder is GameViewHolder) {
            val game = (getItem(position) as? GameSealedItem.GameModelItem)?.gameModelItem ?: return
            if (!allGames.contains(game)) allGames.add(game)
            holder.binding.apply {
                tvNewGameTitle.text = game.name
                tvAppRating.text = game.gameRating.toString()
                CallbackUtils.loadImageCallBack?.invoke(ivGamePreview, game.smallPreview180.toString(), DrawableUtils.getImagePlaceHolders()[0])
                    ?: ivGamePreview.setImageResource(DrawableUtils.getImagePlaceHolders()[0])
                root.setOnClickListener { onPlay(game) }
            }
        }
    }
}
