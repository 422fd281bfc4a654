// Stands in for the share SDK's clipboard bridge (com.bytedance.ug.sdk.share.api.spi.c): read and write the token text.
package com.bytedance.ug.sdk.share.api.spi;

import android.content.Context;

public interface c {
    String a(Context context);

    void a(Context context, String text);
}
