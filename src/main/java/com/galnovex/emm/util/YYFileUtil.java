/*
 * Resolves names against the app's private files directory and reads whole files into memory,
 * giving null on any read failure instead of an exception.
 */
package com.galnovex.emm.util;

import android.content.Context;

import java.io.File;
import java.nio.file.Files;

/**
 * <strong>文件操作工具类</strong><br/>
 */
public class YYFileUtil {

    /**
     * 相对路径的文件名，落在应用的 files 目录下<br/>
     */
    public static File getFile(Context context, String name) {
        return new File(context.getApplicationContext().getFilesDir(), name);
    }

    /**
     * 读出整个文件；文件不存在、路径过长或读不到时返回 null，不抛出异常<br/>
     */
    public static byte[] getBytes(String path) {
        try {
            return Files.readAllBytes(new File(path).toPath());
        } catch (Exception e) {
            // Catching Exception covers an IOException from reading and an InvalidPathException
            // from toPath alike.
            return null;
        }
    }
}
