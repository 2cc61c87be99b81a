package com.seltetra.activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkCapabilities;
import android.os.Environment;
import android.os.Looper;
import android.view.View;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.seltetra.AppRunner;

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
import java.time.Duration;
import java.util.function.BooleanSupplier;

import my.photo.picture.keyboard.keyboard.theme.R;
import my.photo.picture.keyboard.keyboard.theme.preference.PreferenceKeys;
import my.photo.picture.keyboard.keyboard.theme.preference.PreferenceManager;

/** Key-press effects (J25): an effect chosen from the server's list is unpacked and switched on for the keyboard. */
@RunWith(RobolectricTestRunner.class)
public class EffectListActivityTest {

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
    public void aChosenEffectIsUnpackedAndSwitchedOn() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        int port = ContentServer.start(0);
        PreferenceManager.saveData(context, PreferenceKeys.base_url, "http://127.0.0.1:" + port + "/");
        ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkCapabilities online = ShadowNetworkCapabilities.newInstance();
        shadowOf(online).addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET);
        shadowOf(cm).setNetworkCapabilities(cm.getActiveNetwork(), online);
        AppRunner.selectTheAppsKeyboard(context);
        // shared storage mounted, and the storage root the splash screen stores, with room on it
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        PreferenceManager.saveData(context, "app_root_path", context.getFilesDir().getAbsolutePath());
        ShadowStatFs.registerStats(context.getFilesDir(), 100_000, 100_000, 100_000);

        EffectListActivity screen = Robolectric.buildActivity(EffectListActivity.class).setup().get();
        RecyclerView list = screen.findViewById(R.id.rvEffect);
        waitFor(() -> list.getAdapter() != null && list.getAdapter().getItemCount() == 4);
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 1920);
        // past the list's 1.2 s double-tap guard
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        ImageView picture = list.findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.imageView1);
        // the server's first effect picture fills its column
        DiyActivityTest.assertShownLargerThanPlaceholder(picture, R.drawable.ic_placeholder_diy);
        picture.performClick();
        waitFor(() -> !PreferenceManager.getStringData(context, "effect_path", "").isEmpty());

        assertTrue(PreferenceManager.getBooleanData(context, "effect_on", false));
        assertEquals(1, PreferenceManager.getIntData(context, "effect_pos", 0));
        assertTrue(new File(PreferenceManager.getStringData(context, "effect_path", ""), "particle.png").exists());
    }
}
