package com.seltetra.activities;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkCapabilities;
import android.os.Looper;

import androidx.recyclerview.widget.RecyclerView;

import contentserver.ContentServer;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowNetworkCapabilities;

import my.photo.picture.keyboard.keyboard.theme.R;
import my.photo.picture.keyboard.keyboard.theme.preference.PreferenceKeys;
import my.photo.picture.keyboard.keyboard.theme.preference.PreferenceManager;

/** Kaomoji (J27) and text art (J28): the screens list the content server's kaomoji and text-art categories. */
@RunWith(RobolectricTestRunner.class)
public class KamojiActivityTest {

    @After
    public void tearDown() {
        ContentServer.stop();
    }

    private static int itemsOnceLoaded(RecyclerView list) throws InterruptedException {
        for (int i = 0; i < 100 && (list.getAdapter() == null || list.getAdapter().getItemCount() == 0); i++) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idle();
        }
        return list.getAdapter() == null ? 0 : list.getAdapter().getItemCount();
    }

    @Test
    public void listsTheServersKaomojiAndTextArtCategories() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        PreferenceManager.saveData(context, PreferenceKeys.base_url, "http://127.0.0.1:" + ContentServer.start(0) + "/");
        ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkCapabilities online = ShadowNetworkCapabilities.newInstance();
        shadowOf(online).addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET);
        shadowOf(cm).setNetworkCapabilities(cm.getActiveNetwork(), online);

        KamojiActivity kamoji = Robolectric.buildActivity(KamojiActivity.class).setup().get();
        assertEquals(4, itemsOnceLoaded(kamoji.findViewById(R.id.rv_kamoji_category)));

        TextArtActivity textArt = Robolectric.buildActivity(TextArtActivity.class).setup().get();
        assertEquals(3, itemsOnceLoaded(textArt.findViewById(R.id.rv_category)));
    }
}
