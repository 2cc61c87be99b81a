package com.seltetra.activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkCapabilities;
import android.os.Looper;
import android.view.inputmethod.EditorInfo;

import androidx.recyclerview.widget.RecyclerView;

import contentserver.ContentServer;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowNetworkCapabilities;

import java.time.Duration;
import java.util.function.BooleanSupplier;

import my.photo.picture.keyboard.keyboard.theme.R;
import my.photo.picture.keyboard.keyboard.theme.preference.PreferenceKeys;
import my.photo.picture.keyboard.keyboard.theme.preference.PreferenceManager;

/** A search word lists the matching themes, and a found theme opens on its detail screen (J18). */
@RunWith(RobolectricTestRunner.class)
public class NewSearchActivityTest {

    private final Context context = RuntimeEnvironment.getApplication();

    @After
    public void tearDown() {
        ContentServer.stop();
    }

    private static void waitFor(BooleanSupplier done) throws InterruptedException {
        for (int i = 0; i < 200 && !done.getAsBoolean(); i++) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
        }
        assertTrue(done.getAsBoolean());
    }

    @Test
    public void aFoundThemeOpensOnItsDetailScreen() throws Exception {
        int port = ContentServer.start(0);
        PreferenceManager.sharedPreferences = null;
        PreferenceManager.saveData(context, PreferenceKeys.base_url, "http://127.0.0.1:" + port + "/");
        // the device's Wi-Fi reaches the internet
        ConnectivityManager cm = context.getSystemService(ConnectivityManager.class);
        NetworkCapabilities wifi = ShadowNetworkCapabilities.newInstance();
        shadowOf(wifi).addTransportType(NetworkCapabilities.TRANSPORT_WIFI);
        shadowOf(wifi).addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET);
        shadowOf(cm).setNetworkCapabilities(cm.getActiveNetwork(), wifi);
        NewSearchActivity search = Robolectric.buildActivity(NewSearchActivity.class).setup().get();
        search.binding.edtSearch.setText("forest");
        search.binding.edtSearch.onEditorAction(EditorInfo.IME_ACTION_SEARCH);

        RecyclerView results = search.binding.rlSearch;
        waitFor(() -> results.findViewHolderForAdapterPosition(0) != null);
        // a tap comes later than 700 ms after start-up (the taps' double-click guard)
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        results.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.cvItem).performClick();
        Intent detail = shadowOf(search).getNextStartedActivity();

        NewThemeDetailsActivity a = Robolectric.buildActivity(NewThemeDetailsActivity.class, detail).setup().get();
        assertEquals("Forest", a.binding.actionbar.tvActionbarTitle.getText().toString());
        assertEquals("Forest", a.getThemeItem().getName());
    }
}
