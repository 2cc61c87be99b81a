/*
 * Callback that reports a click by the clicked item's position.
 */
package com.seltetra.listeners

interface onItemClickListener {
    fun Click(position: Int)
}
