package com.bytedance.common.model;

import android.content.Context;

import com.bytedance.common.json.callback.KeyProvider;

/**
 * What every push-side module reads of the app's push configuration: the application's context,
 * whether the app is a debug build, and the app's common params (its libra ab version), if any.
 */
public class CommonConfiguration {
    public Context context;
    public boolean debugMode;
    public KeyProvider appCommonParams;
}
