/*
 * Base for a SQLite table of T objects, stored by default as Gson JSON in a text column named
 * json_content. Subclasses add columns before the first onCreate call, which joins them into a
 * cached CREATE TABLE IF NOT EXISTS statement. onInsert and onUpdate put the object's JSON into
 * ContentValues. onReadData rebuilds T either from that JSON or from columns, depending on the
 * constructor flag.
 */
package com.alvabex.storage.database;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.bytedance.common.utility.Logger;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.alvabex.storage.database.param.DeleteParam;
import com.alvabex.storage.database.param.QueryParam;
import com.alvabex.storage.database.param.UpdateParam;
import com.alvabex.storage.database.util.PolymorphicTypeAdapter;
import com.veldavia.builddependencies.fixer.FixerResult;
import com.veldavia.builddependencies.fixer.IFixer;

import java.lang.reflect.Modifier;
import java.util.Locale;

public abstract class AbsDBTable<T> {
    private static final String COL_CONTENT = "json_content";
    private static final String CREATE_TEMPLATE = "CREATE TABLE IF NOT EXISTS %s (%s)";
    private static final String TAG = "AbsDBTable";
    private static volatile IFixer __fixer_ly06__;
    private Class<T> clazz;
    /**
     * Holds "name type," pairs. Each addColumn leaves a trailing comma that onCreate removes once.
     */
    private StringBuilder columnBuilder;
    /**
     * Built by the first onCreate call and reused after that, so columns added later never reach
     * the table definition.
     */
    private String createSQL;
    /**
     * Built lazily from gsonBuilder on first use. Type adapters registered after that are not seen
     * by this instance.
     */
    private Gson gson = null;
    private GsonBuilder gsonBuilder = new GsonBuilder();
    String tableName;
    /**
     * When true, onReadData parses json_content. When false, it delegates to onReadDataFromColumn.
     */
    private boolean readFromJson;

    public AbsDBTable(String tableName, Class<T> clazz) {
        this(tableName, clazz, true);
    }

    /**
     * The json_content column is added first, so the column list is never empty when onCreate
     * strips the last comma.
     */
    public AbsDBTable(String tableName, Class<T> clazz, boolean fromJson) {
        this.tableName = tableName;
        this.clazz = clazz;
        this.columnBuilder = new StringBuilder();
        this.readFromJson = fromJson;
        addColumn(COL_CONTENT, "TEXT");
        checkKeepAnnotation();
    }

    private void checkKeepAnnotation() {
        IFixer fixer = __fixer_ly06__;
        if (fixer != null && fixer.fix("checkKeepAnnotation", "()V", this, new Object[0]) != null) {
            return;
        }
        // Checked only when Logger.debug() is true. A type missing @DBData fails construction in
        // debug builds and passes otherwise.
        if (Logger.debug() && !this.clazz.isAnnotationPresent(DBData.class)) {
            throw new IllegalArgumentException("XiGuaDB: Data type " + this.clazz.getName() + " must be annotated by @DBData !");
        }
    }

    protected void addColumn(String name, String type) {
        IFixer fixer = __fixer_ly06__;
        if (fixer != null && fixer.fix("addColumn", "(Ljava/lang/String;Ljava/lang/String;)V", this, new Object[]{name, type}) != null) {
            return;
        }
        // For example, addColumn("id", "INTEGER") appends "id INTEGER," after the "json_content
        // TEXT," added in the constructor.
        this.columnBuilder.append(name).append(" ").append(type).append(",");
    }

    protected Gson getGson() {
        IFixer fixer = __fixer_ly06__;
        if (fixer != null) {
            FixerResult fixerResult = fixer.fix("getGson", "()Lcom/google/gson/Gson;", this, new Object[0]);
            if (fixerResult != null) {
                return (Gson) fixerResult.value;
            }
        }
        if (this.gson == null) {
            this.gson = this.gsonBuilder.create();
        }
        return this.gson;
    }

    protected void loge(String msg, Throwable throwable) {
        IFixer fixer = __fixer_ly06__;
        if (fixer != null && fixer.fix("loge", "(Ljava/lang/String;Ljava/lang/Throwable;)V", this, new Object[]{msg, throwable}) != null) {
            return;
        }
    }

    void onCreate(SQLiteDatabase db) {
        IFixer fixer = __fixer_ly06__;
        if (fixer != null && fixer.fix("onCreate", "(Landroid/database/sqlite/SQLiteDatabase;)V", this, new Object[]{db}) != null) {
            return;
        }
        if (this.createSQL == null) {
            // drop the trailing comma left by addColumn
            this.columnBuilder.deleteCharAt(this.columnBuilder.length() - 1);
            // For example, table video with an extra id column gives CREATE TABLE IF NOT EXISTS
            // video (json_content TEXT,id INTEGER).
            this.createSQL = String.format(Locale.CHINA, CREATE_TEMPLATE, new Object[]{this.tableName, this.columnBuilder.toString()});
        }
        // IF NOT EXISTS lets this run again on a database that already has the table.
        db.execSQL(this.createSQL);
    }

    protected void onDelete(DeleteParam deleteParam) {
    }

    protected void onDowngrade(SQLiteDatabase db, int oldVersion, int newVersion) {
    }

    protected void onInsert(ContentValues contentValues, T data) {
        IFixer fixer = __fixer_ly06__;
        if (fixer != null && fixer.fix("onInsert", "(Landroid/content/ContentValues;Ljava/lang/Object;)V", this, new Object[]{contentValues, data}) != null) {
            return;
        }
        // Only json_content is filled here. Values for any added columns are left to overriding
        // subclasses.
        contentValues.put(COL_CONTENT, getGson().toJson((Object) data));
    }

    protected void onQuery(QueryParam queryParam) {
    }

    T onReadData(Cursor cursor) {
        IFixer fixer = __fixer_ly06__;
        if (fixer != null) {
            FixerResult fixerResult = fixer.fix("onReadData", "(Landroid/database/Cursor;)Ljava/lang/Object;", this, new Object[]{cursor});
            if (fixerResult != null) {
                return (T) fixerResult.value;
            }
        }
        // The read path is fixed at construction by the fromJson flag.
        return this.readFromJson ? onReadDataFromSerialization(cursor) : onReadDataFromColumn(cursor);
    }

    protected T onReadDataFromColumn(Cursor cursor) {
        IFixer fixer = __fixer_ly06__;
        // With no fixer installed this returns null, so column reading needs an override in the
        // subclass.
        if (fixer == null) {
            return null;
        }
        FixerResult fixerResult = fixer.fix("onReadDataFromColumn", "(Landroid/database/Cursor;)Ljava/lang/Object;", this, new Object[]{cursor});
        if (fixerResult != null) {
            return (T) fixerResult.value;
        }
        return null;
    }

    protected T onReadDataFromSerialization(Cursor cursor) {
        IFixer fixer = __fixer_ly06__;
        if (fixer != null) {
            FixerResult fixerResult = fixer.fix("onReadDataFromSerialization", "(Landroid/database/Cursor;)Ljava/lang/Object;", this, new Object[]{cursor});
            if (fixerResult != null) {
                return (T) fixerResult.value;
            }
        }
        // Parses the JSON in the cursor's current row into clazz. A null column value gives null
        // from Gson.
        return getGson().fromJson(cursor.getString(cursor.getColumnIndex(COL_CONTENT)), this.clazz);
    }

    protected void onUpdate(UpdateParam updateParam, ContentValues contentValues, T data) {
        IFixer fixer = __fixer_ly06__;
        if (fixer != null && fixer.fix("onUpdate", "(Lcom/alvabex/storage/database/param/UpdateParam;Landroid/content/ContentValues;Ljava/lang/Object;)V", this, new Object[]{updateParam, contentValues, data}) != null) {
            return;
        }
        // Replaces the stored JSON with the new object's JSON. updateParam is not used by this
        // default.
        contentValues.put(COL_CONTENT, getGson().toJson((Object) data));
    }

    protected void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
    }

    protected <P> void registerPolymorphicClass(Class<P> cls) {
        IFixer fixer = __fixer_ly06__;
        if (fixer != null && fixer.fix("registerPolymorphicClass", "(Ljava/lang/Class;)V", this, new Object[]{cls}) != null) {
            return;
        }
        // Only in debug builds are concrete classes rejected. Interfaces also report the abstract
        // modifier, so both kinds pass the check.
        if (Logger.debug()) {
            int modifiers = cls.getModifiers();
            boolean isAbstract = Modifier.isAbstract(modifiers);
            boolean isInterface = Modifier.isInterface(modifiers);
            if (!isAbstract && !isInterface) {
                throw new IllegalArgumentException("XiGuaDB: register class must be a abstract class or an interface!");
            }
        }
        // Fields declared with type cls are then read and written by PolymorphicTypeAdapter. This
        // must happen before the first getGson call.
        this.gsonBuilder.registerTypeAdapter(cls, new PolymorphicTypeAdapter<>());
    }
}
