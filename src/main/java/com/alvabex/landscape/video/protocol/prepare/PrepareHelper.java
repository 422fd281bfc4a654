/*
 * A contract for a helper that binds to a VideoContext, unbinds from it and can be reset.
 */
package com.alvabex.landscape.video.protocol.prepare;

import com.ss.android.videoshop.context.VideoContext;

public interface PrepareHelper {
    void bindContext(VideoContext videoContext);

    void unbindContext(VideoContext videoContext);

    void reset();
}
