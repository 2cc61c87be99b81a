/*
 * Shows pinned clipboard strings using the same row layout and menu tinting as the recent list,
 * but it takes plain strings. A tap sends the string to the hosting SimpleIME's addClip. A long
 * press reports the row position through onPinnedLongClick, so the shared listener can tell pinned
 * rows from recent ones.
 */
package com.seltetra.adapters

import android.content.Context
import android.graphics.PorterDuff
import android.graphics.PorterDuffColorFilter
import android.util.Log
import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.seltetra.Interfaces.clipboardItemLongClick
import com.seltetra.services.SimpleIME
import com.seltetra.utility.getMenuBackgroundColor
import com.seltetra.utility.getMenuTextColor

import my.photo.picture.keyboard.keyboard.theme.databinding.ItemClipboardNewBinding

class ClipboardPinnedAdapter(val mContext: Context, val clipList: ArrayList<String>,val longClick: clipboardItemLongClick ) :
    RecyclerView.Adapter<ClipboardPinnedAdapter.Holder>() {
    inner class Holder(val binding: ItemClipboardNewBinding) : RecyclerView.ViewHolder(binding.root)
    /**
     * Both colours are read once from the menu settings here and reused for every row bound
     * afterwards.
     */
    var stColor = getMenuBackgroundColor(mContext)
    var stMenuTextColor = getMenuTextColor(mContext)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): Holder =
        Holder(ItemClipboardNewBinding.inflate(LayoutInflater.from(parent.context), parent, false))

    override fun onBindViewHolder(holder: Holder, position: Int) {
        with(holder.binding) {
            val front = clipList[position]
            tvClipboardCopiedText.text = front
            tvClipboardCopiedText.setTextColor(stMenuTextColor)
            // Tints the row background with the menu colour. SRC_IN keeps the drawable's outline
            // and alpha.
            clClipboardnewItem.background.setColorFilter(
                PorterDuffColorFilter(
                    stColor,
                    PorterDuff.Mode.SRC_IN
                )
            )
            // The cast assumes the adapter was built with the input method service as its context,
            // and any other context throws on tap.
            tvClipboardCopiedText.setOnClickListener {
                (mContext as SimpleIME).addClip(front)

                Log.e("DEVLOG", "ClipboardPinnedAdapter: --------------click----"+position )
            }


            // The position passed is the bind-time one, so it matches an index in clipList only
            // while that list is unchanged.
            tvClipboardCopiedText.setOnLongClickListener {
                longClick.onPinnedLongClick(position)
                Log.e("DEVLOG", "ClipboardPinnedAdapter: --------------long click----"+position )

                // Returning true marks the long press as handled, so no click follows it.
                return@setOnLongClickListener true
            }

        }
    }

    override fun getItemCount(): Int {
        return clipList.size
    }

}
