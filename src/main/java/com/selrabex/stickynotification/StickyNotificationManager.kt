/*
 * Builds and posts a notification whose small and expanded custom layouts each carry five buttons,
 * and every button opens the splash activity with redirect extras. postNotificationToDevice calls
 * createBuilder, which creates both RemoteViews once and wires each button through bindButton.
 * bindButton takes its intent from createRedirectIntent, which combines SnObject's intent with
 * addRedirectExtras. Call createNotificationChannel before posting. Failures are swallowed and
 * show only as a null result.
 */
package com.selrabex.stickynotification

import android.app.Notification
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.widget.RemoteViews
import androidx.core.app.NotificationCompat
import com.selrabex.commondata.utils.getStringValue
import my.photo.picture.keyboard.keyboard.theme.base.R as BaseR
import my.photo.picture.keyboard.keyboard.theme.utils.buildNotificationChannel
import my.photo.picture.keyboard.keyboard.theme.utils.notificationManager
import my.photo.picture.keyboard.keyboard.theme.utils.isNotificationPermissionGranted
import my.photo.picture.keyboard.keyboard.theme.utils.muteNotification

class StickyNotificationManager(

    private val mContext: Context, private val mChannelId: String
) {

    /**
     * Remote views for sticky notification
     */
    private var smallView: RemoteViews? = null
    /**
     * Both views are kept after the first createBuilder call, so later posts from the same manager
     * reuse the already bound layouts.
     */
    private var bigView: RemoteViews? = null

    /**
     * Binds button to render remote views
     * Also redirects user to specific activity on click
     */
    private fun bindButton(
        remoteViews: RemoteViews, pendingIntentRequestCode: Int,
        viewId: Int, redirectValue: Int
    ) {
        // FLAG_UPDATE_CURRENT replaces the extras of a matching PendingIntent rather than keeping
        // stale ones. Both layouts pass the same request codes, so a button in the small view and
        // its twin in the big view resolve to the same PendingIntent.
        val pendingIntent = PendingIntent.getActivity(
            mContext, pendingIntentRequestCode, createRedirectIntent(redirectValue),
            PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE
        )

        remoteViews.setOnClickPendingIntent(viewId, pendingIntent)
    }

    private fun addRedirectExtras( intent: Intent, redirectValue: Int ){
        intent.putExtra(
            mContext.getStringValue(BaseR.string.from_sticky_notification), "true"
        )
        intent.putExtra(
            mContext.getStringValue(BaseR.string.key_is_internal_redirect), "true"
        )
        // The redirect resource id is resolved to its text here, so the activity receives, for
        // example, the string of key_redirect_diy rather than its numeric id.
        intent.putExtra(
            mContext.getStringValue(BaseR.string.key_internal_external_value),
            mContext.getStringValue(redirectValue)
        )
        // Only the DIY button adds these three extras. The other four buttons carry just the
        // redirect extras above.
        if (redirectValue == BaseR.string.key_redirect_diy) {
            intent.putExtra("thmeEdit", false)
            intent.putExtra("from", "Notification")
            intent.putExtra("fromDiyList", false)
        }
    }

    /**
     * Creates builder for
     * sticky notification
     */
    private fun createBuilder(): NotificationCompat.Builder? {
        try {
            if (bigView == null) {
                bigView = RemoteViews(
                    mContext.packageName, R.layout.sticky_notification_big_layout
                )
                bindButtons(bigView!!)
            }

            if (smallView == null) {
                smallView = RemoteViews(
                    mContext.packageName, R.layout.sticky_notification_small_layout
                )
                bindButtons(smallView!!)
            }

            // setAutoCancel(false) keeps a tap from dismissing the notification, and
            // setOnlyAlertOnce stops a re-post with the same id from alerting again. PRIORITY_HIGH
            // matters only below Android 8.0, where there are no channels.
            return NotificationCompat.Builder(mContext, mChannelId).setContentTitle(
                mContext.getStringValue(R.string.sn_app_name)
            ).setContentText(mContext.getStringValue(R.string.sn_app_name))
                .setCustomBigContentView(bigView)
                .setCustomContentView(smallView)
                .setSmallIcon(R.drawable.ic_notification)
                .setPriority(NotificationCompat.PRIORITY_HIGH)
                .setAutoCancel(false)
                .setOnlyAlertOnce(true)
                .setSound(null)
        } catch (ex: Exception) {
            return null
        }
    }

    /**
     * Binds buttons with every
     * required pending intent
     */
    private fun bindButtons(remoteViews: RemoteViews) {
        // Each button needs its own request code. The five intents differ only in extras, which do
        // not count when PendingIntents are matched, so a shared code would make the buttons
        // collide.
        bindButton(
            remoteViews, 1, R.id.snButtonTheme, BaseR.string.key_redirect_themes
        )

        bindButton(
            remoteViews, 2, R.id.snButtonDiy, BaseR.string.key_redirect_diy
        )

        bindButton(
            remoteViews, 3, R.id.snButtonAiWallpaper, BaseR.string.key_redirect_ai_wallpaper
        )

        bindButton(
            remoteViews, 4, R.id.snButtonSetting, BaseR.string.key_redirect_settings
        )

        bindButton(
            remoteViews, 5, R.id.snButtonCleaner, BaseR.string.key_redirect_cleaner
        )
    }

    /**
     * return redirect intent
     * related to view clicked
     */
    private fun createRedirectIntent(redirectValue: Int): Intent? {
        val intent = SnObject.buildRedirectionIntentForSn(mContext, redirectValue) ?: return null

        addRedirectExtras(intent, redirectValue)

        // Assigning flags replaces any flags set earlier. NEW_TASK allows the start from a
        // notification, which has no calling task, and CLEAR_TASK makes the splash activity the
        // task's only root.
        intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK
        return intent
    }

    /**
     * Creates notification channel for sticky
     * notification
     */
    fun createNotificationChannel() {
        mContext.buildNotificationChannel(
            mContext.getStringValue(R.string.sn_notification_channel_id),
            mContext.getStringValue(R.string.sn_notification_channel_name), NotificationManager.IMPORTANCE_DEFAULT
        ) {
            muteNotification()
            description = mContext.getStringValue(R.string.sn_notification_channel_description)
        }
    }

    /**
     * Posts notification to device notification tray
     */
    fun postNotificationToDevice(): Notification? {
        try {
            // The permission is checked again so that direct callers are also covered. Without
            // permission, nothing is posted and null is returned.
            if (mContext.isNotificationPermissionGranted()) {
                val notification = createBuilder()?.build().apply {
                    // The id comes from an integer resource, so every post replaces the same tray
                    // entry instead of adding a new one.
                    mContext.notificationManager.notify(
                        mContext.resources.getInteger(R.integer.sn_notification_id), this
                    )
                }

                return notification
            }
        } catch (ex: Exception) {
        }

        return null
    }

}
