/*
 * Hosts one child as a bottom sheet that ViewDragHelper drags between an expanded top at 21% of
 * the measured height and a collapsed top at 80%. onMeasure derives both offsets and onLayout
 * places the child at one of them. The two touch overrides feed events to the drag helper, and its
 * callback snaps the sheet on release through collapseSheet or expandSheet, whose smooth slides
 * computeScroll advances frame by frame. setCallback supplies the binding and DragCallback; until
 * it is called, every binding step is skipped. The shared flags expanded and suppressed decide
 * whether a touch starts a drag or toggles the sheet.
 */
package com.seltetra.wallpaper.view

import android.content.Context
import android.graphics.Rect
import android.os.Handler
import android.os.Looper
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import androidx.core.view.ViewCompat
import androidx.customview.widget.ViewDragHelper
import androidx.recyclerview.widget.GridLayoutManager
import com.seltetra.wallpaper.DragCallback
import my.photo.picture.keyboard.keyboard.theme.databinding.FragmentFullWallpaperBinding
import kotlin.math.abs

class SwipeableBottomSheet @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null
) : ViewGroup(context, attrs) {
    private val dragHelper: ViewDragHelper
    private var expandedTop = 0
    private var fullHeight = 0
    var mBinding: FragmentFullWallpaperBinding? = null
    private var collapsedTop = 0
    private var bottomSheetRaised = false
    var agad = false
    private var dragCallback: DragCallback? = null
    var touchDownY = 0
    var touchDownX = 0
    private var suppressed = false
    private var expanded = true
    /**
     * Returns false when there is no binding, list or GridLayoutManager, or when no item is fully
     * visible, because then the position is -1 rather than 0.
     */
    private fun isFirstItemCompletelyVisible(): Boolean {
        val layoutManager = mBinding?.rvRecommendedWallpaper?.layoutManager as? GridLayoutManager
        val firstVisiblePosition = layoutManager?.findFirstCompletelyVisibleItemPosition() ?: return false
        return firstVisiblePosition == 0
    }

    /**
     * The first call slides the child's top down to fullHeight, below the visible area; the next
     * call clears the flag and returns the sheet to the collapsed position.
     */
    private fun toggleSheet() {
        if (!suppressed) {
            suppressed = true
            dragHelper.smoothSlideViewTo(getChildAt(0), 0, fullHeight)
        } else {
            suppressed = false
            collapseSheet()
        }
        ViewCompat.postInvalidateOnAnimation(this)
        dragCallback?.setSuppress(suppressed)
        dragCallback?.onOutsideClick(true)
    }
    /**
     * Compares raw screen coordinates with the content's global rect. Without a binding the rect
     * stays empty, so every touch counts as outside.
     */
    private fun isTouchOutsideContent(event: MotionEvent): Boolean {
        val contentRect = Rect()
        mBinding?.llBottomSheetContent?.getGlobalVisibleRect(contentRect)
        return !contentRect.contains(event.rawX.toInt(), event.rawY.toInt())
    }

    /**
     * The controls are raised again 150 ms after the slide starts, and bottomSheetRaised is reset
     * so the next move raises the sheet again. Layout of the list is frozen while the sheet is
     * collapsed.
     */
    fun collapseSheet() {
        Handler(Looper.getMainLooper()).postDelayed({ bringControlsToFront() }, 150)
        dragCallback?.setSuppress(false)
        mBinding?.rvRecommendedWallpaper?.suppressLayout(true)
        expanded = false
        dragHelper.smoothSlideViewTo(getChildAt(0), 0, collapsedTop)
        ViewCompat.postInvalidateOnAnimation(this)
    }

    /**
     * continueSettling stays true while a slide is running, and requesting another frame keeps the
     * animation moving until the child reaches its target.
     */
    override fun computeScroll() {
        if (dragHelper.continueSettling(true)) {
            ViewCompat.postInvalidateOnAnimation(this)
        }
    }

    fun expandSheet() {
        mBinding?.ivBack?.bringToFront()
        mBinding?.progressbar?.bringToFront()
        mBinding?.rvRecommendedWallpaper?.suppressLayout(false)
        dragCallback?.setSuppress(false)
        expanded = true
        dragHelper.smoothSlideViewTo(getChildAt(0), 0, expandedTop)
        ViewCompat.postInvalidateOnAnimation(this)
    }

    fun onDestroy() {
        dragCallback = null
    }

    override fun onInterceptTouchEvent(ev: MotionEvent): Boolean {
        // While expanded, only start a drag once the list is scrolled to its top
        if (expanded && !isFirstItemCompletelyVisible()) {
            return false
        }
        return dragHelper.shouldInterceptTouchEvent(ev)
    }

    /**
     * With agad false the child is always laid out at collapsedTop. Otherwise it stays expanded
     * only when the content's integer y equals expandedTop exactly.
     */
    override fun onLayout(changed: Boolean, l: Int, t: Int, r: Int, b: Int) {
        val sheet = getChildAt(0)
        if (!agad) {
            sheet.layout(l, collapsedTop, r, collapsedTop + sheet.measuredHeight)
        } else {
            if (mBinding?.llBottomSheetContent?.y?.toInt() == expandedTop) {
                sheet.layout(l, expandedTop, r, expandedTop + sheet.measuredHeight)
            } else {
                sheet.layout(l, collapsedTop, r, collapsedTop + sheet.measuredHeight)
            }
        }
    }

    /**
     * Example: a height of 2000 gives collapsedTop 1600 and expandedTop 420, so the drag range is
     * 1180. Only the content view is measured here, at exactly collapsedTop tall.
     */
    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)
        fullHeight = measuredHeight
        collapsedTop = (fullHeight * 0.80).toInt()
        expandedTop = (fullHeight * 0.21).toInt()
        val heightSpec = MeasureSpec.makeMeasureSpec(collapsedTop, MeasureSpec.EXACTLY)
        mBinding?.llBottomSheetContent?.measure(widthMeasureSpec, heightSpec)
    }

    /**
     * Always returns true so the rest of the gesture keeps arriving here.
     */
    override fun onTouchEvent(event: MotionEvent): Boolean {
        dragHelper.processTouchEvent(event)
        when (event.action) {
            MotionEvent.ACTION_DOWN -> {
                touchDownX = event.x.toInt()
                touchDownY = event.y.toInt()
            }

            MotionEvent.ACTION_MOVE -> if (!bottomSheetRaised) {
                bottomSheetRaised = true
                mBinding?.bottomSheet?.bringToFront()
            }

            MotionEvent.ACTION_UP -> {
                val deltaX = event.x - touchDownX
                val deltaY = event.y - touchDownY
                val outsideContent = isTouchOutsideContent(event)
                // A tap or a horizontal swipe outside the content toggles the sheet
                if (outsideContent && touchDownY == event.y.toInt()) {
                    toggleSheet()
                } else if (outsideContent && abs(deltaX) > abs(deltaY)) {
                    toggleSheet()
                }
            }
        }
        return true
    }

    /**
     * Nested scrolling is turned off on the list, so its scrolling is not passed on to parents as
     * nested scroll events.
     */
    fun setCallback(mBinding: FragmentFullWallpaperBinding, dragCallback: DragCallback) {
        this.mBinding = mBinding
        this.dragCallback = dragCallback
        mBinding.rvRecommendedWallpaper.isNestedScrollingEnabled = false
    }

    init {
        dragHelper = ViewDragHelper.create(this, 1.0f, object : ViewDragHelper.Callback() {
            // The callback is told to suppress on every capture attempt, even one that is refused
            // for a child other than the first.
            override fun tryCaptureView(child: View, pointerId: Int): Boolean {
                dragCallback?.setSuppress(true)
                return child == getChildAt(0)
            }

            // A downward fling faster than 1000 px/s collapses the sheet and an upward one expands
            // it. Otherwise the midpoint decides: with a threshold of 1010, a top of 1100
            // collapses.
            override fun onViewReleased(releasedChild: View, xvel: Float, yvel: Float) {
                val snapThreshold = (collapsedTop + expandedTop) / 2
                if (yvel > 1000) {
                    collapseSheet()
                } else if (yvel < -1000) {
                    expandSheet()
                } else if (releasedChild.top > snapThreshold) {
                    collapseSheet()
                } else {
                    expandSheet()
                }
            }

            override fun getViewVerticalDragRange(child: View): Int {
                return collapsedTop - expandedTop
            }

            override fun clampViewPositionVertical(child: View, top: Int, dy: Int): Int {
                return top.coerceIn(expandedTop, collapsedTop)
            }
        })
        // Posting defers the first collapse until this view's queued message runs, which lets
        // dragHelper and the child exist first.
        post { this.collapseSheet() }
    }
    /**
     * Raising the buttons and progress bar after the sheet keeps them above it in drawing order.
     */
    private fun bringControlsToFront() {
        bottomSheetRaised = false
        mBinding?.ivDownload?.bringToFront()
        mBinding?.ivSetWallpaper?.bringToFront()
        mBinding?.ivShareWallpaper?.bringToFront()
        mBinding?.ivBack?.bringToFront()
        mBinding?.progressbar?.bringToFront()
    }
}
