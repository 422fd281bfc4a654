package com.alvabex.landscape.video;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.alvabex.landscape.feed.FeedLaunch;
import com.ss.android.article.video.activity.SplashActivity;
import com.ss.android.article.video.landscape.R;
import com.ss.android.videoshop.api.VideoStateInquirer;
import com.ss.android.videoshop.context.VideoContext;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import localserver.ServerTest;

/**
 * From the app's start, the feed's first video plays and the viewer opens the volume panel from
 * the player's toolbar: the panel (its bar a ProgressBar in the app's own activity) shows its
 * title and its bar stands at the player's volume.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w731dp-h411dp-land")
public class VolumePanelJobTest extends ServerTest {

    @Test
    public void theVolumePanelOpensAtThePlayersVolume() throws Exception {
        SplashActivity activity = FeedLaunch.toFeed();
        VideoContext video = VideoContext.getVideoContext(activity);
        assertTrue("the first item plays", FeedLaunch.waitFor(video::isPlaying));

        View decor = activity.getWindow().getDecorView();
        decor.findViewById(R.id.ak7).performClick();
        FeedLaunch.idle();

        ProgressBar bar = decor.findViewById(R.id.amj);
        assertTrue("the panel shows", bar != null && bar.isShown());
        assertEquals(activity.getString(R.string.adr), ((TextView) decor.findViewById(R.id.a5j)).getText().toString());
        VideoStateInquirer player = video.getVideoStateInquirer();
        assertEquals(Math.round(player.getVolume() / player.getMaxVolume() * 100), bar.getProgress());
    }
}
