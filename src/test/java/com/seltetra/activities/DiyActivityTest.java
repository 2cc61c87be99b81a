package com.seltetra.activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Color;

import com.seltetra.utility.CommonExtKt;
import com.seltetra.utility.Utils;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.nio.file.Files;

import my.photo.picture.keyboard.keyboard.theme.preference.PreferenceManager;

/** Saving in the DIY editor writes a theme folder the my-themes list reads and applies it. */
@RunWith(RobolectricTestRunner.class)
public class DiyActivityTest {

    private final Context context = RuntimeEnvironment.getApplication();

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
}
