package com.alvabex.framework.ui.api;

/**
 * Marks the splash or main activity, which ActivityStack remembers as the app's home.
 */
public interface ISplashOrMain {
}
