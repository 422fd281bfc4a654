package com.alvabex.downloader;

import com.alvabex.downloader.pojo.Task;

import java.util.Map;

/**
 * The callbacks of one task, on the main thread.
 */
public interface DownloadCallback2 {
    void onResume(Task task);

    void onProgress(Task task, long downloadedSize, long totalSize, int percent, float speed);

    void onSuccess(Task task, Map<String, String> ext);

    /** Returns true to keep this callback registered for a retry. */
    boolean onFail(Task task, int errorCode, Map<String, String> ext);

    void onPause(Task task);

    void onCancel(Task task);
}
