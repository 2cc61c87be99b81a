/*
 * Builds the launch intent for the sticky notification's buttons and posts that notification.
 * startStickyNotification stops early if the context is null or notification permission is
 * missing, and otherwise creates the channel before posting. The manager it creates calls back
 * into buildRedirectionIntentForSn for each button's target activity.
 */
package com.selrabex.stickynotification

import android.content.Context
import android.content.Intent
import com.selrabex.commondata.utils.getStringValue
import my.photo.picture.keyboard.keyboard.theme.BaseApplication
import my.photo.picture.keyboard.keyboard.theme.base.R as BaseR
import my.photo.picture.keyboard.keyboard.theme.utils.isNotificationPermissionGranted

object SnObject {

    /**
     * setup redirection intent for sticky notification
     */
    fun buildRedirectionIntentForSn(context: Context, redirectValue: Int): Intent? {
        val classInstanceFromMap =
            BaseApplication.getClassInstanceFromMap(
                context.getStringValue(BaseR.string.activity_splash)
            )

        // Null means no class is registered in the map under the splash activity's name, so
        // callers get no intent.
        if (classInstanceFromMap == null) return null

        val intent = Intent(context, classInstanceFromMap)
        intent.putExtra(
            context.getStringValue(BaseR.string.key_from_keyboard), true
        )

        return intent
    }

    /**
     * create and post
     * sticky notification to device tray notification drawer
     */
    fun startStickyNotification(context: Context?) {
        if (context == null) return

        val isPermissionGranted = context.isNotificationPermissionGranted()

        if (isPermissionGranted) {
            // Create channel and post sticky notification to device
            StickyNotificationManager(
                mContext = context, mChannelId = context.getStringValue(R.string.sn_notification_channel_id)
            ).run {
                // The channel must be created first, because Android 8.0 and later does not show a
                // notification posted to a channel that does not exist.
                createNotificationChannel()
                postNotificationToDevice()
            }
        }
    }
}
