/*
 * Receives coordinator events: each new CoordinatorState, offset changes as a float, and the
 * expand and collapse moments.
 */
package com.alvabex.landscape.search.specific.result.coordinator;

import com.alvabex.landscape_baselist.protocol.interact.CoordinatorState;

public interface SearchCoordinatorListener {

    void onStateChanged(CoordinatorState newState);

    void onOffsetChanged(float offset);

    void onExpand();

    void onCollapse();
}
