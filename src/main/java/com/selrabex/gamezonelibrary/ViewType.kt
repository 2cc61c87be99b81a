package com.selrabex.gamezonelibrary

import androidx.recyclerview.widget.DiffUtil
import com.selrabex.gamezonelibrary.model.GameSealedItem

/**
 * Row types of the game-zone lists: a full-width section, a new-game tile, another game, an ad and
 * the loading row.
 */
enum class ViewType {
    MAIN, NEW, OTHER, AD, LOADER
}

val COMPARATOR = object : DiffUtil.ItemCallback<GameSealedItem>() {
    override fun areItemsTheSame(oldItem: GameSealedItem, newItem: GameSealedItem): Boolean {
        return if (oldItem is GameSealedItem.GameModelItem && newItem is GameSealedItem.GameModelItem) {
            oldItem.gameModelItem.gamesid == newItem.gameModelItem.gamesid
        } else {
            oldItem == newItem
        }
    }

    override fun areContentsTheSame(oldItem: GameSealedItem, newItem: GameSealedItem): Boolean {
        return oldItem == newItem
    }
}
