// Stands in for the video engine SDK's play-log listener: told when play logs are ready.
package com.ss.ttvideoengine.log;

public interface VideoEventListener {
    void onEvent();

    void onEventV2(String event);
}
