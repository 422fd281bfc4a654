package com.ss.android.videoshop.settings;

/**
 * How one entity plays: loop, mute, progress intervals, texture layout and whether the last
 * position is kept.
 */
public class PlaySettings {
    private boolean loop;
    private boolean mute;
    // The last position of a video is kept by default; a caller with its own start turns it off
    private boolean keepPosition = true;
    private int textureLayout;
    private int progressUpdateInterval = 500;
    private int progressUpdateFilterInterval;

    /** Settings with every option at its default: no loop, sound on, texture layout 0, last position kept. */
    public static PlaySettings getDefaultSettings() {
        return new Builder().build();
    }

    public boolean isLoop() {
        return loop;
    }

    public boolean isMute() {
        return mute;
    }

    public void setMute(boolean mute) {
        this.mute = mute;
    }

    public boolean isKeepPosition() {
        return keepPosition;
    }

    public void setKeepPosition(boolean keepPosition) {
        this.keepPosition = keepPosition;
    }

    public int getTextureLayout() {
        return textureLayout;
    }

    public void setTextureLayout(int textureLayout) {
        this.textureLayout = textureLayout;
    }

    /** Milliseconds between two progress callbacks. */
    public int getProgressUpdateInterval() {
        return progressUpdateInterval;
    }

    /** A progress callback closer than this to the last one (ms) is dropped. */
    public int getProgressUpdateFilterInterval() {
        return progressUpdateFilterInterval;
    }

    public static class Builder {
        private final PlaySettings settings = new PlaySettings();

        public Builder progressUpdateInterval(int interval) {
            settings.progressUpdateInterval = interval;
            return this;
        }

        public Builder progressUpdateFilterInterval(int interval) {
            settings.progressUpdateFilterInterval = interval;
            return this;
        }

        public PlaySettings build() {
            return settings;
        }
    }
}
