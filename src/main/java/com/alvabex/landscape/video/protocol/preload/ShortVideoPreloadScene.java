package com.alvabex.landscape.video.protocol.preload;

/**
 * Where a short-video preload was asked from; its name goes into the preload logs and events.
 */
public enum ShortVideoPreloadScene {
    SCENE_FEED("feed");

    private final String scene;

    ShortVideoPreloadScene(String scene) {
        this.scene = scene;
    }

    public String getScene() {
        return scene;
    }
}
