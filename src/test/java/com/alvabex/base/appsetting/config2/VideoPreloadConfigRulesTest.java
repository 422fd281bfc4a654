package com.alvabex.base.appsetting.config2;

import static org.junit.Assert.assertEquals;

import android.content.Context;
import android.content.SharedPreferences;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * The short-video and long-video preload sizes are two settings: each reads its own stored value.
 */
@RunWith(RobolectricTestRunner.class)
public class VideoPreloadConfigRulesTest {

    @Test
    public void shortAndLongPreloadSizesKeepTheirOwnValues() {
        SharedPreferences prefs = RuntimeEnvironment.getApplication()
                .getSharedPreferences("video_preload_rules", Context.MODE_PRIVATE);
        prefs.edit()
                .putInt("xg_short_video_preload_size", 300000)
                .putInt("xg_long_video_preload_size", 1200000)
                .commit();

        VideoPreloadConfig config = new VideoPreloadConfig();
        config.load(prefs);

        assertEquals(300000, (int) config.getShortVideoPreloadSize().get());
        assertEquals(1200000, (int) config.getLongVideoPreloadSize().get());
    }
}
