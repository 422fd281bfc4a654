package com.alvabex.landscape.update;

import static com.alvabex.landscape.feed.FeedLaunch.await;
import static com.alvabex.landscape.feed.FeedLaunch.idleFor;
import static com.alvabex.landscape.feed.FeedLaunch.tapText;
import static com.alvabex.landscape.feed.FeedLaunch.withText;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.alvabex.landscape.feed.FeedLaunch;
import com.alvabex.landscape.profile.specific.userhome.main.UserHomeActivity;
import com.alvabex.landscape.update.dialog.UpdateDialogHelper;
import com.ss.android.article.video.activity.SplashActivity;
import com.ss.android.article.video.landscape.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.nio.file.Files;

import localserver.ServerTest;
import localserver.handlers.FileEndpoint;

/**
 * Settings → About → "Version update", from the app's start (我的 on the feed's title bar): the
 * version server offers a newer build, the update dialog shows it, and its button downloads the
 * apk (md5 checked) and opens the installer.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w731dp-h411dp-land")
public class UpdateJobTest extends ServerTest {
    @Test
    public void aboutFindsTheNewerVersionWhoseApkIsDownloadedAndInstalled() throws Exception {
        SplashActivity feed = FeedLaunch.toFeed();
        await("the title bar", () -> feed.findViewById(R.id.te) != null);
        feed.findViewById(R.id.te).performClick();
        Intent mine = shadowOf(feed).getNextStartedActivity();
        Activity home = Robolectric.buildActivity(UserHomeActivity.class, mine).setup().get();
        View page = home.getWindow().getDecorView();
        idleFor(1000);
        assertTrue(tapText(page, home.getString(R.string.acz)));
        idleFor(1000);
        View list = withText(page, home.getString(R.string.acf));
        while (!(list instanceof RecyclerView)) {
            list = (View) list.getParent();
        }
        ((RecyclerView) list).scrollToPosition(((RecyclerView) list).getAdapter().getItemCount() - 1);
        idleFor(500);
        assertTrue(tapText(page, home.getString(R.string.acj)));
        idleFor(1000);
        assertTrue(tapText(page, home.getString(R.string.ag)));

        await("the update dialog", () -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing());
        Dialog dialog = ShadowDialog.getLatestDialog();
        // The message names the version under the title, and the apk's size
        assertEquals("Latest version: 1.2.0 \n 256.0KB", ((TextView) dialog.findViewById(R.id.dialog_text)).getText().toString());
        TextView button = withText(dialog.getWindow().getDecorView(), home.getString(R.string.aat));
        assertNotNull("it offers to update", button);
        button.performClick();

        UpdateDialogHelper helper = UpdateDialogHelper.getInstance();
        await("the apk is downloaded", () -> helper.getUpdateReadyApk() != null);
        File apk = helper.getUpdateReadyApk();
        assertArrayEquals(FileEndpoint.content("update-1.2.0.apk"), Files.readAllBytes(apk.toPath()));
        // The latest start comes first; the launch's permission prompt was started before
        await("the installer opens", () -> {
            Intent next = shadowOf(home.getApplication()).peekNextStartedActivity();
            return next != null && Intent.ACTION_VIEW.equals(next.getAction());
        });
        Intent install = shadowOf(home.getApplication()).getNextStartedActivity();
        assertEquals("application/vnd.android.package-archive", install.getType());
    }
}
