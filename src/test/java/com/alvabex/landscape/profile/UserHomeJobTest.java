package com.alvabex.landscape.profile;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.alvabex.commonui.view.NoDataView;
import com.alvabex.framework.entity.user.UserHomeInfo;
import com.alvabex.landscape.feed.FeedLaunch;
import com.alvabex.landscape.profile.specific.userhome.main.UserHomeActivity;
import com.alvabex.landscape.profile.specific.userhome.videolist.fullscreen.FullScreenVideoListActivity;
import com.ss.android.article.video.landscape.R;
import com.ss.android.videoshop.context.VideoContext;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.util.Collections;

import localserver.ServerTest;

/**
 * A creator's home page, as a tap on an author opens it (ILandProfileService.goUserHome puts the
 * id in "uid"): the header shows the name and fan count the server stand-in has for that user, and
 * a video tapped in its videos tab plays in the full-screen list.
 */
@RunWith(RobolectricTestRunner.class)
public class UserHomeJobTest extends ServerTest {
    @Test
    public void anotherUsersHomeShowsTheirHeader() throws Exception {
        Intent intent = new Intent().putExtra("uid", "51001");
        UserHomeActivity activity = Robolectric.buildActivity(UserHomeActivity.class, intent).setup().get();

        TextView name = null;
        for (int i = 0; i < 300; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            name = activity.findViewById(R.id.yq);
            if (name != null && name.getText().length() > 0) {
                break;
            }
            Thread.sleep(20);
        }
        assertEquals("Mountain Trails", String.valueOf(name.getText()));
        assertEquals("1280", String.valueOf(((TextView) activity.findViewById(R.id.yo)).getText()));

        // Logged out, one's own home's header asks for a login; a finger on it opens the panel
        UserHomeActivity own = Robolectric.buildActivity(UserHomeActivity.class, new Intent()).setup().get();
        FeedLaunch.await("the header", () -> own.findViewById(R.id.yj).isShown());
        assertEquals(own.getString(R.string.profile_log_in), String.valueOf(((TextView) own.findViewById(R.id.yq)).getHint()));
        FeedLaunch.fingerTap(own.findViewById(R.id.yj));
        FeedLaunch.await("the login panel", () -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().findViewById(R.id.di) != null);
        ShadowDialog.getLatestDialog().dismiss(); // a panel left open keeps later tests' panels from opening
    }

    /**
     * From the app's start, a creator's second video tapped in their home's videos tab plays in the
     * full-screen list (started at once, as the system starts it within the tab's hand-over time).
     */
    @Test
    public void aTappedVideoPlaysInTheFullScreenList() throws Exception {
        FeedLaunch.toFeed();
        UserHomeActivity home = Robolectric.buildActivity(UserHomeActivity.class, new Intent().putExtra("uid", "51001")).setup().get();
        View page = home.getWindow().getDecorView();
        FeedLaunch.await("the videos tab", () -> FeedLaunch.withText(page, "Crossing the glacier") != null);
        View row = FeedLaunch.withText(page, "Crossing the glacier");
        while (!(row.getParent() instanceof RecyclerView)) {
            row = (View) row.getParent();
        }
        row.performClick();
        Intent next = shadowOf(home).getNextStartedActivity();
        FullScreenVideoListActivity full = Robolectric.buildActivity(FullScreenVideoListActivity.class, next).setup().get();
        VideoContext video = VideoContext.getVideoContext(full);
        FeedLaunch.await("the list plays", video::isPlaying);
        assertEquals("v6102", video.getPlayEntity().getVideoId());
        // One title, the header's back and "Videos of …", at the top over the list
        View title = FeedLaunch.withText(full.getWindow().getDecorView(), full.getString(R.string.ad4, "Mountain Trails"));
        int[] at = new int[2];
        title.getLocationInWindow(at);
        assertTrue(at[1] < full.getWindow().getDecorView().getHeight() / 4);
        // with the count of its comments on the server (data/comments.json holds one)
        FeedLaunch.await("its comment count", () -> "1".contentEquals(((TextView) full.findViewById(R.id.comment_count_tv)).getText()));
        // A finger on the tab's "Play all" (once the row's click no longer holds every click back)
        // opens the list from its start
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(500));
        FeedLaunch.fingerTap(home.findViewById(R.id.aim));
        shadowOf(Looper.getMainLooper()).idle();
        Intent all;
        do {
            all = shadowOf(home).getNextStartedActivity(); // after the list's permission prompt
        } while (all.getComponent() == null);
        assertEquals(FullScreenVideoListActivity.class.getName(), all.getComponent().getClassName());
        assertTrue(!all.hasExtra("origin_index"));

        // A commenter who has published nothing (Lin Qiao): "No videos yet" in the middle of the tab
        UserHomeActivity none = Robolectric.buildActivity(UserHomeActivity.class, new Intent().putExtra("uid", "72001")).setup().get();
        View empty = none.getWindow().getDecorView();
        FeedLaunch.await("no videos", () -> FeedLaunch.withText(empty, none.getString(R.string.ac2)) != null);
        View noData = FeedLaunch.find(empty, NoDataView.class), tab = (View) noData.getParent();
        assertEquals(tab.getWidth(), 2 * noData.getLeft() + noData.getWidth(), 1);
        assertEquals(tab.getHeight(), 2 * noData.getTop() + noData.getHeight(), 1);
    }

    /** A home reply whose data lacks user_home_info still gives its tabs, with no user. */
    @Test
    public void aHomeReplyWithoutItsUserPartStillParses() throws Exception {
        UserHomeInfo info = UserHomeInfo.parseFromJson(new JSONObject().put("tab_list", new JSONArray().put("video")));

        assertNull(info.getPgcUser());
        assertEquals(Collections.singletonList("video"), info.getTabList());
    }
}
