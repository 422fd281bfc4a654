// Stands in for the push SDK's application holder as the push settings read it.
package com.ss.android.message;

import android.app.Application;

public class PlayListViewContext {
    public static void setApp(Application app) {
        AppProvider.initApp(app);
    }

    public static Application getApp() {
        return AppProvider.getApp();
    }
}
