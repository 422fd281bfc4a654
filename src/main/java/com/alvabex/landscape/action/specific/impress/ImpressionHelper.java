/*
 * Keeps one impression recorder per list type and key, saves their packed impressions to the
 * database, and adds stored impressions to each log-session batch. onImpressionStateChanged
 * schedules message 101 on the main-looper handler, which saves at most once per 1000 ms. At batch
 * time onLogSessionBatchEvent posts message 100 and waits on packState for up to 8000 ms.
 * Meanwhile handleMsg packs the recorders and hands the list over through pendingImpressions. The
 * collected entries pass through the database helper and become the "item_impression" array of the
 * batch result.
 */
package com.alvabex.landscape.action.specific.impress;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import com.bytedance.common.utility.Logger;
import com.bytedance.common.utility.StringUtils;
import com.bytedance.common.utility.collection.WeakHandler;
import com.alvabex.articlebase.protocol.ICommonService;
import com.alvabex.base.db.ItemActionDbHelper;
import com.alvabex.base.model.ImpressionSaveData;
import com.alvabex.base.utils.SettingDebugUtils;
import com.alvabex.impression.IImpressionAdapter;
import com.alvabex.impression.IImpressionRecorder;
import com.alvabex.impression.ImpressionItemHolder;
import com.alvabex.impression.ImpressionRecorder;

import com.alvabex.landscape.action.specific.ActionGlobalSetting;
import com.veldavia.builddependencies.dependency.ServiceManager;
import com.veldavia.builddependencies.fixer.FixerResult;
import com.veldavia.builddependencies.fixer.IFixer;
import com.ss.android.common.applog.EventVerify;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.concurrent.atomic.AtomicLong;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class ImpressionHelper implements WeakHandler.IHandler, ImpressionRecorder.ImpressionCallback, com.alvabex.landscape.action.protocol.impression.ImpressionHelper {
    private static volatile IFixer __fixer_ly06__;
    /**
     * Keyed by listType + "_" + key, for example "1_feed" for list type 1 and key "feed".
     */
    private HashMap<String, ImpressionRecorder> recorders;
    /**
     * Set by onLogSessionStart. While it is zero or less, scheduled saves do nothing.
     */
    private AtomicLong sessionId;
    /**
     * True from scheduling message 101 until it is handled, so a burst of state changes queues one
     * save.
     */
    private boolean impressionPending;
    /**
     * 0 when idle and 1 while a message 100 pack request is outstanding. The object is also the
     * monitor for wait and notifyAll.
     */
    private final AtomicInteger packState;
    private final Handler handler;
    /**
     * Time of the last save or pack, used for the 1000 ms throttle in trySaveImpression.
     */
    private long lastSaveTime;
    private DummyRecorder dummyRecorder;
    /**
     * Hand-off slot: the main thread stores its packed list here under the packState lock, and the
     * waiting batch call takes it and clears it.
     */
    private volatile List<ImpressionSaveData> pendingImpressions;
    /**
     * When set, it formats each batch entry. Otherwise the entry is built with plain JSONObject
     * puts.
     */
    private ImpressionJsonWriter jsonWriter;
    private static ImpressionHelper instance;
    private volatile String lastSessionId;

    private ImpressionHelper() {
        this.recorders = new HashMap<>();
        this.sessionId = new AtomicLong();
        this.impressionPending = false;
        this.packState = new AtomicInteger();
        this.handler = new WeakHandler(Looper.getMainLooper(), this);
    }

    /**
     * Lazily creates the single instance under the class lock. A non-null fix result returns its
     * value instead.
     */
    public static synchronized ImpressionHelper getInstance() {
        synchronized (ImpressionHelper.class) {
            IFixer iFixer = __fixer_ly06__;
            if (iFixer != null) {
                FixerResult fix = iFixer.fix("getInstance", "()Lcom/alvabex/landscape/action/specific/impress/ImpressionHelper;", null, new Object[0]);
                if (fix != null) {
                    return (ImpressionHelper) fix.value;
                }
            }
            if (instance == null) {
                instance = new ImpressionHelper();
            }
            return instance;
        }
    }

    /**
     * Appends one ImpressionSaveData, stamped with session, for each recorder that has a non-empty
     * name and packs a non-empty array. With checkCount true, recorders whose name starts with
     * "subject_" are dropped after packing. iterator.remove is used because removing through the
     * map while iterating would throw ConcurrentModificationException.
     */
    private void packImpressions(long session, List<ImpressionSaveData> pendingList, boolean checkCount) {
        IFixer iFixer = __fixer_ly06__;
        if (iFixer == null || iFixer.fix("packImpression", "(JLjava/util/List;Z)V", this, new Object[]{Long.valueOf(session), pendingList, Boolean.valueOf(checkCount)}) == null) {
            if (this.recorders.isEmpty()) {
                return;
            }
            Iterator<Map.Entry<String, ImpressionRecorder>> iterator = this.recorders.entrySet().iterator();
            while (iterator.hasNext()) {
                Map.Entry<String, ImpressionRecorder> entry = iterator.next();
                ImpressionRecorder impressionRecorder = entry.getValue();
                if (impressionRecorder != null) {
                    String impressionKey = impressionRecorder.name;
                    if (!StringUtils.isEmpty(impressionKey)) {
                        JSONArray impressions = impressionRecorder.packImpression(checkCount);
                        if (checkCount && impressionKey.startsWith("subject_")) {
                            iterator.remove();
                        }
                        if (impressions != null && impressions.length() > 0) {
                            ImpressionSaveData saveData = new ImpressionSaveData();
                            saveData.keyName = impressionKey;
                            saveData.listType = impressionRecorder.type;
                            saveData.sessionId = session;
                            saveData.extra = impressionRecorder.tag;
                            saveData.impressions = impressions;
                            pendingList.add(saveData);
                        }
                    }
                }
            }
        }
    }

    /**
     * Runs only on a test channel with EventVerify enabled, mirroring each saved entry as an
     * item_impression event. JSON errors are logged and do not reach the caller.
     */
    private void sendTestImpression(ImpressionSaveData saveData) {
        IFixer iFixer = __fixer_ly06__;
        if ((iFixer == null || iFixer.fix("sendTestImpression", "(Lcom/alvabex/base/model/ImpressionSaveData;)V", this, new Object[]{saveData}) == null) && saveData != null && SettingDebugUtils.isTestChannel() && EventVerify.inst().isEnable()) {
            try {
                JSONObject json = new JSONObject();
                json.put("list_type", saveData.listType);
                json.put("key_name", saveData.keyName);
                json.put("extra", saveData.extra);
                json.put("impression", saveData.impressions);
                EventVerify.inst().putEvent(saveData.keyName, "item_impression", "", saveData.listType, -1L, -1L, System.currentTimeMillis(), json);
            } catch (Exception e) {
                Logger.throwException(e);
            }
        }
    }

    /**
     * If the settings lookup throws, the recorder is allowed.
     */
    private boolean allowRecorder(int type, String name) {
        IFixer iFixer = __fixer_ly06__;
        if (iFixer != null) {
            FixerResult fix = iFixer.fix("allowRecorder", "(ILjava/lang/String;)Z", this, new Object[]{Integer.valueOf(type), name});
            if (fix != null) {
                return ((Boolean) fix.value).booleanValue();
            }
        }
        try {
            return ActionGlobalSetting.getInstance().allowImpressionRecorder(type, name);
        } catch (Exception e) {
            return true;
        }
    }

    /**
     * Lazily creates one no-op recorder shared by every refused key.
     */
    private IImpressionRecorder getDummyRecorder() {
        IFixer iFixer = __fixer_ly06__;
        if (iFixer != null) {
            FixerResult fix = iFixer.fix("getDummyRecorder", "()Lcom/alvabex/impression/IImpressionRecorder;", this, new Object[0]);
            if (fix != null) {
                return (IImpressionRecorder) fix.value;
            }
        }
        if (this.dummyRecorder == null) {
            this.dummyRecorder = new DummyRecorder();
        }
        return this.dummyRecorder;
    }

    /**
     * Packs without removing any recorders, queues the data for an asynchronous database save,
     * then mirrors it for test channels. Exceptions from the service lookup or the save are
     * swallowed.
     */
    private void saveImpression(long session) {
        IFixer iFixer = __fixer_ly06__;
        if (iFixer == null || iFixer.fix("saveImpression", "(J)V", this, new Object[]{Long.valueOf(session)}) == null) {
            ArrayList<ImpressionSaveData> saveDataList = new ArrayList<>();
            packImpressions(session, saveDataList, false);
            if (!saveDataList.isEmpty()) {
                try {
                    ItemActionDbHelper dbHelper = ServiceManager.getService(ICommonService.class).getDBHelper(null);
                    if (dbHelper != null) {
                        dbHelper.saveImpressionDataAsync(saveDataList);
                    }
                    Iterator<ImpressionSaveData> it = saveDataList.iterator();
                    while (it.hasNext()) {
                        sendTestImpression(it.next());
                    }
                } catch (Exception e) {
                }
            }
        }
    }

    private void trySaveImpression() {
        IFixer iFixer = __fixer_ly06__;
        if (iFixer == null || iFixer.fix("trySaveImpression", "()V", this, new Object[0]) == null) {
            long session = this.sessionId.get();
            // No session has started yet, so there is nothing to stamp the data with.
            if (session <= 0) {
                return;
            }
            long now = System.currentTimeMillis();
            // With a save at 5000 ms, a message handled at 5600 ms skips the save.
            // impressionPending is still cleared, so those changes wait for the next state change
            // or batch pack.
            if (now - this.lastSaveTime >= 1000) {
                // Drops any other queued 101 so that one save covers them.
                this.handler.removeMessages(101);
                this.lastSaveTime = now;
                saveImpression(session);
            }
            this.impressionPending = false;
        }
    }

    @Override
    public IImpressionRecorder getImpressionRecorder(int listType, String key, String extra) {
        IFixer iFixer = __fixer_ly06__;
        if (iFixer != null) {
            FixerResult fix = iFixer.fix("getImpressionRecorder", "(ILjava/lang/String;Ljava/lang/String;)Lcom/alvabex/impression/IImpressionRecorder;", this, new Object[]{Integer.valueOf(listType), key, extra});
            if (fix != null) {
                return (IImpressionRecorder) fix.value;
            }
        }
        // An empty key returns null. A null map is re-created before the lookup.
        if (StringUtils.isEmpty(key)) {
            return null;
        }
        if (this.recorders == null) {
            this.recorders = new HashMap<>();
        }
        // The lookup ignores extra. A second call with the same listType and key but a different
        // extra gets the first recorder, which keeps its original extra.
        String recorderKey = listType + "_" + key;
        ImpressionRecorder impressionRecorder = this.recorders.get(recorderKey);
        if (impressionRecorder == null) {
            // A refused key gets the dummy recorder and is not cached, so allowRecorder is asked
            // again on each later call.
            if (!allowRecorder(listType, key)) {
                return getDummyRecorder();
            }
            impressionRecorder = new ImpressionRecorder(listType, key, extra, this);
            this.recorders.put(recorderKey, impressionRecorder);
        }
        return impressionRecorder;
    }

    @Override
    public void onLogSessionStart(long session) {
        IFixer iFixer = __fixer_ly06__;
        if (iFixer == null || iFixer.fix("setSessionId", "(J)V", this, new Object[]{Long.valueOf(session)}) == null) {
            // Only stores the id, which enables saves in trySaveImpression.
            this.sessionId.set(session);
        }
    }

    /**
     * Does nothing unless result and dbHelper are non-null. It blocks its caller for up to 8000 ms
     * while the main thread packs. On the main looper's own thread, message 100 could not run
     * until that wait timed out.
     */
    @Override
    public void onLogSessionBatchEvent(long sessionId, String sessionIdString, JSONObject result, ItemActionDbHelper dbHelper) {
        IFixer iFixer = __fixer_ly06__;
        if ((iFixer == null || iFixer.fix("onLogSessionBatchImpression", "(JLjava/lang/String;Lorg/json/JSONObject;Lcom/alvabex/base/db/SSDBHelper;)V", this, new Object[]{Long.valueOf(sessionId), sessionIdString, result, dbHelper}) == null) && result != null && dbHelper != null) {
            this.lastSessionId = sessionIdString;
            JSONArray impressions = new JSONArray();
            long waitStart = System.currentTimeMillis();
            List<ImpressionSaveData> list;
            // Ask the main thread to pack the in-memory impressions and wait for the result
            synchronized (this.packState) {
                // compareAndSet keeps at most one message 100 outstanding. A caller arriving while
                // one is pending skips posting and waits for the same notifyAll.
                if (this.packState.compareAndSet(0, 1)) {
                    Message message = this.handler.obtainMessage(100);
                    message.obj = Long.valueOf(sessionId);
                    this.handler.sendMessage(message);
                }
                try {
                    // wait releases the packState lock so that handleMsg can take it. After a
                    // timeout or interrupt, pendingImpressions may still be null, and only
                    // database-held data is reported.
                    this.packState.wait(8000L);
                } catch (Exception e) {
                }
                list = this.pendingImpressions;
                // Cleared after reading so that a later batch does not report the same list again.
                this.pendingImpressions = null;
            }
            long waitEnd = System.currentTimeMillis();
            if (Logger.debug()) {
                Logger.d("ImpressionHelper", "wait for pack impression take " + (waitEnd - waitStart) + " ms");
            }
            if (list != null && !list.isEmpty()) {
                // The freshly packed data is written to the database before
                // getAndClearImpressionList runs for this session with the same list.
                dbHelper.updateImpressionData(list, false);
            }
            if (list == null) {
                list = new ArrayList<>();
            }
            dbHelper.getAndClearImpressionList(sessionId, list);
            if (!list.isEmpty()) {
                for (ImpressionSaveData saveData : list) {
                    try {
                        // Entries failing isValid are skipped. extra must be JSON object text. One
                        // that does not parse is skipped, and the other entries are still
                        // reported.
                        if (saveData.isValid()) {
                            JSONObject json = new JSONObject();
                            ImpressionJsonWriter writer = this.jsonWriter;
                            if (writer != null) {
                                writer.putSaveData(json, saveData);
                                this.jsonWriter.putField(json, "key_name", saveData.keyName);
                                this.jsonWriter.putField(json, "list_type", Integer.valueOf(saveData.listType));
                                this.jsonWriter.putField(json, "impression", saveData.impressions);
                                if (!StringUtils.isEmpty(saveData.extra)) {
                                    this.jsonWriter.putField(json, "extra", new JSONObject(saveData.extra));
                                }
                                if (!StringUtils.isEmpty(sessionIdString)) {
                                    this.jsonWriter.putField(json, "session_id", sessionIdString);
                                }
                                this.jsonWriter.putImpressionExtra(json, saveData);
                            } else {
                                json.put("key_name", saveData.keyName);
                                json.put("list_type", saveData.listType);
                                json.put("impression", saveData.impressions);
                                if (!StringUtils.isEmpty(sessionIdString)) {
                                    json.put("session_id", sessionIdString);
                                }
                                if (!StringUtils.isEmpty(saveData.extra)) {
                                    json.put("extra", new JSONObject(saveData.extra));
                                }
                            }
                            impressions.put(json);
                        }
                    } catch (Exception e) {
                        Logger.w("ImpressionHelper", "batch impression exception: " + e);
                    }
                }
                Logger.d("ImpressionHelper", "batchImpression: " + impressions.toString());
            }
            // The item_impression key is added only when at least one entry was built.
            if (impressions.length() > 0) {
                try {
                    result.put("item_impression", impressions);
                } catch (JSONException e) {
                }
            }
        }
    }

    @Override
    public void onImpressionStateChanged(boolean currentState) {
        IFixer iFixer = __fixer_ly06__;
        // currentState is not used. Any change schedules one save unless one is already pending.
        if ((iFixer == null || iFixer.fix("onImpression", "(Z)V", this, new Object[]{Boolean.valueOf(currentState)}) == null) && !this.impressionPending) {
            if (!this.handler.hasMessages(101)) {
                this.handler.sendEmptyMessage(101);
            }
            this.impressionPending = true;
        }
    }

    @Override // com.bytedance.common.utility.collection.WeakHandler.IHandler
    public void handleMsg(Message msg) {
        IFixer iFixer = __fixer_ly06__;
        if (iFixer == null || iFixer.fix("handleMsg", "(Landroid/os/Message;)V", this, new Object[]{msg}) == null) {
            // Message 100 packs on the main thread. It always resets packState and notifies, even
            // for a non-positive session, so a waiting batch call returns without waiting out its
            // timeout.
            int what = msg.what;
            if (what != 100) {
                if (what == 101) {
                    trySaveImpression();
                    return;
                }
                return;
            }
            long session = msg.obj instanceof Long ? ((Long) msg.obj).longValue() : 0;
            if (session > 0) {
                List<ImpressionSaveData> pendingList = new ArrayList<>();
                packImpressions(session, pendingList, true);
                synchronized (this.packState) {
                    this.pendingImpressions = pendingList;
                    this.packState.set(0);
                    this.packState.notifyAll();
                }
                // The pack just taken covers pending changes, so the queued save is cancelled and
                // the throttle restarts from now.
                this.handler.removeMessages(101);
                this.lastSaveTime = System.currentTimeMillis();
                this.impressionPending = false;
            } else {
                synchronized (this.packState) {
                    this.packState.set(0);
                    this.packState.notifyAll();
                }
            }
        }
    }

    /**
     * Every method is empty, so recording calls on refused keys have no effect.
     */
    static class DummyRecorder implements IImpressionRecorder {
        @Override
        public void pauseAllImpression(IImpressionAdapter iImpressionAdapter) {
        }

        @Override
        public void pauseImpression(ImpressionItemHolder impressionItemHolder) {
        }

        @Override
        public void resumeAllImpression(IImpressionAdapter iImpressionAdapter) {
        }

        @Override
        public void resumeImpression(ImpressionItemHolder impressionItemHolder) {
        }

        @Override
        public void resumeImpression(int type, String key, String id, String extName1, long extValue1, String extName2, int extValue2, String extName3, Object extValue3) {
        }
    }

    /**
     * Lets a caller shape each batch entry. putSaveData runs first, then putField for key_name,
     * list_type, impression and, when non-empty, extra and session_id, then putImpressionExtra.
     */
    public interface ImpressionJsonWriter {
        void putField(JSONObject jsonObject, String key, Object value);

        void putImpressionExtra(JSONObject jsonObject, ImpressionSaveData saveData);

        void putSaveData(JSONObject jsonObject, ImpressionSaveData saveData);
    }
}
