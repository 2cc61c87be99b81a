/*
 * Shows paged styles with their name, a Glide-loaded preview, a premium lock and a highlight on
 * the row at selPos. premiumByName can override a style's premium flag by its name.
 * onBindViewHolder applies that override to a copy before binding, so the paged items are never
 * changed. A click moves selPos, redraws both rows and reports the style to the caller.
 */
package com.seltetra.wallpaper.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.core.view.isVisible
import androidx.paging.PagingDataAdapter
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.seltetra.staticData.StaticMethod
import com.seltetra.wallpaper.model.Style
import my.photo.picture.keyboard.keyboard.theme.R
import my.photo.picture.keyboard.keyboard.theme.databinding.ItemStyleBinding

class StyleAdapter(
    private val onItemClick: (Style) -> Unit
) : PagingDataAdapter<Style, StyleAdapter.ViewHolder>(STYLE_COMPARATOR) {

    /**
     * Index of the highlighted row. It starts at 0, so the first row shows as selected before any
     * click.
     */
    var selPos = 0
    private lateinit var context: Context

    // Premium state overrides, keyed by style name
    private val premiumByName = mutableMapOf<String?, Boolean>()

    companion object {
        // Items match by id, and their contents by equality. The name-based premium overrides live
        // outside the items, so diffing never sees them.
        private val STYLE_COMPARATOR = object : DiffUtil.ItemCallback<Style>() {
            override fun areItemsTheSame(oldItem: Style, newItem: Style): Boolean {
                return oldItem.id == newItem.id
            }

            override fun areContentsTheSame(oldItem: Style, newItem: Style): Boolean {
                return oldItem == newItem
            }
        }
    }

    inner class ViewHolder(val binding: ItemStyleBinding) :
        RecyclerView.ViewHolder(binding.root) {

        fun bind(item: Style, position: Int) {
            item.run {
                styleName?.let {
                    binding.mtvText.text = it
                }
                binding.mtvText.isSelected = true

                // The image loads only when the preview is present.
                stylePreview?.let {
                    Glide
                        .with(context)
                        .load(stylePreview)
                        .into(binding.rivImage)
                }



                // The lock shows only when the effective premium flag is exactly true and the app
                // is not ad-free.
                binding.grpPremiumLock.isVisible =
                    isPremium == true && !StaticMethod.checkIsAppAdFree(context)

                if (selPos == position) {
                    binding.clRootStyle.background =
                        ContextCompat.getDrawable(context, R.drawable.bg_choose_image_selected)
                } else {
                    binding.clRootStyle.background = null
                }

                // The old row is notified before selPos changes, so it loses its highlight while
                // the clicked row gains it.
                binding.root.setOnClickListener {
                    notifyItemChanged(selPos)
                    selPos = position
                    notifyItemChanged(selPos)
                    onItemClick(item)
                }
            }
        }

    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val binding = ItemStyleBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        context = parent.context
        return ViewHolder(binding)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val dataItem = getItem(position)

        // Null items, such as paging placeholders, are not bound.
        dataItem?.let {
            // Looked up by style name. A stored override takes priority over the item's own flag.
            val updatedState = premiumByName[it.styleName]

            holder.bind(
                dataItem.copy(
                    isPremium = updatedState ?: dataItem.isPremium
                ),
                position
            )
        }
    }

    /**
     * Redraws the highlighted row, then resets the index to 0. Row 0 shows the highlight at its
     * next bind.
     */
    fun clearSelection() {
        notifyItemChanged(selPos)
        selPos = 0
    }

    /**
     * Stores an entry under the style's name, or under an empty string when the style or its name
     * is null. An existing entry wins over the style's own flag, which wins over false. For
     * example, with no entry and isPremium true it stores true, and a later call with false keeps
     * true. The selected row is then redrawn.
     */
    fun modifyStyleItem(selectedStyle: Style?) {
        premiumByName[selectedStyle?.styleName ?: ""] =
            premiumByName[selectedStyle?.styleName] ?: selectedStyle?.isPremium ?: false
        notifyItemChanged(selPos)
    }

}
