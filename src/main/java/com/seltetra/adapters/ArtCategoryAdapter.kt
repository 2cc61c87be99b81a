/*
 * Lists art categories, each showing its preview text and its name. Each row has an add button
 * whose label and style show whether the category is already in the value read through
 * getListCategory. A tap on the button or on the whole row reports the row position to
 * onItemClick, and the caller decides what follows. The list is fixed at construction.
 */
package com.seltetra.adapters

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.seltetra.models.TexmojiListItem
import com.seltetra.utility.getColorValue
import com.seltetra.utility.getListCategory

import my.photo.picture.keyboard.keyboard.theme.R
import my.photo.picture.keyboard.keyboard.theme.databinding.ItemCategoryArtBinding

class ArtCategoryAdapter(
    val context: Context,
    val texmojiList: List<TexmojiListItem>,
    val onItemClick: (position: Int) -> Unit
) : RecyclerView.Adapter<ArtCategoryAdapter.ViewHolder>() {
    class ViewHolder(val binding: ItemCategoryArtBinding) : RecyclerView.ViewHolder(binding.root)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val binding = ItemCategoryArtBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return ViewHolder(binding)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        with(holder.binding) {
            val category = texmojiList[position]
            tvArt.text = category.textPreview
            tvCategoryname.text = category.category

            // The add label is set first, so a reused holder still shows it when the saved value
            // is empty and the branch below is skipped.
            btnAddArtMoji.text = btnAddArtMoji.context.resources.getString(R.string.add)

            // A style is chosen only when the saved value is non-empty. A contained category gets
            // the added label, the applied background and the title colour. Any other category
            // gets the add label, the rectangle background and white text.
            if (!getListCategory(context).equals("")) {
                if (getListCategory(context).contains(category.category)) {
                    btnAddArtMoji.text = btnAddArtMoji.context.resources.getString(R.string.added)
                    btnAddArtMoji.setBackgroundResource(R.drawable.btn_applied)
                    btnAddArtMoji.setTextColor(context.getColorValue(R.color.main_title_color))
                } else {
                    btnAddArtMoji.text = btnAddArtMoji.context.resources.getString(R.string.add)
                    btnAddArtMoji.setBackgroundResource(R.drawable.rectangle_button)
                    btnAddArtMoji.setTextColor(context.getColorValue(R.color.white))
                }
            }

            // The button and the row send the same bind-time position, so the caller cannot tell
            // which of the two was tapped.
            btnAddArtMoji.setOnClickListener {
                onItemClick.invoke(position)
            }
            holder.binding.root.setOnClickListener {
                onItemClick.invoke(position)
            }

        }
    }

    override fun getItemCount(): Int {
        return texmojiList.size
    }
}
