/*
 * Runs a dialog where the user enters an auth code, and optionally a password, to bind a mobile
 * number. All network work goes to a MobileLoginPresenter created in init. The dialog is that
 * presenter's AuthCodeView: the presenter calls updateWaitTime, showLoading, dismissLoading,
 * showError and the error-tip methods, and bind and bindLogin forward their arguments straight to
 * it. show attaches the presenter and starts it; dismiss tears it down, closes the loading dialog,
 * leaves the message bus and closes any verify dialog. A bus event can hide or reshow the shared
 * loading dialog without cancelling the running request, using needDismissCallback. The nested
 * Builder gathers options and applies them only in build.
 */
package com.ss.android.account.bind;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.bytedance.bdturing.VerifyDialogManager;
import com.bytedance.common.utility.UIUtils;
import com.alvabex.base.utils.KeyboardUtils;
import com.alvabex.bus.event.ShowVerifyDialogEvent;
import com.alvabex.commonui.view.SafeProgressDialog;
import com.alvabex.framework.ui.transition.SoftKeyboardUtils;
import com.alvabex.utility.AnimationUtils2;
import com.alvabex.utility.ReferenceUtils;
import com.veldavia.builddependencies.fixer.FixerResult;
import com.veldavia.builddependencies.fixer.IFixer;
import com.ss.android.account.app.UserInfoThread;
import com.ss.android.account.mobile.login.MobileLoginPresenter;
import com.ss.android.account.mvp.MvpRequestView;
import com.ss.android.account.v2.model.Callback;
import com.ss.android.article.video.landscape.R;
import com.ss.android.messagebus.BusProvider;
import com.ss.android.messagebus.Subscriber;

/**
 * Each method below, apart from the constructor, first reads __fixer_ly06__. If its fix call
 * returns a non-null result, the rest of the body is skipped, and methods with a return value
 * return that result's value cast to their type. The anonymous listeners and Builder each hold
 * their own static __fixer_ly06__, separate from this one.
 */
public class AccountAuthCodeInputDialog extends BindingBaseDialog implements AuthCodeView {
    // Hot-fix hook: when a patch returns a result, it replaces the method body.
    private static volatile IFixer __fixer_ly06__;
    /**
     * Created once in init and never replaced. Every scenario, mobile-number and bind call
     * delegates to it, and show and dismiss drive its attach, create, destroy and detach steps.
     */
    MobileLoginPresenter presenter;
    /**
     * Its visibility also serves as the auth code field's error flag: the input watcher only
     * resets the error styling while this icon is VISIBLE.
     */
    ImageView errorIcon;
    /**
     * Same role as errorIcon, but for the password field and its watcher.
     */
    ImageView passwordErrorIcon;
    EditText inputEditText;
    /**
     * Optional listener. The resend click has already asked the presenter for a new code before
     * this runs, and it is passed this dialog and 0.
     */
    DialogInterface.OnClickListener resendClickListener;
    // Cleared when the loading dialog is closed for the verify dialog, so the request is not cancelled.
    boolean needDismissCallback = true;
    /**
     * The caller's show listener is kept here and not handed to the platform, because init has
     * already installed its own listener, which forwards to this one after raising the keyboard.
     */
    DialogInterface.OnShowListener onShowListener;
    /**
     * Created lazily on the first showLoading that has an Activity context, then reused; null
     * until then, which dismissLoading checks.
     */
    private Dialog loadingDialog;
    private View inputContainer;
    private View passwordContainer;
    private TextView tipsText;
    private EditText passwordEditText;
    private TextView resendText;

    /**
     * All view lookups and listener wiring happen in init, so every field a setter or
     * Builder.build touches is assigned before the constructor returns.
     */
    public AccountAuthCodeInputDialog(Context context) {
        super(context);
        init();
    }

    /**
     * The fields looked up here are used later without null checks, so each ID must exist in the
     * content view at this point.
     */
    private void init() {
        IFixer iFixer = __fixer_ly06__;
        if (iFixer == null || iFixer.fix("init", "()V", this, new Object[0]) == null) {
            this.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_VISIBLE);
            // Registration lets onShowVerifyDialog receive ShowVerifyDialogEvent; the only
            // matching unregister is in dismiss.
            BusProvider.register(this);
            this.presenter = new MobileLoginPresenter(super.getContext());
            this.inputContainer = this.findViewById(R.id.xb);
            this.passwordContainer = this.findViewById(R.id.a3z);
            this.tipsText = (TextView)this.findViewById(R.id.an7);
            this.errorIcon = (ImageView)this.findViewById(R.id.wz);
            this.passwordErrorIcon = (ImageView)this.findViewById(R.id.x0);
            this.inputEditText = (EditText)this.findViewById(R.id.s6);
            this.passwordEditText = (EditText)this.findViewById(R.id.s9);
            this.resendText = (TextView)this.findViewById(R.id.agj);
            // Resend text and the divider are made visible for every instance, whatever the
            // layout's default is.
            this.resendText.setVisibility(View.VISIBLE);
            this.findViewById(R.id.divider).setVisibility(View.VISIBLE);
            // Editing the auth code after an error removes the red styling at the first keystroke;
            // the visibility check keeps later keystrokes from resetting the background again.
            this.inputEditText.addTextChangedListener(new TextWatcher() {
                private static volatile IFixer __fixer_ly06__;

                @Override
                public void beforeTextChanged(CharSequence sequence, int start, int count, int after) {
                }

                @Override
                public void onTextChanged(CharSequence sequence, int start, int before, int count) {
                    IFixer iFixer = __fixer_ly06__;
                    if (iFixer == null || iFixer.fix("onTextChanged", "(Ljava/lang/CharSequence;III)V", this, new Object[]{sequence, start, before, count}) == null) {
                        if (AccountAuthCodeInputDialog.this.errorIcon.getVisibility() == View.VISIBLE) {
                            AccountAuthCodeInputDialog.this.dismissErrorTips();
                        }

                    }
                }

                @Override
                public void afterTextChanged(Editable editable) {
                }
            });
            // Same behaviour for the password field, driven by passwordErrorIcon.
            this.passwordEditText.addTextChangedListener(new TextWatcher() {
                private static volatile IFixer __fixer_ly06__;

                @Override
                public void beforeTextChanged(CharSequence sequence, int start, int count, int after) {
                }

                @Override
                public void onTextChanged(CharSequence sequence, int start, int before, int count) {
                    IFixer iFixer = __fixer_ly06__;
                    if (iFixer == null || iFixer.fix("onTextChanged", "(Ljava/lang/CharSequence;III)V", this, new Object[]{sequence, start, before, count}) == null) {
                        if (AccountAuthCodeInputDialog.this.passwordErrorIcon.getVisibility() == View.VISIBLE) {
                            AccountAuthCodeInputDialog.this.dismissPasswordErrorTips();
                        }

                    }
                }

                @Override
                public void afterTextChanged(Editable editable) {
                }
            });
            this.resendText.setOnClickListener(new View.OnClickListener() {
                private static volatile IFixer __fixer_ly06__;

                @Override
                public void onClick(View view) {
                    IFixer iFixer = __fixer_ly06__;
                    if (iFixer == null || iFixer.fix("onClick", "(Landroid/view/View;)V", this, new Object[]{view}) == null) {
                        // A new code is requested with true before the external listener runs, so
                        // that listener sees the request already started.
                        AccountAuthCodeInputDialog.this.presenter.requestAuthCode(true);
                        if (AccountAuthCodeInputDialog.this.resendClickListener != null) {
                            AccountAuthCodeInputDialog.this.resendClickListener.onClick(AccountAuthCodeInputDialog.this, 0);
                        }

                    }
                }
            });
            // Calls super's setter directly, because this class's own setOnShowListener only
            // stores the listener; this inner listener is the one the platform actually invokes.
            super.setOnShowListener(new DialogInterface.OnShowListener() {
                private static volatile IFixer __fixer_ly06__;

                @Override
                public void onShow(DialogInterface dialog) {
                    IFixer iFixer = __fixer_ly06__;
                    if (iFixer == null || iFixer.fix("onShow", "(Landroid/content/DialogInterface;)V", this, new Object[]{dialog}) == null) {
                        // Opens the keyboard on the auth code field once the dialog is shown, then
                        // forwards to any caller listener stored in onShowListener.
                        KeyboardUtils.showKeyboard(AccountAuthCodeInputDialog.this.getContext(), AccountAuthCodeInputDialog.this.inputEditText);
                        if (AccountAuthCodeInputDialog.this.onShowListener != null) {
                            AccountAuthCodeInputDialog.this.onShowListener.onShow(dialog);
                        }

                    }
                }
            });
        }
    }

    /**
     * Layout resource used for the dialog's content; a result from __fixer_ly06__ is unboxed from
     * Integer.
     */
    @Override
    protected int getLayoutResId() {
        IFixer iFixer = __fixer_ly06__;
        if (iFixer != null) {
            FixerResult result = iFixer.fix("getContentLayoutResource", "()I", this, new Object[0]);
            if (result != null) {
                return (Integer) result.value;
            }
        }
        return R.layout.a2;
    }

    /**
     * Presenter countdown callback. With 0 the resend text is re-enabled, reset to its normal
     * label and the tips show the presenter's mobile number. Any other value, for example 42,
     * disables resend and formats 42 into the countdown text; negative values take that branch
     * too.
     */
    @Override
    public void updateWaitTime(int time) {
        IFixer iFixer = __fixer_ly06__;
        if (iFixer != null && iFixer.fix("updateWaitTime", "(I)V", this, new Object[]{time}) != null) {
            return;
        }

        if (time == 0) {
            // The isEnabled checks avoid calling setEnabled when the state already matches.
            if (!this.resendText.isEnabled()) {
                this.resendText.setEnabled(true);
            }

            this.resendText.setText(this.getContext().getString(R.string.a3l));
            // This overwrites any tips set earlier, including those from Builder.setTips.
            this.setTips(this.getContext().getString(R.string.ga, this.presenter.getMobileNum()));
        } else {
            if (this.resendText.isEnabled()) {
                this.resendText.setEnabled(false);
            }

            this.resendText.setText(this.getContext().getString(R.string.a3m, time));
        }

    }

    /**
     * Only stores the listener; the resend click handler in init reads it at click time, so it can
     * be changed after the dialog is shown.
     */
    public void setOnResendClickListener(DialogInterface.OnClickListener listener) {
        IFixer iFixer = __fixer_ly06__;
        if (iFixer == null || iFixer.fix("setOnResendClickListener", "(Landroid/content/DialogInterface$OnClickListener;)V", this, new Object[]{listener}) == null) {
            this.resendClickListener = listener;
        }
    }

    /**
     * The scene argument is not read. Nothing happens if the loading dialog was never created or
     * is not showing. A real dismiss fires the onDismiss listener set in showLoading, which
     * cancels the presenter's request unless needDismissCallback has been cleared.
     */
    @Override
    public void dismissLoading(MvpRequestView.DismissLoadingScene scene) {
        IFixer iFixer = __fixer_ly06__;
        if (iFixer == null || iFixer.fix("dismissLoading", "(Lcom/ss/android/account/mvp/MvpRequestView$DismissLoadingScene;)V", this, new Object[]{scene}) == null) {
            if (this.loadingDialog != null && this.loadingDialog.isShowing()) {
                this.loadingDialog.dismiss();
            }

        }
    }

    @Override
    public void showLoading(MvpRequestView.ShowLoadingScene scene) {
        IFixer iFixer = __fixer_ly06__;
        if (iFixer == null || iFixer.fix("showLoading", "(Lcom/ss/android/account/mvp/MvpRequestView$ShowLoadingScene;)V", this, new Object[]{scene}) == null) {
            // Without an Activity, safeCast yields null here and no loading dialog is shown at
            // all.
            Activity activity = ReferenceUtils.safeCast(this.getContext(), Activity.class);
            if (activity == null) {
                return;
            }

            if (this.loadingDialog == null) {
                this.loadingDialog = new SafeProgressDialog(activity);
                // Any dismissal of the loading dialog cancels the presenter request, except the
                // single dismissal right after onShowVerifyDialog cleared needDismissCallback.
                // Resetting the flag to true afterwards limits that exemption to one dismissal.
                this.loadingDialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
                    private static volatile IFixer __fixer_ly06__;

                    @Override
                    public void onDismiss(DialogInterface dialog) {
                        IFixer iFixer = __fixer_ly06__;
                        if (iFixer == null || iFixer.fix("onDismiss", "(Landroid/content/DialogInterface;)V", this, new Object[]{dialog}) == null) {
                            if (AccountAuthCodeInputDialog.this.needDismissCallback) {
                                AccountAuthCodeInputDialog.this.presenter.cancelRequest();
                            }

                            AccountAuthCodeInputDialog.this.needDismissCallback = true;
                        }
                    }
                });
            }

            // Any exception from show is caught and dropped; loadingDialog stays assigned, so a
            // later showLoading tries again with the same instance.
            try {
                this.loadingDialog.show();
            } catch (Exception e) {
            }

        }
    }

    /**
     * Replacing the text fires the input watcher, which clears the auth code error tips if they
     * are showing.
     */
    public void setInputText(CharSequence text) {
        IFixer iFixer = __fixer_ly06__;
        if (iFixer == null || iFixer.fix("setInputText", "(Ljava/lang/CharSequence;)V", this, new Object[]{text}) == null) {
            this.inputEditText.setText(text);
        }
    }

    /**
     * Hides the keyboard attached to inputEditText, then shows the message as a toast; the dialog
     * itself stays open.
     */
    @Override
    public void showError(String message) {
        IFixer iFixer = __fixer_ly06__;
        if (iFixer == null || iFixer.fix("showError", "(Ljava/lang/String;)V", this, new Object[]{message}) == null) {
            SoftKeyboardUtils.hideSoftInputFromWindow(this.inputEditText);
            UIUtils.displayToast(this.getContext(), 0, message);
        }
    }

    /**
     * Arguments go to the presenter unchanged, without validation here; the result is delivered to
     * callback by the presenter.
     */
    public void bind(String mobileNum, String authCode, String password, Callback<Void> callback) {
        IFixer iFixer = __fixer_ly06__;
        if (iFixer == null || iFixer.fix("bind", "(Ljava/lang/String;Ljava/lang/String;Ljava/lang/String;Lcom/ss/android/account/v2/model/Callback;)V", this, new Object[]{mobileNum, authCode, password, callback}) == null) {
            this.presenter.bind(mobileNum, authCode, password, callback);
        }
    }

    public void setAutoRequestAuthCode(boolean flag) {
        IFixer iFixer = __fixer_ly06__;
        if (iFixer == null || iFixer.fix("setAutoRequestAuthCode", "(Z)V", this, new Object[]{flag}) == null) {
            this.presenter.setAutoRequestAuthCode(flag);
        }
    }

    /**
     * Returns the EditText's live Editable, so later typing changes what the caller holds unless
     * it copies it.
     */
    public CharSequence getInputText() {
        IFixer iFixer = __fixer_ly06__;
        if (iFixer != null) {
            FixerResult result = iFixer.fix("getInputText", "()Ljava/lang/CharSequence;", this, new Object[0]);
            if (result != null) {
                return (CharSequence) result.value;
            }
        }
        return this.inputEditText.getText();
    }

    /**
     * Stored on the presenter; Builder.build always calls this, passing 0 when no scenario was
     * set.
     */
    public void setScenario(int scenario) {
        IFixer iFixer = __fixer_ly06__;
        if (iFixer == null || iFixer.fix("setScenario", "(I)V", this, new Object[]{scenario}) == null) {
            this.presenter.setScenario(scenario);
        }
    }

    /**
     * Sets only the hint; Builder.build calls this only for a non-empty hint.
     */
    public void setInputHint(CharSequence text) {
        IFixer iFixer = __fixer_ly06__;
        if (iFixer == null || iFixer.fix("setInputHint", "(Ljava/lang/CharSequence;)V", this, new Object[]{text}) == null) {
            this.inputEditText.setHint(text);
        }
    }

    @Override
    public void onAuthCodeError(String message) {
    }

    /**
     * Same forwarding as bind, but the callback receives a UserInfoThread.UserInfo.
     */
    public void bindLogin(String mobileNum, String authCode, String password, Callback<UserInfoThread.UserInfo> callback) {
        IFixer iFixer = __fixer_ly06__;
        if (iFixer == null || iFixer.fix("bindLogin", "(Ljava/lang/String;Ljava/lang/String;Ljava/lang/String;Lcom/ss/android/account/v2/model/Callback;)V", this, new Object[]{mobileNum, authCode, password, callback}) == null) {
            this.presenter.bindLogin(mobileNum, authCode, password, callback);
        }
    }

    /**
     * Forwarded to the presenter; Builder.build always calls this, passing false by default.
     */
    public void setUnbindExist(boolean exist) {
        IFixer iFixer = __fixer_ly06__;
        if (iFixer == null || iFixer.fix("setUnbindExist", "(Z)V", this, new Object[]{exist}) == null) {
            this.presenter.setUnbindExist(exist);
        }
    }

    /**
     * Marks the auth code field as wrong: the icon is shown, the container background changes and
     * the container shakes. It stays marked until dismissErrorTips runs, either directly or from
     * the input watcher on the next edit.
     */
    @Override
    public void showErrorTips() {
        IFixer iFixer = __fixer_ly06__;
        if (iFixer == null || iFixer.fix("showErrorTips", "()V", this, new Object[0]) == null) {
            this.errorIcon.setVisibility(View.VISIBLE);
            this.inputContainer.setBackgroundResource(R.drawable.c3);
            AnimationUtils2.animateShake(this.inputContainer).start();
        }
    }

    /**
     * Null or empty tips hide the view, and setText still runs, so the old text is cleared as
     * well; for example, setTips("") leaves it GONE with empty text. Non-empty tips make it
     * VISIBLE.
     */
    public void setTips(CharSequence tips) {
        IFixer iFixer = __fixer_ly06__;
        if (iFixer == null || iFixer.fix("setTips", "(Ljava/lang/CharSequence;)V", this, new Object[]{tips}) == null) {
            if (TextUtils.isEmpty(tips)) {
                // Visibility is changed only when it differs.
                if (this.tipsText.getVisibility() != View.GONE) {
                    this.tipsText.setVisibility(View.GONE);
                }
            } else if (this.tipsText.getVisibility() != View.VISIBLE) {
                this.tipsText.setVisibility(View.VISIBLE);
            }

            this.tipsText.setText(tips);
        }
    }

    /**
     * Stored on the presenter; updateWaitTime(0) reads it back through getMobileNum for the tips
     * text.
     */
    public void setMobileNum(String mobileNum) {
        IFixer iFixer = __fixer_ly06__;
        if (iFixer == null || iFixer.fix("setMobileNum", "(Ljava/lang/String;)V", this, new Object[]{mobileNum}) == null) {
            this.presenter.setMobileNum(mobileNum);
        }
    }

    /**
     * Password counterpart of showErrorTips, cleared by dismissPasswordErrorTips or the password
     * watcher.
     */
    @Override
    public void showPasswordErrorTips() {
        IFixer iFixer = __fixer_ly06__;
        if (iFixer == null || iFixer.fix("showPasswordErrorTips", "()V", this, new Object[0]) == null) {
            this.passwordErrorIcon.setVisibility(View.VISIBLE);
            this.passwordContainer.setBackgroundResource(R.drawable.c3);
            AnimationUtils2.animateShake(this.passwordContainer).start();
        }
    }

    /**
     * Order of teardown: the window closes first, then the presenter is destroyed and detached,
     * and only then is the loading dialog closed. Its onDismiss still calls
     * presenter.cancelRequest when needDismissCallback is true. Calling dismiss twice repeats
     * every step, including the bus unregister.
     */
    @Override
    public void dismiss() {
        IFixer iFixer = __fixer_ly06__;
        if (iFixer == null || iFixer.fix("dismiss", "()V", this, new Object[0]) == null) {
            super.dismiss();
            this.presenter.onDestroy();
            this.presenter.detachView();
            this.dismissLoading(MvpRequestView.DismissLoadingScene.Default);
            BusProvider.unregister(this);
            VerifyDialogManager.getInstance().dismissVerifyDialog();
        }
    }

    /**
     * Only ever shows the password container; nothing in this class hides it again.
     */
    public void setPasswordInputVisible() {
        IFixer iFixer = __fixer_ly06__;
        if (iFixer == null || iFixer.fix("setPasswordInputVisible", "()V", this, new Object[0]) == null) {
            this.passwordContainer.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Reverses showErrorTips without any animation, and can be called when no error is shown.
     */
    public void dismissErrorTips() {
        IFixer iFixer = __fixer_ly06__;
        if (iFixer == null || iFixer.fix("dismissErrorTips", "()V", this, new Object[0]) == null) {
            this.errorIcon.setVisibility(View.GONE);
            this.inputContainer.setBackgroundResource(R.drawable.c2);
        }
    }

    /**
     * Password counterpart of dismissErrorTips.
     */
    public void dismissPasswordErrorTips() {
        IFixer iFixer = __fixer_ly06__;
        if (iFixer == null || iFixer.fix("dismissPasswordErrorTips", "()V", this, new Object[0]) == null) {
            this.passwordErrorIcon.setVisibility(View.GONE);
            this.passwordContainer.setBackgroundResource(R.drawable.c2);
        }
    }

    /**
     * Bus handler: type 1 shows the shared loading dialog, type 0 hides it while keeping the
     * presenter request alive, and any other type has no effect.
     */
    @Subscriber
    public void onShowVerifyDialog(ShowVerifyDialogEvent event) {
        IFixer iFixer = __fixer_ly06__;
        if (iFixer == null || iFixer.fix("onShowVerifyDialog", "(Lcom/alvabex/bus/event/ShowVerifyDialogEvent;)V", this, new Object[]{event}) == null) {
            // Value 0 clears the flag before closing the loading dialog, because onDismiss reads
            // it. In the other order, the request would be cancelled. If the loading dialog is not
            // showing, no dismiss runs, so the flag is left as it is.
            if (event.type == 0) {
                if (this.loadingDialog != null && this.loadingDialog.isShowing()) {
                    this.needDismissCallback = false;
                }
                // Called even when the loading dialog is not showing; dismissLoading then does
                // nothing.
                this.dismissLoading(MvpRequestView.DismissLoadingScene.Default);
            } else if (event.type == 1) {
                this.showLoading(MvpRequestView.ShowLoadingScene.Default);
            } else {
                int ignored = event.type;
            }

        }
    }

    /**
     * The caller's listener is stored only; it runs from the listener init registered, after the
     * keyboard has been requested.
     */
    @Override
    public void setOnShowListener(DialogInterface.OnShowListener onShowListener) {
        IFixer iFixer = __fixer_ly06__;
        if (iFixer == null || iFixer.fix("setOnShowListener", "(Landroid/content/DialogInterface$OnShowListener;)V", this, new Object[]{onShowListener}) == null) {
            this.onShowListener = onShowListener;
        }
    }

    /**
     * super.show runs before the presenter is attached and created with two null bundles. Values
     * passed to the presenter setters earlier, such as scenario or mobile number, are therefore
     * already in place when onCreate runs.
     */
    @Override
    public void show() {
        IFixer iFixer = __fixer_ly06__;
        if (iFixer == null || iFixer.fix("show", "()V", this, new Object[0]) == null) {
            super.show();
            this.presenter.attachView(this);
            this.presenter.onCreate((android.os.Bundle) null, (android.os.Bundle) null);
        }
    }

    /**
     * Collects options without touching any dialog. Each build call creates a new
     * AccountAuthCodeInputDialog, so one Builder can produce several independent dialogs with the
     * same settings.
     */
    public static class Builder {
        private static volatile IFixer __fixer_ly06__;
        DialogInterface.OnClickListener resendClickListener;
        private Context context;
        private CharSequence title;
        private CharSequence positiveText;
        private DialogInterface.OnClickListener positiveListener;
        private CharSequence negativeText;
        private DialogInterface.OnClickListener negativeListener;
        private CharSequence tips;
        private CharSequence inputText;
        private CharSequence inputHint;
        private String mobileNum;
        /**
         * Defaults to 0 and is always passed to the dialog in build, like autoRequestAuthCode and
         * unbindExists.
         */
        private int scenario;
        private boolean autoRequestAuthCode;
        private boolean unbindExists;
        /**
         * Starts true and is handed to setCancelable in build.
         */
        private boolean cancelable = true;
        private boolean passwordInputVisible;

        public Builder(Context context) {
            this.context = context;
        }

        /**
         * Sets passwordInputVisible to false, so build skips setPasswordInputVisible and the
         * password container keeps the visibility the layout gives it.
         */
        public Builder hidePasswordInput() {
            IFixer iFixer = __fixer_ly06__;
            if (iFixer != null) {
                FixerResult result = iFixer.fix("setPasswordInputVisible", "()Lcom/ss/android/account/customview/dialog/AccountAuthCodeInputDialog$Builder;", this, new Object[0]);
                if (result != null) {
                    return (Builder) result.value;
                }
            }
            this.passwordInputVisible = false;
            return this;
        }

        public Builder setScenario(int scenario) {
            IFixer iFixer = __fixer_ly06__;
            if (iFixer != null) {
                FixerResult result = iFixer.fix("setScenario", "(I)Lcom/ss/android/account/customview/dialog/AccountAuthCodeInputDialog$Builder;", this, new Object[]{scenario});
                if (result != null) {
                    return (Builder) result.value;
                }
            }
            this.scenario = scenario;
            return this;
        }

        /**
         * Passed on in build only when non-null.
         */
        public Builder setOnResendClickListener(DialogInterface.OnClickListener clickListener) {
            IFixer iFixer = __fixer_ly06__;
            if (iFixer != null) {
                FixerResult result = iFixer.fix("setOnResendClickListener", "(Landroid/content/DialogInterface$OnClickListener;)Lcom/ss/android/account/customview/dialog/AccountAuthCodeInputDialog$Builder;", this, new Object[]{clickListener});
                if (result != null) {
                    return (Builder) result.value;
                }
            }
            this.resendClickListener = clickListener;
            return this;
        }

        public Builder setTitle(CharSequence title) {
            IFixer iFixer = __fixer_ly06__;
            if (iFixer != null) {
                FixerResult result = iFixer.fix("setTitle", "(Ljava/lang/CharSequence;)Lcom/ss/android/account/customview/dialog/AccountAuthCodeInputDialog$Builder;", this, new Object[]{title});
                if (result != null) {
                    return (Builder) result.value;
                }
            }
            this.title = title;
            return this;
        }

        /**
         * Either a non-empty text or a non-null listener is enough for build to apply the button.
         */
        public Builder setPositiveButton(CharSequence text, DialogInterface.OnClickListener onClickListener) {
            IFixer iFixer = __fixer_ly06__;
            if (iFixer != null) {
                FixerResult result = iFixer.fix("setPositiveButton", "(Ljava/lang/CharSequence;Landroid/content/DialogInterface$OnClickListener;)Lcom/ss/android/account/customview/dialog/AccountAuthCodeInputDialog$Builder;", this, new Object[]{text, onClickListener});
                if (result != null) {
                    return (Builder) result.value;
                }
            }
            this.positiveText = text;
            this.positiveListener = onClickListener;
            return this;
        }

        /**
         * An empty or null number is not passed on in build, so the presenter keeps whatever
         * number it already has.
         */
        public Builder setMobileNum(String mobileNum) {
            IFixer iFixer = __fixer_ly06__;
            if (iFixer != null) {
                FixerResult result = iFixer.fix("setMobileNum", "(Ljava/lang/String;)Lcom/ss/android/account/customview/dialog/AccountAuthCodeInputDialog$Builder;", this, new Object[]{mobileNum});
                if (result != null) {
                    return (Builder) result.value;
                }
            }
            this.mobileNum = mobileNum;
            return this;
        }

        /**
         * Always passed to the dialog in build, false unless set here.
         */
        public Builder setAutoRequestAuthCode(boolean autoRequestAuthCode) {
            IFixer iFixer = __fixer_ly06__;
            if (iFixer != null) {
                FixerResult result = iFixer.fix("setAutoRequestAuthCode", "(Z)Lcom/ss/android/account/customview/dialog/AccountAuthCodeInputDialog$Builder;", this, new Object[]{autoRequestAuthCode});
                if (result != null) {
                    return (Builder) result.value;
                }
            }
            this.autoRequestAuthCode = autoRequestAuthCode;
            return this;
        }

        /**
         * Applied only when non-empty; a later updateWaitTime(0) on the dialog replaces this text.
         */
        public Builder setTips(CharSequence tips) {
            IFixer iFixer = __fixer_ly06__;
            if (iFixer != null) {
                FixerResult result = iFixer.fix("setTips", "(Ljava/lang/CharSequence;)Lcom/ss/android/account/customview/dialog/AccountAuthCodeInputDialog$Builder;", this, new Object[]{tips});
                if (result != null) {
                    return (Builder) result.value;
                }
            }
            this.tips = tips;
            return this;
        }

        /**
         * Same rule as the positive button: text or listener alone is enough for build to apply
         * it.
         */
        public Builder setNegativeButton(CharSequence text, DialogInterface.OnClickListener onClickListener) {
            IFixer iFixer = __fixer_ly06__;
            if (iFixer != null) {
                FixerResult result = iFixer.fix("setNegativeButton", "(Ljava/lang/CharSequence;Landroid/content/DialogInterface$OnClickListener;)Lcom/ss/android/account/customview/dialog/AccountAuthCodeInputDialog$Builder;", this, new Object[]{text, onClickListener});
                if (result != null) {
                    return (Builder) result.value;
                }
            }
            this.negativeText = text;
            this.negativeListener = onClickListener;
            return this;
        }

        /**
         * Always passed to the dialog in build, false unless set here.
         */
        public Builder setUnbindExists(boolean unbindExists) {
            IFixer iFixer = __fixer_ly06__;
            if (iFixer != null) {
                FixerResult result = iFixer.fix("setUnbindExists", "(Z)Lcom/ss/android/account/customview/dialog/AccountAuthCodeInputDialog$Builder;", this, new Object[]{unbindExists});
                if (result != null) {
                    return (Builder) result.value;
                }
            }
            this.unbindExists = unbindExists;
            return this;
        }

        /**
         * Applies settings in a fixed order on a new dialog. Text values are applied only when
         * non-empty, while scenario, autoRequestAuthCode, unbindExists and cancelable are always
         * applied, so their defaults overwrite whatever the dialog had.
         */
        public AccountAuthCodeInputDialog build() {
            IFixer iFixer = __fixer_ly06__;
            if (iFixer != null) {
                FixerResult result = iFixer.fix("build", "()Lcom/ss/android/account/customview/dialog/AccountAuthCodeInputDialog;", this, new Object[0]);
                if (result != null) {
                    return (AccountAuthCodeInputDialog) result.value;
                }
            }
            AccountAuthCodeInputDialog dialog = new AccountAuthCodeInputDialog(this.context);
            dialog.setTitle(this.title);
            if (!TextUtils.isEmpty(this.tips)) {
                dialog.setTips(this.tips);
            }

            if (!TextUtils.isEmpty(this.inputText)) {
                dialog.setInputText(this.inputText);
            }

            if (!TextUtils.isEmpty(this.inputHint)) {
                dialog.setInputHint(this.inputHint);
            }

            // Example: with positiveText null and a listener set, setPositiveButton(null,
            // listener) is still called.
            if (!TextUtils.isEmpty(this.positiveText) || this.positiveListener != null) {
                dialog.setPositiveButton(this.positiveText, this.positiveListener);
            }

            if (!TextUtils.isEmpty(this.negativeText) || this.negativeListener != null) {
                dialog.setNegativeButton(this.negativeText, this.negativeListener);
            }

            if (!TextUtils.isEmpty(this.mobileNum)) {
                dialog.setMobileNum(this.mobileNum);
            }

            // These three always reach the presenter before show, even when left at their
            // defaults.
            dialog.setScenario(this.scenario);
            dialog.setAutoRequestAuthCode(this.autoRequestAuthCode);
            dialog.setUnbindExist(this.unbindExists);
            if (this.resendClickListener != null) {
                dialog.setOnResendClickListener(this.resendClickListener);
            }

            if (this.passwordInputVisible) {
                dialog.setPasswordInputVisible();
            }

            // The dialog is returned without being shown; the caller must call show, which
            // attaches the presenter.
            dialog.setCancelable(this.cancelable);
            return dialog;
        }

        /**
         * Applied in build only when non-empty.
         */
        public Builder setInputHint(CharSequence hint) {
            IFixer iFixer = __fixer_ly06__;
            if (iFixer != null) {
                FixerResult result = iFixer.fix("setInputHint", "(Ljava/lang/CharSequence;)Lcom/ss/android/account/customview/dialog/AccountAuthCodeInputDialog$Builder;", this, new Object[]{hint});
                if (result != null) {
                    return (Builder) result.value;
                }
            }
            this.inputHint = hint;
            return this;
        }
    }
}
