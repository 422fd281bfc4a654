/*
 * Records user actions on feed items, and batches of impression data, into SQLite, with most
 * writes done on a dedicated background HandlerThread. The public entry points pack work into
 * ContentValues or a list and post it through queueOp (message 10) or queueOpOther (message 11).
 * On the worker thread, handleMsg sends message 10 to processOpItem and message 11 to
 * processOpItemOther. Subclasses supply the database through openDatabase, which isDbOpen calls
 * lazily, and map item types to tables through getItemTableSpec. Every concrete method except the
 * constructor first asks the static __fixer_ly06__; a non-null result from its fix call ends the
 * method, and any value it carries becomes the return value.
 */
package com.alvabex.base.db;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.os.Handler;
import android.os.HandlerThread;
import android.os.Message;

import com.bytedance.common.utility.Logger;
import com.bytedance.common.utility.StringUtils;
import com.bytedance.common.utility.collection.WeakHandler;
import com.alvabex.base.model.ImpressionSaveData;
import com.alvabex.framework.entity.common.ItemType;
import com.alvabex.framework.entity.common.SpipeItem;
import com.veldavia.builddependencies.fixer.FixerResult;
import com.veldavia.builddependencies.fixer.IFixer;

import java.util.Iterator;
import java.util.List;

import org.json.JSONArray;

/**
 * Base helper that subclasses finish by opening the database and describing a table per ItemType.
 * The ss_op_key codes it uses are 1 to update an item's own row, 3/4 for item_action and 5/6 for
 * item_action_v3.
 */
public abstract class ItemActionDbHelper implements WeakHandler.IHandler {

    /**
     * Null until isDbOpen first opens it through openDatabase. Database work on the worker thread
     * runs while holding the monitor of this.
     */
    protected SQLiteDatabase mDb;
    protected final Context mContext;
    /**
     * Worker thread whose looper runs every queued op in posting order, one message at a time.
     */
    private final HandlerThread mHandlerThread;
    private final Handler mHandler;
    /**
     * While true, isDbOpen reports false without trying to open the database, so queued ops and
     * impression reads and writes are skipped.
     */
    private volatile boolean disableDB = false;
    /**
     * Shared by all instances. When non-null, every method offers its call to it first and skips
     * its own body if it answers.
     */
    private static volatile IFixer __fixer_ly06__;

    protected abstract SQLiteDatabase openDatabase(Context context);

    /**
     * Resolves the table name through the subclass spec. A null type, or a type with no spec,
     * yields null, and processOpItem then skips the update.
     */
    protected String getItemTable(final ItemType itemType) {
        IFixer iFixer = __fixer_ly06__;
        if (iFixer != null) {
            FixerResult fix = iFixer.fix("getItemTable", "(Lcom/alvabex/framework/entity/common/ItemType;)Ljava/lang/String;", this, new Object[]{itemType});
            if (fix != null) {
                return (String) fix.value;
            }
        }
        if (itemType == null) {
            return null;
        }
        ItemTableSpec<?> tableSpec = getItemTableSpec(itemType);
        if (tableSpec != null) {
            return tableSpec.getTableName();
        }
        return null;
    }

    protected abstract ItemTableSpec<?> getItemTableSpec(ItemType itemType);

    /**
     * Describes one item table. usesTag makes op 1 updates also match on the tag column, and
     * supportsDislike lets actions 9/10 write user_dislike.
     */
    public interface ItemTableSpec<T extends SpipeItem> {
        String getTableName();
        boolean usesTag();
        boolean supportsDislike();
    }

    /**
     * Starts the worker thread at construction, so queueOp and queueOpOther can post at once.
     */
    protected ItemActionDbHelper(final Context context) {
        mContext = context;
        mHandlerThread = new HandlerThread("DBHelper-AsyncOp");
        mHandlerThread.start();
        // Handler bound to the worker looper with this as the callback, so handleMsg runs off the
        // calling thread.
        mHandler = new WeakHandler(mHandlerThread.getLooper(), this);
    }

    /**
     * Tolerates a null cursor or one already closed, and swallows any exception from close.
     */
    protected static void safeCloseCursor(Cursor c) {
        IFixer iFixer = __fixer_ly06__;
        if (iFixer != null && iFixer.fix("safeCloseCursor", "(Landroid/database/Cursor;)V", null, new Object[]{c}) != null) {
            return;
        }
        try {
            if (c != null && !c.isClosed()) {
                c.close();
            }
        } catch (Exception ignored) {
        }
    }

    /**
     * Closes the cursor, then ends any open transaction. The transaction commits only if the
     * caller already marked it successful; otherwise it is rolled back.
     */
    protected static void safeCloseCursorAndEndTx(Cursor c, SQLiteDatabase db) {
        IFixer iFixer = __fixer_ly06__;
        if (iFixer != null && iFixer.fix("safeCloseCursorAndEndTX", "(Landroid/database/Cursor;Landroid/database/sqlite/SQLiteDatabase;)V", null, new Object[]{c, db}) != null) {
            return;
        }
        safeCloseCursor(c);
        if (db != null) {
            try {
                if (db.inTransaction()) {
                    db.endTransaction();
                }
            } catch (Exception ignored) {
            }
        }
    }

    /**
     * Counts sqlite_master rows of type table with the given name, so a count of 1 gives true. An
     * empty name, a query exception or a zero count all give false.
     */
    private boolean isTableExists(String tableName) {
        IFixer iFixer = __fixer_ly06__;
        if (iFixer != null) {
            FixerResult fix = iFixer.fix("isTableExists", "(Ljava/lang/String;)Z", this, new Object[]{tableName});
            if (fix != null) {
                return ((Boolean) fix.value).booleanValue();
            }
        }
        if (StringUtils.isEmpty(tableName)) {
            return false;
        }
        Cursor cursor = null;
        int count = 0;
        try {
            StringBuilder sb = new StringBuilder();
            sb.append("SELECT count(*) FROM sqlite_master WHERE type='table' AND name=?");
            cursor = mDb.rawQuery(sb.toString(), new String[]{tableName});
            if (cursor.moveToNext()) {
                count = cursor.getInt(0);
            }
            // Closed and nulled here so the finally block does not close it a second time.
            cursor.close();
            cursor = null;
            if (count > 0) {
                return true;
            }
            return false;
        } catch(Exception e) {
            Logger.w("SSDBHelper", "isTableExists exception: " + e);
        } finally {
            if (cursor != null) {
                try {
                    cursor.close();
                } catch (Exception ignored) {
                }
            }
        }
        return false;
    }

    /**
     * Queues an op 1 that copies the item's current user flags and counters into the item's own
     * table. The columns chosen depend on the action pair: 1/2 digg and bury, 4/5 repin, 9/10
     * dislike. Any other action queues nothing, and so do 9/10 when the spec does not support
     * dislike.
     */
    private void onSpipeItemActionSaved(int actionType, long actionTime, SpipeItem item) {
        IFixer iFixer = __fixer_ly06__;
        if (iFixer != null && iFixer.fix("onSpipeItemActionSaved", "(IJLcom/alvabex/framework/entity/common/SpipeItem;)V", this, new Object[]{Integer.valueOf(actionType), Long.valueOf(actionTime), item}) != null) {
            return;
        }
        if (item == null) {
            return;
        }
        // A type with no table spec has no row to update, so nothing is queued.
        ItemTableSpec<?> spec = getItemTableSpec(item.mItemType);
        if (spec == null) {
            return;
        }
        ContentValues values = new ContentValues();
        values.put("ss_op_key", 1);
        values.put("op_item_type", item.mItemType.getValue());
        values.put("item_id", item.mGroupId);
        values.put("group_item_id", item.mItemId);
        values.put("tag", item.mTag);
        switch (actionType) {
            case 1:
            case 2:
                values.put("user_digg", boolToInt(item.mUserDigg));
                values.put("user_bury", boolToInt(item.mUserBury));
                values.put("digg_count", item.mDiggCount);
                values.put("bury_count", item.mBuryCount);
                break;
            case 4:
            case 5:
                // Converts the millisecond action time to seconds and also stores it back on the
                // item; for example 5000 becomes 5.
                item.mUserRepinTime = (actionTime / 1000);
                values.put("user_repin", boolToInt(item.mUserRepin));
                values.put("user_repin_time", item.mUserRepinTime);
                values.put("repin_count", item.mRepinCount);
                break;
            case 9:
            case 10:
                if (!spec.supportsDislike()) {
                    return;
                }
                values.put("user_dislike", boolToInt(item.mUserDislike));
                break;
            default:
                return;
        }
        queueOp(values);
    }

    /**
     * Posts two ops in order: the op 1 state update from onSpipeItemActionSaved, then an op 3 that
     * upserts the action into item_action. Both go through the same handler, so the worker
     * processes them in that order.
     */
    public void saveItemAction(int action, long actionTime, SpipeItem item) {
        IFixer iFixer = __fixer_ly06__;
        if (iFixer != null && iFixer.fix("saveItemAction", "(IJLcom/alvabex/framework/entity/common/SpipeItem;)V", this, new Object[]{Integer.valueOf(action), Long.valueOf(actionTime), item}) != null) {
            return;
        }
        onSpipeItemActionSaved(action, actionTime, item);
        final ContentValues values = new ContentValues();
        values.put("ss_op_key", 3);
        values.put("op_item_type", item.mItemType.getValue());
        values.put("item_id", item.mGroupId);
        values.put("group_item_id", item.mItemId);
        values.put("aggr_type", item.mAggrType);
        values.put("action", action);
        values.put("timestamp", actionTime);
        queueOp(values);
    }

    /**
     * Used once an action is confirmed. With processCount set, it refreshes all four counters on
     * the item's row. A positive actionTime queues an op 4 that removes the matching pending
     * item_action record.
     */
    public void confirmItemAction(int action, long actionTime, SpipeItem item, boolean processCount) {
        ContentValues values;
        ContentValues countValues;
        IFixer iFixer = __fixer_ly06__;
        if (iFixer != null && iFixer.fix("confirmItemAction", "(IJLcom/alvabex/framework/entity/common/SpipeItem;Z)V", this, new Object[]{Integer.valueOf(action), Long.valueOf(actionTime), item, Boolean.valueOf(processCount)}) != null) {
            return;
        }
        if (item == null) {
            return;
        }
        if (getItemTableSpec(item.mItemType) == null) {
            return;
        }
        // Counters are refreshed only for the digg/bury, repin and dislike pairs. This op writes
        // counts only, never the user flags.
        if (processCount && (action == 1 || action == 2 || action == 4 || action == 5 || action == 9 || action == 10)) {
            countValues = new ContentValues();
            countValues.put("ss_op_key", 1);
            countValues.put("op_item_type", item.mItemType.getValue());
            countValues.put("item_id", item.mGroupId);
            countValues.put("group_item_id", item.mItemId);
            countValues.put("tag", item.mTag);
            countValues.put("digg_count", item.mDiggCount);
            countValues.put("bury_count", item.mBuryCount);
            countValues.put("comment_count", item.mCommentCount);
            countValues.put("repin_count", item.mRepinCount);
            queueOp(countValues);
        }
        // A zero or negative time queues no delete. processOpItem would reject such a timestamp
        // anyway.
        if (actionTime > 0) {
            values = new ContentValues();
            values.put("ss_op_key", 4);
            values.put("op_item_type", item.mItemType.getValue());
            values.put("item_id", item.mGroupId);
            values.put("group_item_id", item.mItemId);
            values.put("aggr_type", item.mAggrType);
            values.put("action", action);
            values.put("timestamp", actionTime);
            queueOp(values);
        }
    }

    // op 1 updates the item's own table, 3/4 upsert/delete in item_action, 5/6 upsert/delete in item_action_v3
    protected void processOpItem(int action, ContentValues values) {
        IFixer iFixer = __fixer_ly06__;
        if (iFixer != null && iFixer.fix("processOpItem", "(ILandroid/content/ContentValues;)V", this, new Object[]{Integer.valueOf(action), values}) != null) {
            return;
        }
        // Empty input is ignored. Every case below edits values in place, removing keys or
        // clearing it, so a caller must not reuse the object afterwards.
        if (values == null || values.size() == 0) {
            return;
        }
        switch (action) {
            case 1: {
                // Op 1 needs a positive item_id; otherwise nothing is written.
                Long itemId = values.getAsLong("item_id");
                if (itemId != null && itemId > 0) {
                    // group_item_id defaults to 0 when absent, and that value still takes part in
                    // the match.
                    Long itemTag = 0L;
                    if (values.containsKey("group_item_id")) {
                        itemTag = values.getAsLong("group_item_id");
                    }
                    Integer itemTypeValue = values.getAsInteger("op_item_type");
                    if (itemTypeValue == null) {
                        return;
                    }
                    ItemType itemType = ItemType.fromValue(itemTypeValue);
                    if (itemType == null) {
                        return;
                    }
                    ItemTableSpec<?> spec = getItemTableSpec(itemType);
                    if (spec == null) {
                        return;
                    }
                    String whereClause;
                    String[] whereArgs;
                    // Tagged tables match on tag plus both ids, and a row with an empty tag is
                    // left untouched. Other tables match on the two ids alone.
                    if (spec.usesTag()) {
                        String tag = values.getAsString("tag");
                        if (StringUtils.isEmpty(tag)) {
                            return;
                        }
                        whereClause = "tag =? AND item_id =? AND group_item_id =?";
                        whereArgs = new String[]{tag, String.valueOf(itemId), String.valueOf(itemTag)};
                    } else {
                        whereClause = "item_id =? AND group_item_id =?";
                        whereArgs = new String[]{String.valueOf(itemId), String.valueOf(itemTag)};
                    }
                    // The key columns are removed so that only state columns such as user_digg or
                    // digg_count end up in SET. If nothing remains, for example an op that carried
                    // only keys and tag, no update runs.
                    values.remove("op_item_type");
                    values.remove("item_id");
                    values.remove("group_item_id");
                    values.remove("tag");
                    if (values.size() > 0) {
                        String table = getItemTable(itemType);
                        if (!StringUtils.isEmpty(table)) {
                            mDb.update(table, values, whereClause, whereArgs);
                        }
                    }
                    return;
                }
                return;
            }
            case 5:
            case 6: {
                // The v3 table is checked on every op, and its ops are dropped while it is absent.
                if (!isTableExists("item_action_v3")) {
                    return;
                }
                // In item_action_v3 the action is a non-empty string. In item_action it is a
                // positive integer.
                String action2 = values.getAsString("action");
                if (StringUtils.isEmpty(action2)) {
                    return;
                }
                Long groupId = values.getAsLong("group_id");
                if (groupId == null || groupId.longValue()<= 0) {
                    return;
                }
                Long itemId2 = 0L;
                if (values.containsKey("item_id")) {
                    itemId2 = values.getAsLong("item_id");
                }
                Integer aggrType = 0;
                if (values.containsKey("aggr_type")) {
                    aggrType = values.getAsInteger("aggr_type");
                }
                Integer targeType = values.getAsInteger("target_type");
                if (targeType == null || targeType.intValue() <= 0) {
                    return;
                }
                Long actionTime = values.getAsLong("timestamp");
                if (actionTime == null || actionTime.longValue() <= 0) {
                    return;
                }
                String extraData = values.getAsString("extra_data");
                if (extraData == null) {
                    extraData = "";
                }
                // Op 5 is an upsert. It first refreshes timestamp and extra_data on the row
                // matching group_id, item_id, action and target_type, and inserts a full row only
                // when no row was updated.
                if (action == 5) {
                    String[] updateWhereArgs = new String[]{String.valueOf(groupId), String.valueOf(itemId2), action2, String.valueOf(targeType)};
                    values.clear();
                    values.put("timestamp", actionTime);
                    values.put("extra_data", extraData);
                    int affectRows = mDb.update("item_action_v3", values, "group_id=? AND item_id=? AND action=? AND target_type=?", updateWhereArgs);
                    if (affectRows <= 0) {
                        values.put("group_id", groupId);
                        values.put("item_id", itemId2);
                        values.put("aggr_type", aggrType);
                        values.put("action", action2);
                        values.put("target_type", targeType);
                        mDb.insert("item_action_v3", null, values);
                    }
                    return;
                }
                // Op 6 removes a row only when its timestamp equals the given one exactly, besides
                // the four key columns.
                String[] deleteWhereArgs = new String[]{String.valueOf(groupId), String.valueOf(itemId2), String.valueOf(targeType), action2, String
                        .valueOf(actionTime)};
                mDb.delete("item_action_v3", "group_id=? AND item_id=? AND target_type=? AND action=? AND timestamp=?", deleteWhereArgs);
                return;
            }
            case 3:
            case 4: {
                // Ops 3/4 need a positive item_id, a positive integer action and a positive
                // timestamp. If any is missing or not positive, the op is dropped.
                Long itemId3 = values.getAsLong("item_id");
                if (itemId3 == null || itemId3 <= 0) {
                    return;
                }
                Long itemTag2 = 0L;
                if (values.containsKey("group_item_id")) {
                    itemTag2 = values.getAsLong("group_item_id");
                }
                Integer aggrType2 = 0;
                if (values.containsKey("aggr_type")) {
                    aggrType2 = values.getAsInteger("aggr_type");
                }
                Integer actionType = values.getAsInteger("action");
                if (actionType == null || actionType <= 0) {
                    return;
                }
                Long actionTime = values.getAsLong("timestamp");
                if (actionTime == null || actionTime <= 0) {
                    return;
                }
                // Op 3 keeps one row per item_id, group_item_id and action. Saving action 1 at
                // time 2000 and then at 3000 leaves a single row with timestamp 3000.
                if (action == 3) {
                    String[] updateWhereArgs = new String[]{String.valueOf(itemId3), String.valueOf(itemTag2), String.valueOf(actionType)};
                    values.clear();
                    values.put("timestamp", actionTime);
                    int affectRows = mDb.update("item_action", values, "item_id=? AND group_item_id=? AND action=?", updateWhereArgs);
                    if (affectRows <= 0) {
                        values.put("item_id", itemId3);
                        values.put("group_item_id", itemTag2);
                        values.put("aggr_type", aggrType2);
                        values.put("action", actionType);
                        mDb.insert("item_action", null, values);
                    }
                    return;
                }
                // Op 4 deletes only a row whose stored timestamp equals this one. With a stored
                // 2000, confirming at 2000 deletes the row, while confirming at 3000 leaves it in
                // place.
                String[] deleteWhereArgs = new String[]{String.valueOf(itemId3), String.valueOf(itemTag2), String.valueOf(actionType), String
                        .valueOf(actionTime)};
                mDb.delete("item_action", "item_id=? AND group_item_id=? AND action=? AND timestamp=?", deleteWhereArgs);
                return;
            }
        }
    }

    /**
     * Only code 10 is handled; it writes a list of impressions with write set to true. Data for
     * code 10 that is not a List is dropped silently, and other codes are only logged.
     */
    protected void processOpItemOther(int action, Object data) {
        IFixer iFixer = __fixer_ly06__;
        if (iFixer != null && iFixer.fix("processOpItemOther", "(ILjava/lang/Object;)V", this, new Object[]{Integer.valueOf(action), data}) != null) {
            return;
        }
        switch (action) {
            case 10:
                if (data instanceof List) {
                    updateImpressionData((List) data, true);
                    return;
                }
                return;
            default:
                Logger.w("SSDBHelper", "unkown other op_code " + action);
                return;
        }
    }

    /**
     * Synchronized on this, like the op processing in handleMsg and updateImpressionData. It
     * collects up to 200 stored impression batches for the session into outList, then deletes the
     * stored rows for that session and all earlier ones.
     */
    public synchronized void getAndClearImpressionList(long sessionId, List<ImpressionSaveData> outList) {
        IFixer iFixer = __fixer_ly06__;
        if (iFixer != null && iFixer.fix("getAndClearImpressionList", "(JLjava/util/List;)V", this, new Object[]{Long.valueOf(sessionId), outList}) != null) {
            return;
        }
        // A non-positive session or a null list returns without touching the database.
        if (sessionId <= 0 || outList == null) {
            return;
        }
        Cursor cursor = null;
        try {
            // isDbOpen may open the database here for the first time.
            if (!isDbOpen())
                return;
            if (!isTableExists("impression"))
                return;
            String[] selection = new String[]{String.valueOf(sessionId)};
            String[] projection = {"key_name", "list_type", "impression", "extra"};
            // The last argument is the LIMIT clause, so at most 200 rows are read.
            cursor = mDb.query("impression", projection, "session_id=?", selection, null, null, null, String.valueOf(200));

            String key;
            int listType;
            String itemImpressionStr;
            JSONArray itemImpressionArr;
            String extra;
            ImpressionSaveData item;

            while (cursor.moveToNext()) {
                key = cursor.getString(0);
                listType = cursor.getInt(1);
                itemImpressionStr = cursor.getString(2);
                extra = cursor.getString(3);

                // Rows with an empty key are skipped and not added to outList.
                if (StringUtils.isEmpty(key))
                    continue;
                try {
                    // A string that will not parse is caught just below, so only that row is
                    // skipped. An empty array is skipped as well.
                    itemImpressionArr = new JSONArray(itemImpressionStr);
                    if (itemImpressionArr.length() <= 0)
                        continue;

                    item = new ImpressionSaveData();
                    item.keyName = key;
                    item.listType = listType;
                    item.sessionId = sessionId;
                    item.impressions = itemImpressionArr;
                    item.extra = extra;
                    outList.add(item);
                } catch (Exception ignored) {
                }
            }
            // The cursor is closed before the delete runs, and nulling it keeps the finally block
            // from closing it again.
            cursor.close();
            cursor = null;

            // drop everything up to this session once it has been read
            mDb.delete("impression", "session_id<=?", selection);
        } catch (Exception ignored) {
        } finally {
            if (cursor != null) {
                try {
                    cursor.close();
                } catch (Exception ignored) {
                }
            }
        }
    }

    /**
     * Posts the op as message 10 with the values as obj. A null op is ignored. handleMsg later
     * reads ss_op_key to choose the branch in processOpItem.
     */
    protected void queueOp(ContentValues op) {
        IFixer iFixer = __fixer_ly06__;
        if (iFixer != null && iFixer.fix("queueOp", "(Landroid/content/ContentValues;)V", this, new Object[]{op}) != null) {
            return;
        }
        if (op != null) {
            Message msg = mHandler.obtainMessage(10, op);
            mHandler.sendMessage(msg);
        }
    }

    /**
     * Writes the batch in the background through queueOpOther code 10, which reaches
     * updateImpressionData with write true. The list itself is posted, not copied.
     */
    public void saveImpressionDataAsync(List<ImpressionSaveData> items) {
        IFixer iFixer = __fixer_ly06__;
        if (iFixer != null && iFixer.fix("saveImpressionDataAsync", "(Ljava/util/List;)V", this, new Object[]{items}) != null) {
            return;
        }
        if (items == null || items.isEmpty()) {
            return;
        }
        queueOpOther(10, items);
    }

    /**
     * Runs as one transaction. For each entry it deletes the row with the same key_name, list_type
     * and session_id, and then, if write is true, inserts the current data. With write false it
     * only deletes.
     */
    public synchronized void updateImpressionData(List<ImpressionSaveData> items, boolean write) {
        IFixer iFixer = __fixer_ly06__;
        if (iFixer != null && iFixer.fix("updateImpressionData", "(Ljava/util/List;Z)V", this, new Object[]{items, Boolean.valueOf(write)}) != null) {
            return;
        }
        if (items == null || items.isEmpty()) {
            return;
        }
        String[] whereArgs;
        ImpressionSaveData item;
        String key;
        int list_type;
        long session_id;
        String impression_str;
        String extra;
        boolean txBegun = false;
        try {
            if (mDb == null || !isDbOpen())
                return;
            if (!isTableExists("impression"))
                return;
            // One argument array is reused for every item's delete.
            whereArgs = new String[3];
            whereArgs[0] = "";
            whereArgs[1] = "";
            whereArgs[2] = "";
            mDb.beginTransaction();
            txBegun = true;
            for (Iterator<ImpressionSaveData> iterator = items.iterator(); iterator.hasNext(); ) {
                item = iterator.next();
                key = item.keyName;
                list_type = item.listType;
                session_id = item.sessionId;
                extra = item.extra;
                // an invalid entry abandons the whole batch without committing
                if (StringUtils.isEmpty(key)) {
                    return;
                }
                if (item.impressions == null || item.impressions.length() <= 0) {
                    return;
                }
                impression_str = item.impressions.toString();
                whereArgs[0] = key;
                whereArgs[1] = String.valueOf(list_type);
                whereArgs[2] = String.valueOf(session_id);
                mDb.delete("impression", "key_name=? AND list_type=? AND session_id=?", whereArgs);
                if (write) {
                    ContentValues values = new ContentValues();
                    values.put("key_name", key);
                    values.put("list_type", list_type);
                    values.put("impression", impression_str);
                    values.put("session_id", session_id);
                    values.put("extra", extra);
                    mDb.insert("impression", null, values);
                }
            }
            // Reached only when every entry was valid and written. An early return or an exception
            // leaves the transaction unmarked, so endTransaction rolls it back.
            mDb.setTransactionSuccessful();
        } catch (Exception e) {
            Logger.w("SSDBHelper", "updateImpressionData exception: " + e);
        } finally {
            // endTransaction is called only after beginTransaction actually ran, which keeps it
            // from running on the early returns before the loop.
            if (txBegun) {
                if (mDb != null) {
                    try {
                        mDb.endTransaction();
                    } catch (Exception ignored) {
                    }
                }
            }
        }
    }

    /**
     * Opens the database lazily through the subclass. If openDatabase returns null, the next call
     * tries again. It returns true only for a handle that is present and open.
     */
    protected boolean isDbOpen() {
        IFixer iFixer = __fixer_ly06__;
        if (iFixer != null) {
            FixerResult fix = iFixer.fix("isDbOpen", "()Z", this, new Object[0]);
            if (fix != null) {
                return ((Boolean) fix.value).booleanValue();
            }
        }
        if (disableDB) {
            return false;
        }
        if (mDb == null) {
            mDb = openDatabase(mContext);
        }
        if (mDb != null && mDb.isOpen()) {
            return true;
        }
        Logger.w("SSDBHelper", "db not establish and open");
        return false;
    }

    /**
     * Posts message 11 with the action code in arg1 and the data as obj. Null data is ignored.
     */
    protected void queueOpOther(int action, Object data) {
        IFixer iFixer = __fixer_ly06__;
        if (iFixer != null && iFixer.fix("queueOpOther", "(ILjava/lang/Object;)V", this, new Object[]{Integer.valueOf(action), data}) != null) {
            return;
        }
        if (data != null) {
            Message msg = mHandler.obtainMessage(11, action, 0, data);
            mHandler.sendMessage(msg);
        }
    }

    /**
     * Runs on the worker thread. Message 10 carries ContentValues for processOpItem, and message
     * 11 carries an action code and object for processOpItemOther. Exceptions are logged and the
     * next message still runs.
     */
    @Override
    public void handleMsg(Message msg) {
        IFixer iFixer = __fixer_ly06__;
        if (iFixer != null && iFixer.fix("handleMsg", "(Landroid/os/Message;)V", this, new Object[]{msg}) != null) {
            return;
        }
        if (msg.what == 10) {
            ContentValues values = null;
            try {
                if (msg.obj instanceof ContentValues) {
                    values = (ContentValues) msg.obj;
                }
                // A valid op needs ss_op_key plus at least one other entry. Values holding only
                // ss_op_key are logged and dropped.
                if (values == null || values.size() < 2 || !values.containsKey("ss_op_key")) {
                    Logger.w("SSDBHelper", "op action invalid: " + (values == null ? "null" : values.toString()));
                } else {
                    // The op code is taken out so it is never written as a column.
                    int op = values.getAsInteger("ss_op_key");
                    values.remove("ss_op_key");

                    // Holds the same monitor as the synchronized impression methods, so an op
                    // never runs during an impression read or write.
                    synchronized (this) {
                        if (isDbOpen())
                            processOpItem(op, values);
                    }
                }
            } catch (Exception e) {
                Logger.w("SSDBHelper", "op action exception: " + e);
            }
        } else if (msg.what == 11) {
            // No outer lock is taken here; updateImpressionData, which code 10 reaches, is
            // synchronized itself.
            if (msg.obj != null) {
                try {
                    processOpItemOther(msg.arg1, msg.obj);
                } catch (Exception e) {
                    Logger.w("SSDBHelper", "other op action exception: " + e);
                }
            }
        }
    }

    /**
     * Maps a boolean to 1 or 0 for the integer flag columns.
     */
    protected static int boolToInt(boolean b) {
        IFixer iFixer = __fixer_ly06__;
        if (iFixer != null) {
            FixerResult fix = iFixer.fix("bool2int", "(Z)I", null, new Object[]{Boolean.valueOf(b)});
            if (fix != null) {
                return ((Integer) fix.value).intValue();
            }
        }
        return b ? 1 : 0;
    }
}
