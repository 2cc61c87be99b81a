/*
 * Supplies the host activity's ViewModelStore, so the view models it holds are shared at activity
 * scope.
 */
package com.seltetra.wallpaper.fragment

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelStore

class ActivityViewModelStoreProducer(
    private val fragment: Fragment
) : () -> ViewModelStore {
    override fun invoke(): ViewModelStore {
        // Throws when the fragment is detached.
        val activityViewModelStore = fragment.requireActivity().viewModelStore
        return activityViewModelStore
    }
}
