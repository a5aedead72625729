/*
 * Wraps DatabaseHelper so a screen can copy the bundled database when needed, open it and query
 * whole tables. Callers chain createDatabase, then openDatabase, then queryTable, because the
 * database field stays null until openDatabase runs.
 */
package com.gk.current.affairs;

import android.content.Context;
import android.database.Cursor;
import android.database.SQLException;
import android.database.sqlite.SQLiteDatabase;
import android.util.Log;

import java.io.IOException;

/**
 * Database manager 
 *
 */
public class DatabaseManager {

	Context context;
	DatabaseHelper helper;
	SQLiteDatabase database;

	public DatabaseManager(Context context) {
		this.context = context;
		helper = new DatabaseHelper(this.context);
	}

	public Cursor queryTable(String tableName) {
		String sql;
		Cursor resultCursor = null;

		try {
			sql = "select  *  from " + tableName;
			// The table name is put into the SQL text unchanged. The returned cursor already sits
			// on its first row when the table has one.
			resultCursor = database.rawQuery(sql, null);
			if (resultCursor != null)
				resultCursor.moveToNext();
		} catch (SQLException sqlException) {
			Log.e("ccc", "getTestData >>" + sqlException.toString());
			throw sqlException;
		}

		return resultCursor;

	}

	/**
	 * Creating a database.
	 */
	public DatabaseManager createDatabase() {
		try {
			helper.createDatabase();
		} catch (IOException ioException) {
			Log.e("error",
					ioException.toString() + "  UnableToCreateDatabase");
			throw new Error("UnableToCreateDatabase");
		}
		return this;
	}

	/**
	 * Opens the database file, closes the helper and keeps a readable
	 * database from it.
	 */
	public DatabaseManager openDatabase() {
		try {
			helper.openDatabase();
			// Closing the helper here also closes the handle that helper.openDatabase just opened.
			// getReadableDatabase then supplies the handle kept for queries.
			helper.close();
			database = helper.getReadableDatabase();
		} catch (SQLException sqlException) {
			Log.e("error", "open >>" + sqlException.toString());
			throw sqlException;
		}
		return this;
	}

	/**
	 * close db object
	 */
	public void close() {
		helper.close();
	}

}
