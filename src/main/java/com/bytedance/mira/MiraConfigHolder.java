package com.bytedance.mira;

import android.app.Application;

import com.bytedance.mira.plugin.PluginManager;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * What Mira.init was given and what hosts registered: the init callback and plugin listeners (the
 * hooks and proxy callbacks of framework parts that are not here are taken and not kept).
 */
public class MiraConfigHolder {
    private static final MiraConfigHolder sInstance = new MiraConfigHolder();
    /** Used until a host passes its own callback, so callers never see null. */
    private static final IInitCallback DEFAULT_CALLBACK = new IInitCallback() {
    };

    private IInitCallback mInitCallback;
    private final MiraParam mMiraParam = new MiraParam();
    private final List<IPluginEventListener> mPluginEventListeners = new CopyOnWriteArrayList<>();
    private final List<IPluginPreLoadListener> mPreLoadListeners = new CopyOnWriteArrayList<>();

    public static MiraConfigHolder getInstance() {
        return sInstance;
    }

    public void init(Application app, IInitCallback callback) {
        if (callback != null) {
            mInitCallback = callback;
        }
    }

    /** Starts the scan of downloaded plugin apks (main process only). */
    public void start() {
        PluginManager.getInstance().scheduleScan();
    }

    public IInitCallback getInitCallback() {
        return mInitCallback != null ? mInitCallback : DEFAULT_CALLBACK;
    }

    public MiraParam getMiraParam() {
        return mMiraParam;
    }

    /** No host here asks for the short install wait. */
    public boolean useShortInstallWait() {
        return false;
    }

    // Stand-ins: hooks and proxy callbacks of framework parts that are not here.
    public void setErrorReporter(IErrorReporter reporter) { }
    public void setInstrumentationCallback(MiraInstrumentationCallback callback) { }
    public void setActivityThreadHInterceptor(IActivityThreadHInterceptor interceptor) { }

    public List<IPluginEventListener> getPluginEventListeners() {
        return mPluginEventListeners;
    }

    public void registerPluginEventListener(IPluginEventListener listener) {
        if (listener != null && !mPluginEventListeners.contains(listener)) {
            mPluginEventListeners.add(listener);
        }
    }

    public void unregisterPluginEventListener(IPluginEventListener listener) {
        mPluginEventListeners.remove(listener);
    }

    public List<IPluginPreLoadListener> getPreLoadListeners() {
        return mPreLoadListeners;
    }

    public void registerProxyActivityCallback(IProxyActivityCallback callback) { }
    public void unregisterProxyActivityCallback(IProxyActivityCallback callback) { }
    public void registerProxyReceiverCallback(IProxyReceiverCallback callback) { }
    public void unregisterProxyReceiverCallback(IProxyReceiverCallback callback) { }
}
