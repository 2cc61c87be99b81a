package com.seltetra.activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.NinePatch;
import android.graphics.drawable.NinePatchDrawable;
import android.os.Looper;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.gms.auth.api.signin.internal.SignInHubActivity;
import com.seltetra.services.SimpleIME;

import cn.refactor.lib.colordialog.LoginDialog;

import contentserver.ContentServer;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.lang.reflect.Field;

import my.photo.picture.keyboard.keyboard.theme.R;
import my.photo.picture.keyboard.keyboard.theme.preference.Preference;
import my.photo.picture.keyboard.keyboard.theme.preference.PreferenceKeys;
import my.photo.picture.keyboard.keyboard.theme.preference.PreferenceManager;

/** A community theme (J21): its like toggles on the server and the screen shows the new count (signed out, Google sign-in starts); downloaded, the keyboard uses it. */
@RunWith(RobolectricTestRunner.class)
public class DownloadCommunityThemeActivityTest {

    private final Context context = RuntimeEnvironment.getApplication();

    @After
    public void tearDown() {
        ContentServer.stop();
    }

    private String waitFor(DownloadCommunityThemeActivity a, String notThis) throws InterruptedException {
        for (int i = 0; i < 100 && a.binding.tvLikeCount.getText().toString().equals(notThis); i++) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idle();
        }
        return a.binding.tvLikeCount.getText().toString();
    }

    /** The detail screen of the community theme "Mint Keys" (one like), loaded from the content server. */
    private DownloadCommunityThemeActivity openMintKeys() throws Exception {
        int port = ContentServer.start(0);
        PreferenceManager.sharedPreferences = null;
        PreferenceManager.saveData(context, PreferenceKeys.base_url, "http://127.0.0.1:" + port + "/");
        Intent intent = new Intent(context, DownloadCommunityThemeActivity.class).putExtra("ThemeId", "ct1").putExtra("tab", "Newest");
        DownloadCommunityThemeActivity a = Robolectric.buildActivity(DownloadCommunityThemeActivity.class, intent).setup().get();
        waitFor(a, "");
        return a;
    }

    @Test
    public void likeTogglesTheCount() throws Exception {
        new Preference().setPreference(context, "login_id", "u3");
        DownloadCommunityThemeActivity a = openMintKeys();
        assertEquals("1", a.binding.tvLikeCount.getText().toString());
        a.binding.mrlLikeView.getChildAt(0).performClick();
        assertEquals("2", waitFor(a, "1"));
        assertTrue(a.binding.btnLike.isLiked());
        a.binding.mrlLikeView.getChildAt(0).performClick();
        assertEquals("1", waitFor(a, "2"));
        assertFalse(a.binding.btnLike.isLiked());
    }

    @Test
    public void aSignedOutLikeStartsGoogleSignIn() throws Exception {
        DownloadCommunityThemeActivity a = openMintKeys();
        a.binding.mrlLikeView.getChildAt(0).performClick();
        Dialog login = ShadowDialog.getLatestDialog();
        assertTrue(login instanceof LoginDialog && login.isShowing());
        login.findViewById(R.id.ivLoginGoogle).performClick();
        assertEquals(SignInHubActivity.class.getName(), shadowOf(a).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void aDownloadedThemeIsUsedByTheKeyboard() throws Exception {
        DownloadCommunityThemeActivity a = openMintKeys();
        a.binding.mrlDownloadView.getChildAt(0).performClick();
        // the download and unzip run off the main thread
        for (int i = 0; i < 100 && shadowOf(a).peekNextStartedActivity() == null; i++) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertEquals(KeyboardOpenDiyTestActivity.class.getName(), shadowOf(a).getNextStartedActivity().getComponent().getClassName());

        // the keyboard's letter keys take the theme's own key image (read from the nine-patch, as
        // Robolectric draws no nine-patch)
        File key = new File(PreferenceManager.getStringData(context, "key_unpresed_bitmap"));
        assertTrue(key.isFile());
        SimpleIME ime = Robolectric.buildService(SimpleIME.class).create().get();
        ime.setInputView(ime.onCreateInputView());
        Field state = NinePatchDrawable.class.getDeclaredField("mNinePatchState");
        state.setAccessible(true);
        Object patchState = state.get(ime.candidateBackground);
        Field patch = patchState.getClass().getDeclaredField("mNinePatch");
        patch.setAccessible(true);
        Bitmap keyImage = ((NinePatch) patch.get(patchState)).getBitmap();
        assertEquals(BitmapFactory.decodeFile(key.getPath()).getPixel(32, 32), keyImage.getPixel(32, 32));
    }

    /** The creator's other theme "Sunrise" has no small preview; its row shows the theme's full preview. */
    @Test
    public void aMoreThemeWithoutASmallPreviewShowsItsPreview() throws Exception {
        DiyActivityTest.serveDataWith("community.json", json -> json.replace("{base}img/community-3.png?w=180&h=120", ""));
        try {
            RecyclerView more = openMintKeys().binding.rvDownloadCommunityTheme;
            for (int i = 0; i < 100 && more.findViewHolderForAdapterPosition(0) == null; i++) {
                shadowOf(Looper.getMainLooper()).idle();
            }
            ImageView preview = more.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.ivThemePreview);
            DiyActivityTest.assertShownLargerThanPlaceholder(preview, R.drawable.ic_placeholder_320);
        } finally {
            System.clearProperty("contentserver.data");
        }
    }
}
