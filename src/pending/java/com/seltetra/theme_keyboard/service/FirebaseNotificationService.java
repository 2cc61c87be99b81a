/*
 * Turns each incoming Firebase message with a notification payload into a system notification. It
 * shows the message's title and body and a picture fetched from its image URL, and tapping it
 * opens SplashScreenActivity. onMessageReceived hands off to showNotification, which creates
 * channel 1 on Android O and later. Every notification is posted under id 4, so a newer message
 * replaces the older one.
 */
package com.seltetra.theme_keyboard.service;

import android.annotation.SuppressLint;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Binder;
import android.os.Build;

import androidx.core.app.NotificationCompat;

import com.google.firebase.messaging.FirebaseMessagingService;
import com.google.firebase.messaging.RemoteMessage;
import com.seltetra.theme_keyboard.activity.SplashScreenActivity;

import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;

import my.photo.picture.keyboard.keyboard.theme.R;

public class FirebaseNotificationService extends FirebaseMessagingService {
    private NotificationManager mNM = null;
    /**
     * Holds a string resource id that is used only as the notification id cancelled in
     * onDeletedMessages.
     */
    private int NOTIFICATION = R.string.local_service_started;

    @Override
    public void onCreate() {
        super.onCreate();
        mNM = (NotificationManager) getSystemService(NOTIFICATION_SERVICE);
    }

    @Override
    public void onDeletedMessages() {
        super.onDeletedMessages();
        mNM.cancel(NOTIFICATION);
    }


    @SuppressLint("NewApi")
    @Override
    public void onMessageReceived(RemoteMessage remoteMessage) {
        super.onMessageReceived(remoteMessage);

        // Any failure is swallowed, such as the NullPointerException when getNotification()
        // returns null for a data-only message, so that message shows nothing.
        try {
            showNotification(remoteMessage);
        } catch (Exception e) {

        }
    }
    /**
     * Downloads and decodes an image; returns null on any IOException, and decodeStream itself
     * returns null for data it cannot decode.
     */
    private Bitmap getBitmapFromURL(String strURL) {
        try {
            URL url = new URL(strURL);
            HttpURLConnection connection = (HttpURLConnection) url.openConnection();
            connection.setDoInput(true);
            connection.connect();
            InputStream input = connection.getInputStream();
            Bitmap myBitmap = BitmapFactory.decodeStream(input);
            return myBitmap;
        } catch (IOException e) {
            e.printStackTrace();
            return null;
        }
    }

    private void showNotification(RemoteMessage remoteMessage) {
        CharSequence text = getString(R.string.app_name);
        String ch_id = "1";
        // The image URL becomes text by concatenation, so a message without an image gives the URL
        // null, which throws MalformedURLException and leaves icon and picture null; the same URL
        // is downloaded three times.
        NotificationCompat.Builder builder_cat = new NotificationCompat.Builder(getApplicationContext(), ch_id)
                .setContentTitle(remoteMessage.getNotification().getTitle())
                .setContentText(remoteMessage.getNotification().getBody())
                .setTicker(text)
                .setAutoCancel(true)
                .setChannelId(ch_id)
                .setPriority(NotificationCompat.PRIORITY_DEFAULT)
                .setLargeIcon(getBitmapFromURL(""+remoteMessage.getNotification().getImageUrl()))
                .setStyle(new NotificationCompat.BigPictureStyle()
                        .bigPicture(getBitmapFromURL(""+remoteMessage.getNotification().getImageUrl()))
                        .bigLargeIcon(getBitmapFromURL(""+remoteMessage.getNotification().getImageUrl())));


        NotificationManager notificationManager_cat;

        // Android O and later require a channel before posting; calling createNotificationChannel
        // again with the same id does not add a second channel, and there the channel's high
        // importance applies instead of the builder priority.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {

            CharSequence channelName = ch_id;
            int importance = NotificationManager.IMPORTANCE_HIGH;

            NotificationChannel notificationChannel = new NotificationChannel(ch_id, channelName, importance);

            notificationManager_cat = getSystemService(NotificationManager.class);

            if (notificationManager_cat != null) {
                notificationManager_cat.createNotificationChannel(notificationChannel);
            }
        } else {
            notificationManager_cat = (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);
        }
        builder_cat.setSmallIcon(R.drawable.app_icon);
        Intent notification_intent = new Intent(getApplicationContext(), SplashScreenActivity.class);
        PendingIntent pi = PendingIntent.getActivity(getApplicationContext(), 0, notification_intent, 0);
        builder_cat.setContentIntent(pi);
        builder_cat.setDefaults(NotificationCompat.DEFAULT_ALL);
        // A fixed id, so each new notification replaces the previous one instead of stacking.
        int notficCount = 4;
        notificationManager_cat.notify(notficCount, builder_cat.build());
    }


    /**
     * Hands callers the running service instance through a Binder.
     */
    class LocalBinder extends Binder {
        public FirebaseNotificationService getService() {
            return FirebaseNotificationService.this;
        }
    }
}
