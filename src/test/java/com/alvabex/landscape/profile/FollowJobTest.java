package com.alvabex.landscape.profile;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.alvabex.commonui.view.NoDataView;
import com.alvabex.follow.button.XGFollowButton;
import com.alvabex.landscape.feed.FeedLaunch;
import com.alvabex.landscape.profile.specific.relation.RelationActivity;
import com.alvabex.landscape.profile.specific.relation.concern.FollowingListFragment;
import com.alvabex.landscape.profile.specific.userhome.main.UserHomeActivity;
import com.alvabex.landscape_baselist.specific.base.view.LandscapeRecyclerView;
import com.ss.android.account.SpipeData;
import com.ss.android.article.video.activity.SplashActivity;
import com.ss.android.article.video.landscape.R;
import com.ss.android.videoshop.context.VideoContext;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowNetworkInfo;

import localserver.ServerTest;

/**
 * Following a creator from their home page: logged out, the follow button asks for a login first
 * and follows once it succeeds; the server then counts one more fan (a home opened again shows
 * it), and a second tap unfollows. From the app's start, a feed item's author is followed the same
 * way from the player, and their home shows them followed with their videos.
 */
@RunWith(RobolectricTestRunner.class)
public class FollowJobTest extends ServerTest {
    @Test
    public void followAfterLoginThenUnfollow() {
        ActivityController<UserHomeActivity> page = open();
        assertEquals("342", fans(page));
        page.get().findViewById(R.id.aks).performClick();
        ProfileUi.await(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().findViewById(R.id.di) != null);
        Dialog panel = ShadowDialog.getLatestDialog();
        ((EditText) panel.findViewById(R.id.di)).setText("13900139000");
        panel.findViewById(R.id.dr).performClick();
        ProfileUi.await(() -> !panel.findViewById(R.id.dr).isEnabled());
        ((EditText) panel.findViewById(R.id.dj)).setText("246810");
        panel.findViewById(R.id.aho).performClick();
        panel.findViewById(R.id.dw).performClick();
        ProfileUi.await(() -> SpipeData.instance().isLogin());
        String following = page.get().getString(R.string.follow_follow_text);
        ProfileUi.await(() -> following.contentEquals(((TextView) page.get().findViewById(R.id.follow_text)).getText()));
        ActivityController<UserHomeActivity> again = open();
        assertEquals("343", fans(again));
        again.pause().stop().destroy();

        page.get().findViewById(R.id.aks).performClick();
        String follow = page.get().getString(R.string.follow_unfollow_text);
        ProfileUi.await(() -> follow.contentEquals(((TextView) page.get().findViewById(R.id.follow_text)).getText()));
        ActivityController<UserHomeActivity> third = open();
        assertEquals("342", fans(third));
        third.pause().stop().destroy();
        page.pause().stop().destroy();
    }

    @Test
    @Config(qualifiers = "w731dp-h411dp-land")
    public void aFeedAuthorFollowedFromThePlayerHasTheirHome() throws Exception {
        SplashActivity activity = FeedLaunch.toFeed();
        VideoContext video = VideoContext.getVideoContext(activity);
        FeedLaunch.await("the feed plays", video::isPlaying);
        // The second item of the recommend feed (data/feed.json), by 慢生活 (user 1002)
        FeedLaunch.find(activity.findViewById(R.id.and), LandscapeRecyclerView.class).smoothScrollToPosition(1);
        FeedLaunch.await("the second item plays", () -> "v7000000000000000005".equals(video.getPlayEntity().getVideoId()));
        View screen = activity.getWindow().getDecorView();
        FeedLaunch.tapText(screen, activity.getString(R.string.follow_unfollow_text));
        FeedLaunch.await("the login panel", () -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().findViewById(R.id.di) != null);
        FeedLaunch.logIn(ShadowDialog.getLatestDialog());
        FeedLaunch.await("followed", () -> FeedLaunch.withText(screen, activity.getString(R.string.follow_follow_text)) != null);

        // The author's name opens their videos beside the player, and from there their home
        FeedLaunch.withText(screen, "慢生活").performClick();
        FeedLaunch.await("the author's videos", () -> FeedLaunch.withText(screen, activity.getString(R.string.profile_author_page)) != null);
        FeedLaunch.tapText(screen, activity.getString(R.string.profile_author_page));
        Intent started = shadowOf(activity).getNextStartedActivity();
        while (started.getComponent() == null) {
            started = shadowOf(activity).getNextStartedActivity();
        }
        ActivityController<UserHomeActivity> home = Robolectric.buildActivity(UserHomeActivity.class, started).setup();
        // Their videos (data/profile.json), newest first
        ProfileUi.await(() -> FeedLaunch.withText(home.get().getWindow().getDecorView(), "一分钟学会折纸鹤") != null);
        assertEquals("慢生活", ((TextView) home.get().findViewById(R.id.yq)).getText().toString());
        assertEquals(activity.getString(R.string.follow_follow_text), ((TextView) home.get().findViewById(R.id.follow_text)).getText().toString());
        home.pause().stop().destroy();

        // One's own home counts them among those followed (data/profile.json: one before)
        ActivityController<UserHomeActivity> own = Robolectric.buildActivity(UserHomeActivity.class,
                new Intent().putExtra("uid", "72001")).setup();
        ProfileUi.await(() -> "2".contentEquals(((TextView) own.get().findViewById(R.id.yn)).getText()));
        own.pause().stop().destroy();
    }

    /**
     * Unfollowing from one's following list (Lin Qiao follows Mountain Trails in data/profile.json):
     * the row's button goes back to follow and the server counts one fan less.
     */
    @Test
    public void unfollowFromTheFollowingList() {
        ActivityController<UserHomeActivity> home = open("51001");
        assertEquals("1280", fans(home));
        ProfileUi.logIn(home.get(), "13800138000");
        ActivityController<RelationActivity> following = Robolectric.buildActivity(RelationActivity.class,
                new Intent().putExtra("user_id", 72001L)).setup();
        View page = following.get().getWindow().getDecorView();
        ProfileUi.await(() -> FeedLaunch.withText(page, "Mountain Trails") != null);
        View row = (View) FeedLaunch.withText(page, "Mountain Trails").getParent();
        assertTrue("several rows show", row.getHeight() > 0 && row.getHeight() * 3 < page.getHeight());
        FeedLaunch.find(row, XGFollowButton.class).performClick();
        String follow = home.get().getString(R.string.follow_unfollow_text);
        ProfileUi.await(() -> follow.contentEquals(((TextView) row.findViewById(R.id.follow_text)).getText()));
        ActivityController<UserHomeActivity> again = open("51001");
        assertEquals("1279", fans(again));
        again.pause().stop().destroy();
        following.pause().stop().destroy();
        home.pause().stop().destroy();
    }

    /** The following list opened offline shows the network error; its retry, once online, shows the list alone. */
    @Test
    public void theFollowingListRetriedAfterAnOfflineErrorShowsNoErrorView() {
        ConnectivityManager connectivity = RuntimeEnvironment.getApplication().getSystemService(ConnectivityManager.class);
        NetworkInfo online = connectivity.getActiveNetworkInfo();
        shadowOf(connectivity).setActiveNetworkInfo(ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.DISCONNECTED,
                ConnectivityManager.TYPE_WIFI, 0, false, NetworkInfo.State.DISCONNECTED));
        try {
            ActivityController<RelationActivity> following = Robolectric.buildActivity(RelationActivity.class,
                    new Intent().putExtra("user_id", 72001L)).setup();
            View list = null;
            for (Fragment fragment : following.get().getSupportFragmentManager().getFragments()) {
                if (fragment instanceof FollowingListFragment) {
                    list = fragment.getView();
                }
            }
            View page = list;
            ProfileUi.await(() -> FeedLaunch.find(page, NoDataView.class) != null);
            shadowOf(connectivity).setActiveNetworkInfo(online);
            assertTrue(FeedLaunch.tapText(page, following.get().getString(R.string.abt)));
            ProfileUi.await(() -> FeedLaunch.withText(page, "Mountain Trails") != null);
            assertNull(FeedLaunch.find(page, NoDataView.class));
            following.pause().stop().destroy();
        } finally {
            shadowOf(connectivity).setActiveNetworkInfo(online);
        }
    }

    private static ActivityController<UserHomeActivity> open() {
        return open("51002");
    }

    /** A creator's home page (data/profile.json), as a tap on the author opens it (Kitchen Notes: 51002). */
    private static ActivityController<UserHomeActivity> open(String uid) {
        ActivityController<UserHomeActivity> page = Robolectric.buildActivity(UserHomeActivity.class,
                new Intent().putExtra("uid", uid)).setup();
        ProfileUi.await(() -> page.get().findViewById(R.id.yo) != null
                && ((TextView) page.get().findViewById(R.id.yo)).getText().length() > 0);
        return page;
    }

    private static String fans(ActivityController<UserHomeActivity> page) {
        return String.valueOf(((TextView) page.get().findViewById(R.id.yo)).getText());
    }
}
