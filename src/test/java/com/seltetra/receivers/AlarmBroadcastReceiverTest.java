package com.seltetra.receivers;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.ActivityManager;
import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import org.robolectric.RuntimeEnvironment;
import com.seltetra.inapp.AlertActivity;
import java.util.Collections;
import my.photo.picture.keyboard.keyboard.theme.R;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class AlarmBroadcastReceiverTest {

    @Test
    public void anOfferAlarmNotifiesInTheBackgroundAndAlertsInFrontAnyOtherAlarmNotifiesTheUnlock() {
        Application app = RuntimeEnvironment.getApplication();
        NotificationManager manager = (NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE);
        ActivityManager activities = (ActivityManager) app.getSystemService(Context.ACTIVITY_SERVICE);
        Intent offer = new Intent().putExtra("isFrom", "offer").putExtra("tittle", "50% off")
                .putExtra("message", "Today only").putExtra("timeInMillis", 1000L);

        ActivityManager.RunningAppProcessInfo own = new ActivityManager.RunningAppProcessInfo();
        own.importance = ActivityManager.RunningAppProcessInfo.IMPORTANCE_CACHED;
        own.pkgList = new String[]{app.getPackageName()};
        shadowOf(activities).setProcesses(Collections.singletonList(own));
        new AlarmBroadcastReceiver().onReceive(app, offer);
        assertEquals("50% off", shadowOf(manager).getNotification(111).extras.getString(Notification.EXTRA_TITLE));
        assertNull(shadowOf(app).getNextStartedActivity());

        own.importance = ActivityManager.RunningAppProcessInfo.IMPORTANCE_FOREGROUND;
        new AlarmBroadcastReceiver().onReceive(app, offer);
        Intent alert = shadowOf(app).getNextStartedActivity();
        assertEquals(AlertActivity.class.getName(), alert.getComponent().getClassName());
        assertEquals(1000L, alert.getLongExtra("timeInMillis", 0));

        new AlarmBroadcastReceiver().onReceive(app, new Intent());
        assertEquals(app.getString(R.string.unlocktext),
                shadowOf(manager).getNotification(1).extras.getString(Notification.EXTRA_TITLE));
    }
}
