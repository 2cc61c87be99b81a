/*
 * Shows aspect ratios as a single-choice list. The selected row gets a distinct background, and
 * premium ratios show a lock unless the app is ad-free. A row click moves the selection index and
 * redraws the old and new rows. It then reports the position and ratio to the caller.
 * notifyPremiumItemChanged swaps in a new list from outside and redraws one row.
 */
package com.seltetra.wallpaper.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.view.isVisible
import androidx.recyclerview.widget.RecyclerView
import com.selrabex.commondata.utils.setOnSafeClickListener
import com.seltetra.staticData.StaticMethod
import com.seltetra.wallpaper.model.AspectRatio
import my.photo.picture.keyboard.keyboard.theme.R
import my.photo.picture.keyboard.keyboard.theme.databinding.ItemAspectBinding

class AspectsAdapter(
    private var items: List<AspectRatio>,
    private var selectedAspect: Int,
    private val onItemClick: (position: Int, ratio: AspectRatio) -> Unit
) : RecyclerView.Adapter<AspectsAdapter.ViewHolder>() {
    /**
     * Set from the parent in onCreateViewHolder, so it is ready before any holder binds. The
     * ad-free check in bind uses it.
     */
    private lateinit var context: Context

    inner class ViewHolder(val binding: ItemAspectBinding) :
        RecyclerView.ViewHolder(binding.root) {

        fun bind(item: AspectRatio, position: Int) {
            binding.mtvAspect.text = item.aspectRatioName
            // The lock shows only when isPremium is exactly true, so a null flag counts as free.
            binding.icLock.isVisible =
                item.isPremium == true && !StaticMethod.checkIsAppAdFree(context)

            if (selectedAspect == position) {
                binding.clRatio.setBackgroundResource(R.drawable.bg_size_ratio_selected)
            } else {
                binding.clRatio.setBackgroundResource(R.drawable.bg_size_ratio_un_selected)
            }


            // The old index is notified before it changes, so both rows redraw. For example, if
            // row 1 is selected and row 3 is clicked, rows 1 and 3 rebind and only row 3 gets the
            // selected background.
            binding.root.setOnSafeClickListener {
                notifyItemChanged(selectedAspect)
                selectedAspect = position
                notifyItemChanged(selectedAspect)
                onItemClick(position, item)
            }
        }

    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): AspectsAdapter.ViewHolder {
        val binding =
            ItemAspectBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        context = parent.context
        return ViewHolder(binding)
    }

    override fun onBindViewHolder(holder: AspectsAdapter.ViewHolder, position: Int) {
        val currentItem = items[position]
        holder.bind(
            item = currentItem,
            position = position
        )
    }


    override fun getItemCount(): Int = items.size

    /**
     * Replaces the whole list but notifies only the given position. Other rows show new data only
     * when they next rebind.
     */
    fun notifyPremiumItemChanged(
        items: List<AspectRatio>,
        position: Int
    ) {
        this.items = items
        notifyItemChanged(position)
    }
}
