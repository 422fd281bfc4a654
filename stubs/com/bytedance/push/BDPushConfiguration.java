// Stands in for the push configuration class the push SDK's build generates for the app (loaded
// by name): push initialises and starts with the app.
package com.bytedance.push;

import android.app.Application;

import com.bytedance.push.event.PushConfiguration;

public class BDPushConfiguration extends PushConfiguration {
    public BDPushConfiguration(Application application) {
        super(application);
    }

    @Override
    public boolean enableAutoInit() {
        return true;
    }

    @Override
    public boolean enableAutoStart() {
        return true;
    }
}
