package com.seltetra.activities;

import static com.seltetra.activities.DiyActivityTest.tapShown;
import static com.seltetra.wallpaper.fragment.WallpaperStoreFragmentTest.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.os.Looper;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.seltetra.fragments.MyThemeFragment;
import com.seltetra.mykeyboard.seltetra.ListOnlineThemeActivity;

import cn.refactor.lib.colordialog.LoginDialog;
import contentserver.ContentServer;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;

import my.photo.picture.keyboard.keyboard.theme.R;

/** A saved DIY theme is offered to the community: Upload asks a user who is not signed in to sign in. */
@RunWith(RobolectricTestRunner.class)
public class KeyboardOpenDiyTestActivityTest {

    @After
    public void tearDown() {
        ContentServer.stop();
        MyThemeFragment.mLastDialogClicked = 0;
    }

    @Test
    public void uploadAfterADiySaveOpensTheSignInPrompt() throws Exception {
        ActivityController<ListOnlineThemeActivity> homeScreen = new DiyActivityTest().homeScreen();
        ListOnlineThemeActivity home = homeScreen.get();
        tapShown(home.findViewById(R.id.llTabProfile));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        // the profile's community header, with its Sign in
        assertTrue(home.findViewById(R.id.tvUserLogin).isShown());
        tapShown(home.findViewById(R.id.imgcustomize_layout_click));
        DiyActivity diy = Robolectric.buildActivity(DiyActivity.class, shadowOf(home).getNextStartedActivity()).setup().get();
        tapShown(diy.findViewById(R.id.save_btn));

        // the try screen: Upload, then the sign-in prompt
        KeyboardOpenDiyTestActivity tryScreen = Robolectric.buildActivity(KeyboardOpenDiyTestActivity.class, shadowOf(diy).getNextStartedActivity()).setup().get();
        TextView upload = tryScreen.findViewById(R.id.tvUploadTheme);
        assertEquals(tryScreen.getString(R.string.upload_to_community), upload.getText().toString());
        tapShown(upload);
        assertSignInPromptShows();

        // My themes: the saved theme's dialog offers Upload too
        homeScreen.pause().resume();
        RecyclerView mine = home.findViewById(R.id.customRecyler);
        waitFor(() -> mine.getChildCount() == 1);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        tapShown(mine.getChildAt(0).findViewById(R.id.rlMainTheme));
        shadowOf(Looper.getMainLooper()).idle();
        tapShown(ShadowDialog.getLatestDialog().findViewById(R.id.lay_upload));
        assertSignInPromptShows();
    }

    private static void assertSignInPromptShows() {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        Dialog prompt = ShadowDialog.getLatestDialog();
        assertTrue(prompt instanceof LoginDialog && prompt.isShowing());
        assertTrue(prompt.findViewById(R.id.ivLoginGoogle).isShown());
    }
}
