/*
 * Callback that receives the coordinator's slide offset while it moves and each change of
 * CoordinatorState.
 */
package com.alvabex.landscape_baselist.protocol.interact;

public interface CoordinatorListener {
    void onSlideOffset(float offset);

    void onStateChanged(CoordinatorState coordinatorState);
}
