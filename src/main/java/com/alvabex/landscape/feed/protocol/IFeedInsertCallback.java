/*
 * Callback for inserting a video by category and id, and for handling back presses.
 */
package com.alvabex.landscape.feed.protocol;

public interface IFeedInsertCallback {
    void addInsertVideo(String category, String videoId, @InsertVideoType int insertType, boolean insertAtTop, boolean autoPlay);

    boolean doBackPressed();
}
