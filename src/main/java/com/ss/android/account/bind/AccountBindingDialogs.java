/*
 * Starts the mobile-binding screen and builds the alert and auth-code dialogs that take a user
 * through binding a phone number that is already in use. The public showBindingMobileDialog-style
 * entry points put extras on an Intent for OneKeyBindActivity and pass it to goOneKeyBindActivity,
 * which turns the returned result code into the caller's onBind or onCancel. For a conflicting
 * mobile, showBindMobileExistAlertDialog leads to showConfirmBindExistAlertDialog, which opens
 * either a plain-bind or a bind-and-login auth-code dialog depending on the login key. Cancelling
 * any of the three alerts also cancels the parentDialog passed in. Every method and listener first
 * offers its call to a static IFixer and returns early when fix() yields a non-null result.
 */
package com.ss.android.account.bind;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.widget.LinearLayout;

import androidx.fragment.app.FragmentActivity;

import com.alvabex.account.onekeybind.OneKeyBindActivity;
import com.alvabex.account.protocol.ConflictMobileEvent;
import com.alvabex.account.protocol.IAccountDialogBindingCalback;
import com.alvabex.base.extension.AskForResultKt;
import com.alvabex.base.utils.ToastUtils;
import com.alvabex.commonui.uikit.dialog.LandscapeDialog;
import com.alvabex.framework.ui.AbsApplication;
import com.alvabex.intent.SafeIntentUtils;
import com.veldavia.builddependencies.fixer.FixerResult;
import com.veldavia.builddependencies.fixer.IFixer;
import com.ss.android.account.SpipeData;
import com.ss.android.account.app.UserInfoThread;
import com.ss.android.account.event.AccountUtils;
import com.ss.android.account.v2.model.Callback2;
import com.ss.android.article.video.landscape.R;
import com.ss.android.messagebus.BusProvider;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public class AccountBindingDialogs {
    /**
     * Shared by the static methods of this class; each anonymous class declares its own field with
     * the same name. When it is set and fix() returns non-null for a method's name and JVM
     * descriptor, that method returns without running its body.
     */
    private static volatile IFixer __fixer_ly06__;

    /**
     * Opens the binding screen with a fixed source and position, the caller's profileKey, and
     * skip_one_key_bind set to true. On a successful bind the user info is refreshed. On cancel
     * the activity is backed out of and a toast is shown.
     */
    public static void showBindLoginDialog(final Activity activity, String profileKey) {
        IFixer iFixer = __fixer_ly06__;
        // fix() receives the method name, its JVM descriptor, null because a static method has no
        // instance, and the arguments boxed in an array; any non-null result ends the method here.
        if (iFixer != null && iFixer.fix("showBindLoginDialog", "(Landroid/app/Activity;Ljava/lang/String;)V", null,
                new Object[]{activity, profileKey}) != null) {
            return;
        }
        Bundle bundle = new Bundle();
        bundle.putString("source", "anti_cheating");
        bundle.putString("position", "click_anti_cheating");
        bundle.putString("profile_key", profileKey);
        bundle.putBoolean("skip_one_key_bind", true);
        showBindingMobileDialog(activity, bundle, new IAccountDialogBindingCalback() {
            private static volatile IFixer __fixer_ly06__;

            @Override
            public void onBind() {
                IFixer iFixer2 = __fixer_ly06__;
                if (iFixer2 != null && iFixer2.fix("onBind", "()V", this, new Object[0]) != null) {
                    return;
                }
                // activity is captured from the outer call and may be null, in which case a
                // successful bind does nothing further.
                if (activity != null) {
                    SpipeData.instance().refreshUserInfo(activity);
                }
            }

            @Override
            public void onCancel() {
                IFixer iFixer2 = __fixer_ly06__;
                if (iFixer2 != null && iFixer2.fix("onCancel", "()V", this, new Object[0]) != null) {
                    return;
                }
                // The back press runs before the toast. The toast uses the application context, so
                // it is still shown when activity is null.
                if (activity != null) {
                    activity.onBackPressed();
                }
                ToastUtils.showToast(AbsApplication.getAppContext(), R.string.gh);
            }
        });
    }

    /**
     * Requires a non-null activity, because activity.getString is called for the hint before
     * anything else uses it. The hint travels as the upload_video_hint extra and is copied into
     * the intent through SafeIntentUtils.
     */
    public static void showUploadVideoBindingMobileDialog(Activity activity, IAccountDialogBindingCalback callback) {
        IFixer iFixer = __fixer_ly06__;
        if (iFixer != null && iFixer.fix("showUploadVideoBindingMobileDialog",
                "(Landroid/app/Activity;Lcom/alvabex/account/protocol/IAccountDialogBindingCalback;)V", null,
                new Object[]{activity, callback}) != null) {
            return;
        }
        Intent intent = new Intent(activity, OneKeyBindActivity.class);
        Bundle bundle = new Bundle();
        bundle.putString("upload_video_hint", activity.getString(R.string.ha));
        SafeIntentUtils.putExtrasFromBundle(intent, bundle);
        goOneKeyBindActivity(activity, callback, intent);
    }

    /**
     * Opens the binding screen with no extras. A null activity makes this a no-op, so callback is
     * never invoked in that case.
     */
    public static void showBindingMobileDialog(Activity activity, IAccountDialogBindingCalback callback) {
        IFixer iFixer = __fixer_ly06__;
        if (iFixer != null && iFixer.fix("showBindingMobileDialog",
                "(Landroid/app/Activity;Lcom/alvabex/account/protocol/IAccountDialogBindingCalback;)V", null,
                new Object[]{activity, callback}) != null) {
            return;
        }
        if (activity == null) {
            return;
        }
        goOneKeyBindActivity(activity, callback, new Intent(activity, OneKeyBindActivity.class));
    }

    /**
     * Same as the two-argument form, but copies bundle's entries into the intent as extras. A null
     * bundle gives an intent with no extras rather than an error.
     */
    public static void showBindingMobileDialog(Activity activity, Bundle bundle, IAccountDialogBindingCalback callback) {
        IFixer iFixer = __fixer_ly06__;
        if (iFixer != null && iFixer.fix("showBindingMobileDialog",
                "(Landroid/app/Activity;Landroid/os/Bundle;Lcom/alvabex/account/protocol/IAccountDialogBindingCalback;)V",
                null, new Object[]{activity, bundle, callback}) != null) {
            return;
        }
        if (activity == null) {
            return;
        }
        Intent intent = new Intent(activity, OneKeyBindActivity.class);
        if (bundle != null) {
            SafeIntentUtils.putExtrasFromBundle(intent, bundle);
        }
        goOneKeyBindActivity(activity, callback, intent);
    }

    /**
     * Launches intent for a result with request code 256 and turns the returned result code into
     * one callback call. Only a FragmentActivity is handled: for any other Activity nothing is
     * started and callback is never called.
     */
    private static void goOneKeyBindActivity(final Activity activity, final IAccountDialogBindingCalback callback, Intent intent) {
        IFixer iFixer = __fixer_ly06__;
        if (iFixer != null && iFixer.fix("goOneKeyBindActivity",
                "(Landroid/app/Activity;Lcom/alvabex/account/protocol/IAccountDialogBindingCalback;Landroid/content/Intent;)V",
                null, new Object[]{activity, callback, intent}) != null) {
            return;
        }
        if (activity instanceof FragmentActivity) {
            // askForResult delivers the result code and the data intent to this Function2. The
            // data intent is not read here.
            AskForResultKt.askForResult((FragmentActivity) activity, intent, 256, new Function2<Integer, Intent, Unit>() {
                private static volatile IFixer __fixer_ly06__;

                @Override
                public Unit invoke(Integer resultCode, Intent data) {
                    IFixer iFixer2 = __fixer_ly06__;
                    if (iFixer2 != null) {
                        FixerResult result = iFixer2.fix("invoke",
                                "(Ljava/lang/Integer;Landroid/content/Intent;)Lkotlin/Unit;", this,
                                new Object[]{resultCode, data});
                        if (result != null) {
                            // When the fixer answers, its value is returned as the Unit result in
                            // place of the usual null.
                            return (Unit) result.value;
                        }
                    }
                    // 102: binding was cancelled, 101: binding succeeded
                    if (resultCode.intValue() == 102) {
                        // Any other result code, such as 0, reaches neither branch and calls no
                        // callback method; a null callback is skipped for both codes.
                        if (callback != null) {
                            callback.onCancel();
                        }
                    }
                    if (resultCode.intValue() == 101) {
                        if (callback != null) {
                            callback.onBind();
                        }
                    }
                    return null;
                }
            });
        }
    }

    /**
     * Shows an auth-code dialog with scenario 1 that binds mobile by logging in with loginKey.
     * When unbindExists is true the code request starts automatically. On success both this dialog
     * and parentDialog are dismissed; this path takes no binding callback, so nothing else is
     * notified.
     */
    static void showAuthCodeBindLoginDialog(final Activity activity, final String mobile, final DialogInterface parentDialog, final boolean unbindExists, final String loginKey) {
        IFixer iFixer = __fixer_ly06__;
        if (iFixer != null && iFixer.fix("showAuthCodeBindLoginDialog",
                "(Landroid/app/Activity;Ljava/lang/String;Landroid/content/DialogInterface;ZLjava/lang/String;)V", null,
                new Object[]{activity, mobile, parentDialog, unbindExists, loginKey}) != null) {
            return;
        }
        // The builder sets the title, the input hint, the tips text formatted with mobile,
        // scenario 1, the auto-request flag and a hidden password input. build().show() at the end
        // of the chain displays the dialog.
        new AccountAuthCodeInputDialog.Builder(activity).setTitle(activity.getString(R.string.hh)).setInputHint(activity.getString(R.string.e_)).setMobileNum(mobile).setTips(activity.getString(R.string.e5, mobile)).setScenario(1).setAutoRequestAuthCode(unbindExists).setUnbindExists(unbindExists).hidePasswordInput().setOnResendClickListener(new DialogInterface.OnClickListener() {
            // On resend, the tips text is set back to the same mobile-formatted string used when
            // the dialog was built.
            private static volatile IFixer __fixer_ly06__;

            @Override
            public void onClick(DialogInterface dialog, int which) {
                IFixer iFixer2 = __fixer_ly06__;
                if (iFixer2 != null && iFixer2.fix("onClick", "(Landroid/content/DialogInterface;I)V", this,
                        new Object[]{dialog, which}) != null) {
                    return;
                }
                ((AccountAuthCodeInputDialog) dialog).setTips(activity.getString(R.string.e5, mobile));
            }
        }).setPositiveButton(activity.getString(R.string.hg), new DialogInterface.OnClickListener() {
            private static volatile IFixer __fixer_ly06__;

            @Override
            public void onClick(final DialogInterface dialog, int which) {
                IFixer iFixer2 = __fixer_ly06__;
                if (iFixer2 != null && iFixer2.fix("onClick", "(Landroid/content/DialogInterface;I)V", this,
                        new Object[]{dialog, which}) != null) {
                    return;
                }
                final AccountAuthCodeInputDialog inputDialog = (AccountAuthCodeInputDialog) dialog;
                // The input is trimmed before each check and before sending, so " 1234 " is sent
                // as "1234". Blank input and input rejected by AccountUtils.checkAuthCode both
                // only show the error tips and send no request.
                if (TextUtils.isEmpty(inputDialog.getInputText().toString().trim())) {
                    inputDialog.showErrorTips();
                } else if (!AccountUtils.checkAuthCode(inputDialog.getInputText().toString().trim())) {
                    inputDialog.showErrorTips();
                } else {
                    // bindLogin sends mobile, the trimmed code and loginKey, and reports a
                    // UserInfo to onSuccess. The returned UserInfo is not used here.
                    inputDialog.bindLogin(mobile, inputDialog.getInputText().toString().trim(), loginKey, new Callback2<UserInfoThread.UserInfo>() {
                        private static volatile IFixer __fixer_ly06__;

                        @Override
                        public void onSuccess(UserInfoThread.UserInfo userInfo) {
                            IFixer iFixer3 = __fixer_ly06__;
                            if (iFixer3 != null && iFixer3.fix("onSuccess",
                                    "(Lcom/ss/android/account/app/UserInfoThread$UserInfo;)V", this,
                                    new Object[]{userInfo}) != null) {
                                return;
                            }
                            // dialog is this auth-code dialog. parentDialog may be null when none
                            // was passed in, and then only this dialog closes.
                            dialog.dismiss();
                            if (parentDialog != null) {
                                parentDialog.dismiss();
                            }
                        }

                        @Override
                        public void onError(int errorCode, String errorMessage, Object extra) {
                            IFixer iFixer3 = __fixer_ly06__;
                            if (iFixer3 != null && iFixer3.fix("onError", "(ILjava/lang/String;Ljava/lang/Object;)V",
                                    this, new Object[]{errorCode, errorMessage, extra}) != null) {
                                return;
                            }
                            // 1202 and 1203 call showErrorTips and 1012 calls
                            // showPasswordErrorTips; any other code calls neither.
                            // showError(errorMessage) runs for every code, and the dialog stays
                            // open so the user can retry.
                            if (errorCode == 1202 || errorCode == 1203) {
                                inputDialog.showErrorTips();
                            } else if (errorCode == 1012) {
                                inputDialog.showPasswordErrorTips();
                            }
                            inputDialog.showError(errorMessage);
                        }
                    });
                }
            }
        }).setNegativeButton(activity.getString(R.string.g0), new DialogInterface.OnClickListener() {
            private static volatile IFixer __fixer_ly06__;

            @Override
            public void onClick(DialogInterface dialog, int which) {
                IFixer iFixer2 = __fixer_ly06__;
                if (iFixer2 != null && iFixer2.fix("onClick", "(Landroid/content/DialogInterface;I)V", this,
                        new Object[]{dialog, which}) != null) {
                    return;
                }
                // The negative button only dismisses this dialog; parentDialog is left open.
                dialog.dismiss();
            }
        }).build().show();
    }

    /**
     * Same flow as showAuthCodeBindLoginDialog, but with scenario 8. It binds mobile directly
     * through bind() instead of logging in, and reports success to callback.onBind after both
     * dialogs are dismissed. Errors and the negative button never reach callback, so onCancel is
     * never called from this dialog.
     */
    static void showAuthCodeBindingDialog(final Activity activity, final String mobile, final DialogInterface parentDialog, final boolean unbindExists, final IAccountDialogBindingCalback callback) {
        IFixer iFixer = __fixer_ly06__;
        if (iFixer != null && iFixer.fix("showAuthCodeBindingDialog",
                "(Landroid/app/Activity;Ljava/lang/String;Landroid/content/DialogInterface;ZLcom/alvabex/account/protocol/IAccountDialogBindingCalback;)V",
                null, new Object[]{activity, mobile, parentDialog, unbindExists, callback}) != null) {
            return;
        }
        new AccountAuthCodeInputDialog.Builder(activity).setTitle(activity.getString(R.string.hh)).setInputHint(activity.getString(R.string.e_)).setMobileNum(mobile).setTips(activity.getString(R.string.e5, mobile)).setScenario(8).setAutoRequestAuthCode(unbindExists).setUnbindExists(unbindExists).hidePasswordInput().setOnResendClickListener(new DialogInterface.OnClickListener() {
            private static volatile IFixer __fixer_ly06__;

            @Override
            public void onClick(DialogInterface dialog, int which) {
                IFixer iFixer2 = __fixer_ly06__;
                if (iFixer2 != null && iFixer2.fix("onClick", "(Landroid/content/DialogInterface;I)V", this,
                        new Object[]{dialog, which}) != null) {
                    return;
                }
                ((AccountAuthCodeInputDialog) dialog).setTips(activity.getString(R.string.e5, mobile));
            }
        }).setPositiveButton(activity.getString(R.string.hg), new DialogInterface.OnClickListener() {
            private static volatile IFixer __fixer_ly06__;

            @Override
            public void onClick(final DialogInterface dialog, int which) {
                IFixer iFixer2 = __fixer_ly06__;
                if (iFixer2 != null && iFixer2.fix("onClick", "(Landroid/content/DialogInterface;I)V", this,
                        new Object[]{dialog, which}) != null) {
                    return;
                }
                final AccountAuthCodeInputDialog inputDialog = (AccountAuthCodeInputDialog) dialog;
                if (TextUtils.isEmpty(inputDialog.getInputText().toString().trim())) {
                    inputDialog.showErrorTips();
                } else if (!AccountUtils.checkAuthCode(inputDialog.getInputText().toString().trim())) {
                    inputDialog.showErrorTips();
                } else {
                    // The third argument is the current epoch time in milliseconds as a decimal
                    // string. It is taken again on each confirm press.
                    inputDialog.bind(mobile, inputDialog.getInputText().toString().trim(), String.valueOf(System.currentTimeMillis()), new Callback2<Void>() {
                        private static volatile IFixer __fixer_ly06__;

                        @Override
                        public void onSuccess(Void result) {
                            IFixer iFixer3 = __fixer_ly06__;
                            if (iFixer3 != null
                                    && iFixer3.fix("onSuccess", "(Ljava/lang/Void;)V", this, new Object[]{result}) != null) {
                                return;
                            }
                            dialog.dismiss();
                            if (parentDialog != null) {
                                parentDialog.dismiss();
                            }
                            // callback runs last, after this dialog and parentDialog have been
                            // dismissed.
                            if (callback != null) {
                                callback.onBind();
                            }
                        }

                        @Override
                        public void onError(int errorCode, String errorMessage, Object extra) {
                            IFixer iFixer3 = __fixer_ly06__;
                            if (iFixer3 != null && iFixer3.fix("onError", "(ILjava/lang/String;Ljava/lang/Object;)V",
                                    this, new Object[]{errorCode, errorMessage, extra}) != null) {
                                return;
                            }
                            // The error codes map onto tips the same way as in the bind-login
                            // dialog, and the message is always shown.
                            if (errorCode == 1202 || errorCode == 1203) {
                                inputDialog.showErrorTips();
                            } else if (errorCode == 1012) {
                                inputDialog.showPasswordErrorTips();
                            }
                            inputDialog.showError(errorMessage);
                        }
                    });
                }
            }
        }).setNegativeButton(activity.getString(R.string.g0), new DialogInterface.OnClickListener() {
            private static volatile IFixer __fixer_ly06__;

            @Override
            public void onClick(DialogInterface dialog, int which) {
                IFixer iFixer2 = __fixer_ly06__;
                if (iFixer2 != null && iFixer2.fix("onClick", "(Landroid/content/DialogInterface;I)V", this,
                        new Object[]{dialog, which}) != null) {
                    return;
                }
                dialog.dismiss();
            }
        }).build().show();
    }

    /**
     * Shows the first conflict alert with message and two horizontal buttons. The type-3 button
     * has no listener. The type-2 button opens showConfirmBindExistAlertDialog with
     * confirmMessage, and passes the other arguments through unchanged.
     */
    public static void showBindMobileExistAlertDialog(final Activity activity, String message, final String confirmMessage, final String mobile, final String loginKey, final DialogInterface parentDialog, final IAccountDialogBindingCalback callback) {
        IFixer iFixer = __fixer_ly06__;
        if (iFixer != null && iFixer.fix("showBindMobileExistAlertDialog",
                "(Landroid/app/Activity;Ljava/lang/String;Ljava/lang/String;Ljava/lang/String;Ljava/lang/String;Landroid/content/DialogInterface;Lcom/alvabex/account/protocol/IAccountDialogBindingCalback;)V",
                null, new Object[]{activity, message, confirmMessage, mobile, loginKey, parentDialog, callback}) != null) {
            return;
        }
        if (activity == null) {
            return;
        }
        LandscapeDialog alertDialog = new LandscapeDialog.Builder(activity).setMessage(message).addButton(3, R.string.lv, null).addButton(2, R.string.e3, new DialogInterface.OnClickListener() {
            private static volatile IFixer __fixer_ly06__;

            @Override
            public void onClick(DialogInterface dialog, int which) {
                IFixer iFixer2 = __fixer_ly06__;
                if (iFixer2 != null && iFixer2.fix("onClick", "(Landroid/content/DialogInterface;I)V", this,
                        new Object[]{dialog, which}) != null) {
                    return;
                }
                // loginKey and callback are not used by this alert; they are only forwarded so the
                // confirm step can choose which bind path to take.
                AccountBindingDialogs.showConfirmBindExistAlertDialog(activity, confirmMessage, mobile, loginKey, parentDialog, callback);
            }
        }).setButtonOrientation(LinearLayout.HORIZONTAL).create();
        // The listener is set on the created dialog rather than on the builder. It fires only on a
        // cancel, not on a plain dismiss, and then cancels parentDialog when one exists.
        alertDialog.setOnCancelListener(new DialogInterface.OnCancelListener() {
            private static volatile IFixer __fixer_ly06__;

            @Override
            public void onCancel(DialogInterface dialog) {
                IFixer iFixer2 = __fixer_ly06__;
                if (iFixer2 != null && iFixer2.fix("onCancel", "(Landroid/content/DialogInterface;)V", this,
                        new Object[]{dialog}) != null) {
                    return;
                }
                if (parentDialog != null) {
                    parentDialog.cancel();
                }
            }
        });
        alertDialog.show();
    }

    /**
     * On the type-2 button this alert posts a ConflictMobileEvent on the bus and then calls
     * AccountUtils.showLoginTip with mobile, loginKey and loginFlag. Cancelling the alert cancels
     * parentDialog.
     */
    public static void showBindMobileWebViewAlertDialog(final Activity activity, String message, final String mobile, final DialogInterface parentDialog, final String loginKey, final boolean loginFlag) {
        IFixer iFixer = __fixer_ly06__;
        if (iFixer != null && iFixer.fix("showBindMobileWebViewAlertDialog",
                "(Landroid/app/Activity;Ljava/lang/String;Ljava/lang/String;Landroid/content/DialogInterface;Ljava/lang/String;Z)V",
                null, new Object[]{activity, message, mobile, parentDialog, loginKey, loginFlag}) != null) {
            return;
        }
        if (activity == null) {
            return;
        }
        LandscapeDialog alertDialog = new LandscapeDialog.Builder(activity).setMessage(message).addButton(3, R.string.lv, null).addButton(2, R.string.d7, new DialogInterface.OnClickListener() {
            private static volatile IFixer __fixer_ly06__;

            @Override
            public void onClick(DialogInterface dialog, int which) {
                IFixer iFixer2 = __fixer_ly06__;
                if (iFixer2 != null && iFixer2.fix("onClick", "(Landroid/content/DialogInterface;I)V", this,
                        new Object[]{dialog, which}) != null) {
                    return;
                }
                // The event is posted before showLoginTip is called.
                BusProvider.post(new ConflictMobileEvent());
                AccountUtils.showLoginTip(activity, mobile, false, loginKey, loginFlag);
            }
        }).setButtonOrientation(LinearLayout.HORIZONTAL).create();
        alertDialog.setOnCancelListener(new DialogInterface.OnCancelListener() {
            private static volatile IFixer __fixer_ly06__;

            @Override
            public void onCancel(DialogInterface dialog) {
                IFixer iFixer2 = __fixer_ly06__;
                if (iFixer2 != null && iFixer2.fix("onCancel", "(Landroid/content/DialogInterface;)V", this,
                        new Object[]{dialog}) != null) {
                    return;
                }
                if (parentDialog != null) {
                    parentDialog.cancel();
                }
            }
        });
        alertDialog.show();
    }

    /**
     * Second confirmation step for an existing mobile. The type-2 button opens an auth-code dialog
     * with unbindExists set to true, so the code request starts automatically. Both paths pass
     * parentDialog on, so a successful bind later dismisses it.
     */
    static void showConfirmBindExistAlertDialog(final Activity activity, String message, final String mobile, final String loginKey, final DialogInterface parentDialog, final IAccountDialogBindingCalback callback) {
        IFixer iFixer = __fixer_ly06__;
        if (iFixer != null && iFixer.fix("showConfirmBindExistAlertDialog",
                "(Landroid/app/Activity;Ljava/lang/String;Ljava/lang/String;Ljava/lang/String;Landroid/content/DialogInterface;Lcom/alvabex/account/protocol/IAccountDialogBindingCalback;)V",
                null, new Object[]{activity, message, mobile, loginKey, parentDialog, callback}) != null) {
            return;
        }
        if (activity == null) {
            return;
        }
        LandscapeDialog alertDialog = new LandscapeDialog.Builder(activity).setMessage(message).setButtonOrientation(LinearLayout.HORIZONTAL).addButton(3, R.string.lv, null).addButton(2, R.string.pu, new DialogInterface.OnClickListener() {
            private static volatile IFixer __fixer_ly06__;

            @Override
            public void onClick(DialogInterface dialog, int which) {
                IFixer iFixer2 = __fixer_ly06__;
                if (iFixer2 != null && iFixer2.fix("onClick", "(Landroid/content/DialogInterface;I)V", this,
                        new Object[]{dialog, which}) != null) {
                    return;
                }
                // Without a login key the mobile is bound directly, otherwise it is bound by logging in
                if (TextUtils.isEmpty(loginKey)) {
                    // Only this path receives callback; the bind-login path takes loginKey instead
                    // and reports to no callback.
                    AccountBindingDialogs.showAuthCodeBindingDialog(activity, mobile, parentDialog, true, callback);
                } else {
                    AccountBindingDialogs.showAuthCodeBindLoginDialog(activity, mobile, parentDialog, true, loginKey);
                }
            }
        }).create();
        // Cancel cascades to parentDialog in the same way as in the first conflict alert.
        alertDialog.setOnCancelListener(new DialogInterface.OnCancelListener() {
            private static volatile IFixer __fixer_ly06__;

            @Override
            public void onCancel(DialogInterface dialog) {
                IFixer iFixer2 = __fixer_ly06__;
                if (iFixer2 != null && iFixer2.fix("onCancel", "(Landroid/content/DialogInterface;)V", this,
                        new Object[]{dialog}) != null) {
                    return;
                }
                if (parentDialog != null) {
                    parentDialog.cancel();
                }
            }
        });
        alertDialog.show();
    }
}
