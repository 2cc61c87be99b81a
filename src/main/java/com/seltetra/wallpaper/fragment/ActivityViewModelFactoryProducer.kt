/*
 * Gives a fragment the default ViewModel factory of its host activity, as a factory-producer
 * function.
 */
package com.seltetra.wallpaper.fragment

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider

class ActivityViewModelFactoryProducer(
    private val fragment: Fragment
) : () -> ViewModelProvider.Factory {
    override fun invoke(): ViewModelProvider.Factory {
        // Throws when the fragment is not attached to an activity.
        val activityViewModelFactory = fragment.requireActivity().defaultViewModelProviderFactory
        return activityViewModelFactory
    }
}
