// Stands in for the media player's PlaybackParams: the playback speed.
package com.ss.ttm.player;

public class PlaybackParams {
    private float speed = 1.0f;

    public float getSpeed() {
        return speed;
    }

    public PlaybackParams setSpeed(float speed) {
        this.speed = speed;
        return this;
    }
}
