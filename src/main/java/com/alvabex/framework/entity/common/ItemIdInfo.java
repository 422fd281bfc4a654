package com.alvabex.framework.entity.common;

import com.alvabex.vmmapping.annotation.PrimaryKey;

/**
 * The ids that name a content item on the server: group id, item id and aggregation type.
 */
public class ItemIdInfo {
    @PrimaryKey
    public long mGroupId;
    public long mItemId;
    public int mAggrType;

    public ItemIdInfo(long groupId) {
        this.mGroupId = groupId;
    }

    public ItemIdInfo(long groupId, long itemId, int aggrType) {
        this.mGroupId = groupId;
        this.mItemId = itemId;
        this.mAggrType = aggrType;
    }
}
