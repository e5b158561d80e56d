/*
 * Wraps a DataBaseHelper to prepare a bundled SQLite database and answer lookups on its TFTaxi
 * table. Callers run createDatabase and then open, which stores a readable handle. The query
 * methods use that handle, so calling them before open throws a NullPointerException. Area names
 * feed a choice list, an area gives its locations, and an area plus a location gives an integer
 * code.
 */
package com.bradero.app.global;

import android.content.Context;
import android.database.Cursor;
import android.database.SQLException;
import android.database.sqlite.SQLiteDatabase;
import android.util.Log;

import java.io.IOException;
import java.util.Arrays;

public class PADatabaseAdapter
{
	protected static final String TAG = "DataAdapter";
	private final Context mContext;
	/**
	 * Null until open() succeeds; close() shuts the helper but leaves this reference set.
	 */
	private SQLiteDatabase mDb;
	private DataBaseHelper mDbHelper;
	public PADatabaseAdapter(Context context)
	{
		mContext = context;
		mDbHelper = new DataBaseHelper(mContext);
	}

	public PADatabaseAdapter createDatabase() throws SQLException
	{
		try
		{
			mDbHelper.createDataBase();
		}
		catch (IOException mIOException)
		{
			Log.e(TAG, mIOException.toString() + "  UnableToCreateDatabase");
			// The IOException becomes an Error, which is not an Exception, so callers' catch
			// blocks for Exception will not stop it.
			throw new Error("UnableToCreateDatabase");
		}
		return this;
	}

	public PADatabaseAdapter open() throws SQLException
	{
		try
		{
			mDbHelper.openDataBase();
			// The helper is closed before getReadableDatabase, so mDb comes from that later call
			// rather than from openDataBase.
			mDbHelper.close();
			mDb = mDbHelper.getReadableDatabase();
		}
		catch (SQLException mSQLException)
		{
			Log.e(TAG, "open >>"+ mSQLException.toString());
			throw mSQLException;
		}
		return this;
	}

	public void close()
	{
		mDbHelper.close();
	}

	/**
	 * Slot 0 holds the prompt, then each area once, so the table must return at least one row.
	 * The array has a slot per row; slots not filled stay empty strings.
	 */
	public String[] getAllAreas()
	{
		int counter = 0;
		Cursor mCur = null;
		String strQuery = "SELECT areaName FROM TFTaxi";
		mCur = mDb.rawQuery(strQuery, null);
		String[] allAreas = new String[mCur.getCount() + 1];
		for(int i=0; i<allAreas.length; i++)
		{
			allAreas[i] = "";
		}
		allAreas[counter] = "Choose your Area";
		counter++;
		mCur.moveToFirst();
		do{
		  String area = mCur.getString(mCur.getColumnIndex("areaName"));
		  // Searches the whole array, so an area repeated in a later row is skipped; rows A, B, A
		  // give ["Choose your Area", "A", "B", ""].
		  if(!Arrays.asList(allAreas).contains(area))
		  {
			allAreas[counter] = area;
			counter++;
		  }
		}
		while(mCur.moveToNext());
		mCur.close();
		return allAreas;
	}
	
	public String[] getLocation(String areaName)
	{
		Cursor mCur = null;
		int i = 0;
		String strQuery = "SELECT * FROM TFTaxi WHERE areaName = ?";
		mCur = mDb.rawQuery(strQuery, new String[]{areaName});
		// Sized to the match count and filled in cursor order; an area with no rows gives an empty
		// array.
		String[] locations = new String[mCur.getCount()];
		while(mCur.moveToNext())
		{
		  locations[i] = mCur.getString(mCur.getColumnIndex("location"));
		  i++;
		}
		mCur.close();
		return locations;
	}

	public int getCode(String areaName, String placeName) {
		// Stays 1 when no row matches; when several rows match, the loop keeps the last row's
		// code.
		int code = 1;
		Cursor mCur = null;
		String strQuery = "SELECT * FROM TFTaxi WHERE areaName = ? AND location = ?";
		mCur = mDb.rawQuery(strQuery, new String[]{areaName,placeName});
		while(mCur.moveToNext())
		{
			code = mCur.getInt(mCur.getColumnIndex("code"));
		}
		mCur.close();
		return code;
	}
}
