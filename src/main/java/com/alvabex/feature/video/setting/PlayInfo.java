/*
 * Read-only description of a playback request: mode, a URL resolved from a PlayEntity, category,
 * video id, flags, position, title and extra JSON.
 */
package com.alvabex.feature.video.setting;

import com.ss.android.videoshop.entity.PlayEntity;

import org.json.JSONObject;

public interface PlayInfo {
    int getPlayMode();

    String getPlayUrl(PlayEntity playEntity);

    String getCategory();

    String getVideoId();

    boolean isLive();

    boolean isAutoPlay();

    boolean isFullScreen();

    int getPosition();

    boolean isMuted();

    String getTitle();

    JSONObject getExtraJson();

    boolean isPreload();
}
