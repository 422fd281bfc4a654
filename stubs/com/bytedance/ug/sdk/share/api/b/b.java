// Stands in for the share SDK's download progress UI (com.bytedance.ug.sdk.share.api.b.b).
package com.bytedance.ug.sdk.share.api.b;

import android.content.DialogInterface;

public interface b {
    void a(int progress);

    void show();

    void dismiss();

    void setOnCancelListener(DialogInterface.OnCancelListener listener);
}
