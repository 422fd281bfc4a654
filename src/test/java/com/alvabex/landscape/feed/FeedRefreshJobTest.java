package com.alvabex.landscape.feed;

import static com.alvabex.landscape.feed.FeedLaunch.find;
import static com.alvabex.landscape.feed.FeedLaunch.idleFor;
import static com.alvabex.landscape.feed.FeedLaunch.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.media.SoundPool;
import android.os.Bundle;
import android.view.View;

import com.alvabex.base.appsetting.LandscapeSettings;
import com.alvabex.commonui.view.NoDataView;
import com.alvabex.commonui.view.pullrefresh.SkeletonFlashDisplayView;
import com.alvabex.landscape.profile.specific.userhome.main.UserHomeActivity;
import com.alvabex.landscape.search.specific.LandSearchActivity;
import com.alvabex.landscape.search.specific.view.SearchBarView;
import com.alvabex.landscape_baselist.specific.base.view.LandscapeRecyclerView;
import com.alvabex.landscape_baselist.specific.base.view.refreshlayout.LandscapeRefreshLayout;
import com.alvabex.landscape_baselist.specific.refreshsound.RefreshSoundManager;
import com.bytedance.gecko.GeckoManager;
import com.ss.android.article.video.activity.SplashActivity;
import com.ss.android.article.video.landscape.R;
import com.ss.android.videoshop.context.VideoContext;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowSoundPool;

import java.io.File;
import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;
import java.util.concurrent.atomic.AtomicInteger;

import localserver.ServerTest;

/**
 * The main feed's own gestures and title bar, from the app's start: search and "mine" in the title
 * bar open the search page and the user's home; pulling the list down shows the loading skeleton,
 * reloads the first page and plays the refresh sounds (once a day, from the sound package);
 * swiping on near the end loads the next page; a category with nothing in it shows the empty state.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w731dp-h411dp-land")
public class FeedRefreshJobTest extends ServerTest {

    @Test
    public void theTitleBarOpensSearchAndMine() throws Exception {
        SplashActivity activity = FeedLaunch.toFeed();
        View titleBar = activity.findViewById(R.id.g0);
        SearchBarView search = find(titleBar, SearchBarView.class);
        if (search == null) {
            // The title bar hides with the player's controls: a tap on the video shows them
            FeedLaunch.tap(activity.getWindow().getDecorView());
            search = find(titleBar, SearchBarView.class);
        }
        assertNotNull("the search entry in the title bar", search);
        search.performClick();
        Intent searchPage = shadowOf(activity).getNextStartedActivity();
        assertEquals(LandSearchActivity.class.getName(), searchPage.getComponent().getClassName());
        Bundle arguments = searchPage.getBundleExtra("arguments");
        assertEquals("top_bar", arguments.getString("search_position"));

        activity.findViewById(R.id.te).performClick();
        Intent mine = shadowOf(activity).getNextStartedActivity();
        assertEquals(UserHomeActivity.class.getName(), mine.getComponent().getClassName());
    }

    @Test
    public void pullingDownReloadsTheFirstPageWithTheRefreshSounds() throws Exception {
        SplashActivity activity = FeedLaunch.toFeed();
        View decor = activity.getWindow().getDecorView();
        VideoContext video = VideoContext.getVideoContext(activity);
        assertTrue(waitFor(video::isPlaying));
        assertNotNull(RefreshSoundManager.INSTANCE);
        // The sound package as the app's startup update fetches it; the sound manager of a new
        // process loads it (Robolectric decodes nothing: the loads are reported done)
        GeckoManager.inst().checkUpdate();
        assertTrue(waitFor(() -> sound("refresh_off.wav").exists()));
        SoundPool pool = newProcessSoundManager();
        ShadowSoundPool sounds = shadowOf(pool);
        sounds.notifyPathLoaded(sound("refresh_on.wav").getPath(), true);
        sounds.notifyPathLoaded(sound("refresh_off.wav").getPath(), true);

        LandscapeRefreshLayout refresh = find(decor, LandscapeRefreshLayout.class);
        FeedLaunch.drag(refresh, 100, 380);
        assertTrue("pulled", refresh.isRefreshing());
        assertTrue("the refresh-on sound", sounds.wasPathPlayed(sound("refresh_on.wav").getPath()));
        assertFalse("the sound pauses the video", video.isPlaying());

        LandscapeRecyclerView list = find(decor, LandscapeRecyclerView.class);
        assertTrue("the first page again", waitFor(() -> !refresh.isRefreshing()
                && find(decor, SkeletonFlashDisplayView.class) == null && list.getAdapter().getItemCount() == 5));
        assertTrue("the refresh-off sound", waitFor(() -> sounds.wasPathPlayed(sound("refresh_off.wav").getPath())));
        idleFor(5000);
        String today = new SimpleDateFormat("yyyyMMdd", Locale.getDefault()).format(new Date());
        assertEquals(today, LandscapeSettings.Companion.getInstance().getFeedSettings().getRefreshVoiceDate().get());

        // Once a day: the next pull is silent
        sounds.clearPlayed();
        FeedLaunch.drag(refresh, 100, 380);
        assertTrue(refresh.isRefreshing());
        assertTrue(waitFor(() -> !refresh.isRefreshing()));
        assertFalse(sounds.wasPathPlayed(sound("refresh_on.wav").getPath()));
    }

    @Test
    public void swipingOnNearTheEndLoadsTheNextPage() throws Exception {
        JSONObject data = new JSONObject(new String(Files.readAllBytes(Paths.get("stubs/localserver/data/feed.json")), StandardCharsets.UTF_8));
        int all = data.getJSONObject("items").getJSONArray("feed").length();
        SplashActivity activity = FeedLaunch.toFeed();
        LandscapeRecyclerView list = find(activity.getWindow().getDecorView(), LandscapeRecyclerView.class);
        assertTrue(waitFor(() -> list.getAdapter().getItemCount() == 5));
        for (int i = 1; i <= 3; i++) {
            list.smoothScrollToPosition(i);
            idleFor(1000);
        }
        assertTrue("the next page", waitFor(() -> list.getAdapter().getItemCount() == all));
    }

    @Test
    public void aCategoryWithNothingShowsTheEmptyState() throws Exception {
        SplashActivity activity = FeedLaunch.toFeed();
        View decor = activity.getWindow().getDecorView();
        assertTrue(waitFor(() -> FeedLaunch.tapText(decor, "纪录片")));
        assertTrue("the empty state", waitFor(() -> {
            // The empty state follows a failed first load a second later
            idleFor(100);
            NoDataView empty = find(activity.findViewById(R.id.and), NoDataView.class);
            return empty != null && FeedLaunch.withText(empty, activity.getString(R.string.z5)) != null;
        }));
        // Online, the empty state offers no retry
        assertNull(FeedLaunch.withText(find(activity.findViewById(R.id.and), NoDataView.class), activity.getString(R.string.ml)));
    }

    private static File sound(String name) {
        return new File(GeckoManager.getGeckoChannelDir("feed_refresh_sound"), name);
    }

    /** The refresh sound manager as a new process starts it: nothing played, its sounds loading. */
    private static SoundPool newProcessSoundManager() throws Exception {
        for (String name : new String[]{"audioPrepared", "soundMode", "playCount"}) {
            Field field = RefreshSoundManager.class.getDeclaredField(name);
            field.setAccessible(true);
            field.set(null, field.getType() == boolean.class ? (Object) false : (Object) 0);
        }
        // and a new pool, whose samples are numbered from 1 again (a test run earlier loaded some)
        Field pool = RefreshSoundManager.class.getDeclaredField("soundPool");
        pool.setAccessible(true);
        Field ids = ShadowSoundPool.class.getDeclaredField("soundIds");
        ids.setAccessible(true);
        ((AtomicInteger) ids.get(shadowOf((SoundPool) pool.get(null)))).set(1);
        Method prepare = RefreshSoundManager.class.getDeclaredMethod("prepareAudio");
        prepare.setAccessible(true);
        prepare.invoke(RefreshSoundManager.INSTANCE);
        return (SoundPool) pool.get(null);
    }
}
