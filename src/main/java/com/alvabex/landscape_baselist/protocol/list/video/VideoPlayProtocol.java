/*
 * List protocol for lists that play video inline: it says whether a PlayEntity may be played and
 * whether playback is on now.
 */
package com.alvabex.landscape_baselist.protocol.list.video;

import com.alvabex.landscape_baselist.protocol.block.BaseListProtocol;
import com.ss.android.videoshop.entity.PlayEntity;

/**
 * base list 通用模板，列表中内置视频播放
 */
public interface VideoPlayProtocol extends BaseListProtocol {
    boolean canPlayVideo(PlayEntity playEntity);

    boolean isVideoPlaying();
}
