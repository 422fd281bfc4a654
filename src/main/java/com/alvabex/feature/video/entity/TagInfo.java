/*
 * Immutable pairing of a text label with a count, both fixed at construction.
 */
package com.alvabex.feature.video.entity;

public final class TagInfo {
    private final int countNum;
    private final String text;

    public TagInfo(String text, int countNum) {
        this.text = text;
        this.countNum = countNum;
    }
}
