package com.seltetra.theme_keyboard.activity;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.os.Looper;
import android.provider.ContactsContract;
import android.provider.ContactsContract.CommonDataKinds.Phone;
import android.widget.ListView;

import com.seltetra.services.SimpleIMETest;

import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import my.photo.picture.keyboard.keyboard.theme.R;

@RunWith(RobolectricTestRunner.class)
public class ContactListActivityTest {

    /** The contact provider's phone rows, asked for with no projection (all columns). */
    public static class Phones extends SimpleIMETest.Contacts {
        @Override public Cursor query(Uri uri, String[] projection, String selection, String[] args, String order) {
            return super.query(uri, new String[]{Phone.DISPLAY_NAME, Phone.NUMBER, Phone.TYPE}, selection, args, order);
        }
    }

    @Test
    public void tappingAContactWithNoTargetAppSaysItCannotBeShared() throws InterruptedException {
        Robolectric.setupContentProvider(Phones.class, ContactsContract.AUTHORITY);
        Intent start = new Intent(RuntimeEnvironment.getApplication(), ContactListActivity.class).putExtra("kbdHeight", 700);
        ListView list = Robolectric.buildActivity(ContactListActivity.class, start).setup().get().findViewById(R.id.list);
        for (int i = 0; i < 100 && list.getChildCount() == 0; i++) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
        }
        list.getChildAt(0).performClick();
        assertEquals("Sorry! You can't share_img this contact", ShadowToast.getTextOfLatestToast());
    }
}
