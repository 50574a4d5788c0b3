/*
 * Opens or creates the emm.app.db SQLite file at schema version 4 and builds the emmapp table the
 * first time the file is created. onUpgrade is empty, so when the version rises, an existing
 * database keeps its current table as it is.
 */
package com.galnovex.emm.database;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

public class AppDBOpenHelper extends SQLiteOpenHelper {

	// 数据库
	private static final String DATABASE_NAME = "emm.app.db";
	private static final int DATABASE_VERSION = 4;
	
	public AppDBOpenHelper(Context context) {
		super(context, DATABASE_NAME, null, DATABASE_VERSION);
	}

	@Override
	public void onCreate(SQLiteDatabase db) {
		createLocalAppDatabase(db);
	}

	@Override
	public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
	}

	private void createLocalAppDatabase(SQLiteDatabase db) {
		// _id INTEGER PRIMARY KEY is an alias for the SQLite rowid, so inserts return it. The
		// other columns are all TEXT, and their names must match those read and written in
		// AppDBDaoImpl.
		String sql = " CREATE TABLE " + "emmapp" + " (" + "_id"
				+ " INTEGER PRIMARY KEY" + "," + "appid" + " TEXT,"
				+ "className" + " TEXT," + "version" + " TEXT,"
				+ "packageName" + " TEXT," + "appname" + " TEXT,"
				+ "appicon" + " TEXT," + "systemtype" + " TEXT," + "appdetail"
				+ " TEXT," + "apptype" + " TEXT," + "weburl" + " TEXT,"
				+ "webintroduction" + " TEXT," + "downloadurl" + " TEXT,"
				+ "webicon" + " TEXT," + "webzipurl" + " TEXT," + "userinfo"
				+ " TEXT," + "webversion" + " TEXT," + "isNewVersion" + " TEXT"
				+ ");";
		db.execSQL(sql);
	}
}
