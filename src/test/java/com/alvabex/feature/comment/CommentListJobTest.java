package com.alvabex.feature.comment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.os.Looper;
import android.widget.TextView;

import com.alvabex.comment.protocol.ICommentWriteDialogListener;
import com.alvabex.comment.protocol.OnCommentBusinessListener;
import com.alvabex.comment.protocol.cell.CommentItemCell;
import com.alvabex.comment.protocol.cell.CommentTipCell;
import com.alvabex.comment.protocol.cell.ReplyCell;
import com.alvabex.comment.protocol.comment2.CommentEntryInfo;
import com.alvabex.comment.protocol.comment2.CommentHost;
import com.alvabex.comment.protocol.comment2.CommentParam;
import com.alvabex.comment.protocol.comment2.present.ICommentPresenter;
import com.alvabex.comment.protocol.comment2.ui.CommentEventListener;
import com.alvabex.comment.protocol.comment2.view.CommentListPresenter;
import com.alvabex.comment.protocol.preload.style.CommentAwemeStyle;
import com.alvabex.comment.protocol.preload.style.CommentStyle;
import com.alvabex.commonui.view.pullrefresh.SkeletonFlashContainerView;
import com.alvabex.commonui.view.textview.CloseAbleTextViewWrapper;
import com.alvabex.feature.comment.comment2.present.CommentPresenter;
import com.alvabex.framework.entity.comment.CommentItem;
import com.alvabex.utility.GlobalContext;

import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.function.BooleanSupplier;

import localserver.ServerTest;

/**
 * The comment drawer's list: a video's comments are paged from the local server into the list,
 * a like flips a comment's count on the server, and a list that fails to load says so.
 */
@RunWith(RobolectricTestRunner.class)
public class CommentListJobTest extends ServerTest {
    /** A video of the local server's data/comments.json that has comments. */
    private static final long GROUP = 7000000000000000001L;

    @Before
    public void setUpApplication() {
        GlobalContext.setApplication(RuntimeEnvironment.getApplication());
    }

    /** What the list view is asked to show. */
    static class RecordingView implements CommentListPresenter {
        final List<String> calls = new ArrayList<>();

        @Override public void init() { }
        @Override public void setPresenter(ICommentPresenter presenter) { }
        @Override public void setCommentContext(CommentHost commentHost) { }
        @Override public void setSkeletonView(SkeletonFlashContainerView view) { }
        @Override public void setUserVisibleHint(boolean userVisible) { }
        @Override public void onResume() { }
        @Override public void onPause() { }
        @Override public void updateItem(int position) { }
        @Override public void insertComment(int start, int count) { calls.add("insert " + start + "+" + count); }
        @Override public void removeComment(int start, int count) { }
        @Override public void showMoreComment(int start, int count) { calls.add("more " + start + "+" + count); }
        @Override public void showMoreReply(long commentId, int start, int count) { calls.add("replies " + commentId + " " + count); }
        @Override public void foldReply(long commentId, int start, int count) { }
        @Override public void removeReply(int start, int count) { }
        @Override public void updateReplyFooter(long commentId, boolean show) { calls.add("footer " + commentId); }
        @Override public void updateCommentDigg(long commentId, boolean digg) { calls.add("digg " + commentId + " " + digg); }
        @Override public void updateReplyDigg(long replyId, boolean digg) { }
        @Override public void scrollToPos(int position) { }
        @Override public void smoothScrollToPos(int position) { }
        @Override public void showLoadingComment() { calls.add("loading"); }
        @Override public void hideLoadingComment() { }
        @Override public void showLoadingMoreComment() { }
        @Override public void hideLoadingMoreComment() { }
        @Override public void showLoadCommentError() { calls.add("error"); }
        @Override public void showLoadMoreCommentError() { calls.add("more error"); }
        @Override public void showComment() { calls.add("comments"); }
        @Override public void showNoComment() { calls.add("none"); }
        @Override public void showNoMoreComment() { calls.add("no more"); }
        @Override public void showEmpty() { }
        @Override public int getFirstVisiblePosition() { return 0; }
        @Override public int getLastVisiblePosition() { return 0; }
    }

    /** The drawer's side of the list: settings and listeners, as CommentManager gives them. */
    static class Host implements CommentHost {
        final CopyOnWriteArrayList<CommentEventListener> listeners = new CopyOnWriteArrayList<>();

        @Override public int getCommentCount() { return 1; }
        @Override public JSONObject getCommonEventParams(long gid) { return null; }
        @Override public CommentParam getCommentItem() { return null; }
        @Override public CommentEntryInfo getCommentInfo() { return null; }
        @Override public CommentStyle getAppearanceConfig() { return new CommentStyle(); }
        @Override public CommentAwemeStyle getCommonConfig() { return new CommentAwemeStyle(); }
        @Override public boolean isShowEmotion() { return true; }
        @Override public boolean isBanFace() { return true; }
        @Override public boolean isBanPic() { return true; }
        @Override public ICommentWriteDialogListener getWriteDialogListener() { return null; }
        @Override public OnCommentBusinessListener getBusinessListener() { return null; }
        @Override public CopyOnWriteArrayList<CommentEventListener> getCommentListeners() { return listeners; }
        @Override public boolean isVisible() { return false; }
    }

    private static void await(String what, BooleanSupplier condition) throws InterruptedException {
        long deadline = System.currentTimeMillis() + 20_000;
        while (!condition.getAsBoolean() && System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(10);
        }
        assertTrue(what, condition.getAsBoolean());
    }

    private static CommentParam param(long group) {
        return new CommentParam(group, null, null, 0, 0L, null);
    }

    private static CommentPresenter loaded(RecordingView view, long group) throws InterruptedException {
        Context context = RuntimeEnvironment.getApplication();
        CommentPresenter presenter = new CommentPresenter(context, new Host());
        presenter.setView(view);
        assertTrue(presenter.loadComment(param(group), new CommentEntryInfo()));
        await("the first page answers", () -> view.calls.contains("comments") || view.calls.contains("none")
                || view.calls.contains("error"));
        return presenter;
    }

    @Test
    public void drawerListsTheVideosCommentsAndLoadsTheSameVideoOnce() throws Exception {
        RecordingView view = new RecordingView();
        CommentPresenter presenter = loaded(view, GROUP);
        assertEquals("loading", view.calls.get(0));
        assertTrue(view.calls.contains("comments"));
        assertFalse(presenter.getData().isEmpty());
        CommentItem first = ((CommentItemCell) presenter.getData().get(0)).getCommentItem();
        assertFalse(first.mContent == null || first.mContent.isEmpty());
        // The same video again starts nothing.
        assertFalse(presenter.loadComment(param(GROUP), new CommentEntryInfo()));
    }

    @Test
    public void likeFlipsTheCountAndTheServerKeepsIt() throws Exception {
        RecordingView view = new RecordingView();
        CommentPresenter presenter = loaded(view, GROUP);
        CommentItem item = ((CommentItemCell) presenter.getData().get(0)).getCommentItem();
        int before = item.mDiggCount;
        boolean liked = item.mUserDigg;
        presenter.diggComment(item.mId);
        assertEquals(!liked, item.mUserDigg);
        assertEquals(before + (liked ? -1 : 1), item.mDiggCount);
        assertTrue(view.calls.contains("digg " + item.mId + " " + !liked));

        // A fresh drawer reads the count the server now holds.
        await("the like reaches the server", () -> {
            try {
                RecordingView again = new RecordingView();
                CommentPresenter reloaded = loaded(again, GROUP);
                CommentItem same = ((CommentItemCell) reloaded.getData().get(0)).getCommentItem();
                return same.mDiggCount == before + (liked ? -1 : 1);
            } catch (InterruptedException e) {
                return false;
            }
        });
    }

    @Test
    public void videoWithoutCommentsShowsTheEmptyState() throws Exception {
        RecordingView view = new RecordingView();
        CommentPresenter presenter = loaded(view, 42L);
        assertTrue(view.calls.contains("none"));
        assertTrue(presenter.getData().isEmpty());
        assertNotEquals(-1, view.calls.indexOf("none"));
        // With nothing listed there is no next page to ask for.
        presenter.loadMore();
        assertFalse(view.calls.contains("more error"));
    }

    @Test
    public void moreRepliesRowListsTheCommentsRepliesUnderIt() throws Exception {
        RecordingView view = new RecordingView();
        CommentPresenter presenter = loaded(view, GROUP);
        CommentTipCell tip = null;
        for (Object cell : presenter.getData()) {
            if (cell instanceof CommentTipCell) {
                tip = (CommentTipCell) cell;
                break;
            }
        }
        assertTrue("a comment of the video has replies", tip != null);
        long commentId = tip.getCommentId();
        presenter.onReplyFooterClick(commentId);
        await("the replies answer", () -> view.calls.stream().anyMatch(c -> c.startsWith("replies " + commentId)));
        // The row is told its new state while still laid out: the list finds no row below a new reply
        assertEquals("footer " + commentId, view.calls.get(view.calls.size() - 2));
        int tipIndex = presenter.getData().indexOf(tip);
        Object above = presenter.getData().get(tipIndex - 1);
        assertTrue(above instanceof ReplyCell);
        assertEquals(commentId, ((ReplyCell) above).getCommentId());
    }

    @Test
    public void aCommentTextWrapperMadeInCodeTakesItsText() {
        Context context = RuntimeEnvironment.getApplication();
        CloseAbleTextViewWrapper wrapper = new CloseAbleTextViewWrapper(context);
        TextView text = new TextView(context);
        wrapper.tellTextView(text);
        wrapper.setText("a comment", null);
        assertEquals("a comment", text.getText().toString());
    }

    @Test
    public void aTimeWithTheChineseHourUnitSeeksToThatTime() {
        // 1 h 2 min 3 s, as a comment writes it.
        assertEquals(3723000L, CommentTimestamps.chooseTimestamp("1小时02分03秒"));
    }
}
