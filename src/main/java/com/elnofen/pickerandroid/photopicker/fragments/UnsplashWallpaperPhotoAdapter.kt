/*
 * Binds paged Unsplash photos into grid cells and passes a tapped photo to a registered
 * OnPhotoSelectedListener. onBindViewHolder fills each cell with its aspect ratio, placeholder
 * color, thumbnail, underlined author name and selection marks, and it wires the cell and
 * author-name clicks. onPhotoItemClick ignores repeated taps, stores a preference and forwards the
 * photo's data to the listener. Selection state is held in selectedPositions; getImages turns
 * those positions into photos from the current paged list, and clearSelection empties both lists.
 */
package com.elnofen.pickerandroid.photopicker.fragments

import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.graphics.Paint
import android.net.Uri
import android.os.SystemClock
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.paging.PagedListAdapter
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView

import com.bumptech.glide.Glide
import com.elnofen.pickerandroid.photopicker.data.UnsplashPhoto
import com.elnofen.pickerandroid.photopicker.databinding.ItemUnsplashPhotoBinding
import com.elnofen.pickerandroid.photopicker.presentation.OnPhotoSelectedListener

/**
 * The adapter that displays unsplash photos
 */
class UnsplashWallpaperPhotoAdapter(internal var context: Context, private val isMultipleSelection: Boolean) : PagedListAdapter<UnsplashPhoto, UnsplashWallpaperPhotoAdapter.PhotoViewHolder>(
    COMPARATOR
) {



    /**
     * Set through setOnImageSelectedListener. While it is null, taps are still filtered and still
     * write the preference, but no one is notified.
     */
    private var photoSelectedListener: OnPhotoSelectedListener? = null

    /**
     * Adapter positions treated as selected. onBindViewHolder shows the checkmark and overlay for
     * them, and getImages maps them back to photos.
     */
    private val selectedPositions: ArrayList<Int> = ArrayList()


    /**
     * Output list for getImages, rebuilt on every call. A caller that keeps the returned reference
     * sees it change on later calls and after clearSelection.
     */
    private val selectedImages: ArrayList<UnsplashPhoto> = ArrayList()
    /**
     * elapsedRealtime of the last accepted tap, shared by all cells. It starts at zero, so the
     * first tap always passes.
     */
    private var lastClickTime: Long = 0


    override fun onBindViewHolder(holder: UnsplashWallpaperPhotoAdapter.PhotoViewHolder, position: Int) {

        // getItem returns null for paged placeholders that have not loaded yet, and then all
        // binding below is skipped.
        val photo = getItem(position)

        val binding = holder.binding
        if (photo != null) {
            with(binding.itemUnsplashPhotoImageView) {
                // Height divided by width. For example, a photo 3000 tall and 2000 wide gives 1.5,
                // so AspectRatioImageView makes a 400 px wide cell 600 px tall even before Glide
                // finishes.
                aspectRatio= (photo.height.toDouble() / photo.width).toDouble()
            }


            try {
                // Color.parseColor throws on a string it cannot parse; the empty catch then leaves
                // the cell background as it was.
                if (photo.color != null) {

                    holder.itemView.setBackgroundColor(Color.parseColor(photo.color))

                }
            }catch (ex:Exception){
            }

            with(binding.itemUnsplashPhotoImageView){
                // Loads the small-size URL into the cell through Glide, bound to the adapter's
                // context.
                Glide.with(this@UnsplashWallpaperPhotoAdapter.context).load(photo.urls.small).into(this)
            }


            with(binding.itemUnsplashPhotoTextView) {
                text= photo.user.name
            }

            with(binding.itemUnsplashPhotoCheckedImageView) {
                // Selection is tested with holder.adapterPosition, not the position parameter.
                visibility= if (selectedPositions.contains(holder.adapterPosition)) View.VISIBLE else View.INVISIBLE
            }
            with(binding.itemUnsplashPhotoOverlay) {
                visibility= if (selectedPositions.contains(holder.adapterPosition)) View.VISIBLE else View.INVISIBLE
            }
            // set author text view underlined
            with(binding.itemUnsplashPhotoTextView) {
                paintFlags= (paintFlags or Paint.UNDERLINE_TEXT_FLAG)
            }

            // Each bind replaces the cell's click listener, so a recycled holder acts on the photo
            // it shows now.
            holder.itemView.setOnClickListener { onPhotoItemClick(this,photo, binding, it) }
            with(binding.itemUnsplashPhotoTextView) {

                // Tapping the author name opens the photographer's profile link through
                // openUserProfile.
                setOnClickListener { openUserProfile(photo,this@UnsplashWallpaperPhotoAdapter, it) }
            }
        }
    }

    private fun onPhotoItemClick(adapter: UnsplashWallpaperPhotoAdapter, photo: UnsplashPhoto, binding: ItemUnsplashPhotoBinding, view: View) {
        run {
            // To prevent multiple clicks.
            if (SystemClock.elapsedRealtime() - adapter.lastClickTime < 700) {
                return
            }
            adapter.lastClickTime = SystemClock.elapsedRealtime()

            Log.w("msg", "led 11-----------")
            // Stores "Unsplash" under the Community_bg_pref key in the private preferences file of
            // the same name. apply writes it in the background.
            val preference = adapter.context.getSharedPreferences("Community_bg_pref", Context.MODE_PRIVATE)
            val editor = preference.edit()
            editor.putString("Community_bg_pref", "Unsplash")
            editor.apply()

                // Only photos with a regular URL are forwarded. The arguments are the regular URL
                // (as both url and regular), the user name, the profile html link and the photo
                // id.
                photo.urls.regular?.let {
                    adapter.photoSelectedListener?.onPhotoLongPress(binding.itemUnsplashPhotoImageView,
                        it,photo.user.name
                        ,photo.urls.regular,photo.user.links.html,photo.id)
                }
            }

    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): UnsplashWallpaperPhotoAdapter.PhotoViewHolder {

        // attachToParent is false because RecyclerView adds the item view itself.
        val binding = ItemUnsplashPhotoBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return PhotoViewHolder(binding)

    }

    class PhotoViewHolder(val binding: ItemUnsplashPhotoBinding) : RecyclerView.ViewHolder(binding.root)

    fun clearSelection() {
        selectedImages.clear()
        selectedPositions.clear()
    }

    fun getImages(): ArrayList<UnsplashPhoto> {
        selectedImages.clear()
        // Null placeholders at selected positions are skipped. If there is no current list, the
        // result is empty.
        for (viewPosition in selectedPositions)
        {
            currentList?.let {

                 it[viewPosition]?.let{image->  selectedImages.add(image) }
            }
        }
        return selectedImages
    }

    companion object {
        val COMPARATOR: DiffUtil.ItemCallback<UnsplashPhoto> =
            object : DiffUtil.ItemCallback<UnsplashPhoto>() {
                override fun areItemsTheSame(oldItem: UnsplashPhoto, newItem: UnsplashPhoto): Boolean {
                    // Both callbacks use equals, so DiffUtil matches an old and a new photo only
                    // when they are entirely equal.
                    return oldItem == newItem
                }

                override fun areContentsTheSame(oldItem: UnsplashPhoto, newItem: UnsplashPhoto): Boolean {
                    return oldItem == newItem
                }
            }
        /**
         * Open the link on unsplash
         * @param photo the photo containing the user link
         */
        private fun openUserProfile(photo: UnsplashPhoto, adapter: UnsplashWallpaperPhotoAdapter, view: View) {
            // Wraps the user's html link in an ACTION_VIEW intent and starts it from the adapter's
            // context.
            adapter.context.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(photo.user.links.html)))
        }
    }

    fun setOnImageSelectedListener(onPhotoSelectedListener: OnPhotoSelectedListener) {
        // Replaces any earlier listener, since only one is held.
        this.photoSelectedListener = onPhotoSelectedListener
    }

}
