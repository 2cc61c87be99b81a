/*
 * Callbacks for a premium button's two actions: unlocking everything or getting it free.
 */
package com.seltetra.Interfaces

interface PremiumSizeStyleButtonInterface {
    fun onUnlockAllClicked()
    fun onGetFreeClicked()
}
