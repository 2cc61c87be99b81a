/*
 * Callbacks the slider page fires when its Lottie animation starts and ends.
 */
package com.seltetra.inapp.slider

interface AnimListener {
    fun onAnimationStart()
    fun onAnimationEnd()
}
