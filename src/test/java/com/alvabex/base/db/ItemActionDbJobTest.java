package com.alvabex.base.db;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.database.Cursor;
import android.os.HandlerThread;

import com.alvabex.framework.entity.feed.Article;
import com.alvabex.landscape.action.specific.ActionGlobalSetting;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.lang.reflect.Field;

/**
 * A like saved as the app saves it before sending it (ActionGlobalSetting.saveItemAction, as
 * DiggActionHelper does) is in article.db's item_action, with its time, after the database is
 * closed and opened again by a new helper, as at the next start.
 */
@RunWith(RobolectricTestRunner.class)
public class ItemActionDbJobTest {

    @Test
    public void aSavedLikeIsReadBackAfterTheDatabaseIsReopened() throws Exception {
        // A helper left by an earlier start in this process holds that start's database
        endHelper();
        Article article = new Article(7001L, 7002L, 0);
        article.mUserDigg = true;
        article.mDiggCount = 1;
        long time = System.currentTimeMillis();
        ActionGlobalSetting.getInstance().saveItemAction(1, time, article);
        endHelper();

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
