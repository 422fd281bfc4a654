package com.alvabex.landscape.feed;

import static com.alvabex.landscape.feed.FeedLaunch.find;
import static com.alvabex.landscape.feed.FeedLaunch.idleFor;
import static com.alvabex.landscape.feed.FeedLaunch.tapText;
import static com.alvabex.landscape.feed.FeedLaunch.waitFor;
import static com.alvabex.landscape.feed.FeedLaunch.withText;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import static org.robolectric.Shadows.shadowOf;

import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.TextView;

import com.alvabex.commonui.uikit.bar.XGTabLayout;
import com.alvabex.digg.DiggState;
import com.alvabex.digg.DiggStateHandler;
import com.alvabex.digg.VideoDiggManager;
import com.alvabex.digg.batch.VideoDiggData;
import com.alvabex.digg.binding.DiggEvent;
import com.alvabex.digg.view.NewDiggTextView;
import com.alvabex.digg.view.NewDiggView;
import com.alvabex.commonui.uikit.basic.SSAutoCompleteTextView;
import com.alvabex.framework.entity.feed.Article;
import com.alvabex.landscape.search.specific.LandSearchActivity;
import com.alvabex.lib.track.ITrackNode;
import com.alvabex.landscape.search.specific.view.SearchBarView;
import com.alvabex.landscape.video.PlayerControlsJobTest;

import com.alvabex.landscape_baselist.specific.base.view.LandscapeRecyclerView;
import com.alvabex.landscape_baselist.specific.interact.block.VideoInteractBlock;
import com.alvabex.landscape_baselist.specific.interact.card.InteractCardView;
import com.alvabex.landscape.antiaddiction.specific.AntiAddictionListenerHub;
import androidx.recyclerview.widget.RecyclerView;
import com.ss.android.article.video.activity.SplashActivity;
import com.ss.android.article.video.landscape.R;
import com.ss.android.videoshop.context.VideoContext;
import com.videogesture.layer.base.view.VideoGestureLayout;
import com.alvabex.vmmapping.ModelMappingCenter;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.lang.reflect.Field;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

import localserver.LocalServer;
import localserver.ServerTest;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

/**
 * The interaction panel over the playing feed video, from the app's start: its comment button
 * opens the comments drawer beside the shrunk video (the server's comments of that video, the
 * author card with likes and comment count below the video), back closes it and the video plays on
 * full width; the author's name opens the drawer of the author's videos, headed by that name on a
 * later video too, which plays on there with its counts, its rows with theirs and their clarity at
 * once; share opens the share
 * panel, whose copied link leads to the video; a like shows at once and its undo reverts it. The search bar over the open panel opens the search page, whose search opens the search
 * drawer. Once the screen is closed, its panel no longer hears teen-mode changes.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w731dp-h411dp-land")
public class FeedPanelJobTest extends ServerTest {

    @Test
    public void thePanelOpensTheCommentsAndAuthorDrawersAndShare() throws Exception {
        SplashActivity activity = FeedLaunch.toFeed();
        View decor = activity.getWindow().getDecorView();
        VideoContext video = VideoContext.getVideoContext(activity);
        assertTrue("the first item plays", waitFor(video::isPlaying));
        String groupId = String.valueOf(video.getPlayEntity().getVideoId()).substring(1);
        JSONObject item = item(groupId);
        LandscapeRecyclerView list = find(decor, LandscapeRecyclerView.class);
        int fullWidth = list.getWidth();

        assertTrue(tapText(decor, activity.getString(R.string.ul)));
        JSONArray comments = new JSONObject(read("comments.json")).getJSONObject("groups").getJSONArray(groupId);
        String first = comments.getJSONObject(0).getString("text");
        assertTrue("the video's comments in the drawer", waitFor(() -> withText(decor, first) != null));
        assertTrue("the video shrinks beside the drawer", list.getWidth() < fullWidth);
        InteractCardView card = find(decor, InteractCardView.class);
        assertNotNull("the author card under the video", card);
        assertNotNull(withText(card, item.getJSONObject("user_info").getString("name")));
        assertNotNull(withText(card, String.valueOf(item.getInt("digg_count"))));
        assertNotNull(withText(card, String.valueOf(comments.length())));
        assertTrue(video.isPlaying());

        activity.onBackPressed();
        idleFor(2000);
        assertFalse("back closes the drawer", activity.isFinishing());
        assertNull(withText(decor, first));
        assertEquals(fullWidth, list.getWidth());
        assertTrue("the video plays on", video.isPlaying());

        assertTrue(tapText(decor, item.getJSONObject("user_info").getString("name")));
        idleFor(2000);
        View authorPage = decor.findViewById(R.id.afw);
        assertTrue("the author's videos drawer", authorPage != null && authorPage.isShown());
        // counting every video the feed shows by the author (data/feed.json: 14 by 山野小队)
        assertEquals("14" + activity.getString(R.string.kn), ((TextView) decor.findViewById(R.id.ag3)).getText().toString());
        activity.onBackPressed();
        idleFor(2000);

        assertTrue(tapText(decor, activity.getString(R.string.feed_share)));
        idleFor(1000);
        assertTrue("the share panel", ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing());
        View copyLink = (View) withText(ShadowDialog.getLatestDialog().getWindow().getDecorView(), activity.getString(R.string.a5x)).getParent();
        FeedLaunch.fingerTap(copyLink.findViewById(R.id.a_h));
        ClipboardManager clipboard = (ClipboardManager) activity.getSystemService(Context.CLIPBOARD_SERVICE);
        assertTrue("the link is copied", waitFor(clipboard::hasPrimaryClip));
        String target = resolve(clipboard.getPrimaryClip().getItemAt(0).getText().toString());
        assertTrue("the copied link leads to the video: " + target, target.startsWith(item.getString("share_url") + "?"));
        // The toast says so, its words kept off the edges of its rounded background
        android.view.ViewGroup toast = (android.view.ViewGroup) ShadowToast.getLatestToast().getView();
        assertEquals(activity.getString(R.string.a5r), ((TextView) toast.getChildAt(0)).getText().toString());
        assertTrue(toast.getPaddingLeft() > 0 && toast.getPaddingTop() > 0);

        // On a later video (the feed goes on with the drawer's list) the drawer again heads with the author
        ShadowDialog.getLatestDialog().dismiss();
        list.smoothScrollToPosition(1);
        assertTrue("the next video plays", waitFor(() -> video.isPlaying() && !groupId.equals(String.valueOf(video.getPlayEntity().getVideoId()).substring(1))));
        String author = item.getJSONObject("user_info").getString("name");
        assertTrue(tapText(decor, author));
        idleFor(2000);
        assertEquals(author, ((TextView) decor.findViewById(R.id.a4q)).getText().toString());
    }

    @Test
    public void theAuthorDrawerOfALaterVideoPlaysItAndItsRowsCarryTheirLikes() throws Exception {
        SplashActivity activity = FeedLaunch.toFeed();
        View decor = activity.getWindow().getDecorView();
        VideoContext video = VideoContext.getVideoContext(activity);
        assertTrue("the first item plays", waitFor(video::isPlaying));
        LandscapeRecyclerView list = find(decor, LandscapeRecyclerView.class);
        for (int i = 1; i <= 4; i++) {
            Object before = video.getPlayEntity().getVideoId();
            list.smoothScrollToPosition(i);
            assertTrue(waitFor(() -> video.isPlaying() && !before.equals(video.getPlayEntity().getVideoId())));
        }
        // The fifth of the recommend feed (data/feed.json: 008, 38 likes): its drawer plays it on with its counts
        assertEquals("v7000000000000000008", video.getPlayEntity().getVideoId());
        FeedLaunch.fingerTap(withText(decor, "山野小队"));
        idleFor(3000);
        assertEquals("v7000000000000000008", video.getPlayEntity().getVideoId());
        assertTrue("it plays on", waitFor(video::isPlaying));
        assertNotNull(withText(find(decor, InteractCardView.class), "38"));
        // No more rows after it: no loading footer under the last
        RecyclerView rows = decor.findViewById(R.id.amn);
        assertTrue("the author's rows", waitFor(() -> rows.getAdapter().getItemCount() > 2));
        assertEquals(0, rows.getLayoutManager().findViewByPosition(rows.getAdapter().getItemCount() - 1).getHeight());
        // A row plays its video with its likes, and a like adds one to them (周末骑行路线推荐: 52)
        tapRow(rows, "周末骑行路线推荐");
        assertTrue(waitFor(() -> "v7000000000000000010".equals(video.getPlayEntity().getVideoId()) && video.isPlaying()));
        assertTrue(waitFor(() -> withText(find(decor, InteractCardView.class), "52") != null));
        FeedLaunch.fingerTap(find(decor, NewDiggView.class));
        assertTrue("liked", waitFor(() -> withText(find(decor, InteractCardView.class), "53") != null));
        // The rows before come in at the top, all 14 (between the top and bottom loading views)
        for (int i = 0; i < 3; i++) {
            FeedLaunch.drag(rows, 20, rows.getHeight() - 20);
        }
        assertTrue("all rows", waitFor(() -> rows.getAdapter().getItemCount() == 14 + 2));
        // A row's video shows its clarity as soon as its controls show, from the play info its row
        // brought: the server fails a fetch of it by id (篮球十佳球 is on no feed page shown)
        PlayerControlsJobTest.failPlayInfo("v7000000000000000018", 1);
        idleFor(500);
        tapRow(rows, "篮球十佳球");
        assertTrue(waitFor(() -> "v7000000000000000018".equals(video.getPlayEntity().getVideoId())));
        FeedLaunch.fingerTap(find(decor, VideoGestureLayout.class));
        idleFor(1000);
        assertEquals("1080P", ((TextView) decor.findViewById(R.id.mk)).getText().toString());
    }

    /** A finger on the row that reads title, scrolled whole into the list's view first (from its end). */
    private static void tapRow(RecyclerView rows, String title) {
        assertTrue("no row " + title, waitFor(() -> {
            for (int i = rows.getAdapter().getItemCount() - 1; i >= 0; i--) {
                rows.scrollToPosition(i);
                idleFor(100);
                View row = rows.getLayoutManager().findViewByPosition(i);
                if (row != null && withText(row, title) != null) {
                    FeedLaunch.fingerTap(withText(row, title));
                    return true;
                }
            }
            return false;
        }));
    }

    /** Where the short link redirects to. */
    private static String resolve(String shortLink) throws Exception {
        OkHttpClient client = new OkHttpClient.Builder().followRedirects(false).build();
        String path = shortLink.replaceFirst("^https://[^/]+", "");
        try (Response response = client.newCall(new Request.Builder().url(System.getProperty(LocalServer.URL_PROPERTY) + path).build()).execute()) {
            return response.header("Location");
        }
    }

    @Test
    public void thePanelsSearchBarOpensTheSearchPageAndItsSearchDrawer() throws Exception {
        SplashActivity activity = FeedLaunch.toFeed();
        View decor = activity.getWindow().getDecorView();
        assertTrue("the first item plays", waitFor(VideoContext.getVideoContext(activity)::isPlaying));
        assertTrue(tapText(decor, activity.getString(R.string.ul)));
        idleFor(2000);
        SearchBarView bar = find(decor, SearchBarView.class);
        assertNotNull("the search bar over the open panel", bar);
        assertTrue(bar.getSearchView().performClick());
        Intent intent = shadowOf(activity).getNextStartedActivity();
        assertEquals(LandSearchActivity.class.getName(), intent.getComponent().getClassName());

        LandSearchActivity search = Robolectric.buildActivity(LandSearchActivity.class, intent).setup().get();
        idleFor(1000);
        View page = search.getWindow().getDecorView();
        SSAutoCompleteTextView input = find(page, SSAutoCompleteTextView.class);
        input.setText("入门");
        input.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        idleFor(2000);
        assertNotNull("the results title", withText(page, search.getString(R.string.a3v, "入门")));
        XGTabLayout tabs = find(page, XGTabLayout.class);
        assertNotNull("the search drawer beside the results", tabs);
        assertNotNull("the drawer's search box holds the query", withText((View) tabs.getParent(), "入门"));
        search.finish();
    }

    @Test
    public void aLikeShowsAtOnceAndItsUndoRevertsIt() throws Exception {
        SplashActivity activity = FeedLaunch.toFeed();
        View decor = activity.getWindow().getDecorView();
        assertTrue("the first item plays", waitFor(VideoContext.getVideoContext(activity)::isPlaying));
        NewDiggView like = find(decor, NewDiggView.class);
        NewDiggTextView count = find(decor, NewDiggTextView.class);
        int before = Integer.parseInt(count.getText().toString());
        assertSame(like.getStateDrawable(DiggState.DiggTypes.getUndiggedState()), like.getDrawable());
        // The screen hears the like of its video: count and icon change without a rebind
        like.performClick();
        assertTrue("liked", waitFor(5, () -> String.valueOf(before + 1).contentEquals(count.getText())));
        assertNotSame(like.getStateDrawable(DiggState.DiggTypes.getUndiggedState()), like.getDrawable());
        like.performClick();
        assertTrue("undone", waitFor(5, () -> String.valueOf(before).contentEquals(count.getText())));
        assertSame(like.getStateDrawable(DiggState.DiggTypes.getUndiggedState()), like.getDrawable());
    }

    @Test
    public void aClosedFeedsPanelNoLongerListensForTeenMode() throws Exception {
        ActivityController<SplashActivity> screen = Robolectric.buildActivity(SplashActivity.class).setup();
        SplashActivity activity = FeedLaunch.toFeed(screen);
        assertTrue("the first item plays", waitFor(VideoContext.getVideoContext(activity)::isPlaying));
        Field field = AntiAddictionListenerHub.class.getDeclaredField("listeners");
        field.setAccessible(true);
        Collection<?> listeners = (Collection<?>) field.get(null);
        assertTrue("the feed's panel hears teen mode", listeners.stream()
                .anyMatch(l -> l.getClass().getName().startsWith(VideoInteractBlock.class.getName())));
        screen.pause().stop().destroy();
        FeedLaunch.idle();
        assertFalse("the closed feed's panel is let go", listeners.stream()
                .anyMatch(l -> l.getClass().getName().startsWith(VideoInteractBlock.class.getName())));
    }

    @Test
    public void aReboundLikeButtonNoLongerHearsItsFormerVideo() {
        Article former = new Article(7100000000000000001L, 7100000000000000001L, 0);
        Article current = new Article(7100000000000000002L, 7100000000000000002L, 0);
        List<DiggState> shown = new ArrayList<>();
        DiggStateHandler button = new DiggStateHandler() {
            @Override public void initState(DiggState state) { }
            @Override public void updateState(DiggState state) { shown.add(state); }
        };
        // A list cell's like button is bound to one video, then reused for another
        VideoDiggManager manager = new VideoDiggManager(RuntimeEnvironment.getApplication());
        manager.bind(new VideoDiggData(former, null), button, new ITrackNode() { });
        manager.bind(new VideoDiggData(current, null), button, new ITrackNode() { });
        // The former video is liked elsewhere, then the current one: the button shows only the current
        ModelMappingCenter.deal(new DiggEvent(former.mGroupId, 1, true, false));
        ModelMappingCenter.deal(new DiggEvent(current.mGroupId, 1, true, false));
        assertTrue("the current video's like", waitFor(5, () -> !shown.isEmpty()));
        FeedLaunch.idle();
        assertEquals(1, shown.size());
    }

    private static JSONObject item(String groupId) throws Exception {
        JSONArray feed = new JSONObject(read("feed.json")).getJSONObject("items").getJSONArray("feed");
        for (int i = 0; i < feed.length(); i++) {
            if (groupId.equals(feed.getJSONObject(i).getString("group_id"))) {
                return feed.getJSONObject(i);
            }
        }
        throw new AssertionError("not in feed.json: " + groupId);
    }

    private static String read(String name) throws Exception {
        return new String(Files.readAllBytes(Paths.get("stubs/localserver/data/" + name)), StandardCharsets.UTF_8);
    }
}
