package com.alvabex.base.db;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import static org.robolectric.Shadows.shadowOf;

import android.database.Cursor;
import android.database.sqlite.SQLiteOpenHelper;
import android.os.Handler;
import android.os.HandlerThread;
import android.os.Looper;

import com.alvabex.base.model.CellRef;
import com.alvabex.framework.entity.feed.Article;
import com.alvabex.landscape.action.specific.ActionGlobalSetting;
import com.alvabex.storage.database.XiGuaDB;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.lang.reflect.Constructor;
import java.lang.reflect.Field;

/**
 * A like saved as the app saves it before sending it (ActionGlobalSetting.saveItemAction, as
 * DiggActionHelper does) is in article.db's item_action, with its time, after the database is
 * closed and opened again by a new helper, as at the next start; the video's cell kept in video.db
 * holds the like (liked, its count) when read back after that start too, for a video watched past
 * the history threshold as well.
 */
@RunWith(RobolectricTestRunner.class)
public class ItemActionDbJobTest {

    @Test
    public void aSavedLikeIsReadBackAfterTheDatabaseIsReopened() throws Exception {
        // A helper left by an earlier start in this process holds that start's database
        endHelper();
        endFeedDb();
        Article article = new Article(7001L, 7002L, 0);
        Constructor<FeedDBTable> table = FeedDBTable.class.getDeclaredConstructor();
        table.setAccessible(true);
        FeedDBTable categoryTable = table.newInstance();
        Field type = FeedDBTable.class.getDeclaredField("tableType");
        type.setAccessible(true);
        type.setInt(categoryTable, 10); // a category's cells, as an earlier start stored them
        CellRef cell = new CellRef(article.getItemKey(), 1L, article);
        cell.category = "vertical_standard_feed";
        XiGuaDB.inst().insert(RuntimeEnvironment.getApplication(), categoryTable, cell);

        // Watched past the history threshold, as VideoHistoryReporter marks it
        article.stash(boolean.class, true, "REPORT_HISTORY_ACTION");
        article.mUserDigg = true;
        article.mDiggCount = 1;
        long time = System.currentTimeMillis();
        ActionGlobalSetting.getInstance().saveItemAction(1, time, article);
        endHelper();
        // The cell is looked up and written back on the database thread, by way of the main one.
        for (long end = System.currentTimeMillis() + 10_000; !stored(article).mUserDigg && System.currentTimeMillis() < end; ) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
        }
        endFeedDb();
        Article stored = stored(article);
        assertTrue("the like in video.db", stored.mUserDigg);
        assertEquals(1, stored.mDiggCount);

        DBHelper reopened = DBHelper.getInstance(RuntimeEnvironment.getApplication());
        assertTrue(reopened.isDbOpen());
        try (Cursor row = reopened.mDb.query("item_action", new String[]{"action", "timestamp"},
                "item_id=? AND group_item_id=?", new String[]{"7001", "7002"}, null, null, null)) {
            assertTrue("the like's row", row.moveToNext());
            assertEquals(1, row.getInt(0));
            assertEquals(time, row.getLong(1));
        }
    }

    @After
    public void tearDown() throws ReflectiveOperationException, InterruptedException {
        endHelper();
        endFeedDb();
    }

    private static Article stored(Article article) {
        return ((CellRef) XiGuaDB.inst().query(RuntimeEnvironment.getApplication(), FeedDBTable.single(article.getItemKey()))).article;
    }

    /** As the process's end for video.db: its queued work done, the database closed, the instance gone. */
    private static void endFeedDb() throws ReflectiveOperationException, InterruptedException {
        Field instance = XiGuaDB.class.getDeclaredField("instance");
        instance.setAccessible(true);
        XiGuaDB db = (XiGuaDB) instance.get(null);
        if (db == null) {
            return;
        }
        Field handler = XiGuaDB.class.getDeclaredField("mWorkingHandler");
        Field helper = XiGuaDB.class.getDeclaredField("mOpenHelper");
        handler.setAccessible(true);
        helper.setAccessible(true);
        Looper worker = ((Handler) handler.get(db)).getLooper();
        worker.quitSafely();
        worker.getThread().join(10_000);
        if (helper.get(db) != null) {
            ((SQLiteOpenHelper) helper.get(db)).close();
        }
        instance.set(null, null);
    }

    /** As the process's end: the helper's queued writes are done, its database closed, the helper gone. */
    private static void endHelper() throws ReflectiveOperationException, InterruptedException {
        Field instance = DBHelper.class.getDeclaredField("sInstance");
        Field thread = ItemActionDbHelper.class.getDeclaredField("mHandlerThread");
        instance.setAccessible(true);
        thread.setAccessible(true);
        DBHelper helper = (DBHelper) instance.get(null);
        if (helper == null) {
            return;
        }
        HandlerThread writer = (HandlerThread) thread.get(helper);
        writer.quitSafely();
        writer.join(10_000);
        synchronized (helper) {
            if (helper.mDb != null) {
                helper.mDb.close();
            }
        }
        instance.set(null, null);
    }
}
