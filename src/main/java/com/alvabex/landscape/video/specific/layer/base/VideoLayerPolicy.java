/*
 * Declares the two yes-or-no checks a video layer asks before showing dislike or report options
 * for a PlayEntity.
 */
package com.alvabex.landscape.video.specific.layer.base;

import android.content.Context;

import com.ss.android.videoshop.entity.PlayEntity;

public interface VideoLayerPolicy {
   boolean hasDisLike(Context context, PlayEntity playEntity);

   boolean hasReport(Context context, PlayEntity playEntity);
}
