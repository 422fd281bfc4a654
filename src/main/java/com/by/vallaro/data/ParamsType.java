package com.by.vallaro.data;

/**
 * One attribute value of a precompiled layout, as the layout XML wrote it ("28", "true",
 * "loading_animator.json"); the translators read it through AttrUtils.
 */
public class ParamsType {
    private final String value;

    public ParamsType(String value) {
        this.value = value;
    }

    public String getValue() {
        return value;
    }
}
