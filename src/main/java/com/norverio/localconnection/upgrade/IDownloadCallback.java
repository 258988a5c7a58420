/*
 * Receives the start, progress, result and finish events of one download.
 */
package com.norverio.localconnection.upgrade;

public interface IDownloadCallback {
    void onFinish();

    void onProgress(long current, long total);

    void onResult(boolean success, String msg);

    void onStart();
}
