/*
 * Declares a video controller that attaches to a container, binds a VideoEntity, and offers pause,
 * resume, isPlaying and release2.
 */
package com.alvabex.landscape.profile.protocol;

import android.view.ViewGroup;

import com.alvabex.feature.video.entity.VideoEntity;

public interface ProfileVideoController {
    void attach(ViewGroup container);

    void bind(VideoEntity videoEntity);

    boolean isPlaying();

    void pause();

    void release2();

    void resume();
}
