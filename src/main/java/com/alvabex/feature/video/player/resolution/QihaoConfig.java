/*
 * Builds two static string lists once at class load; only the values list is exposed, and the
 * getter hands out that shared mutable list itself, so any change a caller makes is seen by every
 * other caller.
 */
package com.alvabex.feature.video.player.resolution;

import java.util.List;

import kotlin.collections.CollectionsKt;

public final class QihaoConfig {
    private static final List<String> qihaoGroups = CollectionsKt.mutableListOf("qihao", "qihao_lowend");
    private static final List<String> qihaoValues = CollectionsKt.mutableListOf("54", "53");

    public static final List<String> getQihaoValues() {
        return qihaoValues;
    }
}
