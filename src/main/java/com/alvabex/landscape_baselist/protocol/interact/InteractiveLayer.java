package com.alvabex.landscape_baselist.protocol.interact;

import android.view.View;
import android.view.ViewGroup;

import com.alvabex.framework.entity.user.PgcUser;
import com.alvabex.lib.track.convert.TrackParentNode;
import com.ss.android.videoshop.context.VideoContext;
import com.ss.android.videoshop.entity.PlayEntity;

/**
 * Layer attached over a video that also acts as a tracking parent node. Listeners are added
 * through addListener; selectContainer makes one of them the current coordinator.
 */
public interface InteractiveLayer extends TrackParentNode {
    void addListener(CoordinatorListener coordinatorListener);

    void attachTo(ViewGroup viewGroup, View view, VideoContext videoContext);

    void bindVideo(PlayEntity playEntity, PgcUser pgcUser, int position);

    void collapse();

    void expand();

    InteractiveContext getDrawer();

    InteractivePanelView getPanel();

    void bindDataToCoordinator();

    boolean shrinkAll();

    boolean isSinglePanel();

    boolean isExpanded();

    boolean onBackPressed();

    void selectContainer(CoordinatorListener coordinatorListener);
}
