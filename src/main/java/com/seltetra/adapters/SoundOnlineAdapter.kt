/*
 * Shows a list of online sound items as rows, each with a preview image, a premium badge for
 * premium items, and a tick and selection frame on the row whose position matches the stored
 * selected index. A tap is passed to the listener only when the device is online.
 */
package com.seltetra.adapters

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.seltetra.listeners.onItemClickListener
import com.seltetra.models.OnlineSoundListItem
import com.seltetra.utility.SharedPrefs
import com.seltetra.utility.isOnline
import my.photo.picture.keyboard.keyboard.theme.R
import my.photo.picture.keyboard.keyboard.theme.databinding.ItemSoundBinding

class SoundOnlineAdapter(
    private val context: Context,
    private val items: ArrayList<OnlineSoundListItem>,
    private val clickListener: onItemClickListener,
) : RecyclerView.Adapter<SoundOnlineAdapter.SoundListHolder>() {

    class SoundListHolder(val binding: ItemSoundBinding) :
        RecyclerView.ViewHolder(binding.root)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): SoundListHolder {
        val inflatedView = ItemSoundBinding.inflate(LayoutInflater.from(context), parent, false)
        return SoundListHolder(inflatedView)
    }

    override fun onBindViewHolder(holder: SoundListHolder, position: Int) {
        val item = items[position]
        with(holder.binding) {
            // The preview view is made visible on every bind, and the premium badge is set in both
            // branches. A recycled holder therefore never keeps the state of its previous item.
            ivSound.visibility = View.VISIBLE

            if (item.isPremium) {
                imgPremium.visibility = View.VISIBLE
            } else {
                imgPremium.visibility = View.GONE
            }

            updateSelection(holder, position)

            Glide.with(context)
                .load(item.preview)
                .placeholder(R.drawable.ic_placeholder_diy)
                .into(ivSound)

            clSoundMain.setOnClickListener {
                // The listener receives the position captured when the row was bound. When the
                // device is offline, the tap only shows a short toast and the listener is never
                // called.
                if (context.isOnline()) {
                    clickListener.Click(position)
                } else {
                    Toast.makeText(
                        context,
                        R.string.check_internet_connection,
                        Toast.LENGTH_SHORT
                    ).show()
                }
            }
        }
    }

    private fun updateSelection(holder: SoundListHolder, position: Int) = with(holder.binding) {
        // Selection is matched by list position, not by item identity. The stored int under
        // "selectedSountID" is compared with position, and when nothing is stored the default of 1
        // makes the second row look selected.
        if (position == SharedPrefs.getInt("selectedSountID", 1)) {
            ivSoundTick.visibility = View.VISIBLE
            flSelection.visibility = View.VISIBLE
        } else {
            ivSoundTick.visibility = View.GONE
            flSelection.visibility = View.GONE
        }
    }

    override fun getItemCount(): Int = items.size

}
