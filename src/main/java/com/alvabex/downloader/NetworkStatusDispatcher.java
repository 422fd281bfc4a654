/*
 * Fans a network-change signal out to the registered INetworkChangeListener objects, such as
 * DownloadTaskManager, in the order they were added. Each listener reads the current network state
 * itself.
 */
package com.alvabex.downloader;

import com.bytedance.common.utility.Logger;
import com.alvabex.downloader.util.NetworkUtils2;
import com.veldavia.builddependencies.fixer.IFixer;

import java.util.ArrayList;
import java.util.List;

class NetworkStatusDispatcher {
    private static volatile IFixer __fixer_ly06__;
    /**
     * addListener accepts duplicates and nulls; notifyNetworkChange skips nulls.
     */
    private List<INetworkChangeListener> listeners = new ArrayList<>();

    void notifyNetworkChange() {
        IFixer fixer = __fixer_ly06__;
        if (fixer == null || fixer.fix("notifyNetworkChange", "()V", this, new Object[0]) == null) {
            if (Logger.debug()) {
                Logger.d("NetworkStatusDispatcher", "notifyNetworkChange: " + NetworkUtils2.describeNetwork(DownloadManager.inst().getContext()));
            }
            // A listener that was added twice is called twice.
            for (INetworkChangeListener l : listeners) {
                if (l != null) {
                    l.onNetworkChange();
                }
            }
        }
    }

    void addListener(INetworkChangeListener listener) {
        IFixer fixer = __fixer_ly06__;
        if (fixer == null || fixer.fix("addListener", "(Lcom/alvabex/downloader/INetworkChangeListener;)V", this, new Object[]{listener}) == null) {
            listeners.add(listener);
        }
    }
}
