/*
 * Adds auto-scrolling and carousel styling to ViewPager2. The auto-scroll entry points launch a
 * coroutine in a lifecycle scope that waits, moves one page and calls itself again, either
 * wrapping to the first page or bouncing between the ends. The carousel setups install a page
 * transformer that pulls neighbouring pages inward, and optionally shrinks them, plus a margin
 * decoration.
 */
package com.seltetra.utility

import android.view.View
import androidx.lifecycle.LifecycleCoroutineScope
import androidx.viewpager2.widget.ViewPager2
import kotlinx.coroutines.delay
import kotlin.math.abs
import kotlin.math.max
import com.selrabex.gamezonelibrary.view.HorizontalMarginItemDecoration

/**
 * Loops until its coroutine is cancelled, each round waiting interval milliseconds and then
 * calling itself.
 */
suspend fun ViewPager2.advancePage(interval: Long) {
    delay(interval)
    // A missing or empty adapter gives 0, so lastIndex is never negative.
    val lastIndex = (adapter?.itemCount ?: 0).let { max(0, it - 1) }
    // Smoothly moves forward one page, or jumps back to page 0 from the last page; with 3 items
    // the order is 0, 1, 2, 0.
    setCurrentItem(if (currentItem != lastIndex) currentItem + 1 else 0, true)
    advancePage(interval)
}

/**
 * Bounces between the ends; with 3 items starting at 0 forward the pages run 1, 2, 1, 0, 1, and so
 * on.
 */
suspend fun ViewPager2.pingPongScroll(
    interval: Long,
    isReversed: Boolean
) {
    delay(interval)
    val lastIndex = (adapter?.itemCount ?: 0).let { max(0, it - 1) }
    if (currentItem != lastIndex) {
        if (isReversed) {
            setCurrentItem(currentItem - 1, true)
            if (currentItem == 0) {
                pingPongScroll(interval, false)
            } else {
                pingPongScroll(interval, true)
            }
        } else {
            setCurrentItem(currentItem + 1, true)
            if (currentItem == lastIndex) {
                pingPongScroll(interval, true)
            } else {
                pingPongScroll(interval, false)
            }
        }
    } else {
        // On the last page the pager always steps back and continues reversed, whatever isReversed
        // was.
        setCurrentItem(currentItem - 1, true)
        pingPongScroll(interval, true)
    }
}

fun transformPageTranslate(
    marginPageTransformerTwoXcarousel: Int,
    page: View,
    position: Float
) {
    // Position is 0 for the centred page and ±1 for its neighbours, so an offset of 40 moves the
    // page at position 1 by -40 toward the centre.
    page.translationX =
        -(marginPageTransformerTwoXcarousel * (position)) //add (-) to position to change direction


}


fun transformPageScale(spaceBtwItems: Int, page: View, position: Float) {
    page.translationX = -(spaceBtwItems * (position)) //add (-) to position to change direction
    // Neighbours at position ±1 shrink to 0.75 height.
    page.scaleY = 1 - (abs(position) * 0.25f)
}

fun ViewPager2.autoReversedScroll(
    lifecycleScope: LifecycleCoroutineScope,
    intervalMS: Long
) {
    val lastIndex = (adapter?.itemCount ?: 0).let { max(0, it - 1) }
    // Starts in reverse when already on the last page, so the first step is backward.
    val isReversed = currentItem == lastIndex
    // Runs only while the lifecycle is resumed and suspends otherwise.
    lifecycleScope.launchWhenResumed {
        pingPongScroll(intervalMS, isReversed)
    }
}

fun ViewPager2.autoScroll(
    lifecycleScope: LifecycleCoroutineScope,
    intervalMS: Long
) {
    lifecycleScope.launchWhenResumed {
        advancePage(intervalMS)
    }
}

fun ViewPager2.onInfinitePageChangeCallback(
    itemCount: Int
) {
    this.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
        override fun onPageScrollStateChanged(state: Int) {
            super.onPageScrollStateChanged(state)
            // Jumps only once scrolling has stopped, without animation; with itemCount 5, resting
            // on 4 goes to 1 and resting on 0 goes to 3.
            if (state == ViewPager2.SCROLL_STATE_IDLE) {
                when (this@onInfinitePageChangeCallback.currentItem) {
                    itemCount - 1 ->
                        //if view is scrolled to last item position, move to second item index
                        this@onInfinitePageChangeCallback.setCurrentItem(1, false)

                    0 ->
                        //if view is scrolled to 0 position, move to second last item index
                        this@onInfinitePageChangeCallback.setCurrentItem(itemCount - 2, false)

                }
            }
        }
    })
}



fun ViewPager2.setupCarousel(
    nextItemVisible: Int,
    currentItemMargin: Int
) {
    this.offscreenPageLimit = 1 //limit offscreen items to 1

    this.setPageTransformer(
        (nextItemVisible + currentItemMargin).let {
            ViewPager2.PageTransformer {
                page, position ->
                transformPageScale(it,page,position)
            }
        }
    )

    this.addItemDecoration(
        HorizontalMarginItemDecoration(
            currentItemMargin,
            currentItemMargin
        )
    )
}

fun ViewPager2.setupTwoCarousel(
    nextItemVisible: Int,
    currentItemHorizontalMargin: Int,
    horizontalMarginRight: Int,
    horizontalMarginLeft: Int
) {
    this.offscreenPageLimit = 1 //limit offscreen items to 1


    this.setPageTransformer(
        (nextItemVisible + currentItemHorizontalMargin).let {
            ViewPager2.PageTransformer {
                    page, position ->
                transformPageTranslate(it,page,position)
            }
        }
    )

    // Unlike setupCarousel, the left and right margins are set separately.
    this.addItemDecoration(
        HorizontalMarginItemDecoration(
            horizontalMarginRight,
            horizontalMarginLeft
        )
    )
}
