/*
 * Lookup table indexed by NetworkSituation ordinal: Excellent gives 1, Good 2, General 3, Slow 4,
 * and any other value keeps 0. Being filled from live ordinals at class load, it follows any
 * reordering of the enum.
 */
package com.alvabex.landscape.feed.specific.list.quality;

import com.bytedance.catower.NetworkSituation;

public final class NetworkSituationMapping {
    public static final int[] $SwitchMap$com$bytedance$catower$NetworkSituation = new int[NetworkSituation.values().length];

    static {
        $SwitchMap$com$bytedance$catower$NetworkSituation[NetworkSituation.Excellent.ordinal()] = 1;
        $SwitchMap$com$bytedance$catower$NetworkSituation[NetworkSituation.Good.ordinal()] = 2;
        $SwitchMap$com$bytedance$catower$NetworkSituation[NetworkSituation.General.ordinal()] = 3;
        $SwitchMap$com$bytedance$catower$NetworkSituation[NetworkSituation.Slow.ordinal()] = 4;
    }
}
