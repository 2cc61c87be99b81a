package com.seltetra.theme_keyboard.database;

import android.database.SQLException;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteException;
import android.util.Log;

import com.seltetra.theme_keyboard.staticData.Data;

import java.io.File;

import org.apache.commons.io.FileUtils;

/**
 * Opens the file at Data.Database_path directly. Each get...Database call opens a new connection
 * and replaces the stored one.
 */
public class ThemeDatabaseHelper {

    public static final String DATABASE_FILE_PATH = Data.Database_path;
    public static final String DATABASE_NAME = "ThemeDataManager";
    public static final String TABLE_CONTACTS = "ThemeData";
    public static final String KEY_ID = "id";
    public static final String KEY_NAME = "pkg_name";
    public static final String KEY_TEXT_COLOR = "text_color";
    public static final String KEY_HINT_COLOR = "hint_color";
    public static final String KEY_FONT_STYLE = "font_style";
    private static final String TAG = "ThemeDatabaseHelper";
    String TRACKS_TABLE_CREATE = "CREATE TABLE " + TABLE_CONTACTS + " (" +
            KEY_ID + " INTEGER PRIMARY KEY, " +
            KEY_NAME + " TEXT, " +
            KEY_TEXT_COLOR + " TEXT, " +
            KEY_HINT_COLOR + " TEXT, " +
            KEY_FONT_STYLE + " TEXT)";

    private SQLiteDatabase database;

    public ThemeDatabaseHelper() {
        try {
            /*Directory Creation*/
            if (new File(DATABASE_FILE_PATH).mkdirs()) {
                database = SQLiteDatabase.openOrCreateDatabase(DATABASE_FILE_PATH + File.separator + DATABASE_NAME, null);
                createTables();
            }
        } catch (SQLiteException e) {
            Log.e(TAG, "error -- " + e.getMessage(), e);

        } finally {
            // The setup connection is always closed, so callers must reopen through the getters.
            if (null != database)
                database.close();
        }
    }

    /**
     * <p>
     * Method is used to create the tables for the database if they are not
     * already present.
     * </p>
     */
    public void createTables() {
        try {
            // CREATE TABLE fails if the table already exists, and that error is ignored.
            database.execSQL(TRACKS_TABLE_CREATE);
        } catch (SQLException e) {

        }

    }

    /**
     * <p>
     * Method to close the database if it is open.
     * </p>
     *
     */
    public void close() {
        if (null != database) {
            database.close();
        }
    }


    /**
     * <p>
     * Method to return the instance of the readable database.
     * </p>
     *
     * @return database instance
     */
    public SQLiteDatabase getReadableDatabase() {
        // Throws if the file cannot be opened. It never gives null, unlike getWritableDatabase.
        database = SQLiteDatabase.openDatabase(DATABASE_FILE_PATH + File.separator + DATABASE_NAME,
                null, SQLiteDatabase.OPEN_READONLY);
        return database;
    }

    /**
     * <p>
     * Method to return the instance of the readable and writable database.
     * </p>
     *
     * @return database instance- <b>null</b> if couldn't open the database
     */
    public SQLiteDatabase getWritableDatabase() {
        try {
            database = SQLiteDatabase.openDatabase(DATABASE_FILE_PATH + File.separator + DATABASE_NAME,
                    null, SQLiteDatabase.OPEN_READWRITE);
        } catch (Exception ex) {
            return null;
        }
        return database;
    }

    /**
     * <p>
     * Method to Delete the database directory (if any).
     * </p>
     *
     */
    public void deleteDB() {

        try {
            database.close();
            // Removes the directory and everything in it. deleteQuietly ignores any failure.
            FileUtils.deleteQuietly(new File(Data.Database_path + "/"));
        } catch (SQLException sqle) {
        }
    }

}
