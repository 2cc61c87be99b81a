package com.seltetra.utility

import androidx.recyclerview.widget.DiffUtil
import my.photo.picture.keyboard.keyboard.theme.room.db_entities.ItemInstaFont

/**
 * Row identity for the insta-font store list: the same font is the same _id, and a row is
 * redrawn when any of its stored fields changed.
 */
object FragmentInstaFontsAdapterDiffConstant : DiffUtil.ItemCallback<ItemInstaFont>() {
    override fun areItemsTheSame(oldItem: ItemInstaFont, newItem: ItemInstaFont) =
        oldItem._id == newItem._id

    override fun areContentsTheSame(oldItem: ItemInstaFont, newItem: ItemInstaFont) =
        oldItem == newItem
}
