package com.alvabex.landscape.profile;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.os.Looper;
import android.view.View;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alvabex.account.AccountApiDelegate;
import com.alvabex.commonui.view.NoDataView;
import com.alvabex.commonui.view.recyclerview.multitype.MultiTypeAdapter;
import com.alvabex.landscape.feed.FeedLaunch;
import com.alvabex.account.LogParams;
import com.alvabex.landscape.profile.specific.userhome.history.HistoryItemExtractor;
import com.alvabex.landscape.profile.specific.userhome.history.HistoryViewModel;
import com.alvabex.landscape.profile.specific.userhome.history.VideoHistoryFragment;
import com.alvabex.landscape.profile.specific.userhome.history.adapter.HistoryAdapter;
import com.alvabex.landscape.profile.specific.userhome.history.adapter.MidHistoryAdapter;
import com.alvabex.landscape.profile.specific.userhome.videolist.IVideoListCtx;
import com.alvabex.landscape.profile.specific.userhome.videolist.VideoListState;
import com.alvabex.landscape_baselist.protocol.IBaseListService;
import com.alvabex.landscape_baselist.protocol.entity.BaseListEntity;
import com.alvabex.landscape.video.protocol.service.IVideoProgressService;
import com.veldavia.builddependencies.dependency.ServiceManager;
import com.ss.android.account.SpipeData;
import com.ss.android.article.video.landscape.R;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.function.BooleanSupplier;

import kotlin.Unit;
import localserver.ServerTest;

/**
 * The watch-history tab's job for a signed-in user (Lin Qiao watched three videos, data/profile.json):
 * the first page lists them; deleting one removes it from the list and from the server's history,
 * so a new load shows two; clearing empties both, and the success callback runs; the tab then
 * shows its no-history view centred.
 */
@RunWith(RobolectricTestRunner.class)
public class HistoryJobTest extends ServerTest {
    @Test
    public void deletingOneAndClearingAreKeptByTheServer() throws Exception {
        FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        logIn(activity);

        HistoryViewModel history = load();
        assertEquals(3, history.getDataSet().size());
        BaseListEntity newest = history.getDataSet().get(0);
        assertEquals("Watched less than 1%", ServiceManager.getService(IVideoProgressService.class) // its row's label, never watched
                .genProgressDisplayStr(newest.getVideoHistoryDuration(), newest.getTotalDuration() * 1000));
        // The tab's row shows the progress the device keeps for its video (by id)
        activity.getSupportFragmentManager().beginTransaction().add(android.R.id.content, new VideoHistoryFragment()).commitNow();
        ServiceManager.getService(IVideoProgressService.class).getVideoProgressManager().setProgressOf(newest.getId(), newest.getTotalDuration() * 500);
        await(() -> FeedLaunch.withText(activity.getWindow().getDecorView(), "Watched 50%") != null);
        history.deleteHistoryCollection(Collections.singleton(newest));
        assertEquals(2, history.getDataSet().size());
        await(() -> load().getDataSet().size() == 2);
        assertTrue(load().getDataSet().get(0).getBehotTime() != newest.getBehotTime());

        AtomicBoolean cleared = new AtomicBoolean();
        history.deleteAllHistory(() -> Unit.INSTANCE, () -> {
            cleared.set(true);
            return Unit.INSTANCE;
        });
        assertEquals(0, history.getDataSet().size());
        await(cleared::get);
        // An empty history: the tab shows its no-history view on RetryState.
        HistoryViewModel after = new HistoryViewModel();
        List<VideoListState> states = new ArrayList<>();
        after.getListState().observeForever(states::add);
        after.openLoad();
        await(() -> !after.isLoading() && states.get(states.size() - 1) instanceof VideoListState.DiffResultState);
        assertEquals(0, after.getDataSet().size());
        assertTrue(states.contains(VideoListState.RetryState.INSTANCE));
        VideoHistoryFragment empty = new VideoHistoryFragment();
        activity.getSupportFragmentManager().beginTransaction().replace(android.R.id.content, empty).commitNow();
        await(() -> FeedLaunch.find(empty.requireView(), NoDataView.class) != null && FeedLaunch.find(empty.requireView(), NoDataView.class).getWidth() > 0);
        View noData = FeedLaunch.find(empty.requireView(), NoDataView.class);
        assertEquals("centred in the tab", empty.requireView().getWidth() / 2, noData.getLeft() + noData.getWidth() / 2);
    }

    /** A row laid out while all are selected (as a page loaded after "select all") selects its own video. */
    @Test
    public void aRowBoundWhileAllAreSelectedSelectsItsOwnVideo() throws Exception {
        BaseListEntity watched = ServiceManager.getService(IBaseListService.class).transToVideoModel(HistoryItemExtractor.INSTANCE
                .extractDataItem(0, 1765680000L, new JSONObject().put("group_id", 7001).put("item_id", 7001).put("title", "Tomato egg noodles")));
        assertEquals(Collections.singletonList(watched), selectedWhenLaidOut(watched));
    }

    /** The same for a highlight episode's row. */
    @Test
    public void aHighlightRowBoundWhileAllAreSelectedSelectsItsOwnEpisode() throws Exception {
        BaseListEntity watched = ServiceManager.getService(IBaseListService.class).transToVideoModel(HistoryItemExtractor.INSTANCE
                .extractDataItem(359, 1765680000L, new JSONObject().put("episode", new JSONObject().put("episode_id", 9001)
                        .put("title", "Crossing the glacier").put("video_info", new JSONObject().put("vid", "v9001").put("duration", 545)))));
        assertEquals(Collections.singletonList(watched), selectedWhenLaidOut(watched));
    }

    /**
     * The videos the tab's list is told to select while it lays out rows of these videos in edit
     * mode with all selected, its templates joined as the tab joins them.
     */
    @SuppressWarnings({"unchecked", "rawtypes"})
    private static List<BaseListEntity> selectedWhenLaidOut(BaseListEntity... videos) {
        FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        List<BaseListEntity> selected = new ArrayList<>();
        IVideoListCtx allSelected = new IVideoListCtx() {
            @Override
            public void selectItem(BaseListEntity entity) {
            }

            @Override
            public boolean isEditing() {
                return true;
            }

            @Override
            public void deselectItem(BaseListEntity entity) {
                selected.remove(entity);
            }

            @Override
            public boolean isSelectAll() {
                return true;
            }

            @Override
            public boolean isItemSelected(BaseListEntity entity) {
                return selected.contains(entity);
            }

            @Override
            public void toggleItem(BaseListEntity entity) {
                selected.add(entity);
            }
        };
        RecyclerView list = new RecyclerView(activity);
        list.setLayoutManager(new LinearLayoutManager(activity));
        list.setAdapter(new MultiTypeAdapter((List) Arrays.asList(new MidHistoryAdapter(allSelected), new HistoryAdapter(allSelected)),
                new ArrayList<>(Arrays.asList(videos))));
        activity.setContentView(list);
        shadowOf(Looper.getMainLooper()).idle();
        return selected;
    }

    /** A new history view model's first page, as the tab opens it. */
    private static HistoryViewModel load() {
        HistoryViewModel viewModel = new HistoryViewModel();
        viewModel.openLoad();
        await(() -> !viewModel.isLoading() && !(viewModel.getListState().getValue() instanceof VideoListState.LoadingState)
                && viewModel.getListState().getValue() != null);
        return viewModel;
    }

    /** Phone and SMS code in the login panel (data/account.json), as the home page's header asks. */
    private static void logIn(FragmentActivity activity) throws Exception {
        AccountApiDelegate.INSTANCE.showLoginDialog(activity, 3, new LogParams().addSourceParams("login_button"), success -> {
        });
        await(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().findViewById(R.id.di) != null);
        Dialog panel = ShadowDialog.getLatestDialog();
        FeedLaunch.logIn(panel);
        await(() -> SpipeData.instance().isLogin());
    }

    private static void await(BooleanSupplier done) {
        long end = System.currentTimeMillis() + 10_000;
        while (!done.getAsBoolean() && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle();
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
        assertTrue("timed out", done.getAsBoolean());
    }
}
