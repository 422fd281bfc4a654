/*
 * Track model that can return a copy of itself through copy().
 */
package com.alvabex.lib.track.convert;

import com.alvabex.lib.track.ITrackModel;

public interface CopyableTrackModel extends ITrackModel {
    CopyableTrackModel copy();
}
