package com.tt.android.qualitystat.a;

import com.tt.android.qualitystat.config.StatConfig;

import java.util.HashSet;
import java.util.Set;

/**
 * The builder of StatConfig: switches a (enabled), b (timing stat), c (error stat), d (report
 * with extra), e (common report); numbers a (flush duration), b (min stat duration), c (max stat
 * duration), d (timeline size), e (error stat interval); sets b (timing black list), a (error
 * black list); q builds.
 */
public class d {
    public boolean enabled = true;
    public boolean timingStatEnabled = true;
    public boolean errorStatEnabled = true;
    public boolean extraReport = false;
    public boolean commonReport = true;
    public int flushDurationMs = 10_000;
    public int minStatDuration = 0;
    public int maxStatDuration = 60_000;
    public int maxTimelineSize = 300;
    public int errorStatInterval = 5_000;
    public Set<String> timeBlackList = new HashSet<>();
    public Set<String> errorBlackList = new HashSet<>();

    public static d a() {
        return new d();
    }

    public d a(boolean value) {
        enabled = value;
        return this;
    }

    public d b(boolean value) {
        timingStatEnabled = value;
        return this;
    }

    public d c(boolean value) {
        errorStatEnabled = value;
        return this;
    }

    public d d(boolean value) {
        extraReport = value;
        return this;
    }

    public d e(boolean value) {
        commonReport = value;
        return this;
    }

    public d a(int value) {
        flushDurationMs = value;
        return this;
    }

    public d b(int value) {
        minStatDuration = value;
        return this;
    }

    public d c(int value) {
        maxStatDuration = value;
        return this;
    }

    public d d(int value) {
        maxTimelineSize = value;
        return this;
    }

    public d e(int value) {
        errorStatInterval = value;
        return this;
    }

    public d b(Set<String> value) {
        timeBlackList = value;
        return this;
    }

    public d a(Set<String> value) {
        errorBlackList = value;
        return this;
    }

    public StatConfig q() {
        return new StatConfig(this);
    }
}
