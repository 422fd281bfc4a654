package com.alvabex.ad.log;

import static org.junit.Assert.assertTrue;

import android.app.Application;

import com.alvabex.ad.model.BaseAd;
import com.alvabex.utility.GlobalContext;
import com.ss.android.common.applog.AppLog;

import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.util.ArrayList;
import java.util.List;

/**
 * An ad whose id is -1 is not reported (the feed's ad receive: FeedAdJobTest).
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class AdReporterTest {

    @Before
    public void setUp() {
        GlobalContext.setApplication((Application) RuntimeEnvironment.getApplication());
        AppLog.clearEvents();
    }

    private static List<AppLog.Event> adEvents() {
        List<AppLog.Event> events = new ArrayList<>();
        for (AppLog.Event event : AppLog.getEvents()) {
            if ("embeded_ad".equals(event.tag)) {
                events.add(event);
            }
        }
        return events;
    }

    @Test
    public void adWithIdMinusOneIsNotReported() throws Exception {
        BaseAd ad = new BaseAd();
        ad.extractFields(new JSONObject().put("id", -1L).put("type", "web"));

        AdReporter.INSTANCE.reportAdReceive(ad, "video_new");

        assertTrue(adEvents().isEmpty());
    }
}
