// Stands in for the share SDK's QR code bridge (com.bytedance.ug.sdk.share.api.spi.m): turns a scanned text into a route and opens it.
package com.bytedance.ug.sdk.share.api.spi;

import android.app.Activity;

public interface m {
    String a(String text);

    void a(Activity activity, String qrContent);
}
