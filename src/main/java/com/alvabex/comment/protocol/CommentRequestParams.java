/*
 * Bundles the arguments of one comment request. The final fields fix the request's identity at
 * construction, while cursors, counts, the page and the cancelled flag stay mutable for callers to
 * update.
 */
package com.alvabex.comment.protocol;

import com.alvabex.comment.protocol.cell.ShortContentCell;
import com.alvabex.framework.entity.common.SpipeItem;

public class CommentRequestParams {
    public boolean cancelled = false;
    public final int category;
    public String extra;
    public final long groupId;
    public String keyword = "";
    public String logExtra;
    public long loadCount = 0;
    /**
     * cursorId, maxCount and replyCursorId start at -1; loadCount, submitCount and dataVersion
     * start at 0 until callers set them.
     */
    public long cursorId = -1;
    public int maxCount = -1;
    public long replyCursorId = -1;
    public final int sortType;
    public ShortContentCell dispatcher;
    public final int pageSize;
    public int pageIndex;
    public long offset;
    public final SpipeItem sourceItem;
    public int mode;
    public CommentPage page;
    public long dataVersion = 0;
    public final int priority;
    public final long timestamp;
    public long submitCount = 0;
    public String[] tags;
    public boolean sticky = false;
    public int retryCount;

    public CommentRequestParams(int category, long groupId, int pageIndex, long offset, SpipeItem sourceItem, int priority, int sortType, int pageSize, long timestamp) {
        this.category = category;
        this.sortType = sortType;
        this.pageSize = pageSize;
        this.pageIndex = pageIndex;
        this.offset = offset;
        this.groupId = groupId;
        this.sourceItem = sourceItem;
        // clamped to 0 or 1
        this.priority = Math.min(1, Math.max(0, priority));
        this.timestamp = timestamp;
    }

    /**
     * Same as the other constructor, then also sets extra, which otherwise stays null.
     */
    public CommentRequestParams(int category, long groupId, int pageIndex, long offset, SpipeItem sourceItem, int priority, int sortType, int pageSize, long timestamp, String extra) {
        this(category, groupId, pageIndex, offset, sourceItem, priority, sortType, pageSize, timestamp);
        this.extra = extra;
    }
}
