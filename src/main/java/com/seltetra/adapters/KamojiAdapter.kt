/*
 * Lists kamoji entries, each showing a name, a sample art and an add button. The button's look
 * depends on whether the entry's name appears in the stored string from getListCategoryKamoji.
 * Tapping the button or the whole row calls onItemClick with the entry and its position; the row
 * tap goes through OnSingleClickListener. Nothing here refreshes the row after a click, so the
 * button state changes only when the item is bound again.
 */
package com.seltetra.adapters

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.seltetra.listeners.OnSingleClickListener
import com.seltetra.models.KamojiListItem
import com.seltetra.utility.getColorValue
import com.seltetra.utility.getListCategoryKamoji
import my.photo.picture.keyboard.keyboard.theme.R
import my.photo.picture.keyboard.keyboard.theme.databinding.KamojiItemBinding

class KamojiAdapter(
    val context: Context, val kamojiList: List<KamojiListItem>,
    val onItemClick: (data: KamojiListItem, position: Int) -> Unit,
) : RecyclerView.Adapter<KamojiAdapter.ViewHolder>() {
    class ViewHolder(val binding: KamojiItemBinding) : RecyclerView.ViewHolder(binding.root)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val binding = KamojiItemBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return ViewHolder(binding)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        with(holder.binding) {
            // The kamoji field is split on the literal "kamoji" and the third piece is shown, e.g.
            // "akamojibkamojic" gives [a, b, c] and shows "c"; fewer than three pieces throws.
            val kamojiString = kamojiList[position].kamoji.split("kamoji").toList() as ArrayList<String>
            kamojiart.text = kamojiString[2]
            tvKamoji.text = kamojiList[position].name
            btnAddKaomoji.setOnClickListener {
                onItemClick(kamojiList[position], position)
            }
            holder.binding.root.setOnClickListener(object : OnSingleClickListener() {
                override fun onSingleClick(v: View?) {
                    onItemClick(kamojiList[position], position)
                }
            })
            // The default label is set first so a recycled row does not keep "added"; the checks
            // below replace it when the stored string is not empty.
            btnAddKaomoji.text =
                btnAddKaomoji.context.resources.getString(R.string.add)
            if (!getListCategoryKamoji(context).equals("")) {
                // contains is a substring check on the whole stored string, so a name that is part
                // of another stored name also counts as added.
                if (getListCategoryKamoji(context).contains(kamojiList[position].name)) {
                    btnAddKaomoji.text = context.resources.getString(R.string.added)
                    btnAddKaomoji.setBackgroundResource(R.drawable.btn_applied)
                    btnAddKaomoji.setTextColor(
                        context.getColorValue(R.color.main_title_color)
                    )
                } else {
                    btnAddKaomoji.text = context.resources.getString(R.string.add)
                    btnAddKaomoji.setBackgroundResource(R.drawable.rectangle_button)
                    btnAddKaomoji.setTextColor(context.getColorValue(R.color.white))
                }
            }
        }
    }

    override fun getItemCount(): Int {
        return kamojiList.size
    }
}
