package com.alvabex.framework.entity.ugc;

/**
 * A card of user-made posts.
 */
public class UgcGroupCard {
    public long mId;

    /**
     * Takes the fields of a newer copy of the same card.
     */
    public void updateItemFeilds(UgcGroupCard other) {
        if (other != null && other != this) {
            mId = other.mId;
        }
    }
}
