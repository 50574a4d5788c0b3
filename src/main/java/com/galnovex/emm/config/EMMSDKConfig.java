/*
 * Static configuration shared by the SDK: a debug flag that gates verbose logging, a mutable
 * server base address, relative endpoint paths that each begin with a slash, and the current user
 * id. It also has helpers that build a device identifier from telephony and build data and check
 * for an available network. All members are static except the network check, which needs an
 * instance and a Context.
 */
package com.galnovex.emm.config;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Build;
import android.telephony.TelephonyManager;
import android.util.Log;

/**
 * 所有请求地址均在以下输入前台对应ip和端口
 *
 */
public final class EMMSDKConfig {
    /**
     * Starts as true, so showLog prints every message at verbose level until some caller sets it
     * to false.
     */
    public static boolean isDebug = true;

    public static void showLog(String tag, String msg) {
        if (isDebug)
            Log.v(tag, msg);
    }

    /**
     * On API levels above FROYO (8) the result is Build.SERIAL followed by the telephony device
     * id, since Build.SERIAL only exists from API 9; on older devices it is the telephony id
     * alone. The telephony call needs the phone-state permission. If the device id is null, string
     * concatenation turns it into the text "null" after the serial.
     */
    public static String getDeviceId(Context context) {
        TelephonyManager tm = (TelephonyManager) context
                .getSystemService(Context.TELEPHONY_SERVICE);
        String deviceid = tm.getDeviceId();
        if (Build.VERSION.SDK_INT > Build.VERSION_CODES.FROYO) {
            return Build.SERIAL + deviceid;
        } else {
            return deviceid;
        }
    }

    /**
     * Returns true only when the device has an active network and that network reports itself
     * available; with no active network it returns false.
     */
    private boolean isConn(Context context) { // 检查网络
        boolean bisConnFlag;
        ConnectivityManager conManager = (ConnectivityManager) context
                .getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo network = conManager.getActiveNetworkInfo();
        if (network != null) {
            bisConnFlag = network.isAvailable();
        } else {
            bisConnFlag = false;
        }
        return bisConnFlag;
    }

    /**
     * EMM服务器地址
     */
    public static String emmUrl;






    /*************************** LOGOUT & REPORT ***************************/
    /**
     * 设备日志上报的url
     */
    public static final String EMM_REPORT_REPORT = "/mobem/deviceinfo/report";
    /**
     * 手动 or 自动退出登录时通知EMM服务器的url
     */
    public static final String EMM_REPORT_LOGOUT = "/mobem/deviceinfo/logout";



    /*************************** POLLING - COMMAND ***************************/
    /**
     * 长轮询取命令的url
     */
    public static final String EMM_COMMAND = "/mobem/command/action/";



    /*************************** LOCATION ***************************/
    /**
     * 位置信息上传接口url
     */
    public static final String EMM_LOCATION = "/mobem/geo/report";




    /*************************** APPLIST ***************************/
    /**
     * 获取应用列表
     */
    public static final String GETAPPLIST = "/mobem/app/getapps";
    /**
     * 同步常用应用列表
     */
    public static final String SYNCCOMMONAPP = "/mobem/app/modifyusercategoryapp";



    /*************************** MOVEMAN ***************************/
    public static final String AOTU_FIND = "/emmserver/config/list";
    /**
     * Unlike most paths here, which start with /mobem, this one and AOTU_FIND use other path
     * prefixes.
     */
    public static final String MA_SERVER = "/umserver/core";
    /**
     * 策略信息url
     */
    public static final String STRATEGYURL = "/mobem/push/strategy";

    /*************************** SETTINGS ***************************/
    /**
     * 获取用户信息
     */
    public static final String USER_INFO = "/mobem/deviceinfo/getUserInfo";
    /**
     * 修改用户密码
     */
    public static final String MODIFYPWD = "/mobem/deviceinfo/updateuserpass";
    /**
     * 提交反馈意见
     */
    public static final String FEEDBACK = "/mobem/problemFeedback/addProblem";
    /**
     * 更新头像
     */
    public static final String MODIFYPAVATAR = "/mobem/userservice/updateImg";


    /*************************** DOCUMENT ***************************/
    /**
     * 获取文档信息
     */
    public static final String GET_DOC = "/mobem/document/getdocs";


    /*************************** CLOUDAPP ***************************/
    public static final String GET_SYSTEM_APPS = "/mobem/cloudapp/getsystemapps";
    public static final String GET_USER_APPS = "/mobem/cloudapp/getuserapps";
    public static final String GET_OTHER_APPS = "/mobem/cloudapp/getotherapps";
    public static final String MODIFY_USER_CATEGORY_APP = "/mobem/cloudapp/modifyusercategoryapp";


    /**
     * Holds the value passed to setUserId; getUserId returns null until that has been called.
     */
    private static String userId; //存放USER_ID

    public static String getUserId() {
        return userId;
    }

    public static void setUserId(String userCode) {
        EMMSDKConfig.userId = userCode;
    }

}
