/*
 * Implements the account API by turning each call into a background task or call object that is
 * built with the stored Android context and started at once, so results reach the caller only
 * through the callback or call object passed in. Before doing anything, each API method reads the
 * static fixer field; when that field is set and its fix call returns a non-null value for the
 * method's name, descriptor, receiver and arguments, the default body is skipped entirely. The
 * device one-login check and the recent one-login first query the latest saved login entry. If
 * that entry has type 7 they refresh it and start over; otherwise they pick the encrypted or the
 * plain account for their task. Several login methods record a login type before their task
 * starts, and shorter overloads delegate to fuller ones by filling in null or fixed arguments.
 */
package com.bytedance.sdk.account.controller;

import android.content.Context;
import android.text.TextUtils;

import com.bytedance.sdk.account.api.model.AccountResponse;
import com.bytedance.sdk.account.api.model.LogoutResponse;
import com.bytedance.sdk.account.api.request.CanAwemeQuickLoginCallback;
import com.bytedance.sdk.account.api.request.CanDeviceOneLoginCallback;
import com.bytedance.sdk.account.mobile.thread.BindLoginCall;
import com.bytedance.sdk.account.save.entity.LoginInfo;
import com.veldavia.builddependencies.fixer.IFixer;

import java.util.Map;

/**
 * Package-private, so callers outside this package reach it only through the account API
 * interface; it keeps no per-call state, only the context it was built with.
 */
class AccountApiImpl2 implements com.bytedance.sdk.account.api.AccountApi {
    /**
     * Shared by every method of this class. Each method copies it into a local once, so one call
     * sees a single consistent value even if another thread replaces the field mid-call. Being
     * volatile, a newly assigned value becomes visible to all threads.
     */
    private static volatile IFixer __fixer_ly06__;
    /**
     * Handed unchanged to every task and call object created below; it is set once in the
     * constructor and never replaced.
     */
    Context context;

    /**
     * Stores the context without any check, so a null here would be passed on to every task this
     * instance starts.
     */
    public AccountApiImpl2(Context context) {
        this.context = context;
    }

    @Override
    public void canDeviceOneLogin(final CanDeviceOneLoginCallback callback) {
        IFixer fixer = __fixer_ly06__;
        // The default body runs only when no fixer is set or its fix call returns null. Any
        // non-null return means the fixer has handled the call, and the method does nothing more.
        // The descriptor string must match this method's signature for the fixer to tell overloads
        // apart.
        if (fixer == null || fixer.fix("canDeviceOneLogin", "(Lcom/bytedance/sdk/account/api/callback/CanDeviceOneLoginCallback;)V", this, new Object[]{callback}) == null) {
            // The rest of the work happens inside this save callback, so this method returns
            // before any task is created and delivers nothing directly.
            LoginSaveManager.getInstance().queryLatestLoginInfo(new com.bytedance.sdk.account.save.callback.SaveCallback() {
                // A separate fixer slot belonging to this anonymous callback class, independent of
                // the outer class's field, so its two methods can be intercepted on their own.
                private static volatile IFixer __fixer_ly06__;

                @Override
                public void onSuccess(LoginInfo loginInfo) {
                    IFixer saveFixer = __fixer_ly06__;
                    if (saveFixer == null || saveFixer.fix("onSuccess", "(Lcom/bytedance/sdk/account/save/entity/LoginInfo;)V", this, new Object[]{loginInfo}) == null) {
                        // loginInfo is read with no null check, so a success callback must always
                        // supply an entry.
                        int type = loginInfo.getType();
                        // Entries of type 7 are refreshed first, then the check runs again
                        if (type == 7) {
                            // A refresh is requested instead of a task. Whichever way the refresh
                            // ends, the original callback is answered from inside this nested
                            // callback.
                            com.bytedance.sdk.account.save.SaveHelper.updateLoginInfo(new com.bytedance.sdk.account.save.callback.ActionCallback() {
                                // Each nested anonymous class has its own fixer slot, just like
                                // the enclosing one.
                                private static volatile IFixer __fixer_ly06__;

                                @Override
                                public void onSuccess() {
                                    IFixer updateFixer = __fixer_ly06__;
                                    if (updateFixer == null || updateFixer.fix("onSuccess", "()V", this, new Object[0]) == null) {
                                        // Re-enters the outer method with the same callback. That
                                        // repeats the outer fixer check and a fresh query for the
                                        // latest entry, so the refreshed entry decides the next
                                        // step.
                                        AccountApiImpl2.this.canDeviceOneLogin(callback);
                                    }
                                }

                                @Override
                                public void onError(int errorCode, String errorMessage) {
                                    IFixer updateFixer = __fixer_ly06__;
                                    if (updateFixer == null || updateFixer.fix("onError", "(ILjava/lang/String;)V", this, new Object[]{Integer.valueOf(errorCode), errorMessage}) == null) {
                                        // The result is built with the fixed value 10035, then its
                                        // code and message are overwritten with those from the
                                        // failed refresh. The caller receives the same code a
                                        // second time as the separate argument.
                                        com.bytedance.sdk.account.api.response.ErrorResult errorResult = new com.bytedance.sdk.account.api.response.ErrorResult(false, 10035);
                                        errorResult.errorCode = errorCode;
                                        errorResult.errorMessage = errorMessage;
                                        callback.onError(errorResult, errorCode);
                                    }
                                }
                            });
                            // Without this return, the code below would also start a task with the
                            // entry as it was before the refresh.
                            return;
                        }
                        // The stored entry type is mapped by convertType into the value handed to
                        // the task, boxed as an Integer.
                        int loginType = com.bytedance.sdk.account.save.entity.LoginTypes.convertType(type);
                        // Extra info travels only with type 6 entries. For example, a type 6 entry
                        // passes its stored extra info, while a type 3 entry passes null.
                        String extraInfo = type == 6 ? loginInfo.getExtraInfo() : null;
                        String account = String.valueOf(loginInfo.getAccount());
                        // The encrypted account is read before the branch, so an empty or null
                        // value sends the plain account instead.
                        String encryptedAccount = loginInfo.getEncryptedAccount();
                        // A stored encrypted account takes the place of the plain one
                        if (!TextUtils.isEmpty(encryptedAccount)) {
                            // The boolean true tells the task that the account string is the
                            // encrypted form. The fourth argument is always null on both branches
                            // here.
                            com.bytedance.sdk.account.task.CanDeviceOneLoginTask.create(AccountApiImpl2.this.context, encryptedAccount, true, null, Integer.valueOf(loginType), loginInfo.getUid(), extraInfo, callback).start();
                        } else {
                            // The same task with false, marking the account string as the plain
                            // form.
                            com.bytedance.sdk.account.task.CanDeviceOneLoginTask.create(AccountApiImpl2.this.context, account, false, null, Integer.valueOf(loginType), loginInfo.getUid(), extraInfo, callback).start();
                        }
                    }
                }

                @Override
                public void onError(int errorCode, String errorMessage) {
                    IFixer saveFixer = __fixer_ly06__;
                    if (saveFixer == null || saveFixer.fix("onError", "(ILjava/lang/String;)V", this, new Object[]{Integer.valueOf(errorCode), errorMessage}) == null) {
                        // A failed query uses the same 10035 value as a failed refresh, so the two
                        // failures can be told apart only by the copied code and message.
                        com.bytedance.sdk.account.api.response.ErrorResult errorResult = new com.bytedance.sdk.account.api.response.ErrorResult(false, 10035);
                        errorResult.errorCode = errorCode;
                        errorResult.errorMessage = errorMessage;
                        callback.onError(errorResult, errorCode);
                    }
                }
            });
        }
    }

    @Override
    public void canAwemeQuickLogin(final CanAwemeQuickLoginCallback callback) {
        IFixer fixer = __fixer_ly06__;
        if (fixer == null || fixer.fix("canAwemeQuickLogin", "(Lcom/bytedance/sdk/account/api/callback/CanAwemeQuickLoginCallback;)V", this, new Object[]{callback}) == null) {
            // Unlike the device check above, no saved login entry is consulted here; the task
            // receives just the context and the callback.
            com.bytedance.sdk.account.task.AwemeQuickLoginCheck.create(this.context, callback).start();
        }
    }

    @Override
    public void quickAuthlogin(String ticket, String platform, Integer type, com.bytedance.sdk.account.api.callback.LoginByTicketCallback callback) {
        IFixer fixer = __fixer_ly06__;
        if (fixer == null || fixer.fix("quickAuthlogin", "(Ljava/lang/String;Ljava/lang/String;Ljava/lang/Integer;Lcom/bytedance/sdk/account/api/callback/LoginByTicketCallback;)V", this, new Object[]{ticket, platform, type, callback}) == null) {
            // Login type 1 is recorded with a null account before the task starts, and nothing
            // here undoes the record if the task later fails.
            com.bytedance.sdk.account.save.SaveHelper.recordLoginType(1, (String) null);
            com.bytedance.sdk.account.task.LoginByTicketTask.create(this.context, ticket, platform, type, callback).start();
        }
    }

    @Override
    public void checkMobileUnusable(String mobile, String code, String ticket, com.bytedance.sdk.account.api.callback.CheckMobileUnusableCallback callback) {
        IFixer fixer = __fixer_ly06__;
        if (fixer == null || fixer.fix("checkMobileUnusable", "(Ljava/lang/String;Ljava/lang/String;Ljava/lang/String;Lcom/bytedance/sdk/account/api/callback/CheckMobileUnusableCallback;)V", this, new Object[]{mobile, code, ticket, callback}) == null) {
            com.bytedance.sdk.account.task.CheckMobileUnusableTask.create(this.context, mobile, code, ticket, callback).start();
        }
    }

    @Override
    public void safeVerify(String account, String code, String ticket, String scene, com.bytedance.sdk.account.api.callback.SafeVerifyCallback callback) {
        IFixer fixer = __fixer_ly06__;
        if (fixer == null || fixer.fix("safeVerify", "(Ljava/lang/String;Ljava/lang/String;Ljava/lang/String;Ljava/lang/String;Lcom/bytedance/sdk/account/api/callback/SafeVerifyCallback;)V", this, new Object[]{account, code, ticket, scene, callback}) == null) {
            // Delegates with a null map. The called overload checks the fixer again under its own
            // descriptor, so a fixer can intercept either layer.
            safeVerify(account, code, ticket, scene, (Map<String, String>) null, callback);
        }
    }

    public void safeVerify(String account, String code, String ticket, String scene, Map<String, String> map, com.bytedance.sdk.account.api.callback.SafeVerifyCallback callback) {
        IFixer fixer = __fixer_ly06__;
        if (fixer == null || fixer.fix("safeVerify", "(Ljava/lang/String;Ljava/lang/String;Ljava/lang/String;Ljava/lang/String;Ljava/util/Map;Lcom/bytedance/sdk/account/api/callback/SafeVerifyCallback;)V", this, new Object[]{account, code, ticket, scene, map, callback}) == null) {
            // Both safeVerify overloads end here; a null map reaches the task unchanged.
            com.bytedance.sdk.account.task.SafeVerifyWithMapTask.create(this.context, account, code, ticket, scene, map, callback).start();
        }
    }

    @Override
    public void bindLogin(String mobile, String code, String password, String captcha, com.bytedance.sdk.account.mobile.thread.call.BindLoginCallback callback) {
        IFixer fixer = __fixer_ly06__;
        if (fixer == null || fixer.fix("bindLogin", "(Ljava/lang/String;Ljava/lang/String;Ljava/lang/String;Ljava/lang/String;Lcom/bytedance/sdk/account/mobile/thread/call/BindLoginCallback;)V", this, new Object[]{mobile, code, password, captcha, callback}) == null) {
            // Records login type 2 together with the mobile number before the bind login call
            // starts.
            com.bytedance.sdk.account.save.SaveHelper.recordLoginType(2, mobile);
            BindLoginCall.create(this.context, mobile, code, password, captcha, callback).start();
        }
    }

    @Override
    public void changePassword(String oldPassword, String newPassword, String captcha, com.bytedance.sdk.account.mobile.thread.call.ChangePasswordCallback callback) {
        IFixer fixer = __fixer_ly06__;
        if (fixer == null || fixer.fix("changePassword", "(Ljava/lang/String;Ljava/lang/String;Ljava/lang/String;Lcom/bytedance/sdk/account/mobile/thread/call/ChangePasswordCallback;)V", this, new Object[]{oldPassword, newPassword, captcha, callback}) == null) {
            // Passwords and captcha go straight to the task; nothing is validated or recorded
            // here.
            com.bytedance.sdk.account.mobile.thread.ChangePasswordTask.create(this.context, oldPassword, newPassword, captcha, callback).start();
        }
    }

    @Override
    public void login(String account, String password, String captcha, com.bytedance.sdk.account.mobile.thread.call.LoginQueryCallback callback) {
        IFixer fixer = __fixer_ly06__;
        if (fixer == null || fixer.fix("login", "(Ljava/lang/String;Ljava/lang/String;Ljava/lang/String;Lcom/bytedance/sdk/account/mobile/thread/call/LoginQueryCallback;)V", this, new Object[]{account, password, captcha, callback}) == null) {
            // Records login type 3 with the account as typed by the caller, before the login task
            // starts.
            com.bytedance.sdk.account.save.SaveHelper.recordLoginType(3, account);
            com.bytedance.sdk.account.mobile.thread.LoginTask.create(this.context, account, password, captcha, callback).start();
        }
    }

    @Override
    public void bindMobile(String mobile, String code, String password, String captcha, int type, com.bytedance.sdk.account.mobile.thread.call.BindMobileCallback callback) {
        IFixer fixer = __fixer_ly06__;
        if (fixer == null || fixer.fix("bindMobile", "(Ljava/lang/String;Ljava/lang/String;Ljava/lang/String;Ljava/lang/String;ILcom/bytedance/sdk/account/mobile/thread/call/BindMobileCallback;)V", this, new Object[]{mobile, code, password, captcha, Integer.valueOf(type), callback}) == null) {
            // The int type is passed through untouched and boxed only for the fixer's argument
            // array.
            com.bytedance.sdk.account.mobile.thread.BindMobileTask.create(this.context, mobile, code, password, captcha, type, callback).start();
        }
    }

    @Override
    public void oneBindMobile(String token, String platform, String captcha, int type, Map extraParams, com.bytedance.sdk.account.mobile.thread.call.OneBindMobileCallback callback) {
        IFixer fixer = __fixer_ly06__;
        if (fixer == null || fixer.fix("oneBindMobile", "(Ljava/lang/String;Ljava/lang/String;Ljava/lang/String;ILjava/util/Map;Lcom/bytedance/sdk/account/mobile/thread/call/OneBindMobileCallback;)V", this, new Object[]{token, platform, captcha, Integer.valueOf(type), extraParams, callback}) == null) {
            // extraParams is a raw Map, passed on as given, including null.
            com.bytedance.sdk.account.mobile.thread.OneBindMobileTask.create(this.context, token, platform, captcha, type, extraParams, callback).start();
        }
    }

    @Override
    public void resetPassword(String mobile, String code, String password, String captcha, com.bytedance.sdk.account.mobile.thread.call.ResetPasswordCallback callback) {
        IFixer fixer = __fixer_ly06__;
        if (fixer == null || fixer.fix("resetPassword", "(Ljava/lang/String;Ljava/lang/String;Ljava/lang/String;Ljava/lang/String;Lcom/bytedance/sdk/account/mobile/thread/call/ResetPasswordCallback;)V", this, new Object[]{mobile, code, password, captcha, callback}) == null) {
            // The shorter overload always asks for autoLogin true; callers that want false must
            // use the six-argument form.
            resetPassword(mobile, code, password, captcha, true, callback);
        }
    }

    public void resetPassword(String mobile, String code, String password, String captcha, boolean autoLogin, com.bytedance.sdk.account.mobile.thread.call.ResetPasswordCallback callback) {
        IFixer fixer = __fixer_ly06__;
        if (fixer == null || fixer.fix("resetPassword", "(Ljava/lang/String;Ljava/lang/String;Ljava/lang/String;Ljava/lang/String;ZLcom/bytedance/sdk/account/mobile/thread/call/ResetPasswordCallback;)V", this, new Object[]{mobile, code, password, captcha, Boolean.valueOf(autoLogin), callback}) == null) {
            // Both resetPassword overloads end here with an explicit autoLogin flag.
            com.bytedance.sdk.account.mobile.thread.ResetPasswordTask.create(this.context, mobile, code, password, captcha, autoLogin, callback).start();
        }
    }

    @Override
    public void changeMobileNum(String mobile, String code, String captcha, String ticket, com.bytedance.sdk.account.mobile.thread.call.ChangeMobileNumCallback callback) {
        IFixer fixer = __fixer_ly06__;
        if (fixer == null || fixer.fix("changeMobileNum", "(Ljava/lang/String;Ljava/lang/String;Ljava/lang/String;Ljava/lang/String;Lcom/bytedance/sdk/account/mobile/thread/call/ChangeMobileNumCallback;)V", this, new Object[]{mobile, code, captcha, ticket, callback}) == null) {
            // Mobile, code, captcha and ticket are forwarded in that order, which differs from
            // this method's parameter order, where ticket comes last after captcha.
            com.bytedance.sdk.account.mobile.thread.ChangeMobileNumTask.create(this.context, mobile, code, captcha, ticket, callback).start();
        }
    }

    @Override
    public void quickLogin(String mobile, String code, String captcha, com.bytedance.sdk.account.mobile.thread.call.QuickLoginCallback callback) {
        IFixer fixer = __fixer_ly06__;
        if (fixer == null || fixer.fix("quickLogin", "(Ljava/lang/String;Ljava/lang/String;Ljava/lang/String;Lcom/bytedance/sdk/account/mobile/thread/call/QuickLoginCallback;)V", this, new Object[]{mobile, code, captcha, callback}) == null) {
            // The first step of a three-step chain: this call fills type with null, the next fills
            // the map with null, and only the map variant records the login type and starts the
            // task. The login type is therefore recorded exactly once for any entry point.
            quickLogin(mobile, code, (Integer) null, captcha, callback);
        }
    }

    public void quickLogin(String mobile, String code, Integer type, String captcha, Map<String, String> map, com.bytedance.sdk.account.mobile.thread.call.QuickLoginCallback callback) {
        IFixer fixer = __fixer_ly06__;
        if (fixer == null || fixer.fix("quickLogin", "(Ljava/lang/String;Ljava/lang/String;Ljava/lang/Integer;Ljava/lang/String;Ljava/util/Map;Lcom/bytedance/sdk/account/mobile/thread/call/QuickLoginCallback;)V", this, new Object[]{mobile, code, type, captcha, map, callback}) == null) {
            // The login type 2 record lives here, so all three quickLogin overloads record it
            // once, just before the task starts.
            com.bytedance.sdk.account.save.SaveHelper.recordLoginType(2, mobile);
            com.bytedance.sdk.account.mobile.thread.QuickLoginTaskWithMap.create(this.context, mobile, code, type, captcha, map, callback).start();
        }
    }

    @Override
    public void sendCode(String mobile, String captcha, int type, int flag, com.bytedance.sdk.account.mobile.thread.call.SendCodeCallback callback) {
        IFixer fixer = __fixer_ly06__;
        if (fixer == null || fixer.fix("sendCode", "(Ljava/lang/String;Ljava/lang/String;IILcom/bytedance/sdk/account/mobile/thread/call/SendCodeCallback;)V", this, new Object[]{mobile, captcha, Integer.valueOf(type), Integer.valueOf(flag), callback}) == null) {
            // This overload adds a fixed -1 as an extra argument after flag, a value the
            // four-argument form below does not pass.
            com.bytedance.sdk.account.mobile.thread.SendCodeTask.create(this.context, mobile, captcha, type, flag, -1, callback).start();
        }
    }

    @Override
    public void sendCode(String mobile, String captcha, int type, com.bytedance.sdk.account.mobile.thread.call.SendCodeCallback callback) {
        IFixer fixer = __fixer_ly06__;
        if (fixer == null || fixer.fix("sendCode", "(Ljava/lang/String;Ljava/lang/String;ILcom/bytedance/sdk/account/mobile/thread/call/SendCodeCallback;)V", this, new Object[]{mobile, captcha, Integer.valueOf(type), callback}) == null) {
            // Uses the shorter task factory with no flag; type and captcha are forwarded as given.
            com.bytedance.sdk.account.mobile.thread.SendCodeTask.create(this.context, mobile, captcha, type, callback).start();
        }
    }

    @Override
    public void sendCode2(String mobile, int type, com.bytedance.sdk.account.mobile.thread.call.SendCodeCallback callback) {
        IFixer fixer = __fixer_ly06__;
        if (fixer == null || fixer.fix("sendCode2", "(Ljava/lang/String;ILcom/bytedance/sdk/account/mobile/thread/call/SendCodeCallback;)V", this, new Object[]{mobile, Integer.valueOf(type), callback}) == null) {
            // Same as the overload above, but the captcha is always null.
            com.bytedance.sdk.account.mobile.thread.SendCodeTask.create(this.context, mobile, (String) null, type, callback).start();
        }
    }

    @Override
    public void sendCode2(String mobile, int type, int flag, String extra, int secondType, int secondFlag, String ticket, String extraTicket, com.bytedance.sdk.account.mobile.thread.call.SendCodeCallback callback) {
        IFixer fixer = __fixer_ly06__;
        if (fixer == null || fixer.fix("sendCode2", "(Ljava/lang/String;IILjava/lang/String;IILjava/lang/String;Ljava/lang/String;Lcom/bytedance/sdk/account/mobile/thread/call/SendCodeCallback;)V", this, new Object[]{mobile, Integer.valueOf(type), Integer.valueOf(flag), extra, Integer.valueOf(secondType), Integer.valueOf(secondFlag), ticket, extraTicket, callback}) == null) {
            // The fuller form, again with a null captcha and every other argument forwarded in
            // order.
            com.bytedance.sdk.account.mobile.thread.SendCodeTask.create(this.context, mobile, null, type, flag, extra, secondType, secondFlag, ticket, extraTicket, callback).start();
        }
    }

    @Override
    public void requestValidateSMSCode(String code, int type, boolean needTicket, com.bytedance.sdk.account.mobile.thread.call.ValidateCodeCallBack callback) {
        IFixer fixer = __fixer_ly06__;
        if (fixer == null || fixer.fix("requestValidateSMSCode", "(Ljava/lang/String;IZLcom/bytedance/sdk/account/mobile/thread/call/ValidateCodeCallBack;)V", this, new Object[]{code, Integer.valueOf(type), Boolean.valueOf(needTicket), callback}) == null) {
            // needTicket is passed through as given and boxed only for the fixer's argument array.
            com.bytedance.sdk.account.mobile.thread.ValidateCodeTask.create(this.context, code, type, needTicket, callback).start();
        }
    }

    public void quickLogin(String mobile, String code, Integer type, String captcha, com.bytedance.sdk.account.mobile.thread.call.QuickLoginCallback callback) {
        IFixer fixer = __fixer_ly06__;
        if (fixer == null || fixer.fix("quickLogin", "(Ljava/lang/String;Ljava/lang/String;Ljava/lang/Integer;Ljava/lang/String;Lcom/bytedance/sdk/account/mobile/thread/call/QuickLoginCallback;)V", this, new Object[]{mobile, code, type, captcha, callback}) == null) {
            // The middle step of the quickLogin chain: it keeps the given type and fills the map
            // with null.
            quickLogin(mobile, code, type, captcha, (Map<String, String>) null, callback);
        }
    }

    @Override
    public void recentOneLogin(final com.bytedance.sdk.account.mobile.thread.call.RecentOneLoginCallback callback) {
        IFixer fixer = __fixer_ly06__;
        if (fixer == null || fixer.fix("recentOneLogin", "(Lcom/bytedance/sdk/account/mobile/thread/call/RecentOneLoginCallback;)V", this, new Object[]{callback}) == null) {
            // Mirrors the device one-login check above, but its task starts a login instead of a
            // check, and its failures are reported as AccountResponse with 10037.
            LoginSaveManager.getInstance().queryLatestLoginInfo(new com.bytedance.sdk.account.save.callback.SaveCallback() {
                // This anonymous callback's own fixer slot, separate from the outer field and from
                // the one in the device check.
                private static volatile IFixer __fixer_ly06__;

                @Override
                public void onSuccess(LoginInfo loginInfo) {
                    IFixer saveFixer = __fixer_ly06__;
                    if (saveFixer == null || saveFixer.fix("onSuccess", "(Lcom/bytedance/sdk/account/save/entity/LoginInfo;)V", this, new Object[]{loginInfo}) == null) {
                        // As in the device check, the entry is used without a null check.
                        int type = loginInfo.getType();
                        // Entries of type 7 are refreshed first, then the login runs again
                        if (type == 7) {
                            com.bytedance.sdk.account.save.SaveHelper.updateLoginInfo(new com.bytedance.sdk.account.save.callback.ActionCallback() {
                                private static volatile IFixer __fixer_ly06__;

                                @Override
                                public void onSuccess() {
                                    IFixer updateFixer = __fixer_ly06__;
                                    if (updateFixer == null || updateFixer.fix("onSuccess", "()V", this, new Object[0]) == null) {
                                        // Re-enters recentOneLogin with the same callback, so the
                                        // outer fixer check and a fresh query run again on the
                                        // refreshed entry.
                                        AccountApiImpl2.this.recentOneLogin(callback);
                                    }
                                }

                                @Override
                                public void onError(int errorCode, String errorMessage) {
                                    IFixer updateFixer = __fixer_ly06__;
                                    if (updateFixer == null || updateFixer.fix("onError", "(ILjava/lang/String;)V", this, new Object[]{Integer.valueOf(errorCode), errorMessage}) == null) {
                                        // The response is built with 10037, then given the refresh
                                        // failure's code and message; the code is also passed as
                                        // the callback's second argument.
                                        AccountResponse accountResponse = new AccountResponse(false, 10037);
                                        accountResponse.errorCode = errorCode;
                                        accountResponse.errorMessage = errorMessage;
                                        callback.onError(accountResponse, errorCode);
                                    }
                                }
                            });
                            // Stops here so that no login task starts from the entry as it was
                            // before the refresh.
                            return;
                        }
                        int loginType = com.bytedance.sdk.account.save.entity.LoginTypes.convertType(type);
                        // As above, extra info goes to the task only for type 6 entries.
                        String extraInfo = type == 6 ? loginInfo.getExtraInfo() : null;
                        String account = String.valueOf(loginInfo.getAccount());
                        String encryptedAccount = loginInfo.getEncryptedAccount();
                        // A stored encrypted account takes the place of the plain one
                        if (!TextUtils.isEmpty(encryptedAccount)) {
                            // true marks the account string as the encrypted form; the fourth
                            // argument is null on both branches.
                            com.bytedance.sdk.account.mobile.thread.RecentOneLoginTask.create(AccountApiImpl2.this.context, encryptedAccount, true, null, Integer.valueOf(loginType), loginInfo.getUid(), extraInfo, callback).start();
                        } else {
                            // The plain account is used only when no encrypted account is stored.
                            com.bytedance.sdk.account.mobile.thread.RecentOneLoginTask.create(AccountApiImpl2.this.context, account, false, null, Integer.valueOf(loginType), loginInfo.getUid(), extraInfo, callback).start();
                        }
                    }
                }

                @Override
                public void onError(int errorCode, String errorMessage) {
                    IFixer saveFixer = __fixer_ly06__;
                    if (saveFixer == null || saveFixer.fix("onError", "(ILjava/lang/String;)V", this, new Object[]{Integer.valueOf(errorCode), errorMessage}) == null) {
                        // A failed query is reported with the same 10037 value as a failed
                        // refresh.
                        AccountResponse accountResponse = new AccountResponse(false, 10037);
                        accountResponse.errorCode = errorCode;
                        accountResponse.errorMessage = errorMessage;
                        callback.onError(accountResponse, errorCode);
                    }
                }
            });
        }
    }

    @Override
    public void chainLogin(String token, String platform, Map extraParams, com.bytedance.sdk.account.api.call.AbsApiCall<AccountResponse> call) {
        IFixer fixer = __fixer_ly06__;
        if (fixer == null || fixer.fix("chainLogin", "(Ljava/lang/String;Ljava/lang/String;Ljava/util/Map;Lcom/bytedance/sdk/account/api/call/AbsApiCall;)V", this, new Object[]{token, platform, extraParams, call}) == null) {
            // Results go to an AbsApiCall typed for AccountResponse instead of a dedicated
            // callback interface.
            com.bytedance.sdk.account.chain.ChainLoginTask.create(this.context, token, platform, extraParams, call).start();
        }
    }

    @Override
    public void checkQRCodeStatus(String token, String service, com.bytedance.sdk.account.api.callback.CheckQRCodeStatusCallback callback) {
        IFixer fixer = __fixer_ly06__;
        if (fixer == null || fixer.fix("checkQRCodeStatus", "(Ljava/lang/String;Ljava/lang/String;Lcom/bytedance/sdk/account/api/callback/CheckQRCodeStatusCallback;)V", this, new Object[]{token, service, callback}) == null) {
            // Only token and service come from the caller; the task's remaining arguments are
            // fixed at 0, null and null.
            com.bytedance.sdk.account.task.CheckQRCodeStatusTask.create(this.context, token, service, 0, null, null, callback).start();
        }
    }

    @Override
    public void getQRCode(String service, com.bytedance.sdk.account.api.callback.GetQRCodeCallback callback) {
        IFixer fixer = __fixer_ly06__;
        if (fixer == null || fixer.fix("getQRCode", "(Ljava/lang/String;Lcom/bytedance/sdk/account/api/callback/GetQRCodeCallback;)V", this, new Object[]{service, callback}) == null) {
            // Uses the same fixed 0, null and null as the status check above.
            com.bytedance.sdk.account.task.GetQRCodeTask.create(this.context, service, 0, null, null, callback).start();
        }
    }

    @Override
    public void getNewAccountInfo(String ticket, com.bytedance.sdk.account.api.request.GetAccountInfoCallback callback) {
        IFixer fixer = __fixer_ly06__;
        if (fixer == null || fixer.fix("getNewAccountInfo", "(Ljava/lang/String;Lcom/bytedance/sdk/account/api/callback/GetAccountInfoCallback;)V", this, new Object[]{ticket, callback}) == null) {
            // The ticket is forwarded as given; there is no overload with extra parameters.
            com.bytedance.sdk.account.task.GetAccountInfoTask.create(this.context, ticket, callback).start();
        }
    }

    @Override
    public void logout(String from, Map extraParams, com.bytedance.sdk.account.api.call.AbsApiCall<LogoutResponse> call) {
        IFixer fixer = __fixer_ly06__;
        if (fixer == null || fixer.fix("logout", "(Ljava/lang/String;Ljava/util/Map;Lcom/bytedance/sdk/account/api/call/AbsApiCall;)V", this, new Object[]{from, extraParams, call}) == null) {
            // from and extraParams reach the logout task unchanged; the call object receives the
            // LogoutResponse.
            com.bytedance.sdk.account.LogoutTask.create(this.context, from, extraParams, call).start();
        }
    }

    @Override
    public void maskMobileOneLogin(String token, Map<String, String> map, com.bytedance.sdk.account.CommonCallBack<AccountResponse> commonCallBack) {
        IFixer fixer = __fixer_ly06__;
        if (fixer == null || fixer.fix("maskMobileOneLogin", "(Ljava/lang/String;Ljava/util/Map;Lcom/bytedance/sdk/account/CommonCallBack;)V", this, new Object[]{token, map, commonCallBack}) == null) {
            // The map and the CommonCallBack are forwarded as given; results arrive as
            // AccountResponse.
            com.bytedance.sdk.account.task.MaskMobileOneLoginTask.create(this.context, token, map, commonCallBack).start();
        }
    }

    @Override
    public void cancelCloseAccountWithToken(String token, com.bytedance.sdk.account.api.request.CancelCloseAccountCallback cancelCloseAccountCallback) {
        IFixer fixer = __fixer_ly06__;
        if (fixer == null || fixer.fix("cancelCloseAccountWithToken", "(Ljava/lang/String;Lcom/bytedance/sdk/account/api/callback/CancelCloseAccountCallback;)V", this, new Object[]{token, cancelCloseAccountCallback}) == null) {
            // Only the token and the callback are forwarded; nothing is recorded before the task
            // starts.
            com.bytedance.sdk.account.task.CancelCloseAccountTask.create(this.context, token, cancelCloseAccountCallback).start();
        }
    }
}
