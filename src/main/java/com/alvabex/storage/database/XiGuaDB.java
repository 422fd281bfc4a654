/*
 * Keeps one shared instance that runs SQLite reads and writes for caller-supplied AbsDBTable
 * objects, each of which describes its own schema, query, insert, update and delete parameters and
 * row mapping. The synchronized methods do the work on the calling thread, opening a
 * DatabaseHelper on first use and wrapping every operation in a transaction that starts with
 * table.onCreate(db). Each *Async method posts that same synchronized call to a single background
 * HandlerThread, then posts the result or a completion callback to the main looper. Because only
 * one background thread exists, queued async operations run in the order they were posted. Open,
 * upgrade and downgrade events go to an optional static listener.
 */
package com.alvabex.storage.database;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.os.Handler;
import android.os.HandlerThread;
import android.os.Looper;

import com.bytedance.common.utility.Logger;
import com.alvabex.storage.database.param.DeleteParam;
import com.alvabex.storage.database.param.QueryParam;
import com.alvabex.storage.database.param.UpdateParam;
import com.veldavia.builddependencies.fixer.FixerResult;
import com.veldavia.builddependencies.fixer.IFixer;

import java.util.ArrayList;
import java.util.List;

/**
 * 异步处理数据库的读取操作
 *
 */
public class XiGuaDB {
    /**
     * When this is non-null, every method first passes its name, type signature, receiver and
     * arguments to it; a non-null FixerResult makes the method return fix.value (or simply return)
     * and skip its own body. Each nested class has its own copy of this field and repeats the same
     * check.
     */
    private static volatile IFixer __fixer_ly06__;
    /**
     * Static, so one listener serves the whole process; DatabaseHelper reads it each time the
     * database is opened, upgraded or downgraded.
     */
    static AlvaBexDBOnOpenListener sXiGuaDBOpenListener;
    /**
     * Every async callback is delivered through this handler, so callbacks always run on the main
     * looper thread.
     */
    Handler mMainHandler;
    /**
     * Read only once, by the DatabaseHelper constructor; changing it after the helper exists has
     * no effect.
     */
    String mDBName = "video.db";
    /**
     * Stays null until the first synchronized operation creates it, and is never replaced
     * afterwards.
     */
    private DatabaseHelper mOpenHelper;
    /**
     * Backed by a single HandlerThread, so tasks posted here run one at a time in posting order.
     */
    private Handler mWorkingHandler;
    /**
     * Volatile so that the unsynchronized first check in inst() cannot see a partly built
     * instance.
     */
    private static volatile XiGuaDB instance;

    /**
     * Starts the background thread that runs for the life of the singleton and binds the two
     * handlers; no database is opened here.
     */
    private XiGuaDB() {
        HandlerThread thread = new HandlerThread("XiGuaDBThread");
        thread.start();
        this.mWorkingHandler = new Handler(thread.getLooper());
        mMainHandler = new Handler(Looper.getMainLooper());
    }

    /**
     * Double-checked locking: the outer null test avoids taking the class lock once the instance
     * exists, and the inner test stops two racing threads from both constructing one.
     */
    public static XiGuaDB inst() {
        IFixer fixer = __fixer_ly06__;
        if (fixer != null) {
            FixerResult fix = fixer.fix("inst", "()Lcom/alvabex/storage/database/XiGuaDB;", null, new Object[0]);
            if (fix != null) {
                return (XiGuaDB) fix.value;
            }
        }
        if (instance == null) {
            synchronized (XiGuaDB.class) {
                if (instance == null) {
                    instance = new XiGuaDB();
                }
            }
        }

        return instance;
    }

    /**
     * Returns null instead of throwing when no helper exists yet or when opening fails; the
     * failure goes to Logger.throwException. Every caller treats null as "no database" and returns
     * its failure value.
     */
    private SQLiteDatabase safeGetWritableDatabase() {
        IFixer fixer = __fixer_ly06__;
        if (fixer != null) {
            FixerResult fix = fixer.fix("safeGetWritableDatabase", "()Landroid/database/sqlite/SQLiteDatabase;", this, new Object[0]);
            if (fix != null) {
                return (SQLiteDatabase) fix.value;
            }
        }
        SQLiteDatabase result = null;
        // Reads the field once, so the null check and the open call act on the same helper.
        DatabaseHelper mOpenHelper = this.mOpenHelper;
        if (mOpenHelper != null) {
            try {
                result = mOpenHelper.getWritableDatabase();
            } catch (Throwable e) {
                Logger.throwException(e);
            }
        }

        return result;
    }

    public static void setXiGuaDBOpenListener(AlvaBexDBOnOpenListener listener) {
        IFixer fixer = __fixer_ly06__;
        if (fixer != null && fixer.fix("setXiGuaDBOpenListener", "(Lcom/alvabex/storage/database/XiGuaDB$AlvaBexDBOnOpenListener;)V", null, new Object[]{listener}) != null) {
            return;
        }
        // To receive onOpen2 for the first open, the listener has to be set before the first
        // database operation, because opening happens lazily there.
        XiGuaDB.sXiGuaDBOpenListener = listener;
    }

    /**
     * Counts the rows that the table's QueryParam selects: -1 for a null table, no database, or
     * any error, otherwise cursor.getCount(). For example, a selection matching 5 rows with limit
     * "3" gives 3.
     */
    public synchronized <T> int count(Context context, AbsDBTable<T> table) {
        FixerResult fix;
        IFixer fixer = __fixer_ly06__;
        if (!(fixer == null || (fix = fixer.fix("count", "(Landroid/content/Context;Lcom/alvabex/storage/database/AbsDBTable;)I", this, new Object[]{context, table})) == null)) {
            return ((Integer) fix.value).intValue();
        }
        if (table == null) {
            return -1;
        }
        // The context is used only while no helper exists; its application context is kept, so the
        // helper does not hold on to the caller's context. A null context on that first call
        // throws before the try block, so the exception reaches the caller.
        if (mOpenHelper == null) {
            mOpenHelper = new DatabaseHelper(context.getApplicationContext());
        }
        SQLiteDatabase db = this.safeGetWritableDatabase();
        if (db == null) {
            return -1;
        }
        Cursor cursor = null;
        try {
            int size;
            db.beginTransaction();

            // DatabaseHelper.onCreate does nothing, so tables exist only because each operation
            // calls table.onCreate(db) first, inside the same transaction.
            table.onCreate(db);
            QueryParam queryParam = new QueryParam();
            table.onQuery(queryParam);
            cursor = db.query(table.tableName,
                    queryParam.columns,
                    queryParam.selection,
                    queryParam.selectionArgs,
                    queryParam.groupBy,
                    queryParam.having,
                    queryParam.orderBy,
                    queryParam.limit);

            size = cursor.getCount();
            return size;
        } catch (Throwable t) {
            table.loge("count() called with: context = [" + context + "], table = [" + table + "]", t);
            return -1;
        } finally {
            // The cursor is closed before the transaction ends, and any error here is swallowed,
            // so the value already chosen in try or catch is what gets returned.
            try {
                if (cursor != null) {
                    cursor.close();
                }
                db.endTransaction();
            } catch (Throwable t) {

            }
        }
    }

    /**
     * Returns true once the delete statement runs without throwing, even if no row matched;
     * returns false for a null table, no database, or an exception, which is logged through
     * table.loge.
     */
    public synchronized <T> boolean delete(Context context, AbsDBTable<T> table) {
        FixerResult fix;
        IFixer fixer = __fixer_ly06__;
        if (!(fixer == null || (fix = fixer.fix("delete", "(Landroid/content/Context;Lcom/alvabex/storage/database/AbsDBTable;)Z", this, new Object[]{context, table})) == null)) {
            return ((Boolean) fix.value).booleanValue();
        }
        if (table == null) {
            return false;
        }
        if (mOpenHelper == null) {
            mOpenHelper = new DatabaseHelper(context.getApplicationContext());
        }
        SQLiteDatabase db = this.safeGetWritableDatabase();
        if (db == null) {
            return false;
        }
        try {
            db.beginTransaction();

            table.onCreate(db);
            DeleteParam deleteParam = new DeleteParam();
            table.onDelete(deleteParam);
            // If onDelete leaves whereClause null, Android's delete removes every row of the
            // table.
            db.delete(table.tableName, deleteParam.whereClause, deleteParam.whereArgs);

            db.setTransactionSuccessful();
            return true;
        } catch (Throwable t) {
            table.loge("delete() called with: context = [" + context + "], table = [" + table + "]", t);
            return false;
        } finally {
            try {
                db.endTransaction();
            } catch (Throwable t) {

            }
        }
    }

    /**
     * Runs delete on the background thread; the callback is posted to the main looper only when
     * delete returned true, so a failure produces no callback at all.
     */
    public <T> void deleteAsync(final Context context, final AbsDBTable<T> table, final SetCallback callback) {
        IFixer fixer = __fixer_ly06__;
        if (fixer == null || fixer.fix("deleteAsync", "(Landroid/content/Context;Lcom/alvabex/storage/database/AbsDBTable;Lcom/alvabex/storage/database/XiGuaDB$SetCallback;)V", this, new Object[]{context, table, callback}) == null) {
            mWorkingHandler.post(new Runnable() {
                private static volatile IFixer __fixer_ly06__;

                @Override
                public void run() {
                    IFixer fixer = __fixer_ly06__;
                    if (fixer == null || fixer.fix("run", "()V", this, new Object[0]) == null) {
                        boolean ret = delete(context, table);
                        if (ret) {
                            mMainHandler.post(new Runnable() {
                                private static volatile IFixer __fixer_ly06__;

                                @Override
                                public void run() {
                                    IFixer fixer2 = __fixer_ly06__;
                                    if (fixer2 == null || fixer2.fix("run", "()V", this, new Object[0]) == null) {
                                        if (callback != null) {
                                            callback.onSetSuccessful();
                                        }
                                    }
                                }
                            });
                        }
                    }
                }
            });
        }
    }

    /**
     * Writes one row built by table.onInsert. It reports nothing; errors are logged through
     * table.loge and the transaction is left unmarked, so endTransaction rolls it back.
     */
    public synchronized <T> void insert(Context context, AbsDBTable<T> table, T data) {
        IFixer fixer = __fixer_ly06__;
        if (fixer == null || fixer.fix("insert", "(Landroid/content/Context;Lcom/alvabex/storage/database/AbsDBTable;Ljava/lang/Object;)V", this, new Object[]{context, table, data}) == null) {
            if (mOpenHelper == null) {
                mOpenHelper = new DatabaseHelper(context.getApplicationContext());
            }
            SQLiteDatabase db = this.safeGetWritableDatabase();
            if (db != null) {
                try {
                    db.beginTransaction();

                    table.onCreate(db);
                    ContentValues cv = new ContentValues();
                    table.onInsert(cv, data);
                    db.insert(table.tableName, null, cv);

                    db.setTransactionSuccessful();
                } catch (Throwable t) {
                    table.loge("insert() called with: context = [" + context + "], table = [" + table + "], data = [" + data + "]", t);
                } finally {
                    try {
                        db.endTransaction();
                    } catch (Throwable t) {

                    }
                }
            }
        }
    }

    /**
     * Queues insert on the background thread. Since insert returns nothing,
     * callback.onSetSuccessful is posted after every run, whether or not a row was written.
     */
    public <T> void insertAsync(final Context context, final AbsDBTable<T> table, final T data, final SetCallback callback) {
        IFixer fixer = __fixer_ly06__;
        if (fixer != null && fixer.fix("insertAsync", "(Landroid/content/Context;Lcom/alvabex/storage/database/AbsDBTable;Ljava/lang/Object;Lcom/alvabex/storage/database/XiGuaDB$SetCallback;)V", this, new Object[]{context, table, data, callback}) != null) {
            return;
        }
        mWorkingHandler.post(new Runnable() {
            private static volatile IFixer __fixer_ly06__;

            @Override
            public void run() {
                IFixer fixer = __fixer_ly06__;
                if (fixer == null || fixer.fix("run", "()V", this, new Object[0]) == null) {
                    insert(context, table, data);
                    mMainHandler.post(new Runnable() {
                        private static volatile IFixer __fixer_ly06__;

                        @Override
                        public void run() {
                            IFixer fixer2 = __fixer_ly06__;
                            if (fixer2 == null || fixer2.fix("run", "()V", this, new Object[0]) == null) {
                                if (callback != null) {
                                    callback.onSetSuccessful();
                                }
                            }
                        }
                    });
                }
            }
        });
    }

    /**
     * Inserts every element of dataList in one transaction. An exception from any element,
     * including a null dataList, rolls back the whole batch.
     */
    public synchronized <T> void insertList(Context context, AbsDBTable<T> table, List<T> dataList) {
        IFixer fixer = __fixer_ly06__;
        if (fixer == null || fixer.fix("insertList", "(Landroid/content/Context;Lcom/alvabex/storage/database/AbsDBTable;Ljava/util/List;)V", this, new Object[]{context, table, dataList}) == null) {
            if (mOpenHelper == null) {
                mOpenHelper = new DatabaseHelper(context.getApplicationContext());
            }
            SQLiteDatabase db = this.safeGetWritableDatabase();
            if (db != null) {
                try {
                    db.beginTransaction();

                    table.onCreate(db);
                    for (T data : dataList) {
                        ContentValues cv = new ContentValues();
                        table.onInsert(cv, data);
                        // Android's insert reports a rejected row by returning -1 rather than
                        // throwing, so such a row does not roll back the rows around it.
                        db.insert(table.tableName, null, cv);
                    }

                    db.setTransactionSuccessful();
                } catch (Throwable t) {
                    table.loge("insertList() called with: context = [" + context + "], table = [" + table + "], dataList = [" + dataList + "]", t);
                } finally {
                    try {
                        db.endTransaction();
                    } catch (Throwable t) {

                    }
                }
            }
        }
    }

    /**
     * Queues insertList on the background thread, then posts the success callback to the main
     * looper after it returns.
     */
    public <T> void insertListAsync(final Context context, final AbsDBTable<T> table, final List<T> dataList, final SetCallback callback) {
        IFixer fixer = __fixer_ly06__;
        if (fixer != null && fixer.fix("insertListAsync", "(Landroid/content/Context;Lcom/alvabex/storage/database/AbsDBTable;Ljava/util/List;Lcom/alvabex/storage/database/XiGuaDB$SetCallback;)V", this, new Object[]{context, table, dataList, callback}) != null) {
            return;
        }
        mWorkingHandler.post(new Runnable() {
            private static volatile IFixer __fixer_ly06__;

            @Override
            public void run() {
                IFixer fixer = __fixer_ly06__;
                if (fixer == null || fixer.fix("run", "()V", this, new Object[0]) == null) {
                    insertList(context, table, dataList);
                    mMainHandler.post(new Runnable() {
                        private static volatile IFixer __fixer_ly06__;

                        @Override
                        public void run() {
                            IFixer fixer2 = __fixer_ly06__;
                            if (fixer2 == null || fixer2.fix("run", "()V", this, new Object[0]) == null) {
                                if (callback != null) {
                                    callback.onSetSuccessful();
                                }
                            }
                        }
                    });
                }
            }
        });
    }

    /**
     * Like insert, but returns whether the transaction was marked successful and ended without
     * error. It returns false at once when no database is available; a null table throws inside
     * the try block, so it is logged and false is returned.
     */
    public synchronized <T> boolean insertWithFeedBack(Context context, AbsDBTable<T> table, T data) {
        IFixer fixer = __fixer_ly06__;
        boolean success = false;
        if (fixer != null) {
            FixerResult fix = fixer.fix("insertWithFeedBack", "(Landroid/content/Context;Lcom/alvabex/storage/database/AbsDBTable;Ljava/lang/Object;)Z", this, new Object[]{context, table, data});
            if (fix != null) {
                return ((Boolean) fix.value).booleanValue();
            }
        }
        if (mOpenHelper == null) {
            mOpenHelper = new DatabaseHelper(context.getApplicationContext());
        }
        SQLiteDatabase db = this.safeGetWritableDatabase();
        if (db == null) {
            return success;
        }
        try {
            db.beginTransaction();
            table.onCreate(db);
            ContentValues cv = new ContentValues();
            table.onInsert(cv, data);
            db.insert(table.tableName, null, cv);

            db.setTransactionSuccessful();
            // Set only after setTransactionSuccessful, so any exception before this point leaves
            // success false.
            success = true;
        } catch (Throwable t) {
            table.loge("insertWithFeedBack() called with: context = [" + context + "], table = [" + table + "], data = [" + data + "]", t);
        } finally {
            try {
                db.endTransaction();
            } catch (Throwable th) {
                // a failed commit counts as a failed insert
                success = false;
            }
        }
        return success;
    }

    /**
     * Unlike the other async methods, this posts to mMainHandler, so insertWithFeedBack and the
     * chosen callback both run on the main looper thread, one straight after the other. Exactly
     * one callback fires, and neither is checked for null, so the one that fires must be non-null.
     */
    public <T> void insetAsyncWithFeedBack(final Context context, final AbsDBTable<T> table, final T data, final SetCallback successCallback, final SetFailCallback failCallback) {
        IFixer fixer = __fixer_ly06__;
        if (fixer != null && fixer.fix("insetAsyncWithFeedBack", "(Landroid/content/Context;Lcom/alvabex/storage/database/AbsDBTable;Ljava/lang/Object;Lcom/alvabex/storage/database/XiGuaDB$SetCallback;Lcom/alvabex/storage/database/XiGuaDB$SetFailCallback;)V", this, new Object[]{context, table, data, successCallback, failCallback}) != null) {
            return;
        }
        mMainHandler.post(new Runnable() {
            private static volatile IFixer __fixer_ly06__;

            @Override
            public void run() {
                IFixer fixer = __fixer_ly06__;
                if (fixer == null || fixer.fix("run", "()V", this, new Object[0]) == null) {
                    boolean isInsertSuccess = insertWithFeedBack(context, table, data);
                    if (isInsertSuccess) {
                        successCallback.onSetSuccessful();
                    } else {
                        failCallback.onSetFailed();
                    }
                }
            }
        });
    }

    /**
     * Lets callers queue their own work on the same background thread, behind any DB operations
     * already posted.
     */
    public void post(Runnable task) {
        IFixer fixer = __fixer_ly06__;
        if (fixer == null || fixer.fix("post", "(Ljava/lang/Runnable;)V", this, new Object[]{task}) == null) {
            mWorkingHandler.post(task);
        }
    }

    /**
     * Returns the first row mapped by table.onReadData, or null when the query matches nothing,
     * the table is null, no database is available, or an error occurs, so a null result alone
     * cannot tell "no row" from "failure".
     */
    public synchronized <T> T query(Context context, AbsDBTable<T> table) {
        FixerResult fix;
        IFixer fixer = __fixer_ly06__;
        if (fixer != null && (fix = fixer.fix("query", "(Landroid/content/Context;Lcom/alvabex/storage/database/AbsDBTable;)Ljava/lang/Object;", this, new Object[]{context, table})) != null) {
            return (T) fix.value;
        }
        if (table == null) {
            return null;
        }
        if (this.mOpenHelper == null) {
            this.mOpenHelper = new DatabaseHelper(context.getApplicationContext());
        }
        SQLiteDatabase db = this.safeGetWritableDatabase();
        if (db == null) {
            return null;
        }
        Cursor cursor = null;
        try {
            db.beginTransaction();
            table.onCreate(db);
            QueryParam queryParam = new QueryParam();
            table.onQuery(queryParam);
            cursor = db.query(table.tableName, queryParam.columns, queryParam.selection, queryParam.selectionArgs, queryParam.groupBy, queryParam.having, queryParam.orderBy, queryParam.limit);
            T result = null;
            // On an empty cursor moveToFirst fails and isAfterLast is true, so result stays null;
            // with 3 matching rows only the first is read.
            cursor.moveToFirst();
            if (!cursor.isAfterLast()) {
                result = table.onReadData(cursor);
            }
            // Marking the transaction successful keeps whatever table.onCreate did in this call.
            db.setTransactionSuccessful();
            return result;
        } catch (Throwable t) {
            table.loge("query() called with: context = [" + context + "], table = [" + table + "]", t);
            return null;
        } finally {
            try {
                if (cursor != null) {
                    cursor.close();
                }
                db.endTransaction();
            } catch (Throwable th2) {
            }
        }
    }

    /**
     * Runs query on the background thread and hands its result, possibly null, to
     * callback.onGetData on the main looper.
     */
    public <T> void queryAsync(final Context context, final AbsDBTable<T> table, final GetCallback<T> callback) {
        IFixer fixer = __fixer_ly06__;
        if (fixer != null && fixer.fix("queryAsync", "(Landroid/content/Context;Lcom/alvabex/storage/database/AbsDBTable;Lcom/alvabex/storage/database/XiGuaDB$GetCallback;)V", this, new Object[]{context, table, callback}) != null) {
            return;
        }
        mWorkingHandler.post(new Runnable() {
            private static volatile IFixer __fixer_ly06__;

            @Override
            public void run() {
                IFixer fixer = __fixer_ly06__;
                if (fixer == null || fixer.fix("run", "()V", this, new Object[0]) == null) {
                    T entry = query(context, table);
                    mMainHandler.post(new Runnable() {
                        private static volatile IFixer __fixer_ly06__;

                        @Override
                        public void run() {
                            IFixer fixer2 = __fixer_ly06__;
                            if (fixer2 == null || fixer2.fix("run", "()V", this, new Object[0]) == null) {
                                if (callback != null) {
                                    callback.onGetData(entry);
                                }
                            }
                        }
                    });
                }
            }
        });
    }

    /**
     * Maps every matching row through table.onReadData in cursor order. No matches give an empty
     * list, while a null table, no database, or an error give null, so callers can tell "nothing
     * stored" from "failed".
     */
    public synchronized <T> List<T> queryList(Context context, AbsDBTable<T> table) {
        IFixer fixer = __fixer_ly06__;
        if (fixer != null) {
            FixerResult fix = fixer.fix("queryList", "(Landroid/content/Context;Lcom/alvabex/storage/database/AbsDBTable;)Ljava/util/List;", this, new Object[]{context, table});
            if (fix != null) {
                return (List) fix.value;
            }
        }
        if (table == null) {
            return null;
        }
        if (mOpenHelper == null) {
            mOpenHelper = new DatabaseHelper(context.getApplicationContext());
        }
        SQLiteDatabase db = this.safeGetWritableDatabase();
        if (db == null) {
            return null;
        }
        Cursor cursor = null;
        try {
            db.beginTransaction();
            table.onCreate(db);
            QueryParam queryParam = new QueryParam();
            table.onQuery(queryParam);
            cursor = db.query(table.tableName, queryParam.columns, queryParam.selection, queryParam.selectionArgs, queryParam.groupBy, queryParam.having, queryParam.orderBy, queryParam.limit);
            List<T> result = new ArrayList<>();
            cursor.moveToFirst();
            // Starting from moveToFirst, the loop reads one row and then advances; an empty cursor
            // is already after the last row, so nothing is added.
            while (!cursor.isAfterLast()) {
                result.add(table.onReadData(cursor));
                cursor.moveToNext();
            }
            db.setTransactionSuccessful();
            return result;
        } catch (Throwable t) {
            table.loge("queryList() called with: context = [" + context + "], table = [" + table + "]", t);
            return null;
        } finally {
            try {
                if (cursor != null) {
                    cursor.close();
                }
                db.endTransaction();
            } catch (Throwable th3) {
            }
        }
    }

    /**
     * Runs queryList on the background thread and hands the list, empty or null as queryList
     * decides, to callback.onGetDataList on the main looper.
     */
    public <T> void queryListAsync(final Context context, final AbsDBTable<T> table, final GetListCallback<T> callback) {
        IFixer fixer = __fixer_ly06__;
        if (fixer != null && fixer.fix("queryListAsync", "(Landroid/content/Context;Lcom/alvabex/storage/database/AbsDBTable;Lcom/alvabex/storage/database/XiGuaDB$GetListCallback;)V", this, new Object[]{context, table, callback}) != null) {
            return;
        }
        mWorkingHandler.post(new Runnable() {
            private static volatile IFixer __fixer_ly06__;

            @Override
            public void run() {
                IFixer fixer = __fixer_ly06__;
                if (fixer == null || fixer.fix("run", "()V", this, new Object[0]) == null) {
                    List<T> list = queryList(context, table);
                    mMainHandler.post(new Runnable() {
                        private static volatile IFixer __fixer_ly06__;

                        @Override
                        public void run() {
                            IFixer fixer2 = __fixer_ly06__;
                            if (fixer2 == null || fixer2.fix("run", "()V", this, new Object[0]) == null) {
                                if (callback != null) {
                                    callback.onGetDataList(list);
                                }
                            }
                        }
                    });
                }
            }
        });
    }

    /**
     * Takes effect only if called before the first database operation, since that call creates the
     * helper with the current mDBName and the helper is never recreated.
     */
    public void setDbNameName(String dbName) {
        IFixer fixer = __fixer_ly06__;
        if (fixer == null || fixer.fix("setDbNameName", "(Ljava/lang/String;)V", this, new Object[]{dbName}) == null) {
            this.mDBName = dbName;
        }
    }

    /**
     * Upsert: table.onUpdate fills both the new values and the where clause; if no row is updated,
     * the row is inserted instead, using onInsert's values. Both steps share one transaction.
     */
    public synchronized <T> void update(Context context, AbsDBTable<T> table, T data) {
        IFixer fixer = __fixer_ly06__;
        if (fixer == null || fixer.fix("update", "(Landroid/content/Context;Lcom/alvabex/storage/database/AbsDBTable;Ljava/lang/Object;)V", this, new Object[]{context, table, data}) == null) {
            if (mOpenHelper == null) {
                mOpenHelper = new DatabaseHelper(context.getApplicationContext());
            }
            SQLiteDatabase db = this.safeGetWritableDatabase();
            if (db != null) {
                try {
                    db.beginTransaction();
                    table.onCreate(db);

                    ContentValues cv = new ContentValues();
                    UpdateParam updateParam = new UpdateParam();
                    table.onUpdate(updateParam, cv, data);
                    int count = db.update(table.tableName, cv, updateParam.whereClause, updateParam.whereArgs);

                    // For example, when onUpdate targets id 7 and no row has id 7, update returns
                    // 0, so a fresh ContentValues is filled by onInsert and inserted; if one row
                    // matched, update returns 1 and nothing is inserted.
                    if (count <= 0) {
                        cv = new ContentValues();
                        table.onInsert(cv, data);
                        db.insert(table.tableName, null, cv);
                    }

                    db.setTransactionSuccessful();

                } catch (Throwable t) {

                    table.loge("update() called with: context = [" + context + "], table = [" + table + "], data = [" + data + "]", t);

                } finally {
                    try {
                        db.endTransaction();
                    } catch (Throwable ign) {
                    }
                }
            }
        }

    }

    /**
     * Queues update on the background thread; update returns nothing, so onSetSuccessful is posted
     * after every run.
     */
    public <T> void updateAsync(final Context context, final AbsDBTable<T> table, final T data, final SetCallback callback) {
        IFixer fixer = __fixer_ly06__;
        if (fixer == null || fixer.fix("updateAsync", "(Landroid/content/Context;Lcom/alvabex/storage/database/AbsDBTable;Ljava/lang/Object;Lcom/alvabex/storage/database/XiGuaDB$SetCallback;)V", this, new Object[]{context, table, data, callback}) == null) {
            mWorkingHandler.post(new Runnable() {
                private static volatile IFixer __fixer_ly06__;

                @Override
                public void run() {
                    IFixer fixer = __fixer_ly06__;
                    if (fixer == null || fixer.fix("run", "()V", this, new Object[0]) == null) {
                        update(context, table, data);
                        mMainHandler.post(new Runnable() {
                            private static volatile IFixer __fixer_ly06__;

                            @Override
                            public void run() {
                                IFixer fixer2 = __fixer_ly06__;
                                if (fixer2 == null || fixer2.fix("run", "()V", this, new Object[0]) == null) {
                                    if (callback != null) {
                                        callback.onSetSuccessful();
                                    }
                                }
                            }
                        });
                    }
                }
            });
        }
    }

    /**
     * Applies the same update-or-insert step to each element in order, all in one transaction, so
     * an exception on any element rolls back every element before it too.
     */
    public synchronized <T> void updateList(Context context, AbsDBTable<T> table, List<T> dataList) {
        IFixer fixer = __fixer_ly06__;
        if (fixer == null || fixer.fix("updateList", "(Landroid/content/Context;Lcom/alvabex/storage/database/AbsDBTable;Ljava/util/List;)V", this, new Object[]{context, table, dataList}) == null) {
            if (mOpenHelper == null) {
                mOpenHelper = new DatabaseHelper(context.getApplicationContext());
            }
            SQLiteDatabase db = this.safeGetWritableDatabase();
            if (db != null) {
                try {
                    db.beginTransaction();

                    table.onCreate(db);
                    for (T data : dataList) {
                        ContentValues cv = new ContentValues();
                        UpdateParam updateParam = new UpdateParam();
                        table.onUpdate(updateParam, cv, data);
                        int count = db.update(table.tableName, cv, updateParam.whereClause, updateParam.whereArgs);

                        if (count <= 0) {
                            cv = new ContentValues();
                            table.onInsert(cv, data);
                            db.insert(table.tableName, null, cv);
                        }

                    }

                    db.setTransactionSuccessful();
                } catch (Throwable t) {
                    table.loge("updateList() called with: context = [" + context + "], table = [" + table + "], dataList = [" + dataList + "]", t);
                } finally {
                    try {
                        db.endTransaction();
                    } catch (Throwable t) {

                    }
                }
            }
        }
    }

    /**
     * Queues updateList on the background thread and then posts onSetSuccessful to the main
     * looper.
     */
    public <T> void updateListAsync(final Context context, final AbsDBTable<T> table, final List<T> dataList, final SetCallback callback) {
        IFixer fixer = __fixer_ly06__;
        if (fixer == null || fixer.fix("updateListAsync", "(Landroid/content/Context;Lcom/alvabex/storage/database/AbsDBTable;Ljava/util/List;Lcom/alvabex/storage/database/XiGuaDB$SetCallback;)V", this, new Object[]{context, table, dataList, callback}) == null) {
            mWorkingHandler.post(new Runnable() {
                private static volatile IFixer __fixer_ly06__;

                @Override
                public void run() {
                    IFixer fixer = __fixer_ly06__;
                    if (fixer == null || fixer.fix("run", "()V", this, new Object[0]) == null) {
                        updateList(context, table, dataList);
                        mMainHandler.post(new Runnable() {
                            private static volatile IFixer __fixer_ly06__;

                            @Override
                            public void run() {
                                IFixer fixer2 = __fixer_ly06__;
                                if (fixer2 == null || fixer2.fix("run", "()V", this, new Object[0]) == null) {
                                    if (callback != null) {
                                        callback.onSetSuccessful();
                                    }
                                }
                            }
                        });
                    }
                }
            });
        }
    }

    /**
     * Called on the main looper; in the async methods other than deleteAsync and
     * insetAsyncWithFeedBack it means only that the operation ran, not that it succeeded.
     */
    public interface SetCallback {
        void onSetSuccessful();
    }

    /**
     * Used only by insetAsyncWithFeedBack, when insertWithFeedBack returns false.
     */
    public interface SetFailCallback {
        void onSetFailed();
    }

    /**
     * Receives whatever query returned, which is null when no row matched or an error occurred.
     */
    public interface GetCallback<T> {
        void onGetData(T data);
    }

    /**
     * Receives an empty list when no rows matched and null when the query failed.
     */
    public interface GetListCallback<T> {
        void onGetDataList(List<T> dataList);
    }

    /**
     * Receives the helper's open, upgrade and downgrade events with the same arguments
     * SQLiteOpenHelper passes; while one is set, the helper's own downgrade handling is skipped.
     */
    public interface AlvaBexDBOnOpenListener {
        void onOpen2(SQLiteDatabase db);

        void onUpgrade2(SQLiteDatabase db, int oldVersion, int newVersion);

        void onDowngrade2(SQLiteDatabase db, int oldVersion, int newVersion);
    }

    /**
     * Inner class, so it reads mDBName of the owning instance when constructed.
     */
    private class DatabaseHelper extends SQLiteOpenHelper {
        private static volatile IFixer __fixer_ly06__;

        DatabaseHelper(Context context) {
            // Schema version 1 is fixed, so upgrade and downgrade run only for an existing file
            // stored at another version; a file at version 2, for example, gets onDowngrade(db, 2,
            // 1).
            super(context, XiGuaDB.this.mDBName, null, 1);
        }

        /**
         * Left empty because each AbsDBTable creates its own table through table.onCreate before
         * every operation.
         */
        @Override
        public void onCreate(SQLiteDatabase db) {
        }

        /**
         * Overriding this replaces SQLiteOpenHelper's default, which throws on a downgrade. With a
         * listener set, the listener decides what to do; without one, every table is dropped, so
         * the data does not survive.
         */
        @Override
        public void onDowngrade(SQLiteDatabase db, int oldVersion, int newVersion) {
            IFixer fixer = __fixer_ly06__;
            if (fixer == null || fixer.fix("onDowngrade", "(Landroid/database/sqlite/SQLiteDatabase;II)V", this, new Object[]{db, Integer.valueOf(oldVersion), Integer.valueOf(newVersion)}) == null) {
                if (sXiGuaDBOpenListener != null) {
                    sXiGuaDBOpenListener.onDowngrade2(db, oldVersion, newVersion);
                } else {
                    boolean deleteDb = db != null;
                    if (deleteDb) {
                        deleteAllTables(db);
                    }
                }
            }
        }

        /**
         * Calls the base onOpen first, then the listener; this runs each time the helper opens the
         * database.
         */
        @Override
        public void onOpen(SQLiteDatabase db) {
            IFixer fixer = __fixer_ly06__;
            if (fixer == null || fixer.fix("onOpen", "(Landroid/database/sqlite/SQLiteDatabase;)V", this, new Object[]{db}) == null) {
                super.onOpen(db);
                if (sXiGuaDBOpenListener != null) {
                    sXiGuaDBOpenListener.onOpen2(db);
                }
            }
        }

        /**
         * Without a listener nothing is changed, and SQLiteOpenHelper still records the new
         * version afterwards, so existing tables are kept as they are.
         */
        @Override
        public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
            IFixer fixer = __fixer_ly06__;
            if (fixer == null || fixer.fix("onUpgrade", "(Landroid/database/sqlite/SQLiteDatabase;II)V", this, new Object[]{db, Integer.valueOf(oldVersion), Integer.valueOf(newVersion)}) == null) {
                if (sXiGuaDBOpenListener != null) {
                    sXiGuaDBOpenListener.onUpgrade2(db, oldVersion, newVersion);
                }
            }
        }

        /**
         * Lists every table recorded in sqlite_master and drops each one; the names are all read
         * and the cursor closed before any DROP runs, so the schema does not change under an open
         * cursor.
         */
        private void deleteAllTables(SQLiteDatabase db) {
            IFixer fixer = __fixer_ly06__;
            if (fixer == null || fixer.fix("deletAllTables", "(Landroid/database/sqlite/SQLiteDatabase;)V", this, new Object[]{db}) == null) {
                Cursor c = db.rawQuery("SELECT name FROM sqlite_master WHERE type='table'", null);
                List<String> tableNames = new ArrayList();
                try {
                    while (c.moveToNext()) {
                        tableNames.add(c.getString(0));
                    }
                } finally {
                    c.close();
                }
                // IF EXISTS keeps a name that is no longer present from failing the loop.
                for (String tableName : tableNames) {
                    db.execSQL("DROP TABLE IF EXISTS " + tableName);
                }
            }
        }
    }
}
