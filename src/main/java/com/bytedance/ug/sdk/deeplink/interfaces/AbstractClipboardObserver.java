package com.bytedance.ug.sdk.deeplink.interfaces;

import android.content.ClipData;

/** Told of each clipboard read the SDK hands on (DeepLinkApi.registerClipboardObserver). */
public abstract class AbstractClipboardObserver {
    /** @param costMillis how long reading the clipboard took */
    public abstract void onClipboardRead(ClipData clipData, long costMillis);
}
