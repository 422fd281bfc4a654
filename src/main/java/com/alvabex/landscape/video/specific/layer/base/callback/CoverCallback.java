/*
 * Queries a cover layer can make of its host about enablement, the video model, layer attachment,
 * full screen, playback and whether it may show, plus a confirmation prompt.
 */
package com.alvabex.landscape.video.specific.layer.base.callback;

import android.content.Context;

import com.ss.android.videoshop.layer.ILayer;
import com.ss.ttvideoengine.model.VideoModel;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public interface CoverCallback {
    boolean isEnabled();

    boolean isModelSupported(VideoModel videoModel);

    boolean isLayerAttached(ILayer layer);

    boolean isFullScreen();

    boolean isPlaying();

    boolean canShow(Context context);

    /**
     * The user's answer arrives later as a Boolean passed to callback, not as a return value.
     */
    void showConfirm(Context context, String message, Function1<? super Boolean, Unit> callback);
}
