/* Stand-in for Firebase Cloud Messaging (com.google.firebase:firebase-messaging): the served SDK needs a configured Firebase project, which cannot be had here, so no push server is reached. */
package com.google.firebase.messaging;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

/** The service push messages are handed to; as no push server is reached, none ever arrives. */
public class FirebaseMessagingService extends Service {
    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    public void onMessageReceived(RemoteMessage remoteMessage) {}

    public void onDeletedMessages() {}

    public void onNewToken(String token) {}
}
