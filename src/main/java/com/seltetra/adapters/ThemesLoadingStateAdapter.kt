/*
 * Gives a paged list a header or footer row driven by Paging's LoadState, and wires the row's
 * retry button to the lambda the caller supplies.
 */
package com.seltetra.adapters

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.view.isVisible
import androidx.paging.LoadState
import androidx.paging.LoadStateAdapter
import androidx.recyclerview.widget.RecyclerView
import my.photo.picture.keyboard.keyboard.theme.databinding.ItemThemesLoadStateBinding

/**
 * Adapter that displays a loading spinner when
 * state = LoadState.Loading, Error button and the
 * ability to retry loading if state = LoadState.Error.
 */
class ThemesLoadingStateAdapter(private val retry: () -> Unit) :
    LoadStateAdapter<ThemesLoadingStateAdapter.Holder>() {

    /**
     * Inflated with attachToParent set to false, because RecyclerView attaches the row itself.
     */
    override fun onCreateViewHolder(parent: ViewGroup, loadState: LoadState): Holder {
        val binding =
            ItemThemesLoadStateBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return Holder(binding)
    }

    /**
     * Both views are set on every bind, so LoadState.NotLoading hides the spinner and the button
     * together. A retry click only invokes the stored lambda.
     */
    override fun onBindViewHolder(holder: Holder, loadState: LoadState) {
        with(holder.binding) {
            retryBtn.setOnClickListener { retry.invoke() }
            pbProgressBar.isVisible = loadState is LoadState.Loading
            retryBtn.isVisible = loadState is LoadState.Error
        }
    }

    class Holder(val binding: ItemThemesLoadStateBinding) : RecyclerView.ViewHolder(binding.root)
}
