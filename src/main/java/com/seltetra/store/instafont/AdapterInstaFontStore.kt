/*
 * Shows insta-font entries as rows, each with the font name and an add or added button styled by
 * whether the entry is already in the database. The fragment feeds it through submitData, which
 * replaces the whole list in items and redraws every row. Binding and counting both read that
 * field. A row tap passes the row's bound position and entry to the callback supplied by the
 * creator.
 */
package com.seltetra.store.instafont

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.selrabex.commondata.utils.setOnSafeClickListener
import com.seltetra.utility.FragmentInstaFontsAdapterDiffConstant
import com.seltetra.utility.getColorValue
import my.photo.picture.keyboard.keyboard.theme.R
import my.photo.picture.keyboard.keyboard.theme.databinding.ItemDictionaryBinding
import my.photo.picture.keyboard.keyboard.theme.room.db_entities.ItemInstaFont

class AdapterInstaFontStore(
    val mContext: Context,
    val callback: (pos: Int, data: ItemInstaFont) -> Unit
) : ListAdapter<ItemInstaFont, AdapterInstaFontStore.ViewHolder>(FragmentInstaFontsAdapterDiffConstant) {

    /**
     * Starts empty, so getItemCount returns 0 until submitData is called.
     */
    private var items: List<ItemInstaFont> = ArrayList()

    inner class ViewHolder(private val adapterBinding: ItemDictionaryBinding) :
        RecyclerView.ViewHolder(adapterBinding.root) {

        // Called for each bind, so a recycled row is fully restyled from the current entry.
        fun onBind(position: Int, mCurrentData: ItemInstaFont) {
            adapterBinding.fontTxt.text = mCurrentData.fontName

            // Both branches set text, background and text color, so no style from a row's earlier
            // entry stays on a reused view.
            if (mCurrentData.isExistIntoDatabase) {
                adapterBinding.btnAddFancyfont.text =
                    adapterBinding.btnAddFancyfont.context.resources.getString(R.string.added)
                adapterBinding.btnAddFancyfont.setBackgroundResource(R.drawable.btn_applied)
                adapterBinding.btnAddFancyfont.setTextColor(
                    mContext.getColorValue(
                        R.color.main_title_color
                    )
                )
            } else {
                adapterBinding.btnAddFancyfont.text =
                    adapterBinding.btnAddFancyfont.context.resources.getString(R.string.add)
                adapterBinding.btnAddFancyfont.setBackgroundResource(R.drawable.rectangle_button)
                adapterBinding.btnAddFancyfont.setTextColor(
                    mContext.getColorValue(R.color.white)
                )
            }

            // The listener is reassigned on every bind, so a recycled row reports the position and
            // entry of its latest bind.
            itemView.setOnSafeClickListener {
                callback(position, mCurrentData)
            }
        }

    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        // Indexes the local items list, which getItemCount also uses, so position stays within its
        // bounds.
        holder.onBind(position, items[position])
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        // attachToRoot is false because RecyclerView adds the row view to the parent itself.
        val binding  = ItemDictionaryBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return ViewHolder(binding)
    }

    override fun getItemCount(): Int {
        return items.size
    }

    fun submitData(itemInstaFont: List<ItemInstaFont>) {
        items = itemInstaFont
        // Rebinds every visible row with no per-item diff; for example, a three-item list replaced
        // by a five-item one redraws all rows.
        notifyDataSetChanged()
    }
}
