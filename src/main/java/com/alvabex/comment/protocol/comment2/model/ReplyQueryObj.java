package com.alvabex.comment.protocol.comment2.model;

import com.alvabex.comment.protocol.reply.Reply;

import java.util.ArrayList;
import java.util.List;

/**
 * One page request of a comment's replies and its result: the comment (and, for aweme items, the
 * item) it asks for, where the page starts, and the replies, status and paging the answer gave.
 */
public class ReplyQueryObj {
    /** Replies asked for per page. */
    public static final int PAGE_SIZE = 20;

    private final long id;
    private final long itemId;
    private final boolean aweme;
    private int offset;
    private String filterIds;
    private final List<Reply> comments = new ArrayList<>();
    private int status;
    private boolean hasMore;
    private boolean loaded;

    public ReplyQueryObj(long id, long itemId, boolean aweme, int offset) {
        this.id = id;
        this.itemId = itemId;
        this.aweme = aweme;
        this.offset = offset;
    }

    public long getId() {
        return id;
    }

    public long getItemId() {
        return itemId;
    }

    public boolean isAweme() {
        return aweme;
    }

    public int count() {
        return PAGE_SIZE;
    }

    public int getOffset() {
        return offset;
    }

    public void setOffset(int offset) {
        this.offset = offset;
    }

    public String getFilterIds() {
        return filterIds;
    }

    public void setFilterIds(String filterIds) {
        this.filterIds = filterIds;
    }

    public List<Reply> getComments() {
        return comments;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public boolean getHasMore() {
        return hasMore;
    }

    public void setHasMore(boolean hasMore) {
        this.hasMore = hasMore;
    }

    public void setLoaded(boolean loaded) {
        this.loaded = loaded;
    }
}
