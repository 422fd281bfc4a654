package com.bytedance.common.model;

import android.app.Application;
import android.content.Context;

/**
 * What every push-side module reads of the app's push configuration: the application, and
 * whether the app is a debug build.
 */
public class CommonConfiguration {
    public Application application;
    public Context context;
    public boolean debug;
    public boolean debugMode;
}
