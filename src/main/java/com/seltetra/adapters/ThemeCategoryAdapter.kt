/*
 * Supplies ViewPager2 pages for a list of tabs, choosing for each tab between a category page and
 * a theme page built from that tab's data.
 */
package com.seltetra.adapters

import androidx.fragment.app.Fragment
import androidx.viewpager2.adapter.FragmentStateAdapter
import com.seltetra.fragments.CategoryFragment
import com.seltetra.fragments.ThemeFragment
import com.seltetra.models.TablistItem

class ThemeCategoryAdapter(fm: Fragment, private val tabDataList: List<TablistItem>) :
    FragmentStateAdapter(fm) {

    /**
     * Any tab whose name contains "category" in any letter case gets CategoryFragment. For
     * example, "Top Categories" does, while an empty name falls through to ThemeFragment.
     */
    override fun createFragment(position: Int): Fragment {
        // Return a NEW fragment instance every time.
        return if (tabDataList[position].name != "" && tabDataList[position].name.contains(
                "category", ignoreCase = true
            )
        )
            CategoryFragment() // when category selected
        else ThemeFragment.create(tabDataList[position])
    }

    override fun getItemCount(): Int = tabDataList.size
}
