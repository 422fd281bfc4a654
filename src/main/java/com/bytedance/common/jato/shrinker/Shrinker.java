package com.bytedance.common.jato.shrinker;

/**
 * Gives back the unused part of the VM heap reservation. This runtime has no such reservation to
 * trim, so a shrink only records that it ran.
 */
public final class Shrinker {
    private static final Shrinker INSTANCE = new Shrinker();

    private volatile boolean shrunk;

    private Shrinker() {
    }

    public static Shrinker getInstance() {
        return INSTANCE;
    }

    public void doShrink() {
        shrunk = true;
    }
}
