package com.alvabex.framework.entity.common;

/**
 * The kind of a SpipeItem; its value is stored with item actions (op_item_type).
 */
public enum ItemType {
    ARTICLE(1),
    LIVECARD(2),
    SHORT_CONTENT_INFO(3);

    private final int value;

    ItemType(int value) {
        this.value = value;
    }

    public int getValue() {
        return value;
    }

    /**
     * The type stored under value, or null for an unknown one.
     */
    public static ItemType fromValue(int value) {
        for (ItemType type : values()) {
            if (type.value == value) {
                return type;
            }
        }
        return null;
    }
}
