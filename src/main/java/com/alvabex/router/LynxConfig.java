package com.alvabex.router;

/**
 * Whether Lynx pages can be opened, which adds the "lynx" scheme to the router's schemes. This
 * build ships no Lynx renderer, so it is off.
 */
public final class LynxConfig {
    public static final LynxConfig instance = new LynxConfig();

    private LynxConfig() {
    }

    public boolean isEnabled() {
        return false;
    }
}
