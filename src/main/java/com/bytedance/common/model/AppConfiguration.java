package com.bytedance.common.model;

/**
 * The app's push configuration as the alliance and pull modules read it, made from what the app
 * handed to PushManager.init.
 */
public class AppConfiguration extends CommonConfiguration {
    public String host;
}
