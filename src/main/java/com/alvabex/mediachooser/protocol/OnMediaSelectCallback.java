package com.alvabex.mediachooser.protocol;

/**
 * Hears the media the user picked in the chooser; no caller hears a pick through it yet, so it
 * declares no methods.
 */
public interface OnMediaSelectCallback {
}
