package com.ss.android.videoshop.controller.playback;

/**
 * Play state of one controller, moved by the controller as the engine reports.
 */
public class PlaybackState2 {
    private boolean shouldPlay;
    private boolean started;
    private boolean prepared;
    private boolean renderStarted;
    private boolean playing;
    private boolean paused;
    private boolean played;
    private boolean completed;
    private boolean error;
    private boolean released = true;
    private boolean loading;
    private int playStartType = 1;

    /** A new play of a new entity: everything but the start type is cleared. */
    public void onStart(int startType) {
        shouldPlay = true;
        started = true;
        prepared = false;
        renderStarted = false;
        playing = false;
        paused = false;
        played = false;
        completed = false;
        error = false;
        released = false;
        loading = false;
        playStartType = startType;
    }

    public void onPrepared() {
        prepared = true;
    }

    public void onRenderStart() {
        renderStarted = true;
        loading = false;
    }

    public void onPlay() {
        shouldPlay = true;
        playing = true;
        paused = false;
        played = true;
        completed = false;
    }

    public void onPause() {
        shouldPlay = false;
        playing = false;
        paused = true;
    }

    public void onLoading(boolean loading) {
        this.loading = loading;
    }

    public void onCompleted() {
        playing = false;
        completed = true;
        loading = false;
    }

    public void onError() {
        playing = false;
        error = true;
        loading = false;
    }

    /** A released play is over: nothing of it counts as played any more. */
    public void onReleased() {
        shouldPlay = false;
        started = false;
        playing = false;
        paused = false;
        played = false;
        loading = false;
        prepared = false;
        renderStarted = false;
        completed = false;
        error = false;
        released = true;
    }

    public boolean isShouldPlay() {
        return shouldPlay;
    }

    public boolean isStarted() {
        return started;
    }

    public boolean isPrepared() {
        return prepared;
    }

    public boolean isRenderStarted() {
        return renderStarted;
    }

    public boolean isPlaying() {
        return playing;
    }

    public boolean isPaused() {
        return paused;
    }

    public boolean isPlayed() {
        return played;
    }

    public boolean isVideoPlayCompleted() {
        return completed;
    }

    public boolean isError() {
        return error;
    }

    public boolean isReleased() {
        return released;
    }

    public boolean isLoading() {
        return loading;
    }

    public int getPlayStartType() {
        return playStartType;
    }
}
