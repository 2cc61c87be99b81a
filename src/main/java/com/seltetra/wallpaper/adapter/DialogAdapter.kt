/*
 * Shows a radio-style list of strings where the choice is remembered by value, not by position. A
 * click stores the string, tells the caller, and then rebinds every row. After that, only rows
 * equal to the stored string show the checked icon. getSelectedItem looks the stored value up in
 * the list.
 */
package com.seltetra.wallpaper.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import my.photo.picture.keyboard.keyboard.theme.R

class DialogAdapter(
    private val itemList: List<String>,
    private val onItemClick: (String) -> Unit
) :
    RecyclerView.Adapter<DialogAdapter.ViewHolder>() {
    /**
     * Null until the first click, so no row starts checked. Matching is by equality, so duplicate
     * strings are all checked together.
     */
    private var selectedItem: String? = null

    class ViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        val itemImage: ImageView = view.findViewById(R.id.ivSelect)!!
        val itemText: TextView = view.findViewById(R.id.tvTitle)!!
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val view = LayoutInflater.from(parent.context).inflate(
            R.layout.item_dialog_list, parent, false
        )
        return ViewHolder(view)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val item = itemList[position]

        if (item == selectedItem) {
            holder.itemImage.setImageResource(R.drawable.ic_radiobutton_check)
        } else {
            holder.itemImage.setImageResource(R.drawable.ic_radiobutton_uncheck_black)
        }

        holder.itemText.text = item
        holder.itemView.setOnClickListener {
            // Checks the clicked row at once. The full refresh below then redraws the other rows
            // as unchecked.
            holder.itemImage.setImageResource(R.drawable.ic_radiobutton_check)
            selectedItem = item
            onItemClick(item)
            // A full refresh is used because the previously checked row's position is not kept.
            notifyDataSetChanged()
        }
    }

    override fun getItemCount(): Int = itemList.size

    // Throws if nothing has been selected yet
    fun getSelectedItem(): String = itemList.firstOrNull { it == selectedItem }!!
}
