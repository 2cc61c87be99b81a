/*
 * Diff rules for the color adapter: two items are the same, and unchanged, whenever their color
 * values are equal, and other fields are ignored.
 */
package com.example.demoapp.caller.adapter

import androidx.recyclerview.widget.DiffUtil
import com.example.demoapp.caller.model.ColorModel

val diffCallback = object : DiffUtil.ItemCallback<ColorModel>() {
    override fun areItemsTheSame(oldItem: ColorModel, newItem: ColorModel): Boolean {
        return oldItem.color == newItem.color
    }

    override fun areContentsTheSame(oldItem: ColorModel, newItem: ColorModel): Boolean {
        return oldItem.color == newItem.color
    }
}
