/*
 * Lookup table indexed by SwipeIndicatorState ordinal: CANCEL_BY_CLICK gives 1, FINISHED 2,
 * CANCELED 3, and any other state keeps 0. Being filled from live ordinals at class load, it
 * follows any reordering of the enum.
 */
package com.alvabex.landscape.feed.specific.list.guide;

import com.alvabex.commonui.view.indicator.SwipeIndicatorState;

public final class SwipeIndicatorStateMapping {
    public static final int[] $SwitchMap$com$alvabex$commonui$view$indicator$SwipeIndicatorState = new int[SwipeIndicatorState.values().length];

    static {
        $SwitchMap$com$alvabex$commonui$view$indicator$SwipeIndicatorState[SwipeIndicatorState.CANCEL_BY_CLICK.ordinal()] = 1;
        $SwitchMap$com$alvabex$commonui$view$indicator$SwipeIndicatorState[SwipeIndicatorState.FINISHED.ordinal()] = 2;
        $SwitchMap$com$alvabex$commonui$view$indicator$SwipeIndicatorState[SwipeIndicatorState.CANCELED.ordinal()] = 3;
    }
}
