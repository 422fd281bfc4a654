package com.alvabex.landscape.video;

import static org.junit.Assert.assertEquals;

import android.app.Application;

import com.alvabex.feature.video.VideoConfig;
import com.alvabex.feature.video.player.layer.speed.SpeedText;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.util.Arrays;

/** The speeds the speed panel offers and how it writes them. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class SpeedChoiceRulesTest {

    @After
    public void restore() {
        VideoConfig.playSpeedSettings.setMaxSpeed(200);
    }

    @Test
    public void speedsAboveOnePointFiveFollowTheConfiguredMaximum() {
        VideoConfig.playSpeedSettings.setMaxSpeed(150);
        assertEquals(Arrays.asList(50, 75, 100, 125, 150), SpeedText.getSupportSpeedList());
        VideoConfig.playSpeedSettings.setMaxSpeed(175);
        assertEquals(Arrays.asList(50, 75, 100, 125, 150, 175), SpeedText.getSupportSpeedList());
        // 2x at most, even when more is allowed
        VideoConfig.playSpeedSettings.setMaxSpeed(300);
        assertEquals(Arrays.asList(50, 75, 100, 125, 150, 200), SpeedText.getSupportSpeedList());
    }

    @Test
    public void speedTextDropsOneTrailingZero() {
        assertEquals("1.5\u00d7", SpeedText.getSpeedText(150));
        assertEquals("1.25\u00d7", SpeedText.getSpeedText(125));
        assertEquals("1.0\u00d7", SpeedText.getSpeedText(100));
        assertEquals("", SpeedText.getSpeedText(0));
    }
}
