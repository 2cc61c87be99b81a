package com.seltetra.preference;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertThrows;

import android.content.Context;
import java.util.Collections;
import java.util.Set;
import org.robolectric.RuntimeEnvironment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class PreferenceManagerTest {

    private final Context context = RuntimeEnvironment.getApplication();

    @Test
    public void onlyTheVersionCodeKeyFallsBackToTheDefaultOnATypeMismatch() {
        PreferenceManager.saveData(context, PreferenceKeys.APP_VERSION_CODE, "12");
        assertEquals(3f, PreferenceManager.getFloatData(context, "APP_VERSION_CODE", 3f), 0f);

        PreferenceManager.saveData(context, "other", "12");
        assertThrows(ClassCastException.class, () -> PreferenceManager.getFloatData(context, "other", 3f));

        PreferenceManager.saveData(context, "other", 2.5f);
        assertEquals(2.5f, PreferenceManager.getFloatData(context, "other", 3f), 0f);
    }

    @Test
    public void aLongNeverSavedGivesBackANullDefault() {
        assertNull(PreferenceManager.getLongData(context, "last_clean_time", null));
        PreferenceManager.saveData(context, "last_clean_time", Long.valueOf(7L));
        assertEquals(Long.valueOf(7L), PreferenceManager.getLongData(context, "last_clean_time", null));
    }

    @Test
    public void aSavedStringSetIsReadBack() {
        PreferenceManager.setStringData(context, "templates", Set.of("Hi", "On my way"));
        assertEquals(Set.of("Hi", "On my way"), PreferenceManager.getStringSet(context, "templates", Collections.emptySet()));
    }
}
