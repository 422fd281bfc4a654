package com.alvabex.downloader;

import java.util.Map;

interface DownloadTaskListener {
    void onTaskBegin(DownloadTask downloadTask);

    void onTaskFail(DownloadTask downloadTask, int errorCode, Map<String, String> ext);

    void onTaskProgress(DownloadTask downloadTask, long downloadedSize, long totalSize, int percent, float speed);

    void onTaskCompleted(DownloadTask downloadTask, Map<String, String> ext);

    void onTaskPaused(DownloadTask downloadTask);

    void onTaskCanceled(DownloadTask downloadTask);
}
