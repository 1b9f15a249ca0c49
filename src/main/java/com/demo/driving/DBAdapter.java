/*
 * Wraps a SQLite database named "aeendb" that holds a chapters table and an episodes table, opened
 * through a nested SQLiteOpenHelper. Callers construct it, call open() to get a writable handle,
 * run the query methods, then call close(). The query methods use the db field that open() sets,
 * so calling them before open() throws a NullPointerException. Each returned Cursor belongs to the
 * caller, who must close it.
 */
package com.demo.driving;

import android.content.Context;
import android.database.Cursor;
import android.database.SQLException;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.util.Log;

public class DBAdapter {

	private static class DatabaseHelper extends SQLiteOpenHelper {
		DatabaseHelper(Context context) {
			super(context, DATABASE_NAME, null, DATABASE_VERSION);
		}

		@Override
		public void onCreate(SQLiteDatabase db) {
			// If the first statement throws, the second is skipped; the exception is printed and
			// swallowed, so the helper still finishes opening.
			try {
				db.execSQL(DATABASE_CREATE);
				db.execSQL(DATABASE_CREATE2);
			} catch (SQLException e) {
				e.printStackTrace();
			}

		}

		@Override
		public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
			Log.w(TAG, "Upgrading database from version " + oldVersion + " to "
					+ newVersion + ", which will destroy all old data");
			db.execSQL("DROP TABLE IF EXISTS idioms");
			onCreate(db);
		}
	}

	private static final String DATABASE_CREATE = "create table chapters (_id integer primary key autoincrement, _name text not null);";
	private static final String DATABASE_CREATE2 = "create table episodes (_id integer primary key autoincrement, _name text not null,_matn text not null,_chapter integer not null);";

	private static final String DATABASE_NAME = "aeendb";
	private static final int DATABASE_VERSION = 1;
	private static final String TAG = "DBAdapter";

	private final Context context;
	private DatabaseHelper DBHelper;
	private SQLiteDatabase db;

	public DBAdapter(Context ctx) {
		this.context = ctx;
		DBHelper = new DatabaseHelper(context);
	}

	public DBAdapter open() throws SQLException {
		db = DBHelper.getWritableDatabase();
		return this;
	}

	public void close() {
		DBHelper.close();
	}

	/**
	 * The int is concatenated into the filter, for example "_id=5". Because _id is the primary
	 * key, the cursor holds zero or one row.
	 */
	public Cursor getEpisodesById(int id) {
		Cursor c = db.query("episodes", new String[] { "_id", "_name",
				"_matn", "_chapter" }, "_id=" + Integer.toString(id), null,
				null, null, null);

		return c;
	}

	/**
	 * Returns every episodes row whose _chapter equals chap. No orderBy is passed, so the row
	 * order is whatever SQLite yields.
	 */
	public Cursor getEpisodesOf(int chap) {
		Cursor c = db.query("episodes", new String[] { "_id", "_name",
				"_matn", "_chapter" }, "_chapter=" + Integer.toString(chap),
				null, null, null, null);

		return c;
	}

	public Cursor getAllChapters() {
		Cursor c = db.query("chapters", new String[] { "_id", "_name" }, null,
				null, null, null, null);

		return c;
	}

}
