/*
 * Declares progress helpers that append a from-group id to a StringBuilder or a UrlBuilder and
 * format a progress and duration string. They also give the most recently watched group id and
 * expose the listener and manager types from the download package.
 */
package com.alvabex.landscape.video.protocol.service;

import com.bytedance.frameworks.baselib.network.http.util.UrlBuilder;
import com.alvabex.landscape.video.protocol.download.DownloadListener2;
import com.alvabex.landscape.video.protocol.download.DownloadManager2;

public interface IVideoProgressService {
    void appendFromGroupId(StringBuilder sb);

    void appendFromGroupId(UrlBuilder urlBuilder);

    String genProgressDisplayStr(int progress, int duration);

    long getRecentWatchVideoGid();

    DownloadListener2 getVideoProgressBindHelper();

    DownloadManager2 getVideoProgressManager();
}
