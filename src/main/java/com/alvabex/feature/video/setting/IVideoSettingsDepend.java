package com.alvabex.feature.video.setting;

import com.ss.android.videoshop.entity.PlayEntity;

/**
 * Settings and app values the shared player code reads through VideoConfig.
 */
public interface IVideoSettingsDepend {
    /** Bit flags of the QoS events to report. */
    int getQosFlags();

    /** The impression id of the list item the entity came from. */
    String getImprId(PlayEntity entity);

    /** Network quality now, as a name. */
    String getNetSituation();

    /** Extra value reported with the first frame: the extended speed in percent. */
    Object getExtendValue();

    /** JSON of the clarity definitions, keyed by clarity name. */
    String getResolutionConfig();

    /** The clarity names from best to worst, like "[1080p,720p]". */
    String getResolutionOrder();

    boolean isAnimatorEnabled();

    boolean isFirstFrameInfoEnable();

    boolean isQosLayerEnabled();

    /** Whether the engine's own event log is uploaded. */
    boolean isEventV2UploadEnabled();
}
