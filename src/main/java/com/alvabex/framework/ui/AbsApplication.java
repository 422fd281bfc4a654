package com.alvabex.framework.ui;

import android.app.Application;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.ss.android.common.AppContext;

import java.util.Set;

/**
 * Base of the app's Application. The subclass sets sApp in its constructor and the process fields
 * in attachBaseContext; everything else reads them through the static accessors here.
 */
public abstract class AbsApplication extends Application implements AppContext {
    protected static AbsApplication sApp;
    private static Handler sMainHandler;

    protected boolean mIsMainProcess;
    protected String mProcessName;
    protected boolean isUrgentMode;
    protected boolean isUrgentProcess;

    public static AbsApplication getInst() {
        return sApp;
    }

    public static Context getAppContext() {
        return sApp;
    }

    public static Handler getMainHandler() {
        if (sMainHandler == null) {
            synchronized (AbsApplication.class) {
                if (sMainHandler == null) {
                    sMainHandler = new Handler(Looper.getMainLooper());
                }
            }
        }
        return sMainHandler;
    }

    public boolean isMainProcess() {
        return mIsMainProcess;
    }

    /**
     * The device id under the name some callers use; see getDeviceIdString.
     */
    public String getDeviceId2() {
        return getDeviceIdString();
    }

    public abstract boolean isBuildDebug();

    public abstract Class<?> getLaunchClass();

    public abstract Set<Class<?>> getSplashClasses();
}
