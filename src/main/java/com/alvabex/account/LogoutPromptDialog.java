/*
 * Two-button dialog: one button logs a cancel choice and dismisses, the other logs a confirm
 * choice and calls AccountModel.cancelCloseAccountWithToken with the token given to the
 * constructor. The callback then either refreshes user info, restores the saved mobile number and
 * login method, posts an AccountFinishEvent and reports result 1, or shows a toast and reports
 * result 0; both paths clear mCancelling and dismiss. The chained setters must run before confirm,
 * because the callback and report read the values they store. The dialog's own methods first try
 * the static IFixer hook.
 */
package com.alvabex.account;

import android.app.Activity;
import android.os.Bundle;
import android.os.Message;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.TextView;

import com.bytedance.common.utility.UIUtils;
import com.alvabex.account.constants.LoginParams;
import com.alvabex.base.appsetting.AppSettings;
import com.alvabex.base.log.AppLogCompat;
import com.alvabex.commonui.view.dialog.SSDialog;
import com.alvabex.accountevent.AccountEventInfo;
import com.alvabex.utility.GlobalHandler;
import com.veldavia.builddependencies.fixer.FixerResult;
import com.veldavia.builddependencies.fixer.IFixer;
import com.ss.android.account.SpipeData;
import com.ss.android.account.app.UserInfoThread;
import com.ss.android.account.bus.event.AccountFinishEvent;
import com.ss.android.account.event.AccountEventReporter;
import com.ss.android.account.v2.model.AccountModel;
import com.ss.android.agilelogger.ALog;
import com.ss.android.article.video.landscape.R;
import com.ss.android.messagebus.BusProvider;

public class LogoutPromptDialog extends SSDialog implements View.OnClickListener {
    private static volatile IFixer __fixer_ly06__;
    private AccountModel mAccountModel;
    Activity mActivity;
    private TextView mCancelButton;
    private TextView mConfirmButton;
    /**
     * Replaced with a new callback on each confirm click that gets past the mCancelling guard.
     */
    private com.bytedance.sdk.account.api.b.c mCancelCallback;
    /**
     * Passed as the third AccountFinishEvent argument; starts false.
     */
    boolean mKeepSession = false;
    private String mLoginMethod = "";
    /**
     * An empty string means no number was supplied, so the callback skips saving it as the last
     * login mobile.
     */
    String mMobileNumber = "";
    /**
     * -1 means no login method was supplied, so the callback skips SpipeData.restoreLoginMethod.
     */
    int mRestoreLoginMethod = -1;
    /**
     * True from a confirm click until either callback branch runs; onClick ignores confirm clicks
     * in that window, so one dialog issues one request at a time.
     */
    boolean mCancelling = false;
    private String mToken;

    /**
     * Builds the event with enter-from account_cancel, trigger user and the string from
     * setLoginMethod; callers pass 1 from one callback branch and 0 from the other, plus two
     * values read from the response.
     */
    void reportSubmitResult(int result, int errorCode, String failInfo) {
        IFixer iFixer = __fixer_ly06__;
        if (iFixer == null || iFixer.fix("loginSubmitResultEvent", "(IILjava/lang/String;)V", this, new Object[]{Integer.valueOf(result), Integer.valueOf(errorCode), failInfo}) == null) {
            AccountEventReporter.loginSubmitResultEvent(AccountEventInfo.Builder.anAccountEventInfo().setEnterFrom("account_cancel").setTrigger("user").setLoginMethod(this.mLoginMethod).setResult(result).setErrCode(errorCode).setFailInfo(failInfo).build());
        }
    }

    public LogoutPromptDialog(Activity activity, String token) {
        super(activity, R.style.o2);
        // The model is built from the same activity and is the object that later sends the
        // request.
        this.mAccountModel = new AccountModel(activity);
        this.mActivity = activity;
        this.mToken = token;
    }

    private void initViews() {
        IFixer iFixer = __fixer_ly06__;
        if (iFixer == null || iFixer.fix("initViews", "()V", this, new Object[0]) == null) {
            // Android requires requestWindowFeature before setContentView, so this order must
            // stay.
            requestWindowFeature(Window.FEATURE_NO_TITLE);
            setContentView(R.layout.az);
            // Outside touches do not dismiss the dialog; the buttons drive the outcome.
            setCanceledOnTouchOutside(false);
            getWindow().setLayout(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            getWindow().setGravity(Gravity.CENTER);
            this.mCancelButton = (TextView) findViewById(R.id.fb);
            this.mConfirmButton = (TextView) findViewById(R.id.fc);
            // Both buttons share onClick, which tells them apart by view id.
            this.mConfirmButton.setOnClickListener(this);
            this.mCancelButton.setOnClickListener(this);
        }
    }

    private void handleCancelClick() {
        IFixer iFixer = __fixer_ly06__;
        if (iFixer == null || iFixer.fix("handleCancelClick", "()V", this, new Object[0]) == null) {
            // Set before the request starts so a second confirm tap during the request is ignored.
            this.mCancelling = true;
            this.mCancelCallback = new com.bytedance.sdk.account.api.b.c() {
                private static volatile IFixer __fixer_ly06__;

                // Casts the base response to the concrete type and forwards it to the one-argument
                // a below; unlike the other methods it does not consult the hook.
                @Override
                public void e(com.bytedance.sdk.account.api.a.b apiBase) {
                    a((com.bytedance.sdk.account.api.d.c) apiBase);
                }

                public void a(com.bytedance.sdk.account.api.d.c response) {
                    IFixer iFixer2 = __fixer_ly06__;
                    if (iFixer2 == null || iFixer2.fix("onSuccess", "(Lcom/bytedance/sdk/account/api/response/CancelCloseAccountResponse;)V", this, new Object[]{response}) == null) {
                        LogoutPromptDialog.this.mCancelling = false;
                        // Everything in this try is best-effort: an exception is swallowed and the
                        // finish event, report and dismiss below still run.
                        try {
                            UserInfoThread.UserInfo userInfo = UserInfoThread.parseUserInfo(response.k.a());
                            SpipeData.instance().onUserInfoRefreshed(Message.obtain(GlobalHandler.getMainHandler(), 1001, userInfo));
                            if (!TextUtils.isEmpty(LogoutPromptDialog.this.mMobileNumber)) {
                                AppSettings.inst().mLastLoginMobile.set(LogoutPromptDialog.this.mMobileNumber);
                            }
                            if (LogoutPromptDialog.this.mRestoreLoginMethod != -1) {
                                SpipeData.instance().restoreLoginMethod(LogoutPromptDialog.this.mRestoreLoginMethod);
                            }
                        } catch (Exception unused) {
                        }
                        Activity activity = LogoutPromptDialog.this.mActivity;
                        // The constructor stores whatever activity it receives, so the finish
                        // event is posted only when one is present.
                        if (activity != null) {
                            BusProvider.post(new AccountFinishEvent(activity, false, LogoutPromptDialog.this.mKeepSession));
                        }
                        // Reported before dismiss, which also clears
                        // LoginParams.sShowLogoutDialog.
                        LogoutPromptDialog.this.reportSubmitResult(1, response.e, response.g);
                        LogoutPromptDialog.this.dismiss();
                    }
                }

                @Override
                public void a(com.bytedance.sdk.account.api.d.c response, int errorCode) {
                    IFixer iFixer2 = __fixer_ly06__;
                    if (iFixer2 == null || iFixer2.fix("onError", "(Lcom/bytedance/sdk/account/api/response/CancelCloseAccountResponse;I)V", this, new Object[]{response, Integer.valueOf(errorCode)}) == null) {
                        LogoutPromptDialog.this.mCancelling = false;
                        // The same response text is shown as the toast and reported as the fail
                        // info.
                        UIUtils.displayToast(LogoutPromptDialog.this.getContext(), 0, response.g);
                        LogoutPromptDialog.this.reportSubmitResult(0, response.e, response.g);
                        LogoutPromptDialog.this.dismiss();
                        ALog.i("account_cancel_login", "cancel login result error:" + response.a);
                    }
                }
            };
            // Logs only whether the token is empty, never the token itself.
            ALog.i("account_cancel_login", "token is empty:" + TextUtils.isEmpty(this.mToken));
            this.mAccountModel.cancelCloseAccountWithToken(this.mToken, this.mCancelCallback);
        }
    }

    /**
     * Each setter returns this so calls can be chained before show.
     */
    public LogoutPromptDialog setRestoreLoginMethod(int restoreLoginMethod) {
        FixerResult fix;
        IFixer iFixer = __fixer_ly06__;
        if (iFixer == null || (fix = iFixer.fix("setRestoreLoginMethod", "(I)Lcom/alvabex/account/LogoutPromptDialog;", this, new Object[]{Integer.valueOf(restoreLoginMethod)})) == null) {
            this.mRestoreLoginMethod = restoreLoginMethod;
            return this;
        }
        return (LogoutPromptDialog) fix.value;
    }

    public LogoutPromptDialog setLoginMethod(String loginMethod) {
        FixerResult fix;
        IFixer iFixer = __fixer_ly06__;
        if (iFixer == null || (fix = iFixer.fix("setLoginMethod", "(Ljava/lang/String;)Lcom/alvabex/account/LogoutPromptDialog;", this, new Object[]{loginMethod})) == null) {
            this.mLoginMethod = loginMethod;
            return this;
        }
        return (LogoutPromptDialog) fix.value;
    }

    public LogoutPromptDialog setMobileNumber(String mobileNumber) {
        FixerResult fix;
        IFixer iFixer = __fixer_ly06__;
        if (iFixer == null || (fix = iFixer.fix("setMobileNumber", "(Ljava/lang/String;)Lcom/alvabex/account/LogoutPromptDialog;", this, new Object[]{mobileNumber})) == null) {
            this.mMobileNumber = mobileNumber;
            return this;
        }
        return (LogoutPromptDialog) fix.value;
    }

    @Override
    public void dismiss() {
        IFixer iFixer = __fixer_ly06__;
        if (iFixer == null || iFixer.fix("dismiss", "()V", this, new Object[0]) == null) {
            // Paired with show: the static flag stays true from show until this runs.
            LoginParams.sShowLogoutDialog = false;
            super.dismiss();
        }
    }

    @Override
    public void onClick(View view) {
        IFixer iFixer = __fixer_ly06__;
        if (iFixer == null || iFixer.fix("onClick", "(Landroid/view/View;)V", this, new Object[]{view}) == null) {
            if (view == null) {
                return;
            }
            int id = view.getId();
            // mCancelButton, bound to this id in initViews, logs its choice and closes without any
            // request.
            if (id == R.id.fb) {
                AppLogCompat.onEventV3("account_cancel_login_click", "choose_type", "cancel");
                dismiss();
            } else if (id == R.id.fc) {
                if (this.mCancelling) {
                    return;
                }
                AppLogCompat.onEventV3("account_cancel_login_click", "choose_type", "confirm");
                handleCancelClick();
            }
        }
    }

    @Override
    protected void onCreate(Bundle bundle) {
        IFixer iFixer = __fixer_ly06__;
        if (iFixer == null || iFixer.fix("onCreate", "(Landroid/os/Bundle;)V", this, new Object[]{bundle}) == null) {
            super.onCreate(bundle);
            // With no activity or window the layout cannot be set up, so the dialog dismisses
            // itself instead of calling initViews.
            if (this.mActivity != null && getWindow() != null) {
                initViews();
            } else {
                dismiss();
            }
        }
    }

    @Override
    public void show() {
        IFixer iFixer = __fixer_ly06__;
        if (iFixer == null || iFixer.fix("show", "()V", this, new Object[0]) == null) {
            // Every show sets the static flag and logs a show event before the window appears.
            LoginParams.sShowLogoutDialog = true;
            AppLogCompat.onEventV3("account_cancel_login_show");
            super.show();
        }
    }
}
