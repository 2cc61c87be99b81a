/*
 * Receives Firebase Cloud Messaging messages and, for each one that has a notification part, posts
 * a system notification, with a picture when one can be downloaded. onMessageReceived passes the
 * message to showPictureNotification, which starts a generatePictureStyleNotification task. Its
 * doInBackground reads the payload, builds the launch intent for SplashScreenActivity with every
 * data pair copied in as an extra, and downloads the image. onPostExecute then builds and posts
 * the notification on the main thread from that intent and bitmap. The two phases share the launch
 * intent through a field of the task.
 */
package com.seltetra.services;

import android.annotation.SuppressLint;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.AsyncTask;
import android.os.Build;
import android.util.Log;

import androidx.annotation.NonNull;
import androidx.core.app.NotificationCompat;

import com.google.firebase.messaging.FirebaseMessagingService;
import com.google.firebase.messaging.RemoteMessage;
import com.google.firebase.perf.network.FirebasePerfUrlConnection;
import com.seltetra.activities.SplashScreenActivity;
import com.seltetra.utility.CommonExtKt;

import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.Map;

import my.photo.picture.keyboard.keyboard.theme.R;

import org.json.JSONObject;

public class FirebaseNotificationService extends FirebaseMessagingService {

    /**
     * Set in onCreate and used only by onDeletedMessages; onPostExecute fetches its own manager to
     * post notifications.
     */
    public NotificationManager notificationManager = null;
    public final void showPictureNotification(RemoteMessage remoteMessage) {
        // A new task is created for each message because an AsyncTask instance can be executed
        // only once.
        new generatePictureStyleNotification(FirebaseNotificationService.this, remoteMessage).execute();
    }

    /**
     * The String varargs are never read; the Bitmap result is the downloaded picture, or null when
     * there is none or the download fails.
     */
    public class generatePictureStyleNotification extends AsyncTask<String, Void, Bitmap> {

        public String imageUrl;
        public final Context context;
        public final RemoteMessage message;

        public Intent launchIntent;
        public String activityName = "";

        public generatePictureStyleNotification(Context context, RemoteMessage message) {
            this.context = context;
            this.message = message;
        }

        @Override
        public Bitmap doInBackground(String... strings) {
            try {

                // getNotification() is non-null here because onMessageReceived starts the task
                // only for messages that have one; any other failure falls through to the outer
                // catch.
                String title = CommonExtKt.checkStringValueReturn(message.getNotification().getTitle(), "");
                String body = CommonExtKt.checkStringValueReturn(message.getNotification().getBody(), "");
                String clickAction = CommonExtKt.checkStringValueReturn(message.getNotification().getClickAction(), "");
                Log.w("msg", "FNS Message Notification Title: " + title);
                Log.w("msg", "FNS Message Notification Body: " + body);
                Log.w("msg", "FNS Message Notification click_action: " + clickAction);
                Log.e("FNS doInBackground: ", imageUrl + "==>");

                JSONObject myData = null;
                String activityName = "";
                String themeName = "";
                // If the data has no "activity_name" key, getString throws JSONException, which is
                // caught here. activityName then stays "" and the intent is still built below.
                try {
                    Map<String, String> data = message.getData();
                    myData = new JSONObject(data);
                    activityName = myData.getString("activity_name");
                    if (myData.has("themeName")) {
                        themeName = myData.getString("themeName");
                    }
                    if (myData.has("themeFlag")) {
                        myData.getString("themeFlag");
                    }
                    this.activityName = activityName;

                    Log.w("msg", "activity_name== " + activityName);
                    Log.w("msg", "theme_name== " + themeName);
                } catch (Exception exception) {
                    exception.printStackTrace();
                }

                // The NEW_TASK flag added here is replaced later by setFlags in onPostExecute.
                launchIntent = new Intent(this.context, SplashScreenActivity.class)
                        .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                // The splash screen routes by the payload's activity_name, themeName and themeFlag.
                for (Map.Entry<String, String> entry : message.getData().entrySet()) {
                    launchIntent.putExtra(entry.getKey(), entry.getValue());
                }


                try {
                    // String.valueOf turns a null image Uri into the text "null", which
                    // downloadBitmap treats as "no image".
                    imageUrl = String.valueOf(message.getNotification().getImageUrl());
                    Log.e("FNS  doInBackground: ",imageUrl +"==>");
                } catch (Exception e) {
                    e.printStackTrace();
                }
                // Whatever is returned here, a bitmap or null, becomes the argument of
                // onPostExecute.
                return downloadBitmap(imageUrl);
            } catch (Exception exception) {
                exception.printStackTrace();
            }
            // Reached only when an exception escapes the block above; the notification is then
            // posted without a picture.
            return null;
        }

        @Override
        public void onPostExecute(Bitmap bitmap) {
            super.onPostExecute(bitmap);

            String strTitle = "";
            String strBody = "";
            try {
                // Title and body stay "" when there is no notification part. They can still be
                // null if the payload omits them, which is why both pass through
                // checkStringValueReturn below.
                if (message.getNotification() != null) {
                    strTitle = message.getNotification().getTitle();
                    strBody = message.getNotification().getBody();
                }
            } catch (Exception exception) {
            }

            // Channel "1" is set both in the constructor and through setChannelId; a null bitmap
            // simply leaves out the large icon and the picture.
            NotificationCompat.Builder customNotification = new NotificationCompat.Builder(getApplicationContext(),"1")
                    .setContentTitle(CommonExtKt.checkStringValueReturn(strTitle, ""))
                    .setContentText(CommonExtKt.checkStringValueReturn(strBody, ""))
                    .setTicker(getString(R.string.app_name))
                    .setAutoCancel(true)
                    .setChannelId("1")
                    .setPriority(NotificationCompat.PRIORITY_DEFAULT)
                    .setLargeIcon(bitmap)
                    .setStyle(
                            new NotificationCompat.BigPictureStyle()
                                    .bigPicture(bitmap)
                                    .bigLargeIcon(bitmap)

                    );


            // Creating a channel whose id already exists does not change its importance, so
            // repeating this for every message keeps the first settings.
            NotificationChannel notificationChannel = new NotificationChannel("1","1", NotificationManager.IMPORTANCE_HIGH);
            NotificationManager manager = getSystemService(NotificationManager.class);
            if (manager != null) {
                manager.createNotificationChannel(notificationChannel);
            }
            customNotification.setSmallIcon(R.drawable.ic_notification_icon);

            // setFlags overwrites all earlier flags, so the intent ends up with CLEAR_TOP and
            // SINGLE_TOP only.
            launchIntent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
            // From Android 12 a PendingIntent must declare its mutability. FLAG_UPDATE_CURRENT
            // also swaps in this message's extras on the existing request-code-0 intent.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
                customNotification.setContentIntent(PendingIntent.getActivity(getApplicationContext(), 0, launchIntent, PendingIntent.FLAG_IMMUTABLE | PendingIntent.FLAG_UPDATE_CURRENT));
            } else {
                customNotification.setContentIntent(PendingIntent.getActivity(getApplicationContext(), 0, launchIntent, 0));
            }
            // DEFAULT_ALL turns on the default sound, vibration and lights.
            customNotification.setDefaults(NotificationCompat.DEFAULT_ALL);
            if (manager != null) {
                // The fixed id 4 makes each new message replace the previous notification instead
                // of adding another.
                manager.notify(4, customNotification.build());
            }

        }

        /**
         * Opens the connection through Firebase Performance instrumentation and decodes the
         * stream. It returns null for "null", for an IOException, and when decodeStream cannot
         * decode the data. A null strURL throws NullPointerException at the equals call, which
         * doInBackground's outer catch turns into a null result.
         */
        public final Bitmap downloadBitmap(String strURL) {
            Log.w("msg", "getBitmapFromURL strURL: " + strURL);
            try {
                if (!strURL.equals("null")) {
                    URL url = new URL(strURL);
                    HttpURLConnection connection = (HttpURLConnection) FirebasePerfUrlConnection.instrument(url.openConnection());
                    connection.setDoInput(true);
                    connection.connect();
                    InputStream input = connection.getInputStream();
                    return BitmapFactory.decodeStream(input);
                } else {
                    return null;
                }

            } catch (IOException e) {
                e.printStackTrace();

                return null;
            }
        }
    }


    @Override
    public void onCreate() {
        super.onCreate();
        notificationManager=(NotificationManager) getSystemService(NOTIFICATION_SERVICE);
    }


    @Override
    public void onDeletedMessages() {
        super.onDeletedMessages();
        // Called when the server dropped pending messages. It cancels the notification whose id is
        // the int value of R.string.local_service_started.
        notificationManager.cancel(R.string.local_service_started);
    }


    @SuppressLint("NewApi")
    @Override
    public void onMessageReceived(@NonNull RemoteMessage remoteMessage) {
        super.onMessageReceived(remoteMessage);

        try {
            // Data-only messages have no notification part and produce no notification here.
            if (remoteMessage.getNotification() != null) {
                showPictureNotification(remoteMessage);
            }
        } catch (Exception exception) {
            exception.printStackTrace();
        }

    }

    @Override
    public void onNewToken(@NonNull String token) {
        // The new token is only logged; nothing in this class sends it anywhere.
        Log.d("FCM", "onNewToken: " + token);
        super.onNewToken(token);

    }

}
