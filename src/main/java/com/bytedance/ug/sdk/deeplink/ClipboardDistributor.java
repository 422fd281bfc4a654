package com.bytedance.ug.sdk.deeplink;

import android.content.ClipData;

import com.bytedance.ug.sdk.deeplink.interfaces.AbstractClipboardObserver;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/** Reads the clipboard once and hands it to the registered observers and the link check. */
class ClipboardDistributor {
    private static final List<AbstractClipboardObserver> OBSERVERS = new CopyOnWriteArrayList<>();

    static void registerObserver(AbstractClipboardObserver observer) {
        if (observer != null && !OBSERVERS.contains(observer)) {
            OBSERVERS.add(observer);
        }
    }

    static void distribute(ClipboardTrace trace, ClipData clipData, long costMillis) {
        for (AbstractClipboardObserver observer : OBSERVERS) {
            observer.onClipboardRead(clipData, costMillis);
        }
    }

    static void distributeClipboard() {
        DeepLinkGlobals.executeAsync(new Runnable() {
            @Override
            public void run() {
                ClipboardTrace trace = new ClipboardTrace();
                long start = System.currentTimeMillis();
                ClipData clipData = AttributionHelper.getClipboardData(DeepLinkApi.getApplication(), trace);
                distribute(trace, clipData, System.currentTimeMillis() - start);
                ClipboardChecker.getInstance().checkClipboard(trace, clipData);
            }
        });
    }
}
