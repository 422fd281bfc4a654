package com.alvabex.framework.entity.album;

/**
 * A reason a user can pick when marking an item as not interesting ("filter_words").
 */
public class FilterWord {
    public String id;
    public String name;
    public boolean isSelected;

    public FilterWord() {
    }

    public FilterWord(String id, String name, boolean isSelected) {
        this.id = id;
        this.name = name;
        this.isSelected = isSelected;
    }
}
