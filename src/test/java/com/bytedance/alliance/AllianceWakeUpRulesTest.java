package com.bytedance.alliance;

import static org.junit.Assert.assertEquals;

import android.content.Context;

import com.bytedance.alliance.eventreport.api.SettingsProvider;
import com.bytedance.alliance.service.AllianceManager;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * The partners that woke the app are kept by aid: an aid keeps the first device id it came with,
 * and a wake-up missing its aid or device id is not kept.
 */
@RunWith(RobolectricTestRunner.class)
public class AllianceWakeUpRulesTest {

    @Test
    public void anAidKeepsItsFirstDeviceIdAndIncompleteWakeUpsAreNotKept() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        AllianceManager.getInstance().initContext(context);
        SettingsProvider settings = AllianceManager.getInstance().getSettingService();
        settings.addWakeUpAidAndDeviceId(context, "1128", "did-a");
        settings.addWakeUpAidAndDeviceId(context, "1128", "did-b");
        settings.addWakeUpAidAndDeviceId(context, "", "did-c");
        settings.addWakeUpAidAndDeviceId(context, "13", null);
        settings.addWakeUpAidAndDeviceId(context, "35", "did-d");
        JSONObject kept = new JSONObject(settings.getLocalSettings(context).getWakeupAidAndDeviceIds());
        assertEquals(2, kept.length());
        assertEquals("did-a", kept.getString("1128"));
        assertEquals("did-d", kept.getString("35"));
    }
}
