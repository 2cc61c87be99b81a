/*
 * Helpers that animate views: a horizontal wiggle that restarts after a pause, a cross-fade text
 * swap, a looping shimmer-and-pulse set, a blink animation loader, and a text ticker that cycles
 * through strings. The ticker relies on the three top-level variables below, shared by every
 * caller in the process. showNextStringWithDelay replaces any running ticker with a new one, and
 * removeNextStringWithDelay stops it. Each ticker step goes through animateTextChange.
 */
package my.photo.picture.keyboard.keyboard.theme.utils

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.app.Activity
import android.content.Context
import android.os.Handler
import android.os.Looper
import android.view.View
import android.view.animation.AccelerateDecelerateInterpolator
import android.view.animation.AlphaAnimation
import android.view.animation.Animation
import android.view.animation.AnimationUtils
import android.view.animation.OvershootInterpolator
import android.widget.TextView
import androidx.appcompat.widget.AppCompatImageView
import my.photo.picture.keyboard.keyboard.theme.base.R
import my.photo.picture.keyboard.keyboard.theme.utils.extensions.dpToPx

/**
 * Not reset when a new ticker starts or the ticker stops, so a later ticker resumes from this
 * value after it is reduced modulo its own array size.
 */
private var stringIndex = 0
/**
 * Bound to the main looper, so posted ticker steps touch the TextView on the UI thread.
 */
private val delayHandler = Handler(Looper.getMainLooper())
private var nextStringRunnable: Runnable? = null


fun Activity.startVibrationAnimation(
    arrow: AppCompatImageView,
    translationXFirst: Float = -5f,
    translationXSecond: Float = -5f,
    duration: Long = 500,
    repeatCount: Int = ObjectAnimator.INFINITE,
    repeatMode: Int = ObjectAnimator.REVERSE, // Reverse means it bounces back and forth
    delay: Long = 1000 // Delay in milliseconds before starting the animation again
) {
    val animator = ObjectAnimator.ofFloat(arrow, "translationX", translationXFirst, translationXSecond).apply {
        this.duration = duration
        this.repeatCount = repeatCount
        this.repeatMode = repeatMode
        this.addListener(object : AnimatorListenerAdapter() {
            // With a finite repeatCount this fires after the last repeat and reschedules the whole
            // run after delay ms. With the default INFINITE count it fires only when cancel() ends
            // the animator, for example on detach.
            override fun onAnimationEnd(animation: Animator) {
                arrow.postDelayed({
                    this@apply.start()
                }, delay)
            }
        })
    }
    // Ties the animator to the window: it cancels on detach and starts again on reattach. The
    // isStarted check keeps a reattach from restarting an animator that is already running.
    arrow.addOnAttachStateChangeListener(object : View.OnAttachStateChangeListener {
        override fun onViewAttachedToWindow(v: View) {
            if (!animator.isStarted) animator.start()
        }

        override fun onViewDetachedFromWindow(v: View) {
            animator.cancel()
        }
    })
    animator.start()
}

/**
 * Same animator as startVibrationAnimation, but with no attach listener, so nothing cancels it
 * when the view leaves the window.
 */
fun Activity.startVibrationAnimationView(
    arrow: View,
    translationXFirst: Float = -5f,
    translationXSecond: Float = -5f,
    duration: Long = 500,
    repeatCount: Int = ObjectAnimator.INFINITE,
    repeatMode: Int = ObjectAnimator.REVERSE, // Reverse means it bounces back and forth
    delay: Long = 1000 // Delay in milliseconds before starting the animation again
) {
    val animator = ObjectAnimator.ofFloat(arrow, "translationX", translationXFirst, translationXSecond).apply {
        this.duration = duration
        this.repeatCount = repeatCount
        this.repeatMode = repeatMode
        this.addListener(object : AnimatorListenerAdapter() {
            override fun onAnimationEnd(animation: Animator) {
                arrow.postDelayed({
                    this@apply.start()
                }, delay)
            }
        })
    }
    animator.start()
}

/**
 * Timeline: 0–150 ms fade out, then the new text is set. startOffset keeps the view hidden from
 * 150 to 300 ms, and it fades in from 300 to 450 ms. A null textView makes the call do nothing.
 */
fun animateTextChange(text: String, textView: TextView?) {
    val fadeOutAnimation = AlphaAnimation(1f, 0f).apply {
        duration = 150
    }
    val fadeInAnimation = AlphaAnimation(0f, 1f).apply {
        duration = 150
        startOffset = 150
    }

    fadeOutAnimation.setAnimationListener(object : Animation.AnimationListener {
        override fun onAnimationStart(animation: Animation?) {}

        override fun onAnimationEnd(animation: Animation?) {
            textView?.apply {
                this.text = text
                startAnimation(fadeInAnimation)
            }
        }

        override fun onAnimationRepeat(animation: Animation?) {}
    })

    textView?.startAnimation(fadeOutAnimation)
}


fun View?.setupAlpha(alpha: Float) {
    this?.alpha = alpha
}


/**
 * Returns the set at once, before anything is added to it, so the caller holds a handle it can
 * cancel. The post defers setup until ivSlide has been laid out and its width is known. Returns
 * null for a null receiver.
 */
fun View?.setShimmerAnimWithBounce(ivSlide: AppCompatImageView, isBounceAnim: Boolean, isShimmerAnim: Boolean, animationDuration: Long = 2000): AnimatorSet? {
    if (this == null) return null
    val animatorSet = AnimatorSet()
    ivSlide.post {
        playBounceShimmer(ivSlide, this@setShimmerAnimWithBounce, animatorSet, animationDuration, isBounceAnim, isShimmerAnim)
    }
    return animatorSet
}

private fun playBounceShimmer(
    ivSlide: AppCompatImageView,
    view: View,
    animatorSet: AnimatorSet,
    animationDuration: Long,
    isBounceAnim: Boolean,
    isShimmerAnim: Boolean
) {
    // The posted block may run after ivSlide has left the window; nothing is built then.
    if (!ivSlide.isAttachedToWindow) return
    // Slides from -500 to the width plus 500 passed through dpToPx; a width of 100 gives
    // dpToPx(600).
    val shimmerAnimator = ObjectAnimator.ofFloat(
        ivSlide,
        "translationX",
        -500f,
        view.context.dpToPx(ivSlide.width + 500).toFloat()
    ).apply {
        duration = animationDuration
        interpolator = AccelerateDecelerateInterpolator()
        repeatCount = ObjectAnimator.INFINITE
        repeatMode = ObjectAnimator.RESTART
    }

    // Pulses the view from scale 1 to 1.05 at the halfway point and back to 1 over each cycle.
    val bounceAnimator = ObjectAnimator.ofPropertyValuesHolder(
        view,
        android.animation.PropertyValuesHolder.ofKeyframe(
            "scaleX",
            android.animation.Keyframe.ofFloat(0f, 1f),
            android.animation.Keyframe.ofFloat(0.5f, 1.05f),
            android.animation.Keyframe.ofFloat(1f, 1f)
        ),
        android.animation.PropertyValuesHolder.ofKeyframe(
            "scaleY",
            android.animation.Keyframe.ofFloat(0f, 1f),
            android.animation.Keyframe.ofFloat(0.5f, 1.05f),
            android.animation.Keyframe.ofFloat(1f, 1f)
        )
    ).apply {
        duration = animationDuration
        interpolator = OvershootInterpolator()
        repeatCount = ObjectAnimator.INFINITE
        repeatMode = ObjectAnimator.RESTART
    }

    when {
        // If both flags are false nothing is added, and the start below runs an empty set.
        isBounceAnim && isShimmerAnim -> animatorSet.playTogether(shimmerAnimator, bounceAnimator)
        isBounceAnim -> animatorSet.play(bounceAnimator)
        isShimmerAnim -> animatorSet.play(shimmerAnimator)
    }

    animatorSet.start()
}

fun Context?.loadBlinkingAnimation(): Animation {
    return AnimationUtils.loadAnimation(this, R.anim.anim_blinking)
}

fun Context.showNextStringWithDelay(textView: TextView?, arrayOfStrings: Array<String>) {
    nextStringRunnable?.let { delayHandler.removeCallbacks(it) }
    nextStringRunnable = object : Runnable {
        override fun run() {
            // Keeps a leftover index inside a shorter array; an empty array makes this modulo
            // throw.
            stringIndex %= arrayOfStrings.size
            animateTextChange(arrayOfStrings[stringIndex], textView)
            stringIndex = (stringIndex + 1) % arrayOfStrings.size
            // With three strings the ticker shows entries 0, 1 and 2 two seconds apart, then wraps
            // to 0.
            delayHandler.postDelayed(this, 2000L)
        }
    }
    // post, not postDelayed, so the first string appears right away.
    delayHandler.post(nextStringRunnable!!)
}

/**
 * Stops future steps and the current fade, but leaves stringIndex where it was.
 */
fun removeNextStringWithDelay(textView: TextView? = null) {
    textView?.clearAnimation()
    nextStringRunnable?.let {
        delayHandler.removeCallbacks(it)
        nextStringRunnable = null
    }
}
