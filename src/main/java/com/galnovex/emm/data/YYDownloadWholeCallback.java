/*
 * Download listener that follows the xUtils Callback lifecycle, adding a file result, progress and
 * cancellation to the inherited error and JSON methods.
 */
package com.galnovex.emm.data;

import java.io.File;

import org.xutils.common.Callback;

public interface YYDownloadWholeCallback extends YYUDACallback {

    public void onSuccess(File result);     //成功结果回调

    public void onFinished(); 	//结束

    public void onWaiting();    //等待

    public void onStarted();    //开始

    public void onLoading(long total, long current, boolean isDownloading);

    public void onCancelled(Callback.CancelledException cex);


}
