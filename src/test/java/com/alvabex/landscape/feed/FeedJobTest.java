package com.alvabex.landscape.feed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static com.alvabex.landscape.feed.FeedLaunch.find;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.viewpager2.widget.ViewPager2;

import com.alvabex.landscape.feed.specific.category.view.FeedCategoryTabStrip;
import com.alvabex.commonui.view.NoDataView;
import com.alvabex.feature.video.utils.PlayEntityUtils;
import com.alvabex.framework.entity.feed.Article;
import com.alvabex.landscape_baselist.specific.base.view.LandscapeRecyclerView;
import com.alvabex.router.RouterManager;
import com.bytedance.router.p;
import com.ss.android.article.video.activity.SplashActivity;
import com.ss.android.article.video.landscape.R;
import com.ss.android.videoshop.context.VideoContext;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowNetworkInfo;

import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import localserver.LocalServer;
import localserver.ServerTest;

/**
 * The feed's job from the app's start: after the privacy agree the main screen shows the server's
 * category tabs and the recommend category's first page; its first item plays, and moving to the
 * next item plays that one, with the server's counts of its author and comments. Offline, the list
 * shows the offline state, whose retry loads the page once the network is back. A shared link to a
 * video of another category plays that video first, from a cold start too.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w731dp-h411dp-land")
public class FeedJobTest extends ServerTest {

    @Test
    public void theFeedShowsTheServersTabsAndPlaysThroughItsItems() throws Exception {
        JSONObject data = new JSONObject(new String(Files.readAllBytes(Paths.get("stubs/localserver/data/feed.json")), StandardCharsets.UTF_8));
        List<String> tabs = new ArrayList<>();
        JSONArray categories = data.getJSONArray("categories");
        for (int i = 0; i < categories.length(); i++) {
            tabs.add(categories.getJSONObject(i).getString("name"));
        }
        // The recommend category's items, newest first, as the stream endpoint pages them
        List<JSONObject> items = new ArrayList<>();
        JSONArray feed = data.getJSONObject("items").getJSONArray("feed");
        for (int i = 0; i < feed.length(); i++) {
            items.add(feed.getJSONObject(i));
        }
        items.sort((a, b) -> Long.compare(b.optLong("behot_time"), a.optLong("behot_time")));

        SplashActivity activity = FeedLaunch.toFeed();
        ViewPager2 pager = activity.findViewById(R.id.and);
        assertTrue("the server's tabs", FeedLaunch.waitFor(() -> tabs.equals(tabTitles(activity))));
        assertEquals("推荐", tabs.get(pager.getCurrentItem()));
        LandscapeRecyclerView list = find(pager, LandscapeRecyclerView.class);
        assertTrue("the first page", FeedLaunch.waitFor(() -> list.getAdapter() != null && list.getAdapter().getItemCount() == 5));

        VideoContext video = VideoContext.getVideoContext(activity);
        assertTrue("the first item plays", FeedLaunch.waitFor(video::isPlaying));
        assertEquals(items.get(0).getString("video_id"), video.getPlayEntity().getVideoId());

        list.smoothScrollToPosition(1);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        String second = items.get(1).getString("video_id");
        assertTrue("the next item plays", FeedLaunch.waitFor(() -> video.isPlaying() && second.equals(video.getPlayEntity().getVideoId())));
        // Its author's fans and videos (profile.json's user 1002) and its comments (none) are the server's counts
        Article article = PlayEntityUtils.getModelParam(video.getPlayEntity(), "article", Article.class);
        assertEquals("455 10 0", article.mPgcUser.fansCountStr + " " + article.mPgcUser.videoTotalCount + " " + article.mCommentCount);
        // The item before the last loads the next page; the list stays on that item
        list.smoothScrollToPosition(3);
        FeedLaunch.await("the next page", () -> list.getAdapter().getItemCount() == 7);
        FeedLaunch.idleFor(1000);
        assertEquals(items.get(3).getString("video_id"), video.getPlayEntity().getVideoId());
    }

    @Test
    public void aSharedLinkPlaysItsVideoFirst() throws Exception {
        // 体育 videos that are not the first of their category
        JSONArray sports = new JSONObject(new String(Files.readAllBytes(Paths.get("stubs/localserver/data/feed.json")), StandardCharsets.UTF_8))
                .getJSONObject("items").getJSONArray("sports");
        JSONObject shared = sports.getJSONObject(1);
        // A cold start by a link: its route opens the launch activity, which gets it while the feed's first page loads
        p.a(RuntimeEnvironment.getApplication());
        Activity from = Robolectric.buildActivity(Activity.class).setup().get();
        RouterManager.INSTANCE.open(from, "sslocal://recommend?gid=" + sports.getJSONObject(2).getString("group_id"));
        ActivityController<SplashActivity> screen = Robolectric.buildActivity(SplashActivity.class, shadowOf(from).getNextStartedActivity()).setup();
        SplashActivity activity = FeedLaunch.toFeed(screen);
        VideoContext video = VideoContext.getVideoContext(activity);
        String first = sports.getJSONObject(2).getString("video_id");
        assertTrue("the linked video plays", FeedLaunch.waitFor(() -> video.isPlaying() && first.equals(video.getPlayEntity().getVideoId())));

        // The link's route opens the running launch activity again, which gets it as a new intent
        RouterManager.INSTANCE.open(activity, "sslocal://recommend?gid=" + shared.getString("group_id"));
        screen.newIntent(shadowOf(activity).getNextStartedActivity());
        String vid = shared.getString("video_id");
        assertTrue("the shared video plays", FeedLaunch.waitFor(() -> video.isPlaying() && vid.equals(video.getPlayEntity().getVideoId())));
        LandscapeRecyclerView list = find(activity.findViewById(R.id.and), LandscapeRecyclerView.class);
        assertEquals(shared.getString("title"), ((TextView) list.getChildAt(0).findViewById(R.id.video_title)).getText().toString());
    }

    @Test
    public void offlineTheListShowsTheOfflineStateAndItsRetryLoadsThePage() throws Exception {
        ConnectivityManager connectivity = RuntimeEnvironment.getApplication().getSystemService(ConnectivityManager.class);
        NetworkInfo online = connectivity.getActiveNetworkInfo();
        shadowOf(connectivity).setActiveNetworkInfo(ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.DISCONNECTED,
                ConnectivityManager.TYPE_WIFI, 0, false, NetworkInfo.State.DISCONNECTED));
        LocalServer.stop();
        SplashActivity activity;
        try {
            activity = FeedLaunch.toFeed();
            ViewPager2 pager = activity.findViewById(R.id.and);
            assertTrue("the offline state", FeedLaunch.waitFor(30, () -> {
                shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
                NoDataView empty = find(pager, NoDataView.class);
                return empty != null && FeedLaunch.withText(empty, activity.getString(R.string.z_)) != null;
            }));
            // The picture, the tip and the retry stack in a centred column
            NoDataView shown = find(pager, NoDataView.class);
            TextView tip = FeedLaunch.withText(shown, activity.getString(R.string.z_));
            View retry = shown.findViewById(R.id.lf);
            FeedLaunch.await("stacked", () -> retry.getWidth() > 0 && retry.getTop() > tip.getBottom() && tip.getTop() > shown.findViewById(R.id.y_).getBottom()
                    && Math.abs(retry.getLeft() + retry.getRight() - tip.getLeft() - tip.getRight()) <= 2);
        } finally {
            LocalServer.start();
        }
        shadowOf(connectivity).setActiveNetworkInfo(online);
        activity.sendBroadcast(new Intent(ConnectivityManager.CONNECTIVITY_ACTION));
        ViewPager2 pager = activity.findViewById(R.id.and);
        NoDataView empty = find(pager, NoDataView.class);
        if (empty != null) {
            // Tapping retry, unless the list already reloaded itself on the network's return
            FeedLaunch.tapText(empty, activity.getString(R.string.ml));
        }
        LandscapeRecyclerView list = find(pager, LandscapeRecyclerView.class);
        assertTrue("the page after retry", FeedLaunch.waitFor(30, () -> find(pager, NoDataView.class) == null
                && list.getAdapter() != null && list.getAdapter().getItemCount() == 5));
    }

    private static List<String> tabTitles(SplashActivity activity) {
        List<String> titles = new ArrayList<>();
        FeedCategoryTabStrip strip = find(activity.getWindow().getDecorView(), FeedCategoryTabStrip.class);
        collectTitles(strip, titles);
        return titles;
    }

    private static void collectTitles(View view, List<String> titles) {
        if (view instanceof TextView && view.getId() == R.id.m_) {
            titles.add(((TextView) view).getText().toString());
        } else if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                collectTitles(((ViewGroup) view).getChildAt(i), titles);
            }
        }
    }
}
