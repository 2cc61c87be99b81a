package com.seltetra.activities;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.ClipboardManager;
import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkCapabilities;
import android.os.Looper;

import androidx.recyclerview.widget.RecyclerView;

import com.seltetra.utility.UtilsKt;

import contentserver.ContentServer;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowNetworkCapabilities;

import java.time.Duration;
import java.util.Arrays;

import my.photo.picture.keyboard.keyboard.theme.R;
import my.photo.picture.keyboard.keyboard.theme.preference.PreferenceKeys;
import my.photo.picture.keyboard.keyboard.theme.preference.PreferenceManager;

/** Kaomoji (J27): the screen lists the content server's categories, the first ones are kept for the keyboard,
 * and a kaomoji tapped in a category is copied (text-art categories: TextArtDetailActivityTest). */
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

    private static Context serverOnline() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        PreferenceManager.saveData(context, PreferenceKeys.base_url, "http://127.0.0.1:" + ContentServer.start(0) + "/");
        ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkCapabilities online = ShadowNetworkCapabilities.newInstance();
        shadowOf(online).addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET);
        shadowOf(cm).setNetworkCapabilities(cm.getActiveNetwork(), online);
        return context;
    }

    @Test
    public void theFirstCategoriesGoToTheKeyboardAndATappedKaomojiIsCopied() throws Exception {
        Context context = serverOnline();
        KamojiActivity kamoji = Robolectric.buildActivity(KamojiActivity.class).setup().get();
        RecyclerView categories = kamoji.findViewById(R.id.rv_kamoji_category);
        assertEquals(4, itemsOnceLoaded(categories));
        assertEquals(Arrays.asList("Happy", "Sad", "Fight", "Bear"), UtilsKt.getListCategoryKamoji(context));
        assertEquals(Arrays.asList("(^_^)", "(T_T)"), Arrays.asList(UtilsKt.getListDataKamoji(context).get(0).get(1),
                UtilsKt.getListDataKamoji(context).get(1).get(1)));

        // taps come after the rows' double-tap guard
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        categories.measure(0, 0);
        categories.layout(0, 0, 1080, 1920);
        categories.findViewHolderForAdapterPosition(0).itemView.performClick();
        KamojiCategoryActivity category = Robolectric.buildActivity(KamojiCategoryActivity.class,
                shadowOf(kamoji).getNextStartedActivity()).setup().get();
        RecyclerView kaomojis = category.findViewById(R.id.rv_kamoji);
        assertEquals(3, itemsOnceLoaded(kaomojis));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        kaomojis.measure(0, 0);
        kaomojis.layout(0, 0, 1080, 1920);
        kaomojis.findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.kamojiart).performClick();
        ClipboardManager clipboard = (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
        assertEquals("(^_^)", clipboard.getPrimaryClip().getItemAt(0).getText().toString());
    }
}
