package com.alvabex.feature.video.player.layer.playfail;

import com.ss.android.videoshop.entity.PlayEntity;

/**
 * Told when the failure view of a play is shown for the first time.
 */
public interface PlayFailListener {
    void onFailureViewCreated(PlayEntity playEntity);
}
