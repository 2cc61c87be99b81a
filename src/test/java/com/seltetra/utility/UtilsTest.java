package com.seltetra.utility;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Context;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.Arrays;

import my.photo.picture.keyboard.keyboard.theme.preference.PreferenceManager;

@RunWith(RobolectricTestRunner.class)
public class UtilsTest {

    @Test
    public void languageListComesFromTheSavedArrayAndStartsAsEnglish() {
        Context context = RuntimeEnvironment.getApplication();
        assertEquals(Arrays.asList("English"), Utils.getArray("SelectedLanguages", context));

        PreferenceManager.saveData(context, "SelectedLanguages", "[\"English\",\"français (French)\"]");
        PreferenceManager.saveData(context, "SelectLangName", "हिन्दी (Hindi) - Indic / A→अ");
        Utils.setStaticVariables(context);
        assertEquals(Arrays.asList("English", "français (French)"), Utils.langueges);
        assertFalse(Utils.isEnglishCharacter());
        assertFalse(Utils.isEnglish());
    }

    @Test
    public void latinLayoutsHaveCapitalsAndOnlyEnglishLayoutsAreEnglish() {
        Utils.selectLangName = "English(AZERTY)";
        assertTrue(Utils.isEnglish());
        assertTrue(Utils.isEnglishCharacter());
        Utils.selectLangName = "français (French)";
        assertFalse(Utils.isEnglish());
        assertTrue(Utils.isEnglishCharacter());
        Utils.selectLangName = "русский (Russian)";
        assertFalse(Utils.isEnglishCharacter());
    }

    @Test
    public void noTextArtCategoriesAreKeptBeforeTheFirstLoad() {
        PreferenceManager.sharedPreferences = null;
        assertEquals(Arrays.asList(), UtilsKt.getListCategory(RuntimeEnvironment.getApplication()));
    }

    @Test
    public void theIndicLayoutTypingMalayalamHasNoCapitals() {
        Utils.selectLangName = Utils.FullNameString[12];
        assertFalse(Utils.isEnglishCharacter());
    }
}
