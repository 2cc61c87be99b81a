/*
 * Callback with one no-argument method, onViewUpdated, for implementers.
 */
package com.seltetra.listeners

interface MyViewUpdateListener {
    fun onViewUpdated()
}
