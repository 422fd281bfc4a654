/*
 * Keeps a process-wide registry of update listeners, grouped first by access key and then by
 * channel, inside a lazily created singleton. Callers register listeners with addChannelListener,
 * read a channel's listeners with getGeckoUpdateListeners, or take and remove a channel's whole
 * list with popGeckoUpdateListener. Each method first consults the static fixer hook and uses its
 * result instead of its own body when that result is non-null.
 */
package com.bytedance.geckox.listener;

import com.veldavia.builddependencies.fixer.FixerResult;
import com.veldavia.builddependencies.fixer.IFixer;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public class PipelineChannelUpdateListenerManager {
    private static volatile IFixer __fixer_ly06__;

    /**
     * Read without a lock in getInstance, so it is volatile; that lets the double-checked creation
     * publish a fully built object.
     */
    private static volatile PipelineChannelUpdateListenerManager instance;
    /**
     * The outer key is the access key and the inner key is the channel. The constructor assigns
     * it, and it runs once through getInstance.
     */
    private static Map<String/*accessKey*/, Map<String/*channel*/, List<GeckoUpdateListener>>> channelListeners;

    private PipelineChannelUpdateListenerManager() {
        channelListeners = new ConcurrentHashMap<>();
    }

    public static PipelineChannelUpdateListenerManager getInstance() {
        IFixer fixer = __fixer_ly06__;
        if (fixer != null) {
            FixerResult result = fixer.fix("inst",
                    "()Lcom/bytedance/geckox/listener/PipelineChannelUpdateListenerManager;", null, new Object[0]);
            if (result != null) {
                return (PipelineChannelUpdateListenerManager) result.value;
            }
        }
        // The second null check inside the lock stops two threads that both saw null from building
        // two instances.
        if (instance == null) {
            synchronized (PipelineChannelUpdateListenerManager.class) {
                if (instance == null) {
                    instance = new PipelineChannelUpdateListenerManager();
                }
            }
        }
        return instance;
    }

    public List<GeckoUpdateListener> getGeckoUpdateListeners(String accessKey, String channel) {
        IFixer fixer = __fixer_ly06__;
        if (fixer != null) {
            FixerResult result = fixer.fix("getGeckoUpdateListener",
                    "(Ljava/lang/String;Ljava/lang/String;)Ljava/util/List;", this, new Object[]{accessKey, channel});
            if (result != null) {
                return (List<GeckoUpdateListener>) result.value;
            }
        }
        // Returns the live listener list, not a copy. Returns null when either the access key or
        // the channel has no entry.
        Map<String, List<GeckoUpdateListener>> channelListener = channelListeners.get(accessKey);
        if (channelListener == null) {
            return null;
        }
        return channelListener.get(channel);
    }

    public synchronized void addChannelListener(String accessKey, String channelName, GeckoUpdateListener listener) {
        IFixer fixer = __fixer_ly06__;
        // Any non-null fixer result skips registration, whatever its value.
        if (fixer != null && fixer.fix("addChannelListener",
                "(Ljava/lang/String;Ljava/lang/String;Lcom/bytedance/geckox/listener/GeckoUpdateListener;)V", this,
                new Object[]{accessKey, channelName, listener}) != null) {
            return;
        }
        Map<String, List<GeckoUpdateListener>> layerListeners = channelListeners.get(accessKey);

        List<GeckoUpdateListener> listeners;
        // Reuses the existing inner map and list when they exist, so a listener added twice to the
        // same channel is kept twice.
        if (layerListeners != null) {
            listeners = layerListeners.get(channelName);
            if (listeners == null) {
                listeners = Collections.synchronizedList(new ArrayList<>());
            }
        } else {
            layerListeners = new ConcurrentHashMap<>();
            listeners = Collections.synchronizedList(new ArrayList<>());
        }
        listeners.add(listener);
        // These puts also run when both containers already exist, while for new ones they attach
        // them. The method-level lock stops two concurrent adds from each creating a fresh list
        // and overwriting the other.
        layerListeners.put(channelName, listeners);
        channelListeners.put(accessKey, layerListeners);
    }

    public synchronized List<GeckoUpdateListener> popGeckoUpdateListener(String accessKey, String channelName) {
        IFixer fixer = __fixer_ly06__;
        if (fixer != null) {
            FixerResult result = fixer.fix("popGeckoUpdateListener",
                    "(Ljava/lang/String;Ljava/lang/String;)Ljava/util/List;", this, new Object[]{accessKey, channelName});
            if (result != null) {
                return (List<GeckoUpdateListener>) result.value;
            }
        }
        Map<String, List<GeckoUpdateListener>> layerListeners = channelListeners.get(accessKey);
        if (layerListeners != null) {
            // Removes and returns the channel's whole list, or null if there is none. The access
            // key's inner map stays, even if it is now empty.
            return layerListeners.remove(channelName);
        }
        return null;
    }
}
