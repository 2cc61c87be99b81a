/*
 * Shows a list of GIF previews that live in mListGifs rather than in the ListAdapter's submitted
 * list: getItemCount and binding both read mListGifs, so the diff callback does not drive the
 * rows. Callers append pages with updateData, and clearLIst empties the backing list. Each bound
 * row loads the tinygif preview URL with Glide and passes that same URL to onClick when the row is
 * tapped.
 */
package com.seltetra.adapters

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.seltetra.models.GifTenorResponse
import com.seltetra.models.ItemStoreGif
import com.seltetra.utility.FragmentGifAdapterDiffConstant
import com.seltetra.utility.Utils
import my.photo.picture.keyboard.keyboard.theme.R
import my.photo.picture.keyboard.keyboard.theme.databinding.ItemGifBinding

class GifStoreAdapter(mContext: Context,private val onClick: (String) -> Unit) :
    ListAdapter<ItemStoreGif,GifStoreAdapter.ViewHolder >(FragmentGifAdapterDiffConstant) {

    private val context: Context = mContext
    /**
     * Backing list for every row; anything added here directly needs a matching notify call, as
     * updateData makes, or the shown rows and the count drift apart.
     */
    var mListGifs: ArrayList<GifTenorResponse.TenorGifModel> = arrayListOf()

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val binding = ItemGifBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return ViewHolder(binding)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        holder.onBind(position)
    }

    fun clearLIst() {
        // Only empties the backing list; no notify call is made here, so the shown rows change
        // when the adapter is next notified.
        mListGifs.clear()
    }


    override fun getItemCount(): Int {
        return mListGifs.size
    }

    inner class ViewHolder(adapterBinding: ItemGifBinding) : RecyclerView.ViewHolder(adapterBinding.root) {
        private val binding = adapterBinding

        fun onBind(position: Int) {
            // With no network the row is left as it was, with no new image or click listener set.
            if (!Utils.isNetworkAvailable(context)) return
            val model = mListGifs[position]

            val gifPreviewUrl = model.media_formats?.tinygif?.url!!
            Glide.with(context)
                .asGif()
                .placeholder(R.drawable.ic_placeholder_320)
                .load(gifPreviewUrl)
                .into(binding.ivGIF)
            //handle click
            itemView.setOnClickListener{
                onClick.invoke(gifPreviewUrl)
            }


        }
    }

    fun updateData(tenorGifModels: MutableList<GifTenorResponse.TenorGifModel>) {
        // The insert starts at the old size, e.g. 20 rows plus 10 added notifies positions 20 to
        // 29.
        val start = mListGifs.size
        mListGifs.addAll(tenorGifModels)
        notifyItemRangeInserted(start, tenorGifModels.size)
    }


}
