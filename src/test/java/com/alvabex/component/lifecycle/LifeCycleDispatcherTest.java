package com.alvabex.component.lifecycle;

import static org.junit.Assert.assertEquals;

import com.alvabex.framework.ui.lifecycle.ClearableLifeCycleDispatcher;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.util.ArrayList;
import java.util.List;

// Plain Application: these rules do not need the app's start-up.
@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class LifeCycleDispatcherTest {

    private static class Recorder extends LifeCycleMonitor.Stub {
        final List<String> events = new ArrayList<>();

        @Override
        public void onResume() {
            events.add("resume");
        }

        @Override
        public void onPause() {
            events.add("pause");
        }

        @Override
        public void onDestroy() {
            events.add("destroy");
        }
    }

    @Test
    public void destroyDropsMonitorsUnlessTheDispatcherKeepsThem() {
        LifeCycleDispatcher plain = new LifeCycleDispatcher();
        LifeCycleDispatcher keeping = new ClearableLifeCycleDispatcher();
        Recorder a = new Recorder();
        Recorder b = new Recorder();
        plain.registerLifeCycleMonitor(a);
        keeping.registerLifeCycleMonitor(b);
        plain.dispatchOnDestroy();
        keeping.dispatchOnDestroy();
        plain.dispatchOnResume();
        keeping.dispatchOnResume();
        assertEquals(List.of("destroy"), a.events);
        assertEquals(List.of("destroy", "resume"), b.events);
    }
}
