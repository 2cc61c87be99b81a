package com.seltetra.wallpaper.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static com.seltetra.wallpaper.fragment.WallpaperStoreFragmentTest.waitFor;
import static com.seltetra.activities.DiyActivityTest.tapShown;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Dialog;
import android.app.WallpaperManager;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.os.Looper;
import android.provider.MediaStore;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.tabs.TabLayout;
import com.seltetra.AppRunner;
import com.seltetra.mykeyboard.seltetra.ListOnlineThemeActivity;
import com.seltetra.wallpaper.activity.ImageGenerateActivity;
import com.seltetra.wallpaper.activity.ImageGenerateResultActivity;
import com.seltetra.wallpaper.extra.AiGenerateRequestData;
import com.seltetra.wallpaper.model.AiImageGenerateRequest;
import com.seltetra.wallpaper.view.CustomWallpaperDialog;

import contentserver.ContentServer;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.time.Duration;

import my.photo.picture.keyboard.keyboard.theme.R;

/**
 * The AI wallpaper screen's first page (J30): a typed prompt, the server's first style and a size
 * picked in the size sheet go to the result screen when Generate is tapped, which shows the
 * server's image with its Apply (saving the image to the gallery), and Apply's home screen sets it; the
 * profile's Wallpapers page then lists the saved wallpaper, and Create AI wallpaper opens a generator that stays.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = AppRunner.PhoneApp.class, shadows = {AppRunner.PhoneWallpaperManager.class, AppRunner.PhoneImageDecoder.class})
public class TextToImageFragmentTest {

    @After
    public void tearDown() {
        ContentServer.stop();
    }

    @Test
    public void aTypedPromptIsGeneratedOnTheResultScreen() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        AppRunner.serveContent(context);
        AppRunner.PhoneWallpaperManager.wallpapers.clear();

        ImageGenerateActivity screen = Robolectric.buildActivity(ImageGenerateActivity.class).setup().get();
        TextView size = screen.findViewById(R.id.mtv_size_value);
        waitFor(() -> size.isShown() && size.length() > 0);
        ((EditText) screen.findViewById(R.id.et_input)).setText("a lighthouse at dusk");
        screen.findViewById(R.id.cl_size).performClick();
        waitFor(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing());
        RecyclerView sizes = ShadowDialog.getLatestDialog().findViewById(R.id.rv_aspect);
        waitFor(() -> sizes.getChildCount() > 2);
        // the server's third size, "Square"
        sizes.getChildAt(2).performClick();
        waitFor(() -> "Square".contentEquals(size.getText()));

        View generate = screen.findViewById(R.id.btnGenerate);
        assertTrue(generate.isShown());
        generate.performClick();
        waitFor(() -> shadowOf(screen).peekNextStartedActivity() != null);
        Intent next = shadowOf(screen).getNextStartedActivity();
        assertEquals(ImageGenerateResultActivity.class.getName(), next.getComponent().getClassName());
        AiImageGenerateRequest request = AiGenerateRequestData.INSTANCE.getImageRequestData();
        assertEquals("a lighthouse at dusk", request.getPrompt());
        assertEquals("anime", request.getStyle());
        assertEquals("1:1", request.getAspectRatio());
        assertFalse(request.isImageToImage());

        ImageGenerateResultActivity result = Robolectric.buildActivity(ImageGenerateResultActivity.class, next).setup().get();
        ImageView image = result.findViewById(R.id.imgGeneratedResult);
        waitFor(() -> image.isShown() && image.getDrawable() != null);
        assertTrue(image.isShown());
        assertFalse(result.findViewById(R.id.llProcessingSection).isShown());
        TextView apply = result.findViewById(R.id.mtv_start);
        assertTrue(apply.isShown());
        assertEquals("Apply", apply.getText().toString());
        apply.performClick();
        waitFor(() -> ShadowDialog.getLatestDialog() instanceof CustomWallpaperDialog);
        Dialog choose = ShadowDialog.getLatestDialog();
        assertTrue(choose instanceof CustomWallpaperDialog);
        View home = choose.findViewById(R.id.btnHomeScreen);
        assertTrue(home.isShown());
        home.performClick();

        // the applying dialog closes once the image is on the home screen
        waitFor(() -> !AppRunner.PhoneWallpaperManager.wallpapers.isEmpty() && !ShadowDialog.getLatestDialog().isShowing());
        assertNotNull(AppRunner.PhoneWallpaperManager.wallpapers.get(WallpaperManager.FLAG_SYSTEM));
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
        // the generated image was saved to the phone's gallery as it arrived
        String[] columns = {MediaStore.Images.Media.DISPLAY_NAME, MediaStore.Images.Media.DATA};
        try (Cursor gallery = context.getContentResolver().query(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, columns, null, null, null)) {
            assertTrue(gallery.moveToFirst());
            assertTrue(gallery.getString(0), gallery.getString(0).startsWith("MyPhoto_AiWallpaper_"));
            assertTrue(new File(gallery.getString(1)).length() > 0);
        }

        // the profile tab's Wallpapers page lists the saved wallpaper, and its Create AI wallpaper opens
        // the generator again, which stays open
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_MEDIA_IMAGES);
        ListOnlineThemeActivity start = Robolectric.buildActivity(ListOnlineThemeActivity.class).setup().get();
        View profile = start.findViewById(R.id.llTabProfile);
        tapShown(profile);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        TabLayout pages = start.findViewById(R.id.tlProfile);
        View wallpapers = pages.getTabAt(2).view;
        tapShown(wallpapers);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        RecyclerView saved = start.findViewById(R.id.rvWallpaper);
        waitFor(() -> saved.getChildCount() > 0);
        assertEquals(1, saved.getChildCount());
        assertTrue(saved.getChildAt(0).isShown() && saved.getChildAt(0).getWidth() > 0);
        // the saved wallpaper is drawn at a tile's size, not at its 24dp placeholder's
        ImageView picture = saved.getChildAt(0).findViewById(R.id.ivWallpaper);
        int placeholder = context.getDrawable(R.drawable.ic_wallpaper_placeholder).getIntrinsicHeight();
        waitFor(() -> picture.getDrawable().getIntrinsicHeight() > placeholder);
        assertTrue(picture.getWidth() + "x" + picture.getHeight(), picture.isShown()
                && picture.getWidth() > placeholder && picture.getHeight() > placeholder);
        assertTrue(picture.getDrawable().getIntrinsicWidth() > placeholder);
        assertFalse(start.findViewById(R.id.txtNoWallPaperLabel).isShown());
        View create = start.findViewById(R.id.btnCreateAiWallpaper);
        tapShown(create);
        ImageGenerateActivity again = Robolectric.buildActivity(ImageGenerateActivity.class, shadowOf(start).getNextStartedActivity()).setup().get();
        assertFalse(again.isFinishing());
    }
}
