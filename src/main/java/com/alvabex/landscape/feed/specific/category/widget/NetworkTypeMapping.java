/*
 * Lookup table indexed by NetworkUtils.NetworkType ordinal: WIFI gives 1, MOBILE_5G 2, MOBILE_4G
 * 3, MOBILE_3G 4, MOBILE_2G 5. Any other type keeps 0. Because the table is filled from the
 * current ordinals when the class loads, it stays correct if the enum's order changes.
 */
package com.alvabex.landscape.feed.specific.category.widget;

import com.bytedance.common.utility.NetworkUtils;

public final class NetworkTypeMapping {
    public static final int[] $SwitchMap$com$bytedance$common$utility$NetworkUtils$NetworkType = new int[NetworkUtils.NetworkType.values().length];

    static {
        $SwitchMap$com$bytedance$common$utility$NetworkUtils$NetworkType[NetworkUtils.NetworkType.WIFI.ordinal()] = 1;
        $SwitchMap$com$bytedance$common$utility$NetworkUtils$NetworkType[NetworkUtils.NetworkType.MOBILE_5G.ordinal()] = 2;
        $SwitchMap$com$bytedance$common$utility$NetworkUtils$NetworkType[NetworkUtils.NetworkType.MOBILE_4G.ordinal()] = 3;
        $SwitchMap$com$bytedance$common$utility$NetworkUtils$NetworkType[NetworkUtils.NetworkType.MOBILE_3G.ordinal()] = 4;
        $SwitchMap$com$bytedance$common$utility$NetworkUtils$NetworkType[NetworkUtils.NetworkType.MOBILE_2G.ordinal()] = 5;
    }
}
