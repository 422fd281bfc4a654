package com.alvabex.landscape.browser.specific.webview;

import android.app.DownloadManager;
import android.content.Context;
import android.net.Uri;
import android.os.Environment;
import android.webkit.URLUtil;

/**
 * Saves a file from the web (a long-pressed image) through the system download manager.
 */
public class WebDownloadHelper {
    /**
     * The file goes to the public downloads folder under dirName, sent with the page's user agent.
     * Returns the download id, or -1 when there is no download manager.
     */
    public static long download(Context context, String url, String dirName, String userAgent, String contentDisposition, String mimeType, String fileName) {
        DownloadManager manager = (DownloadManager) context.getSystemService(Context.DOWNLOAD_SERVICE);
        if (manager == null) {
            return -1;
        }
        DownloadManager.Request request = new DownloadManager.Request(Uri.parse(url));
        if (userAgent != null) {
            request.addRequestHeader("User-Agent", userAgent);
        }
        if (mimeType != null) {
            request.setMimeType(mimeType);
        }
        String name = fileName != null ? fileName : URLUtil.guessFileName(url, contentDisposition, mimeType);
        request.setDestinationInExternalPublicDir(Environment.DIRECTORY_DOWNLOADS, dirName + "/" + name);
        request.setNotificationVisibility(DownloadManager.Request.VISIBILITY_VISIBLE_NOTIFY_COMPLETED);
        return manager.enqueue(request);
    }
}
