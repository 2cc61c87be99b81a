package com.seltetra.activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkCapabilities;
import android.os.Environment;
import android.os.Looper;

import androidx.recyclerview.widget.RecyclerView;

import com.seltetra.AppRunner;
import com.seltetra.utility.CommonExtKt;
import com.seltetra.utility.Utils;

import contentserver.ContentServer;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowNetworkCapabilities;
import org.robolectric.shadows.ShadowStatFs;

import java.io.File;
import java.util.function.BooleanSupplier;

import my.photo.picture.keyboard.keyboard.theme.R;
import my.photo.picture.keyboard.keyboard.theme.preference.PreferenceKeys;
import my.photo.picture.keyboard.keyboard.theme.preference.PreferenceManager;

/** Key sounds (J26): a sound chosen from the server's list is stored and fetched for the keyboard. */
@RunWith(RobolectricTestRunner.class)
public class OnlineSoundListActivityTest {

    @After
    public void tearDown() {
        ContentServer.stop();
    }

    private static void waitFor(BooleanSupplier done) throws InterruptedException {
        for (int i = 0; i < 100 && !done.getAsBoolean(); i++) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idle();
        }
    }

    @Test
    public void aChosenSoundIsStoredAndDownloaded() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        int port = ContentServer.start(0);
        PreferenceManager.saveData(context, PreferenceKeys.base_url, "http://127.0.0.1:" + port + "/");
        ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkCapabilities online = ShadowNetworkCapabilities.newInstance();
        shadowOf(online).addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET);
        shadowOf(cm).setNetworkCapabilities(cm.getActiveNetwork(), online);
        AppRunner.selectTheAppsKeyboard(context);
        shadowOf((Application) context).grantPermissions(Manifest.permission.READ_MEDIA_AUDIO);
        // shared storage mounted, and the storage root the splash screen stores, with room on it
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        PreferenceManager.saveData(context, "app_root_path", context.getFilesDir().getAbsolutePath());
        ShadowStatFs.registerStats(context.getFilesDir(), 100_000, 100_000, 100_000);

        OnlineSoundListActivity screen = Robolectric.buildActivity(OnlineSoundListActivity.class).setup().get();
        RecyclerView list = screen.findViewById(R.id.rvSound);
        waitFor(() -> list.getAdapter() != null && list.getAdapter().getItemCount() == 4);
        screen.Click(1);
        // the silent "off_sound" entry is moved to the front, so 1 is the first real sound
        File sound = new File(CommonExtKt.getSoundPath(context) + "click.wav");
        waitFor(() -> sound.length() > 0);

        assertEquals(1, PreferenceManager.getIntData(context, "selectedSountID", 0));
        assertTrue(PreferenceManager.getBooleanData(context, "soundEnable", false));
        assertTrue(sound.length() > 0);
        Utils.setStaticVariables(context);
        assertEquals(1, Utils.selectedSountID);
    }
}
