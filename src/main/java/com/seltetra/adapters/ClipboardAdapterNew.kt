/*
 * Shows recent clipboard entries as rows tinted with the keyboard menu colours, which are read
 * once when the adapter is built. A tap inserts the entry's text through the hosting SimpleIME's
 * addClip. A long press hands the row position to the clipboardItemLongClick listener through
 * onRecentLongClick, which then handles that entry.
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
import com.seltetra.models.RecentClipboardboardList
import com.seltetra.services.SimpleIME
import com.seltetra.utility.getMenuBackgroundColor
import com.seltetra.utility.getMenuTextColor

import my.photo.picture.keyboard.keyboard.theme.databinding.ItemClipboardNewBinding

class ClipboardAdapterNew(val mContext: Context, val clipList: ArrayList<RecentClipboardboardList>,val longClick: clipboardItemLongClick ) :
    RecyclerView.Adapter<ClipboardAdapterNew.Holder>() {
    inner class Holder(val binding: ItemClipboardNewBinding) : RecyclerView.ViewHolder(binding.root)

    /**
     * The colours are captured at construction, so a menu colour change shows only after a new
     * adapter is created.
     */
    var stColor = getMenuBackgroundColor(mContext)
    var stMenuTextColor = getMenuTextColor(mContext)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): Holder =
        Holder(ItemClipboardNewBinding.inflate(LayoutInflater.from(parent.context), parent, false))

    override fun onBindViewHolder(holder: Holder, position: Int) {
        with(holder.binding) {
            val front = clipList[position].text

            tvClipboardCopiedText.text = front
            tvClipboardCopiedText.setTextColor(stMenuTextColor)

            // SRC_IN repaints the row background's visible pixels in stColor and keeps the
            // drawable's shape and transparency.
            clClipboardnewItem.background.setColorFilter(
                PorterDuffColorFilter(
                    stColor,
                    PorterDuff.Mode.SRC_IN
                )
            )


            // mContext must be the SimpleIME service itself, otherwise this cast throws
            // ClassCastException on tap.
            tvClipboardCopiedText.setOnClickListener {
                (mContext as SimpleIME).addClip(front)

                Log.e("DEVLOG", "onBindViewHolder: --------------click----"+position )
            }


            tvClipboardCopiedText.setOnLongClickListener {
                longClick.onRecentLongClick(position)
                Log.e("DEVLOG", "onBindViewHolder: --------------long click----"+position )

                // Returning true consumes the long press, so the click listener does not also
                // fire.
                return@setOnLongClickListener true
            }

        }
    }

    override fun getItemCount(): Int {
        return clipList.size
    }

}
