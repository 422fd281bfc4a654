package com.alvabex.base.appsetting.config;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

/**
 * The push-guide group: each interval item keeps its own key, so none replaces another.
 */
public class PushGuideSettingsRulesTest {

    @Test
    public void theConsumptionIntervalIsNotReplacedByTheInteractiveOne() {
        PushGuideSettings settings = new PushGuideSettings();
        assertEquals(8, settings.findItemByKey("strategy_interval_video_play").get());
    }
}
