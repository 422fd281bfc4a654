/*
 * Layer event that carries a VideoEntity, passing it to the CommonLayerEvent constructor along
 * with the type and also keeping its own typed reference for getVideoEntity.
 */
package com.alvabex.feature.video.player.event;

import com.alvabex.feature.video.entity.VideoEntity;
import com.veldavia.builddependencies.fixer.FixerResult;
import com.veldavia.builddependencies.fixer.IFixer;
import com.ss.android.videoshop.event.CommonLayerEvent;

public class VideoEntityEvent extends CommonLayerEvent {
    private static volatile IFixer __fixer_ly06__;
    private VideoEntity videoEntity;

    public VideoEntityEvent(int type, VideoEntity videoEntity) {
        super(type, videoEntity);
        this.videoEntity = videoEntity;
    }

    /**
     * Returns the field stored here, or fix.value when the hook answers non-null.
     */
    public VideoEntity getVideoEntity() {
        FixerResult fix;
        IFixer iFixer = __fixer_ly06__;
        return (iFixer == null || (fix = iFixer.fix("getVideoEntity", "()Lcom/alvabex/feature/video/entity/VideoEntity;", this, new Object[0])) == null) ? this.videoEntity : (VideoEntity) fix.value;
    }
}
