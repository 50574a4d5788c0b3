package com.galnovex.emm.data;

/**
 * APP下载接口 当网络请求(wrap之后)需要回调给外面调用者时, 继承此接口用于暴露相应的处理方法给外面调用者重写.
 */

public interface YYDownloadCallback extends YYUDACallback {

    /**
     * 下载之前
     */
    public void onBeforeDownload();

    /**
     * 正在下载中的回调函数
     *
     * @param isDownloading 是否正在下载
     * @param total       文件总大小
     * @param current     当前进度
     */
    public void updateDownloading(boolean isDownloading, long total, long current);

    /**
     * 下载完成
     *
     * @param savePath 安装包路径
     */
    void onDownloaded(String savePath);
}
