package com.alvabex.component.lifecycle;

/**
 * Told of a host's (activity, fragment, scene) lifecycle by its LifeCycleDispatcher.
 */
public interface LifeCycleMonitor {
    void onCreate(Object host);

    void onStart();

    void onResume();

    void onPause();

    void onStop();

    void onDestroy();

    /**
     * Does nothing on every event; subclasses override the ones they need.
     */
    class Stub implements LifeCycleMonitor {
        @Override
        public void onCreate(Object host) {
        }

        @Override
        public void onStart() {
        }

        @Override
        public void onResume() {
        }

        @Override
        public void onPause() {
        }

        @Override
        public void onStop() {
        }

        @Override
        public void onDestroy() {
        }
    }
}
