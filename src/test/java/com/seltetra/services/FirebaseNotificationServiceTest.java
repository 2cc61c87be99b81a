package com.seltetra.services;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Looper;
import org.robolectric.RuntimeEnvironment;
import com.google.common.util.concurrent.MoreExecutors;
import com.google.firebase.messaging.RemoteMessage;
import com.seltetra.activities.SplashScreenActivity;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowPausedAsyncTask;

@RunWith(RobolectricTestRunner.class)
public class FirebaseNotificationServiceTest {

    @After
    public void tearDown() {
        ShadowPausedAsyncTask.reset();
    }

    @Test
    public void aPushShowsItsNotificationWhichOpensTheSplashWithThePayloadRoute() {
        ShadowPausedAsyncTask.overrideExecutor(MoreExecutors.directExecutor());
        FirebaseNotificationService service = Robolectric.setupService(FirebaseNotificationService.class);
        Bundle push = new Bundle();
        push.putString("gcm.n.title", "New themes");
        push.putString("gcm.n.body", "Try them today");
        push.putString("activity_name", "FontList");
        service.onMessageReceived(new RemoteMessage(push));
        shadowOf(Looper.getMainLooper()).idle();

        NotificationManager manager = (NotificationManager) RuntimeEnvironment.getApplication()
                .getSystemService(Context.NOTIFICATION_SERVICE);
        Notification shown = shadowOf(manager).getNotification(4);
        assertEquals("New themes", shown.extras.getString(Notification.EXTRA_TITLE));
        Intent opens = shadowOf(shown.contentIntent).getSavedIntent();
        assertEquals(SplashScreenActivity.class.getName(), opens.getComponent().getClassName());
        assertEquals("FontList", opens.getStringExtra("activity_name"));
    }
}
