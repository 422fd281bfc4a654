/*
 * Runs a share to Weibo through an activity with no transition animation. start2 checks for share
 * data, a context (falling back to the application context) and an installed Weibo app. launch
 * then copies the share fields into intent extras, keeps the caller's result callback and the
 * extra's execute listener in static weak holders, and starts this activity. onCreate reads the
 * extras back, hands a built ShareContent to the execute listener and sends a background report
 * request. The static SDK callback records the outcome in shareSuccess, onActivityResult marks
 * that a result arrived, and onDestroy then passes shareSuccess to the pending callback.
 */
package com.alvabex.share.weibo;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.MotionEvent;

import com.bytedance.common.utility.Logger;
import com.bytedance.common.utility.UIUtils;
import com.bytedance.ug.sdk.share.ShareSdk;
import com.bytedance.ug.sdk.share.api.callback.k;
import com.bytedance.ug.sdk.share.api.entity.ShareContent;
import com.bytedance.ug.sdk.share.api.entity.ShareResult;
import com.bytedance.ug.sdk.share.api.panel.ShareChannelType;
import com.alvabex.framework.ui.AbsActivity;
import com.alvabex.intent.SafeIntentUtils;
import com.alvabex.share.IShareData;
import com.alvabex.share.model.ShareItemExtra;
import com.alvabex.share.utils.ShareIconUtils;
import com.alvabex.share.utils.ShareNetUtils;
import com.alvabex.share.utils.ShareUtils;
import com.alvabex.utility.GlobalHandler;
import com.veldavia.builddependencies.fixer.FixerResult;
import com.veldavia.builddependencies.fixer.IFixer;
import com.sina.weibo.sdk.openapi.WBAPIFactory;
import com.ss.android.article.video.landscape.R;

import java.lang.ref.WeakReference;
import java.util.HashMap;
import java.util.Map;

public class WeiboShareActivity extends AbsActivity {
    /**
     * Static and only read here; whenever it is set and iFixer.fix returns non-null, that result
     * replaces the body of each method that reads it.
     */
    private static volatile IFixer __fixer_ly06__;
    /**
     * Written only by shareCallback for WEIBO events and read in onDestroy; being static, it keeps
     * the last recorded outcome across activity instances.
     */
    static boolean shareSuccess;
    /**
     * Set only when launch gets a non-null ShareItemExtra, otherwise the previous launch's
     * reference stays; handleUgShare finishes without sharing when the referent is gone.
     */
    private static WeakReference<com.bytedance.ug.sdk.share.api.callback.d> executeListener;
    /**
     * Replaced on each launch and cleared after one delivery in notifyResult, so a given result
     * reaches at most one caller.
     */
    private static WeakCallback pendingCallback;
    /**
     * Built once in the static initializer and shared by every instance; handleUgShare attaches it
     * to the ShareContent and also passes it to impl.h.d.a().a.
     */
    private static k shareCallback;
    protected String shareUrl;
    long itemId;
    private String content;
    private String imageUrl;
    /**
     * Starts true from the constructor so onResume can tell the launch resume from a later one.
     */
    private boolean firstResume;
    /**
     * Set only in onActivityResult; it gates both the finish in onResume and the callback in
     * onDestroy.
     */
    private boolean resultReceived;

    /**
     * Returns without starting anything, and without calling the result callback, when the data is
     * null, no context can be found or Weibo is missing; only the last case tells the user,
     * through a toast.
     */
    public static void start2(Context context, IShareData iShareData, ShareItemExtra shareItemExtra, final OnWeiboShareResultCallback onWeiboShareResultCallback) {
        IFixer iFixer = __fixer_ly06__;
        if (iFixer == null || iFixer.fix("start", "(Landroid/content/Context;Lcom/alvabex/share/IShareData;Lcom/alvabex/share/model/ShareItemExtra;Lcom/alvabex/share/weibo/WeiboShareActivity$OnWeiboShareResultCallback;)V", null, new Object[]{context, iShareData, shareItemExtra, onWeiboShareResultCallback}) == null) {
            if (iShareData == null) {
                return;
            }
            if (context == null) {
                context = ShareUtils.getApplicationContext();
                if (context == null) {
                    return;
                }
            }
            if (!isWeiboInstalled(context)) {
                return;
            }
            launch(context, iShareData, shareItemExtra, onWeiboShareResultCallback);
        }
    }

    // Delivers the result once to the pending caller and drops it.
    private void notifyResult(boolean success) {
        IFixer iFixer = __fixer_ly06__;
        if ((iFixer == null || iFixer.fix("sendShareEvent", "(Z)V", this, new Object[]{Boolean.valueOf(success)}) == null) && pendingCallback != null) {
            pendingCallback.onShareResult(success);
            pendingCallback = null;
        }
    }

    private static boolean isWeiboInstalled(Context context) {
        IFixer iFixer = __fixer_ly06__;
        if (iFixer != null) {
            FixerResult fix = iFixer.fix("supportShareToWeibo", "(Landroid/content/Context;)Z", null, new Object[]{context});
            if (fix != null) {
                return (Boolean) fix.value;
            }
        }
        if (context == null) {
            return false;
        }
        // A new Weibo API object is created for every check; on a missing app the toast is shown
        // here, so callers only need to return.
        if (!WBAPIFactory.createWBAPI(context).isWBAppInstalled()) {
            UIUtils.displayToast(context, R.string.p0);
            return false;
        }
        return true;
    }

    private static void launch(Context context, IShareData iShareData, ShareItemExtra shareItemExtra, OnWeiboShareResultCallback onWeiboShareResultCallback) {
        IFixer iFixer = __fixer_ly06__;
        if (iFixer == null || iFixer.fix("startInner", "(Landroid/content/Context;Lcom/alvabex/share/IShareData;Lcom/alvabex/share/model/ShareItemExtra;Lcom/alvabex/share/weibo/WeiboShareActivity$OnWeiboShareResultCallback;)V", null, new Object[]{context, iShareData, shareItemExtra, onWeiboShareResultCallback}) == null) {
            // All three values are read with the same argument 4; the URL may come back empty, in
            // which case no share_url extra is set and onCreate reads it back as null.
            String shareUrl = iShareData.getShareUrl(4);
            String content = iShareData.getAbstract(4);
            String shareImageUrl = iShareData.getShareImageUrl(4);
            long groupId = iShareData.getGroupId();
            // Wrapped weakly so the static field does not keep the caller alive; if the caller is
            // collected before the result arrives, the result is dropped.
            pendingCallback = new WeakCallback(onWeiboShareResultCallback);
            Intent intent = new Intent(context, WeiboShareActivity.class);
            if (!(context instanceof Activity)) {
                // Starting an activity from a context that is not an Activity requires
                // FLAG_ACTIVITY_NEW_TASK.
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            }
            SafeIntentUtils.putStringExtra(intent, "key_content", content);
            SafeIntentUtils.putLongExtra(intent, "item_id", groupId);
            SafeIntentUtils.putStringExtra(intent, "img_url", shareImageUrl);
            if (!TextUtils.isEmpty(shareUrl)) {
                // The stored URL is the one rewritten by buildShareUrlWithParams with the "weibo"
                // tag, so both the ShareContent and the report request use the rewritten form.
                SafeIntentUtils.putStringExtra(intent, "share_url", ShareUtils.buildShareUrlWithParams(shareUrl, "weibo"));
            }
            if (shareItemExtra != null) {
                // Wraps whatever getExecuteListener returns, even null; handleUgShare treats a
                // null referent as nothing to share.
                executeListener = new WeakReference<>(shareItemExtra.getExecuteListener());
                ShareContent shareContent = shareItemExtra.getShareContent();
                if (shareContent != null) {
                    SafeIntentUtils.putStringExtra(intent, "ug_share_from", shareContent.getFrom());
                    SafeIntentUtils.putStringExtra(intent, "ug_share_panel_id", shareContent.getPanelId());
                    SafeIntentUtils.putStringExtra(intent, "ug_share_resource_id", shareContent.getResourceId());
                }
            }
            // Returns at once; the rest of the flow runs in onCreate of the new instance.
            context.startActivity(intent);
        }
    }

    /**
     * Builds a WEIBO ShareContent from the app name, the content, the share URL, the share icon
     * bitmap, an extras object carrying content and image URL, and shareCallback. It then copies
     * the three ug_share_* extras onto it and gives it to the execute listener; the outcome
     * arrives later through shareCallback.
     */
    private void handleUgShare(Intent intent) {
        IFixer iFixer = __fixer_ly06__;
        if (iFixer == null || iFixer.fix("goUgShareSDk", "(Landroid/content/Intent;)V", this, new Object[]{intent}) == null) {
            if (Logger.debug()) {
                Logger.d("WeiboShareActivity", "UG Share SDk : weibo share!");
            }
            WeakReference<com.bytedance.ug.sdk.share.api.callback.d> weakReference = executeListener;
            // With no live listener nothing can perform the share, so the activity closes at once;
            // onDestroy then does not notify, because no result was received.
            if (weakReference == null || weakReference.get() == null) {
                finish();
                return;
            }
            com.bytedance.ug.sdk.share.api.entity.a platformExtras = new com.bytedance.ug.sdk.share.api.entity.a();
            com.bytedance.ug.sdk.share.a.f.b.a expandInfo = new com.bytedance.ug.sdk.share.a.f.b.a();
            expandInfo.a(this.content);
            expandInfo.b(this.imageUrl);
            platformExtras.e(expandInfo);
            ShareContent shareContent = new ShareContent.a().a(ShareChannelType.WEIBO).a(getResources().getString(R.string.app_name)).c(this.content).b(this.shareUrl).a(ShareIconUtils.getShareIconBitmap()).a(platformExtras).a(shareCallback).a();
            shareContent.setFrom(SafeIntentUtils.getStringExtraSafe(intent, "ug_share_from"));
            shareContent.setPanelId(SafeIntentUtils.getStringExtraSafe(intent, "ug_share_panel_id"));
            shareContent.setResourceId(SafeIntentUtils.getStringExtraSafe(intent, "ug_share_resource_id"));
            com.bytedance.ug.sdk.share.impl.h.d.a().a(shareCallback);
            // Read again because the referent can be cleared after the first check above.
            if (executeListener.get() != null) {
                executeListener.get().a(shareContent);
            }
        }
    }

    /**
     * Posts the share URL and item id on a new thread so onCreate does not wait on the network;
     * any Throwable is swallowed and does not affect the share or its reported result.
     */
    private void sendShareRequest() {
        IFixer iFixer = __fixer_ly06__;
        if (iFixer == null || iFixer.fix("sendShareRequest", "()V", this, new Object[0]) == null) {
            new Thread("weiboshare_request") {
                private static volatile IFixer __fixer_ly06__;

                @Override
                public void run() {
                    IFixer iFixer2 = __fixer_ly06__;
                    if (iFixer2 == null || iFixer2.fix("run", "()V", this, new Object[0]) == null) {
                        try {
                            // Capacity 3 matches the three keys put below.
                            Map<String, String> hashMap = new HashMap<>(3);
                            hashMap.put("share_to", "5");
                            // The background thread reads fields that onCreate set before start(),
                            // so it sees their values.
                            hashMap.put("share_url", WeiboShareActivity.this.shareUrl);
                            hashMap.put("gid", String.valueOf(WeiboShareActivity.this.itemId));
                            ShareNetUtils.executePost(-1, "https://api.example/vapp/share/url/v2/", hashMap);
                        } catch (Throwable unused) {
                        }
                    }
                }
            }.start();
        }
    }

    /**
     * The finish is posted rather than called, so the current event still passes through
     * super.dispatchTouchEvent; the isFinishing check skips a second finish when several downs are
     * queued.
     */
    @Override
    public boolean dispatchTouchEvent(MotionEvent motionEvent) {
        IFixer iFixer = __fixer_ly06__;
        if (iFixer != null) {
            FixerResult fix = iFixer.fix("dispatchTouchEvent", "(Landroid/view/MotionEvent;)Z", this, new Object[]{motionEvent});
            if (fix != null) {
                return (Boolean) fix.value;
            }
        }
        // A touch down closes this activity.
        if (motionEvent.getAction() == MotionEvent.ACTION_DOWN) {
            GlobalHandler.getMainHandler().post(new Runnable() {
                private static volatile IFixer __fixer_ly06__;

                @Override
                public void run() {
                    IFixer iFixer2 = __fixer_ly06__;
                    if ((iFixer2 == null || iFixer2.fix("run", "()V", this, new Object[0]) == null) && !WeiboShareActivity.this.isFinishing()) {
                        WeiboShareActivity.this.finish();
                    }
                }
            });
        }
        return super.dispatchTouchEvent(motionEvent);
    }

    @Override
    public void finish() {
        IFixer iFixer = __fixer_ly06__;
        if (iFixer == null || iFixer.fix("finish", "()V", this, new Object[0]) == null) {
            super.finish();
            // Zero animations on exit match the zero transition set on entry in onCreate.
            overridePendingTransition(0, 0);
        }
    }

    /**
     * Marks the result before handing the data to ShareSdk; the finish that follows leads to
     * onDestroy, which reports shareSuccess because of this flag.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent intent) {
        IFixer iFixer = __fixer_ly06__;
        if (iFixer == null || iFixer.fix("onActivityResult", "(IILandroid/content/Intent;)V", this, new Object[]{Integer.valueOf(requestCode), Integer.valueOf(resultCode), intent}) == null) {
            super.onActivityResult(requestCode, resultCode, intent);
            this.resultReceived = true;
            ShareSdk.handleShareResultOnActivityResult(requestCode, resultCode, intent);
            if (!isFinishing()) {
                finish();
            }
        }
    }

    /**
     * Content is the only required extra: without it the activity closes before any share or
     * report is attempted, while the image URL and share URL may be null and the item id defaults
     * to 0.
     */
    @Override
    protected void onCreate(Bundle bundle) {
        IFixer iFixer = __fixer_ly06__;
        if (iFixer == null || iFixer.fix("onCreate", "(Landroid/os/Bundle;)V", this, new Object[]{bundle}) == null) {
            super.onCreate(bundle);
            overridePendingTransition(0, 0);
            Intent intent = getIntent();
            if (intent == null) {
                finish();
                return;
            }
            this.imageUrl = SafeIntentUtils.getStringExtraSafe(intent, "img_url");
            this.shareUrl = SafeIntentUtils.getStringExtraSafe(intent, "share_url");
            this.itemId = SafeIntentUtils.getLongExtraSafe(intent, "item_id", 0L);
            this.content = SafeIntentUtils.getStringExtraSafe(intent, "key_content");
            if (TextUtils.isEmpty(this.content)) {
                finish();
                return;
            }
            handleUgShare(intent);
            sendShareRequest();
        }
    }

    /**
     * Reports only when onActivityResult ran; an activity closed by a touch or a missing listener
     * leaves the pending callback unnotified until the next launch replaces it.
     */
    @Override
    protected void onDestroy() {
        IFixer iFixer = __fixer_ly06__;
        if (iFixer == null || iFixer.fix("onDestroy", "()V", this, new Object[0]) == null) {
            super.onDestroy();
            if (this.resultReceived) {
                notifyResult(shareSuccess);
            }
        }
    }

    /**
     * When onActivityResult has already called finish before this resume, isFinishing stops a
     * second call; otherwise a result flagged while paused closes the activity here.
     */
    @Override
    protected void onResume() {
        IFixer iFixer = __fixer_ly06__;
        if (iFixer == null || iFixer.fix("onResume", "()V", this, new Object[0]) == null) {
            super.onResume();
            // The first resume is the launch itself; a later one means we came back from Weibo.
            if (this.firstResume) {
                this.firstResume = false;
            } else if (!isFinishing() && this.resultReceived) {
                finish();
            }
        }
    }

    /**
     * Forwards to the wrapped callback only while it is still reachable; a null or collected
     * callback turns the result into a no-op.
     */
    private static class WeakCallback implements OnWeiboShareResultCallback {
        private static volatile IFixer __fixer_ly06__;
        WeakReference<OnWeiboShareResultCallback> callbackRef;

        WeakCallback(OnWeiboShareResultCallback callback) {
            this.callbackRef = new WeakReference<>(callback);
        }

        @Override
        public void onShareResult(boolean success) {
            IFixer iFixer = __fixer_ly06__;
            if (iFixer == null || iFixer.fix("onSuccess", "(Z)V", this, new Object[]{Boolean.valueOf(success)}) == null) {
                OnWeiboShareResultCallback callback = this.callbackRef.get();
                if (callback != null) {
                    callback.onShareResult(success);
                }
            }
        }
    }

    public WeiboShareActivity() {
        this.firstResume = true;
        this.resultReceived = false;
    }

    static {
        // Subclasses k.a and keeps its base behaviour by calling super first; events from other
        // channels leave shareSuccess unchanged. For example, a WEIBO result with code 10000
        // stores true, and a WEIBO result with code 10001 stores false.
        shareCallback = new k.a() {
            private static volatile IFixer __fixer_ly06__;

            @Override
            public void onShareResultEvent(ShareResult shareResult) {
                IFixer iFixer = __fixer_ly06__;
                if (iFixer == null || iFixer.fix("onShareResultEvent", "(Lcom/bytedance/ug/sdk/share/api/entity/ShareResult;)V", this, new Object[]{shareResult}) == null) {
                    super.onShareResultEvent(shareResult);
                    ShareChannelType shareChannelType = shareResult.d_3;
                    if (ShareChannelType.WEIBO.equals(shareChannelType)) {
                        boolean success = false;
                        // 10000 is the success code of a share result.
                        if (shareResult.a == 10000) {
                            success = true;
                        }
                        WeiboShareActivity.shareSuccess = success;
                    }
                }
            }
        };
    }

    /**
     * Receives the outcome through WeakCallback, once per launch whose activity got an
     * onActivityResult before being destroyed.
     */
    public interface OnWeiboShareResultCallback {
        void onShareResult(boolean success);
    }
}
