/*
 * Shows GIF search categories, each with a name and an animated preview, and passes the tapped
 * category's search term to onClick. Rows come from mListGifs, which updateData only appends to,
 * rather than from the ListAdapter's submitted list, and getItemCount reads the same list.
 */
package com.seltetra.adapters

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.seltetra.models.GifTenorCategoryResponse
import com.seltetra.models.ItemStoreGif
import com.seltetra.utility.FragmentGifAdapterDiffConstant
import com.seltetra.utility.Utils
import my.photo.picture.keyboard.keyboard.theme.R
import my.photo.picture.keyboard.keyboard.theme.databinding.ItemGifCatBinding

class GifCategoryAdapter(
    private val context: Context,
    private val onClick: (String) -> Unit
) : ListAdapter<ItemStoreGif, GifCategoryAdapter.ViewHolder>(FragmentGifAdapterDiffConstant) {

    var mListGifs = ArrayList<GifTenorCategoryResponse.TenorTag>()

    inner class ViewHolder(private val binding: ItemGifCatBinding) :
        RecyclerView.ViewHolder(binding.root) {

        fun onBind(position: Int) {
            // Nothing is bound while the network is unavailable, so the row keeps whatever it
            // showed before.
            if(!Utils.isNetworkAvailable(context)) return
            val gifModel = mListGifs[position]
            binding.mTxtCatName.text = gifModel.name
            Glide.with(context).asGif().placeholder(R.drawable.ic_placeholder_320).centerCrop().load(gifModel.image).into(binding.mImgPreview)
            itemView.setOnClickListener {
                onClick.invoke(gifModel.searchterm.toString())
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        return ViewHolder(
            ItemGifCatBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        )
    }

    override fun getItemCount(): Int {
        return mListGifs.size
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        holder.onBind(position)
    }

    fun updateData(tenorGifModels: List<GifTenorCategoryResponse.TenorTag>) {
        mListGifs.addAll(tenorGifModels)
        // The new items sit at the end, so the range starts at the old size. For example, 10
        // existing plus 5 new gives start 10 and count 5, and an empty batch inserts a range of
        // zero.
        notifyItemRangeInserted(mListGifs.size - tenorGifModels.size, tenorGifModels.size)
    }
}
