/*
 * Shows or hides a tips view for a logged-in user whose name or avatar is still the default, with
 * texts chosen from those two flags and an action that opens the complete-edit-profile intent.
 * Account refreshes, through mAccountRefreshListener, and user updates, through
 * OnUserUpdateListener, lead to either the init path or the hide path. The init path asks
 * IAccountService for fresh default-info flags, writes them into the shared ISpipeData, and only
 * then builds the view once, hands it to mTipsCallback and wires its two click targets. The owner
 * must set mContext and mTipsCallback before anything can show; each method first tries the static
 * IFixer hook.
 */
package com.alvabex.account;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.alvabex.account.event.AccountPerfectEvent;
import com.alvabex.account.protocol.ICheckPerfectUserInfoOnTabMineCallback;
import com.alvabex.account.protocol.OnAccountRefreshListener;
import com.alvabex.account.protocol.OnUserUpdateListener;
import com.alvabex.base.appsetting.AppSettings;
import com.alvabex.commonui.utils.OnSingleClickListener;
import com.veldavia.builddependencies.dependency.ServiceManager;
import com.veldavia.builddependencies.fixer.FixerResult;
import com.veldavia.builddependencies.fixer.IFixer;
import com.ss.android.article.video.landscape.R;
import com.ss.android.messagebus.BusProvider;

public class PerfectInfoTipsController implements TipsViewHost, OnUserUpdateListener {
    private static volatile IFixer __fixer_ly06__;
    /**
     * Never assigned here; the view is built only while this is non-null, and it also launches the
     * edit-profile activity.
     */
    Context mContext;
    /**
     * Non-null once the runnable has built a view; the runnable builds only while this is null,
     * and the hide path clears it after detaching.
     */
    View mTipsView;
    /**
     * Fetched once at construction; holds the default name, avatar and description flags that the
     * text and show-or-hide logic read and the check response overwrites.
     */
    final ISpipeData mSpipeData = ((IAccountService) ServiceManager.getService(IAccountService.class)).getISpipeData();
    /**
     * The init path does nothing unless this is non-null and reports isTipsEnabled; it receives
     * the view on attach and on detach.
     */
    TipsViewCallbacks.TipsViewCallback mTipsCallback;
    private OnAccountRefreshListener mAccountRefreshListener = new OnAccountRefreshListener() {
        private static volatile IFixer __fixer_ly06__;

        // The three refresh arguments are ignored: logged in with a default name or avatar re-runs
        // the init path, and any other state, including logged out, hides the tips.
        @Override
        public void onAccountRefresh(boolean success, boolean refreshed, int code) {
            IFixer iFixer = __fixer_ly06__;
            if (iFixer == null || iFixer.fix("onAccountRefresh", "(ZZI)V", this, new Object[]{Boolean.valueOf(success), Boolean.valueOf(refreshed), Integer.valueOf(code)}) == null) {
                if (PerfectInfoTipsController.this.mSpipeData.isLogin() && (PerfectInfoTipsController.this.mSpipeData.isDefaultName() || PerfectInfoTipsController.this.mSpipeData.isDefaultAvatar())) {
                    PerfectInfoTipsController.this.tryInitUserInfoPerfectTipsViewTabMineIfNeed();
                } else {
                    PerfectInfoTipsController.this.tryHideUserInfoPerfectTipsTabMineViewIfNeed();
                }
            }
        }
    };

    private void refreshPerfectUserInfoTipsViewTabMine() {
        IFixer iFixer = __fixer_ly06__;
        if (iFixer == null || iFixer.fix("refreshPerfectUserInfoTipsViewTabMine", "()V", this, new Object[0]) == null) {
            // An existing view gets new texts first; the decision below may then hide it anyway.
            View view = this.mTipsView;
            if (view != null) {
                ((TextView) view.findViewById(R.id.aiw)).setText(getTitleTextId());
                ((TextView) this.mTipsView.findViewById(R.id.aix)).setText(getToCompleteTextId());
            }
            // No login check here; the init path checks login itself and returns early when logged
            // out.
            if (this.mSpipeData.isDefaultName() || this.mSpipeData.isDefaultAvatar()) {
                tryInitUserInfoPerfectTipsViewTabMineIfNeed();
            } else {
                tryHideUserInfoPerfectTipsTabMineViewIfNeed();
            }
        }
    }

    private void notifyAccountPerfectInfoHide() {
        IFixer iFixer = __fixer_ly06__;
        if (iFixer == null || iFixer.fix("notifyAccountPerfectInfoHide", "()V", this, new Object[0]) == null) {
            AccountPerfectEvent accountPerfectEvent = new AccountPerfectEvent();
            accountPerfectEvent.setShow(false);
            BusProvider.post(accountPerfectEvent);
        }
    }

    public void tryInitUserInfoPerfectTipsViewTabMineIfNeed() {
        IFixer iFixer = __fixer_ly06__;
        if (iFixer == null || iFixer.fix("tryInitUserInfoPerfectTipsViewTabMineIfNeed", "()V", this, new Object[0]) == null) {
            ISpipeData iSpipeData = this.mSpipeData;
            // All three must hold, otherwise the method returns without building or hiding
            // anything.
            boolean showTips = iSpipeData != null && iSpipeData.isLogin() && AppSettings.inst().mNeedShowPerfectUserInfoTipsOnMineTab.enable();
            if (!showTips) {
                return;
            }
            TipsViewCallbacks.TipsViewCallback tipsViewCallback = this.mTipsCallback;
            // Without a callback, or when the callback disables tips, no check request is sent.
            if (tipsViewCallback != null && tipsViewCallback.isTipsEnabled()) {
                // Built before the request but run only from the check result, after the fresh
                // flags are stored.
                final Runnable runnable = new Runnable() {
                    private static volatile IFixer __fixer_ly06__;

                    @Override
                    public void run() {
                        IFixer iFixer2 = __fixer_ly06__;
                        if (iFixer2 == null || iFixer2.fix("run", "()V", this, new Object[0]) == null) {
                            // Rechecked when the runnable runs, so an existing view, a missing
                            // context or a logout since the request stops a second build.
                            if (PerfectInfoTipsController.this.mTipsView == null && PerfectInfoTipsController.this.mContext != null && PerfectInfoTipsController.this.mSpipeData.isLogin()) {
                                int titleTextId = PerfectInfoTipsController.this.getTitleTextId();
                                PerfectInfoTipsController perfectInfoTipsController = PerfectInfoTipsController.this;
                                perfectInfoTipsController.mTipsView = ((IAccountService) ServiceManager.getService(IAccountService.class)).createPerfectUserInfoTipsViewOnMineTab(PerfectInfoTipsController.this.mContext, null, titleTextId);
                                if (PerfectInfoTipsController.this.mTipsCallback != null) {
                                    PerfectInfoTipsController.this.mTipsCallback.onTipsViewAttached(PerfectInfoTipsController.this.mTipsView);
                                }
                                ((TextView) PerfectInfoTipsController.this.mTipsView.findViewById(R.id.aix)).setText(PerfectInfoTipsController.this.getToCompleteTextId());
                                if (PerfectInfoTipsController.this.mTipsView != null) {
                                    // This target detaches the view through the callback and
                                    // stores 0 in the show setting; mTipsView is left set.
                                    PerfectInfoTipsController.this.mTipsView.findViewById(R.id.l7).setOnClickListener(new View.OnClickListener() {
                                        private static volatile IFixer __fixer_ly06__;

                                        @Override
                                        public void onClick(View view) {
                                            IFixer iFixer3 = __fixer_ly06__;
                                            if (iFixer3 == null || iFixer3.fix("onClick", "(Landroid/view/View;)V", this, new Object[]{view}) == null) {
                                                if (PerfectInfoTipsController.this.mTipsCallback != null) {
                                                    PerfectInfoTipsController.this.mTipsCallback.onTipsViewDetached(PerfectInfoTipsController.this.mTipsView);
                                                }
                                                AppSettings.inst().mNeedShowPerfectUserInfoTipsOnMineTab.set(0);
                                            }
                                        }
                                    });
                                    // Opens the edit-profile intent with source perfect_info_tips,
                                    // but only if the user is still logged in at click time.
                                    PerfectInfoTipsController.this.mTipsView.findViewById(R.id.ajx).setOnClickListener(new OnSingleClickListener() {
                                        private static volatile IFixer __fixer_ly06__;

                                        @Override
                                        public void onSingleClick(View view) {
                                            IFixer iFixer3 = __fixer_ly06__;
                                            if (iFixer3 == null || iFixer3.fix("onSingleClick", "(Landroid/view/View;)V", this, new Object[]{view}) == null) {
                                                if (PerfectInfoTipsController.this.mSpipeData != null && PerfectInfoTipsController.this.mSpipeData.isLogin()) {
                                                    Intent completeEditProfileIntent = ((IAccountService) ServiceManager.getService(IAccountService.class)).getAccoutManager().getCompleteEditProfileIntent(PerfectInfoTipsController.this.mContext, "perfect_info_tips");
                                                    // FLAG_ACTIVITY_NEW_TASK is required when starting an
                                                    // activity from a non-Activity context.
                                                    if (!(PerfectInfoTipsController.this.mContext instanceof Activity)) {
                                                        completeEditProfileIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                                                    }
                                                    PerfectInfoTipsController.this.mContext.startActivity(completeEditProfileIntent);
                                                }
                                            }
                                        }
                                    });
                                }
                            }
                        }
                    }
                };
                ((IAccountService) ServiceManager.getService(IAccountService.class)).checkPerfectUserInfoOnTabMine(this.mContext, new ICheckPerfectUserInfoOnTabMineCallback() {
                    private static volatile IFixer __fixer_ly06__;

                    // A failed check or null response changes nothing: the flags keep their values
                    // and the view is neither built nor hidden.
                    @Override
                    public void onResult(boolean success, com.bytedance.sdk.account.c.a.a.c response) {
                        IFixer iFixer2 = __fixer_ly06__;
                        if (iFixer2 == null || iFixer2.fix("onResult", "(ZLcom/bytedance/sdk/account/information/method/check_default_info/CheckDefaultInfoResponse;)V", this, new Object[]{Boolean.valueOf(success), response}) == null) {
                            if (success && response != null) {
                                // The three flags are written before the decision so the text ids
                                // the runnable picks reflect the fresh values.
                                PerfectInfoTipsController.this.mSpipeData.setIsDefaultAvatar(!response.l);
                                PerfectInfoTipsController.this.mSpipeData.setIsDefaultName(!response.k);
                                PerfectInfoTipsController.this.mSpipeData.setIsDefaultDesc(!response.m);
                                // The description flag does not take part: the tips hide only when
                                // neither avatar nor name is default.
                                if (!PerfectInfoTipsController.this.mSpipeData.isDefaultAvatar() && !PerfectInfoTipsController.this.mSpipeData.isDefaultName()) {
                                    PerfectInfoTipsController.this.hindTipView();
                                } else {
                                    // Called directly, so the view is built on whatever thread
                                    // delivers onResult.
                                    runnable.run();
                                }
                            }
                        }
                    }
                });
            }
        }
    }

    void tryHideUserInfoPerfectTipsTabMineViewIfNeed() {
        IFixer iFixer = __fixer_ly06__;
        if (iFixer == null || iFixer.fix("tryHideUserInfoPerfectTipsTabMineViewIfNeed", "()V", this, new Object[0]) == null) {
            // Detach and clear happen only when both view and callback exist; without a callback
            // mTipsView keeps its reference.
            if (this.mTipsView != null && this.mTipsCallback != null) {
                TipsViewCallbacks.TipsViewCallback tipsViewCallback = this.mTipsCallback;
                tipsViewCallback.onTipsViewDetached(this.mTipsView);
                this.mTipsView = null;
            }
            // Posted on every call the hook leaves alone, even when no view was attached.
            notifyAccountPerfectInfoHide();
        }
    }

    /**
     * Public entry to the hide path; the check callback uses it when neither avatar nor name is
     * default.
     */
    public void hindTipView() {
        IFixer iFixer = __fixer_ly06__;
        if (iFixer == null || iFixer.fix("hindTipView", "()V", this, new Object[0]) == null) {
            tryHideUserInfoPerfectTipsTabMineViewIfNeed();
        }
    }

    /**
     * Chooses among three string ids: one shared by the both-default and neither-default cases,
     * one for avatar only, one for name only. Example: default avatar with a custom name fails the
     * first check and returns at the second.
     */
    int getTitleTextId() {
        FixerResult fix;
        IFixer iFixer = __fixer_ly06__;
        if (iFixer == null || (fix = iFixer.fix("getTitleTextId", "()I", this, new Object[0])) == null) {
            int bothOrNeitherTextId = R.string.fm;
            if (this.mSpipeData.isDefaultAvatar() && this.mSpipeData.isDefaultName()) {
                return bothOrNeitherTextId;
            }
            if (this.mSpipeData.isDefaultAvatar()) {
                return R.string.fn;
            }
            return this.mSpipeData.isDefaultName() ? R.string.fo : bothOrNeitherTextId;
        }
        return ((Integer) fix.value).intValue();
    }

    /**
     * Same case selection as getTitleTextId over a second set of three ids, so the title and
     * action texts describe the same case while the flags are unchanged.
     */
    int getToCompleteTextId() {
        FixerResult fix;
        IFixer iFixer = __fixer_ly06__;
        if (iFixer == null || (fix = iFixer.fix("getToCompleteTextId", "()I", this, new Object[0])) == null) {
            int bothOrNeitherTextId = R.string.e4;
            if (this.mSpipeData.isDefaultAvatar() && this.mSpipeData.isDefaultName()) {
                return bothOrNeitherTextId;
            }
            if (this.mSpipeData.isDefaultAvatar()) {
                return R.string.fp;
            }
            return this.mSpipeData.isDefaultName() ? R.string.fq : bothOrNeitherTextId;
        }
        return ((Integer) fix.value).intValue();
    }

    /**
     * The bundle is not read; any user info update re-applies the texts and re-decides show or
     * hide.
     */
    @Override
    public void onUserInfoUpdate(Bundle bundle) {
        IFixer iFixer = __fixer_ly06__;
        if (iFixer == null || iFixer.fix("onUserInfoUpdate", "(Landroid/os/Bundle;)V", this, new Object[]{bundle}) == null) {
            refreshPerfectUserInfoTipsViewTabMine();
        }
    }

    @Override
    public void onUserNameUpdate(boolean success, int errorCode, String message, boolean fromPage) {
        IFixer iFixer = __fixer_ly06__;
        if (iFixer == null || iFixer.fix("onUserNameUpdate", "(ZILjava/lang/String;Z)V", this, new Object[]{Boolean.valueOf(success), Integer.valueOf(errorCode), message, Boolean.valueOf(fromPage)}) == null) {
            // Failures are ignored; on success the name counts as non-default at once, though a
            // later check in the init path can overwrite that flag.
            if (success) {
                this.mSpipeData.setIsDefaultName(false);
                refreshPerfectUserInfoTipsViewTabMine();
            }
        }
    }
}
