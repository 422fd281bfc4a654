// Stands in for the share SDK's token recognition bridge (com.bytedance.ug.sdk.share.api.spi.o): whether to read the clipboard in an activity, what to do with a recognized token and its dialog.
package com.bytedance.ug.sdk.share.api.spi;

import android.app.Activity;

import com.bytedance.ug.sdk.share.api.b.d;
import com.bytedance.ug.sdk.share.api.entity.TokenInfoBean;

public interface o {
    boolean a(Activity activity);

    boolean b(Activity activity);

    boolean a(Activity activity, TokenInfoBean tokenInfoBean);

    boolean a(d tokenDialog);

    void a(d tokenDialog, TokenInfoBean tokenInfoBean);

    void b(d tokenDialog, TokenInfoBean tokenInfoBean);

    void a(boolean success, String errorCode, String message);
}
