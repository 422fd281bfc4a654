package com.alvabex.abclient.specific;

import static org.junit.Assert.assertFalse;

import com.alvabex.abclient.specific.base.AppSettingsProxy;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The app's AB switches follow their own settings and experiments. */
@RunWith(RobolectricTestRunner.class)
public class AbClientExperimentsRulesTest {

    @After
    public void clearSettings() {
        AppSettingsProxy.getInstance().setInt("cold_launch_force_close", -1);
        AppSettingsProxy.getInstance().setInt("combine_opt_forbid_v2021_9", -1);
    }

    @Test
    public void coldLaunchForceClosedInSettingsTurnsTheColdLaunchExperimentOff() {
        AppSettingsProxy.getInstance().setInt("combine_opt_forbid_v2021_9", 4);
        AppSettingsProxy.getInstance().setInt("cold_launch_force_close", 1);
        assertFalse(AbClientExperiments.INSTANCE.coldLaunchExp());
    }
}
