/*
 * Shows theme category preview images, each loaded through loadImage with a placeholder drawable.
 * A tap on a preview card reports the row position through itemClickCallback, and the caller
 * decides what happens next. The backing ArrayList is passed in and read directly on every bind.
 */
package com.seltetra.adapters

import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.seltetra.models.CategoryListItem
import com.seltetra.utility.loadImage

import my.photo.picture.keyboard.keyboard.theme.R
import my.photo.picture.keyboard.keyboard.theme.databinding.ItemThemeCategoryBinding

class CategoryAdapter(
    private val categoryList: ArrayList<CategoryListItem>,
    private val itemClickCallback: (position: Int) -> Unit
) : RecyclerView.Adapter<CategoryAdapter.CategoryViewHolder>() {
    class CategoryViewHolder(val binding: ItemThemeCategoryBinding) : RecyclerView.ViewHolder(binding.root)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): CategoryViewHolder {
        val binding = ItemThemeCategoryBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return CategoryViewHolder(binding)
    }

    /**
     * The count follows categoryList directly, so any change to that list needs a matching notify
     * call on the adapter.
     */
    override fun getItemCount(): Int = categoryList.size

    override fun onBindViewHolder(holder: CategoryViewHolder, position: Int) {
        with(holder.binding) {
            val category = categoryList[position]
            catgoryPreview.loadImage(category.catPreview, R.drawable.ic_placeholder_320)
            // Only the preview card is clickable. The captured position is the one at bind time,
            // so it matches the list only while the list is unchanged.
            holder.binding.cardThemePreview.setOnClickListener {

                itemClickCallback.invoke(position)


            }
        }
    }
}
