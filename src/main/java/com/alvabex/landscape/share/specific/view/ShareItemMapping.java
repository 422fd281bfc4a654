/*
 * Maps each ShareItem constant by its ordinal to a fixed int from 1 to 5 in declaration order, so
 * code can switch over ShareItem on stable int labels.
 */
package com.alvabex.landscape.share.specific.view;

import com.alvabex.landscape.share.protocol.ISharePanel;

public final class ShareItemMapping {
    /**
     * The array is sized from values().length, so any constant without an assignment below keeps
     * the default of 0.
     */
    public static final int[] $SwitchMap$com$alvabex$landscape$share$protocol$ISharePanel$ShareItem = new int[ISharePanel.ShareItem.values().length];

    static {
        $SwitchMap$com$alvabex$landscape$share$protocol$ISharePanel$ShareItem[ISharePanel.ShareItem.WECHAT.ordinal()] = 1;
        $SwitchMap$com$alvabex$landscape$share$protocol$ISharePanel$ShareItem[ISharePanel.ShareItem.MOVEMENT.ordinal()] = 2;
        $SwitchMap$com$alvabex$landscape$share$protocol$ISharePanel$ShareItem[ISharePanel.ShareItem.QQ.ordinal()] = 3;
        $SwitchMap$com$alvabex$landscape$share$protocol$ISharePanel$ShareItem[ISharePanel.ShareItem.QZONE.ordinal()] = 4;
        $SwitchMap$com$alvabex$landscape$share$protocol$ISharePanel$ShareItem[ISharePanel.ShareItem.LINK.ordinal()] = 5;
    }
}
