package com.alvabex.feature.emoticon;

import static com.alvabex.landscape.feed.FeedLaunch.find;
import static com.alvabex.landscape.feed.FeedLaunch.tapText;
import static com.alvabex.landscape.feed.FeedLaunch.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.text.Spanned;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.alvabex.emoticon.protocol.EmoticonImageSpan;
import com.alvabex.feature.comment.update.dialog.newcommentdialog.CommentWriteDialog;
import com.alvabex.feature.emoticon.view.EmojiPanelView;
import com.alvabex.landscape.feed.FeedLaunch;
import com.bytedance.gecko.GeckoManager;
import com.ss.android.article.video.activity.SplashActivity;
import com.ss.android.article.video.landscape.R;
import com.ss.android.videoshop.context.VideoContext;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowNetworkInfo;

import localserver.ServerTest;

/**
 * A comment with emoji from the app's start: the emoji package comes with the app's resource
 * update, the write dialog's emoji button opens the board, tapped emoji go into the text as their
 * [code] shown as a picture, and the posted comment heads the drawer's list with its codes shown
 * as pictures again.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w731dp-h411dp-land")
@GraphicsMode(GraphicsMode.Mode.NATIVE) // the package's png files decoded as on a device
public class EmojiCommentJobTest extends ServerTest {

    @Test
    public void anEmojiPickedOnTheBoardIsPostedAsItsCodeAndListedAsAPicture() throws Exception {
        SplashActivity activity = FeedLaunch.toFeed();
        View decor = activity.getWindow().getDecorView();
        assertTrue(waitFor(VideoContext.getVideoContext(activity)::isPlaying));
        // The resource update of the app's start brings the emoji package
        GeckoManager.inst().checkUpdate();
        assertTrue(waitFor(() -> GeckoManager.inst().isPackageActivate(GeckoManager.getEmojiChannel())));

        assertTrue(tapText(decor, activity.getString(R.string.ul)));
        assertTrue(waitFor(() -> decor.findViewById(R.id.xa) != null && decor.findViewById(R.id.xa).isShown()));
        decor.findViewById(R.id.xa).performClick();
        assertTrue(waitFor(() -> ShadowDialog.getLatestDialog() instanceof CommentWriteDialog));
        Dialog dialog = ShadowDialog.getLatestDialog();
        dialog.findViewById(R.id.iw).performClick();
        FeedLaunch.idle();
        EmojiPanelView board = find(dialog.getWindow().getDecorView(), EmojiPanelView.class);
        assertTrue("the board shows", board != null && board.getHeight() > 0);
        RecyclerView grid = board.findViewById(R.id.se);
        assertEquals("one cell an emoji of the package", 12, grid.getAdapter().getItemCount());
        assertNotNull("the cell shows its picture", ((ImageView) grid.getChildAt(1).findViewById(R.id.wl)).getDrawable());
        grid.getChildAt(1).performClick();
        grid.getChildAt(3).performClick();
        EditText input = dialog.findViewById(R.id.abc);
        input.append(" nice view");
        String text = "[laugh][cry] nice view";
        assertEquals(text, input.getText().toString());
        assertEquals(2, input.getText().getSpans(0, input.length(), EmoticonImageSpan.class).length);

        dialog.findViewById(R.id.ahl).performClick();
        // Logged out, the send asks for the login panel first and then goes on by itself.
        assertTrue(waitFor(() -> ShadowDialog.getLatestDialog() != dialog
                && ShadowDialog.getLatestDialog().findViewById(R.id.di) != null));
        FeedLaunch.logIn(ShadowDialog.getLatestDialog());
        assertTrue("the dialog closes once sent", waitFor(() -> !dialog.isShowing()));
        assertTrue("the comment heads the list", waitFor(() -> rowText(decor, text) != null));
        Spanned shown = (Spanned) rowText(decor, text).getText();
        assertEquals(2, shown.getSpans(0, shown.length(), EmoticonImageSpan.class).length);
    }

    @Test
    public void anOfflineBoardShowsItsGridOnceTheEmojiPackageComesOnline() throws Exception {
        SplashActivity activity = FeedLaunch.toFeed();
        View decor = activity.getWindow().getDecorView();
        assertTrue(waitFor(VideoContext.getVideoContext(activity)::isPlaying));
        assertTrue(tapText(decor, activity.getString(R.string.ul)));
        assertTrue(waitFor(() -> decor.findViewById(R.id.xa) != null && decor.findViewById(R.id.xa).isShown()));
        decor.findViewById(R.id.xa).performClick();
        assertTrue(waitFor(() -> ShadowDialog.getLatestDialog() instanceof CommentWriteDialog));
        Dialog dialog = ShadowDialog.getLatestDialog();
        ConnectivityManager connectivity = activity.getSystemService(ConnectivityManager.class);
        NetworkInfo online = connectivity.getActiveNetworkInfo();
        shadowOf(connectivity).setActiveNetworkInfo(ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.DISCONNECTED,
                ConnectivityManager.TYPE_WIFI, 0, false, NetworkInfo.State.DISCONNECTED));
        dialog.findViewById(R.id.iw).performClick();
        FeedLaunch.idle();
        EmojiPanelView board = find(dialog.getWindow().getDecorView(), EmojiPanelView.class);
        RecyclerView grid = board.findViewById(R.id.se);
        assertTrue("offline the board shows its no-network text", board.findViewById(R.id.sc).isShown());
        assertFalse(grid.isShown());

        // Online again, the resource update of the app's start brings the emoji package
        shadowOf(connectivity).setActiveNetworkInfo(online);
        GeckoManager.inst().checkUpdate();
        assertTrue(waitFor(() -> GeckoManager.inst().isPackageActivate(GeckoManager.getEmojiChannel())));
        assertTrue("the board shows its grid", waitFor(grid::isShown));
        assertFalse(board.findViewById(R.id.sc).isShown());
        assertEquals(12, grid.getAdapter().getItemCount());
    }

    /** The shown text view that holds the text (a comment row's content). */
    private static TextView rowText(View view, String text) {
        if (view instanceof TextView && view.isShown() && ((TextView) view).getText().toString().contains(text)
                && !(view instanceof EditText)) {
            return (TextView) view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                TextView found = rowText(((ViewGroup) view).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }
}
