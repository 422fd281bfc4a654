/*
 * Registers init listeners, sets up video config and announces that initialization has finished.
 */
package com.alvabex.landscape.video.protocol.service;

public interface IVideoInitService {
    void addVideoInitListener(VideoInitListener videoInitListener);

    void initVideoConfig();

    void notifyVideoInitFinish();
}
