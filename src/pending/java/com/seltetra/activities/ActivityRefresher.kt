/*
 * A Function0 whose invoke calls onThemeApplied on the stored activity.
 */
package com.seltetra.activities

private class ActivityRefresher(private val activity: NewThemeDetailsActivity) : Function0<Unit> {
    override fun invoke() {
        activity.onThemeApplied()
    }
}
