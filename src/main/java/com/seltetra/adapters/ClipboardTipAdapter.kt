/*
 * Binds a fixed list of clipboard tips into rows, each showing the tip's text and an icon tinted
 * to the current menu colours. The background and text colours are read once when the adapter is
 * built and reused for every row, while the icon colour is fetched again on each bind.
 */
package com.seltetra.adapters

import android.content.Context
import android.graphics.PorterDuff
import android.graphics.PorterDuffColorFilter
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.seltetra.models.ClipboardTipListModel
import com.seltetra.utility.getMenuBackgroundColor
import com.seltetra.utility.getMenuIconColor
import com.seltetra.utility.getMenuTextColor
import com.seltetra.utility.setTintColor
import my.photo.picture.keyboard.keyboard.theme.databinding.ItemClipboardNewTipBinding

class ClipboardTipAdapter(private val mContext: Context, private val menuList: List<ClipboardTipListModel>) :
    RecyclerView.Adapter<ClipboardTipAdapter.Holder>() {
        /**
         * Background colour used to tint every row. It is set in init and never refreshed, so a
         * colour change needs a new adapter.
         */
        var stColor = 0
        var stMenuTextColor: Int = 0

        init {
            stColor = getMenuBackgroundColor(mContext)
            stMenuTextColor = getMenuTextColor(mContext)
        }
    class Holder(val binding: ItemClipboardNewTipBinding) : RecyclerView.ViewHolder(binding.root)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): Holder {
        return Holder(
            ItemClipboardNewTipBinding.inflate(
                LayoutInflater.from(
                    parent.context
                ), parent, false
            )
        )
    }

    override fun onBindViewHolder(holder: Holder, position: Int) {
        val mData = menuList[position]
        val binding = holder.binding
        // SRC_IN keeps the background drawable's shape and alpha but replaces its colour with
        // stColor.
        binding.clClipboardnewItem.background.colorFilter =
            PorterDuffColorFilter(stColor, PorterDuff.Mode.SRC_IN)
        binding.tvClipboardCopiedText.setTextColor(stMenuTextColor)
        binding.tvClipboardCopiedText.text = mData.txt
        binding.ivTipImg.setImageResource(mData.img)
        binding.ivTipImg.setTintColor(getMenuIconColor(mContext))
    }

    override fun getItemCount(): Int = menuList.size

}
