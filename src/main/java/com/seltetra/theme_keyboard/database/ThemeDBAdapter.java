/*
 * Stores theme settings for each package (text colour, hint colour and font path) in the ThemeData
 * SQLite table, in a file under a fixed directory managed by ThemeDatabaseHelper. open() must come
 * first: it creates the helper and keeps a writable handle in database. The insert, delete,
 * getData, getPackName, add and isColumnExists methods use that handle. The font, colour and
 * existence lookups open a fresh read-only handle through the helper on each call, while
 * deleteColor, deletetheme and chkDB open their own writable one. deleteTable and recreateDb close
 * the shared handle, so open() is needed again afterwards.
 */
package com.seltetra.theme_keyboard.database;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteException;
import android.util.Log;

import com.seltetra.theme_keyboard.staticData.Data;

public class ThemeDBAdapter {

	public static final String TABLE_CONTACTS = "ThemeData";
	public static final String KEY_ID = "id";
	public static final String KEY_NAME = "pkg_name";
	public static final String KEY_TEXT_COLOR = "text_color";
	public static final String KEY_HINT_COLOR = "hint_color";
	public static final String KEY_FONT_STYLE = "font_style";

	private ThemeDatabaseHelper themeDatabaseHelper;
	private SQLiteDatabase database;

	/**
	 * The helper's getWritableDatabase returns null if the file cannot be opened, so database may
	 * be left null here.
	 */
	public ThemeDBAdapter open() throws Exception {
		themeDatabaseHelper = new ThemeDatabaseHelper();
		try {
			database = themeDatabaseHelper.getWritableDatabase();
		} catch (Exception e) { /* Could not get database */
		}
		return this;
	}

	public boolean insertPkgIntoTable(String pkgName) {
		try {
			// Only pkg_name is set, and the other columns stay null. Any failure, including a null
			// handle, yields false instead of an exception.
			database.execSQL("insert into " + TABLE_CONTACTS + " (" + KEY_NAME + ") values(?);",
					new Object[] { pkgName });
			return true;
		} catch (Exception ex) {
			return false;
		}
	}

	public boolean deletePkgFromTable(String pkgName) {
		try {
			// Removes every row with a matching pkg_name, so rows from repeated inserts are all
			// removed together.
			database.execSQL("delete FROM " + TABLE_CONTACTS + " where " + KEY_NAME + " =?;",
					new Object[] { pkgName });
			return true;
		} catch (Exception ex) {
			return false;
		}
	}

	// ---retrieves all the entries from ThemeData Table---
	public Cursor getData() {
		// The returned cursor is open, and the caller must close it.
		return database.rawQuery("select " + KEY_ID + "," + KEY_NAME
				+ " from " + TABLE_CONTACTS + ";", null);
	}

	public void close() throws Exception {
		database.close();
	}

	public void addtheme(String pkg_name, String text_color, String hint_color,
			String font_style) {

		ContentValues values = new ContentValues();
		values.put(KEY_NAME, pkg_name);
		values.put(KEY_TEXT_COLOR, text_color);
		values.put(KEY_HINT_COLOR, hint_color);

		// The stored font is Data.FONT_DEF_PATH followed by font_style, while addfontStyle stores
		// font_style without that prefix.
		values.put(KEY_FONT_STYLE, Data.FONT_DEF_PATH + font_style);

		// Inserting Row
		database.insert(TABLE_CONTACTS, null, values);
	}

	public void addfontStyle(String pkg_name, String font_style) {

		ContentValues values = new ContentValues();
		values.put(KEY_NAME, pkg_name);
		values.put(KEY_FONT_STYLE, font_style);

		// Inserting Row
		database.insert(TABLE_CONTACTS, null, values);
	}

	public String getFontStyle(String pkg_name) {
		SQLiteDatabase db = themeDatabaseHelper.getReadableDatabase();
		Cursor cursor = db.query(TABLE_CONTACTS, new String[] { KEY_ID,
				KEY_FONT_STYLE }, KEY_NAME + "=?", new String[] { pkg_name },
				null, null, null, null);
		// When a package has several rows, the first row returned is used. When it has none, the
		// result is null.
		if (cursor != null && cursor.getCount() > 0)
			cursor.moveToFirst();
		else
			return null;

		// Index 1 is font_style because index 0 of the projection is id.
		return cursor.getString(1);
	}

	// Get Text Color
	public String getTextColor(String pkg_name) {
		SQLiteDatabase db = themeDatabaseHelper.getReadableDatabase();
		Cursor cursor = db.query(TABLE_CONTACTS, new String[] { KEY_ID,
				KEY_TEXT_COLOR }, KEY_NAME + "=?", new String[] { pkg_name },
				null, null, null, null);
		if (cursor != null && cursor.getCount() > 0)
			cursor.moveToFirst();
		else
			return null;

		return cursor.getString(1);
	}

	// Check whether a row exists for the package
	public boolean getId(String pkg_name) {
		SQLiteDatabase db = themeDatabaseHelper.getReadableDatabase();
		// Only the row count is checked, and the hint_color column is never read.
		Cursor cursor = db.query(TABLE_CONTACTS, new String[] { KEY_ID,
				KEY_HINT_COLOR }, KEY_NAME + "=?", new String[] { pkg_name },
				null, null, null, null);
		if (cursor != null && cursor.getCount() > 0)
			return true;
		else
			return false;
	}

	// Get Hint Text Color
	public String getHintColor(String pkg_name) {
		SQLiteDatabase db = themeDatabaseHelper.getReadableDatabase();
		Cursor cursor = db.query(TABLE_CONTACTS, new String[] { KEY_ID,
				KEY_HINT_COLOR }, KEY_NAME + "=?", new String[] { pkg_name },
				null, null, null, null);
		// moveToFirst returns false on an empty result, so this single check covers the same case
		// as the count checks above.
		if (cursor == null || !cursor.moveToFirst())
			return null;

		return cursor.getString(1);
	}

	/**
	 * Returns the pkg_name of the first row in table order, or "" when the table has no rows.
	 */
	public String getPackName() {
		Cursor cursor = database.query(TABLE_CONTACTS, new String[] { "id",
				"pkg_name" }, null, null, null, null, null);
		if (cursor != null) {
			cursor.moveToFirst();
		}
		if (cursor.getCount() > 0) {
			return cursor.getString(1);
		}
		return "";
	}

	public void deleteColor(String id) {
		SQLiteDatabase db = themeDatabaseHelper.getWritableDatabase();
		// Deletes by primary key through a separate writable handle and closes it afterwards,
		// leaving the shared database handle open.
		db.delete(TABLE_CONTACTS, KEY_ID + " = ?",
				new String[] { String.valueOf(id) });
		db.close();
	}

	public boolean deletetheme() {
		try {
			SQLiteDatabase db = themeDatabaseHelper.getWritableDatabase();
			// Removes every row but keeps the table itself.
			db.execSQL("delete from ThemeData");
			return true;
		} catch (Exception ex) {
			return false;
		}
	}

	public boolean chkDB() {
		boolean isEmpty = false;// stores boolean
		// The result depends only on whether rawQuery returns a null cursor. With an empty table,
		// count falls back to 0.
		SQLiteDatabase db = themeDatabaseHelper.getWritableDatabase();
		Cursor cursor = db.rawQuery("SELECT * FROM ThemeData", null);
		if (cursor != null) {
			cursor.moveToFirst(); // move cursor to top of table
			@SuppressWarnings("unused")
			int count = cursor.getCount() > 0 ? cursor.getInt(0) : 0;
			isEmpty = false;
		} else {
			isEmpty = true;
		}
		return isEmpty;
	}

	/**
	 * <p>
	 * Method to Delete the database (if any).
	 * </p>
	 * <br/>
	 *
	 * @return <b>true</b>-Database Delete Successful <br/>
	 *         <b>false</b>- Database Not Deleted
	 */
	public boolean deleteTable() {
		Log.w("msg", "deleteTable");
		try {
			// Closes the helper's handle and deletes the whole Data.Database_path directory. The
			// finally block closes the shared handle whether or not this succeeds.
			themeDatabaseHelper.deleteDB();
			return true;
		} catch (SQLiteException sqle) {
			return false;
		} finally {
			if (database != null) {
				database.close();
			}
		}
	}

	/**
	 * <p>
	 * Method to check database's column existence.
	 * </p>
	 * <br/>
	 *
	 * @param pColumnName
	 *            - Column name to check in the database
	 * @return - <b>true</b> if column exists else <b>false</b>
	 */
	public boolean isColumnExists(String pColumnName) {
		boolean vReturn = false;
		String vQuery = "";
		vQuery = "PRAGMA table_info(" + TABLE_CONTACTS + ")";
		Cursor vCursor = null;
		try {
			vCursor = database.rawQuery(vQuery, null);

			int vNameIndex;

			vNameIndex = vCursor.getColumnIndexOrThrow("name");

			while (vCursor.moveToNext()) {
				String vColumn = vCursor.getString(vNameIndex);
				// The comparison is exact and case-sensitive. For example, "font_style" matches
				// the created schema, but "Font_Style" does not.
				if (vColumn.equals(pColumnName)) {
					vReturn = true;
					break;
				}
			}

			return vReturn;
		} finally {
			if (vCursor != null) {
				vCursor.close();
				vCursor = null;
			}
		}
	}

	/**
	 * <p>
	 * Method to Recreate the database helper.
	 * </p>
	 * <br/>
	 *
	 * @return <b>true</b>-Database re create Successful <br/>
	 *         <b>false</b>- Database Not Recreated
	 */
	public boolean recreateDb() {
		Log.w("msg", "deleteTable");
		try {
			// The new helper creates the directory and the table only if mkdirs succeeds, as it
			// does after deleteTable has removed the directory.
			themeDatabaseHelper = new ThemeDatabaseHelper();
			return true;
		} catch (SQLiteException sqle) {
			return false;
		} finally {
			if (database != null) {
				database.close();
			}
		}
	}

}
