package com.bytedance.common.model;

import android.content.Context;

/**
 * What every push-side module reads of the app's push configuration: the application's context.
 */
public class CommonConfiguration {
    public Context context;
}
