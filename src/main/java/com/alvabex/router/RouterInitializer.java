/*
 * Contract for setting up the router with a debug flag, a context and its configuration.
 */
package com.alvabex.router;

import android.content.Context;

public interface RouterInitializer {
    void init(boolean debug, Context context, IRouterConfig routerConfig);
}
