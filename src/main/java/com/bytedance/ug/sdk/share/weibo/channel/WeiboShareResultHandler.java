/*
 * Turns the Intent returned by the Weibo SDK into a ShareResult for the current share session.
 * handleShareResult takes the top activity from ShareManager, builds an IWBAPI for it and passes
 * the Intent to doResultIntent with an anonymous WbShareCallback. Each callback builds a
 * ShareResult tagged WEIBO and passes it to the event callback held by ShareSessionManager, then
 * calls resetShareEventCallback on the session. Every method first consults a static IFixer hook
 * and returns early when that hook yields a non-null result.
 */
package com.bytedance.ug.sdk.share.weibo.channel;

import android.app.Activity;
import android.content.Intent;

import com.bytedance.ug.sdk.share.api.callback.ShareEventCallback;
import com.bytedance.ug.sdk.share.api.entity.ShareResult;
import com.bytedance.ug.sdk.share.api.panel.ShareChannelType;
import com.bytedance.ug.sdk.share.impl.channel.result.IShareHandler;
import com.bytedance.ug.sdk.share.impl.core.ShareManager;
import com.bytedance.ug.sdk.share.impl.session.ShareSessionManager;
import com.veldavia.builddependencies.fixer.IFixer;
import com.sina.weibo.sdk.common.UiError;
import com.sina.weibo.sdk.openapi.IWBAPI;
import com.sina.weibo.sdk.openapi.WBAPIFactory;
import com.sina.weibo.sdk.share.WbShareCallback;

/**
 * Weibo share result handler implementation
 */
public class WeiboShareResultHandler implements IShareHandler {

    /**
     * This static hook is checked at the top of handleShareResult; when it is set and its fix call
     * returns non-null, the method's own body is skipped.
     */
    private static volatile IFixer __fixer_ly06__;

    /**
     * Handle share callback result
     *
     * @param requestCode Request code
     * @param resultCode  Result code
     * @param data        Return data
     */
    @Override
    public void handleShareResult(int requestCode, int resultCode, Intent data) {
        IFixer fixer = __fixer_ly06__;
        if (fixer != null && fixer.fix("handleShareResult", "(IILandroid/content/Intent;)V", this,
                new Object[]{requestCode, resultCode, data}) != null) {
            return;
        }
        Activity activity = ShareManager.getInstance().getTopActivity();
        // Without a top activity no IWBAPI can be built, so the Intent is dropped and the
        // session's event callback is left untouched.
        if (activity == null) {
            return;
        }
        IWBAPI iwbapi = WBAPIFactory.createWBAPI(activity);
        iwbapi.doResultIntent(data, new WbShareCallback() {

            // The anonymous callback has its own static hook, separate from the outer class's
            // field, checked the same way in each callback method.
            private static volatile IFixer __fixer_ly06__;

            @Override
            public void onComplete() {
                IFixer fixer = __fixer_ly06__;
                if (fixer != null && fixer.fix("onComplete", "()V", this, new Object[0]) != null) {
                    return;
                }
                // Completion maps to code 10000; onCancel uses 10001 and onError uses 10002, each
                // with ShareChannelType.WEIBO.
                ShareResult shareResultModel = new ShareResult(10000, ShareChannelType.WEIBO);
                ShareEventCallback shareResultCallback = ShareSessionManager.getInstance().getShareEventCallback();
                // The result is delivered, and the session reset, only when a callback is
                // registered; otherwise the result is discarded.
                if (shareResultCallback != null) {
                    shareResultCallback.onShareResultEvent(shareResultModel);
                    ShareSessionManager.getInstance().resetShareEventCallback();
                }
            }

            @Override
            public void onCancel() {
                IFixer fixer = __fixer_ly06__;
                if (fixer != null && fixer.fix("onCancel", "()V", this, new Object[0]) != null) {
                    return;
                }
                ShareResult shareResultModel = new ShareResult(10001, ShareChannelType.WEIBO);
                ShareEventCallback shareResultCallback = ShareSessionManager.getInstance().getShareEventCallback();
                if (shareResultCallback != null) {
                    shareResultCallback.onShareResultEvent(shareResultModel);
                    ShareSessionManager.getInstance().resetShareEventCallback();
                }
            }

            @Override
            public void onError(UiError uiError) {
                IFixer fixer = __fixer_ly06__;
                if (fixer != null
                        && fixer.fix("onError", "(Lcom/sina/weibo/sdk/common/UiError;)V", this, new Object[]{uiError}) != null) {
                    return;
                }
                ShareResult shareResultModel = new ShareResult(10002, ShareChannelType.WEIBO);
                shareResultModel.errorCode = uiError.errorCode;
                // Message and detail are joined with no separator; a null part becomes the text
                // "null" through Java string concatenation.
                shareResultModel.errorMsg = uiError.errorMessage + uiError.errorDetail;
                ShareEventCallback shareResultCallback = ShareSessionManager.getInstance().getShareEventCallback();
                if (shareResultCallback != null) {
                    shareResultCallback.onShareResultEvent(shareResultModel);
                    ShareSessionManager.getInstance().resetShareEventCallback();
                }
            }
        });
    }
}
