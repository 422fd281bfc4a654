package com.alvabex.landscape.profile;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.alvabex.base.model.CellRef;
import com.alvabex.framework.entity.common.IFeedData;
import com.alvabex.framework.entity.feed.Article;
import com.alvabex.landscape.profile.specific.interact.merge.FeedDataCleaner;
import com.alvabex.landscape.profile.specific.userhome.videolist.TimedObjectCache;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * Rules the author play list and the full-screen list rest on: a page loaded at either edge only
 * adds videos not shown yet, and the list handed to the full-screen page by its pipe id is kept
 * only for the given time.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class PlayListRulesTest {
    @Test
    public void edgePagesAddOnlyUnseenVideosOnce() {
        List<IFeedData> shown = Arrays.asList(cell(1), cell(2));
        List<IFeedData> page = Arrays.asList(cell(2), cell(3), cell(3), cell(0));

        List<IFeedData> added = FeedDataCleaner.getCleanList(shown, page);

        assertEquals(1, added.size());
        assertEquals(3, ((CellRef) added.get(0)).article.mGroupId);
        assertEquals(0, FeedDataCleaner.getCleanList(shown, new ArrayList<>()).size());
    }

    @Test
    public void pipedListExpiresAfterItsDuration() {
        Object list = new ArrayList<>(Arrays.asList("a", "b"));
        long key = TimedObjectCache.INSTANCE.put(list, 300);

        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(299));
        assertSame(list, TimedObjectCache.INSTANCE.get(key));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(2));
        assertNull(TimedObjectCache.INSTANCE.get(key));
        assertEquals(-1, TimedObjectCache.INSTANCE.put(null, 300));
    }

    private static CellRef cell(long groupId) {
        return new CellRef("g_" + groupId, 0, new Article(groupId, groupId, 0));
    }
}
