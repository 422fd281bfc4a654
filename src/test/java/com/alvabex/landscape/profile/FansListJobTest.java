package com.alvabex.landscape.profile;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.alvabex.commonui.view.pullrefresh.FlashEmptyView;
import com.alvabex.landscape.profile.specific.relation.api.FollowingItemData;
import com.alvabex.landscape.profile.specific.relation.fans.FansListViewModel;
import com.alvabex.landscape.profile.specific.relation.fans.PageStatus;
import com.ss.android.article.video.landscape.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.util.List;

import localserver.LocalServer;
import localserver.ServerTest;

/**
 * A user's fans list: the first page comes from the server stand-in's follow table (Lin Qiao
 * follows Mountain Trails in data/profile.json), and a second call for the same cursor sends
 * nothing more.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class FansListJobTest extends ServerTest {
    @Test
    public void firstPageListsTheFollowers() throws Exception {
        FansListViewModel viewModel = new FansListViewModel();
        viewModel.loadData("51001");
        List<FollowingItemData> fans = await(viewModel);

        assertEquals(1, fans.size());
        assertEquals("Lin Qiao", fans.get(0).getName());
        assertEquals(Long.valueOf(72001), fans.get(0).getUserId());
        assertEquals(PageStatus.HIDE_FOOTER, viewModel.getPageStatus().getValue());
        assertFalse(viewModel.getHasMore());
    }

    @Test
    public void aUserWithoutFansEndsTheList() throws Exception {
        FansListViewModel viewModel = new FansListViewModel();
        viewModel.loadData("72001");
        for (int i = 0; i < 200 && viewModel.getPageStatus().getValue() == null; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
        }
        assertEquals(PageStatus.NO_MORE, viewModel.getPageStatus().getValue());
        assertEquals(null, viewModel.getFansList().getValue());
    }

    /** A next page that failed while the server was away is loaded once it is back. */
    @Test
    public void aFailedPageLoadsOnRetry() throws Exception {
        FansListViewModel viewModel = new FansListViewModel();
        viewModel.loadData("51001");
        await(viewModel);
        LocalServer.stop();
        try {
            viewModel.loadData("51001");
            awaitStatus(viewModel, PageStatus.ERROR);
        } finally {
            LocalServer.start();
        }
        viewModel.loadData("51001");
        awaitStatus(viewModel, PageStatus.NO_MORE);
    }

    /** The list's loading shimmer stops even when a demoted start turned animation off while it ran. */
    @Test
    public void theLoadingShimmerStopsAfterAnimationIsTurnedOff() {
        FlashEmptyView loading = new FlashEmptyView(RuntimeEnvironment.getApplication(), R.layout.k1);
        FlashEmptyView.setAnimateAble(true);
        loading.start();
        FlashEmptyView.setAnimateAble(false);
        try {
            loading.stop();
            assertFalse(loading.isRunning());
        } finally {
            FlashEmptyView.setAnimateAble(true);
        }
    }

    private static void awaitStatus(FansListViewModel viewModel, PageStatus status) throws InterruptedException {
        for (int i = 0; i < 200 && viewModel.getPageStatus().getValue() != status; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
        }
        assertEquals(status, viewModel.getPageStatus().getValue());
    }

    private static List<FollowingItemData> await(FansListViewModel viewModel) throws InterruptedException {
        for (int i = 0; i < 200 && viewModel.getFansList().getValue() == null; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
        }
        List<FollowingItemData> fans = viewModel.getFansList().getValue();
        assertNotNull("no fans page arrived", fans);
        return fans;
    }
}
