/*
 * Keeps a per-process SQLite queue of events, each row holding an event name and its params stored
 * as JSON text. A lazily built singleton opens the writable database once. insertEvent appends
 * rows, getEventsWithId reads the oldest rows up to a limit as JSON objects carrying their row id,
 * and deleteEvent removes one row by that id, so callers read, handle and then delete. The three
 * data methods are synchronized on the instance so they never interleave on the shared connection.
 * Most methods first offer the call to a fixer, and a non-null fixer result is returned in place
 * of their own logic.
 */
package com.bytedance.alliance.push;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.text.TextUtils;

import com.bytedance.alliance.crypto.AllianceUtils;
import com.bytedance.common.utility.Logger;
import com.veldavia.builddependencies.fixer.FixerResult;
import com.veldavia.builddependencies.fixer.IFixer;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

public class DatabaseHelper {
    private static volatile IFixer __fixer_ly06__;
    private static final Object instanceLock = new Object();
    private static volatile DatabaseHelper instance;
    /**
     * getEventsWithId reads the cursor by index (0 id, 1 event, 2 params), so this order must stay
     * in step with those reads.
     */
    static final String[] columns = new String[]{"_id", "event", "params"};
    /**
     * Opened once in the constructor and held for the singleton's life; insertEvent and
     * deleteEvent check that it is non-null and open before use.
     */
    private SQLiteDatabase database;

    private DatabaseHelper(Context context) {
        String dbName = this.getDbName(context);
        // The first open of a new file runs DatabaseOpenHelper.onCreate, which creates the event
        // table.
        this.database = (new DatabaseOpenHelper(context, dbName)).getWritableDatabase();
    }

    public static DatabaseHelper getInstance(Context context) {
        IFixer fixer = __fixer_ly06__;
        if (fixer != null) {
            FixerResult result = fixer.fix("getInstance", "(Landroid/content/Context;)Lcom/bytedance/alliance/helper/DatabaseHelper;", (Object) null, new Object[]{context});
            if (result != null) {
                return (DatabaseHelper) result.value;
            }
        }

        // Double-checked locking on the volatile field builds one instance per process. Only the
        // first caller's context is used, and it is reduced to the application context so no
        // shorter-lived context is held.
        if (instance == null) {
            synchronized (instanceLock) {
                if (instance == null) {
                    instance = new DatabaseHelper(context.getApplicationContext());
                }
            }
        }

        return instance;
    }

    protected static void safeCloseCursor(Cursor cursor) {
        IFixer fixer = __fixer_ly06__;
        if (fixer != null && fixer.fix("safeCloseCursor", "(Landroid/database/Cursor;)V", (Object) null, new Object[]{cursor}) != null) {
            return;
        }
        try {
            // A null or already closed cursor is skipped, and any error from close is swallowed,
            // so this is safe to call after a failed query.
            if (cursor != null && !cursor.isClosed()) {
                cursor.close();
            }
        } catch (Exception e) {
            // closing is best effort
        }
    }

    // Each process gets its own database file, named after the process suffix.
    private String getDbName(Context context) {
        IFixer fixer = __fixer_ly06__;
        if (fixer != null) {
            FixerResult result = fixer.fix("getDbName", "(Landroid/content/Context;)Ljava/lang/String;", this, new Object[]{context});
            if (result != null) {
                return (String) result.value;
            }
        }

        String processName = AllianceUtils.getCurProcessName(context);
        if (TextUtils.isEmpty(processName)) {
            return "sm_event.db";
        } else {
            String dbName;
            // The name keeps everything after the first colon, so "com.example.app:push" gives
            // "push_sm_event.db" and "com.example.app" gives "sm_event.db".
            if (processName.contains(":")) {
                dbName = processName.substring(processName.indexOf(":") + 1) + "_sm_event.db";
            } else {
                dbName = "sm_event.db";
            }

            return dbName;
        }
    }

    public synchronized long insertEvent(String event, JSONObject params) {
        IFixer fixer = __fixer_ly06__;
        if (fixer != null) {
            FixerResult result = fixer.fix("insertEvent", "(Ljava/lang/String;Lorg/json/JSONObject;)J", this, new Object[]{event, params});
            if (result != null) {
                return (Long) result.value;
            }
        }

        // An empty event name or null params is rejected like a closed database, and -1 matches
        // SQLiteDatabase.insert's own failure value, so callers check one sentinel.
        if (this.database != null && this.database.isOpen() && !TextUtils.isEmpty(event) && params != null) {
            ContentValues values = new ContentValues();
            values.put("event", event);
            values.put("params", params.toString());
            return this.database.insert("event", (String) null, values);
        } else {
            Logger.w("DatabaseHelper", "db not establish and open");
            return -1L;
        }
    }

    public synchronized JSONArray getEventsWithId(int limit) {
        IFixer fixer = __fixer_ly06__;
        if (fixer != null) {
            FixerResult result = fixer.fix("getEventsWithId", "(I)Lorg/json/JSONArray;", this, new Object[]{limit});
            if (result != null) {
                return (JSONArray) result.value;
            }
        }

        // The limit goes into the query's LIMIT clause as text; with 50 it reads at most 50 rows,
        // and with 0 no rows are read, so null comes back.
        String limitText = "" + limit;
        JSONArray events = new JSONArray();
        List<String> ids = new ArrayList<>();
        int count = 0;
        Cursor cursor = null;

        try {
            // Ordering by ascending autoincrement id returns the oldest rows first.
            cursor = this.database.query("event", columns, (String) null, (String[]) null, (String) null, (String) null, "_id ASC", limitText);

            while (cursor != null && cursor.moveToNext()) {
                long id = cursor.getLong(0);
                String event = cursor.getString(1);
                String params = cursor.getString(2);
                // Rows with an empty event or params are skipped; they are not counted and do not
                // appear in the result.
                if (!TextUtils.isEmpty(event) && !TextUtils.isEmpty(params)) {
                    ids.add("" + id);
                    JSONObject item = new JSONObject();
                    item.put("_id", id);
                    item.put("event", event);
                    // Params are parsed back into a JSONObject, and text that is not valid JSON
                    // throws, which ends the read at that row.
                    item.put("params", new JSONObject(params));
                    events.put(item);
                    ++count;
                }
            }
        } catch (Throwable e) {
            // return whatever was read before the failure
        }

        safeCloseCursor(cursor);
        // Returns null instead of an empty array when nothing was read, so callers must check for
        // null.
        if (count > 0) {
            return events;
        } else {
            return null;
        }
    }

    public synchronized boolean deleteEvent(long id) {
        IFixer fixer = __fixer_ly06__;
        if (fixer != null) {
            FixerResult result = fixer.fix("deleteEvent", "(J)Z", this, new Object[]{id});
            if (result != null) {
                return (Boolean) result.value;
            }
        }

        if (this.database != null && this.database.isOpen()) {
            String[] args = new String[]{String.valueOf(id)};
            // delete reports the rows removed, so the result is true only when a row with that id
            // existed; deleting the same id again gives false.
            return this.database.delete("event", "_id = ?", args) > 0;
        } else {
            Logger.w("DatabaseHelper", "db not establish and open");
            return false;
        }
    }

    /**
     * Opens the file at schema version 1; the autoincrement key keeps ids rising, so ascending id
     * order is insertion order.
     */
    private static class DatabaseOpenHelper extends SQLiteOpenHelper {
        private static volatile IFixer __fixer_ly06__;

        public DatabaseOpenHelper(Context context, String name) {
            super(context, name, null, 1);
        }

        @Override
        public void onCreate(SQLiteDatabase db) {
            IFixer fixer = __fixer_ly06__;
            if (fixer != null && fixer.fix("onCreate", "(Landroid/database/sqlite/SQLiteDatabase;)V", this, new Object[]{db}) != null) {
                return;
            }
            try {
                db.execSQL("CREATE TABLE event ( _id INTEGER PRIMARY KEY AUTOINCREMENT, event TEXT, params TEXT )");
            } catch (Throwable e) {
                // A failure here is only logged, and later inserts and queries on the missing
                // table then fail.
                Logger.e("DatabaseHelper", "create db exception " + e);
            }
        }

        @Override
        public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        }
    }
}
