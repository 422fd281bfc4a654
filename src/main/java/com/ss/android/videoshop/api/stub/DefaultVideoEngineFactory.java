/*
 * Produces the player for a playback: newVideoEngine returns the value of a non-null result from
 * the static IFixer if one is set, and otherwise builds a new TTVideoEngine.
 */
package com.ss.android.videoshop.api.stub;

import android.content.Context;

import com.veldavia.builddependencies.fixer.FixerResult;
import com.veldavia.builddependencies.fixer.IFixer;
import com.ss.android.videoshop.api.IVideoContext;
import com.ss.android.videoshop.api.IVideoEngineFactory;
import com.ss.android.videoshop.entity.PlayEntity;
import com.ss.ttvideoengine.TTVideoEngine;

public class DefaultVideoEngineFactory implements IVideoEngineFactory {
    private static volatile IFixer __fixer_ly06__;

    @Override
    public TTVideoEngine newVideoEngine(Context context, int key, PlayEntity playEntity, IVideoContext videoContext) {
        FixerResult fixer;
        if (__fixer_ly06__ != null
                && (fixer = __fixer_ly06__.fix(
                "newVideoEngine",
                "(Landroid/content/Context;ILcom/ss/android/videoshop/entity/PlayEntity;Lcom/ss/android/videoshop/api/IVideoContext;)Lcom/ss/ttvideoengine/TTVideoEngine;",
                this,
                new Object[]{context, key, playEntity, videoContext}
        )) != null) {
            return (TTVideoEngine) fixer.value;
        }

        // Only the Context and key reach the constructor; playEntity and videoContext go to the
        // fixer call and are otherwise unused.
        return new TTVideoEngine(context, key);
    }
}
