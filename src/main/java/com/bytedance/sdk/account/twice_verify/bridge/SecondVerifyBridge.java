/*
 * Exposes native functions to a page in a WebView for a two-step verification flow. It registers
 * itself with the JS bridge so that page calls such as "second_verify.close" reach its annotated
 * methods. The constructor configures the bridge and installs a WebViewClient that routes bridge
 * URLs and hides the loading indicator when a load ends or fails. onDestroy undoes the
 * registration. Methods that touch the UI post their work to the main thread through the manager
 * and act on the host activity, which is held weakly and may already be gone. fetch runs HTTP
 * requests on a background pool and reports back through the bridge callback.
 */
package com.bytedance.sdk.account.twice_verify.bridge;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.webkit.RenderProcessGoneDetail;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.Toast;

import com.bytedance.common.utility.CommonHttpException;
import com.bytedance.common.utility.Logger;
import com.bytedance.common.utility.NetworkClient;
import com.bytedance.common.utility.concurrent.ThreadPlus;
import com.bytedance.sdk.account.twice_verify.TwiceVerifyManager;
import com.bytedance.sdk.account.twice_verify.TwiceVerifyUtils;
import com.bytedance.sdk.bridge.BridgeConfig;
import com.bytedance.sdk.bridge.BridgeManager;
import com.bytedance.sdk.bridge.annotation.BridgeContext;
import com.bytedance.sdk.bridge.annotation.BridgeMethod;
import com.bytedance.sdk.bridge.annotation.BridgeParam;
import com.bytedance.sdk.bridge.js.JsBridgeManager;
import com.bytedance.sdk.bridge.method.AbsAppBridgeModule;
import com.bytedance.sdk.bridge.model.BridgeResult;
import com.bytedance.sdk.bridge.model.IBridgeContext;
import com.bytedance.services.apm.api.EnsureManager;
import com.alvabex.intent.SafeIntentUtils;

import java.lang.ref.WeakReference;

import org.json.JSONException;
import org.json.JSONObject;

public class SecondVerifyBridge extends AbsAppBridgeModule {
    /**
     * Held weakly so the bridge does not keep a finished activity alive. It is null when no
     * activity was given or after onDestroy.
     */
    private WeakReference<Activity> activityRef = null;
    private WebView webView;

    public SecondVerifyBridge(WebView webView, Activity activity) {
        // Without a WebView nothing is configured or registered, and both fields stay null.
        if (webView == null)
            return;
        this.webView = webView;
        if (activity != null)
            activityRef = new WeakReference<>(activity);
        // Configures the shared BridgeManager instance, not just this module.
        BridgeConfig config = new BridgeConfig.Builder().isDebug(true).setIgnoreNameSpace(false).build();
        BridgeManager.INSTANCE.config(config);
        JsBridgeManager.INSTANCE.delegateJavaScriptInterface(this.webView);
        // Replaces any WebViewClient already set on this WebView.
        this.webView.setWebViewClient(new WebViewClient() {
            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);
                // Hides the indicator both here and on error, so a spinner from showLoading does
                // not outlast the page load.
                TwiceVerifyManager.getInstance().getDepend().hideLoading();
            }

            @Override
            public void onReceivedError(WebView view, WebResourceRequest request, WebResourceError error) {
                super.onReceivedError(view, request, error);
                TwiceVerifyManager.getInstance().getDepend().hideLoading();
            }

            @Override
            public boolean onRenderProcessGone(WebView view, RenderProcessGoneDetail renderProcessGoneDetail) {
                // Reports the unexpected state. Returning true tells the WebView the app has
                // handled the renderer loss.
                EnsureManager.ensureNotReachHere("onRenderProcessGone");
                return true;
            }

            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                // Bridge URLs are consumed by returning true, which stops navigation. A null view
                // still consumes the URL but delivers nothing.
                if (url != null && JsBridgeManager.INSTANCE.canHandleUrl(url)) {
                    if (view != null) {
                        JsBridgeManager.INSTANCE.delegateMessage(view, url);
                    }
                    return true;
                }
                return super.shouldOverrideUrlLoading(view, url);
            }
        });
        // Makes this module's annotated methods callable from this WebView until onDestroy
        // unregisters them.
        JsBridgeManager.INSTANCE.registerJsBridgeWithWebView(this, this.webView);
    }

    @Override
    public void toast(IBridgeContext context, String type, String text, JSONObject params) {

    }

    @Override
    public void alert(IBridgeContext context, String title, String text, String label, String type, JSONObject params) {

    }

    @Override
    public void login(IBridgeContext context) {

    }

    /**
     * Always returns null; this module supplies no login status.
     */
    @Override
    public BridgeResult checkLoginSatusSync(IBridgeContext iBridgeContext) {
        return null;
    }

    /**
     * Returns the activity while it is still referenced. It returns null after onDestroy or once
     * the activity has been collected.
     */
    public Activity getContext() {
        if (activityRef != null && activityRef.get() != null) {
            return activityRef.get();
        }
        return null;
    }

    /**
     * Clearing the reference first means runnables still queued from showLoading, close, openSms
     * or toast find no activity and skip their UI work.
     */
    public void onDestroy() {
        activityRef = null;
        if (webView != null) {
            JsBridgeManager.INSTANCE.unregisterJsBridgeWithWebView(this, webView);
        }
    }

    @BridgeMethod(value = "second_verify.showLoading",
            privilege = "public",
            sync = "SYNC")
    public void showLoading(@BridgeContext IBridgeContext context,
                            @BridgeParam("text") String text) {
        // The bridge call may arrive off the main thread, so the dialog work is posted there.
        TwiceVerifyManager.getInstance().executeInMainThread(new Runnable() {
            @Override
            public void run() {
                Activity currentActivity = getContext();
                if(currentActivity != null) {
                    TwiceVerifyManager.getInstance().getDepend().showLoading(currentActivity, text);
                }
            }
        });
    }


    @BridgeMethod(value = "second_verify.hideLoading",
            privilege = "public",
            sync = "SYNC")
    public void hideLoading(@BridgeContext IBridgeContext context) {
        TwiceVerifyManager.getInstance().executeInMainThread(new Runnable() {
            @Override
            public void run() {
                // Unlike showLoading, hiding needs no activity, so it runs even after onDestroy.
                TwiceVerifyManager.getInstance().getDepend().hideLoading();
            }
        });
    }

    @BridgeMethod(value = "second_verify.close",
            privilege = "public",
            sync = "SYNC")
    public void close(@BridgeContext IBridgeContext context,
                      @BridgeParam(value = "status_code") final int statusCode,
                      @BridgeParam(value = "message", defaultString = "") final String message,
                      @BridgeParam(value = "verify_ticket", defaultString = "") final String verifyTicket
    ) {
        TwiceVerifyManager.getInstance().executeInMainThread(new Runnable() {
            @Override
            public void run() {
                // A status of 0 sends only the ticket to onError. For example, status_code 0 with
                // verify_ticket "t" gives onError("t"), while status_code 1 with message "ok"
                // gives onResult(1, "ok").
                if (statusCode == 0) {
                    TwiceVerifyManager.VerifyCallBack callBack = TwiceVerifyManager.getInstance().getVerifyCallBack();
                    if (callBack != null)
                        callBack.onError(verifyTicket);
                } else {
                    TwiceVerifyManager.VerifyCallBack callBack = TwiceVerifyManager.getInstance().getVerifyCallBack();
                    if (callBack != null)
                        callBack.onResult(statusCode, message);
                }
                // The activity is finished after the callback in both cases, so the result is
                // delivered before the page goes away.
                Activity context = getContext();
                if (context != null) {
                    context.finish();
                }
            }
        });
    }

    @BridgeMethod(value = "second_verify.openSms",
            privilege = "public",
            sync = "SYNC")
    public void openSms(@BridgeContext IBridgeContext context,
                        @BridgeParam(value = "phone_number") final String phoneNumber,
                        @BridgeParam(value = "sms_content") final String smsContent) {
        TwiceVerifyManager.getInstance().executeInMainThread(new Runnable() {
            @Override
            public void run() {
                if (getContext() != null) {
                    // The "smsto:" URI sets the recipient and the "sms_body" extra fills in the
                    // text. ACTION_SENDTO opens a messaging app for the user rather than sending
                    // the message directly.
                    Uri smsToUri = Uri.parse("smsto:" + phoneNumber);
                    Intent intent = new Intent(Intent.ACTION_SENDTO, smsToUri);
                    SafeIntentUtils.putStringExtra(intent,"sms_body", smsContent);
                    getContext().startActivity(intent);
                }
            }
        });
    }

    @BridgeMethod(value = "second_verify.toast",
            privilege = "public",
            sync = "SYNC")
    public void toast(@BridgeContext IBridgeContext context,
                      @BridgeParam("text") final String text) {
        TwiceVerifyManager.getInstance().executeInMainThread(new Runnable() {
            @Override
            public void run() {
                Activity currentActivity = getContext();
                if (currentActivity != null) {
                    // Shown only while the activity is still available.
                    Toast.makeText(currentActivity, text, Toast.LENGTH_SHORT).show();
                }
            }
        });
    }

    /**
     * 判断手机端是否能发送短信，当前始终返回成功
     */
    @BridgeMethod(value = "second_verify.isSmsAvailable",
            privilege = "public",
            sync = "SYNC")
    public void isSmsAvailable(@BridgeContext IBridgeContext context) {
        try
        {
            BridgeResult result = BridgeResult.createSuccessResult(null, null);
            // Passes no data. Any exception raised while calling back is dropped, so the bridge
            // call just returns.
            context.callback(result);
        }
        catch (Exception e) {}
    }

    // 失败时同样以成功结果回调，由 status 字段携带 HTTP 状态码
    @BridgeMethod(value = "second_verify.fetch",
            privilege = "public",
            sync = "ASYNC")
    public void fetch(@BridgeContext final IBridgeContext context,
                      @BridgeParam(value = "url", required = true) final String path,
                      @BridgeParam(value = "method", defaultString = "get") final String method,
                      @BridgeParam("params") final String params,
                      @BridgeParam("data") final String data
    ) {
        Logger.d("JSModule","jsdev path = "+path+" method = "+method+" postData = "+data+" params = "+params);
        // The request runs on a pool thread and the answer arrives later through context.callback,
        // matching the ASYNC mode.
        ThreadPlus.submitRunnable(new Runnable() {
            public void run() {
                NetworkClient client = NetworkClient.getDefault();
                // Only the exact string "get", which is also the default, takes this branch. "GET"
                // or "put" fall through to POST.
                if("get".equals(method)) {
                    try
                    {
                        String jsonString = "";
                        NetworkClient.ReqContext reqContext = new NetworkClient.ReqContext();
                        reqContext.addCommonParams = true;
                        // The params JSON object is appended to path as a query string.
                        // addCommonParams asks the client to add its shared parameters.
                        jsonString = client.get(TwiceVerifyUtils.appendQueryParams(path, new JSONObject(params)).toString(), null, reqContext);
                        JSONObject jsonObject = new JSONObject();
                        // The body is parsed into a JSON object nested under "response". A body
                        // that is not a JSON object throws and lands in the failure branch.
                        jsonObject.put("response", new JSONObject(jsonString));
                        context.callback(BridgeResult.createSuccessResult(jsonObject, null));
                    }
                    catch (Throwable e) {
                        try {
                            JSONObject failJson = new JSONObject();
                            // Only a CommonHttpException supplies a status. For example, a 404
                            // gives {"status":404}, while a parse error gives an empty {}.
                            if (e instanceof CommonHttpException)
                                failJson.put("status", ((CommonHttpException)e).getResponseCode());
                            context.callback(BridgeResult.createSuccessResult(failJson, null));
                        }
                        catch (JSONException e1) {
                            // If even the failure object cannot be built, the page receives no
                            // callback at all.
                            return;
                        }
                    }
                }
                else {
                    try
                    {
                        String jsonString = "";
                        NetworkClient.ReqContext reqContext = new NetworkClient.ReqContext();
                        reqContext.addCommonParams = true;
                        // The query string again comes from params, and the request body comes
                        // from the data JSON converted by toPostParams.
                        jsonString = client.post(TwiceVerifyUtils.appendQueryParams(path, new JSONObject(params)).toString(), TwiceVerifyUtils.toPostParams(new JSONObject(data)));
                        JSONObject jsonObject = new JSONObject();
                        // Unlike GET, the raw body string is stored under "response" unparsed, so
                        // the page has to parse it itself.
                        jsonObject.put("response", jsonString);
                        context.callback(BridgeResult.createSuccessResult(jsonObject, null));
                    }
                    catch (Throwable e) {
                        try {
                            JSONObject failJson = new JSONObject();
                            if (e instanceof CommonHttpException)
                                failJson.put("status", ((CommonHttpException)e).getResponseCode());

                            // Failures take the same shape as in the GET branch: a success result
                            // carrying only "status" when one is known.
                            context.callback(BridgeResult.createSuccessResult(failJson, null));
                        }
                        catch (JSONException e1) {
                            return;
                        }
                    }
                }
            }
        });
    }
}
