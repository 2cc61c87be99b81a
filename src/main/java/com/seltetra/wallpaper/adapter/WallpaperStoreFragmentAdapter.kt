/*
 * Backs a ViewPager2 with one AllWallpaperFragment per category. Each fragment gets its category
 * and the full response. A null wrapper or null category list gives zero pages.
 */
package com.seltetra.wallpaper.adapter

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.Lifecycle
import androidx.viewpager2.adapter.FragmentStateAdapter
import com.seltetra.wallpaper.fragment.AllWallpaperFragment
import com.seltetra.wallpaper.model.AllWallpaperResponse

class WallpaperStoreFragmentAdapter(
    fm: FragmentManager,
    lifecycle: Lifecycle,
    private val categoryDataList: AllWallpaperResponse.WallpaperAndCategory?,
    private val allWallpaperResponse: AllWallpaperResponse
) : FragmentStateAdapter(fm, lifecycle) {

    /**
     * The position indexes the same category list that getItemCount counts.
     */
    override fun createFragment(position: Int): Fragment {
        return AllWallpaperFragment.newInstance(
            categoryDataList?.category?.get(position),
            allWallpaperResponse
        )
    }

    override fun getItemCount(): Int = categoryDataList?.category?.size ?: 0

}
