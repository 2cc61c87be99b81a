/*
 * Gives a ViewPager2 two pages: TextToImageFragment at position 0 and TransformImageFragment at
 * any other position, created on demand by FragmentStateAdapter.
 */
package com.seltetra.wallpaper.adapter

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.viewpager2.adapter.FragmentStateAdapter
import com.seltetra.wallpaper.fragment.TextToImageFragment
import com.seltetra.wallpaper.fragment.TransformImageFragment

class AiWallpaperViewPagerAdapter(activity: FragmentActivity) :
    FragmentStateAdapter(activity) {

    /**
     * This count must stay in step with the cases in createFragment.
     */
    override fun getItemCount(): Int = 2

    override fun createFragment(position: Int): Fragment {
        return when (position) {
            0 -> TextToImageFragment()
            else -> TransformImageFragment()
        }
    }
}
