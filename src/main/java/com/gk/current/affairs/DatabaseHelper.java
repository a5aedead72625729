package com.gk.current.affairs;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.util.Log;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

/**
 * For database creation , opening and closing
 * 
 *
 */
public class DatabaseHelper extends SQLiteOpenHelper {

	private static String TAG = "GK"; // Tag just for the LogCat window
	/**
	 * Static and rewritten by every constructor, so a DatabaseHelper must exist before
	 * checkDatabase or copyDatabase build a path from it.
	 */
	private static String dbPath = ""; // database directory..set using the
										// context in the constructor
	private static String dbName = "GK";
	private SQLiteDatabase database;
	private final Context context;


	public DatabaseHelper(Context context) {
		// Version 2 is passed on, but onUpgrade does nothing, so a version change leaves the
		// copied file as it is.
		super(context, dbName, null, 2);
		dbPath = context.getDatabasePath(dbName).getParent() + "/";
		this.context = context;
	}

	/**
	 * If database file is already in database storage or not
	 */
	private boolean checkDatabase() {
		File dbFile = new File(dbPath + dbName);
		return dbFile.exists();
	}

	/**
	 * copies the db file from assets to mobile storage
	 */
	private void copyDatabase() throws IOException {
		// The asset must carry exactly the name dbName; it is copied unchanged, 1024 bytes per
		// read, until read returns -1.
		InputStream inputStream = context.getAssets().open(dbName);
		String outFileName = dbPath + dbName;
		OutputStream outputStream = new FileOutputStream(outFileName);
		byte[] buffer = new byte[1024];
		int length;
		while ((length = inputStream.read(buffer)) > 0) {
			outputStream.write(buffer, 0, length);
		}
		outputStream.flush();
		outputStream.close();
		inputStream.close();
	}

	/**
	 * Creates the default database.
	 */
	public void createDatabase() throws IOException {
		// Copies only when no file exists, so a file already on the device is never replaced, even
		// by a newer asset.
		boolean dbExist = checkDatabase();
		if (!dbExist) {
			// Opening through the helper first makes SQLite create the databases directory and a
			// file, which copyDatabase then overwrites.
			getReadableDatabase();
			this.close();
			try {
				copyDatabase();
				Log.e(TAG, "createDatabase database created");
			} catch (IOException ioException) {
				// The IOException becomes an unchecked Error here, so the method's own throws
				// clause is not reached by a failed copy.
				throw new Error("ErrorCopyingDataBase");
			}
		}
	}

	/**
	 * opening the database for read and write, creating it if necessary
	 */
	public boolean openDatabase() {
		String path = dbPath + dbName;
		// CREATE_IF_NECESSARY opens read-write and creates an empty file if none exists, so
		// createDatabase should run first.
		database = SQLiteDatabase.openDatabase(path, null,
				SQLiteDatabase.CREATE_IF_NECESSARY);
		return database != null;
	}

	@Override
	public synchronized void close() {
		// Closes the database from openDatabase as well as the one the helper itself holds.
		if (database != null) {
			database.close();
		}
		super.close();
	}

	@Override
	public void onCreate(SQLiteDatabase db) {

	}

	@Override
	public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {

	}

}
