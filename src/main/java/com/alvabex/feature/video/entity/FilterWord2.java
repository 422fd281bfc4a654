package com.alvabex.feature.video.entity;

/**
 * An original word, its replacement and a user flag; nothing in this class changes them after
 * construction.
 */
public final class FilterWord2 {
    private String originWord;
    private String replaceWord;
    private boolean userValue;

    public FilterWord2(String str, String str2, boolean z) {
        this.originWord = str;
        this.replaceWord = str2;
        this.userValue = z;
    }
}
