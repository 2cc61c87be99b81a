package com.seltetra.activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.seltetra.AppRunner;
import com.seltetra.models.ListItem;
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
import java.util.function.BooleanSupplier;

import my.photo.picture.keyboard.keyboard.theme.R;

/** Text art (J28): the first five categories are kept for the keyboard, another one's pack is added after them,
 * and then a text art tapped in it is copied. */
@RunWith(RobolectricTestRunner.class)
public class TextArtDetailActivityTest {

    @After
    public void tearDown() {
        ContentServer.stop();
    }

    /** Runs what the app posts to the main thread soon after it is posted (the download's progress steps), as a phone does. */
    private static void waitFor(BooleanSupplier done) throws InterruptedException {
        for (int i = 0; i < 2000 && !done.getAsBoolean(); i++) {
            Thread.sleep(5);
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
    public void anAddedPackFollowsTheFirstCategoriesOnTheKeyboardAndItsTextArtIsCopied() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        AppRunner.serveContent(context);

        TextArtActivity categories = Robolectric.buildActivity(TextArtActivity.class).setup().get();
        RecyclerView categoryList = categories.findViewById(R.id.rv_category);
        // the first five categories and their text art are kept for the keyboard at the first load
        waitFor(() -> categoryList.getAdapter() != null && categoryList.getAdapter().getItemCount() == 7
                && UtilsKt.getListCategoryDatas(context).size() == 5);
        assertEquals(Arrays.asList("Love", "Faces", "Stars", "Animals", "Music"), UtilsKt.getListCategory(context));
        // the sixth is not on the keyboard yet: its row offers Add
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        categoryList.measure(0, 0);
        categoryList.layout(0, 0, 1080, 1920);
        TextView add = categoryList.findViewHolderForAdapterPosition(5).itemView.findViewById(R.id.btn_add_art_moji);
        assertEquals(categories.getString(R.string.add), add.getText().toString());
        assertTrue(add.isShown() && add.getWidth() > 0);
        add.performClick();
        Intent opened = shadowOf(categories).getNextStartedActivity();

        TextArtDetailActivity detail = Robolectric.buildActivity(TextArtDetailActivity.class, opened).setup().get();
        RecyclerView arts = detail.findViewById(R.id.rv_artcategory);
        waitFor(() -> arts.getAdapter() != null && arts.getAdapter().getItemCount() == 3);
        TextView download = detail.findViewById(R.id.btn_download);
        assertTrue(download.isShown());
        download.performClick();
        waitFor(() -> detail.getString(R.string.added).contentEquals(download.getText()));

        assertEquals(Arrays.asList("Love", "Faces", "Stars", "Animals", "Music", "Flowers"), UtilsKt.getListCategory(context));
        ListItem added = UtilsKt.getListCategoryDatas(context).get(5);
        assertEquals("Flowers", added.getCategory());
        assertEquals(Arrays.asList("✿", "❀ ❁ ❀", "@}->--"), added.getTexmojiList());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        tapRow(arts, 1);
        ClipboardManager clipboard = (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
        assertEquals("❀ ❁ ❀", clipboard.getPrimaryClip().getItemAt(0).getText().toString());
    }

    @Test
    public void aPackWithoutTextArtInTheServersListIsAddedWithoutACrash() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        AppRunner.serveContent(context);
        Intent intent = new Intent(context, TextArtDetailActivity.class).putExtra("item", "{\"_id\":\"p1\",\"name\":\"Planets\"}");
        TextArtDetailActivity detail = Robolectric.buildActivity(TextArtDetailActivity.class, intent).setup().get();
        TextView download = detail.findViewById(R.id.btn_download);
        waitFor(download::isShown);
        download.performClick();
        waitFor(() -> detail.getString(R.string.added).contentEquals(download.getText()));

        assertEquals(detail.getString(R.string.added), download.getText().toString());
    }
}
