/*
 * Contract for data access on one table: each write reports success as a boolean, and reads return
 * lists with an unbound element type so that each implementation can choose its own row class.
 */
package com.galnovex.emm.database;

import android.content.ContentValues;

import com.galnovex.emm.datamodel.YYBaseData;

import java.util.List;

/**
 * 数据库操作基础接口
 * 请在您自己的SQLiteOpenHelper类中创建数据库
 * 接口中所有的CURD操作应该由相应的DBDao对应;;; 例如:AppDBDaoImpl
 */
public interface YYDBDao {
	boolean insert(YYBaseData info);			//插入数据
	boolean update(YYBaseData data, String whereClause, String[] whereArgs);	//更新数据
	boolean update(ContentValues values, String whereClause, String[] whereArgs);	//更新数据
	boolean delete(String whereClause, String[] whereArgs);		//删除数据
	boolean deleteAll();		//删除所有数据
	List<?> findAll();			//查询所有数据
	/**
	 * AppDBDaoImpl passes selection, selectionArgs and orderBy straight to SQLiteDatabase.query,
	 * so they are SQL clauses with ? placeholders, not just a name.
	 */
	List<?> findByName(String selection, String[] selectionArgs, String orderBy);			//根据条件查询
}
