/*
 * Stand-in for org.xutils.common.Callback of xUtils 3, which no registry reachable here serves.
 * It holds only what this library uses: the nested CancelledException that
 * YYDownloadWholeCallback.onCancelled takes.
 */
package org.xutils.common;

public interface Callback {

    class CancelledException extends RuntimeException {
    }
}
