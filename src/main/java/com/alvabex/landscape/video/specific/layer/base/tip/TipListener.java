/*
 * Lets a tip react to a video layer event, given the PlayTipsLayer that received it.
 */
package com.alvabex.landscape.video.specific.layer.base.tip;

import com.ss.android.videoshop.event.IVideoLayerEvent;

public interface TipListener {
    void handleEvent(IVideoLayerEvent event, PlayTipsLayer layer);
}
