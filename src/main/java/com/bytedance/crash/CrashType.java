package com.bytedance.crash;

/**
 * The kinds of crash the crash SDK tells apart. ALL registers a callback or user data for every
 * kind.
 */
public enum CrashType {
    LAUNCH("launch"),
    JAVA("java"),
    NATIVE("native"),
    ANR("anr"),
    GAME("game"),
    ALL("all");

    private final String mName;

    CrashType(String name) {
        mName = name;
    }

    public String getName() {
        return mName;
    }

    @Override
    public String toString() {
        return mName;
    }
}
