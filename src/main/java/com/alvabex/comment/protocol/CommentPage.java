/*
 * Mutable paging state for one comment list: the loaded cells, cursors, loading and more-data
 * flags, and selection. Before any page loads, selectedIndex starts at -1 and hasMore starts at
 * true.
 */
package com.alvabex.comment.protocol;

import java.util.ArrayList;
import java.util.List;

public class CommentPage {
    public final List<CommentCell> comments = new ArrayList();
    public String cursor;
    public boolean finished;
    public boolean hasMore = true;
    public boolean loading;
    @Deprecated
    public boolean legacyEnabled;
    @Deprecated
    public boolean legacyVisible;
    public int pageOffset = 0;
    private int pendingCount = 0;
    public boolean replyExpanded;
    public int selectedIndex = -1;
    public int sortIndex;
    public String nextCursor;
    public int maxItems = 0;
}
