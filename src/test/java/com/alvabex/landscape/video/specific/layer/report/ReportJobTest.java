package com.alvabex.landscape.video.specific.layer.report;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.os.SystemClock;
import android.util.Pair;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.alvabex.account.IAccountService;
import com.alvabex.account.LogParams;
import com.alvabex.feature.video.entity.VideoEntity;
import com.alvabex.framework.entity.feed.Article;
import com.alvabex.landscape.feed.FeedLaunch;
import com.alvabex.landscape.feed.protocol.FeedCategory;
import com.alvabex.landscape.video.protocol.VideoPlayParams;
import com.alvabex.landscape.video.protocol.episode.ShortEpisodeListener;
import com.alvabex.landscape.video.protocol.service.IVideoHolderService;
import com.alvabex.landscape.video.protocol.service.IVideoReportService;
import com.alvabex.report.protocol.ReportListener;
import com.alvabex.report.protocol.bean.ReportItem;
import com.bytedance.crash.anr.CrashANRHandler;
import com.google.gson.Gson;
import com.ss.android.article.video.landscape.R;
import com.ss.android.videoshop.context.VideoContext;
import com.veldavia.builddependencies.dependency.ServiceManager;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

import localserver.LocalServer;
import localserver.ServerTest;

/**
 * A playing feed video is reported from the player's more panel (the first test from the app's
 * start): the viewer signs in when asked, the report panel lists the server's reasons, one is
 * picked and the report is sent.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w731dp-h411dp-land")
public class ReportJobTest extends ServerTest {

    private FragmentActivity activity;
    private FrameLayout container;

    private void play(long groupId) throws Exception {
        String vid = "rv" + groupId;
        Article article = new Article(groupId, groupId, 0);
        article.mVid = vid;
        JSONObject playInfo = new JSONObject().put("video_id", vid).put("video_duration", 120)
                .put("video_list", new JSONObject().put("video_1", new JSONObject()
                        .put("definition", "720p").put("vwidth", 1280).put("vheight", 720)
                        .put("quality", "3").put("main_url", "https://video.example/" + vid + ".mp4")));
        article.cachedVideoUrl = Pair.create(playInfo.toString(), SystemClock.elapsedRealtime());
        VideoEntity item = new VideoEntity();
        item.setVid(vid);
        item.setTitle("item " + groupId);
        item.setVideoDuration(120);
        item.setOriginArticle(article);
        item.setCategory(FeedCategory.instance.getCategoryRecommend());

        activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        CrashANRHandler.getInstance(activity).stopMonitorANR();
        container = new FrameLayout(activity);
        activity.setContentView(container);
        IVideoHolderService holders = ServiceManager.getService(IVideoHolderService.class);
        ShortEpisodeListener holder = holders.getMidVideoHolder(container);
        holder.addLayer(holders.getInteractBridgeLayer(new FeedLaunch.Panel()));
        holder.onShortEpisodeReady(container, item, 0, new VideoPlayParams());
        holder.play(0, false);
        idle(1500);
    }

    @Test
    public void aVideoIsReportedFromTheMorePanel() throws Exception {
        if (ServiceManager.getService(IAccountService.class).getISpipeData().isLogin()) {
            ServiceManager.getService(IAccountService.class).loginOut();
            await("logged out", () -> !ServiceManager.getService(IAccountService.class).getISpipeData().isLogin());
        }
        // From the app's start: the feed's first video, in the app's own activity and theme
        activity = FeedLaunch.toFeed();
        container = activity.findViewById(android.R.id.content);
        assertTrue(FeedLaunch.waitFor(VideoContext.getVideoContext(activity)::isPlaying));
        tapReport();

        // Logged out: the report asks for the login panel first and goes on by itself
        await("the login panel opens", () -> ShadowDialog.getLatestDialog() != null
                && ShadowDialog.getLatestDialog().findViewById(R.id.di) != null);
        screen("1-login");
        FeedLaunch.logIn(ShadowDialog.getLatestDialog());
        await("the report panel lists the reasons", () -> find(container, TextView.class, "Content") != null);
        screen("2-reasons");
        View submit = submitButton();
        assertFalse("no reason picked yet", submit.isEnabled());

        // A group of several reasons opens them; picking one allows the submit
        tapRow("Content");
        screen("3-group");
        assertFalse(submit.isEnabled());
        tap(find(container, TextView.class, "Misleading title"));
        screen("4-picked");
        assertTrue(submit.isEnabled());
        tap(submit);
        await("the report is sent and the viewer thanked", () -> toastText().contains("Thanks, we will look into it"));
        assertFalse("the panel closes", submit.isShown());
        screen("5-sent");
    }

    @Test
    public void aReasonAskingForTextWaitsForItAndFailuresCanBeRetried() throws Exception {
        play(8302L);
        // The session stays for the process: only a first login goes through the panel.
        if (!ServiceManager.getService(IAccountService.class).getISpipeData().isLogin()) {
            ServiceManager.getService(IAccountService.class).openLoginDialog(activity, 1,
                    new LogParams().addSourceParams("report"), success -> { });
            await("the login panel opens", () -> ShadowDialog.getLatestDialog() != null
                    && ShadowDialog.getLatestDialog().findViewById(R.id.di) != null);
            FeedLaunch.logIn(ShadowDialog.getLatestDialog());
            await("logged in", () -> ServiceManager.getService(IAccountService.class).getISpipeData().isLogin());
        }
        try {
            // With the server out of reach the reasons can't be had: the viewer is told, no panel
            LocalServer.stop();
            tapReport();
            await("the viewer is told", () -> toastText().equals(activity.getString(R.string.a3e)));
            assertNull(find(container, TextView.class, "Other"));
            LocalServer.start();

            tapReport();
            await("the report panel lists the reasons", () -> find(container, TextView.class, "Other") != null);
            View submit = submitButton();
            // "Other" asks for a description, which it needs before a submit
            tapRow("Other");
            EditText text = find(container, EditText.class, null);
            assertNotNull(text);
            assertFalse(submit.isEnabled());
            // At most 200 characters: a longer text is cut there and the viewer told
            StringBuilder longText = new StringBuilder();
            for (int i = 0; i < 41; i++) {
                longText.append("noisy");
            }
            text.setText(longText);
            idle(100);
            assertEquals(200, text.getText().length());
            assertTrue(toastText().equals(activity.getString(R.string.a3b)));
            assertTrue(submit.isEnabled());
            text.setText("");
            idle(100);
            assertFalse(submit.isEnabled());
            text.setText("The sound is out of sync");
            idle(100);
            assertTrue(submit.isEnabled());
            screen("6-text");

            // A send that fails says so and leaves the panel to try again
            LocalServer.stop();
            tap(submit);
            await("the failure is told", () -> toastText().equals(activity.getString(R.string.yd)));
            assertTrue(submit.isShown());
            LocalServer.start();
            tap(submit);
            await("the report is sent", () -> toastText().contains("Thanks, we will look into it"));
            assertFalse(submit.isShown());
        } finally {
            LocalServer.start();
        }
    }

    @Test
    public void aReasonSentWithoutInputsCanBePicked() throws Exception {
        play(8303L);
        // The server may leave "report_inputs" out of a reason that asks for nothing
        showReasons("{\"group_name\": \"Report\", \"report_type_infos\": [{\"report_type\": 21, \"report_type_name\": \"Spam\"}]}");
        View submit = submitButton();
        tapRow("Report");
        assertTrue(submit.isEnabled());
    }

    @Test
    public void aReasonWithAPictureInputStillShowsItsTextBox() throws Exception {
        play(8304L);
        showReasons("{\"group_name\": \"Other\", \"report_type_infos\": [{\"report_type\": 9, \"report_type_name\": \"Other\", \"report_inputs\": ["
                + "{\"input_key\": \"pictures\", \"input_type\": 2}, {\"input_key\": \"text\", \"input_title\": \"Describe the problem\", \"input_type\": 1, \"char_limit\": 200}]}]}");
        tapRow("Other");
        layout();
        assertNotNull(find(container, EditText.class, null));
    }

    /** Opens the report panel on the playing video with the given reason group, as the server sends it. */
    private void showReasons(String group) {
        ReportItem reasons = new Gson().fromJson("{\"report_type_groups\": [" + group + "]}", ReportItem.class);
        ServiceManager.getService(IVideoReportService.class).showReportLayer(activity, reasons, new ReportListener.EmptyReportListener());
        idle(500);
    }

    private void tapReport() throws InterruptedException {
        ShadowToast.reset();
        tap(container.findViewById(R.id.a22));
        tapRow(activity.getString(R.string.aib));
    }

    /** The panel's submit button, the one holding its label (other layers use the same id). */
    private View submitButton() {
        return (View) find(container, TextView.class, activity.getString(R.string.a3k)).getParent();
    }

    /** The text of the latest toast (the app's toasts carry it in their own view). */
    private static String toastText() {
        android.widget.Toast toast = ShadowToast.getLatestToast();
        return toast == null || toast.getView() == null ? "" : texts(toast.getView());
    }

    private static String texts(View view) {
        StringBuilder all = new StringBuilder(view instanceof TextView ? ((TextView) view).getText() : "");
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                all.append(texts(((ViewGroup) view).getChildAt(i)));
            }
        }
        return all.toString();
    }

    private void tapRow(String text) throws InterruptedException {
        layout();
        TextView label = find(container, TextView.class, text);
        assertNotNull("row " + text, label);
        View row = label;
        while (!(row.getParent() instanceof RecyclerView)) {
            row = (View) row.getParent();
        }
        tap(row);
    }

    /** A tap, well apart from the last one (the panel drops taps that follow within 100 ms). */
    private static void tap(View view) throws InterruptedException {
        Thread.sleep(150);
        view.performClick();
        idle(500);
    }

    private void layout() {
        container.measure(View.MeasureSpec.makeMeasureSpec(1280, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(720, View.MeasureSpec.EXACTLY));
        container.layout(0, 0, 1280, 720);
    }


    @SuppressWarnings("unchecked")
    private static <T extends View> T find(View root, Class<T> type, String text) {
        if (type.isInstance(root) && root.isShown() && (text == null
                || (root instanceof TextView && text.contentEquals(((TextView) root).getText())))) {
            return (T) root;
        }
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                T found = find(((ViewGroup) root).getChildAt(i), type, text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /** Draws the activity and every window shown over it (the login dialog) to a PNG. */
    @SuppressWarnings("unchecked")
    private void screen(String name) throws Exception {
        View decor = activity.getWindow().getDecorView();
        int w = Math.max(decor.getWidth(), 1), h = Math.max(decor.getHeight(), 1);
        decor.measure(View.MeasureSpec.makeMeasureSpec(w, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(h, View.MeasureSpec.EXACTLY));
        decor.layout(0, 0, w, h);
        Bitmap bitmap = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        canvas.drawColor(0xFF000000);
        Object global = Class.forName("android.view.WindowManagerGlobal").getMethod("getInstance").invoke(null);
        java.lang.reflect.Field views = global.getClass().getDeclaredField("mViews");
        views.setAccessible(true);
        List<View> roots = new ArrayList<>((List<View>) views.get(global));
        roots.remove(decor);
        roots.add(0, decor);
        for (View root : roots) {
            if (root.isAttachedToWindow() && root.getVisibility() == View.VISIBLE) {
                canvas.save();
                canvas.translate((w - root.getWidth()) / 2f, (h - root.getHeight()) / 2f);
                root.draw(canvas);
                canvas.restore();
            }
        }
        File out = new File(System.getProperty("report.png.dir", "target"), "report-" + name + ".png");
        out.getParentFile().mkdirs();
        try (FileOutputStream stream = new FileOutputStream(out)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, stream);
        }
    }

    private static void await(String what, BooleanSupplier done) throws InterruptedException {
        long end = System.currentTimeMillis() + 10_000;
        while (!done.getAsBoolean() && System.currentTimeMillis() < end) {
            Thread.sleep(20);
            idle(20);
        }
        assertTrue(what, done.getAsBoolean());
    }

    private static void idle(long ms) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms));
    }
}
