/*
 * Sets up early startup work from a ContentProvider's onCreate, which Android runs for a process
 * before its Application.onCreate. onCreate records the process name, treats a name ending in
 * ":urgent" as the urgent process, and in the main process asks BaseApplication whether urgent
 * mode is on. Only a main process with neither condition starts network setup here. The data
 * methods are stubs: each asks the static __fixer_ly06__ hook first and otherwise returns 0 or
 * null, so the provider holds no data.
 */
package com.ss.android.article.launcher_specific;

import android.content.ContentProvider;
import android.content.ContentValues;
import android.database.Cursor;
import android.net.Uri;

import com.bytedance.common.utility.concurrent.ThreadPlus;
import com.bytedance.startup.ProcessUtils;
import com.alvabex.startup.task.NetworkInitBeforeTask;
import com.alvabex.startup.task.NetworkInitTask;
import com.veldavia.builddependencies.fixer.FixerResult;
import com.veldavia.builddependencies.fixer.IFixer;
import com.ss.android.article.base.app.BaseApplication;

public class StartupProvider extends ContentProvider {
    /**
     * Static hook checked at the top of every method. While it is null, or its fix call returns
     * null, the method runs its own body; otherwise the FixerResult value is cast and returned
     * instead.
     */
    private static volatile IFixer __fixer_ly06__;
    /**
     * Empty until onCreate stores ProcessUtils.getProcessName(), which the suffix check then
     * reads.
     */
    protected String processName = "";
    /**
     * Assigned only in the main process. In any other process it keeps its default of false, so
     * there only isUrgentProcess can stop the network start.
     */
    protected boolean isUrgentMode;
    /**
     * True for names like "pkg:urgent". That process never starts network setup from here.
     */
    protected boolean isUrgentProcess;

    @Override
    public int delete(Uri uri, String selection, String[] selectionArgs) {
        IFixer iFixer = __fixer_ly06__;
        if (iFixer != null) {
            FixerResult fix = iFixer.fix("delete", "(Landroid/net/Uri;Ljava/lang/String;[Ljava/lang/String;)I", this, new Object[]{uri, selection, selectionArgs});
            if (fix != null) {
                return ((Integer) fix.value).intValue();
            }
        }
        // No rows exist, so no rows are ever deleted.
        return 0;
    }

    @Override
    public String getType(Uri uri) {
        IFixer iFixer = __fixer_ly06__;
        if (iFixer != null) {
            FixerResult fix = iFixer.fix("getType", "(Landroid/net/Uri;)Ljava/lang/String;", this, new Object[]{uri});
            if (fix != null) {
                return (String) fix.value;
            }
        }
        // No MIME type is reported for any Uri.
        return null;
    }

    @Override
    public Uri insert(Uri uri, ContentValues contentValues) {
        IFixer iFixer = __fixer_ly06__;
        if (iFixer != null) {
            FixerResult fix = iFixer.fix("insert", "(Landroid/net/Uri;Landroid/content/ContentValues;)Landroid/net/Uri;", this, new Object[]{uri, contentValues});
            if (fix != null) {
                return (Uri) fix.value;
            }
        }
        // Nothing is stored, so no Uri is returned.
        return null;
    }

    @Override
    public boolean onCreate() {
        IFixer iFixer = __fixer_ly06__;
        if (iFixer != null) {
            FixerResult fix = iFixer.fix("onCreate", "()Z", this, new Object[0]);
            if (fix != null) {
                return ((Boolean) fix.value).booleanValue();
            }
        }
        // The name must be read before the suffix test on the next line.
        this.processName = ProcessUtils.getProcessName();
        this.isUrgentProcess = this.processName.endsWith(":urgent");
        if (ProcessUtils.isMainProcess()) {
            // The cast needs the application instance to be a BaseApplication, or a
            // ClassCastException is thrown during provider creation.
            this.isUrgentMode = ((BaseApplication) BaseApplication.getInst()).isUrgent();
        }
        // Start network initialization early, only in the main process outside urgent mode.
        if (!this.isUrgentMode && !this.isUrgentProcess && ProcessUtils.isMainProcess()) {
            // The before-task runs to completion on this thread first. Only then is
            // NetworkInitTask submitted to ThreadPlus, so the background task always starts after
            // it.
            new NetworkInitBeforeTask(true).run();
            ThreadPlus.submitRunnable(new NetworkInitTask(true));
        }
        // Reports success on every path, including urgent and non-main processes that skip the
        // network start.
        return true;
    }

    @Override
    public Cursor query(Uri uri, String[] projection, String selection, String[] selectionArgs, String sortOrder) {
        IFixer iFixer = __fixer_ly06__;
        if (iFixer != null) {
            FixerResult fix = iFixer.fix("query", "(Landroid/net/Uri;[Ljava/lang/String;Ljava/lang/String;[Ljava/lang/String;Ljava/lang/String;)Landroid/database/Cursor;", this, new Object[]{uri, projection, selection, selectionArgs, sortOrder});
            if (fix != null) {
                return (Cursor) fix.value;
            }
        }
        // No cursor is ever produced, so callers must handle null.
        return null;
    }

    @Override
    public int update(Uri uri, ContentValues contentValues, String selection, String[] selectionArgs) {
        IFixer iFixer = __fixer_ly06__;
        if (iFixer != null) {
            FixerResult fix = iFixer.fix("update", "(Landroid/net/Uri;Landroid/content/ContentValues;Ljava/lang/String;[Ljava/lang/String;)I", this, new Object[]{uri, contentValues, selection, selectionArgs});
            if (fix != null) {
                return ((Integer) fix.value).intValue();
            }
        }
        // Reports zero rows updated.
        return 0;
    }
}
