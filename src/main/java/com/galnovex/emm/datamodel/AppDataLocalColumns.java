/*
 * Constant names for the local "emmapp" table. Each column string equals the name of the matching
 * public field in AppDataInfo, and implementing BaseColumns adds the inherited _ID and _COUNT
 * names. The class holds only these constants, so nothing here creates the table or reads rows.
 */
package com.galnovex.emm.datamodel;

import android.provider.BaseColumns;

/**
 * 应用本地字段的定义<br/>
 */
public class AppDataLocalColumns implements BaseColumns {

	/**
	 * 约定新建的表的名称
	 */
	public static final String APP_FORM_NAME = "emmapp";

	public static final String APP_ID = "appid"; // 应用ID
	public static final String APP_NAME = "appname"; // 应用名称
	public static final String APP_ICON = "appicon"; // 应用图标地址
	public static final String APP_PACKAGE = "packageName"; // 应用包名
	public static final String APP_CLASS = "className"; // 应用类名
	public static final String APP_DOWNLOAD_URL = "downloadurl"; // 应用下载路径
	public static final String APP_VERSION = "version"; // 应用版本
	/**
	 * Column for whether the app is the newest version, matching the String field
	 * AppDataInfo.isNewVersion.
	 */
	public static final String APP_ISNEW = "isNewVersion";

	public static final String APP_SYSTEM_TYPE = "systemtype"; // 所属终端

	public static final String APP_TYPE_NAME = "apptype"; // 应用类型
	public static final String APP_DETAIL = "appdetail"; // 应用介绍
	public static final String APP_IS_DIRECTION = "isdirectin"; // 是否发布到应用门户
	public static final String APP_WEB_URL = "weburl"; // web地址
	public static final String APP_WEB_INTRODUCTION = "webintroduction"; // web介绍
	public static final String APP_WEB_ICON = "webicon"; // web图标地址
	public static final String APP_WEB_ZIP_URL = "webzipurl"; // Web包下载路径
	public static final String APP_WEB_VERSION = "webversion"; // web版本
	public static final String APP_USER_INFO = "userinfo"; // 用户信息

}
