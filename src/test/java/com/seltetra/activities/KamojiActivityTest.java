package com.seltetra.activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.ClipboardManager;
import android.content.Context;
import android.os.Looper;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.seltetra.AppRunner;
import com.seltetra.utility.UtilsKt;

import contentserver.ContentServer;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.time.Duration;
import java.util.Arrays;

import my.photo.picture.keyboard.keyboard.theme.R;

/** Kaomoji (J27): the screen lists the content server's categories, the first five are kept for the keyboard,
 * another one's Add puts it on the keyboard after them, and then a kaomoji tapped in it is copied (text-art
 * categories: TextArtDetailActivityTest). */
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
    public void theFirstCategoriesGoToTheKeyboardAndAnAddedOneFollowsWithItsKaomojis() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        AppRunner.serveContent(context);
        KamojiActivity kamoji = Robolectric.buildActivity(KamojiActivity.class).setup().get();
        RecyclerView categories = kamoji.findViewById(R.id.rv_kamoji_category);
        assertEquals(7, itemsOnceLoaded(categories));
        assertEquals(Arrays.asList("Happy", "Sad", "Fight", "Bear", "Cat"), UtilsKt.getListCategoryKamoji(context));
        assertEquals(Arrays.asList("(^_^)", "(T_T)"), Arrays.asList(UtilsKt.getListDataKamoji(context).get(0).get(1),
                UtilsKt.getListDataKamoji(context).get(1).get(1)));

        // taps come after the rows' double-tap guard
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        categories.measure(0, 0);
        categories.layout(0, 0, 1080, 1920);
        // the sixth category is not on the keyboard yet: its row offers Add
        TextView add = categories.findViewHolderForAdapterPosition(5).itemView.findViewById(R.id.btn_add_kaomoji);
        assertEquals(kamoji.getString(R.string.add), add.getText().toString());
        assertTrue(add.isShown() && add.getWidth() > 0);
        add.performClick();
        KamojiCategoryActivity category = Robolectric.buildActivity(KamojiCategoryActivity.class,
                shadowOf(kamoji).getNextStartedActivity()).setup().get();
        RecyclerView kaomojis = category.findViewById(R.id.rv_kamoji);
        assertEquals(3, itemsOnceLoaded(kaomojis));
        TextView download = category.findViewById(R.id.btn_download);
        assertTrue(download.isShown());
        download.performClick();
        // the progress steps run as posted, as on a phone's main thread
        for (int i = 0; i < 1000 && !category.getString(R.string.added).contentEquals(download.getText()); i++) {
            Thread.sleep(5);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertEquals(Arrays.asList("Happy", "Sad", "Fight", "Bear", "Cat", "Shy"), UtilsKt.getListCategoryKamoji(context));
        assertEquals(Arrays.asList("(⁄ ⁄•⁄ω⁄•⁄ ⁄)", "(*/ω＼*)", "(〃▽〃)"),
                UtilsKt.getListDataKamoji(context).get(5));

        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        kaomojis.measure(0, 0);
        kaomojis.layout(0, 0, 1080, 1920);
        kaomojis.findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.kamojiart).performClick();
        ClipboardManager clipboard = (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
        assertEquals("(*/ω＼*)", clipboard.getPrimaryClip().getItemAt(0).getText().toString());
    }
}
