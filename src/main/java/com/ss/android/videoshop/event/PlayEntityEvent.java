/*
 * Layer event of type 115 wrapping the PlayEntity it is constructed with, stored as given.
 */
package com.ss.android.videoshop.event;

import com.ss.android.videoshop.entity.PlayEntity;

public class PlayEntityEvent extends CommonLayerEvent {
    private PlayEntity playEntity;

    public PlayEntityEvent(PlayEntity playEntity) {
        super(115);
        this.playEntity = playEntity;
    }
}
