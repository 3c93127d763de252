/*
 * Receives the bytes read so far, the total length and whether reading ended.
 */
package com.ixneren.reader.network.download;

/**
 * 下载进度回调
 */
public interface DownloadProgressListener {

    void update(long bytesRead, long contentLength, boolean done);
}
