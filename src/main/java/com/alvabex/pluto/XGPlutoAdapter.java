package com.alvabex.pluto;

import android.content.Context;
import android.text.TextUtils;

import com.bytedance.common.utility.Logger;
import com.ralvovio.IPlutoAdapter;

import java.util.concurrent.ExecutorService;

/**
 * The app's settings for Pluto: it takes over every named preference file of this process (its
 * files carry the process name), keeps the system file after the transfer, uses Pluto's own pool
 * and logs its errors.
 */
public class XGPlutoAdapter implements IPlutoAdapter {
    private final String processName;
    private final Context context;

    public XGPlutoAdapter(String processName, Context context) {
        this.processName = processName;
        this.context = context;
    }

    @Override
    public boolean shouldReplaceSp(String name) {
        return !TextUtils.isEmpty(name);
    }

    @Override
    public boolean shouldDeleteSpFileAfterTransfer() {
        return false;
    }

    @Override
    public String getProcessName() {
        return processName;
    }

    @Override
    public ExecutorService getThreadPool() {
        return null;
    }

    @Override
    public void onError(String message, Throwable throwable) {
        Logger.e("Pluto", message + " (" + processName + ")", throwable);
    }
}
