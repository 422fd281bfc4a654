/*
 * Drives an account security settings screen: it inflates a layout with rows for verification,
 * mobile binding, password change, account cancellation, device management and one switch row per
 * third-party platform, then keeps those rows in step with account data. Clicks lead to
 * confirmation dialogs, which start binding, unbinding, mobile change or an auth-code request.
 * Results come back through onActivityResult, a WeakHandler on the main looper (codes dispatched
 * in handleMsg) and account-refresh callbacks, and each of these redraws rows. The platforms array
 * and the parallel platformBound flags share their indices with the Integer tags set on each row
 * and switch, so every lookup by tag depends on that order. Most methods first offer the call to
 * the static __fixer_ly06__; when it returns a non-null result, the normal body is skipped or that
 * result's value is returned instead.
 */
package com.alvabex.account;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Looper;
import android.os.Message;
import android.os.Parcelable;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Checkable;
import android.widget.CompoundButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.SwitchCompat;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.bytedance.common.utility.Logger;
import com.bytedance.common.utility.StringUtils;
import com.bytedance.common.utility.UIUtils;
import com.bytedance.common.utility.collection.WeakHandler;
import com.alvabex.account.bean.ZhimaQueryResponse;
import com.alvabex.account.protocol.IAccountDialogBindingCalback;
import com.alvabex.account.protocol.IMobileApi;
import com.alvabex.account.protocol.OnAccountRefreshListener;
import com.alvabex.account.protocol.PlatformItem;
import com.alvabex.base.appsetting.AppSettings;
import com.alvabex.base.log.AppLogCompat;
import com.alvabex.base.utils.ThrottledClickListener;
import com.alvabex.base.utils.ToastUtils;
import com.alvabex.base.utils.UrlHelper;
import com.alvabex.bus.event.ShowVerifyDialogEvent;
import com.alvabex.commonui.uikit.dialog.LandscapeDialog;
import com.alvabex.commonui.view.SafeProgressDialog;
import com.alvabex.framework.ui.AbsFragment;
import com.alvabex.framework.ui.IAbsBaseActivity;
import com.alvabex.intent.SafeIntentUtils;
import com.alvabex.lightrx.Schedulers;
import com.alvabex.lightrx.Subscriber;
import com.alvabex.lightrx.android.schedulers.AndroidSchedulers;
import com.alvabex.utility.DialogListener;
import com.alvabex.utility.DialogListenerWrapper;
import com.alvabex.utility.UrlBuilder2;
import com.veldavia.builddependencies.dependency.ServiceManager;
import com.veldavia.builddependencies.fixer.FixerResult;
import com.veldavia.builddependencies.fixer.IFixer;
import com.veldavia.builddependencies.log.StackTraces;
import com.ss.android.account.app.UserAuditInfoQuery;
import com.ss.android.account.bind.AccountBindingDialogs;
import com.ss.android.account.event.AccountEventReporter;
import com.ss.android.account.model.UserAuditInfo;
import com.ss.android.account.v2.model.AccountModel;
import com.ss.android.account.v2.view.ChangePwdActivity;
import com.ss.android.account.verify.zhima.ZhimaRequests;
import com.ss.android.article.video.landscape.R;
import com.ss.android.common.applog.AppLog;
import com.ss.android.common.lib.MobClickCombiner;
import com.ss.android.deviceregister.DeviceRegisterManager;
import com.ss.android.messagebus.BusProvider;

import java.net.URLEncoder;

/**
 * Acts as its own WeakHandler.IHandler and as the account refresh listener, so audit-query
 * messages, unbind results and account refreshes all arrive at this fragment and redraw its rows.
 */
public class AccountSafetyFragment extends AbsFragment implements WeakHandler.IHandler, OnAccountRefreshListener {
    /**
     * Read at the start of most methods; while it is null, or its fix call returns null, each
     * method runs its own body.
     */
    private static volatile IFixer __fixer_ly06__;
    private static final String LOGIN_EVENT_LABEL = "login";
    private static final String XIANGPING_LABEL = "xiangping";
    // true while an unbind request for the platform at that index is pending
    boolean[] platformBound;
    private TextView accountCertText;
    ConstraintLayout accountVerifyLayout;
    Activity activity;
    View bindMobileView;
    View cancelView;
    private TextView certificationText;
    View changePwdView;
    private LinearLayout controlView;
    private View deviceManageView;
    private String enterFrom;
    private String from;
    private TextView mobileText;
    private View platformView;
    /**
     * Filled by getPlatforms in onCreateView; its indices are the Integer tags on platform rows
     * and switches and the indices of platformBound, so reordering it moves every tag lookup.
     */
    PlatformItem[] platforms;
    private IMobileApi mobileApi;
    private ProgressDialog progressDialog;
    private String h5SchemaUrl;
    View verifyView;
    /**
     * Fetched once, when the fragment is constructed, from the account service; it answers login
     * and binding state, refreshes user info and registers this fragment as a listener.
     */
    final ISpipeData spipeData = ServiceManager.getService(IAccountService.class).getISpipeData();
    /**
     * Stays null when getContext returned null in onCreateView; onChangePwd makes its auth-code
     * request only when this is set.
     */
    AccountModel accountModel;
    /**
     * Keeps the cancel listener of the last-binding dialog; the dialog itself receives it wrapped
     * in a DialogListenerWrapper.
     */
    private DialogListener cancelListener;
    /**
     * Both reporters receive every label passed to onLoginEvent, one built with the xiangping
     * label and one with the login label.
     */
    private EventReporter xiangpingLogger = new EventReporter(XIANGPING_LABEL);
    private EventReporter loginLogger = new EventReporter(LOGIN_EVENT_LABEL);
    /**
     * Bound to the main looper and passed to UserAuditInfoQuery and to the unbind thread, so their
     * messages are handled in handleMsg on the UI thread.
     */
    private WeakHandler handler = new WeakHandler(Looper.getMainLooper(), this);
    /**
     * Guards queryAuditState so that only one audit query is in flight; handleQueryAuditResult
     * clears it on success and on failure.
     */
    private boolean auditQuerying = false;
    private View rootView;
    private TextView taskRewardTipView;
    /**
     * Dispatches by view identity against the row fields set in initViews; a click from any other
     * view does nothing.
     */
    private View.OnClickListener clickListener = new View.OnClickListener() {
        private static volatile IFixer __fixer_ly06__;

        @Override
        public void onClick(View view) {
            IFixer iFixer = __fixer_ly06__;
            if (iFixer == null || iFixer.fix("onClick", "(Landroid/view/View;)V", this, new Object[]{view}) == null) {
                if (view == AccountSafetyFragment.this.bindMobileView) {
                    AccountSafetyFragment.this.onBindMobileNum();
                } else if (view == AccountSafetyFragment.this.changePwdView) {
                    AccountSafetyFragment.this.onChangePwd();
                } else if (view == AccountSafetyFragment.this.verifyView) {
                    AccountSafetyFragment.this.onVerify();
                } else if (view == AccountSafetyFragment.this.cancelView) {
                    AccountSafetyFragment.this.onAccountCancel();
                } else if (view == AccountSafetyFragment.this.accountVerifyLayout) {
                    AccountSafetyFragment.this.onAccountVerify();
                }
            }
        }
    };
    /**
     * Passed to requestAuthCode in onChangePwd with type 13; both of its methods dismiss the
     * progress dialog that onChangePwd showed before the request.
     */
    com.bytedance.sdk.account.e.b.a.j changePwdCallback = new com.bytedance.sdk.account.e.b.a.j() {
        private static volatile IFixer __fixer_ly06__;

        @Override
        public void a(com.bytedance.sdk.account.api.call.MobileApiResponse<com.bytedance.sdk.account.e.a.k> apiResponse, int errorCode) {
            IFixer iFixer = __fixer_ly06__;
            if (iFixer == null || iFixer.fix("onError", "(Lcom/bytedance/sdk/account/api/call/MobileApiResponse;I)V", this, new Object[]{apiResponse, Integer.valueOf(errorCode)}) == null) {
                AccountSafetyFragment.this.dismissProgressDialog();
                AccountEventReporter.sendSmsCodeResultEvent("user_click", 13, "text", "", 0, errorCode, apiResponse.g);
                ToastUtils.showToast(AccountSafetyFragment.this.activity, AccountModel.getErrorMessage(AccountSafetyFragment.this.getContext(), apiResponse.k));
            }
        }

        @Override // com.bytedance.sdk.account.e.b.a.j
        public void d(com.bytedance.sdk.account.api.call.MobileApiResponse<com.bytedance.sdk.account.e.a.k> apiResponse) {
            IFixer iFixer = __fixer_ly06__;
            if (iFixer == null || iFixer.fix("onSuccess", "(Lcom/bytedance/sdk/account/api/call/MobileApiResponse;)V", this, new Object[]{apiResponse}) == null) {
                AccountSafetyFragment.this.dismissProgressDialog();
                AccountEventReporter.sendSmsCodeResultEvent("user_click", 13, "text", "", 1, 0, null);
                if (AccountSafetyFragment.this.activity != null) {
                    Intent intent = new Intent(AccountSafetyFragment.this.getActivity(), ChangePwdActivity.class);
                    SafeIntentUtils.putExtra(intent, "extra_account_type", ChangePwdActivity.AccountAction.CHANGE_PASSWORD);
                    SafeIntentUtils.putBooleanExtra(intent, "extra_prompted_by_launch", false);
                    AccountSafetyFragment.this.activity.startActivity(intent);
                }
            }
        }
    };

    /**
     * One instance is attached to each platform switch; the Integer tag on the clicked switch
     * selects its entry in platforms.
     */
    private class PlatformSwitchClickListener implements View.OnClickListener {
        private static volatile IFixer __fixer_ly06__;

        private PlatformSwitchClickListener() {
        }

        @Override // android.view.View.OnClickListener
        public void onClick(View view) {
            PlatformItem platformItem;
            IFixer iFixer = __fixer_ly06__;
            if (iFixer == null || iFixer.fix("onClick", "(Landroid/view/View;)V", this, new Object[]{view}) == null) {
                // Clicks from views that are not CompoundButtons, or whose tag is not an Integer
                // inside platforms, are ignored.
                if ((view instanceof CompoundButton) && (((CompoundButton) view).getTag() instanceof Integer)) {
                    int index = ((Integer) ((CompoundButton) view).getTag()).intValue();
                    if (index >= 0 && index < AccountSafetyFragment.this.platforms.length) {
                        platformItem = AccountSafetyFragment.this.platforms[index];
                        CompoundButton button = (CompoundButton) view;
                        // A CompoundButton has already toggled itself when onClick runs, so each
                        // branch sets the switch back: a bound platform stays on until the unbind
                        // is confirmed, and an unbound one stays off until a refresh redraws it as
                        // bound.
                        if (platformItem.mLogin) {
                            if (!AccountSafetyFragment.this.platformBound[index]) {
                                AccountEventReporter.thirdPartyBindClickEvent(true, "account_safe", platformItem.mName);
                                // With no mobile number bound and only this one login method, the
                                // user is first sent to bind a mobile number instead of being
                                // offered the unbind dialog.
                                if (AccountSafetyFragment.this.isLastOneBind()) {
                                    AccountSafetyFragment.this.showBindMobileDialog(platformItem);
                                } else {
                                    // The switch's parent is the row view, which carries the same
                                    // index tag that unbindPlatform later reads.
                                    AccountSafetyFragment.this.showConfirmDlg((View) button.getParent(), AccountSafetyFragment.this.getString(platformItem.mVerbose), platformItem);
                                }
                                button.setChecked(true);
                                return;
                            }
                            return;
                        }
                        AccountEventReporter.thirdPartyBindClickEvent(false, "account_safe", platformItem.mName);
                        MobClickCombiner.onEvent(AccountSafetyFragment.this.activity, "xiangping", "account_setting_" + platformItem.mName);
                        // Binding starts here; the switch stays off, and turns on only when
                        // refreshStates redraws the row from an updated mLogin.
                        AccountSafetyFragment.this.doBind(platformItem);
                        button.setChecked(false);
                    }
                }
            }
        }
    }

    /**
     * Draws one platform row from its PlatformItem: a bound item gets a name-plus-nickname label
     * and a checked switch, an unbound item only an unchecked switch, so its label stays as set
     * earlier.
     */
    private void bindPlatformItemView(View view, PlatformItem platformItem) {
        String shownNickname;
        IFixer iFixer = __fixer_ly06__;
        if (iFixer == null || iFixer.fix("bindPlatformItemView", "(Landroid/view/View;Lcom/alvabex/account/protocol/PlatformItem;)V", this, new Object[]{view, platformItem}) == null) {
            TextView textView = (TextView) view.findViewById(R.id.a58);
            View switchView = view.findViewById(R.id.a1j);
            if (platformItem.mLogin) {
                String nickname = platformItem.mNickname;
                if (nickname == null) {
                    nickname = "";
                }
                // A null nickname is treated as empty, and then the label is just the platform's
                // name string.
                if (!StringUtils.isEmpty(nickname)) {
                    String platformName = view.getResources().getString(platformItem.mVerbose);
                    // Nicknames longer than 12 characters keep the first 12 plus an ellipsis, so
                    // "abcdefghijklmno" is shown as "abcdefghijkl..." and the label reads
                    // "Name(abcdefghijkl...)".
                    if (nickname.length() > 12) {
                        shownNickname = nickname.substring(0, 12) + "...";
                    } else {
                        shownNickname = nickname;
                    }
                    textView.setText(String.format("%s(%s)", platformName, shownNickname));
                } else {
                    textView.setText(platformItem.mVerbose);
                }
                setViewChecked(switchView, true);
            } else {
                setViewChecked(switchView, false);
            }
            // For PlatformItem.DOUYIN when the screen was opened from the diamond task, the label
            // is reset to the plain name and the reward tip is shown in this row.
            if (platformItem == PlatformItem.DOUYIN && isFromDiamondTask()) {
                textView.setText(platformItem.mVerbose);
                showTaskRewardTipView(view);
            }
        }
    }

    /**
     * Views that do not implement Checkable are left unchanged.
     */
    private void setViewChecked(View view, boolean checked) {
        IFixer iFixer = __fixer_ly06__;
        if ((iFixer == null || iFixer.fix("setChecked", "(Landroid/view/View;Z)V", this, new Object[]{view, Boolean.valueOf(checked)}) == null) && (view instanceof Checkable)) {
            ((Checkable) view).setChecked(checked);
        }
    }

    /**
     * Applies the result of the audit query started in queryAuditState; on failure it only clears
     * the in-flight flag.
     */
    private void handleQueryAuditResult(boolean success, Message message) {
        IFixer iFixer = __fixer_ly06__;
        if (iFixer == null || iFixer.fix("handleQueryAuditResult", "(ZLandroid/os/Message;)V", this, new Object[]{Boolean.valueOf(success), message}) == null) {
            // Cleared on both outcomes so that the next onResume can start a new query.
            this.auditQuerying = false;
            if (success) {
                Bundle data = message.getData();
                Parcelable parcelable = data.getParcelable("current_info_verified_key");
                // The account certification text changes only when the bundle holds an
                // AuthVerifiedInfo; otherwise it keeps its previous value.
                if (parcelable instanceof UserAuditInfo.AuthVerifiedInfo) {
                    UserAuditInfo.AuthVerifiedInfo authVerifiedInfo = (UserAuditInfo.AuthVerifiedInfo) parcelable;
                    if (this.accountCertText != null) {
                        setUserAccountCertificationText(UserAuditInfo.isAccountVerified(authVerifiedInfo.mAuthV));
                    }
                }
                // Bundle.getString returns null when the key is absent, so a success without this
                // key clears the schema that onAccountVerify later uses.
                this.h5SchemaUrl = data.getString("current_info_h5_schema_key");
            }
        }
    }

    /**
     * Applies an unbind result from the unbind thread to the row of the named platform; it does
     * nothing once the view is gone, the activity is unset or the platform name is empty.
     */
    private void handleUnbindResult(boolean success, String platform, int errorCode) {
        IFixer iFixer = __fixer_ly06__;
        if (iFixer == null || iFixer.fix("handleLogout", "(ZLjava/lang/String;I)V", this, new Object[]{Boolean.valueOf(success), platform, Integer.valueOf(errorCode)}) == null) {
            if (isViewValid() && this.activity != null && !StringUtils.isEmpty(platform)) {
                int messageId = 0;
                if (!success) {
                    // Failure codes map to toast strings: 12 to a8z, 14 to a8y, 15 to a8x, and 13
                    // or any other code to a90. On success messageId stays 0 and no toast is
                    // shown.
                    switch (errorCode) {
                        case 12:
                            messageId = R.string.a8z;
                            break;
                        case 13:
                        default:
                            messageId = R.string.a90;
                            break;
                        case 14:
                            messageId = R.string.a8y;
                            break;
                        case 15:
                            messageId = R.string.a8x;
                            break;
                    }
                }
                // The first argument is the negation of success, and the last one picks the
                // success or failure label for the event.
                AccountEventReporter.thirdPartyBindTipsEvent(!success, "account_safe", platform, "toast", null, success ? "解绑成功" : "解绑失败");
                // Rows are matched through their index tag and the platform's mName; the first
                // match is updated and the method returns, so later rows are not visited.
                int childCount = this.controlView.getChildCount();
                for (int i2 = 0; i2 < childCount; i2++) {
                    View child = this.controlView.getChildAt(i2);
                    Object tag = child.getTag();
                    if ((tag instanceof Integer) && ((Integer) tag).intValue() >= 0 && ((Integer) tag).intValue() < this.platforms.length) {
                        PlatformItem platformItem = this.platforms[((Integer) tag).intValue()];
                        if (platformItem.mName.equals(platform)) {
                            // The pending-unbind flag is cleared on both outcomes, so the switch
                            // listener treats the platform normally again.
                            this.platformBound[((Integer) tag).intValue()] = false;
                            TextView textView = (TextView) child.findViewById(R.id.a58);
                            View switchView = child.findViewById(R.id.a1j);
                            // The label is reset to the plain name first; the failure branch then
                            // appends the nickname to it.
                            textView.setText(platformItem.mVerbose);
                            if (success) {
                                // Clearing mLogin makes later redraws through bindPlatformItemView
                                // show the platform as unbound.
                                platformItem.mLogin = false;
                                setViewChecked(switchView, false);
                            } else {
                                // Restores the bound look after a failed unbind, with the same
                                // 12-character cut as bindPlatformItemView but a different format:
                                // "Name (abcdefghijkl...)" with a space, against
                                // "Name(abcdefghijkl...)".
                                String nickname = platformItem.mNickname;
                                if (nickname.length() > 12) {
                                    nickname = nickname.substring(0, 12) + "...";
                                }
                                textView.setText(textView.getText().toString() + " (" + nickname + ")");
                                setViewChecked(switchView, true);
                                ToastUtils.showToast(this.activity, messageId);
                            }
                            // Only PlatformItem.DOUYIN opened from the diamond task gets its plain
                            // label back and the reward tip.
                            if (platformItem != PlatformItem.DOUYIN || !isFromDiamondTask()) {
                                return;
                            }
                            textView.setText(platformItem.mVerbose);
                            showTaskRewardTipView(child);
                            return;
                        }
                    }
                }
            }
        }
    }

    /**
     * Returns the schema with an enter_from parameter taken from the from argument, adding it only
     * where none exists yet. For a webview schema it also adds enter_from to the wrapped url
     * parameter and puts that inner address back URL-encoded in UTF-8. For example, with from
     * "ugc" the value becomes profile_page in both places.
     */
    private String attachEnterFromToSchema(String schema) {
        IFixer iFixer = __fixer_ly06__;
        if (iFixer != null) {
            FixerResult fixerResult = iFixer.fix("attachEnterFromToSchema", "(Ljava/lang/String;)Ljava/lang/String;", this, new Object[]{schema});
            if (fixerResult != null) {
                return (String) fixerResult.value;
            }
        }
        try {
            String source = this.from;
            // The "ugc" source is reported under the name profile_page; any other value, including
            // the empty default, is passed as it is.
            if ("ugc".equals(source)) {
                source = "profile_page";
            }
            Uri uri = Uri.parse(schema);
            String host = uri.getHost();
            UrlBuilder2 urlBuilder = new UrlBuilder2(schema);
            // An existing enter_from is kept as it is and never overwritten.
            if (uri.getQueryParameter("enter_from") == null) {
                urlBuilder.addParam("enter_from", source);
            }
            String result = urlBuilder.build();
            // for webview schemas the wrapped url also gets the enter_from parameter
            if ("webview".equals(host) && uri.getQueryParameter("url") != null) {
                String url = uri.getQueryParameter("url");
                Uri innerUri = Uri.parse(url);
                UrlBuilder2 innerBuilder = new UrlBuilder2(url);
                if (innerUri.getQueryParameter("enter_from") == null) {
                    innerBuilder.addParam("enter_from", source);
                }
                // The rebuilt inner address replaces the url parameter of the already built outer
                // result, so both additions end up in the returned string.
                result = UrlHelper.replaceUrlParam(result, "url", URLEncoder.encode(innerBuilder.build(), "UTF-8"));
            }
            return result;
        } catch (Exception e) {
            Logger.e(StackTraces.getStackTraceString(e));
            return schema;
        }
    }

    /**
     * Finds the tip layout inside the given row, makes it visible and caches its text view; it
     * does nothing if a tip view is already cached or the row has no tip layout.
     */
    private void inflateTaskRewardTipView(View view) {
        View tipLayout;
        IFixer iFixer = __fixer_ly06__;
        if ((iFixer == null || iFixer.fix("inflateTaskRewardTipView", "(Landroid/view/View;)V", this, new Object[]{view}) == null) && this.taskRewardTipView == null && (tipLayout = view.findViewById(R.id.a7u)) != null) {
            UIUtils.setViewVisibility(tipLayout, View.VISIBLE);
            this.taskRewardTipView = (TextView) tipLayout.findViewById(R.id.ae8);
        }
    }

    /**
     * Writes to accountCertText, the row filled from the audit query; certificationText is a
     * separate row set by setCertificationText.
     */
    private void setUserAccountCertificationText(boolean verified) {
        IFixer iFixer = __fixer_ly06__;
        if ((iFixer == null || iFixer.fix("setUserAccountCertificationText", "(Z)V", this, new Object[]{Boolean.valueOf(verified)}) == null) && this.accountCertText != null) {
            this.accountCertText.setText(this.activity.getString(verified ? R.string.hf : R.string.hb));
        }
    }

    /**
     * Acts only while no tip view is cached, so the tip appears in the first row that asks for it
     * and later calls for other rows do nothing.
     */
    private void showTaskRewardTipView(View view) {
        IFixer iFixer = __fixer_ly06__;
        if ((iFixer == null || iFixer.fix("showTaskRewardTipView", "(Landroid/view/View;)V", this, new Object[]{view}) == null) && this.taskRewardTipView == null) {
            inflateTaskRewardTipView(view);
            UIUtils.setViewVisibility(this.taskRewardTipView, View.VISIBLE);
        }
    }

    /**
     * Starts an unbind: the MOBILE item goes through mobileApi with its own handler, and every
     * other platform through an unbind thread whose results reach handleMsg as 1019 or 1020.
     */
    private void doUnbind(PlatformItem platformItem) {
        IFixer iFixer = __fixer_ly06__;
        if (iFixer == null || iFixer.fix("doUnbind", "(Lcom/alvabex/account/protocol/PlatformItem;)V", this, new Object[]{platformItem}) == null) {
            if (platformItem == PlatformItem.MOBILE) {
                onLoginEvent("account_setting_mobile");
                // mobileApi is created in onActivityCreated, so this path needs that step to have
                // run.
                this.mobileApi.unbindMobile(new WeakHandler(Looper.getMainLooper(), new WeakHandler.IHandler() {
                    private static volatile IFixer __fixer_ly06__;

                    @Override // com.bytedance.common.utility.collection.WeakHandler.IHandler
                    public void handleMsg(Message message) {
                        IFixer iFixer = __fixer_ly06__;
                        if ((iFixer == null || iFixer.fix("handleMsg", "(Landroid/os/Message;)V", this, new Object[]{message}) == null) && AccountSafetyFragment.this.isViewValid() && AccountSafetyFragment.this.activity != null) {
                            // User info is refreshed on both outcomes, before the toast, so the
                            // rows are redrawn from fresh binding data.
                            AccountSafetyFragment.this.spipeData.refreshUserInfo(AccountSafetyFragment.this.activity);
                            // Message code 10 counts as success and shows aam; any other code
                            // shows the generic failure string a90.
                            if (message.what == 10) {
                                ToastUtils.showToast(AccountSafetyFragment.this.activity, R.string.aam);
                            } else {
                                ToastUtils.showToast(AccountSafetyFragment.this.activity, R.string.a90);
                            }
                        }
                    }
                }));
                return;
            }
            if (platformItem == PlatformItem.WEIXIN) {
                onLoginEvent("account_setting_weixin");
            }
            ServiceManager.getService(IAccountService.class).buildUnbindThread(this.activity, this.handler, platformItem.mName).start();
        }
    }

    /**
     * With finishSelf true it finishes the fragment's own activity unless that activity is already
     * finishing. With false it finishes only the host that an IAbsBaseActivity returns from
     * getActivity, and only while that wrapper is alive and the host is not finishing.
     */
    private void onLogoutCallback(boolean finishSelf) {
        IFixer iFixer = __fixer_ly06__;
        if (iFixer == null || iFixer.fix("onLogoutCallback", "(Z)V", this, new Object[]{Boolean.valueOf(finishSelf)}) == null) {
            // The logout event is sent on every call, even when no activity is finished.
            AppLogCompat.onEventV3("user_logout", "logout", "account_management");
            if (this.activity != null) {
                Activity activity = null;
                if (finishSelf) {
                    if (!this.activity.isFinishing()) {
                        activity = this.activity;
                    }
                } else if (this.activity instanceof IAbsBaseActivity) {
                    Activity hostActivity = ((IAbsBaseActivity) this.activity).getActivity();
                    if (((IAbsBaseActivity) this.activity).isAlive() && !hostActivity.isFinishing()) {
                        activity = hostActivity;
                    }
                }
                if (activity != null) {
                    activity.finish();
                }
            }
        }
    }

    /**
     * Runs only after rootView has been inflated; it finds every row view used later and then
     * applies the verification row's visibility.
     */
    private void initViews() {
        IFixer iFixer = __fixer_ly06__;
        if ((iFixer == null || iFixer.fix("initViews", "()V", this, new Object[0]) == null) && this.rootView != null) {
            this.verifyView = this.rootView.findViewById(R.id.cm);
            this.accountVerifyLayout = (ConstraintLayout) this.rootView.findViewById(R.id.c_);
            this.certificationText = (TextView) this.rootView.findViewById(R.id.cn);
            this.accountCertText = (TextView) this.rootView.findViewById(R.id.ca);
            this.platformView = this.rootView.findViewById(R.id.ab5);
            this.bindMobileView = this.rootView.findViewById(R.id.ff);
            this.mobileText = (TextView) this.rootView.findViewById(R.id.fg);
            this.changePwdView = this.rootView.findViewById(R.id.fr);
            this.controlView = (LinearLayout) this.rootView.findViewById(R.id.ab4);
            this.cancelView = this.rootView.findViewById(R.id.c9);
            this.deviceManageView = this.rootView.findViewById(R.id.d6);
            accountVerifiedViewVisibleOrGone();
        }
    }

    /**
     * Must run after initViews: verifyView, bindMobileView, changePwdView, cancelView and
     * deviceManageView are used without a null check, while accountVerifyLayout is checked first.
     */
    private void initClickListeners() {
        IFixer iFixer = __fixer_ly06__;
        if (iFixer == null || iFixer.fix("initClickListeners", "()V", this, new Object[0]) == null) {
            this.verifyView.setOnClickListener(this.clickListener);
            ConstraintLayout constraintLayout = this.accountVerifyLayout;
            if (constraintLayout != null) {
                constraintLayout.setOnClickListener(this.clickListener);
            }
            this.bindMobileView.setOnClickListener(this.clickListener);
            this.changePwdView.setOnClickListener(this.clickListener);
            this.cancelView.setOnClickListener(this.clickListener);
            // The device row has its own ThrottledClickListener rather than the shared
            // clickListener, so device-management clicks go through onThrottledClick.
            this.deviceManageView.setOnClickListener(new ThrottledClickListener() {
                private static volatile IFixer __fixer_ly06__;

                @Override // com.alvabex.base.utils.ThrottledClickListener
                public void onThrottledClick(View view) {
                    IFixer iFixer = __fixer_ly06__;
                    if (iFixer == null || iFixer.fix("doClick", "(Landroid/view/View;)V", this, new Object[]{view}) == null) {
                        AccountSafetyFragment.this.onDeviceManage();
                    }
                }
            });
        }
    }

    /**
     * Runs the verification query for the current user id on the async scheduler and delivers the
     * answer on the main thread, bound to this.activity.
     */
    private void queryVerifyState() {
        IFixer iFixer = __fixer_ly06__;
        if (iFixer == null || iFixer.fix("queryVerifyState", "()V", this, new Object[0]) == null) {
            ZhimaRequests.getQueryObservable(this.spipeData.getUserId()).subscribeOn(Schedulers.asyncThread()).observeOn(AndroidSchedulers.mainThread()).subscribe(this.activity, new Subscriber<ZhimaQueryResponse>() {
                private static volatile IFixer __fixer_ly06__;

                @Override
                public void onCompleted() {
                }

                // Errors are dropped, so certificationText keeps whatever it showed before.
                @Override
                public void onError(Throwable th) {
                }

                @Override
                public void onNext(ZhimaQueryResponse zhimaQueryResponse) {
                    IFixer iFixer = __fixer_ly06__;
                    if (iFixer == null || iFixer.fix("onNext", "(Lcom/alvabex/account/bean/ZhimaQueryResponse;)V", this, new Object[]{zhimaQueryResponse}) == null) {
                        boolean verified = false;
                        // A null response, a null result or a false isVerified flag all count as
                        // not verified.
                        if (zhimaQueryResponse != null && zhimaQueryResponse.zhimaQueryResult != null && zhimaQueryResponse.zhimaQueryResult.isVerified) {
                            verified = true;
                        }
                        AccountSafetyFragment.this.setCertificationText(verified);
                    }
                }
            });
        }
    }

    /**
     * Redraws each tagged platform row from its PlatformItem and then the mobile and password
     * rows.
     */
    private void refreshStates() {
        IFixer iFixer = __fixer_ly06__;
        if (iFixer == null || iFixer.fix("refreshStates", "()V", this, new Object[0]) == null) {
            int childCount = this.controlView.getChildCount();
            // With no platform rows, for example when initPlatform's setting is disabled, nothing
            // is redrawn, not even the mobile and password rows.
            if (childCount > 0) {
                for (int i = 0; i < childCount; i++) {
                    View child = this.controlView.getChildAt(i);
                    Object tag = child.getTag();
                    if ((tag instanceof Integer) && ((Integer) tag).intValue() >= 0 && ((Integer) tag).intValue() < this.platforms.length) {
                        bindPlatformItemView(child, this.platforms[((Integer) tag).intValue()]);
                    }
                }
                setMobileAndPwdState();
            }
        }
    }

    /**
     * True only when the enter_from argument equals "qi_project_2020" ignoring case; a missing
     * argument leaves enterFrom empty or null, and then the answer is false.
     */
    private boolean isFromDiamondTask() {
        IFixer iFixer = __fixer_ly06__;
        if (iFixer != null) {
            FixerResult fixerResult = iFixer.fix("isFromDiamondTask", "()Z", this, new Object[0]);
            if (fixerResult != null) {
                return ((Boolean) fixerResult.value).booleanValue();
            }
        }
        if (TextUtils.isEmpty(this.enterFrom) || !this.enterFrom.equalsIgnoreCase("qi_project_2020")) {
            return false;
        }
        return true;
    }

    /**
     * Shows the bound mobile number, or the not-bound string in another color, and shows the
     * change-password row only while a number is bound.
     */
    private void setMobileAndPwdState() {
        String shownMobile;
        IFixer iFixer = __fixer_ly06__;
        int visibility = View.VISIBLE;
        if (iFixer == null || iFixer.fix("setMobileAndPwdState", "()V", this, new Object[0]) == null) {
            boolean isPlatformBinded = this.spipeData.isPlatformBinded(PlatformItem.MOBILE.mName);
            if (isPlatformBinded) {
                String mobile = PlatformItem.MOBILE.mNickname;
                // mask the middle digits of an unmasked phone number
                if (!TextUtils.isEmpty(mobile) && !mobile.contains("*")) {
                    // Keeps characters 0 to 2 and 8 to 10 and puts five stars in between, so
                    // "12345678901" is shown as "123*****901".
                    shownMobile = mobile.substring(0, 3) + "*****" + mobile.substring(8, 11);
                } else {
                    // A number that already contains a star, or is empty, is shown unchanged.
                    shownMobile = mobile;
                }
                this.mobileText.setText(shownMobile);
                this.mobileText.setTextColor(getResources().getColor(R.color.c));
            } else {
                this.mobileText.setText(R.string.lm);
                this.mobileText.setTextColor(getResources().getColor(R.color.pi));
            }
            View view = this.changePwdView;
            // The change-password row is shown only while a mobile number is bound.
            if (!isPlatformBinded) {
                visibility = View.GONE;
            }
            view.setVisibility(visibility);
        }
    }

    /**
     * Starts an audit query whose result arrives at handleMsg as 1001 or 1002; a call made while a
     * query is in flight is ignored.
     */
    private void queryAuditState() {
        IFixer iFixer = __fixer_ly06__;
        if ((iFixer == null || iFixer.fix("queryAuditState", "()V", this, new Object[0]) == null) && !this.auditQuerying) {
            this.auditQuerying = true;
            new UserAuditInfoQuery(this.handler).query(this.activity);
        }
    }

    /**
     * Adds one row per non-null platform, only when the mThirdLoginInvalide setting is enabled.
     * The loop index is kept even when null entries are skipped, so tags always match positions in
     * platforms.
     */
    protected void initPlatform(LayoutInflater layoutInflater) {
        IFixer iFixer = __fixer_ly06__;
        if (iFixer == null || iFixer.fix("initPlatform", "(Landroid/view/LayoutInflater;)V", this, new Object[]{layoutInflater}) == null) {
            if (AppSettings.inst().mThirdLoginInvalide.enable() && this.platforms != null) {
                int length = this.platforms.length;
                for (int i = 0; i < length; i++) {
                    PlatformItem platformItem = this.platforms[i];
                    if (platformItem != null) {
                        View itemView = layoutInflater.inflate(R.layout.hw, this.controlView, false);
                        itemView.setTag(Integer.valueOf(i));
                        this.controlView.addView(itemView);
                        // The platform section becomes visible only once at least one row has been
                        // added.
                        UIUtils.setViewVisibility(this.platformView, View.VISIBLE);
                        ((TextView) itemView.findViewById(R.id.a58)).setText(platformItem.mVerbose);
                        SwitchCompat switchCompat = (SwitchCompat) itemView.findViewById(R.id.a1j);
                        // Both the row and its switch carry the same index: the switch listener
                        // reads the switch tag, while the unbind and refresh code reads the row
                        // tag.
                        switchCompat.setTag(Integer.valueOf(i));
                        switchCompat.setOnClickListener(new PlatformSwitchClickListener());
                        bindPlatformItemView(itemView, platformItem);
                    }
                }
            }
        }
    }

    /**
     * Takes the row view tagged with the platform index. For a bound platform it marks the unbind
     * as pending and shows the row as unbound before the request starts; handleUnbindResult
     * restores the bound look if the unbind fails.
     */
    void unbindPlatform(View view) {
        IFixer iFixer = __fixer_ly06__;
        if ((iFixer == null || iFixer.fix("unbindPlatform", "(Landroid/view/View;)V", this, new Object[]{view}) == null) && view != null && this.activity != null) {
            Object tag = view.getTag();
            if ((tag instanceof Integer) && ((Integer) tag).intValue() >= 0 && ((Integer) tag).intValue() < this.platforms.length) {
                PlatformItem platformItem = this.platforms[((Integer) tag).intValue()];
                if (platformItem.mLogin) {
                    this.platformBound[((Integer) tag).intValue()] = true;
                    TextView textView = (TextView) view.findViewById(R.id.a58);
                    View switchView = view.findViewById(R.id.a1j);
                    textView.setText(platformItem.mVerbose);
                    if (platformItem == PlatformItem.DOUYIN && isFromDiamondTask()) {
                        textView.setText(platformItem.mVerbose);
                        showTaskRewardTipView(view);
                    }
                    setViewChecked(switchView, false);
                    doUnbind(platformItem);
                }
            }
        }
    }

    /**
     * Asks the user to confirm unbinding platformName; only the confirm button, added with type 2,
     * calls unbindPlatform with the row, and both buttons report which one was pressed.
     */
    void showConfirmDlg(final View view, String platformName, final PlatformItem platformItem) {
        IFixer iFixer = __fixer_ly06__;
        if ((iFixer == null || iFixer.fix("showConfirmDlg", "(Landroid/view/View;Ljava/lang/String;Lcom/alvabex/account/protocol/PlatformItem;)V", this, new Object[]{view, platformName, platformItem}) == null) && this.activity != null && platformItem != null) {
            LandscapeDialog confirmDialog = new LandscapeDialog.Builder(this.activity).setTitle(R.string.a7o).setMessage(String.format(getString(R.string.a7d), platformName)).setButtonOrientation(LinearLayout.HORIZONTAL).addButton(3, R.string.a7a, new DialogInterface.OnClickListener() {
                private static volatile IFixer __fixer_ly06__;

                @Override // android.content.DialogInterface.OnClickListener
                public void onClick(DialogInterface dialog, int which) {
                    IFixer iFixer = __fixer_ly06__;
                    if (iFixer == null || iFixer.fix("onClick", "(Landroid/content/DialogInterface;I)V", this, new Object[]{dialog, Integer.valueOf(which)}) == null) {
                        AccountEventReporter.thirdPartyBindPopupClickEvent(true, "account_safe", platformItem.mName, "解绑弹窗", "操作确认", "取消");
                    }
                }
            }).addButton(2, R.string.a7c, new DialogInterface.OnClickListener() {
                private static volatile IFixer __fixer_ly06__;

                @Override // android.content.DialogInterface.OnClickListener
                public void onClick(DialogInterface dialog, int which) {
                    IFixer iFixer = __fixer_ly06__;
                    if (iFixer == null || iFixer.fix("onClick", "(Landroid/content/DialogInterface;I)V", this, new Object[]{dialog, Integer.valueOf(which)}) == null) {
                        AccountSafetyFragment.this.unbindPlatform(view);
                        AccountEventReporter.thirdPartyBindPopupClickEvent(true, "account_safe", platformItem.mName, "解绑弹窗", "操作确认", "确定");
                    }
                }
            }).create();
            confirmDialog.setCancelable(true);
            confirmDialog.show();
            // The popup event is reported after show, once for each time the dialog is opened.
            AccountEventReporter.thirdPartyBindTipsEvent(true, "account_safe", platformItem.mName, "popup", "解绑弹窗", "操作确认");
        }
    }

    /**
     * The MOBILE item opens the mobile binding dialog; every other platform starts the authorize
     * activity with request code 10005, whose result comes back in onActivityResult.
     */
    void doBind(PlatformItem platformItem) {
        IFixer iFixer = __fixer_ly06__;
        if (iFixer == null || iFixer.fix("doBind", "(Lcom/alvabex/account/protocol/PlatformItem;)V", this, new Object[]{platformItem}) == null) {
            if (platformItem == PlatformItem.MOBILE) {
                onLoginEvent("auth_mobile");
                showBindingMobileDialog(null, null);
                return;
            }
            if (platformItem == PlatformItem.WEIXIN) {
                onLoginEvent("auth_weixin");
            }
            Intent intent = new Intent(this.activity, ServiceManager.getService(IAccountService.class).getAuthorizeActivityClass());
            SafeIntentUtils.putExtra(intent, "platform", platformItem.mName);
            startActivityForResult(intent, 10005);
        }
    }

    /**
     * Sends the same label through both reporters, using the host activity for each.
     */
    void onLoginEvent(String label) {
        IFixer iFixer = __fixer_ly06__;
        if (iFixer == null || iFixer.fix("onLoginEvent", "(Ljava/lang/String;)V", this, new Object[]{label}) == null) {
            this.xiangpingLogger.reportEvent(getActivity(), label);
            this.loginLogger.reportEvent(getActivity(), label);
        }
    }

    /**
     * Empty or null source and position are left out of the bundle; a successful binding asks the
     * account service for a user-info refresh.
     */
    void showBindingMobileDialog(String source, String position) {
        IFixer iFixer = __fixer_ly06__;
        if ((iFixer == null || iFixer.fix("showBindingMobileDialog", "(Ljava/lang/String;Ljava/lang/String;)V", this, new Object[]{source, position}) == null) && this.activity != null) {
            Bundle bundle = new Bundle();
            if (!TextUtils.isEmpty(source)) {
                bundle.putString("source", source);
            }
            if (!TextUtils.isEmpty(position)) {
                bundle.putString("position", position);
            }
            AccountBindingDialogs.showBindingMobileDialog(this.activity, bundle, new IAccountDialogBindingCalback() {
                private static volatile IFixer __fixer_ly06__;

                @Override // com.alvabex.account.protocol.IAccountDialogBindingCalback
                public void onBind() {
                    IFixer iFixer = __fixer_ly06__;
                    if (iFixer == null || iFixer.fix("onBind", "()V", this, new Object[0]) == null) {
                        ServiceManager.getService(IAccountService.class).getISpipeData().refreshUserInfo(AccountSafetyFragment.this.activity);
                    }
                }

                @Override // com.alvabex.account.protocol.IAccountDialogBindingCalback
                public void onCancel() {
                }
            });
        }
    }

    /**
     * Writes only to certificationText, using cs when verified and ct otherwise.
     */
    void setCertificationText(boolean verified) {
        IFixer iFixer = __fixer_ly06__;
        if (iFixer == null || iFixer.fix("setCertificationText", "(Z)V", this, new Object[]{Boolean.valueOf(verified)}) == null) {
            if (verified) {
                this.certificationText.setText(R.string.cs);
            } else {
                this.certificationText.setText(R.string.ct);
            }
        }
    }

    /**
     * Reports whether binding the named platform succeeded.
     */
    public void onBindResult(boolean success, String platform) {
        IFixer iFixer = __fixer_ly06__;
        if (iFixer == null || iFixer.fix("onBindResult", "(ZLjava/lang/String;)V", this, new Object[]{Boolean.valueOf(success), platform}) == null) {
            AccountEventReporter.thirdPartyBindTipsEvent(success, "account_safe", platform, "toast", null, success ? "绑定成功" : "绑定失败");
            if (!TextUtils.isEmpty(platform)) {
                "aweme".equals(platform);
            }
        }
    }

    /**
     * Returns a new array on each call: WEIXIN, QZONE and WEIBO, with DOUYIN placed first when the
     * Douyin entry setting is enabled. Position in this array becomes the row tag.
     */
    protected PlatformItem[] getPlatforms() {
        IFixer iFixer = __fixer_ly06__;
        if (iFixer != null) {
            FixerResult fixerResult = iFixer.fix("getPlatforms", "()[Lcom/alvabex/account/protocol/PlatformItem;", this, new Object[0]);
            if (fixerResult != null) {
                return (PlatformItem[]) fixerResult.value;
            }
        }
        if (!AppSettings.inst().mDouyinEntryEnable.enable()) {
            return new PlatformItem[]{PlatformItem.WEIXIN, PlatformItem.QZONE, PlatformItem.WEIBO};
        }
        return new PlatformItem[]{PlatformItem.DOUYIN, PlatformItem.WEIXIN, PlatformItem.QZONE, PlatformItem.WEIBO};
    }

    /**
     * Called from initViews; without the verification layout in the view tree nothing changes.
     */
    void accountVerifiedViewVisibleOrGone() {
        IFixer iFixer = __fixer_ly06__;
        int visibility = View.VISIBLE;
        if ((iFixer == null || iFixer.fix("accountVerifiedViewVisibleOrGone", "()V", this, new Object[0]) == null) && this.accountVerifyLayout != null) {
            ConstraintLayout constraintLayout = this.accountVerifyLayout;
            // The verification row is VISIBLE or GONE according to the app setting.
            if (!AppSettings.inst().getAccoountVerifiedEnable()) {
                visibility = View.GONE;
            }
            constraintLayout.setVisibility(visibility);
        }
    }

    /**
     * Shown when the platform about to be unbound is the last login method and no mobile number is
     * bound. Confirming opens the mobile binding dialog with source "unbind", and cancelling by
     * back or outside touch reports unbond_last_cancel.
     */
    void showBindMobileDialog(PlatformItem platformItem) {
        IFixer iFixer = __fixer_ly06__;
        if (iFixer == null || iFixer.fix("showBindMobileDialog", "(Lcom/alvabex/account/protocol/PlatformItem;)V", this, new Object[]{platformItem}) == null) {
            // A null item is reported with an empty platform name.
            final String platform = platformItem != null ? platformItem.mName : "";
            LandscapeDialog bindMobileDialog = new LandscapeDialog.Builder(this.activity).setMessage(getString(R.string.lo)).setButtonOrientation(LinearLayout.HORIZONTAL).addButton(3, R.string.a7a, new DialogInterface.OnClickListener() {
                private static volatile IFixer __fixer_ly06__;

                @Override // android.content.DialogInterface.OnClickListener
                public void onClick(DialogInterface dialog, int which) {
                    IFixer iFixer = __fixer_ly06__;
                    if (iFixer == null || iFixer.fix("onClick", "(Landroid/content/DialogInterface;I)V", this, new Object[]{dialog, Integer.valueOf(which)}) == null) {
                        AccountEventReporter.thirdPartyBindPopupClickEvent(true, "account_safe", platform, "解绑弹窗", "去绑定手机号", "取消");
                    }
                }
            }).addButton(2, R.string.ln, new DialogInterface.OnClickListener() {
                private static volatile IFixer __fixer_ly06__;

                @Override // android.content.DialogInterface.OnClickListener
                public void onClick(DialogInterface dialog, int which) {
                    IFixer iFixer = __fixer_ly06__;
                    if (iFixer == null || iFixer.fix("onClick", "(Landroid/content/DialogInterface;I)V", this, new Object[]{dialog, Integer.valueOf(which)}) == null) {
                        AccountSafetyFragment.this.onLoginEvent("unbond_last_confirm");
                        AccountEventReporter.thirdPartyBindPopupClickEvent(true, "account_safe", platform, "解绑弹窗", "去绑定手机号", "确定");
                        AccountSafetyFragment.this.showBindingMobileDialog("unbind", "click_unbind");
                    }
                }
            }).create();
            bindMobileDialog.setCancelable(true);
            this.cancelListener = new DialogListener.NoOpDialogListener() {
                private static volatile IFixer __fixer_ly06__;

                @Override // android.content.DialogInterface.OnCancelListener
                public void onCancel(DialogInterface dialog) {
                    IFixer iFixer = __fixer_ly06__;
                    if (iFixer == null || iFixer.fix("onCancel", "(Landroid/content/DialogInterface;)V", this, new Object[]{dialog}) == null) {
                        AccountSafetyFragment.this.onLoginEvent("unbond_last_cancel");
                    }
                }
            };
            bindMobileDialog.setOnCancelListener(new DialogListenerWrapper(this.cancelListener));
            bindMobileDialog.show();
            AccountEventReporter.thirdPartyBindTipsEvent(true, "account_safe", platform, "popup", "解绑弹窗", "操作确认");
        }
    }

    /**
     * Without a bound number this opens the binding dialog. Otherwise it shows the masked number
     * from mobileText, and confirming hands over to the account service's change-mobile flow.
     */
    void onBindMobileNum() {
        IFixer iFixer = __fixer_ly06__;
        if ((iFixer == null || iFixer.fix("onBindMobileNum", "()V", this, new Object[0]) == null) && this.activity != null) {
            if (!this.spipeData.isPlatformBinded(PlatformItem.MOBILE.mName)) {
                onLoginEvent("auth_mobile");
                showBindingMobileDialog("manage_account", "click_manage_account");
                return;
            }
            // The cancel button, added with type 3, has no listener, so it only closes the dialog.
            new LandscapeDialog.Builder(this.activity).setTitle(this.activity.getString(R.string.e6), false).setMessage(this.activity.getString(R.string.d9, this.mobileText.getText())).setButtonOrientation(LinearLayout.HORIZONTAL).addButton(3, this.activity.getString(R.string.us), null).addButton(2, this.activity.getString(R.string.m2), new DialogInterface.OnClickListener() {
                private static volatile IFixer __fixer_ly06__;

                @Override // android.content.DialogInterface.OnClickListener
                public void onClick(DialogInterface dialog, int which) {
                    IFixer iFixer = __fixer_ly06__;
                    if (iFixer == null || iFixer.fix("onClick", "(Landroid/content/DialogInterface;I)V", this, new Object[]{dialog, Integer.valueOf(which)}) == null) {
                        AccountSafetyFragment.this.onLoginEvent("change_mobile");
                        ServiceManager.getService(IAccountService.class).changeBindMobile(AccountSafetyFragment.this.activity, "account_safety");
                    }
                }
            }).create().show();
        }
    }

    /**
     * Asks the user to confirm a password change for the bound mobile number. Confirming shows the
     * progress dialog and requests an auth code of type 13, whose result is handled by
     * changePwdCallback.
     */
    void onChangePwd() {
        IFixer iFixer = __fixer_ly06__;
        if ((iFixer == null || iFixer.fix("onChangePwd", "()V", this, new Object[0]) == null) && this.activity != null) {
            onLoginEvent("change_password");
            LandscapeDialog changePwdDialog = new LandscapeDialog.Builder(this.activity).setTitle(R.string.y0).setMessage(getString(R.string.m0, PlatformItem.MOBILE.mNickname)).setButtonOrientation(LinearLayout.HORIZONTAL).addButton(3, R.string.a7a, null).addButton(2, R.string.a7c, new DialogInterface.OnClickListener() {
                private static volatile IFixer __fixer_ly06__;

                @Override // android.content.DialogInterface.OnClickListener
                public void onClick(DialogInterface dialog, int which) {
                    IFixer iFixer = __fixer_ly06__;
                    if (iFixer == null || iFixer.fix("onClick", "(Landroid/content/DialogInterface;I)V", this, new Object[]{dialog, Integer.valueOf(which)}) == null) {
                        AccountSafetyFragment.this.onLoginEvent("confirm_change");
                        AccountSafetyFragment.this.showProgressDialog();
                        if (AccountSafetyFragment.this.accountModel != null) {
                            AccountSafetyFragment.this.accountModel.requestAuthCode("", null, 13, AccountSafetyFragment.this.changePwdCallback);
                        }
                    }
                }
            }).create();
            changePwdDialog.setCancelable(true);
            changePwdDialog.show();
        }
    }

    /**
     * Reached through the throttled listener on the device row. It logs the click and assembles a
     * webview schema whose url parameter is the encoded login-device page address carrying aid and
     * device_id, with hide_bar and hide_back_button set to 1.
     */
    void onDeviceManage() {
        IFixer iFixer = __fixer_ly06__;
        if (iFixer == null || iFixer.fix("onDeviceManage", "()V", this, new Object[0]) == null) {
            AppLogCompat.onEventV3("manage_login_device");
            UrlBuilder2 urlBuilder = new UrlBuilder2("https://account.example/passport/safe/login_device/index/");
            urlBuilder.addParam("aid", AppLog.getAppId());
            urlBuilder.addParam("device_id", DeviceRegisterManager.getDeviceId());
            UrlBuilder2 urlBuilder2 = new UrlBuilder2("sslocal://webview?url=" + Uri.encode(urlBuilder.toString()));
            urlBuilder2.addParam("hide_bar", 1);
            urlBuilder2.addParam("hide_back_button", 1);
            urlBuilder2.toString();
        }
    }

    void onVerify() {
        IFixer iFixer = __fixer_ly06__;
        if (iFixer == null || iFixer.fix("onVerify", "()V", this, new Object[0]) == null) {
            if (this.activity == null) {
            }
        }
    }

    /**
     * Passes the schema stored by the last audit query through attachEnterFromToSchema.
     */
    void onAccountVerify() {
        IFixer iFixer = __fixer_ly06__;
        if ((iFixer == null || iFixer.fix("onAccountVerify", "()V", this, new Object[0]) == null) && this.activity != null) {
            attachEnterFromToSchema(this.h5SchemaUrl);
        }
    }

    /**
     * Reached from the cancel row; it logs the click only while activity is set.
     */
    void onAccountCancel() {
        IFixer iFixer = __fixer_ly06__;
        if ((iFixer == null || iFixer.fix("onAccostDestroy", "()V", this, new Object[0]) == null) && this.activity != null) {
            AppLogCompat.onEventV3("account_cancel_click");
        }
    }

    /**
     * Runs on the main looper and drops every message once the view is gone. Codes 1001 and 1002
     * carry the audit query result, and 1019 and 1020 the unbind result.
     */
    @Override // com.bytedance.common.utility.collection.WeakHandler.IHandler
    public void handleMsg(Message message) {
        IFixer iFixer = __fixer_ly06__;
        if ((iFixer == null || iFixer.fix("handleMsg", "(Landroid/os/Message;)V", this, new Object[]{message}) == null) && isViewValid()) {
            switch (message.what) {
                case 1001:
                    handleQueryAuditResult(true, message);
                    return;
                case 1002:
                    handleQueryAuditResult(false, message);
                    return;
                case 1019:
                case 1020:
                    // 1019 counts as success. arg1 carries the error code and obj the platform
                    // name; a non-String obj becomes null, which handleUnbindResult ignores
                    // through its empty-name check.
                    handleUnbindResult(message.what == 1019, message.obj instanceof String ? (String) message.obj : null, message.arg1);
                    return;
                default:
                    return;
            }
        }
    }

    /**
     * True only when no mobile number is bound and exactly one platform in platforms is bound; for
     * example, a bound WEIXIN with the others unbound gives a count of 1 and so true, while two
     * bound platforms give false.
     */
    boolean isLastOneBind() {
        IFixer iFixer = __fixer_ly06__;
        if (iFixer != null) {
            FixerResult fixerResult = iFixer.fix("isLastOneBind", "()Z", this, new Object[0]);
            if (fixerResult != null) {
                return ((Boolean) fixerResult.value).booleanValue();
            }
        }
        if (this.spipeData.isPlatformBinded(PlatformItem.MOBILE.mName)) {
            return false;
        }
        // A null or empty platform list is never treated as the last binding.
        if (this.platforms == null || this.platforms.length <= 0) {
            return false;
        }
        int boundCount = 0;
        for (PlatformItem platformItem : this.platforms) {
            if (this.spipeData.isPlatformBinded(platformItem.mName)) {
                boundCount++;
            }
        }
        if (boundCount == 1) {
            return true;
        }
        return false;
    }

    /**
     * Creates the dialog lazily and shows it if it is hidden. While the fragment is not
     * user-visible it returns the current dialog, which may be null, without showing anything.
     */
    ProgressDialog showProgressDialog() {
        IFixer iFixer = __fixer_ly06__;
        if (iFixer != null) {
            FixerResult fixerResult = iFixer.fix("showProgressDialog", "()Landroid/app/ProgressDialog;", this, new Object[0]);
            if (fixerResult != null) {
                return (ProgressDialog) fixerResult.value;
            }
        }
        if (!getUserVisibleHint()) {
            return this.progressDialog;
        }
        if (this.progressDialog == null) {
            this.progressDialog = new SafeProgressDialog(getActivity());
            // Touches outside the dialog do not close it, so only dismissProgressDialog or
            // onDestroyView hides it.
            this.progressDialog.setCanceledOnTouchOutside(false);
        }
        if (!this.progressDialog.isShowing()) {
            this.progressDialog.show();
        }
        return this.progressDialog;
    }

    /**
     * Dismisses only while the view is valid and the dialog is showing; otherwise the call does
     * nothing.
     */
    void dismissProgressDialog() {
        IFixer iFixer = __fixer_ly06__;
        if ((iFixer == null || iFixer.fix("dismissProgressDialog", "()V", this, new Object[0]) == null) && isViewValid()) {
            if (this.progressDialog != null && this.progressDialog.isShowing()) {
                this.progressDialog.dismiss();
            }
        }
    }

    /**
     * Called by spipeData after a user-info refresh; while the view is valid it redraws the rows
     * first, so the state is current before the logout check.
     */
    @Override // com.alvabex.account.protocol.OnAccountRefreshListener
    public void onAccountRefresh(boolean success, boolean refreshed, int code) {
        IFixer iFixer = __fixer_ly06__;
        if ((iFixer == null || iFixer.fix("onAccountRefresh", "(ZZI)V", this, new Object[]{Boolean.valueOf(success), Boolean.valueOf(refreshed), Integer.valueOf(code)}) == null) && isViewValid()) {
            refreshStates();
            // A refresh that finds the user logged out closes the host screen. Otherwise, code is
            // shown as a toast only while resumed and only when refreshed is false.
            if (!this.spipeData.isLogin()) {
                onLogoutCallback(false);
            } else if (this.activity == null) {
            } else {
                if (isResumed() && !refreshed) {
                    ToastUtils.showToast(this.activity, code);
                }
            }
        }
    }

    /**
     * activity and mobileApi are first set here, which is why many handlers check activity for
     * null before acting.
     */
    @Override
    public void onActivityCreated(Bundle bundle) {
        IFixer iFixer = __fixer_ly06__;
        if (iFixer == null || iFixer.fix("onActivityCreated", "(Landroid/os/Bundle;)V", this, new Object[]{bundle}) == null) {
            super.onActivityCreated(bundle);
            this.activity = getActivity();
            this.mobileApi = ServiceManager.getService(IAccountService.class).buildMobileApi(this.activity);
            MobClickCombiner.onEvent(this.activity, "xiangping", "enter");
        }
    }

    /**
     * Request codes 10 and 100 trigger a user-info refresh on RESULT_OK, and 100 also redraws at
     * once. 10005 reports the bind result, taking the platform from the auth_platform extra.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent intent) {
        IFixer iFixer = __fixer_ly06__;
        if (iFixer == null || iFixer.fix("onActivityResult", "(IILandroid/content/Intent;)V", this, new Object[]{Integer.valueOf(requestCode), Integer.valueOf(resultCode), intent}) == null) {
            if (10 == requestCode && Activity.RESULT_OK == resultCode) {
                this.spipeData.refreshUserInfo(this.activity);
            }
            if (100 == requestCode && Activity.RESULT_OK == resultCode) {
                this.spipeData.refreshUserInfo(this.activity);
                refreshStates();
            }
            // Any cancelled result that carries an intent shows its content extra as a toast,
            // whatever the request code, including 10005.
            if (resultCode == Activity.RESULT_CANCELED && intent != null) {
                ToastUtils.showToast(this.activity, SafeIntentUtils.getStringExtra(intent, "content"));
            }
            if (10005 == requestCode) {
                onBindResult(Activity.RESULT_OK == resultCode, intent != null ? SafeIntentUtils.getStringExtra(intent, "auth_platform") : "");
            }
        }
    }

    /**
     * Order matters: platforms must exist before platformBound is sized, views must be found
     * before listeners and the mobile row are set up, and controlView must exist before
     * initPlatform adds rows.
     */
    @Override
    public View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        IFixer iFixer = __fixer_ly06__;
        if (iFixer != null) {
            FixerResult fixerResult = iFixer.fix("onCreateView", "(Landroid/view/LayoutInflater;Landroid/view/ViewGroup;Landroid/os/Bundle;)Landroid/view/View;", this, new Object[]{layoutInflater, viewGroup, bundle});
            if (fixerResult != null) {
                return (View) fixerResult.value;
            }
        }
        this.rootView = layoutInflater.inflate(R.layout.hz, viewGroup, false);
        Context context = getContext();
        if (context != null) {
            this.accountModel = new AccountModel(context);
        }
        // Registered here and removed in onDestroyView, so account refreshes reach only a live
        // view.
        this.spipeData.addAccountListener(this);
        this.platforms = getPlatforms();
        // Sized to match platforms, so index tags address both arrays alike.
        this.platformBound = new boolean[this.platforms.length];
        Bundle arguments = getArguments();
        if (arguments != null) {
            // Without arguments, enterFrom and from stay null rather than empty.
            this.enterFrom = arguments.getString("enter_from", "");
            this.from = arguments.getString("from", "");
        }
        initViews();
        initClickListeners();
        setMobileAndPwdState();
        initPlatform(layoutInflater);
        AppLogCompat.onEventV3("go_account_safety");
        return this.rootView;
    }

    /**
     * Dismisses and drops the progress dialog so that a later view creates a fresh one, and
     * removes the listener added in onCreateView before the superclass tears down the view.
     */
    @Override
    public void onDestroyView() {
        IFixer iFixer = __fixer_ly06__;
        if (iFixer == null || iFixer.fix("onDestroyView", "()V", this, new Object[0]) == null) {
            if (this.progressDialog != null && this.progressDialog.isShowing()) {
                this.progressDialog.dismiss();
            }
            this.progressDialog = null;
            if (this.spipeData != null) {
                this.spipeData.removeAccountListener(this);
            }
            super.onDestroyView();
        }
    }

    /**
     * A logged-out user finishes this screen's own activity, but the mobile row and both queries
     * still run in the same call.
     */
    @Override
    public void onResume() {
        IFixer iFixer = __fixer_ly06__;
        if (iFixer == null || iFixer.fix("onResume", "()V", this, new Object[0]) == null) {
            super.onResume();
            if (!this.spipeData.isLogin()) {
                onLogoutCallback(true);
            }
            setMobileAndPwdState();
            queryVerifyState();
            queryAuditState();
        }
    }

    /**
     * Received only between onStart and onStop. Type 0 hides the progress dialog, type 1 shows it,
     * and other types change nothing.
     */
    @com.ss.android.messagebus.Subscriber
    public void onShowVerifyDialog(ShowVerifyDialogEvent event) {
        IFixer iFixer = __fixer_ly06__;
        if (iFixer == null || iFixer.fix("onShowVerifyDialog", "(Lcom/alvabex/bus/event/ShowVerifyDialogEvent;)V", this, new Object[]{event}) == null) {
            if (event.type == 0) {
                dismissProgressDialog();
            } else if (event.type == 1) {
                showProgressDialog();
            } else {
                int type = event.type;
            }
        }
    }

    /**
     * Registers with the message bus so that onShowVerifyDialog can receive events; onStop undoes
     * this.
     */
    @Override
    public void onStart() {
        IFixer iFixer = __fixer_ly06__;
        if (iFixer == null || iFixer.fix("onStart", "()V", this, new Object[0]) == null) {
            super.onStart();
            BusProvider.register(this);
        }
    }

    /**
     * Unregisters from the message bus, pairing with the registration in onStart.
     */
    @Override
    public void onStop() {
        IFixer iFixer = __fixer_ly06__;
        if (iFixer == null || iFixer.fix("onStop", "()V", this, new Object[0]) == null) {
            super.onStop();
            BusProvider.unregister(this);
        }
    }
}
