package com.alvabex.base.db;

import com.alvabex.storage.database.DBData;

/**
 * The extra data of a feed category kept in the feed_extra table, one row per category.
 */
@DBData
public class FeedExtra {
    public String category;
}
