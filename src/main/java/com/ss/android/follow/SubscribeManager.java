/*
 * Process-wide entry point that UI code uses to follow entries. A lazily created single instance
 * wraps a SubscribePresenter, checks that each public call runs on the main thread, and forwards
 * subscribes and listener changes to the presenter. On creation it records the current login
 * state, registers an account-refresh listener and registers a FollowChangeProcessor with the
 * EventBridge. When the login state flips, it clears subscribe flags and cached entries and tells
 * the presenter. Every method first offers the call to the static fixer.
 */
package com.ss.android.follow;

import android.content.Context;
import android.os.Looper;

import com.bytedance.common.utility.Logger;
import com.alvabex.account.AccountApiDelegate;
import com.alvabex.account.protocol.OnAccountRefreshListener;
import com.alvabex.base.subscribe.SubscribeListener;
import com.alvabex.eventbridge.core.EventBridge;
import com.alvabex.framework.entity.user.EntryItem;
import com.alvabex.framework.ui.AbsApplication;
import com.veldavia.builddependencies.fixer.FixerResult;
import com.veldavia.builddependencies.fixer.IFixer;

import org.json.JSONObject;

public class SubscribeManager {
    private static volatile IFixer __fixer_ly06__;
    /**
     * Read and written only inside the synchronized getInstance and init, so access is guarded by
     * the class lock.
     */
    private static SubscribeManager instance;
    private Context context;
    private OnAccountRefreshListener listener;
    /**
     * Last login state seen; each account refresh compares against it to detect a real change.
     */
    boolean loggedIn;
    SubscribePresenter subscribeCore;

    /**
     * Runs once, from init, under the class lock. subscribeCore and loggedIn are set before
     * listenAccount registers the callback that reads them.
     */
    private SubscribeManager(Context context) {
        this.context = context.getApplicationContext();
        this.subscribeCore = new SubscribePresenter(this.context);
        this.loggedIn = AccountApiDelegate.INSTANCE.isLoggedIn();
        if (Logger.debug()) {
            Logger.d("SubscribeManager", "initial login status: " + this.loggedIn);
        }
        listenAccount();
        EventBridge.INSTANCE.registerProcessor(new FollowChangeProcessor());
    }

    /**
     * When no instance exists, it tries to create one from AbsApplication.getInst(). Any Throwable
     * from that attempt is swallowed, and if there is still no instance, IllegalStateException is
     * thrown. init ignores a null context, so a missing application also ends in that exception.
     */
    public static synchronized SubscribeManager getInstance() {
        IFixer iFixer = __fixer_ly06__;
        if (iFixer != null) {
            FixerResult fix = iFixer.fix("instance", "()Lcom/ss/android/follow/presenter/SubscribeManager;", null, new Object[0]);
            if (fix != null) {
                return (SubscribeManager) fix.value;
            }
        }
        if (instance == null) {
            try {
                init(AbsApplication.getInst());
            } catch (Throwable e) {
            }
            if (instance == null) {
                throw new IllegalStateException("SubscribeManager has not initialized.");
            }
        }
        return instance;
    }

    /**
     * Creates the instance at most once; later calls, and calls with a null context, do nothing.
     */
    public static synchronized void init(Context context) {
        IFixer iFixer = __fixer_ly06__;
        if (iFixer == null || iFixer.fix("tryInit", "(Landroid/content/Context;)V", null, new Object[]{context}) == null) {
            if (context != null) {
                if (instance == null) {
                    instance = new SubscribeManager(context);
                }
            }
        }
    }

    private void listenAccount() {
        IFixer iFixer = __fixer_ly06__;
        if (iFixer == null || iFixer.fix("listenAccount", "()V", this, new Object[0]) == null) {
            // The null check stops a repeated call from registering a second listener.
            if (this.listener == null) {
                this.listener = new OnAccountRefreshListener() {
                    private static volatile IFixer __fixer_ly06__;

                    @Override // com.alvabex.account.protocol.OnAccountRefreshListener
                    public void onAccountRefresh(boolean success, boolean changed, int from) {
                        IFixer iFixer = __fixer_ly06__;
                        if (iFixer == null || iFixer.fix("onAccountRefresh", "(ZZI)V", this, new Object[]{Boolean.valueOf(success), Boolean.valueOf(changed), Integer.valueOf(from)}) == null) {
                            // Acts only when the refresh reports a change and the login state
                            // really differs from the stored one, so repeated refreshes with the
                            // same state do nothing. For example, with false stored and the user
                            // now logged in, it clears the flags and cache, stores true and
                            // notifies the presenter.
                            if (changed && SubscribeManager.this.loggedIn != AccountApiDelegate.INSTANCE.isLoggedIn()) {
                                if (Logger.debug()) {
                                    Logger.d("SubscribeManager", "login changed: " + AccountApiDelegate.INSTANCE.isLoggedIn());
                                }
                                EntryItem.clearAllSubscribeFlag();
                                EntryItem.clearEntryCache();
                                // loggedIn is updated before onLoginStatusChanged is called.
                                SubscribeManager.this.loggedIn = AccountApiDelegate.INSTANCE.isLoggedIn();
                                SubscribeManager.this.subscribeCore.onLoginStatusChanged();
                            }
                        }
                    }
                };
                AccountApiDelegate.INSTANCE.addAccountRefreshListener(this.listener);
            }
        }
    }

    /**
     * Throws IllegalStateException off the main thread. Each public method calls this before
     * touching the presenter, so through these methods presenter state is only changed on the main
     * thread.
     */
    private void ensureMainThread() {
        IFixer iFixer = __fixer_ly06__;
        if (iFixer == null || iFixer.fix("ensureMainThread", "()V", this, new Object[0]) == null) {
            if (Looper.myLooper() != Looper.getMainLooper()) {
                throw new IllegalStateException("All methods of SubscribeManager must be called in UI Thread");
            }
        }
    }

    /**
     * Forwards the request unchanged; the presenter interprets extra, needLogin, parameters and
     * needRecommendList.
     */
    public void subscribe(long extra, EntryItem entry, boolean needLogin, JSONObject parameters, boolean needRecommendList) {
        IFixer iFixer = __fixer_ly06__;
        if (iFixer == null || iFixer.fix("subscribe", "(JLcom/alvabex/framework/entity/user/EntryItem;ZLorg/json/JSONObject;Z)V", this, new Object[]{Long.valueOf(extra), entry, Boolean.valueOf(needLogin), parameters, Boolean.valueOf(needRecommendList)}) == null) {
            ensureMainThread();
            this.subscribeCore.subscribe(extra, entry, needLogin, parameters, needRecommendList);
        }
    }

    /**
     * Forwards to the presenter's addListener, which decides how the listener is held.
     */
    public void addWeakListener(SubscribeListener listener) {
        IFixer iFixer = __fixer_ly06__;
        if (iFixer == null || iFixer.fix("addWeakListener", "(Lcom/alvabex/base/subscribe/SubscribeListener;)V", this, new Object[]{listener}) == null) {
            ensureMainThread();
            this.subscribeCore.addListener(listener);
        }
    }

    /**
     * Report listeners are kept separately in the presenter, and removeReportListener below undoes
     * this call.
     */
    public void addReportListener(SubscribeListener listener) {
        IFixer iFixer = __fixer_ly06__;
        if (iFixer == null || iFixer.fix("addReportListener", "(Lcom/alvabex/base/subscribe/SubscribeListener;)V", this, new Object[]{listener}) == null) {
            ensureMainThread();
            this.subscribeCore.addReportListener(listener);
        }
    }

    public void removeReportListener(SubscribeListener listener) {
        IFixer iFixer = __fixer_ly06__;
        if (iFixer == null || iFixer.fix("removeReportListener", "(Lcom/alvabex/base/subscribe/SubscribeListener;)V", this, new Object[]{listener}) == null) {
            ensureMainThread();
            this.subscribeCore.removeReportListener(listener);
        }
    }
}
