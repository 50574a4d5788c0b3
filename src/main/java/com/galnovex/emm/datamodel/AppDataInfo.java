package com.galnovex.emm.datamodel;

import java.io.Serializable;

/**
 * 此类为客户端应用列表字段的实体类 <br/>
 */
public class AppDataInfo extends YYBaseData implements Serializable {
    /**
     * Field names equal the column strings in AppDataLocalColumns, so rename both together. Every
     * field is a String, including the flags.
     */
    public String appid; // 应用ID
    public String appname; // 应用名称
    public String appicon; // 应用图标地址
    public String packageName; // 应用包名
    public String className; // 应用类名
    public String downloadurl; // 应用下载路径
    public String version; // 应用版本
    public String isNewVersion; // 应用是否为最新版本
    public String systemtype; // 所属终端
    public String apptype; // 应用类型
    public String appdetail; // 应用介绍
    public String isdirectin; // 是否发布到应用门户

    public String weburl; // web地址
    public String webintroduction; // web介绍
    public String webicon; // web图标地址
    public String webzipurl; // Web包下载路径
    public String webversion; // web版本
    public String userinfo;// 用户信息
}
