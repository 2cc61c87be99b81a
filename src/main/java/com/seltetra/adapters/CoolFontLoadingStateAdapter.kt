/*
 * Footer or header for a paged list that shows a progress bar while a page loads and a retry
 * button after a failed load, calling retryCallback when the button is tapped.
 */
package com.seltetra.adapters

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.view.isVisible
import androidx.paging.LoadState
import androidx.paging.LoadStateAdapter
import androidx.recyclerview.widget.RecyclerView
import my.photo.picture.keyboard.keyboard.theme.databinding.ItemThemesLoadStateBinding

open class CoolFontLoadingStateAdapter(private val retryCallback: () -> Unit) : LoadStateAdapter<CoolFontLoadingStateAdapter.Holder>() {

    class Holder(val binding: ItemThemesLoadStateBinding): RecyclerView.ViewHolder(binding.root)

    override fun onBindViewHolder(holder: Holder, loadState: LoadState) {
        holder.binding.apply {
            retryBtn.setOnClickListener { retryCallback.invoke() }
            // At most one of the two is visible: the progress bar for Loading and the retry button
            // for Error. For NotLoading both are hidden, though by default LoadStateAdapter shows
            // no item in that state.
            pbProgressBar.isVisible = loadState is LoadState.Loading
            retryBtn.isVisible = loadState is LoadState.Error
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, loadState: LoadState): Holder {
        return Holder(ItemThemesLoadStateBinding.inflate(LayoutInflater.from(parent.context), parent, false))
    }
}
