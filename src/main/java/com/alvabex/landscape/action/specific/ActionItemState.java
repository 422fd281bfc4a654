/*
 * Mutable record of one item's action: its key and id, a state for each kind of action, where the
 * action came from, and the result and counts returned for it.
 */
package com.alvabex.landscape.action.specific;

import com.alvabex.digg.repository.response.DiggRewardPopupInfo;
import com.alvabex.framework.entity.common.SpipeItem;

public class ActionItemState {
    public int actionType;
    /**
     * States and counts start at -1, so an unset value stays distinct from a real 0.
     */
    public int commentState = -1;
    public int diggState = -1;
    public int favorState = -1;
    public String extraData;
    public int fromType;
    public boolean fromUser;

    public SpipeItem item;
    public final long itemId;
    public final String key;
    public boolean reported;
    public DiggRewardPopupInfo rewardInfo;
    public int repinState = -1;
    public String sourceName;
    public int sourceType;
    public int shareState = -1;
    public long timestamp;
    // Result of sending the action
    public int messageWhat;
    public boolean success;
    public String actionExist;
    public int errorCode;
    public int resultCode;
    public long adId;
    public boolean countsValid;
    public int diggCount = -1;
    public int buryCount = -1;
    public int repinCount = -1;
    public int commentCount = -1;
    public int likeCount = -1;

    /**
     * Only key, itemId and item are set here, and key and itemId cannot change afterwards.
     */
    public ActionItemState(String key, long itemId, SpipeItem item) {
        this.key = key;
        this.itemId = itemId;
        this.item = item;
    }
}
