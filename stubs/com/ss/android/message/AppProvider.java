// Stands in for the push SDK's application holder.
package com.ss.android.message;

import android.app.Application;

public class AppProvider {
    private static volatile Application sApp;

    public static void initApp(Application app) {
        if (app != null) sApp = app;
    }

    public static Application getApp() {
        return sApp;
    }
}
