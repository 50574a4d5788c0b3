/*
 * Application subclass that exposes itself as a process-wide singleton and keeps two in-memory
 * maps: string values stored under keys such as the constants below, and activities registered by
 * key so they can be finished together. The accessors only take effect after onCreate has run:
 * before that, getInstance returns null, setters drop their values, getValue returns "" and getAtc
 * returns null. onCreate also replaces the default HTTPS hostname verifier with one that delegates
 * to the verifier in place at startup.
 */
package com.galnovex.emm.core;

import android.app.Activity;
import android.app.Application;

import java.util.HashMap;
import java.util.Iterator;

import javax.net.ssl.HostnameVerifier;
import javax.net.ssl.HttpsURLConnection;
import javax.net.ssl.SSLSession;

public class YYApplication extends Application {

    public static final String HOST = "host"; // 服务器地址
    public static final String PORT = "port"; // 服务器端口
    public static final String DEVICESID = "devicesid";
    public static final String URL_AGENT = "url_agent";
    public static final String EMM_PORT = "emm_port"; // emm服务器端口
    public static final String EMM_HOST = "emm_host";// emm服务器地址
    public static final String USER = "user"; // 当前用户
    public static final String HTTP = "http";

    private HashMap<String, String> mCache = null; // 存储常用数据，已备使用
    private HashMap<String, Activity> mAtcs = null; // 存储临时Activity

    @Override
    public void onCreate() {
        super.onCreate();
        mCache = new HashMap<String, String>();
        mAtcs = new HashMap<String, Activity>();
        sInstance = this;

        // 主机名校验交给系统默认的校验器
        final HostnameVerifier defaultVerifier = HttpsURLConnection.getDefaultHostnameVerifier();
        // The startup verifier is captured before this call, so the wrapper delegates to it rather
        // than calling itself recursively.
        HttpsURLConnection.setDefaultHostnameVerifier(new HostnameVerifier() {

            @Override
            public boolean verify(String hostname, SSLSession session) {
                return defaultVerifier.verify(hostname, session);
            }
        });
    }

    private static YYApplication sInstance = null;

    public static synchronized YYApplication getInstance() {
        return sInstance;
    }

    public void setValue(String key, String value) {
        if (mCache != null) {
            mCache.put(key, value);
        }
    }

    /**
     * A missing key yields "" rather than null, but a key stored with a null value still returns
     * null.
     */
    public String getValue(String key) {
        if (mCache == null || !mCache.containsKey(key))
            return "";

        return mCache.get(key);
    }

    /**
     * Registering under an existing key replaces the earlier activity without finishing it.
     */
    public void setAtc(String key, Activity value) {
        if (mAtcs != null) {
            mAtcs.put(key, value);
        }
    }

    public Activity getAtc(String key) {
        if (mAtcs == null || !mAtcs.containsKey(key))
            return null;

        return mAtcs.get(key);
    }

    /**
     * Calls finish on every non-null registered activity but keeps the entries, so getAtc still
     * returns finished activities afterwards.
     */
    public void closseAtc() {
        if (mAtcs != null && mAtcs.size() > 0) {
            Iterator<String> it = mAtcs.keySet().iterator();
            while (it.hasNext()) {
                String key = it.next();
                Activity value = mAtcs.get(key);
                if (value != null) {
                    value.finish();
                }
            }
        }
    }
}
