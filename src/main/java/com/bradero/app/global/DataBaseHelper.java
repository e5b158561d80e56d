/*
 * Builds the taxi database file once by running an asset's SQL statements, then opens it read-only
 * for queries. createDataBase has to run before openDataBase, because openDataBase opens the file
 * without creating it. close releases that read-only handle as well as the helper's own
 * connections.
 */
package com.bradero.app.global;

import android.content.Context;
import android.database.SQLException;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;

/**
 * The taxi database, made the first time from the SQL file in assets.
 */
public class DataBaseHelper extends SQLiteOpenHelper {
	private static final String DB_NAME = "TFTaxi.db";
	private static final String DB_ASSET = "TFTaxi.sql";
	private static final int DB_VERSION = 1;
	private final Context myContext;
	private SQLiteDatabase myDataBase;

	public DataBaseHelper(Context context) {
		super(context, DB_NAME, null, DB_VERSION);
		myContext = context;
	}

	/**
	 * Runs the statements of the asset file into a new database; an existing one is left alone.
	 */
	public void createDataBase() throws IOException {
		File dbFile = myContext.getDatabasePath(DB_NAME);
		// Only the file's presence is checked, so the asset runs once per install and an existing
		// file is never compared with the asset.
		if (dbFile.exists()) {
			return;
		}
		String sql;
		InputStream in = myContext.getAssets().open(DB_ASSET);
		try {
			sql = new String(in.readAllBytes(), StandardCharsets.UTF_8);
		} finally {
			in.close();
		}
		// On a first run the databases directory may not exist yet, and openOrCreateDatabase
		// cannot create a file in a missing directory.
		dbFile.getParentFile().mkdirs();
		SQLiteDatabase db = SQLiteDatabase.openOrCreateDatabase(dbFile, null);
		try {
			// The text is split at every semicolon because execSQL runs one statement per call.
			// Blank pieces are skipped, such as the whitespace after the last semicolon in "CREATE
			// ...; INSERT ...;\n".
			for (String statement : sql.split(";")) {
				if (statement.trim().length() > 0) {
					db.execSQL(statement);
				}
			}
			// The file is stamped with the helper's own version, so a later open through the
			// helper finds it current and runs neither onCreate nor onUpgrade.
			db.setVersion(DB_VERSION);
		} finally {
			db.close();
		}
	}

	public void openDataBase() throws SQLException {
		myDataBase = SQLiteDatabase.openDatabase(myContext.getDatabasePath(DB_NAME).getPath(), null,
				SQLiteDatabase.OPEN_READONLY);
	}

	@Override
	public synchronized void close() {
		// Setting the field to null means a second close leaves this handle alone.
		if (myDataBase != null) {
			myDataBase.close();
			myDataBase = null;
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
