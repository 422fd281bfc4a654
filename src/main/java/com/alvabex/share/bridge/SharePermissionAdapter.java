/*
 * Connects permission handling to the host. The request method forwards to
 * IXGShareSDKDepend.requestPermissions and relays grant or denial to the SDK callback, and the
 * check method asks ShareUtils whether a single permission is held.
 */
package com.alvabex.share.bridge;

import android.app.Activity;
import android.content.Context;

import com.bytedance.ug.sdk.share.api.entity.ShareContent;
import com.alvabex.share.IXGShareSDKDepend;
import com.alvabex.share.PermissionCallback;
import com.alvabex.share.XGShareSDK;
import com.alvabex.share.utils.ShareUtils;
import com.veldavia.builddependencies.fixer.FixerResult;
import com.veldavia.builddependencies.fixer.IFixer;

/**
 * 宿主注入权限管理接口
 */
public class SharePermissionAdapter implements com.bytedance.ug.sdk.share.api.a.l {
    private static volatile IFixer __fixer_ly06__;

    @Override
    public void a(Activity activity, String[] permissions, ShareContent shareContent, final com.bytedance.ug.sdk.share.api.callback.j callback) {
        IFixer iFixer = __fixer_ly06__;
        if (iFixer != null && iFixer.fix("requestPermissions", "(Landroid/app/Activity;[Ljava/lang/String;Lcom/bytedance/ug/sdk/share/api/entity/ShareContent;Lcom/bytedance/ug/sdk/share/api/callback/RequestPermissionsCallback;)V", this, new Object[]{activity, permissions, shareContent, callback}) != null) {
            return;
        }
        IXGShareSDKDepend shareDepend = XGShareSDK.getShareDepend();
        // Without a host dependency, nothing is requested and the callback never fires.
        if (shareDepend != null) {
            shareDepend.requestPermissions(activity, permissions, new PermissionCallback() { // from class: com.alvabex.share.bridge.SharePermissionAdapter.1
                private static volatile IFixer __fixer_ly06__;

                @Override // com.alvabex.share.PermissionCallback
                public void onGranted() {
                    IFixer iFixer2 = __fixer_ly06__;
                    if (iFixer2 == null || iFixer2.fix("onGranted", "()V", this, new Object[0]) == null) {
                        com.bytedance.ug.sdk.share.api.callback.j requestPermissionsCallback = callback;
                        if (requestPermissionsCallback != null) {
                            // A grant maps to the callback's no-argument a(); a denial maps to
                            // a(name), passing the host's name through unchanged.
                            requestPermissionsCallback.a();
                        }
                    }
                }

                @Override // com.alvabex.share.PermissionCallback
                public void onDenied(String name) {
                    IFixer iFixer2 = __fixer_ly06__;
                    if (iFixer2 == null || iFixer2.fix("onDenied", "(Ljava/lang/String;)V", this, new Object[]{name}) == null) {
                        com.bytedance.ug.sdk.share.api.callback.j requestPermissionsCallback = callback;
                        if (requestPermissionsCallback != null) {
                            requestPermissionsCallback.a(name);
                        }
                    }
                }
            });
        }
    }

    @Override
    public boolean a(Context context, String permission) {
        IFixer iFixer = __fixer_ly06__;
        if (iFixer != null) {
            FixerResult fixerResult = iFixer.fix("hasPermission", "(Landroid/content/Context;Ljava/lang/String;)Z", this, new Object[]{context, permission});
            if (fixerResult != null) {
                return (Boolean) fixerResult.value;
            }
        }
        // The single permission is wrapped in a one-element array for
        // ShareUtils.hasAllPermissions.
        return ShareUtils.hasAllPermissions(context, new String[]{permission});
    }
}
