/*
 * Shows a list of image sources, each given as a String and loaded into a preview with Glide.
 * Callers set the whole list through addIntoExistingList. A click passes the row's current adapter
 * position and its string to the callback.
 */
package com.seltetra.wallpaper.adapter

import android.annotation.SuppressLint
import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.selrabex.commondata.utils.setOnSafeClickListener
import com.selrabex.commondata.utils.visible
import my.photo.picture.keyboard.keyboard.theme.R
import my.photo.picture.keyboard.keyboard.theme.databinding.ItemAiGeneratedWallpaperBinding

class AiGeneratedWallpaperAdapter(
    val mContext: Context,
    val itemClickListener: (position: Int, data: String) -> Unit,
) : ListAdapter<String, AiGeneratedWallpaperAdapter.ViewHolder>(
    WallpaperAdapterDiffConstant
) {

   /**
    * Replaces the entire list with data instead of appending, and showCreateWallpaper has no
    * effect; a null data clears the list.
    */
   fun addIntoExistingList(data: List<String>? = null, showCreateWallpaper: Boolean = false) {
        submitList(data)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        return ViewHolder(
            ItemAiGeneratedWallpaperBinding.inflate(
                LayoutInflater.from(parent.context),
                parent,
                false
            )
        )
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        holder.onBind(position, currentList[position])
    }

    inner class ViewHolder(private val binding: ItemAiGeneratedWallpaperBinding) :
        RecyclerView.ViewHolder(binding.root) {
        fun onBind(position: Int, mCurrentData: String) {
            binding.apply {
                // The image view is made visible on every bind so a recycled row always shows its
                // preview.
                ivWallpaper.visible()
                Glide.with(mContext)
                    .load(mCurrentData)
                    .placeholder(R.drawable.ic_wallpaper_placeholder)
                    .into(ivWallpaper)
            }
            binding.root.setOnSafeClickListener {
                // The position is read when the click happens, while the string is the one
                // captured at bind time.
                itemClickListener(absoluteAdapterPosition, mCurrentData)
            }
        }
    }

    /**
     * A string serves as both its identity and its content, so any changed string is treated as a
     * different item.
     */
    private object WallpaperAdapterDiffConstant : DiffUtil.ItemCallback<String>() {
        override fun areItemsTheSame(oldItem: String, newItem: String) =
            oldItem == newItem

        @SuppressLint("DiffUtilEquals")
        override fun areContentsTheSame(oldItem: String, newItem: String) =
            oldItem.toString() == newItem.toString()
    }

}
