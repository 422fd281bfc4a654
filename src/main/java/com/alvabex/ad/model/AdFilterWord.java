package com.alvabex.ad.model;

/**
 * A "not interested" reason carried on an ad, copied from the cell's filter words.
 */
public class AdFilterWord {
    public String id;
    public String name;
    public boolean isSelected;

    public AdFilterWord(String id, String name, boolean isSelected) {
        this.id = id;
        this.name = name;
        this.isSelected = isSelected;
    }
}
