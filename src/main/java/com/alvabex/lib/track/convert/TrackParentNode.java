package com.alvabex.lib.track.convert;

import com.alvabex.lib.track.ITrackNode;

/**
 * A track node whose parent is set from outside, through setParentTrackNode or its other name
 * addChild. A node overrides the one it handles.
 */
public interface TrackParentNode extends ITrackNode {
    default void addChild(ITrackNode node) {
        setParentTrackNode(node);
    }

    default void setParentTrackNode(ITrackNode node) {
    }
}
