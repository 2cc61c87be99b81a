/*
 * Stores text color, hint color and font style strings per package name as rows in one SQLite
 * table and reads them back by package name. open must run first: it builds a ThemeDatabaseHelper
 * and copies its connection into the database field. The insert, raw-query and execSQL methods use
 * that field, while the lookup methods, chkDB, deletetheme and deleteColor ask the helper for its
 * connection on each call. Colors and font style are written as separate rows, so one package can
 * own several rows. Most failures are caught and returned as false.
 */
package com.seltetra.database;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteException;
import android.util.Log;

/**
 * Wraps the ThemeData table, keyed by package name in pkg_name.
 */
public class ThemeDBAdapter {

    /**
     * These column and table names repeat the helper's constants and must stay equal to them, or
     * the queries miss the created table.
     */
    public static final String KEY_NAME = "pkg_name";
    public static final String KEY_TEXT_COLOR = "text_color";
    public static final String KEY_HINT_COLOR = "hint_color";
    public static final String KEY_FONT_STYLE = "font_style";
    public static final String KEY_ID = "id";
    public static final String TABLE_CONTACTS = "ThemeData";

    /**
     * Connection filled by open; close and most write methods use it directly.
     */
    public SQLiteDatabase database;
    public ThemeDatabaseHelper databaseHelper;

    public ThemeDBAdapter open() throws Exception {
        // Each call replaces the helper, so a second open drops the previous helper reference.
        databaseHelper = new ThemeDatabaseHelper();
        try {
            // Any exception here is swallowed, so open returns this even when no connection was
            // obtained, and later calls see whatever database holds.
            database = databaseHelper.getWritableDatabase();
        } catch (Exception ignore) {

        }
        return this;
    }

    public void close() throws Exception {
        database.close();
    }

    /**
     * Inserts one row with the package name and both colors; font_style stays NULL and SQLite
     * assigns id. The fourth argument is not written.
     */
    public void addtheme(String pkg_name, String text_color, String hint_color, String theme) {
        ContentValues cv = new ContentValues();
        cv.put(KEY_NAME, pkg_name);
        cv.put(KEY_TEXT_COLOR, text_color);
        cv.put(KEY_HINT_COLOR, hint_color);
        database.insert(TABLE_CONTACTS, null, cv);
    }

    /**
     * Writes the font style as its own row, with both color columns NULL, instead of updating the
     * package's color row.
     */
    public void addfontStyle(String pkgname, String fontstyle) {
        ContentValues cv = new ContentValues();
        cv.put(KEY_NAME, pkgname);
        cv.put(KEY_FONT_STYLE, fontstyle);
        database.insert(TABLE_CONTACTS, null, cv);
    }

    /**
     * Returns true only when rawQuery hands back a null cursor. When a cursor exists the result
     * stays false whether or not the table has rows, and the first row's id is read but not kept.
     */
    public boolean chkDB ()
    {
        String selectQuery = "SELECT * FROM " + TABLE_CONTACTS;
        SQLiteDatabase db = this.databaseHelper.getWritableDatabase();
        Cursor cursor = db.rawQuery(selectQuery, null);
        boolean result = false;
        if (cursor != null) {
            if (cursor.moveToFirst())
                cursor.getInt(0);
        } else {
            result =true;
        }
        return result;
    }

    /**
     * Returns true when at least one row has pkg_name equal to the argument; the argument is
     * compared with pkg_name, not with the id column.
     */
    public boolean getId(String id) {
        String args[] = new String[]{
                id
        };

        String columns[] = new String[]{
                KEY_ID, KEY_HINT_COLOR
        };

        Cursor cursor = databaseHelper.getReadableDatabase().query(TABLE_CONTACTS,
                columns,

                KEY_NAME + "=?",

                args,

                null,

                null,

                null,

                null

        );

        if (cursor != null && cursor.getCount() > 0) {
            return true;
        }

        return false;
    }

    /**
     * The cursor holds id and pkg_name from ThemeData. The caller owns it and must close it.
     */
    public Cursor getData() { return database.rawQuery(
                "select id,pkg_name from ThemeData;",null); }

    /**
     * Returns the pkg_name of the first row the unordered query yields, or an empty string when
     * the table has no rows; index 1 is pkg_name because the columns are id, pkg_name.
     */
    public String getPackName() {
        String[] columns = new String[]{KEY_ID, KEY_NAME};
        Cursor cursor = database.query(TABLE_CONTACTS, columns, null, null, null, null, null);
        if (cursor != null) {
            cursor.moveToFirst();
        }
        if (cursor.getCount() > 0)
            return cursor.getString(1);
        else return "";
    }

    /**
     * Reads text_color, index 1 of id and text_color, from the first row whose pkg_name matches
     * the argument; a matching row is expected.
     */
    public String getTextColor(String id) {
        String args[] = new String[]{
                id
        };

        String columns[] = new String[]{
                KEY_ID, KEY_TEXT_COLOR
        };

        Cursor cursor = databaseHelper.getReadableDatabase().query(TABLE_CONTACTS,
                columns,

                KEY_NAME + "=?",

                args,

                null,

                null,

                null,

                null

        );

        if (cursor != null && cursor.getCount() > 0) {
            cursor.moveToFirst();
        }

        return cursor.getString(1);
    }

    /**
     * Same lookup as getTextColor but for hint_color; here moveToFirst runs without checking the
     * row count.
     */
    public String getHintColor(String id) {
        String args[] = new String[]{
                id
        };

        String columns[] = new String[]{
                KEY_ID, KEY_HINT_COLOR
        };

        Cursor cursor = databaseHelper.getReadableDatabase().query(TABLE_CONTACTS,
                columns,

                KEY_NAME + "=?",

                args,

                null,

                null,

                null,

                null

        );

        if (cursor != null) {
            cursor.moveToFirst();
        }

        return cursor.getString(1);
    }

    /**
     * Reads font_style from the first matching row in query order. A row written by addtheme for
     * the same package has NULL there, so the result depends on which row comes first.
     */
    public String getFontStyle(String id) {
        String args[] = new String[]{
                id
        };

        String columns[] = new String[]{
                KEY_ID, KEY_FONT_STYLE
        };

        Cursor cursor = databaseHelper.getReadableDatabase().query(TABLE_CONTACTS,
                columns ,

                KEY_NAME + "=?",

                args,

                null,

                null,

                null,

                null

        );


        if (cursor != null && cursor.getCount() > 0) {
            cursor.moveToFirst();
        }

        return cursor.getString(1);
    }

    /**
     * Removes every row but keeps the table; any exception yields false.
     */
    public boolean deletetheme() {
        try {
            databaseHelper.getWritableDatabase().execSQL("delete from " + TABLE_CONTACTS);
        } catch (Exception e) {
            return false;
        }
        return true;

    }

    public boolean isColumnExists(String columnToCheck) {
        boolean isColumnExists;
        Cursor cursor = null;
        try {
            cursor = database.rawQuery(
                    "PRAGMA table_info(" + TABLE_CONTACTS + ")", null);
            int nameColumnIndex = cursor.getColumnIndexOrThrow("name");
            isColumnExists = false;
            while (cursor.moveToNext()) {
                String name = cursor.getString(nameColumnIndex);
                if (name.equals(columnToCheck)) {
                    isColumnExists = true;
                    break;
                }
            }
        } finally {
            if (cursor != null)
                cursor.close();

        }
        return isColumnExists;
    }

    /**
     * Asks the helper to close its connection, then closes the adapter's own in finally. Only
     * SQLiteException becomes false; other exceptions propagate after the finally block runs.
     */
    public boolean deleteTable() {
        Log.w("msg", "deleteTable");
        try {
            databaseHelper.deleteDB();
        } catch (SQLiteException e) {
            return false;
        } finally {
            if (database != null)
                database.close();
        }
        return true;
    }
    /**
     * Swaps in a fresh helper and closes the adapter's connection. The new helper's connection is
     * not copied into database, so open has to run again before further use.
     */
    public boolean recreateDb() {
        Log.w("msg", "deleteTable");
        try{
            databaseHelper= new ThemeDatabaseHelper();

        }
        catch (SQLiteException e) {
            return false;
        } finally {
            if (database != null)
                database.close();
        }
        return true;
    }

    /**
     * The name is bound as a parameter, so quotes in it need no escaping. Every row for that
     * package is removed, both color rows and font rows.
     */
    public boolean deletePkgFromTable(String pckName){
        try{
            database.execSQL("delete FROM ThemeData where pkg_name = ?;", new Object[]{pckName});
        }catch (Exception e) {
            return false;
        }
        return true;
    }


    /**
     * Adds a row with only pkg_name set; the other columns stay NULL and SQLite fills id.
     */
    public boolean insertPkgIntoTable(String pckName) {
        try {
            database.execSQL("insert into ThemeData (pkg_name) values(?);", new Object[]{pckName});
        } catch (Exception e) {
            return false;
        }
        return true;
    }

    /**
     * Deletes by the primary key id. The helper hands back the adapter's own connection, so it is
     * left open for the calls that follow.
     */
    public void deleteColor(String id){

        SQLiteDatabase db = this.databaseHelper.getWritableDatabase();
        db.delete(TABLE_CONTACTS, KEY_ID + " = ?",new String[]{String.valueOf(id)});
    }
}
