/*
 * Shows colour previews in a list and reports the tapped entry through the callback given at
 * construction. The adapter only displays items and forwards clicks, leaving the reaction to the
 * caller.
 */
package com.seltetra.adapters

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.seltetra.models.ColorListItem
import com.seltetra.utility.loadImage
import my.photo.picture.keyboard.keyboard.theme.R
import my.photo.picture.keyboard.keyboard.theme.databinding.ItemColorBinding

class ColorAdapter(
    private val colorList: ArrayList<ColorListItem>,
    private val itemClickCallback: (ColorListItem) -> Unit
) : RecyclerView.Adapter<ColorAdapter.ColorViewModel>() {

    class ColorViewModel(val binding: ItemColorBinding) :
        RecyclerView.ViewHolder(binding.root)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ColorViewModel {
        val view = ItemColorBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return ColorViewModel(view)
    }

    override fun onBindViewHolder(holder: ColorViewModel, position: Int) {
        val item = colorList[position]
        holder.binding.apply {
            colorPreview.loadImage(item.colorPreview, R.drawable.ic_circle_blue)
            // The listener is reset on every bind, so a recycled row reports the item now at its
            // position, not the one it held before.
            root.setOnClickListener { itemClickCallback(item) }
        }
    }

    override fun getItemCount() = colorList.size
}
