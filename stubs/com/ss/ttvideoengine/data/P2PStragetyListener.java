// Stands in for the video engine SDK's P2P strategy: the app answers its integer settings.
package com.ss.ttvideoengine.data;

public interface P2PStragetyListener {
    int getIntValue(int key);
}
