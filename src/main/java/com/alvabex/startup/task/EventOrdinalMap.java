/*
 * Builds a lookup table from each Event constant's ordinal to a case number from 1 to 7, so a
 * switch over Event can branch on these small integers; any constant not assigned here keeps the
 * array's default value 0.
 */
package com.alvabex.startup.task;

import com.alvabex.base.opt.Event;

public final class EventOrdinalMap {
    public static final int[] $SwitchMap$com$alvabex$base$opt$Event = new int[Event.values().length];

    static {
        $SwitchMap$com$alvabex$base$opt$Event[Event.ON_APPLICATION_CREATED.ordinal()] = 1;
        $SwitchMap$com$alvabex$base$opt$Event[Event.ON_SETTINGS_UPDATED.ordinal()] = 2;
        $SwitchMap$com$alvabex$base$opt$Event[Event.ON_DID_CONFIRMED.ordinal()] = 3;
        $SwitchMap$com$alvabex$base$opt$Event[Event.ON_FEED_DRAWN.ordinal()] = 4;
        $SwitchMap$com$alvabex$base$opt$Event[Event.ON_FEED_DRAWN_WITH_DID.ordinal()] = 5;
        $SwitchMap$com$alvabex$base$opt$Event[Event.ON_MAIN_VISIBLE.ordinal()] = 6;
        $SwitchMap$com$alvabex$base$opt$Event[Event.ON_MAIN_VISIBLE_WITH_DID.ordinal()] = 7;
    }
}
