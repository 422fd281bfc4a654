package com.bytedance.common.model;

import com.bytedance.common.json.callback.KeyProvider;

import org.json.JSONObject;

/**
 * The app's push configuration as the alliance and pull modules read it, made from what the app
 * handed to PushManager.init.
 */
public class AppConfiguration extends CommonConfiguration {
    public interface EventListener {
        void onEventV3(String eventName, JSONObject params);
    }

    public String appName;
    public int appId;
    public int aid;
    public String host;
    public String extraConfig = "";
    /**
     * Gives the libra ab version sent with the pull events.
     */
    public KeyProvider appCommonParams;
    public EventListener eventListener;
    public boolean reportImmediately;
}
