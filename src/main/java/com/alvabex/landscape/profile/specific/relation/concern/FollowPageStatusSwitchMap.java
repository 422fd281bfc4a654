/*
 * Maps each FollowPageStatus to a fixed case number so that code can switch on an int. Any
 * constant not set in the static block keeps 0.
 */
package com.alvabex.landscape.profile.specific.relation.concern;

public final class FollowPageStatusSwitchMap {
    /**
     * Indexed by ordinal. For example, HIDE_FOOTER (ordinal 0) maps to 1, NO_MORE (ordinal 1) maps
     * to 3, and ERROR_CODE (ordinal 2) maps to 2.
     */
    public static final int[] $SwitchMap$com$alvabex$landscape$profile$specific$relation$concern$FollowPageStatus = new int[FollowPageStatus.values().length];
    static {
        $SwitchMap$com$alvabex$landscape$profile$specific$relation$concern$FollowPageStatus[FollowPageStatus.PAGE_STATUS_HIDE_FOOTER.ordinal()] = 1;
        $SwitchMap$com$alvabex$landscape$profile$specific$relation$concern$FollowPageStatus[FollowPageStatus.PAGE_STATUS_ERROR_CODE.ordinal()] = 2;
        $SwitchMap$com$alvabex$landscape$profile$specific$relation$concern$FollowPageStatus[FollowPageStatus.PAGE_STATUS_NO_MORE.ordinal()] = 3;
    }
}
