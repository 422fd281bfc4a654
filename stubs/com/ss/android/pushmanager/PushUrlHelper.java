// Stands in for the push SDK's URL helper: a path on the push server the app's push
// configuration names.
package com.ss.android.pushmanager;

import com.bytedance.push.PushManager;
import com.bytedance.push.event.PushConfiguration;

public class PushUrlHelper {
    public static String getUrl(String path) {
        PushConfiguration configuration = PushManager.getInstance().getConfiguration();
        return (configuration == null ? "" : configuration.getHost()) + path;
    }
}
