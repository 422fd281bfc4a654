package com.alvabex.base.utils;

import android.content.ComponentName;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.UriMatcher;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.Uri;
import android.os.Looper;
import android.text.TextUtils;

import com.bytedance.common.utility.Logger;
import com.alvabex.base.extension.StartOrBindServiceKt;
import com.veldavia.builddependencies.fixer.FixerResult;
import com.veldavia.builddependencies.fixer.IFixer;
import com.ralvovio.Pluto;
import com.ss.android.common.util.ToolUtils;

import java.util.Map;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

public class MultiProcessSharedProvider extends ContentProvider {
    /**
     * Shared by the outer class's methods. When it is non-null and fix returns a non-null
     * FixerResult, the method returns that result's value and skips its own body; void methods
     * simply return.
     */
    private static volatile IFixer __fixer_ly06__;
    /**
     * Singleton handed out by getMultiProcessShared. It is created under the class lock, so only
     * one instance exists per process.
     */
    private static MultiProcessShared multiProcessShared;
    /**
     * Set by init, either to a fixed string or to the value ToolUtils.getProviderAuthority returns
     * for this class. getType embeds it.
     */
    public static String authority;
    public static Uri baseUri;
    // Released once the provider has finished onCreate, so editors off the main thread wait for it.
    static CountDownLatch readyLatch = new CountDownLatch(1);
    private static UriMatcher uriMatcher;
    /**
     * Opened lazily by getPreferences on first use and reused afterwards.
     */
    private SharedPreferences preferences;

    /**
     * Collects typed values in memory and sends them to the provider as one insert. Putting the
     * same key twice keeps only the later value, because ContentValues replaces it.
     */
    public static class Editor {
        private static volatile IFixer __fixer_ly06__;
        private final Context context;
        /**
         * Pending key/value pairs, guarded by synchronizing on this Editor in every put and in
         * apply.
         */
        private final ContentValues values = new ContentValues();

        private Editor(Context context) {
            // Holding the application context keeps the Editor from pinning a short-lived context
            // such as an Activity.
            this.context = context.getApplicationContext();
        }

        public Editor putLong(String key, long value) {
            IFixer iFixer = __fixer_ly06__;
            if (iFixer != null) {
                FixerResult fixer = iFixer.fix("putLong", "(Ljava/lang/String;J)Lcom/alvabex/base/utils/MultiProcessSharedProvider$Editor;", this, new Object[]{key, Long.valueOf(value)});
                if (fixer != null) {
                    return (Editor) fixer.value;
                }
            }
            // The lock stops a put from changing the values while apply is handing the same
            // ContentValues to the resolver.
            synchronized (this) {
                this.values.put(key, Long.valueOf(value));
            }
            return this;
        }

        public Editor putFloat(String key, float value) {
            IFixer iFixer = __fixer_ly06__;
            if (iFixer != null) {
                FixerResult fixer = iFixer.fix("putFloat", "(Ljava/lang/String;F)Lcom/alvabex/base/utils/MultiProcessSharedProvider$Editor;", this, new Object[]{key, Float.valueOf(value)});
                if (fixer != null) {
                    return (Editor) fixer.value;
                }
            }
            synchronized (this) {
                this.values.put(key, Float.valueOf(value));
            }
            return this;
        }

        public Editor putInt(String key, int value) {
            IFixer iFixer = __fixer_ly06__;
            if (iFixer != null) {
                FixerResult fixer = iFixer.fix("putInt", "(Ljava/lang/String;I)Lcom/alvabex/base/utils/MultiProcessSharedProvider$Editor;", this, new Object[]{key, Integer.valueOf(value)});
                if (fixer != null) {
                    return (Editor) fixer.value;
                }
            }
            synchronized (this) {
                this.values.put(key, Integer.valueOf(value));
            }
            return this;
        }

        public Editor putBoolean(String key, boolean value) {
            IFixer iFixer = __fixer_ly06__;
            if (iFixer != null) {
                FixerResult fixer = iFixer.fix("putBoolean", "(Ljava/lang/String;Z)Lcom/alvabex/base/utils/MultiProcessSharedProvider$Editor;", this, new Object[]{key, Boolean.valueOf(value)});
                if (fixer != null) {
                    return (Editor) fixer.value;
                }
            }
            synchronized (this) {
                this.values.put(key, Boolean.valueOf(value));
            }
            return this;
        }

        public Editor putString(String key, String value) {
            IFixer iFixer = __fixer_ly06__;
            if (iFixer != null) {
                FixerResult fixer = iFixer.fix("putString", "(Ljava/lang/String;Ljava/lang/String;)Lcom/alvabex/base/utils/MultiProcessSharedProvider$Editor;", this, new Object[]{key, value});
                if (fixer != null) {
                    return (Editor) fixer.value;
                }
            }
            synchronized (this) {
                this.values.put(key, value);
            }
            return this;
        }

        public void apply() {
            IFixer iFixer = __fixer_ly06__;
            if (iFixer == null || iFixer.fix("apply", "()V", this, new Object[0]) == null) {
                try {
                    Uri uri = MultiProcessSharedProvider.getContentUri(this.context, "key", "type");
                    if (uri != null) {
                        synchronized (this) {
                            this.context.getContentResolver().insert(uri, this.values);
                        }
                    }
                } catch (Throwable th) {
                }
            }
        }

        /**
         * Does exactly what apply does: it returns no success flag and adds no extra wait.
         */
        public void commit() {
            IFixer iFixer = __fixer_ly06__;
            if (iFixer == null || iFixer.fix("commit", "()V", this, new Object[0]) == null) {
                apply();
            }
        }
    }

    /**
     * Typed reader that queries the provider once per call. It keeps no cache, so each read
     * reflects the provider's current file.
     */
    public static class MultiProcessShared {
        private static volatile IFixer __fixer_ly06__;
        private final Context context;

        private MultiProcessShared(Context context) {
            this.context = context.getApplicationContext();
            if (Logger.debug()) {
                Logger.d("PushService", "MultiProcessShared create");
            }
        }

        public String getString(String key, String defValue) {
            IFixer iFixer = __fixer_ly06__;
            if (iFixer != null) {
                FixerResult fixer = iFixer.fix("getString", "(Ljava/lang/String;Ljava/lang/String;)Ljava/lang/String;", this, new Object[]{key, defValue});
                if (fixer != null) {
                    return (String) fixer.value;
                }
            }
            try {
                Uri uri = MultiProcessSharedProvider.getContentUri(this.context, key, "string");
                if (uri != null) {
                    return MultiProcessSharedProvider.getString(this.context.getContentResolver().query(uri, null, null, null, null), defValue);
                }
            } catch (Throwable th) {
            }
            return defValue;
        }

        /**
         * Same path with type integer, so the provider reads with getInt. A key stored as another
         * type makes that read throw inside query. The exception is caught there, query returns
         * null, and this method gives defValue.
         */
        public int getInt(String key, int defValue) {
            IFixer iFixer = __fixer_ly06__;
            if (iFixer != null) {
                FixerResult fixer = iFixer.fix("getInt", "(Ljava/lang/String;I)I", this, new Object[]{key, Integer.valueOf(defValue)});
                if (fixer != null) {
                    return ((Integer) fixer.value).intValue();
                }
            }
            try {
                Uri uri = MultiProcessSharedProvider.getContentUri(this.context, key, "integer");
                if (uri != null) {
                    return MultiProcessSharedProvider.getInt(this.context.getContentResolver().query(uri, null, null, null, null), defValue);
                }
            } catch (Throwable th) {
            }
            return defValue;
        }

        public Editor edit() {
            IFixer iFixer = __fixer_ly06__;
            if (iFixer != null) {
                FixerResult fixer = iFixer.fix("edit", "()Lcom/alvabex/base/utils/MultiProcessSharedProvider$Editor;", this, new Object[0]);
                if (fixer != null) {
                    return (Editor) fixer.value;
                }
            }
            // Off the main thread, waits up to 5000 ms for onCreate to release readyLatch, then
            // proceeds whether it timed out or was interrupted. The main thread never waits,
            // because Android creates providers on it and blocking there would hold up that
            // creation.
            if (Looper.myLooper() != Looper.getMainLooper()) {
                try {
                    MultiProcessSharedProvider.readyLatch.await(5000, TimeUnit.MILLISECONDS);
                } catch (InterruptedException e) {
                }
            }
            return new Editor(this.context);
        }
    }

    /**
     * Reads column 0 of the first row as an int. A null cursor, an empty cursor or a failing read
     * all give defValue. Any non-null cursor is closed in the finally block on every path, so
     * callers must not use it afterwards. Example: querying a boolean stored as true yields 1
     * here.
     */
    static int getInt(Cursor cursor, int defValue) {
        IFixer iFixer = __fixer_ly06__;
        if (iFixer != null) {
            FixerResult fixer = iFixer.fix("getIntValue", "(Landroid/database/Cursor;I)I", null, new Object[]{cursor, Integer.valueOf(defValue)});
            if (fixer != null) {
                return ((Integer) fixer.value).intValue();
            }
        }
        if (cursor == null) {
            return defValue;
        }
        try {
            if (!cursor.moveToFirst()) {
                return defValue;
            }
            return cursor.getInt(0);
        } catch (Throwable th) {
            return defValue;
        } finally {
            closeQuietly(cursor);
        }
    }

    /**
     * String counterpart of getInt(Cursor, int), with the same rules for null, empty and failing
     * cursors and for closing.
     */
    static String getString(Cursor cursor, String defValue) {
        IFixer iFixer = __fixer_ly06__;
        if (iFixer != null) {
            FixerResult fixer = iFixer.fix("getStringValue", "(Landroid/database/Cursor;Ljava/lang/String;)Ljava/lang/String;", null, new Object[]{cursor, defValue});
            if (fixer != null) {
                return (String) fixer.value;
            }
        }
        if (cursor == null) {
            return defValue;
        }
        try {
            if (!cursor.moveToFirst()) {
                return defValue;
            }
            return cursor.getString(0);
        } catch (Throwable th) {
            return defValue;
        } finally {
            closeQuietly(cursor);
        }
    }

    /**
     * Close errors are ignored because by this point the value has been read or a default chosen.
     */
    private static void closeQuietly(Cursor cursor) {
        IFixer iFixer = __fixer_ly06__;
        if (iFixer == null || iFixer.fix("closeQuiet", "(Landroid/database/Cursor;)V", null, new Object[]{cursor}) == null) {
            if (cursor != null) {
                try {
                    cursor.close();
                } catch (Throwable th) {
                }
            }
        }
    }

    /**
     * Synchronized so that concurrent provider calls open the file at most once. Returns null
     * while getContext() is null. The callers' next edit or contains call then throws, and their
     * catch blocks absorb it.
     */
    private synchronized SharedPreferences getPreferences() {
        IFixer iFixer = __fixer_ly06__;
        if (iFixer != null) {
            FixerResult fixer = iFixer.fix("getMultiProcessSharedPreferences", "()Landroid/content/SharedPreferences;", this, new Object[0]);
            if (fixer != null) {
                return (SharedPreferences) fixer.value;
            }
        }
        if (this.preferences == null) {
            Context context = getContext();
            if (context != null) {
                this.preferences = Pluto.openPreferences(context.getApplicationContext(), "multi_process_config", Context.MODE_PRIVATE);
            }
        }
        return this.preferences;
    }

    public static synchronized Uri getContentUri(Context context, String key, String type) {
        IFixer iFixer = __fixer_ly06__;
        if (iFixer != null) {
            FixerResult fixer = iFixer.fix("getContentUri", "(Landroid/content/Context;Ljava/lang/String;Ljava/lang/String;)Landroid/net/Uri;", null, new Object[]{context, key, type});
            if (fixer != null) {
                return (Uri) fixer.value;
            }
        }
        if (baseUri == null) {
            try {
                if (Logger.debug()) {
                    Logger.d("MultiProcessSharedProvider", "init form getContentUri");
                }
                init(context);
            } catch (Throwable th) {
                return null;
            }
        }
        return baseUri.buildUpon().appendPath(key).appendPath(type).build();
    }

    public static Editor edit(Context context) {
        IFixer iFixer = __fixer_ly06__;
        if (iFixer != null) {
            FixerResult fixer = iFixer.fix("edit", "(Landroid/content/Context;)Lcom/alvabex/base/utils/MultiProcessSharedProvider$Editor;", null, new Object[]{context});
            if (fixer != null) {
                return (Editor) fixer.value;
            }
        }
        // Same wait as MultiProcessShared.edit. This entry point creates an Editor without
        // touching the singleton.
        if (Looper.myLooper() != Looper.getMainLooper()) {
            try {
                readyLatch.await(5000, TimeUnit.MILLISECONDS);
            } catch (InterruptedException e) {
            }
        }
        return new Editor(context);
    }

    /**
     * Tells observers registered on the URI that it changed. Does nothing while the provider has
     * no context.
     */
    private void notifyContentChanged(Uri uri) {
        IFixer iFixer = __fixer_ly06__;
        if (iFixer == null || iFixer.fix("notifyContentChanged", "(Landroid/net/Uri;)V", this, new Object[]{uri}) == null) {
            Context context = getContext();
            if (context != null) {
                context.getContentResolver().notifyChange(uri, null);
            }
        }
    }

    /**
     * The context from the first call is the one kept, as its application context. Contexts passed
     * on later calls are ignored.
     */
    public static synchronized MultiProcessShared getMultiProcessShared(Context context) {
        IFixer iFixer = __fixer_ly06__;
        if (iFixer != null) {
            FixerResult fixer = iFixer.fix("getMultiprocessShared", "(Landroid/content/Context;)Lcom/alvabex/base/utils/MultiProcessSharedProvider$MultiProcessShared;", null, new Object[]{context});
            if (fixer != null) {
                return (MultiProcessShared) fixer.value;
            }
        }
        if (multiProcessShared == null) {
            multiProcessShared = new MultiProcessShared(context);
        }
        return multiProcessShared;
    }

    /**
     * Chooses the authority first, because the matcher and baseUri are both built from it. A
     * positive push_binder_optimization_enabled value in the app_setting file selects the fixed
     * string; otherwise the authority is looked up for this class. An empty result throws
     * IllegalStateException and leaves baseUri and the matcher unset, so a later getContentUri
     * retries init.
     */
    private static void init(Context context) throws IllegalStateException {
        IFixer iFixer = __fixer_ly06__;
        if (iFixer == null || iFixer.fix("init", "(Landroid/content/Context;)V", null, new Object[]{context}) == null) {
            if (Pluto.openPreferences(context, "app_setting", Context.MODE_PRIVATE).getInt("push_binder_optimization_enabled", 0) > 0) {
                System.out.println("MultiProcessSharedProvider enable binder optimization");
                authority = "com.ss.android.landscape.common.multiprocess.SHARE_PROVIDER_AUTHORITY32";
            } else {
                authority = ToolUtils.getProviderAuthority(context, MultiProcessSharedProvider.class.getName());
            }
            if (TextUtils.isEmpty(authority)) {
                throw new IllegalStateException("Must Set MultiProcessSharedProvider Authority");
            }
            if (Logger.debug()) {
                Logger.d("MultiProcessSharedProvider", authority);
            }
            // -1 is the code returned for URIs that do not match, so only key/type URIs yield
            // 65536.
            uriMatcher = new UriMatcher(-1);
            uriMatcher.addURI(authority, "*/*", 65536);
            baseUri = Uri.parse("content://" + authority);
        }
    }

    /**
     * Any key/type URI clears the whole file rather than one key, then notifies the key/type URI.
     * Always returns 0. An unmatched URI throws only when Logger.debug() is true and is otherwise
     * ignored.
     */
    public int delete(Uri uri, String selection, String[] selectionArgs) {
        IFixer iFixer = __fixer_ly06__;
        if (iFixer != null) {
            FixerResult fixer = iFixer.fix("delete", "(Landroid/net/Uri;Ljava/lang/String;[Ljava/lang/String;)I", this, new Object[]{uri, selection, selectionArgs});
            if (fixer != null) {
                return ((Integer) fixer.value).intValue();
            }
        }
        if (uriMatcher.match(uri) == 65536) {
            try {
                getPreferences().edit().clear().apply();
                notifyContentChanged(getContentUri(getContext(), "key", "type"));
            } catch (Throwable th) {
            }
        } else if (Logger.debug()) {
            throw new IllegalArgumentException("Unsupported uri " + uri);
        }
        return 0;
    }

    /**
     * Returns the same MIME type for every URI, built from the current authority.
     */
    public String getType(Uri uri) {
        IFixer iFixer = __fixer_ly06__;
        if (iFixer != null) {
            FixerResult fixer = iFixer.fix("getType", "(Landroid/net/Uri;)Ljava/lang/String;", this, new Object[]{uri});
            if (fixer != null) {
                return (String) fixer.value;
            }
        }
        return "vnd.android.cursor.item/vnd." + authority + ".item";
    }

    public Uri insert(Uri uri, ContentValues values) {
        IFixer iFixer = __fixer_ly06__;
        if (iFixer != null) {
            FixerResult fixer = iFixer.fix("insert", "(Landroid/net/Uri;Landroid/content/ContentValues;)Landroid/net/Uri;", this, new Object[]{uri, values});
            if (fixer != null) {
                return (Uri) fixer.value;
            }
        }
        if (values == null || values.size() <= 0) {
            return null;
        }
        if (uriMatcher.match(uri) == 65536) {
            try {
                android.content.SharedPreferences.Editor editor = getPreferences().edit();
                for (Map.Entry<String, Object> entry : values.valueSet()) {
                    Object value = entry.getValue();
                    String key = entry.getKey();
                    if (!TextUtils.isEmpty(key)) {
                        if (Logger.debug()) {
                            Logger.d("MultiProcessShareProvider", "insert key = " + key + " value = " + value);
                        }
                        // A null value, for example from putString(key, null) on the Editor,
                        // deletes the key. The notify loop below sends no notification for it.
                        if (value == null) {
                            editor.remove(key);
                        } else if (value instanceof String) {
                            editor.putString(key, (String) value);
                        } else if (value instanceof Boolean) {
                            editor.putBoolean(key, ((Boolean) value).booleanValue());
                        } else if (value instanceof Long) {
                            editor.putLong(key, ((Long) value).longValue());
                        } else if (value instanceof Integer) {
                            editor.putInt(key, ((Integer) value).intValue());
                        } else if (value instanceof Float) {
                            editor.putFloat(key, ((Float) value).floatValue());
                        } else if (Logger.debug()) {
                            throw new IllegalArgumentException("Unsupported type " + uri);
                        }
                    }
                }
                // apply updates the in-memory map before returning, so observers notified below
                // already read the new values through query. The disk write finishes later.
                editor.apply();
                for (Map.Entry<String, Object> entry : values.valueSet()) {
                    Object value = entry.getValue();
                    String key = entry.getKey();
                    if (!TextUtils.isEmpty(key)) {
                        if (Logger.debug()) {
                            Logger.d("MultiProcessShareProvider", "MultiProcessSharedProvider. notify key = " + key);
                        }
                        if (value instanceof String) {
                            notifyContentChanged(getContentUri(getContext(), key, "string"));
                        } else if (value instanceof Boolean) {
                            notifyContentChanged(getContentUri(getContext(), key, "boolean"));
                        } else if (value instanceof Long) {
                            notifyContentChanged(getContentUri(getContext(), key, "long"));
                        } else if (value instanceof Integer) {
                            notifyContentChanged(getContentUri(getContext(), key, "integer"));
                        } else if (value instanceof Float) {
                            notifyContentChanged(getContentUri(getContext(), key, "float"));
                        }
                    }
                }
            } catch (Throwable th) {
            }
        } else if (Logger.debug()) {
            throw new IllegalArgumentException("Unsupported uri " + uri);
        }
        return null;
    }

    /**
     * Runs init here if the matcher is not set yet. If init throws, the provider reports failure
     * and readyLatch is never released, so edit calls off the main thread wait their full 5000 ms.
     * Otherwise it starts or binds a service component named by class, ignoring any failure.
     */
    public boolean onCreate() {
        Context context;
        IFixer iFixer = __fixer_ly06__;
        if (iFixer != null) {
            FixerResult fixer = iFixer.fix("onCreate", "()Z", this, new Object[0]);
            if (fixer != null) {
                return ((Boolean) fixer.value).booleanValue();
            }
        }
        if (uriMatcher == null) {
            try {
                if (Logger.debug()) {
                    Logger.d("MultiProcessSharedProvider", "init form onCreate");
                }
                init(getContext());
            } catch (Throwable th) {
                return false;
            }
        }
        try {
            context = getContext();
            if (context != null) {
                ComponentName cn = new ComponentName(context, "com.ss.android.newmedia.message.MessageHandler");
                Intent intent = new Intent();
                intent.setComponent(cn);
                StartOrBindServiceKt.startOrBindService(context.getApplicationContext(), intent);
            }
        } catch (Throwable th2) {
        }
        // Released only after init has run, so editors that waited here find baseUri and the
        // matcher already set.
        readyLatch.countDown();
        return true;
    }

    /**
     * Resolves the key and type from the two path segments and returns a one-row cursor with a
     * single column named after the key. An absent key, an unknown type or any exception gives
     * null, which the cursor helpers turn into the caller's default.
     */
    public Cursor query(Uri uri, String[] projection, String selection, String[] selectionArgs, String sortOrder) {
        Object value = null;
        IFixer iFixer = __fixer_ly06__;
        if (iFixer != null) {
            FixerResult fixer = iFixer.fix("query", "(Landroid/net/Uri;[Ljava/lang/String;Ljava/lang/String;[Ljava/lang/String;Ljava/lang/String;)Landroid/database/Cursor;", this, new Object[]{uri, projection, selection, selectionArgs, sortOrder});
            if (fixer != null) {
                return (Cursor) fixer.value;
            }
        }
        if (uriMatcher.match(uri) == 65536) {
            try {
                String key = (String) uri.getPathSegments().get(0);
                String type = (String) uri.getPathSegments().get(1);
                SharedPreferences preferences = getPreferences();
                if ("integer".equals(type)) {
                    // contains is checked first so that an absent key gives null instead of the 0
                    // default. The string case needs no check, because getString already returns
                    // null for a missing key.
                    value = preferences.contains(key) ? Integer.valueOf(preferences.getInt(key, 0)) : null;
                } else if ("long".equals(type)) {
                    value = preferences.contains(key) ? Long.valueOf(preferences.getLong(key, 0)) : null;
                } else if ("float".equals(type)) {
                    value = preferences.contains(key) ? Float.valueOf(preferences.getFloat(key, 0.0f)) : null;
                } else if ("boolean".equals(type)) {
                    // Booleans are returned as 1 or 0.
                    value = preferences.contains(key) ? Integer.valueOf(preferences.getBoolean(key, false) ? 1 : 0) : null;
                } else if ("string".equals(type)) {
                    value = preferences.getString(key, null);
                } else if (Logger.debug()) {
                    throw new IllegalArgumentException("unsupport type: " + type);
                }
                MatrixCursor cursor;
                if (value == null) {
                    return null;
                }
                // Capacity 1 because exactly one row is added.
                cursor = new MatrixCursor(new String[]{key}, 1);
                MatrixCursor.RowBuilder row = cursor.newRow();
                if (Logger.debug()) {
                    Logger.d("MultiProcessShareProvider", "really get key = " + key + " value = " + value);
                }
                row.add(value);
                return cursor;
            } catch (Throwable th) {
            }
        } else if (Logger.debug()) {
            throw new IllegalArgumentException("Unsupported uri " + uri);
        }
        return null;
    }

    /**
     * Writes go through insert instead. This method always returns 0 and throws
     * UnsupportedOperationException only when Logger.debug() is true.
     */
    public int update(Uri uri, ContentValues values, String selection, String[] selectionArgs) {
        IFixer iFixer = __fixer_ly06__;
        if (iFixer != null) {
            FixerResult fixer = iFixer.fix("update", "(Landroid/net/Uri;Landroid/content/ContentValues;Ljava/lang/String;[Ljava/lang/String;)I", this, new Object[]{uri, values, selection, selectionArgs});
            if (fixer != null) {
                return ((Integer) fixer.value).intValue();
            }
        }
        if (Logger.debug()) {
            throw new UnsupportedOperationException();
        }
        return 0;
    }
}
