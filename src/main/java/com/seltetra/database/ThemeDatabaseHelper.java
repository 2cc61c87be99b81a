/*
 * Holds the names and CREATE TABLE statement for the ThemeData table and one SQLiteDatabase field.
 * That field is returned for both read and write access, so callers share a single connection, and
 * createTables, deleteDB and close all act on it.
 */
package com.seltetra.database;

import android.database.SQLException;
import android.database.sqlite.SQLiteDatabase;

public class ThemeDatabaseHelper {
    public static final String KEY_NAME = "pkg_name";
    public static final String KEY_TEXT_COLOR = "text_color";
    public static final String KEY_HINT_COLOR = "hint_color";
    public static final String KEY_FONT_STYLE = "font_style";
    public static final String KEY_ID = "id";
    public final static String DATABASE_NAME = "ThemeDataManager";
    public final static String TABLE_CONTACTS = "ThemeData";
    /**
     * id is INTEGER PRIMARY KEY, so SQLite fills it when an insert leaves it out.
     */
    public String createTableSql = "CREATE TABLE " + TABLE_CONTACTS + " (" + KEY_ID + " INTEGER PRIMARY KEY, " + KEY_NAME + " TEXT, " + KEY_TEXT_COLOR + " TEXT, " + KEY_HINT_COLOR + " TEXT, " + KEY_FONT_STYLE + " TEXT" + ")";

    public SQLiteDatabase database;

    public ThemeDatabaseHelper() {
            if (database != null)
                database.close();
    }


    public void createTables() {
        try {
            // An SQLException, such as one from a table that already exists, is swallowed.
            database.execSQL(createTableSql);
        } catch (SQLException ignore) {

        }
    }


    public SQLiteDatabase getReadableDatabase() {
        return database;
    }

    public SQLiteDatabase getWritableDatabase() {
        return database;
    }

    /**
     * Only closes the connection; no file or table is dropped.
     */
    public void deleteDB() {
        try {
            database.close();
        } catch (SQLException ignore) {

        }
    }
    public void close(){
        if (database != null)
            database.close();
    }
}
