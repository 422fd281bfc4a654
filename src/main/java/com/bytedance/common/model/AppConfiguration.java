package com.bytedance.common.model;

/**
 * The app's push configuration as the alliance and pull modules read it, made from what the app
 * handed to PushManager.init.
 */
public class AppConfiguration extends CommonConfiguration {
    public String host;
    // What the alliance reads: the app's name and ids, its extra config, whether its events are
    // reported at once, and where its events go in the main process.
    public String appName;
    public int appId;
    public int aid;
    public String extraConfig;
    public boolean reportImmediately;
    public com.bytedance.common.applog.listener.AppLogListener eventListener;
}
