/*
 * Shows a grid of sound previews with a premium badge and a selection mark, and passes taps on the
 * preview image to onClickListener with the row position. The selected row is the one whose
 * position equals the "sound_pos" value in SharedPrefs (default 0). That value is read again on
 * every bind, so the caller must save it and rebind rows for the mark to move. One lastClickTime,
 * shared by all rows, throttles taps across the whole list.
 */
package com.seltetra.adapters

import android.content.Context
import android.os.SystemClock
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.seltetra.listeners.onItemClickListener
import com.seltetra.models.OnlineSoundListItem
import com.seltetra.utility.SharedPrefs
import my.photo.picture.keyboard.keyboard.theme.R
import my.photo.picture.keyboard.keyboard.theme.databinding.ItemDiySoundBinding

class SoundListAdapter(
    private val soundList: ArrayList<OnlineSoundListItem>,
    mContext: Context,
    private var onClickListener: onItemClickListener?
) : RecyclerView.Adapter<SoundListAdapter.SoundListHolder>() {
    private val context: Context = mContext
    private var lastClickTime: Long = 0

    inner class SoundListHolder(val binding: ItemDiySoundBinding) : RecyclerView.ViewHolder(binding.root) {
        fun onBindData(
            soundModel: OnlineSoundListItem,
            position: Int,
        ) {

            if (soundModel.isPremium) {
                binding.imgPremium.visibility = View.VISIBLE

            } else {
                binding.imgPremium.visibility = View.GONE
            }

            // Selection is matched by position, not by item, so reordering soundList moves the
            // mark to whatever item sits at the saved index; with no saved value, row 0 is marked.
            if (position == SharedPrefs.getInt("sound_pos", 0)) {
                binding.ivSoundTick.visibility = View.VISIBLE
                binding.flSelection.visibility = View.VISIBLE
            } else {
                binding.ivSoundTick.visibility = View.GONE
                binding.flSelection.visibility = View.GONE
            }
            binding.ivSound.visibility = View.VISIBLE

            Glide.with(context)
                .load(soundModel.preview)
                .placeholder(R.drawable.ic_placeholder_diy)
                .into(binding.ivSound)

            binding.ivSound.setOnClickListener {
                // Ignore taps arriving within 900 ms of the previous one
                if (SystemClock.elapsedRealtime() - lastClickTime < 900) {
                    return@setOnClickListener
                }
                // The time is stored only for accepted taps, so e.g. taps at 0, 500 and 1000 ms
                // fire at 0 and 1000.
                lastClickTime = SystemClock.elapsedRealtime()
                onClickListener?.Click(position)

            }

        }

    }

    override fun onCreateViewHolder(
        parent: ViewGroup, viewType: Int
    ): SoundListHolder {
        val binding = ItemDiySoundBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return SoundListHolder(binding)
    }

    override fun onBindViewHolder(holder: SoundListHolder, position: Int) {
        val soundModel = soundList[position]
        holder.onBindData(soundModel, position)
    }

    override fun getItemCount(): Int {
        return soundList.size
    }
}
