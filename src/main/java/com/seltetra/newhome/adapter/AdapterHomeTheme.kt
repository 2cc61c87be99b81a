/*
 * Shows a list of ThemeItem entries in a RecyclerView. onCreateViewHolder inflates one
 * ItemThemesViewBinding per holder. onBindViewHolder fills its name, hit text, preview image and
 * the premium, new and hot badges from the item at that position. A tap on the card is passed to
 * the listener as the position and the string "click".
 */
package com.seltetra.newhome.adapter

import android.util.Log
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.seltetra.newhome.helper.loadImage
import com.seltetra.newhome.model.ThemeItem
import com.seltetra.newhome.helper.visibleIf
import java.util.ArrayList
import my.photo.picture.keyboard.keyboard.theme.R
import my.photo.picture.keyboard.keyboard.theme.databinding.ItemThemesViewBinding

class AdapterHomeTheme(
    private val tabList: ArrayList<ThemeItem>,
    private val listener: (position: Int, click: String) -> Unit
) : RecyclerView.Adapter<AdapterHomeTheme.ThemeHolder>() {
    class ThemeHolder(val itemView: ItemThemesViewBinding) : RecyclerView.ViewHolder(itemView.root)
    /**
     * Only the most recently inflated binding is kept here, because each onCreateViewHolder call
     * overwrites it. Binding uses the holder's own binding instead.
     */
    private lateinit var mBindTodayTheme: ItemThemesViewBinding
    override fun onBindViewHolder(holder: ThemeHolder, position: Int) {
        val binding = holder.itemView
        val data = tabList[position]
        var imgUrl = data.previewImg
        Log.w("imgurl", "onBindViewHolder home: $imgUrl")
        binding.icPremium.visibleIf(value = data.isPremium)
        binding.ivNewTheme.visibleIf(value = data.isNew)
        binding.ivHotTheme.visibleIf(value = data.isHot)
        binding.tvName.text = data.name
        loadImage(binding.imagePreview, imgUrl, R.drawable.ic_placeholder_320)
        binding.tvThemeHit.text=data.userHit
        // The position passed to the listener is the one captured when this view was bound, not
        // looked up again at click time.
        binding.cvItem.setOnClickListener {
            listener(position, "click")
        }

    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ThemeHolder {
        // attachToRoot is false because the RecyclerView attaches the item view itself.
        mBindTodayTheme = ItemThemesViewBinding.inflate(
            LayoutInflater.from(
                parent.context
            ), parent, false
        )
        return ThemeHolder(mBindTodayTheme)
    }


    /**
     * The count is read from tabList on each call, so changes to the list appear only after the
     * adapter is notified.
     */
    override fun getItemCount() = tabList.size
}
