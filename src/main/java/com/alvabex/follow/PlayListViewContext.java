package com.alvabex.follow;

import com.alvabex.framework.entity.user.EntryItem;

/**
 * One followed account in SubscribePresenter's list: its id, whether it is new (red dot) and its
 * description.
 */
public class PlayListViewContext {
    public final long entryId;
    public final EntryItem entry;
    public boolean isNew;
    public String description;

    public PlayListViewContext(EntryItem entry) {
        this.entry = entry;
        this.entryId = entry.mId;
    }
}
