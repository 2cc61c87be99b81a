package com.seltetra.manager;

import static org.junit.Assert.assertEquals;

import android.content.Context;
import android.graphics.Color;

import com.seltetra.models.ThemeSaveModel;

import my.photo.picture.keyboard.keyboard.theme.preference.PreferenceManager;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** Applying a theme stores the settings the keyboard reads back. */
@RunWith(RobolectricTestRunner.class)
public class ThemePrefrenceManagerTest {

    private final Context context = RuntimeEnvironment.getApplication();

    @Before
    public void setUp() {
        PreferenceManager.sharedPreferences = null;
    }

    private ThemeSaveModel theme(String name, int textColor) {
        return new ThemeSaveModel(context, name, "/themes/" + name + "/keyboard_image.png", false, "online", "pkg." + name,
                textColor, Color.GRAY, "fonts/a.ttf", false, true, false, false, true, Color.WHITE, Color.BLACK,
                200, 3, 1, 40, 16, 0, "", "", "", "effects/e", "", "", "", "", false, "", "");
    }

    @Test
    public void theAppliedThemeIsWhatTheKeyboardReads() {
        ThemePrefrenceManager.setTheme(context, theme("Neon", Color.RED), true, true);
        ThemeSaveModel forest = theme("Forest", Color.GREEN);
        forest.fontPath = "fonts/b.ttf";
        ThemePrefrenceManager.setTheme(context, forest, true, false);

        assertEquals(Color.GREEN, PreferenceManager.getIntData(context, "textColorCode", 0));
        assertEquals("/themes/Forest/keyboard_image.png", PreferenceManager.getStringData(context, "keyboard_bg_path"));
        ThemeSaveModel current = ThemePrefrenceManager.getCurrantTheme(context);
        assertEquals("Forest", current.themeName);
        assertEquals(Color.GREEN, current.textColor);
        assertEquals(Color.GRAY, current.hintColor);
        // the font is kept when the new theme is applied without its font
        assertEquals("fonts/a.ttf", current.fontPath);
        assertEquals(200, current.KeyTrans);
    }

    @Test
    public void theGifBackgroundOfTheAppliedThemeIsRestored() {
        ThemeSaveModel gif = theme("Rain", Color.BLUE);
        gif.gif_bg_image = "/themes/Rain/gif_bg.png";
        ThemePrefrenceManager.setTheme(context, gif, true, true);

        assertEquals("/themes/Rain/gif_bg.png", ThemePrefrenceManager.getCurrantTheme(context).gif_bg_image);
        assertEquals("/themes/Rain/gif_bg.png", PreferenceManager.getStringData(context, "keyboardGif_bg_image"));
    }
}
