/*
 * Supplies ViewPager2 with three community tabs, each a CommunityDataFragment built by page index
 * for the sort key Newest, Trending or Top.
 */
package com.seltetra.adapters

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.Lifecycle
import androidx.viewpager2.adapter.FragmentStateAdapter
import com.seltetra.fragments.CommunityDataFragment

class CommunityPagerAdapter(fragmentActivity: FragmentManager, lifecycle: Lifecycle) : FragmentStateAdapter(
    fragmentActivity, lifecycle
) {

    override fun getItemCount(): Int {
        return 3
    }

    override fun createFragment(position: Int): Fragment {
        // Pages 0 to 2 map to Newest, Trending and Top; any other index falls back to Trending.
        return when (position) {
            0 -> CommunityDataFragment.newInstance("Newest")
            1 -> CommunityDataFragment.newInstance("Trending")
            2 -> CommunityDataFragment.newInstance("Top")
            else -> CommunityDataFragment.newInstance("Trending")
        }
    }
}
