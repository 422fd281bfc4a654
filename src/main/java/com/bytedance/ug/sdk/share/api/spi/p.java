// Stands in for the share SDK's UI bridge (com.bytedance.ug.sdk.share.api.spi.p): the host's panels, dialogs and toasts.
package com.bytedance.ug.sdk.share.api.spi;

import android.app.Activity;
import android.content.Context;

import com.bytedance.ug.sdk.share.api.entity.TokenInfoBean;
import com.bytedance.ug.sdk.share.api.panel.ShareChannelType;

public interface p {
    com.bytedance.ug.sdk.share.api.b.d a(Activity activity, TokenInfoBean tokenInfoBean);

    com.bytedance.ug.sdk.share.impl.j.a.a a(Activity activity);

    String a(ShareChannelType shareChannelType);

    boolean a(Context context, int toastType, int textResId);

    boolean a(Context context, int toastType, int iconResId, int textResId);

    com.bytedance.ug.sdk.share.impl.j.a.a b(Activity activity);

    com.bytedance.ug.sdk.share.api.b.f c(Activity activity);

    com.bytedance.ug.sdk.share.api.b.c d(Activity activity);

    com.bytedance.ug.sdk.share.api.b.g e(Activity activity);

    com.bytedance.ug.sdk.share.api.b.h f(Activity activity);

    com.bytedance.ug.sdk.share.api.b.i g(Activity activity);

    com.bytedance.ug.sdk.share.api.b.e h(Activity activity);

    com.bytedance.ug.sdk.share.api.b.b i(Activity activity);
}
