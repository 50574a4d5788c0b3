/*
 * Implements the DAO contract over the single emmapp table that AppDBOpenHelper creates, mapping
 * each AppDataInfo field to a column of the same name. Each method gets a database from the
 * helper, runs one operation and closes the database before returning, so no connection is kept
 * between calls. Writes report success as a boolean derived from the rows affected or the new row
 * id. Reads build AppDataInfo objects one cursor row at a time. toValues is shared by insert and
 * update, so both write the same columns, and _id is left for SQLite to assign.
 */
package com.galnovex.emm.database;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.galnovex.emm.datamodel.AppDataInfo;
import com.galnovex.emm.datamodel.YYBaseData;

import java.util.ArrayList;
import java.util.List;

public class AppDBDaoImpl implements YYDBDao {
	/**
	 * Shared by every method; each call asks it for a database, which the method then closes.
	 */
	private AppDBOpenHelper mAppOpenHelper;

	public AppDBDaoImpl(Context context) {
		mAppOpenHelper = new AppDBOpenHelper(context);
	}

	@Override
	public boolean delete(String whereClause, String[] whereArgs) {
		boolean flag = false;
		SQLiteDatabase db = mAppOpenHelper.getWritableDatabase();
		// If the database is not open, nothing is deleted and false is returned.
		if (db.isOpen()) {
			// Removes the rows that match the where clause; false when none matched.
			int r = db.delete("emmapp", whereClause, whereArgs);
			if (r > 0)
				flag = true;
			db.close();
		}
		return flag;
	}

	@Override
	public boolean insert(YYBaseData info) {
		SQLiteDatabase db = null;
		// A failure to open the database is printed and swallowed, leaving db null so that the
		// method returns false below.
		try{
			db = mAppOpenHelper.getWritableDatabase();
		} catch (Exception e){
			e.printStackTrace();
		}
		// The parameter is already typed YYBaseData, so only a null info fails this check.
		if (!(info instanceof YYBaseData)) {
			return false;
		}
		boolean flag = false;
		// Precondition: info must be an AppDataInfo; any other YYBaseData subtype throws
		// ClassCastException here.
		AppDataInfo appInfo = (AppDataInfo) info;
		if (db != null && db.isOpen()) {
			ContentValues values = toValues(appInfo);

			// SQLiteDatabase.insert returns -1 on failure and otherwise the new row id, which
			// starts at 1, so l > 0 means a row was added.
			long l = db.insert("emmapp", null, values);
			if (l > 0)
				flag = true;
			db.close();
		}
		return flag;
	}

	@Override
	public List<AppDataInfo> findByName(String selection, String[] selectionArgs,
			String orderBy) {
		SQLiteDatabase db = mAppOpenHelper.getReadableDatabase();
		List<AppDataInfo> list = new ArrayList<AppDataInfo>();
		if (db.isOpen()) {
			Cursor cursor = null;
			try {
				// A failing query makes the method return null, while an unopened database gives
				// an empty list, so callers must handle both.
				cursor = db.query("emmapp", null, selection, selectionArgs, null,
						null, orderBy);
			} catch (Exception e) {
				e.printStackTrace();
				return null;
			}

			// Every column is read with getString, matching the TEXT columns in the table; _id is
			// not copied into the result.
			while (cursor.moveToNext()) {
				AppDataInfo appinfo = new AppDataInfo();
				appinfo.appid = cursor.getString(cursor
						.getColumnIndex("appid"));
				appinfo.className = cursor.getString(cursor
						.getColumnIndex("className"));

				appinfo.appdetail = cursor.getString(cursor
						.getColumnIndex("appdetail"));
				appinfo.downloadurl = cursor.getString(cursor
						.getColumnIndex("downloadurl"));
				appinfo.appicon = cursor.getString(cursor
						.getColumnIndex("appicon"));
				appinfo.isNewVersion = cursor.getString(cursor.getColumnIndex("isNewVersion"));
				appinfo.appname = cursor.getString(cursor
						.getColumnIndex("appname"));
				appinfo.packageName = cursor.getString(cursor
						.getColumnIndex("packageName"));
				appinfo.systemtype = cursor.getString(cursor
						.getColumnIndex("systemtype"));
				appinfo.apptype = cursor.getString(cursor
						.getColumnIndex("apptype"));
				appinfo.version = cursor.getString(cursor
						.getColumnIndex("version"));
				appinfo.webicon = cursor.getString(cursor
						.getColumnIndex("webicon"));
				appinfo.webintroduction = cursor.getString(cursor
						.getColumnIndex("webintroduction"));
				appinfo.weburl = cursor.getString(cursor
						.getColumnIndex("weburl"));
				appinfo.webzipurl = cursor.getString(cursor
						.getColumnIndex("webzipurl"));
				appinfo.webversion = cursor.getString(cursor
						.getColumnIndex("webversion"));
				appinfo.userinfo = cursor.getString(cursor
						.getColumnIndex("userinfo"));
				list.add(appinfo);
			}
			cursor.close();
			db.close();
		}
		return list;
	}

	@Override
	public List<AppDataInfo> findAll() {
		List<AppDataInfo> list = new ArrayList<AppDataInfo>();
		SQLiteDatabase db = mAppOpenHelper.getReadableDatabase();
		if (db.isOpen()) {
			Cursor cursor = db.query("emmapp", null, null,
					null, null, null, null);
			while (cursor.moveToNext()) {
				AppDataInfo appinfo = new AppDataInfo();
				appinfo.appid = cursor.getString(cursor
						.getColumnIndex("appid"));
				appinfo.className = cursor.getString(cursor
						.getColumnIndex("className"));

				appinfo.appdetail = cursor.getString(cursor
						.getColumnIndex("appdetail"));
				appinfo.downloadurl = cursor.getString(cursor
						.getColumnIndex("downloadurl"));
				appinfo.appicon = cursor.getString(cursor
						.getColumnIndex("appicon"));
				appinfo.isNewVersion = cursor.getString(cursor.getColumnIndex("isNewVersion"));
				appinfo.appname = cursor.getString(cursor
						.getColumnIndex("appname"));
				appinfo.packageName = cursor.getString(cursor
						.getColumnIndex("packageName"));
				appinfo.systemtype = cursor.getString(cursor
						.getColumnIndex("systemtype"));
				appinfo.apptype = cursor.getString(cursor
						.getColumnIndex("apptype"));
				appinfo.version = cursor.getString(cursor
						.getColumnIndex("version"));
				appinfo.webicon = cursor.getString(cursor
						.getColumnIndex("webicon"));
				appinfo.webintroduction = cursor.getString(cursor
						.getColumnIndex("webintroduction"));
				appinfo.weburl = cursor.getString(cursor
						.getColumnIndex("weburl"));
				appinfo.webzipurl = cursor.getString(cursor
						.getColumnIndex("webzipurl"));
				appinfo.webversion = cursor.getString(cursor
						.getColumnIndex("webversion"));
				appinfo.userinfo = cursor.getString(cursor
						.getColumnIndex("userinfo"));
				list.add(appinfo);
			}
			cursor.close();
			db.close();
		}
		return list;
	}

	@Override
	public boolean deleteAll() {
		boolean flag = false;
		SQLiteDatabase db = mAppOpenHelper.getWritableDatabase();
		if (db.isOpen()) {
			// A null where clause deletes every row; on an already empty table r is 0, so the
			// result is false.
			int r = db.delete("emmapp", null, null);
			if (r > 0)
				flag = true;
			db.close();
		}
		return flag;
	}

	@Override
	public boolean update(YYBaseData data, String whereClause,
			String[] whereArgs) {
		// Like insert, this takes an AppDataInfo and writes the same columns.
		if (!(data instanceof YYBaseData)) {
			return false;
		}
		// Delegates to the ContentValues overload; a data object that is not an AppDataInfo throws
		// ClassCastException in the cast.
		return update(toValues((AppDataInfo) data), whereClause, whereArgs);
	}

	/**
	 * values may hold any subset of columns; a null whereClause updates every row, and false means
	 * no row matched.
	 */
	@Override
	public boolean update(ContentValues values, String whereClause,
			String[] whereArgs) {
		boolean flag = false;
		SQLiteDatabase db = mAppOpenHelper.getWritableDatabase();
		if (db.isOpen()) {
			// update returns the number of rows changed; false when none matched.
			int r = db.update("emmapp", values, whereClause, whereArgs);
			if (r > 0)
				flag = true;
			db.close();
		}
		return flag;
	}

	/**
	 * Puts every column except _id; null fields are stored as SQL NULL.
	 */
	private static ContentValues toValues(AppDataInfo appInfo) {
		ContentValues values = new ContentValues();
		values.put("appid", appInfo.appid);
		values.put("className", appInfo.className);
		values.put("downloadurl", appInfo.downloadurl);
		values.put("appicon", appInfo.appicon);
		values.put("isNewVersion", appInfo.isNewVersion);
		values.put("appdetail", appInfo.appdetail);
		values.put("appname", appInfo.appname);
		values.put("packageName", appInfo.packageName);
		values.put("systemtype", appInfo.systemtype);
		values.put("apptype", appInfo.apptype);
		values.put("version", appInfo.version);
		values.put("webicon", appInfo.webicon);
		values.put("webintroduction", appInfo.webintroduction);
		values.put("weburl", appInfo.weburl);
		values.put("webzipurl", appInfo.webzipurl);
		values.put("userinfo", appInfo.userinfo);
		values.put("webversion", appInfo.webversion);
		return values;
	}

}
