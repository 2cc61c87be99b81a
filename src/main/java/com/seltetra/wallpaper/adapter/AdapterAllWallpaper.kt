/*
 * Shows a grid of wallpapers in which an entry with id "createAiWallpaper" is drawn as a create
 * banner instead of a preview image. Callers grow the list through addIntoExistingList, which
 * copies currentList, puts that banner entry at the front at most once, appends new items and
 * submits the copy for DiffUtil to compare. When a row is clicked, the callback receives the list
 * without the banner entry, a position shifted to match that list, and an action string that tells
 * the banner apart from ordinary wallpapers.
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
import com.selrabex.commondata.utils.gone
import com.selrabex.commondata.utils.setOnSafeClickListener
import com.selrabex.commondata.utils.visible
import com.seltetra.utility.lottieFromAssets
import com.seltetra.wallpaper.model.AllWallpaperResponse.WallpaperAndCategory.Wallpaper
import my.photo.picture.keyboard.keyboard.theme.R
import my.photo.picture.keyboard.keyboard.theme.databinding.ItemWallpaperBinding
import my.photo.picture.keyboard.keyboard.theme.utils.extensions.isAndroid9Plus
import my.photo.picture.keyboard.keyboard.theme.utils.extensions.isLottieCapable

class AdapterAllWallpaper(
    val mContext: Context,
    val itemClickListener: (
        position: Int,
        action: String,
        allWallpaperList: List<Wallpaper>
    ) -> Unit,
) : ListAdapter<Wallpaper, AdapterAllWallpaper.ViewHolder>(
    WallpaperAdapterDiffConstant
) {

    fun addIntoExistingList(
        data: List<Wallpaper>? = null,
        showCreateWallpaper: Boolean = false
    ) {
        // A fresh copy is edited because currentList is read-only and ListAdapter does nothing
        // when the same list instance is submitted again.
        val list = ArrayList(currentList)

        if (showCreateWallpaper) {
            val uploadWallpaper = Wallpaper(id = "createAiWallpaper")

            // If the banner entry is already present, only the new data is appended, so it never
            // appears twice; for example [create, a] plus [b] becomes [create, a, b].
            if (list.isNotEmpty() && list.find { it?.id == uploadWallpaper.id } != null) {
                data?.let {
                    list.addAll(it)
                }
                submitList(list)
                return
            }
            // Otherwise the banner goes to index 0, ahead of both the existing and the new items.
            list.add(0, uploadWallpaper)
        }
        data?.let {
            list.addAll(it)
        }
        submitList(list)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        return ViewHolder(
            ItemWallpaperBinding.inflate(
                LayoutInflater.from(parent.context),
                parent,
                false
            )
        )
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        holder.onBind(position, currentList[position])
    }

    inner class ViewHolder(private val binding: ItemWallpaperBinding) :
        RecyclerView.ViewHolder(binding.root) {
        fun onBind(position: Int, mCurrentData: Wallpaper) {
            // The banner row is recognised only by this id, which must match the id that
            // addIntoExistingList inserts.
            val isCreateWallpaper = mCurrentData.id == "createAiWallpaper"
            binding.apply {

                // Both branches set the visibility of the banner views and the image view, because
                // a recycled holder may have last shown the other kind of row.
                if (isCreateWallpaper) {
                    clCreateAiWallpaper.visible()
                    ivAiIcon.visible()
                    ivWallpaper.gone()

                    if (isAndroid9Plus) { clShadow.setBackgroundResource(R.drawable.create_wallpaper_banner_bg)  }

                    // Uses the animated Lottie banner when isLottieCapable is true and a static
                    // drawable otherwise, and hides whichever view is not in use.
                    if (mContext.isLottieCapable()) {
                        lavCreateAiWallpaper.visible()
                        ivCreateAiWallpaper.gone()
                        lavCreateAiWallpaper.lottieFromAssets(mContext, "wallpaper_lottie")
                    }else{
                        lavCreateAiWallpaper.gone()
                        ivCreateAiWallpaper.visible()
                        ivCreateAiWallpaper.setImageResource(R.drawable.ic_default_cr_wall)
                    }
                } else {
                    clCreateAiWallpaper.gone()
                    ivAiIcon.gone()
                    ivWallpaper.visible()
                    Glide.with(mContext)
                        .load(mCurrentData.wallPaperBigPreview)
                        .placeholder(R.drawable.ic_wallpaper_placeholder)
                        .into(ivWallpaper)
                }
            }

            binding.root.setOnSafeClickListener {
                // The position is read at click time rather than taken from the bind-time value,
                // since rows may have moved after binding; NO_POSITION means the row is no longer
                // in the adapter.
                val clickedPosition = bindingAdapterPosition
                if (clickedPosition == RecyclerView.NO_POSITION) return@setOnSafeClickListener
                val isFirstItemCreateWallpaper = currentList.firstOrNull()?.id == "createAiWallpaper"
                // Example: for [create, a, b], tapping b at 2 reports 1 in [a, b]; tapping the
                // banner at 0 gives -1, which is coerced to 0 and sent with action
                // "createAiWallpaper".
                val cleaPosition = if (isFirstItemCreateWallpaper) clickedPosition - 1 else clickedPosition
                val updatedList = if (isFirstItemCreateWallpaper) currentList.drop(1) else currentList
                itemClickListener(
                    cleaPosition.coerceAtLeast(0),
                    if (isCreateWallpaper) "createAiWallpaper" else "items",
                    updatedList
                )
            }
        }
    }

    /**
     * Two wallpapers count as the same item only when they are equal by ==, and their contents are
     * compared through their toString output.
     */
    private object WallpaperAdapterDiffConstant : DiffUtil.ItemCallback<Wallpaper>() {
        override fun areItemsTheSame(oldItem: Wallpaper, newItem: Wallpaper) =
            oldItem == newItem

        @SuppressLint("DiffUtilEquals")
        override fun areContentsTheSame(oldItem: Wallpaper, newItem: Wallpaper) =
            oldItem.toString() == newItem.toString()
    }

}
