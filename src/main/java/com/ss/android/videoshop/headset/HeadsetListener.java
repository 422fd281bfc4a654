/*
 * Callbacks that receive play, pause and skip events from a media session.
 */
package com.ss.android.videoshop.headset;

public interface HeadsetListener {
    void onPlay();

    void onPause();

    void onSkipToNext();

    void onSkipToPrevious();
}
