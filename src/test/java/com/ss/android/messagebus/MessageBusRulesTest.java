package com.ss.android.messagebus;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class MessageBusRulesTest {

    static class BaseEvent {
    }

    static final class LoginEvent extends BaseEvent {
    }

    public static final class Listener {
        final List<Object> received = new ArrayList<>();

        @Subscriber
        public void onBase(BaseEvent event) {
            received.add("base");
        }

        @Subscriber
        public void onLogin(LoginEvent event) {
            received.add("login");
        }

        @Subscriber(tag = "other")
        public void onTagged(LoginEvent event) {
            received.add("tagged");
        }
    }

    @Test
    public void postReachesSubscribersOfTheTypeAndItsSuperclassesUnderTheSameTag() {
        Listener listener = new Listener();
        BusProvider.register(listener);
        try {
            BusProvider.post(new LoginEvent());
            assertEquals(2, listener.received.size());
            assertTrue(listener.received.contains("login"));
            assertTrue(listener.received.contains("base"));

            MessageBus.getInstance().post(new LoginEvent(), "other");
            assertEquals(3, listener.received.size());
            assertEquals("tagged", listener.received.get(2));
        } finally {
            BusProvider.unregister(listener);
        }
    }

    @Test
    public void unregisteredListenerGetsNothing() {
        Listener listener = new Listener();
        BusProvider.register(listener);
        BusProvider.unregister(listener);
        BusProvider.post(new LoginEvent());
        assertTrue(listener.received.isEmpty());
    }
}
