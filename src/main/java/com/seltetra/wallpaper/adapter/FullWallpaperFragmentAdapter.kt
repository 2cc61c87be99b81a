/*
 * Backs a ViewPager2 with one FullWallpaperFragment per wallpaper. Each fragment gets the pager,
 * the wallpaper at that position and the shared category. The list starts empty, giving zero
 * pages. It only grows, by appending through submitExistingDataData.
 */
package com.seltetra.wallpaper.adapter

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.viewpager2.adapter.FragmentStateAdapter
import androidx.viewpager2.widget.ViewPager2
import com.seltetra.wallpaper.fragment.FullWallpaperFragment
import com.seltetra.wallpaper.model.AllWallpaperResponse

class FullWallpaperFragmentAdapter(
    private val vp: ViewPager2,
    fm: FragmentActivity,
    val category: AllWallpaperResponse.WallpaperAndCategory.Category?
) : FragmentStateAdapter(fm) {

    /**
     * Null means nothing has been submitted yet, which getItemCount reports as zero pages.
     */
    private var wallpapers: List<AllWallpaperResponse.WallpaperAndCategory.Wallpaper>? = null

    override fun createFragment(position: Int): Fragment {
        return FullWallpaperFragment.newInstance(
            vp,
            wallpapers?.get(position),
            category
        )
    }

    override fun getItemCount(): Int {
        return wallpapers?.size ?: 0
    }

    fun submitExistingDataData(mDataList: List<AllWallpaperResponse.WallpaperAndCategory.Wallpaper>?) {
        // The old size is where the new pages begin. For example, with 10 pages, appending 5
        // notifies an insertion of 5 at 10. A null input appends nothing and notifies a range of
        // 0.
        val oldSize = wallpapers?.size ?: 0
        wallpapers = wallpapers.orEmpty().toMutableList().apply { addAll(mDataList.orEmpty()) }
        notifyItemRangeInserted(oldSize, mDataList?.size ?: 0)
    }
}
