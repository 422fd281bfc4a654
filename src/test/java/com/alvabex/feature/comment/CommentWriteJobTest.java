package com.alvabex.feature.comment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.text.Layout;
import android.text.Spanned;
import android.text.style.ClickableSpan;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.alvabex.account.IAccountService;
import com.alvabex.account.LogParams;

import com.alvabex.base.appsetting.LandscapeSettings;
import com.alvabex.base.model.CellRef;
import com.alvabex.comment.protocol.ICommentService;
import com.alvabex.comment.protocol.host.CommentHostFragment;
import com.alvabex.comment.protocol.host.CommentPlayerView;
import com.alvabex.feature.comment.update.dialog.newcommentdialog.CommentWriteDialog;
import com.alvabex.framework.entity.feed.Article;
import com.alvabex.landscape.browser.specific.BaseBrowserActivity;
import com.alvabex.landscape.feed.FeedLaunch;
import com.alvabex.landscape.profile.specific.userhome.main.UserHomeActivity;
import com.alvabex.landscape_baselist.protocol.entity.ArticleFeedData;
import com.alvabex.landscape_baselist.protocol.entity.BaseListEntity;
import com.bytedance.crash.anr.CrashANRHandler;
import com.ss.android.article.video.activity.SplashActivity;
import com.ss.android.article.video.landscape.R;
import com.veldavia.builddependencies.dependency.ServiceManager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.function.BooleanSupplier;

import localserver.ServerTest;

/**
 * Writing a comment from a feed video's comment drawer: the app starts, the drawer of the first
 * feed video lists its comments, the write box opens the write dialog, the text is sent; logged
 * out, the send asks for the login panel first and then goes on by itself. The new comment heads
 * the list and is there again when the drawer is opened anew. Its author deletes a comment, and
 * others report it. A link in a comment opens the in-app browser.
 */
@RunWith(RobolectricTestRunner.class)
public class CommentWriteJobTest extends ServerTest {
    /** The first video of the local server's feed (data/feed.json), which has comments. */
    private static final long GROUP = 7000000000000000001L;

    /** The drawer's host as the feed's interact panel gives it: the video shown now. */
    static class FeedVideoHost implements CommentHostFragment {
        private final ArticleFeedData data;

        FeedVideoHost(long group) {
            Article article = new Article(group, group, 0);
            CellRef cell = new CellRef("video_new", System.currentTimeMillis(), article);
            cell.category = "video_new";
            data = new ArticleFeedData(cell);
        }

        @Override public BaseListEntity getListEntity() { return data; }
        @Override public void show() { }
        @Override public void dismiss() { }
        @Override public boolean isShowing() { return true; }
        @Override public void release() { }
    }

    @Test
    public void aCommentWrittenInTheDrawerIsListedAndStaysAfterReopening() throws Exception {
        LandscapeSettings.Companion.getInstance().getGrSettings().getPrivacyDialogClickKnown().set(true);
        Activity activity = Robolectric.buildActivity(SplashActivity.class).setup().get();
        // As FeedLaunch: the ANR watchdog's sleeps on its thread move the shared clock on by days
        CrashANRHandler.getInstance(activity).stopMonitorANR();
        idle(300);
        if (ServiceManager.getService(IAccountService.class).getISpipeData().isLogin()) {
            ServiceManager.getService(IAccountService.class).loginOut();
            await("logged out", () -> !ServiceManager.getService(IAccountService.class).getISpipeData().isLogin());
        }

        FrameLayout drawer = openDrawer(activity);
        RecyclerView list = findRecycler(drawer);
        await("the video's comments are listed", () -> list.getAdapter() != null && list.getAdapter().getItemCount() > 1);

        String text = "Great shot at 0:42 [smile] where was it filmed?";
        drawer.findViewById(R.id.xa).performClick();
        idle(200);
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog instanceof CommentWriteDialog);
        assertTrue(dialog.isShowing());
        EditText input = dialog.findViewById(R.id.abc);
        TextView send = dialog.findViewById(R.id.ahl);
        assertFalse("nothing to send yet", send.isEnabled());
        input.setText(text);
        assertTrue(send.isEnabled());
        send.performClick();

        // Logged out: the send opens the login panel; signing in goes on with the same text.
        await("the login panel opens", () -> ShadowDialog.getLatestDialog() != dialog
                && ShadowDialog.getLatestDialog().findViewById(R.id.di) != null);
        FeedLaunch.logIn(ShadowDialog.getLatestDialog());

        await("the new comment heads the list", () -> holdsText(list, text));
        await("the dialog closes", () -> !dialog.isShowing());

        // The drawer opened anew reads the comment back from the server.
        ((ViewGroup) drawer.getParent()).removeView(drawer);
        FrameLayout again = openDrawer(activity);
        RecyclerView reloaded = findRecycler(again);
        await("the comment is listed after reopening", () -> holdsText(reloaded, text));

        // A text of spaces only is refused: nothing is sent and the user is told to write.
        again.findViewById(R.id.xa).performClick();
        idle(200);
        Dialog second = ShadowDialog.getLatestDialog();
        EditText secondInput = second.findViewById(R.id.abc);
        secondInput.setText("   ");
        assertFalse(((TextView) second.findViewById(R.id.ahl)).isEnabled());
        int before = reloaded.getAdapter().getItemCount();
        second.findViewById(R.id.ahl).performClick();
        idle(500);
        assertNotNull(ShadowToast.getLatestToast());
        assertTrue(holdsText(ShadowToast.getLatestToast().getView(), activity.getString(R.string.a7g)));
        assertEquals(before, reloaded.getAdapter().getItemCount());
    }

    @Test
    public void theAuthorAnswersTheirCommentThenDeletesIt() throws Exception {
        LandscapeSettings.Companion.getInstance().getGrSettings().getPrivacyDialogClickKnown().set(true);
        Activity activity = Robolectric.buildActivity(SplashActivity.class).setup().get();
        // As FeedLaunch: the ANR watchdog's sleeps on its thread move the shared clock on by days
        CrashANRHandler.getInstance(activity).stopMonitorANR();
        idle(300);
        FrameLayout drawer = openDrawer(activity);
        RecyclerView list = findRecycler(drawer);
        await("the video's comments are listed", () -> list.getAdapter() != null && list.getAdapter().getItemCount() > 1);
        // The session stays for the process: only a first login goes through the panel.
        if (!ServiceManager.getService(IAccountService.class).getISpipeData().isLogin()) {
            ServiceManager.getService(IAccountService.class).openLoginDialog((FragmentActivity) activity, 1,
                    new LogParams().addSourceParams("comment"), success -> { });
            await("the login panel opens", () -> ShadowDialog.getLatestDialog() != null
                    && ShadowDialog.getLatestDialog().findViewById(R.id.di) != null);
            FeedLaunch.logIn(ShadowDialog.getLatestDialog());
            await("logged in", () -> ServiceManager.getService(IAccountService.class).getISpipeData().isLogin());
        }

        String text = "Who else watched this twice?";
        send(drawer.findViewById(R.id.xa), text);
        await("the comment is listed", () -> holdsText(list, text));

        // The row's reply action opens the dialog as a reply to that comment.
        String reply = "Me, the ending is worth it";
        send(rowHolding(list, text).findViewById(R.id.nr), reply);
        await("the reply goes under its comment", () -> holdsText(list, reply));
        int commentRow = list.indexOfChild(rowHolding(list, text));
        assertEquals(commentRow + 1, list.indexOfChild(rowHolding(list, reply)));
        // A reply to that reply names whom it answers
        send(rowHolding(list, reply).findViewById(R.id.nu), "Thanks");
        await("the answer names the reply's author", () -> holdsText(list, "Reply: Lin Qiao: Thanks"));

        // Its author deletes the comment from the manage panel, after confirming.
        rowHolding(list, text).findViewById(R.id.a21).performClick();
        idle(300);
        drawer.findViewById(R.id.qa).performClick();
        idle(200);
        Dialog confirm = ShadowDialog.getLatestDialog();
        assertTrue(clickText(confirm.getWindow().getDecorView(), activity.getString(R.string.nk)));
        await("the comment leaves the list", () -> !holdsText(list, text) && !holdsText(list, reply));

        ((ViewGroup) drawer.getParent()).removeView(drawer);
        RecyclerView reloaded = findRecycler(openDrawer(activity));
        await("the list is back", () -> reloaded.getAdapter() != null && reloaded.getAdapter().getItemCount() > 1);
        idle(300);
        assertFalse(holdsText(reloaded, text));
    }

    /**
     * From the app's start, the comments drawer of the first feed video (the app's comment button):
     * another user's comment (Chen Yu's, data/comments.json) is liked with a tap on its like, and
     * reported from its More menu with a reason of the server's list, which the server then holds.
     * A finger on its avatar opens Chen Yu's home.
     */
    @Test
    @Config(qualifiers = "w731dp-h411dp-land")
    public void anotherUsersCommentIsReportedWithAReason() throws Exception {
        SplashActivity activity = FeedLaunch.toFeed();
        View decor = activity.getWindow().getDecorView();
        if (!ServiceManager.getService(IAccountService.class).getISpipeData().isLogin()) {
            ServiceManager.getService(IAccountService.class).openLoginDialog(activity, 1,
                    new LogParams().addSourceParams("comment"), success -> { });
            await("the login panel opens", () -> ShadowDialog.getLatestDialog() != null
                    && ShadowDialog.getLatestDialog().findViewById(R.id.di) != null);
            FeedLaunch.logIn(ShadowDialog.getLatestDialog());
            await("logged in", () -> ServiceManager.getService(IAccountService.class).getISpipeData().isLogin());
        }
        await("the comment button", () -> FeedLaunch.withText(decor, activity.getString(R.string.ul)) != null);
        assertTrue(FeedLaunch.tapText(decor, activity.getString(R.string.ul)));
        String other = "The colours at the end are unreal";
        await("the drawer lists it", () -> FeedLaunch.withText(decor, other) != null);
        View row = FeedLaunch.withText(decor, other);
        while (!(row.getParent() instanceof RecyclerView)) {
            row = (View) row.getParent();
        }
        // A tap on its like likes it; the server keeps it, and the row stays liked after its answer.
        View like = row.findViewById(R.id.r4);
        like.performClick();
        await("the server keeps the like", () -> held("CommentStore", "likes").matches("(?s).*c:7010000000000000011=\\[\\w.*"));
        FeedLaunch.idleFor(500); // the row takes one tap per 500 ms
        // A finger on the avatar opens the writer's home; one on the actions row beside the like does not
        shadowOf(activity).clearNextStartedActivities();
        FeedLaunch.fingerTap(row.findViewById(R.id.a4f));
        FeedLaunch.idle();
        Intent home = shadowOf(activity).getNextStartedActivity();
        assertEquals(UserHomeActivity.class.getName(), home.getComponent().getClassName());
        FeedLaunch.idleFor(500);
        FeedLaunch.fingerTap((View) row.findViewById(R.id.np).getParent());
        FeedLaunch.idle();
        assertEquals(null, shadowOf(activity).getNextStartedActivity());
        ShadowDialog.getLatestDialog().dismiss();
        FeedLaunch.idleFor(500);
        row.findViewById(R.id.a21).performClick();
        idle(300);
        View report = decor.findViewById(R.id.a7l);
        assertTrue("the menu offers a report", report.isShown());
        report.performClick();
        await("the server's reasons", () -> FeedLaunch.withText(decor, "Report") != null);
        View group = FeedLaunch.withText(decor, "Report");
        while (!(group.getParent() instanceof RecyclerView)) {
            group = (View) group.getParent();
        }
        Thread.sleep(150);
        group.performClick();
        idle(300);
        Thread.sleep(150);
        assertTrue(FeedLaunch.tapText(decor, "Spam"));
        idle(300);
        Thread.sleep(150);
        ((View) FeedLaunch.withText(decor, activity.getString(R.string.a3k)).getParent()).performClick();
        await("the server holds the report", () -> held("ReportStore", "reports").contains("|comment:7010000000000000011|21"));
        assertTrue(like.isSelected());
        // The home the avatar opened is the writer's (data/profile.json), with their name
        UserHomeActivity writer = Robolectric.buildActivity(UserHomeActivity.class, home).setup().get();
        await("the writer's name", () -> ((TextView) writer.findViewById(R.id.yq)).getText().length() > 0);
        assertEquals("Chen Yu", String.valueOf(((TextView) writer.findViewById(R.id.yq)).getText()));
    }

    /**
     * From the app's start, a link in a comment's text (Zhou Min's on the first feed video,
     * data/comments.json) taken with a finger opens the in-app browser at its page, under the
     * browser's title bar.
     */
    @Test
    @Config(qualifiers = "w731dp-h411dp-land")
    public void aLinkInACommentOpensTheBrowser() throws Exception {
        SplashActivity activity = FeedLaunch.toFeed();
        View decor = activity.getWindow().getDecorView();
        await("the comment button", () -> FeedLaunch.withText(decor, activity.getString(R.string.ul)) != null);
        assertTrue(FeedLaunch.tapText(decor, activity.getString(R.string.ul)));
        String first = "The colours at the end are unreal", comment = "Watched it twice, the beach is here: ";
        await("the drawer lists the comments", () -> FeedLaunch.withText(decor, first) != null);
        View list = FeedLaunch.withText(decor, first);
        while (!(list instanceof RecyclerView)) {
            list = (View) list.getParent();
        }
        FeedLaunch.drag(list, list.getHeight() * 0.8f, list.getHeight() * 0.2f);
        await("the link's comment shows", () -> textHolding(decor, comment) != null);
        FeedLaunch.idleFor(1000);
        TextView text = textHolding(decor, comment);
        Spanned shown = (Spanned) text.getText();
        ClickableSpan link = shown.getSpans(0, shown.length(), ClickableSpan.class)[0];
        int middle = (shown.getSpanStart(link) + shown.getSpanEnd(link)) / 2;
        Layout layout = text.getLayout();
        int line = layout.getLineForOffset(middle);
        int[] at = new int[2];
        text.getLocationInWindow(at);
        FeedLaunch.fingerTap(decor, at[0] + text.getTotalPaddingLeft() + layout.getPrimaryHorizontal(middle),
                at[1] + text.getTotalPaddingTop() + (layout.getLineTop(line) + layout.getLineBottom(line)) / 2f);
        Intent intent = shadowOf(activity).getNextStartedActivity();
        assertEquals(BaseBrowserActivity.class.getName(), intent.getComponent().getClassName());
        BaseBrowserActivity browser = Robolectric.buildActivity(BaseBrowserActivity.class, intent).setup().get();
        idle(200);
        WebView page = FeedLaunch.find(browser.getWindow().getDecorView(), WebView.class);
        assertEquals("https://m.video-app.example/trail/beach", shadowOf(page).getLastLoadedUrl());
        View bar = browser.findViewById(R.id.an6), container = browser.findViewById(R.id.a0i);
        int[] barAt = new int[2], pageAt = new int[2];
        bar.getLocationInWindow(barAt);
        container.getLocationInWindow(pageAt);
        assertTrue(bar.getHeight() > 0 && pageAt[1] >= barAt[1] + bar.getHeight() && container.getHeight() > bar.getHeight());
    }

    /** What a store of the local server holds in a field (the reports: target and reason of each). */
    private static String held(String name, String field) {
        try {
            java.lang.reflect.Method get = Class.forName("localserver.handlers." + name).getDeclaredMethod("get");
            get.setAccessible(true);
            Object store = get.invoke(null);
            java.lang.reflect.Field held = store.getClass().getDeclaredField(field);
            held.setAccessible(true);
            synchronized (store) {
                return String.valueOf(held.get(store));
            }
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
    }

    /** Opens the write dialog with the given entry and sends the text. */
    private static void send(View entry, String text) throws InterruptedException {
        Dialog before = ShadowDialog.getLatestDialog();
        entry.performClick();
        await("the write dialog opens", () -> ShadowDialog.getLatestDialog() != before
                && ShadowDialog.getLatestDialog() instanceof CommentWriteDialog);
        Dialog dialog = ShadowDialog.getLatestDialog();
        ((EditText) dialog.findViewById(R.id.abc)).setText(text);
        dialog.findViewById(R.id.ahl).performClick();
        await("the dialog closes once sent", () -> !dialog.isShowing());
    }

    private static View rowHolding(RecyclerView list, String text) {
        for (int i = 0; i < list.getChildCount(); i++) {
            if (holdsText(list.getChildAt(i), text)) {
                return list.getChildAt(i);
            }
        }
        throw new AssertionError("no row holds " + text);
    }

    private static boolean clickText(View view, String text) {
        if (view instanceof TextView && text.contentEquals(((TextView) view).getText())) {
            return view.performClick();
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                if (clickText(((ViewGroup) view).getChildAt(i), text)) {
                    return true;
                }
            }
        }
        return false;
    }

    private static FrameLayout openDrawer(Activity activity) throws InterruptedException {
        CommentPlayerView panel = ServiceManager.getService(ICommentService.class)
                .getCommentPanelView(activity, new FeedVideoHost(GROUP));
        FrameLayout drawer = new FrameLayout(activity);
        activity.addContentView(drawer, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT));
        panel.attachTo(drawer);
        panel.bindVideo(null);
        idle(100);
        return drawer;
    }


    private static RecyclerView findRecycler(View view) {
        if (view instanceof RecyclerView) {
            return (RecyclerView) view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                RecyclerView found = findRecycler(((ViewGroup) view).getChildAt(i));
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    private static TextView textHolding(View view, String text) {
        if (view instanceof TextView && view.isShown() && ((TextView) view).getText().toString().contains(text)) {
            return (TextView) view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                TextView found = textHolding(((ViewGroup) view).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    private static boolean holdsText(View view, String text) {
        if (view instanceof TextView && ((TextView) view).getText().toString().contains(text)) {
            return true;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                if (holdsText(((ViewGroup) view).getChildAt(i), text)) {
                    return true;
                }
            }
        }
        return false;
    }

    private static void await(String what, BooleanSupplier done) throws InterruptedException {
        long end = System.currentTimeMillis() + 20_000;
        while (!done.getAsBoolean() && System.currentTimeMillis() < end) {
            idle(20);
        }
        assertTrue(what, done.getAsBoolean());
    }

    private static void idle(long millis) throws InterruptedException {
        long end = System.currentTimeMillis() + millis;
        do {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(10);
        } while (System.currentTimeMillis() < end);
    }
}
