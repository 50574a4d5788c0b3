package com.galnovex.emm.datamodel;

import java.util.List;

/**
 * 管理所有从 服务器返回列表内容的实体类 <br/>
 * 用于存放同一分类的记录 <br/>
 */
public class AppDataList {

	public String typename;// 应用列表 的 界面分类

	/**
	 * Holds the records of the category named by typename. It is null until assigned.
	 */
	public List<AppDataInfo> groupList; // 每个应用分类下 的 每条应用记录内容
}
