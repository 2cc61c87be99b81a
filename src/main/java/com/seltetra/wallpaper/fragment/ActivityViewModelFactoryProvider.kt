/*
 * Lets a fragment get view models through its activity's default factory, as a function that is
 * only evaluated when invoked.
 */
package com.seltetra.wallpaper.fragment

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider

/**
 * Supplies the hosting activity's default view model factory.
 */
internal class ActivityViewModelFactoryProvider(
    private val fragment: Fragment
) : Function0<ViewModelProvider.Factory> {
    /**
     * requireActivity throws if the fragment is not attached, so invoke only after attachment.
     */
    override fun invoke(): ViewModelProvider.Factory =
        fragment.requireActivity().defaultViewModelProviderFactory
}
