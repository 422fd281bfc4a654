/*
 * Drives single sign-on against an external app through one shared instance. authorizeByService
 * binds a remote service whose connection callback stores the SSO package and activity names in
 * static fields and then calls onConnected. The caller can then use authorizeByActivity to launch
 * that activity for a result, but only after verifySignature matches the resolved package's
 * certificate. onAuthResult maps the returned Intent to at most one AuthListener callback.
 */
package com.sina.sso;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.content.pm.Signature;
import android.os.Bundle;
import android.os.IBinder;
import android.text.TextUtils;

import com.bytedance.common.utility.Logger;
import com.bytedance.common.utility.tools.SafelyLibraryLoader;
import com.alvabex.intent.SafeIntentUtils;
import com.alvabex.sso.RemoteSso;
import com.ss.android.dex.party.DexDependManager;

import java.lang.ref.WeakReference;

public class WeiboSsoAuthorizer {

    /**
     * Read by authorizeByActivity, authorizeByService and canResolveSso; an empty key makes both
     * authorize methods return false.
     */
    public static String appKey = "YOUR_WEIBO_APP_KEY";
    /**
     * Static, so every caller sees the names written by the latest service connection; they stay
     * empty until one stores them.
     */
    static String ssoPackageName = "";
    static String ssoClassName = "";
    private static WeiboSsoAuthorizer instance;
    private String redirectUri = "http://api.example/auth/login_success/";
    final Context context;
    /**
     * Held weakly, so a callback the caller does not keep referenced may be cleared before the
     * service connects, and onConnected is then skipped.
     */
    WeakReference<SsoReadyCallback> readyCallback;
    ServiceConnection serviceConnection = null;

    private WeiboSsoAuthorizer(Context context) {
        SafelyLibraryLoader.loadLibrary(context, "weibosdkcore");
        this.context = context.getApplicationContext();
        serviceConnection = new ServiceConnection() {
            @Override
            public void onServiceConnected(ComponentName componentName, IBinder iBinder) {
                RemoteSso remoteSso = RemoteSso.RemoteSsoStub.asInterface(iBinder);
                try {
                    // The names are stored before the callback fires so onConnected can authorize
                    // at once. If a remote call throws, the exception is swallowed and no callback
                    // runs; the service is unbound either way.
                    ssoPackageName = remoteSso.getPackageName();
                    ssoClassName = remoteSso.getActivityName();
                    if (readyCallback != null) {
                        SsoReadyCallback callback = readyCallback.get();
                        if (callback != null) {
                            callback.onConnected();
                        }
                    }

                } catch (Exception e) {
                } finally {
                    WeiboSsoAuthorizer.this.context.unbindService(serviceConnection);
                }
                return;
            }

            @Override
            public void onServiceDisconnected(ComponentName componentName) {

            }
        };

    }

    /**
     * Synchronized so concurrent first calls create one instance; the context passed to any later
     * call is ignored.
     */
    public static synchronized WeiboSsoAuthorizer getInstance(Context context) {
        if (instance == null) {
            instance = new WeiboSsoAuthorizer(context);
            if (Logger.debug()) {
                Logger.d("Process", " Weibo = " + instance.toString() + " pid = " + String.valueOf(android.os.Process.myPid()));
            }
        }
        return instance;
    }

    /**
     * Resolves the intent to an activity and returns true as soon as any signature of that
     * activity's package equals the fixed certificate string; no resolved activity, no match or an
     * unknown package all yield false.
     */
    private boolean verifySignature(Context context, Intent intent) {
        String packageName = null;
        int i = 0;
        PackageManager pm = context.getPackageManager();
        ResolveInfo ri = pm.resolveActivity(intent, 0);
        if (ri == null)
            return false;

        packageName = ri.activityInfo.packageName;
        try {
            PackageInfo pi = pm.getPackageInfo(packageName,
                    PackageManager.GET_SIGNATURES);
            Signature[] signatures = pi.signatures;
            int length = signatures.length;
            while (i < length) {
                if ("30820295308201fea00302010202044b4ef1bf300d06092a864886f70d010105050030818d310b300906035504061302434e3110300e060355040813074265694a696e673110300e060355040713074265694a696e67312c302a060355040a132353696e612e436f6d20546563686e6f6c6f677920284368696e612920436f2e204c7464312c302a060355040b132353696e612e436f6d20546563686e6f6c6f677920284368696e612920436f2e204c74643020170d3130303131343130323831355a180f32303630303130323130323831355a30818d310b300906035504061302434e3110300e060355040813074265694a696e673110300e060355040713074265694a696e67312c302a060355040a132353696e612e436f6d20546563686e6f6c6f677920284368696e612920436f2e204c7464312c302a060355040b132353696e612e436f6d20546563686e6f6c6f677920284368696e612920436f2e204c746430819f300d06092a864886f70d010101050003818d00308189028181009d367115bc206c86c237bb56c8e9033111889b5691f051b28d1aa8e42b66b7413657635b44786ea7e85d451a12a82a331fced99c48717922170b7fc9bc1040753c0d38b4cf2b22094b1df7c55705b0989441e75913a1a8bd2bc591aa729a1013c277c01c98cbec7da5ad7778b2fad62b85ac29ca28ced588638c98d6b7df5a130203010001300d06092a864886f70d0101050500038181000ad4b4c4dec800bd8fd2991adfd70676fce8ba9692ae50475f60ec468d1b758a665e961a3aedbece9fd4d7ce9295cd83f5f19dc441a065689d9820faedbb7c4a4c4635f5ba1293f6da4b72ed32fb8795f736a20c95cda776402099054fccefb4a1a558664ab8d637288feceba9508aa907fc1fe2b1ae5a0dec954ed831c0bea4".equals(signatures[i].toCharsString()))
                    return true;
                else {
                    i += 1;
                }
            }
            return false;
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }

    /**
     * resultCode -1 and 0 are Activity.RESULT_OK and RESULT_CANCELED; any other code produces no
     * listener call. On OK, an error or error_type extra takes priority over token data.
     */
    public void onAuthResult(int resultCode, Intent data, AuthListener listener) {
        if (resultCode == -1) {
            String error = SafeIntentUtils.getStringExtraSafe(data, "error");
            if (error == null) {
                error = SafeIntentUtils.getStringExtraSafe(data, "error_type");
            }

            if (error != null) {
                // These two error values count as the user declining, so they map to onCancel
                // rather than onError.
                if (error.equals("access_denied") || error.equals("OAuthAccessDeniedException")) {
                    listener.onCancel();
                }
                else {
                    String errorDescription = SafeIntentUtils.getStringExtraSafe(data, "error_description");
                    if (errorDescription != null) {
                        // onError then receives the combined text first and the bare description
                        // second, for example "invalid_client:bad key" and "bad key".
                        error = error + ":" + errorDescription;
                    }

                    String message = "Login failed: " + error;
                    listener.onError(error, errorDescription);
                }
                return;
            }
            Bundle values = SafeIntentUtils.getExtrasSafe(data);
            String token = values.getString("access_token");
            String expires_in = values.getString("expires_in");
            String uid = values.getString("uid");
            // Success needs token, expires_in and uid all non-empty; if any one is missing, an
            // unknown error is reported instead.
            boolean success = !TextUtils.isEmpty(token) && !TextUtils.isEmpty(expires_in) && !TextUtils.isEmpty(uid);
            if (success) {
                listener.onComplete(token, expires_in, uid);
            }else{
                listener.onError("unknown", "unknown");
            }
        } else if (resultCode == 0) {
            // A canceled result with no Intent is a plain cancel; with an Intent, its error and
            // failing_url extras are passed on, and either may be null.
            if (data != null) {
                String message = "Login failed: " + SafeIntentUtils.getStringExtraSafe(data, "error");
                String error = SafeIntentUtils.getStringExtraSafe(data, "error");
                String uri = SafeIntentUtils.getStringExtraSafe(data, "failing_url");
                listener.onError(error, uri);
            } else {
                listener.onCancel();
            }
        }
    }

    /**
     * Expects ssoPackageName and ssoClassName to have been filled by an earlier service
     * connection. Returns true only when the activity was started; an empty appKey, a failed
     * signature check or ActivityNotFoundException all return false.
     */
    public boolean authorizeByActivity(Activity activity, int requestCode, String[] permissions) {
        if (TextUtils.isEmpty(appKey)) {
            return false;
        }
        Intent localIntent = new Intent();
        localIntent.setClassName(ssoPackageName, ssoClassName);
        SafeIntentUtils.putStringExtra(localIntent, "appKey", appKey);
        SafeIntentUtils.putStringExtra(localIntent, "redirectUri", redirectUri);
        if (permissions != null && permissions.length > 0) {
            // Permissions are joined with commas, so {"email","follow"} becomes "email,follow";
            // with none, no scope extra is sent.
            SafeIntentUtils.putStringExtra(localIntent, "scope", TextUtils.join(",", permissions));
        }
        if (!verifySignature(activity, localIntent)) {
            return false;
        }
        try {
            activity.startActivityForResult(localIntent, requestCode);
            return true;
        } catch (ActivityNotFoundException localActivityNotFoundException) {
        }
        return false;
    }

    public boolean authorizeByService(Context context, SsoReadyCallback callback) {
        if (TextUtils.isEmpty(appKey)) {
            return false;
        }
        if (!DexDependManager.inst().canUseWeiBoSso()) {
            return false;
        }
        // Set before the service lookup, so even a call that then returns false replaces the
        // previously stored callback.
        readyCallback = new WeakReference<>(callback);
        Intent serviceIntent = new Intent("com.sina.weibo.remotessoservice");
        ResolveInfo serviceInfo = context.getApplicationContext().getPackageManager().resolveService(serviceIntent, 0);
        if (serviceInfo == null || serviceInfo.serviceInfo == null) {
            return false;
        }
        // The implicit action is resolved to a concrete component and made explicit, since Android
        // requires explicit intents for bindService.
        serviceIntent.setClassName(serviceInfo.serviceInfo.packageName, serviceInfo.serviceInfo.name);
        return context.getApplicationContext().bindService(serviceIntent, serviceConnection, Context.BIND_AUTO_CREATE);
    }

    /**
     * Builds the same explicit intent as authorizeByActivity, without scope, and only reports
     * whether it passes verifySignature.
     */
    public boolean canResolveSso(Context context) {
        if (ssoPackageName == null || ssoClassName == null) {
            return false;
        }
        Intent localIntent = new Intent();
        localIntent.setClassName(ssoPackageName, ssoClassName);
        SafeIntentUtils.putStringExtra(localIntent, "appKey", appKey);
        SafeIntentUtils.putStringExtra(localIntent, "redirectUri", redirectUri);
        return verifySignature(context, localIntent);
    }

    /**
     * Invoked from onServiceConnected, which Android runs on the main thread.
     */
    public interface SsoReadyCallback {

        void onConnected();

    }

    public interface AuthListener {

        void onComplete(String token, String expires_in, String uid);

        /**
         * uri holds the error description on an OK result but the failing_url extra on a canceled
         * one.
         */
        void onError(String error, String uri);

        void onCancel();
    }

}
