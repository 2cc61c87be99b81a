/*
 * Shows a fixed list of review entries as RecyclerView rows. onCreateViewHolder inflates a row
 * layout and keeps its binding in Holder, so later binds reach the views without looking them up.
 * onBindViewHolder takes the DataModel at the row's position, sets the row's two images and two
 * texts from it, and applies fonts to both texts.
 */
package com.dalrarix.rateusexitdialog.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.content.res.ResourcesCompat
import androidx.recyclerview.widget.RecyclerView
import com.example.rateusexitdialog.R
import com.example.rateusexitdialog.databinding.ItemUserReviewsBinding
import com.dalrarix.rateusexitdialog.model.DataModel

class ReviewAdapter(private val menuList: List<DataModel>)
    : RecyclerView.Adapter<ReviewAdapter.Holder>() {

    class Holder(val binding: ItemUserReviewsBinding) : RecyclerView.ViewHolder(binding.root)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ReviewAdapter.Holder =
        Holder(ItemUserReviewsBinding.inflate(LayoutInflater.from(parent.context), parent, false))

    override fun onBindViewHolder(holder: Holder, position: Int) {
        val model = menuList[position]
        val binding = holder.binding

        binding.ivUserPic.setImageResource(model.img)
        binding.tvReviewTitle.text = model.txt
        binding.tvUserName.text = model.txtName
        binding.ivUserReview.setImageResource(model.reviewImg)

        /**
         * Both fonts are looked up on every bind. The user name gets the bold face and the review
         * title gets the light one, which overrides any typeface the row layout sets.
         */
        val boldFont = ResourcesCompat.getFont(binding.run { tvUserName.context }, R.font.roboto_bold)
        val lightFont = ResourcesCompat.getFont(binding.run { tvReviewTitle.context }, R.font.roboto_light)
        binding.run {
            tvReviewTitle.typeface = lightFont
            tvUserName.typeface = boldFont
        }
    }

    /**
     * The row count always equals the list size, so an empty list shows no rows.
     */
    override fun getItemCount(): Int = menuList.size
}
