package com.bytedance.mira;

import android.app.Application;

import com.bytedance.mira.plugin.PluginManager;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * What Mira.init was given and what hosts registered: the init callback, listeners and hooks.
 */
public class MiraConfigHolder {
    private static final MiraConfigHolder sInstance = new MiraConfigHolder();
    /** Used until a host passes its own callback, so callers never see null. */
    private static final IInitCallback DEFAULT_CALLBACK = new IInitCallback() {
    };

    private Application mApplication;
    private IInitCallback mInitCallback;
    private final MiraParam mMiraParam = new MiraParam();
    private IErrorReporter mErrorReporter;
    private MiraInstrumentationCallback mInstrumentationCallback;
    private IActivityThreadHInterceptor mActivityThreadHInterceptor;
    private boolean mUseShortInstallWait;
    private final List<IPluginEventListener> mPluginEventListeners = new CopyOnWriteArrayList<>();
    private final List<IPluginPreLoadListener> mPreLoadListeners = new CopyOnWriteArrayList<>();
    private final List<IProxyActivityCallback> mProxyActivityCallbacks = new CopyOnWriteArrayList<>();
    private final List<IProxyReceiverCallback> mProxyReceiverCallbacks = new CopyOnWriteArrayList<>();

    public static MiraConfigHolder getInstance() {
        return sInstance;
    }

    public void init(Application app, IInitCallback callback) {
        mApplication = app;
        if (callback != null) {
            mInitCallback = callback;
        }
    }

    /** Starts the scan of downloaded plugin apks (main process only). */
    public void start() {
        PluginManager.getInstance().scheduleScan();
    }

    public Application getApplication() {
        return mApplication;
    }

    public IInitCallback getInitCallback() {
        return mInitCallback != null ? mInitCallback : DEFAULT_CALLBACK;
    }

    public MiraParam getMiraParam() {
        return mMiraParam;
    }

    public boolean useShortInstallWait() {
        return mUseShortInstallWait;
    }

    public void setUseShortInstallWait(boolean useShortInstallWait) {
        mUseShortInstallWait = useShortInstallWait;
    }

    public void setErrorReporter(IErrorReporter reporter) {
        mErrorReporter = reporter;
    }

    public void setInstrumentationCallback(MiraInstrumentationCallback callback) {
        mInstrumentationCallback = callback;
    }

    public void setActivityThreadHInterceptor(IActivityThreadHInterceptor interceptor) {
        mActivityThreadHInterceptor = interceptor;
    }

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

    public void registerProxyActivityCallback(IProxyActivityCallback callback) {
        if (callback != null) {
            mProxyActivityCallbacks.add(callback);
        }
    }

    public void unregisterProxyActivityCallback(IProxyActivityCallback callback) {
        mProxyActivityCallbacks.remove(callback);
    }

    public void registerProxyReceiverCallback(IProxyReceiverCallback callback) {
        if (callback != null) {
            mProxyReceiverCallbacks.add(callback);
        }
    }

    public void unregisterProxyReceiverCallback(IProxyReceiverCallback callback) {
        mProxyReceiverCallbacks.remove(callback);
    }
}
