/*
 * Answers integer queries from the video engine's P2P strategy listener. Key 1 yields the current
 * connection type from ICommonLibService, and every other key yields Integer.MIN_VALUE, unless an
 * installed fixer returns a value first.
 */
package com.alvabex.landscape.video.specific.engine;

import com.alvabex.commonlib.protocol.ICommonLibService;
import com.veldavia.builddependencies.dependency.ServiceManager;
import com.veldavia.builddependencies.fixer.FixerResult;
import com.veldavia.builddependencies.fixer.IFixer;
import com.ss.ttvideoengine.data.P2PStragetyListener;

public final class ConnectionStrategyListener implements P2PStragetyListener {
    private static volatile IFixer __fixer_ly06__;

    @Override // com.ss.ttvideoengine.data.P2PStragetyListener
    public int getIntValue(int key) {
        IFixer iFixer = __fixer_ly06__;
        if (iFixer != null) {
            FixerResult fixerResult = iFixer.fix("getIntValue", "(I)I", this, new Object[]{Integer.valueOf(key)});
            if (fixerResult != null) {
                return ((Integer) fixerResult.value).intValue();
            }
        }
        // Integer.MIN_VALUE is the answer for any key other than 1, for example 0 or 2.
        if (key != 1) {
            return Integer.MIN_VALUE;
        }
        return ServiceManager.getService(ICommonLibService.class).getCurrentConnectionType();
    }
}
