package com.seltetra.activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static com.seltetra.wallpaper.fragment.WallpaperStoreFragmentTest.waitFor;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.os.Environment;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.elnofen.pickerandroid.photopicker.presentation.PhotoShowActivity;
import com.elnofen.pickerandroid.photopicker.presentation.UnsplashPickerActivity;
import com.seltetra.AppRunner;
import com.seltetra.fragments.MyThemeFragment;
import com.seltetra.mykeyboard.seltetra.ListOnlineThemeActivity;
import com.seltetra.services.SimpleIME;
import com.seltetra.utility.CommonExtKt;
import com.seltetra.utility.Utils;
import com.yalantis.ucrop.UCrop;
import com.yalantis.ucrop.UCropActivity;

import cn.refactor.lib.colordialog.LoginDialog;
import cn.refactor.lib.colordialog.ThemeDialog;
import contentserver.ContentServer;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowStatFs;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.nio.file.Files;
import java.nio.file.Path;
import java.time.Duration;
import java.util.ArrayList;
import java.util.function.BooleanSupplier;
import java.util.function.UnaryOperator;

import my.photo.picture.keyboard.keyboard.theme.R;
import my.photo.picture.keyboard.keyboard.theme.preference.PreferenceManager;

/**
 * Saving in the DIY editor writes a theme folder the my-themes list reads and applies it; a photo
 * picked on the background tab, from the gallery or from the Unsplash picker the server's Unsplash
 * tile opens, once cropped, is the saved theme's background. A saved theme is offered to the
 * community: Upload asks a user who is not signed in to sign in.
 */
@RunWith(RobolectricTestRunner.class)
public class DiyActivityTest {

    private final Context context = RuntimeEnvironment.getApplication();

    @After
    public void tearDown() {
        ContentServer.stop();
        // the next test is a new app start, its clock from zero: My themes' tap guard starts afresh
        MyThemeFragment.mLastDialogClicked = 0;
    }

    @Test
    public void saveWritesTheThemeFolderAndAppliesIt() throws Exception {
        // the storage root the splash screen chooses on a first start
        PreferenceManager.sharedPreferences = null;
        PreferenceManager.saveData(context, "app_root_dcim_path", context.getFilesDir().getAbsolutePath());
        DiyActivity diy = Robolectric.buildActivity(DiyActivity.class).setup().get();
        Utils.getThemeSaveTmpModel().textColor = Color.YELLOW;
        diy.setKeyboardBackgrounds(Bitmap.createBitmap(40, 20, Bitmap.Config.ARGB_8888));
        diy.saveTheme();

        File folder = new File(CommonExtKt.getDiyDefaultTheme(context) + "Customize Theme 1");
        assertTrue(new File(folder, "DiyBg.jpg").isFile());
        assertTrue(new File(folder, "DiyPreview.jpg").isFile());
        JSONObject config = new JSONObject(new String(Files.readAllBytes(new File(folder, "config.json").toPath()), "UTF-8"));
        assertEquals(Color.YELLOW, config.getInt("text_color"));
        assertEquals(new File(folder, "DiyBg.jpg").getAbsolutePath(), PreferenceManager.getStringData(context, "keyboard_bg_path"));
        assertTrue(PreferenceManager.getBooleanData(context, "DiyActivity.key", false));
        assertEquals(KeyboardOpenDiyTestActivity.class.getName(), shadowOf(diy).getNextStartedActivity().getComponent().getClassName());

        // a second save is a new theme beside the first
        Robolectric.buildActivity(DiyActivity.class).setup().get().saveTheme();
        assertTrue(new File(CommonExtKt.getDiyDefaultTheme(context) + "Customize Theme 2", "config.json").isFile());
    }

    @Test
    public void aGalleryPhotoIsTheSavedThemesBackground() throws Exception {
        shadowOf((Application) context).grantPermissions(Manifest.permission.READ_MEDIA_IMAGES);
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        ShadowStatFs.registerStats(context.getFilesDir(), 100_000, 100_000, 100_000);
        DiyActivity diy = Robolectric.buildActivity(DiyActivity.class).setup().get();
        // a tap comes more than the list's 700 ms double-tap guard after the start
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        // the background list's first row: create with AI, camera, gallery
        ArrayList<View> buttons = new ArrayList<>();
        collect(diy.findViewById(R.id.lvBgList), R.id.camera_image_gallery, buttons);
        buttons.get(2).performClick();

        File photo = new File(context.getCacheDir(), "gallery.png");
        Bitmap green = Bitmap.createBitmap(16, 8, Bitmap.Config.ARGB_8888);
        green.eraseColor(Color.GREEN);
        try (FileOutputStream out = new FileOutputStream(photo)) {
            green.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        ShadowActivity.IntentForResult pick = shadowOf(diy).getNextStartedActivityForResult();
        shadowOf(diy).receiveResult(pick.intent, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(photo)));
        int pixel = cropAndSave(diy);
        assertTrue(Integer.toHexString(pixel), Color.green(pixel) > 200 && Color.red(pixel) < 50 && Color.blue(pixel) < 50);
    }

    @Test
    public void anUnsplashPhotoIsTheSavedThemesBackground() throws Exception {
        AppRunner.serveContent(context);
        // storage with room for a photo
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        ShadowStatFs.registerStats(context.getFilesDir(), 100_000, 100_000, 100_000);
        DiyActivity diy = Robolectric.buildActivity(DiyActivity.class).setup().get();
        ListView list = diy.findViewById(R.id.lvBgList);
        // the server's backgrounds are in; the user scrolls to the list's end: the Unsplash tile's row
        waitFor(() -> list.getCount() > 5);
        list.setSelection(list.getCount() - 1);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        ArrayList<View> buttons = new ArrayList<>();
        collect(list.getChildAt(list.getChildCount() - 1), R.id.camera_image_gallery, buttons);
        buttons.get(0).performClick();

        ShadowActivity.IntentForResult pick = shadowOf(diy).getNextStartedActivityForResult();
        assertEquals(UnsplashPickerActivity.class.getName(), pick.intent.getComponent().getClassName());
        UnsplashPickerActivity picker = Robolectric.buildActivity(UnsplashPickerActivity.class, pick.intent).setup().get();
        RecyclerView photos = picker.findViewById(R.id.unsplash_picker_recycler_view);
        waitFor(() -> photos.getChildCount() > 0);
        // the server's first photo, a blue sea, chosen on its preview
        photos.getChildAt(0).performClick();
        ShadowActivity.IntentForResult preview = shadowOf(picker).getNextStartedActivityForResult();
        PhotoShowActivity show = Robolectric.buildActivity(PhotoShowActivity.class, preview.intent).setup().get();
        show.findViewById(R.id.set_select).performClick();
        shadowOf(picker).receiveResult(preview.intent, shadowOf(show).getResultCode(), shadowOf(show).getResultIntent());
        shadowOf(diy).receiveResult(pick.intent, shadowOf(picker).getResultCode(), shadowOf(picker).getResultIntent());
        waitFor(() -> shadowOf(diy).peekNextStartedActivityForResult() != null);
        int pixel = cropAndSave(diy);
        assertTrue(Integer.toHexString(pixel), Color.blue(pixel) > 200 && Color.red(pixel) < 80);
    }

    @Test
    public void aSavedThemeShowsInMyThemesWithItsPictureAndAppliesWithItsKeysShowing() throws Exception {
        ActivityController<ListOnlineThemeActivity> homeScreen = homeScreen();
        ListOnlineThemeActivity home = homeScreen.get();
        home.findViewById(R.id.llTabProfile).performClick();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        tapShown(home.findViewById(R.id.imgcustomize_layout_click));

        // the editor: the server's first background, then Save
        DiyActivity diy = Robolectric.buildActivity(DiyActivity.class, shadowOf(home).getNextStartedActivity()).setup().get();
        ListView backgrounds = diy.findViewById(R.id.lvBgList);
        waitFor(() -> backgrounds.getCount() > 3 && backgrounds.getChildCount() > 3);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        // the Background tab's settings show at open, its text colour first
        assertTrue(diy.findViewById(R.id.textcolorSlider).isShown());
        ArrayList<View> tiles = new ArrayList<>();
        collect(backgrounds, R.id.camera_image, tiles);
        tapShown(tiles.get(0));
        waitFor(() -> diy.keyboardBackground != null);
        // the Keys tab's transparency title, its slider dragged to the end
        tapText(diy.binding.tabHost, diy.getString(R.string.key_title));
        // the server's first key picture fills its column
        RecyclerView keys = diy.findViewById(R.id.rvKeyList);
        waitFor(() -> keys.getChildCount() > 1);
        assertShownLargerThanPlaceholder(keys.getChildAt(1).findViewById(R.id.imageView1), R.drawable.ic_placeholder_diy);
        // that key picked: its tile, drawn again, shows its tick
        tapShown(keys.getChildAt(1).findViewById(R.id.imageView1));
        BooleanSupplier tickShown = () -> {
            View tick = keys.getChildAt(1).findViewById(R.id.imageTick);
            return tick.isShown() && tick.getWidth() > 0 && tick.getHeight() > 0;
        };
        waitFor(tickShown);
        assertTrue(tickShown.getAsBoolean());
        tapText(diy.binding.discreteScrollView, diy.getString(R.string.transparency));
        SeekBar transparency = diy.findViewById(R.id.key_trans_seekBar);
        assertTrue(transparency.isShown() && transparency.getWidth() > 0);
        int[] at = new int[2];
        transparency.getLocationInWindow(at);
        View window = diy.getWindow().getDecorView();
        float y = at[1] + transparency.getHeight() / 2f;
        long time = SystemClock.uptimeMillis();
        window.dispatchTouchEvent(MotionEvent.obtain(time, time, MotionEvent.ACTION_DOWN, at[0] + transparency.getWidth() / 2f, y, 0));
        window.dispatchTouchEvent(MotionEvent.obtain(time, time + 50, MotionEvent.ACTION_MOVE, at[0] + transparency.getWidth() * 3 / 4f, y, 0));
        window.dispatchTouchEvent(MotionEvent.obtain(time, time + 80, MotionEvent.ACTION_MOVE, at[0] + transparency.getWidth(), y, 0));
        window.dispatchTouchEvent(MotionEvent.obtain(time, time + 100, MotionEvent.ACTION_UP, at[0] + transparency.getWidth(), y, 0));
        assertEquals(transparency.getMax(), transparency.getProgress());
        // the Height title beside it, drawn on the strip, tapped with no swipe: its slider
        ArrayList<View> height = new ArrayList<>();
        diy.binding.discreteScrollView.findViewsWithText(height, diy.getString(R.string.height), View.FIND_VIEWS_WITH_TEXT);
        height.get(0).getLocationInWindow(at);
        assertTrue(at[0] > 0 && at[0] < diy.binding.discreteScrollView.getWidth());
        tapText(diy.binding.discreteScrollView, diy.getString(R.string.height));
        assertTrue(diy.findViewById(R.id.key_height_seekBar).isShown());
        tapShown(diy.findViewById(R.id.save_btn));

        // back on My themes: the saved theme's tile shows its picture
        homeScreen.pause().resume();
        RecyclerView mine = home.findViewById(R.id.customRecyler);
        BooleanSupplier tileHasItsPicture = () -> mine.getChildCount() == 1
                && ((ImageView) mine.getChildAt(0).findViewById(R.id.imageView1)).getDrawable() instanceof BitmapDrawable;
        waitFor(tileHasItsPicture);
        assertTrue(tileHasItsPicture.getAsBoolean());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        tapShown(mine.getChildAt(0).findViewById(R.id.rlMainTheme));
        shadowOf(Looper.getMainLooper()).idle();
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog instanceof ThemeDialog && dialog.isShowing());
        tapShown(dialog.findViewById(R.id.lay_apply));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertEquals(context.getString(R.string.applied_successfully), ShadowToast.getTextOfLatestToast());

        // the keyboard draws its keys opaque
        SimpleIME ime = Robolectric.buildService(SimpleIME.class).create().get();
        ime.setInputView(ime.onCreateInputView());
        assertEquals(255, SimpleIME.mBindingLayout.keyboard.keyUnpressed.getAlpha());
        // its background is the saved background picture, not the editor's preview
        Bitmap shown = ((BitmapDrawable) SimpleIME.mBindingLayout.contents.getBackground()).getBitmap();
        Bitmap saved = BitmapFactory.decodeFile(CommonExtKt.getDiyDefaultTheme(context) + "Customize Theme 1/DiyBg.jpg");
        assertEquals(saved.getWidth() + "x" + saved.getHeight(), shown.getWidth() + "x" + shown.getHeight());
    }

    @Test
    public void aKeyWhoseDownloadFailsLeavesTheTickWhereItWas() throws Exception {
        RecyclerView keys = pickTheFirstItemWithTheServerGone(R.string.key_title, R.id.rvKeyList);
        // the tick stays on "off", the key's row shows neither tick nor progress
        assertTrue(keys.getChildAt(0).findViewById(R.id.imageTick).isShown());
        assertFalse(keys.getChildAt(1).findViewById(R.id.imageTick).isShown());
        assertFalse(keys.getChildAt(1).findViewById(R.id.progress_download).isShown());
    }

    @Test
    public void aFontWhoseDownloadFailsLeavesTheTickWhereItWas() throws Exception {
        RecyclerView fonts = pickTheFirstItemWithTheServerGone(R.string.font, R.id.rvFontList);
        // the tick stays on "Default", the font's row shows none
        assertTrue(fonts.getChildAt(0).findViewById(R.id.flSelection).isShown());
        assertFalse(fonts.getChildAt(1).findViewById(R.id.flSelection).isShown());
    }

    /** The editor's tab, its list shown; the server is gone when the user picks the first item: its download fails. */
    private RecyclerView pickTheFirstItemWithTheServerGone(int tab, int listId) throws Exception {
        storageWithRoomAndContentServer();
        DiyActivity diy = Robolectric.buildActivity(DiyActivity.class).setup().get();
        tapText(diy.binding.tabHost, diy.getString(tab));
        RecyclerView list = diy.findViewById(listId);
        waitFor(() -> list.getChildCount() > 1);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));

        ContentServer.stop();
        tapShown(list.getChildAt(1).findViewById(R.id.imageView1));
        BooleanSupplier noInternetToast = () -> diy.getString(R.string.check_internet_connection).equals(ShadowToast.getTextOfLatestToast());
        waitFor(noInternetToast);
        assertTrue(noInternetToast.getAsBoolean());
        shadowOf(Looper.getMainLooper()).idle();
        return list;
    }

    @Test
    public void aSystemFontTappedOnTheFontTabShowsItsTickUntilAnotherIsPicked() throws Exception {
        // the server's second font is one the device has: its name is the font file's path
        serveDataWith("keyboard.json", json -> json.replace("\"f2\"", "\"system\"")
                .replace("\"Mono\"", "\"" + new File("stubs/contentserver/data/font.ttf").getAbsolutePath() + "\""));
        try {
            storageWithRoomAndContentServer();
            RecyclerView fonts = fontTabOfANewEditor();
            tapShown(fonts.getChildAt(2).findViewById(R.id.text));
            shadowOf(Looper.getMainLooper()).idle();
            // the tick is on the tapped font, not on "Default"
            assertTrue(fonts.getChildAt(2).findViewById(R.id.flSelection).isShown());
            assertFalse(fonts.getChildAt(0).findViewById(R.id.flSelection).isShown());

            // a later editor: the font picked there takes the tick from it
            RecyclerView later = fontTabOfANewEditor();
            tapShown(later.getChildAt(1).findViewById(R.id.imageView1));
            shadowOf(Looper.getMainLooper()).idle();
            assertFalse(later.getChildAt(2).findViewById(R.id.flSelection).isShown());
        } finally {
            System.clearProperty("contentserver.data");
        }
    }

    @Test
    public void editOfADownloadedThemeOpensWithItsPicture() throws Exception {
        // home: the server's first theme, downloaded free from its detail screen
        ListOnlineThemeActivity home = homeScreen().get();
        tapText(home.getWindow().getDecorView(), "Neon Blue");
        NewThemeDetailsActivity detail = Robolectric.buildActivity(NewThemeDetailsActivity.class, shadowOf(home).getNextStartedActivity()).setup().get();
        tapText(detail.getWindow().getDecorView(), detail.getString(R.string.free_unlock));
        waitFor(() -> shadowOf(detail).peekNextStartedActivity() != null);

        // My themes: the downloaded theme's tile, then Edit
        home.findViewById(R.id.llTabProfile).performClick();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        RecyclerView downloaded = home.findViewById(R.id.rvDownloadedTheme);
        waitFor(() -> downloaded.getChildCount() == 1);
        tapText(downloaded, "Neon Blue");
        tapShown(ShadowDialog.getLatestDialog().findViewById(R.id.lay_edit));
        DiyActivity edit = Robolectric.buildActivity(DiyActivity.class, shadowOf(home).getNextStartedActivity()).setup().get();

        // the editor's preview shows the theme's own picture
        BitmapFactory.Options picture = new BitmapFactory.Options();
        picture.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(PreferenceManager.getStringData(context, "custom_theme_path") + "/keyboard_image.png", picture);
        Bitmap shown = ((BitmapDrawable) edit.binding.ivImage.getDrawable()).getBitmap();
        assertEquals(picture.outWidth + "x" + picture.outHeight, shown.getWidth() + "x" + shown.getHeight());
    }

    @Test
    public void eachThemeOfADownloadedFolderShowsInMyThemes() throws Exception {
        ListOnlineThemeActivity home = homeScreen().get();
        tapText(home.getWindow().getDecorView(), "Neon Blue");
        NewThemeDetailsActivity detail = Robolectric.buildActivity(NewThemeDetailsActivity.class, shadowOf(home).getNextStartedActivity()).setup().get();
        tapText(detail.getWindow().getDecorView(), detail.getString(R.string.free_unlock));
        waitFor(() -> shadowOf(detail).peekNextStartedActivity() != null);
        // the downloaded folder holds a second theme beside the first
        File folder = new File(CommonExtKt.getThemeDownloadPath(context)).listFiles()[0];
        File first = folder.listFiles()[0];
        File second = new File(folder, first.getName() + "2");
        assertTrue(second.mkdir());
        for (File file : first.listFiles()) {
            Files.copy(file.toPath(), new File(second, file.getName()).toPath());
        }

        home.findViewById(R.id.llTabProfile).performClick();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        RecyclerView downloaded = home.findViewById(R.id.rvDownloadedTheme);
        waitFor(() -> downloaded.getChildCount() == 2);
        assertEquals(2, downloaded.getChildCount());
    }

    @Test
    public void saveWithNothingPickedMakesAThemeWithItsNameAndBackground() throws Exception {
        ActivityController<ListOnlineThemeActivity> homeScreen = homeScreen();
        ListOnlineThemeActivity home = homeScreen.get();
        home.findViewById(R.id.llTabProfile).performClick();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        // the last theme made was saved with yellow letters: the new editor's preview shows them
        Utils.getThemeSaveTmpModel().textColor = Color.YELLOW;
        tapShown(home.findViewById(R.id.imgcustomize_layout_click));
        DiyActivity diy = Robolectric.buildActivity(DiyActivity.class, shadowOf(home).getNextStartedActivity()).setup().get();
        assertEquals(Color.YELLOW, ((TextView) diy.findViewById(R.id.textViewq)).getCurrentTextColor());
        tapShown(diy.findViewById(R.id.save_btn));

        // My themes: the new tile has its name; the keyboard's background file is there
        homeScreen.pause().resume();
        RecyclerView mine = home.findViewById(R.id.customRecyler);
        waitFor(() -> mine.getChildCount() == 1);
        assertEquals("Customize Theme 1", ((TextView) mine.getChildAt(0).findViewById(R.id.textView1)).getText().toString());
        assertTrue(new File(PreferenceManager.getStringData(context, "keyboard_bg_path")).isFile());
    }

    @Test
    public void applyingASavedThemeWithTheKeyboardTurnedOffOpensTheSystemSettings() throws Exception {
        ActivityController<ListOnlineThemeActivity> homeScreen = homeScreen();
        // the user has since turned the keyboard off in the system settings, then makes a theme
        shadowOf((InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE)).setEnabledInputMethodInfoList(new ArrayList<>());
        ListOnlineThemeActivity home = homeScreen.get();
        tapShown(home.findViewById(R.id.llTabProfile));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        tapShown(home.findViewById(R.id.imgcustomize_layout_click));
        DiyActivity diy = Robolectric.buildActivity(DiyActivity.class, shadowOf(home).getNextStartedActivity()).setup().get();
        tapShown(diy.findViewById(R.id.save_btn));
        tapTheSavedThemesTile(homeScreen);
        tapShown(ShadowDialog.getLatestDialog().findViewById(R.id.lay_apply));
        shadowOf(Looper.getMainLooper()).idle();
        shadowOf((Application) context).clearNextStartedActivities();
        tapShown(ShadowDialog.getLatestDialog().findViewById(cn.refactor.lib.colordialog.R.id.btnPositive));
        Intent settings = shadowOf((Application) context).getNextStartedActivity();
        assertTrue(settings != null && settings.getAction().startsWith("android.settings."));
    }

    @Test
    public void uploadAfterADiySaveOpensTheSignInPrompt() throws Exception {
        ActivityController<ListOnlineThemeActivity> homeScreen = homeScreen();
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
        tapTheSavedThemesTile(homeScreen);
        tapShown(ShadowDialog.getLatestDialog().findViewById(R.id.lay_upload));
        assertSignInPromptShows();
    }

    @Test
    public void anEffectTurnedOffStaysOffInTheSavedTheme() throws Exception {
        ListOnlineThemeActivity home = homeScreen().get();
        home.findViewById(R.id.llTabProfile).performClick();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        tapShown(home.findViewById(R.id.imgcustomize_layout_click));
        DiyActivity diy = Robolectric.buildActivity(DiyActivity.class, shadowOf(home).getNextStartedActivity()).setup().get();

        // the Effect tab: the server's first effect, downloaded, then the off tile
        tapText(diy.binding.tabHost, diy.getString(R.string.effect));
        RecyclerView effects = diy.findViewById(R.id.rvEffectList);
        waitFor(() -> effects.getChildCount() > 1);
        tapShown(effects.getChildAt(1).findViewById(R.id.imageView1));
        BooleanSupplier effectOn = () -> Utils.getThemeSaveTmpModel().effect_on;
        waitFor(effectOn);
        assertTrue(effectOn.getAsBoolean());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        tapShown(effects.getChildAt(0).findViewById(R.id.imageView1));
        tapShown(diy.findViewById(R.id.save_btn));

        File config = new File(CommonExtKt.getDiyDefaultTheme(context) + "Customize Theme 1", "config.json");
        assertFalse(new JSONObject(new String(Files.readAllBytes(config.toPath()), "UTF-8")).getBoolean("effect_on"));
    }

    private static void assertSignInPromptShows() {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        Dialog prompt = ShadowDialog.getLatestDialog();
        assertTrue(prompt instanceof LoginDialog && prompt.isShowing());
        assertTrue(prompt.findViewById(R.id.ivLoginGoogle).isShown());
    }

    /** Home, with the app's keyboard picked, storage with room and the content server. */
    private ActivityController<ListOnlineThemeActivity> homeScreen() throws Exception {
        storageWithRoomAndContentServer();
        AppRunner.selectTheAppsKeyboard(context);
        return Robolectric.buildActivity(ListOnlineThemeActivity.class).setup();
    }

    private void storageWithRoomAndContentServer() throws Exception {
        AppRunner.serveContent(context);
        PreferenceManager.sharedPreferences = null;
        PreferenceManager.saveData(context, "app_root_path", context.getFilesDir().getAbsolutePath());
        PreferenceManager.saveData(context, "app_root_dcim_path", context.getFilesDir().getAbsolutePath());
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        ShadowStatFs.registerStats(context.getFilesDir(), 100_000, 100_000, 100_000);
    }

    /** A new editor on its Font tab, the server's fonts shown. */
    private static RecyclerView fontTabOfANewEditor() throws Exception {
        DiyActivity diy = Robolectric.buildActivity(DiyActivity.class).setup().get();
        tapText(diy.binding.tabHost, diy.getString(R.string.font));
        RecyclerView fonts = diy.findViewById(R.id.rvFontList);
        waitFor(() -> fonts.getChildCount() > 2);
        return fonts;
    }

    /** The content server's next start serves a copy of its data with one file's text changed. */
    public static void serveDataWith(String file, UnaryOperator<String> change) throws Exception {
        Path data = Files.createTempDirectory("contentserver");
        for (File f : new File("stubs/contentserver/data").listFiles()) {
            Files.copy(f.toPath(), data.resolve(f.getName()));
        }
        Files.writeString(data.resolve(file), change.apply(Files.readString(data.resolve(file))));
        System.setProperty("contentserver.data", data.toString());
    }

    /** Back on My themes, the user taps the one saved theme's tile. */
    private static void tapTheSavedThemesTile(ActivityController<ListOnlineThemeActivity> homeScreen) throws Exception {
        homeScreen.pause().resume();
        RecyclerView mine = homeScreen.get().findViewById(R.id.customRecyler);
        waitFor(() -> mine.getChildCount() == 1);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        tapShown(mine.getChildAt(0).findViewById(R.id.rlMainTheme));
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Taps a view a user sees: shown, with a size. */
    public static void tapShown(View view) {
        assertTrue(view.isShown() && view.getWidth() > 0 && view.getHeight() > 0);
        view.performClick();
    }

    /** A loaded picture shown at its tile's size, not at its placeholder's. */
    public static void assertShownLargerThanPlaceholder(ImageView picture, int placeholderId) throws InterruptedException {
        int placeholder = picture.getContext().getDrawable(placeholderId).getIntrinsicHeight();
        waitFor(() -> picture.getDrawable() != null && picture.getDrawable().getIntrinsicHeight() > placeholder);
        assertTrue(picture.getWidth() + "x" + picture.getHeight() + " drawn " + picture.getDrawable().getIntrinsicHeight(),
                picture.isShown() && picture.getWidth() > placeholder && picture.getHeight() > placeholder
                        && picture.getDrawable().getIntrinsicHeight() > placeholder);
    }

    private static void tapText(View root, String text) {
        ArrayList<View> found = new ArrayList<>();
        root.findViewsWithText(found, text, View.FIND_VIEWS_WITH_TEXT);
        // the row or button that holds the text
        View tapped = found.get(0);
        while (!tapped.isClickable()) {
            tapped = (View) tapped.getParent();
        }
        tapShown(tapped);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
    }

    /** The crop screen, started on the DIY screen, hands its result back; the theme is saved. */
    private int cropAndSave(DiyActivity diy) {
        ShadowActivity.IntentForResult crop = shadowOf(diy).getNextStartedActivityForResult();
        assertEquals(UCrop.REQUEST_CROP, crop.requestCode);
        UCropActivity cropScreen = Robolectric.buildActivity(UCropActivity.class, crop.intent).create().get();
        shadowOf(diy).receiveResult(crop.intent, shadowOf(cropScreen).getResultCode(), shadowOf(cropScreen).getResultIntent());
        diy.findViewById(R.id.save_btn).performClick();

        File background = new File(CommonExtKt.getDiyDefaultTheme(context) + "Customize Theme 1", "DiyBg.jpg");
        assertEquals(background.getAbsolutePath(), PreferenceManager.getStringData(context, "keyboard_bg_path"));
        return BitmapFactory.decodeFile(background.getPath()).getPixel(4, 4);
    }

    private static void collect(View view, int id, ArrayList<View> shown) {
        if (view.getId() == id && view.isShown() && view.getHeight() > 0) {
            shown.add(view);
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                collect(((ViewGroup) view).getChildAt(i), id, shown);
            }
        }
    }
}
