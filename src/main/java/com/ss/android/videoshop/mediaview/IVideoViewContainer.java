package com.ss.android.videoshop.mediaview;

/**
 * The container the video view sits in; gestures act on its target view.
 */
public interface IVideoViewContainer {
    IGestureVideoView getGestureTargetView();
}
