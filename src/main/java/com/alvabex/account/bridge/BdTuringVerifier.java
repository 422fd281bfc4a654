/*
 * Wraps a verification client kept in turingClient. a(Context) builds a BdTuringConfig from the
 * app's identity and an event hook, applies a colour theme and stores the client made from that
 * config. Two other a overloads then start a verification flow for a decision string. Before each
 * flow they write the current server device id and install id into the client's config again.
 * Results come back through a b_2 whose a and b callbacks are routed to the caller, and
 * dismissVerifyDialog calls b() on the stored client.
 */
package com.alvabex.account.bridge;

import android.app.Activity;
import android.content.Context;

import com.bytedance.bdturing.BdTuringConfig;
import com.bytedance.bdturing.a_2;
import com.bytedance.bdturing.b_2;
import com.bytedance.bdturing.c_2;
import com.bytedance.bdturing.sms.j;
import com.alvabex.account.LoginResultListener;
import com.alvabex.base.log.AppLogCompat;
import com.alvabex.holder.IntHolder;
import com.alvabex.framework.ui.AbsApplication;
import com.alvabex.framework.ui.ActivityStack;
import com.veldavia.builddependencies.fixer.FixerResult;
import com.veldavia.builddependencies.fixer.IFixer;
import com.ss.android.common.applog.AppLog;
import com.ss.android.common.applog.TeaAgent;
import com.ss.android.messagebus.BusProvider;

import java.util.Locale;

import org.json.JSONException;
import org.json.JSONObject;

public class BdTuringVerifier extends com.ss.android.account.d.a {
    private static volatile IFixer __fixer_ly06__;
    /**
     * Set only by a(Context); dismissVerifyDialog and the Activity overload do nothing while it is
     * null.
     */
    private a_2 turingClient;

    /**
     * Builds the theme that a(Context) passes to config.a(theme, 2): red feedback button font and
     * selected icon, and white button background and line. A JSONException yields null, which is
     * then passed on as the theme.
     */
    private final JSONObject buildTheme() {
        IFixer iFixer = __fixer_ly06__;
        if (iFixer != null) {
            FixerResult fix = iFixer.fix("getTheme", "()Lorg/json/JSONObject;", this, new Object[0]);
            if (fix != null) {
                return (JSONObject) fix.value;
            }
        }
        try {
            JSONObject theme = new JSONObject();
            theme.put("feedbackBtnFontColor", "#FF0000");
            theme.put("feedbackOnSelectedIconColor", "#FF0000");
            theme.put("feedbackBtnBgColor", "#FFFFFF");
            theme.put("feedbackLineColor", "#FFFFFF");
            return theme;
        } catch (JSONException unused) {
            return null;
        }
    }

    public void dismissVerifyDialog() {
        IFixer iFixer = __fixer_ly06__;
        if (iFixer == null || iFixer.fix("dismissVerifyDialog", "()V", this, new Object[0]) == null) {
            a_2 client = this.turingClient;
            if (client != null) {
                client.b();
            }
        }
    }

    @Override
    public void a(int type, final String decision, final com.ss.android.account.d.b.a callback) {
        IFixer iFixer = __fixer_ly06__;
        if (iFixer == null || iFixer.fix("showVerifyDialog", "(ILjava/lang/String;Lcom/ss/android/account/dbtring/IBdTruing$IAccountBdTuringCallback;)V", this, new Object[]{Integer.valueOf(type), decision, callback}) == null) {
            // Posted before the flow starts; the callbacks below post 1 or 2 when the client calls
            // back.
            BusProvider.post(new IntHolder(0));
            String serverDeviceId = AppLog.getServerDeviceId();
            String installId = AppLog.getInstallId();
            // Reads the ids from AppLog at call time and writes them into the config returned by
            // c(), so ids that changed after a(Context) are used for this flow.
            this.turingClient.c().b(serverDeviceId).a(installId);
            j request = new j(decision);
            // The flow is shown over the top activity reported by ActivityStack, whereas the
            // Activity overload below takes the activity as a parameter.
            Activity topActivity = ActivityStack.getTopActivity();
            this.turingClient.a(topActivity, request, new b_2() {
                private static volatile IFixer __fixer_ly06__;

                @Override
                public void a(int code, JSONObject result) {
                    IFixer iFixer2 = __fixer_ly06__;
                    if (iFixer2 == null || iFixer2.fix("onFail", "(ILorg/json/JSONObject;)V", this, new Object[]{Integer.valueOf(code), result}) == null) {
                        // The fix key for a is "onFail": it posts 2 and then runs callback.a(),
                        // unless the fix call handled it.
                        BusProvider.post(new IntHolder(2));
                        if (callback != null) {
                            callback.a();
                        }
                    }
                }

                @Override
                public void b(int code, JSONObject result) {
                    IFixer iFixer2 = __fixer_ly06__;
                    if (iFixer2 == null || iFixer2.fix("onSuccess", "(ILorg/json/JSONObject;)V", this, new Object[]{Integer.valueOf(code), result}) == null) {
                        // Posts 1 before callback.b(), mirroring a with 2.
                        BusProvider.post(new IntHolder(1));
                        if (callback != null) {
                            callback.b();
                        }
                    }
                }
            });
        }
    }

    /**
     * Follows the same flow as the int overload, with four differences: it uses the given
     * activity, takes the ids from TeaAgent instead of AppLog, null-checks turingClient and its
     * config, and posts nothing on the bus. Results go to loginResultListener.onFailure or
     * onSuccess with the client's code and JSON.
     */
    public void a(Activity activity, String decision, final LoginResultListener loginResultListener) {
        IFixer iFixer = __fixer_ly06__;
        if (iFixer == null || iFixer.fix("showVerifyDialog", "(Landroid/app/Activity;Ljava/lang/String;Lcom/alvabex/account/XGBdTuringCallback;)V", this, new Object[]{activity, decision, loginResultListener}) == null) {
            a_2 client = this.turingClient;
            // With no client yet, the call does nothing and the listener is never called.
            if (client != null) {
                String serverDeviceId = TeaAgent.getServerDeviceId();
                String installId = TeaAgent.getInstallId();
                BdTuringConfig config = client.c();
                // A null config skips only the id refresh; the flow still starts.
                if (config != null) {
                    config.b(serverDeviceId).a(installId);
                }
                j request = new j(decision);
                client.a(activity, request, new b_2() {
                    private static volatile IFixer __fixer_ly06__;

                    @Override
                    public void a(int code, JSONObject result) {
                        IFixer iFixer2 = __fixer_ly06__;
                        if (iFixer2 != null) {
                            FixerResult fix = iFixer2.fix("onFail", "(ILorg/json/JSONObject;)V", this, new Object[]{Integer.valueOf(code), result});
                            if (fix != null) {
                                return;
                            }
                        }
                        if (loginResultListener != null) {
                            loginResultListener.onFailure(code, result);
                        }
                    }

                    @Override
                    public void b(int code, JSONObject result) {
                        IFixer iFixer2 = __fixer_ly06__;
                        if (iFixer2 != null) {
                            FixerResult fix = iFixer2.fix("onSuccess", "(ILorg/json/JSONObject;)V", this, new Object[]{Integer.valueOf(code), result});
                            if (fix != null) {
                                return;
                            }
                        }
                        if (loginResultListener != null) {
                            loginResultListener.onSuccess(code, result);
                        }
                    }
                });
            }
        }
    }

    @Override
    public boolean a(Context context) {
        IFixer iFixer = __fixer_ly06__;
        if (iFixer != null) {
            FixerResult fix = iFixer.fix("init", "(Landroid/content/Context;)Z", this, new Object[]{context});
            if (fix != null) {
                return ((Boolean) fix.value).booleanValue();
            }
        }
        // The chained calls receive the aid as a string (aid 1234 becomes "1234" through the "" +
        // concatenation), the app name, version, default-locale language such as "en", channel,
        // server device id and install id. They then receive a c_2 that forwards each event to
        // AppLogCompat.onEventV3, and finally the context.
        BdTuringConfig config = new BdTuringConfig.a().a("" + AbsApplication.getInst().getAid()).b(AbsApplication.getInst().getAppName()).c(AbsApplication.getInst().getVersion()).d(Locale.getDefault().getLanguage()).e(AbsApplication.getInst().getChannel()).g(AppLog.getServerDeviceId()).f(AppLog.getInstallId()).a(new c_2() {
            private static volatile IFixer __fixer_ly06__;

            @Override
            public void a(String event, JSONObject params) {
                IFixer iFixer2 = __fixer_ly06__;
                if (iFixer2 == null || iFixer2.fix("onEvent", "(Ljava/lang/String;Lorg/json/JSONObject;)V", this, new Object[]{event, params}) == null) {
                    AppLogCompat.onEventV3(event, params);
                }
            }
        }).a(context);
        // The theme from buildTheme, possibly null, is applied with the value 2 before the client
        // is created, so the stored client is built from the themed config.
        config.a(buildTheme(), 2);
        // Replaces any client from an earlier call; the result is true whenever this body runs.
        this.turingClient = a_2.a().a(config);
        return true;
    }
}
