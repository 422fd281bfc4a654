package com.by.vallaro.monitor;

/** Hears about layout inflation through LayoutInflateHelper: info, warnings and errors. */
public interface InflateMonitor {
    void onInfo(int code, String tag, String message);

    void onWarning(int code, String tag, String message);

    void onError(int code, String tag, String message, Throwable throwable);
}
