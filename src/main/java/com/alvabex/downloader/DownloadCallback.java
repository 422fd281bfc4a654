package com.alvabex.downloader;

/**
 * Told about the video downloads as a whole, for the service's notification.
 */
public interface DownloadCallback {
    void onDownloading();

    void onDownloadError();

    void onDownloadCompleted();
}
