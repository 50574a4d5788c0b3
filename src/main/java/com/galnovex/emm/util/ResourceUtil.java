/*
 * Looks up resource IDs in the app's own package by name and type through one private helper
 * around Resources.getIdentifier. It also adds helpers that cut a file name out of a path and
 * parse a color string. Lookups log misses and signal them through the return value instead of
 * throwing.
 */
package com.galnovex.emm.util;

import android.content.Context;
import android.graphics.Color;
import android.util.Log;

import java.util.StringTokenizer;

/**
 * <strong>资源操作工具类</strong><br/>
 * Resource资源的加载
 */
public class ResourceUtil {

    private static final String TAG = "ResourceUtil";
    
    /**
     * getIdentifier returns 0 for no match, which is logged and returned as is; -1 comes only from
     * an exception, so callers should treat any value of 0 or less as missing.
     */
    private static int getResourceIdByType(Context context, String name, String type) {
        try{
            int rs = context.getResources().getIdentifier(name, type, context.getPackageName());
            if(rs<=0){
                Log.d(TAG, "no found - " + name + "[" + type + "]");
            }
            return rs;
        }catch(Exception e){
            Log.d(TAG, "no found - " + name + "[" + type + "]");
            Log.d(TAG, e.getMessage());
            return -1;
        }
    }


    /**
     * 根据name，获取对应界面布局layout文件的id值<br/>
     * 
     * @param context
     *            上下文<br/>
     * @param name
     *            布局layout的文件名称<br/>
     * @return int layout文件对应的id，若没有则返回0，出错时返回-1<br/>
     */
    public static int getLayoutId(Context context, String name) {
        return getResourceIdByType(context, name, "layout");
    }

    /**
     * This and the wrappers below share getLayoutId's contract: 0 when missing, -1 on error.
     */
    public static int getStringId(Context context, String name) {
        return getResourceIdByType(context, name, "string");
    }

    public static int getDrawableId(Context context, String name) {
        return getResourceIdByType(context, name, "drawable");
    }

    public static int getStyleId(Context context, String name) {
        return getResourceIdByType(context, name, "style");
    }

    public static int getId(Context context, String name) {
        return getResourceIdByType(context, name, "id");
    }

    public static int getColorId(Context context, String name) {
        return getResourceIdByType(context, name, "color");
    }

    public static int getAnimId(Context context, String name) {
        return getResourceIdByType(context, name, "anim");
    }


    public static int getRaw(Context context,String name){
    	return getResourceIdByType(context, name, "raw");
    }

    
    /**
     * 从给定的字符串路径去得到文件名<br/>
     * 
     * @param value
     *            路径<br/>
     * @param isIncludeExtensionName
     *            是否包含扩展名 true--包含扩展名，否则不包含<br/>
     * @return String 包含或不包含扩展名的文件名<br/>
     */
    public static String getFileName(String value, boolean isIncludeExtensionName) {

        String path = value;
        String res = null;
        if(!isIncludeExtensionName){
            // The loop leaves pos just past the last dot anywhere in value, even in a directory
            // part, and a ".9" right before it is cut too. Example: "a/b/icon.9.png" gives pos 11,
            // path "a/b/icon.9", then "a/b/icon", and finally "icon".
            int p = value.indexOf('.');
            int pos=0;
            while(p>=0){
                pos = pos + p + 1; 
                p = value.substring(pos).indexOf(".");
            }

            if(pos>0){
                path = value.substring(0, pos-1);
                if(pos-3>=0){
                    if(value.substring(pos-3,pos-1).equals(".9")){
                        path = value.substring(0, pos-3);
                    }
                }
            }
        }

        // The last non-empty segment wins; a path made only of slashes yields null.
        if (path.contains("/")) {
            StringTokenizer st = new StringTokenizer(path,"/");
            while(st.hasMoreElements()){
                res = st.nextToken();
            }
        } else {
            res = path;
        }
        return res;
    }
    
    /**
     * A malformed string makes Color.parseColor throw, and the 0 returned then equals fully
     * transparent black.
     */
    public static int getColor(String color){
        try {
            return Color.parseColor(color);
        } catch (Exception e) {
            return 0;
        }
    }


}
