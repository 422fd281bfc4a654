/*
 * Contract for the service built by ZlinkServiceFactory: init plus startSavedIntent taking a
 * Context.
 */
package com.alvabex.zlink.protocol;

import android.content.Context;

public interface IZlinkService {
    void init();
    void startSavedIntent(Context context);
}
