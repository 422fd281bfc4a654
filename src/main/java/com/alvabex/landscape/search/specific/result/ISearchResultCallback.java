package com.alvabex.landscape.search.specific.result;

import com.alvabex.framework.entity.feed.Article;
import com.alvabex.framework.entity.user.PgcUser;
import com.alvabex.longvideo.entity.Episode;

/**
 * Lets the result cards ask which article or episode is playing, and hand user and playlist
 * clicks back to their result page.
 */
public interface ISearchResultCallback {

    void handleUserItemClick(int position, PgcUser user);

    void handlePlayListItemClick(int position);

    boolean isCurrentTab();

    boolean isCurrentPlayingItem(Article article, int position);

    boolean isCurrentPlayingItem(Episode episode, int position);

    String getSearchPosition();
}
