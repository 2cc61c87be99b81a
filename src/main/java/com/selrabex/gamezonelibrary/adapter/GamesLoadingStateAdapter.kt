/*
 * Footer adapter for a paged game list that shows a tinted spinner while a page loads and a styled
 * retry control when a load fails. Paging creates holders through onCreateViewHolder and rebinds
 * them on each load state change. A click on the retry control runs the lambda given to the
 * constructor.
 */
package com.selrabex.gamezonelibrary.adapter

import android.content.res.ColorStateList
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.view.isVisible
import androidx.paging.LoadState
import androidx.paging.LoadStateAdapter
import androidx.recyclerview.widget.RecyclerView
import com.selrabex.gamezonelibrary.databinding.ItemGamesLoadStateBinding
import com.selrabex.gamezonelibrary.extension.getColors
import com.selrabex.gamezonelibrary.extension.getDrawables
import com.selrabex.gamezonelibrary.utils.ColorUtils
import com.selrabex.gamezonelibrary.utils.DrawableUtils

class GamesLoadingStateAdapter(private val retry: () -> Unit) :
    LoadStateAdapter<GamesLoadingStateAdapter.Holder>() {
    override fun onBindViewHolder(holder: Holder, loadState: LoadState) {
        holder.binding.pbProgressBar.indeterminateTintList =
            ColorStateList.valueOf(holder.binding.pbProgressBar.context.getColors(ColorUtils.progressBarColor))

        // set retry button
        holder.binding.txtRetry.background = holder.binding.txtRetry.context.getDrawables(
            DrawableUtils.refreshButtonDrawableID
        )

        holder.binding.txtRetry.setTextColor(
            holder.binding.txtRetry.context.getColors(
                ColorUtils.secondaryBackgroundColor
            )
        )

        // Padding values are in pixels, 100 left and right and 25 top and bottom, so the control's
        // size does not scale with screen density.
        holder.binding.txtRetry.setPadding(100, 25, 100, 25)


        holder.binding.mrlRetry.setOnClickListener {
            retry.invoke()
        }

        // For LoadState.NotLoading both views are hidden, which leaves the footer empty.
        holder.binding.pbProgressBar.isVisible = loadState is LoadState.Loading
        holder.binding.mrlRetry.isVisible = loadState is LoadState.Error


    }


    override fun onCreateViewHolder(parent: ViewGroup, loadState: LoadState): Holder {

        // attachToRoot is false because the RecyclerView attaches the holder's view itself.
        return Holder(
            binding = ItemGamesLoadStateBinding.inflate(
                LayoutInflater.from(parent.context), parent, false
            )
        )
    }

    class Holder(val binding: ItemGamesLoadStateBinding) :
        RecyclerView.ViewHolder(binding.root)
}
