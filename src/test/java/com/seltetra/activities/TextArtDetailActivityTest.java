package com.seltetra.activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkCapabilities;
import android.os.Looper;
import android.widget.TextView;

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

/** Text art (J28): a category's pack is added for the keyboard, and then a text art tapped is copied. */
@RunWith(RobolectricTestRunner.class)
public class TextArtDetailActivityTest {

    @After
    public void tearDown() {
        ContentServer.stop();
    }

    private static void waitFor(BooleanSupplier done) throws InterruptedException {
        for (int i = 0; i < 200 && !done.getAsBoolean(); i++) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idle();
        }
    }

    private static void tapRow(RecyclerView list, int position) {
        list.measure(0, 0);
        list.layout(0, 0, 1080, 1920);
        list.findViewHolderForAdapterPosition(position).itemView.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void anAddedPackIsStoredAndItsTextArtCopied() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        PreferenceManager.saveData(context, PreferenceKeys.base_url, "http://127.0.0.1:" + ContentServer.start(0) + "/");
        ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkCapabilities online = ShadowNetworkCapabilities.newInstance();
        shadowOf(online).addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET);
        shadowOf(cm).setNetworkCapabilities(cm.getActiveNetwork(), online);

        TextArtActivity categories = Robolectric.buildActivity(TextArtActivity.class).setup().get();
        RecyclerView categoryList = categories.findViewById(R.id.rv_category);
        waitFor(() -> categoryList.getAdapter() != null && categoryList.getAdapter().getItemCount() == 3);
        tapRow(categoryList, 0);
        Intent opened = shadowOf(categories).getNextStartedActivity();

        TextArtDetailActivity detail = Robolectric.buildActivity(TextArtDetailActivity.class, opened).setup().get();
        RecyclerView arts = detail.findViewById(R.id.rv_artcategory);
        waitFor(() -> arts.getAdapter() != null && arts.getAdapter().getItemCount() == 3);
        TextView download = detail.findViewById(R.id.btn_download);
        download.performClick();
        waitFor(() -> detail.getString(R.string.added).contentEquals(download.getText()));

        assertEquals(detail.getString(R.string.added), download.getText().toString());
        assertTrue(PreferenceManager.getStringData(context, PreferenceKeys.CATEGORY_LIST).contains("Love"));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        tapRow(arts, 1);
        ClipboardManager clipboard = (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
        assertEquals("(♡°▽°♡)", clipboard.getPrimaryClip().getItemAt(0).getText().toString());
    }
}
