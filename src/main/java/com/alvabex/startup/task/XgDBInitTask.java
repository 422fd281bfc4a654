/*
 * Startup task that registers an open listener with XiGuaDB. The listener forwards downgrades to
 * the feed and feed-extra tables, ignores upgrades, and checks the last recorded version code on
 * each open. The app instance is captured in the constructor, and the listener reads it through
 * the outer task.
 */
package com.alvabex.startup.task;

import android.database.sqlite.SQLiteDatabase;

import com.bytedance.startup.ProcessUtils;
import com.bytedance.startup.Task2;
import com.alvabex.base.db.FeedDBTable;
import com.alvabex.base.db.FeedExtraDBTable;
import com.alvabex.base.monitor.AppLaunchMonitor;
import com.alvabex.storage.database.XiGuaDB;
import com.veldavia.builddependencies.fixer.IFixer;
import com.ss.android.article.base.app.BaseApplication;

class XgDBInitTask extends Task2 {
    private static volatile IFixer __fixer_ly06__;
    BaseApplication app;
    private boolean mainProcess;

    public XgDBInitTask(boolean uiTask) {
        super(uiTask);
        this.app = (BaseApplication) BaseApplication.getInst();
        this.mainProcess = ProcessUtils.isMainProcess();
    }

    @Override
    public void run() {
        IFixer fixer = __fixer_ly06__;
        if (fixer == null || fixer.fix("run", "()V", this, new Object[0]) == null) {
            // The listener holds a reference to this task through XgDBInitTask.this, which it uses
            // to reach app when a database is opened.
            XiGuaDB.setXiGuaDBOpenListener(new XiGuaDB.AlvaBexDBOnOpenListener() { // from class: com.alvabex.startup.task.XgDBInitTask.1
                private static volatile IFixer __fixer_ly06__;

                @Override // com.alvabex.storage.database.XiGuaDB.AlvaBexDBOnOpenListener
                public void onDowngrade2(SQLiteDatabase database, int oldVersion, int newVersion) {
                    IFixer innerFixer = __fixer_ly06__;
                    if (innerFixer == null || innerFixer.fix("onDowngrade", "(Landroid/database/sqlite/SQLiteDatabase;II)V", this, new Object[]{database, Integer.valueOf(oldVersion), Integer.valueOf(newVersion)}) == null) {
                        try {
                            // The two tables are downgraded in this order. An exception from
                            // either is swallowed, so a failure in the feed table also skips the
                            // feed-extra step.
                            FeedDBTable.onXiGuaDBDownGrade(database, oldVersion, newVersion);
                            FeedExtraDBTable.onXiGuaDBDownGrade(database, oldVersion, newVersion);
                        } catch (Exception unused) {
                        }
                    }
                }

                @Override // com.alvabex.storage.database.XiGuaDB.AlvaBexDBOnOpenListener
                public void onUpgrade2(SQLiteDatabase database, int oldVersion, int newVersion) {
                }

                @Override // com.alvabex.storage.database.XiGuaDB.AlvaBexDBOnOpenListener
                public void onOpen2(SQLiteDatabase database) {
                    IFixer innerFixer = __fixer_ly06__;
                    // A null database is skipped, and any exception from the version lookup or the
                    // drop is swallowed, so opening the database continues.
                    if ((innerFixer == null || innerFixer.fix("onOpen", "(Landroid/database/sqlite/SQLiteDatabase;)V", this, new Object[]{database}) == null) && database != null) {
                        try {
                            // Drop the feed table when the last recorded version code is 652 or below
                            if (AppLaunchMonitor.loadLastVersionCode(XgDBInitTask.this.app) <= 652) {
                                database.execSQL("drop table if exists feed");
                            }
                        } catch (Exception unused) {
                        }
                    }
                }
            });
        }
    }
}
