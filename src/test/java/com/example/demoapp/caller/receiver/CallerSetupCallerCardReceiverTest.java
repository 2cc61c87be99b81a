package com.example.demoapp.caller.receiver;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.ActivityManager;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.ConnectivityManager;
import android.net.NetworkCapabilities;
import android.telephony.TelephonyManager;
import android.view.View;
import android.widget.TextView;
import com.example.demoapp.R;
import com.example.demoapp.caller.activity.CallEndActivity;
import com.example.demoapp.utils.CallerBaseCommonKt;
import com.example.demoapp.utils.CallerPreference;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowNetworkCapabilities;
import org.robolectric.shadows.ShadowSettings;

import my.photo.picture.keyboard.keyboard.theme.utils.SharedPrefHelper;

@RunWith(RobolectricTestRunner.class)
public class CallerSetupCallerCardReceiverTest {

    private Application app;

    @Before
    public void capableDeviceOnline() throws InterruptedException {
        app = RuntimeEnvironment.getApplication();
        // MainApp's start measured the RAM of Robolectric's device, which reports none, and stores the
        // figure in the background for good (a phone's RAM does not change): once it is stored, clear
        // it, so that the app measures this 6 GB device
        SharedPreferences prefs = SharedPrefHelper.INSTANCE.getPreferences();
        String ramSize = app.getString(my.photo.picture.keyboard.keyboard.theme.base.R.string.pref_key_device_ram_size);
        for (int waited = 0; !prefs.contains(ramSize); waited += 10) {
            assertTrue("MainApp's start stored no RAM figure in 10 s", waited < 10_000);
            Thread.sleep(10);
        }
        prefs.edit().remove(ramSize).commit();
        ActivityManager.MemoryInfo memory = new ActivityManager.MemoryInfo();
        memory.totalMem = 6L * 1024 * 1024 * 1024;
        shadowOf((ActivityManager) app.getSystemService(Context.ACTIVITY_SERVICE)).setMemoryInfo(memory);
        ConnectivityManager cm = (ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkCapabilities wifi = ShadowNetworkCapabilities.newInstance();
        shadowOf(wifi).addTransportType(NetworkCapabilities.TRANSPORT_WIFI);
        shadowOf(cm).setNetworkCapabilities(cm.getActiveNetwork(), wifi);
        ShadowSettings.setCanDrawOverlays(true);
        CallerBaseCommonKt.setCallEnded(false);
    }

    private void phoneState(String state) {
        app.sendBroadcast(new Intent("android.intent.action.PHONE_STATE")
                .putExtra(TelephonyManager.EXTRA_STATE, state).putExtra(TelephonyManager.EXTRA_INCOMING_NUMBER, "5550100"));
        ShadowLooper.idleMainLooper();
    }

    private Intent callEnded() {
        phoneState(TelephonyManager.EXTRA_STATE_IDLE);
        return shadowOf(app).getNextStartedActivity();
    }

    @Test
    public void aCallThatRangAndEndedOpensTheCallEndScreenOnce() {
        phoneState(TelephonyManager.EXTRA_STATE_RINGING);
        View popup = CallPopup.binding.getRoot();
        assertTrue(popup.isAttachedToWindow());
        Intent started = callEnded();
        assertFalse(popup.isAttachedToWindow());
        assertEquals(CallEndActivity.class.getName(), started.getComponent().getClassName());
        assertTrue((started.getFlags() & Intent.FLAG_ACTIVITY_NEW_TASK) != 0);
        assertNull(callEnded());

        CallEndActivity screen = Robolectric.buildActivity(CallEndActivity.class, started).setup().get();
        // the seconds the pop-up counted while the phone rang
        assertTrue(((TextView) screen.findViewById(R.id.mTVDuration)).getText().toString().matches("Duration : 00:0\\d"));
        screen.findViewById(R.id.tabfour).performClick();
        assertEquals(2, ((androidx.viewpager2.widget.ViewPager2) screen.findViewById(R.id.viewPager)).getCurrentItem());
    }

    @Test
    public void aCallTypeSwitchedOffInCallerSettingsOpensNothing() {
        new CallerPreference(app).saveData("isMissCall", false);
        assertNull(callEnded());
    }
}
