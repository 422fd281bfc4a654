/*
 * Coordinates follow and unfollow requests for entries and keeps a local list of followed entries
 * in step with their results. subscribe records the entry and direction as pending, starts a
 * SubscribeActionThread and reports a start event. handleMsg turns messages 3 and 4, which carry
 * an EntryActionObj, into a SubscribeResult that passes through handleActionResult, showResult and
 * ensureCheckLogin into actionAfterLogin. That last step notifies listeners, shows a toast, or
 * after a successful login dialog resends the pending request once. checkSubscribeStatus adds or
 * removes entries in subscribedEntries and drives the new-entry dot through hasNewEntry and
 * tipPending, and onLoginStatusChanged wipes this cached state.
 */
package com.ss.android.follow;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.text.TextUtils;

import com.bytedance.common.utility.collection.WeakContainer;
import com.bytedance.common.utility.collection.WeakHandler;
import com.bytedance.crash.Ensure;
import com.alvabex.account.LogParams;
import com.alvabex.account.AccountApiDelegate;
import com.alvabex.base.monitor.UserScene;
import com.alvabex.base.network.NetworkUtilsCompat;
import com.alvabex.base.subscribe.SubscribeListener;
import com.alvabex.base.subscribe.SubscribeResult;
import com.alvabex.base.utils.AbsApiThread;
import com.alvabex.base.utils.MiscUtils;
import com.alvabex.base.utils.SharedPrefHelper;
import com.alvabex.commonui.utils.ToastUtils;
import com.alvabex.eventbridge.core.EventBridge;
import com.alvabex.follow.PlayListViewContext;
import com.alvabex.follow.component.FollowComponent;
import com.alvabex.follow.protocol.event.FollowEvent;
import com.alvabex.framework.entity.user.EntryItem;
import com.alvabex.framework.entity.util.JsonUtil;
import com.alvabex.framework.ui.AbsApplication;
import com.alvabex.framework.ui.ActivityStack;
import com.alvabex.quality.protocol.IUserStatService;
import com.alvabex.utility.GlobalHandler;
import com.veldavia.builddependencies.dependency.ServiceManager;
import com.veldavia.builddependencies.fixer.IFixer;
import com.ss.android.common.lib.MobClickCombiner;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import javax.annotation.Nullable;

import org.json.JSONObject;

class SubscribePresenter implements WeakHandler.IHandler {
    /**
     * When this is set and its fix call returns non-null for a method's name and signature, that
     * method returns at once without running its own body. Each anonymous class below keeps its
     * own field of the same name.
     */
    private static volatile IFixer __fixer_ly06__;
    protected Context appContext;
    /**
     * A WeakHandler on the main looper with this presenter as its IHandler, so handleMsg runs on
     * the main thread. It also carries the delayed message 400 and the login-failure toast.
     */
    protected Handler mainHandler;
    /**
     * Iterated by notifyDataChanged and notifyFollowComponent, and each of those loops skips null
     * elements.
     */
    private WeakContainer<SubscribeListener> listeners;
    private WeakContainer<SubscribeListener> reportListeners;

    protected int pendingCount = 0;
    protected boolean entriesLoaded = false;
    protected boolean checked = false;
    protected long lastFetchTime = 0;
    // 每次登录登出后，+1
    int loginStateVersion = 0;
    /**
     * Cached followed entries, newest first: checkSubscribeStatus inserts at index 0 and removes
     * by entryId, and onLoginStatusChanged clears the list.
     */
    protected List<PlayListViewContext> subscribedEntries = new ArrayList<>();
    protected String lastRequestTag = null;
    /**
     * tipPending and hasNewEntry are ORed together by notifyTipNew to decide whether the new-entry
     * dot shows.
     */
    protected boolean tipPending = false;
    protected boolean hasNewEntry = false;
    protected boolean notified = false;
    /**
     * Delay in milliseconds before the toast that follows a failed login dialog.
     */
    private int toastDelayMs = 200;

    private EntryItem pendingEntry; // 等待用户操作订阅确认后发送给服务端的Item
    private boolean pendingFlag; // 等待用户操作订阅确认后发送给服务端的订阅请求的标志

    // 为工单埋点的形参
    @Nullable
    private WeakReference<SubscribeListener> reportListener = null;

    /**
     * Sets a persistent flag after a successful follow; notifyDataChanged posts this call to the
     * global main handler 1000 ms later.
     */
    private static void saveHasFollowed() {
        SharedPrefHelper savePref = SharedPrefHelper.getInstance();
        savePref.setBoolean("interactive_records", "interactive_records_has_followed", true);
    }

    /**
     * Keeps only the application context, so the presenter holds no Activity. Both listener
     * containers start empty.
     */
    public SubscribePresenter(Context context) {
        appContext = context.getApplicationContext();
        mainHandler = new WeakHandler(Looper.getMainLooper(), this);
        listeners = new WeakContainer<>();
        reportListeners = new WeakContainer<>();
    }

    /**
     * Fans result out to every listener first. Then, for an error-free type-3 result carrying an
     * EntryItem, it sends a FollowEvent with the entry id and its current follow state. Example:
     * entry 42 now followed gives FollowEvent(42, true) plus saveHasFollowed 1000 ms later; if 42
     * is now unfollowed, only the event is sent.
     */
    private void notifyDataChanged(SubscribeResult result) {
        IFixer iFixer = __fixer_ly06__;
        if (iFixer != null && iFixer.fix("notifyDataChanged", "(Lcom/alvabex/base/subscribe/SubscribeResult;)V", this, new Object[]{result}) != null) {
            return;
        }
        for (SubscribeListener listener : listeners) {
            if (listener != null) {
                listener.onSubscribeDataChanged(result);
            }
        }
        if (result != null && result.mData instanceof EntryItem && result.mType == 3 && result.mError == 0) {
            EntryItem entryItem = (EntryItem) result.mData;
            if (entryItem.isSubscribed()) {
                GlobalHandler.getMainHandler().postDelayed(() -> saveHasFollowed(), 1000L);
            }
            EventBridge.INSTANCE.sendMsg(new FollowEvent(entryItem.mId, entryItem.isSubscribed()));
        }
    }

    /**
     * 同步 FollowComponent 中视频 item 的数据
     */
    private void notifyFollowComponent(EntryItem entry, long groupId) {
        // Sends listeners a sync-component result built from the entry and the long argument.
        // subscribe calls it with the request id right after starting the request thread, before
        // any result has arrived.
        IFixer iFixer = __fixer_ly06__;
        if (iFixer != null && iFixer.fix("notifyFollowComponent", "(Lcom/alvabex/framework/entity/user/EntryItem;J)V", this, new Object[]{entry, Long.valueOf(groupId)}) != null) {
            return;
        }
        if (listeners == null || entry == null) {
            return;
        }
        SubscribeResult result = SubscribeResult.ofSyncComponent(entry, groupId);
        for (SubscribeListener listener : listeners) {
            if (listener != null) {
                listener.onSubscribeDataChanged(result);
            }
        }
    }

    /**
     * 埋点上报：action结束事件
     *
     * @param actionObj
     */
    private void reportEndEvent(EntryActionHolder.EntryActionObj actionObj) {
        // Skips when there is no action or no entry. The JSON carries the entry's follow state at
        // this point plus its id, error code and status. Error code 0 ends the FollowAction scene
        // normally; any other code ends it with that code and errorMessage.
        IFixer iFixer = __fixer_ly06__;
        if (iFixer != null && iFixer.fix("reportEndEvent", "(Lcom/ss/android/follow/presenter/SubscribeThreads$EntryActionObj;)V", this, new Object[]{actionObj}) != null) {
            return;
        }
        if (actionObj == null || actionObj.entry == null) {
            return;
        }

        EntryItem mEntry = actionObj.entry;

        JSONObject jsonObject = JsonUtil.buildJsonObject(
                "subscribe", String.valueOf(mEntry.isSubscribed()),
                "id", String.valueOf(mEntry.mId),
                "error", String.valueOf(actionObj.errorCode),
                "status", String.valueOf(actionObj.status));

        if (actionObj.errorCode == 0) {
            ServiceManager.getService(IUserStatService.class).onEventEnd(
                    UserScene.Interactive.FollowAction,
                    jsonObject);
        } else {
            ServiceManager.getService(IUserStatService.class).onEventEndWithError(AbsApplication.getAppContext(),
                    UserScene.Interactive.FollowAction, "Reaction",
                    actionObj.errorCode, actionObj.errorMessage, jsonObject
            );
        }

    }

    /**
     * 订阅/取消订阅结果更新数据及UI
     *
     * @param result
     */
    private void handleActionResult(EntryActionHolder.EntryActionObj actionObj, SubscribeResult result) {
        // Runs on the main thread from handleMsg for messages 3 and 4. It clears the entry's
        // loading flag, copies actionObj's fields into result, and hands result to the report
        // listener before showResult picks the login and notification path.
        IFixer iFixer = __fixer_ly06__;
        if (iFixer != null && iFixer.fix("handleActionResult", "(Lcom/ss/android/follow/presenter/SubscribeThreads$EntryActionObj;Lcom/alvabex/base/subscribe/SubscribeResult;)V", this, new Object[]{actionObj, result}) != null) {
            return;
        }
        // The end event is reported before anything else. The subscribed list is synced only on
        // success, and the fields are copied into result before any listener sees it.
        reportEndEvent(actionObj);
        actionObj.entry.mIsLoading = false;
        if (actionObj.errorCode == 0) {
            checkSubscribeStatus(actionObj.entry);
        }
        result.mError = actionObj.errorCode;
        result.mNeedLoginTips = actionObj.needLoginTips;
        result.mRequestStartTime = actionObj.requestStartTime;
        result.mRecommendTitle = actionObj.recommendTitle;

        // The recommendation list is copied only for action type 1 with error code 0; otherwise
        // result keeps whatever mPgcLists its factory set.
        if (actionObj.actionType == 1 &&
                actionObj.errorCode == 0) {
            result.mPgcLists = actionObj.pgcLists;
        }

        // The reverse-follow state is true only for the exact string "1"; null or any other value
        // sets false.
        if (result.mData instanceof EntryItem) {
            ((EntryItem) result.mData).setReverseSubscribed(actionObj.reverseSubscribeFlag != null && actionObj.reverseSubscribeFlag.equals("1"));
        }

        notifyReportListener(actionObj, result);

        showResult(actionObj, result);
    }

    /**
     * Target of the login dialog callback. It forwards with reSubscribe set, so a successful login
     * resends the pending request instead of notifying listeners.
     */
    private void handleActionAfterLogin(EntryActionHolder.EntryActionObj actionObj, SubscribeResult result, boolean logined) {
        actionAfterLogin(actionObj, result, logined, true);
    }

    /**
     * Cancels the queued message 400 first. If logined is false, listeners get result at once and
     * the toast text follows toastDelayMs later. If logined is true, a toast is shown only for the
     * listed statuses, and then the pending entry is either resent or listeners are notified.
     */
    private void actionAfterLogin(EntryActionHolder.EntryActionObj actionObj, SubscribeResult result, boolean logined, boolean reSubscribe) {
        IFixer iFixer = __fixer_ly06__;
        if (iFixer != null && iFixer.fix("actionAfterLogin", "(Lcom/ss/android/follow/presenter/SubscribeThreads$EntryActionObj;Lcom/alvabex/base/subscribe/SubscribeResult;ZZ)V", this, new Object[]{actionObj, result, Boolean.valueOf(logined), Boolean.valueOf(reSubscribe)}) != null) {
            return;
        }
        // Removes the delayed message 400 that ensureCheckLogin queued three seconds ahead, so it
        // is no longer delivered once this path has run.
        mainHandler.removeMessages(400);
        if (!logined) {
            notifyDataChanged(result);
            mainHandler.postDelayed(new Runnable() {
                private static volatile IFixer __fixer_ly06__;

                @Override
                public void run() {
                    IFixer iFixer = __fixer_ly06__;
                    if (iFixer != null && iFixer.fix("run", "()V", this, new Object[0]) != null) {
                        return;
                    }
                    ToastUtils.showToast(appContext, actionObj.toastMessage);
                }
            }, toastDelayMs);
        } else {
            //登陆成功才可以做复关
            boolean needShowFollowCancelToast = false;
            // Example: action type 1 with status 6 shows the toast, action type 2 shows it only
            // for status 3, and any other action type never shows it here.
            if (actionObj.actionType == 1) {
                if (actionObj.status == 2 || actionObj.status == 3 || actionObj.status == 6 || actionObj.status == 8 || actionObj.status == 1001 || actionObj.status == 9) {
                    needShowFollowCancelToast = true;
                }
            } else if (actionObj.actionType == 2) {
                if (actionObj.status == 3) {
                    needShowFollowCancelToast = true;
                }

            }
            if (needShowFollowCancelToast) {
                ToastUtils.showToast(appContext, actionObj.toastMessage);
            }
            // reSubscribe is true only from the login dialog callback. pendingEntry is cleared
            // after one resend, so a repeated callback sends nothing. It is also null whenever
            // showResult dropped it. Listeners are not given result on this path.
            if (reSubscribe) {
                if (pendingEntry != null) {
                    // Resends with the original requestId and the direction stored by subscribe.
                    // No params or dislike flag are passed on this path.
                    SubscribeActionThread thread = new SubscribeActionThread(actionObj.requestId, appContext, mainHandler, true, pendingEntry, pendingFlag);
                    thread.start();
                    reportStartEvent(pendingEntry);
                    pendingEntry = null;
                }
            } else {
                notifyDataChanged(result);
            }
        }
    }

    /**
     * Thin wrapper that recomputes the dot through notifyTipNew.
     */
    private void refreshTipNew() {
        IFixer iFixer = __fixer_ly06__;
        if (iFixer != null && iFixer.fix("refreshTipNew", "()V", this, new Object[0]) != null) {
            return;
        }
        notifyTipNew();
    }

    /**
     * Opens the FollowAction scene that reportEndEvent later closes, and ignores null items. Both
     * subscribe and the resend path call it after starting their thread, so the follow state
     * logged is whatever the entry holds at that moment.
     */
    private void reportStartEvent(EntryItem item) {
        IFixer iFixer = __fixer_ly06__;
        if (iFixer != null && iFixer.fix("reportStartEvent", "(Lcom/alvabex/framework/entity/user/EntryItem;)V", this, new Object[]{item}) != null) {
            return;
        }
        if (item == null) {
            return;
        }
        JSONObject jsonObject = JsonUtil.buildJsonObject("subscribe", String.valueOf(item.isSubscribed()), "id", String.valueOf(item.mId));
        ServiceManager.getService(IUserStatService.class).onEventStart(
                UserScene.Interactive.FollowAction,
                jsonObject);
    }

    /**
     * 为用户体验工单埋点提供回调参数
     *
     * @param actionObj EntryActionObj 订阅/取消订阅 结果类
     * @param result SubscribeResult 订阅/取消订阅 结果类，传给UI
     */
    private void notifyReportListener(EntryActionHolder.EntryActionObj actionObj, SubscribeResult result) {
        // Notifies only the most recently added report listener, and only for error code 0. A null
        // reference or a cleared referent skips the call. Any exception the listener throws goes
        // to Ensure.ensureNotReachHere instead of propagating into handleActionResult, so
        // showResult still runs.
        IFixer iFixer = __fixer_ly06__;
        if (iFixer != null && iFixer.fix("canReport", "(Lcom/ss/android/follow/presenter/SubscribeThreads$EntryActionObj;Lcom/alvabex/base/subscribe/SubscribeResult;)V", this, new Object[]{actionObj, result}) != null) {
            return;
        }
        if (actionObj.errorCode == 0) { //如果前端报错也不需要上报
            try {
                if (reportListener == null) {
                    return;
                }
                SubscribeListener subscribeListener = reportListener.get();

                if (subscribeListener != null) {
                    subscribeListener.onSubscribeDataChanged(result);
                }
            } catch (Exception ex) {
                Ensure.ensureNotReachHere(ex);
            }
        }
    }

    /**
     * 根据tipPending&hasNewEntry更新NEW状态
     */
    private void notifyTipNew() {
        // The dot stays on while either flag is set; e.g. hasNewEntry false with tipPending true
        // still passes the converted true value.
        IFixer iFixer = __fixer_ly06__;
        if (iFixer != null && iFixer.fix("notifyTipNew", "()V", this, new Object[0]) != null) {
            return;
        }
        FollowComponent.INSTANCE.notifyTipNew(MiscUtils.bool2int(hasNewEntry || tipPending));
    }

    /**
     * Any status other than 7 drops pendingEntry, so only a status-7 result leaves it for the
     * login callback to resend. A null actionObj skips all of that and just notifies listeners.
     */
    private void showResult(EntryActionHolder.EntryActionObj actionObj, SubscribeResult result) {
        IFixer iFixer = __fixer_ly06__;
        if (iFixer != null && iFixer.fix("showResult", "(Lcom/ss/android/follow/presenter/SubscribeThreads$EntryActionObj;Lcom/alvabex/base/subscribe/SubscribeResult;)V", this, new Object[]{actionObj, result}) != null) {
            return;
        }
        if (actionObj == null) {
            notifyDataChanged(result); // 没有订阅结果，直接通知列表刷新
            return;
        }

        if (actionObj.status != 7) {
            pendingEntry = null;
        }
        ensureCheckLogin(actionObj, result);
    }

    /**
     * Logs a follow_login show event and queues message 400 carrying result three seconds ahead on
     * every call, then branches on status 7. Any other status goes straight to actionAfterLogin as
     * logged in without a resend, which cancels that message and notifies listeners. Status 7
     * opens the login dialog, and its callback passes the success flag into
     * handleActionAfterLogin.
     */
    private void ensureCheckLogin(EntryActionHolder.EntryActionObj actionObj, SubscribeResult result) {
        IFixer iFixer = __fixer_ly06__;
        if (iFixer != null && iFixer.fix("ensureCheckLogin", "(Lcom/ss/android/follow/presenter/SubscribeThreads$EntryActionObj;Lcom/alvabex/base/subscribe/SubscribeResult;)V", this, new Object[]{actionObj, result}) != null) {
            return;
        }
        Activity topActivity = ActivityStack.getTopActivity();
        boolean needReSubscribe = actionObj.status == 7;
        MobClickCombiner.onEvent(topActivity, "follow_login", "show", 0L, 0L,
                JsonUtil.buildJsonObject("login_type", "popup"));
        Message delayMsg = mainHandler.obtainMessage(400, result);
        mainHandler.sendMessageDelayed(delayMsg, 3000L);
        if (!needReSubscribe) {
            actionAfterLogin(actionObj, result, true, false);
        } else {
            LogParams logParams = new LogParams().addSourceParams("follow")
                    .addSubSourceParams("undefined");
            AccountApiDelegate.INSTANCE.showLoginDialog(appContext, 1, logParams, success ->
                    handleActionAfterLogin(actionObj, result, success));
        }
    }

    /**
     * Drops the cached state of the previous account: the version counter increments, the loaded
     * and checked flags and fetch time reset, and the followed list empties. The dot is recomputed
     * only if tipPending was set, and listeners then get an empty subscribe-list result.
     */
    public void onLoginStatusChanged() {
        IFixer iFixer = __fixer_ly06__;
        if (iFixer != null && iFixer.fix("onLoginStatusChanged", "()V", this, new Object[0]) != null) {
            return;
        }
        loginStateVersion++;
        entriesLoaded = false;
        checked = false;
        lastFetchTime = 0;
        subscribedEntries.clear();
        lastRequestTag = null;
        if (tipPending) {
            tipPending = false;
            notifyTipNew();
        }
        notifyDataChanged(SubscribeResult.ofSubscribeList(0)); // 通知列表刷新
    }

    // 加载一个非ID_ONLY的EntryItem，查询相应的关注状态
    void fetchEntryAndCheckSubscribe(final long entryId) {
        // Does nothing without a network, and checks again on the worker thread because the state
        // can change before it runs. A loaded entry is posted as message 5, so
        // checkSubscribeStatus runs on the main thread. A null entry or any exception ends the
        // attempt silently.
        IFixer iFixer = __fixer_ly06__;
        if (iFixer != null && iFixer.fix("tryFetchEntryAndCheckSubscribe", "(J)V", this, new Object[]{Long.valueOf(entryId)}) != null) {
            return;
        }

        if (!NetworkUtilsCompat.isNetworkOn()) {
            return;
        }
        new AbsApiThread() {
            private static volatile IFixer __fixer_ly06__;

            @Override
            public void run() {
                IFixer iFixer = __fixer_ly06__;
                if (iFixer != null && iFixer.fix("run", "()V", this, new Object[0]) != null) {
                    return;
                }
                try {
                    if (!NetworkUtilsCompat.isNetworkOn()) {
                        return;
                    }
                    EntryItem entry = EntryItemLoader.loadEntryItem(entryId);
                    if (entry != null) {
                        Message msg = mainHandler.obtainMessage(5,
                                entry);
                        msg.sendToTarget();
                    }
                } catch (Exception e) {
                }
            }

        }.start();
    }

    /**
     * A null entry is ignored. The entry and direction are stored as pending before the thread
     * starts, so a status-7 result can resend them after login, and each new call overwrites the
     * previous pair. A group_id in params that parses as a long overrides entry.mGroupId; an empty
     * or non-numeric value leaves it unchanged.
     */
    public void subscribe(long requestId, EntryItem entry, boolean needSubscribe, JSONObject params, boolean isFollowFromDislike) {
        IFixer iFixer = __fixer_ly06__;
        if (iFixer != null && iFixer.fix("subscribe", "(JLcom/alvabex/framework/entity/user/EntryItem;ZLorg/json/JSONObject;Z)V", this, new Object[]{Long.valueOf(requestId), entry, Boolean.valueOf(needSubscribe), params, Boolean.valueOf(isFollowFromDislike)}) != null) {
            return;
        }
        if (entry == null) {
            return;
        }

        pendingEntry = entry;
        pendingFlag = needSubscribe;

        if (params != null) {
            String groupId = params.optString("group_id");
            if (!TextUtils.isEmpty(groupId)) {
                try {
                    entry.mGroupId = Long.parseLong(groupId);
                } catch (NumberFormatException e) {
                }
            }
        }
        SubscribeActionThread thread = new SubscribeActionThread(requestId, appContext, mainHandler, entry, needSubscribe, isFollowFromDislike);
        thread.setParameter(params);
        thread.start();
        notifyFollowComponent(entry, requestId);
        reportStartEvent(entry);
    }

    /**
     * Dispatches on the main looper. Messages 3 and 4 both carry an EntryActionObj and differ only
     * in the SubscribeResult factory call, where 3 passes an extra -1. Message 5 carries a freshly
     * loaded entry, and other codes, including 400, fall through to default.
     */
    @Override
    public void handleMsg(Message msg) {
        IFixer iFixer = __fixer_ly06__;
        if (iFixer != null && iFixer.fix("handleMsg", "(Landroid/os/Message;)V", this, new Object[]{msg}) != null) {
            return;
        }
        EntryActionHolder.EntryActionObj actionObj;
        SubscribeResult result;
        switch (msg.what) {
            case 3:
                actionObj = (EntryActionHolder.EntryActionObj) msg.obj;
                result = SubscribeResult.ofSubscribe(actionObj.requestId, actionObj.entry, -1);
                handleActionResult(actionObj, result);
                break;
            case 4:
                actionObj = (EntryActionHolder.EntryActionObj) msg.obj;
                result = SubscribeResult.ofSubscribe(actionObj.requestId, actionObj.entry);
                handleActionResult(actionObj, result);
                break;
            case 5:
                if (msg.obj instanceof EntryItem) {
                    EntryItem entry = (EntryItem) msg.obj;
                    checkSubscribeStatus(entry);
                }
                break;
            default:
                break;
        }
    }

    /**
     * Null listeners are ignored; this method does no duplicate check of its own.
     */
    public void addListener(SubscribeListener listener) {
        IFixer iFixer = __fixer_ly06__;
        if (iFixer != null && iFixer.fix("addWeakListener", "(Lcom/alvabex/base/subscribe/SubscribeListener;)V", this, new Object[]{listener}) != null) {
            return;
        }
        if (listener == null) {
            return;
        }
        listeners.add(listener);
    }

    /**
     * 为了保证同步业务逻辑，确认此条item是否需要在关注分组中展示
     *
     * @param entry 关注的入口
     */
    void checkSubscribeStatus(EntryItem entry) {
        // Keeps subscribedEntries in step with the entry's follow state, matching items by entry
        // id.
        IFixer iFixer = __fixer_ly06__;
        if (iFixer != null && iFixer.fix("checkSubscribeStatus", "(Lcom/alvabex/framework/entity/user/EntryItem;)V", this, new Object[]{entry}) != null) {
            return;
        }
        if (entry == null) {
            return;
        }
        boolean removed = false;
        // Only the first matching id is removed. The dot is cleared only when, after that removal,
        // no remaining item is marked new. E.g. removing the sole new item from a list of three
        // clears hasNewEntry, while removing a non-new item while another is still new leaves it
        // set.
        if (!entry.isSubscribed()) {
            for (Iterator<PlayListViewContext> i = subscribedEntries.iterator(); i.hasNext(); ) {
                if (entry.mId == i.next().entryId) {
                    i.remove();
                    removed = true;
                    break;
                }
            }
            if (removed) {
                SubscribeResult fakeArg = SubscribeResult.ofSubscribeList(0);
                fakeArg.mData = entry;
                boolean hasNew = false;

                // 为新的分页帐号号更新红点icon
                for (PlayListViewContext item : subscribedEntries) {
                    if (item.isNew) {
                        hasNew = true;
                        break;
                    }
                }

                if (!hasNew) {
                    hasNewEntry = false;
                    notifyTipNew();
                }
            }
        } else {
            // A followed entry with full data is added once at the front, marked new with its
            // description copied, and turns the dot on; e.g. list [7] plus followed entry 42 gives
            // [42, 7] with hasNewEntry true. An id-only entry is loaded in the background instead
            // and comes back here through message 5.
            if (!entry.isIdOnly()) {
                boolean added = false;
                for (PlayListViewContext item : subscribedEntries) {
                    if (item.entryId == entry.mId) {
                        added = true;
                        break;
                    }
                }
                if (!added) {
                    PlayListViewContext newItem = new PlayListViewContext(entry);
                    newItem.isNew = true; // 红点
                    newItem.description = entry.mDescription; // 简介
                    subscribedEntries.add(0, newItem);
                    SubscribeResult result = SubscribeResult.ofSubscribeList(0);
                    result.mArg = 1;
                    result.mData = entry;
                    hasNewEntry = true;
                    refreshTipNew();
                }
            } else {
                fetchEntryAndCheckSubscribe(entry.mId);
            }
        }
    }

    /**
     * The single reportListener reference is replaced on each call, so notifyReportListener only
     * uses the last listener added, while reportListeners keeps all of them.
     */
    public void addReportListener(SubscribeListener reportListener) {
        IFixer iFixer = __fixer_ly06__;
        if (iFixer != null && iFixer.fix("addReportListener", "(Lcom/alvabex/base/subscribe/SubscribeListener;)V", this, new Object[]{reportListener}) != null) {
            return;
        }
        if (reportListener == null) {
            return;
        }
        this.reportListener = new WeakReference<>(reportListener);
        reportListeners.add(reportListener);
    }

    /**
     * Clears reportListener only when it still points at this same instance; a different listener
     * added later stays in place.
     */
    public void removeReportListener(SubscribeListener reportListener) {
        IFixer iFixer = __fixer_ly06__;
        if (iFixer != null && iFixer.fix("removeReportListener", "(Lcom/alvabex/base/subscribe/SubscribeListener;)V", this, new Object[]{reportListener}) != null) {
            return;
        }
        if (reportListener == null) {
            return;
        }
        if (this.reportListener != null && this.reportListener.get() == reportListener) {
            this.reportListener = null;
        }
        reportListeners.remove(reportListener);
    }

}
