package com.seltetra.utility

import androidx.recyclerview.widget.DiffUtil
import com.seltetra.models.ItemStoreGif

/** Row identity for the GIF store lists: a GIF is its image URL. */
object FragmentGifAdapterDiffConstant : DiffUtil.ItemCallback<ItemStoreGif>() {
    override fun areItemsTheSame(oldItem: ItemStoreGif, newItem: ItemStoreGif) =
        oldItem.imageUrl == newItem.imageUrl

    override fun areContentsTheSame(oldItem: ItemStoreGif, newItem: ItemStoreGif) =
        oldItem == newItem
}
