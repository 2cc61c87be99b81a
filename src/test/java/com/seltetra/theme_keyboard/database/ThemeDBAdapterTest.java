package com.seltetra.theme_keyboard.database;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.database.Cursor;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class ThemeDBAdapterTest {

    @Test
    public void anInsertedPackageIsListedByGetData() throws Exception {
        ThemeDBAdapter adapter = new ThemeDBAdapter().open();
        assertTrue(adapter.insertPkgIntoTable("com.whatsapp"));
        Cursor rows = adapter.getData();
        assertTrue(rows.moveToFirst());
        assertEquals("com.whatsapp", rows.getString(1));
        rows.close();
        adapter.close();
    }
}
