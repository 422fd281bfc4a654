package com.alvabex.landscape.search;

import static com.alvabex.landscape.feed.FeedLaunch.await;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.graphics.Rect;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.ListAdapter;
import android.widget.TextView;


import com.alvabex.base.model.CellRef;
import com.alvabex.commonui.uikit.basic.SSAutoCompleteTextView;
import com.alvabex.commonui.view.pullrefresh.SkeletonFlashContainerView;
import com.alvabex.feature.network.SearchQueryParams;
import com.alvabex.landscape.feed.FeedLaunch;
import com.alvabex.landscape.search.protocol.ILandSearchService;
import com.alvabex.landscape.search.protocol.SearchFeedItem;
import com.alvabex.landscape.search.protocol.SearchStatusManager;
import com.alvabex.landscape.search.specific.LandSearchActivity;
import com.alvabex.landscape.search.specific.middle.data.SearchHotWordData;
import com.alvabex.landscape.search.specific.middle.history.SearchHistoryManager;
import com.alvabex.landscape.search.specific.model.SearchHistoryWord;
import com.alvabex.landscape.search.specific.model.SearchHotWord;
import com.alvabex.landscape.search.specific.model.SearchSVCardData;
import com.alvabex.landscape.search.specific.result.ISearchResultPage;
import com.alvabex.landscape.search.specific.result.SearchResultLoader;
import com.alvabex.landscape.search.specific.utils.AppLaunchState;
import com.alvabex.landscape.search.specific.utils.SearchDataRepository;
import com.alvabex.landscape.search.specific.view.SearchBarView;
import com.ss.android.article.video.activity.SplashActivity;
import com.ss.android.account.LoginPanelJobTest;
import com.ss.android.article.video.landscape.R;
import com.ss.android.common.applog.AppLog;
import com.ss.android.videoshop.context.VideoContext;
import com.veldavia.builddependencies.dependency.ServiceManager;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.lang.reflect.Field;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import localserver.Data;
import localserver.ServerTest;

/**
 * Search from the title bar: the search service resolves, a typed query gets suggestions, a
 * submitted query lists the matching videos page by page, and the query stays in the history
 * across a restart. From the app's start, the search page plays its results, a tapped one at once.
 */
@RunWith(RobolectricTestRunner.class)
public class SearchJobTest extends ServerTest {
    private ISearchResultPage page;

    @After
    public void serveTheDataFilesAgain() {
        System.clearProperty(Data.DIR_PROPERTY);
    }

    @Test
    public void searchServiceResolvesAndStartsTheFirstSearchState() {
        ILandSearchService service = ServiceManager.getService(ILandSearchService.class);
        assertNotNull(service);
        SearchStatusManager status = service.getSearchStatusManager();
        status.prepare();
        status.load();
        status.start();
        assertTrue(AppLaunchState.INSTANCE.getSAppLaunchTime() > 0);
        assertFalse(AppLaunchState.INSTANCE.getFirstSearchEventId("海边").isEmpty());
        // After the first search the event id is no longer given out.
        AppLaunchState.INSTANCE.setSAppLaunchFirstSearchStatus(false);
        assertEquals("", AppLaunchState.INSTANCE.getFirstSearchEventId("海边"));
    }

    @Test
    public void typedQueryGetsMatchingSuggestions() {
        SearchHotWordData suggestions = SearchDataRepository.INSTANCE.getSuggestion("海边", 0, null);
        List<String> words = new ArrayList<>();
        for (SearchHotWord word : suggestions.hotWords) {
            words.add(word.keyword);
        }
        assertTrue(words.toString(), words.containsAll(Arrays.asList("海边日落", "海边露营", "海边日落全记录")));
        assertFalse(words.contains("折纸教程"));
        assertNotNull(suggestions.query);
    }

    /** Typed into the search page, a query with three suggestions lists all three, two to a row. */
    @Test
    public void everySuggestionOfAnOddCountIsListed() {
        LandSearchActivity search = Robolectric.buildActivity(LandSearchActivity.class).setup().get();
        SSAutoCompleteTextView input = FeedLaunch.find(search.getWindow().getDecorView(), SSAutoCompleteTextView.class);
        input.setText("海边");
        ListAdapter rows = input.getAdapter();
        await("the suggestions", () -> rows.getCount() > 0);
        List<String> shown = new ArrayList<>();
        for (int i = 0; i < rows.getCount(); i++) {
            View row = rows.getView(i, null, null);
            shown.add(((TextView) row.findViewById(R.id.tv)).getText().toString());
            shown.add(((TextView) row.findViewById(R.id.a9l)).getText().toString());
        }
        assertEquals(Arrays.asList("海边日落", "海边露营", "海边日落全记录", ""), shown);
    }

    /** A tap on a row's left suggestion is logged as a word click, as one on its right is. */
    @Test
    public void aTappedLeftSuggestionIsLogged() {
        LandSearchActivity search = Robolectric.buildActivity(LandSearchActivity.class).setup().get();
        SSAutoCompleteTextView input = FeedLaunch.find(search.getWindow().getDecorView(), SSAutoCompleteTextView.class);
        input.setText("海边");
        ListAdapter rows = input.getAdapter();
        await("the suggestions", () -> rows.getCount() > 0);
        AppLog.clearEvents();
        rows.getView(0, null, null).findViewById(R.id.tv).performClick();
        List<String> clicked = new ArrayList<>();
        for (AppLog.Event event : AppLog.getEvents()) {
            if ("trending_words_click".equals(event.tag)) {
                clicked.add(event.params.optString("words_content") + "@" + event.params.optString("words_position"));
            }
        }
        assertEquals(Arrays.asList("海边日落@0"), clicked);
    }

    @Test
    public void submittedQueryListsMatchingVideosPageByPage() throws Exception {
        SearchResultLoader loader = new SearchResultLoader();
        List<String> events = new ArrayList<>();
        // A field: the loader holds its page weakly
        page = new ISearchResultPage() {
            @Override
            public void showLoading() {
            }

            @Override
            public void setRefreshing(boolean value) {
            }

            @Override
            public void onDataLoaded(boolean isFast, int tabType, boolean hasMore, List<? extends SearchFeedItem> data) {
                events.add("more:" + isFast + ":" + data.size() + ":" + hasMore);
            }

            @Override
            public void onLoadFinished(boolean hasData, int tabType, boolean isRefresh, boolean hasMore) {
                events.add("first:" + hasData + ":" + tabType + ":" + isRefresh);
            }

            @Override
            public void showEmpty() {
            }
        };
        loader.setDataListener(page);
        SearchQueryParams.CommonParams params = new SearchQueryParams.CommonParams("入门");
        params.pd = "video";
        params.count = 1;
        assertTrue(loader.firstQuery("/video/app/search/search_content/", params));
        await("first page", () -> !events.isEmpty());
        assertEquals("first:true:1:true", events.get(0));
        assertTrue(loader.hasMoreData());

        assertTrue(loader.loadMoreQuery());
        await("second page", () -> {
            if (events.size() == 1) {
                // The first page comes before its request has ended: until then a load-more starts nothing
                loader.loadMoreQuery();
            }
            return events.size() > 1;
        });
        assertEquals("more:true:1:false", events.get(1));
        List<String> titles = new ArrayList<>();
        for (SearchFeedItem item : loader.getData()) {
            CellRef ref = ((SearchSVCardData) item).getCellRef();
            titles.add(ref.article.mTitle);
        }
        assertEquals(Arrays.asList("手冲咖啡入门", "游泳入门要点"), titles);
    }

    @Test
    @Config(qualifiers = "w731dp-h411dp-land")
    public void aTappedResultPlays() throws Exception {
        LandSearchActivity search = searchFromTheFeed("入门");

        // data/feed.json's matches: the first plays, the second when tapped
        VideoContext player = VideoContext.getVideoContext(search);
        FeedLaunch.await("the first result plays", () -> player.isPlaying() && "v7000000000000000009".equals(player.getPlayEntity().getVideoId()));
        // The results' own search row shows its keyword box beside the title row's strip, not under it
        View box = search.findViewById(R.id.a94);
        for (int strip : new int[]{R.id.a9h, R.id.a9i}) {
            assertTrue(box.isShown() && !Rect.intersects(onScreen(box), onScreen(search.findViewById(strip))));
        }
        // The searched word stands out of its result's title
        TextView title = FeedLaunch.withText(search.getWindow().getDecorView(), "游泳入门要点");
        Spanned text = (Spanned) title.getText();
        int keyword = text.getSpans(0, text.length(), ForegroundColorSpan.class)[0].getForegroundColor();
        assertTrue(LoginPanelJobTest.distance(keyword, title.getCurrentTextColor()) > 128);
        FeedLaunch.tapText(search.getWindow().getDecorView(), "游泳入门要点");
        FeedLaunch.await("the tapped result plays", () -> player.isPlaying() && "v7000000000000000021".equals(player.getPlayEntity().getVideoId()));
        // Back in the search panel, the query heads the history column, the hot words beside it
        FeedLaunch.fingerTap(box);
        FeedLaunch.await("the history column", () -> search.findViewById(R.id.a92).isShown());
        Rect history = onScreen(search.findViewById(R.id.a92)), words = onScreen(search.findViewById(R.id.a9b));
        assertTrue(history + " " + words, history.top == words.top && !Rect.intersects(history, words));
    }

    @Test
    @Config(qualifiers = "w731dp-h411dp-land")
    public void aSearchWhileTheServerFailsOffersARetryWithoutTheLoadingSkeleton() throws Exception {
        // The server's data lacks the search files: every search request fails
        Path dir = FeedLaunch.copyOfData();
        Files.delete(dir.resolve("search.json"));
        System.setProperty(Data.DIR_PROPERTY, dir.toString());
        LandSearchActivity search = searchFromTheFeed("入门");

        View decor = search.getWindow().getDecorView();
        FeedLaunch.await("the retry view", () -> FeedLaunch.withText(decor, search.getString(R.string.ml)) != null);
        assertNull("the loading skeleton is gone", FeedLaunch.find(decor, SkeletonFlashContainerView.class));
    }

    /**
     * From the app's start, a tap on the playing feed video shows the title bar, whose search entry
     * opens the search page; the query is searched there.
     */
    private static LandSearchActivity searchFromTheFeed(String query) throws Exception {
        SplashActivity activity = FeedLaunch.toFeed();
        VideoContext feed = VideoContext.getVideoContext(activity);
        FeedLaunch.await("the feed plays", feed::isPlaying);
        FeedLaunch.tap(feed.getLayerHostMediaLayout());
        FeedLaunch.find(activity.getWindow().getDecorView(), SearchBarView.class).performClick();
        LandSearchActivity search = Robolectric.buildActivity(LandSearchActivity.class, shadowOf(activity).getNextStartedActivity()).setup().get();
        SSAutoCompleteTextView input = FeedLaunch.find(search.getWindow().getDecorView(), SSAutoCompleteTextView.class);
        input.setText(query);
        input.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        return search;
    }

    @Test
    public void historyKeepsQueriesNewestFirstAcrossRestart() throws Exception {
        SearchHistoryManager history = SearchHistoryManager.INSTANCE;
        history.clearHistoryTags();
        for (String word : new String[]{"海边", "折纸", "咖啡", "海边"}) {
            SearchHistoryWord entry = new SearchHistoryWord();
            entry.word = word;
            history.recordSearchHistoryWord(entry);
        }
        // A restart starts with no history in memory; it is read back from preferences.
        Field inMemory = SearchHistoryManager.class.getDeclaredField("historyTags");
        inMemory.setAccessible(true);
        inMemory.set(null, new ArrayList<SearchHistoryWord>());
        assertEquals(Arrays.asList("海边", "咖啡", "折纸"), words(history.getHistoryTags()));

        history.removeSingleHistoryTag(" 咖啡 ");
        assertEquals(Arrays.asList("海边", "折纸"), words(history.getHistoryTags()));
        history.clearHistoryTags();
        assertTrue(history.getHistoryTags().isEmpty());
    }

    private static Rect onScreen(View view) {
        Rect rect = new Rect();
        view.getGlobalVisibleRect(rect);
        return rect;
    }

    private static List<String> words(List<SearchHistoryWord> history) {
        List<String> words = new ArrayList<>();
        for (SearchHistoryWord word : history) {
            words.add(word.word);
        }
        return words;
    }
}
