package com.selrabex.stickynotification;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.widget.FrameLayout;
import com.seltetra.activities.SplashScreenActivity;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class SnObjectTest {

    @Test
    public void theStickyNotificationShowsAndItsCleanerButtonOpensTheCleanerRedirect() {
        Application app = RuntimeEnvironment.getApplication();

        shadowOf(app).grantPermissions(Manifest.permission.POST_NOTIFICATIONS);
        SnObject.INSTANCE.startStickyNotification(app);

        NotificationManager nm = (NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE);
        Notification shown = shadowOf(nm).getNotification(app.getResources().getInteger(R.integer.sn_notification_id));
        assertEquals("sticky_notification", shown.getChannelId());

        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        FrameLayout parent = new FrameLayout(host);
        parent.addView(shown.bigContentView.apply(host, parent));
        parent.findViewById(R.id.snButtonCleaner).performClick();

        Intent opened = shadowOf(app).getNextStartedActivity();
        // MainApp registers the splash screen (it reads the redirect extras) for the splash key
        assertEquals(SplashScreenActivity.class.getName(), opened.getComponent().getClassName());
        assertEquals("key_redirect_cleaner", opened.getStringExtra("key_internal_external_value"));
        assertEquals("true", opened.getStringExtra("isInternalRedirection"));
    }
}
