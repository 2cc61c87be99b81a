/*
 * Extension functions that drive a ViewPager2: endless auto-advance, back-and-forth auto-scroll,
 * wrap-around jumps for a looping list, and carousel layouts. Both auto-scroll functions are
 * suspend loops: each call waits the interval, moves one page, then calls itself again. They run
 * until the lifecycle scope cancels them. The setup functions set the page transformer and item
 * decoration once.
 */
@file:JvmName("ViewPager2Kt")

package com.selrabex.gamezonelibrary.view

import android.view.View
import androidx.lifecycle.LifecycleCoroutineScope
import androidx.viewpager2.widget.ViewPager2
import kotlinx.coroutines.delay
import kotlin.math.abs

/**
 * With 3 items this goes 0, 1, 2, 0. With no adapter or no items, lastPosition is 0 and the pager
 * stays on page 0.
 */
suspend fun ViewPager2.scrollToNextPage(interval: Long) {
    delay(interval)
    val itemCount = adapter?.itemCount ?: 0
    val lastPosition = if (itemCount > 0) itemCount - 1 else 0
    setCurrentItem(if (currentItem != lastPosition) currentItem + 1 else 0, true)
    scrollToNextPage(interval)
}

/**
 * With 3 items starting at 0 forward, the pages go 0, 1, 2, then 1, 0, then forward again. The
 * direction checks read currentItem after each move.
 */
suspend fun ViewPager2.scrollPage(interval: Long, isReversed: Boolean) {
    delay(interval)
    val itemCount = adapter?.itemCount ?: 0
    val lastPosition = if (itemCount > 0) itemCount - 1 else 0
    if (currentItem != lastPosition) {
        if (isReversed) {
            setCurrentItem(currentItem - 1, true)
            if (currentItem != 0) scrollPage(
                interval,
                true
            ) else scrollPage(interval, false)
        } else {
            setCurrentItem(currentItem + 1, true)
            if (currentItem != lastPosition) scrollPage(
                interval,
                false
            ) else scrollPage(interval, true)
        }
    } else {
        // On the last page it always steps back, whatever the flag says.
        setCurrentItem(currentItem - 1, true)
        scrollPage(interval, true)
    }
}

fun ViewPager2.autoScroll(lifecycleScope: LifecycleCoroutineScope, interval: Long) {
    // The loop pauses while the lifecycle is not resumed and is cancelled when it is destroyed.
    lifecycleScope.launchWhenResumed {
        scrollToNextPage(interval)
    }
}

fun ViewPager2.autoReversedScroll(lifecycleScope: LifecycleCoroutineScope, interval: Long) {
    val itemCount = adapter?.itemCount ?: 0
    val lastPosition = if (itemCount > 0) itemCount - 1 else 0
    // If the pager already sits on the last page, it starts by moving backward.
    val reverse = currentItem == lastPosition
    lifecycleScope.launchWhenResumed {
        scrollPage(interval, reverse)
    }
}

fun ViewPager2.onInfinitePageChangeCallback(pageCount: Int) {
    registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
        override fun onPageScrollStateChanged(state: Int) {
            super.onPageScrollStateChanged(state)

            // Once scrolling settles, the pager moves without animation off an edge page. With
            // pageCount 5, landing on 4 jumps to 1, and landing on 0 jumps to 3.
            if (state == ViewPager2.SCROLL_STATE_IDLE) {
                if (currentItem == pageCount - 1)
                    this@onInfinitePageChangeCallback.setCurrentItem(1, false)
                else if (currentItem == 0)
                    this@onInfinitePageChangeCallback.setCurrentItem(pageCount - 2, false)
            }
        }
    })
}

fun ViewPager2.setupCarousel(nextItemVisible: Int, currentItemMargin: Int) {
    // Keeps the neighbouring pages laid out so they can show beside the current one.
    offscreenPageLimit = 1

    val offset = nextItemVisible + currentItemMargin
    // Position 0 is the centred page. For example, with nextItemVisible 20 and margin 16, the page
    // at position 1 moves 36 px toward the centre and is drawn at 0.75 height.
    setPageTransformer { page: View, position: Float ->
        page.translationX = -(offset) * position
        page.scaleY = 1 - (0.25f * abs(position))
    }

    addItemDecoration(HorizontalMarginItemDecoration(currentItemMargin, currentItemMargin))
}

fun ViewPager2.setupTwoCarousel(
    nextItemVisible: Int,
    currentItemHorizontalMargin: Int,
    horizontalMarginRight: Int,
    horizontalMarginLeft: Int
) {
    offscreenPageLimit = 1

    val offset = nextItemVisible + currentItemHorizontalMargin
    // This is the same shift as setupCarousel, without the height scaling.
    setPageTransformer { page: View, position: Float ->
        page.translationX = -(offset) * position
    }

    // Unlike setupCarousel, the decoration is given separate right and left margins.
    addItemDecoration(HorizontalMarginItemDecoration(horizontalMarginRight, horizontalMarginLeft))
}
