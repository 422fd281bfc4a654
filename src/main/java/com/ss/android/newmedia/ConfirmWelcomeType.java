package com.ss.android.newmedia;

/**
 * How the first launch asks the user to confirm before the app goes online.
 */
public enum ConfirmWelcomeType {
    NO_WELCOME,
    FULL_SCREEN_WELCOME
}
