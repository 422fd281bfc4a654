/*
 * Keeps one shared cache of update items keyed by their string keys, loads item details from the
 * comment detail endpoint on a background loader, and passes results to registered listeners. The
 * loader's doInBackground calls doLoadItem for the network fetch, and onLoaded hands the result to
 * onUpdateItemLoaded. That method merges the result into the cache through getItemRef before
 * telling each UpdateListener. Deletions run on UpdateDeleteThread, whose result comes back as
 * message 10001 to handleMsg on the main-looper handler. From there it flows through
 * processDeleteResult to notifyUpdateItemDeleted and doDeleteUpdateComment, and the cache is
 * emptied whenever onAccountRefresh finds a different user id.
 */
package com.alvabex.feature.comment.update.presenter;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.util.Pair;

import com.bytedance.common.utility.Logger;
import com.bytedance.common.utility.StringUtils;
import com.bytedance.common.utility.collection.WeakContainer;
import com.bytedance.common.utility.collection.WeakHandler;
import com.bytedance.common.utility.collection.WeakValueMap;
import com.bytedance.frameworks.baselib.network.http.util.UrlBuilder;
import com.alvabex.account.IAccountService;
import com.alvabex.account.ISpipeData;
import com.alvabex.account.protocol.OnAccountRefreshListener;
import com.alvabex.base.constants.Constants;
import com.alvabex.base.network.NetworkUtilsCompat;
import com.alvabex.base.utils.AbsApiThread;
import com.alvabex.comment.protocol.model.UpdateItem;
import com.alvabex.comment.protocol.model.UpdateItemRef;
import com.alvabex.component.loader.AsyncLoader;
import com.alvabex.feature.comment.manage.CommentManage;
import com.alvabex.framework.entity.action.ItemActionV3;
import com.veldavia.builddependencies.dependency.ServiceManager;
import com.veldavia.builddependencies.fixer.FixerResult;
import com.veldavia.builddependencies.fixer.IFixer;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import org.json.JSONObject;

/**
 * Each method except the constructor first passes its name, signature and arguments to the static
 * __fixer_ly06__ hook. When the hook returns a non-null FixerResult, its value becomes the
 * method's result, or for void methods the body is skipped.
 */
@SuppressWarnings({"deprecation", "unused", "unchecked", "UnusedReturnValue", "UnusedDeclaration"})
public class UpdateItemMgr implements WeakHandler.IHandler, OnAccountRefreshListener {
    private static volatile IFixer __fixer_ly06__;
    // Created on the first getInstance call; later calls ignore their Context argument and return
    // this same object.
    private static UpdateItemMgr instance;
    // Id of the user whose data the cache holds, or 0 when logged out; onAccountRefresh compares
    // against it to decide whether to clear the cache.
    private long userId = 0;
    // Receivers of load results and deletion events, notified from onUpdateItemLoaded and
    // doDeleteUpdateComment; null entries are skipped while iterating.
    private WeakContainer<UpdateListener> listeners = new WeakContainer();
    // Public so callers can register directly; notified only from notifyUpdateItemDeleted.
    public final WeakContainer<DeleteListener> deleteListeners = new WeakContainer();
    private UpdateItemRef<UpdateItem> updateRef = null;
    Handler handler;
    // Holds the application context, so the long-lived singleton does not keep a caller's Activity
    // alive.
    final Context context;
    private final ISpipeData spipeData;
    private CommentManage manager = new CommentManage();
    // Entries are stored under UpdateItem.getKey() in getItemRef but read by getUpdateItem with
    // String.valueOf(uid), so a uid lookup hits only when those two strings match.
    protected WeakValueMap<String, UpdateItem> itemCache = new WeakValueMap<>();

    @SuppressWarnings("WeakerAccess")
    AsyncLoader.ImageTaskCallback<Long, Integer, Void, Void, UpdateItem> loadCallback = new AsyncLoader.ImageTaskCallback<Long, Integer, Void, Void, UpdateItem>() {
        private static volatile IFixer __fixer_ly06__;

        @Override
        public UpdateItem doInBackground(Long update, Integer source, Void extra) {
            IFixer fixer = __fixer_ly06__; FixerResult result; if (fixer != null && (result = fixer.fix("doInBackground", "(Ljava/lang/Long;Ljava/lang/Integer;Ljava/lang/Void;)Lcom/alvabex/comment/protocol/model/UpdateItem;", this, new Object[]{update, source, extra})) != null) { return (UpdateItem)result.value;}
            // A null or non-positive id skips the request and yields null.
            if (update != null && update > 0L) {
                // No previous item is passed, so no modify_time parameter is sent and the full
                // detail is requested.
                UpdateItem item = UpdateItemMgr.this.doLoadItem(update, (UpdateItem)null, source);
                // An item without a load time counts as not loaded; doLoadItem sets loadTime only
                // after extractFields succeeds.
                return item != null && item.loadTime > 0L ? item : null;
            } else {
                return null;
            }
        }

        @Override
        public void onLoaded(Long update, Integer category, Void rank, Void genre, UpdateItem item) {
            IFixer fixer = __fixer_ly06__; if (fixer == null || fixer.fix("onLoaded", "(Ljava/lang/Long;Ljava/lang/Integer;Ljava/lang/Void;Ljava/lang/Void;Lcom/alvabex/comment/protocol/model/UpdateItem;)V", this, new Object[]{update, category, rank, genre, item}) == null) {
                // A null id becomes 0, which onUpdateItemLoaded ignores, so no listener hears
                // about it.
                UpdateItemMgr.this.onUpdateItemLoaded(update != null ? update : 0L, item);
            }
        }
    };
    AsyncLoader<Long, Integer, Void, Void, UpdateItem> loader;

    protected UpdateItemMgr(Context context) {
        // loadCallback is an instance field initialized before the constructor body runs, so it is
        // already set when the loader receives it.
        this.loader = new AsyncLoader(3, 1, this.loadCallback);
        this.context = context.getApplicationContext();
        this.spipeData = ((IAccountService)ServiceManager.getService(IAccountService.class)).getISpipeData();
        // Registers for account changes before reading the current user, so later logins and
        // logouts reach onAccountRefresh.
        this.spipeData.addAccountListener(this);
        if (this.spipeData.isLogin()) {
            this.userId = this.spipeData.getUserId();
        }

        // Messages posted to this handler, such as UpdateDeleteThread results, are dispatched to
        // handleMsg on the main looper.
        this.handler = new WeakHandler(Looper.getMainLooper(), this);
    }

    public static UpdateItemMgr getInstance(Context context) {
        IFixer fixer = __fixer_ly06__; FixerResult result; if (fixer != null && (result = fixer.fix("getInstance", "(Landroid/content/Context;)Lcom/alvabex/feature/comment/update/presenter/UpdateItemMgr;", (Object)null, new Object[]{context})) != null) { return (UpdateItemMgr)result.value;}
        if (instance == null) {
            instance = new UpdateItemMgr(context);
        }

        return instance;
    }

    public UpdateItem getUpdateItem(long uid) {
        IFixer fixer = __fixer_ly06__; FixerResult result; if (fixer != null && (result = fixer.fix("getUpdateItem", "(J)Lcom/alvabex/comment/protocol/model/UpdateItem;", this, new Object[]{uid})) != null) { return (UpdateItem)result.value;}
        // Non-positive ids never reach the cache and return null.
        if (uid <= 0L) {
            return null;
        } else {
            String key = String.valueOf(uid);
            return (UpdateItem)this.itemCache.get(key);
        }
    }

    @SuppressWarnings("WeakerAccess")
    UpdateItem doLoadItem(long uid, UpdateItem item, int category) {
        IFixer fixer = __fixer_ly06__; FixerResult result; if (fixer != null && (result = fixer.fix("doLoadItem", "(JLcom/alvabex/comment/protocol/model/UpdateItem;I)Lcom/alvabex/comment/protocol/model/UpdateItem;", this, new Object[]{uid, item, category})) != null) { return (UpdateItem)result.value;}
        UpdateItem loaded = null;

        try {
            UrlBuilder builder = new UrlBuilder(Constants.COMMENT_DETAIL_URL);
            builder.addParam(category == 5 ? "comment_id" : "id", uid);
            if (item != null) {
                builder.addParam("modify_time", item.modifyTime);
            }

            if (category >= 0) {
                builder.addParam("source", category);
            }

            String jsonStr2 = NetworkUtilsCompat.executeGet(-1, builder.build());
            if (StringUtils.isEmpty(jsonStr2)) {
                return null;
            } else {
                JSONObject obj = new JSONObject(jsonStr2);
                if (!AbsApiThread.isApiSuccess(obj)) {
                    return null;
                } else {
                    JSONObject data = obj.optJSONObject("data");
                    if (data != null && data.length() > 0) {
                        long id = data.optLong("id");
                        // The item is built from the id in the response, not from the requested
                        // uid.
                        loaded = new UpdateItem(id);
                        if (!loaded.extractFields(data)) {
                            return null;
                        }

                        loaded.loadTime = System.currentTimeMillis();
                    } else {
                        loaded = null;
                    }
                }
            }
        } catch (Exception e) {
            Logger.w("UpdateItemMgr", "refresh update detail exception: " + e);
        }
        return loaded;
    }

    // Wraps the item and merges it through the list overload. The result is a ref to the cached
    // instance, freshly updated from item, or the wrapper around item itself when the cache had no
    // entry.
    public UpdateItemRef<UpdateItem> getItemRef(UpdateItem item) {
        IFixer fixer = __fixer_ly06__; FixerResult result; if (fixer != null && (result = fixer.fix("getItemRef", "(Lcom/alvabex/comment/protocol/model/UpdateItem;)Lcom/alvabex/comment/protocol/model/UpdateItemRef;", this, new Object[]{item})) != null) { return (UpdateItemRef)result.value;}
        if (item == null) {
            return null;
        } else {
            List list0 = new ArrayList();
            UpdateItemRef ref = new UpdateItemRef(item);
            list0.add(ref);
            List refs = this.getItemRef(list0, this.spipeData.isLogin());
            return refs != null && !refs.isEmpty() ? (UpdateItemRef)refs.get(0) : ref;
        }
    }

    // On a cache miss the incoming item is stored and the same ref is returned. On a hit
    // updateFields copies the incoming fields into the cached object and a new ref around it is
    // returned, so every holder keeps sharing one instance. Output has the same order and length
    // as the input; a null or empty input gives an empty list.
    public List<UpdateItemRef<UpdateItem>> getItemRef(List<UpdateItemRef<UpdateItem>> list, boolean login) {
        IFixer fixer = __fixer_ly06__; FixerResult result; if (fixer != null && (result = fixer.fix("getItemRef", "(Ljava/util/List;Z)Ljava/util/List;", this, new Object[]{list, login})) != null) { return (List)result.value;}
        List ret = new ArrayList();
        if (list != null && !list.isEmpty()) {
            Iterator it = list.iterator();

            while (it.hasNext()) {
                UpdateItemRef ref = (UpdateItemRef)it.next();
                UpdateItem cached;
                String key;
                key = ((UpdateItem)ref.item).getKey();
                cached = (UpdateItem)this.itemCache.get(key);
                if (cached == null) {
                    this.itemCache.put(key, ref.item);
                    ret.add(ref);
                } else {
                    cached.updateFields((UpdateItem)ref.item);
                    ret.add(new UpdateItemRef(cached));
                }

                // the origin item shares the same cache
                UpdateItem origin = ((UpdateItem)ref.item).originItem;
                // The origin is cached under its own key but is not added to the returned list.
                if (origin != null) {
                    key = origin.getKey();
                    cached = (UpdateItem)this.itemCache.get(key);
                    if (cached == null) {
                        this.itemCache.put(key, origin);
                    } else {
                        cached.updateFields(origin);
                    }
                }
            }
        }

        return ret;
    }

    // Only groupId is passed to the delete thread, and a non-positive groupId starts nothing. The
    // thread's outcome arrives later through handleMsg.
    public void deleteGroupComment(long dongtaiId, long groupId) {
        IFixer fixer = __fixer_ly06__; if (fixer == null || fixer.fix("deleteGroupComment", "(JJ)V", this, new Object[]{dongtaiId, groupId}) == null) {
            if (groupId > 0L) {
                (new UpdateDeleteThread(this.context, this.handler, groupId, 4, true)).start();
            }

        }
    }

    // A deleted item goes only to delete listeners via notifyUpdateItemDeleted. Otherwise every
    // UpdateListener gets the uid and a cache-merged ref, which is null when the load failed, so
    // listeners must handle a null ref.
    public void onUpdateItemLoaded(long uid, UpdateItem item) {
        IFixer fixer = __fixer_ly06__; if (fixer == null || fixer.fix("onUpdateItemLoaded", "(JLcom/alvabex/comment/protocol/model/UpdateItem;)V", this, new Object[]{uid, item}) == null) {
            if (uid > 0L) {
                if (item != null && item.deleted) {
                    this.notifyUpdateItemDeleted(uid);
                } else {
                    UpdateItemRef<UpdateItem> ref = null;
                    if (item != null) {
                        ref = this.getItemRef(item);
                    }

                    for (UpdateListener listener : this.listeners) {
                        if (listener != null) {
                            listener.onItemLoaded(uid, ref);
                        }
                    }

                }
            }
        }
    }

    // Both guards must pass: a non-positive groupId or a null item does nothing. Each call lowers
    // the comment count by exactly one, then tells each listener to unload the item and drop the
    // group.
    void doDeleteUpdateComment(UpdateItem item, long groupId) {
        IFixer fixer = __fixer_ly06__; if (fixer == null || fixer.fix("doDeleteUpdateComment", "(Lcom/alvabex/comment/protocol/model/UpdateItem;J)V", this, new Object[]{item, groupId}) == null) {
            if (groupId > 0L && item != null) {
                item.commentCount --;

                for (UpdateListener listener : this.listeners) {
                    if (listener != null) {
                        listener.onItemUnloaded(item.itemKey);
                        listener.onGroupDeleted(groupId);
                    }
                }

            }
        }
    }

    // Only types 6 and 4 with a positive commentId are handled, and a positive errorCode notifies
    // no one. Otherwise each positive id in dongtaiIds is marked deleted, and each (uid, id) pair
    // with both parts positive updates the matching cached item. Example: pair (7, 30) with uid 7
    // cached calls doDeleteUpdateComment(item, 30); if uid 7 is not cached, the pair is skipped.
    void processDeleteResult(UpdateDeleteThread.UpdateDeleteObj result) {
        IFixer fixer = __fixer_ly06__; if (fixer == null || fixer.fix("processDeleteResult", "(Lcom/alvabex/feature/comment/update/presenter/UpdateDeleteThread$UpdateDeleteObj;)V", this, new Object[]{result}) == null) {
            if (result != null && result.commentId > 0L) {
                if (result.type != 6 && result.type != 4) {
                    return;
                }

                if (result.errorCode > 0) {
                    long time = System.currentTimeMillis();
                    new ItemActionV3("delete", result.commentId, result.type, time, null);
                } else {
                    Iterator iterator = result.dongtaiIds.iterator();

                    while(iterator.hasNext()) {
                        long groupId = (Long) iterator.next();
                        if (groupId > 0L) {
                            this.notifyUpdateItemDeleted(groupId);
                        }
                    }

                    iterator = result.deletedPairs.iterator();

                    Pair uidAndCid;
                    while(iterator.hasNext()) {
                        uidAndCid = (Pair) iterator.next();
                        long uid = (Long)uidAndCid.first;
                        long id = (Long)uidAndCid.second;
                        if (uid > 0L && id > 0L) {
                            UpdateItem item = this.getUpdateItem(uid);
                            if (item != null) {
                                this.doDeleteUpdateComment(item, id);
                            }
                        }
                    }

                }
            }
        }
    }

    // Flags the cached item, if any, as deleted, so readers of the shared instance see it. Delete
    // listeners are notified even when nothing was cached.
    void notifyUpdateItemDeleted(long uid) {
        IFixer fixer = __fixer_ly06__; if (fixer == null || fixer.fix("notifyUpdateItemDeleted", "(J)V", this, new Object[]{uid}) == null) {
            if (uid > 0L) {
                UpdateItem item = this.getUpdateItem(uid);
                if (item != null) {
                    item.deleted = true;
                }

                for (DeleteListener listener : this.deleteListeners) {
                    if (listener != null) {
                        listener.onItemDeleted(uid);
                    }
                }

            }
        }
    }

    @Override
    public void handleMsg(Message msg) {
        IFixer fixer = __fixer_ly06__; if (fixer == null || fixer.fix("handleMsg", "(Landroid/os/Message;)V", this, new Object[]{msg}) == null) {
            switch(msg.what) {
                // result posted by UpdateDeleteThread
                case 10001:
                    // A message whose payload is missing or of another type is ignored.
                    if (msg.obj instanceof UpdateDeleteThread.UpdateDeleteObj) {
                        this.processDeleteResult((UpdateDeleteThread.UpdateDeleteObj)msg.obj);
                    }
                default:
            }
        }
    }

    @Override
    public void onAccountRefresh(boolean login, boolean changed, int fromChange) {
        IFixer fixer = __fixer_ly06__; if (fixer == null || fixer.fix("onAccountRefresh", "(ZZI)V", this, new Object[]{login, changed, fromChange}) == null) {
            long userId0 = 0L;
            if (this.spipeData.isLogin()) {
                userId0 = this.spipeData.getUserId();
            }

            if (this.userId != userId0) {
                this.userId = userId0;
                this.itemCache.clear();
            }

        }
    }

    // Told of deletions by notifyUpdateItemDeleted, with the id that method received.
    public interface DeleteListener {
        void onItemDeleted(long itemId);
    }

    // onItemLoaded comes from onUpdateItemLoaded, while onItemUnloaded and then onGroupDeleted
    // come, in that order, from doDeleteUpdateComment.
    public interface UpdateListener {
        void onItemUnloaded(long itemKey);

        void onItemLoaded(long itemId, UpdateItemRef<UpdateItem> ref);

        void onGroupDeleted(long groupId);
    }
}
