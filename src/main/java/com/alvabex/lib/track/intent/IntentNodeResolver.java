package com.alvabex.lib.track.intent;

import android.content.Intent;

import com.alvabex.lib.track.ITrackNode;

/**
 * Returns the ITrackNode to use for the given Intent.
 */
public interface IntentNodeResolver {
    ITrackNode resolve(Intent intent);
}
