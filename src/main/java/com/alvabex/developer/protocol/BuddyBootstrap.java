/*
 * Contract to initialize with an Application, report readiness, and launch a URL.
 */
package com.alvabex.developer.protocol;

import android.app.Application;
import android.content.Context;

public interface BuddyBootstrap {
    void init(Application application);

    boolean isReady();

    void launch(Context context, String url);
}
