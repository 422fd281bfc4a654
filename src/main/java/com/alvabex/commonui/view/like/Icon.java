package com.alvabex.commonui.view.like;

/**
 * A like icon: its liked and unliked drawables and its type.
 */
public class Icon {
    private final int likeIconResId;
    private final int unlikeIconResId;
    private final IconType iconType;

    public Icon(int likeIconResId, int unlikeIconResId, IconType iconType) {
        this.likeIconResId = likeIconResId;
        this.unlikeIconResId = unlikeIconResId;
        this.iconType = iconType;
    }

    public int getLikeIconResId() {
        return likeIconResId;
    }

    public int getUnlikeIconResId() {
        return unlikeIconResId;
    }

    public IconType getIconType() {
        return iconType;
    }
}
