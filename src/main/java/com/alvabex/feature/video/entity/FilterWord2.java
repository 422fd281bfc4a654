/*
 * Holds an original word, its replacement word and a user flag, all set once by the constructor.
 */
package com.alvabex.feature.video.entity;

public final class FilterWord2 {
    private String originWord;
    private String replaceWord;
    private boolean userValue;

    public FilterWord2(String originWord, String replaceWord, boolean userValue) {
        this.originWord = originWord;
        this.replaceWord = replaceWord;
        this.userValue = userValue;
    }
}
