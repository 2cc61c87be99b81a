/*
 * Shows each text-art string in a row. When a row is tapped, the string itself, not its position,
 * goes to the onItemClick callback through an OnSingleClickListener.
 */
package com.seltetra.adapters

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.seltetra.listeners.OnSingleClickListener
import my.photo.picture.keyboard.keyboard.theme.databinding.ItemSubcategoryBinding

class TextArtAdapter(
    val texArtmojiList: List<String>,
    val onItemClick: (String) -> Unit
) : RecyclerView.Adapter<TextArtAdapter.ViewHolder>() {

    class ViewHolder(val binding: ItemSubcategoryBinding) : RecyclerView.ViewHolder(binding.root)

    /**
     * Inflates from the parent's context, so the adapter needs no Context of its own.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val view = ItemSubcategoryBinding.inflate(
            LayoutInflater.from(parent.context),
            parent,
            false
        )
        return ViewHolder(view)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val textArtmoji = texArtmojiList[position]
        with(holder.binding) {
            tvArt.text = textArtmoji
            // A new listener is made on each bind and holds this row's string. A recycled holder
            // therefore always reports the text it currently shows.
            root.setOnClickListener(object : OnSingleClickListener() {
                override fun onSingleClick(v: View?) {
                    onItemClick(textArtmoji)
                }
            })
        }
    }

    override fun getItemCount() = texArtmojiList.size
}
