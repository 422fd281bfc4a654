/*
 * Runs a second verification step as a process-wide singleton, holding the host's
 * TwiceVerifyDepend, an optional config, header map, web path and the caller's VerifyCallBack.
 * init must be called before startVerify, because checkInit throws while no depend is set.
 * startVerify stores the callback, then hands "block-info_verify" and "block-face" decisions to
 * the depend and opens TwiceVerifyWebActivity for any other decision. That activity reads the
 * depend, config, headers, web path and callback back through the getters and clears the callback
 * when it is destroyed.
 */
package com.bytedance.sdk.account.twice_verify;

import android.app.Activity;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;

import com.alvabex.intent.SafeIntentUtils;
import com.veldavia.builddependencies.fixer.FixerResult;
import com.veldavia.builddependencies.fixer.IFixer;

import java.util.HashMap;
import java.util.Map;

public class TwiceVerifyManager {
    /**
     * Volatile so the double-checked locking in getInstance never hands out a partly built
     * instance.
     */
    private volatile static TwiceVerifyManager instance;
    VerifyCallBack callBack;
    private String webPath;
    /**
     * Static hook checked at the top of every method: when it is set and its fix call returns
     * non-null, the method returns early, and getters return that result's value instead of the
     * field.
     */
    private static volatile IFixer __fixer_ly06__;
    private TwiceVerifyDepend depend;
    private TwiceVerifyConfig config;
    private Map<String, String> headMap;
    /**
     * Bound to the main looper when the field is initialised, so runnables posted through it run
     * on the UI thread.
     */
    private Handler handler = new Handler(Looper.getMainLooper());

    private TwiceVerifyManager() {
    }


    public static TwiceVerifyManager getInstance() {
        if (__fixer_ly06__ != null) {
            FixerResult result = __fixer_ly06__.fix("getInstance", "()Lcom/bytedance/sdk/account/twice_verify/TwiceVerifyManager;", null, new Object[0]);
            if (result != null) {
                return (TwiceVerifyManager) result.value;
            }
        }
        // The first null check skips locking once the instance exists; the second, inside the
        // lock, stops two racing threads from each creating one.
        if (instance == null) {
            synchronized (TwiceVerifyManager.class) {
                if (instance == null) {
                    instance = new TwiceVerifyManager();
                }
            }
        }
        return instance;
    }

    /**
     * Delegates with null extra params, so the web page gets no extra query parameters and the
     * depend branches receive null.
     */
    public void startVerify(Activity activity, String decisionConfig, VerifyCallBack callBack) {
        if (__fixer_ly06__ != null && __fixer_ly06__.fix("startVerify", "(Landroid/app/Activity;Ljava/lang/String;Lcom/bytedance/sdk/account/twice_verify/TwiceVerifyManager$VerifyCallBack;)V", this, new Object[]{activity, decisionConfig, callBack}) != null) {
            return;
        }
        checkInit();
        startVerify(activity, decisionConfig, null, callBack);
    }


    public void startVerify(Activity activity, String decisionConfig, HashMap<String, String> parms, VerifyCallBack callBack) {
        if (__fixer_ly06__ != null && __fixer_ly06__.fix("startVerify", "(Landroid/app/Activity;Ljava/lang/String;Ljava/util/HashMap;Lcom/bytedance/sdk/account/twice_verify/TwiceVerifyManager$VerifyCallBack;)V", this, new Object[]{activity, decisionConfig, parms, callBack}) != null) {
            return;
        }
        checkInit();
        // The callback is stored before branching and replaces any earlier one, so only the latest
        // caller is reachable through getVerifyCallBack.
        this.callBack = callBack;
        // Info and face verification are delegated to the host; other decisions open the web page
        if ("block-info_verify".equals(decisionConfig)) {
            getDepend().startInfoVerify(parms, new TwiceVerifyDepend.DependListener() {

            });
            return;
        } else if ("block-face".equals(decisionConfig)) {
            getDepend().startFaceVerify(parms, new TwiceVerifyDepend.DependListener() {

            });
            return;
        }


        // The extra keys "extra" and "decision_config" must match those TwiceVerifyWebActivity
        // reads in initWebView.
        Intent intent = new Intent();
        intent.setClass(activity, TwiceVerifyWebActivity.class);
        SafeIntentUtils.putSerializableExtra(intent, "extra", parms);
        SafeIntentUtils.putStringExtra(intent, "decision_config", decisionConfig);
        activity.startActivity(intent);
    }

    public void init(TwiceVerifyDepend depend) {
        if (__fixer_ly06__ != null && __fixer_ly06__.fix("init", "(Lcom/bytedance/sdk/account/twice_verify/TwiceVerifyDepend;)V", this, new Object[]{depend}) != null) {
            return;
        }
        this.depend = depend;
    }

    /**
     * Runs the runnable at once when already on the main thread; otherwise posts it to the
     * main-looper handler, so it runs later and asynchronously.
     */
    public void executeInMainThread(Runnable runnable) {
        if (__fixer_ly06__ != null && __fixer_ly06__.fix("executeInMainThread", "(Ljava/lang/Runnable;)V", this, new Object[]{runnable}) != null) {
            return;
        }
        if (Looper.getMainLooper() == Looper.myLooper()) {
            runnable.run();
            return;
        }
        if (handler != null) {
            handler.post(runnable);
        }
    }

   public void setWebPath(String path){
       if (__fixer_ly06__ != null && __fixer_ly06__.fix("setWebPath", "(Ljava/lang/String;)V", this, new Object[]{path}) != null) {
           return;
       }
       this.webPath = path;
   }

    /**
     * Throws a RuntimeException when init has not supplied a depend, so misuse fails here instead
     * of later in the web activity.
     */
    public void checkInit() {
        if (__fixer_ly06__ != null && __fixer_ly06__.fix("checkInit", "()V", this, new Object[0]) != null) {
            return;
        }
        if (depend == null) {
            throw new RuntimeException("please class TwiceVerifyManager.init(TwiceVerifyDepend twiceVerifyDepend) first");
        }
    }

    public TwiceVerifyDepend getDepend() {
        if (__fixer_ly06__ != null) {
            FixerResult result = __fixer_ly06__.fix("getDepend", "()Lcom/bytedance/sdk/account/twice_verify/TwiceVerifyDepend;", this, new Object[0]);
            if (result != null) {
                return (TwiceVerifyDepend) result.value;
            }
        }
        return depend;
    }

    public TwiceVerifyConfig getConfig() {
        if (__fixer_ly06__ != null) {
            FixerResult result = __fixer_ly06__.fix("getConfig", "()Lcom/bytedance/sdk/account/twice_verify/TwiceVerifyConfig;", this, new Object[0]);
            if (result != null) {
                return (TwiceVerifyConfig) result.value;
            }
        }
        return config;
    }


    /**
     * TwiceVerifyWebActivity reports status 2 with "user close" when the user backs out.
     */
    public interface VerifyCallBack {
        void onResult(int status, String result);

        void onError(String errorMsg);
    }

    public VerifyCallBack getVerifyCallBack() {
        if (__fixer_ly06__ != null) {
            FixerResult result = __fixer_ly06__.fix("getVerifyCallBack", "()Lcom/bytedance/sdk/account/twice_verify/TwiceVerifyManager$VerifyCallBack;", this, new Object[0]);
            if (result != null) {
                return (VerifyCallBack) result.value;
            }
        }
        return callBack;
    }

    /**
     * Called from TwiceVerifyWebActivity.onDestroy, after which getVerifyCallBack returns null
     * until startVerify runs again.
     */
    public void clearVerifyCallBack() {
        if (__fixer_ly06__ != null && __fixer_ly06__.fix("onDestroy", "()V", this, new Object[0]) != null) {
            return;
        }
        callBack = null;
    }

    public Map<String, String> getHeadMap() {
        if (__fixer_ly06__ != null) {
            FixerResult result = __fixer_ly06__.fix("getHeadMap", "()Ljava/util/Map;", this, new Object[0]);
            if (result != null) {
                return (Map) result.value;
            }
        }
        return headMap;
    }

    /**
     * When non-empty, TwiceVerifyWebActivity uses this path in place of its default authIndexPath.
     */
    public String getWebPath() {
        if (__fixer_ly06__ != null) {
            FixerResult result = __fixer_ly06__.fix("getWebPath", "()Ljava/lang/String;", this, new Object[0]);
            if (result != null) {
                return (String) result.value;
            }
        }
        return webPath;
    }
}
