/*
 * A Function0 that, when invoked, calls shareToFriend with the stored activity.
 */
package com.seltetra.activities

import com.seltetra.utility.shareToFriend

private class ShareToFriendAction(private val activity: NewThemeDetailsActivity) : Function0<Unit> {
    override fun invoke() {
        shareToFriend(activity)
    }
}
