package com.ss.android.videoshop.mediaview;

/**
 * Marks a video view that holds a place and renders nothing; it gets a fresh measured size on
 * each layout pass so a change is always seen.
 */
public interface DummyView {
}
