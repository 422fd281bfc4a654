// Stands in for the share SDK's permission bridge (com.bytedance.ug.sdk.share.api.a.l).
package com.bytedance.ug.sdk.share.api.a;

import android.app.Activity;
import android.content.Context;

import com.bytedance.ug.sdk.share.api.callback.j;
import com.bytedance.ug.sdk.share.api.entity.ShareContent;

public interface l {
    boolean a(Context context, String permission);

    void a(Activity activity, String[] permissions, ShareContent shareContent, j callback);
}
