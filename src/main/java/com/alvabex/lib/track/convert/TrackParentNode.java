package com.alvabex.lib.track.convert;

import com.alvabex.lib.track.ITrackNode;

/**
 * A track node that can hold other track nodes, added one at a time through addChild.
 */
public interface TrackParentNode extends ITrackNode {
    void addChild(ITrackNode node);
}
