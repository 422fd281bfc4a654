// Stands in for the video engine SDK's P2P strategy holder.
package com.ss.ttvideoengine.data;

public class P2PStragetyManager {
    private static final P2PStragetyManager INSTANCE = new P2PStragetyManager();
    private P2PStragetyListener listener;

    public static P2PStragetyManager getInstance() {
        return INSTANCE;
    }

    public P2PStragetyListener getListener() {
        return listener;
    }

    public void setListener(P2PStragetyListener listener) {
        this.listener = listener;
    }
}
