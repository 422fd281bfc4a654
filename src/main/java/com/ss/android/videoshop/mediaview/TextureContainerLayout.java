package com.ss.android.videoshop.mediaview;

import android.content.Context;
import android.view.Gravity;
import android.widget.FrameLayout;

/**
 * Holds the video view centred under the layers.
 */
public class TextureContainerLayout extends FrameLayout implements IVideoViewContainer {
    private final TextureVideoView videoView;

    public TextureContainerLayout(Context context) {
        super(context);
        videoView = new TextureVideoView(context);
        addView(videoView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT, Gravity.CENTER));
    }

    public TextureVideoView getVideoView() {
        return videoView;
    }

    @Override
    public IGestureVideoView getGestureTargetView() {
        return videoView;
    }
}
