package com.ss.android.videoshop.api;

import android.content.Context;

import com.ss.android.videoshop.entity.PlayEntity;
import com.ss.ttvideoengine.TTVideoEngine;

/**
 * Builds the engine a player uses for one entity. A factory that returns null from
 * newVideoEngine lets the player build an engine of getVideoEngineType and hands it to
 * initVideoEngine to be set up.
 */
public interface IVideoEngineFactory {
    TTVideoEngine newVideoEngine(Context context, int type, PlayEntity playEntity, IVideoContext videoContext);

    default int getVideoEngineType() {
        return 0;
    }

    /** Extra init values of the engines this factory has the player build. */
    default java.util.Map<Object, Object> getVideoEngineParams() {
        return null;
    }

    default TTVideoEngine initVideoEngine(Context context, TTVideoEngine engine, PlayEntity playEntity, IVideoContext videoContext) {
        return engine;
    }
}
