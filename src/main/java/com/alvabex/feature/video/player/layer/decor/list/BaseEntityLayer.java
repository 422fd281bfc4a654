/*
 * Keeps this layer's cached VideoEntity, its portrait flag and a category-name string in step with
 * the player. The constructor registers event types 100611 and 100613 with the layer's
 * supported-event list. handleVideoEvent takes the entity from a 100611 VideoEntityEvent. On event
 * type 100 it re-reads the entity from the current play entity through handleTryPlay, which
 * onActivate also calls. Each of the three methods first offers the call to the static IFixer and
 * skips its own body when that returns a non-null result.
 */
package com.alvabex.feature.video.player.layer.decor.list;

import com.alvabex.feature.video.entity.VideoEntity;
import com.alvabex.feature.video.player.event.VideoEntityEvent;
import com.alvabex.feature.video.utils.PlayEntityUtils;
import com.veldavia.builddependencies.fixer.FixerResult;
import com.veldavia.builddependencies.fixer.IFixer;
import com.ss.android.videoshop.api.VideoStateInquirer;
import com.ss.android.videoshop.event.IVideoLayerEvent;

import java.util.List;

public abstract class BaseEntityLayer<T extends BasePanelLayer> extends TierLayer<T> {
    private static volatile IFixer __fixer_ly06__;
    private VideoEntity entity;
    private boolean entityFlag;
    private String videoId;

    public BaseEntityLayer() {
        // These are the two event types this layer asks to receive; 100613 has no branch below and
        // goes straight to the superclass handler.
        getMSupportEvents().add(100611);
        getMSupportEvents().add(100613);
    }

    protected void handleTryPlay() {
        IFixer iFixer = __fixer_ly06__;
        if (iFixer == null || iFixer.fix("handleTryPlay", "()V", this, new Object[0]) == null) {
            VideoEntity videoEntity = PlayEntityUtils.getVideoEntity(getPlayEntity());
            // A null entity leaves the previously cached entity and portrait flag in place, but
            // videoId is still overwritten on the next line.
            if (videoEntity != null) {
                this.entity = videoEntity;
                this.entityFlag = videoEntity.isPortrait();
            }
            this.videoId = PlayEntityUtils.getCategoryName(getPlayEntity());
        }
    }

    @Override
    public boolean handleVideoEvent(IVideoLayerEvent iVideoLayerEvent) {
        IFixer iFixer = __fixer_ly06__;
        FixerResult result;
        // A non-null FixerResult supplies the boolean answer and bypasses both the local handling
        // and the superclass call.
        if (iFixer != null && (result = iFixer.fix("handleVideoEvent", "(Lcom/ss/android/videoshop/event/IVideoLayerEvent;)Z", this, new Object[]{iVideoLayerEvent})) != null) {
            return ((Boolean) result.value).booleanValue();
        }
        if (iVideoLayerEvent == null) {
            return false;
        }
        if (iVideoLayerEvent.getType() == 100611) {
            // A 100611 event of another class, or one carrying a null entity, changes nothing here
            // but is still passed on to the superclass.
            VideoEntityEvent videoEntityEvent = !(iVideoLayerEvent instanceof VideoEntityEvent) ? null : (VideoEntityEvent) iVideoLayerEvent;
            if (videoEntityEvent != null) {
                VideoEntity videoEntity = videoEntityEvent.getVideoEntity();
                if (videoEntity != null) {
                    this.entity = videoEntity;
                    this.entityFlag = videoEntity.isPortrait();
                }
            }
        } else if (iVideoLayerEvent.getType() == 100) {
            handleTryPlay();
        }
        return super.handleVideoEvent(iVideoLayerEvent);
    }

    @Override
    public void onActivate(List<Integer> list, VideoStateInquirer videoStateInquirer) {
        IFixer iFixer = __fixer_ly06__;
        // When not intercepted, the only local work is refreshing the cached entity and videoId
        // from the current play entity; super.onActivate is not called.
        if (iFixer == null || iFixer.fix("onActivate", "(Ljava/util/List;Lcom/ss/android/videoshop/api/VideoStateInquirer;)V", this, new Object[]{list, videoStateInquirer}) == null) {
            handleTryPlay();
        }
    }
}
