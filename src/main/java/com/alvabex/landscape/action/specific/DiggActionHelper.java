/*
 * Turns a user's digg or super-digg on an item into one or two numbered actions, sends each over
 * the network, and applies the results to the item. sendItemDigg picks action ids from the item's
 * current flags and the requested DiggEvent. sendDiggRequest maps each id to an action string and
 * checks the network. doDigg records the action in ActionGlobalSetting and starts a
 * DiggActionThread or DiggActionSender with workHandler. Messages reaching workHandler run through
 * handleMsg and the static dispatchMessage, which passes each result to handleActionData to write
 * confirmed counts back into the SpipeItem and confirm the action in the shared
 * ActionGlobalSetting singleton.
 */
package com.alvabex.landscape.action.specific;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import com.bytedance.android.standard.tools.string.StringUtils;
import com.bytedance.common.utility.collection.WeakHandler;
import com.alvabex.account.IAccountService;
import com.alvabex.account.LogParams;
import com.alvabex.base.dispatch.CallbackCenter;
import com.alvabex.base.dispatch.CallbackTypes;
import com.alvabex.base.network.NetworkUtilsCompat;
import com.alvabex.commonui.utils.ToastUtils;
import com.alvabex.framework.entity.common.ItemType;
import com.alvabex.framework.entity.common.SpipeItem;
import com.alvabex.framework.entity.shortcontent.ShortContentInfo;
import com.alvabex.landscape.action.protocol.digg.DiggCallback;
import com.alvabex.landscape.action.protocol.digg.DiggEvent;
import com.alvabex.landscape.action.protocol.digg.DiggRequest;
import com.alvabex.landscape.action.specific.digg.DiggActionSender;
import com.alvabex.landscape.action.specific.digg.DiggActionThread;
import com.veldavia.builddependencies.dependency.ServiceManager;
import com.veldavia.builddependencies.fixer.IFixer;
import com.ss.android.article.video.landscape.R;

import java.lang.ref.WeakReference;
import java.util.List;

public class DiggActionHelper implements WeakHandler.IHandler {
    private static volatile IFixer __fixer_ly06__;
    /**
     * Bound to the main looper, so handleMsg, and through it dispatchMessage and handleActionData,
     * run on the main thread. The workers started in doDigg are given this handler.
     */
    protected final Handler workHandler = new WeakHandler(Looper.getMainLooper(), this);
    protected final Context context;
    
    public DiggActionHelper(Context context) {
        this.context = context;
    }

    /**
     * Returns without sending and without calling the callback when the id maps to no action
     * string or the network is off. When the network is off the user also sees the R.string.ye
     * toast.
     */
    private void sendDiggRequest(int actionId, DiggRequest diggRequest, WeakReference<DiggCallback> weakReference) {
        IFixer iFixer = __fixer_ly06__;
        // When __fixer_ly06__ is set and its fix call returns non-null, the whole body is skipped.
        // The other methods here use the same guard.
        if (iFixer == null || iFixer.fix("sendItemDiggAction", "(ILcom/alvabex/landscape/action/protocol/digg/DiggRequest;Ljava/lang/ref/WeakReference;)V", this, new Object[]{Integer.valueOf(actionId), diggRequest, weakReference}) == null) {
            // The account manager maps the numeric id to the action string that is sent. An empty
            // result stops here.
            String userAction = ServiceManager.getService(IAccountService.class).getAccoutManager().getActionById(actionId);
            if (StringUtils.isEmpty(userAction)) {
                return;
            }
            // The network is checked here and again in doDigg. This first check returns before
            // doDigg runs, so the callback hears nothing when offline.
            if (!NetworkUtilsCompat.isNetworkOn()) {
                ToastUtils.showToast(this.context, R.string.ye);
                return;
            }
            LogParams logParams = new LogParams();
            if (ItemType.SHORT_CONTENT_INFO.equals(diggRequest.getItem().mItemType)) {
                logParams.addSourceParams("digg").addSubSourceParams("moment_digg");
            } else if ("super_digg".equals(userAction)) {
                logParams.addSourceParams("superdigg").addSubSourceParams("article_superdigg");
            } else {
                logParams.addSourceParams("digg").addSubSourceParams("article_digg");
            }
            if (!"digg".equals(userAction)) {
                "super_digg".equals(userAction);
            }
            ServiceManager.getService(IAccountService.class).getISpipeData();
            // needSendRequest is passed as true, so this path always takes the sending branch of
            // doDigg.
            doDigg(userAction, actionId, diggRequest, weakReference, true);
        }
    }

    /**
     * Static, so it needs no helper instance. 1005 marks success and 1006 failure for a single
     * ActionItemState in obj. 1033 carries an ActionItemList whose items name their own codes. Any
     * other code is ignored. A Long obj under 1005 or 1006 instead notifies actionStateChanged
     * listeners with arg1, a flag for arg1 == 18, and the Long value.
     */
    public static void dispatchMessage(Message message) {
        IFixer iFixer = __fixer_ly06__;
        if (iFixer == null || iFixer.fix("doHandleMsg", "(Landroid/os/Message;)V", null, new Object[]{message}) == null) {
            boolean success;
            switch (message.what) {
                case 1005:
                    success = true;
                    break;
                case 1006:
                    success = false;
                    break;
                case 1033:
                    // A batch of action results, each handled by its own message code
                    if (message.obj instanceof ActionItemList) {
                        List<ActionItemState> list = ((ActionItemList) message.obj).items;
                        int size = list.size();
                        for (int i = 0; i < size; i++) {
                            ActionItemState actionData = list.get(i);
                            // In a batch only 1005 counts as success. Any other messageWhat is
                            // treated as failure.
                            handleActionData(actionData.messageWhat == 1005, actionData);
                        }
                    }
                    return;
                default:
                    return;
            }
            if (message.obj instanceof ActionItemState) {
                handleActionData(success, (ActionItemState) message.obj);
            } else if (message.obj instanceof Long) {
                int i2 = message.arg1;
                CallbackCenter.notifyCallback(CallbackTypes.actionStateChanged, CallbackTypes.actionStateChanged, i2, i2 == 18, ((Long) message.obj).longValue());
            }
        }
    }

    /**
     * With needSendRequest false it sends nothing and only reports 20 to a live callback. With
     * true it reports 10 as soon as the request is started, before any network reply.
     */
    private void doDigg(String userAction, int actionId, DiggRequest diggRequest, WeakReference<DiggCallback> weakReference, boolean needSendRequest) {
        IFixer iFixer = __fixer_ly06__;
        if (iFixer == null || iFixer.fix("doDigg", "(Ljava/lang/String;ILcom/alvabex/landscape/action/protocol/digg/DiggRequest;Ljava/lang/ref/WeakReference;Z)V", this, new Object[]{userAction, Integer.valueOf(actionId), diggRequest, weakReference, Boolean.valueOf(needSendRequest)}) == null) {
            if (needSendRequest) {
                if (!NetworkUtilsCompat.isNetworkOn()) {
                    ToastUtils.showToast(this.context, R.string.ye);
                    return;
                }
                SpipeItem spipeItem = diggRequest.getItem();
                long groupId = diggRequest.getGroupId();
                long actionTime = System.currentTimeMillis();
                // The same actionTime goes to ActionGlobalSetting and to the request
                // object, so both carry one start time.
                ActionGlobalSetting.getInstance().saveItemAction(actionId, actionTime, spipeItem);
                // An item whose mItemType is SHORT_CONTENT_INFO, or a ShortContentInfo whose mType
                // is 3 or 4, goes to DiggActionThread with the item and group id. Everything else
                // goes to DiggActionSender, which gets the whole request and the callback
                // reference. For example, a ShortContentInfo with mType 2 and a different
                // mItemType uses DiggActionSender.
                if (ItemType.SHORT_CONTENT_INFO.equals(spipeItem.mItemType)) {
                    DiggActionThread diggActionThread = new DiggActionThread(this.context, this.workHandler, actionId, userAction, actionTime, spipeItem, groupId, 1);
                    diggActionThread.start();
                } else {
                    int contentType = spipeItem instanceof ShortContentInfo ? ((ShortContentInfo) spipeItem).mType : 0;
                    if (contentType == 3 || contentType == 4) {
                        DiggActionThread diggActionThread = new DiggActionThread(this.context, this.workHandler, actionId, userAction, actionTime, spipeItem, groupId, 1);
                        diggActionThread.start();
                    } else {
                        new DiggActionSender(this.context, this.workHandler, actionId, userAction, actionTime, diggRequest, 1, weakReference).doRequest();
                    }
                }
                // An empty reference, as passed for follow-up requests in sendItemDigg, skips the
                // callback.
                if (weakReference.get() == null) {
                    return;
                }
                weakReference.get().onDiggResult(10);
            } else if (weakReference.get() == null) {
            } else {
                weakReference.get().onDiggResult(20);
            }
        }
    }

    /**
     * A null result or item is dropped. On failure, only short-content items are confirmed, with
     * countsChanged false. On success the action id is looked up from actionData.key, and
     * non-positive ids are dropped.
     */
    private static void handleActionData(boolean success, ActionItemState actionData) {
        IFixer iFixer = __fixer_ly06__;
        if (iFixer != null && iFixer.fix("handleAction", "(ZLcom/alvabex/landscape/action/specific/ActionData;)V", null, new Object[]{Boolean.valueOf(success), actionData}) != null) {
            return;
        }
        if (actionData == null || actionData.item == null) {
            return;
        }
        if (!success) {
            if (ItemType.SHORT_CONTENT_INFO.equals(actionData.item.mItemType)) {
                ActionGlobalSetting.getInstance().confirmItemAction(ServiceManager.getService(IAccountService.class).getAccoutManager().getActionId(actionData.key), actionData.itemId, actionData.item, false);
            }
            return;
        }
        int actionId = ServiceManager.getService(IAccountService.class).getAccoutManager().getActionId(actionData.key);
        if (actionId <= 0) {
            return;
        }
        SpipeItem spipeItem = actionData.item;
        boolean countsChanged = false;
        // A negative count means the field is absent and leaves the item untouched. Bury and like
        // counts only grow: with mLikeCount 12 and a reply of 10 the item keeps 12, yet
        // countsChanged still becomes true. The comment count is overwritten in either direction.
        if (actionData.countsValid) {
            if (actionData.buryCount >= 0) {
                if (spipeItem.mBuryCount < actionData.buryCount) {
                    spipeItem.mBuryCount = actionData.buryCount;
                }
                countsChanged = true;
            }
            if (actionData.likeCount >= 0) {
                if (spipeItem.mLikeCount < actionData.likeCount) {
                    spipeItem.mLikeCount = actionData.likeCount;
                }
                countsChanged = true;
            }
            if (actionData.commentCount >= 0) {
                spipeItem.mCommentCount = actionData.commentCount;
                countsChanged = true;
            }
        }
        // Reached for every successful result with a positive action id. If countsValid is false,
        // countsChanged stays false.
        ActionGlobalSetting.getInstance().confirmItemAction(actionId, actionData.itemId, spipeItem, countsChanged);
    }

    /**
     * Turns the item's current flags and the requested state into one or two action ids. Only the
     * first request gets the caller's callback. Follow-up requests get an empty WeakReference, so
     * doDigg skips their onDiggResult calls.
     */
    public void sendItemDigg(DiggRequest diggRequest, DiggEvent diggEvent, WeakReference<DiggCallback> weakReference) {
        boolean noDiggYet;
        IFixer iFixer = __fixer_ly06__;
        if (iFixer != null && iFixer.fix("sendItemDiggAction", "(Lcom/alvabex/landscape/action/protocol/digg/DiggRequest;Lcom/alvabex/landscape/action/protocol/digg/DiggEvent;Ljava/lang/ref/WeakReference;)V", this, new Object[]{diggRequest, diggEvent, weakReference}) != null) {
            return;
        }
        boolean userDigg = diggRequest.getItem().mUserDigg;
        boolean userSuperDigg = diggRequest.getItem().mUserSuperDigg;
        boolean z4 = true;
        // noDiggYet is true only when the item has neither mUserDigg nor mUserSuperDigg set.
        if (diggRequest.getItem().mUserSuperDigg || userDigg) {
            noDiggYet = false;
        } else {
            noDiggYet = true;
        }
        // A super-digg request sends 24 when the event sets userSuperDigg, else 25. A second
        // request follows only if the item had no digg yet or was already super-digged: 1 when the
        // event sets userDigg, else 22. Example: an item with only mUserDigg and an event with
        // userSuperDigg true sends just 24.
        if (diggRequest.isSuperDigg()) {
            sendDiggRequest(!diggEvent.userSuperDigg ? 25 : 24, diggRequest, weakReference);
            if (noDiggYet || userSuperDigg) {
                sendDiggRequest(!diggEvent.userDigg ? 22 : 1, diggRequest, new WeakReference<DiggCallback>(null));
                return;
            }
            return;
        }
        // A plain request sends 22 while z4 stays true, or 1 when the event sets userDigg. When
        // the event clears the digg on an item still super-digged, 25 is sent as well.
        if (diggEvent.userDigg) {
            z4 = false;
        }
        sendDiggRequest(z4 ? 22 : 1, diggRequest, weakReference);
        if (!diggEvent.userDigg && diggRequest.getItem().mUserSuperDigg) {
            sendDiggRequest(25, diggRequest, new WeakReference<DiggCallback>(null));
        }
    }

    /**
     * Forwards every message unchanged to dispatchMessage, on the main looper that workHandler
     * uses.
     */
    @Override // com.bytedance.common.utility.collection.WeakHandler.IHandler
    public void handleMsg(Message message) {
        IFixer iFixer = __fixer_ly06__;
        if (iFixer == null || iFixer.fix("handleMsg", "(Landroid/os/Message;)V", this, new Object[]{message}) == null) {
            dispatchMessage(message);
        }
    }
}
