package com.alvabex.landscape.video.protocol.preload;

/**
 * Where a short-video preload was asked from; its name goes into the preload logs and events, and
 * its index is the bit the "preload_scene_enable" setting mask tests.
 */
public enum ShortVideoPreloadScene {
    SCENE_FEED("feed", 1);

    private final String scene;
    private final int index;

    ShortVideoPreloadScene(String scene, int index) {
        this.scene = scene;
        this.index = index;
    }

    public String getScene() {
        return scene;
    }

    public int getIndex() {
        return index;
    }
}
